/*
 * Inserts a summary and reads back the workout_summary row whose id_session matches the given id.
 */
package org.solvofen.rowmate.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface WorkoutSummaryDAO {
    @Insert
    void insert(WorkoutSummary summary);

    @Query("SELECT * FROM workout_summary WHERE id_session = :sessionID")
    WorkoutSummary getSummary(long sessionID);
}
