/*
 * Holds one row of app settings as a Room entity in table settings: the remembered Bluetooth
 * device's address and name, a float scale factor for each displayed rowing metric, a
 * strokes-per-minute threshold and a data-filter flag. Each field maps to the column named in its
 * annotation. SettingsDAO_Impl writes the fields through the getters and rebuilds an object
 * through the no-argument constructor and setters, so every persisted field needs a matching
 * getter and setter. The id defaults to 1 and the DAO reads only the row with id 1, so a new
 * object saved as-is overwrites that single row.
 */
package org.solvofen.rowmate.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// מחלקת הגדרות - שומרת את כל ההגדרות וקנה המידה
@Entity(tableName = "settings")
public class Settings {

    // מזהה ייחודי
    @PrimaryKey
    @ColumnInfo(name = "id_settings")
    private int id = 1;

    // ---- חיבור Bluetooth ----
    @ColumnInfo(name = "device_address")
    private String deviceAddress; // כתובת ה-Bluetooth של המכשיר

    /**
     * Like the address, this is null until a device is stored, and SettingsRepository.clearDevice
     * resets it to null. A null is saved as SQL NULL and read back as null.
     */
    @ColumnInfo(name = "device_name")
    private String deviceName; // שם המכשיר

    // ---- קני מידה לערכים ----

    // קנה מידה לקצב החתירות - מספרי
    @ColumnInfo(name = "scale_stroke_rate")
    private float scaleStrokeRate = 1.0f;

    // קנה מידה למספר החתירות - מספרי
    @ColumnInfo(name = "scale_stroke_count")
    private float scaleStrokeCount = 1.0f;

    // קנה מידה לקצב חתירות ממוצע - מספרי
    @ColumnInfo(name = "scale_average_stroke_rate")
    private float scaleAverageStrokeRate = 1.0f;

    // קנה מידה למרחק מצטבר - מספרי
    @ColumnInfo(name = "scale_total_distance")
    private float scaleTotalDistance = 1.0f;

    // קנה מידה לקצב רגעי - מספרי
    @ColumnInfo(name = "scale_instantaneous_pace")
    private float scaleInstantaneousPace = 1.0f;

    // קנה מידה לקצב ממוצע - מספרי
    @ColumnInfo(name = "scale_average_pace")
    private float scaleAveragePace = 1.0f;

    // קנה מידה לזמן שחלף - מספרי
    @ColumnInfo(name = "scale_elapsed_time")
    private float scaleElapsedTime = 1.0f;

    // קנה מידה לזמן שנותר - מספרי
    @ColumnInfo(name = "scale_remaining_time")
    private float scaleRemainingTime = 1.0f;

    // קנה מידה לכוח רגעי - מספרי
    @ColumnInfo(name = "scale_instantaneous_power")
    private float scaleInstantaneousPower = 1.0f;

    // קנה מידה לכוח ממוצע - מספרי
    @ColumnInfo(name = "scale_average_power")
    private float scaleAveragePower = 1.0f;

    // קנה מידה לרמת התנגדות - מספרי
    @ColumnInfo(name = "scale_resistance_level")
    private float scaleResistanceLevel = 1.0f;

    // קנה מידה לאנרגיה מצטברת - מספרי
    @ColumnInfo(name = "scale_total_energy")
    private float scaleTotalEnergy = 1.0f;

    // קנה מידה לאנרגיה לשעה - מספרי
    @ColumnInfo(name = "scale_energy_per_hour")
    private float scaleEnergyPerHour = 1.0f;

    // קנה מידה לאנרגיה לדקה - מספרי
    @ColumnInfo(name = "scale_energy_per_minute")
    private float scaleEnergyPerMinute = 1.0f;

    // קנה מידה לדופק - מספרי
    @ColumnInfo(name = "scale_heart_rate")
    private float scaleHeartRate = 1.0f;

    // קנה מידה לשווה ערך מטבולי - מספרי
    @ColumnInfo(name = "scale_metabolic_equivalent")
    private float scaleMetabolicEquivalent = 1.0f;

    // סף לחתירות בדקה
    @ColumnInfo(name = "threshold_spm")
    private float thresholdSpm = 0.0f;

    // ----  סינון נתונים ----

    // enable data filtering
    @ColumnInfo(name = "data_filter_on")
    private boolean dataFilterOn = true;

    /**
     * The read path creates the object here and then sets every column through the setters, so the
     * field initializers give the defaults only for objects built in code. One example is the
     * default row SettingsRepository saves when none exists.
     */
    public Settings() {
    }

    // ============================================================
    // Getters and Setters
    // ============================================================
    public int getId() {
        // Bound as the first insert parameter, widened to long.
        return id;
    }

