package org.solvofen.rowmate.utils;

/**
 * <p>Constant values and maximum range thresholds for rower telemetry.</p>
 */
public class ConstantsUtil {
    /**
     * Upper bound for the instantaneous pace value.
     */
    public static final float MAX_INST_PACE = 600f;
    /**
     * Upper bound for the energy per minute value (fits in one unsigned byte).
     */
    public static final int MAX_ENERGY_PER_MINUTE = 255;
}
