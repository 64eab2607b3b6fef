/*
 * Binds an incoming chat message that groups several images: up to four thumbnails, an overlay
 * counting the images beyond four, a tap that passes the whole message on, and an optional date
 * header and time footer. All views are looked up once when the holder is built, and bind runs
 * each time the holder is reused. Every visual branch therefore sets both the shown and the hidden
 * state, so that no state carries over from the previous message.
 */
package elravo.care.features.chat.view.chat.bindings

import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.ScrollToPosListener
import elravo.care.features.chat.data.SingleFileDownloadListener
import elravo.care.features.chat.data.SingleFileUploadListener
import elravo.care.features.chat.data.TransferTaskCancelListener
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.formatTime
import elravo.care.features.chat.utilities.loadLocalImage
import elravo.care.features.chat.utilities.localizeAmPm
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class IncomingImageGroupViewHolder(view: View) : BaseChatViewHolder(view) {

    private val iv1 = view.findViewById<ImageView>(R.id.iv1)
    private val iv2 = view.findViewById<ImageView>(R.id.iv2)
    private val iv3 = view.findViewById<ImageView>(R.id.iv3)
    private val iv4 = view.findViewById<ImageView>(R.id.iv4)
    private val tvImagesCountBG = view.findViewById<View>(R.id.tvImagesCountBG)
    private val tvImagesCount = view.findViewById<TextView>(R.id.tvImagesCount)
    private val layMsg = view.findViewById<View>(R.id.layMsg)
    private val layHeader = view.findViewById<ConstraintLayout>(R.id.layHeader)
    private val txvDate = view.findViewById<TextView>(R.id.date)
    private val txvTime = view.findViewById<TextView>(R.id.timeText)
    /**
     * Uses the same id as layMsg but typed as ConstraintLayout, so that the header branch can
     * replace the background on the view that also takes the click.
     */
    private val constraintLayMsg = view.findViewById<ConstraintLayout>(R.id.layMsg)
    /**
     * Read at construction, before any bind changes it, so a reused holder can return to its first
     * background once a header no longer shows.
     */
    private val defaultMsgBackground = constraintLayMsg.background
    private val bottomSpace = view.findViewById<Space>(R.id.bottomSpace)

    fun bind(
        isFirstInGroup: Boolean,
        showTime: Boolean,
        showDateHeader: Boolean,
        showTimeFooter: Boolean,
        isSelected: Boolean?,
        isEditable: Boolean,
        item: MessageItem,
        selectedListener: ChatItemSelectedListener?,
        likeListener: MessageLikeListener?,
        attachmentClickListener: AttachmentClickListener?,
        scrollToPosListener: ScrollToPosListener?,
        downloadListener: SingleFileDownloadListener?,
        cancelListener: TransferTaskCancelListener?,
        uploadListener: SingleFileUploadListener?,
        isAnyMessageSelected: MutableList<MessageItem>
    ) {
        /**
         * Set Data & Styling
         */
        try {
            // A null arrGroupedItems counts as no images, so every image view is cleared. The
            // overlay counts only the hidden images: for 7 images it reads "+ 3".
            if ((item.arrGroupedItems?.size ?: 0) > 4) {
                setVisible(tvImagesCountBG)
                // The !! is reached only after the size check above passed, so the list is known
                // to be non-null here.
                tvImagesCount.text = "+ ${item.arrGroupedItems?.size!! - 4}"
            } else {
                setGone(tvImagesCountBG)
            }
            // Image views without a grouped item are cleared. Any failure while loading stops the
            // remaining loads and is only logged. Click, header and time setup below still run.
            bindImage(iv1, 0, item)
            bindImage(iv2, 1, item)
            bindImage(iv3, 2, item)
            bindImage(iv4, 3, item)
        } catch (e: Exception) {
            logException(e)
        }

        /**
         * Click Listeners
         */
        layMsg.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {}

            override fun onSingleClick() {
                attachmentClickListener?.onAttachmentClicked(item)
            }
        })

        try {
            if (showDateHeader) {
                setVisible(layHeader)
                txvDate.text = formatRelativeDate(
                    item.localTimeStamp,
                    itemView.context
                )
                // A message that opens a new date section gets the first-message drawable. Every
                // other message gets back the background it was built with.
                constraintLayMsg.setBackgroundResource(R.drawable.incoming_message_first)
            } else {
                setGone(layHeader)
                constraintLayMsg.background = defaultMsgBackground
            }

            if (showTime) {
                setVisible(txvTime)
                txvTime.text = localizeAmPm(itemView.context, formatTime(item.localTimeStamp))
                setVisible(bottomSpace)
            } else {
                setGone(txvTime)
                setGone(bottomSpace)
            }

            when {
                showTimeFooter -> {
                    setVisible(txvTime)
                    txvTime.text = localizeAmPm(itemView.context, formatTime(item.localTimeStamp))
                    setVisible(bottomSpace)
                }
                !showTime -> {
                    setGone(txvTime)
                    setGone(bottomSpace)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun bindImage(iv: ImageView, pos: Int, item: MessageItem) {
        // getOrNull gives null past the list's end. With two grouped images, iv3 and iv4 are
        // cleared.
        val details = item.arrGroupedItems?.getOrNull(pos)
        if (details == null) {
            iv.setImageDrawable(null)
            return
        }
        // The local path is passed as both of the first two arguments. A null attachmentLocalPath
        // throws here, and the catch in bind handles it.
        iv.loadLocalImage(details.attachmentLocalPath!!, details.attachmentLocalPath!!, {}, {}, details.attachmentLink)
    }
}
