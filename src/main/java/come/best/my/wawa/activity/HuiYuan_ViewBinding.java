/*
 * Finds HuiYuan's two pagers by id under a root view and assigns them to its fields; with only the
 * activity given, the root is its decor view. unbind nulls both fields and throws on a second
 * call.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class HuiYuan_ViewBinding implements Unbinder {
  private HuiYuan target;

  @UiThread
  public HuiYuan_ViewBinding(HuiYuan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuiYuan_ViewBinding(HuiYuan target, View source) {
    this.target = target;

    // Both ids must exist in the layout with these types; otherwise binding fails with the quoted
    // field name in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuiYuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.viewPager = null;
  }
}
