/*
 * On "next", fetches the last active pump by its id and observes it with
 * GetPumpToDisableDataCallback; dismissing does nothing.
 */
package elravo.care.features.settings.view.detailed.pump

import elravo.care.utils.observeLiveData

// Option listener for the bottom sheet shown by AddPumpActivity.showActiveBottom
class ShowActiveBottomOptionClick(private val localActivity: AddPumpActivity) : BottomSheetNoCurrentPump.OnOptionClick {
    override fun onNextClicked() {
        // Index is count minus one, so an empty list or a count that differs from the list size
        // makes get fail.
        val id = localActivity.getActivePump().get(localActivity.getActivePumpCount() - 1).id
        localActivity.observeLiveData(localActivity.getSettingsViewModel().getUserPump(id), GetPumpToDisableDataCallback(localActivity, id, true))
    }

    override fun onDismissed() {
    }
}
