// Stand-in for the Pangle ad SDK (not served): a banner express ad with no ad network behind it, a
// plain house banner of the requested size ("广告" and the code id) with the close mark that opens
// the SDK's "not interested" choice; render() reports success, a tap reports a click.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

class BannerExpressAd implements TTNativeExpressAd {
    private final FrameLayout mView;
    private final float mWidthDp;
    private final float mHeightDp;
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislike;
    private boolean mDestroyed;

    BannerExpressAd(Context context, AdSlot slot) {
        mWidthDp = slot.widthDp;
        mHeightDp = slot.heightDp;
        float density = context.getResources().getDisplayMetrics().density;
        mView = new FrameLayout(context);
        mView.setBackgroundColor(Color.parseColor("#FFE9D6"));
        mView.setLayoutParams(new FrameLayout.LayoutParams((int) (mWidthDp * density), (int) (mHeightDp * density)));
        TextView label = new TextView(context);
        label.setText("广告 " + slot.codeId);
        label.setGravity(Gravity.CENTER);
        mView.addView(label, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        mView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        mView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAdClicked(v, 2);
            }
        });
        close.setOnClickListener(v -> {
            if (mDislike != null) {
                mDislike.onSelected(0, "不感兴趣", false);
            }
        });
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    /**
     * The listener is ignored in this stub, which plays no video, whereas a video express ad from
     * the SDK reports playback through it.
     */
    @Override
    public void setVideoAdListener(ExpressVideoAdListener listener) {
    }

    /**
     * The interval is ignored here, whereas the SDK rotates carousel banners at this interval.
     */
    @Override
    public void setSlideIntervalTime(int intervalMs) {
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislike = callback;
    }

    @Override
    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener == null || mDestroyed) {
                return;
            }
            mListener.onRenderSuccess(mView, mWidthDp, mHeightDp);
            mListener.onAdShow(mView, 2);
        });
    }

    @Override
    public View getExpressAdView() {
        return mView;
    }

    /**
     * This stub only sets a flag that stops a pending render from reporting. The view and
     * listeners are kept, whereas the SDK releases the ad.
     */
    @Override
    public void destroy() {
        mDestroyed = true;
    }
}
