/*
 * Shows one product's detail screen: it first fills the views from the product passed in the
 * intent, then refetches the full record by id and repaints with setUI, and separately loads the
 * cart count into the badge. A scroll listener fades the top bar and the two-title indicator in
 * over the header height and switches the highlighted title when the scroll passes half of the
 * details section's offset, while tapping a title jumps to offsets captured in
 * onWindowFocusChanged. Buy and add-to-cart act directly on one unit when the product has no spec
 * options and otherwise open a spec popup. alldata is shared by all these paths and replaced
 * whenever the detail request succeeds.
 */
package come.best.my.wawa.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.XPopup;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.CaiZhiAdapter;
import come.best.my.wawa.bean.CartBean;
import come.best.my.wawa.bean.CartEditBean;
import come.best.my.wawa.bean.GoodBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.FileUtilMy;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.NoScrollListView;
import come.best.my.wawa.dialog.AddCartPop;
import come.best.my.wawa.dialog.ServicePop;
import come.best.my.wawa.view.DecimalTextView;
import come.best.my.wawa.view.MyTextView;
import come.best.my.wawa.view.ScaleTransitionPagerTitleView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情页
 */
public class ShopDetail extends BaseActivity {
    @BindView(R.id.cd_ll)
    RelativeLayout cd_ll;
    /**
     * Product id sent to the detail and favourite requests; taken from the intent extra, or from
     * the passed product when that extra is empty.
     */
    String goods_id;
    @BindView(R.id.gouwuche)
    ImageView gouwuche;
    /**
     * Cart badge; shows the count of cart entries from getCartData and is hidden when that list is
     * empty or the request returns no data.
     */
    @BindView(R.id.number)
    TextView number;
    /**
     * Outer scroll view whose offset drives the top bar fade and the indicator selection, and
     * which the indicator titles scroll to when tapped.
     */
    @BindView(R.id.cd_sv)
    NestedScrollView mSV;
    @BindView(R.id.back)
    ImageView back;
    /**
     * Renders the product's HTML content with HTML_STYLE prepended; shown under the first tab of
     * the details section.
     */
    @BindView(R.id.web)
    WebView web;
    /**
     * Parameter list shown in place of the web view under the second tab, and only when the
     * product has params.
     */
    @BindView(R.id.xuzhilistview)
    NoScrollListView xuzhilistview;
    @BindView(R.id.cd_banner)
    Banner banner;
    @BindView(R.id.price)
    DecimalTextView price;
    /**
     * Original price, drawn with a strike-through in initView.
     */
    @BindView(R.id.huaxian)
    DecimalTextView huaxian;
    @BindView(R.id.title)
    MyTextView title;
    @BindView(R.id.desc)
    MyTextView desc;
    @BindView(R.id.caozuoview)
    LinearLayout caozuoview;
    /**
     * Shows the first spec option's name at first, then whatever text the spec popup reports with
     * type 0.
     */
    @BindView(R.id.xuanze)
    MyTextView xuanze;
    @BindView(R.id.xuanzeview)
    LinearLayout xuanzeview;
    /**
     * Current product; starts as the intent's serialized object and is replaced by the server copy
     * in getData. Several click branches return early while it is null.
     */
    GoodBean.DataBean alldata;
    @BindView(R.id.fuwu)
    TextView fuwu;
    @BindView(R.id.fuwuview)
    LinearLayout fuwuview;
    @BindView(R.id.xiangqingview)
    LinearLayout xiangqingview;
    @BindView(R.id.collectimg)
    ImageView collectimg;
    @BindView(R.id.collecttext)
    TextView collecttext;
    /**
     * Tops of the banner and of the details section relative to their parent, captured in
     * onWindowFocusChanged; the indicator titles scroll to them and the scroll listener compares
     * against half of mTop2. Both are 0 until the window first gains focus.
     */
    private int mTop1, mTop2;//上面滚动标题栏
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    /**
     * Titles of the top indicator; index 0 jumps to the banner and index 1 to the details section.
     */
    String[] titles = {"商品", "详情"};

    /**
     * Tabs of the details section: index 0 shows the web content, index 1 the parameter list.
     */
    String[] strings = {"商品介绍", "参数配置"};
    /**
     * Scroll distance over which the top bar fades from transparent to opaque, read from the
     * dp_200 dimension in initView.
     */
    private float headerHeight;//头图高度

