package org.solvofen.rowmate.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.NumberFormat;
import java.util.Locale;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.utils.MaterialResourcesUtil;

/**
 * A fixed five-digit counter in which each changed digit rolls up from its old value to its new
 * one, with an optional label to the right.
 */
public class OdometerView extends View {

    private final int digits = 5;
    private int value = 0;
    private float valueSize = 28;

    // Paint objects
    private Paint bkgPaint;
    private Paint dgtPaint;

    // Dimensions
    private final float dgtSpacing = 20;
    private float dgtWidth;
    private float dgtHeight;
    /**
     * Pixel inset on both sides of each digit cell, leaving a 2 × Δ gap between neighbouring
     * backgrounds. It is also the gap before the label.
     */
    final float Δ = 2;

    // Rendering arrays
    private int[] curDgts;
    private int[] nextDgts;
    private float[] offsets;

    private String text = null;
    private Paint lblPaint;
    private float lblWidth;
    private float textSize = 12;

    public OdometerView(Context context) {
        super(context);
        this.init();
    }

    public OdometerView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);

        if (attr != null) {
            TypedArray a =
                    context.obtainStyledAttributes(attr, R.styleable.OdometerView);
            // Read attribute values
            value = a.getInt(R.styleable.OdometerView_value, 0);
            valueSize = a.getDimension(R.styleable.OdometerView_valueSize, 28.f);
            text = a.getString(R.styleable.OdometerView_text);
            textSize = a.getDimension(R.styleable.OdometerView_textSize, 12.f);
            a.recycle();
        }

        // Initialize other UI components
        this.init();
    }

    private void init() {
        dgtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dgtPaint.setColor(MaterialResourcesUtil.getColorOnSurface(getContext()));
        dgtPaint.setTextAlign(Paint.Align.CENTER);
        dgtPaint.setTextSize(valueSize);

        // Background paint
        bkgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bkgPaint.setColor(MaterialResourcesUtil.getColorSurfaceVariant(getContext()));

        // Label paint
        lblPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lblPaint.setColor(MaterialResourcesUtil.getColorOnSurface(getContext()));
        lblPaint.setTextAlign(Paint.Align.LEFT);
        lblPaint.setTextSize(textSize);

        // Cache digit height and (monospace) width
        dgtWidth = dgtPaint.measureText("0");
        // Font spacing is both the content height of the view and the distance a digit rolls.
        dgtHeight = dgtPaint.getFontSpacing();

        // Pre-calculate label width
        lblWidth = text != null ? lblPaint.measureText(text) : 0;

        // Initialize animation state
        curDgts = new int[digits];
        nextDgts = new int[digits];
        offsets = new float[digits];

        // The digits start at the value attribute, 0 without one.
        String initial = formatValue(value);
        for (int i = 0; i < digits; i++) {
            curDgts[i] = initial.charAt(i) - '0';
            nextDgts[i] = curDgts[i];
            offsets[i] = 0f;
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Set fake value to see the layout in layout editor
        if (isInEditMode()) {
            value = 250;
        }

        float x = getPaddingLeft();
        float y0 = getPaddingTop();
        float y1 = getHeight() - getPaddingBottom();

        // Draw background rectangles
        for (int i = 0; i < digits; i++) {
            // Different background color for the first two digits
            if (i < 2) {
                // The first two cells use the primary container colors so they stand out from the
                // rest.
                bkgPaint.setColor(
                        MaterialResourcesUtil.getColorPrimaryContainer(getContext())
                );
            } else {
                bkgPaint.setColor(
                        MaterialResourcesUtil.getColorSurfaceVariant(getContext())
                );
            }

            // Each cell is one digit width plus the spacing, minus Δ at each side.
            canvas.drawRect(x + Δ, y0, x + dgtWidth + dgtSpacing - Δ, y1, bkgPaint);

            x += dgtWidth + dgtSpacing;
        }

        x = getPaddingLeft();

        // Compute text baseline
        float baseline = (getHeight() / 2f) - (dgtPaint.ascent() + dgtPaint.descent()) / 2;

        // Draw digits
        for (int i = 0; i < digits; i++) {
            int numCur = curDgts[i];
            int numNext = nextDgts[i];
            float offset = offsets[i];

            float cx = x + (dgtWidth + dgtSpacing) / 2;

            // Different text color for the first two digits
            if (i < 2) {
                dgtPaint.setColor(
                        MaterialResourcesUtil.getColorOnPrimaryContainer(getContext())
                );
            } else {
                dgtPaint.setColor(
                        MaterialResourcesUtil.getColorOnSurface(getContext())
                );
            }

            // Idle state: only the current digit is visible.
            if (offset == 0f) {
                // Offset 0 means idle. After a roll ends the offset stays at dgtHeight, so the
                // next digit sits on the baseline and the old one a full line above it.
                canvas.drawText(String.valueOf(numCur), cx, baseline, dgtPaint);
            }
            // Animation state: the current digit scrolls away and the next digit enters.
            else {
                canvas.drawText(String.valueOf(numCur), cx, baseline - offset, dgtPaint);
                canvas.drawText(String.valueOf(numNext), cx, baseline + dgtHeight - offset, dgtPaint);
            }

            x += dgtWidth + dgtSpacing;
        }

        // draw text
        if (text != null){
            x += Δ;
            canvas.drawText(text, x, baseline, lblPaint);
        }
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        // Calculate width including padding and optional text width if not null
        float totalContentWidth = (dgtWidth * digits) +
                (dgtSpacing * (digits - 1)/*spacing between digits*/);
        // The label adds spacing plus Δ. Example: a 16 px wide "0" with spacing 20 gives 5 × 16 +
        // 4 × 20 = 160, plus 20 + 2 = 182. That is where the label starts (five 36 px cells plus
        // Δ), and the label width is added to it.
        if (text != null) totalContentWidth += lblWidth + dgtSpacing + Δ;
        // Without a label the last cell still needs its spacing, less its Δ inset.
        else totalContentWidth += dgtSpacing - Δ;

        int finalWidth = (int) (totalContentWidth +
                getPaddingLeft() + getPaddingRight());

        // Calculate height including padding
        int finalHeight = (int) (dgtHeight +
                getPaddingTop() + getPaddingBottom());

        // Set the measured dimensions (must call this method)
        setMeasuredDimension(
                resolveSize(finalWidth, wSpec),
                resolveSize(finalHeight, hSpec)
        );
    }

    public void setValue(int dst) {
        // Negative values are shown as 00000.
        dst = Math.max(0, dst);
        // Old digits come from the stored value, not from curDgts, so an interrupted roll restarts
        // from the last value set.
        String curVal = formatValue(this.value);
        String dstVal = formatValue(dst);

        this.value = dst;
        for (int i = 0; i < this.digits; i++) {
            // Digit i counts from the left of the padded string: 250 becomes "00250", and index 2
            // is 2.
            int curNum = curVal.charAt(i) - '0';
            int dstNum = dstVal.charAt(i) - '0';

            // Unchanged digits are reset to idle, which clears any offset left from an earlier
            // roll.
            if (curNum == dstNum) {
                curDgts[i] = dstNum;
                nextDgts[i] = dstNum;
                offsets[i] = 0;
            } else {
                curDgts[i] = curNum;
                nextDgts[i] = dstNum;
                animateDigit(i);
            }
        }
    }

    private String formatValue(int value) {
        // Create a format tool
        // The root locale gives the ASCII digits that setValue() reads; Persian, for one, has its own.
        NumberFormat format = NumberFormat.getIntegerInstance(Locale.ROOT);
        // With grouping, 12345 would be "12,345" in English locales, breaking the
        // one-character-per-digit mapping.
        format.setGroupingUsed(false); // Don't use thousands separators, as we want a clean odometer look.

        // Format the value
        String s = format.format(value);

        // Ensure the string is padded with leading zeros.
        StringBuilder sb = new StringBuilder(s);
        // Pads to five digits, e.g. 250 becomes "00250".
        while (sb.length() < digits) {
            sb.insert(0, "0");
        }

        return sb.toString();
    }

    private void animateDigit(int index) {
        // The offset goes from 0 to dgtHeight, moving both digits up one line so the next digit
        // lands on the baseline.
        ValueAnimator anim = ValueAnimator.ofFloat(0, dgtHeight); // ValueAnimator for a single digit
        anim.setDuration(200);                 // Duration of the scroll
        anim.addUpdateListener(animation -> {                // Assign update listener
            offsets[index] = (float) animation.getAnimatedValue(); // Update digit offset
            invalidate();                                                   // Update view
        });
        anim.start();                                        // Start animation
    }
}
