/*
 * Wires a BaoJiaPopup to its layout. The constructor looks up three required views by id, stores
 * them in the popup's fields and routes clicks on the daojishi text view to the popup's onClick,
 * and unbind reverses this once. A missing view or a view of the wrong type fails at bind time
 * with an exception naming the field.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class BaoJiaPopup_ViewBinding implements Unbinder {
  private BaoJiaPopup target;

  /**
   * Kept here so unbind can still detach the click listener after the popup's own field has been
   * nulled.
   */
  private View daojishiView;

  public BaoJiaPopup_ViewBinding(BaoJiaPopup target) {
    // The popup itself serves as the root that views are searched under.
    this(target, target);
  }

  public BaoJiaPopup_ViewBinding(final BaoJiaPopup target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.daojishi, "field 'daojishi' and method 'onClick'");
    target.daojishi = Utils.castView(view, R.id.daojishi, "field 'daojishi'", TextView.class);
    daojishiView = view;
    // The debouncing wrapper filters rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.donghuawawaimg = Utils.findRequiredViewAsType(source, R.id.donghuawawaimg, "field 'donghuawawaimg'", ImageView.class);
    target.donghuawawaimg1 = Utils.findRequiredViewAsType(source, R.id.donghuawawaimg1, "field 'donghuawawaimg1'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoJiaPopup target = this.target;
    // A second unbind fails fast instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daojishi = null;
    target.donghuawawaimg = null;
    target.donghuawawaimg1 = null;

    daojishiView.setOnClickListener(null);
    daojishiView = null;
  }
}
