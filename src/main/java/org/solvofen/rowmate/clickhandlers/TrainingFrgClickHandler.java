/*
 * Handles the training screen buttons through a shared view model and the hosting fragment. Free
 * workout requests a connection, then navigates with the tapped view as a shared element. Overlay
 * gives the view model a callback that finishes the activity and starts the overlay service.
 * Connect only requests a connection.
 */
package org.solvofen.rowmate.clickhandlers;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.services.OverlayService;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class TrainingFrgClickHandler {

	private final RowerViewModel viewModel;
	private final Fragment fragment;

	public TrainingFrgClickHandler(RowerViewModel viewModel, Fragment fragment) {
		this.viewModel = viewModel;
		this.fragment = fragment;
	}

	public void onFreeWorkoutClick(View v) {
		viewModel.requestConnection();
		FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
				.addSharedElement(v, "trans_to_freeWorkout")
				.build();
		// The controller is looked up from the fragment's view at click time, so requireView
		// throws if the fragment has no view.
		NavController navController = Navigation.findNavController(fragment.requireView());
		navController.navigate(R.id.action_trainingFragment_to_freeWorkoutFragment, null, null, extras);
	}

	public void onOverlayClick(View v) {
		viewModel.requestOverlay(() -> {
			fragment.requireActivity().finish();
			fragment.requireActivity().startForegroundService(new Intent(fragment.requireContext(), OverlayService.class));
		});
	}

	public void onConnectClick(View v) {
		viewModel.requestConnection();
	}
}
