/*
 * Assigns ConfirmOrder's address panels, text fields, list, scroll view and amount views from
 * views found by id under a root view. It also sends clicks on the dizhi and tijiao views to
 * ConfirmOrder.onClick, which switches on the clicked id. unbind nulls every assigned field and
 * detaches both click listeners, and it may be called only once.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoAutoSlideScrollView;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.view.DecimalTextView;

public class ConfirmOrder_ViewBinding implements Unbinder {
  private ConfirmOrder target;

  /**
   * The two clickable views are kept only here, so unbind can remove their listeners after the
   * target fields are cleared.
   */
  private View dizhiView;

  private View tijiaoView;

  public ConfirmOrder_ViewBinding(ConfirmOrder target) {
    // This one-argument form looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrder_ViewBinding(final ConfirmOrder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type. The quoted field name identifies
    // which lookup failed.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NoAutoSlideScrollView.class);
    target.liuyan = Utils.findRequiredViewAsType(source, R.id.liuyan, "field 'liuyan'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", DecimalTextView.class);
    target.nodizhi = Utils.findRequiredViewAsType(source, R.id.nodizhi, "field 'nodizhi'", LinearLayout.class);
    target.yesdizhi = Utils.findRequiredViewAsType(source, R.id.yesdizhi, "field 'yesdizhi'", LinearLayout.class);
    target.moren = Utils.findRequiredViewAsType(source, R.id.moren, "field 'moren'", TextView.class);
    target.dizhidesc = Utils.findRequiredViewAsType(source, R.id.dizhidesc, "field 'dizhidesc'", TextView.class);
    target.dizhiname = Utils.findRequiredViewAsType(source, R.id.dizhiname, "field 'dizhiname'", TextView.class);
    target.dizhitel = Utils.findRequiredViewAsType(source, R.id.dizhitel, "field 'dizhitel'", TextView.class);
    target.total_goods_price = Utils.findRequiredViewAsType(source, R.id.total_goods_price, "field 'total_goods_price'", DecimalTextView.class);
    target.total_express_fee = Utils.findRequiredViewAsType(source, R.id.total_express_fee, "field 'total_express_fee'", DecimalTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dizhi, "method 'onClick'");
    dizhiView = view;
    // The debouncing listener forwards a click to target.onClick with the clicked view. Address
    // selection and order submission both pass through that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'onClick'");
    tijiaoView = view;
    // Submission goes through the same debouncing listener type, which helps limit repeated taps
    // on tijiao.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.liuyan = null;
    target.listview = null;
    target.price = null;
    target.nodizhi = null;
    target.yesdizhi = null;
    target.moren = null;
    target.dizhidesc = null;
    target.dizhiname = null;
    target.dizhitel = null;
    target.total_goods_price = null;
    target.total_express_fee = null;

    // Detaching the listeners drops their references to the activity, and the stored views are
    // then released.
    dizhiView.setOnClickListener(null);
    dizhiView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
