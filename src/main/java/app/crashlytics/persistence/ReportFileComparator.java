/*
 * Orders File objects for sorting, either through the persistence class's two-argument comparison
 * or by file name in reverse; the mode is fixed at construction and each mode has a shared
 * instance.
 */
package app.crashlytics.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ReportFileComparator implements Comparator {
    public static final ReportFileComparator PERSISTENCE_ORDER = new ReportFileComparator(0);
    public static final ReportFileComparator NAME_DESCENDING = new ReportFileComparator(1);
    public final int mode;

    public ReportFileComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                // Both arguments must be File objects, otherwise the cast throws
                // ClassCastException before any comparison runs.
                return CrashlyticsReportPersistence.a((File) first, (File) second);
            default:
                File file = (File) first;
                File file2 = (File) second;
                int unused = CrashlyticsReportPersistence.a;
                // The operands are swapped so names sort descending, e.g. "b" is placed before
                // "a".
                return file2.getName().compareTo(file.getName());
        }
    }
}
