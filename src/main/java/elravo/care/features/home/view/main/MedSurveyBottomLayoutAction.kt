package elravo.care.features.home.view.main

/**
 * Opens the medication survey for the given activity.
 */
internal class MedSurveyBottomLayoutAction(
    private val activity: MainActivity,
) : Function0<Unit> {
    override fun invoke() {
        // Hands this activity to the static opener, which holds no reference of its own.
        MainActivity.openMedicationSurveyStatic(activity)
    }
}
