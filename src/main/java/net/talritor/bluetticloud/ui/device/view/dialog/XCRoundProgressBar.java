/*
 * All drawing happens in onDraw with one reused Paint and RectF: the full ring first, then the
 * progress arc from the top running clockwise, then the integer percentage centred. Each setter
 * stores its value and calls invalidate, so the next draw uses it. max is kept at least 1, so the
 * sweep and the percentage never divide by zero.
 */
package net.talritor.bluetticloud.ui.device.view.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress ring: the ring in roundColor, the arc of progress / max in roundProgressColor
 * and the percentage in the middle. Style 0 draws the arc as a stroke, any other style fills it.
 */
public class XCRoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private int style;
    private int roundColor = Color.GRAY;
    private int roundProgressColor = Color.WHITE;
    private int textColor = Color.WHITE;
    private float roundWidth = 6f;
    private Typeface typeface;

    public XCRoundProgressBar(Context context) {
        this(context, null);
    }

    public XCRoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Zero or negative values become 1; progress already set isn't clamped again.
     */
    public void setMax(int max) { this.max = Math.max(1, max); invalidate(); }

    /**
     * Clamped against the current max, so max should be set first: with max 100, setProgress(150)
     * stores 100 and setProgress(-5) stores 0.
     */
    public void setProgress(int progress) { this.progress = Math.max(0, Math.min(progress, max)); invalidate(); }

    public void setStyle(int style) { this.style = style; invalidate(); }

    public void setRoundColor(int color) { roundColor = color; invalidate(); }

    public void setRoundProgressColor(int color) { roundProgressColor = color; invalidate(); }

    public void setTextColor(int color) { textColor = color; invalidate(); }

    public void setRoundWidth(float width) { roundWidth = width; invalidate(); }

    public void setTypeface(Typeface typeface) { this.typeface = typeface; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius is pulled in by half the stroke so the stroke stays inside the view: for
        // 100x80 px and width 6 the radius is 40 - 3 = 37.
        float radius = Math.min(cx, cy) - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(roundProgressColor);
        paint.setStyle(style == 0 ? Paint.Style.STROKE : Paint.Style.FILL_AND_STROKE);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Starts at -90 degrees, the top; progress 25 of 100 sweeps 90 degrees. A non-zero style
        // also passes useCenter true, so the arc becomes a filled pie slice.
        canvas.drawArc(oval, -90, 360f * progress / max, style != 0, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        // Text size is half the radius, and the baseline is lowered by a third of it so the digits
        // sit near the centre.
        paint.setTextSize(radius / 2);
        paint.setTextAlign(Paint.Align.CENTER);
        if (typeface != null) paint.setTypeface(typeface);
        // Integer division: progress 1 of max 3 shows 33%.
        canvas.drawText(progress * 100 / max + "%", cx, cy + paint.getTextSize() / 3, paint);
    }
}
