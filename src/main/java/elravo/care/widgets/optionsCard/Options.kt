package elravo.care.widgets.optionsCard

/**
 * Data class holding the title and subtitle of an option.
 */
data class Options(
    var title: String? = "",
    var subTitle: String? = ""
)
