/*
 * Handles the settings screen buttons. The device search button calls disconnect on the view model
 * with its flag set to true. Each other button opens an OK dialog on the main activity, with a
 * title and text from a pair of string resources: threshold, general info, Bluetooth enabling,
 * location permission, location enabling and overlay permission.
 */
package org.solvofen.rowmate.clickhandlers;

import android.view.View;

import org.solvofen.rowmate.R;
import org.solvofen.rowmate.ui.MainActivity;
import org.solvofen.rowmate.utils.DialogUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

public class SettingsFrgClickHandler {

	final MainActivity mainActivity;
	final RowerViewModel viewModel;

	public SettingsFrgClickHandler(MainActivity mainActivity, RowerViewModel viewModel) {
		this.mainActivity = mainActivity;
		this.viewModel = viewModel;
	}

	public void onBtnSearchDevice(View v) {
		// No search call is made here; this button only calls disconnect with true.
		this.viewModel.disconnect(true);
	}

	public void onBtnThresholdInfo(View v) {
		DialogUtil.showOkDialog(mainActivity, mainActivity.getString(R.string.threshold_info), mainActivity.getString(R.string.threshold_info_desc));
	}

	public void onBtnPermGeneral(View v) {
		DialogUtil.showOkDialog(mainActivity, mainActivity.getString(R.string.general_info), mainActivity.getString(R.string.general_info_desc));
	}

	public void onBtnPermBleEnabled(View v) {
		DialogUtil.showOkDialog(mainActivity, mainActivity.getString(R.string.ble_enabling), mainActivity.getString(R.string.ble_enabling_desc));
	}

	public void onBtnPermLoc(View v) {
		DialogUtil.showOkDialog(mainActivity, mainActivity.getString(R.string.location), mainActivity.getString(R.string.location_perm_desc));
	}

	public void onBtnPermLocEnabled(View v) {
		DialogUtil.showOkDialog(mainActivity, mainActivity.getString(R.string.gps_enabling), mainActivity.getString(R.string.location_enabled_desc));
	}

	public void onBtnPermOverlay(View v) {
		DialogUtil.showOkDialog(mainActivity, mainActivity.getString(R.string.overlay), mainActivity.getString(R.string.overlay_perm_desc));
	}
}
