/*
 * Assigns KaQuan's indicator and pager fields from views found by id under the activity's decor
 * view, or under a given root; both lookups are required. unbind nulls the two fields and throws
 * if called again, because target is cleared on the first call.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KaQuan_ViewBinding implements Unbinder {
  private KaQuan target;

  @UiThread
  public KaQuan_ViewBinding(KaQuan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaQuan_ViewBinding(KaQuan target, View source) {
    this.target = target;

    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KaQuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
  }
}
