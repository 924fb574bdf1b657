/*
 * Assigns JiFenList's refresh layout and recycler view from views found by id under the activity's
 * decor view, or under a given root. Both lookups are required and fail at bind time if an id is
 * absent or has another type. unbind nulls the two fields and can run only once, since a second
 * call finds target cleared and throws.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class JiFenList_ViewBinding implements Unbinder {
  private JiFenList target;

  @UiThread
  public JiFenList_ViewBinding(JiFenList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenList_ViewBinding(JiFenList target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiFenList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
