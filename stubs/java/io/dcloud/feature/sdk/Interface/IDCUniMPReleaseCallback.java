// Stand-in for the DCloud uni-MP host SDK (not served): told when a .wgt package has been taken in.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPReleaseCallback {
    /** code 1 = success; anything else is an error described by msg. */
    void onCallBack(int code, String msg);
}
