/*
 * Connects YouFeiYouHuiPopup to its content view. The constructor fills seven view fields and
 * routes clicks on qiandao, qiandao1 and guanbi to the popup's onClick. unbind nulls those fields
 * and removes the listeners. qiandao and qiandao1 are both fields and click targets, so one lookup
 * fills the field and receives the listener; guanbi is only a click target. Any id missing from
 * the source throws during construction.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class YouFeiYouHuiPopup_ViewBinding implements Unbinder {
  private YouFeiYouHuiPopup target;

  /**
   * The three clicked views are kept here because unbind must detach the listeners from the same
   * instances they were set on.
   */
  private View view2131231730;

  private View view2131231731;

  private View view2131231273;

  @UiThread
  public YouFeiYouHuiPopup_ViewBinding(YouFeiYouHuiPopup target) {
    this(target, target);
  }

  @UiThread
  public YouFeiYouHuiPopup_ViewBinding(final YouFeiYouHuiPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.qiandao, "field 'qiandao' and method 'onClick'");
    // Checks that the view already found is an ImageView before assigning it. If it is not, the
    // error names the field.
    target.qiandao = Utils.castView(view, R.id.qiandao, "field 'qiandao'", ImageView.class);
    view2131231730 = view;
    // Debounced, so a rapid second tap is ignored while the first is handled. This matters here
    // because each pay tap sends an order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qiandao1, "field 'qiandao1' and method 'onClick'");
    target.qiandao1 = Utils.castView(view, R.id.qiandao1, "field 'qiandao1'", ImageView.class);
    view2131231731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.oldprice = Utils.findRequiredViewAsType(source, R.id.oldprice, "field 'oldprice'", TextView.class);
    target.free_shipping = Utils.findRequiredViewAsType(source, R.id.free_shipping, "field 'free_shipping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YouFeiYouHuiPopup target = this.target;
    // After the first call target is null, so a repeat unbind throws here instead of touching the
    // already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qiandao = null;
    target.qiandao1 = null;
    target.title = null;
    target.tip = null;
    target.price = null;
    target.oldprice = null;
    target.free_shipping = null;

    view2131231730.setOnClickListener(null);
    view2131231730 = null;
    view2131231731.setOnClickListener(null);
    view2131231731 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
  }
}
