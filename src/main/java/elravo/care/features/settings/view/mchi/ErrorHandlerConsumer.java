/*
 * Supplies error consumers for RxJava streams that switch on a fixed integer kind. The four shared
 * static instances cover kinds 0 to 3. Only kind 0 calls showToast; every other kind, including
 * unknown ones, drops the throwable.
 */
package elravo.care.features.settings.view.mchi;

import io.reactivex.functions.Consumer;

import elravo.care.utils.ViewHelpersKt;

public final class ErrorHandlerConsumer implements Consumer<Throwable> {
    public static final ErrorHandlerConsumer defaultErrorHandler = new ErrorHandlerConsumer(3);
    public static final ErrorHandlerConsumer dmpErrorHandler = new ErrorHandlerConsumer(0);
    public static final ErrorHandlerConsumer graphErrorHandler = new ErrorHandlerConsumer(1);
    public static final ErrorHandlerConsumer summaryErrorHandler = new ErrorHandlerConsumer(2);
    /**
     * Set once in the constructor; any value outside 0 to 3 takes the default branch and behaves
     * like kinds 1 to 3.
     */
    public final int kind;

    public ErrorHandlerConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Throwable error) {
        // Only the DMP screen reports the error to the user; the others ignore it
        switch (this.kind) {
            case 0:
                ViewHelpersKt.showToast("Something went wrong", 0);
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
