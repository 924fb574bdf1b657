/*
 * Binds ShaiDan's indicator and viewPager fields to views by id and routes back and fabu taps to
 * ShaiDan.onClick through debouncing listeners. unbind clears the fields and removes both
 * listeners.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShaiDan_ViewBinding implements Unbinder {
  private ShaiDan target;

  private View backView;
  private View fabuView;

  /**
   * Looks views up under the window's decor view.
   */
  public ShaiDan_ViewBinding(ShaiDan target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShaiDan_ViewBinding(final ShaiDan target, View source) {
    this.target = target;

    View view;
    // Binding stops with an error when a required id is missing or the view has the wrong type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Kept in a field so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Taps that follow too closely on a previous one are swallowed, which stops double handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu, "method 'onClick'");
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShaiDan target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    // Listeners are cleared first so later taps no longer reach the released activity.
    backView.setOnClickListener(null);
    backView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
