package org.solvofen.rowmate.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

/**
 * This class implements an icon button that will expand when some text is provided.
 * When text is empty, the button only displays its icon. Once text is given, the icon fades
 * out and the button expands in width to display the text.
 */
public class ExpandableIconButton extends MaterialButton {
    /**
     * Width of the icon-only button, read once after the first layout; collapse() shrinks back to
     * it.
     */
    private int collapsedWidth;
    private int expandedWidth;
    private boolean expanded = false;

    private int textColor;
    private Drawable icon;

    public ExpandableIconButton(@NonNull Context context) {
        super(context);
        init();
    }

    public ExpandableIconButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableIconButton(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null and empty text both mean collapsed.
        boolean shouldExpand = text != null && text.length() > 0;

        // Only animate if state changes
        if (shouldExpand == expanded) {
            // When the state is unchanged nothing is animated. New text set while expanded is
            // shown without remeasuring the width.
            super.setText(text, type);
            return;
        }

        // Must be set before expand() or collapse(). Their super.setText calls reach this override
        // again and pass straight through only because the state already matches.
        expanded = shouldExpand;

        if (expanded) {
            expand(text);
        } else {
            collapse();
        }
    }

    private void init() {
        setIconGravity(ICON_GRAVITY_TEXT_START);
        // These are raw pixel values, not dp.
        setPadding(24, 0, 24, 0);

        textColor = getCurrentTextColor();
        icon = getIcon();

        // getWidth() is 0 inside the constructor; post() reads it after the view has been laid
        // out.
        post(() -> collapsedWidth = getWidth());
    }

    // ---------- Animations ----------

    private void expand(CharSequence text) {
        // Fade out icon first
        fadeIcon(0, () -> {
            // Text cleared while the icon faded: the button stays collapsed.
            if (!expanded) return;
            // Set text so we can measure the final width
            super.setText(text);
            // The text stays invisible while the width grows, then fades back to the color
            // captured in init().
            setTextColor(Color.TRANSPARENT);
            // Hide icon
            setIcon(null);

            // Measure expanded width
            calculateExpandedWidth();

            // Animate width then fade in text
            animateWidth(expandedWidth, () -> fadeText(textColor, null));
        });
    }

    private void collapse() {
        // Fade out text, then shrink the width
        fadeText(Color.TRANSPARENT, () -> animateWidth(collapsedWidth, () -> {
            // Restore icon and fade it in at the end of the collapse animation
            setIcon(icon);
            fadeIcon(255, null);
        }));

        super.setText("");
    }

    private void calculateExpandedWidth() {
        measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY)
        );

        expandedWidth = getMeasuredWidth();

        // The measure above only changes the measured size. Pinning the layout width to the
        // collapsed width keeps the button from jumping to full width before the animation.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = collapsedWidth;
        setLayoutParams(lp);
    }

    private void animateWidth(int targetWidth, @Nullable Runnable endAction) {
        // Starts from the current width, so a reversal during a running animation continues from
        // where it is.
        ValueAnimator animator = ValueAnimator.ofInt(getWidth(), targetWidth);
        animator.setDuration(250);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());

        animator.addUpdateListener(anim -> {
            int width = (int) anim.getAnimatedValue();
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.width = width;
            setLayoutParams(lp);
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endAction != null) endAction.run();
            }
        });

        animator.start();
    }

    private void fadeIcon(int toAlpha, @Nullable Runnable endAction) {
        Drawable icon = getIcon();
        if (icon == null) {
            if (endAction != null) endAction.run();
            return;
        }

        // Drawable alpha runs from 0 (invisible) to 255 (opaque).
        ValueAnimator animator = ValueAnimator.ofInt(icon.getAlpha(), toAlpha);
        animator.setDuration(150);

        animator.addUpdateListener(anim -> icon.setAlpha((int) anim.getAnimatedValue()));

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endAction != null) endAction.run();
            }
        });

        animator.start();
    }

    private void fadeText(int toColor, @Nullable Runnable endAction) {
        // The "textColor" property is driven through setTextColor(int), and ofArgb interpolates
        // each color channel separately.
        ObjectAnimator animator = ObjectAnimator.ofArgb(
                this,
                "textColor",
                getCurrentTextColor(),
                toColor
        );
        animator.setDuration(150);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (endAction != null) endAction.run();
            }
        });

        animator.start();
    }
}
