/*
 * Renders an incoming chat message whose attachment is a deeplink. The single bind method first
 * picks between a tinted card (permission, WhatsApp, or a kind found by DeeplinkEnum) and plain
 * linkified text. It then sets the bubble background, date header, timestamp, like badge, click
 * handlers and reply preview. The steps run in a fixed order in which later ones overwrite earlier
 * ones, so a DeeplinkEnum match wins over the permission, WhatsApp or plain choice, and a date
 * header wins over the bubble background. Taps go through AttachmentClickRouter, selection goes
 * through ChatFragment's static selection count, and likes go through MessageLikeListener.
 */
package elravo.care.features.chat.view.chat.bindings

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.chat.messageutils.UiHelpers as ChatBindingHelpers
import java.util.Locale
import app.chat.listeners.AttachmentClickRouter
import app.chat.listeners.MessageLongClickListener
import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.getFileName
import elravo.care.features.chat.utilities.loadBlurredPath
import elravo.care.features.chat.utilities.loadRoundedImage
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.scaleByDensity
import elravo.care.utils.setBackgroundTint
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Holds the row's views, looked up once when the holder is created. It keeps no message state of
 * its own: bindMessage receives the item and listeners on every call and installs new click
 * listeners that close over them, so a reused row reacts to its current message.
 */
class IncomingDeeplinkViewHolder(view: View) : BaseChatViewHolder(view) {
    // Message views
    private val constraintLayMsg: ConstraintLayout = view.findViewById(R.id.constraintLayMsg)
    private val txvDate: TextView = view.findViewById(R.id.txvDate)
    private val txvTime: TextView = view.findViewById(R.id.txvTime)
    /**
     * Extra gap under the bubble, always shown and hidden together with txvTime.
     */
    private val bottomSpace: Space = view.findViewById(R.id.bottomSpace)
    private val layHeader: ConstraintLayout = view.findViewById(R.id.layHeader)
    private val layMessageHolder: ConstraintLayout = view.findViewById(R.id.layMessageHolder)
    private val imvSelectChat: ImageView = view.findViewById(R.id.imvSelectChat)
    private val imvLike: ImageView = view.findViewById(R.id.imvLike)

    // Reply-related views
    private val replyContainer: ConstraintLayout = view.findViewById(R.id.replyContainer)
    private val replySenderName: TextView = view.findViewById(R.id.replySenderName)
    private val txvReplyMsg: TextView = view.findViewById(R.id.txvReplyMsg)
    private val imvReplyThumb: ImageView = view.findViewById(R.id.imvReplyThumb)
    private val layReplyImageVideo: CardView = view.findViewById(R.id.layReplyImageVideo)
    /**
     * Overlay on the reply thumbnail, made visible only for video replies and hidden for image
     * replies.
     */
    private val imvVideoThumb: ImageView = view.findViewById(R.id.imvVideoThumb)

    // Deeplink-specific views
    private val layout_deeplink: ViewGroup = view.findViewById(R.id.layout_deeplink)
    private val tvDeeplinkType: TextView = view.findViewById(R.id.tvDeeplinkType)
    private val tvDeeplinkItemMessage: TextView = view.findViewById(R.id.tvDeeplinkItemMessage)
    private val ivChatDeeplink: ImageView = view.findViewById(R.id.ivChatDeeplink)
    /**
     * Plain-text fallback that shows attachmentLink linkified when no card applies; it is hidden
     * whenever the card is shown.
     */
    private val txvMsg: TextView = view.findViewById(R.id.txvMsg)
    /**
     * Trailing icon on the card: reset to the forward arrow on every DeeplinkEnum match and
     * switched to a check only for a verified phone number.
     */
    private val ivArrow: ImageView = view.findViewById(R.id.iv_arrow)

