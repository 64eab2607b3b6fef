package elravo.care.features.settings.view.detailed.pump

// Option listener for the bottom sheet shown by AddPumpActivity.showDeleteBottomSheet
class ShowDeleteBottomOptionClick(private val localActivity: AddPumpActivity) : BottomSheetNoCurrentPump.OnOptionClick {
    override fun onNextClicked() {
        // Only dismisses the sheet, and does nothing when no delete sheet is held.
        localActivity.getBottomSheetDelete()?.dismissDialog()
    }

    override fun onDismissed() {
    }
}
