/*
 * RxJava error consumer, shared as one instance, that shows the message of the received throwable
 * in a toast.
 */
package app.camera.click;

import io.reactivex.functions.Consumer;

import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFragment;
import elravo.care.utils.ViewHelpersKt;

public final class CameraErrorConsumer implements Consumer {

    public static final CameraErrorConsumer INSTANCE = new CameraErrorConsumer();

    private CameraErrorConsumer() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        int position = CameraFragment.defaultPosition;
        // String.valueOf turns a null message into the text null, so a toast is still shown.
        ViewHelpersKt.showToast(String.valueOf(throwable.getMessage()), 0);
    }
}
