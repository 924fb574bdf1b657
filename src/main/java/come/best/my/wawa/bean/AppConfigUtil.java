/*
 * Keeps one in-memory AppConfigBean, persists it as JSON under the "APP_CONFIG" key through
 * SpUtil, and turns its string fields into typed settings. initAppConfigUtil restores the stored
 * copy, and setConfig replaces it and saves a new one. Until either has run with data, the typed
 * accessors fall back to built-in defaults. Flag accessors return true only for an exact "1"
 * (oneIsWechat for "wechat"), and qingshaonian reads the logged-in user rather than the config.
 */
package come.best.my.wawa.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import come.best.my.wawa.common.utils.SpUtil;
import come.best.my.wawa.common.utils.UserUtil;

public class AppConfigUtil {

    /**
     * Null until initAppConfigUtil finds stored JSON or setConfig is called; every typed accessor
     * checks isConfigOk before reading it.
     */
    private AppConfigBean mConfig;
    private static AppConfigUtil sInstance;
    /**
     * The second null check inside the lock keeps two threads that both passed the first check
     * from creating two instances.
     */
    public static AppConfigUtil getInstance() {
        if (sInstance == null) {
            synchronized (AppConfigUtil.class) {
                if (sInstance == null) {
                    sInstance = new AppConfigUtil();
                }
            }
        }
        return sInstance;
    }

    private AppConfigUtil(){}

    /**
     * With nothing stored, mConfig keeps its current value, which is null on a first run;
     * malformed JSON makes Gson throw here.
     */
    public void initAppConfigUtil (){
        String configStr = SpUtil.getInstance().getStringValue("APP_CONFIG");
        if (!TextUtils.isEmpty(configStr)) {
            mConfig = new Gson().fromJson(configStr, AppConfigBean.class);
        }
    }

    public AppConfigBean getConfig() {
        return mConfig;
    }

    public boolean isConfigOk() {
        if (mConfig == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Writes the same object to storage at once, so initAppConfigUtil in a later session restores
     * it.
     */
    public void setConfig(AppConfigBean config) {
        mConfig = config;
        String configStr = new Gson().toJson(mConfig);
        SpUtil.getInstance().setStringValue("APP_CONFIG", configStr);
    }
    /**
     * When not logged in, returns false before getUserBean is called. Otherwise getTeenager and
     * getIs_teenager must both be exactly "1"; for example, "1" and "0" give false.
     */
    public boolean qingshaonian(){
        if (UserUtil.isLogin() && "1".equals(UserUtil.getUserBean().getTeenager())
                && "1".equals(UserUtil.getUserBean().getIs_teenager())){
            return true;
        }else {
            return  false;
        }
    }
    /**
     * Same pattern as the other flag accessors: "1" gives true, while "0", "true", empty, null or
     * no config give false.
     */
    public boolean wechat() {
        boolean wechat = false;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getWechat())) {
            if ("1".equals(mConfig.getWechat())) {
                wechat = true;
            } else {
                wechat =  false;
            }
        }
        return wechat;
    }


    public boolean getTelecar() {
        boolean telecar = false;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getTelecar())) {
            if ("1".equals(mConfig.getTelecar())) {
                telecar = true;
            } else {
                telecar =  false;
            }
        }
        return telecar;
    }
    public boolean getWelfare() {
        boolean telecar = false;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getWelfare())) {
            if ("1".equals(mConfig.getWelfare())) {
                telecar = true;
            } else {
                telecar =  false;
            }
        }
        return telecar;
    }
    public boolean getComment () {
        boolean comment = false;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getComment())) {
            if ("1".equals(mConfig.getComment())) {
                comment = true;
            } else {
                comment =  false;
            }
        }
        return comment;
    }
    public boolean alipay() {
        boolean alipay = false;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getAlipay())) {
            if ("1".equals(mConfig.getAlipay())) {
                alipay = true;
            } else {
                alipay =  false;
            }
        }
        return alipay;
    }

    /**
     * Defaults to 3 when no value is set, and "5" gives 5. A non-numeric value such as "5.0" makes
     * Integer.parseInt throw to the caller, since nothing here catches it.
     */
    public int free_shipping() {
        int free_shipping = 3;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getFree_shipping())) {
            free_shipping = Integer.parseInt(mConfig.getFree_shipping());
        }
        return free_shipping;
    }

    public int getWgt_versionCode() {
        int getWgt_versionCode = 0;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getWgt_versionCode())) {
            getWgt_versionCode = Integer.parseInt(mConfig.getWgt_versionCode());
        }
        return getWgt_versionCode;
    }

    /**
     * Returns text that is never parsed, with "8.00" as the default when unset.
     */
    public String getPostage() {
        String postage = "8.00";
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getPostage())) {
            postage = mConfig.getPostage();
        }
        return postage;
    }

    /**
     * True only for the exact text "wechat"; "WeChat" or "1" give false.
     */
    public boolean oneIsWechat () {
        boolean alipay = false;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getOnepay())) {
            if ("wechat".equals(mConfig.getOnepay())) {
                alipay = true;
            } else {
                alipay =  false;
            }
        }
        return alipay;
    }
    public boolean getSignin () {
        boolean alipay = false;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getSignin())) {
            if ("1".equals(mConfig.getSignin())) {
                alipay = true;
            } else {
                alipay =  false;
            }
        }
        return alipay;
    }
    public boolean getAdvertisement () {
        boolean alipay = false;
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getAdvertisement())) {
            if ("1".equals(mConfig.getAdvertisement())) {
                alipay = true;
            } else {
                alipay =  false;
            }
        }
        return alipay;
    }
    public String beian() {
        String beian = "";
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getBeian())) {
            beian = mConfig.getBeian();
        }
        return beian;
    }
    /**
     * Falls back to a built-in URL when the config has none, and getWgt does the same.
     */
    public String getExpress_delivery() {
        String express_delivery = "https://www.kuaidi100.com/";
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getExpress_delivery())) {
            express_delivery = mConfig.getExpress_delivery();
        }
        return express_delivery;
    }
    public String getWgt() {
        String wgt = "https://admin.app.example/wgt/__UNI__APPID.wgt";
        if (isConfigOk() && !TextUtils.isEmpty(mConfig.getWgt())) {
            wgt = mConfig.getWgt();
        }
        return wgt;
    }

    /**
     * Unlike free_shipping, parse errors are swallowed here: "12" gives 12, while "abc" or no
     * config gives 8.
     */
    public int max_number() {
        int number = 8;
        try {
            if (isConfigOk() && !TextUtils.isEmpty(mConfig.getMax_number())) {
                number = Integer.parseInt(mConfig.getMax_number());
            }
        } catch (Exception e){

        }
        return number;
    }
}
