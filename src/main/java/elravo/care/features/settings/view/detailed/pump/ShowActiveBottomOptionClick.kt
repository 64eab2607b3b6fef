package elravo.care.features.settings.view.detailed.pump

import elravo.care.features.settings.realm.entity.UserPumpEntity
import elravo.care.utils.observeLiveData

// Option listener for the bottom sheet shown by AddPumpActivity.showActiveBottom
class ShowActiveBottomOptionClick(private val localActivity: AddPumpActivity) : BottomSheetNoCurrentPump.OnOptionClick {
    /**
     * Always false, so onNextClicked only loads the selected active pump.
     */
    private val shouldRefresh: Boolean = false

    override fun onNextClicked() {
        if (shouldRefresh) {
            localActivity.refreshPumps()
        } else {
            // The position is one-based here, so a position of 0 would index -1 and throw.
            val id = (localActivity.activePumps().get(localActivity.activePumpPosition() - 1) as UserPumpEntity).id
            localActivity.observeLiveData(localActivity.pumpViewModel().getUserPump(id), PumpToDisableDataCallback(localActivity, id, true))
        }
    }

    override fun onDismissed() {
    }
}
