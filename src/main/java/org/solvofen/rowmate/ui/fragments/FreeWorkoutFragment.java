/*
 * Runs the free-workout screen. It binds the shared RowerViewModel and the live rower data list to
 * the layout, and hides the activity's bottom navigation bar while resumed. Three events leave the
 * screen: a session-ended event navigates to the session summary, and any connection state other
 * than CONNECTED pops back. The third is the rower click handler, which gets two callbacks: one
 * pops the back stack, the other opens a dialog asking whether to stop the session.
 */
package org.solvofen.rowmate.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.transition.MaterialContainerTransform;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.RowerDataViewClickHandler;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.databinding.FragmentFreeWorkoutBinding;
import org.solvofen.rowmate.ui.MainActivity;
import org.solvofen.rowmate.utils.MaterialAnimationsUtil;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.utils.WindowUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class FreeWorkoutFragment extends Fragment {

    FragmentFreeWorkoutBinding mBinding;

    RowerViewModel mViewModel;

    /**
     * Set in onViewCreated, after the observers and the click handler that use it are built. This
     * works because LiveData delivers values only once the view lifecycle is started, which comes
     * after onViewCreated, and the callbacks run only when invoked.
     */
    NavController mNavCrt;

    public FreeWorkoutFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelUtil.getViewModel(requireActivity().getApplication());
        // Set in onCreate so the container transform is already in place when the fragment's enter
        // transition runs.
        setAnimations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setDataBinding(inflater, container);
        setObservers();
        WindowUtil.fixSystemBars(mBinding.getRoot());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNavCrt = NavHostFragment.findNavController(this);
    }

    @Override
    public void onResume() {
        // The cast requires the host to be MainActivity. The bar is hidden on each resume and
        // shown again in onPause, so it comes back whenever this screen is left or covered.
        super.onResume();
        ((MainActivity) requireActivity()).setBottomNavBarVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) requireActivity()).setBottomNavBarVisible(true);
    }

    private void setAnimations() {
        MaterialAnimationsUtil.setContainerTransformAnimation(FreeWorkoutFragment.this, MaterialContainerTransform.FADE_MODE_CROSS);
    }

    private void setDataBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentFreeWorkoutBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());

        // The first callback pops back to the previous screen and the second shows the stop
        // dialog; RowerDataViewClickHandler decides which of the two it calls.
        mBinding.setRowerViewClickHandler(new RowerDataViewClickHandler(mViewModel, WorkoutSession.Type.FREE_WORKOUT,
                () -> mNavCrt.popBackStack(), this::showExitDialog));
    }

    private void setObservers() {

        //Navighiamo al riepilogo al termine della sessione
        mViewModel.getSessionEndedEvent().observe(getViewLifecycleOwner(), id -> {
            // The emitted id is not used, because the summary screen reads the session from the
            // shared view model's current session.
            mNavCrt.navigate(R.id.action_freeWorkoutFragment_to_sessionSummaryFragment);
        });

        mViewModel.getUiRowerData().observe(getViewLifecycleOwner(), data -> {
            // The emitted data is ignored. Each rower update only triggers a fresh read of the
            // current session's full data list, and the step is skipped while there is no session.
            final WorkoutSession workoutSession = mViewModel.getCurrentSession().getValue();
            if (workoutSession != null) mBinding.setDataList(workoutSession.getDataList());
        });

        //Controlliamo esista una connessione
        mViewModel.getConnectionState().observe(getViewLifecycleOwner(), state -> {
            if (state != RowerViewModel.ConnectionState.CONNECTED) {
                // Any state other than CONNECTED leaves the screen, including a value the LiveData
                // already holds when observing starts. So opening this screen without a connection
                // returns at once.
                mNavCrt.popBackStack();
            }
        });
    }

    private void showExitDialog() {
        // Yes stops the session through the view model; No only closes the dialog and leaves the
        // session running.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.stop_session)
                .setMessage(R.string.stop_session_desc)
                .setPositiveButton(R.string.yes, (di, i) -> mViewModel.stopWorkoutSession())
                .setNegativeButton(R.string.no, (di, i) -> di.dismiss())
                .show();
    }
}
