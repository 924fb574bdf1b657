/*
 * Butter Knife binding for Cart: it finds each annotated view in the given root, casts it, and
 * assigns it to Cart's fields. The del, add, all and denglu views get debounced click listeners
 * that forward to Cart.onClick. Those four views are also kept here, so that unbind can detach
 * their listeners. unbind then nulls Cart's view fields, which is why Cart's network callbacks
 * check mRefreshLayout for null.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;
import come.best.my.wawa.view.DecimalTextView;

public class Cart_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a second unbind is detected.
   */
  private Cart target;

  private View delView;

  private View addView;

  private View allView;

  private View loginView;

  public Cart_ViewBinding(Cart target) {
    // Uses the window's decor view as the root, so all ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public Cart_ViewBinding(final Cart target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.yesview = Utils.findRequiredViewAsType(source, R.id.yesview, "field 'yesview'", LinearLayout.class);
    target.notview = Utils.findRequiredViewAsType(source, R.id.notview, "field 'notview'", LinearLayout.class);
    target.btview = Utils.findRequiredViewAsType(source, R.id.btview, "field 'btview'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", LinearLayout.class);
    // del is both a field and a click target, so the view is looked up once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onClick'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", Button.class);
    delView = view;
    // DebouncingOnClickListener forwards the view itself, so Cart.onClick tells the buttons apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", Button.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'allCheck' and method 'onClick'");
    target.allCheck = Utils.castView(view, R.id.all, "field 'allCheck'", CheckBox.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", DecimalTextView.class);
    // denglu has no field in Cart, only the click handler, so just the listener and the stored
    // reference are kept.
    view = Utils.findRequiredView(source, R.id.denglu, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Cart target = this.target;
    // A second unbind throws instead of quietly passing over already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.yesview = null;
    target.notview = null;
    target.btview = null;
    target.mRefreshLayout = null;
    target.desc = null;
    target.del = null;
    target.add = null;
    target.allCheck = null;
    target.heji = null;

    // Detaching the listeners drops the anonymous classes that hold the final target.
    delView.setOnClickListener(null);
    delView = null;
    addView.setOnClickListener(null);
    addView = null;
    allView.setOnClickListener(null);
    allView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
