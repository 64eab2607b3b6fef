/*
 * Adapts one of two static Uploader routines, each taking the uploader and a transport context, to
 * a synchronization-guard critical section, with an action code fixed at construction choosing the
 * routine. Unlike UploaderCleanupSection, execute returns that routine's result.
 */
package app.review;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploaderCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int action;

    public UploaderCriticalSection(Uploader self, TransportContext key, int n2) {
        this.action = n2;
        uploader = self;
        context = key;
    }

    public final Uploader uploader;
    public final TransportContext context;

    @Override
    public final Object execute() {
        switch (this.action) {
            case 0:
                return Uploader.b(this.uploader, this.context); 
            default:
                return Uploader.d(this.uploader, this.context); 
        }
    }
}
