/*
 * Suspend block that animates the medication survey layout out and hides it, only when it is
 * currently visible; the coroutine scope argument is unused.
 */
package elravo.care.features.home.view.main

import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import elravo.care.R
import elravo.care.utils.animateOutAndHide
import elravo.care.utils.isVisible

internal class MainActivityHideMedSurveyLayout(private val activity: MainActivity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity.findViewById<ConstraintLayout>(R.id.clMedicationSurvey).isVisible) {
            animateOutAndHide(activity.findViewById<ConstraintLayout>(R.id.clMedicationSurvey))
        }
    }
}
