/*
 * Builds the profile screen's pager pages from three feature flags: You, Utilities and Settings.
 * The flags are read once, at construction, and the page count is the number of enabled flags.
 * createFragment maps each position to the enabled pages in that fixed order, so flags changed
 * later have no effect on this adapter.
 */
package elravo.care.features.settings.view.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.settings.view.settings.ProfileSettingsFragment
import elravo.care.features.settings.view.utilities.ProfileUtilitiesFragment
import elravo.care.features.settings.view.you.ProfileYouFragment
import elravo.care.utils.AppFlagsUtil

/**
 * Profile navigation will be served as FragmentStateAdapter
 */
class ProfileNavigationAdapter(
    fragment: Fragment,
    private val callback: IProfileUICallbacks
) : FragmentStateAdapter(fragment) {

    private var isYouEnabled = true
    private var isUtilitiesEnabled = true
    private var isSettingEnabled = true
    /**
     * Counts the enabled flags, from 0 to 3; getItemCount returns it. If every flag is off the
     * pager has no pages.
     */
    private var count = 0

    init {
        isYouEnabled = AppFlagsUtil.isYouEnabled()
        isUtilitiesEnabled = AppFlagsUtil.isSutEnabled()
        isSettingEnabled = AppFlagsUtil.isSetEnabled()
        ElravoAnalytics().logDebugEvent(
            StringBuilder().append("ProfileNavigationAdapter isYouEnabled:").append(isYouEnabled)
                .append(", isUtilitiesEnabled:").append(isUtilitiesEnabled)
                .append(", isSettingEnabled:").append(isSettingEnabled).toString()
        )
        if (isYouEnabled) {
            count++
        }
        if (isUtilitiesEnabled) {
            count++
        }
        if (isSettingEnabled) {
            count++
        }
    }

    /**
     * Positions skip disabled pages. For example, with You off and the other two on, position 0 is
     * Utilities and position 1 is Settings. With only You and Settings on, position 1 is Settings.
     * Position 2 exists only when all three flags are on.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (isYouEnabled) {
                    // The callback is handed to the You page through a setter called on the
                    // fragment class before it is built, while the Settings page receives it
                    // through newInstance.
                    ProfileYouFragment.setCallback(callback)
                    ProfileYouFragment()
                } else {
                    if (isUtilitiesEnabled) {
                        ProfileUtilitiesFragment()
                    } else {
                        ProfileSettingsFragment.newInstance(callback)
                    }
                }
            }
            1 -> {
                if (isYouEnabled && isUtilitiesEnabled) {
                    ProfileUtilitiesFragment()
                } else {
                    ProfileSettingsFragment.newInstance(callback)
                }
            }
            2 -> {
                ProfileSettingsFragment.newInstance(callback)
            }
            else -> {
                ProfileYouFragment.setCallback(callback)
                ProfileYouFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        return count
    }
}
