/*
 * Runs one room of a remote doll-grabbing machine. It loads the doll's detail into alldata, plays
 * the machine camera through EZOpenSDK onto a SurfaceView, and turns button presses into command
 * strings posted to /api/doll.product/dollCommand. A game runs kaishi → startGame → a 60-second
 * clock with direction commands → grab command "5" → a wait of the machine's seconds → endGame,
 * after which onFinish puts the start controls back. Room users, chat and likes arrive as EventBus
 * codes 9013–9015, and the user's own messages, likes and game state go out over MyWsManager. A
 * three-minute idle timer restarted by onUserInteraction stops the stream, and myFinish releases
 * the player, timers and socket room id on destroy and before explicit exits.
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

import androidx.recyclerview.widget.LinearLayoutManager;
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
import come.best.my.wawa.adapter.TuiJianDatailAdapter;
import come.best.my.wawa.bean.AdvertisementBean;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.ChatBean;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.bean.GrabRankBean;
import come.best.my.wawa.bean.ZhuaListBean;
import come.best.my.wawa.common.CommonAppContext;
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
import come.best.my.wawa.common.utils.ChannelUtil;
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
import come.best.my.wawa.dialog.ShiMingPopup;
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
 * Implements SurfaceHolder.Callback so the camera surface's lifecycle is forwarded to mEZPlayer,
 * and Handler.Callback so the status messages the player posts to mHandler arrive in
 * handleMessage.
 */
