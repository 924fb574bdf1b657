/*
 * Profile screen that first fills the avatar, nickname and decoration image from the cached
 * UserBean in UserUtil. Editing the nickname through a popup, or uploading a cropped avatar, posts
 * to /api/user/profile. Only after the server succeeds are the cached UserBean and the matching
 * view updated. Event 9001 re-fetches /api/user/info but refreshes only the decoration image. A
 * third button opens GuaJian.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import come.best.my.wawa.R;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.bean.UploadBean;
import come.best.my.wawa.common.bean.UserBean;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.interfaces.OnUpdateImgListener;
import come.best.my.wawa.common.utils.GlideUtil;
import come.best.my.wawa.common.utils.UpdateImageUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.dialog.AddKeyPopup;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ZiLiao extends BaseActivity {

    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.username)
    TextView         username;
    @BindView(R.id.guajianimg)
    ImageView        guajianimg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ziliao;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Only the decoration image is refreshed for 9001; the avatar and nickname keep the values
        // already shown.
        if (event.getCode() == 9001) {
            getUserData();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState, Bundle bundle) {

    }

    @Override
    protected void initData() {
        // An empty avatar is skipped so the view keeps its default image, but the decoration image
        // is requested even when its URL is null or empty.
        if (!TextUtils.isEmpty(UserUtil.getUserBean().getAvatar())) {
            GlideUtil.showHeadImg(this, UserUtil.getUserBean().getAvatar(), img);
        }
        GlideUtil.showGifImg(this, UserUtil.getUserBean().getDecorate_image(), guajianimg);
        username.setText(UserUtil.getUserBean().getNickname());
    }

    private void getUserData() {
        // Sends no parameters, and the response is used only to redraw guajianimg; the cached
        // UserBean is not changed.
        HttpClient.getInstance().posts("/api/user/info", null, new TradeHttpCallback<JsonBean<UserBean>>() {

            @Override
            public void onSuccess(JsonBean<UserBean> data) {
                GlideUtil.showGifImg(ZiLiao.this, data.getData().getDecorate_image(), guajianimg);
            }
        });
    }

    @OnClick({R.id.nichengview, R.id.imgview, R.id.guajian})
    public void onClick(View v) {
        if (v.getId() == R.id.nichengview) {
            // Each click builds a new popup, destroyed when dismissed, that opens the keyboard on
            // its edit field; selectOK's argument, named money, is the entered text and is sent as
            // the nickname.
            new XPopup.Builder(ZiLiao.this).isDestroyOnDismiss(true).autoOpenSoftInput(true).autoFocusEditText(true).asCustom(new AddKeyPopup(ZiLiao.this, "修改昵称", "", "取消", "确定", new AddKeyPopup.SelectListener() {
                @Override
                public void selectOK(final String money) {
                    Map<String, String> param = new HashMap<>();
                    param.put("nickname", money);
                    HttpClient.getInstance().posts("/api/user/profile",
                                                   param, new TradeHttpCallback<JsonBean<String>>() {

                                @Override
                                public void onSuccess(JsonBean<String> data) {
                                    // Cache and label change only on success, so a failed request
                                    // leaves the old nickname in both.
                                    UserBean mUserBean = UserUtil.getUserBean();
                                    mUserBean.setNickname(money);
                                    UserUtil.setUserBean(mUserBean);
                                    username.setText(money);
                                }
                            });
                }
            })).show();

        } else if (v.getId() == R.id.imgview) {
            // The image is picked, cropped and uploaded first; the returned UploadBean's file path
            // is what gets saved as the avatar.
            UpdateImageUtil.getInstance().startSelectorWithCrop(this, "face", new OnUpdateImgListener() {
                @Override
                public void onSuccess(UploadBean imageBean, File file) {
                    Map<String, String> param = new HashMap<>();
                    param.put("avatar", imageBean.getFilePath());
                    HttpClient.getInstance().posts("/api/user/profile",
                                                   param, new TradeHttpCallback<JsonBean<String>>() {

                                @Override
                                public void onSuccess(JsonBean<String> data) {
                                    // The uploaded path is stored in the cache and shown with
                                    // showImg, while initData uses showHeadImg for the same view.
                                    UserBean mUserBean = UserUtil.getUserBean();
                                    mUserBean.setAvatar(imageBean.getFilePath());
                                    UserUtil.setUserBean(mUserBean);
                                    GlideUtil.showImg(ZiLiao.this, imageBean.getFilePath(), img);
                                }
                            });

                }
            });


        } else if (v.getId() == R.id.guajian) {
            // Returning from GuaJian does not redraw guajianimg here; that happens only when a
            // 9001 event arrives.
            startActivity(new Intent(ZiLiao.this, GuaJian.class));
        }
    }
}
