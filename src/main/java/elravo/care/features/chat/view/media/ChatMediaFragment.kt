/*
 * Shows the chat's attachments in a three-column grid. Only messages whose local file still exists
 * on disk are listed, and the user can select items to share or delete them. Each emission from
 * the view model's sent messages rebuilds chatGalleryMediaList, which is then pushed to the
 * adapter, and every rebuilt item starts unchecked. Selection callbacks copy the list with new
 * checked flags and send the checked subset to the view model, where share and delete later read
 * selectedMediaFile. Click listeners get the fragment plus an integer code, and the companion
 * functions run the actions against the fragment's popup state and handler.
 */
package elravo.care.features.chat.view.media

import app.chat.media.MediaCancelListener
import app.chat.media.MediaClickListener
import app.chat.media.MediaNoOpClickListener
import app.chat.messageutils.UiHelpers
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_chat_media.*
import java.io.File
import java.util.ArrayList
import elravo.care.R
import elravo.care.ElravoApp
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.chat.view.gallery.GallerySelectedListener
import elravo.care.utils.ItemOffsetDecoration
import elravo.care.utils.dpToPx
import elravo.care.utils.formatCountWithLabel
import elravo.care.utils.observeLiveData
import elravo.care.utils.replaceDelayedCallback
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Handles displaying and operations related to media files in the chat.
 *
 * This fragment is responsible for showing media files in a Grid View.
 */
@AndroidEntryPoint
class ChatMediaFragment : Hilt_ChatMediaFragment<ChatViewModel>(), GallerySelectedListener {
  /**
   * Created in onViewCreated, so any use before the view exists throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mediaAdapter: ChatMediaGridAdapter
  private lateinit var rxPermissions: RxPermissions
  /**
   * The single backing list for the grid; it is cleared and refilled in place, and the same
   * instance is handed to the adapter on every update.
   */
  private val chatGalleryMediaList = ArrayList<GalleryFileItem>()
  /**
   * Holds the popup most recently opened by togglePopUpMenu; stays null until the menu is first
   * opened.
   */
  private var popUpMenu: PopupWindow? = null
  /**
   * Set true when the popup is shown and false on its dismiss, so togglePopUpMenu knows whether to
   * open or close.
   */
  private var isPopUpShowing: Boolean = false
  /**
   * Lives from onViewCreated to onDestroyView; confirmDeleteSelected posts its delayed reload
   * through it.
   */
  private var handler: Handler? = null

  /**
   * Scoped to the activity, so the selection stored through setMediaFiles is shared with anything
   * else using the same activity's ChatViewModel.
   */
  protected val viewModelObj by activityViewModels<ChatViewModel>()

  override fun getLayoutId() = R.layout.fragment_chat_media

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    handler = Handler()
    layChatMediaBack.setOnClickListener(MediaClickListener(this, 1))
    val spacingInPixels =
      resources.getDimensionPixelOffset(
        R.dimen.spacing,
      )
    // Three columns per row; spacing between cells comes from ItemOffsetDecoration with the
    // spacing dimension.
    rvChatMedia.layoutManager = GridLayoutManager(rvChatMedia.context, 3)
    mediaAdapter = ChatMediaGridAdapter(this@ChatMediaFragment)
    rvChatMedia.adapter = mediaAdapter
    rvChatMedia.addItemDecoration(
      ItemOffsetDecoration(
        spacingInPixels,
      ),
    )
    // On each non-null deletion event this registers another sent-messages observer, which
    // rebuilds the grid with the same rules as the main observer below.
    observeLiveData(viewModelObj.deletedEvents) { event ->
      event?.let {
        defaultPosition
        observeLiveData(viewModelObj.observeSentMessages()) { rawMessages: List<MessageEntity>? ->
          rawMessages?.let {
            chatGalleryMediaList.clear()
            for (message in it) {
              // A null path becomes "-1", so File("-1").exists() is normally false and the message
              // is skipped; for example, a text message with no attachment never reaches the grid.
              val messageFilePath: Boolean =
                File(
                  message.attachmentLocalPath ?: "-1",
                ).exists()

              if (messageFilePath) {
                val galleryFileItem = GalleryFileItem()
                galleryFileItem.messageId = message.messageId
                // Null sender ids become an empty string, which never equals a real id in the
                // owner check during delete.
                galleryFileItem.senderId = message.senderId ?: ""
                galleryFileItem.name = message.attachmentLocalPath ?: ""
                galleryFileItem.location = message.attachmentLocalPath ?: ""
                // The media type comes from the attachmentType prefix; for example, "image/png"
                // gives "image" and "video/mp4" gives "video"; one that holds "pdf" gives "pdf". Any
                // other value gives an empty type.
                galleryFileItem.mediaType =
                  when {
                    message.attachmentType?.startsWith("image") == true -> "image"
                    message.attachmentType?.startsWith("video") == true -> "video"
                    message.attachmentType
                      ?.contains(
                        "pdf",
                      )
                    == true -> "pdf"

                    else -> ""
                  }
                galleryFileItem.mimeType = message.attachmentType ?: ""
                galleryFileItem.dateAdded = message.timeStamp
                // Every rebuilt item starts unchecked, so a new emission drops any selection shown
                // in the grid.
                galleryFileItem.isChecked = false
                chatGalleryMediaList.add(galleryFileItem)
              }
            }

            mediaAdapter.updateFileList(chatGalleryMediaList)

            // An empty list shows the animated empty state and text; otherwise the animation is
            // cancelled as well as hidden so it does not keep running off screen.
            if (chatGalleryMediaList.isEmpty()) {
              lavNoMedia
                .setVisible()
              lavNoMedia
                .playAnimation()

              tvNoMedia
                .setVisible()
            } else {
              lavNoMedia
                .setGone()
              lavNoMedia
                .cancelAnimation()

              tvNoMedia
                .setGone()
            }
          }
        }
      }
    }