    /**
     * Refreshes the cart badge only for code 9007 with data 2, which the add-to-cart success path
     * posts; the favourite path posts data 1 with the same code and is ignored here.
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getCode() == 9007 && 2 == (int) event.getData()) {
            getCartData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {
        // Pushes the top bar content below the status bar, then makes its background and the
        // indicator fully transparent so they start invisible over the banner.
        cd_ll.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        cd_ll.getBackground().setAlpha(0);
        indicator.setAlpha(0);//初始为透明
        huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Makes the banner square: its height is set to the screen width in pixels, so a
        // 1080-pixel-wide screen gives a 1080-pixel-tall banner.
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        int width = getWindowManager().getDefaultDisplay().getWidth();
        params.height = width;
        banner.setLayoutParams(params);
        // Builds the two-title indicator; adjust mode spreads the titles across the available
        // width.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {

                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.textss));
                scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_F7391F1));
                scaleTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                scaleTransitionPagerTitleView.setText(titles[index]);
                // Tapping a title only scrolls to the stored offset; the indicator's selection
                // changes afterwards through the scroll listener below, not here.
                scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (index == 0) {
                            mSV.scrollTo(0, mTop1);
                        } else if (1 == index) {
                            mSV.scrollTo(0, mTop2);
                        }
                    }
                });
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(AllUtils.dip2px(ShopDetail.this, 4));

                indicator.setRoundRadius(AllUtils.dip2px(ShopDetail.this, 2));
                indicator.setColors(ContextCompat.getColor(ShopDetail.this, R.color.color_F7391F1));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        headerHeight = getResources().getDimension(R.dimen.dp_200);
        mSV.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //当滚动距离小于0时，一直都是顶部，始终为透明
            if (scrollY <= 0) {
                cd_ll.getBackground().setAlpha(0);
                indicator.setAlpha(0);
            } else if (scrollY > 0 && scrollY < headerHeight) {
                // Fades linearly with scroll: for a header of 600 px, scrollY 150 gives scale
                // 0.25, background alpha 63 after the int cast and indicator alpha 0.25; at 600 or
                // more both are fully opaque.
                float scale = (float) scrollY / headerHeight;
                float alpha = (255 * scale);
                float fff = (float) scrollY / headerHeight * 1.0f;
                indicator.setAlpha(fff);
                cd_ll.getBackground().setAlpha((int) alpha);//只是layout背景透明
            } else {
                indicator.setAlpha(1);
                cd_ll.getBackground().setAlpha(255);
            }
            // Picks the active title and icon pair by whether the scroll is above half of the
            // details section's top; with mTop2 at 1400, scrollY 699 keeps title 0 and the first
            // icon pair, while 700 switches to title 1.
            if (scrollY < (mTop2 / 2)) {
                back.setImageResource(R.mipmap.img37);
                gouwuche.setImageResource(R.mipmap.img38);
                // No pager drives this indicator, so onPageScrolled with zero offset is what moves
                // its line onto the chosen title.
                indicator.onPageSelected(0);
                indicator.onPageScrolled(0, 0, 0);
            } else {
                back.setImageResource(R.mipmap.img70);
                gouwuche.setImageResource(R.mipmap.img44);
                indicator.onPageSelected(1);
                indicator.onPageScrolled(1, 0, 0);
            }

        });
        // Configures the web view for product HTML: script and DOM storage on, zoom off, saved
        // passwords and form data off, and the cache tried before the network.
        final WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JavaScript.
        webSettings.setAllowFileAccess(true);//允许加载assets中的文件
        webSettings.setSupportZoom(false);//不支持缩放功能
        webSettings.setBuiltInZoomControls(false);//关闭内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        //密码存储
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存,本地
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(FileUtilMy.WGTPATH);
        webSettings.setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Certificate errors cancel the load instead of proceeding.
                sslErrorHandler.cancel();
            }

        });
        tabLayout.setTabData(strings);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Ignores tab changes until some product data exists.
                if (alldata == null) {
                    return;
                }

                if (position == 0) {
                    web.setVisibility(View.VISIBLE);
                    xuzhilistview.setVisibility(View.GONE);
                } else {
                    // The parameter tab is refused when there are no params: a toast is shown and
                    // the selection is put back on tab 0.
                    if (alldata.getParams() != null && alldata.getParams().size() > 0) {
                        web.setVisibility(View.GONE);
                        xuzhilistview.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.initToast("暂无信息!");
                        tabLayout.setCurrentTab(0);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Starts on the web content tab.
        tabLayout.setCurrentTab(0);
    }


    /**
     * Reads the passed product and id, paints at once from the passed copy, then requests the full
     * record and the cart count, both of which update the views asynchronously. When the goods_id
     * extra is empty the passed product has to be present, since its id is used instead.
     */
    @Override
    protected void initData() {
        alldata = (GoodBean.DataBean) getIntent().getSerializableExtra("data");
        goods_id = getIntent().getStringExtra("goods_id");
        if (TextUtils.isEmpty(goods_id)) {
            goods_id = alldata.getId();
        }
        setUI();
        getData();
        getCartData();
    }

