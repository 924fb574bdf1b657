/*
 * Binds the two password fields of QingShaoNianSet by id and routes clicks on btok to the
 * activity's onClick. unbind is allowed once; it nulls those fields and removes the listener.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class QingShaoNianSet_ViewBinding implements Unbinder {
  private QingShaoNianSet target;

  private View btokView;

  public QingShaoNianSet_ViewBinding(QingShaoNianSet target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QingShaoNianSet_ViewBinding(final QingShaoNianSet target, View source) {
    this.target = target;

    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    View view;
    // btok has no field on the activity. It is kept only in btokView so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btok, "method 'onClick'");
    btokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QingShaoNianSet target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pass = null;
    target.pass1 = null;

    btokView.setOnClickListener(null);
    btokView = null;
  }
}
