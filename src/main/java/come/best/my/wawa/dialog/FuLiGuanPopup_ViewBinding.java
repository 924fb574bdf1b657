/*
 * ButterKnife binding for FuLiGuanPopup. The constructor looks up the img and guanbi views,
 * assigns img to the popup's field, and routes both clicks to the popup's onClick through
 * debouncing listeners. unbind reverses this, and it may run only once.
 */
package come.best.my.wawa.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;

public class FuLiGuanPopup_ViewBinding implements Unbinder {
  private FuLiGuanPopup target;

  private View imgView;

  private View guanbiView;

  public FuLiGuanPopup_ViewBinding(FuLiGuanPopup target) {
    // With one argument, the popup itself serves as the root view in which the ids are searched.
    this(target, target);
  }

  public FuLiGuanPopup_ViewBinding(final FuLiGuanPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    guanbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FuLiGuanPopup target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of detaching
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    imgView.setOnClickListener(null);
    imgView = null;
    guanbiView.setOnClickListener(null);
    guanbiView = null;
  }
}