    // Main data path: every emission of sent messages replaces the grid contents, using the same
    // file check and type rules as the deletion observer above.
    observeLiveData(viewModelObj.observeSentMessages()) { rawMessages: List<MessageEntity>? ->
      rawMessages?.let {
        chatGalleryMediaList.clear()
        for (message in it) {
          val messageFilePath: Boolean =
            File(
              message.attachmentLocalPath ?: "-1",
            ).exists()

          if (messageFilePath) {
            val galleryFileItem = GalleryFileItem()
            galleryFileItem.messageId = message.messageId
            galleryFileItem.senderId = message.senderId ?: ""
            galleryFileItem.name = message.attachmentLocalPath ?: ""
            galleryFileItem.location = message.attachmentLocalPath ?: ""
            galleryFileItem.mediaType =
              when {
                message.attachmentType?.startsWith("image") == true -> "image"
                message.attachmentType?.startsWith("video") == true -> "video"
                message.attachmentType
                  ?.contains(
                    "pdf",
                  )
                == true -> "pdf"

                else -> ""
              }
            galleryFileItem.mimeType = message.attachmentType ?: ""
            galleryFileItem.dateAdded = message.timeStamp
            galleryFileItem.isChecked = false
            chatGalleryMediaList.add(galleryFileItem)
          }
        }

        mediaAdapter.updateFileList(chatGalleryMediaList)

        if (chatGalleryMediaList.isEmpty()) {
          lavNoMedia
            .setVisible()
          lavNoMedia
            .playAnimation()

          tvNoMedia
            .setVisible()
        } else {
          lavNoMedia
            .setGone()
          lavNoMedia
            .cancelAnimation()

          tvNoMedia
            .setGone()
        }
      }
    }

    // Each control gets the same listener class with its own integer code; the code decides which
    // action runs.
    imvChatMediaCancel
      .setOnClickListener(MediaClickListener(this, 5))
    imvMenu
      .setOnClickListener(MediaClickListener(this, 2))
    lay_share
      .setOnClickListener(MediaClickListener(this, 6))
    lay_delete
      .setOnClickListener(MediaClickListener(this, 4))
    imvChatMediaSelectedClear
      .setOnClickListener(MediaClickListener(this, 0))

