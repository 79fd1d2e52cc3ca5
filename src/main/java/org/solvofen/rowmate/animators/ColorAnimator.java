/*
 * Pulses a view's background tint from a start color to an end color and back, repeating until
 * stopped. start builds a 600 ms animator set for one pulse plus an endless 600 ms repeater whose
 * update callback restarts the set whenever it has finished; stop cancels both, clears them and
 * restores the start tint. Colors pass through a custom Property on the background tint list.
 */
package org.solvofen.rowmate.animators;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import org.solvofen.rowmate.utils.MaterialResourcesUtil;

public class ColorAnimator {

    private static final String ERR_MSG_CONSTRUCTOR = "Impossibile determinare automaticamente startColor nel costruttore";

    private static final String ERR_MSG_GET_PROPERTY = "Impossibile determinare la proprietà background da animare [ColorAnimator.getProperty()]";
    private final View target;

    private final int startColor;
    private final int endColor;

    private AnimatorSet aniSet;

    private ValueAnimator repeater;

    public ColorAnimator(View target, int startColor, int endColor) {
        this.target = target;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /**
     * Takes the start color from the view's current background tint and the end color from the
     * theme's tertiary color; a view with no background tint list throws here.
     */
    public ColorAnimator(View target) {
        this.target = target;

        ColorStateList bg = target.getBackgroundTintList();
        if (bg == null) {
            throw new RuntimeException(ERR_MSG_CONSTRUCTOR);
        }
        this.startColor = bg.getDefaultColor();
        this.endColor = MaterialResourcesUtil.getColorTertiary(target.getContext());
    }

    public void start() {

        // Calling start while a pulse is playing is ignored.
        if (aniSet != null && aniSet.isRunning())
            return;

        // Keyframes start, end, start make one run a full pulse ending on the original color, so a
        // restart shows no jump; ofArgb interpolates each ARGB channel separately.
        ObjectAnimator colorAnimator = ObjectAnimator.ofArgb(
                target,
                getProperty(),
                startColor,
                endColor,
                startColor
        );

        aniSet = new AnimatorSet();
        aniSet.playTogether(colorAnimator);
        aniSet.setDuration(600);
        aniSet.setInterpolator(new AccelerateDecelerateInterpolator());

        // The animated ints are never read; the repeater serves only as a ticker.
        repeater = ValueAnimator.ofInt(0, 1);
        repeater.setDuration(600);
        repeater.setRepeatCount(ValueAnimator.INFINITE);

        repeater.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // Only a finished set is started again: before Android 14, start() on a running set
                // replays it from its first frame.
                if (aniSet != null && !aniSet.isRunning()) {
                    aniSet.start();
                }
            }
        });

        repeater.start();
    }

    public void stop() {
        if (repeater != null) {
            repeater.cancel();
            repeater = null;
        }
        if (aniSet != null) {
            aniSet.cancel();
            aniSet = null;
        }
        // Cancelling leaves the tint wherever the pulse stopped, so the start color is set back
        // explicitly.
        target.setBackgroundTintList(ColorStateList.valueOf(startColor));
    }

    private Property<View, Integer> getProperty() {
        // get reads the tint list's default color and throws when the view has none; set replaces
        // the tint with a single-color list, dropping any per-state colors.
        return new Property<View, Integer>(Integer.class, "backgroundTintColor") {
            @Override
            public Integer get(View v) {
                ColorStateList bg = v.getBackgroundTintList();
                if (bg == null) {
                    throw new RuntimeException(ERR_MSG_GET_PROPERTY);
                }
                return  bg.getDefaultColor();
            }

            @Override
            public void set(View v, Integer value) {
                v.setBackgroundTintList(ColorStateList.valueOf(value));
            }
        };
    }
}
