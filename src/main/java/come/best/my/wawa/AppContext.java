/*
 * Application class. It keeps a static instance and installs MultiDex, and myInit sets up the
 * app's SDKs and services. myInit sets up the camera SDK, HTTP client, files, user and config
 * helpers, update checker, crash reporting and share and ad SDKs only in processes whose name
 * lacks "unimp". The uni-app mini-program SDK is initialized in every process.
 */
package come.best.my.wawa;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tauth.Tencent;
import com.videogo.openapi.EZOpenSDK;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import come.best.my.wawa.activity.Setting;
import come.best.my.wawa.bean.AppConfigUtil;
import come.best.my.wawa.common.CommonAppContext;
import come.best.my.wawa.common.bean.MessageEvent;
import come.best.my.wawa.common.http.HttpClient;
import come.best.my.wawa.common.utils.AppManager;
import come.best.my.wawa.common.utils.CrashHandler;
import come.best.my.wawa.common.utils.DeviceIdUtil;
import come.best.my.wawa.common.utils.FileUtilMy;
import come.best.my.wawa.common.utils.OKGoUpdateHttpService;
import come.best.my.wawa.common.utils.ToastUtil;
import come.best.my.wawa.common.utils.UserUtil;
import come.best.my.wawa.utils.TTAdManagerHolder;

import io.dcloud.common.util.RuningAcitvityUtil;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;

import org.greenrobot.eventbus.EventBus;

public class AppContext extends CommonAppContext {

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // when onCreate needs them.
        MultiDex.install(this);
    }


    /**
     * Several calls pass AppContext.instance, so this depends on onCreate having run first.
     */
    public void myInit() {

        // 小程序进程只初始化 Uniapp
        String packageName = RuningAcitvityUtil.getAppName(getBaseContext());
        // A null name from getAppName would throw a NullPointerException here and skip all
        // initialization.
        if (!packageName.contains("unimp")) {
            // 开启日志
            EZOpenSDK.showSDKLog(true);

            // 设置是否支持P2P取流
            EZOpenSDK.enableP2P(false);

            // SDK初始化
            EZOpenSDK.initLib(this, "YOUR_EZVIZ_APP_KEY");

            HttpClient.getInstance().init();

            //文件操作初始化
            FileUtilMy.getInstance().createRootPath();
            UserUtil.initUserUtil();
            AppConfigUtil.getInstance().initAppConfigUtil();

            initXUpdate();
            // 第三个参数为SDK调试模式开关
            CrashReport.initCrashReport(AppContext.instance, "YOUR_BUGLY_APP_ID", false);
            // Attaches the device id, version name and Build.MODEL to the crash reporter set up on
            // the line above.
            CrashReport.setDeviceId(AppContext.instance, DeviceIdUtil.getDeviceId(AppContext.instance));
            CrashReport.setAppVersion(AppContext.instance, UpdateUtils.getVersionName(AppContext.instance));
            CrashReport.setDeviceModel(AppContext.instance, android.os.Build.MODEL);
            // The app's own CrashHandler is set up next to Bugly with the application context.
            CrashHandler.getInstance().init(getApplicationContext());
            //抖音
            DouYinOpenApiFactory.init(new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY"));
            //腾讯QQ
            Tencent.setIsPermissionGranted(true);
            //穿山甲广告
            TTAdManagerHolder.init(AppContext.instance);

        }

        //Uniapp 流程
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .setEnableBackground(false)
                .setUniMPFromRecents(false)
                .build();

        // Uses a different config from the block above: no capsule, no background running and no
        // launch from recents. The callback only logs whether initialization finished.
        DCUniMPSDK.getInstance().initialize(this, config, new IDCUniMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean b) {
                Log.d("unimpaa", "onInitFinished----" + b);
            }
        });
    }

    /**
     * Sets up XUpdate to send version-check POST requests through OKGoUpdateHttpService, with the
     * current version code as a common parameter. Its failure listener picks how the user is told
     * about a failed check.
     */
    private void initXUpdate() {
        //初始化XUpdate
        XUpdate.get()
                .debug(BuildConfig.DEBUG)
                .isWifiOnly(false)                                                 //不限于wifi下检查版本更新
                .isGet(false)                                                       //使用post请求检查版本
                .isAutoMode(false)                                                 //非自动模式
                .param("version", UpdateUtils.getVersionCode(this))   //设置默认公共请求参数
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {
                        Log.i("mylog1", "XUpdate-: " + error.getDetailMsg());
                        try {
                            // If the current activity is Setting, the error text is shown as a
                            // toast. Otherwise EventBus posts MessageEvent(9007, 4) for
                            // subscribers elsewhere.
                            String pageName = AppManager.getAppManager().currentActivity().getComponentName().getClassName();
                            if (pageName.equals(Setting.class.getName())) {
                                ToastUtil.initToast(error.toString());
                            } else {
                                EventBus.getDefault().post(new MessageEvent<Integer>(9007, 4));
                            }
                        } catch (Exception e) {

                        }

                    }
                })
                .supportSilentInstall(false)                                         //设置是否支持静默安装
                .setIUpdateHttpService(new OKGoUpdateHttpService())                  //实现网络请求功能
                .init(this);
    }
}
