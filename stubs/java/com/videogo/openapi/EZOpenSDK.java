// Stand-in for the Ezviz open SDK (not served): the camera cloud and its devices are not reachable
// here, so this keeps the sign-in state the app sets and hands out players that have no device.
package com.videogo.openapi;

import android.app.Application;
import android.util.Log;

import com.videogo.exception.BaseException;

public class EZOpenSDK {
    private static final String TAG = "EZOpenSDK";
    private static EZOpenSDK sInstance;
    private static boolean sShowLog;
    private static boolean sP2P;

    private String mAccessToken;

    private EZOpenSDK() {
    }

    public static void showSDKLog(boolean show) {
        sShowLog = show;
    }

    public static void enableP2P(boolean enable) {
        sP2P = enable;
    }

    /**
     * Always returns true here; the real SDK returns false when it fails to start.
     */
    public static synchronized boolean initLib(Application application, String appKey) {
        if (sInstance == null) {
            sInstance = new EZOpenSDK();
        }
        log("initLib appKey=" + appKey + " p2p=" + sP2P);
        return true;
    }

    public static synchronized EZOpenSDK getInstance() {
        if (sInstance == null) {
            sInstance = new EZOpenSDK();
        }
        return sInstance;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public boolean isLogin() {
        return mAccessToken != null && !mAccessToken.isEmpty();
    }

    public void logout() {
        mAccessToken = null;
    }

    /** Setting the stream level needs the camera cloud, which is not there. */
    public boolean setVideoLevel(String deviceSerial, int cameraNo, int videoLevel) throws BaseException {
        throw new BaseException("no camera service for " + deviceSerial);
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        log("createPlayer " + deviceSerial + "/" + cameraNo);
        return new EZPlayer(deviceSerial, cameraNo);
    }

    static void log(String msg) {
        if (sShowLog) {
            Log.d(TAG, msg);
        }
    }
}
