/*
 * Checks that the bottom bar's items switch between the training, history and settings screens. It
 * also checks that a recorded session's end sends the app to the summary with the bar hidden, and
 * that the bar returns once the summary is popped. Setting the view-model status alone triggers
 * that navigation.
 */
package org.solvofen.rowmate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.TestUtil;
import org.solvofen.rowmate.ui.fragments.HistoryFragment;
import org.solvofen.rowmate.ui.fragments.SessionSummaryFragment;
import org.solvofen.rowmate.ui.fragments.SettingsFragment;
import org.solvofen.rowmate.ui.fragments.TrainingFragment;
import org.solvofen.rowmate.utils.ViewModelUtil;
import org.solvofen.rowmate.viewmodel.RowerViewModel;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    private MainActivity activity;

    /**
     * Idles the main looper first so pending navigation and fragment transactions have run. It
     * then checks the current fragment's class and that its view is visible on screen.
     */
    private void assertShown(Class<? extends Fragment> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = TestUtil.shown(activity);
        assertEquals(screen, shown.getClass());
        assertTrue(shown.getView().isShown());
    }

    @Test
    public void barItemsOpenTheirScreensAndTheSummaryHidesTheBar() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = activity.findViewById(R.id.bnv_navBar);
        assertShown(TrainingFragment.class);
        bar.findViewById(R.id.historyFragment).performClick();
        assertShown(HistoryFragment.class);
        bar.findViewById(R.id.settingsFragment).performClick();
        assertShown(SettingsFragment.class);
        bar.findViewById(R.id.trainingFragment).performClick();
        assertShown(TrainingFragment.class);

        // A recorded session ends: the app opens its summary without the bar, and shows it again on leaving.
        RowerViewModel viewModel = ViewModelUtil.getViewModel(activity.getApplication());
        // Setting STOPPED_SESSION_RECORDED is enough to open the summary; no session is recorded
        // beforehand.
        viewModel.setServiceStatus(RowerViewModel.ServiceStatus.STOPPED_SESSION_RECORDED);
        assertShown(SessionSummaryFragment.class);
        assertEquals(View.GONE, bar.getVisibility());
        // Popping through the nav host's controller bypasses the summary's own back handling; the
        // training screen and the bar must then come back.
        NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.frm_navHost)).popBackStack();
        assertShown(TrainingFragment.class);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
