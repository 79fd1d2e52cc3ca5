/*
 * Handles the save and delete buttons of the session summary screen; both act on the view model's
 * current session and then return to the navigation graph's start destination.
 */
package org.solvofen.rowmate.clickhandlers;

import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.snackbar.Snackbar;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class SessionSummaryFrgClickHandler {
	private final String TAG = "ClickHandler";
	final RowerViewModel viewModel;
	final NavController navController;

	public SessionSummaryFrgClickHandler(RowerViewModel viewModel, NavController navController) {
		this.viewModel = viewModel;
		this.navController = navController;
	}

	public void onBtnSaveSession(View v) {
		this.viewModel.saveCurrentSession();
		// Passing false keeps the start destination itself on the stack and pops only the screens
		// above it.
		this.navController.popBackStack(this.navController.getGraph().getStartDestinationId(), false);
	}

	public void onBtnDeleteSession(View v) {
		// Deletion happens only if the user taps the snackbar action before it times out;
		// otherwise nothing changes.
		Snackbar.make(v, R.string.deleting_confirm, Snackbar.LENGTH_LONG)
				.setAction(R.string.delete, v2 -> {
					this.viewModel.deleteCurrentSession();
					this.navController.popBackStack(this.navController.getGraph().getStartDestinationId(), false);
				})
				.show();
	}
}
