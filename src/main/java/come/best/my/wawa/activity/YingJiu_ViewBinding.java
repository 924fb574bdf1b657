/*
 * Connects the YingJiu layout to the activity. The constructor finds the two annotated views by id
 * and assigns them to the activity's fields, then routes clicks from five buttons to
 * YingJiu.onClick. Each clickable view is kept in its own field so that unbind can detach its
 * listener. unbind undoes the constructor's work and can run only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.view.barrage.BarrageView;

public class YingJiu_ViewBinding implements Unbinder {
  private YingJiu target;

  private View mywawaView;

  private View shuaxinView;

  private View jieshuView;

  private View descView;

  private View backView;

  public YingJiu_ViewBinding(YingJiu target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public YingJiu_ViewBinding(final YingJiu target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.diandian = Utils.findRequiredViewAsType(source, R.id.diandian, "field 'diandian'", ImageView.class);
    target.svDanmaku = Utils.findRequiredViewAsType(source, R.id.sv_danmaku, "field 'svDanmaku'", BarrageView.class);
    view = Utils.findRequiredView(source, R.id.mywawa, "method 'onClick'");
    mywawaView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run its
    // posted reset, and only then is onClick reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shuaxin, "method 'onClick'");
    shuaxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jieshu, "method 'onClick'");
    jieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.desc, "method 'onClick'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    YingJiu target = this.target;
    // A second call to unbind throws instead of dereferencing the view fields it already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity fields and the click listeners to null removes the references between
    // the views and the activity once unbinding is done.
    target.diandian = null;
    target.svDanmaku = null;

    mywawaView.setOnClickListener(null);
    mywawaView = null;
    shuaxinView.setOnClickListener(null);
    shuaxinView = null;
    jieshuView.setOnClickListener(null);
    jieshuView = null;
    descView.setOnClickListener(null);
    descView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
