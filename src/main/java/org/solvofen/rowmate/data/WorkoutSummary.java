/*
 * Holds one summary row per workout session in the workout_summary table. id_session is both its
 * primary key and a foreign key to workout_session, so each session has at most one summary, and
 * ON DELETE CASCADE ties the summary's lifetime to its session. Every field except id is final and
 * set only through the constructor. The session DAO follows the constructor's parameter order when
 * it builds instances from query rows.
 */
package org.solvofen.rowmate.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.time.Instant;

@Entity(tableName = "workout_summary",
        foreignKeys = @ForeignKey(entity = WorkoutSession.class,
                parentColumns = "id_session",
                childColumns = "id_session",
                onDelete = ForeignKey.CASCADE),
        indices = {@Index(value = "id_session")})
public class WorkoutSummary {
    // The only mutable field; its value must equal an existing workout_session id, or the foreign
    // key rejects the row.
    @PrimaryKey
    @ColumnInfo(name = "id_session")
    public Long id;

    @ColumnInfo(name = "session_name")
    public final String sessionName;

    // Read back by the session DAO through an exact-name string match, where a NULL column gives a
    // null type.
    @ColumnInfo(name = "session_type")
    public final WorkoutSession.Type sessionType;

    @ColumnInfo(name = "session_timestamp")
    public final Instant sessionTimestamp;

    @ColumnInfo(name = "total_distance")
    public final int totalDistance;

    @ColumnInfo(name = "total_strokes")
    public final int totalStrokes;

    @ColumnInfo(name = "elapsed_time")
    public final int elapsedTime;

    @ColumnInfo(name = "total_energy")
    public final int totalEnergy;

    @ColumnInfo(name = "avg_energy_per_minute")
    public final float avgEnergyPerMinute;

    @ColumnInfo(name = "avg_pace")
    public final float avgPace;

    @ColumnInfo(name = "avg_power")
    public final float avgPower;

    @ColumnInfo(name = "avg_spm")
    public final float avgSpm;

    @ColumnInfo(name = "max_power")
    public final int maxPower;

    @ColumnInfo(name = "max_spm")
    public final int maxSpm;

    @ColumnInfo(name = "avg_heart_rate")
    public final float avgHeartRate;

    @ColumnInfo(name = "max_heart_rate")
    public final int maxHeartRate;

    @ColumnInfo(name = "avg_met")
    public final float avgMet;

    @ColumnInfo(name = "avg_resistance")
    public final float avgResistance;

    @ColumnInfo(name = "max_resistance")
    public final int maxResistance;

    // Assigns every argument unchanged; no range or null checks are applied, so a null id or type
    // is stored as given.
    public WorkoutSummary(
            Long id,
            String sessionName,
            WorkoutSession.Type sessionType,
            Instant sessionTimestamp,
            int totalDistance,
            int totalStrokes,
            int elapsedTime,
            int totalEnergy,
            float avgEnergyPerMinute,
            float avgPace,
            float avgPower,
            float avgSpm,
            int maxPower,
            int maxSpm,
            float avgHeartRate,
            int maxHeartRate,
            float avgMet,
            float avgResistance,
            int maxResistance
    ) {
        this.id = id;
        this.sessionName = sessionName;
        this.sessionType = sessionType;
        this.sessionTimestamp = sessionTimestamp;
        this.totalDistance = totalDistance;
        this.totalStrokes = totalStrokes;
        this.elapsedTime = elapsedTime;
        this.totalEnergy = totalEnergy;
        this.avgEnergyPerMinute = avgEnergyPerMinute;
        this.avgPace = avgPace;
        this.avgPower = avgPower;
        this.avgSpm = avgSpm;
        this.maxPower = maxPower;
        this.maxSpm = maxSpm;
        this.avgHeartRate = avgHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.avgMet = avgMet;
        this.avgResistance = avgResistance;
        this.maxResistance = maxResistance;
    }
}
