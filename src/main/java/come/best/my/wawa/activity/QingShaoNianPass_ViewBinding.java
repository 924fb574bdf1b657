/*
 * Connects a QingShaoNianPass activity to its layout. The constructor finds the text and edit
 * fields by id and stores them on the activity. It also attaches click listeners to iv_yanzhengma
 * and buok, and both forward to the activity's single onClick. unbind reverses this by clearing
 * the fields and the listeners, and it may run only once per binding.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class QingShaoNianPass_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear its fields. It is set to null on unbind, which is how a second
   * unbind is detected.
   */
  private QingShaoNianPass target;

  /**
   * The views that carry listeners are kept here so unbind can detach those listeners after the
   * activity's fields are nulled.
   */
  private View ivYanzhengmaView;

  private View buokView;

  public QingShaoNianPass_ViewBinding(QingShaoNianPass target) {
    // The one-argument form binds against the window's decor view, so the activity's content must
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QingShaoNianPass_ViewBinding(final QingShaoNianPass target, View source) {
    this.target = target;

    target.phoneedit = Utils.findRequiredViewAsType(source, R.id.phoneedit, "field 'phoneedit'", TextView.class);
    View view;
    // iv_yanzhengma is both a field and a click source, so it is looked up once and then cast, and
    // one View serves both roles.
    view = Utils.findRequiredView(source, R.id.iv_yanzhengma, "field 'iv_yanzhengma' and method 'onClick'");
    target.iv_yanzhengma = Utils.castView(view, R.id.iv_yanzhengma, "field 'iv_yanzhengma'", TextView.class);
    ivYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
    target.pass1 = Utils.findRequiredViewAsType(source, R.id.pass1, "field 'pass1'", EditText.class);
    // buok has no field on the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.buok, "method 'onClick'");
    buokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QingShaoNianPass target = this.target;
    // A second unbind fails fast instead of touching views that are no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneedit = null;
    target.iv_yanzhengma = null;
    target.code = null;
    target.pass = null;
    target.pass1 = null;

    ivYanzhengmaView.setOnClickListener(null);
    ivYanzhengmaView = null;
    buokView.setOnClickListener(null);
    buokView = null;
  }
}
