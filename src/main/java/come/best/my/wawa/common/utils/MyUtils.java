/*
 * Builds one AppInfo per installed package, including packages uninstalled with their data kept.
 * Each entry gets its icon, label, package name, version name and whether it counts as a user app,
 * and starts unselected.
 */
package come.best.my.wawa.common.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import come.best.my.wawa.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class MyUtils {

    public static List<AppInfo> getAppInfos(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        List<ApplicationInfo> applicationInfos = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<AppInfo> appInfos = new ArrayList<>();
        for (ApplicationInfo app : applicationInfos) {
            AppInfo appInfo = new AppInfo();
            appInfo.setApp_icon(app.loadIcon(packageManager));
            appInfo.setApp_name(app.loadLabel(packageManager).toString());
            appInfo.setPackagename(app.packageName);
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(app.packageName, 0);
                String versionName = packageInfo.versionName;
                appInfo.setApp_version(versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            appInfo.setUserApp(filterApp(app));
            appInfo.setSelect(false);
            appInfos.add(appInfo);
        }
        return appInfos;
    }

    /**
     * True for apps outside the system image and for updated system apps; e.g. FLAG_SYSTEM alone
     * gives false, while FLAG_SYSTEM plus FLAG_UPDATED_SYSTEM_APP gives true.
     */
    private static boolean filterApp(ApplicationInfo info) {
        if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
            return true;
        } else if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
            return true;
        }
        return false;
    }
}
