/*
 * Connects a Login screen to its layout. The constructor finds four views into the target's fields
 * and hooks four views to the target's onClick, keeping those views so unbind can detach them.
 * unbind may run only once, because it clears the target reference first.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  private View view7f080488;

  private View view7f080491;

  private View view7f080492;

  private View view7f0803fd;

  /**
   * The window's decor view is the lookup root, so the activity's content must already be set
   * before this runs.
   */
  public Login_ViewBinding(Login target) {
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    target.ll_shake = Utils.findRequiredViewAsType(source, R.id.ll_shake, "field 'll_shake'", LinearLayout.class);
    target.register_agree = Utils.findRequiredViewAsType(source, R.id.register_agree, "field 'register_agree'", CheckBox.class);
    target.gouxuan = Utils.findRequiredViewAsType(source, R.id.gouxuan, "field 'gouxuan'", TextView.class);
    View view;
    // shilingimg is both a bound field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.shilingimg, "field 'shilingimg' and method 'onClick'");
    target.shilingimg = Utils.castView(view, R.id.shilingimg, "field 'shilingimg'", ImageView.class);
    view7f080488 = view;
    // Every listener forwards to the same target.onClick, which must tell the four sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouji, "method 'onClick'");
    view7f080491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouquan, "method 'onClick'");
    view7f080492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'onClick'");
    view7f0803fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // Clearing the target first makes a second unbind fail fast instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_shake = null;
    target.register_agree = null;
    target.gouxuan = null;
    target.shilingimg = null;

    // Each saved view drops its listener, whose anonymous class holds the target, and then its own
    // reference is cleared.
    view7f080488.setOnClickListener(null);
    view7f080488 = null;
    view7f080491.setOnClickListener(null);
    view7f080491 = null;
    view7f080492.setOnClickListener(null);
    view7f080492 = null;
    view7f0803fd.setOnClickListener(null);
    view7f0803fd = null;
  }
}
