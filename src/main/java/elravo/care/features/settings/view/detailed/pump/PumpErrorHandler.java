/*
 * Supplies two shared Rx error consumers for pump requests, each fixed to one mode, so callers
 * pass a static instance instead of building their own.
 */
package elravo.care.features.settings.view.detailed.pump;

import io.reactivex.functions.Consumer;

import elravo.care.utils.ViewHelpersKt;

/**
 * Error consumers for pump requests: mode 0 shows the message, any other mode ignores it.
 */
public final class PumpErrorHandler implements Consumer {
    public final static PumpErrorHandler toastErrorHandler = new PumpErrorHandler(0);

    public final static PumpErrorHandler silentErrorHandler = new PumpErrorHandler(1);

    public final int mode;

    public PumpErrorHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object throwable) {
        // Both branches cast the argument to Throwable, so any other type throws
        // ClassCastException before either branch does its work.
        switch (mode) {
            case 0:
                Throwable param = (Throwable) throwable;
                int defaultCode = CameraActivityPump.DEFAULT_CODE;
                // String.valueOf turns a null message into the text "null" instead of failing.
                ViewHelpersKt.showToast(String.valueOf(param.getMessage()), 0);
                break;
            default:
                Throwable error = (Throwable) throwable;
                PumpActivityRemodulin.Companion companion = PumpActivityRemodulin.Companion;
                break;
        }
    }
}