    rvChatMedia
      .addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
          override fun onScrolled(
            recyclerView: RecyclerView,
            dx: Int,
            dy: Int,
          ) {
            // Scrolling down by 5 px or less, or any upward scroll, flattens the header; a larger
            // step such as dy = 20 raises it to 15 dp converted to pixels.
            if (layMediaTopView != null && dy <= 5) {
              layMediaTopView.elevation = 0f
            } else {
              layMediaTopView.elevation = dpToPx(requireContext(), 15f)
            }
          }
        },
      )

    // Bound to the host activity rather than the fragment.
    rxPermissions = RxPermissions(requireActivity())
    // Swallow clicks on the options bar
    layout_chat_media_select_options
      .setOnClickListener(MediaNoOpClickListener.instance)
  }

  /**
   * Rebuilds the list so the item matching by both location and dateAdded carries the new checked
   * flag. Other items are kept as the same objects, and then the adapter, the view model's
   * selection and the header are refreshed. If two items share location and dateAdded, both
   * change.
   */
  override fun onItemSelected(
    galleryFileItem: GalleryFileItem,
    isSelected: Boolean,
  ) {
    val updatedChatMediaList = ArrayList<GalleryFileItem>()

    chatGalleryMediaList.forEachIndexed { _: Int, de: GalleryFileItem ->
      if (de.location == galleryFileItem.location &&
        de.dateAdded == galleryFileItem.dateAdded
      ) {
        // The match is copied into a new object instead of changed in place, so the old instance
        // the adapter held keeps its previous flag.
        val updatedChatItem = GalleryFileItem()
        updatedChatItem.messageId = de.messageId
        updatedChatItem.senderId = de.senderId ?: ""
        updatedChatItem.name = de.name
        updatedChatItem.location = de.location
        updatedChatItem.mediaType = de.mediaType
        updatedChatItem.mimeType = de.mimeType
        updatedChatItem.dateAdded = de.dateAdded
        updatedChatItem.isChecked = isSelected
        // Inserting at the current size appends, so the grid order is kept.
        updatedChatMediaList.add(updatedChatMediaList.size, updatedChatItem)
      } else {
        updatedChatMediaList.add(updatedChatMediaList.size, de)
      }
    }

    // Clear the existing list and add the updated items
    chatGalleryMediaList.clear()
    chatGalleryMediaList.addAll(updatedChatMediaList)
    // Update the adapter and refresh the UI
    mediaAdapter.updateFileList(chatGalleryMediaList)
    // The view model's selection is replaced with the full checked subset each time, not added to;
    // for example, checking two items then unchecking one leaves one.
    viewModelObj.setMediaFiles(
      chatGalleryMediaList
        .filter { it.isChecked },
    )
    updateSelectionHeader()
  }

  override fun onDestroyView() {
    // Drops every pending callback and message on this handler, so the delayed reload queued after
    // a delete does not run once the view is gone.
    handler?.removeCallbacksAndMessages(null)
    handler = null
    super.onDestroyView()
  }

  /**
   * With one or more checked items, the header shows the formatted count and the options bar. With
   * none, the bar is hidden and the unselected header is shown.
   */
  private fun updateSelectionHeader() {
    val selectedItems =
      ArrayList(chatGalleryMediaList.filter { it.isChecked })
    val selectedCount = selectedItems.size

    if (selectedCount > 0) {
      txvSelectedChatMedia.text =
        formatCountWithLabel(selectedCount, context)
      layout_chat_media_select_options
        .setVisible()
    } else {
      layHeaderItemNotSelected
        .setVisible()
      layout_chat_media_select_options
        .setGone()
    }
  }

  companion object {
    const val defaultPosition: Int = 0

    @JvmStatic
    fun togglePopUpMenu(fragment: ChatMediaFragment) {
      if (!fragment.isPopUpShowing) {
        val inflater =
          fragment
            .activity
            ?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.chat_options_menu_item, null)

        // These ids are looked up in the inflated popup view, not the fragment layout, so they
        // wire the popup's rows with codes 3 and 7.
        val shareLayout = popUpView.findViewById<ConstraintLayout>(R.id.lay_share)
        val shareLayLine = popUpView.findViewById<ConstraintLayout>(R.id.lay_delete)

        shareLayout.setOnClickListener(MediaClickListener(fragment, 3))
        shareLayLine.setOnClickListener(MediaClickListener(fragment, 7))

        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val popUpWindow = PopupWindow(popUpView, width, height)

        fragment.run { popUpMenu = popUpWindow }

        popUpWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popUpWindow.isFocusable = true
        popUpWindow.isOutsideTouchable = true

        // Show the popup menu just below the imvMenu ImageView
        val xOffset = 0
        // PopupWindow offsets are in pixels, so the gap below the icon varies with screen density.
        val yOffset = 45

        popUpWindow.showAsDropDown(fragment.imvMenu, xOffset, yOffset)

        // Runs for both an outside tap and dismissPopUpMenu, keeping isPopUpShowing in step with
        // the window.
        popUpWindow.setOnDismissListener {
          onPopUpDismissed(fragment)
        }

        fragment.isPopUpShowing = true
      } else {
        fragment.dismissPopUpMenu()
      }
    }

    @JvmStatic
    fun clearSelectionAndReload(fragment: ChatMediaFragment) {
      fragment.clearSelection()
      fragment.reloadChatMedia()
    }

    @JvmStatic
    fun dismissPopUpAndShowDelete(fragment: ChatMediaFragment) {
      fragment.dismissPopUpMenu()
      fragment.showDeleteConfirmation()
    }

    @JvmStatic
    fun clearSelectionAndRefresh(fragment: ChatMediaFragment) {
      fragment.clearSelection()
    }

    @JvmStatic
    fun dismissPopUpAndShare(fragment: ChatMediaFragment) {
      fragment.dismissPopUpMenu()
      fragment.shareSelectedMedia()
    }

    @JvmStatic
    fun dismissPopUpAndShowDeleteAgain(fragment: ChatMediaFragment) {
      fragment.dismissPopUpMenu()
      fragment.showDeleteConfirmation()
    }

    @JvmStatic
    fun dismissPopUpAndShareAgain(fragment: ChatMediaFragment) {
      fragment.dismissPopUpMenu()
      fragment.shareSelectedMedia()
    }

    private fun onPopUpDismissed(fragment: ChatMediaFragment) {
      fragment.isPopUpShowing = false
    }

    /**
     * Keeps only selected items whose senderId equals UiHelpers.getPreferenceString() and deletes
     * those messages and their files. Other selected items stay in both places; for example, with
     * three selected and two matching, two message ids go to deleteMessages and only those two
     * files are removed.
     */
    private fun confirmDeleteSelected(
      fragment: ChatMediaFragment,
      di: DialogInterface,
    ) {
      // Closes the dialog before any deletion work starts.
      di.cancel()
      val selectedMedias = fragment.viewModelObj.selectedMediaFile
      val updatedSelectedMedias =
        selectedMedias
          .map { message ->
            when (message.senderId == UiHelpers.getPreferenceString()) {
              true -> message.messageId
              else -> null
            }
          }.filterNotNull()
      // Delete the messages sent by this user
      fragment.viewModelObj.deleteMessages(updatedSelectedMedias)
      // Delete the files of those messages from the device
      selectedMedias.forEach {
        // Checked by message id against the filtered list, so a file is removed only when its
        // message was also sent for deletion.
        if (updatedSelectedMedias.contains(it.messageId)) {
          // Step 1: Construct file object from the file path
          val file = File(it.location).absoluteFile

          // Step 2: Check if the file exists before attempting deletion
          if (file.exists()) {
            // Step 3: Delete the file
            file.deleteRecursively()
            // Step 4: Notify the MediaStore that the file has been deleted
            fragment.activity?.sendBroadcast(
              Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)),
            )
          }
        }
      }
      // Waits 250 ms before resetting the selection and rebuilding the grid. Each run registers
      // another sent-messages observer with the same rebuild rules as onViewCreated.
      fragment.handler?.replaceDelayedCallback(250L) {
        fragment.run {
          clearSelection()
          reloadChatMedia()
        }
        fragment.observeLiveData(fragment.viewModelObj.observeSentMessages()) { rawMessages: List<MessageEntity>? ->
          rawMessages?.let {
            fragment.chatGalleryMediaList.clear()
            for (message in it) {
              val messageFilePath: Boolean =
                File(
                  message.attachmentLocalPath ?: "-1",
                ).exists()

              if (messageFilePath) {
                val galleryFileItem = GalleryFileItem()
                galleryFileItem.messageId = message.messageId
                galleryFileItem.senderId = message.senderId ?: ""
                galleryFileItem.name = message.attachmentLocalPath ?: ""
                galleryFileItem.location = message.attachmentLocalPath ?: ""
                galleryFileItem.mediaType =
                  when {
                    message.attachmentType?.startsWith("image") == true -> "image"
                    message.attachmentType?.startsWith("video") == true -> "video"
                    message.attachmentType
                      ?.contains(
                        "pdf",
                      )
                    == true -> "pdf"

                    else -> ""
                  }
                galleryFileItem.mimeType = message.attachmentType ?: ""
                galleryFileItem.dateAdded = message.timeStamp
                galleryFileItem.isChecked = false
                fragment.chatGalleryMediaList.add(galleryFileItem)
              }
            }

            fragment.mediaAdapter.updateFileList(fragment.chatGalleryMediaList)

            if (fragment.chatGalleryMediaList.isEmpty()) {
              fragment
                .lavNoMedia
                .setVisible()
              fragment
                .lavNoMedia
                .playAnimation()

              fragment
                .tvNoMedia
                .setVisible()
            } else {
              fragment
                .lavNoMedia
                .setGone()
              fragment
                .lavNoMedia
                .cancelAnimation()

              fragment
                .tvNoMedia
                .setGone()
            }
          }
        }
      }
    }

    @JvmStatic
    fun reloadAndNavigateBack(fragment: ChatMediaFragment) {
      // Clears the view model's media files before leaving, so the shared selection is empty when
      // this screen is popped.
      fragment.run {
        reloadChatMedia()
        findNavController().navigateUp()
      }
    }
  }

  /**
   * Does nothing if no popup was ever created; isPopUpShowing here is the fragment's flag, reached
   * through the run receiver chain.
   */
  private fun dismissPopUpMenu() {
    popUpMenu?.run {
      dismiss()
      isPopUpShowing = false
    }
  }

  /**
   * Maps each selected location to a content URI from the app's FileProvider authority and sends
   * them all in one ACTION_SEND_MULTIPLE intent. The read grant lets the receiving app open them.
   * getUriForFile throws IllegalArgumentException for a path outside the provider's configured
   * roots.
   */
  private fun shareSelectedMedia() {
    val selectedMedias = viewModelObj.selectedMediaFile
    val imageUriList =
      selectedMedias.map {
        FileProvider.getUriForFile(ElravoApp.appContext, "elravo.care.provider", File(it.location))
      }
    val intent =
      Intent().apply {
        action = Intent.ACTION_SEND_MULTIPLE
        putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUriList))
        // A wildcard type lets a mix of images, videos and PDFs go in one share.
        type = "*/*" // Set MIME type explicitly
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
    startActivity(Intent.createChooser(intent, "Share to.."))
  }

  /**
   * Builds the themed delete dialog; only the positive button leads to confirmDeleteSelected.
   */
  private fun showDeleteConfirmation() {
    val builder =
      AlertDialog.Builder(
        ContextThemeWrapper(requireContext(), R.style.AlertDialogStyle),
      )
    builder.setTitle(R.string.delete_message_title)
    builder
      .setMessage(R.string.delete_message)
      .setPositiveButton(R.string.delete) { dialog, _ -> confirmDeleteSelected(this, dialog) }
      .setNegativeButton(R.string.cancel, MediaCancelListener.instance)
    val dialog = builder.create()
    dialog.show()
    // getButton returns the buttons only after the dialog is shown, so the caps change must follow
    // show().
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false)
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false)
  }

  /**
   * Resets every item to unchecked using fresh copies and refreshes the adapter. It then clears
   * the view model's media files and the header, which hides the options bar.
   */
  private fun clearSelection() {
    val updatedChatMediaList = ArrayList<GalleryFileItem>()
    chatGalleryMediaList.forEach { chatMedia ->
      val updatedChatItem = GalleryFileItem()
      updatedChatItem.messageId = chatMedia.messageId
      updatedChatItem.senderId = chatMedia.senderId ?: ""
      updatedChatItem.name = chatMedia.name
      updatedChatItem.location = chatMedia.location
      updatedChatItem.mediaType = chatMedia.mediaType
      updatedChatItem.mimeType = chatMedia.mimeType
      updatedChatItem.dateAdded = chatMedia.dateAdded
      updatedChatItem.isChecked = false
      updatedChatMediaList.add(updatedChatItem)
    }
    chatGalleryMediaList.clear()
    chatGalleryMediaList.addAll(updatedChatMediaList)
    mediaAdapter.updateFileList(chatGalleryMediaList)
    reloadChatMedia()
    updateSelectionHeader()
  }

  /**
   * Only clears the view model's selected media; the grid itself is not rebuilt here.
   */
  private fun reloadChatMedia() {
    viewModelObj.clearMediaFiles()
  }
}
