package elravo.care.features.settings.view.detailed.reminder.data;

import org.jetbrains.annotations.NotNull;

/**
 * Thirteen reminder categories, each carrying a lowercase string key with no separators, such as
 * "bloodsugar" for BLOODSUGAR or "doctorvisit" for DOCTORVISIT.
 */
public enum ReminderType {

    MEAL("meal"),

    ACTIVITY("activity"),

    WATER("water"),

    BLOODSUGAR("bloodsugar"),

    BLOODPRESSURE("bloodpressure"),

    WEIGHT("weight"),

    LABREPORT("labreport"),

    MEDICINE("medicine"),

    PEAKFLOW("peakflow"),

    /**
     * MEDICINE and MEDICATION are separate constants with distinct keys, and nothing here maps one
     * to the other.
     */
    MEDICATION("medication"),

    PUMP("pump"),

    HOSPITALISATION("hospitalisation"),

    DOCTORVISIT("doctorvisit");

    @NotNull
    private final String value;

    ReminderType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
