/*
 * Context-available listener that, once the activity's context exists, calls back into
 * Hilt_SplashLottieActivity to run its one-time injection.
 */
package elravo.care.features.home.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SplashLottieActivity$1 implements OnContextAvailableListener {
   final Hilt_SplashLottieActivity activity;

   Hilt_SplashLottieActivity$1(Hilt_SplashLottieActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectSplashLottieActivity();
   }
}
