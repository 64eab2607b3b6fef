/*
 * Renders an incoming chat message whose rich_text holds JSON for a list of text and image blocks,
 * building one child view per block inside layoutRichMedia. It falls back to a single linkified
 * TextView when that JSON is missing, has no blocks or fails to parse. bind first clears and
 * refills the rich media container, then picks the bubble and reply backgrounds, header, time row
 * and like icon from its flags, and ends by handing the reply preview to handleReplyUI. Image
 * blocks are sized from absolute or screen-percentage dimensions, capped near the bubble width,
 * and loaded through Glide with a thumbnail and a grey placeholder. Every block and the message
 * holder share one tap contract: a double tap changes the like through MessageLikeListener, and
 * while any item is selected a single tap changes selection through ChatFragment's static state.
 * addPlainText is the shared fallback and is reached from three places in bind.
 */
package elravo.care.features.chat.view.chat.bindings

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import app.chat.listeners.AttachmentImageClickListener
import app.chat.listeners.MessageLongClickListener
import app.chat.messageutils.UiHelpers
import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.RichMediaItemData
import elravo.care.features.chat.utilities.GlideUrlCustomCacheKey
import elravo.care.features.chat.utilities.formatRelativeDate
import elravo.care.features.chat.utilities.linkifyHtml
import elravo.care.features.chat.utilities.replaceRightAlign
import elravo.care.features.chat.view.chat.ChatFragment
import elravo.care.utils.DoubleClickListener
import elravo.care.utils.logException
import elravo.care.utils.scaleByDensity
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Binds an incoming message rendered as rich media (text and image blocks),
 * falling back to plain linkified text.
 */
class IncomingRichMediaViewHolder(view: View) : BaseChatViewHolder(view) {

    /**
     * Used for widthPercent and heightPercent when a block leaves them null. Only values above
     * zero trigger percentage sizing, so 0 means the absolute width and height are used.
     */
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    // UI refs
    private val constraintLayMsg: ConstraintLayout = view.findViewById(R.id.constraintLayMsg)
    private val txvDate: TextView = view.findViewById(R.id.txvDate)
    private val txvTime: TextView = view.findViewById(R.id.txvTime)
    private val bottomSpace: Space = view.findViewById(R.id.bottomSpace)
    private val layHeader: ConstraintLayout = view.findViewById(R.id.layHeader)
    private val layMessageHolder: ConstraintLayout = view.findViewById(R.id.layMessageHolder)
    private val imvSelectChat: ImageView = view.findViewById(R.id.imvSelectChat)
    private val imvLike: ImageView = view.findViewById(R.id.imvLike)
    /**
     * replyContainer gets a background that matches the bubble, and it is the top anchor for
     * layoutRichMedia in both the rich and the plain constraint setups.
     */
    private val replyContainer: ConstraintLayout = view.findViewById(R.id.replyContainer)

    // reply UI
    private val replySenderName: TextView = view.findViewById(R.id.replySenderName)
    private val txvReplyMsg: TextView = view.findViewById(R.id.txvReplyMsg)
    private val imvReplyThumb: ImageView = view.findViewById(R.id.imvReplyThumb)
    private val layReplyImageVideo: CardView = view.findViewById(R.id.layReplyImageVideo)
    private val imvVideoThumb: ImageView = view.findViewById(R.id.imvVideoThumb)

    // rich media container
    private val layoutRichMedia: LinearLayout = view.findViewById(R.id.layoutRichMedia)

