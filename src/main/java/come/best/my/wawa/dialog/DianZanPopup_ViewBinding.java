/*
 * Binds DianZanPopup's three counter text views by id and forwards debounced clicks on guanbi to
 * the popup's onClick. The guanbi view is kept here because the popup has no field for it, which
 * lets unbind remove its listener. unbind clears the popup's fields and the listener and can run
 * only once.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class DianZanPopup_ViewBinding implements Unbinder {
  private DianZanPopup target;

  private View guanbiView;

  public DianZanPopup_ViewBinding(DianZanPopup target) {
    this(target, target);
  }

  public DianZanPopup_ViewBinding(final DianZanPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not a TextView.
    target.like_total = Utils.findRequiredViewAsType(source, R.id.like_total, "field 'like_total'", TextView.class);
    target.like_total1 = Utils.findRequiredViewAsType(source, R.id.like_total1, "field 'like_total1'", TextView.class);
    target.notes_total = Utils.findRequiredViewAsType(source, R.id.notes_total, "field 'notes_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    guanbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DianZanPopup target = this.target;
    // A second call throws rather than calling into the view that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.like_total = null;
    target.like_total1 = null;
    target.notes_total = null;

    // Detaching the listener keeps later taps from reaching the popup after its fields are nulled.
    guanbiView.setOnClickListener(null);
    guanbiView = null;
  }
}
