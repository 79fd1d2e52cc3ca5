/*
 * Drives the generated data binding of the settings screen and its threshold section directly,
 * without SettingsFragment, against the application-wide RowerViewModel. Settings are first stored
 * in the shared RowMateDB off the main thread, so the views fill in once the view model's settings
 * LiveData loads them. A later setSettings replaces that value, and edits made in the views are
 * read back from the Settings object the LiveData holds.
 */
package org.solvofen.rowmate.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.TestUtil;
import org.solvofen.rowmate.data.RowMateDB;
import org.solvofen.rowmate.data.Settings;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

@RunWith(RobolectricTestRunner.class)
public class SettingsBindingTest {

    @Test
    public void settingsScreenShowsTheStoredSettingsAndWritesEditsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings stored = new Settings();
        stored.setDeviceName("Concept2");
        stored.setThresholdSpm(32f);
        stored.setDataFilterOn(false);
        RowMateDB db = RowMateDB.getInstance(app);
        TestUtil.inBackground(() -> {
            db.clearAllTables();
            // clearAllTables drops any settings row another test left in the shared database
            // before this one is saved.
            db.settingsDAO().save(stored);
        });
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RowerViewModel viewModel = ViewModelUtil.getViewModel(app);

        // as SettingsFragment binds the screen, then a tap on the threshold card inflates its section
        FragmentSettingsBinding screen = FragmentSettingsBinding.inflate(activity.getLayoutInflater(), null, false);
        screen.setLifecycleOwner(activity);
        screen.setViewModel(viewModel);
        // The threshold section's binding exists only after this click, and it needs its own
        // lifecycle owner and view model.
        screen.cardThreshold.findViewById(R.id.cardRoot).performClick();
        ViewSectionThresholdBinding threshold = (ViewSectionThresholdBinding) screen.cardThreshold.getContentBinding();
        threshold.setLifecycleOwner(activity);
        threshold.setViewModel(viewModel);
        assertTrue(screen instanceof FragmentSettingsBindingImpl);
        assertTrue(threshold instanceof ViewSectionThresholdBindingImpl);

        // The stored values arrive asynchronously; 32f shows as "32.0".
        TestUtil.waitFor(() -> "Concept2".contentEquals(screen.txtDevice.getText())
                && "32.0".contentEquals(threshold.editText.getText()));
        assertFalse(screen.swtFilter.isChecked());

        // a new value of the settings LiveData reaches the views that already show the old one
        Settings changed = new Settings();
        changed.setDeviceName("RowErg");
        changed.setThresholdSpm(28f);
        viewModel.setSettings(changed);
        TestUtil.waitFor(() -> "RowErg".contentEquals(screen.txtDevice.getText()));
        // A new Settings() leaves the data filter on, so the switch turns back on.
        assertTrue(screen.swtFilter.isChecked());
        assertEquals("28.0", threshold.editText.getText().toString());

        // edits in the views land in the view model's Settings
        screen.swtFilter.performClick();
        threshold.editText.setText("24.5");
        // This is read with no wait, because the two-way bindings write into this object as the
        // views change.
        Settings edited = viewModel.getSettings().getValue();
        assertFalse(edited.isDataFilterOn());
        assertEquals(24.5f, edited.getThresholdSpm(), 0f);
    }
}
