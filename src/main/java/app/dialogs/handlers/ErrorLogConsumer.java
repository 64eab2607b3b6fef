/*
 * Groups small error and window helpers. The shared consumer shows each received Throwable's
 * message as a toast. The two log helpers append to a caller-supplied StringBuilder and write the
 * result with Log.e under a given tag. setWindowBackground fills a window with a plain color.
 */
package app.dialogs.handlers;

import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteReactionCameraFragment;
import elravo.care.utils.ViewHelpersKt;

public final class ErrorLogConsumer implements Consumer {
    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        int initialPosition = InfusionSiteReactionCameraFragment.initialPosition;
        // String.valueOf turns a null message into the text "null", so the toast gets a string
        // even for exceptions without a message.
        ViewHelpersKt.showToast(String.valueOf(it.getMessage()), 0);
    }

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    public static void logResponseError(
            Response response,
            StringBuilder stringBuilder,
            String string1,
            Response response2,
            String string2
    ) {
        // The caller's builder is appended to, not cleared, so any text already in it becomes the
        // log prefix, and reusing it across calls repeats earlier messages.
        stringBuilder.append(response.errorBody())
                     .append(string1)
                     .append(response2);
        Log.e(string2, stringBuilder.toString());
    }
    public static void logError(
            Throwable throwable,
            StringBuilder stringBuilder,
            String string
    ) {

        // As above, the builder keeps its earlier contents, and a null message is appended as
        // "null".
        stringBuilder.append(throwable.getMessage());
        Log.e(string, stringBuilder.toString());
    }
    public static void setWindowBackground(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