    /**
     * Called on each bind with flags computed by the caller. hasReply gates the reply preview,
     * shouldShowTimeStamp and isLastItem together gate the time, and isBelowAnyChatItemSelected
     * picks the selection-state bubble. A null messageLikeListener makes double taps report
     * nothing.
     */
    fun bindMessage(
        hasReply: Boolean,
        shouldShowTimeStamp: Boolean,
        showDateHeader: Boolean,
        isLastItem: Boolean,
        isBelowAnyChatItemSelected: Boolean,
        item: MessageItem,
        listener: ChatItemSelectedListener?,
        messageLikeListener: MessageLikeListener?,
        deeplinkClickListener: AttachmentClickListener?,
    ) {
        // Inner shape of the deeplink background layer
        val layoutDrawable = ContextCompat.getDrawable(
            layout_deeplink.context,
            R.drawable.layout_drawable,
        ) as LayerDrawable
        val innerRect = layoutDrawable
            .findDrawableByLayerId(R.id.medication_section) as GradientDrawable
        // The match ignores case, so "PERMISSION" and "Permission" both give the permission card;
        // its labels here are fixed English text, not string resources.
        if (item.attachmentSubType?.lowercase(Locale.getDefault()) == "permission") {
            layout_deeplink.setVisible()
            txvMsg.setGone()
            setBackgroundTint(layout_deeplink, R.color.permission_deeplink_color)
            tvDeeplinkType.text = "Permission"
            tvDeeplinkItemMessage.text = "tap to allow"
            ivChatDeeplink.setImageResource(R.drawable.permission)
        } else if (
            item.attachmentLink?.contains("whatsapp") == true
        ) {
            // Any link containing "whatsapp" (case-sensitive) gets the card with only the tint
            // changed; title, message and icon are not written in this branch.
            layout_deeplink.setVisible()
            txvMsg.setGone()
            setBackgroundTint(layout_deeplink, R.color.whatsapp_color)
        } else {
            // No card applies: the raw link goes into txvMsg, and Linkify.ALL turns web, email,
            // phone and map-address patterns in it into tappable spans.
            layout_deeplink.setGone()
            txvMsg.setVisible()
            txvMsg.text = item.attachmentLink
            Linkify.addLinks(txvMsg, Linkify.ALL)
        }
        // Looked up after the branch above so that a match overrides it. Underscores in the
        // subtype become spaces, e.g. "a_b" is looked up as "a b".
        val deeplink = DeeplinkEnum.getByValue(
            item.attachmentSubType?.replace("_", " "),
            item.additionalData,
        )
        // A null result leaves the branch above as the final state of the card.
        deeplink?.let { deeplinkEnum ->
            try {
                // Each !! in this block throws on a null enum field and the catch below ends the
                // block. For example, a null color leaves the title, message, icon and arrow as
                // they were before the block.
                setBackgroundTint(layout_deeplink, deeplinkEnum.color!!)

                // Deeplink title
                if (!item.additionalData.isNullOrBlank()) {
                    // When additionalData is present, the raw subtype (underscores included)
                    // becomes the title instead of the enum's own text.
                    tvDeeplinkType.text = item.attachmentSubType
                } else {
                    // -1 marks that no string resource is set; the enum's title is then used with
                    // only its first character titlecased, e.g. "steps" becomes "Steps".
                    if (deeplinkEnum.textId != -1) {
                        tvDeeplinkType.text = tvDeeplinkType.context.getString(deeplinkEnum.textId!!)
                    } else {
                        // The kind's name as words ("blood_pressure" reads "Blood pressure").
                        tvDeeplinkType.text = deeplinkEnum.title.replaceFirstChar { it.titlecase(Locale.getDefault()) }
                    }
                }
                // The coach's text comes in the message body; the shared message stands for a card sent without one.
                tvDeeplinkItemMessage.text = item.body?.takeIf { it.isNotBlank() }
                    ?: tvDeeplinkItemMessage.context.getString(deeplinkEnum.messageTextId!!)
                ivChatDeeplink.setImageResource(deeplinkEnum.resourceId!!)

                // Ensure visibility and set a default arrow
                layout_deeplink.setVisible()
                // Showing the card again and hiding txvMsg undo the plain-text branch when an enum
                // matched a message that fell through to it. The arrow is reset because a reused
                // row may still show the check.
                txvMsg.setGone()
                ivArrow.setImageResource(R.drawable.ic_arrow_foreward)

                // Check for phone verification logic
                if (deeplinkEnum == DeeplinkEnum.PHONE_VERIFICATION) {
                    // Only a verified number changes the card: the check icon and the verified
                    // text replace the message set above. When unverified, the forward arrow and
                    // that message stay.
                    if (AppFlagsUtil.isPhoneVerified) {
                        ivArrow.setImageResource(R.drawable.ic_check)
                        tvDeeplinkItemMessage.text = tvDeeplinkItemMessage.context.getString(R.string.phone_number_verified)
                    }
                }
            } catch (e: Exception) {
                // Incomplete deeplink data keeps the views as set so far
            }
        }

        // Bubble background
        if (isBelowAnyChatItemSelected) {
            // Selection state wins over the last-item choice and gives bg_msg/bg_msg_2 whatever
            // isLastItem is. Otherwise only the last bubble of a group gets the tagged incoming
            // shape.
            constraintLayMsg.setBackgroundResource(R.drawable.bg_msg)
            replyContainer.setBackgroundResource(R.drawable.bg_msg_2)
        } else {
            if (isLastItem) {
                constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_incoming)
                replyContainer.setBackgroundResource(R.drawable.bg_chat_incoming_2)
            } else {
                constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_incoming_without_tag)
                replyContainer.setBackgroundResource(R.drawable.bg_chat_incoming_2)
            }
        }

        // Date header
        if (showDateHeader) {
            // This runs after the bubble step, so a row with a date header always ends with bg_msg
            // and bg_msg_2, whatever the selection or last-item state.
            layHeader.setVisible()
            txvDate.text = formatRelativeDate(item.localTimeStamp, itemView.context)
            constraintLayMsg.setBackgroundResource(R.drawable.bg_msg)
            replyContainer.setBackgroundResource(R.drawable.bg_msg_2)
        } else {
            layHeader.setGone()
        }

        // Timestamp
        if (shouldShowTimeStamp) {
            txvTime.setVisible()
            ChatBindingHelpers.bindMessageText(itemView.context, "itemView.context", item, itemView.context, txvTime)
            bottomSpace.setVisible()
        } else {
            txvTime.setGone()
            bottomSpace.setGone()
        }

        // Last item in group timestamp
        if (isLastItem) {
            // This second block makes isLastItem enough on its own to show the time.
            // shouldShowTimeStamp=false with isLastItem=true ends visible, and both false ends
            // gone. The inner check keeps a time shown by the first block from being hidden again
            // for a non-last item.
            txvTime.setVisible()
            ChatBindingHelpers.bindMessageText(itemView.context, "itemView.context", item, itemView.context, txvTime)
            bottomSpace.setVisible()
        } else {
            if (!shouldShowTimeStamp) {
                txvTime.setGone()
                bottomSpace.setGone()
            }
        }

        // Long click listener
        layMessageHolder.setOnLongClickListener(
            MessageLongClickListener(
                item,
                listener,
                1,
            ),
        )

        // Like icon logic
        item.isUserLiked?.let {
            // The badge shows only when isUserLiked is set and the helper reads the item as liked;
            // a null isUserLiked hides it, as does a false reading.
            if (ChatBindingHelpers.unwrapBoolean(item)) {
                imvLike.setVisible()
            } else {
                imvLike.setGone()
            }
        } ?: run {
            imvLike.setGone()
        }

        // Double click toggles the like, single click selects or opens the message
        layMessageHolder.setOnClickListener(
            object : DoubleClickListener() {
                // Reports the opposite of the current like: null or false sends true, and true
                // sends false. An unliked message that is double-tapped therefore reports
                // (messageId, true). This handler does not touch imvLike itself.
                override fun onDoubleClick() {
                    messageLikeListener?.onMessageLikeChanged(
                        item.messageId,
                        item.isUserLiked == null || !ChatBindingHelpers.unwrapBoolean(item),
                    )
                }

                override fun onSingleClick() {
                    // In selection mode a tap flips the item's selection. A selected item
                    // decrements the shared count and reports false; an unselected one increments
                    // it and reports true. A null isMessageSelected does nothing, and a null
                    // trackId is reported as an empty string.
                    if (ChatFragment.hasSelectedItems()) {
                        item.isMessageSelected?.let {
                            if (it) {
                                ChatFragment.updateSelectedCount(false)
                                listener?.onChatItemSelected(item.trackId ?: "", false)
                            } else {
                                ChatFragment.updateSelectedCount(true)
                                listener?.onChatItemSelected(item.trackId ?: "", true)
                            }
                        }
                    } else {
                        // Outside selection mode a single tap goes through the same router as a
                        // tap on the deeplink card.
                        AttachmentClickRouter(
                            this@IncomingDeeplinkViewHolder,
                            item,
                            listener,
                            deeplinkClickListener,
                            1,
                        ).onClick(layout_deeplink)
                    }
                }
            },
        )

        // Deeplink click listener
        layout_deeplink.setOnClickListener(
            AttachmentClickRouter(
                this,
                item,
                listener,
                deeplinkClickListener,
                1,
            ),
        )

        // Reply preview
        if (hasReply) {
            // The reply preview raises the bubble's minimum height to 150 scaled by
            // scaleByDensity. The else branch resets it to 0, which a reused row needs.
            replyContainer.setVisible()
            constraintLayMsg.minHeight = itemView.context.scaleByDensity(150)
            // A null replySenderId leaves replySenderName as it was. An id equal to the helper's
            // preference string (null read as empty) shows "You"; any other id shows the stored
            // coach name, with "Health Coach" as the fallback.
            item.replySenderId?.let {
                if (it == ChatBindingHelpers.getPreferenceString() ?: "") {
                    replySenderName.text = "You"
                } else {
                    replySenderName.text = ElravoPreferences().healthCoachUserName2 ?: "Health Coach"
                }
            }
            val localPath = item.replyAttachmentLocalPath
            val attachmentType = item.replyAttachmentType

            when {
                // The attachment branch needs both the local path and the type to be non-empty; if
                // either is missing, control falls to the reply text. Types are matched by
                // substring with image checked first, so "image/png" shows a thumbnail. A type
                // containing none of the three words changes no reply view.
                !localPath.isNullOrEmpty() && !attachmentType.isNullOrEmpty() -> {
                    when {
                        attachmentType.contains("image") -> {
                            txvReplyMsg.setGone()
                            layReplyImageVideo.setVisible()
                            imvVideoThumb.setGone()
                            // clipToOutline makes the view clip the image to its background's
                            // outline.
                            imvReplyThumb.clipToOutline = true
                            loadRoundedImage(imvReplyThumb, 
                                localPath,
                                {},
                                {},
                                item.attachmentLink,
                            )
                        }

                        attachmentType.contains("video") -> {
                            txvReplyMsg.setGone()
                            layReplyImageVideo.setVisible()
                            imvVideoThumb.setVisible()
                            imvReplyThumb.clipToOutline = true
                            // A video reply shows a blurred image loaded from the local path, with
                            // the overlay icon made visible on top.
                            loadBlurredPath(imvReplyThumb, 
                                localPath,
                                {},
                                {},
                            )
                        }

                        attachmentType.contains("pdf") -> {
                            // A PDF reply shows the file name taken from the local path instead of
                            // a preview.
                            txvReplyMsg.setVisible()
                            layReplyImageVideo.setGone()
                            txvReplyMsg.text = getFileName(localPath)
                        }
                    }
                }

                // Text-only reply. When replyBody is also null, none of the reply's inner views is
                // changed.
                item.replyBody != null -> {
                    txvReplyMsg.setVisible()
                    layReplyImageVideo.setGone()
                    txvReplyMsg.text = item.replyBody
                }
            }
        } else {
            replyContainer.setGone()
            constraintLayMsg.minHeight = itemView.context.scaleByDensity(0)
        }
    }

    companion object {
        const val DEFAULT_FLAG2 = 0
    }
}
