/*
 * Connects the fragment's two list fields to views in its inflated layout and disconnects them
 * again. The constructor looks up each id as a required view of the expected type and assigns it.
 * unbind sets both fields and the stored target to null, and a second call throws
 * IllegalStateException.
 */
package come.best.my.wawa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class KaQuanFragment_ViewBinding implements Unbinder {
  private KaQuanFragment target;

  public KaQuanFragment_ViewBinding(KaQuanFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KaQuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
