/*
 * Lets the user pick the type of session to start; the click handler receives both the view model
 * and this fragment. The fragment observes whether a session is running. When a session starts,
 * the button for the current session's type, overlay or free workout, gets a pulse animation and a
 * color animation. When the session stops, both animators are stopped.
 */
package org.solvofen.rowmate.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.MaterialSharedAxis;

import org.solvofen.rowmate.animators.ColorAnimator;
import org.solvofen.rowmate.animators.PulseAnimator;
import org.solvofen.rowmate.clickhandlers.TrainingFrgClickHandler;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.databinding.FragmentTrainingBinding;
import org.solvofen.rowmate.utils.MaterialAnimationsUtil;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

/*
    Qui l'utente sceglie il tipo di sessione da avviare
*/

public class TrainingFragment extends Fragment {

    private static final String TAG = TrainingFragment.class.getSimpleName();

    FragmentTrainingBinding mBinding;

    RowerViewModel mViewModel;


    /**
     * Kept across observer calls so the false branch can stop the animators the true branch
     * started; both stay null until a session of a handled type starts.
     */
    PulseAnimator pulseAni;
    ColorAnimator colorAni;

    public TrainingFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelUtil.getViewModel(requireActivity().getApplication());
        setAnimations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setDataBinding(inflater, container);
        setObservers();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setAnimations() {
        MaterialAnimationsUtil.setSharedAxisAnimation(TrainingFragment.this, MaterialSharedAxis.Z);
    }

    private void setDataBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentTrainingBinding.inflate(inflater, container, false);

        //Passiamo la lifecycleOwner, il viewmodel e il clickHandler
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setViewModel(mViewModel);
        // The handler is given the fragment itself, not only the view model.
        mBinding.setClickHandler(new TrainingFrgClickHandler(mViewModel, TrainingFragment.this));

    }

    public void setObservers() {

        // The observer runs once for each emitted value, including the current one when the view
        // starts. So returning to this screen while a session runs builds new animators and starts
        // them again.
        mViewModel.getSessionRunning().observe(getViewLifecycleOwner(), this::handleButtonAnimations);
    }

    private void handleButtonAnimations(boolean isRunning) {
        if (isRunning) {
            // The button to animate is chosen from the current session's type, read when the
            // running flag turns true; with no current session, nothing is animated.
            final WorkoutSession workoutSession = mViewModel.getCurrentSession().getValue();
            if (workoutSession != null) {

                switch (workoutSession.getSessionType()) {
                    case OVERLAY: {
                        // Each true value builds new animator objects and overwrites the fields.
                        pulseAni = new PulseAnimator(mBinding.btnOverlay);
                        colorAni = new ColorAnimator(mBinding.btnOverlay);
                        break;
                    }
                    case FREE_WORKOUT: {
                        pulseAni = new PulseAnimator(mBinding.btnFreeWorkout);
                        colorAni = new ColorAnimator(mBinding.btnFreeWorkout);
                        break;
                    }
                    default: {
                        Log.w(TAG, "Animazione pulsante non gestita");
                    }
                }

                pulseAni.start();
                colorAni.start();
            }
        } else {
            // The null checks cover a stop that comes before any start, such as a first false
            // value after the view is created.
            if (pulseAni != null) pulseAni.stop();
            if (colorAni != null) colorAni.stop();
        }
    }
}
