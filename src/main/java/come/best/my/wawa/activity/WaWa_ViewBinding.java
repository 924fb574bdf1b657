/*
 * Connects a WaWa object to the views of a layout and sends clicks on 22 of them to its single
 * onClick method. The constructor looks up each required id under a root view and casts it to the
 * declared widget type. It stores the result in a field of the target. Clickable views also get a
 * debouncing listener, and their untyped references are kept in private fields of this binding.
 * unbind reverses all of this, may run only once per binding, and assumes the constructor
 * finished, since it dereferences every stored reference without a null check.
 */
package come.best.my.wawa.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kaisengao.likeview.like.KsgLikeView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xyz.newad.hudong.widgets.floating.FloatingMagnetView;

import come.best.my.wawa.R;
import come.best.my.wawa.view.UMExpandLayout;

/**
 * Each binding instance serves one target. It holds the target only until unbind, which also uses
 * that reference to detect a second call.
 */
public class WaWa_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already unbound.
   */
  private WaWa target;

  /**
   * Each of these 22 fields holds the exact view that got a click listener, so unbind can detach
   * it later. From xiangqingViewRef onward, the views have no matching field on the target, so
   * these fields are the only references the binding keeps to them.
   */
  private View zhankaiViewRef;
  private View kaishiViewRef;
  private View topimgViewRef;
  private View btmimgViewRef;
  private View leftimgViewRef;
  private View rightimgViewRef;
  private View zhuaViewRef;
  private View fuliguanviewViewRef;
  private View bangdanViewRef;
  private View baojiadescViewRef;
  private View suipiandescViewRef;
  private View xiangqingViewRef;
  private View backViewRef;
  private View chongzhiViewRef;
  private View guizeViewRef;
  private View shezhiViewRef;
  private View shoucangviewViewRef;
  private View shensuViewRef;
  private View fenxiangimgViewRef;
  private View guanbiViewRef;
  private View llInputViewRef;
  private View zanViewRef;

  /**
   * Uses the target's window decor view as the search root. Every id looked up below must
   * therefore exist somewhere in that window's hierarchy at construction time, or construction
   * throws.
   */
  public WaWa_ViewBinding(WaWa target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it. source is the root
   * under which every id is searched, so a caller binding a sub-layout passes that layout's root
   * here.
   */
  public WaWa_ViewBinding(final WaWa target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or has the wrong
    // type, and the quoted text only appears in that message. Binding stops at the first missing
    // view, and the fields after it stay unset.
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", FrameLayout.class);
    // The lookup key is R.id.realplay_sv; the field name mRealPlaySv differs and is used only in
    // the error text.
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mRealPlaySv'", SurfaceView.class);
    // view is reused for every clickable lookup. Each step copies it into its own ViewRef field
    // before the next lookup overwrites it.
    View view;
    // Clickable views are fetched untyped first, because the same object must be both cast into
    // the target field and stored as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.zhankai, "field 'zhankai' and method 'onClick'");
    // castView fails if the found view is not an ImageView. For example, if R.id.zhankai were a
    // TextView, this would throw with "field 'zhankai'" in the message.
    target.zhankai = Utils.castView(view, R.id.zhankai, "field 'zhankai'", ImageView.class);
    zhankaiViewRef = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // handled on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 22 listeners call the same method with the clicked view, so that view is the only
        // way onClick can tell which control was pressed.
        target.onClick(p0);
      }
    });
    // UMExpandLayout is the app's own view class, so the layout must declare that exact class or a
    // subclass for the cast to succeed.
    target.gengduoview = Utils.findRequiredViewAsType(source, R.id.gengduoview, "field 'gengduoview'", UMExpandLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // kaishi is bound as a LinearLayout and acts as a click target. Clicks anywhere inside it that
    // child views do not consume reach onClick.
    view = Utils.findRequiredView(source, R.id.kaishi, "field 'kaishi' and method 'onClick'");
    target.kaishi = Utils.castView(view, R.id.kaishi, "field 'kaishi'", LinearLayout.class);
    kaishiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tuijianview = Utils.findRequiredViewAsType(source, R.id.tuijianview, "field 'tuijianview'", LinearLayout.class);
    target.shengyin = Utils.findRequiredViewAsType(source, R.id.shengyin, "field 'shengyin'", ImageView.class);
    target.huangguan = Utils.findRequiredViewAsType(source, R.id.huangguan, "field 'huangguan'", ImageView.class);
    target.oneview = Utils.findRequiredViewAsType(source, R.id.oneview, "field 'oneview'", LinearLayout.class);
    target.twoview = Utils.findRequiredViewAsType(source, R.id.twoview, "field 'twoview'", LinearLayout.class);
    target.zhongwawaimg = Utils.findRequiredViewAsType(source, R.id.zhongwawaimg, "field 'zhongwawaimg'", ImageView.class);
    target.zhongwawaview = Utils.findRequiredViewAsType(source, R.id.zhongwawaview, "field 'zhongwawaview'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zhuahzongtitle = Utils.findRequiredViewAsType(source, R.id.zhuahzongtitle, "field 'zhuahzongtitle'", TextView.class);
    target.my_gold_coin = Utils.findRequiredViewAsType(source, R.id.my_gold_coin, "field 'my_gold_coin'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.gold_coin = Utils.findRequiredViewAsType(source, R.id.gold_coin, "field 'gold_coin'", TextView.class);
    target.shoucangimg = Utils.findRequiredViewAsType(source, R.id.shoucangimg, "field 'shoucangimg'", ImageView.class);
    target.wawaimg = Utils.findRequiredViewAsType(source, R.id.wawaimg, "field 'wawaimg'", RoundedImageView.class);
    target.zhuatime = Utils.findRequiredViewAsType(source, R.id.zhuatime, "field 'zhuatime'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.decorate_image = Utils.findRequiredViewAsType(source, R.id.decorate_image, "field 'decorate_image'", ImageView.class);
    target.avatar1 = Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", RoundedImageView.class);
    target.decorate_image1 = Utils.findRequiredViewAsType(source, R.id.decorate_image1, "field 'decorate_image1'", ImageView.class);
    target.avatar2 = Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", RoundedImageView.class);
    target.decorate_image2 = Utils.findRequiredViewAsType(source, R.id.decorate_image2, "field 'decorate_image2'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.imgview1 = Utils.findRequiredViewAsType(source, R.id.imgview1, "field 'imgview1'", RelativeLayout.class);
    target.imgview2 = Utils.findRequiredViewAsType(source, R.id.imgview2, "field 'imgview2'", RelativeLayout.class);
    target.donghuawawaimg = Utils.findRequiredViewAsType(source, R.id.donghuawawaimg, "field 'donghuawawaimg'", ImageView.class);
    target.donghuawawaimg1 = Utils.findRequiredViewAsType(source, R.id.donghuawawaimg1, "field 'donghuawawaimg1'", TextView.class);
    target.huanyingimg = Utils.findRequiredViewAsType(source, R.id.huanyingimg, "field 'huanyingimg'", ImageView.class);
    target.wawaview = Utils.findRequiredViewAsType(source, R.id.wawaview, "field 'wawaview'", RelativeLayout.class);
    target.qiandaoimg = Utils.findRequiredViewAsType(source, R.id.qiandaoimg, "field 'qiandaoimg'", ImageView.class);
    // topimg, btmimg, leftimg and rightimg follow the same pattern: an ImageView field on the
    // target plus a stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.topimg, "field 'topimg' and method 'onClick'");
    target.topimg = Utils.castView(view, R.id.topimg, "field 'topimg'", ImageView.class);
    topimgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btmimg, "field 'btmimg' and method 'onClick'");
    target.btmimg = Utils.castView(view, R.id.btmimg, "field 'btmimg'", ImageView.class);
    btmimgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftimg, "field 'leftimg' and method 'onClick'");
    target.leftimg = Utils.castView(view, R.id.leftimg, "field 'leftimg'", ImageView.class);
    leftimgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightimg, "field 'rightimg' and method 'onClick'");
    target.rightimg = Utils.castView(view, R.id.rightimg, "field 'rightimg'", ImageView.class);
    rightimgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zhua is a LinearLayout like kaishi. Its listener is installed only after every earlier
    // lookup has succeeded.
    view = Utils.findRequiredView(source, R.id.zhua, "field 'zhua' and method 'onClick'");
    target.zhua = Utils.castView(view, R.id.zhua, "field 'zhua'", LinearLayout.class);
    zhuaViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wanjiaview = Utils.findRequiredViewAsType(source, R.id.wanjiaview, "field 'wanjiaview'", LinearLayout.class);
    target.wanjiaimg = Utils.findRequiredViewAsType(source, R.id.wanjiaimg, "field 'wanjiaimg'", RoundedImageView.class);
    target.wanjiaguajianimg = Utils.findRequiredViewAsType(source, R.id.wanjiaguajianimg, "field 'wanjiaguajianimg'", ImageView.class);
    target.wanjianame = Utils.findRequiredViewAsType(source, R.id.wanjianame, "field 'wanjianame'", TextView.class);
    target.jiazai = Utils.findRequiredViewAsType(source, R.id.jiazai, "field 'jiazai'", RelativeLayout.class);
    // fuliguanview gets both a target field and a listener. If the field were removed from the
    // target but the click kept, the lookup would switch to the method-only form used further
    // down.
    view = Utils.findRequiredView(source, R.id.fuliguanview, "field 'fuliguanview' and method 'onClick'");
    target.fuliguanview = Utils.castView(view, R.id.fuliguanview, "field 'fuliguanview'", LinearLayout.class);
    fuliguanviewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // FloatingMagnetView comes from a third-party widget package, and the layout must use that
    // class for the cast to pass.
    target.fmSetimg = Utils.findRequiredViewAsType(source, R.id.fmSetimg, "field 'fmSetimg'", FloatingMagnetView.class);
    target.laser = Utils.findRequiredViewAsType(source, R.id.laser, "field 'laser'", LinearLayout.class);
    target.laser_notes = Utils.findRequiredViewAsType(source, R.id.laser_notes, "field 'laser_notes'", TextView.class);
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.guajianimg = Utils.findRequiredViewAsType(source, R.id.guajianimg, "field 'guajianimg'", ImageView.class);
    target.donghuaview = Utils.findRequiredViewAsType(source, R.id.donghuaview, "field 'donghuaview'", RelativeLayout.class);
    target.play_vouchers = Utils.findRequiredViewAsType(source, R.id.play_vouchers, "field 'play_vouchers'", TextView.class);
    // bangdan is a RelativeLayout click target; its listener is removed in unbind along with the
    // others.
    view = Utils.findRequiredView(source, R.id.bangdan, "field 'bangdan' and method 'onClick'");
    target.bangdan = Utils.castView(view, R.id.bangdan, "field 'bangdan'", RelativeLayout.class);
    bangdanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bajiname = Utils.findRequiredViewAsType(source, R.id.bajiname, "field 'bajiname'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RoundedImageView.class);
    target.wanjiaguajianimg1 = Utils.findRequiredViewAsType(source, R.id.wanjiaguajianimg1, "field 'wanjiaguajianimg1'", ImageView.class);
    // baojiadesc and suipiandesc are clickable LinearLayouts whose fields also stay on the target
    // for other code to read.
    view = Utils.findRequiredView(source, R.id.baojiadesc, "field 'baojiadesc' and method 'onClick'");
    target.baojiadesc = Utils.castView(view, R.id.baojiadesc, "field 'baojiadesc'", LinearLayout.class);
    baojiadescViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.suipiandesc, "field 'suipiandesc' and method 'onClick'");
    target.suipiandesc = Utils.castView(view, R.id.suipiandesc, "field 'suipiandesc'", LinearLayout.class);
    suipiandescViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // progressbar and progressbar1 are plain ProgressBar lookups with no listener, so unbind only
    // clears them on the target.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.guarantee_value = Utils.findRequiredViewAsType(source, R.id.guarantee_value, "field 'guarantee_value'", TextView.class);
    target.shard_value = Utils.findRequiredViewAsType(source, R.id.shard_value, "field 'shard_value'", TextView.class);
    target.rescue = Utils.findRequiredViewAsType(source, R.id.rescue, "field 'rescue'", TextView.class);
    // Field name and id differ here (lvLiveRoom versus lv_live_room), as with mItemLike and
    // item_like on the next line. Only the id decides the lookup.
    target.lvLiveRoom = Utils.findRequiredViewAsType(source, R.id.lv_live_room, "field 'lvLiveRoom'", RecyclerView.class);
    target.mItemLike = Utils.findRequiredViewAsType(source, R.id.item_like, "field 'mItemLike'", KsgLikeView.class);
    target.imview = Utils.findRequiredViewAsType(source, R.id.imview, "field 'imview'", LinearLayout.class);
    // From here on, ids are bound for clicks only. There is no castView and no target field, so
    // the view can be of any type, and the message mentions just the method.
    view = Utils.findRequiredView(source, R.id.xiangqing, "method 'onClick'");
    xiangqingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is found by id only, so any View subclass with this id satisfies the lookup.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backViewRef = view;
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
    view = Utils.findRequiredView(source, R.id.guize, "method 'onClick'");
    guizeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // shezhi, like the other method-only ids, must still exist in the hierarchy; findRequiredView
    // throws just as the typed lookups do.
    view = Utils.findRequiredView(source, R.id.shezhi, "method 'onClick'");
    shezhiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucangview, "method 'onClick'");
    shoucangviewViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shensu, "method 'onClick'");
    shensuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiangimg, "method 'onClick'");
    fenxiangimgViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    guanbiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is ll_input while the stored field is llInputViewRef. The id alone decides which view
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_input, "method 'onClick'");
    llInputViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zan is the last lookup, so a missing id here still throws after all earlier fields and
    // listeners are already in place.
    view = Utils.findRequiredView(source, R.id.zan, "method 'onClick'");
    zanViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling this releases the views from the target. The binding cannot be reused afterwards.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared first while the old target is still
    // reachable for the nulling below.
    WaWa target = this.target;
    // A second call sees null here and throws, so unbind is not idempotent and callers must make
    // sure it runs exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work makes a repeated call fail even if this one throws
    // partway through.
    this.target = null;

    // Every typed field set in the constructor is reset to null, so target code that runs after
    // unbind sees null rather than a detached view.
    target.myview = null;
    target.mRealPlaySv = null;
    target.zhankai = null;
    target.gengduoview = null;
    target.recyclerview = null;
    target.kaishi = null;
    target.tuijianview = null;
    target.shengyin = null;
    target.huangguan = null;
    target.oneview = null;
    target.twoview = null;
    target.zhongwawaimg = null;
    target.zhongwawaview = null;
    target.title = null;
    target.zhuahzongtitle = null;
    target.my_gold_coin = null;
    target.jifen = null;
    target.number = null;
    target.gold_coin = null;
    target.shoucangimg = null;
    target.wawaimg = null;
    target.zhuatime = null;
    target.avatar = null;
    target.decorate_image = null;
    target.avatar1 = null;
    target.decorate_image1 = null;
    target.avatar2 = null;
    target.decorate_image2 = null;
    target.num = null;
    target.imgview1 = null;
    target.imgview2 = null;
    target.donghuawawaimg = null;
    target.donghuawawaimg1 = null;
    target.huanyingimg = null;
    target.wawaview = null;
    target.qiandaoimg = null;
    target.topimg = null;
    target.btmimg = null;
    target.leftimg = null;
    target.rightimg = null;
    target.zhua = null;
    target.wanjiaview = null;
    target.wanjiaimg = null;
    target.wanjiaguajianimg = null;
    target.wanjianame = null;
    target.jiazai = null;
    target.fuliguanview = null;
    // fmSetimg and the other third-party widgets are cleared the same way; no other teardown is
    // done on them here.
    target.fmSetimg = null;
    target.laser = null;
    target.laser_notes = null;
    target.donghua = null;
    target.img = null;
    target.username = null;
    target.guajianimg = null;
    target.donghuaview = null;
    target.play_vouchers = null;
    target.bangdan = null;
    target.bajiname = null;
    target.img3 = null;
    target.wanjiaguajianimg1 = null;
    target.baojiadesc = null;
    target.suipiandesc = null;
    target.progressbar = null;
    target.progressbar1 = null;
    target.guarantee_value = null;
    target.shard_value = null;
    target.rescue = null;
    target.lvLiveRoom = null;
    target.mItemLike = null;
    // imview is the last typed field. The method-only clicks have no target field, so there is
    // nothing to clear for them in this block.
    target.imview = null;

    // Each stored reference is non-null here because the constructor either assigned all 22 or
    // threw before returning. Setting the listener to null drops the anonymous listener, and with
    // it the captured target.
    zhankaiViewRef.setOnClickListener(null);
    zhankaiViewRef = null;
    kaishiViewRef.setOnClickListener(null);
    kaishiViewRef = null;
    topimgViewRef.setOnClickListener(null);
    topimgViewRef = null;
    btmimgViewRef.setOnClickListener(null);
    btmimgViewRef = null;
    leftimgViewRef.setOnClickListener(null);
    leftimgViewRef = null;
    rightimgViewRef.setOnClickListener(null);
    rightimgViewRef = null;
    zhuaViewRef.setOnClickListener(null);
    zhuaViewRef = null;
    fuliguanviewViewRef.setOnClickListener(null);
    fuliguanviewViewRef = null;
    bangdanViewRef.setOnClickListener(null);
    bangdanViewRef = null;
    baojiadescViewRef.setOnClickListener(null);
    baojiadescViewRef = null;
    suipiandescViewRef.setOnClickListener(null);
    suipiandescViewRef = null;
    // The method-only views from here down have no target field, so detaching the listener and
    // dropping this reference is all the cleanup they need.
    xiangqingViewRef.setOnClickListener(null);
    xiangqingViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    chongzhiViewRef.setOnClickListener(null);
    chongzhiViewRef = null;
    guizeViewRef.setOnClickListener(null);
    guizeViewRef = null;
    shezhiViewRef.setOnClickListener(null);
    shezhiViewRef = null;
    shoucangviewViewRef.setOnClickListener(null);
    shoucangviewViewRef = null;
    shensuViewRef.setOnClickListener(null);
    shensuViewRef = null;
    fenxiangimgViewRef.setOnClickListener(null);
    fenxiangimgViewRef = null;
    guanbiViewRef.setOnClickListener(null);
    guanbiViewRef = null;
    llInputViewRef.setOnClickListener(null);
    llInputViewRef = null;
    // After the last reference is cleared, the binding holds no views and no target; calling
    // unbind again only reaches the check at the top.
    zanViewRef.setOnClickListener(null);
    zanViewRef = null;
  }
}