    /**
     * Call on every bind. It rebuilds the block views from nothing and then sets backgrounds,
     * visibility and listeners in a fixed order, so later steps override earlier ones.
     */
    fun bind(
        canShowReply: Boolean,
        isSameSender: Boolean,
        isAnotherSenderMsg: Boolean,
        isShowBackground: Boolean,
        isSelectChat: Boolean,
        messageItem: MessageItem,
        messageItemSelectedListener: ChatItemSelectedListener?,
        likeListener: MessageLikeListener?,
        attachmentClickListener: AttachmentClickListener?
    ) {
        // Rendering falls back to plain text on any exception.
        val plainFallback = if (TextUtils.isEmpty(messageItem.attachmentLink)) messageItem.body else messageItem.attachmentLink

        // plainFallback uses attachmentLink and only uses body when TextUtils.isEmpty reports the
        // link null or zero length. The container is emptied before anything is added, because a
        // recycled holder still carries the child views of the message it last showed; without
        // removeAllViews those would stack up with the new ones.
        layoutRichMedia.setVisible()
        layoutRichMedia.removeAllViews()

        try {
            if (messageItem.rich_text.isNullOrEmpty()) {
                // show simple text
                addPlainText(layoutRichMedia.context, plainFallback)
            }

            // Gson maps the JSON into RichMediaItemData. A malformed string throws and lands in
            // the outer catch, which shows plainFallback. A null result adds nothing further.
            val richMediaItemData = Gson().fromJson(messageItem.rich_text, RichMediaItemData::class.java)
            if (richMediaItemData != null) {
                val dataList = richMediaItemData.data

                if (dataList.isEmpty()) {
                    addPlainText(layoutRichMedia.context, plainFallback)
                } else {
                    // set wrapper sizes
                    layoutRichMedia.layoutParams = ConstraintLayout.LayoutParams(layoutRichMedia.context?.scaleByDensity(280) ?: 0, ConstraintLayout.LayoutParams.WRAP_CONTENT)

                    val constraintLay = ConstraintSet()
                    constraintLay.clone(constraintLayMsg)
                    constraintLay.connect(layoutRichMedia.id, ConstraintSet.START, R.id.constraintLayMsg, ConstraintSet.START)
                    constraintLay.connect(layoutRichMedia.id, ConstraintSet.BOTTOM, R.id.constraintLayMsg, ConstraintSet.BOTTOM)
                    constraintLay.connect(layoutRichMedia.id, ConstraintSet.END, R.id.constraintLayMsg, ConstraintSet.END)
                    constraintLay.connect(layoutRichMedia.id, ConstraintSet.TOP, R.id.replyContainer, ConstraintSet.BOTTOM)
                    constraintLay.applyTo(constraintLayMsg)

                    // iterate items
                    for (items in dataList) {
                        val layoutParam: ConstraintLayout.LayoutParams
                        layoutParam = ConstraintLayout.LayoutParams(layoutRichMedia.layoutParams as ConstraintLayout.LayoutParams)
                        layoutRichMedia.layoutParams = layoutParam
                        val richMediaView = Ref.ObjectRef<View>()

                        // Failures are limited to one block. Earlier and later blocks still
                        // render, and if this block's view was already created before the throw,
                        // it still receives the listeners below.
                        try {
                            when {
                                // Text blocks pass through replaceRightAlign and then linkifyHtml
                                // before trimming, and LinkMovementMethod makes the resulting
                                // links tappable. The margins come straight from the item.
                                items.type.equals("text", ignoreCase = true) -> {
                                    richMediaView.element = TextView(layoutRichMedia.context).apply {
                                        val replaceText = replaceRightAlign(items.text)
                                        text = linkifyHtml(replaceText)?.trim()

                                        setTextColor(resources.getColor(R.color.text_holder_incoming))
                                        movementMethod = LinkMovementMethod.getInstance()
                                        val layoutParams = LinearLayout.LayoutParams(layoutRichMedia.context?.scaleByDensity(260) ?: 0, ViewGroup.LayoutParams.WRAP_CONTENT)
                                        layoutParams.setMargins(items.marginLeft, items.marginTop, items.marginRight, items.marginBottom)
                                        this.layoutParams = layoutParams
                                    }
                                    layoutRichMedia.addView(richMediaView.element)
                                }
                                // Types are matched ignoring case, so "Image" and "TEXT" are
                                // accepted. Any other type creates no view, which leaves
                                // richMediaView.element null, and the ?. calls below then skip it.
                                items.type.equals("image", ignoreCase = true) -> {
                                    richMediaView.element = ImageView(layoutRichMedia.context)
                                    // fit_center discards any given height, width and height
                                    // percent and forces widthPercent to 100. The width therefore
                                    // comes from the full display width and is then capped below.
                                    // adjustViewBounds lets the height follow the image's aspect
                                    // ratio.
                                    if (items.scaleType.equals("fit_center", ignoreCase = true)) {
                                        items.clearHeight()
                                        items.clearWidth()
                                        items.clearHeightPercent()
                                        items.setWidthPercent(100)
                                        (richMediaView.element as ImageView).adjustViewBounds = true
                                    }

                                    // Missing sizes default to -1 and -2, the values of
                                    // ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT. A
                                    // block with no width fills the container width when the value
                                    // is passed to LinearLayout.LayoutParams, and a negative
                                    // maxHeight later selects the original-size load.
                                    var expectedWidth = items.width ?: -1
                                    var maxHeight = items.height ?: -2
                                    val width_percent = items.widthPercent ?: DEFAULT_FLAGS
                                    val height_percent = items.heightPercent ?: DEFAULT_FLAGS
                                    var gravity = Gravity.CENTER
                                    // Only the three listed strings change gravity, and they are
                                    // compared case-sensitively. A null or any other value keeps
                                    // CENTER.
                                    when (items.alignment) {
                                        "left" -> gravity = Gravity.START
                                        "right" -> gravity = Gravity.END
                                        "center" -> gravity = Gravity.CENTER
                                    }
                                    // Percentages are of the whole screen, not the bubble.
                                    // widthPercent 50 on a display 1080 pixels wide gives 0.5 ×
                                    // 1080 = 540, and heightPercent 25 on a display 2000 pixels
                                    // tall gives a height of 500.
                                    if (width_percent > 0) {
                                        val displayWidth = layoutRichMedia.context.resources.displayMetrics.widthPixels
                                        val percentageWidth = (width_percent.toDouble() / 100) * displayWidth
                                        expectedWidth = percentageWidth.roundToInt()
                                    }
                                    if (height_percent > 0) {
                                        val displayHeight = layoutRichMedia.context.resources.displayMetrics.heightPixels
                                        val percentageHeight = (height_percent.toDouble() / 100) * displayHeight
                                        maxHeight = percentageHeight.roundToInt()
                                    }
                                    val maxWidth = layoutRichMedia.context?.scaleByDensity(260) ?: 0
                                    // The cap applies only above maxWidth, and then it leaves room
                                    // for the size_m dimension. If maxWidth were 780 and size_m
                                    // were 40, a width of 1080 becomes 740, while 540 is kept.
                                    // Negative widths such as -1 are never capped.
                                    if (expectedWidth > maxWidth) {
                                        val sidePadding = if (layoutRichMedia.context != null && layoutRichMedia.context.resources != null) layoutRichMedia.context.resources.getDimension(R.dimen.size_m).roundToInt() else 0
                                        expectedWidth = maxWidth - sidePadding
                                    }
                                    // without a given height the view starts at the maximum width and wraps once loaded
                                    val imageHeight = if (maxHeight >= 0) maxHeight else maxWidth
                                    // With heightPercent 25, the 500 from above is used directly.
                                    // With neither a height nor a percent, maxHeight is -2 and the
                                    // slot is maxWidth tall until the CustomTarget branch switches
                                    // it to WRAP_CONTENT.
                                    val imageLayoutParams = LinearLayout.LayoutParams(expectedWidth, imageHeight)
                                    imageLayoutParams.gravity = gravity
                                    imageLayoutParams.setMargins(items.marginLeft, items.marginTop, items.marginRight, items.marginBottom)
                                    (richMediaView.element as ImageView).layoutParams = imageLayoutParams
                                    // For image blocks, the DoubleClickListener attached further
                                    // down replaces this listener, since a View holds one click
                                    // listener. Taps then reach AttachmentImageClickListener
                                    // through onSingleClick.
                                    layoutRichMedia.addView(richMediaView.element)
                                    (richMediaView.element as ImageView).setOnClickListener(
                                        AttachmentImageClickListener(richMediaView, attachmentClickListener, items, 0)
                                    )
                                    // The full image is keyed by a GlideUrlCustomCacheKey built
                                    // from src twice. A separate request for thumbnail, or for an
                                    // empty string when thumbnail is null, shows first, and the
                                    // grey placeholder fills the slot until either one arrives.
                                    val requestBuilder = Glide.with((richMediaView.element as ImageView).context).load(GlideUrlCustomCacheKey(items.src, items.src)).thumbnail(Glide.with((richMediaView.element as ImageView).context).load(items.thumbnail ?: ""))
                                        .placeholder(
                                            ColorDrawable(
                                                ContextCompat.getColor((richMediaView.element as ImageView).context, R.color.grey_common_background)
                                            )
                                        )
                                    // The scale-type branches are checked in order, so fit_xy and
                                    // center_crop win even when no height was given. Only the
                                    // remaining cases look at maxHeight.
                                    if (items.scaleType.equals("fit_xy", ignoreCase = true)) {
                                        (richMediaView.element as ImageView).scaleType = ImageView.ScaleType.FIT_XY
                                        requestBuilder.into((richMediaView.element as ImageView))
                                    } else if (items.scaleType.equals("center_crop", ignoreCase = true)) {
                                        requestBuilder.centerCrop().into((richMediaView.element as ImageView))
                                    } else if (maxHeight < 0) {
                                        // With no height, the image is loaded at its original size
                                        // into a CustomTarget instead of into the view.
                                        // onResourceReady can then switch the slot height from
                                        // maxWidth to WRAP_CONTENT once the drawable is known.
                                        requestBuilder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                            .into(object : CustomTarget<Drawable>() {
                                                override fun onLoadCleared(placeholder: Drawable?) {
                                                    // do nothing
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    transition: Transition<in Drawable>?
                                                ) {
                                                    (richMediaView.element as ImageView).setImageDrawable(resource)
                                                    (richMediaView.element as ImageView).layoutParams.height =
                                                        ViewGroup.LayoutParams.WRAP_CONTENT

                                                    // The following line is the key to resize the height
                                                    // without changing the original width
                                                    (richMediaView.element as ImageView).adjustViewBounds = true
                                                }
                                            })
                                    } else {
                                        // A fixed height leaves Glide to fit the image into the
                                        // given slot, with its fade-in animation turned off.
                                        requestBuilder.dontAnimate().into((richMediaView.element as ImageView))
                                    }
                                }
                                else -> { /* ignore */ }
                            }
                        } catch (e: Exception) {
                            // an item that fails to render is skipped
                        }

                        // attach listeners
                        richMediaView.element?.setOnLongClickListener(MessageLongClickListener(messageItem, messageItemSelectedListener, 6))

                        // The message holder gets the same double-tap and single-tap handling
                        // further down. Here the single tap also opens the block when no selection
                        // is active.
                        richMediaView.element?.setOnClickListener(object : DoubleClickListener() {
                            override fun onDoubleClick() {
                                // The new like state is true when isUserLiked is null or when
                                // UiHelpers.unwrapBoolean returns false, and false otherwise.
                                likeListener?.onMessageLikeChanged(messageItem.messageId, messageItem.isUserLiked == null || !UiHelpers.unwrapBoolean(messageItem))
                            }

                            override fun onSingleClick() {
                                // While any message is selected, a tap flips this message's
                                // selection. The static count in ChatFragment is adjusted first,
                                // then the listener is given the trackId, or an empty string when
                                // trackId is null. A null isMessageSelected changes neither.
                                if (ChatFragment.hasSelectedItems()) {
                                    if (messageItem.isMessageSelected != null) {
                                        if (messageItem.isMessageSelected!!) {
                                            ChatFragment.updateSelectedCount(false)
                                            messageItemSelectedListener?.onChatItemSelected(messageItem.trackId.orEmpty(), false)
                                        } else {
                                            ChatFragment.updateSelectedCount(true)
                                            messageItemSelectedListener?.onChatItemSelected(messageItem.trackId.orEmpty(), true)
                                        }
                                    }
                                } else {
                                    // Outside selection mode the tap goes to a fresh
                                    // AttachmentImageClickListener built for this item, for text
                                    // and image blocks alike.
                                    AttachmentImageClickListener(richMediaView, attachmentClickListener, items, 1)
                                        .onClick(richMediaView.element)
                                }
                            }
                        })

                    }
                }
            }
        } catch (e: Exception) {
            // Fallback behaviour: simply show plain text
            addPlainText(layoutRichMedia.context, plainFallback)
        }

        // isSelectChat uses the selected drawables. Otherwise isShowBackground chooses between two
        // bubble drawables, while the reply container uses bg_chat_layout_left_message_top in both
        // cases.
        if (isSelectChat) {
            constraintLayMsg.setBackgroundResource(R.drawable.bg_selected_message_left)
            replyContainer.setBackgroundResource(R.drawable.bg_selected_message_left_top)
        } else {
            if (isShowBackground) {
                constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_layout_left_message)
                replyContainer.setBackgroundResource(R.drawable.bg_chat_layout_left_message_top)
            } else {
                constraintLayMsg.setBackgroundResource(R.drawable.bg_chat_layout_left_user_message)
                replyContainer.setBackgroundResource(R.drawable.bg_chat_layout_left_message_top)
            }
        }

