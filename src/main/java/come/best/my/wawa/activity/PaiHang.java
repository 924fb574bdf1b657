/*
 * Shows a ranking screen: the top three entries fill fixed header slots and the rest go to a list
 * adapter, with a separate panel for the signed-in user. initData starts the user info request and
 * getData. getData first paints from cached JSON under "rankingList" while the first slot still
 * shows "第一名". It then requests the ranking, writes the full list to the cache, finds the user's
 * rank, fills the slots and hands the remainder to the adapter. The rank is kept as text and as a
 * tag on paiming, and tapping paiming scrolls the list to that entry.
 */
package come.best.my.wawa.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.PaiHangAdapter;
import come.best.my.wawa.bean.RankingBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.ACache;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @class describe 排行
 */
public class PaiHang extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created with the activity so initView can attach it and setEmptyView and replaceAll can use
     * it. It only ever receives entries ranked fourth and below, so an adapter position equals the
     * rank minus four.
     */
    PaiHangAdapter mAdapter = new PaiHangAdapter();
    @BindView(R.id.guajianimg)
    ImageView guajianimg;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.zhuazhong)
    TextView zhuazhong;
    @BindView(R.id.mybang)
    LinearLayout mybang;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.grab_num)
    TextView grab_num;

    /**
     * Shows the user's rank. Its tag holds the 1-based rank as a string, or "" when the user is
     * signed out or not on the list, and onClick reads that tag.
     */
    @BindView(R.id.paiming)
    TextView paiming;

    /**
     * Second and third place slots. The unnumbered avatar, nickname, grab_num and decorate_image
     * fields form the first place slot.
     */
    @BindView(R.id.avatar1)
    RoundedImageView avatar1;
    @BindView(R.id.nickname1)
    TextView nickname1;
    @BindView(R.id.grab_num1)
    TextView grab_num1;

    @BindView(R.id.avatar2)
    RoundedImageView avatar2;
    @BindView(R.id.nickname2)
    TextView nickname2;
    @BindView(R.id.grab_num2)
    TextView grab_num2;
    @BindView(R.id.decorate_image)
    ImageView decorate_image;
    @BindView(R.id.decorate_image1)
    ImageView decorate_image1;
    @BindView(R.id.decorate_image2)
    ImageView decorate_image2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paihang;
    }

    @Override
    protected void initView(Bundle nb, Bundle b) {
        // Pushes the top bar below the status bar by padding it with the status bar height.
        findViewById(R.id.topview).setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        //刷新
        mRefreshLayout.setEnableLoadMore(false);
        // Both callbacks reload the whole list. With load more disabled above, pull to refresh is
        // the path that reaches here.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

        // Keeps the list from taking focus. Dropping the item animator makes replaceAll redraw the
        // rows without change animations.
        mRecyclerView.clearFocus();
        mRecyclerView.setFocusable(false);
        mRecyclerView.setItemAnimator(null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected boolean isNeedLogin() {
        return false;
    }

    @Override
    protected void initData() {
        // The user info and ranking requests run independently, so either may finish first; each
        // writes only its own views.
        getUserData();
        getData();
    }

    private void getUserData() {
        // Signed out: the personal panel is hidden and the tag is set to "", so tapping paiming
        // does nothing.
        if (!UserUtil.isLogin()) {
            mybang.setVisibility(View.GONE);
            paiming.setText("暂未登录");
            paiming.setTag("");
            return;
        }
        HttpClient.getInstance().posts("/api/user/info", null, new TradeHttpCallback<JsonBean<UserBean>>() {

            @Override
            public void onSuccess(JsonBean<UserBean> userBeanJsonBean) {
                mybang.setVisibility(View.VISIBLE);
                username.setText(userBeanJsonBean.getData().getNickname());
                // The grab count is inserted into HTML markup and rendered through Html.fromHtml,
                // enlarged and colored.
                zhuazhong.setText(Html.fromHtml("抓中次数 <big><font color=\"#111111\">" + userBeanJsonBean.getData().getGrab_num() + "</big></font>"));
                // The avatar is loaded only for a non-empty URL. The decoration image is always
                // passed to GlideUtil.
                if (!TextUtils.isEmpty(userBeanJsonBean.getData().getAvatar())) {
                    GlideUtil.showImg(PaiHang.this, userBeanJsonBean.getData().getAvatar(), img);
                }
                GlideUtil.showGifImg(PaiHang.this, userBeanJsonBean.getData().getDecorate_image(), guajianimg);
            }
        });
    }

    private void getData() {
        //实现缓存读取
        try {
            // The cache is read only while the first place nickname still reads "第一名", which holds
            // until a ranking has been filled in. Later refreshes therefore skip the cache and
            // wait for the server.
            if ("第一名".equals(nickname.getText().toString())) {
                ACache aCache = ACache.get(this);
                String data = aCache.getAsString("rankingList");
                if (!TextUtils.isEmpty(data)) {
                    // Any parse or lookup failure in this block lands in the empty catch below,
                    // and the network request still runs.
                    List<RankingBean> d = new Gson().fromJson(data, new TypeToken<List<RankingBean>>() {
                    }.getType());
                    if (d != null) {
                        // The rank is searched before the top three are removed, so index i maps
                        // to rank i+1. For example, a match at i=4 gives "第5名" and tag "5"; with
                        // no match the text stays "未上榜" and the tag stays "".
                        if (UserUtil.isLogin()) {
                            paiming.setText("未上榜");
                            paiming.setTag("");
                            for (int i = 0, len = d.size(); i < len; i++) {
                                if (UserUtil.getUserBean().getId().equals(d.get(i).getId())) {
                                    paiming.setText("第" + (i + 1) + "名");
                                    paiming.setTag(String.valueOf((i + 1)));
                                    break;
                                }
                            }
                        }
                        // Each of the three blocks fills one header slot from the head of the list
                        // and removes that entry. With only two entries, just the first and second
                        // slots change and the adapter gets an empty list.
                        if (d.size() > 0) {
                            nickname.setText(AllUtils.desensitizeNickname(d.get(0).getNickname()));
                            grab_num.setText(d.get(0).getGrab_num());
                            GlideUtil.showHeadImg(PaiHang.this, d.get(0).getAvatar(), avatar);
                            GlideUtil.showGifImg(PaiHang.this, d.get(0).getDecorate_image(), decorate_image);
                            d.remove(0);
                        }
                        if (d.size() > 0) {
                            nickname1.setText(AllUtils.desensitizeNickname(d.get(0).getNickname()));
                            grab_num1.setText(d.get(0).getGrab_num());
                            GlideUtil.showHeadImg(PaiHang.this, d.get(0).getAvatar(), avatar1);
                            GlideUtil.showGifImg(PaiHang.this, d.get(0).getDecorate_image(), decorate_image1);
                            d.remove(0);
                        }
                        if (d.size() > 0) {
                            nickname2.setText(AllUtils.desensitizeNickname(d.get(0).getNickname()));
                            grab_num2.setText(d.get(0).getGrab_num());
                            GlideUtil.showHeadImg(PaiHang.this, d.get(0).getAvatar(), avatar2);
                            GlideUtil.showGifImg(PaiHang.this, d.get(0).getDecorate_image(), decorate_image2);
                            d.remove(0);
                        }
                        mAdapter.replaceAll(d);
                    }
                }
            }

        } catch (Exception e) {

        }

        // The request always runs, even after the cache was painted, so the server answer replaces
        // the cached view.
        HttpClient.getInstance().posts("/api/user/rankingList", null, new TradeHttpCallback<JsonBean<List<RankingBean>>>() {

            @Override
            public void onSuccess(JsonBean<List<RankingBean>> listJsonBean) {
                // With no refresh layout, only the empty view is set and nothing else is touched.
                if (mRefreshLayout == null) {
                    setEmptyView();
                    return;
                }
                // A missing body or list shows the empty view, marks no more data and stops both
                // refresh indicators.
                if (listJsonBean == null || listJsonBean.getData() == null) {
                    setEmptyView();
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    return;
                }
                //缓存下来
                ACache aCache = ACache.get(PaiHang.this);
                // The list is cached before the top three are removed, so the stored list keeps
                // every entry. The cached rank lookup above then yields the same ranks as this
                // path.
                aCache.put("rankingList", new Gson().toJson(listJsonBean.getData()));
                if (UserUtil.isLogin()) {
                    paiming.setText("未上榜");
                    paiming.setTag("");
                    // Same rank search as the cache path, run on the full server list before any
                    // removal.
                    for (int i = 0, len = listJsonBean.getData().size(); i < len; i++) {
                        if (UserUtil.getUserBean().getId().equals(listJsonBean.getData().get(i).getId())) {
                            paiming.setText("第" + (i + 1) + "名");
                            paiming.setTag(String.valueOf((i + 1)));
                            break;
                        }
                    }
                }
                if (listJsonBean.getData().size() > 0) {
                    nickname.setText(AllUtils.desensitizeNickname(listJsonBean.getData().get(0).getNickname()));
                    grab_num.setText(listJsonBean.getData().get(0).getGrab_num());
                    GlideUtil.showHeadImg(PaiHang.this, listJsonBean.getData().get(0).getAvatar(), avatar);
                    GlideUtil.showGifImg(PaiHang.this, listJsonBean.getData().get(0).getDecorate_image(), decorate_image);
                    listJsonBean.getData().remove(0);
                }
                if (listJsonBean.getData().size() > 0) {
                    nickname1.setText(AllUtils.desensitizeNickname(listJsonBean.getData().get(0).getNickname()));
                    grab_num1.setText(listJsonBean.getData().get(0).getGrab_num());
                    GlideUtil.showHeadImg(PaiHang.this, listJsonBean.getData().get(0).getAvatar(), avatar1);
                    GlideUtil.showGifImg(PaiHang.this, listJsonBean.getData().get(0).getDecorate_image(), decorate_image1);
                    listJsonBean.getData().remove(0);
                }
                if (listJsonBean.getData().size() > 0) {
                    nickname2.setText(AllUtils.desensitizeNickname(listJsonBean.getData().get(0).getNickname()));
                    grab_num2.setText(listJsonBean.getData().get(0).getGrab_num());
                    GlideUtil.showHeadImg(PaiHang.this, listJsonBean.getData().get(0).getAvatar(), avatar2);
                    GlideUtil.showGifImg(PaiHang.this, listJsonBean.getData().get(0).getDecorate_image(), decorate_image2);
                    listJsonBean.getData().remove(0);
                }
                // The adapter gets whatever remains after up to three removals from the head.
                mAdapter.replaceAll(listJsonBean.getData());
                // Stops the refresh indicator that a pull to refresh started.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<JsonBean<List<RankingBean>>> response) {
                super.onError(response);
                // Guards the refresh layout as onSuccess does; the empty view is set either way.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
                setEmptyView();
            }
        });

    }

    private void setEmptyView() {
        // A fresh empty view is inflated on each call; tapping its descText1 calls getData again.
        View emptyView = LayoutInflater.from(PaiHang.this).inflate(R.layout.nobtview, null);
        emptyView.findViewById(R.id.descText1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });
        mAdapter.setEmptyView(emptyView);
    }


    @OnClick({R.id.chongbang, R.id.jianglishuoming, R.id.paiming, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.paiming:
                // A null or "" tag means no rank, so the tap is ignored.
                if (paiming.getTag() != null && !TextUtils.isEmpty(paiming.getTag().toString())) {
                    // Subtracts four because ranks 1 to 3 sit in header slots: rank 4 is position
                    // 0 and rank 10 is position 6. Ranks 1 to 3 give a negative index and return,
                    // as do ranks past the adapter size.
                    int index = Integer.parseInt(paiming.getTag().toString()) - 4;
                    if (index >= mAdapter.getData().size() || index < 0) {
                        return;
                    } else {
                        mRecyclerView.smoothScrollToPosition(index);
                    }
                }
                break;
            case R.id.jianglishuoming: {
                Map<String, String> map = new HashMap<>();
                map.put("name", "rewards");
                // Requests the agreement named "rewards" and passes the returned data to
                // Web.startWebActivity under the title "奖励说明".
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> listJsonBean) {
                        Web.startWebActivity(PaiHang.this, "奖励说明", "", listJsonBean.getData());
                    }
                });
            }
            break;
            case R.id.chongbang: {
                // Posts a MessageEvent carrying 9011 and 0 on the default EventBus, then closes
                // this screen.
                EventBus.getDefault().post(new MessageEvent<>(9011, 0));
                finish();
            }
            break;
        }
    }
}
