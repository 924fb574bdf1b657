/*
 * Wires the OrderDetail screen to its layout by looking up its views in a root view and storing
 * them in the screen's fields. It attaches debounced click listeners that all forward to
 * target.onClick, so that one method has to tell the buttons apart by view id. The ten clickable
 * views are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after it clears the target's fields. unbind drops the target first, so it works once
 * and a second call throws.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import come.best.my.wawa.R;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.view.DecimalTextView;
import come.best.my.wawa.view.MyTextView;

public class OrderDetail_ViewBinding implements Unbinder {
  /**
   * The screen being bound. It is set in the constructor, and unbind clears it and later uses null
   * here to detect a repeated call.
   */
  private OrderDetail target;

  /**
   * Clickable views kept only so unbind can remove their listeners. The six btTextView views and
   * the four listener-only views each get one such field.
   */
  private View view7f0800be;

  private View view7f0800bf;

  private View view7f0800c0;

  private View view7f0800c1;

  private View view7f0800c2;

  private View view7f0800c3;

  private View view7f080094;

  private View view7f080201;

  private View view7f080100;

  private View view7f0802b1;

  /**
   * Uses the activity's window decor view as the root, so every id bound below must exist
   * somewhere in that window's view tree.
   */
  public OrderDetail_ViewBinding(OrderDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls onClick on it.
   */
  public OrderDetail_ViewBinding(final OrderDetail target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has another type. A layout change that drops or retypes one of these views therefore breaks
    // binding when the screen starts.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", NoScrollListView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.caozuoview = Utils.findRequiredViewAsType(source, R.id.caozuoview, "field 'caozuoview'", LinearLayout.class);
    // Views that are both a field and a click target are found once with findRequiredView and then
    // cast for the field. This way the listener and the field share the same view object.
    view = Utils.findRequiredView(source, R.id.btTextView, "field 'btTextView' and method 'onClick'");
    target.btTextView = Utils.castView(view, R.id.btTextView, "field 'btTextView'", TextView.class);
    view7f0800be = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it after the
    // current one, then calls doClick. Every listener here forwards the clicked view, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btTextView1 through btTextView5 repeat the same pattern. Each stored view field is paired
    // with exactly one listener that unbind removes.
    view = Utils.findRequiredView(source, R.id.btTextView1, "field 'btTextView1' and method 'onClick'");
    target.btTextView1 = Utils.castView(view, R.id.btTextView1, "field 'btTextView1'", TextView.class);
    view7f0800bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTextView2, "field 'btTextView2' and method 'onClick'");
    target.btTextView2 = Utils.castView(view, R.id.btTextView2, "field 'btTextView2'", TextView.class);
    view7f0800c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTextView3, "field 'btTextView3' and method 'onClick'");
    target.btTextView3 = Utils.castView(view, R.id.btTextView3, "field 'btTextView3'", TextView.class);
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTextView4, "field 'btTextView4' and method 'onClick'");
    target.btTextView4 = Utils.castView(view, R.id.btTextView4, "field 'btTextView4'", TextView.class);
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btTextView5, "field 'btTextView5' and method 'onClick'");
    target.btTextView5 = Utils.castView(view, R.id.btTextView5, "field 'btTextView5'", TextView.class);
    view7f0800c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound to fields but given no listener, so unbind only nulls them.
    target.dizhiview = Utils.findRequiredViewAsType(source, R.id.dizhiview, "field 'dizhiview'", LinearLayout.class);
    target.paisongview = Utils.findRequiredViewAsType(source, R.id.paisongview, "field 'paisongview'", LinearLayout.class);
    target.paisongtype = Utils.findRequiredViewAsType(source, R.id.paisongtype, "field 'paisongtype'", TextView.class);
    target.paisongtext = Utils.findRequiredViewAsType(source, R.id.paisongtext, "field 'paisongtext'", TextView.class);
    target.dizhiname = Utils.findRequiredViewAsType(source, R.id.dizhiname, "field 'dizhiname'", TextView.class);
    target.dizhitel = Utils.findRequiredViewAsType(source, R.id.dizhitel, "field 'dizhitel'", TextView.class);
    target.dizhidesc = Utils.findRequiredViewAsType(source, R.id.dizhidesc, "field 'dizhidesc'", TextView.class);
    target.zongjia = Utils.findRequiredViewAsType(source, R.id.zongjia, "field 'zongjia'", DecimalTextView.class);
    target.shifukuan = Utils.findRequiredViewAsType(source, R.id.shifukuan, "field 'shifukuan'", DecimalTextView.class);
    target.paytimeview = Utils.findRequiredViewAsType(source, R.id.paytimeview, "field 'paytimeview'", LinearLayout.class);
    target.bianhao = Utils.findRequiredViewAsType(source, R.id.bianhao, "field 'bianhao'", MyTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", MyTextView.class);
    target.paytime = Utils.findRequiredViewAsType(source, R.id.paytime, "field 'paytime'", TextView.class);
    target.fahuotimeview = Utils.findRequiredViewAsType(source, R.id.fahuotimeview, "field 'fahuotimeview'", LinearLayout.class);
    target.fahuotime = Utils.findRequiredViewAsType(source, R.id.fahuotime, "field 'fahuotime'", TextView.class);
    target.shouhuoview = Utils.findRequiredViewAsType(source, R.id.shouhuoview, "field 'shouhuoview'", LinearLayout.class);
    target.shouhuo = Utils.findRequiredViewAsType(source, R.id.shouhuo, "field 'shouhuo'", TextView.class);
    target.guanbiview = Utils.findRequiredViewAsType(source, R.id.guanbiview, "field 'guanbiview'", LinearLayout.class);
    target.express_fee = Utils.findRequiredViewAsType(source, R.id.express_fee, "field 'express_fee'", MyTextView.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    target.beizhuview = Utils.findRequiredViewAsType(source, R.id.beizhuview, "field 'beizhuview'", LinearLayout.class);
    // back, fuzhi, chakanwuliu and kefu are click targets with no field on the target. The
    // reference kept here is the only handle unbind has to them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onClick'");
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chakanwuliu, "method 'onClick'");
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    view7f0802b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the stored target before touching any field, so a repeated call sees null and throws
   * instead of clearing the fields a second time.
   */
  @Override
  public void unbind() {
    OrderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the views be collected even if the screen object outlives
    // its layout.
    target.listview = null;
    target.status = null;
    target.caozuoview = null;
    target.btTextView = null;
    target.btTextView1 = null;
    target.btTextView2 = null;
    target.btTextView3 = null;
    target.btTextView4 = null;
    target.btTextView5 = null;
    target.dizhiview = null;
    target.paisongview = null;
    target.paisongtype = null;
    target.paisongtext = null;
    target.dizhiname = null;
    target.dizhitel = null;
    target.dizhidesc = null;
    target.zongjia = null;
    target.shifukuan = null;
    target.paytimeview = null;
    target.bianhao = null;
    target.time = null;
    target.paytime = null;
    target.fahuotimeview = null;
    target.fahuotime = null;
    target.shouhuoview = null;
    target.shouhuo = null;
    target.guanbiview = null;
    target.express_fee = null;
    target.beizhu = null;
    target.beizhuview = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the final target. After that the views no longer keep the screen reachable.
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800bf.setOnClickListener(null);
    view7f0800bf = null;
    view7f0800c0.setOnClickListener(null);
    view7f0800c0 = null;
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f0802b1.setOnClickListener(null);
    view7f0802b1 = null;
  }
}
