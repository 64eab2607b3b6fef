/*
 * Callback reporting that a gallery file item was selected or deselected, with isSelected telling
 * which.
 */
package elravo.care.features.chat.view.gallery;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.chat.data.GalleryFileItem;

public interface GallerySelectedListener {
   void onItemSelected(@NotNull GalleryFileItem item, boolean isSelected);
}
