/*
 * Supplies the shared binding steps that chat message view holders run on a recycled item view:
 * the reply preview, bubble padding, selection highlight, and the health coach header with its
 * status and typing indicator. All views are looked up once in the constructor and kept in private
 * fields, so most branches show one reply view and hide the other to reset what an earlier bind
 * left behind. Reply binding tries the JSON rich text first, then the local attachment fields,
 * then plain reply text through showReplyText. Selection state comes from static checks on
 * ChatFragment or ChatGroupListingActivity. Health coach binding picks the top layout in history
 * mode or the bottom one otherwise, finds its children by tag, and hands status styling to
 * updateStatusText.
 */
package elravo.care.features.chat.view.chat.bindings

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import app.chat.messageutils.UiHelpers as PreferenceStore
import elravo.care.R
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.RichMediaItemData
import elravo.care.features.chat.utilities.GlideUrlCustomCacheKey
import elravo.care.features.chat.utilities.getFileName
import elravo.care.features.chat.utilities.linkifyHtml
import elravo.care.features.chat.utilities.loadBlurredPath
import elravo.care.features.chat.utilities.loadProfileImage
import elravo.care.features.chat.utilities.loadRoundedImage
import elravo.care.features.chat.utilities.replaceRightAlign
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.features.chat.view.chat.ChatGroupListingActivity
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.getDimensionPixels
import elravo.care.utils.gone
import elravo.care.utils.isVisible
import elravo.care.utils.logException
import elravo.care.utils.scaleByDensity
import elravo.care.utils.theming.ThemeManager
import elravo.care.utils.visible

/**
 * Base ViewHolder handling common UI logic for chat messages.
 *
 * This class provides:
 * - Reply UI setup
 * - Selection highlighting logic
 * - Health Coach typing/online indicators
 * - Shared view references
 */
