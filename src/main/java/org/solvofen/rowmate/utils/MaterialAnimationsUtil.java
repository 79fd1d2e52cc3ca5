package org.solvofen.rowmate.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.android.material.transition.MaterialSharedAxis;

import org.solvofen.rowmate.R;

/**
 * <p>Material Design motion utilities for fragment transitions.</p>
 * <p>
 * Provides shared-axis and container-transform animations for
 * Material 3 compliant navigation.
 * </p>
 */
public class MaterialAnimationsUtil {

    /**
     * Enter and reenter share the forward instance, and exit and return share the backward one, so
     * going back replays the motion in reverse along the same axis.
     */
    public static void setSharedAxisAnimation(Fragment fragment, final int axisType) {
        // Shared Axis along the given axis: forward for enter/reenter, backward for exit/return
        MaterialSharedAxis enter = new MaterialSharedAxis(axisType, true);
        MaterialSharedAxis exit = new MaterialSharedAxis(axisType, false);

        fragment.setEnterTransition(enter);
        fragment.setExitTransition(exit);
        fragment.setReenterTransition(enter);
        fragment.setReturnTransition(exit);
    }

    public static void setContainerTransformAnimation(Fragment fragment, int fadeMode) {
        // The fragment must be attached, since requireContext throws IllegalStateException
        // otherwise.
        Context ctx = fragment.requireContext();

        // Container Transform for morphing shared elements
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setDuration(400);
        // A transparent scrim leaves the screen behind undimmed during the 400 ms morph.
        transform.setScrimColor(Color.TRANSPARENT);
        transform.setFadeMode(fadeMode);
        // The transform is drawn inside the frm_navHost view, so that view must contain both ends
        // of the shared-element transition.
        transform.setDrawingViewId(R.id.frm_navHost);
        // Falls back to transparent when the theme has no colorSurface.
        transform.setContainerColor(com.google.android.material.color.MaterialColors.getColor(ctx, com.google.android.material.R.attr.colorSurface, Color.TRANSPARENT));

        fragment.setSharedElementEnterTransition(transform);
        fragment.setSharedElementReturnTransition(transform);
    }
}
