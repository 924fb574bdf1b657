/*
 * Shows a membership purchase page for one of two tiers: the VIP data when the type argument is
 * "0", and the SVIP data for any other value, including a missing one. initData reads that type
 * and calls getData. getData first renders from a locally cached copy of the membership list, then
 * requests the list from the server, re-renders it and re-caches it on success. An event with code
 * 9008 repeats that refresh. The buy button calls goPay, which builds an order from alldata and
 * opens PayPop, sometimes after PayAlertDialog, and on success marks the tier as held on the
 * stored user bean.
 */
package come.best.my.wawa.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.HuiYuanChangWanAdapter;
import come.best.my.wawa.adapter.HuiYuanLiBaoAdapter;
import come.best.my.wawa.adapter.HuiYuanTeQuanAdapter;
import come.best.my.wawa.adapter.HuiYuanYunFeiAdapter;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.bean.OrdersInsertBean;
import come.best.my.wawa.bean.VipBean;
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
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.dialog.PayAlertDialog;
import come.best.my.wawa.dialog.PayPop;
import come.best.my.wawa.utils.DownloadUtil;

import java.io.File;

public class HuiYuanFragment extends BaseFragment {

    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.guajianimg)
    ImageView guajianimg;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.gridview1)
    GridView gridview1;
    @BindView(R.id.gridview2)
    GridView gridview2;
    @BindView(R.id.gridview3)
    GridView gridview3;
    @BindView(R.id.changwanview)
    LinearLayout changwanview;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.huaxian)
    TextView huaxian;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bugbt)
    RelativeLayout bugbt;

    /**
     * "0" selects the VIP data and checks, and any other value, null included, selects SVIP. It is
     * set only in initData, so getData must not render before initData has read it.
     */
    String huiyuantype;
    /**
     * Holds the last membership list, from the cache or the server. goPay returns without action
     * while it is null, for example before any data arrives or when the cached JSON parses to
     * null.
     */
    VipBean alldata;

    /**
     * Stores the tier type in the arguments bundle under the same key initData reads back, so the
     * value survives the fragment being re-created by the system.
     */
    public static HuiYuanFragment newInstance(String type) {
        HuiYuanFragment fragment = new HuiYuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("huiyuantype", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Event code 9008 reruns getData, which redraws from the cache and then fetches fresh data
        // from the server.
        if (event.getCode() == 9008) {
            getData();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huiyuan;
    }

    @Override
    public void initData() {
        super.initData();
        // Read before getData is called, since every rendering branch there and every check in
        // goPay depends on huiyuantype.
        if (getArguments() != null) {
            huiyuantype = getArguments().getString("huiyuantype");
        }

        // setFlags replaces the paint flags with strike-through plus anti-aliasing, so the
        // original price shown in huaxian appears crossed out beside the offer price.
        huaxian.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The avatar is loaded only when the stored user bean has a non-empty avatar value, so the
        // image view keeps its layout default otherwise.
        if (!TextUtils.isEmpty(UserUtil.getUserBean().getAvatar())) {
            GlideUtil.showHeadImg(getActivity(), UserUtil.getUserBean().getAvatar(), img);
        }
        getData();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    private void getData() {
        // Any exception while parsing or rendering the cached copy is caught and ignored, so the
        // server request below still runs in every case.
        try {
            // Cached JSON written by the success callback below under the same key. On first
            // launch it is empty and the whole cached render is skipped.
            String getVipList = ACache.get(getActivity()).getAsString("getVipList");
            if (!TextUtils.isEmpty(getVipList)) {
                VipBean vipBean = new Gson().fromJson(getVipList, new TypeToken<VipBean>(){}.getType());
                // alldata is assigned even when parsing yields null, so goPay stays inert until
                // the network response fills it.
                alldata = vipBean;
                if (vipBean != null) {
                    // Resets to the member layout, where only the title shows. The struck price
                    // and desc are turned back on below only when the user does not hold the tier.
                    bugbt.setVisibility(View.VISIBLE);
                    huaxian.setVisibility(View.GONE);
                    desc.setVisibility(View.GONE);

                    if ("0".equals(huiyuantype)) {
                        GlideUtil.showGifImg(getActivity(), vipBean.getVip().getDecorate_image(), guajianimg);
                        // A tier counts as active only when its flag is "1" and an expiry time is
                        // present. For example, vip "1" with an empty expiry falls through to the
                        // purchase prompt with prices.
                        if ("1".equals(UserUtil.getUserBean().getVip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getVip_expire_time())) {
                            title.setText("VIP到期时间" + AllUtils.settimeNYR(UserUtil.getUserBean().getVip_expire_time()));
                        } else {
                            huaxian.setVisibility(View.VISIBLE);
                            // Price labels are the currency sign, the price and a one-month
                            // suffix. For example, original_price "30" and price "19" give a
                            // struck ¥30 label and a title offering ¥19 per month.
                            huaxian.setText("¥" + vipBean.getVip().getOriginal_price() + "/1个月");
                            title.setText("立即开通¥" + vipBean.getVip().getPrice() + "/1个月");

                            desc.setVisibility(View.VISIBLE);
                            // The xintiao animation runs on desc only in the non-member case,
                            // alongside the prices.
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.xintiao);
                            desc.startAnimation(animation);
                        }
                        // Each render sets fresh adapters built from the tier's recharge, freight
                        // and privilege lists, replacing whatever an earlier render installed.
                        gridview.setAdapter(new HuiYuanLiBaoAdapter(getActivity(), vipBean.getVip().getRecharge()));
                        gridview1.setAdapter(new HuiYuanYunFeiAdapter(getActivity(), vipBean.getVip().getFreight()));
                        gridview2.setAdapter(new HuiYuanTeQuanAdapter(getActivity(), vipBean.getVip().getPrivilege()));
                    } else {
                        GlideUtil.showGifImg(getActivity(), vipBean.getSvip().getDecorate_image(), guajianimg);
                        if ("1".equals(UserUtil.getUserBean().getSvip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getSvip_expire_time())) {
                            title.setText("SVIP到期时间" + AllUtils.settimeNYR(UserUtil.getUserBean().getSvip_expire_time()));
                        } else {
                            huaxian.setVisibility(View.VISIBLE);
                            huaxian.setText("¥" + vipBean.getSvip().getOriginal_price() + "/1个月");
                            title.setText("立即开通¥" + vipBean.getSvip().getPrice() + "/1个月");

                            desc.setVisibility(View.VISIBLE);
                            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.xintiao);
                            desc.startAnimation(animation);
                        }
                        gridview.setAdapter(new HuiYuanLiBaoAdapter(getActivity(), vipBean.getSvip().getRecharge()));
                        gridview1.setAdapter(new HuiYuanYunFeiAdapter(getActivity(), vipBean.getSvip().getFreight()));
                        gridview2.setAdapter(new HuiYuanTeQuanAdapter(getActivity(), vipBean.getSvip().getPrivilege()));

                        // changwanview and gridview3 are shown only in the SVIP branch, and
                        // nothing here hides them again.
                        changwanview.setVisibility(View.VISIBLE);
                        gridview3.setAdapter(new HuiYuanChangWanAdapter(getActivity(), vipBean.getSvip().getPlay()));
                    }

                }
            }
        } catch (Exception e) {
        }

        // This request runs even when the cache rendered, so the screen is drawn twice: first from
        // the cached copy, then from the server data. No parameters are sent.
        HttpClient.getInstance().posts("/api/recharge.vip/getVipList", null, new TradeHttpCallback<JsonBean<VipBean>>() {
            @Override
            public void onSuccess(JsonBean<VipBean> vipBeanJsonBean) {

                // The response replaces alldata and is written back to the cache, so the next
                // getData call can render at once.
                alldata = vipBeanJsonBean.getData();
                ACache.get(getActivity()).put("getVipList", new Gson().toJson(alldata));

                // Repeats the same reset and branches as the cached path, so the fresh data fully
                // overrides every label and grid the cached render set.
                bugbt.setVisibility(View.VISIBLE);
                huaxian.setVisibility(View.GONE);
                desc.setVisibility(View.GONE);

                if ("0".equals(huiyuantype)) {
                    GlideUtil.showGifImg(getActivity(), alldata.getVip().getDecorate_image(), guajianimg);
                    if ("1".equals(UserUtil.getUserBean().getVip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getVip_expire_time())) {
                        title.setText("VIP到期时间" + AllUtils.settimeNYR(UserUtil.getUserBean().getVip_expire_time()));
                    } else {
                        huaxian.setVisibility(View.VISIBLE);
                        huaxian.setText("¥" + alldata.getVip().getOriginal_price() + "/1个月");
                        title.setText("立即开通¥" + alldata.getVip().getPrice() + "/1个月");

                        desc.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.xintiao);
                        desc.startAnimation(animation);
                    }
                    gridview.setAdapter(new HuiYuanLiBaoAdapter(getActivity(), alldata.getVip().getRecharge()));
                    gridview1.setAdapter(new HuiYuanYunFeiAdapter(getActivity(), alldata.getVip().getFreight()));
                    gridview2.setAdapter(new HuiYuanTeQuanAdapter(getActivity(), alldata.getVip().getPrivilege()));
                } else {
                    GlideUtil.showGifImg(getActivity(), alldata.getSvip().getDecorate_image(), guajianimg);
                    if ("1".equals(UserUtil.getUserBean().getSvip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getSvip_expire_time())) {
                        title.setText("SVIP到期时间" + AllUtils.settimeNYR(UserUtil.getUserBean().getSvip_expire_time()));
                    } else {
                        huaxian.setVisibility(View.VISIBLE);
                        huaxian.setText("¥" + alldata.getSvip().getOriginal_price() + "/1个月");
                        title.setText("立即开通¥" + alldata.getSvip().getPrice() + "/1个月");

                        desc.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.xintiao);
                        desc.startAnimation(animation);
                    }
                    gridview.setAdapter(new HuiYuanLiBaoAdapter(getActivity(), alldata.getSvip().getRecharge()));
                    gridview1.setAdapter(new HuiYuanYunFeiAdapter(getActivity(), alldata.getSvip().getFreight()));
                    gridview2.setAdapter(new HuiYuanTeQuanAdapter(getActivity(), alldata.getSvip().getPrivilege()));

                    changwanview.setVisibility(View.VISIBLE);
                    gridview3.setAdapter(new HuiYuanChangWanAdapter(getActivity(), alldata.getSvip().getPlay()));
                }
            }
        });


    }

    /**
     * bugbt starts the purchase. shuoming requires login and then passes AppConfigUtil's wgt value
     * and a fixed page path to DownloadUtil.
     */
    @OnClick({R.id.bugbt, R.id.shuoming})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bugbt:
                goPay();
                break;
            case R.id.shuoming:
                // When the user is not logged in, the login activity is opened by class name and
                // nothing is downloaded.
                if (!isLogined()) {
                    ActivityRouter.toPoint(getActivity(), "come.best.my.wawa.activity.Login");
                    return;
                }

                DownloadUtil.get().download(AppConfigUtil.getInstance().getWgt(),
                        "pages/index/vip/detail",
                        new DownloadUtil.OnDownloadListener() {
                            /**
                             * 下载成功
                             */
                            @Override
                            public void onDownloadSuccess(File file) {

                            }

                            /**
                             * @param progress
                             * 下载进度
                             */
                            @Override
                            public void onDownloading(int progress) {

                            }

                            /**
                             * 下载失败
                             */
                            @Override
                            public void onDownloadFailed() {

                            }
                        });

                break;
        }
    }

    /**
     * Both paths build the same order. If the "PAYOK" preference is true, it is cleared first and
     * PayAlertDialog is shown, and the order is built only in selectOK. Otherwise the order is
     * built at once. Because the flag is cleared before the dialog appears, the dialog shows once
     * each time the flag is set.
     */
    public void goPay() {
        if (alldata == null) {
            return;
        }
        if (SpUtil.getInstance().getBooleanValue("PAYOK")) {
            SpUtil.getInstance().setBooleanValue("PAYOK",false);
            PayAlertDialog dialog = new PayAlertDialog(getActivity(), new PayAlertDialog.SelectListener() {
                @Override
                public void selectOK() {
                    OrdersInsertBean bean = new OrdersInsertBean();
                    // Type "2" and from "1" are the same for every order built on this page, and
                    // only the fee and id vary by tier.
                    bean.setType("2");
                    bean.setFrom("1");
                    // For VIP, either an active VIP or an active SVIP blocks the purchase with a
                    // toast. For SVIP, only an active SVIP blocks it. For example, type "1" with
                    // an active VIP and no SVIP proceeds at the SVIP price.
                    if ("0".equals(huiyuantype)) {
                        if ("1".equals(UserUtil.getUserBean().getVip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getVip_expire_time())) {
                            ToastUtil.initToast("主人，您已经开通尊贵的VIP特权");
                            return;
                        } else  if ("1".equals(UserUtil.getUserBean().getSvip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getSvip_expire_time())) {
                            ToastUtil.initToast("主人，您已经开通尊贵的SVIP特权");
                            return;
                        }
                        bean.setPay_fee(alldata.getVip().getPrice());
                        bean.setId(alldata.getVip().getId());
                    } else {
                        if ("1".equals(UserUtil.getUserBean().getSvip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getSvip_expire_time())) {
                            ToastUtil.initToast("您已经开通尊贵的SVIP特权");
                            return;
                        }
                        bean.setPay_fee(alldata.getSvip().getPrice());
                        bean.setId(alldata.getSvip().getId());
                    }

                    // PayPop is destroyed when dismissed and neither focuses an input nor opens
                    // the soft keyboard by itself.
                    new XPopup.Builder(getActivity()).isDestroyOnDismiss(true)
                            .autoOpenSoftInput(false)
                            .autoFocusEditText(false)
                            .asCustom(new PayPop(getActivity(), bean, new PayPop.SelectListener() {
                                @Override
                                public void setOk() {
                                    ToastUtil.initToast("开通成功！");

                                    // On success only the local user bean's tier flag is set to
                                    // "1" and saved. The expiry time is not changed and the page
                                    // is not redrawn here.
                                    UserBean userBean = UserUtil.getUserBean();
                                    if ("0".equals(huiyuantype)) {
                                        userBean.setVip("1");
                                    } else {
                                        userBean.setSvip("1");
                                    }
                                    UserUtil.setUserBean(userBean);
                                }

                                @Override
                                public void setNo() {

                                }
                            })).show();

                }

                @Override
                public void cancel() {

                }
            });
            new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).asCustom(dialog).show();
            return;
        }
        // The same order building as in selectOK above, used when the PAYOK preference is not set.
        OrdersInsertBean bean = new OrdersInsertBean();
        bean.setType("2");
        bean.setFrom("1");
        if ("0".equals(huiyuantype)) {
            if ("1".equals(UserUtil.getUserBean().getVip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getVip_expire_time())) {
                ToastUtil.initToast("主人，您已经开通尊贵的VIP特权");
                return;
            } else  if ("1".equals(UserUtil.getUserBean().getSvip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getSvip_expire_time())) {
                ToastUtil.initToast("主人，您已经开通尊贵的SVIP特权");
                return;
            }
            bean.setPay_fee(alldata.getVip().getPrice());
            bean.setId(alldata.getVip().getId());
        } else {
            if ("1".equals(UserUtil.getUserBean().getSvip()) && !TextUtils.isEmpty(UserUtil.getUserBean().getSvip_expire_time())) {
                ToastUtil.initToast("您已经开通尊贵的SVIP特权");
                return;
            }
            bean.setPay_fee(alldata.getSvip().getPrice());
            bean.setId(alldata.getSvip().getId());
        }

        // Same popup options and success handling as the dialog path, so both routes end in
        // identical local state.
        new XPopup.Builder(getActivity()).isDestroyOnDismiss(true)
                .autoOpenSoftInput(false)
                .autoFocusEditText(false)
                .asCustom(new PayPop(getActivity(), bean, new PayPop.SelectListener() {
                    @Override
                    public void setOk() {
                        ToastUtil.initToast("开通成功！");

                        UserBean userBean = UserUtil.getUserBean();
                        if ("0".equals(huiyuantype)) {
                            userBean.setVip("1");
                        } else {
                            userBean.setSvip("1");
                        }
                        UserUtil.setUserBean(userBean);
                    }

                    @Override
                    public void setNo() {

                    }
                })).show();
    }
}
