/*
 * Hosts the magazine section, where a custom horizontal tab bar drives a ViewPager2 that lives
 * inside nested child fragments. onViewCreated binds the views, builds three tabs whose ids double
 * as page indexes, and registers a recursive lifecycle callback that shows or hides the bar as
 * MagazineNewMainFragment resumes or pauses. onItemSelected reaches two child fragment managers
 * deep to find that fragment and turn its pager. Open and close analytics events go to the
 * activity-scoped view model.
 */
package elravo.care.features.magazine.view

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.utils.logException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.customnavigation.NavBarItem

@AndroidEntryPoint
class MagazineFragmentWithNavGraph :
    Hilt_MagazineFragmentWithNavGraph<MagazineViewModel>(),
    CustomNavControl.IOnNavigationItemSelectedListener {
    /**
     * Scoped to the activity, so the same MagazineViewModel instance is shared with other
     * fragments of that activity.
     */
    protected val viewModelObj: MagazineViewModel by activityViewModels()

    lateinit var navHostMain: View
    lateinit var tbMagazine: CustomNavControl
    lateinit var scrollViewNavBar: HorizontalScrollView

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_magazine

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        navHostMain = view.findViewById(R.id.nav_host_main)
        tbMagazine = view.findViewById(R.id.tbMagazine)
        scrollViewNavBar = view.findViewById(R.id.scrollviewNavBar)
        // The pager's three pages: menu ids are the page indexes (onItemSelected turns to menuId).
        tbMagazine.setupItems(
            arrayListOf(
                NavBarItem(0, getString(R.string.magazine_tab_trending), "nav_magazine.json", -1, -1, -1),
                NavBarItem(1, getString(R.string.magazine_tab_all), "nav_magazine.json", -1, -1, -1),
                NavBarItem(2, getString(R.string.magazine_tab_liked), "nav_magazine.json", -1, -1, -1),
            ),
            CustomNavControl.ItemLayoutType.HORIZONTAL_ALIGNED, R.color.brand_primary, this, true
        )

        // Posting defers the insets request to the view's message queue, so it runs after this
        // method returns.
        view.post {
            view.requestApplyInsets()
        }
        // Unregistering first keeps a recreated view from adding the same callback twice; the true
        // flag also reports fragments nested below the direct children.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, true)
        viewModelObj.postArticleEvent("Magazine Opened", null)
    }

    // Hides the magazine tab bar while the main magazine screen is shown and restores it afterwards
    private val fragmentLifecycleCallback =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(
                fm: FragmentManager,
                f: Fragment,
            ) {
                try {
                    val fragmentName = f::class.java.simpleName
                    // Matched by simple class name: the bar goes away when MagazineNewMainFragment
                    // pauses and returns when it resumes.
                    if (fragmentName == "MagazineNewMainFragment") {
                        tbMagazine.setGone()
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFragmentResumed(
                fm: FragmentManager,
                f: Fragment,
            ) {
                try {
                    val fragmentName = f::class.java.simpleName
                    if (fragmentName == "MagazineNewMainFragment") {
                        tbMagazine.setVisible()
                    }
                } catch (e: Exception) {
                }
            }
        }

    override fun onItemSelected(item: NavBarItem) {
        // Walks from this fragment's first child (the nav host) to that host's first child; an
        // empty list at either level throws.
        val fragment =
            (childFragmentManager.fragments[0] as Fragment).childFragmentManager.fragments[0]
        if (fragment is MagazineNewMainFragment) {
            val container = (
                fragment.findViewCached<ViewPager2>(
                    R.id.vpMagazine,
                )
            )

            // For example, tapping the tab with menuId 1 smooth-scrolls the pager to page 1; when
            // another screen is on top, the tap does nothing.
            container.setCurrentItem(item.menuId, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback) }
        catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * findNavController throws when no NavController is found up the fragment hierarchy, so the
     * lookup falls back to the one attached to navHostMain.
     */
    override fun findNavControllerOrNull(): NavController? = try {
        findNavController()
    } catch (e: java.lang.Exception) {
        // Returns null until onViewCreated has run, since navHostMain is lateinit.
        runCatching { Navigation.findNavController(navHostMain) }.getOrNull()
    }

    /**
     * Fires only on show or hide transactions, not on first creation, which is why onViewCreated
     * posts the first open event.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            viewModelObj.postArticleEvent("Magazine Section Closed", null)
        } else {
            viewModelObj.postArticleEvent("Magazine Opened", null)
        }
    }
}
