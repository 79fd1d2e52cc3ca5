/*
 * Turns one RowerData reading into fixed display strings with units, all built once in the
 * constructor through UiFormatterUtil. Stroke rate, distance and heart rate also keep an
 * unformatted Integer copy next to their text. The object is an immutable snapshot of a single
 * reading. toString prints the labelled text fields one per line and skips the Integer copies.
 */
package org.solvofen.rowmate.viewmodel;

import org.solvofen.rowmate.data.RowerData;
import org.solvofen.rowmate.utils.UiFormatterUtil;

public class UiRowerData {
    public final String strokeRate;
    public final Integer strokeRateInt;
    public final String strokeCount;
    public final String distance;
    public final Integer distanceInt;
    public final String paceInstant;
    public final String paceAverage;
    public final String powerInstant;
    public final String powerAverage;
    public final String totalEnergy;
    public final String heartRate;
    public final Integer heartRateInt;
    public final String elapsedTime;
    public final String remainingTime;

    public UiRowerData(RowerData data) {
        this.strokeRate = UiFormatterUtil.formatInt(data.getStrokeRate(), "spm");
        // Unformatted copy of the same reading that strokeRate shows as text.
        this.strokeRateInt = data.getStrokeRate();

        // Passed an empty unit string, unlike the other counts here.
        this.strokeCount = UiFormatterUtil.formatInt(data.getStrokeCount(), "");

        // Distance is kept both formatted and as a raw value.
        this.distance = UiFormatterUtil.formatInt(data.getTotalDistance(), "m");
        this.distanceInt = data.getTotalDistance();

        // Pace and time values use their own formatters, which take no unit argument.
        this.paceInstant = UiFormatterUtil.formatPace(data.getInstantaneousPace());
        this.paceAverage = UiFormatterUtil.formatPace(data.getAveragePace());

        this.powerInstant = UiFormatterUtil.formatInt(data.getInstantaneousPower(), "W");
        this.powerAverage = UiFormatterUtil.formatInt(data.getAveragePower(), "W");

        this.totalEnergy = UiFormatterUtil.formatInt(data.getTotalEnergy(), "cal");
        this.heartRate = UiFormatterUtil.formatInt(data.getHeartRate(), "bpm");
        this.heartRateInt = data.getHeartRate();

        this.elapsedTime = UiFormatterUtil.formatTime(data.getElapsedTime());
        this.remainingTime = UiFormatterUtil.formatTime(data.getRemainingTime());
    }

    @Override
    public String toString() {
        // Labels follow the field order. If only distance is non-null, the result is the single
        // line "Distance: " plus its text, then a newline.
        StringBuilder sb = new StringBuilder();
        appendIfNotNull(sb, "Stroke Rate", strokeRate);
        appendIfNotNull(sb, "Stroke Count", strokeCount);
        appendIfNotNull(sb, "Distance", distance);
        appendIfNotNull(sb, "Instant Pace", paceInstant);
        appendIfNotNull(sb, "Average Pace", paceAverage);
        appendIfNotNull(sb, "Instant Power", powerInstant);
        appendIfNotNull(sb, "Average Power", powerAverage);
        appendIfNotNull(sb, "Total Energy", totalEnergy);
        appendIfNotNull(sb, "Heart Rate", heartRate);
        appendIfNotNull(sb, "Elapsed Time", elapsedTime);
        appendIfNotNull(sb, "Remaining Time", remainingTime);
        return sb.toString();
    }

    /**
     * A null value adds no line at all, so unset readings leave no blank label. Each printed line
     * ends with a newline, including the last one.
     */
    private void appendIfNotNull(StringBuilder sb, String label, String value) {
        if (value != null) {
            sb.append(label).append(": ").append(value).append("\n");
        }
    }
}
