package elravo.care.features.chat.view.preview;

import android.view.View;


public final class GalleryStripAddClickListener implements View.OnClickListener {
   public GalleryStripAddClickListener(GalleryStripAddListener listener, int action) {
      super();
      this.action = action;
      this.listener = listener;
   }

   @Override
   public final void onClick(View view) {
      // Action 0 reads the chat strip header type and every other value reads the infusion-site
      // one. Both branches then make the same call.
      switch (action) {
         case 0: {
            GalleryStripAddListener listener = this.listener;
            // Reading the field keeps the view holder class initialised before the callback
            // A null listener turns the click into a no-op rather than an error.
            if (listener != null) {
               listener.onAddClicked();
            }
            return;
         }
         default: {
            GalleryStripAddListener listener = this.listener;
            // Reading the field keeps the view holder class initialised before the callback
            // A null listener turns the click into a no-op rather than an error.
            if (listener != null) {
               listener.onAddClicked();
            }
            return;
         }
      }
   }

   public final int action;
   public final GalleryStripAddListener listener;
}
