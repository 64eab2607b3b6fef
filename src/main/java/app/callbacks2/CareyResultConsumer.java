/*
 * Routes the outcome of a history request back to the chat fragment. One class serves three
 * callbacks, and the mode fixed at construction chooses between them. Each call forwards the
 * captured fragment and history model, together with the emitted value cast to the type that mode
 * expects.
 */
package app.callbacks2;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.chat.view.CareyFragment;
import elravo.care.features.chat.view.adapters.CareyHistoryModel;

public final class CareyResultConsumer implements Consumer {
    public final CareyFragment fragment;
    public final int mode;
    public final CareyHistoryModel model;

    public CareyResultConsumer(CareyFragment careyFragment, CareyHistoryModel careyHistoryModel, int i) {
        this.mode = i;
        this.fragment = careyFragment;
        this.model = careyHistoryModel;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 passes the Throwable to the error handler and mode 1 passes the Response to the
        // success handler. Any other mode, such as 2, calls the failure handler without the
        // Throwable. A value of the wrong type for the mode makes its cast throw
        // ClassCastException.
        switch (this.mode) {
            case 0:
                CareyFragment.handleHistoryError(this.fragment, this.model, (Throwable) obj);
                return;
            case 1:
                CareyFragment.handleHistoryResponse(this.fragment, this.model, (Response) obj);
                return;
            default:
                CareyFragment careyFragment = this.fragment;
                CareyHistoryModel careyHistoryModel = this.model;
                Throwable th = (Throwable) obj;
                CareyFragment.handleHistoryFailure(careyFragment, careyHistoryModel);
                return;
        }
    }
}
