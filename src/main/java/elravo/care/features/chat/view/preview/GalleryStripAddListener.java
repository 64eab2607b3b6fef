/*
 * Argument-free callback that GalleryStripAddClickListener calls on each click.
 */
package elravo.care.features.chat.view.preview;

public interface GalleryStripAddListener {
   void onAddClicked();
}
