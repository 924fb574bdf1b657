/*
 * Binds the recycler view and refresh layout of the notes fragment into its fields from the
 * inflated root. unbind nulls them, and the fragment's network callbacks check for that null
 * before they update the refresh layout.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class ShaiDanGuanZhuFragment_ViewBinding implements Unbinder {
  private ShaiDanGuanZhuFragment target;

  public ShaiDanGuanZhuFragment_ViewBinding(ShaiDanGuanZhuFragment target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has the wrong type, so the fragment
    // never runs with an unbound list.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShaiDanGuanZhuFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
