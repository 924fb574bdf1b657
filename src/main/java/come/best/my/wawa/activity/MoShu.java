/*
 * Runs one claw-machine room screen. It loads a doll's details, plays the machine's live camera
 * feed on a SurfaceView, and lets the user start a paid round and steer the claw. Starting a round
 * posts to the server, starts a 60-second countdown and shows the direction and grab controls, and
 * each press posts a command string. A grab, or the countdown running out, waits the machine's
 * configured seconds and then posts the end of the game and restores the idle view. Room
 * membership arrives as event-bus messages that drive the player avatars, and a socket manager is
 * told which machine this screen watches. A three-minute inactivity timer, the lifecycle callbacks
 * and myFinish stop playback and clear that registration.
 */
package come.best.my.wawa.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.LocalInfo;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.ChatListAdapter;
import come.best.my.wawa.bean.AdvertisementBean;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.ChatBean;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.StartGameBean;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.MyException;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.service.MyMqttService;
import come.best.my.wawa.common.service.oksocket.MyWsManager;
import come.best.my.wawa.common.service.oksocket.SocketSendBean;
import come.best.my.wawa.common.service.oksocket.bean.RoomUserBean;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.AppManager;
import come.best.my.wawa.common.utils.ChannelUtil;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.DescPopup;
import come.best.my.wawa.dialog.BaoJiaPopup;
import come.best.my.wawa.dialog.BaoMainPopup;
import come.best.my.wawa.dialog.GuiZePop;
import come.best.my.wawa.dialog.LingQuPopup;
import come.best.my.wawa.dialog.SheZhiPop;
import come.best.my.wawa.dialog.ShiMingPopup;
import come.best.my.wawa.dialog.SuiJiYouHuiPopup;
import come.best.my.wawa.dialog.TimePopup;
import come.best.my.wawa.dialog.XianShiYouHuiPopup;
import come.best.my.wawa.dialog.XiangQingPop;
import come.best.my.wawa.qqapi.QQLogin;
import come.best.my.wawa.utils.ClickUtils;
import come.best.my.wawa.utils.MusicServer;
import come.best.my.wawa.utils.TTAdManagerHolder;
import come.best.my.wawa.view.MyLinearLayoutManager;
import come.best.my.wawa.view.ScaleAnimationUtils;
import come.best.my.wawa.view.SpaceItemDecoration;
import come.best.my.wawa.view.UMExpandLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Implements the surface callbacks so the player is rebound whenever the video surface is created,
 * resized or destroyed. Handler.Callback lets the player's status messages, sent through mHandler,
 * reach handleMessage.
 */
public class MoShu extends BaseActivity implements SurfaceHolder.Callback, Handler.Callback {

