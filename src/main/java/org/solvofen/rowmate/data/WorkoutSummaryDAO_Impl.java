/*
 * Persists and loads workout summary rows in the workout_summary table through Room's blocking
 * database helpers. insert binds every field of a WorkoutSummary into one INSERT OR REPLACE
 * statement, and getSummary reads a single row back by session id into a new WorkoutSummary. Both
 * directions use the same nineteen columns. The enum type is stored as its constant name through
 * the two private switch helpers, and the timestamp passes through Converters as a nullable long.
 * The insert adapter is built once in the constructor and reused for every insert.
 */
package org.solvofen.rowmate.data;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.time.Instant;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class WorkoutSummaryDAO_Impl implements WorkoutSummaryDAO {
  // Database that every call runs against; it is handed to DBUtil.performBlocking, which supplies
  // the connection.
  private final RoomDatabase __db;

  // Built once per DAO; holds the insert SQL and the field-to-parameter binding that insert uses.
  private final EntityInsertAdapter<WorkoutSummary> __insertAdapterOfWorkoutSummary;

  public WorkoutSummaryDAO_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfWorkoutSummary = new EntityInsertAdapter<WorkoutSummary>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes on a unique key, such as an existing id_session, is
        // replaced instead of the insert failing. The nineteen placeholders are filled by
        // position, so the column order here must match the indexes used in bind.
        return "INSERT OR REPLACE INTO `workout_summary` (`id_session`,`session_name`,`session_type`,`session_timestamp`,`total_distance`,`total_strokes`,`elapsed_time`,`total_energy`,`avg_energy_per_minute`,`avg_pace`,`avg_power`,`avg_spm`,`max_power`,`max_spm`,`avg_heart_rate`,`max_heart_rate`,`avg_met`,`avg_resistance`,`max_resistance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final WorkoutSummary entity) {
        // Nullable fields bind SQL NULL explicitly; the primitive fields from index 5 on are
        // always bound with their value.
        if (entity.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.id);
        }
        if (entity.sessionName == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.sessionName);
        }
        if (entity.sessionType == null) {
          statement.bindNull(3);
        } else {
          // Stored as the constant's exact name, so getSummary can map it back with the reverse
          // switch.
          statement.bindText(3, __WorkoutSession_Type_enumToString(entity.sessionType));
        }
        // The Instant goes through Converters; a null result binds NULL instead of a number.
        final Long _tmp = Converters.fromInstant(entity.sessionTimestamp);
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // int fields widen to long through bindLong, and float fields widen to double through
        // bindDouble.
        statement.bindLong(5, entity.totalDistance);
        statement.bindLong(6, entity.totalStrokes);
        statement.bindLong(7, entity.elapsedTime);
        statement.bindLong(8, entity.totalEnergy);
        statement.bindDouble(9, entity.avgEnergyPerMinute);
        statement.bindDouble(10, entity.avgPace);
        statement.bindDouble(11, entity.avgPower);
        statement.bindDouble(12, entity.avgSpm);
        statement.bindLong(13, entity.maxPower);
        statement.bindLong(14, entity.maxSpm);
        statement.bindDouble(15, entity.avgHeartRate);
        statement.bindLong(16, entity.maxHeartRate);
        statement.bindDouble(17, entity.avgMet);
        statement.bindDouble(18, entity.avgResistance);
        statement.bindLong(19, entity.maxResistance);
      }
    };
  }

  @Override
  public void insert(final WorkoutSummary summary) {
    // The flags mark a write (not read-only) that runs inside a transaction; the lambda returns
    // null because insert has no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfWorkoutSummary.insert(_connection, summary);
      return null;
    });
  }

  @Override
  public WorkoutSummary getSummary(final long sessionId) {
    final String _sql = "SELECT * FROM workout_summary WHERE id_session = ?";
    // Read-only and outside a transaction, unlike insert.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionId);
        // Columns are looked up by name, so the SELECT * column order does not matter; a missing
        // column throws before any row is read.
        final int _columnIndexOfIdSession = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_session");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_name");
        final int _columnIndexOfSessionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_type");
        final int _columnIndexOfSessionTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "session_timestamp");
        final int _columnIndexOfTotalDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_distance");
        final int _columnIndexOfTotalStrokes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_strokes");
        final int _columnIndexOfElapsedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "elapsed_time");
        final int _columnIndexOfTotalEnergy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total_energy");
        final int _columnIndexOfAvgEnergyPerMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avg_energy_per_minute");
        final int _columnIndexOfAvgPace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avg_pace");
        final int _columnIndexOfAvgPower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avg_power");
        final int _columnIndexOfAvgSpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avg_spm");
        final int _columnIndexOfMaxPower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_power");
        final int _columnIndexOfMaxSpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_spm");
        final int _columnIndexOfAvgHeartRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avg_heart_rate");
        final int _columnIndexOfMaxHeartRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_heart_rate");
        final int _columnIndexOfAvgMet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avg_met");
        final int _columnIndexOfAvgResistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avg_resistance");
        final int _columnIndexOfMaxResistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_resistance");
        final WorkoutSummary _result;
        // step returns false when no row has this id, which makes the result null; only the first
        // matching row is read.
        if (_stmt.step()) {
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfIdSession)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfIdSession);
          }
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          final WorkoutSession.Type _tmpSessionType;
          if (_stmt.isNull(_columnIndexOfSessionType)) {
            _tmpSessionType = null;
          } else {
            final String _tmp = _stmt.getText(_columnIndexOfSessionType);
            _tmpSessionType = __WorkoutSession_Type_stringToEnum(_tmp);
          }
          final Instant _tmpSessionTimestamp;
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfSessionTimestamp)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSessionTimestamp);
          }
          // Converters.toInstant receives the nullable long, so a NULL column reaches it as null.
          _tmpSessionTimestamp = Converters.toInstant(_tmp_1);
          final int _tmpTotalDistance;
          // Integer columns are read as long and cast to int, which keeps only the low 32 bits;
          // for example, 4294967297 would come back as 1.
          _tmpTotalDistance = (int) (_stmt.getLong(_columnIndexOfTotalDistance));
          final int _tmpTotalStrokes;
          _tmpTotalStrokes = (int) (_stmt.getLong(_columnIndexOfTotalStrokes));
          final int _tmpElapsedTime;
          _tmpElapsedTime = (int) (_stmt.getLong(_columnIndexOfElapsedTime));
          final int _tmpTotalEnergy;
          _tmpTotalEnergy = (int) (_stmt.getLong(_columnIndexOfTotalEnergy));
          final float _tmpAvgEnergyPerMinute;
          // Doubles are narrowed back to float; a value that bind wrote from a float field comes
          // back unchanged.
          _tmpAvgEnergyPerMinute = (float) (_stmt.getDouble(_columnIndexOfAvgEnergyPerMinute));
          final float _tmpAvgPace;
          _tmpAvgPace = (float) (_stmt.getDouble(_columnIndexOfAvgPace));
          final float _tmpAvgPower;
          _tmpAvgPower = (float) (_stmt.getDouble(_columnIndexOfAvgPower));
          final float _tmpAvgSpm;
          _tmpAvgSpm = (float) (_stmt.getDouble(_columnIndexOfAvgSpm));
          final int _tmpMaxPower;
          _tmpMaxPower = (int) (_stmt.getLong(_columnIndexOfMaxPower));
          final int _tmpMaxSpm;
          _tmpMaxSpm = (int) (_stmt.getLong(_columnIndexOfMaxSpm));
          final float _tmpAvgHeartRate;
          _tmpAvgHeartRate = (float) (_stmt.getDouble(_columnIndexOfAvgHeartRate));
          final int _tmpMaxHeartRate;
          _tmpMaxHeartRate = (int) (_stmt.getLong(_columnIndexOfMaxHeartRate));
          final float _tmpAvgMet;
          _tmpAvgMet = (float) (_stmt.getDouble(_columnIndexOfAvgMet));
          final float _tmpAvgResistance;
          _tmpAvgResistance = (float) (_stmt.getDouble(_columnIndexOfAvgResistance));
          final int _tmpMaxResistance;
          _tmpMaxResistance = (int) (_stmt.getLong(_columnIndexOfMaxResistance));
          // Values are passed by position, in the same order as the columns in the insert query.
          _result = new WorkoutSummary(_tmpId,_tmpSessionName,_tmpSessionType,_tmpSessionTimestamp,_tmpTotalDistance,_tmpTotalStrokes,_tmpElapsedTime,_tmpTotalEnergy,_tmpAvgEnergyPerMinute,_tmpAvgPace,_tmpAvgPower,_tmpAvgSpm,_tmpMaxPower,_tmpMaxSpm,_tmpAvgHeartRate,_tmpMaxHeartRate,_tmpAvgMet,_tmpAvgResistance,_tmpMaxResistance);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closes the statement on every path, including when unknown session_type text makes the
        // enum mapping throw.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no converter classes; the timestamp handling here calls the static Converters
    // methods directly.
    return Collections.emptyList();
  }

  private String __WorkoutSession_Type_enumToString(@NonNull final WorkoutSession.Type _value) {
    // Only FREE_WORKOUT and OVERLAY have stored names; any other constant throws
    // IllegalArgumentException, which fails the insert.
    switch (_value) {
      case FREE_WORKOUT: return "FREE_WORKOUT";
      case OVERLAY: return "OVERLAY";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private WorkoutSession.Type __WorkoutSession_Type_stringToEnum(@NonNull final String _value) {
    // Matching is exact and case-sensitive; text such as "overlay", or any other unlisted value,
    // throws IllegalArgumentException out of getSummary.
    switch (_value) {
      case "FREE_WORKOUT": return WorkoutSession.Type.FREE_WORKOUT;
      case "OVERLAY": return WorkoutSession.Type.OVERLAY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
