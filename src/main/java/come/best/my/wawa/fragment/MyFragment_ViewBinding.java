/*
 * Wires MyFragment to its inflated layout. The constructor looks up twenty-six views and stores
 * them in the fragment's fields. It also gives twenty-two tappable views a debounced listener that
 * forwards the tapped view to the fragment's single onClick. Only the listener-carrying views are
 * also kept in this object's own fields, because unbind needs them to detach the listeners. The
 * constructor needs a fully inflated source view, and unbind may run only once; after it, the
 * fragment's view fields are null and taps no longer reach it.
 */
package come.best.my.wawa.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;

/**
 * Binds the views of MyFragment (layout my_fragment) and routes every menu entry to onClick.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here means the bindings were
   * already released.
   */
  private MyFragment target;

  /**
   * This field and the ones below hold only views that got a click listener, one per entry, so
   * unbind can remove each listener. jifenview and chongzhimoney are also in the fragment's
   * fields; the other twenty are referenced only here.
   */
  private View jifenviewView;

  private View chongzhimoneyView;

  private View mywawaView;

  private View shezhiView;

  private View vipviewView;

  private View chongzhiciewView;

  private View dizhiView;

  private View lianxikefuView;

  private View fankuiView;

  private View shoucangView;

  private View zhuaqujiluView;

  private View wawashoucangView;

  private View ziliaoView;

  private View bangzhuView;

  private View renwuView;

  private View kabuyView;

  private View yaoqingView;

  private View orderView;

  private View zanviewView;

  private View friendsviewView;

  private View fansviewView;

  private View shaidanView;

  /**
   * target is final because every anonymous listener captures it; source is the root the ids are
   * searched under. A missing or mistyped id aborts the constructor part-way, with the earlier
   * fields already assigned.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired* call throws when the id is missing from the layout or has the wrong type.
    target.mSV = Utils.findRequiredViewAsType(source, R.id.cd_sv, "field 'mSV'", NestedScrollView.class);
    target.mExpressContainer = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'mExpressContainer'", FrameLayout.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.guajianimg = Utils.findRequiredViewAsType(source, R.id.guajianimg, "field 'guajianimg'", ImageView.class);
    target.dong = Utils.findRequiredViewAsType(source, R.id.dong, "field 'dong'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.xulie = Utils.findRequiredViewAsType(source, R.id.xulie, "field 'xulie'", TextView.class);
    // The view is found once as a plain View and then cast for the field, so one instance serves
    // both the field and the click listener. The description string only feeds the exception
    // message.
    view = Utils.findRequiredView(source, R.id.jifenview, "field 'jifenview' and method 'onClick'");
    target.jifenview = Utils.castView(view, R.id.jifenview, "field 'jifenview'", RelativeLayout.class);
    jifenviewView = view;
    // Every entry forwards to target.onClick with the tapped view, so onClick has to tell the
    // entries apart from that view. The debouncing base class drops rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From jinbi to sizeTextView, apart from chongzhimoney, these views are display-only: each
    // gets a field but no listener, so unbind only nulls it.
    target.jinbi = Utils.findRequiredViewAsType(source, R.id.jinbi, "field 'jinbi'", TextView.class);
    target.friends = Utils.findRequiredViewAsType(source, R.id.friends, "field 'friends'", TextView.class);
    target.fans = Utils.findRequiredViewAsType(source, R.id.fans, "field 'fans'", TextView.class);
    target.huozan = Utils.findRequiredViewAsType(source, R.id.huozan, "field 'huozan'", TextView.class);
    target.app_ver = Utils.findRequiredViewAsType(source, R.id.app_ver, "field 'app_ver'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.vipimg = Utils.findRequiredViewAsType(source, R.id.vipimg, "field 'vipimg'", ImageView.class);
    target.tiaodong = Utils.findRequiredViewAsType(source, R.id.tiaodong, "field 'tiaodong'", TextView.class);
    // The second view bound both as a TextView field and as a click entry, in the same way as
    // jifenview.
    view = Utils.findRequiredView(source, R.id.chongzhimoney, "field 'chongzhimoney' and method 'onClick'");
    target.chongzhimoney = Utils.castView(view, R.id.chongzhimoney, "field 'chongzhimoney'", TextView.class);
    chongzhimoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chongzhidesc = Utils.findRequiredViewAsType(source, R.id.chongzhidesc, "field 'chongzhidesc'", TextView.class);
    target.chongzhidescview = Utils.findRequiredViewAsType(source, R.id.chongzhidescview, "field 'chongzhidescview'", LinearLayout.class);
    target.usernametop = Utils.findRequiredViewAsType(source, R.id.usernametop, "field 'usernametop'", TextView.class);
    target.beian = Utils.findRequiredViewAsType(source, R.id.beian, "field 'beian'", TextView.class);
    target.kaimg = Utils.findRequiredViewAsType(source, R.id.kaimg, "field 'kaimg'", ImageView.class);
    target.cd_ll = Utils.findRequiredViewAsType(source, R.id.cd_ll, "field 'cd_ll'", LinearLayout.class);
    target.number1 = Utils.findRequiredViewAsType(source, R.id.number1, "field 'number1'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    // From here on the entries are bound for the click only: the message names method 'onClick'
    // and no target field is set, so mywawaView is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.mywawa, "method 'onClick'");
    mywawaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shezhi, "method 'onClick'");
    shezhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding an entry takes three matching edits: a View field above, a block like this one, and a
    // detach-and-null pair in unbind. Skipping the last leaves the listener, and through it the
    // fragment, reachable from the view.
    view = Utils.findRequiredView(source, R.id.vipview, "method 'onClick'");
    vipviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhiciew, "method 'onClick'");
    chongzhiciewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dizhi, "method 'onClick'");
    dizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxikefu, "method 'onClick'");
    lianxikefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fankui, "method 'onClick'");
    fankuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "method 'onClick'");
    shoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuaqujilu, "method 'onClick'");
    zhuaqujiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wawashoucang, "method 'onClick'");
    wawashoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ziliao, "method 'onClick'");
    ziliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bangzhu, "method 'onClick'");
    bangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renwu, "method 'onClick'");
    renwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kabuy, "method 'onClick'");
    kabuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqing, "method 'onClick'");
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zanview, friendsview and fansview are tap targets with their own ids, separate from the
    // huozan, friends and fans text fields bound earlier.
    view = Utils.findRequiredView(source, R.id.zanview, "method 'onClick'");
    zanviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friendsview, "method 'onClick'");
    friendsviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansview, "method 'onClick'");
    fansviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shaidan, "method 'onClick'");
    shaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases what the constructor set up: first the fragment's view fields, then each listener.
   * Call it once; a second call throws from the null check below.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work so that the guard above trips on any later call.
    this.target = null;

    // After this the fragment's view fields are null, so any of its callbacks that run later, such
    // as network replies, must check them before use.
    target.mSV = null;
    target.mExpressContainer = null;
    target.level = null;
    target.guajianimg = null;
    target.dong = null;
    target.username = null;
    target.xulie = null;
    target.jifenview = null;
    target.jinbi = null;
    target.friends = null;
    target.fans = null;
    target.huozan = null;
    target.app_ver = null;
    target.img = null;
    target.vipimg = null;
    target.tiaodong = null;
    target.chongzhimoney = null;
    target.chongzhidesc = null;
    target.chongzhidescview = null;
    target.usernametop = null;
    target.beian = null;
    target.kaimg = null;
    target.cd_ll = null;
    target.number1 = null;
    target.number = null;
    target.sizeTextView = null;

    // Removing each listener drops its captured reference to the fragment and stops a late tap
    // from calling onClick on a fragment whose fields are already null. The View field is then
    // nulled so this object no longer holds the view.
    jifenviewView.setOnClickListener(null);
    jifenviewView = null;
    chongzhimoneyView.setOnClickListener(null);
    chongzhimoneyView = null;
    mywawaView.setOnClickListener(null);
    mywawaView = null;
    shezhiView.setOnClickListener(null);
    shezhiView = null;
    vipviewView.setOnClickListener(null);
    vipviewView = null;
    chongzhiciewView.setOnClickListener(null);
    chongzhiciewView = null;
    dizhiView.setOnClickListener(null);
    dizhiView = null;
    lianxikefuView.setOnClickListener(null);
    lianxikefuView = null;
    fankuiView.setOnClickListener(null);
    fankuiView = null;
    shoucangView.setOnClickListener(null);
    shoucangView = null;
    zhuaqujiluView.setOnClickListener(null);
    zhuaqujiluView = null;
    wawashoucangView.setOnClickListener(null);
    wawashoucangView = null;
    ziliaoView.setOnClickListener(null);
    ziliaoView = null;
    bangzhuView.setOnClickListener(null);
    bangzhuView = null;
    renwuView.setOnClickListener(null);
    renwuView = null;
    kabuyView.setOnClickListener(null);
    kabuyView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    zanviewView.setOnClickListener(null);
    zanviewView = null;
    friendsviewView.setOnClickListener(null);
    friendsviewView = null;
    fansviewView.setOnClickListener(null);
    fansviewView = null;
    shaidanView.setOnClickListener(null);
    shaidanView = null;
  }
}
