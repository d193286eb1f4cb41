/*
 * Custom view that draws a ring: a full background circle with a progress arc over it, both
 * starting at the top. Size, stroke width, colors, maximum and initial progress come from styled
 * attributes. setProgress clamps the value and requests a redraw. onDraw recomputes the sweep from
 * progress and maxProgress on each draw, and the view is always measured square from its width
 * spec.
 */
package jp.syvozo.yuzubrowser.download.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import resources.AttrResources;
import resources.StyleableResources;

import androidx.core.content.ContextCompat;

public class CircularProgressBar extends View {
    private int size;
    private float maxProgress;
    private float progress;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 puts the start of both arcs
     * at twelve o'clock.
     */
    private int startAngle = -90;
    private float progressSweep = 0f;
    private int fullSweep = 360;
    private int strokeWidth;
    private int backgroundColor;
    private int progressColor;
    private long animationDuration = 1000;

    // When set, onDraw keeps the current sweep instead of recomputing it from the progress.
    private boolean fixedSweep = false;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableResources.CircularProgressBar);

        // When an attribute is absent, size defaults to 80 pixels and stroke width to 4 pixels.
        // The colors fall back to the circularProgressBackground and circularProgressForeground
        // color resources.
        size = attributes.getDimensionPixelSize(StyleableResources.CircularProgressBar_size, 80);
        strokeWidth = attributes.getDimensionPixelSize(StyleableResources.CircularProgressBar_strokeWidth, 4);
        backgroundColor = attributes.getColor(StyleableResources.CircularProgressBar_backgroundColor, ContextCompat.getColor(context, AttrResources.circularProgressBackground));
        progressColor = attributes.getColor(StyleableResources.CircularProgressBar_progressColor, ContextCompat.getColor(context, AttrResources.circularProgressForeground));
        maxProgress = attributes.getInt(StyleableResources.CircularProgressBar_maxProgress, 100);
        progress = attributes.getInt(StyleableResources.CircularProgressBar_progress, 0);

        // recycle hands the TypedArray back, so it must not be read after this call.
        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        //Draw background
        int centerX = getWidth() / 2;
        RectF rectF = new RectF();
        // The rectangle is inset by the stroke width on every side: width 160 with stroke 4 spans
        // 4 to 156. Because it uses centerX * 2, an odd width such as 161 still ends at 156.
        // Height is ignored, which relies on onMeasure keeping the view square.
        rectF.left = strokeWidth;
        rectF.top = strokeWidth;
        rectF.right = centerX * 2 - strokeWidth;
        rectF.bottom = centerX * 2 - strokeWidth;
        drawBackground(canvas, rectF);

        drawProgress(canvas, rectF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //The width of this custom view is the same as the height.
        int specModeW = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeW = 0;

        switch (specModeW) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // Without an exact width the view asks for twice size. With the default size of
                // 80, that is 160 pixels.
                specSizeW = size * 2;
                break;
            case MeasureSpec.EXACTLY:
                specSizeW = MeasureSpec.getSize(widthMeasureSpec);
                break;
        }

        setMeasuredDimension(specSizeW, specSizeW);
    }

    public void setMaxProgress(float maxProgress) {
        // A negative maximum is stored as 0. The current progress is neither re-clamped nor
        // redrawn here.
        this.maxProgress = maxProgress < 0 ? 0 : maxProgress;
    }

    public void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("Progress value can not be less than 0");
        }
        // Values above the maximum are clamped. With maxProgress 100, setProgress(150) stores 100
        // for a 360-degree sweep, and setProgress(25) gives 90 degrees.
        this.progress = progress > maxProgress ? maxProgress : progress;
        this.progressSweep = this.progress / maxProgress * 360f;
        invalidate();
    }

    private void drawProgress(Canvas canvas, RectF rectF) {
        //Draw progress
        Paint progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        if (!fixedSweep) {
            progressSweep = (progress / maxProgress) * 360f;
        }

        canvas.drawArc(rectF, startAngle, progressSweep, false, progressPaint);
    }

    private void drawBackground(Canvas canvas, RectF rectF) {
        Paint backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(strokeWidth);
        backPaint.setAntiAlias(true);
        backPaint.setColor(backgroundColor);
        backPaint.setStrokeCap(Paint.Cap.ROUND);

        canvas.drawArc(rectF, startAngle, fullSweep, false, backPaint);
    }
}
