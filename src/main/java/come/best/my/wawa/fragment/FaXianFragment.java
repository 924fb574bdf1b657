/*
 * Shows a screen with three recommendation lists, a banner, a ranking of up to three avatars, a
 * randomly chosen recharge offer and shortcut entries, all filled from server requests. initView
 * sets up pull-to-refresh and the main list. initData creates the two recommendation adapters and
 * then starts getTuiJianData and getChongZhiData, and getTuiJianData ends by calling getData. Each
 * response callback writes into the bound views, and several of them first return early when a
 * bound view is null. onClick routes taps to other activities, a payment popup, a download, or a
 * dialog about an external app.
 */
package come.best.my.wawa.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.ChongZhi;
import come.best.my.wawa.activity.GengDuo;
import come.best.my.wawa.activity.PaiHang;
import come.best.my.wawa.activity.RenWu;
import come.best.my.wawa.activity.SearchWaWa;
import come.best.my.wawa.activity.ShaiDanFabu;
import come.best.my.wawa.activity.ShaiDanMy;
import come.best.my.wawa.activity.YingJiu;
import come.best.my.wawa.adapter.FaXianDatailAdapter;
import come.best.my.wawa.adapter.NoticeWaWaAdapter;
import come.best.my.wawa.adapter.WaWaFaXianAdapter;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.BannerListBean;
import come.best.my.wawa.bean.ChongZhiBean;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.bean.RankingBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.widget.DescPopup;
import come.best.my.wawa.common.widget.flowlayout.SpaceItemDecoration;
import come.best.my.wawa.dialog.PayPop;
import come.best.my.wawa.utils.AdClickUtil;
import come.best.my.wawa.utils.DownloadUtil;
import come.best.my.wawa.utils.JumpAppUtil;
import come.best.my.wawa.view.DecimalTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FaXianFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.moshushi)
    LinearLayout moshushi;
    /**
     * Holds the products returned for request type "2"; homeItemAdapter1 on the next line holds
     * those for type "3".
     */
    FaXianDatailAdapter homeItemAdapter;
    FaXianDatailAdapter homeItemAdapter1;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview1)
    RecyclerView recyclerview1;
    @BindView(R.id.shangxinview)
    LinearLayout shangxinview;
    @BindView(R.id.price)
    DecimalTextView price;
    @BindView(R.id.renwu)
    RoundedImageView renwu;
    @BindView(R.id.shaidan)
    RoundedImageView shaidan;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.avatar1)
    RoundedImageView avatar1;
    @BindView(R.id.avatar2)
    RoundedImageView avatar2;
    @BindView(R.id.decorate_image)
    ImageView decorate_image;
    @BindView(R.id.decorate_image1)
    ImageView decorate_image1;
    @BindView(R.id.decorate_image2)
    ImageView decorate_image2;
    @BindView(R.id.chongzhidesc)
    TextView chongzhidesc;
    @BindView(R.id.chongzhimoney)
    LinearLayout chongzhimoney;

    /**
     * The recharge package picked at random by getChongZhiData. It stays null until that request
     * succeeds, and the chongzhimoney click ignores taps while it is null.
     */
    ChongZhiBean chongzhidata;

    public static FaXianFragment newInstance() {
        FaXianFragment fragment = new FaXianFragment();
        return fragment;
    }

    /**
     * Created with the fragment, before initView attaches it. It receives only the type "7"
     * products after the first four, which go to the banner.
     */
    WaWaFaXianAdapter mAdapter = new WaWaFaXianAdapter();

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Pads the top view by the status bar height so that its content starts below the status
        // bar.
        v.findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(getActivity()), 0, 0);
        refreshLayout.setEnableLoadMore(false);

        // A refresh re-runs all three loaders. getTuiJianData also calls getData, so one refresh
        // sends two ranking requests. Only the ranking callbacks end the refresh animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
                getTuiJianData();
                getChongZhiData();
            }
        });

        // Keeps this list from taking focus and turns off item animations, so replaceAll swaps its
        // rows without change animations.
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);
        // Two of the decoration's four spacing values are 3dp, converted to pixels for the current
        // display.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(0, AllUtils.dip2px(getActivity(), 3), 0, AllUtils.dip2px(getActivity(), 3)));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The notview layout appears whenever mAdapter has no items, for example before any type
        // "7" response has more than four products.
        mAdapter.setEmptyView(R.layout.notview);

        //遥控赛车入口，仅在配置开启时显示
        if (AppConfigUtil.getInstance().getTelecar()) {
            moshushi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The adapters must exist before getTuiJianData runs, because its first two callbacks call
        // replaceAll on them without checking for null.
        homeItemAdapter = new FaXianDatailAdapter(getActivity());
        recyclerview.setAdapter(homeItemAdapter);
        homeItemAdapter1 = new FaXianDatailAdapter(getActivity());
        recyclerview1.setAdapter(homeItemAdapter1);

        getTuiJianData();

        getChongZhiData();
    }

    private void getTuiJianData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("all", "0");
        // Sends three separate recommendation requests to the same endpoint, with type "2", "3"
        // and "7". Their responses can arrive in any order, and each one updates only its own
        // views.
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", map, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> result) {
                // A null or empty response leaves the adapter's current items in place, so a
                // failed refresh keeps the old list showing.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    homeItemAdapter.replaceAll(result.getData());
                }
            }
        });

        Map<String, String> map1 = new HashMap<>();
        map1.put("type", "3");
        map1.put("all", "0");
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", map1, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> result) {
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    homeItemAdapter1.replaceAll(result.getData());
                }
            }
        });

        Map<String, String> map2 = new HashMap<>();
        map2.put("type", "7");
        map2.put("all", "1");
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", map2, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> result) {
                // A null shangxinview means the bound views are gone, so the callback returns
                // without touching any of them.
                if (shangxinview == null) return;
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    shangxinview.setVisibility(View.VISIBLE);
                    List<GoodsListBean.DataBean> dataBeans = new ArrayList<GoodsListBean.DataBean>();
                    // The banner takes at most the first four products. With 6 products, length is
                    // 4, items 0 to 3 go to the banner and items 4 and 5 go to mAdapter. With 3
                    // products, length is 3 and all of them go to the banner.
                    int length = result.getData().size() > 3 ? 4 : result.getData().size();
                    for (int i = 0; i < length; i++) {
                        dataBeans.add(result.getData().get(i));
                    }
                    //设置banner样式
                    banner.setAdapter(new NoticeWaWaAdapter(dataBeans, getActivity()))
                            //添加生命周期观察者
                            .addBannerLifecycleObserver(getActivity())
                            .setIndicator(new RectangleIndicator(getActivity()))
                            .setOnBannerListener(new OnBannerListener<Object>() {
                                // The adapter is given GoodsListBean.DataBean items, so only
                                // BannerListBean.DataBean items reach the ad click handler.
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    if (data instanceof BannerListBean.DataBean) {
                                        AdClickUtil.adclick(getActivity(), (BannerListBean.DataBean) data);
                                    }
                                }
                            });

                    // The list is replaced only when there are more than four products. With
                    // exactly 4, the banner gets all four and mAdapter keeps whatever it already
                    // held.
                    if (result.getData().size() > 4) {
                        //适配列表
                        List<GoodsListBean.DataBean> slist = new ArrayList<GoodsListBean.DataBean>();
                        for (int i = 4; i < result.getData().size(); i++) {
                            slist.add(result.getData().get(i));
                        }
                        mAdapter.replaceAll(slist);
                    }

                }
            }
        });
        getData();
    }

    /**
     * 排名
     */
    private void getData() {
        try {
            //判断头像是否为空
            if (TextUtils.isEmpty(avatar.getTag().toString())) {
                String str = ACache.get(getActivity()).getAsString("rankingList");
                if (!TextUtils.isEmpty(str)) {
                    Gson gson = new Gson();
                    List<RankingBean> myListBean = gson.fromJson(str, new TypeToken<List<RankingBean>>() {
                    }.getType());
                    if (myListBean != null) {
                        // Each block fills one slot and then removes the entry it used, so the
                        // next block reads the following rank from index 0. A list of two entries
                        // fills avatar and avatar1 and leaves avatar2 unchanged.
                        if (myListBean.size() > 0) {
                            GlideUtil.showHeadImg(getActivity(), myListBean.get(0).getAvatar(), avatar);
                            GlideUtil.showGifImg(getActivity(), myListBean.get(0).getDecorate_image(), decorate_image);
                            myListBean.remove(0);
                        }
                        if (myListBean.size() > 0) {
                            GlideUtil.showHeadImg(getActivity(), myListBean.get(0).getAvatar(), avatar1);
                            GlideUtil.showGifImg(getActivity(), myListBean.get(0).getDecorate_image(), decorate_image1);
                            myListBean.remove(0);
                        }
                        if (myListBean.size() > 0) {
                            GlideUtil.showHeadImg(getActivity(), myListBean.get(0).getAvatar(), avatar2);
                            GlideUtil.showGifImg(getActivity(), myListBean.get(0).getDecorate_image(), decorate_image2);
                            myListBean.remove(0);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        HttpClient.getInstance().posts("/api/user/rankingList", null, new TradeHttpCallback<JsonBean<List<RankingBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<RankingBean>> result) {
                // The refresh is finished on both success and error, so the pull indicator stops
                // either way. A null refreshLayout means the views are gone.
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (result != null && result.getData() != null) {
                    // The full list is cached before the remove calls below shorten it, so the
                    // next cold start can draw all three slots from the cache. Setting the tag to
                    // "1" turns the cache pass off from then on.
                    ACache.get(getActivity()).put("rankingList", new Gson().toJson(result.getData()));
                    avatar.setTag("1");
                    // Takes the same three slots as the cache path, in the same order, by
                    // repeatedly using and removing index 0 of the response list.
                    if (result.getData().size() > 0) {
                        GlideUtil.showHeadImg(getActivity(), result.getData().get(0).getAvatar(), avatar);
                        GlideUtil.showGifImg(getActivity(), result.getData().get(0).getDecorate_image(), decorate_image);
                        result.getData().remove(0);
                    }
                    if (result.getData().size() > 0) {
                        GlideUtil.showHeadImg(getActivity(), result.getData().get(0).getAvatar(), avatar1);
                        GlideUtil.showGifImg(getActivity(), result.getData().get(0).getDecorate_image(), decorate_image1);
                        result.getData().remove(0);
                    }
                    if (result.getData().size() > 0) {
                        GlideUtil.showHeadImg(getActivity(), result.getData().get(0).getAvatar(), avatar2);
                        GlideUtil.showGifImg(getActivity(), result.getData().get(0).getDecorate_image(), decorate_image2);
                        result.getData().remove(0);
                    }

                }
            }

            @Override
            public void onError(Response<JsonBean<List<RankingBean>>> response) {
                super.onError(response);
                if (refreshLayout == null) return;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getChongZhiData() {
        HttpClient.getInstance().gets("/api/recharge.package/getPackageList", null, new TradeHttpCallback<JsonBean<List<ChongZhiBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<ChongZhiBean>> result) {
                if (chongzhimoney == null) return;
                if (result != null && result.getData() != null && result.getData().size() != 0) {
                    // nextInt(size) returns an index from 0 to size minus 1. With 5 packages, any
                    // of the indexes 0 to 4 can be chosen, so each load or refresh may show a
                    // different offer. The size check above keeps size from being 0.
                    int i = new Random().nextInt(result.getData().size());
                    chongzhidata = result.getData().get(i);
                    chongzhimoney.setVisibility(View.VISIBLE);
                    price.setDecimalValue(chongzhidata.getPrice());
                    chongzhidesc.setText(chongzhidata.getDescribe());
                }
            }
        });
    }

    /**
     * Only the ids listed in this annotation reach this method. The switch gives each of them its
     * own action.
     */
    @OnClick({R.id.paihang, R.id.chongzhi, R.id.gengduo, R.id.gengduo1, R.id.gengduo2, R.id.renwu, R.id.chongzhimoney, R.id.guanbi, R.id.search, R.id.toshaidan, R.id.shaidan, R.id.img, R.id.moshushi, R.id.img1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paihang:
                startActivity(new Intent(getActivity(), PaiHang.class));
                break;
            case R.id.chongzhi:
                startActivity(new Intent(getActivity(), ChongZhi.class));
                break;
            // The three "more" entries open the same activity and differ only in the type extra.
            // These are the same "2", "3" and "7" values that getTuiJianData requests.
            case R.id.gengduo:
                Intent intent = new Intent(getActivity(), GengDuo.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.gengduo1:
                Intent intent1 = new Intent(getActivity(), GengDuo.class);
                intent1.putExtra("type", "3");
                startActivity(intent1);
                break;
            case R.id.gengduo2:
                Intent intent2 = new Intent(getActivity(), GengDuo.class);
                intent2.putExtra("type", "7");
                startActivity(intent2);
                break;
            case R.id.renwu:
                startActivity(new Intent(getActivity(), RenWu.class));
                break;
            case R.id.chongzhimoney:
                // Builds a payment order from the chosen package: its price as pay_fee, its id as
                // the order id, and fixed from and type values of "1".
                if (chongzhidata == null) return;
                OrdersInsertBean order = new OrdersInsertBean();
                order.setFrom("1");
                order.setPay_fee(chongzhidata.getPrice());
                order.setType("1");
                order.setId(chongzhidata.getId());//充值套餐id

                // The popup is destroyed when dismissed and does not open the keyboard. Only a
                // successful payment changes this screen, and setNo does nothing.
                new XPopup.Builder(getActivity())
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(false)
                        .autoFocusEditText(false)
                        .asCustom(new PayPop(getActivity(), order, new PayPop.SelectListener() {
                            @Override
                            public void setOk() {//支付成功了
                                // Hides the offer after a successful payment. The guanbi case
                                // hides it the same way without paying. A later refresh can show
                                // an offer again.
                                chongzhimoney.setVisibility(View.GONE);
                                ToastUtil.initToast("主人，充值成功哦~");

                            }

                            @Override
                            public void setNo() {//支付失败了

                            }
                        }))
                        .show();
                break;
            case R.id.guanbi:
                chongzhimoney.setVisibility(View.GONE);
                break;
            case R.id.search:
                startActivity(new Intent(getActivity(), SearchWaWa.class));
                break;
            case R.id.toshaidan:
                startActivity(new Intent(getActivity(), ShaiDanFabu.class));
                break;
            case R.id.shaidan:
                startActivity(new Intent(getActivity(), ShaiDanMy.class));
                break;
            case R.id.img:
                // Logged-out users are sent to the login screen by class name, and nothing else
                // happens for this tap.
                if (!isLogined()) {
                    ActivityRouter.toPoint(getActivity(), "come.best.my.wawa.activity.Login");
                    return;
                }
                // Downloads from the address in the app configuration with a fixed page path. All
                // three listener methods are empty, so this screen shows no progress or result.
                DownloadUtil.get().download(AppConfigUtil.getInstance().getWgt(), "/pages/discover/activity/index", new DownloadUtil.OnDownloadListener() {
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
            case R.id.moshushi:
                if (!isLogined()) {
                    ActivityRouter.toPoint(getActivity(), "come.best.my.wawa.activity.Login");
                    return;
                }
                // Looks for the external app's package on the device. If it is installed, a
                // confirm dialog offers to launch its start activity. If not, a dialog offers to
                // open a download page in a browser.
                if (JumpAppUtil.getTools().checkPackInfo(getActivity(), "come.best.my.shijingkuangbiao")) {
                    new XPopup.Builder(getActivity()).asCustom(new DescPopup(getActivity(), "温馨提示", "去驾驶遥控真实赛车？", "取消", "去驾驶", new DescPopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            JumpAppUtil.getTools().jumpApp(getActivity(), "come.best.my.shijingkuangbiao", "come.best.my.shijingkuangbiao.activity.AppStart");
                        }

                        @Override
                        public void clearOK() {

                        }
                    })).show();
                } else {
                    new XPopup.Builder(getActivity()).asCustom(new DescPopup(getActivity(), "温馨提示", "驾驶娱乐遥控真实赛车，需要先下载注册", "取消", "去下载", new DescPopup.SelectListener() {
                        @Override
                        public void selectOK() {
                            // Builds a standard VIEW intent with the default category, so the
                            // system picks an app that can open the web address.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse("https://share.example/h5/share"));
                            startActivity(intent);
                        }

                        @Override
                        public void clearOK() {

                        }
                    })).show();

                }
                break;
            case R.id.img1:
                startActivity(new Intent(getActivity(), YingJiu.class));
                break;

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // On a configuration change, reloads the three fixed images from their resource ids so
        // that Glide picks up the resources that match the new configuration.
        GlideUtil.showImg(getActivity(), R.mipmap.img285, shaidan);
        GlideUtil.showImg(getActivity(), R.mipmap.img283, img);
        GlideUtil.showImg(getActivity(), R.mipmap.img283s, renwu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.faxian_fragment;
    }
}
