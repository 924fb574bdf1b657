/*
 * Shows a scrolling barrage of recommended products and offers four other actions: open one
 * product, pick one at random, view the rescue instructions or go to MyWaWa. initData registers
 * the barrage item listener and loads the list through getData, and the refresh button sends the
 * same request again. Both write into mBarrages, which is the list shared by the barrage view and
 * the random pick. The lifecycle callbacks pass resume, pause and destroy on to the barrage view
 * so its animation follows the activity.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.penfeizhou.animation.apng.APNGDrawable;

import come.best.my.wawa.R;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.them.Eyes;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.utils.ClickUtils;
import come.best.my.wawa.view.barrage.BarrageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class YingJiu extends BaseActivity {
    @BindView(R.id.diandian)
    ImageView diandian;
    @BindView(R.id.sv_danmaku)
    BarrageView svDanmaku;
    /**
     * Holds the last non-empty product list from the server and is the same object handed to
     * setBarrages. It is cleared and refilled only when a reply has at least one item, so a null
     * or empty reply keeps the barrage that is already showing.
     */
    private List<GoodsListBean.DataBean> mBarrages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.yingjiu_fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle arguments) {
        View view = findViewById(R.id.topview);
        // Pads the top bar by the status bar height so its content starts below the status bar.
        view.setPadding(0, Eyes.getStatusBarHeight(this), 0, 0);
        diandian.setImageDrawable(APNGDrawable.fromAsset(this, "apng6.png"));
    }

    @Override
    protected void initData() {
        // Tapping a barrage item passes that item's id to WaWaOrther.launch.
        svDanmaku.setOnNoticeListener(new BarrageView.OnListener() {
            @Override
            public void setListener(String id) {
                WaWaOrther.launch(YingJiu.this, id);
            }
        });
        getData();
    }

    @OnClick({R.id.mywawa, R.id.shuaxin, R.id.jieshu, R.id.desc,R.id.back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mywawa) {
            Intent intent = new Intent(this, MyWaWa.class);
            startActivity(intent);
        } else if (id == R.id.shuaxin) {
            // The refresh request is sent only when ClickUtils.isFastClick returns true.
            if (ClickUtils.isFastClick()) {
                Map<String, String> map = new HashMap<>();
                map.put("type", "5");
                map.put("all", "1");
                // Uses the same endpoint and parameters as getData, and shows a toast once the
                // list has been replaced.
                HttpClient.getInstance().posts("/api/doll.product/getRecommendList", map, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
                    @Override
                    public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> data) {
                        // svDanmaku may be null by the time the reply arrives, for example after
                        // the bindings have been cleared.
                        if (data != null && svDanmaku != null) {
                            if (data.getData() != null) {
                                if (data.getData().size() > 0) {
                                    mBarrages.clear();
                                    mBarrages.addAll(data.getData());
                                    svDanmaku.setBarrages(mBarrages);
                                    ToastUtil.initToast("添加完成");
                                }
                            }
                        }
                    }

                });
            }
        } else if (id == R.id.jieshu) {
            // With no list loaded yet, this press fetches one instead of launching anything, so
            // the user has to press again once the list arrives.
            if (mBarrages.size() == 0) {
                getData();
            } else {
                Random random = new Random();
                // nextInt(size) returns an index from 0 to size-1. With 3 items it picks 0, 1 or
                // 2, each with equal chance.
                int i1 = random.nextInt(mBarrages.size());
                WaWaOrther.launch(this, mBarrages.get(i1).getId());
            }
        } else if (id == R.id.desc) {
            Map<String, String> map = new HashMap<>();
            map.put("name", "rescue_instruction");
            HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                @Override
                public void onSuccess(JsonBean<String> data) {
                    // The web page opens only after the rescue_instruction agreement text has been
                    // fetched successfully.
                    Web.startWebActivity(YingJiu.this, "营救说明", "", data.getData());
                }
            });
        }else if (id==R.id.back) {
            finish();
        }
    }

    /**
     * Fetches the recommended list with type 5 and all 1. It replaces mBarrages only when the
     * reply holds items, so a failed or empty reply leaves the current barrage unchanged.
     */
    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "5");
        map.put("all", "1");
        HttpClient.getInstance().posts("/api/doll.product/getRecommendList", map, new TradeHttpCallback<JsonBean<List<GoodsListBean.DataBean>>>() {
            @Override
            public void onSuccess(JsonBean<List<GoodsListBean.DataBean>> data) {
                if (data != null && svDanmaku != null) {
                    if (data.getData() != null) {
                        if (data.getData().size() > 0) {
                            mBarrages.clear();
                            mBarrages.addAll(data.getData());
                            svDanmaku.setBarrages(mBarrages);
                        }
                    }
                }
            }

        });
    }




    @Override
    public void onResume() {
        super.onResume();
        // These null checks cover the case where the bindings were cleared before the lifecycle
        // callback runs.
        if (svDanmaku != null) {
            svDanmaku.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (svDanmaku != null) {
            svDanmaku.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (svDanmaku != null) {
            svDanmaku.destroy();
        }
    }
}
