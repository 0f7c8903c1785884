/*
 * A text span that replaces its characters with a rounded rectangle in backgroundColor and redraws
 * them in white on top. getSize reserves the text width plus the horizontal padding on both sides.
 * draw fills the shape from the font's ascent to its descent, widened by verticalPadding, then
 * paints the text inside it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text in white on a rounded patch of backgroundColor (RewardDialog's calendar steps):
 * cornerRadius rounds the patch, which reaches horizontalPadding beyond the text on each side and
 * verticalPadding above and below it.
 */
public final class RoundedBackgroundSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final float cornerRadius;
    private final float horizontalPadding;
    private final float verticalPadding;
    /**
     * A single rect is reused by every draw call rather than allocated per draw.
     */
    private final RectF rect = new RectF();

    public RoundedBackgroundSpan(int backgroundColor, float cornerRadius, float horizontalPadding, float verticalPadding) {
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text 40px wide with horizontalPadding 8 reserves round(40 + 16) = 56px. fm
        // is left untouched, so verticalPadding does not make the line taller.
        return Math.round(paint.measureText(text, start, end) + 2 * horizontalPadding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        rect.set(x, y + metrics.ascent - verticalPadding, x + width + 2 * horizontalPadding, y + metrics.descent + verticalPadding);
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // after drawing.
        int textColor = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(Color.WHITE);
        // Text starts horizontalPadding in from x, on the same baseline y. In the 56px example,
        // the text spans x+8 to x+48 and sits centred in the patch.
        canvas.drawText(text, start, end, x + horizontalPadding, y, paint);
        paint.setColor(textColor);
    }
}