        // This runs after the background choice, so isAnotherSenderMsg overrides it with the
        // selected drawables even when isSelectChat is false. It also shows the header with the
        // relative date of localTimeStamp.
        if (isAnotherSenderMsg) {
            layHeader.setVisible()
            this.txvDate.text = formatRelativeDate(messageItem.localTimeStamp, itemView.context)
            constraintLayMsg.setBackgroundResource(R.drawable.bg_selected_message_left)
            replyContainer.setBackgroundResource(R.drawable.bg_selected_message_left_top)
        } else {
            layHeader.setGone()
        }

        if (isSameSender) {
            txvTime.setVisible()
            UiHelpers.bindMessageText(itemView.context, "itemView.context", messageItem, itemView.context, txvTime)
            bottomSpace.setVisible()
        } else {
            txvTime.setGone()
            bottomSpace.setGone()
        }

        // Together with the block above, this shows the time and bottom space when isSameSender or
        // isShowBackground is true and hides them only when both are false. For example,
        // isSameSender true with isShowBackground false shows them above, and this else-if leaves
        // them alone.
        if (isShowBackground) {
            txvTime.setVisible()
            UiHelpers.bindMessageText(itemView.context, "itemView.context", messageItem, itemView.context, txvTime)
            bottomSpace.setVisible()
        } else if (!isSameSender) {
            txvTime.setGone()
            bottomSpace.setGone()
        }

