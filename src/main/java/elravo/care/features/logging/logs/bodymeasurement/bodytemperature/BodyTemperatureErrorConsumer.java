/*
 * RxJava error callback for the body temperature screen. It sends each error to one of two static
 * progress-hiding handlers on the activity, chosen by the kind given at construction.
 */
package elravo.care.features.logging.logs.bodymeasurement.bodytemperature;

import io.reactivex.functions.Consumer;

public final class BodyTemperatureErrorConsumer implements Consumer {
    public final ActivityLogBodyTemperature activity;
    public final int kind; // 0 for hideProgressOnFailure, otherwise hideProgressDialog

    public BodyTemperatureErrorConsumer(ActivityLogBodyTemperature activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object throwableObj) {
        // The raw Consumer type means this cast is checked at run time, and a non-Throwable
        // argument throws ClassCastException.
        Throwable throwable = (Throwable) throwableObj;
        // Only kind 0 calls hideProgressOnFailure. Every other value, for example 1, calls
        // hideProgressDialog.
        switch (kind) {
            case 0:
                ActivityLogBodyTemperature.hideProgressOnFailure(activity);
                break;
            default:
                ActivityLogBodyTemperature.hideProgressDialog(activity);
                break;
        }
    }
}
