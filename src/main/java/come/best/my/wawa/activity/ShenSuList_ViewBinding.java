/*
 * Finds the refresh layout and the recycler view by id under a root view and stores them in
 * ShenSuList's fields, then sets them to null on unbind. The one-argument constructor uses the
 * activity window's decor view as the root. A second unbind throws IllegalStateException.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class ShenSuList_ViewBinding implements Unbinder {
  private ShenSuList target;

  public ShenSuList_ViewBinding(ShenSuList target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShenSuList_ViewBinding(ShenSuList target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShenSuList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
