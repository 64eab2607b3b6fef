/*
 * Shared RxJava error callback that casts the incoming value to Throwable and does nothing else
 * with it.
 */
package elravo.care.features.home.view.main;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(final Object e) {
        final Throwable it = (Throwable) e;
        MainActivity.Companion companion = MainActivity.Companion;
    }
}
