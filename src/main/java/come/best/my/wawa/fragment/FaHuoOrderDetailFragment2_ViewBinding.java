/*
 * Connects the fragment's refresh layout and recycler view fields to views in the inflated layout,
 * and clears them on unbind. The constructor finds each view by id and checks its type, so a
 * layout missing either id fails at bind time. unbind may run only once, and afterwards the
 * fragment's reply handlers see the null fields and stop.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class FaHuoOrderDetailFragment2_ViewBinding implements Unbinder {
  private FaHuoOrderDetailFragment2 target;

  public FaHuoOrderDetailFragment2_ViewBinding(FaHuoOrderDetailFragment2 target, View source) {
    this.target = target;

    // Throws with the field name in its message if the id is absent or the view has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaHuoOrderDetailFragment2 target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks test this field for null to drop replies that arrive after unbind.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
