/*
 * Connects the XiangGuan activity to its layout: the constructor finds the refresh layout and
 * recycler view by id under the given root and stores them in the activity's fields, and sends
 * clicks on the back view to its onClick. unbind clears those fields and removes the back view's
 * listener; calling it twice throws.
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

public class XiangGuan_ViewBinding implements Unbinder {
  private XiangGuan target;

  private View backView;

  @UiThread
  public XiangGuan_ViewBinding(XiangGuan target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiangGuan_ViewBinding(final XiangGuan target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The debouncing listener ignores clicks coming too quickly after a handled one, so a double
    // tap runs finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    XiangGuan target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
