/*
 * Adapts three handlers on the pump selection activity to the Rx Consumer interface. Each call
 * passes the activity held at construction as the first argument.
 */
package elravo.care.features.settings.view.detailed.pump;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

/**
 * Request callbacks for the pump selection screen; the mode selects the handler.
 */
public final class SelectPumpCallback implements Consumer {

    public final int mode;

    public final SelectCurrentPumpActivity activity;

    public SelectPumpCallback(SelectCurrentPumpActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object throwable) {
        // Mode 0 expects a Retrofit Response. Mode 1 and every other mode cast the value to
        // Throwable, but the error itself is not passed on. Any mode other than 0 or 1 reaches the
        // save-error handler.
        switch (this.mode) {
            case 0:
                SelectCurrentPumpActivity.onPumpResponse(this.activity, (Response) throwable);
                break;
            case 1:
                Throwable t = (Throwable) throwable;
                SelectCurrentPumpActivity.onRequestError(this.activity);
                break;
            default:
                Throwable error = (Throwable) throwable;
                SelectCurrentPumpActivity.onSaveError(this.activity);
                break;
        }
    }
}
