/*
 * Wires FaXianFragment's views when constructed. It finds each required id in source, stores typed
 * views in the fragment's fields, and gives every clickable view a debouncing listener that
 * forwards the tapped view to the fragment's onClick. unbind reverses this exactly once: it nulls
 * the fragment's fields, detaches every listener and drops the kept views. A second call throws.
 * The layout must already be inflated into source when the constructor runs, and the fragment
 * reads its bound fields only between construction and unbind.
 */
package come.best.my.wawa.fragment;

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
import com.youth.banner.Banner;

import come.best.my.wawa.R;
import come.best.my.wawa.view.DecimalTextView;

/**
 * Binds the views of FaXianFragment (layout faxian_fragment) and routes the ranking, recharge, list
 * and post entries to onClick.
 */
public class FaXianFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here marks the bindings as already
   * released.
   */
  private FaXianFragment target;

  /**
   * The *View fields keep clickable views only so unbind can detach their listeners. Fourteen are
   * kept: five also have a fragment field (moshushi, renwu, shaidan, img, chongzhimoney) and nine
   * exist only as click targets.
   */
  private View moshushiView;

  private View renwuView;

  private View shaidanView;

  private View imgView;

  private View chongzhimoneyView;

  private View paihangView;

  private View chongzhiView;

  private View gengduoView;

  private View gengduo1View;

  private View gengduo2View;

  private View guanbiView;

  private View searchView;

  private View toshaidanView;

  private View img1View;

  public FaXianFragment_ViewBinding(final FaXianFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener.
    View view;
    // Each findRequired* call throws when the id is missing from the layout or has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field and kept untyped for unbind. Its description names both uses, so the exception for a
    // missing id mentions each.
    view = Utils.findRequiredView(source, R.id.moshushi, "field 'moshushi' and method 'onClick'");
    target.moshushi = Utils.castView(view, R.id.moshushi, "field 'moshushi'", LinearLayout.class);
    moshushiView = view;
    // Every listener calls the same target.onClick, so the fragment tells taps apart only by the
    // view it receives. DebouncingOnClickListener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.recyclerview1 = Utils.findRequiredViewAsType(source, R.id.recyclerview1, "field 'recyclerview1'", RecyclerView.class);
    target.shangxinview = Utils.findRequiredViewAsType(source, R.id.shangxinview, "field 'shangxinview'", LinearLayout.class);
    // price is bound as the app's DecimalTextView, so the view with this id in the layout must be
    // that class or a subclass of it.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", DecimalTextView.class);
    view = Utils.findRequiredView(source, R.id.renwu, "field 'renwu' and method 'onClick'");
    target.renwu = Utils.castView(view, R.id.renwu, "field 'renwu'", RoundedImageView.class);
    renwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shaidan and the img view below bind like renwu: the field gets the cast RoundedImageView,
    // and the kept view gets the listener.
    view = Utils.findRequiredView(source, R.id.shaidan, "field 'shaidan' and method 'onClick'");
    target.shaidan = Utils.castView(view, R.id.shaidan, "field 'shaidan'", RoundedImageView.class);
    shaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onClick'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", RoundedImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar and decorate_image views come in three numbered slots each, bound separately with
    // no click handler.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", RoundedImageView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", RoundedImageView.class);
    target.decorate_image = Utils.findRequiredViewAsType(source, R.id.decorate_image, "field 'decorate_image'", ImageView.class);
    target.decorate_image1 = Utils.findRequiredViewAsType(source, R.id.decorate_image1, "field 'decorate_image1'", ImageView.class);
    target.decorate_image2 = Utils.findRequiredViewAsType(source, R.id.decorate_image2, "field 'decorate_image2'", ImageView.class);
    target.chongzhidesc = Utils.findRequiredViewAsType(source, R.id.chongzhidesc, "field 'chongzhidesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chongzhimoney, "field 'chongzhimoney' and method 'onClick'");
    target.chongzhimoney = Utils.castView(view, R.id.chongzhimoney, "field 'chongzhimoney'", LinearLayout.class);
    chongzhimoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // paihang and every id after it have no fragment field; only the kept view and its listener
    // exist.
    view = Utils.findRequiredView(source, R.id.paihang, "method 'onClick'");
    paihangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
    chongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gengduo, "method 'onClick'");
    gengduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gengduo1, "method 'onClick'");
    gengduo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gengduo2, "method 'onClick'");
    gengduo2View = view;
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
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toshaidan, "method 'onClick'");
    toshaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img1 is the last click target. Its view is distinct from img above, which has both a field
    // and a listener.
    view = Utils.findRequiredView(source, R.id.img1, "method 'onClick'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaXianFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below after the field is
    // nulled.
    this.target = null;

    // Nulling the fragment's fields drops its references to the layout's views. The fragment must
    // not use them after unbind.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.moshushi = null;
    target.banner = null;
    target.recyclerview = null;
    target.recyclerview1 = null;
    target.shangxinview = null;
    target.price = null;
    target.renwu = null;
    target.shaidan = null;
    target.img = null;
    target.avatar = null;
    target.avatar1 = null;
    target.avatar2 = null;
    target.decorate_image = null;
    target.decorate_image1 = null;
    target.decorate_image2 = null;
    target.chongzhidesc = null;
    target.chongzhimoney = null;

    // Each listener is detached, since the anonymous listeners reach the fragment through target.
    // The kept view is then dropped.
    moshushiView.setOnClickListener(null);
    moshushiView = null;
    renwuView.setOnClickListener(null);
    renwuView = null;
    shaidanView.setOnClickListener(null);
    shaidanView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    chongzhimoneyView.setOnClickListener(null);
    chongzhimoneyView = null;
    paihangView.setOnClickListener(null);
    paihangView = null;
    chongzhiView.setOnClickListener(null);
    chongzhiView = null;
    gengduoView.setOnClickListener(null);
    gengduoView = null;
    gengduo1View.setOnClickListener(null);
    gengduo1View = null;
    gengduo2View.setOnClickListener(null);
    gengduo2View = null;
    guanbiView.setOnClickListener(null);
    guanbiView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    toshaidanView.setOnClickListener(null);
    toshaidanView = null;
    img1View.setOnClickListener(null);
    img1View = null;
  }
}
