/*
 * Shows magazine pages in a ViewPager2 kept in step with a navigation bar two fragment levels up.
 * Setup runs in a posted action that reads the arguments, attaches the adapter and fetches
 * progress. Swiping scrolls that bar to the matching tab, and picking a tab moves the pager, so
 * tab menu ids serve as page indexes.
 */
package elravo.care.features.magazine.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.magazine_main_fragment_container.*
import elravo.care.R
import elravo.care.features.magazine.adapter.MagazineNewAdapter
import elravo.care.utils.reportError
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.customnavigation.NavBarItem

@AndroidEntryPoint
class MagazineNewMainFragment :
    Hilt_MagazineNewMainFragment<MagazineViewModel>(),
    CustomNavControl.IOnNavigationItemSelectedListener {
    /**
     * Scoped to the host activity, so sibling fragments share this instance and its progress.
     */
    val viewModelObj: MagazineViewModel by activityViewModels()
    private var isExerciseFragment: Boolean? = null
    private var type: Int = 0
    private var position: Int = 0

    override fun getLayoutId() = R.layout.magazine_main_fragment_container

    inner class ViewCreatedAction : () -> Unit {
        override fun invoke() {
            arguments.let { bundle ->
                type = bundle?.getInt("EXTRA_ARTICLE_TYPE")!!
                position = bundle?.getInt(EXTRA_ITEM_SELECTED)!!
                isExerciseFragment = bundle?.getBoolean(EXTRA_IS_EXERCISE_FRAGMENT)
            }
            magazineNewAdapter = MagazineNewAdapter(this@MagazineNewMainFragment)
            vpMagazine.adapter = magazineNewAdapter
            vpMagazine.offscreenPageLimit = 1
            viewModelObj.fetchProgress()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Deferred until the view is laid out, so the adapter is attached after the page callback
        // below is registered.
        view.post { ViewCreatedAction().invoke() }
        vpMagazine.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                try {
                    // Keep the parent's navigation bar scrolled to the tab of the shown page
                    val navGraphFragment = parentFragment?.parentFragment as MagazineFragmentWithNavGraph
                    val item = navGraphFragment.tbMagazine.selectItemById(position)
                    navGraphFragment.scrollViewNavBar.smoothScrollTo(item, 0)
                } catch (exp: Exception) {
                    reportError(exp)
                }
            }
        })
    }

    override fun onItemSelected(item: NavBarItem) {
        vpMagazine.setCurrentItem(item.menuId, true)
    }
    fun <V : View> findViewCached(id: Int): V = requireView().findViewById(id)

    companion object {
        private const val EXTRA_ITEM_SELECTED = "EXTRA_ITEM_SELECTED"
        // Held in the companion, so all instances share one adapter, replaced on each setup;
        // reading it before the first setup throws.
        lateinit var magazineNewAdapter: MagazineNewAdapter
        private const val EXTRA_IS_EXERCISE_FRAGMENT = "EXTRA_IS_EXERCISE_FRAGMENT"
    }
}
