/*
 * Binds an outgoing message that holds a group of images. Up to four previews load into fixed
 * slots, a badge counts the rest, and a tap hands the whole grouped message to the attachment
 * listener. It then sets a fixed bubble background and shows the date header and time by the same
 * rules as the incoming text row. Image loading and header binding sit in separate try blocks, so
 * a failure in one leaves the other, and the click listener, in place.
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
import elravo.care.utils.gone
import elravo.care.utils.logException
import elravo.care.utils.visible

class OutgoingImageGroupViewHolder(view: View) : BaseChatViewHolder(view) {

    private val iv1 = view.findViewById<ImageView>(R.id.iv1)
    private val iv2 = view.findViewById<ImageView>(R.id.iv2)
    private val iv3 = view.findViewById<ImageView>(R.id.iv3)
    private val iv4 = view.findViewById<ImageView>(R.id.iv4)
    private val tvImagesCountBG = view.findViewById<View>(R.id.tvImagesCountBG)
    private val tvImagesCount = view.findViewById<TextView>(R.id.tvImagesCount)
    /**
     * Same id as constraintLayMsg below, so both fields refer to one view: clicks are set through
     * this field and the background through the other.
     */
    private val layMsg = view.findViewById<View>(R.id.constraintLayMsg)


    private val layHeader =
        view.findViewById<ConstraintLayout>(R.id.layHeader)
    private val txvDate =
        view.findViewById<TextView>(R.id.txvDate)
    private val txvTime =
        view.findViewById<TextView>(R.id.txvTime)

    private val constraintLayMsg = view.findViewById<ConstraintLayout>(R.id.constraintLayMsg)
    private val bottomSpace = view.findViewById<Space>(R.id.bottomSpace)

    fun bind(
        hasReply: Boolean,
        showTime: Boolean,
        showDateHeader: Boolean,
        isLastInGroup: Boolean,
        isSelected: Boolean?,
        isFirstInGroup: Boolean,
        item: MessageItem,
        listener: ChatItemSelectedListener?,
        likeListener: MessageLikeListener?,
        attachmentListener: AttachmentClickListener?,
        scrollListener: ScrollToPosListener?,
        download: SingleFileDownloadListener?,
        cancel: TransferTaskCancelListener?,
        uploadListener: SingleFileUploadListener?,
        isAnyMessageSelected: MutableList<@JvmSuppressWildcards MessageItem>
    ) {
        try {
            // Beyond four images the badge shows the remainder, e.g. seven grouped items give "+
            // 3"; with four or fewer it is hidden.
            if(item.arrGroupedItems!!.size>4){
                tvImagesCountBG.visible()
                tvImagesCount.text = "+ ${item.arrGroupedItems!!.size - 4}"
            }else{
                tvImagesCountBG.gone()
            }
            // Slots 0 to 3 are read by index; a slot with no item is hidden. A null list ends
            // loading. The failure is logged and binding carries on below.
            item.arrGroupedItems!!.getOrNull(0)?.apply {
                iv1.visible()
                // The local path, or an empty string when absent, goes into both path arguments,
                // with empty callbacks and the remote attachment link last; the other three slots
                // repeat this for their own view.
                iv1.loadLocalImage(
                    this.attachmentLocalPath ?: "",
                    this.attachmentLocalPath ?: "",
                    {

                    },
                    {

                    },
                    this.attachmentLink,
                )
            } ?: iv1.gone()
            // apply returns its non-null item, so the elvis branch hides a slot only when the list
            // has no item at that index, e.g. two images show iv1 and iv2 and hide iv3 and iv4.
            item.arrGroupedItems!!.getOrNull(1)?.apply {
                iv2.visible()
                iv2.loadLocalImage(
                    this.attachmentLocalPath ?: "",
                    this.attachmentLocalPath ?: "",
                    {

                    },
                    {

                    },
                    this.attachmentLink,
                )
            } ?: iv2.gone()
            item.arrGroupedItems!!.getOrNull(2)?.apply {
                iv3.visible()
                iv3.loadLocalImage(
                    this.attachmentLocalPath ?: "",
                    this.attachmentLocalPath ?: "",
                    {

                    },
                    {

                    },
                    this.attachmentLink,
                )
            } ?: iv3.gone()
            item.arrGroupedItems!!.getOrNull(3)?.apply {
                iv4.visible()
                iv4.loadLocalImage(
                    this.attachmentLocalPath ?: "",
                    this.attachmentLocalPath ?: "",
                    {

                    },
                    {

                    },
                    this.attachmentLink,
                )
            } ?: iv4.gone()

        } catch (e: Exception) {
            e.logException()
        }

            // Set outside the image try block, so taps work however image loading ended; a double
            // click is ignored and a single click passes the grouped item, not one image.
            layMsg.setOnClickListener(object : DoubleClickListener() {
                override fun onDoubleClick() {
                }

                override fun onSingleClick() {
                    attachmentListener?.onAttachmentClicked(item)
                }
            })

        // Show date header if needed.
        try {
            // Always the same drawable, whatever the group position, and the date header below
            // does not change it.
            constraintLayMsg.setBackgroundResource(R.drawable.outgoing_message_corners_more_round)
            if (showDateHeader) {
                layHeader.visible()
                txvDate.text = formatRelativeDate(item.localTimeStamp, context = itemView.context)
            } else {
                layHeader.gone()
            }
            // With the next block the time shows when showTime or isLastInGroup is true, e.g.
            // showTime false on the last message of a group still shows it, and the bottom space
            // always follows the time.
            if(showTime){
                txvTime.visible()
                txvTime.text = localizeAmPm(itemView.context, formatTime(item.localTimeStamp))
                bottomSpace.visible()
            }else{
                txvTime.gone()
                bottomSpace.gone()
            }
            // Time logic.
            if (isLastInGroup) {
                txvTime.visible()
                txvTime.text = localizeAmPm(itemView.context, formatTime(item.localTimeStamp))
                bottomSpace.visible()
            } else if(!showTime){
                txvTime.gone()
                bottomSpace.gone()
            }


        }catch (e:Exception){

        }

    }
}
