/*
 * Handles button clicks in splash-screen dialogs by passing the dialog, activity and route data to
 * one of two SplashActivity handlers.
 */
package app.splash;

import android.app.Dialog;
import android.view.View;

import elravo.care.features.onboarding.data.RouteData;
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity;

public final class SplashButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final SplashActivity activity;
    public final RouteData routeData;

    /**
     * The dialog-first argument order selects action 1 (onLoginDialogConfirm), and the
     * activity-first constructor selects action 0, so swapping the arguments at a call site
     * changes which handler runs.
     */
    public SplashButtonClickListener(Dialog dialog, SplashActivity splashActivity, RouteData routeData) {
        this.action = 1;
        this.dialog = dialog;
        this.activity = splashActivity;
        this.routeData = routeData;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The two handlers take the dialog and the activity in opposite orders; keep each
                // call as written when editing.
                SplashActivity.openLoginApp(activity, dialog, routeData);
                break;
            default:
                SplashActivity.onLoginDialogConfirm(dialog, activity, routeData);
                break;
        }
    }
    public SplashButtonClickListener(SplashActivity splashActivity, Dialog dialog, RouteData routeData) {
        this.action = 0;
        this.activity = splashActivity;
        this.dialog = dialog;
        this.routeData = routeData;
    }
}
