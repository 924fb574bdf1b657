/*
 * Binds MainActivity's annotated fields to the views in its layout and routes taps on six views to
 * its onClick, keeping those six views so unbind can remove the listeners. logview is both a field
 * and a click source, so it is found once and then cast. The other five click views are not stored
 * on the activity. unbind clears the target first, so a second call throws; it then nulls every
 * field and detaches each listener.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xyz.newad.hudong.widgets.floating.FloatingMagnetView;
import com.youth.banner.Banner;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.MyViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0802f0;

  private View view7f080332;

  private View view7f080333;

  private View view7f080334;

  private View view7f080335;

  private View view7f080603;

  /**
   * The window's decor view is the lookup root, so the activity's content must already be set
   * before this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the layout lacks the id or holds a view of another type, so
    // layout and fields must stay in step.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", MyViewPager.class);
    target.menuimgs = Utils.findRequiredViewAsType(source, R.id.menuimgs, "field 'menuimgs'", LinearLayout.class);
    target.menuimg = Utils.findRequiredViewAsType(source, R.id.menuimg, "field 'menuimg'", ImageView.class);
    target.menuimg1s = Utils.findRequiredViewAsType(source, R.id.menuimg1s, "field 'menuimg1s'", LinearLayout.class);
    target.menuimg1 = Utils.findRequiredViewAsType(source, R.id.menuimg1, "field 'menuimg1'", ImageView.class);
    target.menuimg2 = Utils.findRequiredViewAsType(source, R.id.menuimg2, "field 'menuimg2'", ImageView.class);
    target.menuimg2s = Utils.findRequiredViewAsType(source, R.id.menuimg2s, "field 'menuimg2s'", LinearLayout.class);
    target.menuimg3 = Utils.findRequiredViewAsType(source, R.id.menuimg3, "field 'menuimg3'", ImageView.class);
    target.menuimg3s = Utils.findRequiredViewAsType(source, R.id.menuimg3s, "field 'menuimg3s'", LinearLayout.class);
    target.fmSetimg = Utils.findRequiredViewAsType(source, R.id.fmSetimg, "field 'fmSetimg'", FloatingMagnetView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.logview, "field 'logview' and method 'onClick'");
    target.logview = Utils.castView(view, R.id.logview, "field 'logview'", LinearLayout.class);
    view7f0802f0 = view;
    // Each listener forwards to the single target.onClick, which tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yingjiuimg1 = Utils.findRequiredViewAsType(source, R.id.yingjiuimg1, "field 'yingjiuimg1'", ImageView.class);
    target.yingjiuimg1s = Utils.findRequiredViewAsType(source, R.id.yingjiuimg1s, "field 'yingjiuimg1s'", LinearLayout.class);
    // menu, menu1, menu2, menu3 and yingjiu are looked up only for their listeners; the activity
    // keeps no field for them.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    view7f080332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu1, "method 'onClick'");
    view7f080333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu2, "method 'onClick'");
    view7f080334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu3, "method 'onClick'");
    view7f080335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yingjiu, "method 'onClick'");
    view7f080603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Because the target is cleared before anything else, a repeated unbind throws instead of
    // running the clean-up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.menuimgs = null;
    target.menuimg = null;
    target.menuimg1s = null;
    target.menuimg1 = null;
    target.menuimg2 = null;
    target.menuimg2s = null;
    target.menuimg3 = null;
    target.menuimg3s = null;
    target.fmSetimg = null;
    target.xBanner = null;
    target.logview = null;
    target.yingjiuimg1 = null;
    target.yingjiuimg1s = null;

    // Each saved view drops its listener, whose anonymous class holds the activity, and then its
    // own reference is cleared.
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
    view7f080332.setOnClickListener(null);
    view7f080332 = null;
    view7f080333.setOnClickListener(null);
    view7f080333 = null;
    view7f080334.setOnClickListener(null);
    view7f080334 = null;
    view7f080335.setOnClickListener(null);
    view7f080335 = null;
    view7f080603.setOnClickListener(null);
    view7f080603 = null;
  }
}
