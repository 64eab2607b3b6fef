/*
 * Captures an uploader, a transport context and a long so that a static Uploader routine can run
 * as a critical section under a synchronization guard; execute always returns null.
 */
package app.review;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCleanupSection implements SynchronizationGuard.CriticalSection {
    public UploaderCleanupSection(Uploader self, TransportContext key, long k2) {
        uploader = self;
        context = key;
        timestamp = k2;
    }

    public final long timestamp;

    @Override
    public final Object execute() {
        Uploader.f(uploader, context, timestamp);
        return null;
    }

    public final Uploader uploader;
    public final TransportContext context;
}