    /**
     * Static entry point for opening a room. It fetches the doll detail first and opens this
     * screen only once the detail arrives, passing the whole bean as the "data" extra so initData
     * can skip its own fetch. When ClickUtils.isFastClick() returns false the call does nothing.
     */
    public static void launch(Context context, String doll_id) {
        if (!ClickUtils.isFastClick()) {
            return;
        }

        // Drops any pending request on this path before a new one is posted.
        HttpClient.getInstance().cancel("/api/doll.product/getDollDetail");
        Map<String, String> map = new HashMap<>();
        map.put("product_id", doll_id);
        HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodsListBean.DataBean> data) {
                // An empty response, or one without data, opens nothing.
                if (data != null && data.getData() != null) {
                    if (!TextUtils.isEmpty(data.getData().getPeople_number())) {
                        // A room whose current player count exceeds the configured maximum asks
                        // for confirmation first. With max_number 20, a people_number of "25"
                        // shows the popup, while "20" goes straight in. A non-numeric count throws
                        // NumberFormatException at this parse.
                        if (Integer.parseInt(data.getData().getPeople_number()) > AppConfigUtil.getInstance().max_number()) {
                            new XPopup.Builder(context)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new BaoMainPopup(context, new BaoMainPopup.SelectListener() {
                                        @Override
                                        public void selectOK() {
                                            AppManager.getAppManager();
                                            // Only one room screen is kept. Any existing instance
                                            // is torn down with myFinish, which stops its player
                                            // and clears its socket state, and is then finished
                                            // before the new instance starts with the fresh bean.
                                            MoShu lastActivity = (MoShu) AppManager.getActivity(MoShu.class);
                                            if (lastActivity != null) {
                                                lastActivity.myFinish();
                                                lastActivity.finish();
                                            }
                                            Intent intent = new Intent(context, MoShu.class);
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
                    AppManager.getAppManager();
                    // Same replacement sequence as the popup path, used when the count is empty or
                    // within the limit.
                    MoShu lastActivity = (MoShu) AppManager.getActivity(MoShu.class);
                    if (lastActivity != null) {
                        lastActivity.myFinish();
                        lastActivity.finish();
                    }
                    Intent intent = new Intent(context, MoShu.class);
                    intent.putExtra("data", data.getData());
                    context.startActivity(intent);
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moshu;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }


    /**
     * The framework calls this on every touch or key, and the handlers below also call it
     * directly. Each call restarts the countdown to lockTaskRunnable at 1000*60*3 = 180000 ms, so
     * the idle prompt fires only after three minutes with no interaction.
     */
    @Override
    public void onUserInteraction() {
        handler.removeCallbacks(lockTaskRunnable);
        handler.postDelayed(lockTaskRunnable, 1000 * 60 * 3);
    }

    /**
     * Handler used only for the idle timer; myFinish removes lockTaskRunnable from it.
     */
    private Handler handler = new Handler();
    /**
     * If the screen is still open, this covers the video with the loading overlay, stops the live
     * stream and shows a popup that cannot be dismissed by back or outside taps. Confirming closes
     * the room; declining restarts the idle timer and the stream.
     */
    private Runnable lockTaskRunnable = new Runnable() {
        @Override
        public void run() {
            // 超时 3 分钟没有操作后停止播放并弹窗提示
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // A visible overlay means the stream is already stopped or not yet playing, because
            // only message 102 hides it. Checking it also keeps a second prompt from stacking on
            // the first.
            if (jiazai.getVisibility() == View.VISIBLE) {
                return;
            }
            jiazai.setVisibility(View.VISIBLE);
            mEZPlayer.stopRealPlay();
            new XPopup.Builder(MoShu.this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new TimePopup(MoShu.this, new TimePopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            finish();
                        }

                        @Override
                        public void clearOK() {
                            // Restarts the idle countdown before resuming the stream. The overlay
                            // stays up until the player reports message 102 again.
                            onUserInteraction();
                            mEZPlayer.startRealPlay();
                        }
                    })
                    )
                    .show();
        }
    };

    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.zhuatime)
    TextView zhuatime;
    /**
     * Per-round countdown of 60 s with 1 s ticks, shown in zhuatime. It starts when startGame
     * succeeds. If the user never grabs, onFinish sends "5" itself, so an unattended round still
     * ends. It is cancelled on a grab and in myFinish.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms remaining displays as "59s".
            zhuatime.setText((millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            setCaoZuo("5");
        }
    };

    @Override
    protected boolean isEyes() {
        return false;
    }

    /**
     * 用于显示播放器显示视频的surface
     */
    @BindView(R.id.realplay_sv)    SurfaceView mRealPlaySv;
    @BindView(R.id.decorate_image)   ImageView decorate_image;
    @BindView(R.id.gold_coin) TextView gold_coin;
    @BindView(R.id.wawaimg)
    RoundedImageView wawaimg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topimg)
    ImageView topimg;
    @BindView(R.id.btmimg)
    ImageView btmimg;
    @BindView(R.id.leftimg)
    ImageView leftimg;
    @BindView(R.id.rightimg)
    ImageView rightimg;
    @BindView(R.id.wanjiaguajianimg)
    ImageView wanjiaguajianimg;
    @BindView(R.id.wanjiaimg)
    RoundedImageView wanjiaimg;
    @BindView(R.id.qiandaoimg)
    ImageView qiandaoimg;
    @BindView(R.id.zhankai)
    ImageView zhankai;
    @BindView(R.id.gengduoview)
    UMExpandLayout gengduoview;
    @BindView(R.id.oneview)
    LinearLayout oneview;
    @BindView(R.id.twoview)
    LinearLayout twoview;
    @BindView(R.id.wanjiaview)
    LinearLayout wanjiaview;
    @BindView(R.id.zhua)
    LinearLayout zhua;
    @BindView(R.id.imgview1)
    RelativeLayout imgview1;
    @BindView(R.id.imgview2)
    RelativeLayout imgview2;
    @BindView(R.id.wanjianame)
    TextView wanjianame;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.avatar1)
    RoundedImageView avatar1;
    @BindView(R.id.avatar2)
    RoundedImageView avatar2;

    @BindView(R.id.lv_live_room)
    RecyclerView lvLiveRoom;
    /**
     * Created in initData. In this class it only ever receives the welcome notice.
     */
    ChatListAdapter mChatListAdapter;
    @BindView(R.id.my_gold_coin)
    TextView my_gold_coin;
    @BindView(R.id.kaishi)
    LinearLayout kaishi;
    /**
     * Loading overlay over the video. It is shown whenever playback stops and hidden only when the
     * player reports message 102. lockTaskRunnable uses its visibility as a state flag, and
     * myFinish tears down only when this field is non-null.
     */
    @BindView(R.id.jiazai)
    RelativeLayout jiazai;
    @BindView(R.id.decorate_image1)    ImageView decorate_image1;
    @BindView(R.id.decorate_image2)    ImageView decorate_image2;
    @BindView(R.id.shengyin)
    ImageView shengyin;


    /**
     * Sets up the full-screen chrome, the animated sound icon, the pulsing start button and the
     * four direction buttons. The surface size comes from setChuangkou, which reads the stored
     * full-screen preference.
     */
    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .transparentBar()   //透明状态栏和导航栏
                .init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Transparent bars let content draw under the status bar, so the top bar is pushed down by
        // the status-bar height to stay visible.
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);


