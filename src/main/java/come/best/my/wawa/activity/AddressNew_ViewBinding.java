/*
 * Connects AddressNew to its layout. The constructor looks up each required view, stores it in the
 * activity's fields, and sets debounced click listeners on diqu and baocun that call onClick.
 * unbind reverses this once, clearing the fields and listeners.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

/**
 * Binds AddressNew's input fields and routes clicks on diqu and baocun to AddressNew.onClick.
 */
public class AddressNew_ViewBinding implements Unbinder {
  private AddressNew target;

  private View diquViewRef;

  /**
   * baocun has no field on the activity, so this is its only reference and lets unbind remove its
   * listener.
   */
  private View baocunViewRef;

  public AddressNew_ViewBinding(AddressNew target) {
    // The window's decor view is used, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressNew_ViewBinding(final AddressNew target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or the view has another type, so a layout
    // mismatch fails here rather than later.
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.diqu, "field 'diqu' and method 'onClick'");
    target.diqu = Utils.castView(view, R.id.diqu, "field 'diqu'", TextView.class);
    diquViewRef = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // current one, so a quick double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.moren = Utils.findRequiredViewAsType(source, R.id.moren, "field 'moren'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.baocun, "method 'onClick'");
    baocunViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressNew target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consignee = null;
    target.mobile = null;
    target.diqu = null;
    target.address = null;
    target.moren = null;

    diquViewRef.setOnClickListener(null);
    diquViewRef = null;
    baocunViewRef.setOnClickListener(null);
    baocunViewRef = null;
  }
}
