/*
 * Looks up HuaFei's grid and phone field by id under a root view and routes taps on the chongzhi
 * and bangzhu views to HuaFei.onClick through debouncing listeners. It keeps both clickable views
 * so unbind can detach their listeners, and it nulls the bound fields. A second unbind throws
 * because the target is already cleared.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class HuaFei_ViewBinding implements Unbinder {
  private HuaFei target;

  /**
   * Held only so unbind can remove the listener set on it; the activity has no field for this
   * view.
   */
  private View bangzhuView;

  private View chongzhiView;

  @UiThread
  public HuaFei_ViewBinding(HuaFei target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuaFei_ViewBinding(final HuaFei target, View source) {
    this.target = target;

    View view;
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.phoneedit = Utils.findRequiredViewAsType(source, R.id.phoneedit, "field 'phoneedit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
    chongzhiView = view;
    // Both views call the one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangzhu, "method 'onClick'");
    bangzhuView = view;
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
    HuaFei target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
    target.phoneedit = null;

    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    bangzhuView.setOnClickListener(null);
    bangzhuView = null;
  }
}
