/*
 * Runs one remote doll machine room: it shows the machine's live camera stream, lets the user
 * start a paid round, steer with four press-and-hold buttons and grab, and shows room chat, likes,
 * player avatars, a ranking banner and reward video ads. Room detail arrives as the serialized
 * "data" extra or is fetched by "doll_id"; setData then fills the views, starts the camera player
 * and, after a delay, registers the machine with the websocket manager. A round goes startGame,
 * then dollCommand calls, then endGame after the machine's grab seconds, with a 60-second timer
 * forcing the grab. EventBus events feed the roster, chat and likes, and myFinish tears down the
 * player, timers and registration.
 */
package come.best.my.wawa.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.kaisengao.likeview.like.KsgLikeView;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.LocalInfo;
import com.xyz.newad.hudong.widgets.floating.FloatingMagnetView;
import com.xyz.newad.hudong.widgets.floating.FloatingViewListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ChatListAdapter;
import come.best.my.wawa.bean.AdvertisementBean;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.ChatBean;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.bean.GrabRankBean;
import come.best.my.wawa.bean.ZhuaListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageBean;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.StartGameBean;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.MyException;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.PermissionListener;
import come.best.my.wawa.common.service.MyMqttService;
import come.best.my.wawa.common.service.oksocket.MyWsManager;
import come.best.my.wawa.common.service.oksocket.SocketSendBean;
import come.best.my.wawa.common.service.oksocket.bean.RoomUserBean;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.AppManager;
import come.best.my.wawa.common.utils.DialogUitl;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.utils.quanxian.MyXXPermissions;
import come.best.my.wawa.common.widget.DescPopup;
import come.best.my.wawa.common.widget.flowlayout.SpaceItemDecoration;
import come.best.my.wawa.dialog.BaJiPopup;
import come.best.my.wawa.dialog.BaoJiaPopup;
import come.best.my.wawa.dialog.BaoMainPopup;
import come.best.my.wawa.dialog.GuiZePop;
import come.best.my.wawa.dialog.LingQuPopup;
import come.best.my.wawa.dialog.SharePop;
import come.best.my.wawa.dialog.SheZhiPop;
import come.best.my.wawa.dialog.SuiJiYouHuiPopup;
import come.best.my.wawa.dialog.TimePopup;
import come.best.my.wawa.dialog.WaWaEditTextBottomPopup;
import come.best.my.wawa.dialog.XianShiYouHuiPopup;
import come.best.my.wawa.dialog.XiangQingPop;
import come.best.my.wawa.qqapi.QQLogin;
import come.best.my.wawa.utils.ClickUtils;
import come.best.my.wawa.utils.MusicServer;
import come.best.my.wawa.utils.TTAdManagerHolder;
import come.best.my.wawa.view.MyLinearLayoutManager;
import come.best.my.wawa.view.ScaleAnimationUtils;
import come.best.my.wawa.view.UMExpandLayout;
import come.best.my.wawa.wx.WxShareInstance;
import come.best.my.wawa.wx.interfaces.ShareListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements SurfaceHolder.Callback so the camera player follows the SurfaceView's surface
 * lifecycle, and Handler.Callback so the player's status messages arrive in handleMessage through
 * mHandler.
 */
