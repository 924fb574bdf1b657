/*
 * Connects the ZhuXiao layout to the activity. gouxuan, ll_shake and register_agree are assigned
 * to the activity's fields, and gouxuan and the submit button pass their clicks to
 * ZhuXiao.onClick. unbind undoes this and may run only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class ZhuXiao_ViewBinding implements Unbinder {
  private ZhuXiao target;

  private View gouxuanView;

  private View tijiaoView;

  public ZhuXiao_ViewBinding(ZhuXiao target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuXiao_ViewBinding(final ZhuXiao target, View source) {
    this.target = target;

    View view;
    // gouxuan is both a field and a click target. It is found once, cast to TextView, and kept so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.gouxuan, "field 'gouxuan' and method 'onClick'");
    target.gouxuan = Utils.castView(view, R.id.gouxuan, "field 'gouxuan'", TextView.class);
    gouxuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_shake = Utils.findRequiredViewAsType(source, R.id.ll_shake, "field 'll_shake'", LinearLayout.class);
    // register_agree must be a CheckBox, and a view of any other type makes the lookup throw.
    target.register_agree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'register_agree'", CheckBox.class);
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
    ZhuXiao target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gouxuan = null;
    target.ll_shake = null;
    target.register_agree = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // callbacks.
    gouxuanView.setOnClickListener(null);
    gouxuanView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