        // Unlike the block listeners, a single tap on the holder does nothing outside selection
        // mode.
        layMessageHolder.setOnLongClickListener(MessageLongClickListener(messageItem, messageItemSelectedListener, 7))

        layMessageHolder.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                likeListener?.onMessageLikeChanged(messageItem.messageId, messageItem.isUserLiked == null || !UiHelpers.unwrapBoolean(messageItem))
            }

            override fun onSingleClick() {
                if (ChatFragment.hasSelectedItems()) {
                    messageItem.isMessageSelected?.let {
                        if (it) {
                            ChatFragment.updateSelectedCount(false)
                            messageItemSelectedListener?.onChatItemSelected(messageItem.trackId.orEmpty(), false)
                        } else {
                            ChatFragment.updateSelectedCount(true)
                            messageItemSelectedListener?.onChatItemSelected(messageItem.trackId.orEmpty(), true)
                        }
                    }
                }
            }
        })

        // The like icon shows only when isUserLiked is non-null and unwrapBoolean returns true.
        if (messageItem.isUserLiked != null) {
            if (UiHelpers.unwrapBoolean(messageItem)) {
                imvLike.setVisible()
            } else {
                imvLike.setGone()
            }
        } else {
            imvLike.setGone()
        }

        // The reply preview is handled last, after the reply container's background has been set
        // above.
        handleReplyUI(canShowReply, messageItem)
    }

    /**
     * Appends one linkified TextView capped at the scaled 260 width. It resets the container to
     * wrap-content and relinks START, TOP and BOTTOM but not END, so the text hugs the start edge
     * instead of filling the fixed rich width. Because it only appends, any blocks added before it
     * stay in place. Exceptions are logged, not rethrown, so bind carries on.
     */
    private fun addPlainText(context: Context?, text: String?) {
        try {
            layoutRichMedia.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            val constraintLay = ConstraintSet().apply {
                clone(constraintLayMsg)
                connect(layoutRichMedia.id, ConstraintSet.START, R.id.constraintLayMsg, ConstraintSet.START)
                connect(layoutRichMedia.id, ConstraintSet.BOTTOM, R.id.constraintLayMsg, ConstraintSet.BOTTOM)
                connect(layoutRichMedia.id, ConstraintSet.TOP, R.id.replyContainer, ConstraintSet.BOTTOM)
                applyTo(constraintLayMsg)
            }
            val textView = TextView(context)
            textView.text = text
            // Linkify.ALL enables every pattern Linkify supports, and the LinkMovementMethod set
            // below is what routes taps to the resulting links.
            val autoLinkMask: Int = Linkify.ALL
            Linkify.addLinks(textView, autoLinkMask)
            textView.setTextColor(textView.resources.getColor(R.color.text_holder_incoming))
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textView.maxWidth = context?.scaleByDensity(260) ?: 0
            layoutRichMedia.addView(textView)
        } catch (e: Exception) {
            logException(e)
        }
    }
}
