/*
 * Wires the address list screen's views to Address on construction and detaches them in unbind,
 * which may run only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

/**
 * Binds Address's list, its container and the add button, and routes clicks on xinzeng to
 * Address.onClick. Every lookup is required, so a layout missing one of these ids fails at bind
 * time.
 */
public class Address_ViewBinding implements Unbinder {
  private Address target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View xinzengViewRef;

  public Address_ViewBinding(Address target) {
    // Binding against the decor view needs Address's content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Address_ViewBinding(final Address target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.dataview = Utils.findRequiredViewAsType(source, R.id.dataview, "field 'dataview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xinzeng, "field 'xinzeng' and method 'onClick'");
    target.xinzeng = Utils.castView(view, R.id.xinzeng, "field 'xinzeng'", Button.class);
    xinzengViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Address target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.dataview = null;
    target.xinzeng = null;

    // Removing the listener drops the view's link to it, and through it to the Address activity.
    xinzengViewRef.setOnClickListener(null);
    xinzengViewRef = null;
  }
}
