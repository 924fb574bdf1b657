/*
 * Binds the views and click handlers of a ShaiDanDetail activity and later releases them. The
 * constructor finds each required id under the source view and stores the typed view straight into
 * the activity's field. The author row, follow, comment and like views each get a debouncing
 * listener, and every listener forwards the tap to the same target.onClick, which tells the
 * buttons apart by view id. The binding keeps its own references to those four views so that
 * unbind can remove their listeners. unbind may run only once, and afterwards the activity holds
 * none of the bound views.
 */
package come.best.my.wawa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

/**
 * Binds ShaiDanDetail's post and comment views and its author / follow / comment / like buttons,
 * and clears them on unbind.
 */
public class ShaiDanDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the binding is already
   * released, which is how a second unbind call is caught.
   */
  private ShaiDanDetail target;

  /**
   * These four views are kept only so unbind can remove their listeners; the author row and
   * comment button are click targets with no field on the activity.
   */
  private View userviewView;
  private View guanzhuView;
  private View pinglunView;
  private View zanView;

  public ShaiDanDetail_ViewBinding(ShaiDanDetail target) {
    // Binds against the window's decor view, so the activity's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShaiDanDetail_ViewBinding(final ShaiDanDetail target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so the layout must contain every id used here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.decorate_image = Utils.findRequiredViewAsType(source, R.id.decorate_image, "field 'decorate_image'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.imgview = Utils.findRequiredViewAsType(source, R.id.imgview, "field 'imgview'", LinearLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.comment_total = Utils.findRequiredViewAsType(source, R.id.comment_total, "field 'comment_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userview, "method 'onClick'");
    userviewView = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // guanzhu is both a field on the activity and a click target, so one lookup is cast for the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onClick'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", TextView.class);
    guanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinglun, "method 'onClick'");
    pinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "field 'zan' and method 'onClick'");
    target.zan = Utils.castView(view, R.id.zan, "field 'zan'", TextView.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShaiDanDetail target = this.target;
    // target is nulled right after this check, so calling unbind a second time throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of the views; the click listeners also hold the
    // target, so they are removed below as well.
    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.avatar = null;
    target.decorate_image = null;
    target.nickname = null;
    target.guanzhu = null;
    target.imgview = null;
    target.productName = null;
    target.content = null;
    target.time = null;
    target.comment_total = null;
    target.zan = null;

    userviewView.setOnClickListener(null);
    userviewView = null;
    guanzhuView.setOnClickListener(null);
    guanzhuView = null;
    pinglunView.setOnClickListener(null);
    pinglunView = null;
    zanView.setOnClickListener(null);
    zanView = null;
  }
}
