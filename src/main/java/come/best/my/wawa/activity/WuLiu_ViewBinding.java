/*
 * Connects the WuLiu activity to its layout: the constructor looks up the list view and the two
 * text views by id under the given root and stores them in the activity's fields, then routes
 * clicks on the shuaxin and fuzhi views to the activity's onClick. The clicked views are kept so
 * unbind can remove their listeners.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollListView;

public class WuLiu_ViewBinding implements Unbinder {
  private WuLiu target;

  private View shuaxinView;
  private View fuzhiView;

  @UiThread
  public WuLiu_ViewBinding(WuLiu target) {
    // Uses the window's decor view as root, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WuLiu_ViewBinding(final WuLiu target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.wuliu = Utils.findRequiredViewAsType(source, R.id.wuliu, "field 'wuliu'", TextView.class);
    target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuaxin, "method 'onClick'");
    shuaxinView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onClick'");
    fuzhiView = view;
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
    WuLiu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.listview = null;
    target.wuliu = null;
    target.danhao = null;

    shuaxinView.setOnClickListener(null);
    shuaxinView = null;
    fuzhiView.setOnClickListener(null);
    fuzhiView = null;
  }
}
