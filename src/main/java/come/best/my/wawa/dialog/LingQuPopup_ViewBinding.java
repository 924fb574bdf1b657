/*
 * ButterKnife binding for LingQuPopup. The constructor casts the money view into the popup's
 * TextView field and attaches debouncing click listeners to fanhui, quguanguang and guanbi, each
 * forwarding to the popup's onClick. unbind nulls the field, detaches all three listeners and can
 * run only once.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class LingQuPopup_ViewBinding implements Unbinder {
  private LingQuPopup target;

  private View fanhuiView;

  private View quguanguangView;

  private View guanbiView;

  public LingQuPopup_ViewBinding(LingQuPopup target) {
    // Uses the popup itself as the root view for the id lookups.
    this(target, target);
  }

  public LingQuPopup_ViewBinding(final LingQuPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view is
    // not a TextView.
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'onClick'");
    fanhuiView = view;
    // A DebouncingOnClickListener ignores further clicks that arrive immediately after one has
    // been handled, which keeps the popup's onClick from firing twice on a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quguanguang, "method 'onClick'");
    quguanguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    guanbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LingQuPopup target = this.target;
    // The target is nulled first, so any later unbind fails fast instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;

    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    quguanguangView.setOnClickListener(null);
    quguanguangView = null;
    guanbiView.setOnClickListener(null);
    guanbiView = null;
  }
}
