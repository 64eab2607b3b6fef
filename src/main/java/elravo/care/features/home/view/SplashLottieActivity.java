package elravo.care.features.home.view;

import elravo.care.R;
import android.os.Bundle;
import android.os.Handler;


import java.util.LinkedHashMap;

import org.jetbrains.annotations.Nullable;

public final class SplashLottieActivity extends Hilt_SplashLottieActivity {
   public static final int INITIAL_STATE = 0;

   /**
    * This override is empty, so back presses do nothing while the splash is shown.
    */
   @Override
   public final void onBackPressed() {
   }

   @Override
   protected final void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The content view is set before the delayed task is posted. The task runs 7500 ms (7.5 s)
      // later on this thread's looper.
      this.setContentView(R.layout.activity_splash_lottie);
      // The shipped app ran a merged lambda class here (androidx.core.app.a_2, kind 13) whose
      // body is lost; nothing in the app starts this screen, so after the animation it simply
      // closes.
      (new Handler()).postDelayed(this::finish, 7500L);
   }

   public SplashLottieActivity() {
      super();
      new LinkedHashMap<>();
   }
}
