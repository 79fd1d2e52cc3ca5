/*
 * Fades or pops views in and out when a layout sets the "animatedVisibility" attribute, with data
 * binding choosing the overload that best matches the view's type. The View, ConstraintLayout and
 * CircularProgressIndicator overloads record the parent's layout under a 200 ms MaterialFade, then
 * change visibility, so the framework animates the difference on the next frame. The
 * MaterialCardView overload animates only on becoming visible.
 */
package org.solvofen.rowmate.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.transition.MaterialFade;

public class AnimationBindingAdapters {

    @BindingAdapter("animatedVisibility")
    public static void setAnimatedVisibility(View view, int visibility) {
        // The transition is scoped to the parent, so siblings that move because this view appears
        // or disappears animate too; beginDelayedTransition must run before setVisibility so the
        // starting state is captured.
        ViewGroup parent = (ViewGroup) view.getParent();
        Transition fade = new MaterialFade();
        fade.setDuration(200);
        TransitionManager.beginDelayedTransition(parent, fade);
        view.setVisibility(visibility);
    }

    @BindingAdapter("animatedVisibility")
    public static void setAnimatedVisibility(ConstraintLayout view, int visibility) {
        ViewGroup parent = (ViewGroup) view.getParent();
        Transition fade = new MaterialFade();
        fade.setDuration(200);
        TransitionManager.beginDelayedTransition(parent, fade);
        view.setVisibility(visibility);
    }

    @BindingAdapter("animatedVisibility")
    public static void setAnimatedVisibility(MaterialCardView card, int visibility) {
        // Hiding takes effect at once; only VISIBLE animates, from alpha 0 and 95% scale up to
        // full over 200 ms.
        card.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            card.setAlpha(0f);
            card.setScaleX(0.95f);
            card.setScaleY(0.95f);
            card.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
    }

    @BindingAdapter("animatedVisibility")
    public static void setAnimatedVisibility(CircularProgressIndicator view, int visibility) {
        ViewGroup parent = (ViewGroup) view.getParent();
        Transition fade = new MaterialFade();
        fade.setDuration(200);
        TransitionManager.beginDelayedTransition(parent, fade);
        view.setVisibility(visibility);
    }
}
