/*
 * Room DAO for rower_data: it inserts one sample and deletes every sample of one session.
 */
package org.solvofen.rowmate.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface RowerDataDAO {

    @Insert
    void insert(RowerData data);

    @Query("DELETE FROM rower_data WHERE id_session = :sessionId")
    void deleteDataForSession(long sessionId);
}
