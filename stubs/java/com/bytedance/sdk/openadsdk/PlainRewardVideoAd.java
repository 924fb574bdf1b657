// Stand-in for the Pangle ad SDK (not served): the reward video it hands out. Shown, it plays a plain
// ad (a full-screen dark page saying "广告" and counting down) for PLAY_SECONDS, then reports the
// video complete and the reward earned, and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

class PlainRewardVideoAd implements TTRewardVideoAd {
    static final int PLAY_SECONDS = 5;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final TextView view = new TextView(activity);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        if (listener != null) {
            listener.onAdShow();
        }
        for (int i = 0; i < PLAY_SECONDS; i++) {
            final int left = PLAY_SECONDS - i;
            mHandler.postDelayed(() -> view.setText("广告 " + left + "s"), i * 1000L);
        }
        mHandler.postDelayed(() -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
            dialog.dismiss();
            if (listener != null) {
                listener.onAdClose();
            }
        }, PLAY_SECONDS * 1000L);
    }
}
