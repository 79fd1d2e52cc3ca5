/*
 * Holds one row of the rower_data table, tied to a WorkoutSession row by id_session. Room reaches
 * the private columns through the getters and setters, and RowerDataDAO_Impl binds them in column
 * order. The no-argument constructor stamps the time. getScaledObj builds on the copy constructor
 * and returns a scaled copy, leaving this object unchanged.
 */
package org.solvofen.rowmate.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.time.Instant;

/**
 * One Rowing Data sample. Every measured field is nullable: FtmsParser sets only the fields the
 * frame's flags announce. paused stays null for a running sample and is true for one recorded
 * while the session is paused. Deleting the session deletes its samples through CASCADE.
 */
@Entity(tableName = "rower_data",
        foreignKeys = @ForeignKey(entity = WorkoutSession.class,
                parentColumns = "id_session",
                childColumns = "id_session",
                onDelete = ForeignKey.CASCADE),
        indices = {@Index(value = "id_session")})
public class RowerData {
    // Stays 0 until inserted; the insert binds 0 as NULL so that SQLite picks the next id.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_rower_data")
    public long id;

    // Must be the id_session of the owning WorkoutSession. The index on this column serves the
    // cascading delete and deleteDataForSession.
    @ColumnInfo(name = "id_session")
    public long sessionId;

    // Three states: null, true or false, which RowerDataDAO_Impl stores as NULL, 1 and 0.
    @ColumnInfo(name = "paused")
    private Boolean paused;

    // Stored as the Long that Converters.fromInstant returns for it.
    @ColumnInfo(name = "timestamp")
    private Instant timestamp;
    @ColumnInfo(name = "stroke_rate")
    private Integer strokeRate;
    @ColumnInfo(name = "stroke_count")
    private Integer strokeCount;
    @ColumnInfo(name = "average_stroke_rate")
    private Integer averageStrokeRate;
    @ColumnInfo(name = "total_distance")
    private Integer totalDistance;
    @ColumnInfo(name = "instantaneous_pace")
    private Integer instantaneousPace;
    @ColumnInfo(name = "average_pace")
    private Integer averagePace;
    @ColumnInfo(name = "instantaneous_power")
    private Integer instantaneousPower;
    @ColumnInfo(name = "average_power")
    private Integer averagePower;
    @ColumnInfo(name = "resistance_level")
    private Integer resistanceLevel;
    @ColumnInfo(name = "total_energy")
    private Integer totalEnergy;
    @ColumnInfo(name = "energy_per_hour")
    private Integer energyPerHour;
    @ColumnInfo(name = "energy_per_minute")
    private Integer energyPerMinute;
    @ColumnInfo(name = "heart_rate")
    private Integer heartRate;
    @ColumnInfo(name = "metabolic_equivalent")
    private Integer metabolicEquivalent;
    @ColumnInfo(name = "elapsed_time")
    private Integer elapsedTime;
    @ColumnInfo(name = "remaining_time")
    private Integer remainingTime;
    /**
     * A new sample is stamped with its arrival time, which the charts plot it by.
     */
    public RowerData() {
        this.timestamp = Instant.now();
    }

    // Copies every column, including id and sessionId. Integer, Boolean and Instant are immutable,
    // so sharing the references cannot let one object change the other.
    public RowerData(RowerData other) {
        this.id = other.id;
        this.sessionId = other.sessionId;
        this.paused = other.paused;
        this.timestamp = other.timestamp;
        this.strokeRate = other.strokeRate;
        this.strokeCount = other.strokeCount;
        this.averageStrokeRate = other.averageStrokeRate;
        this.totalDistance = other.totalDistance;
        this.instantaneousPace = other.instantaneousPace;
        this.averagePace = other.averagePace;
        this.instantaneousPower = other.instantaneousPower;
        this.averagePower = other.averagePower;
        this.resistanceLevel = other.resistanceLevel;
        this.totalEnergy = other.totalEnergy;
        this.energyPerHour = other.energyPerHour;
        this.energyPerMinute = other.energyPerMinute;
        this.heartRate = other.heartRate;
        this.metabolicEquivalent = other.metabolicEquivalent;
        this.elapsedTime = other.elapsedTime;
        this.remainingTime = other.remainingTime;
    }

