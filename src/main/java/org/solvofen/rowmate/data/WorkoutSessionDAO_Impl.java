/*
 * Provides Room-backed storage for workout sessions. Inserts and updates go through two statement
 * adapters that bind a session's id, type, name and timestamp. Reads rebuild WorkoutSession
 * objects from rows. getAllSessions and getWorkoutWithData return LiveData that re-runs its query
 * when the tables it watches change. getWorkoutWithData runs in passes: it reads the session row
 * to collect its id, runs two IN queries that attach the matching rower_data rows and
 * workout_summary row, and then re-reads the session row to assemble the result. The enum type is
 * stored as its constant name through a pair of private switch helpers, and timestamps pass
 * through Converters as nullable longs.
 */
package org.solvofen.rowmate.data;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@SuppressWarnings({"deprecation", "removal"})
public final class WorkoutSessionDAO_Impl implements WorkoutSessionDAO {
  // Database that every operation runs against; writes go through DBUtil.performBlocking and
  // observable reads through its invalidation tracker.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert; INSERT OR ABORT makes a constraint
  // conflict, such as an id_session already in use, fail the statement instead of replacing the
  // existing row.
  private final EntityInsertAdapter<WorkoutSession> __insertAdapterOfWorkoutSession;

  // Built once and reused by every update; the same entity id is bound twice, once as the new
  // id_session value and once as the WHERE key.
  private final EntityDeleteOrUpdateAdapter<WorkoutSession> __updateAdapterOfWorkoutSession;

