/*
 * Describes one installed application: its icon, display name, version and package name, whether
 * it counts as a user app, and a local select flag. Every value is set one at a time through the
 * setters.
 */
package come.best.my.wawa.bean;

import android.graphics.drawable.Drawable;

/**
 * One installed application as listed by MyUtils.getAppInfos.
 */
public class AppInfo {
    private Drawable app_icon;
    private String app_name;
    private String app_version;
    private String packagename;
    /**
     * True for user apps and for updated system apps.
     */
    private boolean userApp;
    /**
     * A local choice flag set by whatever lists the apps, kept next to the app's own data.
     */
    private boolean select;

    public void setApp_icon(Drawable app_icon) {
        this.app_icon = app_icon;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setUserApp(boolean userApp) {
        this.userApp = userApp;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