public class WaWa extends BaseActivity implements SurfaceHolder.Callback, Handler.Callback {
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.decorate_image)
    ImageView decorate_image;
    @BindView(R.id.huangguan)
    ImageView huangguan;
    @BindView(R.id.zhankai)
    ImageView zhankai;
    @BindView(R.id.shengyin)
    ImageView shengyin;
    @BindView(R.id.oneview)
    LinearLayout oneview;
    @BindView(R.id.wanjiaview)
    LinearLayout wanjiaview;
    @BindView(R.id.wanjiaimg)
    RoundedImageView wanjiaimg;
    @BindView(R.id.wanjiaguajianimg)
    ImageView wanjiaguajianimg;
    @BindView(R.id.wanjianame)
    TextView wanjianame;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.wawaimg)
    RoundedImageView wawaimg;
    @BindView(R.id.lv_live_room)
    RecyclerView lvLiveRoom;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gold_coin)
    TextView gold_coin;
    @BindView(R.id.my_gold_coin)
    TextView my_gold_coin;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.play_vouchers)
    TextView play_vouchers;
    @BindView(R.id.gengduoview)
    UMExpandLayout gengduoview;
    @BindView(R.id.shoucangimg)
    ImageView shoucangimg;
    @BindView(R.id.wawaview)
    RelativeLayout wawaview;
    @BindView(R.id.donghuawawaimg1)
    TextView donghuawawaimg1;
    @BindView(R.id.donghuawawaimg)
    ImageView donghuawawaimg;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.guajianimg)
    ImageView guajianimg;
    @BindView(R.id.donghuaview)
    RelativeLayout donghuaview;
    @BindView(R.id.donghua)
    ImageView donghua;
    @BindView(R.id.huanyingimg)
    ImageView huanyingimg;
    @BindView(R.id.tuijianview)
    LinearLayout tuijianview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rightimg)
    ImageView rightimg;
    @BindView(R.id.leftimg)
    ImageView leftimg;
    @BindView(R.id.btmimg)
    ImageView btmimg;
    @BindView(R.id.topimg)
    ImageView topimg;
    @BindView(R.id.zhua)
    LinearLayout zhua;
    @BindView(R.id.twoview)
    LinearLayout twoview;
    @BindView(R.id.zhuatime)
    TextView zhuatime;
    @BindView(R.id.zhongwawaimg)
    ImageView zhongwawaimg;
    @BindView(R.id.zhuahzongtitle)
    TextView zhuahzongtitle;
    @BindView(R.id.zhongwawaview)
    LinearLayout zhongwawaview;
    @BindView(R.id.myview)
    FrameLayout myview;
    /**
     * Its holder goes to mEZPlayer in initPlayer, and setChuangkou gives it a width of its own
     * that can exceed the screen width while myview stays match_parent.
     */
    @BindView(R.id.realplay_sv)
    SurfaceView mRealPlaySv;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.guarantee_value)
    TextView guarantee_value;
    @BindView(R.id.baojiadesc)
    LinearLayout baojiadesc;
    @BindView(R.id.progressbar1)
    ProgressBar progressbar1;
    @BindView(R.id.shard_value)
    TextView shard_value;
    @BindView(R.id.suipiandesc)
    LinearLayout suipiandesc;
    @BindView(R.id.wanjiaguajianimg1)
    ImageView wanjiaguajianimg1;
    @BindView(R.id.fuliguanview)
    LinearLayout fuliguanview;
    @BindView(R.id.fmSetimg)
    FloatingMagnetView fmSetimg;
    @BindView(R.id.avatar1)
    RoundedImageView avatar1;
    @BindView(R.id.avatar2)
    RoundedImageView avatar2;
    @BindView(R.id.decorate_image1)
    ImageView decorate_image1;
    @BindView(R.id.decorate_image2)
    ImageView decorate_image2;
    /**
     * Made visible whenever the stream is stopped (idle timeout, onPause, myFinish) and hidden
     * only when the player posts message 102; lockTaskRunnable also reads its visibility as a
     * guard.
     */
    @BindView(R.id.jiazai)
    RelativeLayout jiazai;
    @BindView(R.id.bajiname)
    TextView bajiname;
    @BindView(R.id.img3)
    RoundedImageView img3;
    @BindView(R.id.bangdan)
    RelativeLayout bangdan;
    @BindView(R.id.rescue)
    TextView rescue;
    @BindView(R.id.item_like)
    KsgLikeView mItemLike;
    @BindView(R.id.laser)
    LinearLayout laser;
    @BindView(R.id.laser_notes)
    TextView laser_notes;
    @BindView(R.id.imview)
    LinearLayout imview;
    @BindView(R.id.imgview1)
    RelativeLayout imgview1;
    @BindView(R.id.imgview2)
    RelativeLayout imgview2;
    @BindView(R.id.kaishi)
    LinearLayout kaishi;
    @BindView(R.id.qiandaoimg)
    ImageView qiandaoimg;
    @BindView(R.id.jifen)
    TextView jifen;

    /**
     * The doll being played, taken from the "data" extra or fetched by "doll_id", and replaced by
     * getData after a game starts or is won. Most handlers use it directly, so they assume
     * initData has already set it; only kaishi and grabRankList check for null first.
     */
    GoodsListBean.DataBean alldata;
    /**
     * Chat rows for the room: the welcome row (type -1), past grabs from getGrabList, incoming
     * 9014 messages and the user's own input. Each append is followed by a scroll to the last
     * item.
     */
    ChatListAdapter mChatListAdapter;
    /**
     * Main-thread handler that carries only lockTaskRunnable; onUserInteraction removes and
     * reposts it, and myFinish removes it.
     */
    private Handler handler = new Handler();
    /**
     * Fires after three minutes with no interaction. It stops the stream and shows a TimePopup
     * that back and outside touches can't dismiss: selectOK leaves the room, clearOK restarts both
     * the idle timer and the stream. It does not repost itself, so the idle timer stays off until
     * onUserInteraction runs again.
     */
    private Runnable lockTaskRunnable = new Runnable() {
        @Override
        public void run() {
            // The posted callback can outlive the window, so it returns once the activity is
            // finishing or destroyed.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // A visible jiazai means the stream is already stopped, for example during onPause or
            // while this popup is already up, so a second popup is not stacked.
            if (jiazai.getVisibility() == View.VISIBLE) {
                return;
            }
            jiazai.setVisibility(View.VISIBLE);
            mEZPlayer.stopRealPlay();

            new XPopup.Builder(WaWa.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new TimePopup(WaWa.this, new TimePopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            finish();
                        }

                        @Override
                        public void clearOK() {
                            onUserInteraction();
                            mEZPlayer.startRealPlay();
                        }
                    }))
                    .show();
        }
    };
    /**
     * Sixty-second play clock started in the startGame success branch. Each tick writes whole
     * seconds left, e.g. 45300 ms gives 45300 / 1000 = "45s" because integer division truncates.
     * When it runs out it sends grab command "5", the same as the zhua button, so a game that
     * times out still ends in a grab.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            zhuatime.setText(l / (1000) + "s");
        }

        @Override
        public void onFinish() {
            setCaoZuo("5");
        }
    };
    /**
     * Created in initPlayer once alldata is known and null before that; onResume, onPause and
     * myFinish check for that.
     */
    private EZPlayer mEZPlayer = null;
    /**
     * Follows the current surface holder: the surface callbacks update it and surfaceDestroyed
     * sets it to null.
     */
    private SurfaceHolder mRealPlaySh;
    /**
     * Built with this activity as its Handler.Callback and handed to mEZPlayer, so player status
     * messages reach handleMessage.
     */
    private Handler mHandler = null;
    /**
     * Set only after the ad SDK starts successfully in initAd; loadAd does nothing while it is
     * null.
     */
    private TTAdNative mTTAdNative;

    /**
     * Opens the room for doll_id after fetching its detail. It proceeds only when
     * ClickUtils.isFastClick() returns true, and first asks HttpClient to cancel an earlier
     * getDollDetail request by path. The fetched detail reaches the new activity as the
     * Serializable "data" extra, so initData can skip its own fetch.
     */
    public static void launch(final Context context, final String doll_id) {
        if (ClickUtils.isFastClick()) {
            HttpClient.getInstance().cancel("/api/doll.product/getDollDetail");
            Map<String, String> map = new HashMap<>();
            map.put("product_id", doll_id);
            HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
                @Override
                public void onSuccess(JsonBean<GoodsListBean.DataBean> data) {
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    // When people_number is above the configured max_number the user is asked
                    // first: selectOK opens the room anyway and clearOK stays put. With max 5, "7"
                    // shows the popup and "5" goes straight through, because the test is strictly
                    // greater. A non-numeric value makes Integer.parseInt throw inside this
                    // callback.
                    if (!TextUtils.isEmpty(data.getData().getPeople_number())) {
                        if (Integer.parseInt(data.getData().getPeople_number()) > AppConfigUtil.getInstance().max_number()) {
                            new XPopup.Builder(context)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new BaoMainPopup(context, new BaoMainPopup.SelectListener() {
                                        @Override
                                        public void selectOK() {
                                            // Same teardown-then-start sequence as the path below,
                                            // reached only after selectOK.
                                            AppManager.getAppManager();
                                            WaWa activity = (WaWa) AppManager.getActivity(WaWa.class);
                                            if (activity != null) {
                                                activity.myFinish();
                                                activity.finish();
                                            }
                                            Intent intent = new Intent(context, WaWa.class);
                                            intent.putExtra("data", data.getData());
                                            context.startActivity(intent);
                                        }

                                        @Override
                                        public void clearOK() {
                                        }
                                    }))
                                    .show();
                            return;
                        }
                    }
                    // Any open WaWa that AppManager finds is torn down with myFinish and then
                    // finished before the new one starts, which releases its stream, timers and
                    // socket room id. Choosing another doll from inside a room replaces that room
                    // this way.
                    AppManager.getAppManager();
                    WaWa activity = (WaWa) AppManager.getActivity(WaWa.class);
                    if (activity != null) {
                        activity.myFinish();
                        activity.finish();
                    }
                    Intent intent = new Intent(context, WaWa.class);
                    intent.putExtra("data", data.getData());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Restarts the idle timer: the pending lockTaskRunnable is removed and a fresh one posted 3 *
     * 60 * 1000 = 180000 ms ahead. The framework calls this on touches and keys, and buttons,
     * setCaoZuo and the TimePopup also call it directly.
     */
    @Override
    public void onUserInteraction() {
        handler.removeCallbacks(lockTaskRunnable);
        handler.postDelayed(lockTaskRunnable, 3 * 60 * 1000);
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9008) {
            getUserData();
        } else if (event.getCode() == 9013) {
            // A null or empty list returns here and leaves the old display. Otherwise the player
            // panel and both extra avatar slots are hidden and kaishi re-enabled, and then the
            // first user whose game is "1" is shown as the current player and disables kaishi.
            // Only the first three users get avatars, in avatar, avatar1 and avatar2.
            List<RoomUserBean> data = (List<RoomUserBean>) event.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            // Counts everyone in the list, so three users read "3人". This overwrites the count
            // setData showed from the detail.
            num.setText(data.size() + "人");

            imgview1.setVisibility(View.GONE);
            imgview2.setVisibility(View.GONE);
            wanjiaview.setVisibility(View.GONE);
            kaishi.setEnabled(true);
            for (int i = 0; i < data.size(); i++) {
                if ("1".equals(data.get(i).getGame())) {
                    kaishi.setEnabled(false);
                    wanjiaview.setVisibility(View.VISIBLE);
                    GlideUtil.showHeadImg(this, data.get(i).getAvatar(), wanjiaimg);
                    if (!TextUtils.isEmpty(data.get(i).getDecorate_image())) {
                        GlideUtil.showGifImg(this, data.get(i).getDecorate_image(), wanjiaguajianimg);
                    }
                    wanjianame.setText(data.get(i).getNickname());
                    break;
                }
            }
            if (data.size() > 0) {
                GlideUtil.showHeadImg(this, data.get(0).getAvatar(), avatar);
                if (!TextUtils.isEmpty(data.get(0).getDecorate_image())) {
                    GlideUtil.showGifImg(this, data.get(0).getDecorate_image(), decorate_image);
                }
            }
            if (data.size() > 1) {
                imgview1.setVisibility(View.VISIBLE);
                GlideUtil.showHeadImg(this, data.get(1).getAvatar(), avatar1);
                if (!TextUtils.isEmpty(data.get(1).getDecorate_image())) {
                    GlideUtil.showGifImg(this, data.get(1).getDecorate_image(), decorate_image1);
                }
            }
            if (data.size() > 2) {
                imgview2.setVisibility(View.VISIBLE);
                GlideUtil.showHeadImg(this, data.get(2).getAvatar(), avatar2);
                if (!TextUtils.isEmpty(data.get(2).getDecorate_image())) {
                    GlideUtil.showGifImg(this, data.get(2).getDecorate_image(), decorate_image2);
                }
            }
        } else if (event.getCode() == 9014) {
            // Messages that arrive before initView creates the adapter are dropped. Incoming rows
            // use type 0, like the user's own input.
            if (mChatListAdapter == null) return;
            MessageBean.DataBean data = (MessageBean.DataBean) event.getData();
            if (data == null) return;
            ChatBean chatBean = new ChatBean();
            chatBean.setType(0);
            chatBean.setText(data.getText());
            chatBean.setUser_id(data.getUser_id());
            chatBean.setAvatar(data.getAvatar());
            chatBean.setNickname(data.getNickname());
            chatBean.setDecorate_image(data.getDecorate_image());
            mChatListAdapter.add(chatBean);
            lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);
        } else if (event.getCode() == 9015) {
            if (mItemLike != null)
                mItemLike.addFavor();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wawa;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Sets up views only and reads no doll data. The four direction buttons share one pattern:
     * ACTION_DOWN swaps to the pressed image, plays feedback and sends a direction command (top
     * "1", right "2", bottom "3", left "4"). ACTION_UP waits 150 ms, restores the image and sends
     * "0".
     */
    @Override
    protected void initView(Bundle savedInstanceState, Bundle extras) {
        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning this window, so the
        // camera layout stays where it is while the chat input is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Both start transparent. showWaWa fades them in, and they stay transparent when showWaWa
        // returns early.
        wawaview.setAlpha(0);
        huanyingimg.setAlpha(0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//防止锁屏
        // Pads the top bar by the status bar height so its content sits below the status bar.
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(WaWa.this), 0, 0);
        shengyin.setImageDrawable(APNGDrawable.fromAsset(this, "apng11.png"));
        huangguan.setImageDrawable(APNGDrawable.fromAsset(this, "newapng1.png"));
        // Sizes the camera area before any stream starts; onConfigurationChanged repeats it.
        setChuangkou();
        ScaleAnimationUtils.pulse(kaishi, 800);
        ScaleAnimationUtils.shakeAnimation(qiandaoimg);
        topimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A press rejected by the fast-click guard still consumes the event, so
                        // the matching ACTION_UP still fires and sends "0".
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        topimg.setImageResource(R.mipmap.topimgs);
                        playSound();
                        setCaoZuo("1");
                        break;
                    case MotionEvent.ACTION_UP:
                        // The 150 ms delay keeps the pressed image on screen briefly and sends the
                        // stop command "0" after the move command.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                topimg.setImageResource(R.mipmap.topimg);
                                setCaoZuo("0");
                            }
                        }, 150);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    default:
                }
                // Returning true claims the whole gesture; without it the view would not receive
                // the ACTION_UP that sends "0".
                return true;
            }
        });
        btmimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                            @Override
                            public void run() {
                                btmimg.setImageResource(R.mipmap.btmimg);
                                setCaoZuo("0");
                            }
                        }, 150);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    default:
                }
                return true;
            }
        });
        leftimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                            @Override
                            public void run() {
                                leftimg.setImageResource(R.mipmap.leftimg);
                                setCaoZuo("0");
                            }
                        }, 150);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    default:
                }
                return true;
            }
        });
        rightimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                            @Override
                            public void run() {
                                rightimg.setImageResource(R.mipmap.rightimg);
                                setCaoZuo("0");
                            }
                        }, 150);
                        break;
                    case MotionEvent.ACTION_OUTSIDE:
                        break;
                    default:
                }
                return true;
            }
        });

        // The chat list is built here and seeded with a local type -1 row carrying the welcome
        // text, then scrolled to its end.
        mChatListAdapter = new ChatListAdapter(this);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lvLiveRoom.setLayoutManager(myLinearLayoutManager);
        lvLiveRoom.addItemDecoration(new SpaceItemDecoration(0, AllUtils.dip2px(this, 8), 0, 0));
        lvLiveRoom.setAdapter(mChatListAdapter);


        ChatBean chatBean = new ChatBean();
        chatBean.setType(-1);
        chatBean.setText("快带我回家吧，主人！\n" + "未成年禁止充值哦~");
        mChatListAdapter.add(chatBean);
        lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);

        // Registers nine heart images for addFavor, which both incoming 9015 events and the zan
        // button use.
        mItemLike.addLikeImages(R.mipmap.heart0, R.mipmap.heart1, R.mipmap.heart2, R.mipmap.heart3, R.mipmap.heart4, R.mipmap.heart5, R.mipmap.heart6, R.mipmap.heart7, R.mipmap.heart8);
    }

    /**
     * Resolves the doll, then starts the side requests. With a "data" extra setData runs at once;
     * with only "doll_id" it runs when getDollDetail returns, and an empty id closes the room. In
     * that second case grabRankList below still sees a null alldata and returns, so the rank list
     * loads only later from a bangdan tap.
     */
    @Override
    protected void initData() {
        alldata = (GoodsListBean.DataBean) getIntent().getSerializableExtra("data");
        if (alldata == null) {
            String doll_id = getIntent().getStringExtra("doll_id");
            if (TextUtils.isEmpty(doll_id)) {
                ToastUtil.initToast("主人，当前娃娃不存在呦~");
                finish();
                return;
            }
            Map<String, String> map1 = new HashMap<>();
            map1.put("product_id", doll_id);
            HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map1, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
                @Override
                public void onSuccess(JsonBean<GoodsListBean.DataBean> data) {
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    alldata = data.getData();
                    setData();
                }
            });
        } else {
            setData();
        }

        getTuiJianData();
        getUserData();
        getLiJian();
        onUserInteraction();
        initAd();

        grabRankList();

        // nextInt(4) yields 0–3: values 0–2 pick one of three sounds and 3 keeps the field's
        // default R.raw.new_order.
        int soundIndex = new Random().nextInt(4);
        if (soundIndex == 0) {
            music = R.raw.notification_sound1;
        } else if (1 == soundIndex) {
            music = R.raw.notification_sound2;
        } else if (2 == soundIndex) {
            music = R.raw.notification_sound3;
        }
        // The welcome banner uses the cached user from UserUtil, not the /api/user/info result
        // requested above.
        huanying(UserUtil.getUserBean());
    }
    /**
     * Skipped unless the advertisement switch is on. After storage permission is granted and the
     * ad SDK starts, fmSetimg is shown and each tap calls loadAd. A denied permission or failed
     * start leaves fmSetimg untouched.
     */
    private void initAd() {
        if (!AppConfigUtil.getInstance().getAdvertisement()) {
            return;
        }
        MyXXPermissions.with(this)
                .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .title("正在申请储存权限提供储存服务")
                .request(new PermissionListener() {
                    @Override
                    public void onGranted() {
                        TTAdManagerHolder.start(WaWa.this, new TTAdManagerHolder.OnNoticeListener() {
                            @Override
                            public void success() {
                                TTAdManager ttAdManager = TTAdManagerHolder.get();
                                mTTAdNative = ttAdManager.createAdNative(WaWa.this);
                                fmSetimg.setVisibility(View.VISIBLE);
                                fmSetimg.setFloatingViewListener(new FloatingViewListener() {
                                    @Override
                                    public void onDown() {
                                    }

                                    @Override
                                    public void onClick() {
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
    /**
     * Loads one rewarded video with a progress dialog up; the dialog closes on error or once the
     * video is cached. An error also hides fmSetimg so no further loads start from it. When a
     * reward arrives the server is told through /api/user/advertisement, the balance is refreshed,
     * and LingQuPopup shows the gold earned; its selectOK starts another load.
     */
    private void loadAd(String codeId) {
        if (mTTAdNative == null) {
            return;
        }
        DialogUitl.getInstance().show(this);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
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
            public void onRewardVideoCached() {}
            // Of the two cached overloads only this one receives the ad, so showing it happens
            // here.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                DialogUitl.getInstance().hide();
                Log.i("zmhad", "Callback --> " + "onRewardVideoCached");
                // The interaction listener is attached before showRewardVideoAd below, so
                // onRewardArrived is in place when the video plays.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {}
                    @Override
                    public void onSkippedVideo() {}
                    @Override
                    public void onAdShow() {}
                    @Override
                    public void onAdVideoBarClick() {}
                    @Override
                    public void onVideoError() {}
                    @Override
                    public void onAdClose() {}
                    @Override
                    public void onVideoComplete() {}
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        HttpClient.getInstance().posts("/api/user/advertisement", null, new TradeHttpCallback<JsonBean<AdvertisementBean>>() {
                            @Override
                            public void onSuccess(JsonBean<AdvertisementBean> data) {
                                // The balance is refreshed even when the response body is empty;
                                // only the popup depends on the data.
                                getUserData();
                                if (data == null || data.getData() == null) {
                                    return;
                                }
                                new XPopup.Builder(WaWa.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .asCustom(new LingQuPopup(WaWa.this, data.getData().getAdvertisement_gold(), new LingQuPopup.SelectListener() {
                                            @Override
                                            public void selectOK() {
                                                loadAd("YOUR_AD_CODE_ID");
                                            }

                                            @Override
                                            public void clearOK() {

                                            }
                                        }))
                                        .show();
                            }
                        });
                    }
                });
                //在获取到广告后展示
                ad.showRewardVideoAd(WaWa.this);
            }
        });
    }

    /**
     * Posts one machine command for alldata's product and counts as user activity. Only "5" reacts
     * to the reply, the same way on success and on error: the controls lock, the clock stops, the
     * label changes and jieShuGame runs after the machine's seconds. With 8 seconds that is 8 *
     * 1000 = 8000 ms. Since error is handled the same way, a failed grab request still leads to
     * endGame.
     */
    private void setCaoZuo(final String type) {
        // Delayed button releases and the countdown can call this after the activity has closed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        onUserInteraction();
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        map.put("command", type);
        HttpClient.getInstance().posts("/api/doll.product/dollCommand", map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> data) {
                if ("5".equals(type)) {
                    zhua.setEnabled(false);
                    topimg.setEnabled(false);
                    btmimg.setEnabled(false);
                    leftimg.setEnabled(false);
                    rightimg.setEnabled(false);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    zhuatime.setText("抓取中");
                    // endGame is asked for the result only after the machine's configured seconds
                    // have passed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            jieShuGame();
                        }
                    }, alldata.getMachine().getSeconds() * 1000);
                }
            }

            @Override
            public void onError(Response<JsonBean<String>> response) {
                super.onError(response);
                if ("5".equals(type)) {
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
                        @Override
                        public void run() {
                            jieShuGame();
                        }
                    }, alldata.getMachine().getSeconds() * 1000);
                }
            }
        });
    }

    /**
     * Needs alldata's machine camera number and code, and closes the room when the number is
     * empty. Sound is turned off both through LocalInfo and on the player itself, and
     * setVideoLevel failures are ignored so the stream still starts. mEZPlayer gets mHandler for
     * status messages and the surface holder to draw on.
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
        mHandler = new Handler(WaWa.this);
        mRealPlaySh = mRealPlaySv.getHolder();
        // Registering this activity keeps the player's surface in step with the SurfaceView's
        // lifecycle through the callbacks below.
        mRealPlaySh.addCallback(WaWa.this);
        mEZPlayer = EZOpenSDK.getInstance().createPlayer(alldata.getMachine().getCamera_number(), 1);
        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        mEZPlayer.stopVoiceTalk();
        mEZPlayer.closeSound();
        mEZPlayer.setPlayVerifyCode(alldata.getMachine().getCamera_code());
        mEZPlayer.startRealPlay();
    }

    /**
     * Shows SuiJiYouHuiPopup once per raised SUIJIYOUHUI flag. The flag is cleared before the
     * popup shows, so a later room entry does not repeat it.
     */
    private void getLiJian() {
        if (SpUtil.getInstance().getBooleanValue("SUIJIYOUHUI")) {
            SpUtil.getInstance().setBooleanValue("SUIJIYOUHUI", false);
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new SuiJiYouHuiPopup(WaWa.this, new SuiJiYouHuiPopup.SelectListener() {
                        @Override
                        public void selectOK() {

                        }

                        @Override
                        public void clearOK() {
                        }
                    }))
                    .show();
        }
    }

    /**
     * Refreshes the coin and play-voucher labels from /api/user/info. It runs on entry, on event
     * 9008, after a game starts and after an ad reward.
     */
    private void getUserData() {
        HttpClient.getInstance().posts("/api/user/info", null, new TradeHttpCallback<JsonBean<UserBean>>() {
            @Override
            public void onSuccess(JsonBean<UserBean> data) {
                my_gold_coin.setText(data.getData().getGold_coin());
                play_vouchers.setText("畅玩券：" + data.getData().getPlay_vouchers());
            }
        });
    }

    /**
     * Fills the room from alldata and the cached user, then starts what depends on the doll in
     * this order: the intro animation, the socket room id three seconds later, the stream and the
     * grab history. Both initData paths set alldata before calling it.
     */
    private void setData() {
        GlideUtil.showHeadImg(this, UserUtil.getUserBean().getAvatar(), avatar);
        if (!TextUtils.isEmpty(UserUtil.getUserBean().getDecorate_image())) {
            GlideUtil.showGifImg(WaWa.this, UserUtil.getUserBean().getDecorate_image(), decorate_image);
        }
        if (!TextUtils.isEmpty(alldata.getPeople_number())) {
            // Adds one to the server's count, so "4" shows "5人"; a later 9013 list overwrites it
            // with the list size.
            num.setText(Integer.parseInt(alldata.getPeople_number()) + 1 + "人");
        }
        title.setText(alldata.getName());
        number.setText("NO：" + alldata.getMachine().getNumber());
        gold_coin.setText(alldata.getGold_coin() + "币/次");
        setWanFaUI();
        // collect "1" picks the filled image; the shoucangview handler flips both the flag and the
        // image.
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

        showWaWa();
        startDelayedExecution(3000);
        initPlayer();
        getGrabList();
    }

    /**
     * Re-fetches the detail and replaces alldata, but only setWanFaUI redraws, so title, price and
     * images keep their first values. It runs after startGame and after a winning endGame so
     * guarantee and shard progress stay current.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodsListBean.DataBean> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                alldata = data.getData();
                setWanFaUI();
            }
        });
    }

    /**
     * 设置玩法UI
     */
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
        } else {
            if (AppConfigUtil.getInstance().getWelfare()) {
                fuliguanview.setVisibility(View.VISIBLE);
            }
        }
        // The rescue and laser rows, unlike the panels above, are set to shown or hidden on every
        // call.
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
     * Separate handler for the delayed socket start, so cancelDelayedExecution can remove it
     * without touching the idle timer.
     */
    private Handler handler1 = new Handler();
    /**
     * Only the most recently posted runnable is kept here, so only that one can be cancelled.
     */
    private Runnable delayedRunnable;

    /**
     * After delay ms (3000 from setData), passes this machine's id to MyWsManager.setStart.
     * myFinish cancels a pending call and calls setStart again with an empty id.
     */
    public void startDelayedExecution(long delay) {
        // 创建一个任务
        delayedRunnable = () -> {
            // 任务内容
            MyWsManager.getInstance().setStart(alldata.getMachine().getId());
        };

        // 将任务提交到延迟队列
        handler1.postDelayed(delayedRunnable, delay);
    }

    private void cancelDelayedExecution() {
        if (delayedRunnable != null) {
            handler1.removeCallbacks(delayedRunnable);
        }
    }

    /**
     * Shows recommended dolls only on all-screen devices and hides the section otherwise. It
     * requests type "4" with all "0" and replaces the list only when results come back non-empty.
     * A tap on one goes through showExitDialog, so an active game must be confirmed before
     * switching. It runs again after each configuration change and builds a fresh adapter each
     * time.
     */
    private void getTuiJianData() {
        if (AllUtils.isAllScreenDevice(WaWa.this)) {
            tuijianview.setVisibility(View.VISIBLE);
            TuiJianDatailAdapter adapter = new TuiJianDatailAdapter(this);
            adapter.setRecyclerViewOnItemClickListener(new TuiJianDatailAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(GoodsListBean.DataBean data) {
                    showExitDialog(data);
                }
            });
            recyclerview.setAdapter(adapter);

            Map<String, String> map = new HashMap<>();
            map.put("type", "4");
            map.put("all", "0");
            HttpClient.getInstance().posts("/api/doll.product/getRecommendList", map, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
                @Override
                public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> data) {
                    if (data == null || data.getData() == null) {
                        return;
                    }
                    if (data.getData().size() > 0) {
                        adapter.replaceAll(data.getData());
                    }
                }
            });
        } else {
            tuijianview.setVisibility(View.GONE);
        }
    }

    /**
     * Butterknife routes every listed id here. Most branches first restart the idle timer; guanbi,
     * fuliguanview, bangdan, the two description panels, ll_input and zan do not call it
     * themselves.
     */
    @OnClick({R.id.xiangqing, R.id.zhankai, R.id.back, R.id.chongzhi, R.id.kaishi, R.id.shensu,
            R.id.guize, R.id.shezhi, R.id.shoucangview, R.id.zhua, R.id.fenxiangimg, R.id.guanbi, R.id.fuliguanview, R.id.bangdan, R.id.baojiadesc, R.id.suipiandesc, R.id.ll_input, R.id.zan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xiangqing:
                onUserInteraction();
                // Passes the current alldata to the details sheet as a Serializable argument.
                XiangQingPop xiangQingPop = new XiangQingPop();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", alldata);
                xiangQingPop.setArguments(bundle);
                xiangQingPop.show(getSupportFragmentManager(), "xiangqing", true);
                break;
            case R.id.zhankai:
                onUserInteraction();
                // The arrow image follows the expanded state of gengduoview.
                if (gengduoview.isExpand()) {
                    gengduoview.collapse();
                    zhankai.setImageResource(R.mipmap.img22s);
                } else {
                    gengduoview.expand();
                    zhankai.setImageResource(R.mipmap.img226);
                }
                break;
            case R.id.back:
                onUserInteraction();
                showExitDialog(null);
                break;
            case R.id.chongzhi:
                onUserInteraction();
                startActivity(new Intent(this, ChongZhi.class));
                break;
            case R.id.kaishi:
                // Start sequence: the fast-click guard, a real-name popup on the "baidu" channel
                // while "shiming" is unset, then startGame. kaishi is disabled during the request
                // so a second tap can't send another start.
                onUserInteraction();
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                try {
                    // Exceptions from the channel lookup are printed and the start goes on.
                    if ("baidu".equals(ChannelUtil.getInstance(CommonAppContext.getContext()).getChannel()) && !SpUtil.getInstance().getBooleanValueNo("shiming")) {
                        new XPopup.Builder(this)
                                .isDestroyOnDismiss(true)
                                .autoOpenSoftInput(true)
                                .autoFocusEditText(true)
                                .asCustom(new ShiMingPopup(WaWa.this, new ShiMingPopup.SelectListener() {
                                    @Override
                                    public void selectOK(String inputText) {

                                    }
                                }))
                                .show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (alldata == null) {
                    return;
                }
                playSound();
                kaishi.setEnabled(false);
                Map<String, String> map = new HashMap<>();
                map.put("product_id", alldata.getId());
                HttpClient.getInstance().posts("/api/doll.product/startGame", map, new TradeHttpCallback<JsonBean<StartGameBean>>() {
                    @Override
                    public void onSuccess(JsonBean<StartGameBean> data) {
                        // On success: balance refresh, "start" sent on the socket, and the clock
                        // reset to 60 s by cancelling before starting. The controls are reset to
                        // unpressed and enabled, the user is shown as the player, and the
                        // guarantee popup opens when the reply's guarantee is "1". getData then
                        // refreshes the progress panels.
                        getUserData();
                        //设置 娃娃正在被游玩中...
                        MyWsManager.getInstance().sendDataD(new SocketSendBean()
                                .param("type", "start")
                                .create());

                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.start();
                        }
                        oneview.setVisibility(View.GONE);
                        twoview.setVisibility(View.VISIBLE);
                        zhua.setEnabled(true);
                        topimg.setEnabled(true);
                        btmimg.setEnabled(true);
                        leftimg.setEnabled(true);
                        rightimg.setEnabled(true);
                        topimg.setImageResource(R.mipmap.topimg);
                        btmimg.setImageResource(R.mipmap.btmimg);
                        leftimg.setImageResource(R.mipmap.leftimg);
                        rightimg.setImageResource(R.mipmap.rightimg);

                        wanjiaview.setVisibility(View.VISIBLE);
                        GlideUtil.showHeadImg(WaWa.this, UserUtil.getUserBean().getAvatar(), wanjiaimg);
                        if (!TextUtils.isEmpty(UserUtil.getUserBean().getDecorate_image())) {
                            GlideUtil.showGifImg(WaWa.this, UserUtil.getUserBean().getDecorate_image(), wanjiaguajianimg);
                        }
                        wanjianame.setText(UserUtil.getUserBean().getNickname());
                        if ("1".equals(data.getData().getGuarantee())) {
                            new XPopup.Builder(WaWa.this)
                                    .isDestroyOnDismiss(true)
                                    .asCustom(new BaoJiaPopup(WaWa.this, alldata, new BaoJiaPopup.SelectListener() {
                                        @Override
                                        public void selectOK() {

                                        }
                                    }))
                                    .show();
                        }

                        getData();
                    }

                    // Re-enables kaishi once the request ends; a later 9013 list with someone in
                    // game disables it again.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        kaishi.setEnabled(true);
                    }

                    @Override
                    protected void onMyError(Exception exception) {
                        super.onMyError(exception);
                        if (exception instanceof MyException) {
                            MyException myException = (MyException) exception;
                            if (10 == myException.getErrorBean().getCode()) {
                                new XPopup.Builder(WaWa.this)
                                        .asCustom(new XianShiYouHuiPopup(WaWa.this, new XianShiYouHuiPopup.SelectListener() {
                                            @Override
                                            public void selectOK() {

                                            }

                                            @Override
                                            public void clearOK() {
                                            }
                                        }))
                                        .show();
                            } else if (11 == myException.getErrorBean().getCode()) {
                                ToastUtil.initToast("主人，请稍后再试！");
                            }
                        }
                    }
                });
                break;
            case R.id.shensu:
                onUserInteraction();
                // Opens ZhuaQuList for this doll's id.
                Intent intent = new Intent(this, ZhuaQuList.class);
                intent.putExtra("doll_id", alldata.getId());
                startActivity(intent);
                break;
            case R.id.guize:
                onUserInteraction();
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new GuiZePop(this, new GuiZePop.SelectListener() {
                            @Override
                            public void setAddressListener(String inputText) {

                            }
                        }))
                        .show();
                break;
            case R.id.shezhi:
                onUserInteraction();
                // SheZhiPop's selectOK plays the room's chosen music and clearOK stops it.
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new SheZhiPop(this, new SheZhiPop.SelectListener() {
                            @Override
                            public void selectOK() {
                                MusicServer.play(WaWa.this, music);
                            }

                            @Override
                            public void clearOK() {
                                MusicServer.stop(WaWa.this);
                            }
                        }))
                        .show();
                break;
            case R.id.shoucangview:
                onUserInteraction();
                // The local flag and icon flip only after the server accepts, and event 9007 with
                // value 5 is posted for other screens.
                Map<String, String> map1 = new HashMap<>();
                map1.put("product_id", alldata.getId());
                HttpClient.getInstance().posts("/api/doll.collect/dollCollect", map1, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        EventBus.getDefault().post(new MessageEvent<>(9007, 5));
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
            case R.id.zhua:
                onUserInteraction();
                // Same guard as the direction buttons, then grab command "5", which locks the
                // controls once the reply arrives.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                playSound();
                setCaoZuo("5");
                break;
            case R.id.fenxiangimg:
                onUserInteraction();
                // The share poster needs storage permission; a denial shows nothing, and all three
                // share callbacks are empty.
                MyXXPermissions.with(WaWa.this)
                        .permission(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                        .title("正在申请文件储存权限用于分享海报与储存海报")
                        .request(new PermissionListener() {
                            @Override
                            public void onGranted() {
                                new XPopup.Builder(WaWa.this)
                                        .dismissOnTouchOutside(false)
                                        .dismissOnBackPressed(false)
                                        .enableDrag(false)
                                        .asCustom(new SharePop(WaWa.this, alldata, new ShareListener() {
                                            @Override
                                            public void shareSuccess() {

                                            }

                                            @Override
                                            public void shareFailure() {

                                            }

                                            @Override
                                            public void shareCancel() {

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
                fuliguanview.setVisibility(View.GONE);
                break;
            case R.id.fuliguanview:
                WxShareInstance wxShareInstance = new WxShareInstance(this, "YOUR_WX_APP_ID");
                wxShareInstance.openXCX();
                break;
            case R.id.bangdan:
                // With no rank data yet, the tap only refetches it; the popup appears on a later
                // tap once babang is set.
                if (babang == null) {
                    grabRankList();
                    return;
                }
                new XPopup.Builder(this)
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
            case R.id.baojiadesc:
                // Both description panels fetch agreement text by name ("guarantee" or "shard")
                // and open it in Web under their own title.
                Map<String, String> map11 = new HashMap<>();
                map11.put("name", "guarantee");
                HttpClient.getInstance().posts("/api/config/agreement", map11, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        Web.startWebActivity(WaWa.this, "保夹说明", "", data.getData());
                    }
                });
                break;
            case R.id.suipiandesc:
                Map<String, String> map12 = new HashMap<>();
                map12.put("name", "shard");
                HttpClient.getInstance().posts("/api/config/agreement", map12, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> data) {
                        Web.startWebActivity(WaWa.this, "碎片说明", "", data.getData());
                    }
                });
                break;
            case R.id.ll_input:
                new XPopup.Builder(this)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(true)
                        .autoFocusEditText(true)
                        .asCustom(new WaWaEditTextBottomPopup(this, new WaWaEditTextBottomPopup.SelectListener() {
                            @Override
                            public void selectOK(String inputText) {
                                // The message is added to the local list before the socket send,
                                // so it shows even if building or sending fails; those exceptions
                                // are ignored. The payload carries the same five fields that an
                                // incoming 9014 message is read from.
                                ChatBean chatBean = new ChatBean();
                                chatBean.setType(0);
                                chatBean.setText(inputText);
                                chatBean.setUser_id(UserUtil.getUserBean().getId());
                                chatBean.setAvatar(UserUtil.getUserBean().getAvatar());
                                chatBean.setNickname(UserUtil.getUserBean().getNickname());
                                chatBean.setDecorate_image(UserUtil.getUserBean().getDecorate_image());
                                mChatListAdapter.add(chatBean);
                                lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("nickname", UserUtil.getUserBean().getNickname());
                                    jsonObject.put("avatar", UserUtil.getUserBean().getAvatar());
                                    jsonObject.put("decorate_image", UserUtil.getUserBean().getDecorate_image());
                                    jsonObject.put("text", inputText);
                                    jsonObject.put("user_id", UserUtil.getUserBean().getId());
                                    MyWsManager.getInstance().sendDataD(new SocketSendBean()
                                            .param("type", "message")
                                            .param("data", jsonObject)
                                            .create());
                                } catch (Exception ignored) {

                                }

                            }
                        }))
                        .show();
                break;
            case R.id.zan:
                // The heart is drawn locally at once; the socket "zan" is sent afterwards, and any
                // exception is ignored.
                mItemLike.addFavor();
                try {
                    MyWsManager.getInstance().sendDataD(new SocketSendBean()
                            .param("type", "zan")
                            .create());
                } catch (Exception ignored) {
                }
                break;
        }
    }

    /**
     * Adds past grabs as chat rows when the comment switch is on. Only page "1" is fetched, each
     * record becomes a "抓过" row with the nickname passed through desensitizeNickname, and one
     * scroll follows the loop.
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
            public void onSuccess(JsonBean<ZhuaListBean> data) {
                if (data == null || data.getData() == null || data.getData().getData() == null || data.getData().getData().size() == 0) {
                    return;
                }
                for (int i = 0, len = data.getData().getData().size(); i < len; i++) {
                    ChatBean chatBean = new ChatBean();
                    chatBean.setType(0);
                    chatBean.setText("抓过");
                    chatBean.setAvatar(data.getData().getData().get(i).getUser().getAvatar());
                    chatBean.setDecorate_image(data.getData().getData().get(i).getUser().getDecorate_image());
                    chatBean.setNickname(AllUtils.desensitizeNickname(data.getData().getData().get(i).getUser().getNickname()));
                    mChatListAdapter.add(chatBean);
                }
                lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);
            }
        });
    }


    /**
     * Latest rank data. It stays null until a response with a non-empty list arrives; bangdan uses
     * that to choose between refetching and showing BaJiPopup.
     */
    GrabRankBean babang;

    /**
     * Shows the top entry (index 0) of the rank list in bangdan. It returns early without alldata,
     * and an empty list leaves babang and bangdan as they were.
     */
    private void grabRankList() {
        if (alldata == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        HttpClient.getInstance().posts("/api/doll.grab/grabRankList", map, new TradeHttpCallback<JsonBean<GrabRankBean>>() {
            @Override
            public void onSuccess(JsonBean<GrabRankBean> data) {
                if (data == null || data.getData() == null) {
                    return;
                }
                if (data.getData().getList() == null || data.getData().getList().size() == 0) {
                    return;
                }
                babang = data.getData();
                if (babang.getList().size() > 0) {
                    bangdan.setVisibility(View.VISIBLE);
                    bajiname.setText(AllUtils.desensitizeNickname(data.getData().getList().get(0).getUser().getNickname()));
                    GlideUtil.showHeadImg(WaWa.this, data.getData().getList().get(0).getUser().getAvatar(), img3);
                    if (!TextUtils.isEmpty(data.getData().getList().get(0).getUser().getDecorate_image())) {
                        GlideUtil.showGifImg(WaWa.this, data.getData().getList().get(0).getUser().getDecorate_image(), wanjiaguajianimg1);
                    }
                }
            }
        });
    }

    /**
     * Asks the server for the result after the grab. A "1" reply plays the win sound, refreshes
     * progress, publishes the win over MQTT and runs the win animation. onFinish sends "end" on
     * the socket and switches back to the start controls.
     */
    private void jieShuGame() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        HttpClient.getInstance().posts("/api/doll.product/endGame", map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> data) {
                if ("1".equals(data.getData())) {
                    playOkSound();
                    getData();
                    MyMqttService.publishWaWa(new SocketSendBean()
                            .param("userId", UserUtil.getUserBean().getId())
                            .param("avatar", UserUtil.getUserBean().getAvatar())
                            .param("decorate_image", UserUtil.getUserBean().getDecorate_image())
                            .param("nickname", UserUtil.getUserBean().getNickname())
                            .param("dollId", alldata.getId())
                            .param("name", alldata.getName())
                            .create());

                    zhuahzongtitle.setText("恭喜主人，抓中了" + alldata.getName());
                    zhongwawaview.setVisibility(View.VISIBLE);
                    // Win animation timeline: scale 0.1→1 for 1000 ms, then a rotation swinging
                    // between -15° and 15° under CycleInterpolator(2f) for 500 ms, repeated once,
                    // then 1200 ms before hiding. That is 1000 + 2 * 500 + 1200 = 3200 ms in all.
                    ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(zhongwawaimg, "scaleX", 0.1f, 1);
                    ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(zhongwawaimg, "scaleY", 0.1f, 1);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(scaleAnimatorX).with(scaleAnimatorY);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            zhongwawaimg.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            Animation shakeAnim = new RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            shakeAnim.setInterpolator(new CycleInterpolator(2f));//CycleInterpolator是循环插补器，参数为循环次数
                            shakeAnim.setRepeatCount(1);//抖动次数

                            shakeAnim.setDuration(500);//抖动时间
                            shakeAnim.setFillAfter(false);
                            shakeAnim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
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
                            zhongwawaimg.startAnimation(shakeAnim);
                        }
                    });
                    animatorSet.setDuration(1000);
                    animatorSet.start();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs in onFinish rather than onSuccess, so returning to the start controls does
                // not depend on the reply being "1".
                MyWsManager.getInstance().sendDataD(new SocketSendBean().param("type", "end").create());
                oneview.setVisibility(View.VISIBLE);
                twoview.setVisibility(View.GONE);
                wanjiaview.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Press feedback, only while the "caozoumusic" preference is on. Each call creates a new
     * MediaPlayer that releases itself on completion, plus a 100 ms vibration. Any exception,
     * including one from MediaPlayer.create returning null, is printed and ignored.
     */
    private void playSound() {
        if (!SpUtil.getInstance().getBooleanValue("caozoumusic")) {
            return;
        }
        try {
            MediaPlayer _shootMP = MediaPlayer.create(getApplicationContext(), R.raw.notification_sound);
            _shootMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            _shootMP.start();
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as playSound, with the win sound.
     */
    private void playOkSound() {
        if (!SpUtil.getInstance().getBooleanValue("caozoumusic")) {
            return;
        }
        try {
            MediaPlayer _shootMP = MediaPlayer.create(getApplicationContext(), R.raw.zhongjiang);
            _shootMP.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            _shootMP.start();
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intro animation for the doll, skipped when start_image equals image. donghuawawaimg1 slides
     * in from four times its own height below and donghuawawaimg from three times above, each
     * fading in. Each AnimationSet's 700 ms duration is applied to its children, overriding the
     * durations set on them. After the upper image lands it shakes like the win animation, and
     * wawaview is hidden 1200 ms later.
     */
    private void showWaWa() {
        if (alldata.getStart_image().equals(alldata.getImage())) {
            return;
        }
        Animation animation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 4, Animation.RELATIVE_TO_SELF, 0);
        animation1.setDuration(800);
        animation1.setFillAfter(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(
                0.0f, 1.0f);
        alphaAnimation.setDuration(300);//设置动画持续时间

        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(700);
        animationSet.setFillAfter(true);
        donghuawawaimg1.startAnimation(animationSet);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(
                0.0f, 1.0f);
        alphaAnimation1.setDuration(300);//设置动画持续时间
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -3, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(600);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // wawaview starts at alpha 0 from initView and becomes visible only when the drop
                // begins.
                wawaview.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation shakeAnim = new RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                shakeAnim.setInterpolator(new CycleInterpolator(2f));//CycleInterpolator是循环插补器，参数为循环次数
                shakeAnim.setRepeatCount(1);//抖动次数

                shakeAnim.setDuration(500);//抖动时间
                shakeAnim.setFillAfter(false);
                shakeAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        donghuawawaimg.clearAnimation();
                        donghuawawaimg1.clearAnimation();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                wawaview.setVisibility(View.GONE);
                            }
                        }, 1200);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                donghuawawaimg.startAnimation(shakeAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        AnimationSet animationSet1 = new AnimationSet(false);
        animationSet1.addAnimation(animation);
        animationSet1.addAnimation(alphaAnimation1);
        animationSet1.setDuration(700);
        animationSet1.setFillAfter(true);
        donghuawawaimg.startAnimation(animationSet1);
        // huanyingimg fades in over 600 ms, starting 400 ms after the intro starts; its alpha is
        // then set to 1 so it stays visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //透明度动画
                AlphaAnimation alphaAnimation2 = new AlphaAnimation(
                        0.0f, 1.0f);
                alphaAnimation2.setDuration(600);//设置动画持续时间
                huanyingimg.startAnimation(alphaAnimation2);
                huanyingimg.setAlpha(1);
            }
        }, 400);
    }

    /**
     * Welcome banner, for logged-in users only. The name, avatar and decoration are set, then
     * donghuaview fades in over 300 ms and plays the ktvapng1 APNG once (loop limit 1). When the
     * APNG ends the view is hidden and its drawable cleared.
     */
    private void huanying(UserBean bean) {
        if (isLogined()) {
            username.setText("欢迎 " + bean.getNickname());
            if (!TextUtils.isEmpty(bean.getAvatar())) {
                GlideUtil.showHeadImg(this, bean.getAvatar(), img);
            }
            GlideUtil.showGifImg(this, bean.getDecorate_image(), guajianimg);
            AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation2.setDuration(300);//设置动画持续时间
            alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    donghuaview.setVisibility(View.VISIBLE);

                    AssetStreamLoader loader = new AssetStreamLoader(WaWa.this, "ktvapng1.png");
                    APNGDrawable drawable = new APNGDrawable(loader);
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

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            donghuaview.startAnimation(alphaAnimation2);
        }
    }

    /**
     * Back is consumed here and routed to showExitDialog, so it never finishes directly;
     * onBackPressed does the same for paths that reach it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * Leaves the room; when data is given, it opens that doll's room, which closes this one. While
     * the game view is visible the user must confirm, and the "leave" choice is clearOK. It does
     * nothing once finishing.
     */
    private void showExitDialog(GoodsListBean.DataBean data) {
        if (isFinishing()) {
            return;
        }
        // twoview is visible from startGame success until endGame finishes, so confirmation is
        // asked only during an active game.
        if (twoview.getVisibility() == View.VISIBLE) {
            new XPopup.Builder(this)
                    .asCustom(new DescPopup(this, "主人", "当前正在游戏中，您确定要离开房间吗？", "朕要休息", "再抓一会", new DescPopup.SelectListener() {
                        @Override
                        public void selectOK() {

                        }

                        @Override
                        public void clearOK() {
                            if (data != null) {
                                launch(WaWa.this, data.getId());
                            } else {
                                myFinish();
                                finish();
                            }
                        }
                    }))
                    .show();
        } else {
            if (data != null) {
                launch(this, data.getId());
            } else {
                myFinish();
                finish();
            }
        }
    }

    /**
     * Restarts the stream whenever the activity returns. jiazai, shown in onPause, stays up until
     * the player posts 102. Background music follows the "beijingmusic" preference and uses the
     * room's chosen music.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mEZPlayer != null) {
            mEZPlayer.startRealPlay();
        }
        if (SpUtil.getInstance().getBooleanValue("beijingmusic")) {
            MusicServer.play(WaWa.this, music);
        }
    }

    /**
     * Stops the stream and shows jiazai while the activity is not in front, and stops the
     * background music when that preference is on.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mEZPlayer != null) {
            jiazai.setVisibility(View.VISIBLE);
            mEZPlayer.stopRealPlay();
        }
        if (SpUtil.getInstance().getBooleanValue("beijingmusic")) {
            MusicServer.stop(WaWa.this);
        }
    }

    /**
     * myFinish runs before the base cleanup, which also covers exits that called finish without
     * it.
     */
    @Override
    protected void onDestroy() {
        myFinish();
        super.onDestroy();
    }

    /**
     * Releases what is tied to the room: the pending socket start, the idle timer, the countdown,
     * the room id given to MyWsManager and the player (record, play, release). It can run more
     * than once per room, e.g. from showExitDialog and again from onDestroy. Everything except
     * cancelling the socket start sits behind the jiazai null check.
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
     * Rebinds the new surface to the player and restarts the stream, which brings the picture back
     * after the surface is recreated.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(surfaceHolder);
        }
        mRealPlaySh = surfaceHolder;
        mEZPlayer.startRealPlay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(surfaceHolder);
        }
        mRealPlaySh = surfaceHolder;
    }

    /**
     * Detaches the surface so the player is no longer bound to one that is gone.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * Handles player messages posted to mHandler. 102 hides jiazai. 103 carries an ErrorInfo, and
     * for error code 400902 the SDK is logged out and the room closes; every 103 is logged.
     * Returning false also leaves the message to the Handler's own handleMessage.
     */
    @Override
    public boolean handleMessage(Message message) {
        if (isFinishing()) {
            return false;
        }
        switch (message.what) {
            case 102:
                jiazai.setVisibility(View.GONE);
                break;
            case 103:
                ErrorInfo errorInfo = (ErrorInfo) message.obj;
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
            default:
        }
        return false;
    }

    /**
     * Sizes myview to the screen width and the SurfaceView by fixed ratios. On a 1080 px screen
     * where 20 dp is 60 px: height1 = (1080 - 60) * 2.1857 = 2229 (truncated), and height = 2229 *
     * 0.65 = 1448. myview becomes match_parent × 1448 and the SurfaceView 2229 × 1448.
     */
    private void setChuangkou() {
        //设置监控图片高度
        int widthImg = AllUtils.getScreenWidthInPx(this);
        int height1 = (int) ((widthImg - AllUtils.dip2px(this, 20)) * 2.1857);
        int height = (int) (height1 * 0.65);
        ViewGroup.LayoutParams layoutParams = myview.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = height;
        myview.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = mRealPlaySv.getLayoutParams();
        layoutParams1.width = height1;
        layoutParams1.height = height;
        mRealPlaySv.setLayoutParams(layoutParams1);
        myview.requestLayout();
    }

    /**
     * Re-runs the camera sizing and the recommendations 600 ms after the change; both read the
     * screen when they run.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setChuangkou();
                getTuiJianData();
            }
        }, 600);
    }

    /**
     * Background music resource used by SheZhiPop and onResume; initData replaces this default
     * with one of three sounds three times out of four.
     */
    int music = R.raw.new_order;

    /**
     * Passes activity results to QQLogin's Tencent handler along with its login listener; any
     * exception is swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            QQLogin.getInstance(this).mTencent.handleLoginData(data,
                    QQLogin.getInstance(this).loginListener);
        } catch (Exception e) {

        }
    }

}
