package elravo.care.widgets.bottomsheet

/**
 * Events of a [BottomSheetGeneric]. position is the item the sheet was opened for, and data is the
 * sheet's copy of the values with the user's choice applied.
 */
interface BottomSheetEventsListener {
    /** The Next button was pressed on a sheet that leads to another one. */
    fun onNextClicked(position: Int, data: BottomSheetData)

    /** The sheet's second action button (shown with showDelete) was pressed. */
    fun onEndDateSelected(position: Int, data: BottomSheetData)

    /** The dialog was cancelled (back, outside tap, or on its way out after a choice). */
    fun onSheetCancelled()

    /** The sheet closed with the chosen value; callingViewId is the id it was opened with. */
    fun onSheetDismissed(position: Int, callingViewId: Int, data: BottomSheetData)

    /** The value shown in the sheet changed, or was cleared on cancel; nothing to do by default. */
    fun onDataChanged(data: BottomSheetData) {}
}
