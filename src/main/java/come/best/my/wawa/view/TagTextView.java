package come.best.my.wawa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * TextView that shows small rounded tag labels (e.g. "营救") in front of its text; the text wraps
 * after the tags like ordinary text.
 */
public class TagTextView extends AppCompatTextView {
    private final int mTagColor = Color.parseColor("#FE4140");
    private final int mTagTextColor = Color.WHITE;

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the tags, in order, followed by content. An empty or null tag list shows content alone.
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                // Empty or null tags are skipped, so they never show as an empty label with
                // padding.
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                int start = builder.length();
                builder.append(tag);
                // EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto text appended right after
                // it, so the next tag gets its own label and the content stays plain.
                builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (content != null) {
            builder.append(content);
        }
        setText(builder);
    }

    /**
     * Draws its text as a filled rounded label with a small gap after it.
     */
    private class TagSpan extends ReplacementSpan {
        /**
         * Computed once per span from the view's density: 4 dp of padding on each side and a 4 dp
         * gap after the label.
         */
        private final float density = getResources().getDisplayMetrics().density;
        private final float paddingH = 4 * density;
        private final float gap = 4 * density;
        private final RectF rect = new RectF();

        private Paint tagPaint(Paint paint) {
            // A copy is used so the smaller size and the colours never change the paint shared
            // with the rest of the line.
            Paint p = new Paint(paint);
            // Tag text is 75% of the view's text size; for example, 16 px text gives 12 px tags.
            p.setTextSize(paint.getTextSize() * 0.75f);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = tagPaint(paint);
            // Width reserved in the line = tag text + 2 × padding + gap. For example, 24 px of
            // text at density 2 gives 24 + 16 + 8 = 48 px. fm is left unchanged, so the line
            // height comes from the surrounding text.
            return (int) (p.measureText(text, start, end) + paddingH * 2 + gap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint p = tagPaint(paint);
            Paint.FontMetrics pfm = paint.getFontMetrics();
            Paint.FontMetrics tfm = p.getFontMetrics();
            // The gap is left out here, so it stays as empty space after the rounded box.
            float width = p.measureText(text, start, end) + paddingH * 2;
            // The label is centred on the line's text, not on the full line height.
            float centerY = y + (pfm.ascent + pfm.descent) / 2;
            // The label is the smaller text's height plus 1 dp above and below; its corner radius
            // is 3 dp.
            float halfHeight = (tfm.descent - tfm.ascent) / 2 + density;
            rect.set(x, centerY - halfHeight, x + width, centerY + halfHeight);
            p.setColor(mTagColor);
            p.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, 3 * density, 3 * density, p);
            p.setColor(mTagTextColor);
            p.setTextAlign(Paint.Align.LEFT);
            // This baseline centres the smaller text on centerY, inside the box.
            canvas.drawText(text, start, end, x + paddingH, centerY - (tfm.ascent + tfm.descent) / 2, p);
        }
    }
}
