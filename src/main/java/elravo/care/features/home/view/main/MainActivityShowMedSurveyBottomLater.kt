/*
 * Plain, non-suspending callback that calls showMedSurveyBottomLayout(true) on the activity.
 */
package elravo.care.features.home.view.main

internal class MainActivityShowMedSurveyBottomLater(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            showMedSurveyBottomLayout(true)
        }
    }
}
