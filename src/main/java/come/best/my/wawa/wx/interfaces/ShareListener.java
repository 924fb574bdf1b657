package come.best.my.wawa.wx.interfaces;

/**
 * Outcome of a share.
 */
public interface ShareListener {
    void shareSuccess();

    /**
     * WxShareInstance calls only this, when WeChat could not be reached.
     */
    void shareFailure();

    void shareCancel();
}
