/*
 * Starts MainActivity and checks that RowMateApp is the application, that the navigation host
 * first shows TrainingFragment with its view visible, and that the bottom navigation bar is
 * visible.
 */
package org.solvofen.rowmate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.TestUtil;
import org.solvofen.rowmate.RowMateApp;
import org.solvofen.rowmate.ui.fragments.TrainingFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsOnTheTrainingScreenWithTheNavigationBar() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs whatever setup left queued on the main looper before the shown screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        assertTrue(activity.getApplication() instanceof RowMateApp);
        Fragment shown = TestUtil.shown(activity);
        assertTrue(shown instanceof TrainingFragment);
        assertTrue(shown.getView().isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bnv_navBar).getVisibility());
    }
}