    /**
     * Copy with each measured field multiplied by its scale factor in settings, rounded to the
     * nearest integer; null fields stay null.
     */
    public RowerData getScaledObj(Settings settings) {
        // Only the measured fields are replaced; id, sessionId, paused and timestamp come through
        // the copy constructor. For example, strokeRate 23 with factor 1.5 gives 34.5, which
        // rounds to 35. A factor of 0 gives 0, not null.
        RowerData scaled = new RowerData(this);
        scaled.strokeRate = scale(strokeRate, settings.getScaleStrokeRate());
        scaled.strokeCount = scale(strokeCount, settings.getScaleStrokeCount());
        scaled.averageStrokeRate = scale(averageStrokeRate, settings.getScaleAverageStrokeRate());
        scaled.totalDistance = scale(totalDistance, settings.getScaleTotalDistance());
        scaled.instantaneousPace = scale(instantaneousPace, settings.getScaleInstantaneousPace());
        scaled.averagePace = scale(averagePace, settings.getScaleAveragePace());
        scaled.instantaneousPower = scale(instantaneousPower, settings.getScaleInstantaneousPower());
        scaled.averagePower = scale(averagePower, settings.getScaleAveragePower());
        scaled.resistanceLevel = scale(resistanceLevel, settings.getScaleResistanceLevel());
        scaled.totalEnergy = scale(totalEnergy, settings.getScaleTotalEnergy());
        scaled.energyPerHour = scale(energyPerHour, settings.getScaleEnergyPerHour());
        scaled.energyPerMinute = scale(energyPerMinute, settings.getScaleEnergyPerMinute());
        scaled.heartRate = scale(heartRate, settings.getScaleHeartRate());
        scaled.metabolicEquivalent = scale(metabolicEquivalent, settings.getScaleMetabolicEquivalent());
        scaled.elapsedTime = scale(elapsedTime, settings.getScaleElapsedTime());
        scaled.remainingTime = scale(remainingTime, settings.getScaleRemainingTime());
        return scaled;
    }

    // value * factor is computed as a float, and Math.round(float) rounds half up to an int, so
    // 2.5 gives 3 and -2.5 gives -2. Above 2^24 a float cannot hold every integer, so 16777217 *
    // 1.0f yields 16777216.
    private static Integer scale(Integer value, float factor) {
        return value == null ? null : Math.round(value * factor);
    }

    // May be null, so a caller that unboxes it to boolean must check for null first.
    public Boolean getPaused() {
        return paused;
    }

    public void setPaused(Boolean paused) {
        this.paused = paused;
    }

    public Instant getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Instant timestamp) {
        this.timestamp = timestamp;
    }

    // The getters return the raw values as stored; getScaledObj gives the scaled ones.
    public Integer getStrokeRate() {
        return strokeRate;
    }

    // Passing null marks the field absent, and the insert then binds NULL for its column.
    public void setStrokeRate(Integer strokeRate) {
        this.strokeRate = strokeRate;
    }

    public Integer getStrokeCount() {
        return strokeCount;
    }

    public void setStrokeCount(Integer strokeCount) {
        this.strokeCount = strokeCount;
    }

    public Integer getAverageStrokeRate() {
        return averageStrokeRate;
    }

    public void setAverageStrokeRate(Integer averageStrokeRate) {
        this.averageStrokeRate = averageStrokeRate;
    }

    public Integer getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(Integer totalDistance) {
        this.totalDistance = totalDistance;
    }

    public Integer getInstantaneousPace() {
        return instantaneousPace;
    }

    public void setInstantaneousPace(Integer instantaneousPace) {
        this.instantaneousPace = instantaneousPace;
    }

    public Integer getAveragePace() {
        return averagePace;
    }

    public void setAveragePace(Integer averagePace) {
        this.averagePace = averagePace;
    }

    public Integer getInstantaneousPower() {
        return instantaneousPower;
    }

    public void setInstantaneousPower(Integer instantaneousPower) {
        this.instantaneousPower = instantaneousPower;
    }

    public Integer getAveragePower() {
        return averagePower;
    }

    public void setAveragePower(Integer averagePower) {
        this.averagePower = averagePower;
    }

    public Integer getResistanceLevel() {
        return resistanceLevel;
    }

    public void setResistanceLevel(Integer resistanceLevel) {
        this.resistanceLevel = resistanceLevel;
    }

    public Integer getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(Integer totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public Integer getEnergyPerHour() {
        return energyPerHour;
    }

    public void setEnergyPerHour(Integer energyPerHour) {
        this.energyPerHour = energyPerHour;
    }

    public Integer getEnergyPerMinute() {
        return energyPerMinute;
    }

    public void setEnergyPerMinute(Integer energyPerMinute) {
        this.energyPerMinute = energyPerMinute;
    }

    public Integer getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(Integer heartRate) {
        this.heartRate = heartRate;
    }

    public Integer getMetabolicEquivalent() {
        return metabolicEquivalent;
    }

    public void setMetabolicEquivalent(Integer metabolicEquivalent) {
        this.metabolicEquivalent = metabolicEquivalent;
    }

    public Integer getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(Integer elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public Integer getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(Integer remainingTime) {
        this.remainingTime = remainingTime;
    }
}
