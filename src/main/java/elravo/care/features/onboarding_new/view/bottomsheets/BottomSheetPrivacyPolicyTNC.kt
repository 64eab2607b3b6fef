/*
 * Shows a terms or privacy web page in a bottom sheet sized to 95% of the screen height. Before
 * loading, it fills in missing therapy and campaign ids from preferences. It then takes the
 * country from the profile in the shared view model and, when a user id is stored, the client,
 * before building a query string and loading the page. The WebView client sends phone and mail
 * links to other apps, adds the same query to links on the documents host, and switches the
 * progress bar and error text. The title, URL and ids are saved with the instance state and read
 * back in onCreate, before onViewCreated uses them.
 */
package elravo.care.features.onboarding_new.view.bottomsheets

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import elravo.care.R
import elravo.care.preferences.ElravoPreferences
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.applyDarkMode
import elravo.care.utils.gone
import elravo.care.utils.invisible
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.visible
import elravo.care.utils.theming.applyBackgroundColor
import elravo.care.utils.theming.applyBackgroundTint
import elravo.care.widgets.customWebView.CustomWebView

/**
 * The constructor values are only starting values: onCreate replaces them from saved state when
 * the sheet is re-created, and onViewCreated may fill in the nullable ids.
 */
class BottomSheetPrivacyPolicyTNC(
    private var title: String,
    url: String,
    private var countryId: String?,
    private var clientId: String?,
    private var therapyId: String?,
    private var campaignId: String?
) : BottomSheetDialogFragment() {
    /**
     * This is a var so onCreate can restore it; the query string is added to it only at load time
     * and never stored back.
     */
    private var webPageUrl: String = url
    /**
     * Scoped to the activity, so profile and client data are shared with the activity and its
     * other fragments.
     */
    private val viewModelObj: SettingsViewModel by activityViewModels()

    /**
     * With no ids given, all four are looked up when the view is created.
     */
    constructor(title: String, webPageUrl: String) : this(title, webPageUrl, null, null, null, null)

    /**
     * Used by the system when it re-creates the sheet; the values come back from the saved state.
     */
    constructor() : this("", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottom_sheet_privacy_policy, container, false)
    }

    /**
     * Runs on every global layout pass, so the size is applied again each time the sheet lays out.
     * Height and peek height are equal, so the sheet opens fully expanded; on a 2000 px screen
     * both become 1900 px.
     */
    internal fun configureBottomSheet() {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val window = bottomSheetDialog.window
        window?.setWindowAnimations(R.style.DialogAnimation)

        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // The non-null assertion throws if the dialog has no view with this id.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)

        // Adjust the height and peek height of the bottom sheet
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = (getScreenHeight() * 0.95f).toInt()
        behavior.peekHeight = (getScreenHeight() * 0.95f).toInt()
        bottomSheet.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            requireView().findViewById<ProgressBar>(R.id.progressTermsLoading)?.visible()
            view.viewTreeObserver.addOnGlobalLayoutListener {
                configureBottomSheet()
            }
            dialog!!.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event -> handleDialogKey(keyCode, event) })
            view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                dismiss()
            }
            view.findViewById<TextView>(R.id.tvTitle).text = title

            // Only missing ids are looked up; ids passed in or restored from state are kept.
            if (therapyId == null) {
                therapyId = ElravoPreferences().getTherapyId()
            }

            if (campaignId == null) {
                campaignId = ElravoPreferences().getCampaign_code()
            }

            // Ids are resolved in order: country from the profile, then the client, then the page.
            // A null country code from the profile still leads to a load, just without the country
            // parameter.
            if (countryId == null) {
                observeLiveData(viewModelObj.getProfileInfo()) {
                    countryId = it?.countryCode
                    // The page loads again each time this callback runs.
                    if (clientId == null) {
                        loadClientThenPage()
                    }else{
                        loadPageUrl()
                    }
                }
            } else if (clientId == null) {
                loadClientThenPage()
            } else {
                loadPageUrl()
            }

            view.findViewById<View>(R.id.layTermsBottomSheet).applyBackgroundTint(R.color.button_primary)
        } catch (exception: Exception) {

        }
    }

    private fun handleDialogKey(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down of back is handled, so the matching key-up does not send a second
        // close event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() === KeyEvent.ACTION_DOWN)) {
            try {
                // The event name depends on whether the title equals the terms string; any other
                // title is tracked as privacy policy.
                if (title == getString(R.string.terms_and_conditions)) {
                    elravo.care.analytics.ElravoAnalytics().trackEvent(
                        "T&C Closed",
                        null, isClever = true
                    )
                } else {
                    elravo.care.analytics.ElravoAnalytics().trackEvent(
                        "Privacy Policy Closed",
                        null, isClever = true
                    )
                }
            } catch (exception: Exception) {
                exception.logException()
            }
            // When the child back stack is empty, returning false leaves the back key to the
            // dialog's normal handling.
            if (childFragmentManager.backStackEntryCount != 0) {
                // consume the back press while there is a back stack entry to pop
                childFragmentManager.popBackStack()
                return true
            }
        }
        return false
    }

    private fun loadClientThenPage(){
        // With a stored user id of 0 the page loads at once, without waiting for a client.
        if (ElravoPreferences().getUserId() != 0) {
            viewModelObj.getClientLiveData().observe(
                viewLifecycleOwner,
                Observer<ClientEntity?> { clientEntity ->
                    clientId = clientEntity?.id?.toString() ?: ""
                    // A missing client or id becomes an empty string, which is blank, so client_id
                    // is left out of the query.
                    loadPageUrl()
                })
        }else{
            loadPageUrl()
        }
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPageUrl() {
        // Language is always sent, and the other parameters only when non-blank. For example,
        // language 2, country "+7" and client "15", with no therapy or campaign, give
        // "?language_id=2&country_id=7&client_id=15".
        var urlParam = "?language_id=${ElravoPreferences().getLanguageId()}"
        if (!countryId.isNullOrBlank()) {
            // Every plus sign is removed, so "+7" is sent as "7".
            urlParam += "&country_id=${countryId?.replace("+", "")}"
        }
        if (!clientId.isNullOrBlank()) {
            urlParam += "&client_id=${clientId}"
        }
        if (!therapyId.isNullOrBlank()) {
            urlParam += "&therapy_id=${therapyId}"
        }
        if (!campaignId.isNullOrBlank()) {
            urlParam += "&campaign_id=${campaignId}"
        }
        // The analytics event records the full URL, named by the same title check that the
        // back-key events use.
        if (title == getString(R.string.terms_and_conditions)) {
            elravo.care.analytics.ElravoAnalytics().trackEvent(
                "T&C Url: ${webPageUrl}${urlParam}",
                null, isClever = false
            )
        } else {
            elravo.care.analytics.ElravoAnalytics().trackEvent(
                "Privacy Policy Url: ${webPageUrl}${urlParam}",
                null, isClever = false
            )
        }
        val fullUrl = webPageUrl + urlParam
        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.apply {
            // An alpha of 1 out of 255 makes the background almost fully transparent.
            applyBackgroundColor(Color.argb(1, 0, 0, 0))
            loadUrl(fullUrl)
            settings.javaScriptEnabled = true
            // Caching is off, so every load fetches the page from the network.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            applyDarkMode(this)
        }
        // A new client is set on each call, and it keeps the query string built in that call.
        requireView().findViewById<CustomWebView>(R.id.webViewTerms)
            ?.setWebViewClient(object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // Phone links open the dialer with the number filled in and are not loaded in
                    // the page.
                    if (request?.url.toString().startsWith("tel:")) {
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse(request?.url.toString())
                        )
                        startActivity(intent)
                    } else if (request?.url.toString().contains("mailto:")) {
                        try {
                            view!!.context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(request?.url.toString())
                                )
                            )
                        } catch (exception: ActivityNotFoundException) {
                            exception.logException()
                        }
                    } else if (request?.url.toString()
                            .contains("https://documents.example/")
                    ) {
                        // Links on the documents host get the same parameters. If the link already
                        // has a query, the leading "?" becomes "&", so "…/doc?x=1" turns into
                        // "…/doc?x=1&language_id=2".
                        view?.loadUrl("${request?.url}${if (request?.url?.query == null) urlParam else urlParam.replaceFirst("?", "&")}")
                    } else {
                        // Other links load in this same WebView.
                        view?.loadUrl(request?.url.toString())
                        return false
                    }
                    // Returning true tells the WebView the link was handled here, so it does not
                    // load the original URL.
                    return true
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // The fragment's view is nullable here, so a page start after the view is gone
                    // does nothing.
                    this@BottomSheetPrivacyPolicyTNC.view?.findViewById<ProgressBar>(R.id.progressTermsLoading)?.visible()
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    try {
                        if (requireView().findViewById<ProgressBar>(R.id.progressTermsLoading) != null && requireView().findViewById<ProgressBar>(
                                R.id.progressTermsLoading
                            ).visibility == View.VISIBLE
                        ) {
                            requireView().findViewById<ProgressBar>(R.id.progressTermsLoading)
                                ?.gone()
                        }
                        // After each page finishes, a script adds a 20% bottom margin to the page
                        // body.
                        requireView().findViewById<CustomWebView>(R.id.webViewTerms)
                            ?.loadUrl("javascript:document.body.style.marginBottom=\"20%\"; void 0")
                    } catch (exception: Exception) {
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Errors on sub-resources such as images or scripts are ignored, and only a
                    // failed main page shows the error text. A null request is handled like a
                    // main-frame error.
                    if (request?.isForMainFrame == false) return
                    try {
                        // Invisible rather than gone, so the WebView keeps its space in the
                        // layout.
                        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.invisible()
                        requireView().findViewById<TextView>(R.id.tvError).visible()
                    } catch (exception: Exception) {

                    }
                }
            })
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<CustomWebView>(R.id.webViewTerms)?.apply {
            // Loading stops whenever the sheet pauses.
            stopLoading()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on re-creation. Title and URL keep their current values if their keys are
        // missing, but each id takes its saved value, null included, so onViewCreated looks up the
        // null ones again.
        savedInstanceState?.let {
            title = it.getString("title") ?: title
            webPageUrl = it.getString("webPageUrl") ?: webPageUrl
            countryId = it.getString("countryId")
            clientId = it.getString("clientId")
            therapyId = it.getString("therapyId")
            campaignId = it.getString("campaignId")
        }
        // Set in onCreate, before the dialog is built, so the sheet uses this theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putString("title", title)
        outState.putString("webPageUrl", webPageUrl)
        outState.putString("countryId", countryId)
        outState.putString("clientId", clientId)
        outState.putString("therapyId", therapyId)
        outState.putString("campaignId", campaignId)
    }

    companion object {
        // The shared layout, key and observer dispatchers reach the sheet through these.
        fun onSheetGlobalLayout(sheet: BottomSheetPrivacyPolicyTNC) = sheet.configureBottomSheet()

        fun onDialogKey(sheet: BottomSheetPrivacyPolicyTNC, keyCode: Int, event: KeyEvent): Boolean =
            sheet.handleDialogKey(keyCode, event)

        /**
         * Does the same as the client observer in loadClientThenPage: it sets a blank client id
         * when the entity or its id is missing, then loads the page.
         */
        fun onClientLoaded(sheet: BottomSheetPrivacyPolicyTNC, clientEntity: ClientEntity?) {
            sheet.clientId = clientEntity?.id?.toString() ?: ""
            sheet.loadPageUrl()
        }
    }
}
