package org.solvofen.rowmate.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.utils.MaterialResourcesUtil;

/**
 * A circular gauge view that displays a numeric value inside a progress ring.
 */
public class GaugeView extends View {

    private static final int ANI_DURATION_MS = 800;
    private final RectF rect = new RectF();

    // Value and Ranges
    private float value = 0;
    private ValueAnimator animator;
    private float valueSize = 16;
    private int minValue = 0;
    private int maxValue = 100;

    // Paint objects
    private Paint bkgPaint;
    private Paint prgPaint;
    private Paint valPaint;
    private Paint lblPaint;

    // Dimensions and Text
    private float gaugeWidth = 20;
    private String text = null;
    private float textSize = 8;

    /**
     * This constructor keeps all field defaults.
     */
    public GaugeView(Context context){
        super(context);
        init();
    }

    public GaugeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attrs, R.styleable.GaugeView);
            // Read attribute values
            value = a.getInt(R.styleable.GaugeView_value, 0);
            // getDimension returns pixels, so the defaults 16, 20 and 8 are pixels too.
            valueSize = a.getDimension(R.styleable.GaugeView_valueSize, 16.f);
            minValue = a.getInt(R.styleable.GaugeView_valueMin, 0);
            maxValue = a.getInt(R.styleable.GaugeView_valueMax, 100);
            gaugeWidth = a.getDimension(R.styleable.GaugeView_gaugeWidth, 20.f);
            text = a.getString(R.styleable.GaugeView_text);
            textSize = a.getDimension(R.styleable.GaugeView_textSize, 8.f);
            a.recycle();
        }

        // Initialize other UI components
        this.init();
    }

    /**
     * Initializes Paints and sets up paint defaults.
     */
    public void init() {
        // 1. Background Arc (The full track)
        bkgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bkgPaint.setColor(MaterialResourcesUtil.getColorSurfaceVariant(getContext()));
        bkgPaint.setStyle(Paint.Style.STROKE);
        bkgPaint.setStrokeWidth(gaugeWidth);

        // 2. Progress Arc (The value indicator)
        prgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        prgPaint.setColor(MaterialResourcesUtil.getColorPrimary(getContext()));
        prgPaint.setStyle(Paint.Style.STROKE);
        prgPaint.setStrokeWidth(gaugeWidth);

        // 3. Value text Paint
        valPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valPaint.setColor(MaterialResourcesUtil.getColorOnSurface(getContext()));
        valPaint.setTextAlign(Paint.Align.CENTER);
        valPaint.setTextSize(valueSize);

        // 4. Label text Paint
        lblPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lblPaint.setColor(MaterialResourcesUtil.getColorOnSurfaceVariant(getContext()));
        lblPaint.setTextAlign(Paint.Align.CENTER);
        lblPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Set fake value to preview the gauge in the layout editor
        if (isInEditMode()) {
            // In edit mode only, the layout editor shows a sample value of 18.
            value = 18;
        }

        // --- 1. Calculate Drawing Geometry ---

        // Normalize value to percentage
        float clampedValue = Math.max(minValue, Math.min(value, maxValue));
        // Clamping keeps the arc within the track, while the text below still shows the raw value.
        // Example: min 0, max 100 and value 18 give 0.18, which is a progress sweep of 48.6°.
        float percent = (clampedValue - minValue) / (float) (maxValue - minValue);

        // Center point and draw radius
        int w = getWidth();
        int h = getHeight();
        // Half the stroke width is subtracted so the ring stays inside the view. Example: a 200 x
        // 160 view with gaugeWidth 20 gives a radius of 80 - 10 = 70.
        int radius = Math.min(w,h)/2 - (int)(gaugeWidth/2);
        int wCenter = w / 2;
        int hCenter = h / 2;

        rect.set(wCenter - radius, hCenter - radius, wCenter + radius,
                hCenter + radius);

        // --- 2. Draw the Background Arc (fixed) ---
        float startAngle = 135f;
        // 0° is at 3 o'clock and angles run clockwise. A start of 135° is at the lower left, and a
        // 270° sweep ends at the lower right, leaving a 90° gap at the bottom.
        float sweepAngle = 270f;
        canvas.drawArc(rect, startAngle, sweepAngle, false, bkgPaint);

        // --- 3. Draw the Progress Arc (dynamic) ---
        float progressSweep = sweepAngle * percent;
        canvas.drawArc(rect, startAngle, progressSweep, false, prgPaint);

        // --- 4. Draw values text ---
        float cy = hCenter -
                (valPaint.descent() + valPaint.ascent()) / 2/* computed offset to center the text */;
        // The printed value is rounded and unclamped, so a value outside the range is still shown
        // as it is.
        String valStr = String.valueOf(Math.round(value));
        canvas.drawText(valStr, wCenter, cy, valPaint);

        // --- 5. Draw the optional descriptive text
        if (text != null) {
            // The label baseline sits one value text size below the value baseline, raised by the
            // label's own descent.
            float ly = cy + valPaint.getTextSize() -
                    lblPaint.descent()/* computed offset to keep the text below the value text */;
            canvas.drawText(text, wCenter, ly, lblPaint);
        }
    }

    /**
     * Updates the displayed value with animation.
     * This will trigger a redraw via onDraw().
     * @param value The new numeric value to display.
     */
    public void setValue(int value) {
        setValue(value, true);
    }

    /**
     * Updates the displayed value.
     * This will trigger a redraw via onDraw().
     * @param targetValue The new numeric value to display.
     * @param anim Use animation
     */
    public void setValue(int targetValue, boolean anim) {
        // Without animation the value is set and drawn on the next frame.
        if (!anim) {
            value = targetValue;
            invalidate();
            return;
        }

        // Starts from the value currently shown, which may be part-way through an earlier
        // animation.
        // A roll still running is stopped, so only the newest target drives the value.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(value, targetValue);
        animator.setDuration(ANI_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());

        animator.addUpdateListener(animation -> {
            value = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
