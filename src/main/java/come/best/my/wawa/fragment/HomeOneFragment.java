/*
 * Builds the home screen: a banner carousel, three promo images, a recommended row, a paged
 * product grid, and two vertically scrolling tickers. initData first calls setUI, which redraws
 * what earlier sessions cached in ACache so the page is not blank. It then sends the network
 * requests, and their successes overwrite the views and rewrite the same cache keys.
 * Pull-to-refresh resets paging and reloads the banner and recommendations, while load-more
 * appends further pages. When ads are enabled and the ad SDK has started, each loaded page gets
 * express ads appended as extra grid items, and onDestroy destroys those ads.
 */
package come.best.my.wawa.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import come.best.my.wawa.R;
import come.best.my.wawa.activity.ChongZhi;
import come.best.my.wawa.activity.HuiYuan;
import come.best.my.wawa.activity.KaBuy;
import come.best.my.wawa.activity.MainActivity;
import come.best.my.wawa.activity.PaiHang;
import come.best.my.wawa.activity.SearchWaWa;
import come.best.my.wawa.adapter.NoticeAdapter;
import come.best.my.wawa.adapter.ShouYeItemAdapter;
import come.best.my.wawa.adapter.TuiJianAdapter;
import come.best.my.wawa.adapter.UserAdapter;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.BannerListBean;
import come.best.my.wawa.bean.DollListV2Bean;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.bean.SubsidyBean;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.base.BaseFragment;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.utils.AdClickUtil;
import come.best.my.wawa.utils.DownloadUtil;
import come.best.my.wawa.utils.TTAdManagerHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页内容页
 */
public class HomeOneFragment extends BaseFragment {
    /**
     * Null until TTAdManagerHolder reports success in initAd; loadListAd returns early while it is
     * null, so no grid ads appear until the SDK is ready, or at all if ads are disabled or startup
     * fails.
     */
    private TTAdNative mTTAdNative;

