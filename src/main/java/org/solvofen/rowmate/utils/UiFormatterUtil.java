package org.solvofen.rowmate.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

import org.solvofen.rowmate.data.WorkoutSession;

/**
 * <p>Formatting helpers for workout telemetry display.</p>
 * <p>
 * Provides consistent formatting for pace, time, distance, and watts
 * across all workout display UI components.
 * </p>
 */
public class UiFormatterUtil {
    /**
     * Formats an integer value for the UI.
     * @param value The value to format, may be null.
     * @return The value with its unit, or null if value is null, a "not available" marker (65535 or 16777215) or not positive.
     */
    public static String formatInt(Integer value, String unit) {
        // 65535 and 16777215 are the all-ones 16-bit and 24-bit values, which are treated as "not
        // available". unit must not be null.
        if (value == null || value == 65535 || value == 16777215) return null;
        if (value <= 0) return null;
        // An empty unit returns the bare number with no trailing space.
        if (unit.isEmpty()) return String.valueOf(value);
        return value + " " + unit;
    }

    /**
     * Formats a duration from seconds to minutes:seconds.
     * @param seconds The total duration in seconds.
     * @return A formatted string (e.g., "1:15"), or null if seconds is null, 65535 or not positive.
     */
    public static String formatTime(Integer seconds) {
        // Only the 16-bit marker is rejected here. Minutes never roll over into hours, so 3725
        // gives "62:05".
        if (seconds == null || seconds == 65535) return null;
        if (seconds <= 0) return null;
        // A fixed locale keeps the digits Latin whatever the device locale is. For example, 75
        // gives "1:15".
        return String.format(Locale.ITALY, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Formats a rate value to one decimal place.
     * @param value The value to format, may be null.
     * @return A formatted string, or null if value is null or not positive.
     */
    public static String formatFloat(Float value, String unit) {
        if (value == null) return null;
        if (value <= 0) return null;
        // This uses the default locale, so the decimal separator follows the device: 2.5 shows as
        // "2,5" under an Italian locale.
        if (unit.isEmpty()) return String.format("%.1f", value);
        return String.format("%.1f %s", value, unit);
    }

    /**
     * Formats an Instant into a human-readable date string.
     * @param timestamp The Instant to format.
     * @return A full localized date string, or null if timestamp is null.
     */
    public static String formatDate(Instant timestamp) {
        if (timestamp == null) return null;

        // Convert to local time and format
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
                .withLocale(Locale.getDefault());

        // Uses the device time zone, so a session near midnight UTC can show the previous or next
        // calendar day.
        return timestamp.atZone(ZoneId.systemDefault())
                .toLocalDate()
                .format(formatter);
    }

    /**
     * Formats a pace value into a readable minutes:seconds per 500m format.
     * @param value The pace value in seconds per 500m.
     * @return A formatted pace string (e.g., "2:10 /500m"), or null if value is null, a "not available" marker (65535 or 16777215) or not positive.
     */
    @SuppressLint("DefaultLocale")
    public static String formatPace(Integer value) {
        if (value == null || value == 65535 || value == 16777215) return null;
        if (value <= 0) return null;
        // For example, 130 seconds gives "2:10 /500m".
        return String.format(Locale.ITALY, "%d:%02d /500m", value / 60, value % 60);
    }
    public static String formatSessionType(Context c, WorkoutSession.Type type) {
        if (type == null) return null;
        return c.getString(type.getLabelRes());
    }
}
