package app.chat.selection

import android.view.View
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.view.gallery.GallerySelectedListener

/**
 * A tap on a document or media cell flips the cell's selection and reports the new state to
 * [listener]; [kind] names the list the cell belongs to (0: documents).
 */
class GallerySelectClickListener(
    val item: GalleryFileItem,
    val listener: GallerySelectedListener?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onItemSelected(item, !item.isChecked)
    }
}
