/*
 * Lists the grouped items of one chat message, which arrives as the "message" extra. The user can
 * open an item in a horizontal preview, like or unlike it, and select items to delete, share or
 * reply to. Selection state lives in three places that must stay in step: each item's
 * isMessageSelected flag, the selectedItems map, and the companion's static selectedItemCount.
 * Bottom-bar controls dispatch through ChatGroupClickListener to companion functions that take the
 * activity as an argument and work on its private state.
 */
package elravo.care.features.chat.view.chat

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.android.synthetic.main.activity_image_listing.*
import elravo.care.R
import elravo.care.ElravoApp
import app.chat.messageutils.UiHelpers
import elravo.care.features.chat.adapter.ChatImageGroupListingAdapter
import elravo.care.features.chat.data.ChatItemSelectedListenerGrouping
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.chat.view.preview.PreviewActivityHorizontal
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

@AndroidEntryPoint
class ChatGroupListingActivity : Hilt_ChatGroupListingActivity<ChatViewModel>(), View.OnClickListener,
        RVAdapterItemClickListener, ChatItemSelectedListenerGrouping,
        MessageLikeListener {

    override fun getLayoutId(): Int = R.layout.activity_image_listing

    val viewModelObj: ChatViewModel by viewModels()

    /**
     * Holds the message from the "message" extra; its arrGroupedItems list is the adapter's data
     * and carries each item's isMessageSelected flag.
     */
    private lateinit var messageItem: MessageItem

    private lateinit var imageListingAdapter: ChatImageGroupListingAdapter

    override fun onClick(view: View?) {
        when (view) {
            ivBack -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvTitle.text = getString(R.string.imageListingTitle)

        ivBack.setOnClickListener(this)

        // selectedItemCount lives in the companion, so it outlives any earlier instance of this
        // screen and has to be zeroed on each creation.
        selectedItemCount = 0

        // The cast throws if the starting intent carries no "message" extra.
        messageItem = intent.getSerializableExtra("message") as MessageItem
        tvSubtitle.text = "${messageItem.arrGroupedItems?.size} ${getString(R.string.imageListingSubtitle)}"

        imageListingAdapter = ChatImageGroupListingAdapter(messageItem.arrGroupedItems, this, this)
        imageListingAdapter.setRvAdapterItemClickListener(this)
        rvImageListing.layoutManager = LinearLayoutManager(this)
        rvImageListing.adapter = imageListingAdapter

        // The four controls share one listener class and are told apart only by the kind number, 0
        // to 3.
        lay_delete.setOnClickListener(ChatGroupClickListener(activity = this, kind = 0))

        lay_share.setOnClickListener(ChatGroupClickListener(activity = this, kind = 1))

        lay_reply.setOnClickListener(ChatGroupClickListener(activity = this, kind = 2))

        imvChatSelectedClear.setOnClickListener(ChatGroupClickListener(activity = this, kind = 3))

        // Each event carries a pair of message id and liked flag, read with peekContent. For
        // example, (42, true) sets isUserLiked on every item whose messageId is 42, and the list
        // is then handed back to the adapter to redraw.
        observeLiveData(viewModelObj.getMessageLikedEvents()) {
            it?.let {
                imageListingAdapter.getItemList()!!.forEach { item ->
                    if (item.messageId == it.peekContent().first) {
                        item.isUserLiked = it.peekContent().second
                    }
                }
                imageListingAdapter.setItemList(imageListingAdapter.getItemList())
            }
        }
    }

    /**
     * The adapter position, not a message id, is what reaches the view model.
     */
    override fun onMessageLikeChanged(position: Int, isLiked: Boolean) {
        if (isLiked) {
            viewModelObj.likeMessage(position)
        } else {
            viewModelObj.unlikeMessage(position)
        }
    }

    /**
     * Keyed by trackId; the share, reply and delete functions take their selection from these
     * values.
     */
    private val selectedItems = HashMap<String, MessageItem>()

    override fun onItemChildClick(position: Int, view: View) {

    }

    /**
     * The preview receives the whole grouped message plus the tapped position, not just the single
     * item.
     */
    override fun onItemClick(position: Int) {
        val intent = Intent(this, PreviewActivityHorizontal::class.java)
        intent.putExtra("message", messageItem)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * The item's flag is set and the list redrawn before the map is updated. Removing the last
     * entry, so that the counter reaches zero, hides the action bar again.
     */
    override fun onGroupItemSelected(id: Int, trackId: String, isSelected: Boolean) {
        val item = messageItem.arrGroupedItems!![id]
        messageItem.arrGroupedItems!![id].isMessageSelected = isSelected
        imageListingAdapter.notifyDataSetChanged()
        copy_delete_replay.setVisible()
        // This method reads selectedItemCount but never changes it. The label and the reply check
        // therefore show whatever updateSelectedItemCount last left.
        txvSelectedChat.text = "$selectedItemCount selected"
        if (isSelected) {
            selectedItems[item.trackId ?: ""] = item
        } else {
            selectedItems.remove(item.trackId ?: "")
            if (!hasSelectedItems()) {
                copy_delete_replay.setGone()
            }
        }
        // Reply appears only for exactly one selection: a count of 1 shows it, and a count of 2
        // hides it.
        if (selectedItemCount == 1) {
            lay_reply.setVisible()
        } else {
            lay_reply.setGone()
        }
    }

    companion object {
        private const val TAG = "ChatGroupListingActivity"
        /**
         * Passed to setResult as the result code when replyToSelectedItem finishes the screen.
         */
        val groupingRequestCode = 10001
        private var selectedItemCount = 0
        /** Set when an image row is long-pressed (LongClickDispatcher 0). */
        var isLongPressed = false

        /**
         * There is no lower bound: more deselects than selects make the count negative, and
         * hasSelectedItems then reports false.
         */
        fun updateSelectedItemCount(isSelected: Boolean) {
            if (isSelected) {
                selectedItemCount += 1
            } else {
                selectedItemCount -= 1
            }
        }

        fun hasSelectedItems(): Boolean = selectedItemCount > 0

        fun notifyAdapter(activity: ChatGroupListingActivity) {
            activity.imageListingAdapter.notifyDataSetChanged()
        }

        /**
         * Initiates a share sheet to share the files of the selected items
         */
        fun shareSelectedItems(activity: ChatGroupListingActivity) {
            val itemsToSend = ArrayList<Int>()
            activity.selectedItems.values.forEach { item ->
                if (item.isMessageSelected == true) {
                    itemsToSend.add(item.messageId)
                }
            }
            // Every value in selectedItems is shared. Each attachmentLocalPath becomes a content
            // URI through FileProvider, which throws if the path is not covered by the provider's
            // configured paths.
            val fileUris: java.util.ArrayList<Uri> = java.util.ArrayList()
            for (i in activity.selectedItems.values) {
                val file = File(i.attachmentLocalPath ?: "")
                val uri = FileProvider.getUriForFile(ElravoApp.appContext, "elravo.care.provider", file)
                fileUris.add(uri)
            }

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
            shareIntent.type = "*/*"
            // The read grant lets the receiving app open the content URIs.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(Intent.createChooser(shareIntent, "Share to.."))

        }

        fun replyToSelectedItem(activity: ChatGroupListingActivity) {
            // The reply bar is visible only when one item is selected, so the map's first value is
            // that item. Its trackId must be non-null. The item is flagged, and the screen then
            // finishes with groupingRequestCode as its result.
            activity.viewModelObj.updateMessageFlag(activity.selectedItems.values.toTypedArray()[0].trackId!!, true)
            activity.setResult(groupingRequestCode)
            activity.finish()
        }

        /**
         * Resets all three selection stores together and hides the action bar.
         */
        fun clearSelection(activity: ChatGroupListingActivity) {
            activity.messageItem.arrGroupedItems!!.forEach { item ->
                item.isMessageSelected = false
            }
            selectedItemCount = 0
            activity.selectedItems.clear()
            activity.copy_delete_replay.setGone()
            activity.imageListingAdapter.notifyDataSetChanged()
        }

        fun deleteSelectedItems(activity: ChatGroupListingActivity, di: DialogInterface) {
            // The dialog is closed first. The deletion itself runs only when the message's
            // senderId matches UiHelpers.getPreferenceString(); otherwise nothing else happens.
            di.cancel()
            if (activity.messageItem.senderId == UiHelpers.getPreferenceString()) {
                val itemsToDelete = ArrayList<Int>()
                activity.selectedItems.values.forEach { item ->
                    if (item.isMessageSelected == true) {
                        itemsToDelete.add(item.messageId)
                    }
                }

                // Ids of items still flagged selected go to the view model. Every selected item
                // then has its local file deleted if it exists, and is removed from the adapter's
                // list.
                activity.viewModelObj.deleteMessages(itemsToDelete)
                activity.selectedItems.values.forEach { item ->
                    File(item.attachmentLocalPath ?: "").absoluteFile.also {
                        if (it.exists()) {
                            it.deleteRecursively()
                        }
                    }
                    activity.imageListingAdapter.getItemList()?.remove(item)
                }
                // The ChatFragmentTask with kind 14 runs 500 ms later on the looper of the calling
                // thread.
                Handler().postDelayed(ChatFragmentTask(target = activity, kind = 14), 500)
            }
        }
    }
}
