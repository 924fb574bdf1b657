/*
 * Wires a MoShu activity to its layout in one constructor pass. Each required view is found, cast
 * and stored in a MoShu field, and the clickable ones get a debounced listener that forwards to
 * target.onClick. Views bound only for a click, guize through jintian, get no MoShu field, so the
 * ViewRef fields here are their only references. unbind runs once, nulling every MoShu field and
 * then removing each listener.
 */
package come.best.my.wawa.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.view.UMExpandLayout;

/**
 * Binds the views of a MoShu screen to its fields and routes 12 views' clicks to target.onClick.
 * The direction buttons (topimg, btmimg, leftimg, rightimg) are bound as fields only: MoShu drives
 * them with its own touch listeners.
 */
public class MoShu_ViewBinding implements Unbinder {
  /**
   * The screen being bound. The first unbind sets it to null, which is how a second call is
   * detected.
   */
  private MoShu target;

  /**
   * One reference per clickable view, used only by unbind to remove the listener. num, zhankai,
   * zhua and kaishi are also MoShu fields; the others are not.
   */
  private View numViewRef;

  private View zhankaiViewRef;

  private View zhuaViewRef;

  private View kaishiViewRef;

  private View guizeViewRef;

  private View chongzhiViewRef;

  private View shezhiViewRef;

  private View xiangqingViewRef;

  private View shituViewRef;

  private View back1ViewRef;

  private View backViewRef;

  private View jintianViewRef;

