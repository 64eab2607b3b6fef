/*
 * Runs the coach chat screen. onViewCreated wires the list, input bar and option panels, binds
 * helper observers to the view model's LiveData, and registers keyboard, navigation and Back
 * callbacks. It then requests metadata and a one-shot read of the stored messages. Most user
 * actions pass through small helper objects that are told apart by an integer kind and call back
 * into this fragment or its companion. The selection count, the typing-receipt flag and
 * isMediaAttached live in the companion, so every instance shares them, while recording, playback
 * and panel state are per instance and released in onDestroyView.
 */
package elravo.care.features.chat.view.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import app.chat.messageutils.UiHelpers
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollState
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import java.io.File
import java.util.Timer
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.coachmarks.library.Spotlight
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.ChatItemSelectedListener
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.data.IAudioPlaybackListener
import elravo.care.features.chat.data.MQTTChatConstants
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.data.ScrollToPosListener
import elravo.care.features.chat.data.SingleFileDownloadListener
import elravo.care.features.chat.data.SingleFileUploadListener
import elravo.care.features.chat.data.TransferTaskCancelListener
import elravo.care.features.chat.data.UploadStatus
import elravo.care.features.chat.utilities.MessageSwipeController
import elravo.care.features.chat.utilities.isNetworkAvailable
import elravo.care.features.chat.view.ChatNewMainFragment
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.chat.view.WebviewActivity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.PermissionType
import elravo.care.utils.hideKeyboard
import elravo.care.utils.observeOnce
import elravo.care.utils.requestPermission
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.showToast

/**
 * The health coach chat: the message list, the input bar (text, voice notes, attachments), the
 * selection bar (reply, copy, delete) and the coach's status. It is the first page of
 * ChatNewMainFragment's pager. The list is reloaded from the database whenever the repo reports a
 * change; the helper classes of this package are its listeners and observers.
 */
