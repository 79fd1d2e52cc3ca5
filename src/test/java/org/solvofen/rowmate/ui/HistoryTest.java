package org.solvofen.rowmate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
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

    private static void onDb(Runnable work) throws InterruptedException {
        Thread t = new Thread(work);
        t.start();
        t.join();
    }

    private static RowerData sample(int metres, int seconds) {
        RowerData d = new RowerData();
        d.setTotalDistance(metres);
        d.setElapsedTime(seconds);
        return d;
    }

    private static WorkoutSession session(WorkoutSession.Type type, String name, String day, int metres) {
        WorkoutSession s = new WorkoutSession(type, new Settings());
        s.setSessionName(name);
        s.setSessionTimestamp(Instant.parse(day + "T10:00:00Z"));
        s.getDataList().add(sample(0, 3));
        s.getDataList().add(sample(metres, 27));
        return s;
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void assertRow(View row, String name, Instant date, String type) {
        assertEquals(name, ((TextView) row.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(UiFormatterUtil.formatDate(date), ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        assertEquals(type, ((TextView) row.findViewById(R.id.txt_type)).getText().toString());
    }

    @Test
    public void historyListsSessionsNewestFirstAndOpensTheTappedOnesSummary() throws Exception {
        RowMateDB db = RowMateDB.getInstance(RuntimeEnvironment.getApplication());
        onDb(db::clearAllTables);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        activity.findViewById(R.id.historyFragment).performClick();
        TestUtil.waitFor(() -> hasText(root, activity.getString(R.string.no_recorded_sessions)));

        WorkoutSession older = session(WorkoutSession.Type.FREE_WORKOUT, "Morning", "2024-03-01", 1200);
        WorkoutSession newer = session(WorkoutSession.Type.OVERLAY, null, "2024-03-02", 800);
        WorkoutRepository repository = new WorkoutRepository(db);
        onDb(() -> { repository.createSession(older); repository.createSession(newer); });
        RecyclerView list = activity.findViewById(R.id.rcy_history);
        TestUtil.waitFor(() -> list.getChildCount() == 2);
        assertFalse(hasText(root, activity.getString(R.string.no_recorded_sessions)));
        assertRow(list.getChildAt(0), "Overlay", newer.getSessionTimestamp(), "Overlay");
        assertRow(list.getChildAt(1), "Morning", older.getSessionTimestamp(), "Free workout");

        list.getChildAt(1).performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frm_navHost);
        TestUtil.waitFor(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SessionSummaryFragment
                && hasText(host.getChildFragmentManager().getPrimaryNavigationFragment().getView(), "1200 m"));
        View summary = host.getChildFragmentManager().getPrimaryNavigationFragment().getView();
        assertTrue(hasText(summary, "Free workout") && hasText(summary, "0:24"));
        WorkoutSession shown = ViewModelUtil.getViewModel(activity.getApplication()).getCurrentSession().getValue();
        assertEquals(older.getSummary().id, shown.getId());
        assertEquals(2, shown.getDataList().size());
        assertEquals(View.GONE, summary.findViewById(R.id.btnSaveSession).getVisibility());
    }
}
