/*
 * Looks up the refresh layout and the recycler view by id in a root view and stores them in the
 * activity's fields; unbind sets both fields back to null. The one-argument constructor uses the
 * window's decor view as the root. A second unbind throws, because the first one clears the
 * target.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class WaWaShouCang_ViewBinding implements Unbinder {
  private WaWaShouCang target;

  public WaWaShouCang_ViewBinding(WaWaShouCang target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaWaShouCang_ViewBinding(WaWaShouCang target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaWaShouCang target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