@AndroidEntryPoint
class ChatFragment :
    Hilt_ChatFragment<ChatViewModel>(),
    ChatItemSelectedListener,
    MessageLikeListener,
    AttachmentClickListener,
    ScrollToPosListener,
    SingleFileDownloadListener,
    SingleFileUploadListener,
    TransferTaskCancelListener {

    /**
     * Set in setupChatList. scrollToBottom, afterMessagesObserved and the over-scroll functions
     * read it, so none of them may run before the list is built.
     */
    lateinit var adapter: ChatAdapter
    /**
     * saveScrollPositionFor stores its state in the view model, and afterMessagesObserved restores
     * it.
     */
    lateinit var mLayoutManager: LinearLayoutManager

    /** Pending loading-animation callbacks of the newer-messages load. */
    val handlerLoadingAnimationCancel = Handler(Looper.getMainLooper())

    /** Runs the coach's typing timeout. */
    var handler: Handler? = Handler(Looper.getMainLooper())

    private var keyboardVisible = false
    /**
     * While this is true, a pull at the top neither shows the loader nor starts another
     * older-messages load; it is set and read through the companion.
     */
    private var loadingPrevMessagesApi = false
    private var firstVisibleItem = 0
    /**
     * Decides whether text and voice notes go out as replies; the camera and gallery screens
     * receive it as isReplay.
     */
    private var replyVisible = false
    /**
     * Non-null once a tour exists, and showCoachMarksIfNeeded then starts no second one. It is
     * finished when the view is destroyed or when onBackPress is closing.
     */
    private var spotlight: Spotlight? = null
    /**
     * Kept so that onDestroyView removes the same listener it added.
     */
    private var navListener: ChatNavigationListener? = null

    /**
     * Non-null while a voice note records; the send button's release checks it to choose between
     * ending the note and sending text.
     */
    private var recorder: MediaRecorder? = null
    /**
     * The note's output file, cleared when stop fails or once the note has been handled.
     */
    private var recordingFile: File? = null
    private var recordingTimer: Timer? = null

    private var audioPlayer: SimpleExoPlayer? = null
    private var playbackCallback: IAudioPlaybackListener? = null
    /**
     * The track id loaded into audioPlayer; an empty string means none is loaded.
     */
    private var currentAudioTrackId = ""
    private var playbackJob: Job? = null

    /**
     * Registered as a field initializer, because activity-result launchers must be registered
     * before the fragment is created.
     */
    private val galleryPicker =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { ChatFragmentCallback(this, 0).onActivityResult(it) }
    private val documentPicker =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { ChatFragmentCallback(this, 1).onActivityResult(it) }
    // Back with the attach or menu panel open closes it and shows the tab bar, as the panels' other closings do.
    private val panelBack = object : OnBackPressedCallback(false) {
        // Both hides call syncPanelBack, which disables this callback once neither panel shows, so
        // the next Back reaches the other handlers.
        override fun handleOnBackPressed() {
            hideAttachmentLayoutFor()
            hideMenuOptionsDialog()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ElravoAnalytics().logDebugEvent("ChatFragment onViewCreated")
        ChatListSetupAction(this).invoke()
        setupInputBar()
        setupOptionPanels()
        observeChat()
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, KeyboardVisibilityListener(this))
        // The NavController outlives this view, so onDestroyView removes the listener.
        navListener = ChatNavigationListener(this).also { findNavController().addOnDestinationChangedListener(it) }
        // Registered with viewLifecycleOwner, so the dispatcher drops the callback when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, panelBack)
        // The callback starts disabled; this call matches it to whichever panel the layout shows
        // at first.
        syncPanelBack()
        viewModel.fetchMetadata()
        // One-shot read of the stored messages, made after every observer is in place.
        observeMessagesFromDb()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the connection and read cursors are refreshed whenever the
        // screen comes back.
        viewModel.reconnectIfAvailable()
        viewModel.updateCursorsForLatestMessage()
    }

    override fun onDestroyView() {
        navListener?.let { findNavController().removeOnDestinationChangedListener(it) }
        navListener = null
        // A note still recording is ended without being sent.
        stopRecording(false)
        releaseAudioPlayer()
        // Pending typing and loader callbacks are dropped, so none of them runs against a
        // destroyed view.
        handler?.removeCallbacksAndMessages(null)
        handlerLoadingAnimationCancel.removeCallbacksAndMessages(null)
        spotlight?.finish()
        super.onDestroyView()
    }

    // ---- the list ----

    /** The list, its layout manager, adapter, swipe-to-reply, scroll paging and over-scroll. */
    fun setupChatList() {
        // stackFromEnd makes a short list sit at the bottom, next to the input bar.
        mLayoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        // The fragment serves as all seven listeners the adapter takes.
        adapter = ChatAdapter(this, this, this, this, this, this, this, false)
        val rvChat = requireView().findViewById<RecyclerView>(R.id.rvChat)
        rvChat.layoutManager = mLayoutManager
        rvChat.adapter = adapter
        // Swipe-to-reply: MessageSwipeController reports the released row's position to
        // MessageSwipeActions.
        ItemTouchHelper(MessageSwipeController(requireContext(), MessageSwipeActions(this))).attachToRecyclerView(rvChat)
        // Posted, so kind 5 runs on a later main-thread pass, after this setup has returned.
        rvChat.post(ChatFragmentTask(this, 5))
    }

    /** Listeners that need the list laid out first. */
    fun setupRecyclerListeners() {
        // Returns if the view is already gone when this runs.
        val rvChat = view?.findViewById<RecyclerView>(R.id.rvChat) ?: return
        rvChat.addOnScrollListener(RecyclerScrollListener(this))
        rvChat.addOnItemTouchListener(KeyboardHideTouchListener(this))
        // Over-scroll state changes and offset updates each go to their own ChatFragmentCallback
        // of kind 2.
        val decor = OverScrollDecoratorHelper.setUpOverScroll(rvChat, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        decor.setOverScrollStateListener(ChatFragmentCallback(this, 2))
        decor.setOverScrollUpdateListener(ChatFragmentCallback(this, 2))
    }

    fun observeMessagesFromDb() {
        // observeOnce takes only the current message list. The two read functions differ only in
        // the flag they give MessagesFromDbObserver.
        viewModel.messages.observeOnce(viewLifecycleOwner, MessagesFromDbObserver(this, true))
    }

    fun observeMessagesFromDbWithoutScroll() {
        // viewLifecycleOwner throws when there is no view, hence the check.
        if (view == null) return
        viewModel.messages.observeOnce(viewLifecycleOwner, MessagesFromDbObserver(this, false))
    }

    /** Starts the downloads still pending (media received while the screen was away). */
    fun downloadPendingAndFailedItems() {
        // downloadPendingFor makes this same view model call.
        viewModel.downloadPendingMedia()
    }

    /** The next pending download, once one has finished. */
    fun downloadPendingFor() {
        viewModel.downloadPendingMedia()
    }

    private fun observeChat() {
        // Every observer is bound to the view's lifecycle, so each stops with the view and
        // onViewCreated registers fresh ones for a new view.
        val owner = viewLifecycleOwner
        viewModel.getDbChangeEvents().observe(owner, DbLiveDataObserver(this))
        viewModel.getScrollBottomEvents().observe(owner, ScrollToBottomObserver(this))
        viewModel.dontScrollDownEvents.observe(owner, DontScrollDownObserver(this))
        viewModel.deletedEvents.observe(owner, DeletedMessagesObserver(this))
        viewModel.getMessageLikedEvents().observe(owner, MessageLikedObserver(this))
        viewModel.messageSelectedEvents.observe(owner, MessageSelectedObserver(this))
        viewModel.selectedMessagesForReply.observe(owner, SelectedMessagesReplyObserver(this))
        viewModel.typingEvents.observe(owner, HealthCoachTypingObserver(this))
        viewModel.messageStatus.observe(owner, MessageStatusObserver(this))
        viewModel.uploadFileLiveData.observe(owner, UploadStatusObserver(this))
        viewModel.downloadFileLiveData.observe(owner, DownloadStatusObserver(this))
        viewModel.uploadPendingEvents.observe(owner, UploadPendingObserver(this, viewModel))
        viewModel.mediaReceivedEvents.observe(owner, MediaReceivedObserver(viewModel))
        viewModel.downloadStatuses.observe(owner, FileTransferDownloadObserver(this))
        // This observer is a single object and gets no fragment reference.
        viewModel.fileTransferStatuses.observe(owner, FileTransferUploadObserver)
        viewModel.getPrevMessagesEvents().observe(owner, PrevMessagesLiveDataObserver(this))
        viewModel.getNewMessagesEvents().observe(owner, NewMessagesLiveDataObserver(this))
        // Only the first message list reaches InitialStatusCallback.
        viewModel.messages.observeOnce(owner, InitialStatusCallback(this))
    }

    // ---- input bar ----

    private fun setupInputBar() {
        val edtChat = requireView().findViewById<EditText>(R.id.edtChat)
        // A null text is passed on as an empty string, and each change gets a new callback object.
        edtChat.doOnTextChanged { text, _, _, _ -> ChatTextWatcherCallback(this)(text ?: "") }
        edtChat.onFocusChangeListener = ChatEditFocusListener(this)
        // The field and the send button share ChatTouchListener, told apart by kind 0 and kind 1.
        edtChat.setOnTouchListener(ChatTouchListener(this, 0))
        requireView().findViewById<View>(R.id.fabSendMsg).setOnTouchListener(ChatTouchListener(this, 1))
        requireView().findViewById<View>(R.id.imvAttach).setOnClickListener(ChatFragmentClickListener(this, 19))
        // The placeholder icon acts exactly like the attach icon.
        requireView().findViewById<View>(R.id.imvAttach_placeholder).setOnClickListener(ChatFragmentClickListener(this, 19))
        requireView().findViewById<View>(R.id.imvCamera).setOnClickListener(ChatFragmentClickListener(this, 20))
        requireView().findViewById<View>(R.id.imvChatReplyClose).setOnClickListener(ChatFragmentClickListener(this, 17))
        // The send button starts deactivated, matching the empty box.
        updateSendButton(false)
    }

    private fun setupOptionPanels() {
        val root = requireView()
        root.findViewById<View>(R.id.layOptionDocument).setOnClickListener(ChatFragmentClickListener(this, 18))
        root.findViewById<View>(R.id.layOptionCamera).setOnClickListener(ChatFragmentClickListener(this, 20))
        // The camera option uses the same kind, 20, as the camera icon in the input bar.
        root.findViewById<View>(R.id.layOptionGallery).setOnClickListener(ChatFragmentClickListener(this, 25))
        root.findViewById<View>(R.id.layMenuSearch).setOnClickListener(ChatFragmentClickListener(this, 26))
        root.findViewById<View>(R.id.layMenuMedia).setOnClickListener(ChatFragmentClickListener(this, 27))
        root.findViewById<View>(R.id.layMenuFavourites).setOnClickListener(ChatFragmentClickListener(this, 28))
        root.findViewById<View>(R.id.lay_reply).setOnClickListener(ChatFragmentClickListener(this, 21))
        root.findViewById<View>(R.id.imvChatSelectedClear).setOnClickListener(ChatFragmentClickListener(this, 22))
        root.findViewById<View>(R.id.lay_copy).setOnClickListener(ChatFragmentClickListener(this, 23))
        root.findViewById<View>(R.id.lay_delete).setOnClickListener(ChatFragmentClickListener(this, 24))
    }

    fun isKeyboardVisible(): Boolean = keyboardVisible

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible = visible
    }

    /** The send button shows whether there is text to send (otherwise it records a voice note). */
    fun updateSendButton(isEnabled: Boolean) {
        // Uses the activated state rather than enabled, so the button keeps receiving touches
        // while the box is empty, which voice recording needs.
        view?.findViewById<View>(R.id.fabSendMsg)?.isActivated = isEnabled
    }

    /** Tells the coach the user is typing, at most once every 3 seconds. */
    fun sendTypingReceipt() {
        // timerRunning lives in the companion and is shared by all instances. Only
        // resetTimerRunning clears it, and until then further calls send nothing. Each receipt
        // that is sent starts a new Timer.
        if (!timerRunning) {
            timerRunning = true
            viewModel.sendTypingCursor()
            Timer().schedule(TypingReceiptTask(), 3000L)
        }
    }

    private fun sendTextMessage() {
        val edtChat = requireView().findViewById<EditText>(R.id.edtChat)
        // Trimmed first, so a blank box sends nothing and keeps its text.
        val message = edtChat.text.toString().trim()
        if (message.isEmpty()) return
        val replyItem = viewModel.getReplyMessageItem()
        // A stored reply target is not enough on its own: the strip must also be visible,
        // otherwise the text goes out as a plain message.
        if (replyVisible && replyItem != null) {
            viewModel.sendReplyMessage(message, replyItem)
        } else {
            viewModel.sendMessage(message)
        }
        edtChat.setText("")
        // Closing also clears the reply target in the view model.
        closeReplyView()
        isMediaAttached = true
    }

    // ---- voice notes ----

    fun getRecorder(): MediaRecorder? = recorder

    private fun startRecording() {
        val dir = File(MQTTChatConstants.getMediaFileUrl())
        // Creates the media folder on first use.
        if (!dir.exists()) dir.mkdirs()
        // Named from the current time in milliseconds, as AUD_<millis>.m4a, to match the MPEG-4
        // container with AAC audio set below.
        val file = File(dir, "AUD_${System.currentTimeMillis()}.m4a")
        try {
            // The recorder is stored before prepare, so the catch can release it when prepare or
            // start throws.
            MediaRecorder().also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            recordingFile = file
            requireView().findViewById<View>(R.id.audioRecordView).setVisible()
            requireView().findViewById<View>(R.id.edtChat).setInvisible()
            // Starts at once and repeats every 100 ms until stopRecording cancels it.
            recordingTimer = Timer().apply { schedule(AudioLevelTask(this@ChatFragment), 0L, 100L) }
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            // Any failure in the setup shows the microphone permission message.
            showToast(getString(R.string.permission_denied_mic), 0)
        }
    }

    /** Ends a recording; with send true the note goes out as an audio message. */
    private fun stopRecording(send: Boolean) {
        // Returns at once when nothing is recording, so onDestroyView, Back and a cancelled touch
        // can all call it.
        val activeRecorder = recorder ?: return
        recordingTimer?.cancel()
        recordingTimer = null
        // Cleared before stop, so the recording counts as over even when stop throws.
        recorder = null
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, as
            // happens with a release right after the press.
            activeRecorder.stop()
        } catch (e: Exception) {
            // too short to keep
            recordingFile?.delete()
            recordingFile = null
        }
        // Released in both cases, whether stop succeeded or failed.
        activeRecorder.release()
        view?.findViewById<View>(R.id.audioRecordView)?.setGone()
        view?.findViewById<View>(R.id.edtChat)?.setVisible()
        // A failed stop has already cleared the file, so nothing is sent.
        val file = recordingFile ?: return
        recordingFile = null
        // Sending needs both a send request and a file that still exists.
        if (send && file.exists()) {
            isMediaAttached = true
            // The note goes out as audio/mp4 with both coordinates 0.0. Its status is UPLOADING
            // when the network is available and ERROR otherwise, and the reply target is attached
            // only while the reply strip shows.
            viewModel.sendFileMessage(
                file.absolutePath, "", "audio/mp4", 0.0, 0.0,
                if (requireContext().isNetworkAvailable()) UploadStatus.UPLOADING else UploadStatus.ERROR,
                if (replyVisible) viewModel.getReplyMessageItem() else null
            )
            closeReplyView()
        }
    }

    // ---- audio playback ----

    fun getAudioPlayer(): SimpleExoPlayer? = audioPlayer

    fun getPlaybackCallback(): IAudioPlaybackListener? = playbackCallback

    fun getCurrentAudioTrackId(): String = currentAudioTrackId

    /**
     * Three cases. The same track playing is paused. The same track paused but ready resumes with
     * the new callback. Anything else releases the old player, telling its callback that playback
     * stopped, and starts the new file.
     */
    override fun startAudioPlayback(messageId: String, localPath: String, callback: IAudioPlaybackListener) {
        // The holders pass the local path first, then the track id.
        val trackId = localPath
        val path = messageId
        if (currentAudioTrackId == trackId && audioPlayer?.isPlaying == true) {
            audioPlayer?.pause()
            playbackCallback?.onPlaybackStateChanged(false)
            return
        }
        // STATE_READY means the media is still loaded, so play resumes where it paused.
        if (currentAudioTrackId == trackId && audioPlayer?.isPlaying == false && audioPlayer?.playbackState == Player.STATE_READY) {
            playbackCallback = callback
            audioPlayer?.play()
            callback.onPlaybackStateChanged(true)
            return
        }
        releaseAudioPlayer()
        // A missing file plays nothing, although the previous player has already been released by
        // this point.
        if (!File(path).exists()) return
        currentAudioTrackId = trackId
        playbackCallback = callback
        // A fresh player for each track, given a file URI and started right away.
        audioPlayer = SimpleExoPlayer.Builder(requireContext()).build().apply {
            setMediaItem(MediaItem.fromUri(Uri.fromFile(File(path))))
            prepare()
            play()
        }
        callback.onPlaybackStateChanged(true)
        // The progress updater runs in the view's lifecycle scope, so it ends with the view;
        // releaseAudioPlayer also cancels it.
        playbackJob = viewLifecycleOwner.lifecycleScope.launch { PlaybackProgressUpdater(this@ChatFragment).run() }
    }

    override fun onAudioPositionChanged(positionMs: Long) {
        // Does nothing while no player exists.
        audioPlayer?.seekTo(positionMs)
    }

    /**
     * Cancels progress updates before releasing. It also tells the old callback that playback
     * stopped before forgetting it.
     */
    private fun releaseAudioPlayer() {
        playbackJob?.cancel()
        playbackJob = null
        audioPlayer?.release()
        audioPlayer = null
        playbackCallback?.onPlaybackStateChanged(false)
        playbackCallback = null
        currentAudioTrackId = ""
    }

    // ---- the coach's status ----

    fun setHealthCoachStatus(status: String) {
        // Skipped when the view is gone.
        view?.findViewById<TextView>(R.id.txvHcStatus)?.let {
            it.text = status
            it.setVisible()
        }
    }

    fun clearHealthCoachStatus() {
        view?.findViewById<TextView>(R.id.txvHcStatus)?.let {
            it.text = ""
            it.setGone()
        }
    }

    // ---- reply ----

    fun closeReplyView() {
        // Also clears the reply target in the view model, so a later send is not a reply.
        replyVisible = false
        viewModel.clearReplyMessage()
        view?.findViewById<View>(R.id.layReplyView)?.setGone()
    }

    private fun showReplyView() {
        replyVisible = true
        requireView().findViewById<View>(R.id.layReplyView).setVisible()
    }

    private fun setReplyState(message: MessageItem?, visible: Boolean) {
        // A null message leaves both the stored target and the strip unchanged.
        if (message == null) return
        viewModel.setReplyMessageItem(message)
        // This only ever turns replyVisible on: visible false while the strip already shows keeps
        // it true.
        replyVisible = visible || replyVisible
        // The sender shows as You when its id equals the stored preference string. Otherwise it
        // shows the coach's name, or empty text when none is stored.
        requireView().findViewById<TextView>(R.id.txvReplyName).text =
            if (message.senderId == UiHelpers.getPreferenceString()) getString(R.string.you) else pref.getHcName() ?: ""
        // A message without a body shows a word for its attachment type instead.
        requireView().findViewById<TextView>(R.id.txvReplyBody).text =
            if (message.body.isNullOrEmpty()) attachmentWord(message.attachmentType ?: "") else message.body
    }

    /** The reply strip's word for an attachment sent without a caption, by its type. */
    private fun attachmentWord(type: String): String = when {
        // Checked top down: image/png gives the photo word, application/pdf the document word, and
        // an empty type an empty string.
        type.startsWith("image") -> getString(R.string.chat_photo)
        type.startsWith("video") -> getString(R.string.video)
        type.startsWith("audio") -> getString(R.string.message_audio)
        type.isNotEmpty() -> getString(R.string.chat_option_document)
        else -> ""
    }

    // ---- selection ----

    fun changeMessagesSelected(selected: Boolean) {
        val root = view ?: return
        // Selection mode swaps the input bar for the selection bar, and ending it swaps them back.
        if (selected) {
            root.findViewById<View>(R.id.layChatSelected).setVisible()
            root.findViewById<View>(R.id.layBottomView).setGone()
        } else {
            root.findViewById<View>(R.id.layChatSelected).setGone()
            root.findViewById<View>(R.id.layBottomView).setVisible()
        }
    }

    /** Reply to the selected message. */
    fun refreshSelectedMessages() {
        // The reply target is taken from the selection before the selection is reset.
        viewModel.replyToSelectedMessages()
        resetSelectionAndRefresh()
    }

    fun clearSelectionAndRefresh() {
        resetSelectionAndRefresh()
    }

    fun resetSelectionAndRefresh() {
        // Zeroes the shared selection count before the selection bar hides.
        resetSelectedMessages(this)
        changeMessagesSelected(false)
    }

    fun onCopyClicked() {
        // Selected messages without text are skipped. Bodies of Hi, empty and Ok give Hi and Ok on
        // two lines. With no text at all, the clip is empty but the toast still shows.
        val text = adapter.getSelectedMessages().mapNotNull { it.body?.takeIf { body -> body.isNotEmpty() } }
            .joinToString("\n")
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("chat", text))
        showToast(getString(R.string.chat_copied), 0)
        resetSelectionAndRefresh()
    }

    /**
     * Selection changes reach the view model by message id.
     */
    override fun onChatItemSelected(selectedId: String, isAdd: Boolean) {
        viewModel.updateMessageFlag(selectedId, isAdd)
    }

    override fun onMessageLikeChanged(position: Int, isLiked: Boolean) {
        // The holders pass the message id.
        if (isLiked) viewModel.likeMessage(position) else viewModel.unlikeMessage(position)
    }

    override fun onScrollToPosition(messageId: String) {
        // A negative position means the message is not in the loaded list, so nothing scrolls.
        val position = adapter.findPositionByMessageId(messageId)
        if (position < 0) return
        val rvChat = requireView().findViewById<RecyclerView>(R.id.rvChat)
        // Two steps on the list: kind 0 on the next pass, then kind 1 after 300 ms.
        rvChat.post(ChatMessageRunnable(this, position, 0))
        rvChat.postDelayed(ChatMessageRunnable(this, position, 1), 300L)
    }

    // ---- attachments ----

    fun onAttachClick() {
        // The same icon toggles the attachment panel: when it is open, the tap closes it and
        // brings back the tab bar.
        if (requireView().findViewById<View>(R.id.layBottomViewOptions).visibility == View.VISIBLE) {
            hideAttachmentLayoutFor()
            showBottomNavBarFor()
        } else {
            // The keyboard is hidden first, and the panel is shown from a posted task that runs
            // after that request.
            requireView().findViewById<EditText>(R.id.edtChat).hideKeyboard()
            requireView().post(ChatFragmentTask(this, 13))
        }
    }

    fun measureAttachmentOptionsAndShow() {
        // Hides the menu panel first, so at most one of the two panels shows.
        hideMenuOptionsFor()
        view?.findViewById<View>(R.id.layBottomViewOptions)?.setVisible()
        hideBottomNavBarFor()
        // Back handling is re-synced with the panels after each change.
        syncPanelBack()
    }

    fun hideAttachmentLayoutFor() {
        view?.findViewById<View>(R.id.layBottomViewOptions)?.setGone()
        syncPanelBack()
    }

    fun onCameraClick() {
        // Grant and denial go to actions bound to this fragment.
        requireActivity().requestPermission(
            PermissionType.CAMERA, CameraPermissionGrantedAction(this), CameraPermissionDeniedAction(this),
            PermissionNoOpAction, PermissionNoOpAlternateAction
        )
    }

    fun launchImagePicker() {
        hideAttachmentLayoutFor()
        showBottomNavBarFor()
        // The picker is limited to images; the picks come back through galleryPicker.
        galleryPicker.launch("image/*")
    }

    fun openDocumentFragment() {
        hideAttachmentLayoutFor()
        showBottomNavBarFor()
        // Only PDF documents can be picked.
        documentPicker.launch(arrayOf("application/pdf"))
    }

    override fun onMediaDownloadRequested(messageId: String, s3Url: String, localPath: String, fileType: String) {
        // The holders pass the media kind, the local path, the caption and the track id.
        if (!File(s3Url).exists()) return
        // The preview opens only for media already saved at the local path. It receives the media
        // kind, that path and the caption.
        findNavController().navigate(
            R.id.chatMediaPreviewFragment,
            bundleOf("mediaType" to messageId, "mediaLink" to s3Url, "mediaCaption" to localPath)
        )
    }

    /** A group of photos and videos opens in its own list. */
    override fun onAttachmentClicked(messageItem: MessageItem) {
        // The group list answers through onActivityResult with groupingRequestCode.
        startActivityForResult(
            Intent(requireContext(), ChatGroupListingActivity::class.java).putExtra("message", messageItem),
            ChatGroupListingActivity.groupingRequestCode
        )
    }

    /** The group's list answers with its own code when a photo was picked there for a reply (marked selected). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ChatGroupListingActivity.groupingRequestCode && resultCode == requestCode) refreshSelectedMessages()
    }

    /**
     * A tap on a coach's card opens what it links to: a web link in the browser screen, phone
     * verification, the FAQ, or (any other kind) the app screen of that name through the home
     * tab.
     */
    override fun onAttachmentLongClicked(messageItem: MessageItem) {
        val link = messageItem.attachmentLink ?: ""
        // Any link starting with http, https included, opens in the in-app web view.
        if (link.startsWith("http")) {
            onDocumentOpened(link)
            return
        }
        // A card with neither a web link nor a sub type does nothing.
        val subType = messageItem.attachmentSubType ?: return
        // Underscores become spaces before the lookup, so daily_plan is looked up as daily plan.
        when (DeeplinkEnum.getByValue(subType.replace("_", " "), messageItem.additionalData)) {
            DeeplinkEnum.PHONE_VERIFICATION -> viewModel.observeSentMessagesList().observeOnce(viewLifecycleOwner) { ProfileDetailsObserver(this).onChanged(it) }
            DeeplinkEnum.FAQ -> viewModel.clientEntity().observeOnce(viewLifecycleOwner) { ChatUpdateObserver(this, "/").onChanged(it) }
            else -> {
                // The path is the trimmed, lowercased sub type with spaces turned into
                // underscores, plus _additionalData when that is not blank. For example, Daily
                // Plan with 7 gives daily_plan_7, sent as /deeplink/daily_plan_7.
                val path = subType.trim().lowercase().replace(" ", "_") +
                    (messageItem.additionalData?.takeIf { it.isNotBlank() }?.let { "_$it" } ?: "")
                // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and closes the
                // screens above it.
                startActivity(
                    MainActivity.newIntent(requireContext())
                        .putExtra("deeplink", "/deeplink/$path")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
        }
    }

    override fun onDocumentOpened(documentUrl: String) {
        startActivity(Intent(requireContext(), WebviewActivity::class.java).putExtra("url", documentUrl))
    }

    override fun onFileDownloaded(messageId: String, localPath: String, fileType: String) {
        // The holders pass the attachment type, its link and the track id.
        viewModel.downloadAttachment(messageId, localPath, fileType)
    }

    override fun onFileUploaded(messageId: String, localPath: String, fileType: String) {
        // The holders pass the attachment type, the local path and the track id.
        viewModel.retryUpload(messageId, localPath, fileType)
    }

    override fun onTransferTaskCancelled(obj: Int) {
        viewModel.cancelTransfer(obj)
    }

    /** The next upload waiting for the one before to end. */
    fun uploadPending() {
        viewModel.syncLatestMessageItem()
    }

    // ---- menu (search, media, favourites) ----

    fun showMenuOptionsDialog() {
        // Showing the menu is posted as kind 7, so it runs after the current pass.
        view?.post(ChatFragmentTask(this, 7))
    }

    fun hideMenuOptionsDialog() {
        hideMenuOptionsFor()
        showBottomNavBarFor()
    }

    fun measureMenuOptionsAndShow() {
        // Closes the attachment panel before the menu panel opens from the posted kind 12.
        hideAttachmentLayoutFor()
        requireView().post(ChatFragmentTask(this, 12))
    }

    fun showMenuOptionsLayout() {
        view?.findViewById<View>(R.id.layBottomViewMenuOptions)?.setVisible()
        hideBottomNavBarFor()
        syncPanelBack()
    }

    fun hideMenuOptionsFor() {
        view?.findViewById<View>(R.id.layBottomViewMenuOptions)?.setGone()
        syncPanelBack()
    }

    private fun syncPanelBack() {
        // Back is taken over while either panel shows; with no view, both lookups give null and
        // Back is released.
        panelBack.isEnabled = listOf(R.id.layBottomViewOptions, R.id.layBottomViewMenuOptions)
            .any { view?.findViewById<View>(it)?.visibility == View.VISIBLE }
    }

    fun openChatSearchFragment() {
        // Each menu entry closes the menu and restores the tab bar before navigating.
        hideMenuOptionsDialog()
        findNavController().navigate(R.id.chatSearchFragment)
    }

    fun openChatMediaFragment() {
        hideMenuOptionsDialog()
        findNavController().navigate(R.id.chatMediaFragment)
    }

    fun openChatFavoritesFragment() {
        hideMenuOptionsDialog()
        // The favourites screen is told it was opened as favourites.
        findNavController().navigate(R.id.chatFavouritesFragment, bundleOf("isSelectedFavouritesFragment" to true))
    }

    fun hideBottomNavBarFor() {
        // The tab bar belongs to the activity, so a detached fragment leaves it unchanged.
        activity?.findViewById<View>(R.id.navBarBottom)?.setGone()
    }

    fun showBottomNavBarFor() {
        activity?.findViewById<View>(R.id.navBarBottom)?.setVisible()
    }

    // ---- loading of older and newer messages ----

    private fun showLoading() {
        // Shows only the loader's layout; showLoadingAnimation starts the animation itself.
        view?.findViewById<View>(R.id.lavReloadChatLayout)?.setVisible()
    }

    private fun showLoadingAnimation() {
        view?.findViewById<LottieAnimationView>(R.id.lavReloadChat)?.playAnimation()
        // A 10-second fallback hides the loader, unless hideReloadLottie runs first and removes
        // it.
        handlerLoadingAnimationCancel.postDelayed({ hideReloadLottie() }, 10000L)
    }

    fun measureReloadLayout() {
        view?.findViewById<View>(R.id.lavReloadChatLayout)?.requestLayout()
    }

    fun hideReloadLottie() {
        // Also drops the pending 10-second hide.
        handlerLoadingAnimationCancel.removeCallbacksAndMessages(null)
        view?.findViewById<LottieAnimationView>(R.id.lavReloadChat)?.cancelAnimation()
        view?.findViewById<View>(R.id.lavReloadChatLayout)?.setGone()
    }

    private fun onOverScrollReleased() {
        hideReloadLottie()
        // After the loader hides, kind 10 runs on a later pass.
        view?.post(ChatFragmentTask(this, 10))
    }

    // ---- coach marks ----

    fun getSpotlight(): Spotlight? = spotlight

    fun setSpotlight(spotlight: Spotlight?) {
        this.spotlight = spotlight
    }

    /** A tap (steps 1 to 4) or swipe (5, 6) on the tour moves it on; past the last it ends. */
    fun onCoachmarkClicked(step: Int) {
        ElravoAnalytics().logDebugEvent("ChatFragment coach mark step $step")
        // Every step, tap or swipe, simply advances the tour; the step number is only logged.
        val tour = spotlight ?: return
        tour.next()
    }

    /** The tour is shown once, after the first messages are on screen. */
    private fun showCoachMarksIfNeeded() {
        // Progress is a comma-separated list of keys: an empty one becomes chat, and home becomes
        // home,chat.
        val progress = pref.getCoachmarkProgress() ?: ""
        // No tour starts when chat is already listed or a tour already exists.
        if (progress.split(",").contains(COACH_MARK_KEY) || spotlight != null) return
        // Marked as shown before the tour starts, so an interrupted tour is not offered again.
        pref.setCoachmarkProgress(if (progress.isEmpty()) COACH_MARK_KEY else "$progress,$COACH_MARK_KEY")
        viewModel.loadAllMessageItems()
        // Kind 6 is posted after the view model is asked to load all message items.
        requireView().post(ChatFragmentTask(this, 6))
    }

    fun postDelayedTask(delayMillis: Long, task: () -> Unit) {
        // The view is checked when the task runs, not when it is posted, so a task that falls due
        // after the view is gone is skipped. With no handler, nothing is posted.
        handler?.postDelayed({ if (view != null) task() }, delayMillis)
    }

    fun onBackPress(closing: Boolean) {
        // Only a closing Back ends the tour, while any Back ends a recording without sending it.
        if (closing) spotlight?.finish()
        stopRecording(false)
    }

    companion object {
        private const val COACH_MARK_KEY = "chat"

        /** Set when the user sent something, so the list scrolls to it on the next reload. */
        var isMediaAttached = false

        /**
         * Shared by all instances. Decrements stop at zero, so removing from an empty selection
         * leaves 0.
         */
        private var selectedCount = 0
        /**
         * Stays at -1 until a position is stored.
         */
        private var lastReadMessagePosition = -1
        private var messageListItem: List<Any>? = null
        private var timerRunning = false

        @JvmStatic
        fun newInstance(arguments: Bundle?): ChatFragment = ChatFragment().apply { this.arguments = arguments ?: Bundle() }

        /** Whether messages are selected; the holders then toggle selection on a tap. */
        @JvmStatic
        fun hasSelectedItems(): Boolean = selectedCount > 0

        @JvmStatic
        fun updateSelectedCount(isSelectionAdded: Boolean) {
            selectedCount = if (isSelectionAdded) selectedCount + 1 else maxOf(0, selectedCount - 1)
        }

        @JvmStatic
        fun getLastReadMessagePosition(): Int = lastReadMessagePosition

        @JvmStatic
        fun setLastReadMessagePosition(position: Int) {
            lastReadMessagePosition = position
        }

        @JvmStatic
        fun updateMessageListItem(messages: List<Any>?) {
            messageListItem = messages
        }

        @JvmStatic
        fun resetTimerRunning() {
            timerRunning = false
        }

        @JvmStatic
        fun openCameraFor(fragment: ChatFragment) {
            fragment.hideAttachmentLayoutFor()
            fragment.showBottomNavBarFor()
            // The camera screen receives, as isReplay, whether the reply strip shows.
            fragment.findNavController().navigate(R.id.chatCameraFragment, bundleOf("isReplay" to fragment.replyVisible))
        }

        @JvmStatic
        fun onDeleteConfirmed(fragment: ChatFragment, dialog: DialogInterface) {
            ElravoAnalytics().logDebugEvent("ChatFragment delete confirmed")
            // Deletion is requested before the selection is reset and the selection bar is hidden.
            fragment.viewModel.deleteSelectedMessages()
            // The selected messages are read; the coach's among them, which aren't deleted, are left unselected.
            resetSelectedMessages(fragment)
            fragment.changeMessagesSelected(false)
            dialog.dismiss()
        }

        fun setLoadingPrevMessagesApi(fragment: ChatFragment, loading: Boolean) {
            fragment.loadingPrevMessagesApi = loading
        }

        fun isLoadingPrevMessagesApi(fragment: ChatFragment): Boolean = fragment.loadingPrevMessagesApi

        fun getFirstVisibleItem(fragment: ChatFragment): Int = fragment.firstVisibleItem

        fun setFirstVisibleItem(fragment: ChatFragment, position: Int) {
            fragment.firstVisibleItem = position
        }

        fun showReply(fragment: ChatFragment) = fragment.showReplyView()

        fun setReplyStateFor(fragment: ChatFragment, message: MessageItem?, visible: Boolean) =
            fragment.setReplyState(message, visible)

        fun isReplyVisible(fragment: ChatFragment): Boolean = fragment.replyVisible

        /** Keeps the list where it is while an attachment screen is open. */
        fun saveScrollPositionFor(fragment: ChatFragment) {
            // afterMessagesObserved restores this state once and then clears it.
            fragment.viewModel.setRecyclerViewState(fragment.mLayoutManager.onSaveInstanceState())
        }

        fun scrollToBottom(fragment: ChatFragment) {
            val rvChat = fragment.view?.findViewById<RecyclerView>(R.id.rvChat) ?: return
            // An empty list has no last position to scroll to.
            if (fragment.adapter.itemCount == 0) return
            // Posted, so the scroll, kind 1, runs after any pending layout.
            rvChat.post(ChatFragmentTask(fragment, 1))
        }

        fun onOverScrollReleasedFor(fragment: ChatFragment) = fragment.onOverScrollReleased()

        fun showLoadingFor(fragment: ChatFragment) = fragment.showLoading()

        fun showLoadingAnimationFor(fragment: ChatFragment) = fragment.showLoadingAnimation()

        fun hideHelloHCLottieFor(fragment: ChatFragment) {
            // Skipped when the view is gone. Otherwise the greeting animation stops, and its views
            // and the coach details are hidden.
            val root = fragment.view ?: return
            root.findViewById<LottieAnimationView>(R.id.lavHelloHC).cancelAnimation()
            root.findViewById<View>(R.id.lavHelloHC).setGone()
            root.findViewById<View>(R.id.tvHelloHC).setGone()
            root.findViewById<ConstraintLayout>(R.id.layoutHCDetails).setGone()
        }

        /** After each reload: the page shows, the coach marks may start. */
        fun afterMessagesObserved(fragment: ChatFragment) {
            (fragment.parentFragment as? ChatNewMainFragment)?.hideShimmer()
            // A saved position is applied once, then cleared so later reloads do not jump back to
            // it.
            fragment.viewModel.getRecyclerViewState()?.let {
                fragment.mLayoutManager.onRestoreInstanceState(it)
                fragment.viewModel.setRecyclerViewState(null)
            }
            // An empty chat never starts the tour.
            if (fragment.adapter.itemCount > 0) fragment.showCoachMarksIfNeeded()
        }

        fun resetSelectedMessages(fragment: ChatFragment) {
            selectedCount = 0
            fragment.viewModel.deleteMessages(emptyList())
        }

        fun hideBottomNavBarFor(fragment: ChatFragment) = fragment.hideBottomNavBarFor()

        fun showBottomNavBarFor(fragment: ChatFragment) = fragment.showBottomNavBarFor()

        fun hideMenuOptionsFor(fragment: ChatFragment) = fragment.hideMenuOptionsFor()

        fun hideAttachmentLayoutFor(fragment: ChatFragment) = fragment.hideAttachmentLayoutFor()

        fun observeMessagesFromDbWithoutScroll(fragment: ChatFragment) = fragment.observeMessagesFromDbWithoutScroll()

        fun uploadPendingFor(fragment: ChatFragment) = fragment.uploadPending()

        /**
         * The send button: a tap sends the typed text; with no text, holding it records a voice
         * note (sent on release, dropped when the finger slides off).
         */
        @JvmStatic
        fun onSendButtonTouch(fragment: ChatFragment, event: MotionEvent): Boolean {
            // Worked out again on every event from the trimmed text, so a box holding only spaces
            // counts as empty.
            val hasText = fragment.requireView().findViewById<EditText>(R.id.edtChat).text.toString().trim().isNotEmpty()
            when (event.action) {
                // Only an empty box starts a recording, and only once the microphone permission is
                // granted.
                MotionEvent.ACTION_DOWN -> if (!hasText) {
                    fragment.requireActivity().requestPermission(
                        PermissionType.MIC, { fragment.startRecording() }, PermissionDeniedMicToastCallback(fragment),
                        PermissionDeniedMicToastSecondCallback(fragment), PermissionNoOpSecondCallback()
                    )
                }
                // Coordinates are relative to the button, so the note is sent only when the finger
                // lifts inside it; on a 56 px wide button, a release at x 70 drops the note. With
                // no recording, the release sends the typed text.
                MotionEvent.ACTION_UP -> if (fragment.recorder != null) fragment.stopRecording(fragment.requireView().findViewById<View>(R.id.fabSendMsg).let { event.x in 0f..it.width.toFloat() && event.y in 0f..it.height.toFloat() }) else fragment.sendTextMessage()
                // A cancelled gesture ends any recording without sending it.
                MotionEvent.ACTION_CANCEL -> fragment.stopRecording(false)
            }
            // Every event is consumed, so the button has no separate click handling.
            return true
        }

        @JvmStatic
        fun onChatViewTouched(fragment: ChatFragment) {
            // A touch on the chat closes both panels.
            fragment.hideAttachmentLayoutFor()
            fragment.hideMenuOptionsFor()
        }
    }
}

/** Gallery picks: each is copied to the cache, then previewed with its caption before sending. */
internal fun onGalleryUrisPicked(activity: ChatFragment, uris: List<Uri>) {
    // An empty pick, as when the picker is cancelled, does nothing.
    if (uris.isEmpty()) return
    // Runs in the view's lifecycle scope, so leaving the screen cancels it.
    activity.viewLifecycleOwner.lifecycleScope.launch {
        // The preview shows the newest first: the first picked is dated latest, so the pick keeps its order.
        val pickedAt = System.currentTimeMillis()
        // Copies run on the IO dispatcher; the navigation that follows is back on the main thread.
        val items = withContext(Dispatchers.IO) {
            uris.mapIndexedNotNull { index, uri ->
                val resolver = activity.requireContext().contentResolver
                // An unknown type is treated as image/jpeg.
                val mimeType = resolver.getType(uri) ?: "image/jpeg"
                val extension = if (mimeType.startsWith("video")) "mp4" else "jpg"
                // Each copy goes into the cache as chat_<nanoTime>.jpg, or .mp4 for a video type.
                val file = File(activity.requireContext().cacheDir, "chat_${System.nanoTime()}.$extension")
                // A URI that cannot be opened is left out of the batch.
                resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return@mapIndexedNotNull null
                GalleryFileItem().apply {
                    name = file.name
                    location = file.path
                    mediaType = if (mimeType.startsWith("video")) "video" else "image"
                    this.mimeType = mimeType
                    // Three picks made at time T are dated T, T-1 and T-2 ms.
                    dateAdded = pickedAt - index
                    isChecked = true
                }
            }
        }
        // If nothing could be copied, no preview opens.
        if (items.isEmpty()) return@launch
        activity.viewModel.setGalleryFiles(items)
        // The list position is saved so it can be restored on return.
        ChatFragment.saveScrollPositionFor(activity)
        // The preview opens with parent ChatGalleryFragment and the reply flag.
        activity.findNavController().navigate(
            R.id.chat_fragment,
            bundleOf("parent" to "ChatGalleryFragment", "isReplay" to ChatFragment.isReplyVisible(activity))
        )
    }
}

/** A pull past the top starts loading older messages (shown with the reload animation). */
internal fun onOverScrollOffset(activity: ChatFragment, offset: Float) {
    // Only a pull past the top, which gives a positive offset, shows the loader, and not while an
    // older load is under way.
    if (offset > 0f && !ChatFragment.isLoadingPrevMessagesApi(activity)) {
        ChatFragment.showLoadingFor(activity)
    }
}

internal fun onOverScrollState(activity: ChatFragment, decor: IOverScrollDecor?, oldState: Int, newState: Int) {
    // A change from dragging at the top to bouncing back marks the release of the pull.
    if (oldState == IOverScrollState.STATE_DRAG_START_SIDE && newState == IOverScrollState.STATE_BOUNCE_BACK) {
        // The first adapter item is the oldest loaded message, and its id anchors the older load.
        val oldest = activity.adapter.getMessageItem(0)
        if (oldest != null && !ChatFragment.isLoadingPrevMessagesApi(activity)) {
            activity.viewModel.loadPreviousMessages(oldest.messageId)
        } else {
            // With no loaded message, or with a load already running, the loader hides instead.
            ChatFragment.onOverScrollReleasedFor(activity)
        }
    }
}
