/*
 * Connects ShaiDanFabu's five annotated view fields to views looked up by id. Clicks on xuanzeview
 * and fabu are sent to its onClick through debouncing listeners. unbind reverses all of this on
 * the target and the two click views.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.EditTextWithScrollView;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.common.widget.NoScrollGridView1;

public class ShaiDanFabu_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks bindings that are already cleared.
   */
  private ShaiDanFabu target;

  private View xuanzeviewView;
  private View fabuView;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  public ShaiDanFabu_ViewBinding(ShaiDanFabu target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShaiDanFabu_ViewBinding(final ShaiDanFabu target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type. The quoted field name appears in
    // the error when the layout lacks it.
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridviewimg, "field 'noScrollgridview'", NoScrollGridView1.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", NoScrollGridView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditTextWithScrollView.class);
    // The clicked view is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.xuanzeview, "method 'onClick'");
    xuanzeviewView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabu, "method 'onClick'");
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShaiDanFabu target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noScrollgridview = null;
    target.recyclerview = null;
    target.recycler = null;
    target.title = null;
    target.content = null;

    // Listeners are removed before the references are dropped so the views stop calling into the
    // finished activity.
    xuanzeviewView.setOnClickListener(null);
    xuanzeviewView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
