// Stand-in for the Pangle ad SDK (not served): with no ad network every load answers "no ad",
// on the main thread and after the call returns, as a network answer would; a banner load gets
// plain house banners (BannerExpressAd) and a reward video request a plain ad of its own
// (PlainRewardVideoAd) instead.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    /** Error code for a request that no ad fills. */
    public static final int ERROR_NO_AD = 20001;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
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
        mHandler.post(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < adSlot.adCount; i++) {
                ads.add(new BannerExpressAd(mContext, adSlot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    private static String noAd(AdSlot adSlot) {
        return "no ad for code id " + adSlot.codeId;
    }
}
