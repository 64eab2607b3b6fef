/*
 * Shared, stateless listener for Play services Task cancellation; it calls no handler and only
 * reads a static SplashActivity field.
 */
package app.splash;

import com.google.android.gms.tasks.OnCanceledListener;

import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity;

public final class SplashCanceledListener implements OnCanceledListener {
    /**
     * It holds no state, so this one instance serves every caller.
     */
    public static final SplashCanceledListener INSTANCE = new SplashCanceledListener();

    private SplashCanceledListener() {
    }

    @Override
    public final void onCanceled() {
        int i = SplashActivity.DEFAULT_FLAG4;
    }
}
