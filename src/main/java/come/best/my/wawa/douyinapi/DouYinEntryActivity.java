/*
 * Receives the reply to an authorization started elsewhere. onCreate builds an open-API client and
 * passes it the launching intent, and the client then calls back onReq, onResp or onErrorIntent on
 * this activity. A listener stored statically through setLoginListener before the launch gets the
 * auth code from a successful reply. Every callback path finishes the activity.
 */
package come.best.my.wawa.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import come.best.my.wawa.wx.interfaces.WxLoginResultListener;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    /**
     * Static so the caller can register it before this activity is created from an intent by the
     * system; null means no caller is waiting.
     */
    private static WxLoginResultListener mWxLoginResultListener;

    public static void setLoginListener(WxLoginResultListener wxLoginResultListener) {
        mWxLoginResultListener = wxLoginResultListener;
    }

    DouYinOpenApi douYinOpenApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        douYinOpenApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful reply of type 2 is cast to Authorization.Response and passed on; other
        // types and failures just close the activity without telling the listener.
        if (baseResp.getType() == 2 && baseResp.isSuccess()) {
            if (mWxLoginResultListener != null) {
                Authorization.Response authResp = (Authorization.Response)baseResp;
                mWxLoginResultListener.onSuccess(authResp.authCode);
                // Cleared after one delivery, so a later reply cannot reach a listener that was
                // already served.
                mWxLoginResultListener = null;
            }
        }
        finish();
    }

    @Override
    public void onErrorIntent(Intent intent) {
        finish();
    }
}
