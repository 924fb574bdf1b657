// Stand-in for the DCloud uni-MP host SDK (not served): the mini-program runtime is a host program
// that is not part of this build. Initialising succeeds and a downloaded .wgt package is taken in,
// but opening a mini-program throws, since nothing here can run it.
package io.dcloud.feature.sdk;

import android.content.Context;

import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IDCUniMPReleaseCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DCUniMPSDK {
    private static final DCUniMPSDK sInstance = new DCUniMPSDK();

    private DCSDKInitConfig mConfig;
    /** appid -> released .wgt file */
    private final Map<String, File> mReleased = new HashMap<>();

    public static DCUniMPSDK getInstance() {
        return sInstance;
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        mConfig = config;
        if (callback != null) {
            callback.onInitFinished(true);
        }
    }

    public boolean isInitialize() {
        return mConfig != null;
    }

    /** Takes in the mini-program package at wgtPath under the given appid. */
    public void releaseWgtToRunPath(String appid, String wgtPath, IDCUniMPReleaseCallback callback) {
        File wgt = wgtPath == null ? null : new File(wgtPath);
        if (wgt == null || !wgt.isFile() || wgt.length() == 0) {
            callback.onCallBack(-1, "wgt not found: " + wgtPath);
            return;
        }
        mReleased.put(appid, wgt);
        callback.onCallBack(1, "success");
    }

    /** Would open the page of a released mini-program; there is no runtime to do it. */
    public void openUniMP(Context context, String appid, String redirectPath) throws Exception {
        if (!isInitialize()) {
            throw new Exception("uni-MP SDK not initialised");
        }
        if (!mReleased.containsKey(appid)) {
            throw new Exception("mini-program not released: " + appid);
        }
        throw new Exception("mini-program runtime not available: " + appid + redirectPath);
    }
}
