// Stand-in for nekocode's Badge (not served): a number drawn on a filled round badge.
package cn.nekocode.badge;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BadgeDrawable extends Drawable {
    public static final int TYPE_NUMBER = 1;

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;

    public static class Builder {
        private int number;

        /**
         * The library's builder also takes colors, sizes and texts; this one keeps only type and
         * number and draws with fixed colors and sizes.
         */
        public Builder() {
        }

        public Builder type(int type) {
            // Only TYPE_NUMBER is drawn here; any other type throws, though the library also has
            // text-only and two-text badge types.
            if (type != TYPE_NUMBER) throw new IllegalArgumentException("unsupported badge type " + type);
            return this;
        }

        public Builder number(int number) {
            this.number = number;
            return this;
        }

        public BadgeDrawable build() {
            return new BadgeDrawable(String.valueOf(number));
        }
    }

    private BadgeDrawable(String text) {
        this.text = text;
        float density = Resources.getSystem().getDisplayMetrics().density;
        badgePaint.setColor(0xFFE53935);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        height = Math.round(16 * density);
        width = Math.max(height, Math.round(textPaint.measureText(text) + 8 * density));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        RectF rect = bounds.isEmpty() ? new RectF(0, 0, width, height) : new RectF(bounds);
        float radius = rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, badgePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, rect.centerX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        badgePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        badgePaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