    /**
     * Runs once for the intent copy and again for the server copy; the second run replaces the
     * banner adapter and texts, while sections shown by the first run stay visible because nothing
     * here hides them. Does nothing while alldata is null.
     */
    private void setUI() {
        if (alldata != null) {
            banner.setAdapter(new BannerImageAdapter<String>(alldata.getImages()) {

                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    GlideUtil.showImg(ShopDetail.this, data, holder.imageView);
                }
            }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(this)).setOnBannerListener(new OnBannerListener<String>() {
                @Override
                public void OnBannerClick(String data, int position) {
                    // Opens the image viewer at the tapped position with the whole image list,
                    // cast to Serializable so it fits in the bundle.
                    if (alldata == null) {
                        return;
                    }
                    Intent intent = new Intent(ShopDetail.this, Photo.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("list", (Serializable) alldata.getImages());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Shows the first entry of the price list; the view keeps its previous value when the
            // list is empty.
            if (alldata.getPrice() != null && alldata.getPrice().size() > 0) {
                price.setDecimalValue(alldata.getPrice().get(0));
            }
            huaxian.setDecimalValue(alldata.getOriginal_price());
            title.setText(alldata.getTitle());
            // The subtitle appears only when it is non-empty and differs from the title; equals is
            // called on the title, so the title has to be non-null.
            if (!alldata.getTitle().equals(alldata.getSubtitle()) && !TextUtils.isEmpty(alldata.getSubtitle())) {
                desc.setText(alldata.getSubtitle());
                desc.setVisibility(View.VISIBLE);
            }
            // The spec row appears only when the first spec group has at least one option, and
            // shows that first option's name as the default.
            if (alldata.getSkus() != null && alldata.getSkus().size() > 0 && alldata.getSkus().get(0) != null && alldata.getSkus().get(0).getChildren().size() > 0) {
                caozuoview.setVisibility(View.VISIBLE);
                xuanzeview.setVisibility(View.VISIBLE);
                xuanze.setText(alldata.getSkus().get(0).getChildren().get(0).getName());
            }
            if (alldata.getService() != null && alldata.getService().size() > 0) {
                caozuoview.setVisibility(View.VISIBLE);
                fuwuview.setVisibility(View.VISIBLE);
                // Joins at most three service names with a middle dot and drops the trailing dot:
                // services A, B, C and D give "A·B·C".
                int count = 3;
                if (alldata.getService().size() <= 3) {
                    count = alldata.getService().size();
                }
                String serivce = "";
                for (int i = 0; i < count; i++) {
                    serivce += alldata.getService().get(i).getName() + "·";
                }
                if (serivce.length() > 0) {
                    fuwu.setText(serivce.substring(0, serivce.length() - 1));
                }
            }
            // HTML_STYLE is prepended so images and embedded media fit the screen width; the base
            // URL lets relative links in the content resolve.
            if (!TextUtils.isEmpty(alldata.getContent())) {
                web.loadDataWithBaseURL("http://shop-admin.example", HTML_STYLE + alldata.getContent(), "text/html", "utf-8", null);
            }
            // The details tabs are shown only when there are params to list under the second tab.
            if (alldata.getParams() != null && alldata.getParams().size() > 0) {
                xuzhilistview.setAdapter(new CaiZhiAdapter(this, alldata.getParams()));
                tabLayout.setVisibility(View.VISIBLE);
            }
            // Favourite state is simply whether the favorite object is non-null; the favourite
            // click flips it the same way.
            if (alldata.getFavorite() != null) {
                GlideUtil.showImg(this, R.mipmap.img81, collectimg);
                collecttext.setText("已收藏");
            } else {
                GlideUtil.showImg(this, R.mipmap.img41, collectimg);
                collecttext.setText("收藏");
            }
        }

    }
    /**
     * Guests get no request and the badge is left untouched. On success the badge shows the number
     * of cart entries, not summed quantities, so three lines of any quantity show 3.
     */
    private void getCartData() {
        if (!UserUtil.isLogin()) {
            return;
        }
        HttpClient.getInstance().posts("/api/shopro.cart/index", null, new TradeHttpCallback<JsonBean<List<CartBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<CartBean>> bean) {
                if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                    number.setVisibility(View.VISIBLE);
                    number.setText(String.valueOf(bean.getData().size()));
                } else {
                    number.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Posts goods_id to the detail endpoint; a non-null data payload replaces alldata and repaints
     * through setUI, and any other outcome leaves the intent copy on screen.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", goods_id);
        HttpClient.getInstance().posts("/api/shopro.goods.goods/detail", map, new TradeHttpCallback<JsonBean<GoodBean.DataBean>>() {
            @Override
            public void onSuccess(JsonBean<GoodBean.DataBean> bean) {
                if (bean != null && bean.getData() != null) {
                    alldata = bean.getData();
                    setUI();
                }
            }
        });
    }
    /**
     * The buy and cart buttons share one rule: a product whose first spec group has no options is
     * bought or added as one unit of its first sku price, anything else goes through the spec
     * popup.
     */
    @OnClick({R.id.bt_purchase, R.id.bt_addShopping, R.id.xuanzeview, R.id.fuwuview, R.id.shoucangview, R.id.gouwuche, R.id.kefu, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_purchase:
                if (alldata == null) return;
                // Nothing happens when the product has no sku prices, since a direct order needs
                // the first one's id.
                if (alldata.getSku_prices() == null || alldata.getSku_prices().size() == 0)
                    return;
                //有规格不能直接确认下单
                if (alldata.getSkus() == null || alldata.getSkus().size() == 0 || alldata.getSkus().get(0) == null || alldata.getSkus().get(0).getChildren().size() == 0) {
                    // Builds the one-item order list that ConfirmOrder receives as a JSON string:
                    // goods id, quantity 1 and the first sku price id.
                    JSONArray jsonArray = new JSONArray();
                    try {
                        JSONObject goodInfo = new JSONObject();
                        goodInfo.put("goods_id", alldata.getId());
                        goodInfo.put("goods_num", "1");
                        goodInfo.put("goods_sku_price_id", alldata.getSku_prices().get(0).getId());
                        jsonArray.put(goodInfo);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    if (jsonArray.length() == 0) {
                        ToastUtil.initToast("此商品暂无规格下单!");
                        return;
                    }
                    Intent intent = new Intent(this, ConfirmOrder.class);
                    intent.putExtra("goods_list", jsonArray.toString());
                    startActivity(intent);
                } else {
                    // Spec popup; a type 0 callback writes the chosen spec text into the spec row.
                    new XPopup.Builder(this).asCustom(new AddCartPop(this, alldata, new AddCartPop.OnNoticeListener() {
                        @Override
                        public void setNoticeListener(int type, int position, String data) {
                            if (type == 0) {
                                xuanze.setText(data);
                            }
                        }
                    })).show();
                }
                break;
            case R.id.bt_addShopping:  // 加入购物车
                if (alldata == null) return;
                if (alldata.getSku_prices() == null || alldata.getSku_prices().size() == 0)
                    return;
                //有规格不能直接加入购物车
                if (alldata.getSkus() == null || alldata.getSkus().size() == 0 || alldata.getSkus().get(0) == null || alldata.getSkus().get(0).getChildren().size() == 0) {
                    // A direct add increments the cart by one unit of the first sku price; on
                    // success the server message is toasted and the 9007 event with data 2 makes
                    // onEventComing here reload the badge.
                    Map<String, String> map = new HashMap<>();
                    map.put("type", "inc");
                    map.put("goods_id", alldata.getId());
                    map.put("goods_num", "1");
                    map.put("goods_sku_price_id", alldata.getSku_prices().get(0).getId());
                    HttpClient.getInstance().posts("/api/shopro.cart/update", map, new TradeHttpCallback<JsonBean<CartEditBean>>() {
                        @Override
                        public void onSuccess(JsonBean<CartEditBean> bean) {
                            ToastUtil.initToast(bean.getMsg());
                            EventBus.getDefault().post(new MessageEvent(9007, 2));
                        }
                    });
                } else {
                    // Same popup and callback as the buy button's spec path.
                    new XPopup.Builder(this).asCustom(new AddCartPop(this, alldata, new AddCartPop.OnNoticeListener() {
                        @Override
                        public void setNoticeListener(int type, int position, String data) {
                            if (type == 0) {
                                xuanze.setText(data);
                            }
                        }
                    })).show();
                }

                break;
            case R.id.fuwuview:
                // Opens the service list popup only when there are services; the popup is
                // destroyed when dismissed.
                if (alldata.getService() == null || alldata.getService().size() == 0) {
                    return;
                } else {

                    new XPopup.Builder(this).isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个,如果这个弹窗弹出的时候，用户点击了物理返回键，那么弹窗会自动消失
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(false)
                            .asCustom(new ServicePop(this, alldata.getService()))
                            .show();
                }
                break;
            case R.id.xuanzeview:
                if (alldata == null) return;
                // Spec row taps do nothing for products without options, the same condition under
                // which setUI leaves the row hidden.
                if (alldata.getSkus() == null || alldata.getSkus().size() == 0 || alldata.getSkus().get(0) == null || alldata.getSkus().get(0).getChildren().size() == 0) {
                    return;
                }
                new XPopup.Builder(this).asCustom(new AddCartPop(this, alldata, new AddCartPop.OnNoticeListener() {
                    @Override
                    public void setNoticeListener(int type, int position, String data) {
                        if (type == 0) {
                            xuanze.setText(data);
                        }
                    }
                })).show();
                break;
            case R.id.gouwuche:
                Intent intent = new Intent(this, Cart.class);
                startActivity(intent);
                break;
            //收藏
            case R.id.shoucangview:
                if (alldata == null) return;
                // Guests are sent to the login screen, addressed by class name, instead of making
                // the request.
                if (!isLogined()) {
                    ActivityRouter.toPoint(this, "come.best.my.wawa.activity.Login");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("goods_id", goods_id);
                // The same endpoint serves both adding and removing; on success the local state is
                // flipped based on its value before the tap, and showLoadingDialog returning true
                // asks the callback to show its loading dialog during the request.
                HttpClient.getInstance().posts("/api/shopro.user.goods_log/favorite", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public boolean showLoadingDialog() {
                        return true;
                    }

                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        if (alldata.getFavorite() == null) {
                             // An empty favorite object is enough to mark the product as
                             // favourited for later taps and for setUI.
                             alldata.setFavorite(new GoodBean.FavoriteBean());
                            collecttext.setText("已收藏");
                            GlideUtil.showImg(ShopDetail.this, R.mipmap.img81, collectimg);
                        } else {
                            alldata.setFavorite(null);
                            GlideUtil.showImg(ShopDetail.this, R.mipmap.img41, collectimg);
                            collecttext.setText("收藏");
                        }
                        // Posts code 9007 with data 1; onEventComing here ignores it because it
                        // only reacts to data 2.
                        EventBus.getDefault().post(new MessageEvent(9007, 1));
                    }
                });
                break;
            case R.id.kefu:
                Map<String, String> map1 = new HashMap<>();
                map1.put("name", "service");
                // Requests the config entry named service and passes the returned data to the web
                // screen under the contact-service title.
                HttpClient.getInstance().posts("/api/config/agreement", map1, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> bean) {
                        Web.startWebActivity(ShopDetail.this, "联系客服", "", bean.getData());
                    }
                });

                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * CSS prepended to the product HTML: 16px text everywhere, and images, iframes, videos, tables
     * and divs forced to full width with automatic height so they do not overflow the web view.
     */
    private final String HTML_STYLE = "<style type=\"text/css\">" +
            "* {font-size:" + 16 + "px}" +
            "img,iframe,video,table,div {" +
            "height:auto; " +
            "max-width:100%; " +
            "width:100% !important; " +
            "word-break:break-all;" +
            "} " +
            "</style>";

    /**
     * Offsets are read on every focus change, after layout; they reflect the content present at
     * that moment, so sections that appear later, such as after getData repaints, move them only
     * at the next focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mTop1 = banner.getTop();//相对父控件的距离
        mTop2 = xiangqingview.getTop();//相对父控件的距离
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gooddetail;
    }

    /**
     * Enables the event bus so onEventComing receives the cart refresh event.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isNeedLogin() {
        // Guests may look at goods: the badge and the favourite ask for login themselves.
        return false;
    }

}
