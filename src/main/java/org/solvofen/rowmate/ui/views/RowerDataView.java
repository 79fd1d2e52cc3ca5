/*
 * Binds a RowerViewModel and click handler into an inflated data-binding layout and reacts to the
 * model's live data. setViewModel must come before setLifecycleOwner, which registers observers
 * that pause a running session when the connection is not CONNECTED and pulse and recolour the
 * record button while the session is paused. An attribute controls whether a reserved space in the
 * layout is shown.
 */
package org.solvofen.rowmate.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.animators.ColorAnimator;
import org.solvofen.rowmate.animators.PulseAnimator;
import org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler;
import org.solvofen.rowmate.databinding.ViewRowerDataBinding;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class RowerDataView extends ConstraintLayout {

    private RowerViewModel viewModel;
    private ViewRowerDataBinding binding;

    private LifecycleOwner lifecycleOwner;

    private PulseAnimator pulseAni;
    private ColorAnimator colorAni;

    public RowerDataView(Context context) {
        super(context);
        init(context, null);
    }

    public RowerDataView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        init(context, attrSet);
    }

    public RowerDataView(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        init(context, attrSet);
    }

    private void init(Context ctx, AttributeSet attrSet) {
        // The layout is inflated and attached here; both animators act on the record button.
        binding = ViewRowerDataBinding.inflate(LayoutInflater.from(ctx), this, true);

        this.pulseAni = new PulseAnimator(binding.btnRecordSession);
        this.colorAni = new ColorAnimator(binding.btnRecordSession);

        if (attrSet != null) {
            TypedArray atr = ctx.obtainStyledAttributes(attrSet, R.styleable.RowerDataView);

            // The reserved space defaults to visible; without attributes its visibility is left as
            // the layout defines it.
            boolean isReservedSpaceVisible = atr.getBoolean(
                R.styleable.RowerDataView_reservedSpace, true);

            binding.resSpace.setVisibility(
                isReservedSpaceVisible? VISIBLE : GONE
            );

            atr.recycle();
        }
    }

    /**
     * Must be called before setLifecycleOwner, which needs the model to register observers.
     */
    public void setViewModel(RowerViewModel viewModel) {
        this.viewModel = viewModel;
        binding.setViewModel(viewModel);
    }

    public void setClickHandler(RowerDataViewClickHandler handler) {
        binding.setClickHandler(handler);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;

        binding.setLifecycleOwner(owner);

        // The binding has already received the owner at this point; without a model this throws
        // and no observers are registered.
        if (viewModel == null) throw new RuntimeException("ViewModel is null");

        setObservers();
    }

    /**
     * True shows the confirm text on the stop button; false clears it to an empty string.
     */
    public void requestConfirm(boolean req) {
        if (req) binding.btnStopSession.setText(R.string.confirm_stop);
        else binding.btnStopSession.setText("");
    }

    private void setObservers() {
        // Runs on each connection-state change and reads the running flag's current value, so a
        // change in the running flag alone never triggers a pause.
        viewModel.getConnectionState().observe(lifecycleOwner, connectionState -> {
            Boolean isRunning = viewModel.getSessionRunning().getValue();

            if (Boolean.TRUE.equals(isRunning) && connectionState != RowerViewModel.ConnectionState.CONNECTED) {
                viewModel.pauseWorkoutSession();
            }
        });

        viewModel.getSessionPaused().observe(lifecycleOwner, this::setHighlightAnimation);
    }

    /**
     * The pulse and colour animations run only while the session is paused.
     */
    private void setHighlightAnimation(Boolean active) {
        if (active) {
            this.pulseAni.start();
            this.colorAni.start();
        }
        else {
            this.pulseAni.stop();
            this.colorAni.stop();
        }
    }
}
