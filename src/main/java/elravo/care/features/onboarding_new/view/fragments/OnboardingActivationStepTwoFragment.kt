/*
 * Shows the terms of service in a CustomWebView as a step in activation. The page address is a
 * fixed base plus the terms_of_service string. JavaScript and default caching are turned on and
 * dark mode is applied. The WebViewClient keeps every link inside the same view and toggles
 * progressTermsLoading: it shows the bar when a page starts and hides it when the page finishes.
 * tvStart moves on to step three, tvBack pops the back stack, and onPause hides the keyboard.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.utils.applyDarkMode
import elravo.care.utils.gone
import elravo.care.utils.visible
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.customWebView.CustomWebView

@AndroidEntryPoint
class OnboardingActivationStepTwoFragment :
        Hilt_OnboardingActivationStepTwoFragment<OnboardingViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_activation_step_two

    protected val viewModelObj: OnboardingViewModel by activityViewModels()

    override fun onPause() {
        super.onPause()
        // The view still exists during onPause, so requireView gives a valid window token. Flag 0
        // requests no special hide behaviour.
        val imm = requireActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Alpha 1 of 255 gives an almost fully transparent black background behind the page.
        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.applyBackgroundColor(
            Color.argb(1, 0, 0, 0)
        )
        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.loadUrl(
            "https://documents.example/" +
                    getString(
                            R.string.terms_of_service,
                    ),
        )
        // JavaScript is enabled so scripts on the terms page can run.
        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.settings?.javaScriptEnabled =
                true
        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.settings?.cacheMode =
                WebSettings.LOAD_DEFAULT
        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.let { applyDarkMode(it) }

        val progressDrawable =
            requireView().findViewById<ProgressBar>(R.id.progressTermsLoading)?.progressDrawable?.mutate()
        progressDrawable?.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.app_100,
            ),
            PorterDuff.Mode.SRC_IN,
        )
        // The tinted, mutated drawable is set back on the bar so the bar uses it.
        requireView().findViewById<ProgressBar>(R.id.progressTermsLoading)?.progressDrawable = progressDrawable

        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.webViewClient = object :
                WebViewClient() {
            override fun onPageFinished(
                    view: WebView?,
                    url: String?,
            ) {
                // Failures while hiding the progress bar are ignored
                try {
                    // This callback can arrive after the view is destroyed. requireView then
                    // throws IllegalStateException, which the empty catch swallows.
                    if (requireView().findViewById<ProgressBar>(R.id.progressTermsLoading) != null
                    ) {
                        val progressBar =
                            requireView().findViewById<ProgressBar>(R.id.progressTermsLoading)
                        // The bar is hidden only if it is still visible, so repeated finish
                        // callbacks do nothing.
                        if (progressBar.visibility == View.VISIBLE) {
                            progressBar.gone()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
            ): Boolean {
                // Loading the request here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view?.loadUrl("${request?.url}")
                return true
            }

            override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
            ) {
                // Uses the nullable view instead of requireView, so a page start after the view is
                // destroyed simply leaves the bar alone.
                val progressBar = this@OnboardingActivationStepTwoFragment.view
                    ?.findViewById<ProgressBar>(R.id.progressTermsLoading)
                if (progressBar != null) progressBar.visible()
            }
        }

        requireView().findViewById<TextView>(R.id.tvStart).setOnClickListener {
            // tvStart moves on to step three of activation.
            findNavController().navigate(
                    R.id.action_activationStepTwoFragment_to_activationStepThreeFragment,
            )
        }

        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            // navigateUp pops back to the previous destination.
            findNavController().navigateUp()
        }
    }
}
