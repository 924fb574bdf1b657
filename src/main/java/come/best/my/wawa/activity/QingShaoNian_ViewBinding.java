/*
 * Binds img and btok on a QingShaoNian activity and sends btok clicks, through a debouncing
 * listener, to the activity's onClick. unbind is allowed once; it clears both fields and the
 * listener.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class QingShaoNian_ViewBinding implements Unbinder {
  private QingShaoNian target;

  private View btokView;

  public QingShaoNian_ViewBinding(QingShaoNian target) {
    this(target, target.getWindow().getDecorView());
  }

  public QingShaoNian_ViewBinding(final QingShaoNian target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    View view;
    // btok is looked up once and serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.btok, "field 'btok' and method 'onClick'");
    target.btok = Utils.castView(view, R.id.btok, "field 'btok'", Button.class);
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
    QingShaoNian target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btok = null;

    btokView.setOnClickListener(null);
    btokView = null;
  }
}
