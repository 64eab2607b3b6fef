package elravo.care.features.home.view.homefeed.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.wellaro.sliderbutton.ISliderButtonCallbacks
import com.wellaro.sliderbutton.SliderButtonView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import app.chat.messageutils.UiHelpers

import elravo.care.R
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.adapter.HomeViewPagerAdapter
import elravo.care.features.onboarding_new.view.activities.ActivationScreenActivity
import elravo.care.features.onboarding_new.view.activities.TrialExpiredActivity
import elravo.care.features.settings.view.detailed.appDetails.AppSupportBottomSheetFragment
import elravo.care.utils.firstWord
import elravo.care.utils.parseIsoDate
import elravo.care.utils.reportException
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.show2
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.customnavigation.NavBarItem

/**
 * Hosts the home and journey pages in a [ViewPager2] driven by [HomeViewPagerAdapter].
 * For trial users it shows the trial banner with a countdown and sends them to
 * [TrialExpiredActivity] once the trial is over.
 */
@AndroidEntryPoint
class HomeParentFragment :
    Hilt_HomeParentFragment<HomeViewModel>(),
    HomeFragment.JourneyRefreshListener,
    CustomNavControl.IOnNavigationItemSelectedListener,
    ISliderButtonCallbacks {
    private lateinit var homePageAdapter: HomeViewPagerAdapter

    /**
     * View id to view, filled lazily by findViewCached and emptied when the view is destroyed.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private var appSupportBottomSheetFragment: AppSupportBottomSheetFragment? = null

    private var type: String = ""

    val viewModelObj: HomeViewModel by activityViewModels()

    internal fun showSupportSheet() {
        val phn = viewModelObj.getStoredPhone()
        val mail = viewModelObj.getStoredEmail()

        val existing = activity?.supportFragmentManager?.findFragmentByTag("AppbottomsheetSupport")
        // Skips showing a second sheet when one with this tag is already attached.
        if (existing !is AppSupportBottomSheetFragment) {
            appSupportBottomSheetFragment = AppSupportBottomSheetFragment.newInstanceWithContacts(phn, mail)
            appSupportBottomSheetFragment?.show(
                activity?.supportFragmentManager!!,
                "AppbottomsheetSupport",
            )
        }
    }

    private fun setupHomePagerDeferred(adapterData: Boolean) {
        try {
            homePageAdapter = HomeViewPagerAdapter(this, type, adapterData)
            findViewCached(R.id.vpHome)?.apply {
                (this as ViewPager2).adapter = homePageAdapter
                // Both pages stay bound, as in the other branch, so the feed is there for a chapter's return.
                offscreenPageLimit = 1
            }
            findViewCached(R.id.vpHome)?.apply {
                (this as ViewPager2).setCurrentItem(1)
            }
        } catch (ce: Exception) {
        }
    }

    fun setupViewPager() {
        homePageAdapter = HomeViewPagerAdapter(this, type, false)
        (findViewCached(R.id.vpHome) as ViewPager2).adapter = homePageAdapter
        (findViewCached(R.id.vpHome) as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swiping the pager moves the nav bar selection to match; menuId and page index
                // share the same numbering.
                Handler().postDelayed({
                    (findViewCached(R.id.tbHome) as CustomNavControl?)?.selectAndNotify(position)
                }, 110)
            }
        })
        // After the callback is registered, so the nav bar's selection follows this page too.
        (findViewCached(R.id.vpHome) as ViewPager2).setCurrentItem(1)
    }

    private fun updateTrialCountdown() {
        val calendar = Calendar.getInstance()
        calendar.time = parseIsoDate(pref.getTrialStartDate())
        val trialEnd = pref.getTrialDays()
        // The trial end is the start date plus the stored day count; a missing count throws here.
        calendar.add(Calendar.DATE, trialEnd?.toInt()!!)

        val millisRemaining = calendar.timeInMillis - Date().time
        // Anything under one minute counts as expired. Example: 90,061,000 ms left shows "1d : 1h
        // : 1m" (86,400,000 for the day, 3,600,000 for the hour, 60,000 for the minute).
        if (millisRemaining >= 60 * 1000) {
            val days = (millisRemaining / (1000 * 60 * 60 * 24)).toInt()
            val hours =
                ((millisRemaining % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt()
            val minutes =
                ((millisRemaining % (1000 * 60 * 60)) /
                    (1000 * 60)).toInt()
            (findViewCached(R.id.tvTimer) as TextView).text =
                "${days}d : ${hours}h : ${minutes}m"
            // Refresh the countdown once a minute
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                withContext(Dispatchers.IO) {
                    delay(60 * 1000)
                }
                // Re-schedules itself each minute. The coroutine is tied to the view lifecycle, so
                // it pauses while stopped and ends when the view is destroyed.
                updateTrialCountdown()
            }
        } else {
            startActivity(
                Intent(
                    requireActivity(),
                    TrialExpiredActivity::class.java,
                ).apply {
                    // Clearing the task stops Back from returning to the home feed after the trial
                    // has ended.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                },
            )
        }
    }

    /**
     * Shows the trial banner for trial users (or sends them to [TrialExpiredActivity] once the
     * trial has ended); otherwise sets up the pager with the journey page selected.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nav bar taps made in the first 100 ms are not delivered, because the listener is
        // attached only after this delay.
        Handler().postDelayed({
            // The two pages of the pager: menu ids are the page indexes. setupItems loads each
            // item's animation, so every item names one.
            view.findViewById<CustomNavControl>(R.id.tbHome)?.setupItems(
                arrayListOf(
                    NavBarItem(0, getString(R.string.home_tab_feed), "nav_target.json", -1, -1, R.id.vpHome),
                    NavBarItem(1, getString(R.string.home_tab_journey), "nav_magazine.json", -1, -1, R.id.vpHome),
                ),
                CustomNavControl.ItemLayoutType.HORIZONTAL_ALIGNED, R.color.brand_primary, this, true
            )
        }, 100)
        arguments?.let {
            if (it.containsKey("type")) {
                // A missing or null "type" leaves the empty string, which is passed on to the
                // adapter.
                type = it.getString("type") ?: ""
            }
        }
        if (pref.isTrialUser()) {
            val calendar = Calendar.getInstance()
            calendar.time = parseIsoDate(pref.getTrialStartDate())
            val trialEnd = pref.getTrialDays()
            calendar.add(Calendar.DATE, trialEnd?.toInt()!!)
            // Uses the exact end instant, so with under a minute left the banner path is taken and
            // updateTrialCountdown then redirects.
            if (Date().after(calendar.time)) {
                startActivity(
                    Intent(
                        requireActivity(),
                        TrialExpiredActivity::class.java,
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    },
                )
            } else {
                (findViewCached(R.id.tvTrialName) as TextView).text =
                    getString(R.string.Welcome) +
                        " " +
                    viewModelObj.getCachedSessionId()?.let {
                        firstWord(it)
                    } +
                    ","
                show2(findViewCached(R.id.clTrial) as ConstraintLayout)
                (findViewCached(R.id.tbHome) as CustomNavControl).setGone()
                findViewCached(R.id.vLining)!!.setGone()
                (findViewCached(R.id.trialOverlay) as FrameLayout).setVisible()

                // On the trial path the adapter is assigned only after this delay. If the view is
                // gone by then, findViewCached returns null and no adapter is attached.
                Handler().postDelayed({
                    setupHomePagerDeferred(false)
                }, 2000)

                (findViewCached(R.id.tvHelp) as TextView).setOnClickListener {
                    showSupportSheet()
                }
                updateTrialCountdown()
                (findViewCached(R.id.sliderButton) as SliderButtonView).setCallbacks(this)
            }
        } else {
            homePageAdapter = HomeViewPagerAdapter(this, type, false)
            (findViewCached(R.id.vpHome) as ViewPager2).adapter = homePageAdapter
            // Both pages stay bound, so the pages a pager made anew restores keep their views for the calls on them.
            (findViewCached(R.id.vpHome) as ViewPager2).offscreenPageLimit = 1
            // Once the pager is laid out, as one with no pages yet can't scroll to a page; the callback comes after
            // the first layout's report of page 0, which would otherwise trade selections with page 1 for good.
            (findViewCached(R.id.vpHome) as ViewPager2).doOnLayout {
                val follow = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        Handler().postDelayed({
                            (findViewCached(R.id.tbHome) as CustomNavControl?)?.selectAndNotify(position)
                        }, 110)
                    }
                }
                (it as ViewPager2).registerOnPageChangeCallback(follow)
                // After the callback is registered, so the nav bar's selection (set up 100 ms after
                // the view, on its first item) moves to this page 110 ms later. A pager made anew keeps
                // the page of its saved state, which no change reports, so the mark follows it here.
                if (savedInstanceState == null && it.currentItem == 0) it.setCurrentItem(1) else follow.onPageSelected(it.currentItem)
            }
        }

        viewModelObj.trackEvent("Homefeed Opened", null)
    }

    override fun onJourneyRefresh() {
        try {
            // Until the deferred setup runs, homePageAdapter is uninitialized and this throws; the
            // exception is reported rather than rethrown.
            if (findViewCached(R.id.vpHome) != null) {
                homePageAdapter.getJourneyFragment().refreshJourney()
            }
        } catch (ce: Exception) {
            reportException(ce)
        }
    }

    override fun onSlideComplete() {
        requireActivity().startActivity(
            Intent(
                requireActivity(),
                ActivationScreenActivity::class.java,
            ),
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                val bundle: Bundle? = data?.getBundleExtra("journeyBundle")
                bundle?.getString("isChapterCompleted")?.let {
                    // The flag arrives as text, so only the exact string "true" triggers the
                    // switch to the home tab and the feed refresh.
                    if (it == "true") {
                        (findViewCached(R.id.tbHome) as CustomNavControl).selectAndNotify(0)
                        if (findViewCached(R.id.vpHome) != null) {
                            homePageAdapter.getHomeFragment().refreshFeed()
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_parent

    override fun onItemSelected(item: NavBarItem) {
        (findViewCached(R.id.vpHome) as ViewPager2).setCurrentItem(item.menuId, true)
        // menuId doubles as the pager index: 0 is the home feed and 1 is the journey page, which
        // is why setup selects item 1.
        if (item.menuId == 0) {
            UiHelpers.trackEvent("homefeed switchedtab")
            viewModelObj.trackEvent("Journey page exited", null)
        } else {
            UiHelpers.trackEvent("journey switchedtab")
            viewModelObj.trackEvent("Journey page entered", null)
        }
    }

    /**
     * Only views that are found are cached, so a lookup made before the view exists, or for an
     * absent id, returns null and is retried on the next call.
     */
    fun findViewCached(viewId: Int): View? {
        if (viewCache[viewId] == null) {
            val view = view?.findViewById<View?>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return viewCache[viewId]
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so cached views from the destroyed hierarchy must be
        // dropped or later lookups would return detached views.
        viewCache.clear()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
