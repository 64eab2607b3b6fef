/*
 * Routes a click to one of two static handlers on ChatGalleryPreviewFragment, chosen by the action
 * code fixed at construction.
 */
package elravo.care.features.chat.view.preview;

import android.view.View;

public final class ChatGalleryPreviewActionListener implements View.OnClickListener {
   public ChatGalleryPreviewActionListener(ChatGalleryPreviewFragment fragment, int action) {
      super();
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         // Only action 0 calls handleCloseClick; any other value, such as 1 or -5, falls to
         // handleBackClick.
         case 0: {
            ChatGalleryPreviewFragment.handleCloseClick(fragment);
            return;
         }
         default: {
            ChatGalleryPreviewFragment.handleBackClick(fragment);
            return;
         }
      }
   }

   public final int action;
   public final ChatGalleryPreviewFragment fragment;
}
