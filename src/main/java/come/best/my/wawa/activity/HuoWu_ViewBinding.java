/*
 * Connects HuoWu's fields to views found by id under a root view and routes taps on the name,
 * confirm, minus and plus views to HuoWu.onClick through debouncing listeners. The name view is
 * both a field and a click target, so it is found once and then cast to TextView. Each clickable
 * view is also kept here, so unbind can remove its listener after nulling the activity's fields.
 * unbind works once and throws if called again.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollGridView;

public class HuoWu_ViewBinding implements Unbinder {
  private HuoWu target;

  /**
   * These four references are used only by unbind; of these views, only mingcheng also has a field
   * on the activity.
   */
  private View mingchengView;

  private View dengluView;

  private View jianView;

  private View jiaView;

  @UiThread
  public HuoWu_ViewBinding(HuoWu target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuoWu_ViewBinding(final HuoWu target, View source) {
    this.target = target;

    View view;
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    // Found as a plain view first because the same view serves the click binding; castView then
    // fails with the field name if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.mingcheng, "field 'mingcheng' and method 'onClick'");
    target.mingcheng = Utils.castView(view, R.id.mingcheng, "field 'mingcheng'", TextView.class);
    mingchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", EditText.class);
    target.weight1 = Utils.findRequiredViewAsType(source, R.id.weight1, "field 'weight1'", EditText.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", EditText.class);
    target.volume1 = Utils.findRequiredViewAsType(source, R.id.volume1, "field 'volume1'", EditText.class);
    // Bound as an EditText, though the activity reads the count from its tag rather than its text.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.denglu, "method 'onClick'");
    dengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jian, "method 'onClick'");
    jianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia, "method 'onClick'");
    jiaView = view;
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
    HuoWu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call hit the null check and throw
    // before touching any view.
    this.target = null;

    target.gridview = null;
    target.mingcheng = null;
    target.weight = null;
    target.weight1 = null;
    target.volume = null;
    target.volume1 = null;
    target.number = null;

    mingchengView.setOnClickListener(null);
    mingchengView = null;
    dengluView.setOnClickListener(null);
    dengluView = null;
    jianView.setOnClickListener(null);
    jianView = null;
    jiaView.setOnClickListener(null);
    jiaView = null;
  }
}
