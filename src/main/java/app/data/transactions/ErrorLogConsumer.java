/*
 * RxJava error consumer, shared as one instance, that accepts a Throwable and takes no action on
 * it.
 */
package app.data.transactions;

import io.reactivex.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    private ErrorLogConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        // The error is ignored.
        Throwable throwable = (Throwable) error;
    }
}