    /**
     * This is the stored row key. The DAO query matches only id_settings = 1, so an object saved
     * with, say, id 2 becomes a separate row that getSettings never returns. Saving with id 1
     * replaces the existing row through INSERT OR REPLACE.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    /**
     * Accepts null, which is bound as SQL NULL on save; clearDevice uses this to forget the
     * device.
     */
    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Returns the stored factor, which is 1.0 by default. Like every scale getter here, it is
     * bound as a double when saving. Widening float to double is exact, so a value such as 1.25f
     * survives the round trip unchanged.
     */
    public float getScaleStrokeRate() {
        return scaleStrokeRate;
    }

    /**
     * No range check is made here: zero or negative values are stored as given.
     */
    public void setScaleStrokeRate(float scaleStrokeRate) {
        this.scaleStrokeRate = scaleStrokeRate;
    }

    public float getScaleStrokeCount() {
        return scaleStrokeCount;
    }

    public void setScaleStrokeCount(float scaleStrokeCount) {
        this.scaleStrokeCount = scaleStrokeCount;
    }

    public float getScaleAverageStrokeRate() {
        return scaleAverageStrokeRate;
    }

    public void setScaleAverageStrokeRate(float scaleAverageStrokeRate) {
        this.scaleAverageStrokeRate = scaleAverageStrokeRate;
    }

    public float getScaleTotalDistance() {
        return scaleTotalDistance;
    }

    public void setScaleTotalDistance(float scaleTotalDistance) {
        this.scaleTotalDistance = scaleTotalDistance;
    }

    public float getScaleInstantaneousPace() {
        return scaleInstantaneousPace;
    }

    public void setScaleInstantaneousPace(float scaleInstantaneousPace) {
        this.scaleInstantaneousPace = scaleInstantaneousPace;
    }

    public float getScaleAveragePace() {
        return scaleAveragePace;
    }

    public void setScaleAveragePace(float scaleAveragePace) {
        this.scaleAveragePace = scaleAveragePace;
    }

    public float getScaleElapsedTime() {
        return scaleElapsedTime;
    }

    public void setScaleElapsedTime(float scaleElapsedTime) {
        this.scaleElapsedTime = scaleElapsedTime;
    }

    public float getScaleRemainingTime() {
        return scaleRemainingTime;
    }

    public void setScaleRemainingTime(float scaleRemainingTime) {
        this.scaleRemainingTime = scaleRemainingTime;
    }

    public float getScaleInstantaneousPower() {
        return scaleInstantaneousPower;
    }

    public void setScaleInstantaneousPower(float scaleInstantaneousPower) {
        this.scaleInstantaneousPower = scaleInstantaneousPower;
    }

    public float getScaleAveragePower() {
        return scaleAveragePower;
    }

    public void setScaleAveragePower(float scaleAveragePower) {
        this.scaleAveragePower = scaleAveragePower;
    }

    public float getScaleResistanceLevel() {
        return scaleResistanceLevel;
    }

    public void setScaleResistanceLevel(float scaleResistanceLevel) {
        this.scaleResistanceLevel = scaleResistanceLevel;
    }

    public float getScaleTotalEnergy() {
        return scaleTotalEnergy;
    }

    public void setScaleTotalEnergy(float scaleTotalEnergy) {
        this.scaleTotalEnergy = scaleTotalEnergy;
    }

    public float getScaleEnergyPerHour() {
        return scaleEnergyPerHour;
    }

    public void setScaleEnergyPerHour(float scaleEnergyPerHour) {
        this.scaleEnergyPerHour = scaleEnergyPerHour;
    }

    public float getScaleEnergyPerMinute() {
        return scaleEnergyPerMinute;
    }

    public void setScaleEnergyPerMinute(float scaleEnergyPerMinute) {
        this.scaleEnergyPerMinute = scaleEnergyPerMinute;
    }

    public float getScaleHeartRate() {
        return scaleHeartRate;
    }

    public void setScaleHeartRate(float scaleHeartRate) {
        this.scaleHeartRate = scaleHeartRate;
    }

    /**
     * This is the last scale factor, bound at insert parameter 19 just before the threshold and
     * the filter flag. A new field must be added both to the insert column list and to the
     * read-back mapping.
     */
    public float getScaleMetabolicEquivalent() {
        return scaleMetabolicEquivalent;
    }

    public void setScaleMetabolicEquivalent(float scaleMetabolicEquivalent) {
        this.scaleMetabolicEquivalent = scaleMetabolicEquivalent;
    }

    /**
     * Defaults to 0.0. It is stored in column threshold_spm as a double and narrowed back to float
     * on read.
     */
    public float getThresholdSpm() {
        return thresholdSpm;
    }

    public void setThresholdSpm(float thresholdSpm) {
        this.thresholdSpm = thresholdSpm;
    }

    /**
     * Defaults to true. It is stored as an integer, 1 for true and 0 for false, and any nonzero
     * stored value reads back as true.
     */
    public boolean isDataFilterOn() {
        return dataFilterOn;
    }

    public void setDataFilterOn(boolean dataFilterOn) {
        this.dataFilterOn = dataFilterOn;
    }
}