    /**
     * Takes no arguments, so no Bundle is attached; all content comes from the cache and network
     * in initData.
     */
    public static HomeOneFragment newInstance() {
        HomeOneFragment fragment = new HomeOneFragment();
        return fragment;
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R.id.usermsg)
    Banner usermsg;
    /**
     * Next page to request: getListData resets it to 1 and moves it to 2 after a non-empty first
     * page, and getLoadMore sends the current value and adds one after every successful reply.
     */
    private int pageNum = 1;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.shengyin)
    ImageView shengyin;
    @BindView(R.id.tuijianview)
    LinearLayout tuijianview;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.img1)
    RoundedImageView img1;
    @BindView(R.id.img2)
    RoundedImageView img2;
    @BindView(R.id.publicizeview)
    LinearLayout publicizeview;
    @BindView(R.id.bannerview)
    RelativeLayout bannerview;
    @BindView(R.id.bannermsg)
    Banner bannermsg;

    /**
     * Sizes the banner and promo areas from the screen width, then wires scrolling, the grid
     * adapter and the refresh callbacks; content loading is left to initData.
     */
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = bannerview.getLayoutParams();
        // The int cast truncates: on a 1080 px wide screen the banner is 1080 / 2.8 = 385.7,
        // giving 385, and the promo row below is 1080 / 2.6 = 415.4, giving 415.
        layoutParams.height = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2.8);
        bannerview.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = publicizeview.getLayoutParams();
        layoutParams1.height = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2.6);
        publicizeview.setLayoutParams(layoutParams1);
        // Plays an animated PNG from the app assets rather than a static resource.
        shengyin.setImageDrawable(APNGDrawable.fromAsset(getActivity(), "apng11.png"));
        scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is 700 passed through AllUtils.dip2px, so the back-to-top button
                // shows only once the scroll offset passes that pixel value and hides again above
                // it.
                if (scrollY > AllUtils.dip2px(getActivity(), 700)) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Item width is the screen width minus AllUtils.dip2px of 40; if that call returns 120 on
        // a 1080 px screen, the adapter gets 960. setUI recomputes this value after rotation.
        adapter = new ShouYeItemAdapter(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
        recyclerViewList.setAdapter(adapter);
        // Shown when the grid has no items; tapping descText1 re-runs only getData (banner and
        // recommendations), not the product list request.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.nobtview, null);
        view1.findViewById(R.id.descText1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        adapter.setEmptyView(view1);
        // Refresh reloads page 1 and the banner and recommendation data together; both paths end
        // the refresh indicator in their callbacks, on success and on error.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getListData();
                getData();
            }
        });
    }

    /**
     * Horizontal or grid list of recommended items, filled by homeItemAdapter.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Recommended-items adapter, filled from the getGoodsList cache in setUI and from
     * getRecommendList in getData.
     */
    TuiJianAdapter homeItemAdapter;

    /**
     * Order matters: homeItemAdapter must exist before setUI and getData use it, and setUI runs
     * before the requests so cached content appears at once and is replaced when replies arrive.
     * initAd finishes asynchronously, so the first page's loadListAd may run before mTTAdNative is
     * set and then adds no ads.
     */
    @Override
    public void initData() {
        super.initData();
        homeItemAdapter = new TuiJianAdapter(getActivity());
        recyclerview.setAdapter(homeItemAdapter);
        initAd();
        setUI();
        getData();
        getMsg();
        getListData();
        huanying();
    }

    /**
     * Returns at once when the app config turns ads off; otherwise starts the SDK and, on success
     * only, creates the native-ad loader used by loadListAd.
     */
    private void initAd() {
        if (!AppConfigUtil.getInstance().getAdvertisement()) {

            return;
        }
        TTAdManagerHolder.start(getActivity(), new TTAdManagerHolder.OnNoticeListener() {
            @Override
            public void success() {
                TTAdManager ttAdManager = TTAdManagerHolder.get();
                //创建TTAdNative对象
                mTTAdNative = ttAdManager.createAdNative(getActivity());
            }

            // Failure leaves mTTAdNative null, which keeps loadListAd from requesting ads.
            @Override
            public void fail() {

            }
        });
    }

    /**
     * Grid adapter shared by setUI, getListData, getLoadMore, loadListAd and onDestroy; it holds
     * product beans and also ad-only beans appended by loadListAd.
     */
    private ShouYeItemAdapter adapter;

    /**
     * Reloads the grid from page 1 with 30 rows in category 0. A non-empty reply replaces every
     * item, advances pageNum to 2, caches the products and then appends ads. An empty or null
     * reply leaves the current items and pageNum untouched.
     */
    private void getListData() {
        pageNum = 1;
        // Clears the no-more-data state that getLoadMore may have set, so load-more works again
        // after a refresh.
        refreshLayout.resetNoMoreData();
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("doll_category_id", "0");
        params.put("list_rows", "30");
        HttpClient.getInstance().posts("/api/doll.product/getDollListV2", params, new TradeHttpCallback<JsonBean<DollListV2Bean>>() {
            @Override
            public void onSuccess(JsonBean<DollListV2Bean> response) {
                // Ends both indicators because this method runs from onRefresh and the footer may
                // also be active; onError does the same so the spinner never stays up.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response != null && response.getData() != null && response.getData().getData() != null && response.getData().getData().size() > 0) {
                    adapter.replaceAll(response.getData().getData());
                    pageNum++;
                    // Saves only the products, before any ads are appended, under the key setUI
                    // reads back on the next start.
                    ACache.get(getActivity()).put("productgetGoodsList", new Gson().toJson(response.getData().getData()));
                    loadListAd();
                }
            }

            @Override
            public void onError(Response<JsonBean<DollListV2Bean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Appends the page in pageNum. Because a reply shorter than the requested 30 rows is treated
     * as the last page, 12 rows on page 3 are appended and the footer stops offering more until
     * getListData resets it. pageNum advances after any successful reply but not on error, so a
     * retry asks for the same page.
     */
    private void getLoadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNum));
        params.put("doll_category_id", "0");
        params.put("list_rows", "30");
        HttpClient.getInstance().posts("/api/doll.product/getDollListV2", params, new TradeHttpCallback<JsonBean<DollListV2Bean>>() {
            @Override
            public void onSuccess(JsonBean<DollListV2Bean> response) {
                if (response != null && response.getData() != null && response.getData().getData() != null) {
                    if (response.getData().getData().size() < 30) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    adapter.addData(response.getData().getData());
                    loadListAd();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                pageNum++;
            }

            @Override
            public void onError(Response<JsonBean<DollListV2Bean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Fills the usermsg ticker with the user list: it loops every 1000 ms vertically, with swiping
     * disabled. Nothing is cached, and an empty reply leaves the ticker unset.
     */
    private void huanying() {
        HttpClient.getInstance().posts("/api/user/loginUser", null, new TradeHttpCallback<JsonBean<List<UserBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<UserBean>> response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    usermsg.setAdapter(new UserAdapter(response.getData(), getActivity())).addBannerLifecycleObserver(getActivity()).setLoopTime(1000).setIntercept(false).setUserInputEnabled(false).setOrientation(RecyclerView.VERTICAL);
                }
            }
        });
    }

    /**
     * Fills the subsidy ticker in one of two ways. With usable cached pairs it shows them
     * immediately, and the request that follows only rewrites the cache, so fresh data appears on
     * a later call. Without a cache it shows and caches the reply. Any exception, such as
     * malformed cached JSON, is swallowed and leaves the ticker empty.
     */
    private void getMsg() {
        try {
          String cachedata = ACache.get(getActivity()).getAsString("subsidyList");
            if (!TextUtils.isEmpty(cachedata)) {
                List<List<SubsidyBean>> responseBeans = new Gson().fromJson(cachedata, new TypeToken<List<List<SubsidyBean>>>() {
                }.getType());
                if (responseBeans != null && responseBeans.size() > 0) {
                    bannermsg.setAdapter(new NoticeAdapter(responseBeans, getActivity())).addBannerLifecycleObserver(getActivity()).setLoopTime(3000).setIntercept(false).setUserInputEnabled(false).setOrientation(RecyclerView.VERTICAL);
                    HttpClient.getInstance().gets("/api/doll.product/subsidyList", null, new TradeHttpCallback<JsonBean<List<SubsidyBean>>>() {
                        @Override
                        public void onSuccess(JsonBean<List<SubsidyBean>> response) {
                            if (response != null && response.getData() != null && response.getData().size() > 0) {
                                List<List<SubsidyBean>> data = new ArrayList<>();
                                int size = response.getData().size();
                                // Each ticker slide pairs item i with its mirror size-1-i: for 4
                                // items the pairs are [0,3], [1,2], [2,1], [3,0]; for 3 they are
                                // [0,2], [1,1], [2,0]; for 1 item the single slide is [0,0].
                                for (int i = 0; i < size; i++) {
                                    List<SubsidyBean> nobtBeans = new ArrayList<>();
                                    nobtBeans.add(response.getData().get(i));
                                    nobtBeans.add(response.getData().get(size - 1 - i));
                                    data.add(nobtBeans);
                                }
                                ACache.get(getActivity()).put("subsidyList", new Gson().toJson(data));
                            }
                        }
                    });
                    return;
                }
            }
            // Reached when the cache is empty, unparsable to a list, or holds an empty list.
            HttpClient.getInstance().gets("/api/doll.product/subsidyList", null, new TradeHttpCallback<JsonBean<List<SubsidyBean>>>() {
                @Override
                public void onSuccess(JsonBean<List<SubsidyBean>> response) {
                    if (response != null && response.getData() != null && response.getData().size() > 0) {
                        List<List<SubsidyBean>> data = new ArrayList<>();
                        int size = response.getData().size();
                        for (int i = 0; i < size; i++) {
                            List<SubsidyBean> nobtBeans = new ArrayList<>();
                            nobtBeans.add(response.getData().get(i));
                            nobtBeans.add(response.getData().get(size - 1 - i));
                            data.add(nobtBeans);
                        }
                        bannermsg.setAdapter(new NoticeAdapter(data, getActivity())).addBannerLifecycleObserver(getActivity()).setLoopTime(3000).setIntercept(false).setUserInputEnabled(false).setOrientation(RecyclerView.VERTICAL);
                        ACache.get(getActivity()).put("subsidyList", new Gson().toJson(data));
                    }
                }
            });
        }catch (Exception e){}
    }

    /**
     * Redraws the grid, banner, buttons, promos and recommendations from three cache keys, each
     * section only when its cached data parses to something non-empty. It runs at start and again
     * after a configuration change. One try covers every section, so an exception in an early
     * section skips the later ones.
     */
    private void setUI() {
        try {
            String cachedata = ACache.get(getActivity()).getAsString("productgetGoodsList");
            if (!TextUtils.isEmpty(cachedata)) {
                List<GoodsListBean.DataBean> goodsListBeans = new Gson().fromJson(cachedata, new TypeToken<List<GoodsListBean.DataBean>>() {
                }.getType());
                if(goodsListBeans!=null&&goodsListBeans.size()>0) {
                    // The width is recomputed for the current orientation. Cached products are
                    // loaded only into an empty grid; if the grid already has items they are kept
                    // and just redrawn, so newer network data is not replaced by the cache.
                    adapter.setWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() - AllUtils.dip2px(getActivity(), 40));
                    if (adapter.getData().isEmpty()) {
                        adapter.replaceAll(goodsListBeans);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            String cachedata1 = ACache.get(getActivity()).getAsString("getBannerList");
            if (!TextUtils.isEmpty(cachedata1)) {
                BannerListBean transactionBeans = new Gson().fromJson(cachedata1, new TypeToken<BannerListBean>() {
                }.getType());
                if (transactionBeans != null) {
                    // The host activity is cast to MainActivity, so this fragment must live inside
                    // it; the button list goes to the activity rather than to a view here.
                    if (transactionBeans != null && transactionBeans.getButton() != null && transactionBeans.getButton().size() > 0) {
                        ((MainActivity) getActivity()).setBanner(transactionBeans.getButton());
                    }
                    if (transactionBeans.getBanner() != null && transactionBeans.getBanner().size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        // Each banner item loads its image with Glide, and a tap hands the clicked
                        // bean to AdClickUtil.adclick.
                        banner.setAdapter(new BannerImageAdapter<BannerListBean.DataBean>(transactionBeans.getBanner()) {
                            @Override
                            public void onBindView(BannerImageHolder holder, BannerListBean.DataBean data, int position, int size) {
                                GlideUtil.showImg(getActivity(), data.getImage(), holder.imageView);
                            }
                        }).addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                                .setIndicator(new RectangleIndicator(getActivity())).setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                BannerListBean.DataBean data1 = (BannerListBean.DataBean) data;
                                AdClickUtil.adclick(getActivity(), data1);
                            }
                        });
                    }
                    // The promo row needs at least three entries and uses exactly the first three,
                    // one per image view; extra entries are ignored and fewer leave the row in its
                    // layout state.
                    if (transactionBeans.getPublicize() != null && transactionBeans.getPublicize().size() > 2) {
                        publicizeview.setVisibility(View.VISIBLE);
                        GlideUtil.showImg(getActivity(), transactionBeans.getPublicize().get(0).getImage(), img);
                        GlideUtil.showImg(getActivity(), transactionBeans.getPublicize().get(1).getImage(), img1);
                        GlideUtil.showImg(getActivity(), transactionBeans.getPublicize().get(2).getImage(), img2);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AdClickUtil.adclick(getActivity(), transactionBeans.getPublicize().get(0));
                            }
                        });
                        img1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AdClickUtil.adclick(getActivity(), transactionBeans.getPublicize().get(1));
                            }
                        });
                        img2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AdClickUtil.adclick(getActivity(), transactionBeans.getPublicize().get(2));
                            }
                        });
                    }
                }
            }

            // Cached recommendations; tuijianview is made visible only when there is at least one
            // item, so an empty cache never shows a blank row.
            String cachedata2 = ACache.get(getActivity()).getAsString("getGoodsList");
            if (!TextUtils.isEmpty(cachedata2)) {
                List<GoodsListBean.DataBean> goodsListBeans1 = new Gson().fromJson(cachedata2, new TypeToken<List<GoodsListBean.DataBean>>() {
                }.getType());
                if(goodsListBeans1!=null&&goodsListBeans1.size()>0) {
                    tuijianview.setVisibility(View.VISIBLE);
                    homeItemAdapter.replaceAll(goodsListBeans1);
                }
            }
        }catch (Exception e){}
    }

    /**
     * Sends two independent requests. The banner request ends the refresh indicators, applies the
     * buttons, banner and promos the same way setUI does from cache, and then caches the reply.
     * The recommendation request replaces and caches the recommended items only when the list is
     * non-empty, so an empty reply keeps the current ones.
     */
    private void getData() {
        HttpClient.getInstance().gets("/api/banner/getBannerList", null, new TradeHttpCallback<JsonBean<BannerListBean>>() {
            @Override
            public void onSuccess(JsonBean<BannerListBean> response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response != null && response.getData() != null && response.getData().getButton() != null && response.getData().getButton().size() > 0) {
                    ((MainActivity) getActivity()).setBanner(response.getData().getButton());
                }
                if (response != null && response.getData() != null && response.getData().getBanner() != null && response.getData().getBanner().size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setAdapter(new BannerImageAdapter<BannerListBean.DataBean>(response.getData().getBanner()) {
                        @Override
                        public void onBindView(BannerImageHolder holder, BannerListBean.DataBean data, int position, int size) {
                            GlideUtil.showImg(getActivity(), data.getImage(), holder.imageView);
                        }
                    }).addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                            .setIndicator(new RectangleIndicator(getActivity())).setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            BannerListBean.DataBean data1 = (BannerListBean.DataBean) data;
                            AdClickUtil.adclick(getActivity(), data1);
                        }
                    });
                }
                if (response != null && response.getData() != null && response.getData().getPublicize() != null && response.getData().getPublicize().size() > 2) {
                    publicizeview.setVisibility(View.VISIBLE);
                    GlideUtil.showImg(getActivity(), response.getData().getPublicize().get(0).getImage(), img);
                    GlideUtil.showImg(getActivity(), response.getData().getPublicize().get(1).getImage(), img1);
                    GlideUtil.showImg(getActivity(), response.getData().getPublicize().get(2).getImage(), img2);
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdClickUtil.adclick(getActivity(), response.getData().getPublicize().get(0));
                        }
                    });
                    img1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdClickUtil.adclick(getActivity(), response.getData().getPublicize().get(1));
                        }
                    });
                    img2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AdClickUtil.adclick(getActivity(), response.getData().getPublicize().get(2));
                        }
                    });
                }
                // Written whatever sections the reply contains; if the data is null, Gson writes
                // "null", which setUI parses back to null and then skips.
                ACache.get(getActivity()).put("getBannerList", new Gson().toJson(response.getData()));

            }

            @Override
            public void onError(Response<JsonBean<BannerListBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("all", "0");
        // type 1 with all 0 selects the recommended list; the reply uses the same bean type that
        // setUI reads from the getGoodsList key.
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", params, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                    tuijianview.setVisibility(View.VISIBLE);
                    homeItemAdapter.replaceAll(response.getData());
                    ACache.get(getActivity()).put("getGoodsList", new Gson().toJson(response.getData()));
                }
            }
        });
    }

    /**
     * Routes the header tiles, search and back-to-top taps. kaview1 and tabview open the same
     * screen, and so do kaview and tabview3. tabview4 posts a MessageEvent on the default EventBus
     * instead of starting an activity. tabview5 and tabviewduihuan need a logged-in user and
     * otherwise send the user to the Login activity by class name.
     */
    @OnClick({R.id.kaview, R.id.kaview1, R.id.tabview, R.id.tabview1, R.id.tabview2, R.id.tabview3, R.id.tabview4, R.id.tabview5, R.id.tabviewduihuan, R.id.ivTop, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivTop:
                // Hides the button at once instead of waiting for the scroll listener, which would
                // hide it anyway once the offset drops below the threshold.
                ivTop.setVisibility(View.INVISIBLE);
                scroll.scrollTo(0, 0);
                break;
            case R.id.search:
                startActivity(new Intent(getActivity(), SearchWaWa.class));
                break;
            case R.id.kaview:
                startActivity(new Intent(getActivity(), KaBuy.class));
                break;
            case R.id.kaview1:
                startActivity(new Intent(getActivity(), ChongZhi.class));
                break;
            case R.id.tabview:
                startActivity(new Intent(getActivity(), ChongZhi.class));
                break;
            case R.id.tabview1:
                startActivity(new Intent(getActivity(), PaiHang.class));
                break;
            case R.id.tabview2:
                startActivity(new Intent(getActivity(), HuiYuan.class));
                break;
            case R.id.tabview3:
                startActivity(new Intent(getActivity(), KaBuy.class));
                break;
            case R.id.tabview4:
                EventBus.getDefault().post(new MessageEvent<Integer>(9011, 3));
                break;
            case R.id.tabview5:
                if (!isLogined()) {
                    ActivityRouter.toPoint(getActivity(), "come.best.my.wawa.activity.Login");
                    return;
                }
                // Passes the config's getWgt value and a page path to DownloadUtil; all three
                // listener methods are empty, so this screen does not react to the outcome.
                DownloadUtil.get().download(AppConfigUtil.getInstance().getWgt(), "/pages/my/phone/index", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {

                    }

                    @Override
                    public void onDownloading(int width) {

                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
                break;
            case R.id.tabviewduihuan:
                if (!isLogined()) {
                    ActivityRouter.toPoint(getActivity(), "come.best.my.wawa.activity.Login");
                    return;
                }
                // Same flow as tabview5 with a different page path; the outcome is likewise
                // ignored here.
                DownloadUtil.get().download(AppConfigUtil.getInstance().getWgt(), "/pages/my/exchange/index", new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {

                    }

                    @Override
                    public void onDownloading(int width) {

                    }

                    @Override
                    public void onDownloadFailed() {

                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.homeone_fragment;
    }

    /**
     * initView sized the banner and promo areas only once, so they are resized here from the new
     * screen width (same 2.8 and 2.6 divisors). setUI then redraws the cached content and updates
     * the grid item width.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup.LayoutParams layoutParams = bannerview.getLayoutParams();
        layoutParams.height = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2.8);
        bannerview.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = publicizeview.getLayoutParams();
        layoutParams1.height = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2.6);
        publicizeview.setLayoutParams(layoutParams1);
        setUI();
    }

    /**
     * Destroys every express ad held by grid beans; product beans have a null ad and are skipped,
     * and an empty adapter skips the loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter.getItemCount() > 0) {
            List<GoodsListBean.DataBean> data = adapter.getData();
            for (GoodsListBean.DataBean bean : data) {
                if (bean != null) {
                    if (bean.getAd() != null) {
                        TTNativeExpressAd ad = bean.getAd();
                        ad.destroy();
                    }
                }
            }
        }
    }

    /**
     * Requests express ads sized to half the screen width in dp minus 20, by 260; a 360 dp wide
     * screen asks for 160 by 260. Each returned ad is wrapped in an otherwise empty bean and
     * appended after the page just added, so ads collect at the end of each loaded page.
     */
    private void loadListAd() {
        if (mTTAdNative == null) {
            return;
        }
        String codeId = "YOUR_AD_CODE_ID";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize((AllUtils.getScreenWidthDp(getActivity()) / 2.0F) - 20.0F, 260.0F)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // A failed ad load is only logged; the grid keeps its products unchanged.
                Log.i("zmh", i + "------------------------------1" + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Drops the ads if the grid is empty when they arrive, so ads never appear without
                // products.
                if (adapter.getItemCount() == 0) {
                    return;
                }
                //获取到广告
                for (TTNativeExpressAd ad : list) {
                    GoodsListBean.DataBean bean = new GoodsListBean.DataBean();
                    bean.setAd(ad);
                    adapter.addData(bean);
                    // Every interaction callback is empty; showing and sizing the ad view is left
                    // to the adapter bean that carries it.
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String s, int code) {

                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {

                        }
                    });
                    // Video callbacks only write log lines and do not change the grid.
                    ad.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                        @Override
                        public void onVideoLoad() {
                            Log.d("videotag", "onVideoLoad");
                        }

                        @Override
                        public void onVideoError(int errorCode, int extraCode) {
                            Log.d("videotag", "onVideoError");
                        }

                        @Override
                        public void onVideoAdStartPlay() {
                            Log.d("videotag", "onVideoAdStartPlay");
                        }

                        @Override
                        public void onVideoAdPaused() {
                            Log.d("videotag", "onVideoAdPaused");
                        }

                        @Override
                        public void onVideoAdContinuePlay() {
                            Log.d("videotag", "onVideoAdContinuePlay");
                        }

                        @Override
                        public void onProgressUpdate(long current, long duration) {
                            Log.d("videotag", "onProgressUpdate: " + current);
                        }

                        @Override
                        public void onVideoAdComplete() {
                            Log.d("videotag", "onVideoAdComplete");
                        }

                        @Override
                        public void onClickRetry() {
                            Log.d("videotag", "onClickRetry");
                        }
                    });
                    // The listeners above are attached before render is called, so the results of
                    // that render reach them.
                    ad.render();
                }
            }
        });
    }
}
