package elravo.care.widgets.cardWidget.symptom

/**
 * Told each time a symptom range bar's value changes.
 */
interface SymptomListener {
    fun onValueChanged()
}
