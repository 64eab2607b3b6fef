package elravo.care.utils;

import org.jetbrains.annotations.NotNull;

import elravo.care.ElravoApp;

/**
 * Time format chosen from ElravoApp's 12/24-hour setting.
 */
public final class DateTimeUtils {
    @NotNull
    public static final Companion companion = new Companion();

    public static final class Companion {
        public final boolean is12HourFormat() {
            return ElravoApp.getAmpmFormat();
        }

        /**
         * Follows that setting: 14:05 formats as "02:05 PM" with "hh:mm a" (English locale) or
         * "14:05" with "HH:mm".
         */
        @NotNull
        public final String getTimeFormat() {
            return ElravoApp.getAmpmFormat() ? "hh:mm a" : "HH:mm";
        }
    }

}
