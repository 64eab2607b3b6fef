/*
 * Holds the chosen blood sugar subtype, breakfast by default, plus a private icon string.
 */
package elravo.care.features.logging.data

data class BSLogData(
    var type: BloodSugarLoggingSubType = BloodSugarLoggingSubType.BREAKFAST,
    private var icon: String = "R.drawable.logging_ic_blood_sugar_breakfast",
)
