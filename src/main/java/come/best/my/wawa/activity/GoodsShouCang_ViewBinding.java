/*
 * Looks up the refresh layout and recycler of a GoodsShouCang in the source view and clears them
 * on unbind. The one-argument constructor uses the window's decor view as the source.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class GoodsShouCang_ViewBinding implements Unbinder {
  private GoodsShouCang target;

  public GoodsShouCang_ViewBinding(GoodsShouCang target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsShouCang_ViewBinding(GoodsShouCang target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has a different type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsShouCang target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
