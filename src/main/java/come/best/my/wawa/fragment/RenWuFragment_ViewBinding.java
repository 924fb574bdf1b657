/*
 * Binds the refresh layout and recycler view of the task-list fragment into its fields from the
 * inflated root. unbind nulls them again, and the fragment's network callbacks check for that null
 * before they touch the views.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class RenWuFragment_ViewBinding implements Unbinder {
  private RenWuFragment target;

  public RenWuFragment_ViewBinding(RenWuFragment target, View source) {
    this.target = target;

    // Throws if the view is missing from the layout or has a different type, so a layout without
    // either id fails here at bind time.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RenWuFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
