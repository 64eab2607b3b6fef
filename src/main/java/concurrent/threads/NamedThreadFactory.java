/*
 * Creates threads that all carry the name given at construction, so every thread from one factory
 * has the same name.
 */
package concurrent.threads;

import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory(String name) {
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        String name = this.threadName;
        int i = Util.a;
        // No counter is appended to the name, and the daemon flag and priority are not changed.
        return new Thread(runnable, name);
    }
}
