/*
 * Lets Room store Instant values as epoch milliseconds in a Long column and read them back; null
 * maps to null in both directions.
 */
package org.solvofen.rowmate.data;

import androidx.room.TypeConverter;

import java.time.Instant;

public class Converters {
	@TypeConverter
	public static Long fromInstant(Instant value) {
		if (value != null) {
			return value.toEpochMilli();
		}
		return null;
	}

	@TypeConverter
	public static Instant toInstant(Long value) {
		if (value != null) {
			return Instant.ofEpochMilli(value);
		}
		return null;
	}
}
