/*
 * Looks up MyWaWa's views in a root view, assigns them to its fields and wires three buttons to
 * onClick through debouncing listeners. unbind reverses all of it and may run only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

/**
 * Binds MyWaWa's tabs, list and storage action bar, and routes clicks on quanxuan, duihuan and
 * fahuo to MyWaWa.onClick.
 */
public class MyWaWa_ViewBinding implements Unbinder {
  private MyWaWa target;

  private View quanxuanViewRef;

  private View duihuanViewRef;

  private View fahuoViewRef;

  public MyWaWa_ViewBinding(MyWaWa target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyWaWa_ViewBinding(final MyWaWa target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.caozuoview = Utils.findRequiredViewAsType(source, R.id.caozuoview, "field 'caozuoview'", LinearLayout.class);
    // quanxuan is both a field and a click target, so one lookup serves both and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.quanxuan, "field 'quanxuan' and method 'onClick'");
    target.quanxuan = Utils.castView(view, R.id.quanxuan, "field 'quanxuan'", TextView.class);
    quanxuanViewRef = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xuanzhong = Utils.findRequiredViewAsType(source, R.id.xuanzhong, "field 'xuanzhong'", TextView.class);
    // duihuan and fahuo have no field; their views are kept only so unbind can clear the
    // listeners.
    view = Utils.findRequiredView(source, R.id.duihuan, "method 'onClick'");
    duihuanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fahuo, "method 'onClick'");
    fahuoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWaWa target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.caozuoview = null;
    target.quanxuan = null;
    target.xuanzhong = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    quanxuanViewRef.setOnClickListener(null);
    quanxuanViewRef = null;
    duihuanViewRef.setOnClickListener(null);
    duihuanViewRef = null;
    fahuoViewRef.setOnClickListener(null);
    fahuoViewRef = null;
  }
}
