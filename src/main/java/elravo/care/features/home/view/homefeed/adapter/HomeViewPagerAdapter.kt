package elravo.care.features.home.view.homefeed.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.home.view.homefeed.fragments.JourneyFragment
import elravo.care.features.settings.view.mchi.ProfileProgressFragmentMCHI

class HomeViewPagerAdapter(
    activity: Fragment,
    type: String,
    private var showProfileProgressOnHomeFeed: Boolean,
) : FragmentStateAdapter(activity) {

    /**
     * Both fragments are built eagerly and kept, so the getters return the same instances that
     * createFragment hands out.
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
        return homeFragment
    }

    fun getJourneyFragment(): JourneyFragment {
        return journeyFragment
    }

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
