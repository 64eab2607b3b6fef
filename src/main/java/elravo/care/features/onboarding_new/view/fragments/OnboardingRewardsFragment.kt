/*
 * Shows the last onboarding screen. When its view is created, it marks onboarding complete in the
 * preferences and the shared activity view model, then loads a rewards page into a WebView. A
 * WebChromeClient moves the progress bar as the page loads. A WebViewClient shows and hides a
 * loading indicator, and after each page finishes it injects script that adds space below the page
 * body. Tapping start opens the main activity and closes onboarding.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_mchi_rewards.*
import elravo.care.R
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.applyDarkMode
import elravo.care.utils.hide
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor

@AndroidEntryPoint
class OnboardingRewardsFragment :
  Hilt_OnboardingRewardsFragment<OnboardingViewModel>() {
  override fun getLayoutId(): Int {
    return R.layout.fragment_mchi_rewards
  }

  protected val viewModelObj: OnboardingViewModel by activityViewModels()

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // These writes run on every view creation, before the user taps start, so onboarding counts as
    // finished as soon as this screen is shown.
    pref.setCurrentOnBoardingStatus(RouteData.ONBOARDED.name)
    pref.setProfileProgressShownOnceOnHome(false)
    viewModelObj.completeOnboarding()

    webViewRewards?.webChromeClient =
      object : WebChromeClient() {
        override fun onProgressChanged(
          view: WebView,
          newProgress: Int,
        ) {
          try {
            // Multiplies the WebView's 0 to 100 progress by 100, so 45 sets 4500. The bar hides
            // only at exactly 100, and any exception here is swallowed.
            pbOnboarding.setProgress(newProgress * 100)
            if (newProgress == 100) {
              pbOnboarding.hide()
            }
          } catch (_: Exception) {
          }
        }
      }

    // Black at alpha 1 of 255, which is almost fully transparent.
    webViewRewards?.applyBackgroundColor(Color.argb(1, 0, 0, 0))
    webViewRewards?.loadUrl("${ElravoPreferences().getMchiRewardsUrl2()}")

    webViewRewards?.settings?.javaScriptEnabled = true
    webViewRewards?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
    webViewRewards?.let { applyDarkMode(it) }
    webViewRewards?.webViewClient =
      object : WebViewClient() {
        override fun onPageFinished(
          view: WebView?,
          url: String?,
        ) {
          try {
            if (progressTermsLoading != null) {
              if (progressTermsLoading.isVisible) {
                progressTermsLoading.setGone()
              }
            }
            // Ending the script with void 0 makes it yield undefined, so the WebView keeps the
            // current page instead of replacing it with the result.
            webViewRewards?.loadUrl(
              "javascript:" +
                "document.body.style.marginBottom=\"20%\"; " +
                "void 0",
            )
          } catch (_: Exception) {
          }
        }

        override fun onPageStarted(
          view: WebView?,
          url: String?,
          favicon: Bitmap?,
        ) {
          progressTermsLoading?.setVisible()
        }
      }

    tvStart.setOnClickListener {
      navigateToStep(INITIAL_INDEX)
    }
  }

  /** Onboarding is over: the main screen opens (on its first tab, step 0) and onboarding closes. */
  @Suppress("UNUSED_PARAMETER")
  private fun navigateToStep(tab: Int) {
    startActivity(MainActivity.newIntent(requireContext()))
    // Finishes this activity and those beneath it with the same affinity, so back does not return
    // to onboarding.
    activity?.finishAffinity()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    private const val INITIAL_INDEX = 0
  }
}
