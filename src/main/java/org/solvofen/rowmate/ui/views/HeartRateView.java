package org.solvofen.rowmate.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.utils.MaterialResourcesUtil;

    /**
     * Heart Rate View
     * <p>
     * A horizontal View displaying a scaling heart icon with the current heart rate value
     * (beats per minute). The animation speed is linked to the bpm value.
     * </p>
     */
    public class HeartRateView extends View {

        // State
        private float textSize = 28;
        /**
         * This default applies only without attributes. A layout that omits the bpm attribute gets
         * 0 instead.
         */
        private int bpm = 60;
        private float scale = 1.f;

        // UI
        private Drawable hrtDrw;
        private Paint txtPaint;
        private int hrtSize;
        private ValueAnimator animator;

        public HeartRateView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            // Attribute values are read only when attrs is not null.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HeartRateView);

            if (attrs != null) {
                bpm = ta.getInt(R.styleable.HeartRateView_bpm, 0);
                textSize = ta.getDimension(R.styleable.HeartRateView_textSize, 28);
            }

            ta.recycle();

            init(context);                // initialize UI elements
            setupAnimator();        // setup heartbeat animator
            // The animator is started here without a duration; setBpm() sets the period from the
            // heart rate.
            animator.start();
        }

        /**
         * Initialize view components
         * @param ctx View context
         */
        private void init(Context ctx) {

            hrtDrw = AppCompatResources.getDrawable(ctx, R.drawable.ic_heart);

            if (hrtDrw == null) return;
            hrtDrw.setTint(MaterialResourcesUtil.getColorPrimary(ctx));

            txtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            txtPaint.setColor(MaterialResourcesUtil.getColorOnSurface(ctx));
            txtPaint.setTextSize(textSize);
            txtPaint.setTextAlign(Paint.Align.LEFT);
        }

        /**
         * Setup the pulse animator, which drives the heartbeat scaling animation.
         * <p>
         * - A ValueAnimator generates a scaling factor that oscillates between 1.0 and 1.2.
         * - Each animation cycle represents one complete heartbeat (scale up → scale down).
         * - The animation duration is configured dynamically. The higher the heart rate in bpm is,
         *   the lower the animation duration will be (converted bpm to ms period duration).
         * - The animator is continuous (infinite repeat) and uses a LinearInterpolator to ensure
         *   a smooth beat effect.
         * </p>
         */
        private void setupAnimator() {
            // Configure a ValueAnimator to generate scale values for the heartbeat pulse
            // - Generates scale values for the heartbeat pulse
            // - Transitions from 1.0 → 1.2 → 1.0 to simulate a heartbeat scaling
            animator = ValueAnimator.ofFloat(1f, 1.2f, 1f);
            animator.setRepeatCount(ValueAnimator.INFINITE);    // continuous animation loop.
            animator.setInterpolator(new LinearInterpolator()); // smooth pulse behavior

            // On each animation update: Update the internal scale and trigger a redraw.
            animator.addUpdateListener(anim -> {
                scale = (float) anim.getAnimatedValue();
                invalidate();
            });
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            super.onDraw(canvas);

            // Cache commonly used geometry
            int h = getHeight();
            // The heart is a square 90% of the view height, e.g. a 100 px high view gives a 90 x
            // 90 heart.
            int wHrt = getHrtSize(h);
            int hHrt = wHrt;
            int offTop = (h - hHrt) / 2; // Vertically center the heart
            float hc = h / 2f;  // Vertical center point

            // --- Draw the heart icon with pulse scaling ---
            canvas.save();
            // The pivot is the heart's center, so the pulse grows from the middle. save/restore
            // keeps the scaling off the text.
            canvas.scale(scale, scale, wHrt / 2f, hc);
            hrtDrw.setBounds(0, offTop, wHrt, offTop + hHrt);
            hrtDrw.draw(canvas);
            canvas.restore();

            // --- Draw the text vertically centered and horizontally offset from the heart. ---
            float cy = hc - (txtPaint.descent() + txtPaint.ascent())/2; // computed offset for centered text drawing
            // The text starts at 1.1 times the heart width, e.g. x = 99 for a 90 px heart.
            canvas.drawText(bpm + " bpm", wHrt * 1.1f, cy, txtPaint);
        }

        @Override
        protected void onMeasure(int w, int h) {
            // Provide view size to the layout system.
            // Keep a good fixed height based on the parent's height MeasureSpec
            int v_h = MeasureSpec.getSize(h);
            // Height comes from the height spec's size, and the heart size follows it. With a 100
            // px spec the width is 90 + text width + 2 dp + padding.
            float wTxt = txtPaint.measureText(bpm + " bpm") + dp(2);
            setMeasuredDimension(
                    // Total width = left padding + heart width + space between heart and text
                    // + text width + right padding
                    resolveSize((int) (getHrtSize(v_h) + wTxt + getPaddingLeft() +
                            getPaddingRight()), w),
                    resolveSize(v_h, h)
            );
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Restarts the beat that a detach stopped.
            if (!animator.isStarted()) animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            // The beat repeats forever, so it stops with the view leaving its window.
            animator.cancel();
            super.onDetachedFromWindow();
        }

        // ----------------------------------------------------------
        // Public API
        // ----------------------------------------------------------

        /**
         * Update the current heart rate value
         * @param newValue new heart rate value in bpm
         */
        public void setBpm(int newValue) {
            // A layout pass is requested because the measured width includes the bpm text, e.g.
            // going from 99 to 100 bpm adds a digit.
            this.bpm = newValue;

            // Trigger a re-layout the view if something changed (e.g. the bpm text width).
            requestLayout();

            // If animator is running, set new duration based on calculated time period first,
            // then adjust elapsed playTime to target progress in the new animation period
            if (animator != null && animator.isStarted()) {

                // Calculate target (new) animation period in millis
                long newDuration = (long) ((60f * 1000) / newValue);

                // Keep the current position in the wave cycle
                long currentPlayTime =
                        (long)(animator.getAnimatedFraction() * newDuration);

                // Apply new wave duration and adjust elapsed playTime without changing wave form
                animator.setDuration(newDuration);
                // The phase is kept by mapping the animated fraction onto the new period. At 75
                // bpm the period is 60000 / 75 = 800 ms, so half-way through the old beat becomes
                // 400 ms into the new one.
                animator.setCurrentPlayTime(currentPlayTime);
            }
        }

        // ----------------------------------------------------------
        // Helper methods
        // ----------------------------------------------------------

        /**
         * Convert a value from device-independent pixels to pixels.
         * @param v Value in dp to convert
         * @return Value in pixels
         */
        private int dp(int v) {
            float d = getResources().getDisplayMetrics().density;
            // Truncates: 2 dp at density 2.625 is 5.25, returned as 5 px.
            return (int)(v * d);
        }

        /**
         * Returns the heart icon size depending on the view height
         * @param h view height in pixel
         * @return Heart icon size in pixel
         */
        private int getHrtSize(int h){
            return (int)(h * 0.9f);
        }
    }
