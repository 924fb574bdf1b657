/*
 * Connects XianShiYouHuiPopup to its inflated layout. The constructor looks up the price and
 * remark text views and routes clicks on qiandao and guanbi to the popup's onClick. unbind
 * reverses all of it. The two clicked views are kept in fields so that unbind can detach their
 * listeners. Binding happens once at construction, and a second unbind throws.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class XianShiYouHuiPopup_ViewBinding implements Unbinder {
  private XianShiYouHuiPopup target;

  /**
   * Held only so that unbind can remove the click listener from the same view instance it was set
   * on.
   */
  private View view2131231730;

  private View view2131231273;

  @UiThread
  public XianShiYouHuiPopup_ViewBinding(XianShiYouHuiPopup target) {
    // Uses the target itself as the root for the id lookups, so the required ids must be inside
    // the target's own view tree.
    this(target, target);
  }

  @UiThread
  public XianShiYouHuiPopup_ViewBinding(final XianShiYouHuiPopup target, View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiandao, "method 'onClick'");
    view2131231730 = view;
    // Clicks are debounced, so a second tap that arrives while one is still being handled does not
    // call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    XianShiYouHuiPopup target = this.target;
    // Clearing target first makes unbind one-shot. A repeat call fails here with a clear message
    // instead of dereferencing the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.remark = null;

    view2131231730.setOnClickListener(null);
    view2131231730 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
  }
}
