/*
 * One Observer class serves many LiveData sources; the type number fixed at construction picks
 * which MainActivity handler receives each value and which cast applies. Types 0 to 6 forward to
 * static handlers. Types 7 and 8 show or hide the chat badge on the bottom nav, and any other
 * number treats the change as a signal to refresh.
 */
package elravo.care.features.home.view.main

import androidx.lifecycle.Observer
import elravo.care.R
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.home.view.aqi.GeAQIResponse
import elravo.care.features.onboarding.data.MasterDataStatus
import elravo.care.features.settings.data.CompleteProfileResult
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.utils.Event
import elravo.care.widgets.customnavigation.CustomNavControl

/**
 * Observer for [MainActivity]; [type] selects which update is handled.
 */
class MainActivityObserver(
    private val activity: MainActivity,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> MainActivity.OnObserver1Visit0(activity, value as MasterDataStatus)
            1 -> MainActivity.OnObserver2Visit0(activity, value as CompleteProfileResult)
            2 -> MainActivity.OnObserver3Visit0(activity)
            3 -> MainActivity.OnObserver4Visit0(activity, value as ProfileDetails)
            4 -> MainActivity.OnObserver5Visit0(activity, value as List<*>)
            5 -> MainActivity.OnObserver6Visit0(activity, value as GeAQIResponse)
            6 -> MainActivity.OnObserver7Visit0(activity, value as List<*>)
            7 -> {
                // Comparing with true skips false and non-Boolean values, so only a true value
                // shows the badge.
                if (value == true) {
                    (activity.findCachedViewById(R.id.navBarBottom) as CustomNavControl).showBadge(R.id.nbi_chat)
                }
            }
            // The value is ignored here; any change hides the badge.
            8 -> (activity.findCachedViewById(R.id.navBarBottom) as CustomNavControl).hideBadge(R.id.nbi_chat)
            else -> {
                // Without a stored token an active chat session is closed
                if (activity.viewModel.homeRepo.get().getPref().getAccessToken() == "") {
                    if (ChatManager.isChatConnected()) {
                        ChatManager.disconnect()
                    }
                }
                // The refresh event is posted whether or not the chat was disconnected, and
                // postValue may be called from any thread.
                activity.viewModel.refreshEvent.postValue(Event(true))
            }
        }
    }

}
