/*
 * Wraps a gallery item with a selection flag and an optional PDF thumbnail.
 */
package elravo.care.features.chat.data

import android.graphics.Bitmap

data class GalleryPreview(
    var file: GalleryFileItem = GalleryFileItem(),
    var isSelected: Boolean = false,
    var pdfThumb: Bitmap? = null
)
