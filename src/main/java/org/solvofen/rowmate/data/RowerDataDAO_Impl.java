/*
 * Implements RowerDataDAO on Room's SQLite driver API. The constructor builds one insert adapter
 * that holds the INSERT text and the bind step, and every insert reuses it. insert and
 * deleteDataForSession each run their statement on a connection handed out by
 * DBUtil.performBlocking, which blocks the calling thread until the work ends.
 */
package org.solvofen.rowmate.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for RowerDataDAO. The insert column list and the bind indexes
 * follow the rower_data table of RowMateDB_Impl and must change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RowerDataDAO_Impl implements RowerDataDAO {
  // Database that every operation runs on, supplied by whoever constructs this DAO.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RowerData> __insertAdapterOfRowerData;

  public RowerDataDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRowerData = new EntityInsertAdapter<RowerData>() {
      // OR ABORT makes a constraint failure, such as a duplicate id_rower_data, abort the
      // statement so that the insert throws.
      @Override
      protected @NonNull String createQuery() {
        // nullif turns an unset id (0) into NULL, so SQLite assigns the next row id.
        return "INSERT OR ABORT INTO `rower_data` (`id_rower_data`,`id_session`,`paused`,`timestamp`,`stroke_rate`,`stroke_count`,`average_stroke_rate`,`total_distance`,`instantaneous_pace`,`average_pace`,`instantaneous_power`,`average_power`,`resistance_level`,`total_energy`,`energy_per_hour`,`energy_per_minute`,`heart_rate`,`metabolic_equivalent`,`elapsed_time`,`remaining_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Indexes are 1-based and follow the column list in createQuery. Each nullable column binds
      // NULL when its getter returns null.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final RowerData entity) {
        // A new sample's id is 0 here, and nullif in the SQL turns it into NULL.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.sessionId);
        if (entity.getPaused() == null) {
          statement.bindNull(3);
        } else {
          // The Boolean is stored as 1 or 0.
          statement.bindLong(3, entity.getPaused() ? 1L : 0L);
        }
        // The Instant is stored as the Long that Converters.fromInstant returns; a null result
        // binds NULL.
        final Long _tmp = Converters.fromInstant(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        if (entity.getStrokeRate() == null) {
          statement.bindNull(5);
        } else {
          // The Integer unboxes and widens to long for bindLong.
          statement.bindLong(5, entity.getStrokeRate());
        }
        if (entity.getStrokeCount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getStrokeCount());
        }
        if (entity.getAverageStrokeRate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAverageStrokeRate());
        }
        if (entity.getTotalDistance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getTotalDistance());
        }
        if (entity.getInstantaneousPace() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getInstantaneousPace());
        }
        if (entity.getAveragePace() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAveragePace());
        }
        if (entity.getInstantaneousPower() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getInstantaneousPower());
        }
        if (entity.getAveragePower() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getAveragePower());
        }
        if (entity.getResistanceLevel() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getResistanceLevel());
        }
        if (entity.getTotalEnergy() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getTotalEnergy());
        }
        if (entity.getEnergyPerHour() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getEnergyPerHour());
        }
        if (entity.getEnergyPerMinute() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getEnergyPerMinute());
        }
        if (entity.getHeartRate() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getHeartRate());
        }
        if (entity.getMetabolicEquivalent() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getMetabolicEquivalent());
        }
        if (entity.getElapsedTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getElapsedTime());
        }
        if (entity.getRemainingTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getRemainingTime());
        }
      }
    };
  }

  @Override
  public void insert(final RowerData data) {
    // The false and true arguments ask for a writable connection inside a transaction. The lambda
    // returns null only because the block must yield a value.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRowerData.insert(_connection, data);
      return null;
    });
  }

  @Override
  public void deleteDataForSession(final long sessionId) {
    // Same SQL as the @Query on RowerDataDAO, with :sessionId replaced by a positional ? that is
    // bound below.
    final String _sql = "DELETE FROM rower_data WHERE id_session = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.bindLong(1, sessionId);
        // step runs the DELETE; a session with no samples deletes nothing and raises no error.
        _stmt.step();
      } finally {
        // The statement is closed even when step throws.
        _stmt.close();
      }
      return null;
    });
  }

  // The list is empty because the DAO holds no converter instances and calls Converters statically
  // instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
