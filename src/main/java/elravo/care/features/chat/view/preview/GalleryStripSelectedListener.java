/*
 * Callback taking a strip index; its valid range is set by callers.
 */
package elravo.care.features.chat.view.preview;

public interface GalleryStripSelectedListener {
   void onStripSelected(int index);
}
