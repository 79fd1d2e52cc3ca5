/*
 * Implements SettingsDAO on a RoomDatabase. save binds all twenty-one Settings fields into an
 * INSERT OR REPLACE statement and runs it as a blocking write. getSettings returns a LiveData
 * whose query reads the row with id 1 back into a new Settings. The insert column order, the bind
 * indices and the column-name lookups on read must all agree with the Settings column annotations.
 * The LiveData is tied to the settings table, so each save through this class makes active
 * observers re-run the query and receive the new row.
 */
package org.solvofen.rowmate.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDAO_Impl implements SettingsDAO {
  // Its connections run both operations, and its invalidation tracker drives the LiveData.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every save; it supplies the insert SQL and the
  // binding for each entity.
  private final EntityInsertAdapter<Settings> __insertAdapterOfSettings;

  public SettingsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSettings = new EntityInsertAdapter<Settings>() {
      @Override
      protected @NonNull String createQuery() {
        // OR REPLACE makes a save with an existing id_settings overwrite that row instead of
        // failing on the primary key, so repeated saves with id 1 leave one row with that id. The
        // 21 placeholders are filled in the listed column order.
        return "INSERT OR REPLACE INTO `settings` (`id_settings`,`device_address`,`device_name`,`scale_stroke_rate`,`scale_stroke_count`,`scale_average_stroke_rate`,`scale_total_distance`,`scale_instantaneous_pace`,`scale_average_pace`,`scale_elapsed_time`,`scale_remaining_time`,`scale_instantaneous_power`,`scale_average_power`,`scale_resistance_level`,`scale_total_energy`,`scale_energy_per_hour`,`scale_energy_per_minute`,`scale_heart_rate`,`scale_metabolic_equivalent`,`threshold_spm`,`data_filter_on`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Settings entity) {
        // Parameter indices start at 1 and follow the column list above.
        statement.bindLong(1, entity.getId());
        // Nullable text columns get an explicit NULL, because bindText takes a non-null string.
        if (entity.getDeviceAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getDeviceAddress());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDeviceName());
        }
        // Each float scale factor is widened to double for binding, exactly, so for example 1.5f
        // is stored as 1.5.
        statement.bindDouble(4, entity.getScaleStrokeRate());
        statement.bindDouble(5, entity.getScaleStrokeCount());
        statement.bindDouble(6, entity.getScaleAverageStrokeRate());
        statement.bindDouble(7, entity.getScaleTotalDistance());
        statement.bindDouble(8, entity.getScaleInstantaneousPace());
        statement.bindDouble(9, entity.getScaleAveragePace());
        statement.bindDouble(10, entity.getScaleElapsedTime());
        statement.bindDouble(11, entity.getScaleRemainingTime());
        statement.bindDouble(12, entity.getScaleInstantaneousPower());
        statement.bindDouble(13, entity.getScaleAveragePower());
        statement.bindDouble(14, entity.getScaleResistanceLevel());
        statement.bindDouble(15, entity.getScaleTotalEnergy());
        statement.bindDouble(16, entity.getScaleEnergyPerHour());
        statement.bindDouble(17, entity.getScaleEnergyPerMinute());
        statement.bindDouble(18, entity.getScaleHeartRate());
        statement.bindDouble(19, entity.getScaleMetabolicEquivalent());
        statement.bindDouble(20, entity.getThresholdSpm());
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        statement.bindLong(21, entity.isDataFilterOn() ? 1L : 0L);
      }
    };
  }

  @Override
  public void save(final Settings settings) {
    // The arguments mean not read-only and inside a transaction. The call blocks the calling
    // thread until the insert completes, so SettingsRepository runs it on its executor.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfSettings.insert(_connection, settings);
      return null;
    });
  }

  @Override
  public LiveData<Settings> getSettings() {
    final String _sql = "SELECT * FROM settings WHERE id_settings = 1";
    // Registers the query against table settings and runs it without a transaction. Whenever that
    // table is invalidated, as a save does, the lambda runs again for active observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"settings"}, false, (_connection) -> {
      // Each run prepares a fresh statement, which the finally block closes.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Columns are found by name, not position, so SELECT * works whatever the table's column
        // order. A missing column throws instead of reading the wrong one.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id_settings");
        final int _columnIndexOfDeviceAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_address");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_name");
        final int _columnIndexOfScaleStrokeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_stroke_rate");
        final int _columnIndexOfScaleStrokeCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_stroke_count");
        final int _columnIndexOfScaleAverageStrokeRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_average_stroke_rate");
        final int _columnIndexOfScaleTotalDistance = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_total_distance");
        final int _columnIndexOfScaleInstantaneousPace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_instantaneous_pace");
        final int _columnIndexOfScaleAveragePace = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_average_pace");
        final int _columnIndexOfScaleElapsedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_elapsed_time");
        final int _columnIndexOfScaleRemainingTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_remaining_time");
        final int _columnIndexOfScaleInstantaneousPower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_instantaneous_power");
        final int _columnIndexOfScaleAveragePower = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_average_power");
        final int _columnIndexOfScaleResistanceLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_resistance_level");
        final int _columnIndexOfScaleTotalEnergy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_total_energy");
        final int _columnIndexOfScaleEnergyPerHour = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_energy_per_hour");
        final int _columnIndexOfScaleEnergyPerMinute = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_energy_per_minute");
        final int _columnIndexOfScaleHeartRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_heart_rate");
        final int _columnIndexOfScaleMetabolicEquivalent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "scale_metabolic_equivalent");
        final int _columnIndexOfThresholdSpm = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "threshold_spm");
        final int _columnIndexOfDataFilterOn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data_filter_on");
        final Settings _result;
        // step returns false when no row has id 1, as before anything has been saved. The LiveData
        // then emits null, which SettingsRepository replaces with defaults.
        if (_stmt.step()) {
          _result = new Settings();
          // Read as a 64-bit integer and narrowed to int.
          _result.setId((int) (_stmt.getLong(_columnIndexOfId)));
          // The null check keeps a NULL column as a null field instead of reading it as text.
          if (_stmt.isNull(_columnIndexOfDeviceAddress)) {
            _result.setDeviceAddress(null);
          } else {
            _result.setDeviceAddress(_stmt.getText(_columnIndexOfDeviceAddress));
          }
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _result.setDeviceName(null);
          } else {
            _result.setDeviceName(_stmt.getText(_columnIndexOfDeviceName));
          }
          // Values come back as double and are narrowed to float. Since they were widened from
          // float on save, the same float is restored.
          _result.setScaleStrokeRate((float) (_stmt.getDouble(_columnIndexOfScaleStrokeRate)));
          _result.setScaleStrokeCount((float) (_stmt.getDouble(_columnIndexOfScaleStrokeCount)));
          _result.setScaleAverageStrokeRate((float) (_stmt.getDouble(_columnIndexOfScaleAverageStrokeRate)));
          _result.setScaleTotalDistance((float) (_stmt.getDouble(_columnIndexOfScaleTotalDistance)));
          _result.setScaleInstantaneousPace((float) (_stmt.getDouble(_columnIndexOfScaleInstantaneousPace)));
          _result.setScaleAveragePace((float) (_stmt.getDouble(_columnIndexOfScaleAveragePace)));
          _result.setScaleElapsedTime((float) (_stmt.getDouble(_columnIndexOfScaleElapsedTime)));
          _result.setScaleRemainingTime((float) (_stmt.getDouble(_columnIndexOfScaleRemainingTime)));
          _result.setScaleInstantaneousPower((float) (_stmt.getDouble(_columnIndexOfScaleInstantaneousPower)));
          _result.setScaleAveragePower((float) (_stmt.getDouble(_columnIndexOfScaleAveragePower)));
          _result.setScaleResistanceLevel((float) (_stmt.getDouble(_columnIndexOfScaleResistanceLevel)));
          _result.setScaleTotalEnergy((float) (_stmt.getDouble(_columnIndexOfScaleTotalEnergy)));
          _result.setScaleEnergyPerHour((float) (_stmt.getDouble(_columnIndexOfScaleEnergyPerHour)));
          _result.setScaleEnergyPerMinute((float) (_stmt.getDouble(_columnIndexOfScaleEnergyPerMinute)));
          _result.setScaleHeartRate((float) (_stmt.getDouble(_columnIndexOfScaleHeartRate)));
          _result.setScaleMetabolicEquivalent((float) (_stmt.getDouble(_columnIndexOfScaleMetabolicEquivalent)));
          _result.setThresholdSpm((float) (_stmt.getDouble(_columnIndexOfThresholdSpm)));
          final int _tmp;
          // Any nonzero integer reads as true: 1 gives true and 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfDataFilterOn));
          _result.setDataFilterOn(_tmp != 0);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Releases the statement on every path, including when a column lookup throws.
        _stmt.close();
      }
    });
  }

  // Returns an empty list, because every Settings field is a primitive or String that maps to a
  // column without a type converter.
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
