package elravo.care.widgets.cardWidget.yesNoCard

/**
 * Told when the user answers a [YesNoCards] question; type says which question it was.
 */
interface YesNoListner {
    fun onYesNoChanged(type: YesNoEnum)
}
