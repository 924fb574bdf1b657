/*
 * Assigns ChongZhi's list, grid, text, scroll and banner fields from views found by id under a
 * root view, and routes clicks on the mingxi view to ChongZhi.onClick. unbind reverses both steps
 * and may be called only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollGridView;

public class ChongZhi_ViewBinding implements Unbinder {
  private ChongZhi target;

  /**
   * The clicked view is kept here so unbind can detach its listener. The view fields live on the
   * target, but this one lives only in the binding.
   */
  private View mingxiView;

  public ChongZhi_ViewBinding(ChongZhi target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChongZhi_ViewBinding(final ChongZhi target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", ScrollView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.usermsg = Utils.findRequiredViewAsType(source, R.id.usermsg, "field 'usermsg'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mingxi, "method 'onClick'");
    mingxiView = view;
    // The debouncing listener forwards a click to target.onClick with the clicked view, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChongZhi target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.gridview = null;
    target.yue = null;
    target.myview = null;
    target.tv_content = null;
    target.usermsg = null;

    // Removing the listener drops its reference to the target activity before the stored view is
    // released.
    mingxiView.setOnClickListener(null);
    mingxiView = null;
  }
}
