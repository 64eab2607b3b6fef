/*
 * Handles a dialog button press for one of two screens, holding the screen and its payload as
 * plain Objects. Mode 0 casts them to the infusion-site summary fragment and a String and calls
 * clearImagesAndReason. Any other mode casts them to the splash activity and its RouteData and
 * runs its login-error cancel handler. The button index is not passed on.
 */
package app.dialogs.handlers;

import android.content.DialogInterface;

import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSummaryFragment;
import elravo.care.features.onboarding.data.RouteData;
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    /**
     * The real types of target and data are set only by mode, and a mismatch fails with
     * ClassCastException at click time.
     */
    public final Object target;
    public final Object data;

    public final int mode;

    public DialogActionClickListener(Object target, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                InfusionSiteSummaryFragment.clearImagesAndReason(
                        (InfusionSiteSummaryFragment) this.target,
                        (String) this.data,
                        dialog
                );
                break;
            }
            default: {
                ((SplashActivity) this.target).onTrudocLoginErrorCancel(
                        (RouteData) this.data,
                        dialog
                );
                break;
            }
        }
    }
}
