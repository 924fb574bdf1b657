/*
 * Draws a level badge into a bitmap sized to its text and sets that bitmap on an ImageView,
 * instead of using a drawable resource.
 */
package come.best.my.wawa.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * Small UI helpers for the profile page.
 */
public class SetUiUtil {

    /**
     * Shows the user's level as a rounded badge ("Lv.3" for a numeric level, the text itself
     * otherwise), drawn to fit the badge text.
     */
    public static void setDengJi(Context context, ImageView imageView, String level) {
        // A level such as 3 becomes Lv.3, while a non-numeric level is shown as it is.
        String text = TextUtils.isDigitsOnly(level) ? "Lv." + level : level;
        float density = context.getResources().getDisplayMetrics().density;

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(11 * density);
        Paint.FontMetrics fm = textPaint.getFontMetrics();

        int padH = (int) (6 * density);
        int padV = (int) (2 * density);
        // Sizes are dp times the density. At density 2 the text is 22px, the horizontal padding
        // 12px and the vertical padding 4px, so the width is the text width plus 24.
        int width = (int) Math.ceil(textPaint.measureText(text)) + padH * 2;
        int height = (int) Math.ceil(fm.descent - fm.ascent) + padV * 2;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.parseColor("#FF9A2E"));
        // A corner radius of half the height turns the ends into full semicircles, giving a pill
        // shape.
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2f, height / 2f, bgPaint);
        // The ascent is negative, so a baseline of padV minus ascent puts the top of the text
        // exactly padV below the top edge.
        canvas.drawText(text, padH, padV - fm.ascent, textPaint);

        imageView.setImageBitmap(bitmap);
    }
}
