/*
 * Builds the app's shared date formats, pattern strings, time-of-day slot bounds and file paths
 * once, in the static initializer that runs on first use of the class. That initializer asks the
 * ElravoApp instance for its files directory twice, so that instance has to be ready before any
 * member here is read. Each public SimpleDateFormat is one shared object reached through both a
 * field and a getter, so a change such as setTimeZone made through either is seen by every caller.
 */
package elravo.care.utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import elravo.care.ElravoApp;

public final class Constants {
    /**
     * Files directory path followed by "/Elravo/Prescriptions/"; the trailing slash lets callers
     * append a bare file name.
     */
    @NotNull
    public static final String baseUrl;
    /**
     * Day, short month name, year and 24-hour time, laid out as dd-MMM-yyyy HH:mm.
     */
    @NotNull
    private static final java.text.SimpleDateFormat sdfDateTime;
    @NotNull
    private static final java.text.SimpleDateFormat sdfDateTimeServer;
    @NotNull
    private static final java.text.SimpleDateFormat sdfDate;
    @NotNull
    private static final java.text.SimpleDateFormat sdfddMMyyyy;
    /**
     * These are pattern texts only. sdfddMMyyyy, sdfDateServer and sdfDate are built from
     * identical literal patterns, not from these constants, so editing one does not change the
     * other.
     */
    @NotNull
    private static final String SDF_DD_MM_YYYY_FORMAT = "dd-MM-yyyy";
    @NotNull
    private static final String SDF_YYYY_MM_DD_FORMAT = "yyyy-MM-dd";
    @NotNull
    private static final String SDF_DD_MMM_YYYY_FORMAT = "dd-MMM-yyyy";
    @NotNull
    public static final java.text.SimpleDateFormat sdfDay;
    /**
     * Gives the hour of day from 00 to 23, while sdfHrs12 gives 01 to 12 with no AM/PM marker.
     */
    @NotNull
    private static final java.text.SimpleDateFormat sdfHrs;
    @NotNull
    private static final java.text.SimpleDateFormat sdfHrs12;
    @NotNull
    private static final java.text.SimpleDateFormat sdfHrsMin;
    @NotNull
    public static final java.text.SimpleDateFormat sdfMonth;
    /**
     * Two-digit month number, reached only through getMonthNumberFormat, since it has no public
     * alias field.
     */
    @NotNull
    private static final java.text.SimpleDateFormat sdfMM;
    @NotNull
    private static final java.text.SimpleDateFormat sdfMonthYear;
    @NotNull
    public static final java.text.SimpleDateFormat sdfYear;
    @NotNull
    private static final java.text.SimpleDateFormat sdfMin;
    /**
     * Formats the AM/PM marker alone; its text follows the default locale because no locale is
     * passed.
     */
    @NotNull
    private static final java.text.SimpleDateFormat sdfAmPm;
    @NotNull
    private static final java.text.SimpleDateFormat sdfHrsMinAMPM;
    @NotNull
    private static final java.text.SimpleDateFormat sdfDateServer;
    /**
     * The quoted Z is literal text, not an offset: the output is the time in the format's own zone
     * with a Z appended, and parsing reads the digits in that zone.
     */
    @NotNull
    private static final java.text.SimpleDateFormat sdfCompleteDateTime;
    /**
     * Only the date is variable. Formatting always writes the literal midnight time, and parsing
     * accepts only input whose time text is exactly that literal.
     */
    @NotNull
    private static final java.text.SimpleDateFormat sdfCompleteDateReminder;
    @NotNull
    private static final java.text.SimpleDateFormat sdfDateTimeQuiz;
    /**
     * Three day slots as 12-hour text; each end time is one minute before the next slot's start,
     * e.g. 11:59 AM then 12:00 PM.
     */
    @NotNull
    private static final String MorningStartTime = "00:00 AM";
    @NotNull
    private static final String MorningEndTime = "11:59 AM";
    @NotNull
    private static final String NoonStartTime = "12:00 PM";
    @NotNull
    private static final String NoonEndTime = "05:59 PM";
    @NotNull
    private static final String NightStartTime = "06:00 PM";
    @NotNull
    private static final String NightEndTime = "11:59 PM";
    /**
     * Files directory path with no suffix. It is null when getFilesDir returned null, unlike
     * baseUrl, which turns null into text.
     */
    @Nullable
    private static final String ELRAVO_FILE_PATH;
    @NotNull
    public static final Constants.Companion companion = new Constants.Companion();
    // The same values as the getters below return, as fields for callers that read them as
    // properties.
    @NotNull
    public static final String YYYY_MM_DD_FORMAT = SDF_YYYY_MM_DD_FORMAT;
    @NotNull
    public static final String ddMmmYyyyFormat = SDF_DD_MMM_YYYY_FORMAT;
    @NotNull
    public static final java.text.SimpleDateFormat dateTimeFormat;
    @NotNull
    public static final java.text.SimpleDateFormat dateFormat;
    @NotNull
    public static final java.text.SimpleDateFormat dateServerFormat;
    @NotNull
    public static final java.text.SimpleDateFormat hourFormat;
    @NotNull
    public static final java.text.SimpleDateFormat minuteFormat;
    @NotNull
    public static final java.text.SimpleDateFormat monthFormat;
    @NotNull
    public static final java.text.SimpleDateFormat yearFormat;
    @NotNull
    public static final java.text.SimpleDateFormat completeDateTimeFormat;
    @NotNull
    public static final java.text.SimpleDateFormat completeDateReminderFormat;

