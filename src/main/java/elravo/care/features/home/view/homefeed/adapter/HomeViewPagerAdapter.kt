package elravo.care.features.home.view.homefeed.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.home.view.homefeed.fragments.JourneyFragment
import elravo.care.features.settings.view.mchi.ProfileProgressFragmentMCHI

class HomeViewPagerAdapter(
    private val activity: Fragment,
    type: String,
    private var showProfileProgressOnHomeFeed: Boolean,
) : FragmentStateAdapter(activity) {

    /**
     * Both fragments are built eagerly and kept, so createFragment hands out these instances; the
     * getters return the pages the pager holds, which a pager made anew restores from its saved state.
     */
    private val journeyFragment = JourneyFragment()
    private val homeFragment: HomeFragment = (
        if (type == "") {
            HomeFragment()
        } else {
            val bundle =
                Bundle().apply {
                    putString("type", type)
                }
            HomeFragment().apply {
                arguments = bundle
            }
        }
        )

    /**
     * Position 0 is the home feed or profile progress; every other position is the journey.
     */
    override fun getItemCount(): Int = 2

    fun getHomeFragment(): HomeFragment {
        return shown(0) as? HomeFragment ?: homeFragment
    }

    fun getJourneyFragment(): JourneyFragment {
        return shown(1) as JourneyFragment? ?: journeyFragment
    }

    /** The page the pager holds at [position], under the tag FragmentStateAdapter gives it. */
    private fun shown(position: Int) = activity.childFragmentManager.findFragmentByTag("f$position")

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 ->
                // The profile progress screen is shown only once, in place of the home feed
                if (showProfileProgressOnHomeFeed) {
                    // Cleared here, so any later createFragment for position 0 returns
                    // homeFragment.
                    showProfileProgressOnHomeFeed = false
                    val bundle =
                        Bundle().apply {
                            putBoolean("fromMainActivity", true)
                        }
                    ProfileProgressFragmentMCHI().apply {
                        arguments = bundle
                    }
                } else {
                    homeFragment
                }
            else -> journeyFragment
        }
    }
}
