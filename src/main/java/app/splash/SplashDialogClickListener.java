/*
 * Handles a dialog button press by passing the captured activity, tag and route data, plus the
 * dialog itself, to cancelAndLoginWithToken.
 */
package app.splash;

import android.content.DialogInterface;

import elravo.care.features.onboarding.data.RouteData;
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final String tag;
    public final RouteData routeData;

    public SplashDialogClickListener(SplashActivity splashActivity, String tag, RouteData routeData) {
        this.activity = splashActivity;
        this.tag = tag;
        this.routeData = routeData;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so every button this listener is attached to triggers the
        // same action.
        SplashActivity.cancelAndLoginWithToken(this.activity, this.tag, this.routeData, dialogInterface);
    }
}
