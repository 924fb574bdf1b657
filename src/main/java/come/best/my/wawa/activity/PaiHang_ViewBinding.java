/*
 * Binds the ranking screen's views to fields of a PaiHang activity and routes clicks on four views
 * to its single onClick method. The constructor looks up each view by id under a root view, stores
 * it in the activity's fields, and attaches click listeners. The binding keeps its own references
 * to the clickable views so that unbind can detach their listeners later. unbind clears every
 * field and listener and may run only once per binding.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import come.best.my.wawa.R;

public class PaiHang_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared, so a second unbind
   * call throws.
   */
  private PaiHang target;

  /**
   * This and the next three fields keep the clickable views after binding, because unbind must
   * reach them again to remove their listeners.
   */
  private View view7f0803b1;

  private View view7f080111;

  private View view7f080297;

  private View view7f080094;

  /**
   * Searches the window's decor view, so it must be called after the activity has set its content
   * view or the lookups will fail.
   */
  public PaiHang_ViewBinding(PaiHang target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiHang_ViewBinding(final PaiHang target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, quoting the given
    // description, if the id is absent from the layout or the view is not of the stated class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.guajianimg = Utils.findRequiredViewAsType(source, R.id.guajianimg, "field 'guajianimg'", ImageView.class);
    target.mybang = Utils.findRequiredViewAsType(source, R.id.mybang, "field 'mybang'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.zhuazhong = Utils.findRequiredViewAsType(source, R.id.zhuazhong, "field 'zhuazhong'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.nickname1 = Utils.findRequiredViewAsType(source, R.id.nickname1, "field 'nickname1'", TextView.class);
    target.nickname2 = Utils.findRequiredViewAsType(source, R.id.nickname2, "field 'nickname2'", TextView.class);
    target.grab_num = Utils.findRequiredViewAsType(source, R.id.grab_num, "field 'grab_num'", TextView.class);
    target.grab_num1 = Utils.findRequiredViewAsType(source, R.id.grab_num1, "field 'grab_num1'", TextView.class);
    target.grab_num2 = Utils.findRequiredViewAsType(source, R.id.grab_num2, "field 'grab_num2'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", RoundedImageView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", RoundedImageView.class);
    target.decorate_image = Utils.findRequiredViewAsType(source, R.id.decorate_image, "field 'decorate_image'", ImageView.class);
    target.decorate_image1 = Utils.findRequiredViewAsType(source, R.id.decorate_image1, "field 'decorate_image1'", ImageView.class);
    target.decorate_image2 = Utils.findRequiredViewAsType(source, R.id.decorate_image2, "field 'decorate_image2'", ImageView.class);
    // paiming is looked up once and used twice: it is cast into the TextView field and also gets a
    // click listener, so a later layout change must keep it a TextView.
    view = Utils.findRequiredView(source, R.id.paiming, "field 'paiming' and method 'onClick'");
    target.paiming = Utils.castView(view, R.id.paiming, "field 'paiming'", TextView.class);
    view7f0803b1 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has run its
    // reset, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // chongbang, jianglishuoming and back have no fields; they only feed the shared onClick, which
    // must tell the four sources apart by view id.
    view = Utils.findRequiredView(source, R.id.chongbang, "method 'onClick'");
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianglishuoming, "method 'onClick'");
    view7f080297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaiHang target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.img = null;
    target.guajianimg = null;
    target.mybang = null;
    target.username = null;
    target.zhuazhong = null;
    target.nickname = null;
    target.nickname1 = null;
    target.nickname2 = null;
    target.grab_num = null;
    target.grab_num1 = null;
    target.grab_num2 = null;
    target.avatar = null;
    target.avatar1 = null;
    target.avatar2 = null;
    target.decorate_image = null;
    target.decorate_image1 = null;
    target.decorate_image2 = null;
    target.paiming = null;

    // The anonymous listeners capture the activity, so removing them breaks the reference from the
    // views back to it.
    view7f0803b1.setOnClickListener(null);
    view7f0803b1 = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080297.setOnClickListener(null);
    view7f080297 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
