/*
 * Checks the history list and the way into a stored session's summary. Sessions are written
 * through WorkoutRepository only after the empty list is shown, and the RecyclerView must pick
 * them up, order them newest first and label each row by name, date and type. Tapping a row must
 * load that session, with its samples, into the shared RowerViewModel and open its summary. Saving
 * is hidden there because the session is already stored.
 */
package org.solvofen.rowmate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solvofen.rowmate.R;
import org.solvofen.rowmate.TestUtil;
import org.solvofen.rowmate.data.RowMateDB;
import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.data.Settings;
import org.solvofen.rowmate.data.WorkoutRepository;
import org.solvofen.rowmate.data.WorkoutSession;
import org.solvofen.rowmate.ui.fragments.SessionSummaryFragment;
import org.solvofen.rowmate.utils.UiFormatterUtil;
import org.solvofen.rowmate.utils.ViewModelUtil;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Builds a sample carrying only distance and elapsed seconds.
     */
    private static RowerData sample(int metres, int seconds) {
        RowerData d = new RowerData();
        d.setTotalDistance(metres);
        d.setElapsedTime(seconds);
        return d;
    }

    /**
     * Two samples, at 3 s with 0 m and at 27 s with the given distance, so the summary should show
     * that distance over 27 - 3 = 24 s, shown as 0:24. The timestamp is 10:00 UTC on the given
     * day.
     */
    private static WorkoutSession session(WorkoutSession.Type type, String name, String day, int metres) {
        WorkoutSession s = new WorkoutSession(type, new Settings());
        s.setSessionName(name);
        s.setSessionTimestamp(Instant.parse(day + "T10:00:00Z"));
        s.getDataList().add(sample(0, 3));
        s.getDataList().add(sample(metres, 27));
        return s;
    }

    private static void assertRow(View row, String name, Instant date, String type) {
        assertEquals(name, ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(UiFormatterUtil.formatDate(date), ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        assertEquals(type, ((TextView) row.findViewById(R.id.txt_type)).getText().toString());
    }

    @Test
    public void historyListsSessionsNewestFirstAndOpensTheTappedOnesSummary() {
        RowMateDB db = RowMateDB.getInstance(RuntimeEnvironment.getApplication());
        // Cleared before the activity is built, so the list first sees no sessions.
        TestUtil.inBackground(db::clearAllTables);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        activity.findViewById(R.id.historyFragment).performClick();
        // Waiting for the empty-list text first means the sessions are stored only after the list
        // has loaded, so they must reach it as later database changes.
        TestUtil.waitFor(() -> TestUtil.findText(root, activity.getString(R.string.no_recorded_sessions)) != null);

        WorkoutSession older = session(WorkoutSession.Type.FREE_WORKOUT, "Morning", "2024-03-01", 1200);
        // This session has no name, and its row is expected to show "Overlay" in its place, the
        // same text as its type.
        WorkoutSession newer = session(WorkoutSession.Type.OVERLAY, null, "2024-03-02", 800);
        WorkoutRepository repository = new WorkoutRepository(db);
        TestUtil.inBackground(() -> { repository.createSession(older); repository.createSession(newer); });
        RecyclerView list = activity.findViewById(R.id.rcy_history);
        // Both rows must be bound before their text is read.
        TestUtil.waitFor(() -> list.getChildCount() == 2);
        assertNull(TestUtil.findText(root, activity.getString(R.string.no_recorded_sessions)));
        // Row 0 holds the session with the later timestamp.
        assertRow(list.getChildAt(0), "Overlay", newer.getSessionTimestamp(), "Overlay");
        assertRow(list.getChildAt(1), "Morning", older.getSessionTimestamp(), "Free workout");

        // Row 1 is the older free workout; its summary should show 1200 m and 0:24 from its two
        // samples.
        list.getChildAt(1).performClick();
        TestUtil.waitFor(() -> TestUtil.shown(activity) instanceof SessionSummaryFragment
                && TestUtil.findText(TestUtil.shown(activity).getView(), "1200 m") != null);
        View summary = TestUtil.shown(activity).getView();
        assertTrue(TestUtil.findText(summary, "Free workout") != null && TestUtil.findText(summary, "0:24") != null);
        WorkoutSession shown = ViewModelUtil.getViewModel(activity.getApplication()).getCurrentSession().getValue();
        // The view model's current session must be the tapped one with both samples loaded; the
        // comparison uses the id in older's summary after createSession has run.
        assertEquals(older.getSummary().id, shown.getId());
        assertEquals(2, shown.getDataList().size());
        assertEquals(View.GONE, summary.findViewById(R.id.btnSaveSession).getVisibility());
    }
}
