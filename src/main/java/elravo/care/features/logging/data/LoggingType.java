/*
 * Enumerates the kinds of health entries that can be logged, pairing each with a lowercase label
 * and a separate identifier for the server. Callers read the label through getValue and the server
 * key through getServerLogType. The two strings differ for several constants, such as PEAKFLOW
 * ("peak flow" versus "peak_flow"), so they cannot be swapped.
 */
package elravo.care.features.logging.data;

import org.jetbrains.annotations.NotNull;

public enum LoggingType {
    MEAL("meal", "meal"),
    PEAKFLOW("peak flow", "peak_flow"),
    ACTIVITY("activity", "activity"),
    WATER("water", "water"),
    BLOODSUGAR("blood sugar", "blood_sugar"),
    BLOODPRESSURE("blood pressure", "blood_pressure"),
    WEIGHT("weight", "weight"),
    LABREPORT("lab reports", "lab_report"),
    SYMPTOMS("symptoms", "symptoms"),
    MEAL_SUGGESTION("suggestion", "suggestion"),
    INFUSION_SITE("infusionsite", "infusion_site"),
    STEPS_COUNT("steps count", "steps count"),
    BODY_TEMPERATURE("bodytemperature","body_temperature"),
    HIP_WAIST_RATIO("hipwaist","hip_waist"),
    PULSE_OXIMETRY("pulse oximetry","pulse_oximetry"),
    HEART_RATE("heart rate","heart_rate");


    @NotNull
    private final String value;
    @NotNull
    private final String serverLogType;

    LoggingType(String value, String serverLogType) {
        this.value = value;
        this.serverLogType = serverLogType;
    }

    @NotNull
    public final String getServerLogType() {
        return this.serverLogType;
    }

    @NotNull
    public final String getValue() {
        return value;
    }

}
