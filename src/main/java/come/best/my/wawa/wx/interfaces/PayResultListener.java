package come.best.my.wawa.wx.interfaces;

/**
 * Outcome of a WeChat or Alipay payment.
 */
public interface PayResultListener {
    /**
     * From WXPayEntryActivity, result is WeChat's errStr for the answer.
     */
    void onSuccess(String result);

    void onFail(String error);
}
