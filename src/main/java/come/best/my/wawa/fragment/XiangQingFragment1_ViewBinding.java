/*
 * Butter Knife binder for XiangQingFragment1. The constructor looks up the refresh layout and the
 * recycler view in the fragment's root view and stores them in the fragment's fields. unbind
 * clears those fields again.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

/**
 * Binds the views of XiangQingFragment1 (layout xiangqing_fragment1).
 */
public class XiangQingFragment1_ViewBinding implements Unbinder {
  private XiangQingFragment1 target;

  public XiangQingFragment1_ViewBinding(XiangQingFragment1 target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    XiangQingFragment1 target = this.target;
    // findRequiredViewAsType throws when a view is missing or has the wrong type, so a successful
    // constructor leaves the target non-null. Only a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
