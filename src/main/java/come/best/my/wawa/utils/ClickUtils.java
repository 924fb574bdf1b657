package come.best.my.wawa.utils;

/**
 * Tap debounce shared by the whole app.
 */
public class ClickUtils {
    // 两次点击之间的最小间隔
    private static final long MIN_DELAY_TIME = 500;
    /**
     * Starts at 0, so the first tap after launch always passes. The value is shared by every
     * caller, so a tap on one button blocks taps on any other for the interval.
     */
    private static long lastClickTime;

    /**
     * True when the tap may go on: at least MIN_DELAY_TIME has passed since the last tap that was
     * let through. A repeat tap within that time returns false and does not restart the wait.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
