/*
 * Attaches debounced click listeners for the chakan and fanhui views of a PayOk activity, both
 * calling its onClick. No fields are bound, so unbind only detaches those two listeners.
 */
package come.best.my.wawa.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class PayOk_ViewBinding implements Unbinder {
  private PayOk target;

  private View view7f0800ff;

  private View view7f0801d8;

  public PayOk_ViewBinding(PayOk target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayOk_ViewBinding(final PayOk target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chakan, "method 'onClick'");
    view7f0800ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'onClick'");
    view7f0801d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call; clearing target first also makes any later call fail before
    // touching the now-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0800ff.setOnClickListener(null);
    view7f0800ff = null;
    view7f0801d8.setOnClickListener(null);
    view7f0801d8 = null;
  }
}
