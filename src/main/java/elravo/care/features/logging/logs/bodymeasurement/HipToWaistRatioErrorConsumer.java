/*
 * RxJava error callback for the hip-to-waist ratio screen. It routes each error to one of two
 * static handlers on the activity, chosen by the kind fixed at construction. Each handler receives
 * only the activity.
 */
package elravo.care.features.logging.logs.bodymeasurement;

import io.reactivex.functions.Consumer;

/**
 * Consumer for handling errors in HipToWaistRatio operations.
 */
public final class HipToWaistRatioErrorConsumer implements Consumer {
    public final ActivityLogHipToWaistRatio activity;
    public final int kind; // 0 for handleLoggingError, otherwise onLogErrorDismiss

    public HipToWaistRatioErrorConsumer(ActivityLogHipToWaistRatio activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object throwableObj) {
        // Consumer is used as a raw type, so this cast is checked only at run time. An argument
        // that is not a Throwable throws ClassCastException.
        Throwable throwable = (Throwable) throwableObj;
        // Only 0 selects the first branch. Any other value, such as 1 or -1, calls
        // onLogErrorDismiss.
        switch (kind) {
            case 0:
                ActivityLogHipToWaistRatio.handleLoggingError(activity);
                break;
            default:
                ActivityLogHipToWaistRatio.onLogErrorDismiss(activity);
                break;
        }
    }
}
