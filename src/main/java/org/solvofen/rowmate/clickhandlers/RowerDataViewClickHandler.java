/*
 * Handles the record and close buttons of a rower data view. The record button moves one shared
 * session through start, pause and resume, based on the view model's running and paused flags. The
 * close button runs one of two caller-supplied actions, depending on whether a session is running.
 */
package org.solvofen.rowmate.clickhandlers;

import android.util.Log;
import android.view.View;

import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class RowerDataViewClickHandler {
	private final String TAG = "ClickHandler";
	private final RowerViewModel viewModel;
	private final Runnable beforeStartCloseAction;
	private final Runnable defaultCloseAction;
	private final WorkoutSession.Type sessionType;

	public RowerDataViewClickHandler(RowerViewModel viewModel, WorkoutSession.Type sessionType, Runnable beforeStartCloseAction, Runnable defaultCloseAction) {
		this.viewModel = viewModel;
		this.sessionType = sessionType;
		this.beforeStartCloseAction = beforeStartCloseAction;
		this.defaultCloseAction = defaultCloseAction;
	}

	public void onBtnRecordSession(View v) {
		Log.d(TAG, "BtnRecordSession clicked");
		// A null running value counts as not running, so an unset flag starts a new session of the
		// configured type.
		if (!Boolean.TRUE.equals(this.viewModel.getSessionRunning().getValue())) {
			this.viewModel.startWorkoutSession(this.sessionType);
		} else if (Boolean.TRUE.equals(this.viewModel.getSessionPaused().getValue())) {
			this.viewModel.resumeWorkoutSession();
		} else {
			this.viewModel.pauseWorkoutSession();
		}
	}

	public void onBtnCloseSession(View v) {
		if (Boolean.TRUE.equals(this.viewModel.getSessionRunning().getValue())) {
			this.defaultCloseAction.run();
		} else {
			this.beforeStartCloseAction.run();
		}
	}
}