  public MoShu_ViewBinding(MoShu target) {
    // Binding against the decor view needs MoShu's content view to be set already, or the lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public MoShu_ViewBinding(final MoShu target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not a
    // TextView, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.num, "field 'num' and method 'onClick'");
    target.num = Utils.castView(view, R.id.num, "field 'num'", TextView.class);
    numViewRef = view;
    // Every listener here forwards the same way, so one MoShu.onClick handles all these clicks.
    // The debouncing listener drops clicks that arrive before the main thread re-enables it after
    // the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zhuatime = Utils.findRequiredViewAsType(source, R.id.zhuatime, "field 'zhuatime'", TextView.class);
    // The view with id realplay_sv must be a SurfaceView or the cast fails.
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mRealPlaySv'", SurfaceView.class);
    target.decorate_image = Utils.findRequiredViewAsType(source, R.id.decorate_image, "field 'decorate_image'", ImageView.class);
    target.gold_coin = Utils.findRequiredViewAsType(source, R.id.gold_coin, "field 'gold_coin'", TextView.class);
    target.wawaimg = Utils.findRequiredViewAsType(source, R.id.wawaimg, "field 'wawaimg'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topimg = Utils.findRequiredViewAsType(source, R.id.topimg, "field 'topimg'", ImageView.class);
    target.btmimg = Utils.findRequiredViewAsType(source, R.id.btmimg, "field 'btmimg'", ImageView.class);
    target.leftimg = Utils.findRequiredViewAsType(source, R.id.leftimg, "field 'leftimg'", ImageView.class);
    target.rightimg = Utils.findRequiredViewAsType(source, R.id.rightimg, "field 'rightimg'", ImageView.class);
    target.wanjiaguajianimg = Utils.findRequiredViewAsType(source, R.id.wanjiaguajianimg, "field 'wanjiaguajianimg'", ImageView.class);
    target.wanjiaimg = Utils.findRequiredViewAsType(source, R.id.wanjiaimg, "field 'wanjiaimg'", RoundedImageView.class);
    target.qiandaoimg = Utils.findRequiredViewAsType(source, R.id.qiandaoimg, "field 'qiandaoimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhankai, "field 'zhankai' and method 'onClick'");
    target.zhankai = Utils.castView(view, R.id.zhankai, "field 'zhankai'", ImageView.class);
    zhankaiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gengduoview must be this app's UMExpandLayout, not a plain layout, for the cast to succeed.
    target.gengduoview = Utils.findRequiredViewAsType(source, R.id.gengduoview, "field 'gengduoview'", UMExpandLayout.class);
    target.oneview = Utils.findRequiredViewAsType(source, R.id.oneview, "field 'oneview'", LinearLayout.class);
    target.twoview = Utils.findRequiredViewAsType(source, R.id.twoview, "field 'twoview'", LinearLayout.class);
    target.wanjiaview = Utils.findRequiredViewAsType(source, R.id.wanjiaview, "field 'wanjiaview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhua, "field 'zhua' and method 'onClick'");
    target.zhua = Utils.castView(view, R.id.zhua, "field 'zhua'", LinearLayout.class);
    zhuaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgview1 = Utils.findRequiredViewAsType(source, R.id.imgview1, "field 'imgview1'", RelativeLayout.class);
    target.imgview2 = Utils.findRequiredViewAsType(source, R.id.imgview2, "field 'imgview2'", RelativeLayout.class);
    target.wanjianame = Utils.findRequiredViewAsType(source, R.id.wanjianame, "field 'wanjianame'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", RoundedImageView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", RoundedImageView.class);
    // Only the RecyclerView is bound here; no adapter or layout manager is set on it.
    target.lvLiveRoom = Utils.findRequiredViewAsType(source, R.id.lv_live_room, "field 'lvLiveRoom'", RecyclerView.class);
    target.my_gold_coin = Utils.findRequiredViewAsType(source, R.id.my_gold_coin, "field 'my_gold_coin'", TextView.class);
    // zhua and kaishi are LinearLayouts that are both stored and clickable, so a tap anywhere in
    // them reaches onClick.
    view = Utils.findRequiredView(source, R.id.kaishi, "field 'kaishi' and method 'onClick'");
    target.kaishi = Utils.castView(view, R.id.kaishi, "field 'kaishi'", LinearLayout.class);
    kaishiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jiazai = Utils.findRequiredViewAsType(source, R.id.jiazai, "field 'jiazai'", RelativeLayout.class);
    target.decorate_image1 = Utils.findRequiredViewAsType(source, R.id.decorate_image1, "field 'decorate_image1'", ImageView.class);
    target.decorate_image2 = Utils.findRequiredViewAsType(source, R.id.decorate_image2, "field 'decorate_image2'", ImageView.class);
    target.shengyin = Utils.findRequiredViewAsType(source, R.id.shengyin, "field 'shengyin'", ImageView.class);
    // From here on, views are bound for clicks only: the description names just the method, and
    // MoShu gets no field for them.
    view = Utils.findRequiredView(source, R.id.guize, "method 'onClick'");
    guizeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
    chongzhiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi, "method 'onClick'");
    shezhiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiangqing, "method 'onClick'");
    xiangqingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shitu, "method 'onClick'");
    shituViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back1, "method 'onClick'");
    back1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back1 and back are separate views, each with its own listener, and both call the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jintian, "method 'onClick'");
    jintianViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoShu target = this.target;
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed. MoShu code that reads these fields after
    // unbind gets null.
    target.num = null;
    target.zhuatime = null;
    target.mRealPlaySv = null;
    target.decorate_image = null;
    target.gold_coin = null;
    target.wawaimg = null;
    target.title = null;
    target.topimg = null;
    target.btmimg = null;
    target.leftimg = null;
    target.rightimg = null;
    target.wanjiaguajianimg = null;
    target.wanjiaimg = null;
    target.qiandaoimg = null;
    target.zhankai = null;
    target.gengduoview = null;
    target.oneview = null;
    target.twoview = null;
    target.wanjiaview = null;
    target.zhua = null;
    target.imgview1 = null;
    target.imgview2 = null;
    target.wanjianame = null;
    target.avatar = null;
    target.avatar1 = null;
    target.avatar2 = null;
    target.lvLiveRoom = null;
    target.my_gold_coin = null;
    target.kaishi = null;
    target.jiazai = null;
    target.decorate_image1 = null;
    target.decorate_image2 = null;
    target.shengyin = null;

    // Each listener refers to the MoShu target, so removing it drops the view's link back to the
    // activity; the ref itself is then nulled.
    numViewRef.setOnClickListener(null);
    numViewRef = null;
    zhankaiViewRef.setOnClickListener(null);
    zhankaiViewRef = null;
    zhuaViewRef.setOnClickListener(null);
    zhuaViewRef = null;
    kaishiViewRef.setOnClickListener(null);
    kaishiViewRef = null;
    guizeViewRef.setOnClickListener(null);
    guizeViewRef = null;
    chongzhiViewRef.setOnClickListener(null);
    chongzhiViewRef = null;
    shezhiViewRef.setOnClickListener(null);
    shezhiViewRef = null;
    xiangqingViewRef.setOnClickListener(null);
    xiangqingViewRef = null;
    shituViewRef.setOnClickListener(null);
    shituViewRef = null;
    back1ViewRef.setOnClickListener(null);
    back1ViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    jintianViewRef.setOnClickListener(null);
    jintianViewRef = null;
  }
}
