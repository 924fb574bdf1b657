/*
 * Binds ShaiDanMy's indicator and viewPager fields by id and sends taps on back and fabu to its
 * onClick through debouncing listeners. unbind clears the fields and detaches both listeners.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShaiDanMy_ViewBinding implements Unbinder {
  private ShaiDanMy target;

  private View backView;
  private View fabuView;

  /**
   * Uses the window's decor view as the lookup root.
   */
  public ShaiDanMy_ViewBinding(ShaiDanMy target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShaiDanMy_ViewBinding(final ShaiDanMy target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is absent or has another type. It never
    // leaves a null field to be found later.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Repeated taps arriving too quickly are dropped before they reach onClick.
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
    ShaiDanMy target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;

    // Listeners are detached before the view references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
