/*
 * Drives the user's profile screen. On view creation it pads the header and a fading top bar below
 * the status bar and ties that bar's opacity to scroll position. Data setup shows a cached card
 * title and then refreshes it, and starts the ad SDK when ads are enabled. Each resume requests a
 * banner ad, the profile, two badge counts and a random recharge package. Profile values are first
 * painted from the locally stored user bean and then replaced by the /api/user/info response,
 * which is saved back with the old token kept. Two event-bus codes and a successful payment in the
 * pay popup reload the same profile, and clicks on bound views open activities, config-backed web
 * pages or popups.
 */
package come.best.my.wawa.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xuexiang.xupdate.utils.UpdateUtils;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.Address;
import come.best.my.wawa.activity.ChongZhi;
import come.best.my.wawa.activity.Feedback;
import come.best.my.wawa.activity.Friends;
import come.best.my.wawa.activity.GoodsShouCang;
import come.best.my.wawa.activity.HuiYuan;
import come.best.my.wawa.activity.KaBuy;
import come.best.my.wawa.activity.MyWaWa;
import come.best.my.wawa.activity.Order;
import come.best.my.wawa.activity.RenWu;
import come.best.my.wawa.activity.Setting;
import come.best.my.wawa.activity.ShaiDanMy;
import come.best.my.wawa.activity.WaWaShouCang;
import come.best.my.wawa.activity.Web;
import come.best.my.wawa.activity.ZhuaQuList;
import come.best.my.wawa.activity.ZiLiao;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.CardListBean;
import come.best.my.wawa.bean.ChongZhiBean;
import come.best.my.wawa.bean.DollOrderBean;
import come.best.my.wawa.bean.NumBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.ChannelUtil;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.dialog.DianZanPopup;
import come.best.my.wawa.dialog.PayPop;
import come.best.my.wawa.utils.ArrowsDrawable;
import come.best.my.wawa.utils.DownloadUtil;
import come.best.my.wawa.utils.SetUiUtil;
import come.best.my.wawa.utils.TTAdManagerHolder;
import come.best.my.wawa.view.ScaleAnimationUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MyFragment extends BaseFragment {
    /**
     * Its vertical scroll offset drives the alpha of cd_ll in initView.
     */
    @BindView(R.id.cd_sv)
    NestedScrollView mSV;
    /**
     * Holds the rendered banner view. It is emptied and shown on render success and hidden when
     * the user dislikes the ad.
     */
    @BindView(R.id.express_container)
    FrameLayout mExpressContainer;
    /**
     * Creates the fragment without an arguments Bundle.
     */
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * The one ad kept at a time. A newly loaded ad destroys the previous one before taking its
     * place, and onDestroy releases the last one.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set only in the ad manager's success callback. Until then loadExpressAd returns early, so
     * the onResume request that runs before the SDK is ready loads nothing.
     */
    TTAdNative mTTAdNative;

    /**
     * Codes 9001 and 9008 both lead to the same profile reload. Any other code is only handled by
     * the base class.
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9001) {
            getData();
        } else if (event.getCode() == 9008) {
            getData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.guajianimg)
    ImageView guajianimg;
    /**
     * Shows the card list's month title, refreshed from cache and then from the server in
     * getKaData.
     */
    @BindView(R.id.dong)
    TextView dong;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.xulie)
    TextView xulie;
    @BindView(R.id.jifenview)
    RelativeLayout jifenview;
    @BindView(R.id.jinbi)
    TextView jinbi;
    @BindView(R.id.friends)
    TextView friends;
    @BindView(R.id.fans)
    TextView fans;
    @BindView(R.id.huozan)
    TextView huozan;
    @BindView(R.id.app_ver)
    TextView app_ver;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.vipimg)
    ImageView vipimg;
    /**
     * Speech-bubble label with an arrow background. It stays hidden until a recharge package
     * loads, then gets a shaking animation.
     */
    @BindView(R.id.tiaodong)
    TextView tiaodong;
    /**
     * Shows the random package's price. Tapping it opens the pay popup for that package.
     */
    @BindView(R.id.chongzhimoney)
    TextView chongzhimoney;
    @BindView(R.id.chongzhidesc)
    TextView chongzhidesc;
    @BindView(R.id.chongzhidescview)
    LinearLayout chongzhidescview;
    @BindView(R.id.usernametop)
    TextView usernametop;
    @BindView(R.id.beian)
    TextView beian;
    @BindView(R.id.kaimg)
    ImageView kaimg;
    /**
     * Top bar that fades in with scrolling. It starts fully transparent.
     */
    @BindView(R.id.cd_ll)
    LinearLayout cd_ll;


    /**
     * Pads both the profile header and the fading bar by the status-bar height so neither sits
     * under it, builds the arrow bubble behind tiaodong, shows the app version and installs the
     * scroll-linked fade.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {

        //沉浸式
        v.findViewById(R.id.ziliao).setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
        // The arrow points up (Gravity.TOP). Every size is converted from dp so it scales with
        // screen density: radius 1dp, height 6dp, width 10dp.
        ArrowsDrawable arrowsDrawable = new ArrowsDrawable(Gravity.TOP,
                AllUtils.dip2px(getActivity(), 6));
        arrowsDrawable.setArrowsRadius(AllUtils.dip2px(getActivity(), 1));
        arrowsDrawable.setArrowsHeight(AllUtils.dip2px(getActivity(), 6));
        arrowsDrawable.setArrowsWidth(AllUtils.dip2px(getActivity(), 10));
        arrowsDrawable.setColor(Color.parseColor("#FE4140"));
        tiaodong.setBackground(arrowsDrawable);

        cd_ll.setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
        // Starting at alpha 0 hides the bar until the user scrolls.
        cd_ll.setAlpha(0);


        app_ver.setText("当前版本号：" + UpdateUtils.getVersionName(getActivity()));
        // Pixel value of dp_60. This is the scroll distance at which the bar reaches full opacity.
        float dimension = getResources().getDimension(R.dimen.dp_60);
        mSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                //滑动距离为零，恢复初始状态
                if (scrollY <= 0) {
                    cd_ll.setAlpha(0);
                    return;
                }
                //如果滑动距离大于0且小于dimension，就动态改变透明度
                if (scrollY > 0 && scrollY < dimension) {
                    cd_ll.setAlpha((scrollY / dimension) * 1.0f);
                    return;
                }
                //如果以上情况都不是，就永远不透明
                cd_ll.setAlpha(1.0f);
            }
        });


    }

    /**
     * Shows the filing text from app config, loads the card title, then starts ads. No banner
     * appears from this path until the SDK reports success.
     */
    @Override
    public void initData() {
        super.initData();
        beian.setText(AppConfigUtil.getInstance().beian());
        getKaData();
        initTTSDKConfig();
    }

    /**
     * Starts the ad manager only when app config enables advertising. On success it creates the
     * ad-native client and loads the first banner. On failure mTTAdNative stays null, so every
     * later loadExpressAd call returns early.
     */
    private void initTTSDKConfig() {

        if (!AppConfigUtil.getInstance().getAdvertisement()) {  //是否展示广告
            return;
        }
        TTAdManagerHolder.start(getActivity(), new TTAdManagerHolder.OnNoticeListener() {
            @Override
            public void success() {
                mTTAdNative = TTAdManagerHolder.get().createAdNative(getActivity());
                loadExpressAd();
            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Requests banner ads and shows the first one. It returns without loading for the "rongyao"
     * channel, when ads are disabled, or before the ad-native client exists. An exception while
     * reading the channel is only printed, and loading continues.
     */
    private void loadExpressAd() {

        try {
            if ("rongyao".equals(ChannelUtil.getInstance(CommonAppContext.getContext()).getChannel()))
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!AppConfigUtil.getInstance().getAdvertisement()) {  //是否展示广告
            return;
        }

        if (mTTAdNative == null) return;
        // Full screen width in pixels, converted to dp below with 24dp taken off. Example: 1080px
        // at density 3 gives 360dp, so the accepted size is 336dp wide by 65dp high.
        float expressViewWidth = getResources().getDisplayMetrics().widthPixels ;
        // Asks for up to three ads, but only the first one in the result is used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("957869743")
                .setAdCount(3)
                .setExpressViewAcceptedSize(AllUtils.px2dip(getActivity(),expressViewWidth)-24,65f)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("zmhad", "Callback --> onError: " + code + ", " + message);

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {

                // An empty or null result leaves the current ad and container untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                // onResume reloads on every return, so the previous ad is destroyed before its
                // reference is replaced.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }

                mTTAd = ads.get(0);

                //设置轮播的时间间隔
                mTTAd.setSlideIntervalTime(6000);

                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing the container first keeps repeated renders from stacking ad
                        // views.
                        mExpressContainer.removeAllViews();
                        mExpressContainer.addView(view);
                        mExpressContainer.setVisibility(View.VISIBLE);
                    }
                });

                mTTAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Hides the container after a dislike. The next onResume loads again and
                        // shows it on render success.
                        mExpressContainer.removeAllViews();
                        mExpressContainer.setVisibility(View.GONE);
                    }
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                // Rendering reports back through the interaction listener, and the view is added
                // only in onRenderSuccess.
                mTTAd.render();
            }
        });
    }


    /**
     * Returns early if the host activity is gone. Otherwise it starts four independent refreshes.
     * Each callback writes only its own views (ad container, profile, badges, recharge bubble), so
     * their completion order does not matter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        loadExpressAd();
        getData();
        getShopNum();
        getChongZhiData();
    }

    /**
     * Releases the kept ad along with the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /**
     * Badge for the noget count from user data.
     */
    @BindView(R.id.number1)
    TextView number1;
    /**
     * Badge for the count of doll orders with status 1.
     */
    @BindView(R.id.number)
    TextView number;

    /**
     * Logged-out users skip both requests, so the badges keep their previous visibility. The two
     * requests run independently and each updates only its own badge.
     */
    private void getShopNum() {
        if (!UserUtil.isLogin()) {
            return;
        }

        HttpClient.getInstance().posts("/api/shopro.user.user/data", null, new TradeHttpCallback<JsonBean<NumBean>>() {
            @Override
            public void onSuccess(JsonBean<NumBean> object) {
                // A positive noget value is shown as badge text. Zero or a negative value hides
                // the badge.
                int nnn = object.getData().getData().getNoget();
                if (nnn > 0) {
                    number1.setVisibility(View.VISIBLE);
                    number1.setText(String.valueOf(nnn));
                } else {
                    number1.setVisibility(View.GONE);
                }
            }
        });


        // Asks for page 1 with 200 rows and status 1. The badge shows how many entries this one
        // page returned, not a separate total field.
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("list_rows", "200");
        map.put("status", "1");
        HttpClient.getInstance().posts("/api/doll.order/dollOrderList", map, new TradeHttpCallback<JsonBean<DollOrderBean>>() {
            @Override
            public void onSuccess(JsonBean<DollOrderBean> object) {
                // A null at any level of the response leaves the badge as it was.
                if (object == null || object.getData() == null || object.getData().getData() == null) {
                    return;
                }
                if (object.getData().getData().size() > 0) {
                    number.setVisibility(View.VISIBLE);
                    number.setText(String.valueOf(object.getData().getData().size()));
                } else {
                    number.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Paints the card title from the local cache first, so it appears before the network call
     * returns, then overwrites it with the server response.
     */
    private void getKaData() {

        try {
            // Reads the "getCardList" cache entry. This method only reads it and never writes it.
            String str = ACache.get(getActivity()).getAsString("getCardList");
            // Any exception while parsing or reading the cached bean is swallowed, so dong keeps
            // its current state and the network request still runs.
            if (!TextUtils.isEmpty(str)) {
                CardListBean mBean = new Gson().fromJson(str,
                        new TypeToken<CardListBean>() {
                        }.getType());
                if (mBean != null) {
                    dong.setText(mBean.getMonth().getTitle());
                    dong.setVisibility(View.VISIBLE);
                    // Runs ScaleAnimationUtils.pulse on the title with the argument 200. The
                    // server response below runs it again.
                    ScaleAnimationUtils.pulse(dong, 200);
                }
            }
        } catch (Exception e) {

        }

        HttpClient.getInstance().posts("/api/recharge.card/getCardList", null, new TradeHttpCallback<JsonBean<CardListBean>>() {
            @Override
            public void onSuccess(JsonBean<CardListBean> object) {
                dong.setText(object.getData().getMonth().getTitle());
                dong.setVisibility(View.VISIBLE);
                ScaleAnimationUtils.pulse(dong, 200);
            }
        });
    }


    @BindView(R.id.sizeTextView)
    TextView sizeTextView;
    /**
     * Package picked at random on the last successful load. It is null until then, and the
     * chongzhimoney click ignores taps while it is null.
     */
    ChongZhiBean chongzhidata;

    /**
     * Fetches the recharge package list with GET, shows one random package's price and
     * description, and reveals the bubble.
     */
    private void getChongZhiData() {
        HttpClient.getInstance().gets("/api/recharge.package/getPackageList", null, new TradeHttpCallback<JsonBean<List<ChongZhiBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<ChongZhiBean>> object) {
                // Requires at least one package. rand.nextInt needs a positive bound, and this
                // check guarantees it.
                if (object == null || object.getData() == null || object.getData().size() == 0) {
                    return;
                }

                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }


                Random rand = new Random();
                // The index falls in 0 to size-1. Example: with 4 packages it is 0, 1, 2 or 3, so
                // each resume may show a different package.
                int randomIndex = rand.nextInt(object.getData().size());

                chongzhidata = object.getData().get(randomIndex);

                chongzhimoney.setVisibility(View.VISIBLE);
                tiaodong.setVisibility(View.VISIBLE);
                chongzhidescview.setVisibility(View.VISIBLE);

                // The price is shown with a yuan sign in front.
                chongzhimoney.setText("￥" + chongzhidata.getPrice());
                chongzhidesc.setText(chongzhidata.getDescribe());

                // Loads the doudong animation and starts it on the bubble each time a package
                // loads.
                Animation openAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.doudong);
                tiaodong.startAnimation(openAnimation);
            }
        });
    }


    /**
     * When logged out it shows the placeholder name and hides the points, VIP, card and level
     * views. When logged in it paints from the stored user bean at once, then requests
     * /api/user/info and repaints from the response.
     */
    private void getData() {

        if (!UserUtil.isLogin()) {
            username.setText("未登录");
            usernametop.setText("");
            xulie.setText("");
            jifenview.setVisibility(View.GONE);
            vipimg.setVisibility(View.GONE);
            kaimg.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
            return;
        }
        // Only these local fields are painted before the response. Friends, fans and likes counts
        // and the VIP and card badges are set only in the callback.
        username.setText(UserUtil.getUserBean().getNickname());
        usernametop.setText(UserUtil.getUserBean().getNickname());
        xulie.setText("ID:" + UserUtil.getUserBean().getId());
        // An empty level string hides the level icon. Otherwise SetUiUtil.setDengJi chooses its
        // image.
        if(!TextUtils.isEmpty(UserUtil.getUserBean().getLevel())){
            level.setVisibility(View.VISIBLE);
            SetUiUtil.setDengJi(getActivity(),level,UserUtil.getUserBean().getLevel());
        }else{
            level.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(UserUtil.getUserBean().getAvatar())) {
            GlideUtil.showHeadImg(getActivity(), UserUtil.getUserBean().getAvatar(), img);
        }

        // Pendant image taken from the stored bean's decorate_image.
        GlideUtil.showGifImg(getActivity(), UserUtil.getUserBean().getDecorate_image(), guajianimg);

        jifenview.setVisibility(View.VISIBLE);
        jinbi.setText(UserUtil.getUserBean().getGold_coin());

        HttpClient.getInstance().posts("/api/user/info", null, new TradeHttpCallback<JsonBean<UserBean>>() {
            @Override
            public void onSuccess(JsonBean<UserBean> object) {
                // Skips UI work if the callback arrives after the activity has finished.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Copies the stored token onto the fresh bean before saving it. Replacing the
                // stored user this way keeps the existing token whatever the response carries.
                UserBean bb = UserUtil.getUserBean();
                object.getData().setToken(bb.getToken());
                UserUtil.setUserBeans(object.getData());
                username.setText(UserUtil.getUserBean().getNickname());
                usernametop.setText(UserUtil.getUserBean().getNickname());
                xulie.setText("ID:" + UserUtil.getUserBean().getId());
                if (!TextUtils.isEmpty(UserUtil.getUserBean().getAvatar())) {
                    GlideUtil.showHeadImg(getActivity(), UserUtil.getUserBean().getAvatar(), img);
                }

                if(!TextUtils.isEmpty(UserUtil.getUserBean().getLevel())){
                    level.setVisibility(View.VISIBLE);
                    SetUiUtil.setDengJi(getActivity(),level,UserUtil.getUserBean().getLevel());
                }else{
                    level.setVisibility(View.GONE);
                }

                GlideUtil.showGifImg(getActivity(), object.getData().getDecorate_image(), guajianimg);
                jifenview.setVisibility(View.VISIBLE);
                jinbi.setText(object.getData().getGold_coin());
                friends.setText(object.getData().getConcern_total());
                fans.setText(object.getData().getFans_total());
                huozan.setText(object.getData().getLike_total());
                // Both badges are hidden first, so a status the user no longer has disappears on
                // refresh.
                vipimg.setVisibility(View.GONE);
                kaimg.setVisibility(View.GONE);
                // svip takes precedence over vip: when both are "1", only img237 is shown. In the
                // same way week ("img239") wins over month.
                if ("1".equals(object.getData().getSvip())) {
                    vipimg.setVisibility(View.VISIBLE);
                    vipimg.setImageResource(R.mipmap.img237);
                } else if ("1".equals(object.getData().getVip())) {
                    vipimg.setVisibility(View.VISIBLE);
                    vipimg.setImageResource(R.mipmap.img236);
                }

                if ("1".equals(object.getData().getWeek())) {
                    kaimg.setVisibility(View.VISIBLE);
                    kaimg.setImageResource(R.mipmap.img239);
                } else if ("1".equals(object.getData().getMonth())) {
                    kaimg.setVisibility(View.VISIBLE);
                    kaimg.setImageResource(R.mipmap.img238);
                }
            }
        });
    }

    /**
     * Routes clicks on the listed view ids. Most open an activity directly. The support and help
     * items fetch an agreement value first, and the price and likes items open popups.
     */
    @OnClick({R.id.mywawa, R.id.shezhi, R.id.vipview, R.id.chongzhiciew, R.id.dizhi,
            R.id.lianxikefu, R.id.fankui, R.id.shoucang, R.id.zhuaqujilu, R.id.wawashoucang, R.id.ziliao, R.id.bangzhu, R.id.renwu, R.id.kabuy, R.id.yaoqing, R.id.order,
            R.id.jifenview, R.id.chongzhimoney, R.id.zanview, R.id.friendsview, R.id.fansview, R.id.shaidan})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.shezhi:
                startActivity(new Intent(getActivity(), Setting.class));
                break;

            case R.id.vipview:
                //直接会员中心
                startActivity(new Intent(getActivity(), HuiYuan.class));
                break;

            case R.id.chongzhiciew:
                startActivity(new Intent(getActivity(), ChongZhi.class));
                break;

            case R.id.order:
                startActivity(new Intent(getActivity(), Order.class));
                break;

            case R.id.dizhi:
                startActivity(new Intent(getActivity(), Address.class));
                break;

            // Posts name "service" to the agreement endpoint and passes the returned string to the
            // web screen. The page opens only in the success callback.
            case R.id.lianxikefu:

                Map<String, String> maptemp = new HashMap<>();
                maptemp.put("name", "service");
                HttpClient.getInstance().posts("/api/config/agreement", maptemp, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> object) {
                        Web.startWebActivity(getActivity(), "联系客服", "", object.getData());
                    }
                });
                break;

            case R.id.fankui:
                startActivity(new Intent(getActivity(), Feedback.class));
                break;

            case R.id.shoucang:
                startActivity(new Intent(getActivity(), GoodsShouCang.class));
                break;

            case R.id.zhuaqujilu:
                startActivity(new Intent(getActivity(), ZhuaQuList.class));
                break;

            case R.id.wawashoucang:
                startActivity(new Intent(getActivity(), WaWaShouCang.class));
                break;

            case R.id.ziliao:
                startActivity(new Intent(getActivity(), ZiLiao.class));
                break;

            case R.id.bangzhu:
                //帮助中心
                Map<String, String> map = new HashMap<>();
                map.put("name", "help");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> object) {
                        Web.startWebActivity(getActivity(), "帮助中心", "", object.getData());
                    }
                });
                break;


            case R.id.renwu:
                startActivity(new Intent(getActivity(), RenWu.class));
                break;

            case R.id.kabuy:
                startActivity(new Intent(getActivity(), KaBuy.class));
                break;
            // Logged-out users are sent to the login activity by class name, and no download
            // starts.
            case R.id.yaoqing:
                if (!isLogined()) {
                    ActivityRouter.toPoint(getActivity(), "come.best.my.wawa.activity.Login");
                    return;
                }
                // Calls DownloadUtil with the configured wgt value and the reward page path. All
                // three listener methods are empty, so this screen does not react to progress or
                // outcome.
                DownloadUtil.get().download(AppConfigUtil.getInstance().getWgt(), "pages/my/reward/index", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                    }

                    @Override
                    public void onDownloading(int progress) {
                    }

                    @Override
                    public void onDownloadFailed() {
                    }
                });
                break;
            case R.id.mywawa:
                startActivity(new Intent(getActivity(), MyWaWa.class));
                break;

            // The points area opens the same recharge screen as chongzhiciew.
            case R.id.jifenview:
                //钻石
                startActivity(new Intent(getActivity(), ChongZhi.class));
                break;

            // Builds an order from the randomly shown package: from "1", type "1", the package
            // price as pay fee, and its id. A successful payment shows a toast and reloads the
            // profile so the balance updates.
            case R.id.chongzhimoney:
                if (chongzhidata == null) {
                    return;
                }
                OrdersInsertBean bean = new OrdersInsertBean();
                bean.setFrom("1");
                bean.setPay_fee(chongzhidata.getPrice());
                bean.setType("1");//钻石
                bean.setId(chongzhidata.getId());

                new XPopup.Builder(getActivity())
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，对性能有优化
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false) //是否让弹窗内的EditText自动获取焦点，默认是true
                        .asCustom(new PayPop(getActivity(), bean, new PayPop.SelectListener() {
                            @Override
                            public void setOk() {
                                ToastUtil.initToast("主人，充值成功哦~");
                                getData();
                            }

                            @Override
                            public void setNo() {

                            }
                        }))
                        .show();
                break;

            case R.id.zanview:
                // Both popup callbacks are empty, so closing the likes popup does not change this
                // screen.
                new XPopup.Builder(getActivity())
                        .asCustom(new DianZanPopup(getActivity(), new DianZanPopup.SelectListener() {
                            @Override
                            public void clearOK() {

                            }

                            @Override
                            public void selectOK() {

                            }
                        }))

                        .show();


                break;

            case R.id.friendsview:
                // Opens Friends without an index extra.
                startActivity(new Intent(getActivity(), Friends.class));
                break;
            case R.id.fansview:
                // Opens the same Friends screen with "index" set to 1.
                Intent mintent = new Intent(getActivity(), Friends.class);
                mintent.putExtra("index", 1);
                startActivity(mintent);
                break;

            case R.id.shaidan:
                startActivity(new Intent(getActivity(), ShaiDanMy.class));
                break;
        }
    }
}
