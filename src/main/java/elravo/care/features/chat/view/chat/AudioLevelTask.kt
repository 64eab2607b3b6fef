/*
 * Timer task that samples the fragment's recorder amplitude and posts it, doubled, to the
 * AudioRecordView; the post moves the view update off the timer's background thread onto the UI
 * thread.
 */
package elravo.care.features.chat.view.chat

import com.visualizer.amplitude.AudioRecordView
import java.util.TimerTask
import elravo.care.R
import elravo.care.utils.handleException

class AudioLevelTask internal constructor(private val chatFragment: ChatFragment) : TimerTask() {

    override fun run() {
        try {
            // With no recorder the value falls back to 1, drawn as 2.
            val amplitude = chatFragment.getRecorder()?.maxAmplitude ?: 1
            val view = chatFragment.requireView()
            view.post {
                view.findViewById<AudioRecordView>(R.id.audioRecordView)?.update(amplitude * 2)
            }
        } catch (e: Exception) {
            e.handleException()
        }
    }
}
