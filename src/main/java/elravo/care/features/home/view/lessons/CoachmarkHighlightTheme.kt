package elravo.care.features.home.view.lessons

import androidx.constraintlayout.widget.ConstraintLayout

import elravo.care.R
import elravo.care.utils.theming.applyBackgroundColor

/**
 * Applies the highlight background to the view the coachmark points at.
 */
internal class CoachmarkHighlightTheme(
    private val layout: ConstraintLayout,
    private val activity: LessonActivity
) : () -> Unit {
    /**
     * Runs as the target's tasksBeforeInit, so the card is tinted before the spotlight shows it.
     */
    override fun invoke() {
        layout.applyBackgroundColor(R.color.highlighted_lesson_background_color)
    }
}
