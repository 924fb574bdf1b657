/*
 * Connects a BaoMainPopup to its views. It fills the recyclerview and tuijianview fields and
 * attaches debounced click listeners to three buttons, each of which forwards to onClick, where
 * the popup switches on the clicked id. The three button views are held here only so unbind can
 * remove their listeners; unbind runs once and throws on a second call.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class BaoMainPopup_ViewBinding implements Unbinder {
  private BaoMainPopup target;

  private View guanbiView;

  private View fanhuiView;

  private View quguanguangView;

  public BaoMainPopup_ViewBinding(BaoMainPopup target) {
    this(target, target);
  }

  public BaoMainPopup_ViewBinding(final BaoMainPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tuijianview = Utils.findRequiredViewAsType(source, R.id.tuijianview, "field 'tuijianview'", LinearLayout.class);
    // The popup has no field for these buttons, only the click method, so each view is kept in
    // this class.
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    guanbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'onClick'");
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quguanguang, "method 'onClick'");
    quguanguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaoMainPopup target = this.target;
    // Clearing target first marks the binding as spent before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tuijianview = null;

    // Removing the listeners stops later clicks on the still-attached views from calling into a
    // popup whose fields are now null.
    guanbiView.setOnClickListener(null);
    guanbiView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
    quguanguangView.setOnClickListener(null);
    quguanguangView = null;
  }
}
