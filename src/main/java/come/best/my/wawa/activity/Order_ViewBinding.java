/*
 * Looks up the tab strip and the pager in the Order screen's view tree and stores them in its
 * fields. unbind clears both fields and throws if it is called a second time.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import come.best.my.wawa.R;

public class Order_ViewBinding implements Unbinder {
  private Order target;

  public Order_ViewBinding(Order target) {
    this(target, target.getWindow().getDecorView());
  }

  public Order_ViewBinding(Order target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Order target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
