/*
 * Target listener with empty start and end callbacks.
 */
package elravo.care.features.diary.view

import elravo.care.coachmarks.library.OnTargetListener

class ThirdTargetListener internal constructor() : OnTargetListener {
        override fun onStarted() {}
        override fun onEnded() {}
    }
