package come.best.my.wawa.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.XPopup;

import come.best.my.wawa.AppContext;
import come.best.my.wawa.bean.AppConfigBean;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.service.oksocket.PollingOpenApiUtil;
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.dialog.QuanXianAlertDialog;
import come.best.my.wawa.dialog.QuanXianNoAlertDialog;

/**
 * 启动页: on the first run the user must accept the agreement and privacy policy (refusing asks
 * once more, refusing again closes the app). Then the SDKs are set up, the app config is loaded
 * and the main screen opens.
 */
public class Launcher extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is stored only on acceptance, so a refusal that closes the app means the next
        // launch asks again.
        if (SpUtil.getInstance().getBooleanValueNo("QUANXIAN")) {
            start();
        } else {
            askConsent();
        }
    }

    private void askConsent() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new QuanXianAlertDialog(this, new QuanXianAlertDialog.SelectListener() {
                    @Override
                    public void selectOK() {
                        // Stored before start(), so accepting is remembered even if the config
                        // call fails.
                        SpUtil.getInstance().setBooleanValue("QUANXIAN", true);
                        start();
                    }

                    @Override
                    public void cancel() {
                        askAgain();
                    }
                }))
                .show();
    }

    private void askAgain() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(new QuanXianNoAlertDialog(this, new QuanXianNoAlertDialog.SelectListener() {
                    @Override
                    public void selectOK() {
                        // Going back to the first dialog can repeat any number of times until the
                        // user accepts or closes the app.
                        askConsent();
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                }))
                .show();
    }

    private void start() {
        // The SDKs are set up only after consent, never before.
        AppContext.getInstance().myInit();
        // Room presence (websocket) and the win ticker (MQTT); MainActivity stops them.
        PollingOpenApiUtil.getInstance().startMethod5();
        HttpClient.getInstance().posts("/api/config/index", null, new TradeHttpCallback<JsonBean<AppConfigBean>>() {
            @Override
            public void onSuccess(JsonBean<AppConfigBean> data) {
                AppConfigUtil.getInstance().setConfig(data.getData());
            }

            @Override
            public void onFinish() {
                // Routing is in onFinish, not onSuccess, so the main screen opens whether or not
                // the config call succeeds.
                super.onFinish();
                // Without an answer the stored (or default) config is used.
                ActivityRouter.toPoint(Launcher.this, "come.best.my.wawa.activity.MainActivity");
                // Finishing keeps back on the main screen from returning here.
                finish();
            }
        });
    }
}