open class BaseChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Typed nullable, so every use goes through a safe call; when the item layout has no view with
     * this id, findViewById returns null and the top-header code does nothing.
     */
    private val hc_layout_top = itemView.findViewById<View?>(R.id.hc_layout_top)
    private val hc_layout_bottom = itemView.findViewById<View>(R.id.hc_layout_bottom)
    /**
     * Bubble container whose padding is set by setMessagePadding and whose background is set by
     * the two selection methods.
     */
    private val layMessageHolder = itemView.findViewById<ConstraintLayout>(R.id.layMessageHolder)
    private val imvSelectChat = itemView.findViewById<ImageView>(R.id.imvSelectChat)
    /**
     * Reply preview views: txvReplyMsg shows text, a file name or the audio label, while
     * layReplyImageVideo holds imvReplyThumb, with imvVideoThumb shown only for video replies;
     * handleReplyUI shows one of the two and hides the other.
     */
    private val txvReplyMsg = itemView.findViewById<TextView>(R.id.txvReplyMsg)
    private val layReplyImageVideo = itemView.findViewById<CardView>(R.id.layReplyImageVideo)
    private val replyContainer = itemView.findViewById<ConstraintLayout>(R.id.replyContainer)
    private val constraintLayMsg = itemView.findViewById<ConstraintLayout>(R.id.constraintLayMsg)
    private val replySenderName = itemView.findViewById<TextView>(R.id.txvReplySenderName)
    private val imvVideoThumb = itemView.findViewById<ImageView>(R.id.imvVideoThumb)
    private val imvReplyThumb = itemView.findViewById<ImageView>(R.id.imvReplyThumb)


    // -------------------------------------------------------------------------
    // COMMON REPLY UI
    // -------------------------------------------------------------------------

    /**
     * Updates reply UI based on reply metadata.
     */
    fun handleReplyUI(
        isReplyVisible: Boolean,
        message: MessageItem,
    ) {
        // Without a reply, the container is hidden and the message minimum height is reset,
        // undoing the taller minimum set below when this recycled holder last showed a reply.
        if (!isReplyVisible) {
            replyContainer.gone()
            constraintLayMsg.minHeight = itemView.context.scaleByDensity(0)
            return
        }

        // Show reply container
        replyContainer.visible()

        // Reply layout height
        constraintLayMsg.minHeight = itemView.context.scaleByDensity(150)

        // SENDER NAME MAPPING
        val replySenderId: String? = message.replySenderId

        if (replySenderId != null) {
            // A null preference value becomes an empty string, so the comparison below never
            // throws on it.
            val currentUserId = PreferenceStore.getPreferenceString() ?: ""

            // A sender id equal to the stored string shows "You". Otherwise a non-empty
            // replySenderName on the message wins, then the stored health coach name, and the
            // literal "Health Coach" only when that is null too.
            if (replySenderId == currentUserId) {
                // This reply belongs to the current user
                replySenderName.text = "You"
            } else {
                // Prefer explicit replySenderName from message if available
                val nameFromMessage =
                    if (!message.replySenderName.isNullOrEmpty()) {
                        message.replySenderName
                    } else {
                        ElravoPreferences()
                            .healthCoachUserName2
                            ?: "Health Coach"
                    }

                replySenderName.text = nameFromMessage
            }
        }

        // RICH MESSAGE (TEXT / IMAGE)
        if (message.replyRichText?.length ?: 0 > 2) {
            // The JSON is parsed only when it is longer than two characters, which skips null
            // (length taken as 0) and short values such as "{}". A parse error, or an empty data
            // list that makes data[0] throw, lands in the catch and falls back to showReplyText.
            try {
                // Gson returns null for the JSON literal null, and then item is null and nothing
                // is bound. Otherwise the item marked preview == true is used, or failing that the
                // first element.
                val localRichMessage =
                    Gson().fromJson(
                        message.replyRichText,
                        RichMediaItemData::class.java,
                    )

                // Prefer the preview item, else the first one
                val item =
                    localRichMessage?.let { rich ->
                        rich.data.find { it.preview == true } ?: rich.data[0]
                    }

                // Only the text and image types change views here. Any other type still reaches
                // the return below, so the local attachment fields are never consulted once rich
                // text is present.
                if (item != null) {
                    when {
                        // -----------------------------------------------------------------------
                        // 1) TEXT REPLY
                        // -----------------------------------------------------------------------
                        item.type.equals("text", ignoreCase = true) -> {
                            txvReplyMsg.visible()
                            layReplyImageVideo.gone()

                            // The text goes through replaceRightAlign, then linkifyHtml. Because
                            // of the safe call before trim, a null result from linkifyHtml sets
                            // the label to null.
                            val processedText =
                                linkifyHtml(replaceRightAlign(item.text))
                                    ?.trim()

                            txvReplyMsg.text = processedText
                        }

                        // -----------------------------------------------------------------------
                        // 2) IMAGE REPLY
                        // -----------------------------------------------------------------------
                        item.type.equals("image", ignoreCase = true) -> {
                            txvReplyMsg.gone()
                            layReplyImageVideo.visible()

                            imvVideoThumb.gone()
                            imvReplyThumb.clipToOutline = true

                            // Loads src with src passed as both arguments to the custom cache key.
                            // The thumbnail request (an empty path when thumbnail is null) is
                            // shown while loading, over a grey placeholder. dontAnimate turns off
                            // Glide's transition when the image arrives.
                            Glide.with(imvReplyThumb.context)
                                .load(GlideUrlCustomCacheKey(item.src, item.src))
                                .thumbnail(
                                    Glide
                                        .with(imvReplyThumb.context)
                                        .load(item.thumbnail ?: ""),
                                ).placeholder(ColorDrawable(ContextCompat.getColor(imvReplyThumb.context, R.color.grey_b1)))
                                .dontAnimate()
                                .into(imvReplyThumb)
                        }
                    }
                }
            } catch (e: Exception) {
                // FALLBACK TEXT
                showReplyText(message)
            }

            // Returning here stops the attachment branches from overwriting what the rich text
            // branch bound, and this also holds after the catch fallback.
            return
        }

        // LOCAL ATTACHMENTS (IMAGE / VIDEO / PDF / AUDIO)
        val replyLocalPath = message.replyAttachmentLocalPath
        // The type is matched by substring in the order image, video, pdf, audio. So a MIME-style
        // value such as "image/png" takes the image branch and "application/pdf" takes the pdf
        // branch.
        val replyType = message.replyAttachmentType

        // Both the local path and the type are required. If either is null or empty, the plain
        // reply body is shown instead.
        if (replyLocalPath.isNullOrEmpty() || replyType.isNullOrEmpty()) {
            showReplyText(message)
            return
        }

        when {
            //  IMAGE
            replyType.contains("image") -> {
                txvReplyMsg.gone()
                layReplyImageVideo.visible()
                imvVideoThumb.gone()

                imvReplyThumb.clipToOutline = true

                // The local path is loaded as a rounded image, with replyAttachmentLink passed as
                // the thumbnail URL. Both callbacks are empty, so the load outcome changes no
                // other view.
                loadRoundedImage(imvReplyThumb,
                    path = replyLocalPath,
                    onLoadSuccess = {},
                    onLoadFailed = {},
                    thumbUrl = message.replyAttachmentLink,
                )
            }

            //  VIDEO
            replyType.contains("video") -> {
                txvReplyMsg.gone()
                layReplyImageVideo.visible()
                // Video replies differ from image replies in two ways: imvVideoThumb is made
                // visible, and the path goes through loadBlurredPath.
                imvVideoThumb.visible()

                imvReplyThumb.clipToOutline = true

                loadBlurredPath(imvReplyThumb,
                    path = replyLocalPath,
                    onLoadSuccess = {},
                    onLoadFailed = {},
                )
            }

            //  PDF
            replyType.contains("pdf") -> {
                txvReplyMsg.visible()
                layReplyImageVideo.gone()

                // PDF and audio replies use the text view only. A PDF shows the file name taken
                // from the local path, and audio shows the fixed message_audio string.
                txvReplyMsg.text = getFileName(replyLocalPath)
            }

            //  AUDIO
            replyType.contains("audio") -> {
                txvReplyMsg.visible()
                layReplyImageVideo.gone()

                txvReplyMsg.text = txvReplyMsg.context.getString(R.string.message_audio)
            }

            else -> {
                // A type that matches none of the four substrings falls back to the reply body.
                showReplyText(message)
            }
        }
    }

    // -------------------------------------------------------------------------
    // COMMON UTILITIES
    // -------------------------------------------------------------------------

    /**
     * Adjusts padding of message bubble.
     */
    fun setMessagePadding(removePadding: Boolean) {
        // When removePadding is true, all four sides are cleared. When false, only the top gets
        // padding, from the _4sdp dimension, and the other sides are zero.
        if (removePadding) {
            layMessageHolder?.setPadding(0, 0, 0, 0)
        } else {
            layMessageHolder?.setPadding(
                0,
                getDimensionPixels(R.dimen._4sdp).toInt(),
                0,
                0,
            )
        }
    }

    /**
     * Toggles the selection state of a chat message item while selection mode is active.
     *
     * It updates the selected count via [ChatFragment.updateSelectedCount]
     * and triggers the [ChatItemSelectedListener] callback if provided.
     * Nothing is toggled when the item's selection state is unknown.
     *
     * @param message The [MessageItem] being toggled
     * @param listener Optional callback for selection events
     * @return true if selection mode is active, false otherwise
     */
    fun toggleSelection(
        message: MessageItem,
        listener: ChatItemSelectedListener?,
    ): Boolean {
        // Selection mode is read from static state on ChatFragment, not from the holder, so the
        // same answer applies to every row.
        val selectionMode = ChatFragment.hasSelectedItems()

        if (!selectionMode) {
            // Selection mode is off, do nothing
            return false
        }

        // Determine current selection state
        val currentlySelected = message.isMessageSelected ?: return true

        // The method never writes message.isMessageSelected; it reports the flipped state. A
        // selected message calls updateSelectedCount(false) and the listener with false, and an
        // unselected one does the reverse. A null selection flag returns true earlier, without
        // either call.
        if (currentlySelected) {
            // Mark as unselected
            ChatFragment.updateSelectedCount(false)
            // A null trackId reaches the listener as an empty string.
            listener?.onChatItemSelected(message.trackId ?: "", false)
        } else {
            // Mark as selected
            ChatFragment.updateSelectedCount(true)
            listener?.onChatItemSelected(message.trackId ?: "", true)
        }

        return true
    }

    /**
     * Shows chat highlight + selection icon.
     */
    fun setChatSelected(isSelected: Boolean?) {
        try {
            // When nothing is selected, the background is removed (resource 0) and the checkbox
            // hidden, whatever isSelected says. Otherwise the checkbox is shown, marked only when
            // isSelected == true, so null counts as unselected.
            if (!ChatFragment.hasSelectedItems()) {
                layMessageHolder.setBackgroundResource(0)
                imvSelectChat.gone()
                return
            }

            if (isSelected == true) {
                layMessageHolder.setBackgroundResource(R.color.surface_selected)
                imvSelectChat.setImageResource(R.drawable.ic_checkbox_marked_circle_24)
                imvSelectChat.visible()
            } else {
                layMessageHolder.setBackgroundResource(0)
                imvSelectChat.setImageResource(R.drawable.ic_checkbox_blank_circle_24)
                imvSelectChat.visible()
            }
        } catch (e: Exception) {
            // Failures are logged, not rethrown, so an error while binding never escapes to the
            // adapter.
            logException(e)
        }
    }

    /**
     * Shows group chat highlight + selection icon.
     */
    fun setGroupSelected(isSelected: Boolean?) {
        try {
            // Same steps as setChatSelected, except that selection mode comes from
            // ChatGroupListingActivity.
            if (!ChatGroupListingActivity.hasSelectedItems()) {
                layMessageHolder.setBackgroundResource(0)
                imvSelectChat.gone()
                return
            }

            if (isSelected == true) {
                layMessageHolder.setBackgroundResource(R.color.surface_selected)
                imvSelectChat.setImageResource(R.drawable.ic_checkbox_marked_circle_24)
                imvSelectChat.visible()
            } else {
                layMessageHolder.setBackgroundResource(0)
                imvSelectChat.setImageResource(R.drawable.ic_checkbox_blank_circle_24)
                imvSelectChat.visible()
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    // -------------------------------------------------------------------------
    // HELPER METHODS
    // -------------------------------------------------------------------------

    /**
     * Displays reply text if attachment information is not available.
     */
    fun showReplyText(message: MessageItem) {
        // A null body returns before any view is touched, leaving the earlier reply state in
        // place. An empty body shows replyAttachmentLink instead, or empty text if that is null
        // too.
        val replyText = message.replyBody ?: return

        txvReplyMsg.visible()
        layReplyImageVideo.gone()

        txvReplyMsg.text = replyText

        // If reply body is empty, try attachment link
        if (replyText.isEmpty()) {
            txvReplyMsg.text = message.replyAttachmentLink ?: ""
        }
    }

    /**
     * Shows the health coach header for an open chat that has a coach. With no coach, or a closed
     * chat, both layouts are hidden and nothing else runs. Otherwise both are hidden, then the top
     * layout (history mode) or the bottom one is shown. Its imvHc image is made visible and
     * loaded, and its name is set from preferences. updateStatusText then repeats the same layout
     * choice and styles the status. In history mode, a missing top layout means nothing is shown.
     */
    fun bindHealthCoach(
        hasHealthCoach: Boolean,
        isChatClosed: Boolean,
        hcStatus: String,
        isChatHistoryMode: Boolean,
    ) {
        try {
            if (!hasHealthCoach) {
                hc_layout_top?.gone()
                hc_layout_bottom.gone()
                return
            }

            if (isChatClosed) {
                hc_layout_top?.gone()
                hc_layout_bottom.gone()
                return
            }

            // Reset visibility
            hc_layout_top?.gone()
            hc_layout_bottom.gone()

            val activeLayout = if (isChatHistoryMode) hc_layout_top else hc_layout_bottom

            activeLayout?.visible()

            // Show image if needed
            val imvHC = activeLayout?.findViewWithTag<ImageView?>("imvHc")
            if (activeLayout != null && imvHC != null && !imvHC.isVisible) {
                activeLayout.findViewWithTag<ImageView>("imvHc").visible()
            }

            // Load profile image
            activeLayout?.findViewWithTag<ImageView?>("imvHc")?.let { loadProfileImage(it) }

            // Set name
            activeLayout
                ?.findViewWithTag<TextView?>("tvHealthCoachName")
                ?.text =
                ElravoPreferences().healthCoachUserName2

            // Update typing + online status
            updateStatusText(hcStatus, isChatHistoryMode)
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Updates the online/offline status text and UI styling of the Health Coach view.
     */
    fun updateStatusText(
        status: String,
        isChatHistoryMode: Boolean,
    ) {
        try {
            // Normalize content
            val finalStatus =
                when {
                    // An empty status becomes the waiting_for_response string, and "Last seen now"
                    // in any letter case becomes "Online". Any other status is shown as given.
                    status.isEmpty() ->
                        hc_layout_bottom.context.getString(R.string.waiting_for_response)

                    status.equals("Last seen now", true) ->
                        "Online"

                    else -> status
                }

            // Hide both layouts first
            hc_layout_bottom.gone()
            hc_layout_top?.gone()

            // Show the correct one
            val activeLayout = if (isChatHistoryMode) hc_layout_top else hc_layout_bottom
            // Showing the chosen layout also hides its typing view and shows its details view, so
            // this call undoes a typing indicator left by updateTypingState.
            activeLayout?.visible()
            activeLayout?.findViewWithTag<View>("layout_typing")?.gone()

            // Ensure details layout visible
            activeLayout?.findViewWithTag<View>("layout_hc_details")?.visible()

            // Views
            val tvStatus = activeLayout?.findViewWithTag<TextView?>("tvHCStatus")
            val ivStatusBg = activeLayout?.findViewWithTag<ImageView?>("ivHCBG")

            // Set text
            tvStatus?.text = finalStatus

            // Apply color/background styling
            if (finalStatus.equals("Online", ignoreCase = true)) {
                // Only a final text of "Online" gets the green colour and the status background
                // drawable. For example, "last seen now" maps to "Online" and turns green, while
                // "Last seen 5 min ago" keeps its text and gets the grey drawable with the themed
                // label colour.
                ivStatusBg?.setImageResource(R.drawable.shape_hc_status_bg)
                tvStatus?.setTextColor(
                    ContextCompat.getColor(
                        tvStatus.context,
                        R.color.green_success,
                    ),
                )
            } else {
                ivStatusBg?.setImageResource(R.drawable.shape_hc_status_bg_grey)
                tvStatus?.setTextColor(
                    ThemeManager.getThemeColor(
                        tvStatus.context,
                        R.color.label_large,
                    ),
                )
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Updates the Typing/Online UI of the bottom (input area) HC layout.
         *
         * @param isTyping Whether the typing indicator should be shown
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun BaseChatViewHolder.updateTypingState(
            isTyping: Boolean,
            isChatHistoryMode: Boolean,
            flag: Int,
            obj: Any?,
        ) {
            // Hide the top layout and show the bottom one
            hc_layout_top?.gone()
            // Always works on the bottom layout and hides the top one. Declared as an extension
            // inside the companion, it can read the receiver holder's private fields.
            hc_layout_bottom.visible()

            val hcLayout = hc_layout_bottom

            // Nothing runs unless the bottom layout contains a Lottie view tagged lavHCTyping. The
            // layout_hc_details and layout_typing tags are then looked up with non-null types and
            // no try/catch, so both must exist.
            if (hcLayout?.findViewWithTag<LottieAnimationView>("lavHCTyping") != null) {
                // Typing swaps the details view for the typing view and plays typing.json. A
                // repeatCount of -1 is ValueAnimator.INFINITE, so the animation loops until
                // cancelled.
                if (isTyping) {
                    // Hide online/ status views
                    hcLayout.findViewWithTag<View>("layout_hc_details").gone()

                    // Show typing view
                    hcLayout.findViewWithTag<View>("layout_typing").visible()
                    hcLayout
                        .findViewWithTag<LottieAnimationView>("lavHCTyping")
                        .setAnimation("typing.json")

                    hcLayout
                        .findViewWithTag<LottieAnimationView>("lavHCTyping")
                        .playAnimation()
                    hcLayout
                        .findViewWithTag<LottieAnimationView>("lavHCTyping")
                        .repeatCount = -1
                } else {
                    // Restore default Online
                    hcLayout.findViewWithTag<View>("layout_hc_details").visible()
                    // When typing stops, the animation is cancelled and the details view takes the
                    // typing view's place again.
                    hcLayout
                        .findViewWithTag<LottieAnimationView>("lavHCTyping")
                        .cancelAnimation()

                    // Hide typing view
                    hcLayout.findViewWithTag<View>("layout_typing").gone()
                }
            }
        }
    }
}
