/*
 * Wires HomeOneFragment's views when constructed. It finds each required id in source, stores
 * typed views in the fragment's fields, and gives each clickable view a debouncing listener that
 * passes the tapped view to the fragment's onClick. unbind reverses this once, nulling the fields
 * and detaching each listener; a second call throws. source must be the inflated layout, and the
 * fragment may read its bound fields only between construction and unbind.
 */
package come.best.my.wawa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import come.best.my.wawa.R;

/**
 * Binds the views of HomeOneFragment (layout homeone_fragment) and routes the shortcut, search and
 * back-to-top taps to onClick.
 */
public class HomeOneFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private HomeOneFragment target;

  /**
   * The *View fields keep clickable views only so unbind can detach their listeners. Eleven are
   * kept: ivTop also has a fragment field, and the other ten exist only as click targets.
   */
  private View ivTopView;

  private View kaviewView;

  private View kaview1View;

  private View tabviewView;

  private View tabview1View;

  private View tabview2View;

  private View tabview3View;

  private View tabview4View;

  private View tabview5View;

  private View tabviewduihuanView;

  private View searchView;

  public HomeOneFragment_ViewBinding(final HomeOneFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that gets a click listener.
    View view;
    // Each findRequired* call throws when the id is missing from the layout or has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    // usermsg, bannermsg and banner are all bound as Banner, so the layout must hold three Banner
    // widgets under these ids.
    target.usermsg = Utils.findRequiredViewAsType(source, R.id.usermsg, "field 'usermsg'", Banner.class);
    // scroll is bound as NestedScrollView, so the view with this id must be that class or a
    // subclass of it.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // ivTop is found once as a plain View, cast for the field and kept untyped for unbind. Its
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.ivTop, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.ivTop, "field 'ivTop'", ImageView.class);
    ivTopView = view;
    // Every listener calls the same target.onClick, so the fragment tells taps apart only by the
    // view it receives. DebouncingOnClickListener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.shengyin = Utils.findRequiredViewAsType(source, R.id.shengyin, "field 'shengyin'", ImageView.class);
    target.tuijianview = Utils.findRequiredViewAsType(source, R.id.tuijianview, "field 'tuijianview'", LinearLayout.class);
    // img, img1 and img2 are bound as RoundedImageView and have no click handler here.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RoundedImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RoundedImageView.class);
    target.publicizeview = Utils.findRequiredViewAsType(source, R.id.publicizeview, "field 'publicizeview'", LinearLayout.class);
    target.bannerview = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerview'", RelativeLayout.class);
    target.bannermsg = Utils.findRequiredViewAsType(source, R.id.bannermsg, "field 'bannermsg'", Banner.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // kaview and every id after it have no fragment field; only the kept view and its listener
    // exist.
    view = Utils.findRequiredView(source, R.id.kaview, "method 'onClick'");
    kaviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaview1, "method 'onClick'");
    kaview1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tabview through tabview5 and tabviewduihuan are bound one by one, each with its own kept
    // view and listener.
    view = Utils.findRequiredView(source, R.id.tabview, "method 'onClick'");
    tabviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabview1, "method 'onClick'");
    tabview1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabview2, "method 'onClick'");
    tabview2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabview3, "method 'onClick'");
    tabview3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabview4, "method 'onClick'");
    tabview4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabview5, "method 'onClick'");
    tabview5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabviewduihuan, "method 'onClick'");
    tabviewduihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // search is the last click target. Its listener reaches the same onClick as the shortcuts.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeOneFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below after the field is
    // nulled.
    this.target = null;

    // The fragment's fields are nulled in the same order they were bound. The fragment must not
    // use them after unbind.
    target.refreshLayout = null;
    target.recyclerViewList = null;
    target.usermsg = null;
    target.scroll = null;
    target.ivTop = null;
    target.shengyin = null;
    target.tuijianview = null;
    target.img = null;
    target.img1 = null;
    target.img2 = null;
    target.publicizeview = null;
    target.bannerview = null;
    target.bannermsg = null;
    target.recyclerview = null;
    target.banner = null;

    // Each listener is detached, since the anonymous listeners reach the fragment through target.
    // The kept view is then dropped.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    kaviewView.setOnClickListener(null);
    kaviewView = null;
    kaview1View.setOnClickListener(null);
    kaview1View = null;
    tabviewView.setOnClickListener(null);
    tabviewView = null;
    tabview1View.setOnClickListener(null);
    tabview1View = null;
    tabview2View.setOnClickListener(null);
    tabview2View = null;
    tabview3View.setOnClickListener(null);
    tabview3View = null;
    tabview4View.setOnClickListener(null);
    tabview4View = null;
    tabview5View.setOnClickListener(null);
    tabview5View = null;
    tabviewduihuanView.setOnClickListener(null);
    tabviewduihuanView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
