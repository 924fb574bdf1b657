/*
 * Wires HuiYuanFragment's fields to views looked up by id under source, and sends clicks on bugbt
 * and shuoming to the fragment's onClick. unbind undoes both, so afterwards the fragment holds no
 * view references.
 */
package come.best.my.wawa.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;

public class HuiYuanFragment_ViewBinding implements Unbinder {
  private HuiYuanFragment target;

  /**
   * Kept so unbind can remove the click listener, since bugbt is both a bound field and a click
   * target.
   */
  private View bugbtView;

  private View shuomingView;

  public HuiYuanFragment_ViewBinding(final HuiYuanFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the error message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.guajianimg = Utils.findRequiredViewAsType(source, R.id.guajianimg, "field 'guajianimg'", ImageView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", GridView.class);
    target.gridview2 = Utils.findRequiredViewAsType(source, R.id.gridview2, "field 'gridview2'", GridView.class);
    target.gridview3 = Utils.findRequiredViewAsType(source, R.id.gridview3, "field 'gridview3'", GridView.class);
    target.changwanview = Utils.findRequiredViewAsType(source, R.id.changwanview, "field 'changwanview'", LinearLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bugbt, "field 'bugbt' and method 'onClick'");
    target.bugbt = Utils.castView(view, R.id.bugbt, "field 'bugbt'", RelativeLayout.class);
    bugbtView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not call goPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shuoming has no field on the fragment. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.shuoming, "method 'onClick'");
    shuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuiYuanFragment target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.guajianimg = null;
    target.gridview = null;
    target.gridview1 = null;
    target.gridview2 = null;
    target.gridview3 = null;
    target.changwanview = null;
    target.desc = null;
    target.huaxian = null;
    target.title = null;
    target.bugbt = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable.
    bugbtView.setOnClickListener(null);
    bugbtView = null;
    shuomingView.setOnClickListener(null);
    shuomingView = null;
  }
}
