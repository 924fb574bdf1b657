/*
 * Assigns ChongZhiList's refresh layout and recycler view fields from views found by id under a
 * root view, and sets them back to null on unbind.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class ChongZhiList_ViewBinding implements Unbinder {
  private ChongZhiList target;

  public ChongZhiList_ViewBinding(ChongZhiList target) {
    // The root here is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChongZhiList_ViewBinding(ChongZhiList target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChongZhiList target = this.target;
    // unbind works only once, and a second call throws. Clearing the fields is what makes
    // ChongZhiList's callbacks return early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
