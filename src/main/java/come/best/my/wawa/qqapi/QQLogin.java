/*
 * Wraps the Tencent SDK in one shared object for sign-in and for sharing to QQ and QZone.
 * getInstance updates the activity that every later call opens QQ from. login stores the caller's
 * listener, and the shared loginListener reports the result to it once and then clears it. Each
 * share builds a fresh listener that passes results straight through.
 */
package come.best.my.wawa.qqapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import come.best.my.wawa.bean.InvitationBean;
import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

import org.json.JSONObject;

/**
 * QQ sign-in and shares. One instance; each getInstance call makes the given activity the one QQ
 * is opened from. The login result comes back through the caller's onActivityResult, which hands
 * it to mTencent.handleLoginData(data, loginListener), so both fields are public.
 */
public class QQLogin {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static QQLogin INSTANCE;
    public Tencent mTencent;
    public IUiListener loginListener;
    /**
     * Replaced on every getInstance call, so login and shares use the activity passed most
     * recently.
     */
    private Activity mActivity;
    /** Listener of the login in progress, told by loginListener. */
    private WxLoginResultListener mLoginResultListener;

    private QQLogin(Activity activity) {
        // The SDK instance is built from the application context, so it is not tied to the first
        // activity.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        loginListener = new IUiListener() {
            @Override
            public void onComplete(Object response) {
                // No login is pending, for example when a result arrives after one has already
                // been reported, so it is ignored.
                if (mLoginResultListener == null) {
                    return;
                }
                // The access token is what the server exchanges at /api/user/third.
                String token = response instanceof JSONObject ? ((JSONObject) response).optString("access_token") : null;
                // Both a non-JSON response and a JSON response without access_token end up here as
                // a failure.
                if (TextUtils.isEmpty(token)) {
                    mLoginResultListener.onError("QQ登录失败");
                } else {
                    mLoginResultListener.onSuccess(token);
                }
                // Clearing the listener makes each login report exactly once. Later callbacks then
                // stop at the null check.
                mLoginResultListener = null;
            }

            @Override
            public void onError(UiError uiError) {
                if (mLoginResultListener != null) {
                    mLoginResultListener.onError(uiError.errorMessage);
                    mLoginResultListener = null;
                }
            }

            @Override
            public void onCancel() {
                if (mLoginResultListener != null) {
                    mLoginResultListener.onCancel();
                    mLoginResultListener = null;
                }
            }
        };
    }

    /**
     * Synchronized so that two callers cannot each create an instance.
     */
    public static synchronized QQLogin getInstance(Activity activity) {
        if (INSTANCE == null) {
            INSTANCE = new QQLogin(activity);
        }
        INSTANCE.mActivity = activity;
        return INSTANCE;
    }

    public void login(WxLoginResultListener listener) {
        // A new login replaces any listener still waiting, and that earlier caller is never told
        // of the outcome.
        mLoginResultListener = listener;
        mTencent.login(mActivity, "all", loginListener);
    }

    /**
     * Shares the invitation link to a QQ friend.
     */
    public void onClickShare(InvitationBean bean, WxLoginResultListener listener) {
        Bundle params = new Bundle();
        // The default QQ share type sends a title, summary, link and image as one card.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "趣爪娃娃");
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "快来免费领币抓你喜欢的娃娃");
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, bean.getUrl());
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, bean.getImgurl());
        mTencent.shareToQQ(mActivity, params, shareListener(listener));
    }

    /**
     * Shares the invitation link to QZone.
     */
    public void shareToQzone(InvitationBean bean, WxLoginResultListener listener) {
        Bundle params = new Bundle();
        // QZone needs the image-text type. The title and link keys are the SHARE_TO_QQ_* constants
        // that QzoneShare declares.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, "趣爪娃娃");
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, "快来免费领币抓你喜欢的娃娃");
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, bean.getUrl());
        params.putString(QzoneShare.SHARE_TO_QQ_IMAGE_URL, bean.getImgurl());
        mTencent.shareToQzone(mActivity, params, shareListener(listener));
    }

    /**
     * A share listener always reports success with the fixed text 分享成功, while login success
     * reports the token. It relays every result to the caller with no pending-state check.
     */
    private IUiListener shareListener(final WxLoginResultListener listener) {
        return new IUiListener() {
            @Override
            public void onComplete(Object response) {
                listener.onSuccess("分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                listener.onError(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        };
    }
}
