// Replacement for XUpdate (not served): global settings of the version check (set once from the
// Application) and newBuild() to run a check. See UpdateManager for the check itself.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.Map;
import java.util.TreeMap;

public class XUpdate {
    static final String TAG = "XUpdate";
    private static final XUpdate sInstance = new XUpdate();

    Application mContext;
    boolean mIsDebug;
    boolean mIsWifiOnly = true;
    boolean mIsGet = true;
    boolean mIsAutoMode;
    /** Silent install needs system rights; it is kept as a setting only and never used. */
    boolean mSupportSilentInstall;
    final Map<String, Object> mParams = new TreeMap<>();
    IUpdateHttpService mIUpdateHttpService;
    OnUpdateFailureListener mOnUpdateFailureListener;

    private XUpdate() {
    }

    public static XUpdate get() {
        return sInstance;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public XUpdate isWifiOnly(boolean isWifiOnly) {
        mIsWifiOnly = isWifiOnly;
        return this;
    }

    public XUpdate isGet(boolean isGet) {
        mIsGet = isGet;
        return this;
    }

    /** Auto mode skips the prompt and goes straight to the download. */
    public XUpdate isAutoMode(boolean isAutoMode) {
        mIsAutoMode = isAutoMode;
        return this;
    }

    /** A parameter sent with every version check. */
    public XUpdate param(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mOnUpdateFailureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean supportSilentInstall) {
        mSupportSilentInstall = supportSilentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService updateHttpService) {
        mIUpdateHttpService = updateHttpService;
        return this;
    }

    /**
     * Optional here: without it the Wi-Fi test uses the checking context, where XUpdate throws if
     * init was never called.
     */
    public void init(Application application) {
        mContext = application;
    }

    void log(String msg) {
        if (mIsDebug) {
            Log.d(TAG, msg);
        }
    }

    void onUpdateError(UpdateError error) {
        log("update failed: " + error.getDetailMsg());
        if (mOnUpdateFailureListener != null) {
            mOnUpdateFailureListener.onFailure(error);
        } else {
            Log.e(TAG, error.getDetailMsg());
        }
    }
}
