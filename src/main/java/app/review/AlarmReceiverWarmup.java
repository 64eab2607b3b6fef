package app.review;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverWarmup implements Runnable {
    /**
     * Holds no state, so the single shared instance can be posted any number of times.
     */
    public static final AlarmReceiverWarmup INSTANCE = new AlarmReceiverWarmup();

    private AlarmReceiverWarmup() {
    }

    @Override
    public final void run() {
        // Only reads the receiver's static field; the task does nothing else.
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
