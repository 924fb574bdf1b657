/*
 * Binds the fragment's recyclerView and mRefreshLayout fields to views found by id in the inflated
 * layout, and clears them on unbind. The constructor fails if either id is missing from the
 * layout.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class ShaiDanMyFragment_ViewBinding implements Unbinder {
  private ShaiDanMyFragment target;

  public ShaiDanMyFragment_ViewBinding(ShaiDanMyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShaiDanMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the exception above rather than clearing
    // the fields again.
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
