/*
 * Shows the settings screen, bound to the shared RowerViewModel and to one
 * SettingsFrgClickHandler. Each expandable card gets a listener that receives the binding of its
 * expanded content and sets the view model, the click handler or both on it. Every time the view
 * is destroyed, the fragment calls updateSettings on the view model.
 */
package org.solvofen.rowmate.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.transition.MaterialSharedAxis;

import org.solvofen.rowmate.clickhandlers.SettingsFrgClickHandler;
import org.solvofen.rowmate.databinding.FragmentSettingsBinding;
import org.solvofen.rowmate.databinding.ViewSectionPermissionsBinding;
import org.solvofen.rowmate.databinding.ViewSectionScaleBinding;
import org.solvofen.rowmate.databinding.ViewSectionThresholdBinding;
import org.solvofen.rowmate.ui.MainActivity;
import org.solvofen.rowmate.utils.MaterialAnimationsUtil;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class SettingsFragment extends Fragment {

    FragmentSettingsBinding mBinding;
    RowerViewModel mViewModel;

    public SettingsFragment() {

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

        return mBinding.getRoot();
    }

    private void setAnimations() {
        MaterialAnimationsUtil.setSharedAxisAnimation(SettingsFragment.this, MaterialSharedAxis.Z);
    }

    private void setDataBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentSettingsBinding.inflate(inflater, container, false);

        //Passiamo la lifecycleOwner, il viewmodel e il clickHandler
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        mBinding.setViewModel(mViewModel);
        // One handler instance is shared by the main layout, the threshold section and the
        // permissions section. The cast requires the host activity to be MainActivity.
        SettingsFrgClickHandler clickHandler = new SettingsFrgClickHandler(((MainActivity) requireActivity()), mViewModel);
        mBinding.setClickHandler(clickHandler);

        //Sezioni card
        //Scala
        mBinding.cardScale.setOnExpandedContentInflatedListener(binding -> ((ViewSectionScaleBinding) binding).setViewModel(mViewModel));


        mBinding.cardThreshold.setOnExpandedContentInflatedListener(binding -> {
            ((ViewSectionThresholdBinding) binding).setViewModel(mViewModel);
            ((ViewSectionThresholdBinding) binding).setClickHandler(clickHandler);
        });

        // The permissions section gets only the click handler and no view model.
        mBinding.cardPermInfo.setOnExpandedContentInflatedListener(binding -> ((ViewSectionPermissionsBinding) binding).setClickHandler(clickHandler));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super on every view destruction, so leaving this screen calls updateSettings
        // each time, even when nothing was changed.
        mViewModel.updateSettings(); //Aggiorniamo le impostazioni
    }
}
