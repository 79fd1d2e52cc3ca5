package org.solvofen.rowmate.bluetooth;

import android.util.Log;

import java.lang.reflect.Field;

import org.solvofen.rowmate.data.RowerData;

/**
 * Parser per i dati FTMS BLE ricevuti su Rowing Machine Data characteristic.
 * Implementa la specifica Bluetooth SIG.
 *
 * Ogni flag indica se un campo opzionale è presente nel payload.
 */
@SuppressWarnings("SpellCheckingInspection")
public class FtmsParser {

    private static final String TAG = "FtmsParser";

    // --------------------------------------------------------------------
    // MAIN PARSER
    // --------------------------------------------------------------------

    /**
     * Analizza un payload ricevuto dal FTMS e lo associa a campi logici
     * definiti all’interno di {@link RowerData}, secondo flag attivi.
     * Se il payload è troncato, restituisce i campi letti fino a quel punto.
     *
     * @param data Valore ricevuto dalla characteristic Rowing Data (BLE notify)
     * @return Oggetto dati interpretato
     * @throws IllegalArgumentException se i dati sono vuoti o non contengono i flag
     */
    public static RowerData parseCharacteristicData(byte[] data) {
        // A null or empty array throws; a one-byte array throws at the Flags check.
        if (data == null || data.length == 0)
            throw new IllegalArgumentException("Empty data");

        RowerData d = new RowerData();
        int offset = 0;

        // --- Flags (2 bytes, LSB first)
        if (offset + 2 > data.length) throw new IllegalArgumentException("Not enough data for Flags");
        // Flags are little-endian: bytes 0x04 0x00 give 0x0004, i.e. only Total Distance plus the
        // stroke fields.
        int flags = (data[offset + 1] & 0xFF) << 8 | (data[offset] & 0xFF);
        offset += 2;

        // Bit 0 works inverted: when clear, Stroke Rate and Stroke Count are present; bits 13 to
        // 15 are ignored.
        boolean moreData             = (flags & (1 << 0)) != 0;
        boolean hasAvgStrokeRate     = (flags & (1 << 1)) != 0;
        boolean hasTotalDistance     = (flags & (1 << 2)) != 0;
        boolean hasInstantPace       = (flags & (1 << 3)) != 0;
        boolean hasAveragePace       = (flags & (1 << 4)) != 0;
        boolean hasInstantPower      = (flags & (1 << 5)) != 0;
        boolean hasAveragePower      = (flags & (1 << 6)) != 0;
        boolean hasResistance        = (flags & (1 << 7)) != 0;
        boolean hasTotalEnergy       = (flags & (1 << 8)) != 0;
        boolean hasHeartRate         = (flags & (1 << 9)) != 0;
        boolean hasMetabolicEquiv    = (flags & (1 << 10)) != 0;
        boolean hasElapsedTime       = (flags & (1 << 11)) != 0;
        boolean hasRemainingTime     = (flags & (1 << 12)) != 0;

        // --- Stroke Rate + Stroke Count
        if (!moreData) {
            // A truncated payload returns the fields read so far; later setters are never called
            // and those fields keep their defaults.
            if (offset + 3 > data.length) return d; // se non ho dati sufficienti, esco
            d.setStrokeRate(data[offset++] & 0xFF);
            // Stroke Count is 16-bit little-endian: bytes 0x34 0x12 give 0x1234 = 4660.
            d.setStrokeCount((data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF));
            offset += 2;
        }

        // --- Average Stroke Rate
        if (hasAvgStrokeRate) {
            if (offset + 1 > data.length) return d;
            d.setAverageStrokeRate(data[offset++] & 0xFF);
        }

        // --- Total Distance (24-bit)
        if (hasTotalDistance) {
            if (offset + 3 > data.length) return d;
            // 24-bit little-endian: bytes 0x10 0x27 0x00 give 0x002710 = 10000.
            int val = (data[offset+2] & 0xFF) << 16 |
                    (data[offset+1] & 0xFF) << 8  |
                    (data[offset] & 0xFF);
            d.setTotalDistance(val);
            offset += 3;
        }

        // --- Instantaneous Pace
        if (hasInstantPace) {
            if (offset + 2 > data.length) return d;
            d.setInstantaneousPace((data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF));
            offset += 2;
        }

        // --- Average Pace
        if (hasAveragePace) {
            if (offset + 2 > data.length) return d;
            d.setAveragePace((data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF));
            offset += 2;
        }

        // --- Instantaneous Power (Int16 con segno)
        if (hasInstantPower) {
            if (offset + 2 > data.length) return d;
            int val = (data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF);
            // The short cast restores the sign: bytes 0xFF 0xFF give 65535, which becomes -1.
            d.setInstantaneousPower((int) (short) val);
            offset += 2;
        }

        // --- Average Power (Int16 con segno)
        if (hasAveragePower) {
            if (offset + 2 > data.length) return d;
            int val = (data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF);
            d.setAveragePower((int) (short) val);
            offset += 2;
        }

        // --- Resistance (Int16 con segno)
        if (hasResistance) {
            if (offset + 2 > data.length) return d;
            d.setResistanceLevel((int) (short) ((data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF)));
            offset += 2;
        }

        // --- Total Energy + Energy/Hour + Energy/Minute
        if (hasTotalEnergy) {
            // Bit 8 governs three sub-fields of 2, 2 and 1 bytes; a cut anywhere inside keeps only
            // the parts already read.
            if (offset + 2 > data.length) return d;
            d.setTotalEnergy((data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF));
            offset += 2;

            if (offset + 2 > data.length) return d;
            d.setEnergyPerHour((data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF));
            offset += 2;

            if (offset + 1 > data.length) return d;
            d.setEnergyPerMinute(data[offset++] & 0xFF);
        }

        // --- Heart Rate
        if (hasHeartRate) {
            if (offset + 1 > data.length) return d;
            d.setHeartRate(data[offset++] & 0xFF);
        }

        // --- Metabolic Equivalent
        if (hasMetabolicEquiv) {
            if (offset + 1 > data.length) return d;
            d.setMetabolicEquivalent(data[offset++] & 0xFF);
        }

        // --- Elapsed Time
        if (hasElapsedTime) {
            if (offset + 2 > data.length) return d;
            d.setElapsedTime((data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF));
            offset += 2;
        }

        // --- Remaining Time
        if (hasRemainingTime) {
            if (offset + 2 > data.length) return d;
            d.setRemainingTime((data[offset+1] & 0xFF) << 8 | (data[offset] & 0xFF));
            offset += 2;
        }

        // Fields must be read in flag-bit order because each offset depends on all earlier fields;
        // trailing bytes are ignored.
        return d;
    }

    // --------------------------------------------------------------------
    // LOGGING / DEBUG
    // --------------------------------------------------------------------

    /**
     * Restituisce una stringa elencativa con i campi non-null di {@link RowerData}.
     * Utile per visualizzazione o debug rapido.
     */
    public static String dumpRowingData(RowerData d) {
        StringBuilder sb = new StringBuilder();
        // Only fields declared by the runtime class are listed, not inherited ones.
        for (Field f : d.getClass().getDeclaredFields()) {
            try {
                f.setAccessible(true);
                Object v = f.get(d);
                // A primitive field boxes to a non-null value and is always listed; only null
                // object fields are skipped.
                if (v != null)
                    sb.append(f.getName()).append(": ").append(v).append("\n");
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Impossibile generare stringa dei dati");
            }
        }
        return sb.toString();
    }
}
