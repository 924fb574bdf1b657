/*
 * Connects a RenWu activity to its layout. It finds the pager, the three header images and the
 * three header titles by id and stores them on the activity. It then attaches debouncing click
 * listeners to titleview, titleview1 and titleview2, which all forward to the activity's onClick;
 * onClick tells them apart by view id. unbind may run once; it nulls the activity's view fields
 * and detaches and drops the three header listeners.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class RenWu_ViewBinding implements Unbinder {
  private RenWu target;

  /**
   * The three header containers have no activity fields. These references exist only so unbind can
   * remove their listeners.
   */
  private View titleviewView;

  private View titleview1View;

  private View titleview2View;

  public RenWu_ViewBinding(RenWu target) {
    // Views are looked up under the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RenWu_ViewBinding(final RenWu target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // surfaces here rather than as a null later.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.titleimg = Utils.findRequiredViewAsType(source, R.id.titleimg, "field 'titleimg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleimg1 = Utils.findRequiredViewAsType(source, R.id.titleimg1, "field 'titleimg1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.titleimg2 = Utils.findRequiredViewAsType(source, R.id.titleimg2, "field 'titleimg2'", ImageView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    View view;
    // All three headers share one handler shape. The view passed in as p0 is what lets onClick
    // choose the page.
    view = Utils.findRequiredView(source, R.id.titleview, "method 'onClick'");
    titleviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleview1, "method 'onClick'");
    titleview1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleview2, "method 'onClick'");
    titleview2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RenWu target = this.target;
    // A null target means the bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.titleimg = null;
    target.title = null;
    target.titleimg1 = null;
    target.title1 = null;
    target.titleimg2 = null;
    target.title2 = null;

    // Listeners are removed before the references are dropped, so the header views no longer hold
    // the activity through the anonymous listeners that capture target.
    titleviewView.setOnClickListener(null);
    titleviewView = null;
    titleview1View.setOnClickListener(null);
    titleview1View = null;
    titleview2View.setOnClickListener(null);
    titleview2View = null;
  }
}
