/*
 * Connects SearchWaWa's view fields and click handler to its layout: each field is looked up by
 * id, and six views forward their clicks to target.onClick. Binding must run after the layout is
 * inflated, because required lookups fail on a missing id or a wrong view type. unbind reverses
 * the binding once by clearing the fields and listeners. A second call throws.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class SearchWaWa_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a later unbind uses this to detect a repeat
   * call.
   */
  private SearchWaWa target;

  /**
   * Click-bound views are kept here so unbind can detach their listeners. tv_search and back have
   * no activity field, so this class is their only reference.
   */
  private View typeView;
  private View type1View;
  private View type2View;
  private View ivTopView;
  private View tvSearchView;
  private View backView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public SearchWaWa_ViewBinding(SearchWaWa target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWaWa_ViewBinding(final SearchWaWa target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not the expected class.
    // Binding fails fast instead of leaving a null field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler_view'", RecyclerView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", RelativeLayout.class);
    target.history_view = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'history_view'", LinearLayout.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", LinearLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClick'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    typeView = view;
    // The debouncing listener ignores rapid repeated clicks, so one tap causes at most one search
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onClick'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", TextView.class);
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onClick'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", TextView.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTop, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.ivTop, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the listener is bound here, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWaWa target = this.target;
    // Guards against double unbinding. Setting target to null on the next line makes any second
    // call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.recycler_view = null;
    target.et_keyword = null;
    target.ivClear = null;
    target.topview = null;
    target.history_view = null;
    target.searchview = null;
    target.labels = null;
    target.type = null;
    target.type1 = null;
    target.type2 = null;
    target.ivTop = null;

    // Removing the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    typeView.setOnClickListener(null);
    typeView = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
