/*
 * Holds a snooze reply as plain fields, with status, language and successCode at the top and the
 * logged record nested in DataBean.
 */
package elravo.care.features.settings.view.detailed.reminder.data;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SnoozeResponse {
    @Nullable
    private DataBean data;
    @Nullable
    private String language;
    /**
     * status is a primitive int, so it reads 0 when never set, while every other field here stays
     * null.
     */
    private int status;
    @Nullable
    private String successCode;

    /**
     * Keys to other records are Strings, while the record's own id is an int and medicine_ids is a
     * nullable list of boxed Integers.
     */
    public static final class DataBean {
        @Nullable
        private String created_at;
        private int id;
        @Nullable
        private String log_type;
        @Nullable
        private List<Integer> medicine_ids;
        @Nullable
        private String patient_id_fk;
        @Nullable
        private String reminder_id_data_fk;
        @Nullable
        private String updated_at;
    }
}
