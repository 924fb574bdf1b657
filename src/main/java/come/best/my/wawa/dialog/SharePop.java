/*
 * Bottom share sheet that fetches the user's invitation, a link and a poster image, and offers six
 * share targets in a grid. onCreate builds the grid, wires the cancel view and starts the
 * invitation request; the response fills invitationBean and shows the poster in img. A tap first
 * checks invitationBean and, while it is still null, repeats the request instead of sharing.
 * Otherwise the tapped label picks the action: WeChat friend or moments through share2WX, QQ
 * friend or Qzone through QQLogin, copying the link, or saving the poster to the gallery.
 */
package come.best.my.wawa.dialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.adapter.SharePopAdapter;
import come.best.my.wawa.bean.GoodsListBean;
import come.best.my.wawa.bean.InvitationBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.AllUtils;
import come.best.my.wawa.common.utils.DialogUitl;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.qqapi.QQLogin;
import come.best.my.wawa.wx.WxShareInstance;
import come.best.my.wawa.wx.interfaces.ShareListener;
import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 底部完全展示的Popup
 */
public class SharePop extends BottomPopupView {
    private GridView gridview;
    private Activity context;
    GoodsListBean.DataBean alldata;
    private ShareListener shareListener;
    /**
     * Null until the invitation request succeeds; the share actions read its URL or image URL, so
     * the click handler checks it first.
     */
    InvitationBean invitationBean;
    RoundedImageView img;

    public SharePop(Activity context, GoodsListBean.DataBean alldata, ShareListener shareListener) {
        super(context);
        this.context = context;
        this.alldata = alldata;
        this.shareListener = shareListener;
    }

    /**
     * Created anew in each onCreate with this popup's activity; share2WX is its only user.
     */
    private WxShareInstance wxShare;

    @Override
    protected void onCreate() {
        super.onCreate();
        wxShare = new WxShareInstance(context, "YOUR_WX_APP_ID");

        img = findViewById(R.id.img);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The click handler matches on these labels, not on positions, so reordering the list only
        // moves the cells, while renaming a label breaks its branch.
        List<String> stringList = new ArrayList<>();
        stringList.add("微信好友");
        stringList.add("朋友圈");
        stringList.add("QQ好友");
        stringList.add("QQ动态");
        stringList.add("复制链接");
        stringList.add("保存图片");
        gridview = findViewById(R.id.gridview);
        SharePopAdapter sharePopAdapter = new SharePopAdapter(context, stringList);
        gridview.setAdapter(sharePopAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Invitation data not loaded yet: retry the request instead of sharing
                if (invitationBean == null) {
                    getData();
                    return;
                }
                // WeChat is checked before share2WX so the loading dialog never appears when it is
                // missing; 微信好友 passes mode 0 and 朋友圈 passes mode 1.
                if (stringList.get(position).equals("微信好友")) {
                    if (!AllUtils.isWeixinAvilible(context)) {
                        ToastUtil.initToast("未检测到微信");
                        return;
                    }
                    share2WX(0);
                } else if (stringList.get(position).equals("朋友圈")) {
                    if (!AllUtils.isWeixinAvilible(context)) {
                        ToastUtil.initToast("未检测到微信");
                        return;
                    }
                    share2WX(1);
                } else if (stringList.get(position).equals("复制链接")) {
                    // setPrimaryClip replaces whatever the clipboard held with the invitation URL
                    // as plain text.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", invitationBean.getUrl());
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.initToast("复制成功");
                } else if (stringList.get(position).equals("生成海报")) {
                    dismiss();
                    new XPopup.Builder(context).
                            enableDrag(false)
                            .asCustom(new HuaBaoDialog(context, alldata, new ShareListener() {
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
                } else if (stringList.get(position).equals("保存图片")) {
                    // The poster is loaded as a bitmap through Glide with no target view; the
                    // loading dialog is hidden in the callback whether or not a bitmap came back,
                    // and only a non-null bitmap is saved.
                    DialogUitl.getInstance().show(context, "海报加载中，请耐心等待!");
                    GlideUtil.showImg(context, invitationBean.getImgurl(), null, bitmap -> {
                        DialogUitl.getInstance().hide();
                        if (bitmap != null) {
                            ToastUtil.initToast("图片已保存至相册");
                            AllUtils.saveToGallery(context, bitmap);
                        }
                    });
                } else if (stringList.get(position).equals("QQ好友")) {
                    // QQ sharing passes the whole invitation to QQLogin; only onSuccess reacts,
                    // showing the returned text as a toast.
                    QQLogin.getInstance(context).onClickShare(invitationBean, new WxLoginResultListener() {

                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onSuccess(String data) {
                            ToastUtil.initToast(data);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (stringList.get(position).equals("QQ动态")) {
                    QQLogin.getInstance(context).shareToQzone(invitationBean, new WxLoginResultListener() {
                        @Override
                        public void onError(String error) {

                        }

                        @Override
                        public void onSuccess(String data) {
                            ToastUtil.initToast(data);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
        // The request starts after the grid is wired, so taps that land before the response
        // arrives hit the null check and send another request.
        getData();
    }

    /**
     * Posts with null parameters; on success it replaces invitationBean and loads the poster into
     * img, so repeated calls simply refresh both.
     */
    private void getData() {
        HttpClient.getInstance().posts("/api/user/invitation", null, new TradeHttpCallback<JsonBean<InvitationBean>>() {
            @Override
            public void onSuccess(JsonBean<InvitationBean> bean) {
                invitationBean = bean.getData();
                GlideUtil.showImg(context, bean.getData().getImgurl(), img);
            }
        });
    }

    /**
     * i selects the WeChat target, 0 or 1 as passed by the click handler. The poster is downloaded
     * first because the share needs a bitmap; the loading dialog covers the download, and if no
     * bitmap comes back nothing is shared.
     */
    private void share2WX(int i) {
        DialogUitl.getInstance().show(context, "海报加载中，请耐心等待!");
        GlideUtil.showImg(context, invitationBean.getImgurl(), null, bitmap -> {
            DialogUitl.getInstance().hide();
            if (bitmap != null) {
                // The shared card carries a fixed title and description, the invitation URL as its
                // link and the poster bitmap; all result callbacks are empty and the popup is not
                // dismissed here.
                wxShare.shareImg(i, "趣爪娃娃", "快来免费领币抓你喜欢的娃娃", invitationBean.getUrl(), bitmap, context, new ShareListener() {
                    @Override
                    public void shareSuccess() {

                    }

                    @Override
                    public void shareFailure() {

                    }

                    @Override
                    public void shareCancel() {

                    }
                });
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_popup_share;
    }
}
