/*
 * Handles a tap on a workout session in the history list: it stores the session's id as the
 * current session in the shared view model, then navigates from the history screen to the session
 * summary screen.
 */
package org.solvofen.rowmate.clickhandlers;

import android.view.View;

import androidx.navigation.NavController;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class ItemSessionClickHandler {

	private final RowerViewModel viewModel;
	private final NavController navController;

	public ItemSessionClickHandler(RowerViewModel viewModel, NavController navController) {
		this.viewModel = viewModel;
		this.navController = navController;
	}

	public void onSessionClick(View v, WorkoutSession session) {
		this.viewModel.setCurrentSession(session.getId());
		this.navController.navigate(R.id.action_historyFragment_to_sessionSummaryFragment);
	}
}
