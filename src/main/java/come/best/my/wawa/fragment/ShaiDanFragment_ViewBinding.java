/*
 * Binds the indicator and pager fields of the two-tab fragment and routes taps on back and fabu
 * into its onClick. The two clickable views are kept so unbind can remove their listeners along
 * with nulling the fields.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShaiDanFragment_ViewBinding implements Unbinder {
  private ShaiDanFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View backView;

  private View fabuView;

  public ShaiDanFragment_ViewBinding(final ShaiDanFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a fast double tap starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu, "method 'onClick'");
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShaiDanFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it alive.
    backView.setOnClickListener(null);
    backView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
