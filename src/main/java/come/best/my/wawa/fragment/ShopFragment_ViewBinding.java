/*
 * Connects ShopFragment to shop_fragment. The constructor stores four views in the fragment's
 * fields and gives the search and cart views debounced listeners that forward to onClick, keeping
 * those two views here. unbind, allowed once, nulls the fragment's fields and detaches both
 * listeners. This is why ShopFragment's network callbacks check refresh_layout and categoryview
 * for null.
 */
package come.best.my.wawa.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

/**
 * Binds the views of ShopFragment (layout shop_fragment) and routes the search and cart taps to
 * onClick.
 */
public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  private View searchView;

  private View cartView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", LinearLayout.class);
    target.categoryview = Utils.findRequiredViewAsType(source, R.id.categoryview, "field 'categoryview'", LinearLayout.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    // The layout id recyclerView maps to the field recycler_view.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "method 'onClick'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // A second unbind throws here, because the first one nulled the field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.categoryview = null;
    target.refresh_layout = null;
    target.recycler_view = null;

    searchView.setOnClickListener(null);
    searchView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
