/*
 * Listener registered by Hilt_FAQActivity that calls its injection method as soon as the
 * activity's context is available.
 */
package elravo.care.features.home.view.faq;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_FAQActivity$1 implements OnContextAvailableListener {
   final Hilt_FAQActivity activity;

   Hilt_FAQActivity$1(Hilt_FAQActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectFAQActivity();
   }
}
