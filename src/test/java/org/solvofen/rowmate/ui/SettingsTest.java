/*
 * Robolectric tests of the settings screen, run against the app's real database and activity. Each
 * test first stores one Settings row through the DAO in the background, launches MainActivity,
 * waits for the view model's settings LiveData and then opens the settings tab. Clicks are
 * followed by draining the main looper, so their effects are done before the next step. storedWhen
 * waits on the DAO's LiveData until a stored row meets a condition, so tests can check values
 * saved after a screen change.
 */
package org.solvofen.rowmate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.TestUtil;
import org.solvofen.rowmate.data.RowMateDB;
import org.solvofen.rowmate.data.Settings;
import org.solvofen.rowmate.utils.ViewModelUtil;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final RowMateDB db = RowMateDB.getInstance(RuntimeEnvironment.getApplication());
    private MainActivity activity;

    /** Stores only the given settings row, starts the app and opens the Settings tab once it is loaded. */
    private void openSettings(Settings row) {
        // Clearing the tables before saving leaves the given row as the only stored settings.
        TestUtil.inBackground(() -> {
            db.clearAllTables();
            db.settingsDAO().save(row);
        });
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the view model's settings first means the tab opens with the stored row
        // already loaded.
        TestUtil.await(ViewModelUtil.getViewModel(activity.getApplication()).getSettings());
        click(activity.findViewById(R.id.settingsFragment));
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, such as fragment transactions, before
        // the caller looks at any view.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View expand(int card) {
        View cardView = activity.findViewById(card);
        // Clicking the card's root opens it so its inner fields can be found. The card view is
        // returned, so callers search only inside it.
        click(cardView.findViewById(R.id.cardRoot));
        return cardView;
    }

    private Settings storedWhen(Predicate<Settings> condition) {
        LiveData<Settings> stored = db.settingsDAO().getSettings();
        // An empty observer keeps the LiveData active, so it loads and updates while waiting; it
        // is removed afterwards.
        Observer<Settings> observer = s -> { };
        stored.observeForever(observer);
        TestUtil.waitFor(() -> stored.getValue() != null && condition.test(stored.getValue()));
        stored.removeObserver(observer);
        return stored.getValue();
    }

    @Test
    public void editsMadeOnTheSettingsScreenAreSavedWhenItIsLeft() {
        openSettings(new Settings());

        ((EditText) expand(R.id.card_scale).findViewById(R.id.scaleStrokeRate)).setText("2.5");
        ((EditText) expand(R.id.card_threshold).findViewById(R.id.editText)).setText("40");
        click(activity.findViewById(R.id.swt_filter));
        // Switching to the training tab leaves the settings screen, which is what must trigger the
        // save checked below.
        click(activity.findViewById(R.id.trainingFragment));

        // The wait ends on a non-zero threshold, the field set to 40 above, so all values are read
        // from the saved row.
        Settings saved = storedWhen(s -> s.getThresholdSpm() != 0f);
        assertEquals(2.5f, saved.getScaleStrokeRate(), 0f);
        // The stroke-count scale was not edited and is expected to stay 1.
        assertEquals(1f, saved.getScaleStrokeCount(), 0f);
        assertEquals(40f, saved.getThresholdSpm(), 0f);
        // The single click on the filter switch is expected to leave data filtering off.
        assertFalse(saved.isDataFilterOn());
    }

    @Test
    public void searchButtonForgetsTheSavedRowerAndOpensTheConnectionSheet() {
        Settings row = new Settings();
        row.setDeviceName("Rower X");
        row.setDeviceAddress("AA:BB:CC:DD:EE:FF");
        openSettings(row);
        TextView device = activity.findViewById(R.id.txtDevice);
        // The stored name must be on screen before the click, so the final check sees the text
        // change from it.
        TestUtil.waitFor(() -> device.getText().toString().equals("Rower X"));

        click(activity.findViewById(R.id.btnBleSearch));

        TestUtil.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("conn_sheet") != null);
        // Both the address and the name must be null in the database, not only gone from the
        // screen.
        storedWhen(s -> s.getDeviceAddress() == null && s.getDeviceName() == null);
        TestUtil.waitFor(() -> device.getText().toString().equals(activity.getString(R.string.no_device)));
    }

    @Test
    public void infoButtonsShowTheirExplanations() {
        openSettings(new Settings());
        View threshold = expand(R.id.card_threshold);
        View permissions = expand(R.id.card_permInfo);
        // Each row holds the card to search in, the button id and the string expected as the
        // dialog's title.
        Object[][] buttons = {
                {threshold, R.id.btn_thresholdInfo, R.string.threshold_info},
                {permissions, R.id.btn_generalInfo, R.string.general_info},
                {permissions, R.id.btn_bleEnabledInfo, R.string.ble_enabling},
                {permissions, R.id.btn_locationInfo, R.string.location},
                {permissions, R.id.btn_gpsEnabledInfo, R.string.gps_enabling},
                {permissions, R.id.btn_overlayInfo, R.string.overlay}};
        for (Object[] button : buttons) {
            click(((View) button[0]).findViewById((int) button[1]));
            // The latest dialog is the one that click opened; it is dismissed before the next
            // button is tried.
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            assertEquals(activity.getString((int) button[2]), title.getText().toString());
            dialog.dismiss();
        }
    }
}
