/*
 * Shows the summary of the view model's current session. Each non-null session value is summarised
 * on a single background thread, and the result is bound on the UI thread together with the
 * session's data list. Back presses are intercepted in three ways. Before any session arrives, a
 * snackbar asks the user to wait. A session with a null id leads to a dialog that returns to
 * trainingFragment, and a session with an id lets the press go through normally. The bottom
 * navigation bar is hidden while the fragment is resumed.
 */
package org.solvofen.rowmate.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialContainerTransform;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.clickhandlers.SessionSummaryFrgClickHandler;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.data.WorkoutSummary;
import org.solvofen.rowmate.databinding.FragmentSessionSummaryBinding;
import org.solvofen.rowmate.ui.MainActivity;
import org.solvofen.rowmate.utils.MaterialAnimationsUtil;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.utils.WindowUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;
import org.solvofen.rowmate.viewmodel.UiWorkoutSummary;

public class SessionSummaryFragment extends Fragment {

    FragmentSessionSummaryBinding mBinding;

    RowerViewModel mViewModel;
    /**
     * Holds the last non-null session from the observer. It stays null until the first one
     * arrives, which is what the back callback checks first.
     */
    WorkoutSession mSession;

    /**
     * A single thread for the fragment's whole life, so summaries for successive session values
     * run one after another, in the order they arrive. It is created with the instance and shut
     * down in onDestroy.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ViewModelUtil.getViewModel(requireActivity().getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setDataBinding(inflater, container);
        setObservers();
        WindowUtil.fixSystemBars(mBinding.getRoot());
        setAnimations();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed and
        // added again with each new view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), getBackCbk());
    }

    @Override
    public void onDestroy() {
        // Lets a summary still being computed finish, then ends the thread.
        executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).setBottomNavBarVisible(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) requireActivity()).setBottomNavBarVisible(true);
    }

    private void setDataBinding(LayoutInflater inflater, ViewGroup container) {
        final NavController navCrt = NavHostFragment.findNavController(this);
        mBinding = FragmentSessionSummaryBinding.inflate(inflater, container, false);
        mBinding.setLifecycleOwner(this);
        mBinding.setClickHandler(new SessionSummaryFrgClickHandler(mViewModel, navCrt));
    }

    private void setObservers() {
        // Null values are ignored. Each non-null value queues a new summary job, so a repeated
        // emission computes the summary again.
        mViewModel.getCurrentSession().observe(getViewLifecycleOwner(), session -> {

            if (session != null) {
                // Stored on the UI thread as soon as the session arrives, before its summary is
                // ready, so back handling does not wait for the background work.
                mSession = session;

                // Il riepilogo viene calcolato fuori dal thread principale
                // The activity is taken now, while the fragment is attached.
                final Activity activity = requireActivity();
                executor.execute(() -> {
                    // getSummary runs on the executor thread. Binding setters touch views, so the
                    // result is applied on the UI thread, unless the view is gone by then.
                    final WorkoutSummary summary = session.getSummary();

                    activity.runOnUiThread(() -> {
                        if (getView() == null) return;
                        mBinding.setSummary(new UiWorkoutSummary(requireContext(), summary));
                        mBinding.setDataList(session.getDataList());
                    });
                });


            }
        });
    }

    private void setAnimations() {
        MaterialAnimationsUtil.setContainerTransformAnimation(SessionSummaryFragment.this, MaterialContainerTransform.FADE_MODE_CROSS);
    }

    private OnBackPressedCallback getBackCbk() {
        return new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Until a session reaches the observer there is nothing to decide on, so the press
                // is consumed and only a snackbar is shown.
                if (mSession == null) {
                    Snackbar.make(mBinding.getRoot(), getString(R.string.just_a_moment), Snackbar.LENGTH_SHORT).show();
                    return;
                }

                // A null id goes to the confirmation dialog; any non-null id skips it.
                if (mSession.getId() == null) {
                    showExitDialog();
                } else {
                    // The callback is disabled before the press is dispatched again, so the press
                    // reaches the next enabled callback or the activity's default handling instead
                    // of coming back here.
                    setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        };
    }

    /**
     * Yes goes back to trainingFragment and leaves the unsaved session behind. No only closes the
     * dialog.
     */
    private void showExitDialog() {
        // popBackStack with inclusive set to false keeps trainingFragment itself and removes every
        // destination above it.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.delete_current_session)
                .setMessage(R.string.delete_current_session_desc)
                .setPositiveButton(R.string.yes, (d, i) -> NavHostFragment.findNavController(this).popBackStack(R.id.trainingFragment, false))
                .setNegativeButton(R.string.no, null)
                .show();
    }

}
