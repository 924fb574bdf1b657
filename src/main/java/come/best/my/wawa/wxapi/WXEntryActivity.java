package come.best.my.wawa.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import come.best.my.wawa.wx.WxLogin;

/**
 * WeChat calls this activity back with its answer to a request of the app; an answer to a login
 * (SendAuth) goes on to WxLogin, which tells the listener of that login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through WxLogin's api so the answer reaches the instance holding the pending
        // listener; the activity has no screen, so it finishes at once.
        WxLogin.getInstance().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives WeChat's answer here instead of in onCreate.
        WxLogin.getInstance().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only login answers are passed on; all other answers end here.
        if (baseResp instanceof SendAuth.Resp) {
            WxLogin.getInstance().onAuthResp((SendAuth.Resp) baseResp);
        }
    }
}
