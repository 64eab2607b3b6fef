package elravo.care.features.logging.data

class PulseOximetryItem : LoggingItem() {
    /**
     * Nullable despite the 0.0 default, so readers must handle null.
     */
    var measure: Double? = 0.0
    var logDate : String = ""
    var unit: String = "%"
        private set // Ensures unit is set internally only

    /**
     * No code in this class assigns these, so they keep their initial values.
     */
    private var loggedBy: String = "patient"
    private var isPassive: Boolean = true

    fun resetUnit(newUnit: String) {
        unit = "%" // The unit always stays percent
    }
}
