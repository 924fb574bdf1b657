/*
 * Finds the list and the refresh layout by id and stores them in GuanZhuFragment's fields. unbind
 * nulls both, only once, and throws if called again. GuanZhuFragment relies on the nulled
 * mRefreshLayout to ignore network answers that arrive after unbinding.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

/**
 * Binds the follow / fans list and its refresh layout to GuanZhuFragment.
 */
public class GuanZhuFragment_ViewBinding implements Unbinder {
  private GuanZhuFragment target;

  public GuanZhuFragment_ViewBinding(GuanZhuFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GuanZhuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
  }
}