  public WorkoutSessionDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfWorkoutSession = new EntityInsertAdapter<WorkoutSession>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT OR ABORT INTO `workout_session` (`id_session`,`type`,`name`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final @NonNull SQLiteStatement statement, final WorkoutSession entity) {
        // A null id is bound as SQL NULL; passing the boxed Long straight to bindLong would unbox
        // it and throw NullPointerException.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // The type is stored as its constant name; a null type reaches the switch in
        // __Type_enumToString, which throws NullPointerException.
        statement.bindText(2, __Type_enumToString(entity.getSessionType()));
        if (entity.getSessionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSessionName());
        }
        // Converters.fromInstant turns the Instant into a nullable Long, and a null result is
        // stored as NULL instead of being unboxed.
        final Long _tmp = Converters.fromInstant(entity.getSessionTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    this.__updateAdapterOfWorkoutSession = new EntityDeleteOrUpdateAdapter<WorkoutSession>() {
      @Override
      protected @NonNull String createQuery() {
        // The row is matched by the entity's current id, and that same value is written back to
        // id_session, so the id column keeps its value.
        return "UPDATE OR ABORT `workout_session` SET `id_session` = ?,`type` = ?,`name` = ?,`timestamp` = ? WHERE `id_session` = ?";
      }

      @Override
      protected void bind(final @NonNull SQLiteStatement statement, final WorkoutSession entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindText(2, __Type_enumToString(entity.getSessionType()));
        if (entity.getSessionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getSessionName());
        }
        final Long _tmp = Converters.fromInstant(entity.getSessionTimestamp());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Position 5 is the WHERE key; with a null id the comparison id_session = NULL is never
        // true in SQL, so no row changes.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final WorkoutSession session) {
    // Runs on a writable connection inside a transaction, blocking the caller, and returns the row
    // id reported by insertAndReturnId.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfWorkoutSession.insertAndReturnId(_connection, session);
    });
  }

  @Override
  public void update(final WorkoutSession session) {
    // Uses the same blocking, transactional call; the affected-row count from handle is discarded,
    // so a session with no matching row changes nothing and raises no error.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfWorkoutSession.handle(_connection, session);
      return null;
    });
  }

  @Override
  public LiveData<List<WorkoutSession>> getAllSessions() {
    final String _sql = "SELECT * FROM workout_session ORDER BY id_session DESC";
    // The LiveData watches only workout_session, so any write to that table re-runs this query;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"workout_session"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping; getColumnIndexOrThrow
        // fails the query if a column is missing from the result.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_session");
        final int _columnIndexOfSessionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfSessionName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfSessionTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<WorkoutSession> _result = new ArrayList<WorkoutSession>();
        // Each step() advances one row; an empty table yields an empty list, not null.
        while (_stmt.step()) {
          final WorkoutSession.Type _tmpSessionType;
          final String _tmp = _stmt.getText(_columnIndexOfSessionType);
          // An unrecognised string in the type column makes __Type_stringToEnum throw
          // IllegalArgumentException, which aborts the whole list, not only that row.
          _tmpSessionType = __Type_stringToEnum(_tmp);
          // The type is the only value passed to the constructor; id, name and timestamp are
          // applied afterwards through setters.
          final WorkoutSession _item = new WorkoutSession(_tmpSessionType);
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpSessionName;
          if (_stmt.isNull(_columnIndexOfSessionName)) {
            _tmpSessionName = null;
          } else {
            _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
          }
          _item.setSessionName(_tmpSessionName);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfSessionTimestamp)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSessionTimestamp);
          }
          // A NULL timestamp column reaches Converters.toInstant as null instead of being unboxed.
          final Instant _tmpSessionTimestamp = Converters.toInstant(_tmp_1);
          _item.setSessionTimestamp(_tmpSessionTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a row conversion throws partway
        // through.
        _stmt.close();
      }
    });
  }

  @Override
  public LiveData<WorkoutWithData> getWorkoutWithData(final long sessionID) {
    final String _sql = "SELECT * FROM workout_session WHERE id_session = ?";
    // Watching all three tables re-runs the query when samples, the summary or the session change;
    // true runs it inside a transaction so the three reads see one consistent state.
    return __db.getInvalidationTracker().createLiveData(new String[] {"rower_data",
        "workout_summary",
        "workout_session"}, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The only placeholder is bound once and survives the reset below, so the second pass
        // reads the same row.
        _stmt.bindLong(_argIndex, sessionID);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_session");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        // Both maps are keyed by session id: the first pass fills them with empty lists and null
        // placeholders, and the two fetch helpers fill in the related rows.
        final LongSparseArray<ArrayList<RowerData>> _collectionrowerData = new LongSparseArray<ArrayList<RowerData>>();
        final LongSparseArray<WorkoutSummary> _collectionworkoutSummary = new LongSparseArray<WorkoutSummary>();
        // The first pass only collects keys; rows are turned into objects after reset.
        while (_stmt.step()) {
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfId);
          }
          if (_tmpKey != null) {
            // The containsKey guard keeps one list per id, so a repeated id would not throw away a
            // list already placed.
            if (!_collectionrowerData.containsKey(_tmpKey)) {
              _collectionrowerData.put(_tmpKey, new ArrayList<RowerData>());
            }
          }
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          }
          if (_tmpKey_1 != null) {
            // The null value only registers the key; the summary fetch replaces it when a
            // workout_summary row exists, and otherwise it stays null.
            _collectionworkoutSummary.put(_tmpKey_1, null);
          }
        }
        // Rewinds the statement so the row can be stepped again after the relations are loaded.
        _stmt.reset();
        // Both fetches must finish before the second pass, because that pass reads its lists and
        // summaries out of these maps.
        __fetchRelationshiprowerDataAsorgSolvofenRowmateDataRowerData(_connection, _collectionrowerData);
        __fetchRelationshipworkoutSummaryAsorgSolvofenRowmateDataWorkoutSummary(_connection, _collectionworkoutSummary);
        // Only the first row is used; when no session has this id, the LiveData delivers null.
        if (_stmt.step()) {
          final WorkoutSession _tmpSession;
          // A null session is produced only when all four columns are NULL; any non-null column
          // yields a constructed session.
          if (_stmt.isNull(_columnIndexOfId) && _stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfName) && _stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpSession = null;
          } else {
            final WorkoutSession.Type _tmpType;
            final String _tmp;
            _tmp = _stmt.getText(_columnIndexOfType);
            _tmpType = __Type_stringToEnum(_tmp);
            _tmpSession = new WorkoutSession(_tmpType);
            final Long _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId);
            }
            _tmpSession.setId(_tmpId);
            final String _tmpSessionName;
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpSessionName = null;
            } else {
              _tmpSessionName = _stmt.getText(_columnIndexOfName);
            }
            _tmpSession.setSessionName(_tmpSessionName);
            final Long _tmp_1;
            if (_stmt.isNull(_columnIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfTimestamp);
            }
            final Instant _tmpSessionTimestamp;
            _tmpSessionTimestamp = Converters.toInstant(_tmp_1);
            _tmpSession.setSessionTimestamp(_tmpSessionTimestamp);
          }
          final ArrayList<RowerData> _tmpDataListCollection;
          final Long _tmpKey;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null;
          } else {
            _tmpKey = _stmt.getLong(_columnIndexOfId);
          }
          // For a non-null id the list always exists, because the first pass added one for each
          // id; it stays empty when no rower_data rows matched. A null id gets a fresh empty list.
          if (_tmpKey != null) {
            _tmpDataListCollection = _collectionrowerData.get(_tmpKey);
          } else {
            _tmpDataListCollection = new ArrayList<RowerData>();
          }
          final WorkoutSummary _tmpSummaryCollection;
          final Long _tmpKey_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfId);
          }
          // Yields the fetched summary, or the null placeholder when the session has no
          // workout_summary row.
          if (_tmpKey_1 != null) {
            _tmpSummaryCollection = _collectionworkoutSummary.get(_tmpKey_1);
          } else {
            _tmpSummaryCollection = null;
          }
          final WorkoutWithData _result = new WorkoutWithData();
          _result.session = _tmpSession;
          _result.dataList = _tmpDataListCollection;
          _result.summary = _tmpSummaryCollection;
          return _result;
        } else {
          return null;
        }
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteSession(final long sessionID) {
    // Deletes by id; the statement's affected-row count is not read, so deleting an id that does
    // not exist is silently a no-op.
    final String _sql = "DELETE FROM workout_session WHERE id_session = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sessionID);
        // A single step() executes the DELETE; the statement produces no rows to iterate.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list because Converters is only used here through static calls, not as an
  // instance supplied to the DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each constant to its name; a constant not listed here, such as one added to Type later,
  // throws IllegalArgumentException, so this switch must grow with the enum.
  private String __Type_enumToString(@NonNull final WorkoutSession.Type _value) {
    switch (_value) {
      case FREE_WORKOUT: return "FREE_WORKOUT";
      case OVERLAY: return "OVERLAY";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The inverse of __Type_enumToString: matching is exact and case-sensitive, so a stored
  // "overlay" throws IllegalArgumentException, just like an unknown name does.
  private WorkoutSession.Type __Type_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "FREE_WORKOUT": return WorkoutSession.Type.FREE_WORKOUT;
      case "OVERLAY": return WorkoutSession.Type.OVERLAY;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Appends to each list in _map the rower_data rows whose id_session equals its key; a key with
  // no rows keeps the empty list it already has.
  private void __fetchRelationshiprowerDataAsorgSolvofenRowmateDataRowerData(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<ArrayList<RowerData>> _map) {
    // An empty map needs no query, and returning here also avoids building "IN ()" with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // With more than 999 keys, recursiveFetchLongSparseArray splits the map into smaller maps and
    // calls this method again on each, so no single query binds more than 999 parameters; true
    // marks the values as collections.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiprowerDataAsorgSolvofenRowmateDataRowerData(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id_rower_data`,`id_session`,`paused`,`timestamp`,`stroke_rate`,`stroke_count`,`average_stroke_rate`,`total_distance`,`instantaneous_pace`,`average_pace`,`instantaneous_power`,`average_power`,`resistance_level`,`total_energy`,`energy_per_hour`,`energy_per_minute`,`heart_rate`,`metabolic_equivalent`,`elapsed_time`,`remaining_time` FROM `rower_data` WHERE `id_session` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key; for example, three keys give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    // Binds the keys in the map's index order, filling positions 1 to n to match the placeholders.
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      // The key column is found by name; if it is absent the method returns and leaves every list
      // unchanged.
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id_session");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions mirror the order of the SELECT column list above, so reordering that
      // list requires changing these numbers too.
      final int _columnIndexOfIdRowerData = 0;
      final int _columnIndexOfSessionId = 1;
      final int _columnIndexOfPaused = 2;
      final int _columnIndexOfTimestamp = 3;
      final int _columnIndexOfStrokeRate = 4;
      final int _columnIndexOfStrokeCount = 5;
      final int _columnIndexOfAverageStrokeRate = 6;
      final int _columnIndexOfTotalDistance = 7;
      final int _columnIndexOfInstantaneousPace = 8;
      final int _columnIndexOfAveragePace = 9;
      final int _columnIndexOfInstantaneousPower = 10;
      final int _columnIndexOfAveragePower = 11;
      final int _columnIndexOfResistanceLevel = 12;
      final int _columnIndexOfTotalEnergy = 13;
      final int _columnIndexOfEnergyPerHour = 14;
      final int _columnIndexOfEnergyPerMinute = 15;
      final int _columnIndexOfHeartRate = 16;
      final int _columnIndexOfMetabolicEquivalent = 17;
      final int _columnIndexOfElapsedTime = 18;
      final int _columnIndexOfRemainingTime = 19;
      while (_stmt.step()) {
        final long _tmpKey = _stmt.getLong(_itemKeyIndex);
        // A row whose id_session is not a key in the map yields null here and is skipped.
        final ArrayList<RowerData> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RowerData _item_1 = new RowerData();
          final long _tmpIdRowerData;
          // id_rower_data and id_session are read as primitives without a NULL check.
          _tmpIdRowerData = _stmt.getLong(_columnIndexOfIdRowerData);
          _item_1.id = _tmpIdRowerData;
          final long _tmpSessionId;
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId);
          _item_1.sessionId = _tmpSessionId;
          final Boolean _tmpPaused;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfPaused)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfPaused));
          }
          // paused is stored as an integer: 0 becomes false, any other value (for example 2)
          // becomes true, and NULL stays null.
          _tmpPaused = _tmp == null ? null : _tmp != 0;
          _item_1.setPaused(_tmpPaused);
          final Long _tmp_1;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfTimestamp);
          }
          final Instant _tmpTimestamp;
          _tmpTimestamp = Converters.toInstant(_tmp_1);
          _item_1.setTimestamp(_tmpTimestamp);
          final Integer _tmpStrokeRate;
          if (_stmt.isNull(_columnIndexOfStrokeRate)) {
            _tmpStrokeRate = null;
          } else {
            // Each count-like column is read as a long and narrowed with (int), which keeps only
            // the low 32 bits; for example, 4294967297 becomes 1.
            _tmpStrokeRate = (int) (_stmt.getLong(_columnIndexOfStrokeRate));
          }
          _item_1.setStrokeRate(_tmpStrokeRate);
          final Integer _tmpStrokeCount;
          if (_stmt.isNull(_columnIndexOfStrokeCount)) {
            _tmpStrokeCount = null;
          } else {
            _tmpStrokeCount = (int) (_stmt.getLong(_columnIndexOfStrokeCount));
          }
          _item_1.setStrokeCount(_tmpStrokeCount);
          final Integer _tmpAverageStrokeRate;
          if (_stmt.isNull(_columnIndexOfAverageStrokeRate)) {
            _tmpAverageStrokeRate = null;
          } else {
            _tmpAverageStrokeRate = (int) (_stmt.getLong(_columnIndexOfAverageStrokeRate));
          }
          _item_1.setAverageStrokeRate(_tmpAverageStrokeRate);
          final Integer _tmpTotalDistance;
          if (_stmt.isNull(_columnIndexOfTotalDistance)) {
            _tmpTotalDistance = null;
          } else {
            _tmpTotalDistance = (int) (_stmt.getLong(_columnIndexOfTotalDistance));
          }
          _item_1.setTotalDistance(_tmpTotalDistance);
          final Integer _tmpInstantaneousPace;
          if (_stmt.isNull(_columnIndexOfInstantaneousPace)) {
            _tmpInstantaneousPace = null;
          } else {
            _tmpInstantaneousPace = (int) (_stmt.getLong(_columnIndexOfInstantaneousPace));
          }
          _item_1.setInstantaneousPace(_tmpInstantaneousPace);
          final Integer _tmpAveragePace;
          if (_stmt.isNull(_columnIndexOfAveragePace)) {
            _tmpAveragePace = null;
          } else {
            _tmpAveragePace = (int) (_stmt.getLong(_columnIndexOfAveragePace));
          }
          _item_1.setAveragePace(_tmpAveragePace);
          final Integer _tmpInstantaneousPower;
          if (_stmt.isNull(_columnIndexOfInstantaneousPower)) {
            _tmpInstantaneousPower = null;
          } else {
            _tmpInstantaneousPower = (int) (_stmt.getLong(_columnIndexOfInstantaneousPower));
          }
          _item_1.setInstantaneousPower(_tmpInstantaneousPower);
          final Integer _tmpAveragePower;
          if (_stmt.isNull(_columnIndexOfAveragePower)) {
            _tmpAveragePower = null;
          } else {
            _tmpAveragePower = (int) (_stmt.getLong(_columnIndexOfAveragePower));
          }
          _item_1.setAveragePower(_tmpAveragePower);
          final Integer _tmpResistanceLevel;
          if (_stmt.isNull(_columnIndexOfResistanceLevel)) {
            _tmpResistanceLevel = null;
          } else {
            _tmpResistanceLevel = (int) (_stmt.getLong(_columnIndexOfResistanceLevel));
          }
          _item_1.setResistanceLevel(_tmpResistanceLevel);
          final Integer _tmpTotalEnergy;
          if (_stmt.isNull(_columnIndexOfTotalEnergy)) {
            _tmpTotalEnergy = null;
          } else {
            _tmpTotalEnergy = (int) (_stmt.getLong(_columnIndexOfTotalEnergy));
          }
          _item_1.setTotalEnergy(_tmpTotalEnergy);
          final Integer _tmpEnergyPerHour;
          if (_stmt.isNull(_columnIndexOfEnergyPerHour)) {
            _tmpEnergyPerHour = null;
          } else {
            _tmpEnergyPerHour = (int) (_stmt.getLong(_columnIndexOfEnergyPerHour));
          }
          _item_1.setEnergyPerHour(_tmpEnergyPerHour);
          final Integer _tmpEnergyPerMinute;
          if (_stmt.isNull(_columnIndexOfEnergyPerMinute)) {
            _tmpEnergyPerMinute = null;
          } else {
            _tmpEnergyPerMinute = (int) (_stmt.getLong(_columnIndexOfEnergyPerMinute));
          }
          _item_1.setEnergyPerMinute(_tmpEnergyPerMinute);
          final Integer _tmpHeartRate;
          if (_stmt.isNull(_columnIndexOfHeartRate)) {
            _tmpHeartRate = null;
          } else {
            _tmpHeartRate = (int) (_stmt.getLong(_columnIndexOfHeartRate));
          }
          _item_1.setHeartRate(_tmpHeartRate);
          final Integer _tmpMetabolicEquivalent;
          if (_stmt.isNull(_columnIndexOfMetabolicEquivalent)) {
            _tmpMetabolicEquivalent = null;
          } else {
            _tmpMetabolicEquivalent = (int) (_stmt.getLong(_columnIndexOfMetabolicEquivalent));
          }
          _item_1.setMetabolicEquivalent(_tmpMetabolicEquivalent);
          final Integer _tmpElapsedTime;
          if (_stmt.isNull(_columnIndexOfElapsedTime)) {
            _tmpElapsedTime = null;
          } else {
            _tmpElapsedTime = (int) (_stmt.getLong(_columnIndexOfElapsedTime));
          }
          _item_1.setElapsedTime(_tmpElapsedTime);
          final Integer _tmpRemainingTime;
          if (_stmt.isNull(_columnIndexOfRemainingTime)) {
            _tmpRemainingTime = null;
          } else {
            _tmpRemainingTime = (int) (_stmt.getLong(_columnIndexOfRemainingTime));
          }
          _item_1.setRemainingTime(_tmpRemainingTime);
          // Samples are appended in the order the query returns them; the SELECT has no ORDER BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _stmt.close();
    }
  }

  // Replaces each null placeholder in _map with the workout_summary row for that key, which is at
  // most one row because id_session is that table's primary key; false in the recursive call marks
  // the values as single objects.
  private void __fetchRelationshipworkoutSummaryAsorgSolvofenRowmateDataWorkoutSummary(
      @NonNull final SQLiteConnection _connection,
      @NonNull final LongSparseArray<WorkoutSummary> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, false, (map) -> {
        __fetchRelationshipworkoutSummaryAsorgSolvofenRowmateDataWorkoutSummary(_connection, map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id_session`,`session_name`,`session_type`,`session_timestamp`,`total_distance`,`total_strokes`,`elapsed_time`,`total_energy`,`avg_energy_per_minute`,`avg_pace`,`avg_power`,`avg_spm`,`max_power`,`max_spm`,`avg_heart_rate`,`max_heart_rate`,`avg_met`,`avg_resistance`,`max_resistance` FROM `workout_summary` WHERE `id_session` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    int _argIndex = 1;
    for (int _i = 0; _i < _map.size(); _i++) {
      final long _item = _map.keyAt(_i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    try {
      final int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "id_session");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _columnIndexOfId = 0;
      final int _columnIndexOfSessionName = 1;
      final int _columnIndexOfSessionType = 2;
      final int _columnIndexOfSessionTimestamp = 3;
      final int _columnIndexOfTotalDistance = 4;
      final int _columnIndexOfTotalStrokes = 5;
      final int _columnIndexOfElapsedTime = 6;
      final int _columnIndexOfTotalEnergy = 7;
      final int _columnIndexOfAvgEnergyPerMinute = 8;
      final int _columnIndexOfAvgPace = 9;
      final int _columnIndexOfAvgPower = 10;
      final int _columnIndexOfAvgSpm = 11;
      final int _columnIndexOfMaxPower = 12;
      final int _columnIndexOfMaxSpm = 13;
      final int _columnIndexOfAvgHeartRate = 14;
      final int _columnIndexOfMaxHeartRate = 15;
      final int _columnIndexOfAvgMet = 16;
      final int _columnIndexOfAvgResistance = 17;
      final int _columnIndexOfMaxResistance = 18;
      while (_stmt.step()) {
        final Long _tmpKey;
        // Unlike the rower data helper, this one checks the key column for NULL and skips such
        // rows.
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getLong(_itemKeyIndex);
        }
        if (_tmpKey != null) {
          // Only ids requested by the caller are filled; a row for any other id is ignored.
          if (_map.containsKey(_tmpKey)) {
            final WorkoutSummary _item_1;
            final Long _tmpId;
            if (_stmt.isNull(_columnIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _stmt.getLong(_columnIndexOfId);
            }
            final String _tmpSessionName;
            if (_stmt.isNull(_columnIndexOfSessionName)) {
              _tmpSessionName = null;
            } else {
              _tmpSessionName = _stmt.getText(_columnIndexOfSessionName);
            }
            final WorkoutSession.Type _tmpSessionType;
            // A NULL session_type gives a null type; otherwise the same exact-name conversion as
            // the session table applies, including its exception on unknown names.
            if (_stmt.isNull(_columnIndexOfSessionType)) {
              _tmpSessionType = null;
            } else {
              final String _tmp;
              _tmp = _stmt.getText(_columnIndexOfSessionType);
              _tmpSessionType = __Type_stringToEnum(_tmp);
            }
            final Long _tmp_1;
            if (_stmt.isNull(_columnIndexOfSessionTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfSessionTimestamp);
            }
            final Instant _tmpSessionTimestamp;
            _tmpSessionTimestamp = Converters.toInstant(_tmp_1);
            final int _tmpTotalDistance;
            // The numeric columns are read as primitives without NULL checks; integer columns are
            // narrowed with (int), and real columns are read as double and narrowed to float.
            _tmpTotalDistance = (int) (_stmt.getLong(_columnIndexOfTotalDistance));
            final int _tmpTotalStrokes;
            _tmpTotalStrokes = (int) (_stmt.getLong(_columnIndexOfTotalStrokes));
            final int _tmpElapsedTime;
            _tmpElapsedTime = (int) (_stmt.getLong(_columnIndexOfElapsedTime));
            final int _tmpTotalEnergy;
            _tmpTotalEnergy = (int) (_stmt.getLong(_columnIndexOfTotalEnergy));
            final float _tmpAvgEnergyPerMinute;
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
            // Arguments follow WorkoutSummary's constructor parameter order exactly, so adding or
            // moving a field there requires the same change here.
            _item_1 = new WorkoutSummary(_tmpId,_tmpSessionName,_tmpSessionType,_tmpSessionTimestamp,_tmpTotalDistance,_tmpTotalStrokes,_tmpElapsedTime,_tmpTotalEnergy,_tmpAvgEnergyPerMinute,_tmpAvgPace,_tmpAvgPower,_tmpAvgSpm,_tmpMaxPower,_tmpMaxSpm,_tmpAvgHeartRate,_tmpMaxHeartRate,_tmpAvgMet,_tmpAvgResistance,_tmpMaxResistance);
            // Overwrites the null placeholder that getWorkoutWithData put in for this id.
            _map.put(_tmpKey, _item_1);
          }
        }
      }
    } finally {
      _stmt.close();
    }
  }
}
