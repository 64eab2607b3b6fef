/*
 * Shows the profile area as a ViewPager2 of pages under a horizontal custom tab bar and keeps the
 * two in step. The tabs are built from feature flags and the profile gender: first from the stored
 * profile observed in onResume, then again whenever a profile update arrives, after which the
 * pager jumps to the settings page. Selecting a tab moves the pager, and paging selects the
 * matching tab and scrolls the bar to it. After a theme change, onReset and the static
 * scrollToSettingsPage bring the settings page back into view.
 */
package elravo.care.features.settings.view

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.HorizontalScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.profile.async.ProfileNavigationTask
import elravo.care.R
import elravo.care.analytics.ElravoAnalytics
import elravo.care.features.settings.ProfileFragmentWithNavGraph
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.view.adapter.IProfileUICallbacks
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.postDelayedTask
import elravo.care.widgets.customnavigation.CustomNavControl
import elravo.care.widgets.customnavigation.NavBarItem

class ProfileNavigationFragment : Hilt_ProfileNavigationFragment<SettingsViewModel>(), CustomNavControl.IOnNavigationItemSelectedListener, IProfileUICallbacks {
  override fun getLayoutId(): Int = R.layout.fragment_profile_navigation

  lateinit var navBarScrollView: HorizontalScrollView

  private var isYouProgressAnimationCompleted: Boolean = false

  /**
   * Pager position of the Settings tab, counted by buildNavItems from the You and Utilities tabs
   * that are enabled: with both on it is 2, and with only Utilities on it is 1.
   */
  private var settingsIndex = 0

  /**
   * Clears the tab bar and rebuilds it in the order You, Utilities, Settings, skipping disabled
   * tabs, so the index given to each item counts up from 0 over enabled tabs only.
   */
  private fun buildNavItems(gender: String) {
    requireView().findViewById<CustomNavControl>(R.id.tbProfile).removeAllViews()
    settingsIndex = 0
    val items: MutableList<NavBarItem> = mutableListOf()
    var index = -1

    // Any gender code other than "m", "f" or "o", including the empty default, gets the male tab
    // animation.
    val tabAnimation = when (gender) {
      "m" -> "male.json"
      "f" -> "female.json"
      "o" -> "others.json"
      else -> "male.json"
    }

    if (AppFlagsUtil.isYouEnabled()) {
      index += 1
      settingsIndex += 1
      items.add(
        NavBarItem(
          index,
          getString(R.string.tb_you),
          tabAnimation,
          -1,
          -1,
          -1,
        ),
      )
    }
    if (AppFlagsUtil.isSutEnabled()) {
      index += 1
      settingsIndex += 1
      items.add(
        NavBarItem(
          index,
          getString(R.string.tb_utilities),
          "utilities.json",
          -1,
          -1,
          -1,
        ),
      )
    }
    if (AppFlagsUtil.isSetEnabled()) {
      index += 1
      items.add(
        NavBarItem(
          index,
          getString(R.string.tb_settings),
          "setting.json",
          -1,
          -1,
          -1,
        ),
      )
    }
    CustomNavControl.initItems(
      requireView().findViewById<CustomNavControl>(R.id.tbProfile),
      ArrayList(items),
      CustomNavControl.ItemLayoutType.HORIZONTAL_ALIGNED,
      this,
    )
  }

  private fun scrollToSettingsPage() {
    requireView().findViewById<ViewPager2>(R.id.vpgrProfile).setCurrentItem(settingsIndex, false)
    // Once the page is shown, the theme-change overlay goes and the flag is reset.
    Handler().postDelayed(ProfileNavigationTask(this, 2), 450L)
  }

  companion object {
    @JvmStatic
    fun scrollToSettingsPage(fragment: ProfileNavigationFragment?) {
      fragment?.scrollToSettingsPage()
    }
  }

  private val viewModelObj: SettingsViewModel by activityViewModels()

  private var currentGender: String = ""

