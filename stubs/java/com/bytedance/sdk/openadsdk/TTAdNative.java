// Stand-in for the Pangle ad SDK (not served): a reward video request gets a plain ad of its own
// (PlainRewardVideoAd); with no ad network every other load answers "no ad". Answers come on the
// main thread and after the call returns, as a network answer would.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    /** Error code for a request that no ad fills. */
    public static final int ERROR_NO_AD = 20001;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        mHandler.post(() -> {
            TTRewardVideoAd ad = new PlainRewardVideoAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        mHandler.post(() -> listener.onError(ERROR_NO_AD, noAd(adSlot)));
    }

    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        mHandler.post(() -> listener.onError(ERROR_NO_AD, noAd(adSlot)));
    }

    private static String noAd(AdSlot adSlot) {
        return "no ad for code id " + adSlot.codeId;
    }
}
