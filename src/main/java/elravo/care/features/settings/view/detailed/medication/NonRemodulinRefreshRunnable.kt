package elravo.care.features.settings.view.detailed.medication

/**
 * A runnable class that reloads the saved medications of [MedicationActivityNonRemodulin].
 */
class NonRemodulinRefreshRunnable (
    private val activity: MedicationActivityNonRemodulin
) : Runnable{

    override fun run() {
        // Each run triggers one reload with the arguments true and 1.
        activity.loadSavedMedications(true, 1)
    }

}
