/*
 * Converts one stored WorkoutSummary into immutable display strings, formatting every value once
 * in the constructor through UiFormatterUtil. The Context is used only to format the session type,
 * and the session id and name are copied unchanged. The basic fields cover distance, strokes,
 * time, energy, pace, power and stroke rate. The fields after them add maxima, heart rate, MET and
 * resistance.
 */
package org.solvofen.rowmate.viewmodel;

import android.content.Context;

import org.solvofen.rowmate.data.WorkoutSummary;
import org.solvofen.rowmate.utils.UiFormatterUtil;

public class UiWorkoutSummary {
    public final Long sessionId;
    public final String sessionName;
    public final String sessionType;
    public final String sessionDate;
    public final String totalDistance;
    public final String totalStrokes;
    public final String elapsedTime;
    public final String totalEnergy;
    public final String avgEnergyPerMinute;
    public final String avgPace;
    public final String avgPower;
    public final String avgSpm;

    // Advanced fields
    public final String maxPower;
    public final String maxSpm;
    public final String avgHeartRate;
    public final String maxHeartRate;
    public final String avgMet;
    public final String avgResistance;
    public final String maxResistance;

    /**
     * Averages go through formatFloat and maxima and totals through formatInt, so paired values
     * such as avgSpm and maxSpm are formatted differently.
     */
    public UiWorkoutSummary(Context context, WorkoutSummary summary) {
        this.sessionId = summary.id;
        this.sessionName = summary.sessionName;
        this.sessionType = UiFormatterUtil.formatSessionType(context, summary.sessionType);
        this.sessionDate = UiFormatterUtil.formatDate(summary.sessionTimestamp);
        this.totalDistance = UiFormatterUtil.formatInt(summary.totalDistance, "m");
        this.totalStrokes = UiFormatterUtil.formatInt(summary.totalStrokes, "");
        this.elapsedTime = UiFormatterUtil.formatTime(summary.elapsedTime);
        // Uses the kcal unit, whereas UiRowerData labels its live total energy cal.
        this.totalEnergy = UiFormatterUtil.formatInt(summary.totalEnergy, "kcal");
        this.avgEnergyPerMinute = UiFormatterUtil.formatFloat(summary.avgEnergyPerMinute, "kcal/min");
        // The cast to int drops any fractional part before formatting, so a pace of 125.9 is
        // formatted as 125.
        this.avgPace = UiFormatterUtil.formatPace((int) summary.avgPace);
        this.avgPower = UiFormatterUtil.formatFloat(summary.avgPower, "W");
        this.avgSpm = UiFormatterUtil.formatFloat(summary.avgSpm, "spm");

        this.maxPower = UiFormatterUtil.formatInt(summary.maxPower, "W");
        this.maxSpm = UiFormatterUtil.formatInt(summary.maxSpm, "spm");
        this.avgHeartRate = UiFormatterUtil.formatFloat(summary.avgHeartRate, "bpm");
        this.maxHeartRate = UiFormatterUtil.formatInt(summary.maxHeartRate, "bpm");
        this.avgMet = UiFormatterUtil.formatFloat(summary.avgMet, "MET");
        // Resistance values are given an empty unit string.
        this.avgResistance = UiFormatterUtil.formatFloat(summary.avgResistance, "");
        this.maxResistance = UiFormatterUtil.formatInt(summary.maxResistance, "");
    }
}
