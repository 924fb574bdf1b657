/*
 * Looks up the views of a WaWaOrther screen by id, stores them in the target's fields, and sends
 * every click on the listed views to the target's single onClick method. The constructor does all
 * the work at once: each required view is found under the given root, checked against its declared
 * type, and assigned. Views that take clicks are also kept in private fields here and given a
 * debouncing listener. The owner holds this Unbinder and calls unbind exactly once when the views
 * are no longer used; unbind nulls the target's fields and detaches every listener, and a second
 * call throws.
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
 * Implements ButterKnife's Unbinder, so the only thing a caller does after construction is keep
 * the instance and later call unbind; there is no partial or re-binding.
 */
public class WaWaOrther_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled; it is set to null by unbind, and that null doubles as the
   * marker that bindings were already cleared.
   */
  private WaWaOrther target;

  /**
   * Each field of this kind holds one view that received a click listener in the constructor, kept
   * only so unbind can remove that listener; the same view may also sit in a target field, or, for
   * the last eleven, be held nowhere else.
   */
  private View view7f08060d;

  private View view7f0802ab;

  private View view7f080542;

  private View view7f0800c7;

  private View view7f0802c2;

  private View view7f080435;

  private View view7f080612;

  private View view7f0801fd;

  private View view7f080098;

  private View view7f08009f;

  private View view7f0804d9;

  private View view7f0805ec;

  private View view7f080094;

  private View view7f080112;

  private View view7f080230;

  private View view7f080485;

  private View view7f08048d;

  private View view7f080483;

  private View view7f0801e0;

  private View view7f080229;

  private View view7f0802df;

  private View view7f08060a;

  /**
   * Uses the window's decor view as the search root, so the target's content view must already be
   * set; otherwise the required lookups below fail and the constructor throws.
   */
  public WaWaOrther_ViewBinding(WaWaOrther target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding happens eagerly here, and any lookup failure aborts the constructor, so an instance
   * that exists always has every field below filled and every listener installed.
   */
  public WaWaOrther_ViewBinding(WaWaOrther target, View source) {
    // Stored before any lookup so unbind can later reach the target; anonymous listeners below
    // capture the parameter itself, not this field.
    this.target = target;

    // Reused scratch variable for each view that is both assigned and made clickable, so the same
    // instance can be cast, remembered and given a listener.
    View view;
    // findRequiredViewAsType finds and casts in one call; ButterKnife throws IllegalStateException
    // if the id is absent under source or the view has another type, and the quoted text names the
    // field in that message.
    target.myview = Utils.findRequiredViewAsType(source, R.id.myview, "field 'myview'", FrameLayout.class);
    target.mRealPlaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'mRealPlaySv'", SurfaceView.class);
    // Views that need a field and a click handler are found first and cast separately, so the
    // exact View object stored in the target is the one that gets the listener; the description
    // names both bindings for the error message.
    view = Utils.findRequiredView(source, R.id.zhankai, "field 'zhankai' and method 'onClick'");
    target.zhankai = Utils.castView(view, R.id.zhankai, "field 'zhankai'", ImageView.class);
    // Remembered so unbind can call setOnClickListener(null) on this exact view.
    view7f08060d = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled on the main thread, so a fast double tap reaches onClick once; doClick
    // passes the clicked view through, which is the only thing telling the shared handler which
    // control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast is checked against the app's own UMExpandLayout type, so changing this view's class
    // in the layout would fail the binding here.
    target.gengduoview = Utils.findRequiredViewAsType(source, R.id.gengduoview, "field 'gengduoview'", UMExpandLayout.class);
    // Same find, cast, remember, listen sequence as above; every click listener in this class
    // forwards to the same target.onClick.
    view = Utils.findRequiredView(source, R.id.kaishi, "field 'kaishi' and method 'onClick'");
    target.kaishi = Utils.castView(view, R.id.kaishi, "field 'kaishi'", LinearLayout.class);
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here through the next run, plain field bindings: no listener is added and nothing is
    // kept in this class, so unbind only has to null them on the target.
    target.shengyin = Utils.findRequiredViewAsType(source, R.id.shengyin, "field 'shengyin'", ImageView.class);
    target.oneview = Utils.findRequiredViewAsType(source, R.id.oneview, "field 'oneview'", LinearLayout.class);
    target.twoview = Utils.findRequiredViewAsType(source, R.id.twoview, "field 'twoview'", LinearLayout.class);
    target.zhongwawaimg = Utils.findRequiredViewAsType(source, R.id.zhongwawaimg, "field 'zhongwawaimg'", ImageView.class);
    target.zhongwawaview = Utils.findRequiredViewAsType(source, R.id.zhongwawaview, "field 'zhongwawaview'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.zhuahzongtitle = Utils.findRequiredViewAsType(source, R.id.zhuahzongtitle, "field 'zhuahzongtitle'", TextView.class);
    target.my_gold_coin = Utils.findRequiredViewAsType(source, R.id.my_gold_coin, "field 'my_gold_coin'", TextView.class);
    target.play_vouchers = Utils.findRequiredViewAsType(source, R.id.play_vouchers, "field 'play_vouchers'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.gold_coin = Utils.findRequiredViewAsType(source, R.id.gold_coin, "field 'gold_coin'", TextView.class);
    target.shoucangimg = Utils.findRequiredViewAsType(source, R.id.shoucangimg, "field 'shoucangimg'", ImageView.class);
    // RoundedImageView fields come from the third-party rounded image library; the layout must
    // declare that exact type or the cast check fails.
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
    // The next five clickable views, topimg, btmimg, leftimg, rightimg and zhua, repeat the
    // pattern, each stored in a target field and in its own private field for listener removal.
    view = Utils.findRequiredView(source, R.id.topimg, "field 'topimg' and method 'onClick'");
    target.topimg = Utils.castView(view, R.id.topimg, "field 'topimg'", ImageView.class);
    view7f080542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btmimg, "field 'btmimg' and method 'onClick'");
    target.btmimg = Utils.castView(view, R.id.btmimg, "field 'btmimg'", ImageView.class);
    view7f0800c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.leftimg, "field 'leftimg' and method 'onClick'");
    target.leftimg = Utils.castView(view, R.id.leftimg, "field 'leftimg'", ImageView.class);
    view7f0802c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightimg, "field 'rightimg' and method 'onClick'");
    target.rightimg = Utils.castView(view, R.id.rightimg, "field 'rightimg'", ImageView.class);
    view7f080435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhua, "field 'zhua' and method 'onClick'");
    target.zhua = Utils.castView(view, R.id.zhua, "field 'zhua'", LinearLayout.class);
    view7f080612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain lookups again, with no click handling attached to any of these five views.
    target.wanjiaview = Utils.findRequiredViewAsType(source, R.id.wanjiaview, "field 'wanjiaview'", LinearLayout.class);
    target.wanjiaimg = Utils.findRequiredViewAsType(source, R.id.wanjiaimg, "field 'wanjiaimg'", RoundedImageView.class);
    target.wanjiaguajianimg = Utils.findRequiredViewAsType(source, R.id.wanjiaguajianimg, "field 'wanjiaguajianimg'", ImageView.class);
    target.wanjianame = Utils.findRequiredViewAsType(source, R.id.wanjianame, "field 'wanjianame'", TextView.class);
    target.jiazai = Utils.findRequiredViewAsType(source, R.id.jiazai, "field 'jiazai'", RelativeLayout.class);
    // fuliguanview is both a target field and a click source; its LinearLayout cast must match the
    // layout's element.
    view = Utils.findRequiredView(source, R.id.fuliguanview, "field 'fuliguanview' and method 'onClick'");
    target.fuliguanview = Utils.castView(view, R.id.fuliguanview, "field 'fuliguanview'", LinearLayout.class);
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast checks against FloatingMagnetView from an external widget library, so the layout
    // element must be that class or a subclass.
    target.fmSetimg = Utils.findRequiredViewAsType(source, R.id.fmSetimg, "field 'fmSetimg'", FloatingMagnetView.class);
    target.laser = Utils.findRequiredViewAsType(source, R.id.laser, "field 'laser'", LinearLayout.class);
    target.laser_notes = Utils.findRequiredViewAsType(source, R.id.laser_notes, "field 'laser_notes'", TextView.class);
    target.donghua = Utils.findRequiredViewAsType(source, R.id.donghua, "field 'donghua'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.guajianimg = Utils.findRequiredViewAsType(source, R.id.guajianimg, "field 'guajianimg'", ImageView.class);
    target.donghuaview = Utils.findRequiredViewAsType(source, R.id.donghuaview, "field 'donghuaview'", RelativeLayout.class);
    // bangdan is cast to RelativeLayout; like the others it shares the single onClick entry point.
    view = Utils.findRequiredView(source, R.id.bangdan, "field 'bangdan' and method 'onClick'");
    target.bangdan = Utils.castView(view, R.id.bangdan, "field 'bangdan'", RelativeLayout.class);
    view7f080098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bajiname = Utils.findRequiredViewAsType(source, R.id.bajiname, "field 'bajiname'", TextView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", RoundedImageView.class);
    target.wanjiaguajianimg1 = Utils.findRequiredViewAsType(source, R.id.wanjiaguajianimg1, "field 'wanjiaguajianimg1'", ImageView.class);
    target.huangguan = Utils.findRequiredViewAsType(source, R.id.huangguan, "field 'huangguan'", ImageView.class);
    // baojiadesc and suipiandesc below are both clickable LinearLayouts bound the same way.
    view = Utils.findRequiredView(source, R.id.baojiadesc, "field 'baojiadesc' and method 'onClick'");
    target.baojiadesc = Utils.castView(view, R.id.baojiadesc, "field 'baojiadesc'", LinearLayout.class);
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.suipiandesc, "field 'suipiandesc' and method 'onClick'");
    target.suipiandesc = Utils.castView(view, R.id.suipiandesc, "field 'suipiandesc'", LinearLayout.class);
    view7f0804d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two separate ProgressBar fields are bound; this class only assigns them and sets no progress
    // or range.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.guarantee_value = Utils.findRequiredViewAsType(source, R.id.guarantee_value, "field 'guarantee_value'", TextView.class);
    target.shard_value = Utils.findRequiredViewAsType(source, R.id.shard_value, "field 'shard_value'", TextView.class);
    target.rescue = Utils.findRequiredViewAsType(source, R.id.rescue, "field 'rescue'", TextView.class);
    // Only the reference is assigned; nothing on this RecyclerView, such as an adapter or layout
    // manager, is configured by this binding.
    target.lvLiveRoom = Utils.findRequiredViewAsType(source, R.id.lv_live_room, "field 'lvLiveRoom'", RecyclerView.class);
    // KsgLikeView is a type from an external like-animation library; the binding only finds and
    // casts it.
    target.mItemLike = Utils.findRequiredViewAsType(source, R.id.item_like, "field 'mItemLike'", KsgLikeView.class);
    target.imview = Utils.findRequiredViewAsType(source, R.id.imview, "field 'imview'", LinearLayout.class);
    // From here on the views are bound for clicks only: the target gets no field, so the private
    // field below is the sole reference this class holds and the error text mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.xiangqing, "method 'onClick'");
    view7f0805ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back, chongzhi, guize, shezhi, shoucangview, shensu, fenxiangimg, guanbi, ll_input and zan
    // follow, each found, remembered and given a forwarding listener with no target field.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
    view7f080112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guize, "method 'onClick'");
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi, "method 'onClick'");
    view7f080485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucangview, "method 'onClick'");
    view7f08048d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shensu, "method 'onClick'");
    view7f080483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fenxiangimg, "method 'onClick'");
    view7f0801e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guanbi, "method 'onClick'");
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_input is wired only as a click target here; nothing in this class treats it as an input
    // field.
    view = Utils.findRequiredView(source, R.id.ll_input, "method 'onClick'");
    view7f0802df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "method 'onClick'");
    view7f08060a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up so the views and the target stop referring to each
   * other after the screen is torn down.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // target while the instance already reports itself unbound.
    WaWaOrther target = this.target;
    // A second call finds the field null and throws instead of silently doing nothing; callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step threw, a repeat call would still be rejected
    // rather than run again.
    this.target = null;

    // Every target field assigned in the constructor is nulled here; a field added to the
    // constructor has to be added to this list too or the target keeps holding that view.
    target.myview = null;
    target.mRealPlaySv = null;
    target.zhankai = null;
    target.gengduoview = null;
    target.kaishi = null;
    target.shengyin = null;
    target.oneview = null;
    target.twoview = null;
    target.zhongwawaimg = null;
    target.zhongwawaview = null;
    target.title = null;
    target.zhuahzongtitle = null;
    target.my_gold_coin = null;
    target.play_vouchers = null;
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
    target.fmSetimg = null;
    target.laser = null;
    target.laser_notes = null;
    target.donghua = null;
    target.img = null;
    target.username = null;
    target.guajianimg = null;
    target.donghuaview = null;
    target.bangdan = null;
    target.bajiname = null;
    target.img3 = null;
    target.wanjiaguajianimg1 = null;
    target.huangguan = null;
    target.baojiadesc = null;
    target.suipiandesc = null;
    target.progressbar = null;
    target.progressbar1 = null;
    target.guarantee_value = null;
    target.shard_value = null;
    target.rescue = null;
    target.lvLiveRoom = null;
    target.mItemLike = null;
    target.imview = null;

    // Each anonymous listener captured the target, so a view that outlived the screen would
    // otherwise keep it reachable; removing the listener breaks that chain. These fields cannot be
    // null here because a constructor that returned has assigned all of them.
    view7f08060d.setOnClickListener(null);
    // Dropping this class's own reference as well, so a retained Unbinder does not pin the view.
    view7f08060d = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
    view7f080542.setOnClickListener(null);
    view7f080542 = null;
    view7f0800c7.setOnClickListener(null);
    view7f0800c7 = null;
    view7f0802c2.setOnClickListener(null);
    view7f0802c2 = null;
    view7f080435.setOnClickListener(null);
    view7f080435 = null;
    view7f080612.setOnClickListener(null);
    view7f080612 = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f080098.setOnClickListener(null);
    view7f080098 = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
    view7f0804d9.setOnClickListener(null);
    view7f0804d9 = null;
    // The click-only views are released the same way; since the target never held them, this is
    // the only place their listeners are detached.
    view7f0805ec.setOnClickListener(null);
    view7f0805ec = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
    view7f080112.setOnClickListener(null);
    view7f080112 = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f080485.setOnClickListener(null);
    view7f080485 = null;
    view7f08048d.setOnClickListener(null);
    view7f08048d = null;
    view7f080483.setOnClickListener(null);
    view7f080483 = null;
    view7f0801e0.setOnClickListener(null);
    view7f0801e0 = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
    view7f0802df.setOnClickListener(null);
    view7f0802df = null;
    // Last listener removed; after this point neither the target nor this object refers to any
    // view bound above.
    view7f08060a.setOnClickListener(null);
    view7f08060a = null;
  }
}
