package come.best.my.wawa.wx.interfaces;

/**
 * Outcome of a third-party sign-in (WeChat, QQ, Douyin) or a QQ share. onSuccess gets the auth
 * code (or, for a share, the message to show).
 */
public interface WxLoginResultListener {
    void onSuccess(String code);

    /**
     * For WeChat, message may be WeChat's errStr, passed on unchanged.
     */
    void onError(String message);

    void onCancel();
}
