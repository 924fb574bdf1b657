// Stand-in for the DCloud uni-MP host SDK (not served): told when the host set-up is done.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
