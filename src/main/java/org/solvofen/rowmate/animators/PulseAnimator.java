/*
 * Makes a view throb by scaling it to 106% and back on both axes, looping until stopped. A 600 ms
 * animator set plays one pulse and an endless repeater restarts it whenever it has finished; stop
 * cancels both, clears them and resets the scale to 1.
 */
package org.solvofen.rowmate.animators;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

public class PulseAnimator {
    private final View target;

    private AnimatorSet aniSet;

    private ValueAnimator repeater;

    public PulseAnimator(View target) {
        this.target = target;
    }

    public void start() {

        if (aniSet != null && aniSet.isRunning())
            return;

        // Keyframes 1, 1.06, 1 end each run at rest size, so restarts are seamless; halfway
        // through a run the view is at 1.06.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(
                target,
                "scaleX",
                1f, 1.06f, 1f
        );
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(
                target,
                "scaleY",
                1f, 1.06f, 1f
        );

        aniSet = new AnimatorSet();
        aniSet.playTogether(scaleX, scaleY);
        aniSet.setDuration(600);
        aniSet.setInterpolator(new AccelerateDecelerateInterpolator());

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
        // Cancelling can stop mid-pulse, for example at 1.03, so the scale is set back to 1
        // explicitly.
        target.setScaleX(1f);
        target.setScaleY(1f);
    }
}