        APNGDrawable drawable = APNGDrawable.fromAsset(this, "apng11.png");
        shengyin.setImageDrawable(drawable);


        setChuangkou();

        ScaleAnimationUtils.pulse(kaishi, 800);
        ScaleAnimationUtils.shakeAnimation(qiandaoimg);


        // Each direction button uses a raw touch listener rather than a click. A press swaps in
        // the pressed image and sends the button's command; a release sends "0". The mapping here
        // is top "1", right "2", bottom "3" and left "4".
        topimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // When isFastClick() is false the press is swallowed, so neither the image
                        // nor a command is sent. The matching ACTION_UP still posts its delayed
                        // "0".
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        //在这里处理按下事件的操作
                        topimg.setImageResource(R.mipmap.topimgs);
                        playSound();
                        setCaoZuo("1");

                        break;
                    case MotionEvent.ACTION_UP:
                        //在这里处理松开事件的操作

                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                topimg.setImageResource(R.mipmap.topimg);
                                setCaoZuo("0");
                            }
                        }, 150);


                        break;
                }
                return true; // 缺少此行导致onClick执行
            }
        });
        // Same press/release pattern as topimg; this button sends "3" on press.
        btmimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        //在这里处理按下事件的操作
                        btmimg.setImageResource(R.mipmap.btmimgs);
                        playSound();
                        setCaoZuo("3");
                        break;
                    case MotionEvent.ACTION_UP:
                        //在这里处理松开事件的操作
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                btmimg.setImageResource(R.mipmap.btmimg);
                                setCaoZuo("0");
                            }
                        }, 150);


                        break;
                }
                return true; // 缺少此行导致onClick执行
            }
        });
        // Same press/release pattern; this button sends "4" on press.
        leftimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        //在这里处理按下事件的操作
                        leftimg.setImageResource(R.mipmap.leftimgs);
                        playSound();
                        setCaoZuo("4");
                        break;
                    case MotionEvent.ACTION_UP:
                        //在这里处理松开事件的操作
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                leftimg.setImageResource(R.mipmap.leftimg);
                                setCaoZuo("0");
                            }
                        }, 150);
                        break;
                }
                return true; // 缺少此行导致onClick执行
            }
        });
        // Same press/release pattern; this button sends "2" on press.
        rightimg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!ClickUtils.isFastClick()) {
                            return true;
                        }
                        //在这里处理按下事件的操作
                        rightimg.setImageResource(R.mipmap.rightimgs);
                        playSound();
                        setCaoZuo("2");
                        break;
                    case MotionEvent.ACTION_UP:
                        //在这里处理松开事件的操作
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
    }

    /**
     * 娃娃信息 详情传过来的
     */
    GoodsListBean.DataBean alldata;

    /**
     * Resolves the doll from the "data" extra set by launch, or else fetches it by the "doll_id"
     * extra. setData, and with it the player, runs only once alldata exists. Everything after the
     * branch runs immediately, even while the fetch is pending, so the chat list, balance request,
     * idle timer and ad setup do not wait for alldata.
     */
    @Override
    protected void initData() {
        alldata = (GoodsListBean.DataBean) getIntent().getSerializableExtra("data");
        if (alldata == null) {
            String doll_id = getIntent().getStringExtra("doll_id");
            // With neither extra the screen has nothing to show, so it toasts and closes before
            // any views are filled.
            if (TextUtils.isEmpty(doll_id)) {
                ToastUtil.initToast("主人，当前娃娃不存在呦~");
                finish();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("product_id", doll_id);
            HttpClient.getInstance().posts("/api/doll.product/getDollDetail", map, new TradeHttpCallback<JsonBean<GoodsListBean.DataBean>>() {
                @Override
                public void onSuccess(JsonBean<GoodsListBean.DataBean> data) {
                    // A failed or empty fetch leaves alldata null and the player never starts. The
                    // start button's null check then refuses to begin a round.
                    if (data != null && data.getData() != null) {
                        alldata = data.getData();
                        setData();
                    }
                }
            });
        } else {
            setData();
        }

        mChatListAdapter = new ChatListAdapter(this);
        lvLiveRoom.setLayoutManager(new MyLinearLayoutManager(MoShu.this, RecyclerView.VERTICAL, false));
        lvLiveRoom.addItemDecoration(new SpaceItemDecoration(AllUtils.dip2px(MoShu.this, 5)));
        lvLiveRoom.setAdapter(mChatListAdapter);

        // The fixed welcome notice of type -1 becomes the first chat row. Scrolling to the last
        // index keeps the list on the newest entry.
        ChatBean bean1 = new ChatBean();
        bean1.setType(-1);
        bean1.setText("欢迎来到直播间!PUPU严禁未成年人直播和打赏。严禁出现违法违规、赌博涉政、低俗色情等内容。平台严厉禁止虚拟礼物买卖交易，如遇到私下礼物交易，主播在直播过程中以不当方式诱导打赏，请立即举报。");
        mChatListAdapter.add(bean1);
        lvLiveRoom.scrollToPosition(mChatListAdapter.getItemCount() - 1);

        getUserData();
        getLiJian();
        // Arms the three-minute idle timer as the screen opens, before any touch has happened.
        onUserInteraction();
        //广告
        initAd();
        // nextInt(4) yields 0 to 3. Values 0, 1 and 2 pick one of the notification sounds as
        // background music, while 3 keeps the default new_order track, so each of the four tracks
        // has a one-in-four chance.
        Random random = new Random();
        int ran = random.nextInt(4);
        if (ran == 0) {
            music = R.raw.notification_sound1;
        } else if (1 == ran) {
            music = R.raw.notification_sound2;
        } else if (2 == ran) {
            music = R.raw.notification_sound3;
        }
    }

    /**
     * Does nothing unless the advertisement flag in AppConfigUtil is on. Otherwise mTTAdNative is
     * created only after the ad manager reports success, and it stays null on failure.
     */
    private void initAd() {
        if (!AppConfigUtil.getInstance().getAdvertisement()) {//关
            return;
        }
        TTAdManagerHolder.start(this, new TTAdManagerHolder.OnNoticeListener() {
            @Override
            public void success() {
                TTAdManager ttAdManager = TTAdManagerHolder.get();
                mTTAdNative = ttAdManager.createAdNative(MoShu.this);
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Set only in initAd's success callback; loadAd uses it to request reward videos.
     */
    private TTAdNative mTTAdNative;

    /**
     * Requests a reward video for the given slot and shows it as soon as it is cached. When the
     * reward arrives, the server is notified at /api/user/advertisement, the balance is refreshed,
     * and a popup shows the gold granted. Confirming that popup calls loadAd again with the same
     * slot, so ads can follow one another.
     */
    private void loadAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i("zmhad", "Callback --> " + "onError: " + i + ", " + s);

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                Log.i("zmhad", "Callback --> " + "onRewardVideoAdLoad");

            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                Log.i("zmhad", "Callback --> " + "onRewardVideoCached");
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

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
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        // getUserData runs on any successful response, even one without data, so
                        // the balance refreshes whether or not the popup appears.
                        HttpClient.getInstance().posts(("/api/user/advertisement"), null, new TradeHttpCallback<JsonBean<AdvertisementBean>>() {
                            @Override
                            public void onSuccess(JsonBean<AdvertisementBean> data) {
                                getUserData();
                                if (data != null && data.getData() != null) {
                                    new XPopup.Builder(MoShu.this)
                                            .dismissOnBackPressed(false)
                                            .dismissOnTouchOutside(false)
                                            .asCustom(new LingQuPopup(MoShu.this, data.getData().getAdvertisement_gold(), new LingQuPopup.SelectListener() {
                                                        @Override
                                                        public void selectOK() {
                                                            loadAd("YOUR_REWARD_AD_CODE_ID");
                                                        }

                                                        @Override
                                                        public void clearOK() {

                                                        }
                                                    })
                                            ).show();
                                }
                            }
                        });
                    }
                });
                // The ad is shown from the cached callback, so it appears as soon as it is ready,
                // without waiting for a further tap.
                ttRewardVideoAd.showRewardVideoAd(MoShu.this);
            }
        });
    }

    /**
     * Sends one control command for this doll to /api/doll.product/dollCommand and counts as user
     * activity for the idle timer. Only "5" has a follow-up. All controls are disabled, the
     * countdown is cancelled, the timer text shows the grabbing state, and jieShuGame is scheduled
     * after the machine's seconds (for example, 8 gives an 8000 ms delay).
     */
    private void setCaoZuo(String command) {
        // Returns early while the activity is closing, because the delayed release runnables and
        // the countdown's onFinish can still fire after the user leaves.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        onUserInteraction();
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        map.put("command", command);
        HttpClient.getInstance().posts(("/api/doll.product/dollCommand"), map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> data) {
                if ("5".equals(command)) {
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

            @Override
            public void onError(Response<JsonBean<String>> response) {
                super.onError(response);
                // Repeats the success branch on error, so the round is still closed out and the
                // idle view restored even when the grab request fails.
                if ("5".equals(command)) {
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
     * Handles event-bus messages. For the player list, the count label, the current-player panel
     * and up to three avatar slots are rebuilt from scratch on every message.
     */
    @Override
    protected void onEventComing(MessageEvent messageEvent) {
        super.onEventComing(messageEvent);
        if (messageEvent.getCode() == 9008) { //刷新余额
            getUserData();
        } else if (messageEvent.getCode() == 9013) {//房间内玩家
            List<RoomUserBean> beans = (List<RoomUserBean>) messageEvent.getData();
            // A missing or empty list is ignored, so the previous count and avatars stay on
            // screen.
            if (beans == null || beans.size() == 0) {
                return;
            }
            // First resets everything: the count text, the two extra slots, the player panel and
            // the start button. Then it re-applies state from the list. For example, with three
            // users where the second has game "1", start is disabled, the panel shows that user,
            // and avatar, avatar1 and avatar2 show all three.
            num.setText(beans.size() + "人");
            imgview1.setVisibility(View.GONE);
            imgview2.setVisibility(View.GONE);
            wanjiaview.setVisibility(View.GONE);
            kaishi.setEnabled(true);
            // The first user whose game field is "1" is shown as the current player. The loop
            // stops there, so only one player appears even if several are flagged.
            for (int i = 0, size = beans.size(); i < size; i++) {
                if ("1".equals(beans.get(i).getGame())) {
                    kaishi.setEnabled(false);
                    wanjiaview.setVisibility(View.VISIBLE);
                    GlideUtil.showHeadImg(this, beans.get(i).getAvatar(), wanjiaimg);
                    if (!TextUtils.isEmpty(beans.get(i).getDecorate_image())) {
                        GlideUtil.showGifImg(this, beans.get(i).getDecorate_image(), wanjiaguajianimg);
                    }
                    wanjianame.setText(beans.get(i).getNickname());
                    break;
                }
            }
            // Avatar slots follow list order: index 0 fills avatar, 1 fills avatar1 and 2 fills
            // avatar2. Any further users only add to the count. A decoration is loaded only when
            // its URL is non-empty.
            if (beans.size() > 0) {
                GlideUtil.showHeadImg(this, beans.get(0).getAvatar(), avatar);
                if (!TextUtils.isEmpty(beans.get(0).getDecorate_image())) {
                    GlideUtil.showGifImg(this, beans.get(0).getDecorate_image(), decorate_image);
                }
            }
            if (beans.size() > 1) {
                imgview1.setVisibility(View.VISIBLE);
                GlideUtil.showHeadImg(this, beans.get(1).getAvatar(), avatar1);
                if (!TextUtils.isEmpty(beans.get(1).getDecorate_image())) {
                    GlideUtil.showGifImg(this, beans.get(1).getDecorate_image(), decorate_image1);
                }
            }
            if (beans.size() > 2) {
                imgview2.setVisibility(View.VISIBLE);
                GlideUtil.showHeadImg(this, beans.get(2).getAvatar(), avatar2);
                if (!TextUtils.isEmpty(beans.get(2).getDecorate_image())) {
                    GlideUtil.showGifImg(this, beans.get(2).getDecorate_image(), decorate_image2);
                }
            }
        }
    }

    /**
     * Builds the live player for the machine's camera; without a camera number the room closes.
     * Sound is muted, and the video level is set with any BaseException ignored. The surface
     * holder is registered for the callbacks, and then the player gets the handler, surface,
     * verify code and a start call.
     */
    private void initPlayer() {
        if (TextUtils.isEmpty(alldata.getMachine().getCamera_number())) {
            ToastUtil.initToast("主人，玩偶不存在哦~");
            finish();
            return;
        }
        LocalInfo.getInstance().setSoundOpen(false);
        try {//设置清晰度
            EZOpenSDK.getInstance().setVideoLevel(alldata.getMachine().getCamera_number(), 1, 0);
        } catch (BaseException e) {
        }
        // Built with this activity as its callback, which is how player messages 102 and 103 reach
        // handleMessage.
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
     * Shows the random-discount popup only when the SUIJIYOUHUI preference is true. The flag is
     * cleared before the popup opens, so re-entering the room does not show it again until
     * something sets the flag back to true. Both popup callbacks are empty.
     */
    private void getLiJian() {

        boolean ss = SpUtil.getInstance().getBooleanValue("SUIJIYOUHUI");
        if (ss) {
            SpUtil.getInstance().setBooleanValue("SUIJIYOUHUI", false);
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new SuiJiYouHuiPopup(MoShu.this, new SuiJiYouHuiPopup.SelectListener() {
                        @Override
                        public void clearOK() {

                        }

                        @Override
                        public void selectOK() {

                        }
                    }))
                    .show();
        }
    }

    /**
     * Fetches the user info and puts its gold balance into my_gold_coin. It is called on open,
     * after a round starts, after an ad reward and on event 9008.
     */
    private void getUserData() {
        HttpClient.getInstance().posts(("/api/user/info"), null, new TradeHttpCallback<JsonBean<UserBean>>() {
            @Override
            public void onSuccess(JsonBean<UserBean> data) {
                my_gold_coin.setText(data.getData().getGold_coin());
            }
        });
    }


    /**
     * Fills the room header from alldata and the current user, then schedules the socket
     * registration and starts the player. It runs once alldata is known, from either branch of
     * initData.
     */
    private void setData() {
        GlideUtil.showHeadImg(this, UserUtil.getUserBean().getAvatar(),avatar);
        if (!TextUtils.isEmpty(UserUtil.getUserBean().getDecorate_image())) {
            GlideUtil.showGifImg(this, UserUtil.getUserBean().getDecorate_image(), decorate_image);
        }


        if (!TextUtils.isEmpty(alldata.getPeople_number())) {
            // Shows one more than the server's count, which includes this viewer. For example, "4"
            // displays 5人. Event 9013 later replaces this with the size of the room list.
            num.setText((Integer.parseInt(alldata.getPeople_number()) + 1) + "人");
        }

        title.setText(alldata.getName());
        gold_coin.setText(alldata.getGold_coin() + "币/次");
        GlideUtil.showImg(this, alldata.getImage(), wawaimg);
        // Registers this machine with the socket manager after 3000 ms rather than immediately;
        // myFinish cancels the pending call if the screen closes first.
        startDelayedExecution(3000);

        initPlayer();
    }

    /**
     * Separate handler, so cancelDelayedExecution can remove the registration without touching the
     * idle timer on handler.
     */
    private Handler handler1 = new Handler();
    private Runnable delayedRunnable;

    /**
     * Each call replaces delayedRunnable, so only the most recently scheduled runnable can be
     * cancelled.
     */
    public void startDelayedExecution(long delayMillis) {
        // 创建一个 Runnable 对象，它会在延迟时间后执行中的代码
        delayedRunnable = () -> {
            MyWsManager.getInstance().setStart(alldata.getMachine().getId());
        };
        // 通过 Handler 发送延迟消息
        handler1.postDelayed(delayedRunnable, delayMillis);
    }

    /**
     * Does nothing while delayedRunnable is null, that is, before setData has scheduled it.
     */
    private void cancelDelayedExecution() {
        if (delayedRunnable != null) {
            handler1.removeCallbacks(delayedRunnable);
        }
    }

    /**
     * Dispatches bound clicks by view id. Most branches first restart the idle timer, the back
     * branch goes through showExitDialog, and start and grab talk to the server.
     */
    @OnClick({R.id.zhankai, R.id.num, R.id.kaishi, R.id.guize, R.id.chongzhi, R.id.shezhi, R.id.xiangqing, R.id.shitu, R.id.back1, R.id.back, R.id.zhua, R.id.jintian})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.xiangqing) {
            onUserInteraction();
            XiangQingPop xiangQingPop = new XiangQingPop();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", alldata);
            xiangQingPop.setArguments(bundle);
            xiangQingPop.show(getSupportFragmentManager(), "xiangqing", true);
        } else if (id == R.id.zhankai) {
            onUserInteraction();
            if (gengduoview.isExpand()) {
                gengduoview.collapse();
                zhankai.setImageResource(R.mipmap.img22s);
            } else {
                gengduoview.expand();
                zhankai.setImageResource(R.mipmap.img226);
            }
        } else if (id == R.id.back) {
            onUserInteraction();
            showExitDialog(null);
        } else if (id == R.id.chongzhi) {
            onUserInteraction();
            startActivity(new Intent(MoShu.this, ChongZhi.class));
        } else if (id == R.id.kaishi) {
            onUserInteraction();
            if (!ClickUtils.isFastClick()) {
                return;
            }
            try {
                if ("baidu".equals(ChannelUtil.getInstance(CommonAppContext.getContext()).getChannel())) {
                    boolean shiming = SpUtil.getInstance().getBooleanValueNo("shiming");
                    // Without the stored real-name flag, the verification popup opens and no round
                    // starts. Its selectOK is empty, so the user must tap start again afterwards.
                    if (!shiming) {
                        XPopup.Builder dialog = new XPopup.Builder(this).isDestroyOnDismiss(true)
                                .autoOpenSoftInput(true)
                                .autoFocusEditText(true);
                        dialog.asCustom(new ShiMingPopup(this, new ShiMingPopup.SelectListener() {
                            @Override
                            public void selectOK(String msg) {
                            }
                        })).show();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // alldata is null while initData's detail fetch is pending or after it failed, so no
            // round can start then.
            if (alldata == null) {
                return;
            }
            playSound();
            kaishi.setEnabled(false);
            Map<String, String> map = new HashMap<>();
            map.put("product_id", alldata.getId());
            HttpClient.getInstance().posts(("/api/doll.product/startGame"), map, new TradeHttpCallback<JsonBean<StartGameBean>>() {
                @Override
                public void onSuccess(JsonBean<StartGameBean> data) {
                    getUserData();


                    // Tells the socket that a round has started; the matching "end" is sent from
                    // jieShuGame's onFinish.
                    MyWsManager.getInstance().sendDataD(new SocketSendBean()
                            .param("type", "start")
                            .create());

                    // Calling cancel and then start resets the 60 s countdown to the top, even if
                    // a previous one was still running.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer.start();
                    }


                    // Swaps the idle panel for the control panel, re-enables every control
                    // disabled by the last grab, resets their images and shows this user as the
                    // current player.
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
                    GlideUtil.showHeadImg(MoShu.this, UserUtil.getUserBean().getAvatar(), wanjiaimg);
                    if (!TextUtils.isEmpty(UserUtil.getUserBean().getDecorate_image())) {
                        GlideUtil.showGifImg(MoShu.this, UserUtil.getUserBean().getDecorate_image(), wanjiaguajianimg);
                    }
                    wanjianame.setText(UserUtil.getUserBean().getNickname());
                    // A guarantee value of "1" shows a popup built from alldata; its confirm
                    // callback is empty.
                    if ("1".equals(data.getData().getGuarantee())) {
                        new XPopup.Builder(MoShu.this)
                                .isDestroyOnDismiss(true)
                                .asCustom(new BaoJiaPopup(MoShu.this, alldata, new BaoJiaPopup.SelectListener() {
                                    @Override
                                    public void selectOK() {
                                        //保底
                                    }
                                }))
                                .show();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    kaishi.setEnabled(true);
                }

                @Override
                protected void onMyError(Exception exception) {
                    super.onMyError(exception);
                    if (exception instanceof MyException) {
                        MyException exception1 = (MyException) exception;
                        if (10 == exception1.getErrorBean().getCode()) {
                            new XPopup.Builder(MoShu.this)
                                    .asCustom(new XianShiYouHuiPopup(MoShu.this, new XianShiYouHuiPopup.SelectListener() {
                                        @Override
                                        public void clearOK() {
                                        }

                                        @Override
                                        public void selectOK() {

                                        }
                                    }))
                                    .show();
                        } else if (11 == exception1.getErrorBean().getCode()) {
                            ToastUtil.initToast("主人，请稍后再试！");
                        }
                    }
                }
            });

        } else if (id == R.id.guize) {
            onUserInteraction();
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false).
                    asCustom(new GuiZePop(this, new GuiZePop.SelectListener() {
                        @Override
                        public void setAddressListener(String address) {
                        }
                    })).
                    show();
        } else if (id == R.id.shezhi) {
            onUserInteraction();
            new XPopup.Builder(this).isDestroyOnDismiss(true)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .asCustom(new SheZhiPop(this, new SheZhiPop.SelectListener() {
                        @Override
                        public void selectOK() {
                            MusicServer.play(MoShu.this, music);
                        }

                        @Override
                        public void clearOK() {
                            MusicServer.stop(MoShu.this);
                        }
                    }))
                    .show();
        } else if (id == R.id.zhua) {
            onUserInteraction();
            if (!ClickUtils.isFastClick()) {
                return;
            }
            playSound();
            setCaoZuo("5");
        } else if (id == R.id.shitu) {
            boolean aBoolean = SpUtil.getInstance().getBooleanValue("quanping");
            SpUtil.getInstance().setBooleanValue("quanping", !aBoolean);
            setChuangkou();
        }
    }

    /**
     * Closes the round on the server. A data value of "1" plays the win sound and publishes the
     * user's and doll's details through MyMqttService. Whatever the result, onFinish tells the
     * socket the round ended and restores the idle panel.
     */
    private void jieShuGame() {
        // This runs after a delay of the machine's seconds, by which time the activity may already
        // be closing.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("product_id", alldata.getId());
        HttpClient.getInstance().posts(("/api/doll.product/endGame"), map, new TradeHttpCallback<JsonBean<String>>() {
            @Override
            public void onSuccess(JsonBean<String> data) {
                if ("1".equals(data.getData())) {//抓中
                    playOkSound();

                    MyMqttService.publishWaWa(new SocketSendBean()
                            .param("userId", UserUtil.getUserBean().getId())
                            .param("avatar", UserUtil.getUserBean().getAvatar())
                            .param("decorate_image", UserUtil.getUserBean().getDecorate_image())
                            .param("nickname", UserUtil.getUserBean().getNickname())
                            .param("dollId", alldata.getId())
                            .param("name", alldata.getName())
                            .create());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                MyWsManager.getInstance().sendDataD(new SocketSendBean()
                        .param("type", "end")
                        .create());
                oneview.setVisibility(View.VISIBLE);
                twoview.setVisibility(View.GONE);
                wanjiaview.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Plays only when the caozoumusic preference is true. Each call creates its own MediaPlayer
     * that releases itself on completion, so rapid presses overlap instead of restarting one
     * sound. A 100 ms vibration goes with it. Any exception, including a failed create, is printed
     * and swallowed.
     */
    private void playSound() {
        boolean caozoumusic = SpUtil.getInstance().getBooleanValue("caozoumusic");
        if (!caozoumusic) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.notification_sound);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // 播放完成后释放资源
                }
            });
            mediaPlayer.start();
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as playSound, but with the win track.
     */
    private void playOkSound() {
        boolean caozoumusic = SpUtil.getInstance().getBooleanValue("caozoumusic");
        if (!caozoumusic) {
            return;
        }
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.zhongjiang);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    // 播放完成后释放资源
                }
            });
            mediaPlayer.start();
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back key is consumed and routed to showExitDialog, so the default finish never runs;
     * onBackPressed does the same.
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
     * While the control panel is visible a round is in progress, so leaving needs confirmation;
     * otherwise the room closes at once. Closing always calls myFinish before finish, and a
     * non-null dataBean then opens that doll through WaWa.launch. Every caller here passes null.
     */
    private void showExitDialog(GoodsListBean.DataBean dataBean) {
        if (isFinishing()) {
            return;
        }
        if (twoview.getVisibility() == View.VISIBLE) {
            XPopup.Builder dialog = new XPopup.Builder(this);
            dialog.asCustom(new DescPopup(this, "主人", "当前正在游戏中，您确定要离开房间吗？", "朕要休息", "再抓一会", new DescPopup.SelectListener() {
                @Override
                public void clearOK() {
                    myFinish();
                    finish();
                    if (dataBean != null) {
                        WaWa.launch(MoShu.this, dataBean.getId());
                    }
                }

                @Override
                public void selectOK() {

                }
            })).show();

        } else {
            myFinish();
            finish();
            if (dataBean != null) {
                WaWa.launch(this, dataBean.getId());
            }
        }
    }

    /**
     * Restarts the stream on return and resumes background music if the beijingmusic preference is
     * on. The player is still null if alldata has not arrived.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mEZPlayer != null) {
            mEZPlayer.startRealPlay();
        }
        if (SpUtil.getInstance().getBooleanValue("beijingmusic")) {
            MusicServer.play(this, music);
        }

    }

    /**
     * Created in initPlayer and null until alldata is known, which is why the lifecycle methods
     * check it.
     */
    private EZPlayer mEZPlayer = null;
    /**
     * handler,处理接收到的消息
     */
    private Handler mHandler = null;
    /**
     * Current surface holder; the surface callbacks update it and clear it when the surface is
     * destroyed.
     */
    private SurfaceHolder mRealPlaySh;

    /**
     * Stops the stream and shows the loading overlay, so the video stays covered until message 102
     * arrives after resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mEZPlayer != null) {
            jiazai.setVisibility(View.VISIBLE);
            mEZPlayer.stopRealPlay();
        }
        if (SpUtil.getInstance().getBooleanValue("beijingmusic")) {
            MusicServer.stop(this);
        }
    }


    /**
     * myFinish runs before super.onDestroy. It can run a second time here when an exit path
     * already called it before finish.
     */
    @Override
    protected void onDestroy() {
        myFinish();
        super.onDestroy();
    }


    /**
     * Teardown shared by the exit paths, the replacement in launch and onDestroy. It cancels the
     * pending socket registration, the idle timer and the round countdown, sets the watched
     * machine to none, and stops and releases the player.
     */
    private void myFinish() {
        cancelDelayedExecution();
        if (jiazai != null) {
            handler.removeCallbacks(lockTaskRunnable);
            jiazai.setVisibility(View.VISIBLE);
            // An empty id clears the machine set in startDelayedExecution.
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
     * Rebinds the player to the new surface and restarts playback, because the surface is
     * recreated whenever the view is shown again.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
        mEZPlayer.startRealPlay();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    /**
     * Detaches the player from the surface before it goes away, so it stops drawing into a
     * released surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * Background track id. It is new_order unless initData's random pick replaced it, and it is
     * used by onResume and the settings popup.
     */
    int music = R.raw.new_order;

    /**
     * Receives player messages on mHandler: 102 hides the loading overlay, 103 logs the error
     * details, and others are ignored. Returning false lets the Handler's own handleMessage run as
     * well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (isFinishing()) {
            return false;
        }
        switch (msg.what) {
            case 102: // 画面开始播放
                jiazai.setVisibility(View.GONE);
                break;
            case 103: // 播放失败
                ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                Log.i("zmh123", errorInfo.errorCode + "--");
                Log.i("zmh123", errorInfo.moduleCode + "--");
                Log.i("zmh123", errorInfo.description + "--");
                Log.i("zmh123", errorInfo.sulution + "--");
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Makes the video surface wider than the screen: 2.3 times the screen width, with a height of
     * either the parent's or 0.8 times that width. A 1080 px screen gives 2484 px wide and,
     * outside full-screen mode, (int) 1987.2 = 1987 px tall.
     */
    private void setChuangkou() {
        int widthPixels = (int) (AllUtils.getScreenWidthInPx(MoShu.this) * 2.3);
        ViewGroup.LayoutParams layoutParams = mRealPlaySv.getLayoutParams();
        layoutParams.width = widthPixels;

        boolean itemds = SpUtil.getInstance().getBooleanValue("quanping");
        if (itemds) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.height = (int) (widthPixels * 0.8);
        }
        mRealPlaySv.setLayoutParams(layoutParams);
    }


    /**
     * Recomputes the surface size after rotation or any other configuration change, because the
     * screen width may have changed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setChuangkou();
    }

    /**
     * Forwards every activity result to QQLogin's login handler; any exception it throws is
     * swallowed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            QQLogin.getInstance(this).mTencent.handleLoginData(data, QQLogin.getInstance(this).loginListener);
        } catch (Exception e) {

        }
    }
}
