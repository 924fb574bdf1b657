// Stand-in for the Ezviz open SDK player (not served): there is no device to stream from, so no
// picture is drawn; starting play reports "play success" to the handler so the room's loading
// cover goes away and the rest of the room works.
package com.videogo.openapi;

import android.os.Handler;
import android.view.SurfaceHolder;

public class EZPlayer {
    /** Handler message: the stream is playing (103 would be a failure with an ErrorInfo). */
    public static final int MSG_REALPLAY_PLAY_SUCCESS = 102;

    private final String mDeviceSerial;
    private final int mCameraNo;
    private Handler mHandler;

    EZPlayer(String deviceSerial, int cameraNo) {
        mDeviceSerial = deviceSerial;
        mCameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /** Nothing is drawn, so the surface is not kept. */
    public boolean setSurfaceHold(SurfaceHolder holder) {
        return true;
    }

    /** Streams are not encrypted here, so the code is not needed. */
    public void setPlayVerifyCode(String verifyCode) {
    }

    /**
     * Success is queued at once, for any serial; the real player reports only after it connects to
     * the camera.
     */
    public boolean startRealPlay() {
        EZOpenSDK.log("startRealPlay " + mDeviceSerial + "/" + mCameraNo);
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_REALPLAY_PLAY_SUCCESS);
        }
        return true;
    }

    public boolean stopRealPlay() {
        return true;
    }

    public boolean stopVoiceTalk() {
        return true;
    }

    public boolean closeSound() {
        return true;
    }

    public boolean stopLocalRecord() {
        return true;
    }

    public void release() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_REALPLAY_PLAY_SUCCESS);
        }
        mHandler = null;
    }
}