public class WaWaOrther extends BaseActivity implements SurfaceHolder.Callback, Handler.Callback {
    @BindView(R.id.realplay_sv)
    SurfaceView mRealPlaySv;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.topimg)
    ImageView topimg;
    @BindView(R.id.btmimg)
    ImageView btmimg;
    @BindView(R.id.leftimg)
    ImageView leftimg;
    @BindView(R.id.rightimg)
    ImageView rightimg;
    @BindView(R.id.jiazai)
    RelativeLayout jiazai;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.gold_coin)
    TextView gold_coin;
    @BindView(R.id.guarantee_value)
    TextView guarantee_value;
    @BindView(R.id.wawaimg)
    RoundedImageView wawaimg;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.donghuaview)
    RelativeLayout donghuaview;
    @BindView(R.id.wawaview)
    RelativeLayout wawaview;
    @BindView(R.id.donghua)
    ImageView donghua;
    @BindView(R.id.imgview1)
    RelativeLayout imgview1;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.imgview2)
    RelativeLayout imgview2;
    @BindView(R.id.avatar1)
    RoundedImageView avatar1;
    @BindView(R.id.avatar2)
    RoundedImageView avatar2;
    @BindView(R.id.shengyin)
    ImageView shengyin;
    @BindView(R.id.play_vouchers)
    TextView play_vouchers;
    @BindView(R.id.zhuatime)
    TextView zhuatime;
    @BindView(R.id.shoucangimg)
    ImageView shoucangimg;
    @BindView(R.id.decorate_image)
    ImageView decorate_image;
    @BindView(R.id.decorate_image1)
    ImageView decorate_image1;
    @BindView(R.id.decorate_image2)
    ImageView decorate_image2;
    @BindView(R.id.wanjiaview)
    LinearLayout wanjiaview;
    @BindView(R.id.wanjiaimg)
    RoundedImageView wanjiaimg;
    @BindView(R.id.wanjianame)
    TextView wanjianame;
    @BindView(R.id.wanjiaguajianimg)
    ImageView wanjiaguajianimg;
    @BindView(R.id.wanjiaguajianimg1)
    ImageView wanjiaguajianimg1;
    @BindView(R.id.zhongwawaview)
    LinearLayout zhongwawaview;
    @BindView(R.id.zhongwawaimg)
    ImageView zhongwawaimg;
    @BindView(R.id.donghuawawaimg)
    ImageView donghuawawaimg;
    @BindView(R.id.donghuawawaimg1)
    TextView donghuawawaimg1;
    @BindView(R.id.qiandaoimg)
    ImageView qiandaoimg;
    @BindView(R.id.huangguan)
    ImageView huangguan;
    @BindView(R.id.guajianimg)
    ImageView guajianimg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.huanyingimg)
    ImageView huanyingimg;
    @BindView(R.id.kaishi)
    LinearLayout kaishi;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.baojiadesc)
    LinearLayout baojiadesc;
    @BindView(R.id.suipiandesc)
    LinearLayout suipiandesc;
    @BindView(R.id.fuliguanview)
    LinearLayout fuliguanview;
    @BindView(R.id.shard_value)
    TextView shard_value;
    @BindView(R.id.bangdan)
    RelativeLayout bangdan;
    @BindView(R.id.img3)
    RoundedImageView img3;
    @BindView(R.id.bajiname)
    TextView bajiname;
    @BindView(R.id.lv_live_room)//聊天
    RecyclerView lvLiveRoom;
    @BindView(R.id.item_like)//点赞
    KsgLikeView mItemLike;
    @BindView(R.id.my_gold_coin)
    TextView my_gold_coin;//我的币
    @BindView(R.id.gengduoview)
    UMExpandLayout gengduoview;
    @BindView(R.id.zhankai)
    ImageView zhankai;
    @BindView(R.id.oneview)
    LinearLayout oneview;
    @BindView(R.id.twoview)
    LinearLayout twoview;
    @BindView(R.id.zhua)
    LinearLayout zhua;
    @BindView(R.id.fmSetimg)
    FloatingMagnetView fmSetimg;
    @BindView(R.id.imview)//抓取榜单
            LinearLayout imview;
    @BindView(R.id.rescue)//营救
    TextView rescue;
    @BindView(R.id.laser_notes)//激光
    TextView laser_notes;
    @BindView(R.id.laser)
    LinearLayout laser;
    @BindView(R.id.zhuahzongtitle)
    TextView zhuahzongtitle;
    @BindView(R.id.myview)
    FrameLayout myview;//房间窗口
    @BindView(R.id.img)//我
    RoundedImageView img;
    /**
     * Room and machine detail for this screen. It is null until the intent extra is read or the
     * detail request answers, and getData replaces it whole after each start and win so guarantee
     * and shard progress stay current; most handlers read it without a null check and rely on
     * setData having run.
     */
    GoodsListBean.DataBean alldata;
    /**
     * Created in initView; the 9014 chat handler drops messages while it is still null.
     */
    ChatListAdapter mChatListAdapter;
    /**
     * Created only after storage permission is granted and the ad SDK starts successfully; loadAd
     * returns at once while it is null.
     */
    private TTAdNative mTTAdNative;
    /**
     * Latest grab ranking. It is set only when the ranking list is non-empty, and while it is null
     * a bangdan tap fetches the ranking instead of opening the popup.
     */
    GrabRankBean babang;

    /**
     * Opens the room for doll_id with a single live instance: the detail is fetched first, any
     * open WaWaOrther is torn down with myFinish and finished, and a new one starts with the
     * detail as the "data" extra so its initData skips a second fetch. When people_number exceeds
     * the configured max_number, BaoMainPopup must be confirmed first; with a max of 5, "6" shows
     * the popup and "5" opens at once. An empty people_number opens directly, and a failed or
     * empty reply opens nothing.
     */
    public static void launch(Context context, String doll_id) {
        // The click gate returns true when the tap may proceed, so repeated taps inside its window
        // do nothing.
        if (ClickUtils.isFastClick()) {
            // Cancelling any in-flight detail request by path keeps an earlier tap's reply from
            // opening a second room.
            HttpClient.getInstance().cancel("/api/doll.product/getDollDetail");
            Map<String, String> map = new HashMap<>();
            map.put("product_id", doll_id);
            HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
                @Override
                public void onSuccess(JsonBean<GoodsListBean.DataBean> bean) {
                    if (bean != null && bean.getData() != null) {
                        if (!TextUtils.isEmpty(bean.getData().getPeople_number())) {
                            if (Integer.parseInt(bean.getData().getPeople_number()) > AppConfigUtil.getInstance().max_number()) {
                                new XPopup.Builder(context).dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new BaoMainPopup(context, new BaoMainPopup.SelectListener() {
                                            @Override
                                            public void selectOK() {
                                                AppManager.getAppManager();
                                                WaWaOrther wawa = (WaWaOrther) AppManager.getActivity(WaWaOrther.class);
                                                if (wawa != null) {
                                                    // myFinish runs before finish so the old room's
                                                    // stream, timers and machine registration stop at
                                                    // once instead of waiting for its onDestroy.
                                                    wawa.myFinish();
                                                    wawa.finish();
                                                }

                                                Intent intent = new Intent(context, WaWaOrther.class);
                                                intent.putExtra("data", bean.getData());
                                                context.startActivity(intent);
                                            }

                                            @Override
                                            public void clearOK() {

                                            }
                                        })).show();
                            } else {
                                AppManager.getAppManager();
                                WaWaOrther wawa = (WaWaOrther) AppManager.getActivity(WaWaOrther.class);
                                if (wawa != null) {
                                    wawa.myFinish();
                                    wawa.finish();
                                }

                                Intent intent = new Intent(context, WaWaOrther.class);
                                intent.putExtra("data", bean.getData());
                                context.startActivity(intent);
                            }
                        } else {
                            AppManager.getAppManager();
                            WaWaOrther wawa = (WaWaOrther) AppManager.getActivity(WaWaOrther.class);
                            if (wawa != null) {
                                wawa.myFinish();
                                wawa.finish();
                            }

                            Intent intent = new Intent(context, WaWaOrther.class);
                            intent.putExtra("data", bean.getData());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wawaorther;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Main-thread handler used only to schedule lockTaskRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Fires after three minutes without interaction: it stops the stream behind the loading
     * overlay and shows TimePopup, whose confirm leaves the room and whose cancel re-arms the
     * timeout and restarts the stream. It does nothing when the activity is closing or when the
     * overlay is already showing, for example while the stream is still loading; in that case the
     * timeout is not re-armed until the next interaction.
     */
    private Runnable lockTaskRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing() || isDestroyed()) {
                return;
            }

            if (jiazai.getVisibility() == View.VISIBLE) {
                return;
            }
            jiazai.setVisibility(View.VISIBLE);
            mEZPlayer.stopRealPlay();
            new XPopup.Builder(WaWaOrther.this).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new TimePopup(WaWaOrther.this, new TimePopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            finish();
                        }

                        @Override
                        public void clearOK() {
                            onUserInteraction();
                            mEZPlayer.startRealPlay();
                        }
                    })).show();
        }
    };

    @Override
    public void onUserInteraction() {
        handler.removeCallbacks(lockTaskRunnable);
        handler.postDelayed(lockTaskRunnable, 3 * 60 * 1000); // 3分钟无操作后暂停画面并弹出提示
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9008) {
            getUserData();
        } else if (event.getCode() == 9013) {//用户列表
            // Unchecked cast of the event payload; a null or empty list leaves the roster as it
            // was.
            List<RoomUserBean> data = (List<RoomUserBean>) event.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            // The count is the list size, for example 3 users show "3人", replacing the
            // people_number plus one that setData showed.
            num.setText(data.size() + "人");
            // Reset to the no-player state first; the loop and the slot checks below re-show only
            // what this list supports.
            imgview1.setVisibility(View.GONE);
            imgview2.setVisibility(View.GONE);
            wanjiaview.setVisibility(View.GONE);
            kaishi.setEnabled(true);
            // The first user whose game flag is "1" is taken as the current player: the start
            // button is disabled and that user's avatar, pendant and name fill the player banner.
            // break stops at the first match, so a second flagged user is ignored.
            for (int i = 0; i < data.size(); i++) {
                if ("1".equals(data.get(i).getGame())) {
                    kaishi.setEnabled(false);
                    wanjiaview.setVisibility(View.VISIBLE);
                    GlideUtil.showHeadImg(WaWaOrther.this, data.get(i).getAvatar(), wanjiaimg);
                    if (!TextUtils.isEmpty(data.get(i).getDecorate_image())) {
                        GlideUtil.showGifImg(WaWaOrther.this, data.get(i).getDecorate_image(), wanjiaguajianimg);
                    }
                    wanjianame.setText(data.get(i).getNickname());
                    break;
                }
            }

            // Always true after the empty check above. Slot 0 is always filled, while slots 1 and
            // 2 appear only when the list is long enough; two users fill avatar and avatar1 and
            // leave imgview2 hidden.
            if (data.size() > 0) {
                GlideUtil.showHeadImg(this, data.get(0).getAvatar(), avatar);
                if (!TextUtils.isEmpty(data.get(0).getDecorate_image())) {
                    GlideUtil.showGifImg(WaWaOrther.this, data.get(0).getDecorate_image(), decorate_image);
                }
            }

            if (data.size() > 1) {
                imgview1.setVisibility(View.VISIBLE);
                GlideUtil.showHeadImg(this, data.get(1).getAvatar(), avatar1);
                if (!TextUtils.isEmpty(data.get(1).getDecorate_image())) {
                    GlideUtil.showGifImg(WaWaOrther.this, data.get(1).getDecorate_image(), decorate_image1);
                }
            }

            if (data.size() > 2) {
                imgview2.setVisibility(View.VISIBLE);
                GlideUtil.showHeadImg(this, data.get(2).getAvatar(), avatar2);
                if (!TextUtils.isEmpty(data.get(2).getDecorate_image())) {
                    GlideUtil.showGifImg(WaWaOrther.this, data.get(2).getDecorate_image(), decorate_image2);
                }
            }

        } else if (event.getCode() == 9014) {
            // Events that arrive before initView has built the adapter are dropped.
            if (mChatListAdapter == null) {
                return;
            }
            MessageBean.DataBean data = (MessageBean.DataBean) event.getData();
            if (data == null) {
                return;
            }
            // Incoming chat rows use type 0, the same type as lines this user sends from ll_input,
            // so both render alike.
            ChatBean chatBean = new ChatBean();
            chatBean.setType(0);
            chatBean.setText(data.getText());
            chatBean.setUser_id(data.getUser_id());
            chatBean.setAvatar(data.getAvatar());
            chatBean.setNickname(data.getNickname());
            chatBean.setDecorate_image(data.getDecorate_image());
            mChatListAdapter.add(chatBean);
            // Scrolling to the last index keeps the newest line in view.
            lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);
        } else if (event.getCode() == 9015) {
            if (mItemLike != null) {
                mItemLike.addFavor();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle options) {
        // ADJUST_NOTHING keeps the layout fixed when the chat input popup raises the keyboard, so
        // the video frame is not squeezed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        wawaview.setAlpha(0);
        huanyingimg.setAlpha(0);
        // Keeps the screen awake while the stream is watched.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pads the top bar by the status bar height so its controls sit below the status bar.
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        shengyin.setImageDrawable(APNGDrawable.fromAsset(this, "apng11.png"));
        huangguan.setImageDrawable(APNGDrawable.fromAsset(this, "newapng1.png"));
        // Sizes the video frame before the first stream frame is drawn.
        setChuangkou();
        ScaleAnimationUtils.pulse(kaishi, 800);
        ScaleAnimationUtils.shakeAnimation(qiandaoimg);
        // Each direction button follows the same protocol: on ACTION_DOWN, if the click gate
        // allows, the pressed image shows, the click sound plays and the direction command is
        // sent; on ACTION_UP, 150 ms later, the normal image returns and command "0" is sent to
        // stop the motion. Returning true consumes the gesture so the matching ACTION_UP reaches
        // this listener. A press blocked by the gate still sends "0" on release.
        topimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        topimg.setImageResource(R.mipmap.topimgs);
                        playSound();
                        // "1" is the top button's command; bottom uses "3", left "4" and right
                        // "2".
                        setCaoZuo("1");
                        break;

                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                topimg.setImageResource(R.mipmap.topimg);
                                setCaoZuo("0");
                            }
                        }, 150);
                        break;
                }

                return true;
            }
        });

        // Same protocol as the top button, with command "3".
        btmimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        btmimg.setImageResource(R.mipmap.btmimgs);
                        playSound();
                        setCaoZuo("3");
                        break;

                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                btmimg.setImageResource(R.mipmap.btmimg);
                                setCaoZuo("0");
                            }
                        }, 150);
                        break;
                }
                return true;
            }
        });

        // Same protocol, with command "4".
        leftimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        leftimg.setImageResource(R.mipmap.leftimgs);
                        playSound();
                        setCaoZuo("4");
                        break;

                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                leftimg.setImageResource(R.mipmap.leftimg);
                                setCaoZuo("0");
                            }
                        }, 150);
                        break;
                }
                return true;
            }
        });

        // Same protocol, with command "2".
        rightimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        rightimg.setImageResource(R.mipmap.rightimgs);
                        playSound();
                        setCaoZuo("2");
                        break;

                    case MotionEvent.ACTION_UP:
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                rightimg.setImageResource(R.mipmap.rightimg);
                                setCaoZuo("0");
                            }
                        }, 150);

                        break;
                }
                return true;
            }
        });

        // The chat list shows the notice row, past grab records and live chat lines in arrival
        // order.
        mChatListAdapter = new ChatListAdapter(this);
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        lvLiveRoom.setLayoutManager(mLayoutManager);
        // Adds the spacing decoration with a single 8 dp offset between chat rows.
        lvLiveRoom.addItemDecoration(new SpaceItemDecoration(0, AllUtils.dip2px(WaWaOrther.this, 8), 0, 0));
        lvLiveRoom.setAdapter(mChatListAdapter);

        // The notice row uses type -1, unlike the type 0 of chat and grab rows, and is always the
        // first item.
        ChatBean chatBean = new ChatBean();
        chatBean.setType(-1);
        chatBean.setText("快带我回家吧，主人！\n未成年禁止充值哦~");
        mChatListAdapter.add(chatBean);
        lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);

        // Registers nine heart images for the like view to animate on each addFavor.
        mItemLike.addLikeImages(R.mipmap.heart0, R.mipmap.heart1,
                R.mipmap.heart2, R.mipmap.heart3, R.mipmap.heart4,
                R.mipmap.heart5, R.mipmap.heart6, R.mipmap.heart7,
                R.mipmap.heart8);

    }

    /**
     * Sets up the reward video entry only when the remote advertisement flag is on: storage
     * permission must be granted, then the ad SDK is started, and only on its success is
     * mTTAdNative created and the floating ad button shown. A denied permission or a failed start
     * leaves the button hidden and loadAd inert.
     */
    private void initAd() {
        if (AppConfigUtil.getInstance().getAdvertisement()) {
            MyXXPermissions.with(this)
                    .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                    .title("正在申请储存权限提供储存服务")
                    .request(new PermissionListener() {

                        @Override
                        public void onGranted() {
                            TTAdManagerHolder.start(WaWaOrther.this, new TTAdManagerHolder.OnNoticeListener() {
                                @Override
                                public void success() {
                                    TTAdManager ttAdManager = TTAdManagerHolder.get();
                                    mTTAdNative = ttAdManager.createAdNative(WaWaOrther.this);
                                    fmSetimg.setVisibility(View.VISIBLE);
                                    fmSetimg.setFloatingViewListener(new FloatingViewListener() {
                                        @Override
                                        public void onDown() {
                                        }

                                        @Override
                                        public void onClick() {
                                            // Only the floating view's onClick() opens a reward
                                            // video; the other callbacks do nothing.
                                            loadAd("YOUR_AD_CODE_ID");
                                        }

                                        @Override
                                        public void onDragStart() {
                                        }

                                        @Override
                                        public void onDrag() {
                                        }

                                        @Override
                                        public void onDragEnd() {
                                        }

                                        @Override
                                        public void onSlideEnd() {
                                        }
                                    });
                                }

                                @Override
                                public void fail() {
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                        }
                    });
        }
    }

    /**
     * Requests a reward video for codeId behind the loading dialog. The dialog is hidden on error
     * or once the video is cached, and the video is shown only from onRewardVideoCached, not from
     * onRewardVideoAdLoad. An error also hides the floating button, so no more ads can be asked
     * for until the room is opened again.
     */
    private void loadAd(String codeId) {
        // Guards taps that arrive before the SDK start has created the native ad object.
        if (mTTAdNative == null) {
            return;
        }
        DialogUitl.getInstance().show(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        //请求激励视频广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                DialogUitl.getInstance().hide();
                ToastUtil.initToast("没有更多的奖励了，请稍后再试！");
                fmSetimg.setVisibility(View.GONE);
                Log.i("zmhad", "Callback --> " + "onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i("zmhad", "Callback --> " + "onRewardVideoAdLoad");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i("zmhad", "Callback --> " + "onRewardVideoCached");
                DialogUitl.getInstance().hide();
                //设置广告互动监听回调
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // On reward the server is told and the coin labels are refreshed; when it
                        // answers with data, LingQuPopup shows the gold amount and its confirm
                        // chains straight into another loadAd with the same code id.
                        HttpClient.getInstance().posts("/api/user/advertisement", null, new TradeHttpCallback<JsonBean<AdvertisementBean>>() {
                            @Override
                            public void onSuccess(JsonBean<AdvertisementBean> bean) {
                                getUserData();
                                if (bean != null && bean.getData() != null) {
                                    new XPopup.Builder(WaWaOrther.this)
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)
                                            .asCustom(new LingQuPopup(WaWaOrther.this, bean.getData().getAdvertisement_gold(), new LingQuPopup.SelectListener() {
                                                @Override
                                                public void selectOK() {
                                                    loadAd("YOUR_AD_CODE_ID");
                                                }

                                                @Override
                                                public void clearOK() {

                                                }
                                            })).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // Shown only here, after caching, so playback does not wait on a download.
                ad.showRewardVideoAd(WaWaOrther.this);
            }

            @Override
            public void onRewardVideoCached() {

            }


        });
    }


    /**
     * Sends one machine command for this doll and re-arms the idle timeout. Commands used here:
     * "1" top, "3" bottom, "4" left, "2" right, "0" release, "5" grab. For "5" the reply is
     * handled the same on success and on error: the grab button and joystick are disabled, the
     * round timer is cancelled, the timer label shows the grabbing text, and jieShuGame runs after
     * the machine's seconds, so 8 seconds gives an 8000 ms delay. Other commands ignore the reply.
     */
    private void setCaoZuo(String order) {
        // The delayed release from a direction button can fire after the screen closes; this stops
        // it sending a command then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        onUserInteraction();
        Map<String, String> map = new HashMap<>();
        // alldata must already be set; the controls that call this are only usable after the room
        // loaded.
        map.put("product_id", alldata.getId());
        map.put("command", order);
        HttpClient.getInstance().posts("/api/doll.product/dollCommand", map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> bean) {
                if ("5".equals(order)) {
                    zhua.setEnabled(false);
                    topimg.setEnabled(false);
                    btmimg.setEnabled(false);
                    leftimg.setEnabled(false);
                    rightimg.setEnabled(false);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    zhuatime.setText("抓取中");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            jieShuGame();
                        }
                    }, alldata.getMachine().getSeconds() * 1000);
                }
            }

            @Override
            public void onError(Response<JsonBean<String>> response) {
                super.onError(response);
                if ("5".equals(order)) {
                    zhua.setEnabled(false);
                    topimg.setEnabled(false);
                    btmimg.setEnabled(false);
                    leftimg.setEnabled(false);
                    rightimg.setEnabled(false);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    zhuatime.setText("抓取中");
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            jieShuGame();
                        }
                    }, alldata.getMachine().getSeconds() * 1000);
                }
            }
        });
    }

    @Override
    protected void initData() {
        alldata = (GoodsListBean.DataBean) getIntent().getSerializableExtra("data");
        if (alldata == null) {
            String dollId = getIntent().getStringExtra("doll_id");
            if (TextUtils.isEmpty(dollId)) {
                ToastUtil.initToast("主人，当前娃娃不存在哦~");
                finish();
                return;
            }

            Map<String, String> map = new HashMap<>();
            map.put("product_id", dollId);
            // If this request fails or returns no data, setData never runs, so the room shows no
            // detail and no camera player is created.
            HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
                @Override
                public void onSuccess(JsonBean<GoodsListBean.DataBean> bean) {
                    if (bean != null && bean.getData() != null) {
                        alldata = bean.getData();
                        setData();
                    }
                }
            });
        } else {
            setData();
        }
        getUserData();
        getLiJian();
        onUserInteraction();
        initAd();
        grabRankList();

        // nextInt(4) gives 0 to 3: 0, 1 and 2 pick one of three notification tracks and 3 keeps
        // the default new_order track, so each of the four is equally likely. The chosen track is
        // what onResume and the settings popup play.
        Random random = new Random();
        int random_music = random.nextInt(4);
        if (0 == random_music) {
            music = R.raw.notification_sound1;
        } else if (1 == random_music) {
            music = R.raw.notification_sound2;
        } else if (2 == random_music) {
            music = R.raw.notification_sound3;
        }
        // The welcome banner uses the stored user and does not wait for any request.
        huanying(UserUtil.getUserBean());
    }

    /**
     * Shows SuiJiYouHuiPopup once per set flag: the SUIJIYOUHUI preference is cleared before the
     * popup opens, so it shows on a later room entry only if the flag is set again.
     */
    private void getLiJian() {
        boolean aBoolean = SpUtil.getInstance().getBooleanValue("SUIJIYOUHUI");
        if (aBoolean) {
            SpUtil.getInstance().setBooleanValue("SUIJIYOUHUI", false);
            new XPopup.Builder(WaWaOrther.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new SuiJiYouHuiPopup(this, new SuiJiYouHuiPopup.SelectListener() {
                        @Override
                        public void selectOK() {
                        }

                        @Override
                        public void clearOK() {
                        }
                    })).show();
        }
    }

    /**
     * Refreshes the coin and play voucher labels from the user info endpoint; called on entry, on
     * event 9008, after a successful start and after an ad reward.
     */
    private void getUserData() {
        HttpClient.getInstance().posts("/api/user/info", null, new TradeHttpCallback<JsonBean<UserBean>>() {
            @Override
            public void onSuccess(JsonBean<UserBean> bean) {
                my_gold_coin.setText(bean.getData().getGold_coin());
                play_vouchers.setText("畅玩券：" + bean.getData().getPlay_vouchers());
            }
        });
    }

    /**
     * Fills the room from alldata and starts its live parts; it runs once per screen, from the
     * extra or from the detail reply. The count adds one to people_number for this user, so "4"
     * shows "5人" until the first 9013 roster replaces it. After the views and intro animation, the
     * machine id is handed to the websocket manager 3 seconds later, the camera player starts and
     * the grab history is loaded into chat.
     */
    private void setData() {
        // Slot 0 starts as this user's own avatar; the first 9013 roster overwrites it with the
        // roster's first entry.
        GlideUtil.showHeadImg(this, UserUtil.getUserBean().getAvatar(), avatar);
        if (!TextUtils.isEmpty(UserUtil.getUserBean().getDecorate_image())) {
            GlideUtil.showGifImg(WaWaOrther.this, UserUtil.getUserBean().getDecorate_image(), decorate_image);
        }

        if (!TextUtils.isEmpty(alldata.getPeople_number())) {
            // people_number must be an integer string for Integer.parseInt.
            num.setText(Integer.parseInt(alldata.getPeople_number()) + 1 + "人");
        }
        title.setText(alldata.getName());
        number.setText("NO：" + alldata.getMachine().getNumber());
        gold_coin.setText(alldata.getGold_coin() + "币/次");
        setWanFaUI();
        if ("1".equals(alldata.getCollect())) {
            shoucangimg.setImageResource(R.mipmap.img225s);
        } else {
            shoucangimg.setImageResource(R.mipmap.img225);
        }
        GlideUtil.showImg(this, alldata.getImage(), wawaimg);
        jifen.setText("可兑" + alldata.getMoney() + "积分");
        GlideUtil.showImg(this, alldata.getStart_image(), zhongwawaimg);
        GlideUtil.showImg(this, alldata.getStart_image(), donghuawawaimg);
        donghuawawaimg1.setText(alldata.getName());
        // The intro plays before the player starts, so it runs over the loading overlay.
        showWaWa();
        startDelayedExecution(3000);
        initPlayer();
        getGrabList();
    }

    /**
     * Re-fetches the detail after a start and after a win. Only setWanFaUI is reapplied, so title,
     * price and images keep their first values.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodsListBean.DataBean> bean) {
                if (bean != null && bean.getData() != null) {
                    alldata = bean.getData();
                    setWanFaUI();
                }
            }
        });
    }

    private void setWanFaUI() {
        if (!TextUtils.isEmpty(alldata.getIs_guarantee()) && "1".equals(alldata.getIs_guarantee())) {
            baojiadesc.setVisibility(View.VISIBLE);
            progressbar.setMax(Integer.parseInt(alldata.getGuarantee_total()));
            progressbar.setProgress(Integer.parseInt(alldata.getGuarantee_value()));
            guarantee_value.setText("*/" + alldata.getGuarantee_total());

        } else if (!TextUtils.isEmpty(alldata.getIs_shard()) && "1".equals(alldata.getIs_shard())) {
            suipiandesc.setVisibility(View.VISIBLE);
            progressbar1.setMax(Integer.parseInt(alldata.getShard_total()));
            progressbar1.setProgress(Integer.parseInt(alldata.getShard_value()));
            shard_value.setText(alldata.getShard_value() + "/" + alldata.getShard_total());

        } else if (AppConfigUtil.getInstance().getWelfare()) {
            fuliguanview.setVisibility(View.VISIBLE);
        }
        if ("1".equals(alldata.getIs_rescue())) {
            rescue.setVisibility(View.VISIBLE);
            rescue.setText("营救成功送" + alldata.getRescue_money() + "积分");
        } else {
            rescue.setVisibility(View.GONE);
        }

        if ("1".equals(alldata.getMachine().getLaser())) {
            laser.setVisibility(View.VISIBLE);
            laser_notes.setText(alldata.getMachine().getLaser_notes());
        } else {
            laser.setVisibility(View.GONE);
        }
    }

    /**
     * Creates and starts the camera player for the machine's camera. An empty camera number closes
     * the screen with a toast before any player exists, so mEZPlayer stays null and the lifecycle
     * methods skip it. Sound and voice talk are turned off, a failure of the video level call is
     * ignored, and status messages reach handleMessage through mHandler. The surface callback is
     * added before the first startRealPlay so later surface changes reach the player.
     */
    private void initPlayer() {
        if (TextUtils.isEmpty(alldata.getMachine().getCamera_number())) {
            ToastUtil.initToast("主人，玩偶不存在哦~");
            finish();
            return;
        }
        LocalInfo.getInstance().setSoundOpen(false);
        try {
            EZOpenSDK.getInstance().setVideoLevel(alldata.getMachine().getCamera_number(), 1, 0);
        } catch (BaseException e) {
        }
        mHandler = new Handler(this);
        mRealPlaySh = mRealPlaySv.getHolder();
        mRealPlaySh.addCallback(this);
        mEZPlayer = EZOpenSDK.getInstance().createPlayer(alldata.getMachine().getCamera_number(), 1);
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        mEZPlayer.stopVoiceTalk();
        mEZPlayer.closeSound();
        mEZPlayer.setPlayVerifyCode(alldata.getMachine().getCamera_code());
        mEZPlayer.startRealPlay();
    }

    /**
     * Kept apart from the idle-timeout handler so cancelDelayedExecution removes only the
     * registration runnable.
     */
    private Handler handler1 = new Handler();
    private Runnable delayedRunnable;

    /**
     * Schedules the websocket manager to receive this machine's id after delayMillis; setData
     * passes 3000. myFinish cancels the pending runnable and also clears the id by passing an
     * empty string.
     */
    public void startDelayedExecution(long delayMillis) {
        delayedRunnable = () -> {
            MyWsManager.getInstance().setStart(alldata.getMachine().getId());
        };
        // 在handler中延迟执行
        handler1.postDelayed(delayedRunnable, delayMillis);
    }

    private void cancelDelayedExecution() {
        if (delayedRunnable != null) {
            handler1.removeCallbacks(delayedRunnable);
        }
    }

    @OnClick({R.id.xiangqing, R.id.zhankai, R.id.chongzhi, R.id.back, R.id.kaishi
            , R.id.shensu, R.id.guize, R.id.shezhi, R.id.shoucangview, R.id.zhua, R.id.fenxiangimg
            , R.id.guanbi, R.id.fuliguanview, R.id.bangdan, R.id.baojiadesc, R.id.suipiandesc, R.id.ll_input, R.id.zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zan:
                // The heart shows locally first; a failed socket send is swallowed, so the local
                // heart shows either way.
                mItemLike.addFavor();
                try {
                    MyWsManager.getInstance().sendDataD(new SocketSendBean()
                            .param("type", "zan").create());
                } catch (Exception e) {
                }
                break;
            case R.id.ll_input:
                new XPopup.Builder(this).isDestroyOnDismiss(true)
                        .autoOpenSoftInput(true)
                        .autoFocusEditText(true)
                        .asCustom(new WaWaEditTextBottomPopup(this, new WaWaEditTextBottomPopup.SelectListener() {
                            @Override
                            public void selectOK(String str) {
                                // The message is echoed into this user's chat before the socket
                                // send, and the JSON carries the same nickname, avatar, pendant,
                                // text and user id fields that the 9014 handler reads back on
                                // other devices.
                                ChatBean chatBean = new ChatBean();
                                chatBean.setType(0);
                                chatBean.setText(str);
                                chatBean.setUser_id(UserUtil.getUserBean().getId());
                                chatBean.setAvatar(UserUtil.getUserBean().getAvatar());
                                chatBean.setNickname(UserUtil.getUserBean().getNickname());
                                chatBean.setDecorate_image(UserUtil.getUserBean().getDecorate_image());
                                mChatListAdapter.add(chatBean);
                                lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("nickname", UserUtil.getUserBean().getNickname());
                                    object.put("avatar", UserUtil.getUserBean().getAvatar());
                                    object.put("decorate_image", UserUtil.getUserBean().getDecorate_image());
                                    object.put("text", str);
                                    object.put("user_id", UserUtil.getUserBean().getId());
                                    MyWsManager.getInstance().sendDataD(new SocketSendBean()
                                            .param("type", "message").param("data", object).create());
                                } catch (Exception e) {
                                }
                            }
                        })).show();

                break;
            case R.id.baojiadesc:
                // Fetches the guarantee agreement page and opens it in the Web activity under its
                // title.
                Map<String, String> baojiamap = new HashMap<>();
                baojiamap.put("name", "guarantee");
                HttpClient.getInstance().posts("/api/config/agreement", baojiamap, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        Web.startWebActivity(WaWaOrther.this, "保夹说明", "", bean.getData());
                    }
                });
                break;
            case R.id.suipiandesc:
                // Same flow as baojiadesc, for the shard agreement.
                Map<String, String> spmap = new HashMap<>();
                spmap.put("name", "shard");
                HttpClient.getInstance().posts("/api/config/agreement", spmap, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        Web.startWebActivity(WaWaOrther.this, "碎片说明", "", bean.getData());
                    }
                });

                break;
            case R.id.bangdan:
                // With no ranking loaded yet, this tap only requests it and returns; a later tap
                // opens the popup once babang is set.
                if (babang == null) {
                    grabRankList();
                    return;
                }
                new XPopup.Builder(WaWaOrther.this)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new BaJiPopup(this, babang, new BaJiPopup.SelectListener() {
                            @Override
                            public void selectOK() {
                            }

                            @Override
                            public void clearOK() {
                            }
                        })).show();
                break;

            case R.id.fuliguanview:
                // Opens the welfare entry through WxShareInstance.openXCX.
                new WxShareInstance(WaWaOrther.this, "YOUR_WX_APP_ID").openXCX();
                break;
            case R.id.fenxiangimg:
                onUserInteraction();
                // Storage permission must be granted before the share popup opens with the room
                // detail; a denial does nothing.
                MyXXPermissions.with(this)
                        .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                        .title("正在申请文件储存权限用于分享海报与储存海报")
                        .request(new PermissionListener() {

                            @Override
                            public void onGranted() {
                                new XPopup.Builder(WaWaOrther.this).dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .enableDrag(false)
                                        .asCustom(new SharePop(WaWaOrther.this, alldata, new ShareListener() {
                                            @Override
                                            public void shareCancel() {
                                            }

                                            @Override
                                            public void shareSuccess() {
                                            }

                                            @Override
                                            public void shareFailure() {
                                            }
                                        }))
                                        .show();
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                            }
                        });

                break;
            case R.id.guanbi:
                // Hides the welfare panel; it can reappear when getData reruns setWanFaUI with
                // welfare enabled and neither guarantee nor shard mode on.
                fuliguanview.setVisibility(View.GONE);
                break;
            case R.id.zhua:
                onUserInteraction();
                // Sends grab command "5", the same command the round timer sends when it runs out.
                if (ClickUtils.isFastClick()) {
                    playSound();
                    setCaoZuo("5");
                }
                break;
            case R.id.zhankai:
                onUserInteraction();
                // Toggles the extra controls panel and swaps the arrow image to match its new
                // state.
                if (gengduoview.isExpand()) {
                    gengduoview.collapse();
                    zhankai.setImageResource(R.mipmap.img22s);
                } else {
                    gengduoview.expand();
                    zhankai.setImageResource(R.mipmap.img226);
                }
                break;
            case R.id.shoucangview:
                onUserInteraction();
                Map<String, String> map = new HashMap<>();
                map.put("product_id", alldata.getId());
                // The server call toggles the favourite; the local flag and icon flip only after
                // success, and event 9007 with payload 5 is posted for other screens.
                HttpClient.getInstance().posts("/api/doll.collect/dollCollect", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        EventBus.getDefault().post(new MessageEvent(9007, 5));
                        if ("1".equals(alldata.getCollect())) {
                            alldata.setCollect("0");
                            shoucangimg.setImageResource(R.mipmap.img225);
                        } else {
                            alldata.setCollect("1");
                            shoucangimg.setImageResource(R.mipmap.img225s);
                        }
                    }
                });
                break;
            case R.id.shezhi:
                onUserInteraction();
                new XPopup.Builder(WaWaOrther.this).isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new SheZhiPop(WaWaOrther.this, new SheZhiPop.SelectListener() {
                            @Override
                            public void selectOK() {
                                // The settings popup's confirm plays the chosen background track
                                // and its cancel stops it.
                                MusicServer.play(WaWaOrther.this, music);
                            }

                            @Override
                            public void clearOK() {
                                MusicServer.stop(WaWaOrther.this);
                            }
                        })).show();
                break;
            case R.id.back:
                onUserInteraction();
                // Routed through showExitDialog like the hardware back key, so a running game asks
                // first.
                showExitDialog(null);
                break;
            case R.id.guize:
                onUserInteraction();
                new XPopup.Builder(WaWaOrther.this).isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new GuiZePop(WaWaOrther.this, new GuiZePop.SelectListener() {
                            @Override
                            public void setAddressListener(String str) {
                            }
                        })).show();
                break;
            case R.id.xiangqing:
                onUserInteraction();
                // Opens the details dialog fragment with the current room detail as its "data"
                // argument.
                XiangQingPop xiangQingPop = new XiangQingPop();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data", alldata);
                xiangQingPop.setArguments(bundle1);
                xiangQingPop.show(getSupportFragmentManager(), "xiangqing", true);
                break;

            case R.id.shensu:
                onUserInteraction();
                // Opens the grab records screen for this doll by its id.
                Intent intent = new Intent(WaWaOrther.this, ZhuaQuList.class);
                intent.putExtra("doll_id", alldata.getId());
                startActivity(intent);
                break;
            case R.id.chongzhi:
                onUserInteraction();
                startActivity(new Intent(WaWaOrther.this, ChongZhi.class));
                break;
            case R.id.kaishi:
                // Starts a paid round. The button is disabled while the request is in flight and
                // re-enabled in onFinish whatever the outcome, so only one start request runs at a
                // time; a later 9013 roster with a player disables it again.
                onUserInteraction();
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (alldata == null) {
                    return;
                }
                playSound();
                kaishi.setEnabled(false);
                Map<String, String> map1 = new HashMap<>();
                map1.put("product_id", alldata.getId());
                HttpClient.getInstance().posts("/api/doll.product/startGame", map1, new TradeHttpCallback<JsonBean<StartGameBean>>() {
                    @Override
                    public void onSuccess(JsonBean<StartGameBean> bean) {
                        getUserData();
                        MyWsManager.getInstance().sendDataD(new SocketSendBean()
                                .param("type", "start").create());
                        // cancel before start restarts the 60-second countdown from full even if a
                        // previous run was still ticking.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.start();
                        }
                        // oneview holds the start button and twoview the round controls; a visible
                        // twoview is what showExitDialog reads as a game in progress.
                        oneview.setVisibility(View.GONE);
                        twoview.setVisibility(View.VISIBLE);
                        zhua.setEnabled(true);
                        topimg.setEnabled(true);
                        btmimg.setEnabled(true);
                        leftimg.setEnabled(true);
                        rightimg.setEnabled(true);

                        // Resets the four direction images to their normal state for the new
                        // round.
                        topimg.setImageResource(R.mipmap.topimg);
                        btmimg.setImageResource(R.mipmap.btmimg);
                        leftimg.setImageResource(R.mipmap.leftimg);
                        rightimg.setImageResource(R.mipmap.rightimg);

                        // This user is shown as the current player straight away, without waiting
                        // for the next roster event.
                        wanjiaview.setVisibility(View.VISIBLE);
                        GlideUtil.showHeadImg(WaWaOrther.this, UserUtil.getUserBean().getAvatar(), wanjiaimg);
                        if (!TextUtils.isEmpty(UserUtil.getUserBean().getDecorate_image())) {
                            GlideUtil.showGifImg(WaWaOrther.this, UserUtil.getUserBean().getDecorate_image(), wanjiaguajianimg);
                        }
                        wanjianame.setText(UserUtil.getUserBean().getNickname());

                        // A guarantee flag of "1" in the start reply opens BaoJiaPopup with the
                        // room detail.
                        if ("1".equals(bean.getData().getGuarantee())) {//确认保价
                            new XPopup.Builder(WaWaOrther.this)
                                    .isDestroyOnDismiss(true)
                                    .asCustom(new BaoJiaPopup(WaWaOrther.this, alldata, new BaoJiaPopup.SelectListener() {
                                        @Override
                                        public void selectOK() {
                                        }
                                    }))
                                    .show();
                        }
                        // Refreshes guarantee and shard progress after the round is paid for.
                        getData();
                    }

                    @Override
                    protected void onMyError(Exception e1) {
                        super.onMyError(e1);
                        if (e1 instanceof MyException) {
                            MyException myException = (MyException) e1;
                            if (10 == myException.getErrorBean().getCode()) {
                                new XPopup.Builder(WaWaOrther.this).asCustom(new XianShiYouHuiPopup(WaWaOrther.this, new XianShiYouHuiPopup.SelectListener() {
                                    @Override
                                    public void selectOK() {

                                    }

                                    @Override
                                    public void clearOK() {

                                    }
                                })).show();
                            } else if (11 == myException.getErrorBean().getCode()) {
                                ToastUtil.initToast("主人，请稍后再试！");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        kaishi.setEnabled(true);
                    }
                });

                break;
        }
    }

    /**
     * Only when the remote comment flag is on: the grab records panel is shown and page 1 of this
     * doll's grab records is added to chat, one type-0 row per record with the masked nickname and
     * a fixed text, then the list scrolls to the end. An empty or missing page adds nothing.
     */
    private void getGrabList() {
        if (!AppConfigUtil.getInstance().getComment()) {
            return;
        }
        imview.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("product_id", alldata.getId());
        HttpClient.getInstance().posts("/api/doll.grab/getGrabListV2", map, new TradeHttpCallback<JsonBean<ZhuaListBean>>() {
            @Override
            public void onSuccess(JsonBean<ZhuaListBean> bean) {
                if (bean != null && bean.getData() != null && bean.getData().getData() != null && bean.getData().getData().size() != 0) {
                    for (int i = 0; i < bean.getData().getData().size(); i++) {
                        ChatBean chatBean = new ChatBean();
                        chatBean.setType(0);
                        chatBean.setText("抓过");
                        chatBean.setAvatar(bean.getData().getData().get(i).getUser().getAvatar());
                        chatBean.setDecorate_image(bean.getData().getData().get(i).getUser().getDecorate_image());
                        chatBean.setNickname(AllUtils.desensitizeNickname(bean.getData().getData().get(i).getUser().getNickname()));
                        mChatListAdapter.add(chatBean);
                    }
                    lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);
                }
            }
        });
    }


    /**
     * Loads the ranking into babang and fills the banner from the first entry's masked nickname,
     * avatar and pendant. An empty list leaves babang and the banner as they were, and it returns
     * at once while alldata is null.
     */
    private void grabRankList() {
        if (alldata == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        HttpClient.getInstance().posts("/api/doll.grab/grabRankList", map, new TradeHttpCallback<JsonBean<GrabRankBean>>() {
            @Override
            public void onSuccess(JsonBean<GrabRankBean> bean) {
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                    babang = bean.getData();
                    // Always true after the size check above.
                    if (babang.getList().size() > 0) {
                        bangdan.setVisibility(View.VISIBLE);
                        bajiname.setText(AllUtils.desensitizeNickname(bean.getData().getList().get(0).getUser().getNickname()));
                        GlideUtil.showHeadImg(WaWaOrther.this, bean.getData().getList().get(0).getUser().getAvatar(), img3);
                        if (!TextUtils.isEmpty(bean.getData().getList().get(0).getUser().getDecorate_image())) {
                            GlideUtil.showGifImg(WaWaOrther.this, bean.getData().getList().get(0).getUser().getDecorate_image(), wanjiaguajianimg1);
                        }
                    }
                }
            }
        });
    }

    /**
     * The round timer: 60 seconds with 1-second ticks. Each tick shows whole seconds left, so
     * 42500 ms shows "42s", and expiry sends grab command "5" as if the grab button were pressed.
     * Only a successful startGame starts it; a grab and myFinish cancel it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            zhuatime.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            setCaoZuo("5");
        }
    };

    /**
     * Ends the round on the server after the grab delay. A "1" reply means a win: the win sound
     * plays, the detail is refreshed, the win is published over MQTT with the user and doll, and
     * the win banner animates. Whatever the reply, onFinish tells the room over the websocket that
     * the game ended and returns to the start panel with the player banner hidden.
     */
    private void jieShuGame() {
        // The grab delay can run out after the screen closed; the request is then skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        HttpClient.getInstance().posts("/api/doll.product/endGame", map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> bean) {
                if ("1".equals(bean.getData())) {
                    playOkSound();
                    getData();
                    MyMqttService.publishWaWa(new SocketSendBean().param("userId", UserUtil.getUserBean().getId())
                            .param("avatar", UserUtil.getUserBean().getAvatar())
                            .param("decorate_image", UserUtil.getUserBean().getDecorate_image())
                            .param("nickname", UserUtil.getUserBean().getNickname())
                            .param("dollId", alldata.getId())
                            .param("name", alldata.getName()).create());

                    zhuahzongtitle.setText("恭喜主人，抓中了" + alldata.getName());
                    zhongwawaview.setVisibility(View.VISIBLE);
                    // The doll image scales from 10% to full size over 1000 ms, then shakes by
                    // rotating up to 15 degrees about its centre over two 500 ms runs, and the
                    // whole banner hides 1200 ms after the shake ends.
                    ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(zhongwawaimg, "scaleX", 0.1f, 1f);
                    ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(zhongwawaimg, "scaleY", 0.1f, 1f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // The image is made visible here because the end of an earlier win
                            // left it GONE.
                            zhongwawaimg.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            Animation translateAnimation = new RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.5f,
                                    Animation.RELATIVE_TO_SELF, 0.5f);
                            translateAnimation.setInterpolator(new CycleInterpolator(2));//颤抖的次数
                            // repeatCount 1 plays the 500 ms shake twice, about one second in all.
                            translateAnimation.setRepeatCount(1);
                            translateAnimation.setDuration(500);
                            translateAnimation.setFillAfter(false);
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            zhongwawaimg.clearAnimation();
                                            zhongwawaimg.setVisibility(View.GONE);
                                            zhongwawaview.setVisibility(View.GONE);
                                        }
                                    }, 1200);

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            zhongwawaimg.startAnimation(translateAnimation);
                        }
                    });
                    animatorSet.setDuration(1000);
                    animatorSet.start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The end message goes out even when endGame fails, so the room does not keep this
                // user marked as playing.
                MyWsManager.getInstance().sendDataD(new SocketSendBean()
                        .param("type", "end").create());
                oneview.setVisibility(View.VISIBLE);
                twoview.setVisibility(View.GONE);
                wanjiaview.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Background track for the room; initData replaces it for three of its four random draws.
     */
    int music = R.raw.new_order;

    /**
     * Plays the click sound and a 100 ms vibration only when the caozoumusic preference is on.
     * Each call makes its own MediaPlayer that releases itself on completion, so quick presses
     * overlap instead of cutting each other off; any failure is printed and ignored.
     */
    private void playSound() {
        boolean aBoolean = SpUtil.getInstance().getBooleanValue("caozoumusic");
        if (!aBoolean) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.notification_sound);
            mediaPlayer.setOnCompletionListener(mediaPlayer1 -> mediaPlayer1.release());
            mediaPlayer.start();

            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as playSound with the win sound, gated by the same preference.
     */
    private void playOkSound() {
        boolean aBoolean = SpUtil.getInstance().getBooleanValue("caozoumusic");
        if (!aBoolean) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.zhongjiang);
            mediaPlayer.setOnCompletionListener(mediaPlayer1 -> mediaPlayer1.release());
            mediaPlayer.start();

            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the doll intro once on entry, skipped when start_image equals image. The name label
     * rises from four of its own heights below and the doll image drops from three of its heights
     * above, each fading in; both sets run 700 ms because an AnimationSet's duration overrides its
     * children's. The doll then shakes and the intro view hides 1200 ms later, while the welcome
     * image fades in over 600 ms starting 400 ms in.
     */
    private void showWaWa() {
        if (alldata.getStart_image().equals(alldata.getImage())) {
            return;
        }

        TranslateAnimation translateAnimationtop = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 4, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimationtop.setDuration(800);
        translateAnimationtop.setFillAfter(true);

        AlphaAnimation aaTop = new AlphaAnimation(0f, 1f);
        aaTop.setDuration(300);

        AnimationSet animSetTop = new AnimationSet(false);
        animSetTop.addAnimation(translateAnimationtop);
        animSetTop.addAnimation(aaTop);
        animSetTop.setDuration(700);
        animSetTop.setFillAfter(true);

        donghuawawaimg1.startAnimation(animSetTop);

        AlphaAnimation aa = new AlphaAnimation(0f, 1f);
        aa.setDuration(300);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -3, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(600);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // wawaview starts at alpha 0 from initView and is made opaque when the drop
                // begins.
                wawaview.setAlpha(1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation translateAnimation = new RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                translateAnimation.setInterpolator(new CycleInterpolator(2));//颤抖的次数
                translateAnimation.setRepeatCount(1);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(false);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing both animations drops their fill-after offsets before the intro
                        // view is hidden.
                        donghuawawaimg.clearAnimation();
                        donghuawawaimg1.clearAnimation();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                wawaview.setVisibility(View.GONE);
                            }
                        }, 1200);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                donghuawawaimg.startAnimation(translateAnimation);
            }
        });


        AnimationSet animSet = new AnimationSet(false);
        animSet.addAnimation(translateAnimation);
        animSet.addAnimation(aa);
        animSet.setDuration(700);
        animSet.setFillAfter(true);

        donghuawawaimg.startAnimation(animSet);


        new Handler().postDelayed(new Runnable() {
            public void run() {
                AlphaAnimation aa1 = new AlphaAnimation(0f, 1f);
                aa1.setDuration(600);
                huanyingimg.startAnimation(aa1);
                // setAlpha(1) keeps the image visible after the 600 ms fade, which only affects
                // drawing while it runs.
                huanyingimg.setAlpha(1);
            }
        }, 400);

    }

    /*欢迎界面*/
    private void huanying(UserBean userBean) {
        // Shows this user's welcome banner only when logged in: the avatar if set, the pendant,
        // the greeting, then donghuaview fades in over 300 ms. When the fade starts an APNG from
        // assets plays once, and when it ends the view is hidden and the drawable dropped.
        if (!isLogined()) {
            return;
        }

        if (!TextUtils.isEmpty(userBean.getAvatar())) {
            GlideUtil.showHeadImg(this, userBean.getAvatar(), img);
        }
        GlideUtil.showGifImg(this, userBean.getDecorate_image(), guajianimg);
        //设置数据
        username.setText("欢迎 " + userBean.getNickname());
        //创建一个AlphaAnimation对象，参数从0.0到1.0，即是透明度
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        //设置动画时间
        aa.setDuration(300);
        //为动画设置监听
        aa.setAnimationListener(new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                //开始动画时调用
                donghuaview.setVisibility(View.VISIBLE);
                AssetStreamLoader loader = new AssetStreamLoader(WaWaOrther.this, "ktvapng1.png");
                APNGDrawable drawable = new APNGDrawable(loader);
                // A loop limit of 1 plays the APNG once, so its end callback fires and hides the
                // banner.
                drawable.setLoopLimit(1);
                drawable.setAutoPlay(true);
                drawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationStart(Drawable drawable) {
                        super.onAnimationStart(drawable);
                    }

                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        donghuaview.clearAnimation();
                        donghuaview.setVisibility(View.GONE);
                        donghua.setImageDrawable(null);
                    }
                });
                donghua.setImageDrawable(drawable);

            }

            public void onAnimationRepeat(Animation animation) {
                //重复动画时调用
            }

            public void onAnimationEnd(Animation animation) {
                //结束动画时调用
            }

        });
        donghuaview.startAnimation(aa);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            showExitDialog(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        showExitDialog(null);
    }

    /**
     * While a game is running (the control panel is visible), leaving needs confirmation. With
     * data given, the other doll's room opens, which closes this one.
     */
    private void showExitDialog(GoodsListBean.DataBean data) {
        if (twoview.getVisibility() == View.VISIBLE) {
            new XPopup.Builder(this).asCustom(new DescPopup(this, "主人", "当前正在游戏中，您确定要离开房间吗？",
                    "朕要休息", "再抓一会", new DescPopup.SelectListener() {
                @Override
                public void clearOK() {
                    if (data != null) {
                        // launch does not finish this activity directly; it finds and finishes it
                        // through AppManager once the new room's detail loads.
                        launch(WaWaOrther.this, data.getId());
                    } else {
                        finish();
                    }
                }

                @Override
                public void selectOK() {

                }
            })).show();
        } else {
            if (data != null) {
                launch(WaWaOrther.this, data.getId());
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mEZPlayer != null) {
            mEZPlayer.startRealPlay();
        }
        boolean aBoolean = SpUtil.getInstance().getBooleanValue("beijingmusic");
        if (aBoolean) {
            MusicServer.play(WaWaOrther.this, music);
        }
    }

    @Override
    protected void onPause() {
        // The loading overlay covers the stopped stream; message 102 hides it again once playback
        // resumes.
        super.onPause();
        if (mEZPlayer != null) {
            jiazai.setVisibility(View.VISIBLE);
            mEZPlayer.stopRealPlay();
        }
        boolean aBoolean = SpUtil.getInstance().getBooleanValue("beijingmusic");
        if (aBoolean) {
            MusicServer.stop(WaWaOrther.this);
        }
    }

    @Override
    protected void onDestroy() {
        myFinish();
        super.onDestroy();
    }

    /**
     * Stops everything this room started: the pending registration, the idle timeout, the machine
     * id (reset to empty), the round timer and the camera player (recording, stream, release). It
     * can run twice, from launch or error 400902 and again from onDestroy. The jiazai check skips
     * the rest when the views were never bound.
     */
    private void myFinish() {
        cancelDelayedExecution();
        if (jiazai != null) {
            handler.removeCallbacks(lockTaskRunnable);
            jiazai.setVisibility(View.VISIBLE);
            MyWsManager.getInstance().setStart("");
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }

            if (mEZPlayer != null) {
                mEZPlayer.stopLocalRecord();
                mEZPlayer.stopRealPlay();
                mEZPlayer.release();
            }
        }
    }

    /**
     * Current surface holder, replaced or cleared by the surface callbacks.
     */
    private SurfaceHolder mRealPlaySh;
    /**
     * Delivers the player's status messages to handleMessage; set in initPlayer.
     */
    private Handler mHandler = null;
    /**
     * Null until initPlayer succeeds; onResume, onPause, myFinish and the surface callbacks check
     * it before use.
     */
    private EZPlayer mEZPlayer = null;


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mEZPlayer != null)
            mEZPlayer.setSurfaceHold(holder);
        mRealPlaySh = holder;
        mEZPlayer.startRealPlay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mEZPlayer != null)
            mEZPlayer.setSurfaceHold(holder);
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages that arrive after finish are ignored.
        if (isFinishing()) {
            return false;
        }
        switch (msg.what) {
            case 102:
                jiazai.setVisibility(View.GONE);
                break;
            case 103:
                ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                if (400902 == errorInfo.errorCode) {
                    EZOpenSDK.getInstance().logout();
                    myFinish();
                    finish();
                }
                Log.i("zmh123", errorInfo.errorCode + "--");
                Log.i("zmh123", errorInfo.moduleCode + "--");
                Log.i("zmh123", errorInfo.description + "--");
                Log.i("zmh123", errorInfo.sulution + "--");

                break;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setChuangkou();
            }
        }, 600);
    }

    /**
     * Sizes the video frame from the screen width: 1080 px gives a surface 2360 px wide (1080 ×
     * 2.1857) and 1628 px tall (2360 × 0.69). The container keeps the parent's width with that
     * height, so the surface is wider than the screen.
     */
    private void setChuangkou() {
        int width = (int) (AllUtils.getScreenWidthInPx(this) * 2.1857);
        int height = (int) (width * 0.69);
        ViewGroup.LayoutParams layoutParams = myview.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        myview.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = mRealPlaySv.getLayoutParams();
        layoutParams1.width = width;
        layoutParams1.height = height;
        mRealPlaySv.setLayoutParams(layoutParams1);
        myview.requestLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            QQLogin.getInstance(this).mTencent.handleLoginData(data, QQLogin.getInstance(this).loginListener);
        } catch (Exception e) {
        }
    }
}
