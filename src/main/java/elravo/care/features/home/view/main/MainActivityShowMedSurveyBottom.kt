/*
 * Suspend block that shows the medication survey bottom layout by calling
 * showMedSurveyBottomLayout(true); the scope is unused.
 */
package elravo.care.features.home.view.main

import kotlinx.coroutines.CoroutineScope

internal class MainActivityShowMedSurveyBottom(private val activity: MainActivity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            showMedSurveyBottomLayout(true)
        }
    }
}
