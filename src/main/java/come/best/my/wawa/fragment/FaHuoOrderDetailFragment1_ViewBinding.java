/*
 * Connects the fragment's refresh layout and recycler view fields to views in the inflated layout,
 * and clears them again on unbind. The constructor looks up each view by id and checks its type,
 * so a layout that lacks either id fails at bind time. unbind may run only once, and afterwards
 * the fragment's network callbacks see the null fields and skip their work.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class FaHuoOrderDetailFragment1_ViewBinding implements Unbinder {
  private FaHuoOrderDetailFragment1 target;

  public FaHuoOrderDetailFragment1_ViewBinding(FaHuoOrderDetailFragment1 target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is not a
    // SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaHuoOrderDetailFragment1 target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's reply handlers test this field for null to ignore replies that arrive after
    // unbind.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
