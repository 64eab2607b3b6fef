/*
 * Filters directory listings down to file names that start with "event", in one of two modes set
 * by the int given at construction; each mode has a shared instance.
 */
package app.crashlytics.persistence;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class EventFileFilter implements FilenameFilter {
    /**
     * Mode 0 rejects names ending in an underscore, so "event1_" is refused while "event1" passes.
     */
    public static final EventFileFilter EXCLUDING_TEMP = new EventFileFilter(0);
    /**
     * Mode 1, like any value other than 0, accepts every "event" name, trailing underscore or not.
     */
    public static final EventFileFilter ALL_EVENTS = new EventFileFilter(1);
    public final int kind;

    public EventFileFilter(int kind) {
        this.kind = kind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String name) {
        switch (this.kind) {
            case 0: {
                int unused = CrashlyticsReportPersistence.a;
                return name.startsWith("event") && !name.endsWith("_");
            }
            default: {
                int unused = CrashlyticsReportPersistence.a;
                return name.startsWith("event");
            }
        }
    }
}
