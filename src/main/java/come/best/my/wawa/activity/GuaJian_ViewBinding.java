/*
 * Binds a GuaJian screen's refresh layout and recycler view fields to the views with those ids
 * under a root view, and clears both fields on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. unbind works only once: a second call finds the
 * target already null and throws.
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

public class GuaJian_ViewBinding implements Unbinder {
  private GuaJian target;

  @UiThread
  public GuaJian_ViewBinding(GuaJian target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuaJian_ViewBinding(GuaJian target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaJian target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
