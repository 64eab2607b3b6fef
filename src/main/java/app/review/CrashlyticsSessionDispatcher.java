/*
 * Packs four values into one object that serves two unrelated callbacks: a deferred handler that
 * prepares a native crash session once the native component is provided, and a
 * synchronization-guard critical section that passes an uploader, an iterable and a transport
 * context to a static Uploader routine. Which constructor was used decides which callback may run;
 * calling the other one casts the stored Objects to the wrong types and throws ClassCastException.
 */
package app.review;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsSessionDispatcher implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public CrashlyticsSessionDispatcher(String key1, String key2, long timestamp, StaticSessionData key4) {
        this.firstArg = key1;
        this.secondArg = key2;
        this.timestamp = timestamp;
        this.thirdArg = key4;

    }

    /**
     * Fills the same untyped slots with an uploader, an iterable and a context, which mean
     * something different than in the other constructor.
     */
    public CrashlyticsSessionDispatcher(Uploader self, Iterable key2, TransportContext context, long timestamp) {
        this.firstArg = self;
        this.secondArg = key2;
        this.thirdArg = context;
        this.timestamp = timestamp;
    }

    @Override
    public final void handle(Provider provider) {
        String sessionId = (String) this.firstArg;
        String generator = (String) this.secondArg;
        long startedAt = this.timestamp;
        StaticSessionData sessionData = (StaticSessionData) this.thirdArg;
        int ignored = CrashlyticsNativeComponentDeferredProxy.a;
        ((CrashlyticsNativeComponent) provider.get()).prepareNativeSession(sessionId, generator, startedAt, sessionData);
    }

    @Override
    public final Object execute() {
        Uploader.e((Uploader) this.firstArg, (Iterable) this.secondArg, (TransportContext) this.thirdArg, this.timestamp);
        return null;
    }

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final long timestamp;
}
