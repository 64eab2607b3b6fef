/*
 * Shows the terms and conditions page in a web view inside a scroll view and lets the user accept
 * them only after scrolling to the bottom. One button, tvStart, changes role according to its
 * text: accept, go back or retry. The scroll listener and the web view callbacks set up in
 * onViewCreated decide that text. They share one mutable flag, isEndOfWebpage, which the click
 * handler haveTermsBeenAccepted reads to decide whether to record acceptance in the
 * activity-scoped OnboardingViewModel and move on. Views are found through findViewCached, whose
 * cache is emptied when the view is destroyed.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import org.joda.time.Seconds
import elravo.care.R
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.utils.applyDarkMode
import elravo.care.utils.getNowIsoString
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.isVisible
import elravo.care.utils.reportException
import elravo.care.utils.visible
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.widgets.customWebView.CustomWebView

@AndroidEntryPoint
class OnboardingStepTwoFragment : Hilt_OnboardingStepTwoFragment<OnboardingViewModel>() {
    companion object {

        const val DEFAULT_LOADING_TIME = 0

        /**
         * Handles a tap on tvStart by matching its current text against string resources. Retry
         * reloads the page and shows the progress bar again. Go back moves the web view back one
         * page. Either way the button is hidden and its text reset to accept. At the end of the
         * page, a tap logs the load duration, marks the terms accepted and navigates to the
         * tutorials screen. Otherwise the tap only scrolls to the bottom.
         */
        private fun haveTermsBeenAccepted(fragment: OnboardingStepTwoFragment, isEndOfWebpage: Ref.BooleanRef) {
            fragment.findViewCached<TextView>(R.id.tvError)!!.gone()
            fragment.findViewCached<LottieAnimationView>(R.id.ivState)!!.gone()

            if ((fragment.findViewCached<TextView>(R.id.tvStart)!!.text) == fragment.getString(R.string.text_retry)) {
                fragment.findViewCached<CustomWebView>(R.id.webViewTerms)?.reload()
                fragment.findViewCached<NestedScrollView>(R.id.nsvOnboarding)!!.stopNestedScroll()
                // Cleared so that acceptance again needs a scroll to the end of the newly loaded
                // page.
                isEndOfWebpage.element = false
                fragment.findViewCached<TextView>(R.id.tvStart)!!.gone()
                // Leaving the retry text behind lets onPageFinished run its normal path again,
                // since it skips its work while the button reads retry.
                fragment.findViewCached<TextView>(R.id.tvStart)!!.text = fragment.getString(R.string.accept)
                if (fragment.findViewCached<ProgressBar>(R.id.progressTermsLoading) != null &&
                    fragment.findViewCached<ProgressBar>(R.id.progressTermsLoading)!!.visibility != View.VISIBLE
                ) {
                    fragment.findViewCached<ProgressBar>(R.id.progressTermsLoading)!!.visible()
                }
            } else if (fragment.findViewCached<TextView>(R.id.tvStart)!!.text == fragment.getString(R.string.go_back)) {
                fragment.findViewCached<CustomWebView>(R.id.webViewTerms)?.goBack()
                fragment.findViewCached<NestedScrollView>(R.id.nsvOnboarding)!!.stopNestedScroll()
                isEndOfWebpage.element = false
                fragment.findViewCached<TextView>(R.id.tvStart)!!.gone()
                fragment.findViewCached<TextView>(R.id.tvStart)!!.text = fragment.getString(R.string.accept)
            } else if (isEndOfWebpage.element) {
                // The duration is whole seconds from onViewCreated to the last finished page load,
                // or 0 if no page has finished.
                val eventAttributes = hashMapOf<String, Any>(
                    "duration" to fragment.loadingTimeTaken
                )
                fragment.viewModelObj.logEvent(
                    "Terms and Conditions Accepted",
                    eventAttributes
                )
                fragment.viewModelObj.setTermsAndConditionsAccepted(true)
                fragment.findNavController().navigate(R.id.action_onboardingStepTwoFragment_to_userPlatformTutorialsFragment, null, null)
            } else {
                // Jumping to the bottom fires the scroll listener with a gap under 40, which sets
                // the flag and shows accept, so the next tap accepts.
                fragment.findViewCached<NestedScrollView>(R.id.nsvOnboarding)!!.fullScroll(
                    View.FOCUS_DOWN
                )
            }
        }
    }

    protected val viewModelObj: OnboardingViewModel by activityViewModels()

    /**
     * Reset in onViewCreated and measured against in onPageFinished.
     */
    private var loadingStartTime: DateTime = DateTime.now()

    /**
     * Seconds.secondsBetween truncates, so a page finishing 3.7 seconds after the start stores 3.
     */
    private var loadingTimeTaken: Int = DEFAULT_LOADING_TIME

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadingStartTime = DateTime.now()
        // A BooleanRef lets the listeners below and the companion handler read and write one
        // shared value. It is true only while the scroll view sits within 40 pixels of its bottom.
        val isEndOfWebpage = Ref.BooleanRef()

        // An alpha of 1 out of 255 makes the background almost fully transparent black.
        findViewCached<CustomWebView?>(R.id.webViewTerms)?.applyBackgroundColor(Color.argb(1, 0, 0, 0))
        findViewCached<CustomWebView?>(R.id.webViewTerms)?.loadUrl("https://documents.careapp.example/${getString(R.string.link_terms_and_conditions)}")
        findViewCached<CustomWebView?>(R.id.webViewTerms)?.settings?.javaScriptEnabled = true
        // Skipping the cache makes each load fetch the terms from the network.
        findViewCached<CustomWebView?>(R.id.webViewTerms)?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewCached<CustomWebView?>(R.id.webViewTerms)?.let { applyDarkMode(it) }

        // mutate gives this bar its own drawable state, so the color filter does not tint other
        // users of the same drawable.
        findViewCached<ProgressBar?>(R.id.progressTermsLoading)?.progressDrawable?.mutate()?.run {
            val effect = ContextCompat.getColor(requireContext(), R.color.on_surface_60)
            setColorFilter(effect, PorterDuff.Mode.SRC_IN)
            findViewCached<ProgressBar?>(R.id.progressTermsLoading)?.progressDrawable = this
        }

        findViewCached<CustomWebView?>(R.id.webViewTerms)?.webViewClient = object : WebViewClient() {

            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                if (findViewCached<ProgressBar?>(R.id.progressTermsLoading) != null &&
                    findViewCached<ProgressBar?>(R.id.progressTermsLoading)!!.visibility != View.VISIBLE
                ) {
                    findViewCached<ProgressBar?>(R.id.progressTermsLoading)!!.visible()
                }
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                try {
                    if (findViewCached<ProgressBar?>(R.id.progressTermsLoading) != null &&
                        findViewCached<ProgressBar?>(R.id.progressTermsLoading)!!.visibility == View.VISIBLE
                    ) {
                        findViewCached<ProgressBar?>(R.id.progressTermsLoading)!!.gone()
                    }

                    // While the button reads retry, a failed load is on screen; skipping here
                    // keeps the error state set by onReceivedError visible.
                    if ((findViewCached<TextView>(R.id.tvStart)!!.text) != requireContext().getString(R.string.text_retry)) {
                        findViewCached<TextView>(R.id.tvStart)!!.visible()
                        findViewCached<TextView>(R.id.tvError)!!.gone()
                        findViewCached<LottieAnimationView>(R.id.ivState)!!.gone()
                        findViewCached<CustomWebView>(R.id.webViewTerms)!!.visible()
                        // Injected JavaScript adds bottom padding to the loaded page's body; this
                        // needs javaScriptEnabled, set above.
                        view?.loadUrl(
                            "javascript:(function(){ " +
                                "document.body.style.paddingBottom = '95px'})();"
                        )
                        loadingTimeTaken = Seconds.secondsBetween(loadingStartTime, DateTime.now()).seconds

                        // On either of these two site home pages the button shows go back, so a
                        // tap returns to the previous page instead of accepting.
                        if (url != null && (
                            url == "https://www.careapp.example/" ||
                                url == "https://www.therapeutics.example/"
                            )
                        ) {
                            findViewCached<TextView>(R.id.tvStart)!!.text = requireContext().getString(R.string.go_back)
                            findViewCached<NestedScrollView>(R.id.nsvOnboarding)!!.stopNestedScroll()
                            isEndOfWebpage.element = false
                        }
                    }
                } catch (ex: Exception) {
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Failures of images, scripts and other subresources are ignored; only a failed
                // main page switches to the retry state.
                if (request?.isForMainFrame == false) return
                try {
                    super.onReceivedError(view, request, error)

                    if (findViewCached<ProgressBar?>(R.id.progressTermsLoading) != null &&
                        findViewCached<ProgressBar?>(R.id.progressTermsLoading)!!.isVisible
                    ) {
                        findViewCached<ProgressBar?>(R.id.progressTermsLoading)!!.gone()
                    }

                    findViewCached<TextView>(R.id.tvStart)!!.text = requireContext().getString(R.string.text_retry)
                    findViewCached<TextView>(R.id.tvStart)!!.visible()
                    findViewCached<TextView>(R.id.tvError)!!.visible()
                    findViewCached<LottieAnimationView>(R.id.ivState)!!.visible()
                    findViewCached<CustomWebView>(R.id.webViewTerms)!!.stopLoading()
                    // Invisible rather than gone keeps the web view's space in the layout.
                    findViewCached<CustomWebView>(R.id.webViewTerms)!!.invisible()
                } catch (ex: Exception) {
                    reportException(ex)
                    return
                }

                // Logging sits in its own try, so a failure here cannot stop the error state above
                // from being shown.
                try {
                    val eventAttributes = hashMapOf<String, Any>(
                        "Error Message" to (error?.description ?: "Network Error"),
                        "Error date time" to getNowIsoString()
                    )
                    viewModelObj.logEvent("Terms and Conditions Error", eventAttributes)
                } catch (ex: Exception) { }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // If request is null, the string is "null", which matches neither prefix and falls
                // to the last branch.
                return if (request?.url.toString().startsWith("tel:")) {
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(request?.url.toString())
                    )
                    // ActivityNotFoundException is raised when no app can handle the dial intent;
                    // it is reported and the link still counts as handled.
                    try { startActivity(intent) } catch (ex: ActivityNotFoundException) { reportException(ex) }
                    true
                } else if (request?.url.toString().startsWith("mailto:")) {
                    view!!.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(request?.url.toString())
                        )
                    )
                    true
                } else {
                    // Any other URL is loaded into this same web view.
                    view?.loadUrl(request?.url.toString())
                    false
                }
            }
        }

        // diff is the pixel gap between the bottom of the scroll content and the bottom of the
        // visible area. For example, with a child bottom of 3000, a height of 1200 and scrollY
        // 1770, diff is 30 and the button shows accept. At scrollY 1500, diff is 300 and it shows
        // go back. At scrollY 0, diff is 1800 and the button is hidden. A missing child gives -1,
        // which counts as the end.
        findViewCached<NestedScrollView>(R.id.nsvOnboarding)!!.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                val diff = v?.getChildAt(0)?.bottom?.minus(
                    (v.height + v.scrollY)
                ) ?: -1

                // In the retry state, scrolling leaves both the button and the flag untouched.
                if (findViewCached<TextView>(R.id.tvStart)?.text.toString() == requireContext().getString(R.string.text_retry)) return@OnScrollChangeListener
                isEndOfWebpage.element = diff < 40
                when {
                    diff < 40 -> {
                        findViewCached<TextView>(R.id.tvStart)?.visible()
                        findViewCached<TextView>(R.id.tvStart)?.text = requireContext().getString(R.string.accept)
                    }
                    diff <= 500 -> {
                        findViewCached<TextView>(R.id.tvStart)?.visible()
                        findViewCached<TextView>(R.id.tvStart)?.text = requireContext().getString(R.string.go_back)
                    }
                    else -> {
                        findViewCached<TextView>(R.id.tvStart)?.gone()
                    }
                }
            }
        )

        // The same flag instance that the listeners update is passed in here.
        findViewCached<TextView>(R.id.tvStart)!!.setOnClickListener {
            haveTermsBeenAccepted(this, isEndOfWebpage)
        }
    }

    /**
     * Keyed by view id, it holds views of the current view hierarchy only.
     */
    var viewCache: LinkedHashMap<Int, View> = LinkedHashMap()
    override fun clearCache() { viewCache.clear() }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here means a recreated view hierarchy is looked up afresh rather than handing
        // back views from the destroyed one.
        viewCache.clear()
    }

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_step_two

    // Looks a view up by id once and keeps it for later calls.
    fun <V : View?> findViewCached(id: Int): V? {
        val cached = viewCache[id]
        if (cached != null) {
            @Suppress("UNCHECKED_CAST")
            return cached as V
        }
        // Returns null without caching when the fragment has no view or the id is absent. The cast
        // to V is unchecked, so a wrong type argument fails only where the result is used.
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        @Suppress("UNCHECKED_CAST")
        return found as V
    }
}
