/*
 * Connects the ZhuXiaoTo layout to the activity. Three views are assigned to the activity's
 * fields, and the code button and the submit button pass their clicks to ZhuXiaoTo.onClick. unbind
 * sets the fields and listeners to null and may run only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class ZhuXiaoTo_ViewBinding implements Unbinder {
  private ZhuXiaoTo target;

  private View ivYanzhengmaView;

  private View tijiaoView;

  public ZhuXiaoTo_ViewBinding(ZhuXiaoTo target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuXiaoTo_ViewBinding(final ZhuXiaoTo target, View source) {
    this.target = target;

    View view;
    // iv_yanzhengma is both a field and a click target. It is found once, cast to TextView, and
    // also kept so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_yanzhengma, "field 'iv_yanzhengma' and method 'onClick'");
    target.iv_yanzhengma = Utils.castView(view, R.id.iv_yanzhengma, "field 'iv_yanzhengma'", TextView.class);
    ivYanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneedit = Utils.findRequiredViewAsType(source, R.id.phoneedit, "field 'phoneedit'", TextView.class);
    // pass must be an EditText, and a view of any other type makes the lookup throw.
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", EditText.class);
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
    ZhuXiaoTo target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_yanzhengma = null;
    target.phoneedit = null;
    target.pass = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // callbacks.
    ivYanzhengmaView.setOnClickListener(null);
    ivYanzhengmaView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
