/*
 * Settings screen that restores four on/off preferences from the shared preference store and
 * writes each change straight back under the same key. It also routes taps on nine rows to logout,
 * document pages, other screens or an update check. initData reads the stored values before
 * attaching any listener, so restoring a switch state does not echo a write back to storage. Five
 * rows request the same "/api/config/agreement" endpoint, differing only in the "name" parameter,
 * and pass the returned data to the Web screen with a matching title. Logout clears the cached
 * user and restarts at MainActivity in a fresh task.
 */
package come.best.my.wawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.xuexiang.xupdate.XUpdate;

import come.best.my.wawa.R;
import come.best.my.wawa.common.ActivityRouter;
import come.best.my.wawa.common.base.BaseActivity;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.http.JsonBean;
import come.best.my.wawa.common.http.TradeHttpCallback;
import come.best.my.wawa.common.utils.CustomUpdateParser;
import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.common.widget.DescPopup;

import java.util.HashMap;
import java.util.Map;

public class Setting extends BaseActivity {

    /**
     * Each switch mirrors one boolean preference whose key is the field's own name; for example
     * beijingmusic is read and stored under "beijingmusic".
     */
    @BindView(R.id.beijingmusic)
    Switch beijingmusic;
    @BindView(R.id.caozoumusic)
    Switch caozoumusic;
    @BindView(R.id.tuijian)
    Switch tuijian;
    @BindView(R.id.danmu)
    Switch danmu;

    @Override
    protected void initView(Bundle savedInstanceState, Bundle persistentState) {

    }

    @Override
    protected void initData() {
        // The checked state is set while no listener is attached yet, so this restore does not
        // trigger a redundant write of the same value.
        beijingmusic.setChecked(SpUtil.getInstance().getBooleanValue("beijingmusic"));
        beijingmusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is persisted at once, so leaving the screen needs no separate save
                // step.
                SpUtil.getInstance().setBooleanValue("beijingmusic", isChecked);
            }
        });

        caozoumusic.setChecked(SpUtil.getInstance().getBooleanValue("caozoumusic"));
        caozoumusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.getInstance().setBooleanValue("caozoumusic", isChecked);
            }
        });

        tuijian.setChecked(SpUtil.getInstance().getBooleanValue("tuijian"));
        tuijian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.getInstance().setBooleanValue("tuijian", isChecked);
            }
        });

        danmu.setChecked(SpUtil.getInstance().getBooleanValue("danmu"));
        danmu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtil.getInstance().setBooleanValue("danmu", isChecked);
            }
        });
    }

    /**
     * One handler serves all nine rows: an id must appear both in this annotation and as a case
     * below, and an id listed here without a case is silently ignored.
     */
    @OnClick({R.id.tuihcu, R.id.xieyi, R.id.guanyu,
            R.id.qingshaonian, R.id.zhuxiao, R.id.jiancha, R.id.gerenqingdan,
            R.id.yinsi, R.id.gongxiang})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tuihcu:
                // Logout is gated behind a confirm popup; the cancel callback clearOK is empty, so
                // dismissing it leaves the session as it was.
                new XPopup.Builder(this)
                        .asCustom(new DescPopup(this, "温馨提示",
                                "确定退出当前登录？", "取消", "确定", new DescPopup.SelectListener() {
                            @Override
                            public void selectOK() {

                                // The logout request carries no parameters, and the local session
                                // is cleared only inside onSuccess, so nothing in this callback
                                // runs unless the server call succeeds.
                                HttpClient.getInstance().posts("/api/user/logout", null, new TradeHttpCallback<JsonBean<String>>() {
                                    @Override
                                    public void onSuccess(JsonBean<String> response) {
                                        // The cached user is cleared before navigating so that
                                        // MainActivity starts without a logged-in user.
                                        UserUtil.setUserBean(null);
                                        Intent start_intent = ActivityRouter.getIntent(Setting.this,
                                                "come.best.my.wawa.activity.MainActivity");
                                        // NEW_TASK combined with CLEAR_TASK discards the whole
                                        // back stack, so Back from MainActivity cannot return to
                                        // screens opened while logged in; finish() then ends this
                                        // instance as well.
                                        start_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(start_intent);
                                        finish();
                                    }
                                });
                            }

                            @Override
                            public void clearOK() {

                            }
                        })).show();
                break;

            case R.id.xieyi:
                // The document rows differ only in the "name" value sent and the title shown:
                // xieyi sends name=agreement, yinsi sends policy, guanyu sends about, gerenqingdan
                // sends information and gongxiang sends share.
                Map<String, String> map = new HashMap<>();
                map.put("name", "agreement");
                HttpClient.getInstance().posts("/api/config/agreement", map, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        // The response data string is handed unchanged as the last argument of
                        // startWebActivity, with an empty third argument; the Web screen opens
                        // only after the request succeeds.
                        Web.startWebActivity(Setting.this, "用户协议", "", response.getData());
                    }
                });
                break;
            case R.id.yinsi:
                Map<String, String> map1 = new HashMap<>();
                map1.put("name", "policy");
                HttpClient.getInstance().posts("/api/config/agreement", map1, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        Web.startWebActivity(Setting.this, "隐私政策", "", response.getData());
                    }
                });
                break;
            case R.id.guanyu:
                Map<String, String> map2 = new HashMap<>();
                map2.put("name", "about");
                HttpClient.getInstance().posts("/api/config/agreement", map2, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        Web.startWebActivity(Setting.this, "关于我们", "", response.getData());
                    }
                });
                break;
            case R.id.qingshaonian:
                // The youth-mode and account-cancellation rows open local screens directly,
                // without any network call.
                startActivity(new Intent(Setting.this, QingShaoNian.class));
                break;
            case R.id.zhuxiao:
                startActivity(new Intent(Setting.this, ZhuXiao.class));
                break;
            case R.id.jiancha:
                // XUpdate fetches the check URL and hands the raw reply to CustomUpdateParser,
                // which turns it into XUpdate's update information; XUpdate then decides whether
                // to show an update prompt.
                XUpdate.newBuild(Setting.this)
                        .updateUrl("https://admin.update-host.example/api/common/check")
                        .updateParser(new CustomUpdateParser(this)).update();
                break;
            case R.id.gerenqingdan:
                Map<String, String> map3 = new HashMap<>();
                map3.put("name", "information");
                HttpClient.getInstance().posts("/api/config/agreement", map3, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        Web.startWebActivity(Setting.this, "个人信息手机清单", "", response.getData());
                    }
                });
                break;
            case R.id.gongxiang:
                Map<String, String> map4 = new HashMap<>();
                map4.put("name", "share");
                HttpClient.getInstance().posts("/api/config/agreement", map4, new TradeHttpCallback<JsonBean<String>>() {
                    @Override
                    public void onSuccess(JsonBean<String> response) {
                        Web.startWebActivity(Setting.this, "第三方信息共享清单", "", response.getData());
                    }
                });
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound for this class, because each required lookup
        // throws when an id is missing.
        return R.layout.activity_setting;
    }

}
