/*
 * Butter Knife binder for XiangQingFragment. The constructor fills the image, name, count and
 * remark views from the root view, and unbind nulls them. The fragment must not touch these fields
 * after unbind.
 */
package come.best.my.wawa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

/**
 * Binds the views of XiangQingFragment (layout xiangqing_fragment).
 */
public class XiangQingFragment_ViewBinding implements Unbinder {
  private XiangQingFragment target;

  public XiangQingFragment_ViewBinding(XiangQingFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
  }

  @Override
  public void unbind() {
    XiangQingFragment target = this.target;
    // The binding can be undone once. Clearing target first makes any later unbind fail here
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
    target.num = null;
    target.remark = null;
  }
}
