/*
 * Binds LoginPhone's views. The one-argument constructor uses the window's decor view as the root.
 * Each required view is found by id and cast into the matching activity field, and five views get
 * a debouncing click listener that forwards to LoginPhone.onClick. Those five views are kept in
 * fields so unbind can detach their listeners after nulling the activity's view fields.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.EditTextWithDel;

public class LoginPhone_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private LoginPhone target;

  /**
   * Each of these holds a view whose click listener must be removed in unbind.
   */
  private View view2131231890;

  private View view2131231880;

  private View view2131232222;

  private View view2131231742;

  private View view2131231376;

  public LoginPhone_ViewBinding(LoginPhone target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhone_ViewBinding(final LoginPhone target, View source) {
    this.target = target;

    View view;
    target.gouxuan = Utils.findRequiredViewAsType(source, R.id.gouxuan, "field 'gouxuan'", TextView.class);
    target.ll_shake = Utils.findRequiredViewAsType(source, R.id.ll_shake, "field 'll_shake'", LinearLayout.class);
    target.register_agree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'register_agree'", CheckBox.class);
    // Looked up once and then cast, because this view is both a typed field and a click target;
    // the description string is used in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_yanzhengma, "field 'iv_yanzhengma' and method 'onClick'");
    target.iv_yanzhengma = Utils.castView(view, R.id.iv_yanzhengma, "field 'iv_yanzhengma'", TextView.class);
    view2131231880 = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.phoneedit = Utils.findRequiredViewAsType(source, R.id.phoneedit, "field 'phoneedit'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.shilingimg, "field 'shilingimg' and method 'onClick'");
    target.shilingimg = Utils.castView(view, R.id.shilingimg, "field 'shilingimg'", ImageView.class);
    view2131232222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three have no field in LoginPhone; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.shouquan, "method 'onClick'");
    view2131231890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixinlogin, "method 'onClick'");
    view2131231742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqlogin, "method 'onClick'");
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhone target = this.target;
    // A second unbind fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gouxuan = null;
    target.ll_shake = null;
    target.register_agree = null;
    target.iv_yanzhengma = null;
    target.code = null;
    target.phoneedit = null;
    target.shilingimg = null;

    // Removing the listeners drops their references to the activity.
    view2131231880.setOnClickListener(null);
    view2131231880 = null;
    view2131232222.setOnClickListener(null);
    view2131232222 = null;
    view2131231890.setOnClickListener(null);
    view2131231890 = null;
    view2131231742.setOnClickListener(null);
    view2131231742 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
  }
}
