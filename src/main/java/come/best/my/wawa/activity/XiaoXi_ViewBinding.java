/*
 * Connects the XiaoXi activity to its layout: the constructor finds the refresh layout and
 * recycler view by id under the given root and stores them in the activity's fields, and unbind
 * sets both back to null, which the activity's request callbacks check for. A second unbind throws
 * IllegalStateException.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class XiaoXi_ViewBinding implements Unbinder {
  private XiaoXi target;

  @UiThread
  public XiaoXi_ViewBinding(XiaoXi target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiaoXi_ViewBinding(XiaoXi target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiaoXi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
