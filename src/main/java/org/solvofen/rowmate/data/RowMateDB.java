/*
 * Declares the Room database with four entity tables, Instant conversion through Converters, and
 * four DAO accessors, and hands out a single shared instance.
 */
package org.solvofen.rowmate.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {Settings.class, RowerData.class, WorkoutSession.class, WorkoutSummary.class}, version = 1, exportSchema = false)
@TypeConverters({Converters.class})
public abstract class RowMateDB extends RoomDatabase {
	private static volatile RowMateDB dbInstance;

	// Synchronized so that concurrent first calls build only one database; the application context
	// is used so the instance does not hold on to an activity.
	public static synchronized RowMateDB getInstance(Context ctx) {
		if (dbInstance == null) {
			dbInstance = Room.databaseBuilder(ctx.getApplicationContext(), RowMateDB.class, "row_mate_db").build();
		}
		return dbInstance;
	}

	public abstract SettingsDAO settingsDAO();

	public abstract RowerDataDAO rowerDataDAO();

	public abstract WorkoutSessionDAO workoutSessionDAO();

	public abstract WorkoutSummaryDAO workoutSummaryDAO();
}
