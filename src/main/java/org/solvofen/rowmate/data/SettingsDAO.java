/*
 * Declares two operations: save writes a Settings row, replacing any row with the same id, and
 * getSettings observes the row with id 1.
 */
package org.solvofen.rowmate.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

// DAO מנשק לגישה להגדרות
@Dao
public interface SettingsDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Settings settings);

    @Query("SELECT * FROM settings WHERE id_settings = 1")
    LiveData<Settings> getSettings();

}
