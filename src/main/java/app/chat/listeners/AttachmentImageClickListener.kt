/*
 * Opens an attachment when its view is clicked, but only if the view now held in itemRef is an
 * ImageView. In that case it passes the item's src to the listener's onDocumentOpened, or an empty
 * string when src is null.
 */
package app.chat.listeners

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.RichMediaItemData

/**
 * Opens the source of a rich media item when the view held in [itemRef] is an image.
 */
class AttachmentImageClickListener(
    val itemRef: Ref.ObjectRef<out View?>,
    val listener: AttachmentClickListener?,
    val item: RichMediaItemData.Item,
    val viewType: Int
) : View.OnClickListener {
    /**
     * Both branches run the same check and call, so viewType never changes the result.
     * itemRef.element is read on each click, not when the listener is made, so a later change to
     * the reference is seen.
     */
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                // IncomingRichMediaViewHolder
                if (itemRef.element is ImageView) {
                    listener?.onDocumentOpened(item.src ?: "")
                }
            }
            else -> {
                if (itemRef.element is ImageView) {
                    listener?.onDocumentOpened(item.src ?: "")
                }
            }
        }
    }
}
