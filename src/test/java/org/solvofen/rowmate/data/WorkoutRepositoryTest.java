/*
 * Saves a WorkoutSession through WorkoutRepository into a fresh in-memory Room database, reads it
 * back and deletes it. getSession hands back LiveData, which TestUtil.await or a forever observer
 * keeps active until a value arrives. Raw SQL counts on the tables confirm what a deletion leaves.
 */
package org.solvofen.rowmate.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.solvofen.rowmate.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class WorkoutRepositoryTest {
    private RowMateDB db;
    private WorkoutRepository repository;

    @Before
    public void setUp() {
        // allowMainThreadQueries lets count() run its raw queries on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RowMateDB.class)
                .allowMainThreadQueries().build();
        repository = new WorkoutRepository(db);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private long saveSessionWithTwoSamples() {
        WorkoutSession session = new WorkoutSession(WorkoutSession.Type.OVERLAY, new Settings());
        session.setSessionName("Morning");
        session.getDataList().add(WorkoutSessionTest.sample(5, 100, 150, 22));
        session.getDataList().add(WorkoutSessionTest.sample(9, 140, 170, 24));
        repository.createSession(session);
        // The summary's id is read after createSession, which is expected to have set it for
        // getSession.
        return session.getSummary().id;
    }

    private long count(String table) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void createdSessionComesBackWithItsSamplesAndSummary() {
        long id = saveSessionWithTwoSamples();

        WorkoutSession loaded = TestUtil.await(repository.getSession(id, new Settings()));
        assertEquals("Morning", loaded.getSessionName());
        assertEquals(WorkoutSession.Type.OVERLAY, loaded.getSessionType());
        assertEquals(2, loaded.getDataList().size());
        assertEquals(Integer.valueOf(140), loaded.getDataList().get(1).getTotalDistance());
        // sample() sets neither a pause flag nor a timestamp, so the timestamp is given on the way
        // through the repository.
        assertNull(loaded.getDataList().get(0).getPaused());
        assertNotNull(loaded.getDataList().get(0).getTimestamp());
        // Totals are deltas between the two samples: 140 - 100 = 40 metres and 9 - 5 = 4 strokes.
        // maxPower is the larger of 150 and 170.
        assertEquals(40, loaded.getSummary().totalDistance);
        assertEquals(4, loaded.getSummary().totalStrokes);
        assertEquals(170, loaded.getSummary().maxPower);
    }

    @Test
    public void deleteSessionRemovesTheSessionAndItsSamples() {
        long id = saveSessionWithTwoSamples();
        LiveData<WorkoutSession> shown = repository.getSession(id, new Settings());
        // The forever observer keeps the LiveData active, so it reports the deletion as a null
        // value.
        shown.observeForever(session -> { });
        TestUtil.waitFor(() -> shown.getValue() != null);

        repository.deleteSession(id);
        // These counts run right after deleteSession returns, so the rows of both tables are
        // expected to be gone by then.
        assertEquals(0, count("workout_session"));
        assertEquals(0, count("rower_data"));
        TestUtil.waitFor(() -> shown.getValue() == null); // the session still shown is gone
    }
}
