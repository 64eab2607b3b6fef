/*
 * Routes clicks on the home screens to fragment actions, with the int branch given at construction
 * choosing the action, so one listener class serves many views. Most branches forward to a
 * HomeFragment method, passing the clicked view where the target takes it. Branches 9 and 11 also
 * reach into the hosting MainActivity. Nothing is kept between clicks, and each call reads only
 * the fragment and branch.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import elravo.care.base.BaseFragment
import elravo.care.features.home.view.main.MainActivity

/**
 * The fragment is typed as BaseFragment<*> because the final branch needs a HomeParentFragment. Every
 * other branch casts to HomeFragment, so pairing a branch with the wrong fragment throws
 * ClassCastException on click.
 */
class HomeFragmentClickListener(private val fragment: BaseFragment<*>, private val branch: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (branch) {
            0 -> {
                val homeFragment = fragment as HomeFragment
                // The Health Connect check is launched on the IO dispatcher, so the click handler
                // returns at once and the check runs off the main thread.
                CoroutineScope(Dispatchers.IO).launch { homeFragment.checkHealthConnectPermission() }
            }
            1 -> {
                HomeFragment.onHomeDataLoaded(fragment as HomeFragment)
            }
            2 -> {
                (fragment as HomeFragment).onLogOptionClicked(view)
            }
            3 -> {
                (fragment as HomeFragment).onLogOptionTapped(view)
            }
            4 -> {
                (fragment as HomeFragment).onChatIconClicked(view)
            }
            5 -> {
                (fragment as HomeFragment).onLogOptionSelected(view)
            }
            6 -> {
                HomeFragment.onViewClicked(fragment as HomeFragment, view)
            }
            7 -> {
                run {
                    HomeFragment.onAppRatingLaterClicked(fragment as HomeFragment)
                }
            }
            8 -> {
                (fragment as HomeFragment).fetchLocation()
            }
            9 -> {
                run {
                    /** Deep link into google play */
                    val homeFragment = fragment as HomeFragment
                    // The host activity must be a MainActivity or this cast throws; its package
                    // name selects this app's store listing.
                    val appPackageName = (homeFragment.activity as MainActivity).packageName // getPackageName() from Context or Activity object
                    try {
                        // The market scheme targets an installed store app; if none can handle it,
                        // ActivityNotFoundException falls back to the web listing. In both cases
                        // the activity is finished afterwards.
                        homeFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
                    } catch (anfe: ActivityNotFoundException) {
                        homeFragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
                    }
                    (homeFragment.activity as MainActivity).finish()
                }
            }
            10 -> {
                (fragment as HomeFragment).refreshHome()
            }
            // Location permission is requested by the activity, so this branch also needs the host
            // to be MainActivity.
            11 -> {
                run {
                    val homeFragment = fragment as HomeFragment
                    (homeFragment.activity as MainActivity).checkLocationPermission()
                }
            }
            // 12 is the last HomeFragment branch; any other value, including negatives, opens
            // HomeParentFragment's support sheet, so that fragment type must be passed for it.
            12 -> {
                HomeFragment.triggerFirstHomeItemClick(fragment as HomeFragment)
            }
            else -> {
                (fragment as HomeParentFragment).showSupportSheet()
            }
        }
    }
}
