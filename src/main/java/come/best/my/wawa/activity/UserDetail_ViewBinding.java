/*
 * Binds UserDetail's profile views and its follow and dolls buttons, then releases them. Views are
 * found by id under the source view and stored in the activity's fields. The two clickable views
 * get a debouncing listener that forwards the tap to target.onClick, which switches on the view
 * id. References to those two views are kept so unbind can remove the listeners, and unbind may be
 * called only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

/**
 * Binds UserDetail's profile views and its follow / dolls buttons, and clears them on unbind.
 */
public class UserDetail_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is what makes a second unbind call throw.
   */
  private UserDetail target;

  private View guanzhuView;
  private View wawaView;

  public UserDetail_ViewBinding(UserDetail target) {
    // Uses the window's decor view, so the content view must be set first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserDetail_ViewBinding(final UserDetail target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.decorate_image = Utils.findRequiredViewAsType(source, R.id.decorate_image, "field 'decorate_image'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.concern_total = Utils.findRequiredViewAsType(source, R.id.concern_total, "field 'concern_total'", TextView.class);
    target.fans_total = Utils.findRequiredViewAsType(source, R.id.fans_total, "field 'fans_total'", TextView.class);
    target.like_total = Utils.findRequiredViewAsType(source, R.id.like_total, "field 'like_total'", TextView.class);
    // guanzhu needs both a field, for its text and visibility, and a click handler, so one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onClick'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dolls view has no field on UserDetail; it is kept here only so its listener can be
    // cleared later.
    view = Utils.findRequiredView(source, R.id.wawa, "method 'onClick'");
    wawaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null; UserDetail's getUserInfo callback checks
    // nickname for null so it can skip responses that arrive late.
    target.avatar = null;
    target.decorate_image = null;
    target.nickname = null;
    target.concern_total = null;
    target.fans_total = null;
    target.like_total = null;
    target.guanzhu = null;

    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    wawaView.setOnClickListener(null);
    wawaView = null;
  }
}
