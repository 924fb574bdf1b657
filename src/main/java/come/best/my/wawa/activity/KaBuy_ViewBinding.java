/*
 * Binds KaBuy's fourteen view fields by id and sends clicks on the buy and buy1 views to
 * KaBuy.onClick, which tells the two apart by view id. The one-argument constructor uses the
 * activity's decor view as the root for every lookup. unbind nulls every field, detaches both
 * click listeners, and may run only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.view.DecimalTextView;

public class KaBuy_ViewBinding implements Unbinder {
  private KaBuy target;

  /**
   * Kept only so unbind can remove the listeners that the constructor sets.
   */
  private View buyClickView;
  private View buy1ClickView;

  @UiThread
  public KaBuy_ViewBinding(KaBuy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaBuy_ViewBinding(final KaBuy target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.describe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describe'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", DecimalTextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.daoqi1 = Utils.findRequiredViewAsType(source, R.id.daoqi1, "field 'daoqi1'", TextView.class);
    target.daoqi = Utils.findRequiredViewAsType(source, R.id.daoqi, "field 'daoqi'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.describe1 = Utils.findRequiredViewAsType(source, R.id.describe1, "field 'describe1'", TextView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.price1, "field 'price1'", DecimalTextView.class);
    target.remark1 = Utils.findRequiredViewAsType(source, R.id.remark1, "field 'remark1'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    buyClickView = view;
    // The debouncing listener filters rapid repeat taps and passes the tapped view on, so
    // onClick's switch on its id picks the card.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy1, "method 'onClick'");
    buy1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KaBuy target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.describe = null;
    target.price = null;
    target.remark = null;
    target.daoqi1 = null;
    target.daoqi = null;
    target.tip = null;
    target.image1 = null;
    target.title1 = null;
    target.describe1 = null;
    target.price1 = null;
    target.remark1 = null;
    target.tip1 = null;

    // Each anonymous listener captures target, so removing them stops the buttons from keeping the
    // activity reachable.
    buyClickView.setOnClickListener(null);
    buyClickView = null;
    buy1ClickView.setOnClickListener(null);
    buy1ClickView = null;
  }
}
