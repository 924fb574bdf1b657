/*
 * Connects a ZiLiao to its layout by filling its avatar, nickname and decoration-image fields and
 * routing clicks on three views to its single onClick. That method tells the three apart by view
 * id. unbind clears the fields, removes all three listeners and can be called only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;

public class ZiLiao_ViewBinding implements Unbinder {
  private ZiLiao target;

  /**
   * Each of these three fields keeps one clicked view so unbind can remove its listener later.
   */
  private View view2131231617;

  private View view2131231326;

  private View view2131231271;

  @UiThread
  public ZiLiao_ViewBinding(ZiLiao target) {
    // Searches the window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiLiao_ViewBinding(final ZiLiao target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.guajianimg = Utils.findRequiredViewAsType(source, R.id.guajianimg, "field 'guajianimg'", ImageView.class);
    // The "method 'onClick'" text is only used in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.nichengview, "method 'onClick'");
    view2131231617 = view;
    // The debouncing listener ignores repeat taps until the next frame, so one quick double tap
    // opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgview, "method 'onClick'");
    view2131231326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guajian, "method 'onClick'");
    view2131231271 = view;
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
    ZiLiao target = this.target;
    // target is nulled on the first call, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.username = null;
    target.guajianimg = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131231617.setOnClickListener(null);
    view2131231617 = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
  }
}
