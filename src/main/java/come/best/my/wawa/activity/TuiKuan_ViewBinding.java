/*
 * Connects TuiKuan's annotated fields and its onClick handler to real views. The constructor looks
 * up each required view by id under the source view and assigns it to the target, and for the
 * three clickable ids attaches a debouncing listener that forwards to target.onClick. unbind
 * reverses all of this and may run once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollGridView;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.view.DecimalTextView;

public class TuiKuan_ViewBinding implements Unbinder {
  private TuiKuan target;

  private View xuanzeView;

  private View wuliuView;

  private View tijiaoView;

  public TuiKuan_ViewBinding(TuiKuan target) {
    // Uses the activity window's decor view as root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKuan_ViewBinding(final TuiKuan target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the view is missing or has another type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.yijian = Utils.findRequiredViewAsType(source, R.id.yijian, "field 'yijian'", EditText.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.wuliuname = Utils.findRequiredViewAsType(source, R.id.wuliuname, "field 'wuliuname'", TextView.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.gridviewimg, "field 'noScrollgridview'", NoScrollGridView.class);
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", DecimalTextView.class);
    // xuanze is both a field and a click target, so it is found once, cast for the field, and kept
    // to detach later.
    view = Utils.findRequiredView(source, R.id.xuanze, "field 'xuanze' and method 'onClick'");
    target.xuanze = Utils.castView(view, R.id.xuanze, "field 'xuanze'", TextView.class);
    xuanzeView = view;
    // The debouncing listener drops rapid repeat taps, which limits double submission from tijiao.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.danhao = Utils.findRequiredViewAsType(source, R.id.danhao, "field 'danhao'", EditText.class);
    target.jijianrenphone = Utils.findRequiredViewAsType(source, R.id.jijianrenphone, "field 'jijianrenphone'", EditText.class);
    // wuliu and tijiao are click targets only, with no field assigned.
    view = Utils.findRequiredView(source, R.id.wuliu, "method 'onClick'");
    wuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'onClick'");
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuiKuan target = this.target;
    // A second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, TuiKuan's view fields are null, so any later use of them fails.
    target.listview = null;
    target.yijian = null;
    target.num = null;
    target.wuliuname = null;
    target.noScrollgridview = null;
    target.heji = null;
    target.xuanze = null;
    target.danhao = null;
    target.jijianrenphone = null;

    // Removing the listeners stops these views from calling back into the activity.
    xuanzeView.setOnClickListener(null);
    xuanzeView = null;
    wuliuView.setOnClickListener(null);
    wuliuView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
