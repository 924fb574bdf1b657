/*
 * Connects a ZhuaQuList to its layout by filling its refresh-layout and recycler fields and
 * routing clicks on the shensulist view to its onClick. unbind reverses this and can be called
 * only once.
 */
package come.best.my.wawa.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class ZhuaQuList_ViewBinding implements Unbinder {
  private ZhuaQuList target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131231876;

  @UiThread
  public ZhuaQuList_ViewBinding(ZhuaQuList target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhuaQuList_ViewBinding(final ZhuaQuList target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shensulist, "method 'onClick'");
    view2131231876 = view;
    // The debouncing listener drops a second click that arrives before the next frame, so rapid
    // taps open ShenSuList once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhuaQuList target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    view2131231876.setOnClickListener(null);
    view2131231876 = null;
  }
}
