/*
 * Defines the SQLite schema behind the app's stored workouts and settings, and hands out the four
 * data-access objects that work on it. A delegate object builds the four tables plus a bookkeeping
 * table when the database is first created. It switches on foreign-key enforcement each time a
 * connection opens. Before the database is used, it compares each table's live layout against an
 * expected description of columns, keys and indices, and stops at the first difference. The
 * invalidation tracker and the clear routine name the same four tables, and each accessor builds
 * its DAO once and then returns that cached instance to every caller.
 */
package org.solvofen.rowmate.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RowMateDB_Impl extends RowMateDB {
  // Each DAO field starts null and is assigned at most once, inside its accessor while holding the
  // lock on this database. Volatile lets threads that read the field without the lock see the
  // finished instance.
  private volatile WorkoutSessionDAO _workoutSessionDAO;

  private volatile RowerDataDAO _rowerDataDAO;

  private volatile WorkoutSummaryDAO _workoutSummaryDAO;

  private volatile SettingsDAO _settingsDAO;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The delegate receives the schema version 1 and two hash strings. The first hash is the same
    // string that createAllTables writes into room_master_table, so a freshly created database
    // carries the identity this delegate expects.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "3334b23a54a814a1a74eb928c21680be", "2df15f832fb9da6ee44f19aac3290ee8") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted session, so a new session
        // never takes over an id that older rows once pointed at. Only type is NOT NULL; name and
        // timestamp may be stored as NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `workout_session` (`id_session` INTEGER PRIMARY KEY AUTOINCREMENT, `type` TEXT NOT NULL, `name` TEXT, `timestamp` INTEGER)");
        // Every sample row must name its session through id_session. Because of ON DELETE CASCADE,
        // deleting a workout_session row also deletes all of its rower_data rows, but only on
        // connections where onOpen has enabled foreign keys. All metric columns are nullable
        // INTEGERs, so a sample that lacks a field stores NULL for it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rower_data` (`id_rower_data` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id_session` INTEGER NOT NULL, `paused` INTEGER, `timestamp` INTEGER, `stroke_rate` INTEGER, `stroke_count` INTEGER, `average_stroke_rate` INTEGER, `total_distance` INTEGER, `instantaneous_pace` INTEGER, `average_pace` INTEGER, `instantaneous_power` INTEGER, `average_power` INTEGER, `resistance_level` INTEGER, `total_energy` INTEGER, `energy_per_hour` INTEGER, `energy_per_minute` INTEGER, `heart_rate` INTEGER, `metabolic_equivalent` INTEGER, `elapsed_time` INTEGER, `remaining_time` INTEGER, FOREIGN KEY(`id_session`) REFERENCES `workout_session`(`id_session`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The non-unique index on id_session serves lookups of one session's samples, and also the
        // child-row search that SQLite runs when a session is deleted and the cascade fires.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_rower_data_id_session` ON `rower_data` (`id_session`)");
        // Summary rows are keyed by id_session without AUTOINCREMENT and without a foreign key, so
        // the cascade from workout_session does not reach them. Every metric column is NOT NULL,
        // so an insert must supply a value for each one. Averages are REAL, while totals and
        // maxima are INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `workout_summary` (`id_session` INTEGER, `session_name` TEXT, `session_type` TEXT, `session_timestamp` INTEGER, `total_distance` INTEGER NOT NULL, `total_strokes` INTEGER NOT NULL, `elapsed_time` INTEGER NOT NULL, `total_energy` INTEGER NOT NULL, `avg_energy_per_minute` REAL NOT NULL, `avg_pace` REAL NOT NULL, `avg_power` REAL NOT NULL, `avg_spm` REAL NOT NULL, `max_power` INTEGER NOT NULL, `max_spm` INTEGER NOT NULL, `avg_heart_rate` REAL NOT NULL, `max_heart_rate` INTEGER NOT NULL, `avg_met` REAL NOT NULL, `avg_resistance` REAL NOT NULL, `max_resistance` INTEGER NOT NULL, PRIMARY KEY(`id_session`))");
        // The key id_settings is NOT NULL and has no AUTOINCREMENT, so the caller chooses the key
        // value. Every scale factor, threshold_spm and data_filter_on must be given a value.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `settings` (`id_settings` INTEGER NOT NULL, `device_address` TEXT, `device_name` TEXT, `scale_stroke_rate` REAL NOT NULL, `scale_stroke_count` REAL NOT NULL, `scale_average_stroke_rate` REAL NOT NULL, `scale_total_distance` REAL NOT NULL, `scale_instantaneous_pace` REAL NOT NULL, `scale_average_pace` REAL NOT NULL, `scale_elapsed_time` REAL NOT NULL, `scale_remaining_time` REAL NOT NULL, `scale_instantaneous_power` REAL NOT NULL, `scale_average_power` REAL NOT NULL, `scale_resistance_level` REAL NOT NULL, `scale_total_energy` REAL NOT NULL, `scale_energy_per_hour` REAL NOT NULL, `scale_energy_per_minute` REAL NOT NULL, `scale_heart_rate` REAL NOT NULL, `scale_metabolic_equivalent` REAL NOT NULL, `threshold_spm` REAL NOT NULL, `data_filter_on` INTEGER NOT NULL, PRIMARY KEY(`id_settings`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites any existing row with the same id instead of failing.
        // Running this again therefore still leaves exactly one identity row.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3334b23a54a814a1a74eb928c21680be')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // room_master_table is not dropped here. When createAllTables runs afterwards, its INSERT
        // OR REPLACE overwrites the surviving identity row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `workout_session`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rower_data`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `workout_summary`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `settings`");
      }

      // No seed rows are inserted, so the settings table starts out empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection so that observers of the four tables can be
        // notified.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Runs on the connection before any migration step is applied.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // For each table, builds the expected TableInfo and compares it with TableInfo.read, which
      // describes the table as it actually exists. The method returns at the first mismatch, so
      // tables later in the sequence are not checked in that call. Each Column takes a name, an
      // SQL type, a not-null flag, a position within the primary key (0 when the column is not
      // part of it) and a default value (null here).
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsWorkoutSession = new HashMap<String, TableInfo.Column>(4);
        // Here id_session has not-null false and key position 1, because its DDL has no NOT NULL.
        // The type column has not-null true to match TEXT NOT NULL. If the CREATE statement
        // changes without a matching change here, validation fails.
        _columnsWorkoutSession.put("id_session", new TableInfo.Column("id_session", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSession.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSession.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSession.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWorkoutSession = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWorkoutSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkoutSession = new TableInfo("workout_session", _columnsWorkoutSession, _foreignKeysWorkoutSession, _indicesWorkoutSession);
        final TableInfo _existingWorkoutSession = TableInfo.read(connection, "workout_session");
        // The failure message names the table and its entity class, then prints the expected and
        // found descriptions one after the other, which shows exactly which part differs.
        if (!_infoWorkoutSession.equals(_existingWorkoutSession)) {
          return new RoomOpenDelegate.ValidationResult(false, "workout_session(org.solvofen.rowmate.data.WorkoutSession).\n"
                  + " Expected:\n" + _infoWorkoutSession + "\n"
                  + " Found:\n" + _existingWorkoutSession);
        }
        // The map's initial capacity of 20 equals the number of columns put into it. The other
        // maps follow the same rule with 4, 19 and 21.
        final Map<String, TableInfo.Column> _columnsRowerData = new HashMap<String, TableInfo.Column>(20);
        // Unlike workout_session, this key column is marked not-null true, because its DDL
        // declares it with NOT NULL.
        _columnsRowerData.put("id_rower_data", new TableInfo.Column("id_rower_data", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("id_session", new TableInfo.Column("id_session", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("paused", new TableInfo.Column("paused", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("stroke_rate", new TableInfo.Column("stroke_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("stroke_count", new TableInfo.Column("stroke_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("average_stroke_rate", new TableInfo.Column("average_stroke_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("total_distance", new TableInfo.Column("total_distance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("instantaneous_pace", new TableInfo.Column("instantaneous_pace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("average_pace", new TableInfo.Column("average_pace", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("instantaneous_power", new TableInfo.Column("instantaneous_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("average_power", new TableInfo.Column("average_power", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("resistance_level", new TableInfo.Column("resistance_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("total_energy", new TableInfo.Column("total_energy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("energy_per_hour", new TableInfo.Column("energy_per_hour", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("energy_per_minute", new TableInfo.Column("energy_per_minute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("heart_rate", new TableInfo.Column("heart_rate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("metabolic_equivalent", new TableInfo.Column("metabolic_equivalent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("elapsed_time", new TableInfo.Column("elapsed_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRowerData.put("remaining_time", new TableInfo.Column("remaining_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRowerData = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action CASCADE, the on-update
        // action NO ACTION, the local columns and the referenced columns. All of these must match
        // the FOREIGN KEY clause in the CREATE TABLE for rower_data.
        _foreignKeysRowerData.add(new TableInfo.ForeignKey("workout_session", "CASCADE", "NO ACTION", Arrays.asList("id_session"), Arrays.asList("id_session")));
        final Set<TableInfo.Index> _indicesRowerData = new HashSet<TableInfo.Index>(1);
        // The expected index is non-unique and ascending on id_session, matching the CREATE INDEX
        // statement by name and column.
        _indicesRowerData.add(new TableInfo.Index("index_rower_data_id_session", false, Arrays.asList("id_session"), Arrays.asList("ASC")));
        final TableInfo _infoRowerData = new TableInfo("rower_data", _columnsRowerData, _foreignKeysRowerData, _indicesRowerData);
        final TableInfo _existingRowerData = TableInfo.read(connection, "rower_data");
        if (!_infoRowerData.equals(_existingRowerData)) {
          return new RoomOpenDelegate.ValidationResult(false, "rower_data(org.solvofen.rowmate.data.RowerData).\n"
                  + " Expected:\n" + _infoRowerData + "\n"
                  + " Found:\n" + _existingRowerData);
        }
        // The primary key is id_session at position 1 with not-null false. The foreign-key and
        // index sets below stay empty, matching the DDL, which declares neither.
        final Map<String, TableInfo.Column> _columnsWorkoutSummary = new HashMap<String, TableInfo.Column>(19);
        _columnsWorkoutSummary.put("id_session", new TableInfo.Column("id_session", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("session_name", new TableInfo.Column("session_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("session_type", new TableInfo.Column("session_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("session_timestamp", new TableInfo.Column("session_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("total_distance", new TableInfo.Column("total_distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("total_strokes", new TableInfo.Column("total_strokes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("elapsed_time", new TableInfo.Column("elapsed_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("total_energy", new TableInfo.Column("total_energy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("avg_energy_per_minute", new TableInfo.Column("avg_energy_per_minute", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("avg_pace", new TableInfo.Column("avg_pace", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("avg_power", new TableInfo.Column("avg_power", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("avg_spm", new TableInfo.Column("avg_spm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("max_power", new TableInfo.Column("max_power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("max_spm", new TableInfo.Column("max_spm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("avg_heart_rate", new TableInfo.Column("avg_heart_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("max_heart_rate", new TableInfo.Column("max_heart_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("avg_met", new TableInfo.Column("avg_met", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("avg_resistance", new TableInfo.Column("avg_resistance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkoutSummary.put("max_resistance", new TableInfo.Column("max_resistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysWorkoutSummary = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesWorkoutSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkoutSummary = new TableInfo("workout_summary", _columnsWorkoutSummary, _foreignKeysWorkoutSummary, _indicesWorkoutSummary);
        final TableInfo _existingWorkoutSummary = TableInfo.read(connection, "workout_summary");
        if (!_infoWorkoutSummary.equals(_existingWorkoutSummary)) {
          return new RoomOpenDelegate.ValidationResult(false, "workout_summary(org.solvofen.rowmate.data.WorkoutSummary).\n"
                  + " Expected:\n" + _infoWorkoutSummary + "\n"
                  + " Found:\n" + _existingWorkoutSummary);
        }
        // The settings key id_settings has not-null true and position 1, matching its PRIMARY KEY
        // and NOT NULL in the DDL.
        final Map<String, TableInfo.Column> _columnsSettings = new HashMap<String, TableInfo.Column>(21);
        _columnsSettings.put("id_settings", new TableInfo.Column("id_settings", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("device_address", new TableInfo.Column("device_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_stroke_rate", new TableInfo.Column("scale_stroke_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_stroke_count", new TableInfo.Column("scale_stroke_count", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_average_stroke_rate", new TableInfo.Column("scale_average_stroke_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_total_distance", new TableInfo.Column("scale_total_distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_instantaneous_pace", new TableInfo.Column("scale_instantaneous_pace", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_average_pace", new TableInfo.Column("scale_average_pace", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_elapsed_time", new TableInfo.Column("scale_elapsed_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_remaining_time", new TableInfo.Column("scale_remaining_time", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_instantaneous_power", new TableInfo.Column("scale_instantaneous_power", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_average_power", new TableInfo.Column("scale_average_power", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_resistance_level", new TableInfo.Column("scale_resistance_level", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_total_energy", new TableInfo.Column("scale_total_energy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_energy_per_hour", new TableInfo.Column("scale_energy_per_hour", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_energy_per_minute", new TableInfo.Column("scale_energy_per_minute", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_heart_rate", new TableInfo.Column("scale_heart_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("scale_metabolic_equivalent", new TableInfo.Column("scale_metabolic_equivalent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("threshold_spm", new TableInfo.Column("threshold_spm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettings.put("data_filter_on", new TableInfo.Column("data_filter_on", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysSettings = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettings = new TableInfo("settings", _columnsSettings, _foreignKeysSettings, _indicesSettings);
        final TableInfo _existingSettings = TableInfo.read(connection, "settings");
        if (!_infoSettings.equals(_existingSettings)) {
          return new RoomOpenDelegate.ValidationResult(false, "settings(org.solvofen.rowmate.data.Settings).\n"
                  + " Expected:\n" + _infoSettings + "\n"
                  + " Found:\n" + _existingSettings);
        }
        // Success is reported only after all four tables have matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema declares no shadow tables and no views for the
    // tracker to map.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The four table names listed here are the tables whose changes the tracker reports. Adding a
    // table to the schema without adding it here would leave changes to that table unreported.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "workout_session","rower_data","workout_summary","settings");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of the four tables listed here. The true flag tells the clear routine that
    // the schema contains foreign keys, which it does because rower_data references
    // workout_session.
    super.performClear(true, "workout_session", "rower_data", "workout_summary", "settings");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the list of type converters its implementation reports as
    // required.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WorkoutSessionDAO.class, WorkoutSessionDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RowerDataDAO.class, RowerDataDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WorkoutSummaryDAO.class, WorkoutSummaryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SettingsDAO.class, SettingsDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no auto-migration specs are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The list is empty, so auto-migration adds no migration steps, whatever specs are passed in.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first null check runs without the lock, so callers skip locking once the DAO exists. The
  // second check inside the lock stops two threads that both saw null from each building an
  // instance. The DAO is given this database to run its queries on.
  @Override
  public WorkoutSessionDAO workoutSessionDAO() {
    if (_workoutSessionDAO != null) {
      return _workoutSessionDAO;
    } else {
      synchronized(this) {
        if(_workoutSessionDAO == null) {
          _workoutSessionDAO = new WorkoutSessionDAO_Impl(this);
        }
        return _workoutSessionDAO;
      }
    }
  }

  // Uses the same once-only creation as workoutSessionDAO and locks on the same instance, so
  // concurrent first calls to different accessors wait for each other only while a DAO is being
  // built.
  @Override
  public RowerDataDAO rowerDataDAO() {
    if (_rowerDataDAO != null) {
      return _rowerDataDAO;
    } else {
      synchronized(this) {
        if(_rowerDataDAO == null) {
          _rowerDataDAO = new RowerDataDAO_Impl(this);
        }
        return _rowerDataDAO;
      }
    }
  }

  // Follows the same double-checked pattern, and after the first call it returns the one cached
  // WorkoutSummaryDAO_Impl.
  @Override
  public WorkoutSummaryDAO workoutSummaryDAO() {
    if (_workoutSummaryDAO != null) {
      return _workoutSummaryDAO;
    } else {
      synchronized(this) {
        if(_workoutSummaryDAO == null) {
          _workoutSummaryDAO = new WorkoutSummaryDAO_Impl(this);
        }
        return _workoutSummaryDAO;
      }
    }
  }

  // Follows the same double-checked pattern, and after the first call it returns the one cached
  // SettingsDAO_Impl.
  @Override
  public SettingsDAO settingsDAO() {
    if (_settingsDAO != null) {
      return _settingsDAO;
    } else {
      synchronized(this) {
        if(_settingsDAO == null) {
          _settingsDAO = new SettingsDAO_Impl(this);
        }
        return _settingsDAO;
      }
    }
  }
}
