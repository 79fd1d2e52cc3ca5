/*
 * Room access to the workout_sessions table: inserts or replaces, updates and deletes sessions by
 * id, and reads them as LiveData.
 */
package org.solvofen.rowmate.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface WorkoutSessionDAO {

    /**
     * REPLACE overwrites a row with the same id; the returned long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(WorkoutSession session);

    @Update
    void update(WorkoutSession session);

    /**
     * Newest sessions come first, and the list is emitted again when the table changes.
     */
    @Query("SELECT * FROM workout_sessions ORDER BY sessionTimestamp DESC")
    LiveData<List<WorkoutSession>> getAllSessions();

    @Query("SELECT * FROM workout_sessions WHERE id = :sessionId")
    LiveData<WorkoutWithData> getWorkoutWithData(long sessionId);

    @Query("DELETE FROM workout_sessions WHERE id = :sessionId")
    void deleteSession(long sessionId);

}