    static {
        StringBuilder builder = new StringBuilder();
        // This runs during class initialization: if getInstance yields null, the call throws, the
        // class fails to initialize, and every later access to Constants fails as well.
        File filesDir = ElravoApp.companion.getInstance().getFilesDir();
        // If getFilesDir() returns null, StringBuilder appends the text "null", so baseUrl becomes
        // "null/Elravo/Prescriptions/".
        builder.append(filesDir != null ? filesDir.getPath() : null);
        builder.append("/Elravo/Prescriptions/");
        baseUrl = builder.toString();
        // These sixteen formats take the default locale, so month names and AM/PM text follow the
        // device language.
        sdfDateTime = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
        sdfDateTimeServer = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
        sdfddMMyyyy = new SimpleDateFormat("dd-MM-yyyy");
        sdfDay = new SimpleDateFormat("dd");
        sdfHrs = new SimpleDateFormat("HH");
        sdfHrs12 = new SimpleDateFormat("hh");
        sdfHrsMin = new SimpleDateFormat("HH:mm");
        sdfMonth = new SimpleDateFormat("MMM");
        sdfMM = new SimpleDateFormat("MM");
        sdfMonthYear = new SimpleDateFormat("MMM yyyy");
        sdfYear = new SimpleDateFormat("yyyy");
        sdfMin = new SimpleDateFormat("mm");
        sdfAmPm = new SimpleDateFormat("a");
        sdfHrsMinAMPM = new SimpleDateFormat("hh:mm a");
        sdfDateServer = new SimpleDateFormat("yyyy-MM-dd");
        // English fixes the output of the three formats below regardless of device language.
        Locale locale = Locale.ENGLISH;
        sdfCompleteDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
        sdfCompleteDateReminder = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00.000'Z'", locale);
        sdfDateTimeQuiz = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        File appFilesDir = ElravoApp.companion.getInstance().getFilesDir();
        ELRAVO_FILE_PATH = appFilesDir != null ? appFilesDir.getPath() : null;
        // The public aliases are assigned last because the objects they point at must already
        // exist.
        dateTimeFormat = sdfDateTime;
        dateFormat = sdfDate;
        dateServerFormat = sdfDateServer;
        hourFormat = sdfHrs;
        minuteFormat = sdfMin;
        monthFormat = sdfMonth;
        yearFormat = sdfYear;
        completeDateTimeFormat = sdfCompleteDateTime;
        completeDateReminderFormat = sdfCompleteDateReminder;
    }

    @NotNull
    public static final String getBaseUrl() {
        return Constants.baseUrl;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getDateTimeFormat() {
        return Constants.sdfDateTime;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getDayFormat() {
        return Constants.sdfDay;
    }

    /**
     * Returns the pattern string, not a SimpleDateFormat, unlike most getters here.
     */
    @NotNull
    public static final String getDdMmmYyyyFormat() {
        return Constants.SDF_DD_MMM_YYYY_FORMAT;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getHourFormat() {
        return Constants.sdfHrs;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getMinuteFormat() {
        return Constants.sdfMin;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getMonthFormat() {
        return Constants.sdfMonth;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getMonthNumberFormat() {
        return Constants.sdfMM;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getYearFormat() {
        return Constants.sdfYear;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getDateFormat() {
        return Constants.sdfDate;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getDateServerFormat() {
        return Constants.sdfDateServer;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getCompleteDateTimeFormat() {
        return Constants.sdfCompleteDateTime;
    }

    @NotNull
    public static final String getYyyyMmDdFormat() {
        return Constants.SDF_YYYY_MM_DD_FORMAT;
    }

    @NotNull
    public static final java.text.SimpleDateFormat getCompleteDateReminderFormat() {
        return Constants.sdfCompleteDateReminder;
    }

    /**
     * Nullable: callers must handle a missing files directory.
     */
    @Nullable
    public static final String getElravoFilePath() {
        return Constants.ELRAVO_FILE_PATH;
    }

    public static final class Companion {
    }
}
