/*
 * Shows gallery files as document cards, each with its name, a themed document icon and a click
 * handler that reports to a GallerySelectedListener. The adapter keeps its own copy of the file
 * list: it fills the copy at construction, and replaceFiles swaps the whole list and redraws every
 * row. Checked items get a fixed-size card with a visible badge and spacer, and unchecked items
 * get a full-width card with both hidden. Item ids and view types both equal the position.
 */
package elravo.care.features.chat.view.document

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.messageutils.UiHelpers
import app.chat.selection.GallerySelectClickListener
import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.view.gallery.GallerySelectedListener
import elravo.care.utils.setVisible
import elravo.care.utils.setGone

class ChatDocumentAdapter(
    fileList: List<GalleryFileItem>,
    gallerySelectListener: GallerySelectedListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned copy: addAll copies the entries, so later changes to the caller's list show
     * only after replaceFiles.
     */
    private val fileItemList = mutableListOf<GalleryFileItem>()
    private var gallerySelectedListener: GallerySelectedListener? = null

    init { 
        fileItemList.addAll(fileList)
        this.gallerySelectedListener = gallerySelectListener
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole content and redraws every row, since no change is tracked per item.
     */
    fun replaceFiles(fileList: List<GalleryFileItem>) {
        this.fileItemList.clear()
        this.fileItemList.addAll(fileList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty list yields DocumentViewHolder.DEFAULT_VALUE, which is zero, so the count
        // equals the list size either way.
        return if (fileItemList.size > 0) {
            fileItemList.size
        } else {
            DocumentViewHolder.DEFAULT_VALUE
        }
    }

    /**
     * The cast holds because onCreateViewHolder creates only DocumentViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocumentViewHolder).bind(
            item = fileItemList[position],
            listener = gallerySelectedListener
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return DocumentViewHolder(
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_chat_document, parent, false)
        )
    }

    /**
     * Ids equal positions, so an item's id changes when replaceFiles moves it to another position.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only at the same
     * position, never across rows.
     */
    override fun getItemViewType(position: Int): Int = position

    class DocumentViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        private val txvChatDocumentName: TextView =
            view.findViewById(R.id.txvChatDocumentName)
        private val cvChatDocument: CardView =
            view.findViewById(R.id.cvChatDocument)
        private val layBadgeChatDocument: ConstraintLayout =
            view.findViewById(R.id.layBadgeChatDocument)
        private val spaceChatDocument: View =
            view.findViewById(R.id.spaceChatDocument)
        private val imvChatDocument: ImageView =
            view.findViewById(R.id.imvChatDocument)


        fun bind(
            item: GalleryFileItem,
            listener: GallerySelectedListener?
        ) {

            txvChatDocumentName.text = item.name
            // A fresh theme with Theme_Elravo_Icon is built on every bind, so the icon's theme
            // attributes resolve against that style and not the activity theme.
            val themes = itemView.context.resources.newTheme().also {
                it.applyStyle(R.style.Theme_Elravo_Icon, false)
            }
            imvChatDocument.setImageDrawable(
                ResourcesCompat
                    .getDrawable(
                        imvChatDocument.context.resources,
                        R.drawable.ic_document,
                        themes
                    )
            )
            // Both branches set the width, height, badge and spacer, so a rebind overwrites
            // whatever the previous item left. Checked cards use resolveDimension of 300f wide by
            // 70f high, truncated by toInt; unchecked cards use MATCH_PARENT width and 75f height.
            // Assigning layoutParams makes the card lay out again.
            if (item.isChecked) {
                cvChatDocument.layoutParams =
                    cvChatDocument.layoutParams.also {
                        it.height =
                            UiHelpers.resolveDimension(itemView, "itemView.context", 70f).toInt()
                        it.width =
                            UiHelpers.resolveDimension(itemView, "itemView.context", 300f).toInt()
                    }
                layBadgeChatDocument.setVisible()
                spaceChatDocument.setVisible()
            } else {
                cvChatDocument.layoutParams =
                    cvChatDocument.layoutParams.also {
                        it.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                        it.height =
                            UiHelpers.resolveDimension(itemView, "itemView.context", 75f).toInt()
                    }
                layBadgeChatDocument.setGone()
                spaceChatDocument.setGone()
            }
            // Rebuilt on each bind so the listener holds the current item; 0 is passed as given.
            cvChatDocument.setOnClickListener(
                GallerySelectClickListener(item, listener, 0)
            )
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
