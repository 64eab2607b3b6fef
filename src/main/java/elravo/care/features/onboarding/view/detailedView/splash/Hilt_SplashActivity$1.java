/*
 * Listener that runs the activity's dependency injection once a Context becomes available.
 */
package elravo.care.features.onboarding.view.detailedView.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SplashActivity$1 implements OnContextAvailableListener {
   final Hilt_SplashActivity activity;

   Hilt_SplashActivity$1(Hilt_SplashActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      // This delegates to injectIfNeeded, whose flag stops repeated context callbacks from
      // injecting twice.
      this.activity.injectIfNeeded();
   }
}
