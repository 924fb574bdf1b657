/*
 * Connects a Friends instance to its views. The constructor looks up indicator and viewPager in
 * the source view and sends clicks on the back view to Friends.onClick. unbind reverses this and
 * may be called only once. The one-argument constructor searches the window's decor view.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class Friends_ViewBinding implements Unbinder {
  private Friends target;

  private View backView;

  public Friends_ViewBinding(Friends target) {
    this(target, target.getWindow().getDecorView());
  }

  public Friends_ViewBinding(final Friends target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a second click that arrives right after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Friends target = this.target;
    // Clearing target on the first call makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    // Removes the listener that captures target, so the back view no longer refers to the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
