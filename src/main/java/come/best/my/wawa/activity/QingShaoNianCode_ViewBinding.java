/*
 * Binds a QingShaoNianCode activity's codeedit field and attaches a debounced listener on the
 * wangji view that calls its onClick. unbind reverses both steps.
 */
package come.best.my.wawa.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.view.CodeEditText;

public class QingShaoNianCode_ViewBinding implements Unbinder {
  private QingShaoNianCode target;

  private View view7f0805cf;

  public QingShaoNianCode_ViewBinding(QingShaoNianCode target) {
    this(target, target.getWindow().getDecorView());
  }

  public QingShaoNianCode_ViewBinding(final QingShaoNianCode target, View source) {
    this.target = target;

    View view;
    target.codeedit = Utils.findRequiredViewAsType(source, R.id.codeedit, "field 'codeedit'", CodeEditText.class);
    view = Utils.findRequiredView(source, R.id.wangji, "method 'onClick'");
    view7f0805cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QingShaoNianCode target = this.target;
    // Fails on a second call, since target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeedit = null;

    view7f0805cf.setOnClickListener(null);
    view7f0805cf = null;
  }
}
