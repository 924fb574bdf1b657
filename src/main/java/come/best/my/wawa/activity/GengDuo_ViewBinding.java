/*
 * Binds a GengDuo instance to its views. The refresh layout, the recycler and ivTop are looked up
 * in the source view, and clicks on ivTop and on back both go to GengDuo.onClick through
 * debouncing listeners. unbind clears those fields and listeners and may run only once. The
 * one-argument constructor searches the window's decor view.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class GengDuo_ViewBinding implements Unbinder {
  private GengDuo target;

  private View ivTopView;

  private View backView;

  public GengDuo_ViewBinding(GengDuo target) {
    this(target, target.getWindow().getDecorView());
  }

  public GengDuo_ViewBinding(final GengDuo target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // ivTop is both a field and a click target, so it is looked up once, cast separately below,
    // and kept in ivTopView for unbind.
    view = Utils.findRequiredView(source, R.id.ivTop, "field 'ivTop' and method 'onClick'");
    // castView throws when the view is not an ImageView.
    target.ivTop = Utils.castView(view, R.id.ivTop, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // Debouncing drops a repeated tap that follows the first one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is only a click target and is not a field of GengDuo.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GengDuo target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.ivTop = null;

    // Removing the listeners stops these views from holding the anonymous listeners that capture
    // the activity.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
