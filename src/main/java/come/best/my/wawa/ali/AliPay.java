/*
 * Starts an Alipay payment on a new thread and reports the outcome to a listener. pay saves the
 * listener, and the thread calls PayTask.payV2 with the stored Context. The result map is then
 * posted back to mHandler, which decides between success and failure from its status.
 */
package come.best.my.wawa.ali;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import come.best.my.wawa.wx.interfaces.PayResultListener;

import java.util.Map;

public class AliPay {
    /**
     * One instance per process. Each getInstance call replaces the stored Context with its
     * argument.
     */
    private static AliPay INSTANCE;
    private Context mContext;
    /**
     * Static, so each pay call replaces it, and the handler reports to whichever listener was
     * passed last.
     */
    private static PayResultListener mPayResultListener;
    private static final int SDK_PAY_FLAG = 1;

    private AliPay(Context context) {
        this.mContext = context;
    }

    /**
     * The caller's context must be an Activity, because run() casts it to one.
     */
    public static synchronized AliPay getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AliPay(context);
        } else {
            INSTANCE.mContext = context;
        }
        return INSTANCE;
    }

    public void pay(final String data, PayResultListener payResultListener) {
        mPayResultListener = payResultListener;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                // payV2 returns only once it has a result, so it runs on this thread instead of
                // the caller's.
                Map<String, String> result = alipay.payV2(data, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created once together with INSTANCE, so it is bound to the Looper of the thread that first
     * called getInstance; handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only a status of exactly "9000" counts as success; any other status,
                    // including null, goes to onFail.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mPayResultListener.onSuccess(null);

                    } else {
                        mPayResultListener.onFail(null);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
