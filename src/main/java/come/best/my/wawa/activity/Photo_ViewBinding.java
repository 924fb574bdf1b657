/*
 * Fills a Photo activity's pager field with the ViewPagerFixed that has id gallery, and clears it
 * on unbind.
 */
package come.best.my.wawa.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.zoom.ViewPagerFixed;

public class Photo_ViewBinding implements Unbinder {
  private Photo target;

  public Photo_ViewBinding(Photo target) {
    this(target, target.getWindow().getDecorView());
  }

  public Photo_ViewBinding(Photo target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'pager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    Photo target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
  }
}
