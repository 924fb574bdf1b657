/*
 * Draws a column of index letters and turns touches on it into letter choices. onDraw and
 * dispatchTouchEvent use the same cell-height rule (padded height divided by the letter count,
 * capped at 1.6 times the text size), so a touch at a given y maps to the row the letter was drawn
 * in. mChoose holds the highlighted row, or -1 for none; touch sets it, and release, cancel and
 * setIndexText reset it.
 */
package come.best.my.wawa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical letter index beside a sorted list. Touching or dragging over a letter reports it to
 * OnTouchingLetterChangedListener and shows it in the overlay TextView given by setTextView; the
 * overlay hides again on release. It starts with A-Z; setIndexText replaces the letters.
 */
public class SideBar extends View {
    /**
     * Kept mutable and private; setIndexText swaps in its own copy, so later changes to the
     * caller's list do not reach the bar.
     */
    private List<String> mLetters = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener mListener;

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp converted to pixels with scaledDensity, so the letters follow the user's font-size
        // setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setIndexText(List<String> letters) {
        mLetters = new ArrayList<>(letters);
        // The old row index may not exist among the new letters, so the highlight is cleared.
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to draw, and the cell height below divides by the letter count.
        if (mLetters.isEmpty()) {
            return;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cellHeight = (float) height / mLetters.size();
        // Letters keep their natural size and sit at the top when the bar is tall.
        cellHeight = Math.min(cellHeight, mPaint.getTextSize() * 1.6f);
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            boolean chosen = i == mChoose;
            mPaint.setColor(chosen ? Color.parseColor("#FE4140") : Color.parseColor("#666666"));
            mPaint.setTypeface(chosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Example: top padding 0 and a 30px cell put row 2's centre at 75px; subtracting half
            // of ascent plus descent (ascent is negative) moves the baseline so the glyph is
            // centred on that point.
            float cy = getPaddingTop() + cellHeight * i + cellHeight / 2;
            canvas.drawText(mLetters.get(i), x, cy - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mLetters.isEmpty()) {
            return super.dispatchTouchEvent(event);
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cellHeight = Math.min((float) height / mLetters.size(), mPaint.getTextSize() * 1.6f);
        // The cast truncates toward zero, so a touch less than one cell above the first row still
        // maps to row 0; any index outside the list is rejected by the range check below.
        int index = (int) ((event.getY() - getPaddingTop()) / cellHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel clear the highlight and hide the overlay; the listener is not
                // told.
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Fires only when the row changes, so dragging within one letter reports it once.
                if (index != mChoose && index >= 0 && index < mLetters.size()) {
                    mChoose = index;
                    String letter = mLetters.get(index);
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(letter);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letter);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Consumes every event once letters exist, so the bar keeps receiving the moves and the
        // release of the gesture.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
