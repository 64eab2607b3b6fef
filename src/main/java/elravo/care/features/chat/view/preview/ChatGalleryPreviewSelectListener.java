/*
 * Forwards every click to ChatGalleryPreviewFragment.sendMediaAndClose, passing the fragment and
 * the flag fixed at construction.
 */
package elravo.care.features.chat.view.preview;

import android.view.View;

public final class ChatGalleryPreviewSelectListener implements View.OnClickListener {
   public ChatGalleryPreviewSelectListener(ChatGalleryPreviewFragment fragment, boolean selectEachItem) {
      super();
      this.fragment = fragment;
      this.selected = selectEachItem;
   }

   @Override
   public final void onClick(View view) {
      // The constructor's selectEachItem value reaches here unchanged, so each click passes the
      // same flag.
      ChatGalleryPreviewFragment.sendMediaAndClose(fragment, selected);
   }

   public final ChatGalleryPreviewFragment fragment;
   public final boolean selected;
}
