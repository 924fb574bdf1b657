package come.best.my.wawa.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Countdown shown as "mm:ss". startTime(seconds) starts it and calls onTimeStart; when it reaches
 * 00:00 it calls onTimeEnd. initTime() stops it and clears the text.
 */
public class TimerTextView extends AppCompatTextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSecondsLeft;
    private boolean mRunning;
    private OnTimeViewListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // This guard covers a tick that runs after initTime or detach has stopped the
            // countdown.
            if (!mRunning) {
                return;
            }
            // The count drops before it is shown: starting from 90, the first tick after one
            // second shows 01:29.
            mSecondsLeft--;
            showTime();
            // <= 0 also ends a countdown started with 0 or a negative value, one second after the
            // start.
            if (mSecondsLeft <= 0) {
                mRunning = false;
                if (mListener != null) {
                    mListener.onTimeEnd();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeViewListener(OnTimeViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Starts counting down from the given number of seconds; a running countdown is restarted.
     */
    public void startTime(int seconds) {
        // Removing the pending tick first stops a restart from running two tick chains, which
        // would count down twice a second.
        mHandler.removeCallbacks(mTick);
        mSecondsLeft = seconds;
        mRunning = true;
        showTime();
        if (mListener != null) {
            mListener.onTimeStart();
        }
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Stops the countdown without calling onTimeEnd and clears the text.
     */
    public void initTime() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
        mSecondsLeft = 0;
        setText("");
    }

    private void showTime() {
        // Negative values show as 00:00. Minutes are not capped: 125 shows "02:05", and 3600 shows
        // "60:00".
        int s = Math.max(0, mSecondsLeft);
        setText(String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A countdown must not outlive the popup that shows it.
        mRunning = false;
        // After detach the countdown stays stopped without onTimeEnd; only a new startTime call
        // restarts it.
        mHandler.removeCallbacks(mTick);
    }

    public interface OnTimeViewListener {
        void onTimeStart();

        void onTimeEnd();
    }
}
