/*
 * Connects a Web activity to its layout: the constructor looks up the view with id linearLayout
 * under the given root and stores it in the activity's mLinearLayout field, and unbind clears that
 * field again.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class Web_ViewBinding implements Unbinder {
  private Web target;

  @UiThread
  public Web_ViewBinding(Web target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Web_ViewBinding(Web target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Web target = this.target;
    // A second unbind throws here instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
  }
}
