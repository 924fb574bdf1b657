/*
 * ButterKnife binding for FaHuo. It looks up each annotated view in the activity's decor view,
 * checks that it exists and has the expected type, and stores it in the matching field. It
 * attaches click listeners to vipview, youfei and dizhi, and each listener forwards to
 * FaHuo.onClick. unbind reverses all of this.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollGridView;

public class FaHuo_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FaHuo target;

  /**
   * References kept only so unbind can detach their click listeners. dizhi has no field in FaHuo,
   * so its view lives only here.
   */
  private View vipviewClick;
  private View youfeiClick;
  private View dizhiClick;

  public FaHuo_ViewBinding(FaHuo activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public FaHuo_ViewBinding(final FaHuo target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or has a different view
    // class, so a layout change that drops or retypes a view fails here at bind time.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", NoScrollGridView.class);
    target.nodizhi = Utils.findRequiredViewAsType(source, R.id.nodizhi, "field 'nodizhi'", LinearLayout.class);
    target.yesdizhi = Utils.findRequiredViewAsType(source, R.id.yesdizhi, "field 'yesdizhi'", LinearLayout.class);
    target.moren = Utils.findRequiredViewAsType(source, R.id.moren, "field 'moren'", TextView.class);
    target.dizhidesc = Utils.findRequiredViewAsType(source, R.id.dizhidesc, "field 'dizhidesc'", TextView.class);
    target.dizhiname = Utils.findRequiredViewAsType(source, R.id.dizhiname, "field 'dizhiname'", TextView.class);
    target.dizhitel = Utils.findRequiredViewAsType(source, R.id.dizhitel, "field 'dizhitel'", TextView.class);
    target.free_shipping = Utils.findRequiredViewAsType(source, R.id.free_shipping, "field 'free_shipping'", TextView.class);
    target.free_shipping1 = Utils.findRequiredViewAsType(source, R.id.free_shipping1, "field 'free_shipping1'", TextView.class);
    // vipview is both a field and a click source, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.vipview, "field 'vipview' and method 'onClick'");
    target.vipview = Utils.castView(view, R.id.vipview, "field 'vipview'", RelativeLayout.class);
    vipviewClick = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap on youfei does not
    // send two delivery requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.huiyuanpice = Utils.findRequiredViewAsType(source, R.id.huiyuanpice, "field 'huiyuanpice'", TextView.class);
    target.huiyuandesc = Utils.findRequiredViewAsType(source, R.id.huiyuandesc, "field 'huiyuandesc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.youfei, "field 'youfei' and method 'onClick'");
    target.youfei = Utils.castView(view, R.id.youfei, "field 'youfei'", TextView.class);
    youfeiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dizhi is bound only for its click, so only the method name appears in the error description.
    view = Utils.findRequiredView(source, R.id.dizhi, "method 'onClick'");
    dizhiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaHuo target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.nodizhi = null;
    target.yesdizhi = null;
    target.moren = null;
    target.dizhidesc = null;
    target.dizhiname = null;
    target.dizhitel = null;
    target.free_shipping = null;
    target.free_shipping1 = null;
    target.vipview = null;
    target.huiyuanpice = null;
    target.huiyuandesc = null;
    target.price = null;
    target.youfei = null;

    // Listeners are removed so the views no longer hold the binding, and through it the activity.
    vipviewClick.setOnClickListener(null);
    vipviewClick = null;
    youfeiClick.setOnClickListener(null);
    youfeiClick = null;
    dizhiClick.setOnClickListener(null);
    dizhiClick = null;
  }
}
