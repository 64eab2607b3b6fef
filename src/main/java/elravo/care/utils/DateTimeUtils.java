package elravo.care.utils;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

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

    // The same setting as the companion's, for callers that reach it on the class.
    public static boolean is12HourFormat() {
        return companion.is12HourFormat();
    }

    @NotNull
    public static String getTimeFormat() {
        return companion.getTimeFormat();
    }

    @NotNull
    public static String timeFormatPattern() {
        return companion.getTimeFormat();
    }

    @NotNull
    public static String getTimePattern() {
        return companion.getTimeFormat();
    }

    @NotNull
    public static String getCurrentTime() {
        return companion.getTimeFormat();
    }

    /**
     * Day, short month and time, e.g. "05 Mar, 02:05 PM" in the 12-hour setting.
     */
    @NotNull
    public static String getDateTimeDisplayFormat() {
        return "dd MMM, " + companion.getTimeFormat();
    }

    /**
     * The same instant in the zone with that id, e.g. "UTC".
     */
    @NotNull
    public static DateTime withTimeZone(@NotNull String zoneId, @NotNull DateTime dateTime) {
        return dateTime.withZone(DateTimeZone.forID(zoneId));
    }

}
