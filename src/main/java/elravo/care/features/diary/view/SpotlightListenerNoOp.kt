package elravo.care.features.diary.view

import elravo.care.coachmarks.library.OnSpotlightListener

// Spotlight listener that ignores start and end events
class SpotlightListenerNoOp internal constructor() : OnSpotlightListener {
    override fun onStarted() { /* no-op */ }
    override fun onEnded() { /* no-op */ }
}
