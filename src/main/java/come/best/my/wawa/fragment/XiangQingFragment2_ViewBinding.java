/*
 * Butter Knife binder that puts the desc TextView from the fragment's root view into
 * XiangQingFragment2, and clears it again on unbind.
 */
package come.best.my.wawa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

/**
 * Binds the view of XiangQingFragment2 (layout xiangqing_fragment2).
 */
public class XiangQingFragment2_ViewBinding implements Unbinder {
  private XiangQingFragment2 target;

  public XiangQingFragment2_ViewBinding(XiangQingFragment2 target, View source) {
    this.target = target;

    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    XiangQingFragment2 target = this.target;
    // The target is dropped before the field is cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
  }
}
