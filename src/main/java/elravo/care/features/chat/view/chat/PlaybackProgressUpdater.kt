/*
 * Waits 1.1 s, then polls the fragment's audio player about once a second and reports percent
 * progress, position and duration to the playback callback, looping until its coroutine is
 * cancelled.
 */
package elravo.care.features.chat.view.chat

import com.google.android.exoplayer2.C
import kotlinx.coroutines.delay

/** Audio playback progress updater. */
internal class PlaybackProgressUpdater(private val chatFragment: ChatFragment) {
    suspend fun run() {
        delay(1100L)
        while (true) {
            val index = chatFragment.getAudioPlayer()?.currentPosition ?: 0L
            val total = chatFragment.getAudioPlayer()?.duration ?: 0L
            // Unknown or zero duration is skipped, which also covers a missing player; e.g. 30000
            // of 120000 ms gives 25.
            if (index != C.TIME_UNSET && total != C.TIME_UNSET && total != 0L) {
                val progress = (100 * index) / total
                chatFragment.getPlaybackCallback()?.onPlaybackProgress(
                    chatFragment.getCurrentAudioTrackId(),
                    progress.toInt(),
                    index,
                    total
                )
            }
            delay(1000L)
        }
    }
}
