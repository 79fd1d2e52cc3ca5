/*
 * Shows the past workout sessions from the shared RowerViewModel in a RecyclerView, and hands item
 * clicks to an ItemSessionClickHandler built with the nav controller. Each emission of the
 * sessions history replaces the whole list and replays a short fade-and-grow animation on the list
 * view.
 */
package org.solvofen.rowmate.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.transition.MaterialSharedAxis;

import org.solvofen.rowmate.adapters.HistoryRcyAdapter;
import org.solvofen.rowmate.clickhandlers.ItemSessionClickHandler;
import org.solvofen.rowmate.databinding.FragmentHistoryBinding;
import org.solvofen.rowmate.utils.MaterialAnimationsUtil;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class HistoryFragment extends Fragment {

    RowerViewModel mViewModel;

    FragmentHistoryBinding mBinding;

    /**
     * Created in onCreateView for each new view, so the list observer always submits to the
     * adapter attached to the current RecyclerView.
     */
    HistoryRcyAdapter mRcyAdp;

    public HistoryFragment() {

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
        setSessionsList();
        setObservers();
        return mBinding.getRoot();
    }

    private void setAnimations() {
        MaterialAnimationsUtil.setSharedAxisAnimation(HistoryFragment.this, MaterialSharedAxis.Z);
    }

    private void setDataBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentHistoryBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel);
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
    }

    private void setSessionsList() {
        // The nav controller is found here because, by onCreateView, the fragment is already
        // attached inside the navigation host.
        final NavController navCrt = NavHostFragment.findNavController(this);
        mRcyAdp = new HistoryRcyAdapter(new ItemSessionClickHandler(mViewModel, navCrt));

        mBinding.rcyHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rcyHistory.setAdapter(mRcyAdp);
    }

    private void setObservers() {

        mViewModel.getSessionsHistory().observe(getViewLifecycleOwner(), sessions -> {
            mRcyAdp.submitList(sessions);
            // Runs on every emission, so any change to the history replays the animation, not only
            // the first load.
            animateRecycler();
        });
    }

    private void animateRecycler() {
        // The list starts fully transparent at 70% size and grows to full size and opacity over
        // 250 ms, easing in and out. Calling animate() again replaces an animation already running
        // on the same properties.
        mBinding.rcyHistory.setAlpha(0f);
        mBinding.rcyHistory.setScaleX(0.7f);
        mBinding.rcyHistory.setScaleY(0.7f);

        mBinding.rcyHistory.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(250)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .start();
    }
}
