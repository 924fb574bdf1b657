package come.best.my.wawa.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import come.best.my.wawa.wx.interfaces.PayResultListener;

/**
 * Receives WeChat Pay's answer to a payment started by WxPay (WeChat starts this class by its fixed
 * name) and hands it to the listener registered there.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static so the listener set before WeChat opens is still reachable when WeChat starts this
     * activity; cleared once answered.
     */
    private static PayResultListener mPayResultListener;

    /**
     * Replaces any listener still waiting.
     */
    public static void setPayListener(PayResultListener payResultListener) {
        mPayResultListener = payResultListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity only relays the answer, so it finishes right after handling the intent.
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID").handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        PayResultListener listener = mPayResultListener;
        // Answers other than payments, or with no listener waiting, are dropped and leave the
        // listener in place.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX || listener == null) {
            return;
        }
        // Cleared before calling out, so one payment is answered once.
        mPayResultListener = null;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // On success the listener gets WeChat's errStr, the same field as on failure.
            listener.onSuccess(resp.errStr);
        } else {
            listener.onFail(resp.errStr);
        }
    }
}
