package org.solvofen.rowmate.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.databinding.ViewExpandableCardBinding;

/**
 * An expandable view used as card in the UI.
 * <p>
 * A header layout can be provided as child view. If present, childView[1] is moved into the
 * header container. Binding for the header layout can be accessed using the
 * <code>getHeaderBinding()</code> getter.
 * </p>
 * <p>
 * The content layout is specified via its resource ID using the <code>contentLayout</code> XML
 * attribute. This content is inflated lazily the first time the card is expanded.
 * It is added to the content container and its binding will be accessible using
 * the <code>getContentBinding()</code> getter after inflation (not yet inflated before first
 * expansion).
 * </p>
 * <p>
 * An <code>OnExpandedContentInflatedListener</code> can be registered (using the corresponding
 * setter) that will be called once the content is inflated. This callback can
 * be used for example to bind head and content layout.
 * </p>
 */
public class ExpandableCardView extends FrameLayout {

    // Animation constants
    private static final int ANI_DURATION_MS = 250;

    // State
    private ViewExpandableCardBinding binding;
    private boolean expanded = false;
    private boolean contentInflated = false;
    private int contentLayoutRes = 0;  // resource ID of the content layout

    // Listeners
    @Nullable private OnExpandedContentInflatedListener contentInflatedListener;

    // Binding
    @Nullable private ViewDataBinding headerBinding;
    @Nullable private ViewDataBinding contentBinding;

    // View
    @Nullable private View headerView;
    @Nullable private View contentView;

    public interface OnExpandedContentInflatedListener {
        /**
         * Invoked when expanded content is inflated for the first time.
         * @param binding Data binding of the created view
         */
        void onContentInflated(@NonNull ViewDataBinding binding);
    }

    public ExpandableCardView(@NonNull Context ctx) {
        super(ctx);
        init(ctx, null);
    }

    public ExpandableCardView(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
        init(ctx, attrs);
    }

    public ExpandableCardView(@NonNull Context ctx, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        init(ctx, attrs);
    }

    /**
     * The card layout is inflated with attachToRoot set, so it becomes child 0 of this view.
     * Children declared inside this view in XML are added after it.
     */
    private void init(@NonNull Context ctx, @Nullable AttributeSet attrs) {
        // Inflate binding (adds layout as child)
        binding = ViewExpandableCardBinding.inflate(LayoutInflater.from(ctx), this, true);
        // Read custom attributes
        if (attrs != null) {
            TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView);
            contentLayoutRes = a.getResourceId(R.styleable.ExpandableCardView_contentLayout, 0);
            a.recycle();
        }
        // Set expand listener on root
        binding.cardRoot.setOnClickListener(this::toggle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 1 is the first XML child, and it is taken as the header. Only that one child is
        // moved; any further children stay where they are.
        if (getChildCount() > 1) {
            // Move actual header layout from child to view and bind it
            headerView = getChildAt(1);
            // A view can have only one parent, so it is detached here before it is added to the
            // header container.
            removeView(headerView);
            // This is null when the header was not inflated through data binding, which is why
            // getHeaderBinding() may return null.
            headerBinding = DataBindingUtil.getBinding(headerView);
            binding.headerCnt.addView(headerView);
        }
    }

    public @Nullable ViewDataBinding getHeaderBinding() {
        return headerBinding;
    }

    public @Nullable ViewDataBinding getContentBinding() {
        return contentBinding;
    }

    /**
     * Register a listener that will be called if the content is inflated for the first time.
     * @param listener Listener to be invoked
     */
    public void setOnExpandedContentInflatedListener(@NonNull OnExpandedContentInflatedListener
                                                         listener) {
        contentInflatedListener = listener;
    }

    private void inflateContent() {
        // Runs at most once. Without a contentLayout attribute the resource stays 0, nothing is
        // inflated and clicks have no effect.
        if (!contentInflated && contentLayoutRes != 0) {
            // Inflate content with binding
            contentBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()),
                    contentLayoutRes,
                    binding.contentCnt,
                    true
            );
            contentView = contentBinding.getRoot();     // Bound View
            // Hide content until it is expanded
            binding.contentCnt.setVisibility(GONE);
            // Set before the listener runs, so a toggle triggered inside the callback does not
            // inflate the content a second time.
            contentInflated = true;
            // Call listener if registered
            if (contentInflatedListener != null) {
                contentInflatedListener.onContentInflated(contentBinding);
            }
        }
    }

    private void toggle(View v) {
        inflateContent();   // Inflate content (if not yet inflated)
        // No content means no state change and no arrow rotation, so the flag and the arrow stay
        // in step.
        if (contentView == null) return;
        if (expanded) collapse(contentView);
        else expand(contentView);
        // rotateArrow() reads the state from before the flip below, so these two lines must stay
        // in this order.
        rotateArrow();
        expanded = !expanded;
    }

    private void collapse(View view) {
        // Current height of the content view
        int startHeight = view.getMeasuredHeight();

        // With nothing to shrink, the container is hidden at once instead of running an animation.
        if (startHeight == 0) {
            // Not yet measured, just hide the view
            binding.contentCnt.setVisibility(GONE);
            return;
        }

        // Animate from current height to 0 dp
        ValueAnimator anim = ValueAnimator.ofInt(startHeight, 0);
        anim.setDuration(ANI_DURATION_MS);
        anim.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            // The layout params are changed in place, and requestLayout() is what makes the new
            // height take effect.
            view.getLayoutParams().height = value;
            view.requestLayout();

            // Hide content container when animation finished
            if (value == 0) binding.contentCnt.setVisibility(GONE);
        });
        anim.start();
    }

    private void expand(View view) {
        // Show container before performing animation
        binding.contentCnt.setVisibility(VISIBLE);

        // Measure the view at its natural size using the card's width
        int widthSpec =
                MeasureSpec.makeMeasureSpec(binding.cardRoot.getWidth(), MeasureSpec.EXACTLY);
        // Width is forced to the card's width so wrapped text measures as it will lay out. The
        // UNSPECIFIED height lets the content report its full natural height.
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // Set height to WRAP_CONTENT so it can measure properly
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.measure(widthSpec, heightSpec);

        // Measured target height of the content view
        int targetHeight = view.getMeasuredHeight();

        // A card that has not been laid out yet has width 0, which can also make the measured
        // height 0. The content is then simply shown at wrap height.
        if (targetHeight == 0) {
            // Not yet measured, don't apply animation but just ensure correct height layout param
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.requestLayout();
            return;
        }

        // Set height to 0 so we can animate
        view.getLayoutParams().height = 0;
        // Height is set to 0 before the animator starts, so the content does not flash at full
        // height for a frame.
        view.requestLayout();

        // Animate from 0 to target height
        ValueAnimator anim = ValueAnimator.ofInt(0, targetHeight);
        anim.setDuration(ANI_DURATION_MS);
        anim.addUpdateListener(valueAnimator -> {
            view.getLayoutParams().height = (int) valueAnimator.getAnimatedValue();
            view.requestLayout();
        });
        anim.start();
    }

    private void rotateArrow() {
        // expanded still holds the state before the toggle. Expanding turns the arrow to 180° and
        // collapsing turns it back to 0°.
        float toRotation = expanded ? 0f : 180f;

        binding.arrow.animate()
                .rotation(toRotation)
                .setDuration(ANI_DURATION_MS)
                .start();
    }
}
