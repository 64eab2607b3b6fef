/*
 * Pairs each kind of insight log with a lowercase string key, which getType returns unchanged.
 */
package elravo.care.features.logging.insights.enum_;

import org.jetbrains.annotations.NotNull;

public enum InsightLogType {
    BLOOD_SUGAR("blood_sugar"),
    BLOOD_PRESSURE("blood_pressure"),
    SYMPTOMS("symptoms"),
    ACTIVITY("activity"),
    WEIGHT("weight"),
    WATER("water"),
    LAB_REPORT("lab_report"),
    PEAK_FLOW("peak_flow"),
    MEAL("meal"),
    BODY_TEMPERATURE("body_temperature"),
    /**
     * HIP_WAIST_RATIO and HIP_WAIST_RATIO1 hold different keys, "hipwaist" and "hip_waist", so
     * each spelling maps to its own constant.
     */
    HIP_WAIST_RATIO("hipwaist"),
    HIP_WAIST_RATIO1("hip_waist"),
    HEART_RATE("heart_rate");

    @NotNull
    private final String type;

    InsightLogType(String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }
}
