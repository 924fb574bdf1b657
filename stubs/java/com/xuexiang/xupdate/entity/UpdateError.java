// Replacement for XUpdate (not served): why an update check ended without an update prompt.
// toString() is the short message meant for the user; getDetailMsg() adds the cause.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {
    /** The version check request failed. */
    public static final int CHECK_NET_REQUEST = 2000;
    /** Only Wi-Fi checks are allowed and the device is not on Wi-Fi. */
    public static final int CHECK_NO_WIFI = 2001;
    /** The answer could not be turned into an UpdateEntity. */
    public static final int CHECK_PARSE = 2002;
    /** The installed version is up to date. */
    public static final int CHECK_NO_NEW_VERSION = 2003;

    private final int code;
    private final String detail;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String detail) {
        super(messageOf(code));
        this.code = code;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getDetailMsg() {
        return detail == null || detail.isEmpty() ? getMessage() : getMessage() + ": " + detail;
    }

    @Override
    public String toString() {
        return getMessage();
    }

    private static String messageOf(int code) {
        switch (code) {
            case CHECK_NET_REQUEST:
                return "查询更新失败";
            case CHECK_NO_WIFI:
                return "当前非wifi网络，不检查更新";
            case CHECK_PARSE:
                return "解析更新信息失败";
            case CHECK_NO_NEW_VERSION:
                return "已经是最新版本了";
            default:
                return "检查更新出错";
        }
    }
}
