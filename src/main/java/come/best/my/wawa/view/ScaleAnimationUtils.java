package come.best.my.wawa.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

/**
 * Endless attention animations for buttons and badges. Starting one replaces any animation the
 * view already runs.
 */
public class ScaleAnimationUtils {

    /**
     * Grows the view to 110% and back, over and over; duration is one half-beat in ms.
     */
    public static void pulse(View view, int duration) {
        // Both pivots are 0.5 of the view's own size, so the view grows around its centre rather
        // than its top-left corner.
        ScaleAnimation animation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        // With REVERSE and INFINITE, each run goes 100% to 110% and the next goes back, so one
        // full pulse takes 2 × duration, e.g. 400 ms for 200.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /**
     * Wobbles the view around its centre (CycleInterpolator swings it to +12 and -12 degrees),
     * three swings per second, endlessly.
     */
    public static void shakeAnimation(View view) {
        RotateAnimation animation = new RotateAnimation(0f, 12f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        // The sine from CycleInterpolator(3) takes the 0 to 12 rotation to +12, through 0 to -12,
        // three times in 1000 ms. Each run ends at 0, so the repeat does not jump.
        animation.setInterpolator(new CycleInterpolator(3));
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }
}
