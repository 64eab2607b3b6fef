/*
 * Shows the chat messages marked as favourites in a vertical list and plays their audio
 * attachments with a single player owned by the fragment. The activity-scoped ChatViewModel
 * supplies message snapshots, and each emission either fills the shared ChatAdapter or shows an
 * empty-state animation and text. The adapter calls back into this fragment for like toggles and
 * audio taps. startAudioPlayback decides whether to pause, resume or load a track. The player
 * listener then drives the row callback and a one-second progress polling coroutine, all of which
 * are released in onDestroyView.
 */
package elravo.care.features.chat.view.favourites

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import elravo.care.R
import elravo.care.features.chat.data.AttachmentClickListener
import elravo.care.features.chat.data.IAudioPlaybackListener
import elravo.care.features.chat.data.MessageItem
import elravo.care.features.chat.data.MessageLikeListener
import elravo.care.features.chat.mapper.toMessageItems
import elravo.care.features.chat.view.ChatViewModel
import elravo.care.features.chat.view.chat.ChatAdapter
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Presents all chat messages that have been marked as favourites.
 * It reuses the shared [ChatAdapter] and coordinates audio playback state
 * for favourite audio messages.
 */
@AndroidEntryPoint
class ChatFavouritesFragment : Hilt_ChatFavouritesFragment<ChatViewModel>(),
    MessageLikeListener,
    AttachmentClickListener {

    companion object {
        private const val TAG = "ChatFavouritesFragment"
    }

    /**
     * Created in onViewCreated; being lateinit, any access before that call throws.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Built in onViewCreated with this fragment as both listeners, so like toggles and audio taps
     * from rows arrive here.
     */
    private lateinit var adapter: ChatAdapter

    /** Activity-scoped view model exposing favourite message streams. */
    private val viewModelObj: ChatViewModel by activityViewModels()

    // AUDIO HANDLING

    private var audioPlayer: SimpleExoPlayer? = null
    /**
     * Id of the track currently loaded into audioPlayer; startAudioPlayback compares against it to
     * choose between toggling the loaded track and loading a new one.
     */
    private var currentAudioTrackId: String = ""
    /**
     * Row callback that receives state and progress for the loaded track; replaced on every
     * startAudioPlayback call, and the previous holder is told it stopped when a different track
     * is chosen.
     */
    private var playbackCallback: IAudioPlaybackListener? = null
    /**
     * At most one polling loop is kept here; every replacement or stop goes through
     * cancelProgressJob.
     */
    private var playbackProgressJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getBoolean("isSelectedFavouritesFragment")
        view.findViewById<ImageView>(R.id.layChatFavouritesBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
        adapter = ChatAdapter(
            messageLikeListener = this,
            attachmentClickListener = this,
            isFavouritesFragment = true
        )
        mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mLayoutManager.stackFromEnd
        val favouritesRecycler = view.findViewById<RecyclerView>(R.id.rvFavoriteChat)
        favouritesRecycler.adapter = adapter
        view.findViewById<RecyclerView>(R.id.rvFavoriteChat).layoutManager = mLayoutManager
        val scrollToLastMessage = false
        // A non-empty snapshot replaces the adapter contents and hides the empty-state animation
        // and text. A null or empty snapshot shows and plays the animation and clears the adapter.
        this@ChatFavouritesFragment.observeLiveData(getViewModel().observeMessagesSnapshot()) {
            //Messages Setup
            if (it != null && it.isNotEmpty()) {
                adapter.setMessages(it.toMessageItems())
                view.findViewById<LottieAnimationView>(R.id.lavChatFavorites).cancelAnimation()
                view.findViewById<LottieAnimationView>(R.id.lavChatFavorites).setGone()
                view.findViewById<TextView>(R.id.tvChatFavorites).setGone()
            } else {
                view.findViewById<LottieAnimationView>(R.id.lavChatFavorites).setVisible()
                view.findViewById<LottieAnimationView>(R.id.lavChatFavorites).playAnimation()
                view.findViewById<TextView>(R.id.tvChatFavorites).setVisible()

                adapter.clearMessages()
            }

            if (scrollToLastMessage) {
                val favouritesList =
                    view.findViewById<RecyclerView>(R.id.rvFavoriteChat)
                val favouritesAdapter =
                    favouritesList.adapter
                //Scroll to the last element in the RV
                if (favouritesAdapter != null && favouritesAdapter.itemCount > 0) {
                    favouritesList.scrollToPosition(favouritesAdapter.itemCount - 1)
                }
            }
        }

        // On each non-null like event, another observer of the message snapshot is registered with
        // the same show or empty-state branches as above.
        this@ChatFavouritesFragment.observeLiveData(getViewModel().getMessageLikedEvents()) {
            if (it != null) {
                this@ChatFavouritesFragment.observeLiveData(getViewModel().observeMessagesSnapshot()) {
                    //Messages Setup
                    if (it != null && it.isNotEmpty()) {
                        adapter.setMessages(it.toMessageItems())
                        view.findViewById<LottieAnimationView>(R.id.lavChatFavorites).cancelAnimation()
                        view.findViewById<LottieAnimationView>(R.id.lavChatFavorites)
                            .setGone()
                        view.findViewById<TextView>(R.id.tvChatFavorites).setGone()
                    } else {
                        view.findViewById<LottieAnimationView>(R.id.lavChatFavorites)
                            .setVisible()
                        view.findViewById<LottieAnimationView>(R.id.lavChatFavorites).playAnimation()
                        view.findViewById<TextView>(R.id.tvChatFavorites).setVisible()

                        adapter.clearMessages()
                    }

                    if (scrollToLastMessage) {
                        val favouritesList =
                            view.findViewById<RecyclerView>(R.id.rvFavoriteChat)
                        val favouritesAdapter =
                            favouritesList.adapter
                        //Scroll to the last element in the RV
                        if (favouritesAdapter != null && favouritesAdapter.itemCount > 0) {
                            favouritesList.scrollToPosition(favouritesAdapter.itemCount - 1)
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_chat_favourites

    /**
     * Returns the activity-scoped instance, so its data is shared with other fragments of the same
     * activity.
     */
    override fun getViewModel() = viewModelObj

    override fun onDocumentOpened(absolutePath: String) {
    }

    /** Forwarded from the adapter when a favourite toggle happens. */
    override fun onMessageLikeChanged(messageId: Int, currentFav: Boolean) {
        // The adapter is not edited here; the displayed list changes only when the observed
        // streams emit after the view model handles the like or unlike.
        if (currentFav) {
            getViewModel().likeMessage(messageId)
        } else {
            viewModelObj.unlikeMessage(messageId)
        }
    }

    override fun onAttachmentClicked(message: MessageItem) {
        // Do Nothing
    }

    /**
     * Seek requested from a row control; nothing happens until a track has created the player.
     */
    override fun onAudioPositionChanged(positionMs: Long) {
        audioPlayer?.seekTo(positionMs)
    }

    override fun onAttachmentLongClicked(message: MessageItem) {}

    override fun onMediaDownloadRequested(
        attachmentUri: String,
        attachmentName: String,
        attachmentId: String,
        userId: String
    ) {
    }

    /**
     * Tapping the loaded track toggles it: pause if it is ready and playing, otherwise resume,
     * restarting from 0 if it had ended. Any other track stops the old row, loads the new URL and
     * plays it from the start.
     */
    override fun startAudioPlayback(url: String, trackId: String, callback: IAudioPlaybackListener) {
        if (trackId == currentAudioTrackId) {
            // Pausing cancels polling directly, and the listener's READY branch also sends the
            // paused state to the row.
            if (audioPlayer?.playbackState == Player.STATE_READY && audioPlayer?.playWhenReady == true) {
                audioPlayer?.playWhenReady = false
                // cancel progress updates
                playbackProgressJob?.cancel()
                playbackProgressJob = null
            } else {
                // Without the seek, calling play on an ended track would finish again immediately.
                if (audioPlayer?.playbackState == Player.STATE_ENDED) audioPlayer?.seekTo(0)
                audioPlayer?.playWhenReady = true
            }
            // The callback is refreshed even for the same track, because the row may have been
            // rebound with a new listener.
            playbackCallback = callback
        } else {
            // The outgoing row is told it stopped before its callback is dropped, so it does not
            // stay in a playing state.
            playbackCallback?.onPlaybackStateChanged(false)
            playbackCallback = callback
            audioPlayer?.playWhenReady = false
            currentAudioTrackId = trackId
            val uri = Uri.parse(url)
            val dataSourceFactory =
                DefaultDataSourceFactory(requireContext(), requireContext().packageName)
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
            // Created lazily on the first new track and reused for later ones until onDestroyView
            // releases it.
            if (null == audioPlayer) {
                audioPlayer = SimpleExoPlayer.Builder(requireContext(), DefaultRenderersFactory(requireContext()))
                    .setTrackSelector(DefaultTrackSelector(requireContext()))
                    .setLoadControl(DefaultLoadControl())
                    .build()
            }
            // resetPosition is true and resetState is false, so the new source starts at its
            // beginning on the same player.
            audioPlayer?.prepare(mediaSource, true, false)
            // Removing before adding keeps exactly one registration of the listener, however many
            // tracks are switched.
            audioPlayer?.removeListener(audioPlayerListener)
            audioPlayer?.addListener(audioPlayerListener)
            audioPlayer?.playWhenReady = true
            audioPlayer?.seekTo(0)
        }
    }

    /**
     * This listener drives the row callbacks: READY reports playing or paused and restarts
     * polling while playing, and ENDED stops polling and resets the row.
     */
    private val audioPlayerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.wtf("rowan", "state changed: $playbackState")
            when (playbackState) {
                Player.STATE_READY -> {
                    // Polling restarts on READY while playing and stops while paused, so there is
                    // never more than one progress loop.
                    if (audioPlayer?.playWhenReady == true) {
                        restartProgressJob()
                        playbackCallback?.onPlaybackStateChanged(true)
                    } else {
                        cancelProgressJob()
                        playbackCallback?.onPlaybackStateChanged(false)
                    }
                }
                // Polling stops first, so no later tick reports a position past the end after the
                // reset report below.
                Player.STATE_ENDED -> {
                    cancelProgressJob()
                    // Report the track as reset to its start position
                    playbackCallback?.onPlaybackProgress(
                        currentAudioTrackId,
                        0,
                        0L,
                        (audioPlayer?.duration ?: 0L)
                    )
                    playbackCallback?.onPlaybackStateChanged(false)
                }
            }
        }
    }

    /**
     * Safe to call repeatedly; it is a no-op when no loop is running.
     */
    private fun cancelProgressJob() {
        playbackProgressJob?.cancel()
        playbackProgressJob = null
    }

    /**
     * Polling is cancelled before release so the loop never reads the released player. The id and
     * callback are cleared so a tap after the view is recreated loads its track anew.
     */
    override fun onDestroyView() {
        cancelProgressJob()
        audioPlayer?.removeListener(audioPlayerListener)
        audioPlayer?.release()
        audioPlayer = null
        currentAudioTrackId = ""
        playbackCallback = null
        super.onDestroyView()
    }

    /**
     * The first report comes 1.1 s after READY, then one every second, until this coroutine is
     * cancelled or lifecycleScope ends.
     */
    private fun restartProgressJob() {
        cancelProgressJob()

        playbackProgressJob = lifecycleScope.launch {
            delay(1100L)
            while (true) {
                val currentPos = audioPlayer?.currentPosition ?: 0L
                val totalDuration = audioPlayer?.duration ?: 0L
                // Ticks where either value is TIME_UNSET are skipped. Otherwise progress is a
                // whole percent: at 45000 ms of 180000 ms, 45000*100/180000 gives 25.
                if (currentPos != C.TIME_UNSET && totalDuration != C.TIME_UNSET) {
                    val progress = ((currentPos * 100) / totalDuration).toInt()
                    // Report playback progress to the current listener
                    playbackCallback?.onPlaybackProgress(
                        currentAudioTrackId,
                        progress,
                        currentPos,
                        totalDuration
                    )
                }
                delay(1000L)
            }
        }
    }
}
