/*
 * ButterKnife binding for Feedback. It finds the list, the text box, the counter and the image
 * grid by id, requiring each to exist with the expected type, and forwards shouquan clicks to
 * Feedback.onClick through a debouncing listener. unbind clears them all.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollGridView1;
import come.best.my.wawa.common.widget.NoScrollListView;

public class Feedback_ViewBinding implements Unbinder {
  private Feedback target;

  private View shouquanClick;

  public Feedback_ViewBinding(Feedback activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public Feedback_ViewBinding(final Feedback target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridviewimg, "field 'noScrollgridview'", NoScrollGridView1.class);
    // shouquan has no field, so the view is kept here only for detaching its listener.
    view = Utils.findRequiredView(source, R.id.shouquan, "method 'onClick'");
    shouquanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Feedback target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.yijian = null;
    target.num = null;
    target.noScrollgridview = null;

    shouquanClick.setOnClickListener(null);
    shouquanClick = null;
  }
}
