package com.xyz.newad.hudong.cache;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.xyz.newad.hudong.model.AdRule;
import com.xyz.newad.hudong.storage.db.AdDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The README's example of the bundled ad library's given classes, as a caller would use them:
 * `mvn test -Dtest=AdCacheExample` prints AdCache's answers and a tap just outside a small view that
 * TouchAreaExpander passes to it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheExample {
    /**
     * 3,600,000 ms.
     */
    private static final long HOUR = 60 * 60 * 1000L;

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        long now = System.currentTimeMillis();

        // two showings of the "splash" ad under the rule "daily", stored by the library's database
        AdDatabase db = AdDatabase.getInstance(activity);
        // Showing times are stored as strings of epoch milliseconds.
        db.insertRecord("splash", new AdRecord("daily", String.valueOf(now - 2 * HOUR)));
        db.insertRecord("splash", new AdRecord("daily", String.valueOf(now - HOUR)));
        // hasAds tells whether the key was loaded into the cache, not whether the database has
        // rows.
        System.out.println("hasAds(splash) before loadAds: " + AdCache.hasAds("splash"));
        AdCache.loadAds(activity, "splash");
        System.out.println("hasAds(splash) after loadAds: " + AdCache.hasAds("splash"));

        AdRule threeADay = new AdRule("daily", 24 * HOUR, 3);
        // Two showings within 24 h against a limit of 3, so this is true.
        System.out.println("3 a day, 2 shown: shouldShowAd = " + AdCache.shouldShowAd(Arrays.asList(threeADay), "splash"));
        // The third showing, now, reaches the limit of 3 in the day, so the next check is false.
        AdCache.addAd("splash", new AdRecord("daily", String.valueOf(now)));
        System.out.println("3 a day, 3 shown: shouldShowAd = " + AdCache.shouldShowAd(Arrays.asList(threeADay), "splash"));
        // Same rule key with a 1 min window: the 3rd newest showing was 2 h ago, outside the
        // window, so this is true again.
        AdRule threeAMinute = new AdRule("daily", 60 * 1000L, 3);
        System.out.println("3 a minute, 3 shown within the day: shouldShowAd = "
                + AdCache.shouldShowAd(Arrays.asList(threeAMinute), "splash"));

        // a 20x20 button at (100,100) whose touch area reaches 10 px further on each side
        FrameLayout parent = new FrameLayout(activity);
        View button = new View(activity);
        button.setOnClickListener(v -> System.out.println("the button at " + v.getLeft() + "," + v.getTop()
                + " (" + v.getWidth() + "x" + v.getHeight() + ") got the tap at (95,95)"));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(20, 20);
        params.leftMargin = 100;
        params.topMargin = 100;
        parent.addView(button, params);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle(); // laid out
        // The delegate area is 90..130 on both axes, the button's 100..120 widened by 10 px;
        // (95,95) lies inside it but outside the button itself.
        parent.setTouchDelegate(new TouchAreaExpander(new Rect(90, 90, 130, 130), button));
        long down = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a click for the button.
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 95, 95, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 95, 95, 0));
        // The click is posted rather than run at once, so the looper is run again for the listener
        // to print.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
