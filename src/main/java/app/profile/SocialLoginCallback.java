/*
 * Gathers the social login sheet's asynchronous callbacks in one class: activity results, RxJava
 * errors, and task success and failure. Each callback forwards to a static handler on the sheet,
 * passing the captured sheet. Only the two task callbacks read the mode, which picks between an
 * auth handler and a sign-in handler.
 */
package app.profile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

import io.reactivex.functions.Consumer;

import elravo.care.features.settings.view.detailed.profile.bottomsheets.SocialLoginBottomSheet;

public final class SocialLoginCallback implements ActivityResultCallback, Consumer, OnSuccessListener, OnFailureListener {
    public final SocialLoginBottomSheet sheet;
    public final int mode;

    public SocialLoginCallback(SocialLoginBottomSheet socialLoginBottomSheet, int i) {
        this.mode = i;
        this.sheet = socialLoginBottomSheet;
    }

    /**
     * Activity results ignore the mode and always go to the same handler.
     */
    @Override
    public final void onActivityResult(Object obj) {
        SocialLoginBottomSheet.handleActivityResult(this.sheet, (ActivityResult) obj);
    }

    @Override
    public final void accept(Object obj) {
        // The Throwable is cast but not forwarded, so the error handler receives only the sheet.
        SocialLoginBottomSheet socialLoginBottomSheet = this.sheet;
        Throwable th = (Throwable) obj;
        SocialLoginBottomSheet.handleRequestError(socialLoginBottomSheet);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Mode 3 selects the auth failure handler, and every other mode, including 2, uses the
        // sign-in failure handler.
        switch (this.mode) {
            case 3:
                SocialLoginBottomSheet.handleAuthFailure(this.sheet, exc);
                return;
            default:
                SocialLoginBottomSheet.handleSignInFailure(this.sheet, exc);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Mode 2 selects the auth success handler and any other mode, such as 3, the sign-in one.
        // The result is cast to AuthResult, so a task yielding another type throws
        // ClassCastException.
        switch (this.mode) {
            case 2:
                SocialLoginBottomSheet.handleAuthSuccess(this.sheet, (AuthResult) obj);
                return;
            default:
                SocialLoginBottomSheet.handleSignInSuccess(this.sheet, (AuthResult) obj);
                return;
        }
    }
}
