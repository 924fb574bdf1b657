/*
 * Turns the update-check JSON into an XUpdate UpdateEntity, deciding whether an update is offered
 * and whether it is forced. On the Setting screen an optional update is offered on every check.
 * Elsewhere it is offered at most once per day for each new version, tracked by a long kept
 * through SpUtil. Builds below the server's minimum version are offered a forced update regardless
 * of that daily limit.
 */
package come.best.my.wawa.common.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

import come.best.my.wawa.activity.Setting;
import come.best.my.wawa.common.bean.AppVerBean;

import java.util.Calendar;

/**
 * 解析下载更新实体
 */
public class CustomUpdateParser implements IUpdateParser {
    private Context context;

    public CustomUpdateParser(Context context) {
        this.context = context;
    }

    @Override
    public UpdateEntity parseJson(String json) {
        UpdateEntity updateEntity = null;
        AppVerBean jsonBean = new Gson().fromJson(json, AppVerBean.class);
        if (jsonBean != null && jsonBean.getData() != null) {
            AppVerBean.DataBean data = jsonBean.getData();
            // True when an optional (non-minimum) update may be shown on this check.
            boolean ismine = false;

            if (AppManager.getAppManager().currentActivity().getComponentName().getClassName().equals(Setting.class.getName())) {
                ismine = true;
            } else {
                // 同一版本每天只提示一次
                long time = Long.parseLong(data.getNewversion() + Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                // The stored key is the new version string with the day of the year appended, e.g.
                // newversion "25" on day 40 gives 2540; an equal stored value means this version
                // was already offered today.
                long updatenow = SpUtil.getInstance().getLongValue("KEY_NEW_VERSION_UPDATE");
                if (updatenow == time) {
                    ismine = false;
                } else {
                    // Recording the key here means only the first parse of the day for this
                    // version gets true.
                    SpUtil.getInstance().setLongValue("KEY_NEW_VERSION_UPDATE", time);
                    ismine = true;
                }
            }
            // Example with installed code 20: newversion 25 and minversion 22 make the update
            // shown and forced even if already offered today; minversion 18 makes it shown only
            // when ismine is true, and forced only if enforce is "1".
            updateEntity = new UpdateEntity()
                    //判断当版本是否有更新
                    .setHasUpdate(Integer.parseInt(data.getNewversion()) > UpdateUtils.getVersionCode(context) &&
                            (ismine || (Integer.parseInt(data.getMinversion()) > UpdateUtils.getVersionCode(context))))
                    //设置是否可以忽略
                    .setIsIgnorable(false)
                    //设置是否强制更新
                    .setForce("1".equals(data.getEnforce()) || (Integer.parseInt(data.getMinversion()) > UpdateUtils.getVersionCode(context)))
                    //设置版本号
                    .setVersionCode(Integer.parseInt(data.getNewversion()))
                    //设置版本名
                    .setVersionName(data.getName())
                    //设置更新内容
                    .setUpdateContent(data.getContent())
                    //设置下载地址
                    .setDownloadUrl(data.getDownloadurl());
        } else {
            // A missing body or missing data block is reported as no update.
            updateEntity = new UpdateEntity().setHasUpdate(false);
        }
        return updateEntity;
    }

    /**
     * Returning false marks the synchronous parseJson(String) above as the parser in use.
     */
    @Override
    public boolean isAsyncParser() {
        return false;
    }

    @Override
    public void parseJson(String s, IUpdateParseCallback iUpdateParseCallback) {

    }
}
