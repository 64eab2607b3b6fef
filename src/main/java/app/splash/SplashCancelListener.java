/*
 * Calls SplashActivity.loginWithTokenAction when a dialog is cancelled, for example by the back
 * key or a touch outside it, using the tag and route data captured at construction.
 */
package app.splash;

import android.content.DialogInterface;

import elravo.care.features.onboarding.data.RouteData;
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity;

public final class SplashCancelListener implements DialogInterface.OnCancelListener {
    public final SplashActivity activity;
    public final String tag;
    public final RouteData routeData;

    public SplashCancelListener(SplashActivity splashActivity, String tag, RouteData routeData) {
        this.activity = splashActivity;
        this.tag = tag;
        this.routeData = routeData;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The cancelled DialogInterface is not passed on, unlike the path in
        // SplashDialogClickListener.
        SplashActivity.loginWithTokenAction(this.activity, this.tag, this.routeData);
    }
}
