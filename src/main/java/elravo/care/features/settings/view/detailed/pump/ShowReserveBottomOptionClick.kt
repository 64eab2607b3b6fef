package elravo.care.features.settings.view.detailed.pump

import elravo.care.features.settings.realm.entity.UserPumpEntity
import elravo.care.utils.observeLiveData

// Option listener for the bottom sheet shown by AddPumpActivity.showReserveBottom
class ShowReserveBottomOptionClick(private val localActivity: AddPumpActivity) : BottomSheetNoCurrentPump.OnOptionClick {
    private val shouldRefresh: Boolean = false

    override fun onNextClicked() {
        if (shouldRefresh) {
            localActivity.refreshPumps()
        } else {
            val id = (localActivity.reservePumps().get(localActivity.reservePumpPosition() - 1) as UserPumpEntity).id
            localActivity.observeLiveData(localActivity.pumpViewModel().getUserPump(id), PumpToDisableDataCallback(localActivity, id, true))
        }
    }

    override fun onDismissed() {
    }
}