  override fun onResume() {
    super.onResume()
    // Clearing earlier observers first keeps each resume from stacking another observer on the
    // same view lifecycle, which would rebuild the tabs more than once per emission.
    viewModelObj.getProfileDetails().removeObservers(viewLifecycleOwner)
    viewModelObj.getProfileDetails().observe(
      viewLifecycleOwner,
      { profileDetails: ProfileDetails? ->
        if (profileDetails != null) {
          // currentGender is updated at once below, so a repeat emission with the same gender, say
          // "f" then "f", rebuilds only once. If the delayed rebuild throws, currentGender is
          // cleared so the next emission rebuilds again.
          if (currentGender != profileDetails.gender) {
            // Rebuild the navigation items for the new gender after a short delay
            Handler().postDelayed(
              {
                try {
                  val navControl = requireView().findViewById<CustomNavControl>(R.id.tbProfile)
                  buildNavItems(profileDetails.gender)
                  navControl.selectItemById(0)
                } catch (e: Exception) {
                  currentGender = ""
                }
              },
              110L,
            )
          }
          currentGender = profileDetails.gender
        }
      },
    )
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Setup is posted to run on a later main-thread pass instead of inside onViewCreated itself.
    view.post { setupViewCreated(view) }
  }

  private fun getProfileDataSettings() {
    // A profile update, not the profile already stored: that one builds the tabs in onResume.
    viewModelObj.getProfileUpdates().observe(
      viewLifecycleOwner,
      { profileDetails: ProfileDetails? ->
        if (profileDetails != null) {
          try {
            ElravoAnalytics().logDebugEvent("ProfileNavigationFragment getProfileDataSettings, gender: ${profileDetails.gender}")
            // Recording the gender here keeps the next onResume emission of that same gender from
            // rebuilding the tabs a second time.
            currentGender = profileDetails.gender
            buildNavItems(profileDetails.gender)
            // Posting to the tab bar lets the rebuilt items be attached before the pager is moved
            // to settingsIndex.
            requireView().findViewById<CustomNavControl>(R.id.tbProfile).post {
              scrollToSettingsPage()
            }
          } catch (e: Exception) {
          }
        }
      },
    )
  }

  override fun onItemSelected(item: NavBarItem) {
    ElravoAnalytics().logDebugEvent("ProfileNavigationFragment onNavigationItemSelected: ${item.menuName}")
    // While a theme-change return to settings is pending, tab selections leave the pager alone, so
    // the tab that a rebuild selects cannot pull it away from settings.
    if (!ProfileFragmentWithNavGraph.getNavigateToSettingAfterThemeChange()) {
      if (isYouProgressAnimationCompleted) {
        requireView().findViewById<ViewPager2>(R.id.vpgrProfile).setCurrentItem(
          item.menuId,
          true,
        )
      } else {
        // Until onLoadingChanged reports the You animation as complete, the page change is delayed
        // by 500 ms and then made whether or not it has completed by then.
        this@ProfileNavigationFragment.postDelayedTask(500L) {
          requireView().findViewById<ViewPager2>(R.id.vpgrProfile).setCurrentItem(
            item.menuId,
            true,
          )
        }
      }
    }
  }

  private fun setupViewCreated(
    rootView: View,
  ) {
    // Any exception during setup is caught and dropped, leaving the pager pages and tab callbacks
    // unset.
    try {
      this.navBarScrollView = rootView.findViewById(R.id.scrollviewNavBar)
      // The pager gets its You / Utilities / Settings pages.
      ProfileNavigationTask(this, 0).run()
      getProfileDataSettings()
      requireView().findViewById<ViewPager2>(R.id.vpgrProfile).registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
          override fun onPageSelected(position: Int) {
            // selectItemById returns a horizontal offset, which scrolls the tab bar so the
            // selected tab comes into view.
            val scrollPos = requireView().findViewById<CustomNavControl>(R.id.tbProfile).selectItemById(position)
            navBarScrollView.smoothScrollTo(scrollPos, 0)
            try {
              requireView().findViewById<CustomNavControl>(R.id.tbProfile).selectItemById(position)
            } catch (e: Exception) {
            }
          }
        },
      )
    } catch (e: Exception) {
    }
  }

  private var isSettingFragmenCreated = false

  override fun onReset() {
    isSettingFragmenCreated = true
    // Only a pending theme-change navigation sends the pager back to the settings page, and it
    // waits for the pager's next post.
    if (ProfileFragmentWithNavGraph.getNavigateToSettingAfterThemeChange()) {
      ElravoAnalytics().logDebugEvent("ProfileNavigationFragment onSettingsFragmentCreated: navigateToSettingAfterThemeChange")
      requireView().findViewById<ViewPager2>(R.id.vpgrProfile).post {
        scrollToSettingsPage()
      }
    }
  }

  override fun onLoadingChanged(isCompleted: Boolean) {
    // Read by onItemSelected to decide between an immediate page change and a 500 ms delayed one.
    isYouProgressAnimationCompleted = isCompleted
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
