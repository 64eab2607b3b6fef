/*
 * Decides where a launched app goes. It blocks rooted devices with a full-screen dialog; otherwise
 * it collects a deeplink from intent extras, a server lookup or a Firebase Dynamic Link, then asks
 * the view model for the route status and lets FlowCalculationListener choose. That choice leads
 * either to openMainActivity, which passes the held deeplink and external link paths as extras, or
 * to onboarding, possibly preceded by partner login through a token in the intent data or an
 * installed login app. Both handlers are cleared before either screen opens, so delayed routing
 * posts cannot fire afterward.
 */
package elravo.care.features.onboarding.view.detailedView.splash

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import kotlinx.android.synthetic.main.activity_splash.*
import elravo.care.R
import elravo.care.base.BaseHealthConnectActivity
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.utils.AppColorThemeEnum
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.LanguageEnum
import elravo.care.utils.RootUtils
import elravo.care.utils.createDefaultDialog
import elravo.care.utils.reportError
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.utils.theming.applyBackgroundColor

/**
 * openMainActivity casts this to MainActivity, so the main-screen path completes only when the
 * running instance is a MainActivity.
 */
@SuppressLint("CustomSplashScreen")
abstract class SplashActivity : BaseHealthConnectActivity<HomeViewModel>() {
    /**
     * Created only on the rooted-device path in onCreate; no other code touches it.
     */
    private lateinit var fullScreenErrorDialog: Dialog
    /**
     * True while the server deeplink lookup is pending. handleOnboarding then skips its own
     * handleDynamicLink call, and the lookup's observer makes that call instead.
     */
    private var checkingDeeplinkAPI: Boolean=false
    /**
     * Set from a dynamic link whose text contains "/deeplink/", or from the "intent" extra. It is
     * handed to the main screen as the "deeplink" extra and then reset.
     */
    private var deepLinkPath: String = ""
    /**
     * Filled from the "externalURLIntent" extra and handed on as "externalLink".
     */
    private var externalLinkPath: String = ""
    /**
     * Set only by a campaign activation link. FlowCalculationListener reads it to decide whether
     * to keep preferences.
     */
    internal var isDeeplink: Boolean = false
    private var mainActivityLaunched = false
    /**
     * FlowCalculationListener posts its 500 ms routing calls here; both open methods remove
     * everything queued on it.
     */
    internal var handlerLanguageActivity = Handler()

    private var handlerActivityLauncherIfAnimationEndNotCalled = Handler()

    companion object {
        private const val timeout = 500L
        private const val timeoutMainActivity = 1000L

        /** The partner-login dialog's button: closes it and signs in with the partner token. */
        @JvmStatic
        fun cancelAndLoginWithToken(activity: SplashActivity, tag: String, routeData: RouteData, dialog: DialogInterface) {
            dialog.dismiss()
            loginWithTokenAction(activity, tag, routeData)
        }

        /** Signs in with the partner token the dialog was shown for. */
        @JvmStatic
        fun loginWithTokenAction(activity: SplashActivity, tag: String, routeData: RouteData) =
            activity.loginWithTrudocToken(tag, routeData)
    }

    /**
     * Checks viewCache2 first and falls back to findViewById. Only non-null results are cached, so
     * an id with no view is searched again on every call.
     */
    override fun getCachedView(viewResId: Int): View? {
        val viewLayout = viewCache2[viewResId] ?: findViewById<View?>(viewResId).also {
            if (it != null) {
                viewCache2[viewResId] = it
            }
        }
        return viewLayout
    }

    /**
     * Maps a resource id to a view found earlier, and holds only views that were found.
     */
    private var viewCache2 = mutableMapOf<Int, View>()

    /**
     * Sets up the splash screen, blocks rooted devices with a full screen error
     * and otherwise starts resolving where the user should be sent.
     * @param savedInstanceState saved state of the activity
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The TruDoc theme swaps the splash image, hides the marks and version, uses a white
        // background and enables contact-doctor. Any other theme disables contact-doctor.
        if (AppFlagsUtil.getCurrentAppTheme() == AppColorThemeEnum.TruDoc) {
            lavSplash.setImageResource(R.drawable.trudoc_splash)
            ivCEmark.setInvisible()
            ivLogos.setInvisible()
            tvVersionNo.setInvisible()
            layoutSplash.applyBackgroundColor(R.color.white)
            // A percent width of 1.0 makes the splash animation fill the full width between its
            // constraints.
            val params = lavSplash.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentWidth = 1.0f
            pref.setContactDoctorEnabled(true)
        } else {
            pref.setContactDoctorEnabled(false)
        }
        // The splash layout stays hidden when the launch carries the "navigateToTheme" extra.
        if (!intent.hasExtra("navigateToTheme")) {
            layoutSplash.setVisible()
        }
        // An expired session logs out here, but onCreate keeps going into the checks below.
        if (pref.getSessionExpired()) {
            logout(true)
        }

        // On a rooted device, device info is sent and a non-cancelable dialog is shown. The return
        // skips handleOnboarding, so no route is ever calculated and the version text is left
        // unset.
        if (RootUtils.checkDeviceRooted(this)) {
            viewModel.sendDeviceInfo()
            fullScreenErrorDialog = Dialog(this, android.R.style.Theme_NoTitleBar)
            fullScreenErrorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            fullScreenErrorDialog.setCancelable(false)
            fullScreenErrorDialog.setCanceledOnTouchOutside(false)
            fullScreenErrorDialog.setContentView(R.layout.error_dailog_default_theme)
            fullScreenErrorDialog.findViewById<TextView>(R.id.tvErrorMessage).text =getString(R.string.tv_device_rooted)
            fullScreenErrorDialog.findViewById<TextView>(R.id.tvErrorTitle).text = getString(R.string.err_default)
            fullScreenErrorDialog.findViewById<LottieAnimationView>(R.id.lavOop).playAnimation()
            // finishAffinity closes this activity together with the rest of its task.
            fullScreenErrorDialog.findViewById<Button>(R.id.btnBugReport).setOnClickListener{
                finishAffinity()
            }
            // Try again only dismisses the dialog; routing does not restart.
            fullScreenErrorDialog.findViewById<Button>(R.id.btnTryAgain).setOnClickListener{
                fullScreenErrorDialog.dismiss()
            }

            fullScreenErrorDialog.apply {
                // Returning true for every key consumes all key events; only back has an effect,
                // which is to dismiss.
                setOnKeyListener { dialog, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                    }
                    true
                }
                try {
                    // The dialog is shown only while the activity is alive and the dialog is not
                    // already showing; any exception from show is reported.
                    if (!isFinishing && !fullScreenErrorDialog.isShowing) {
                        fullScreenErrorDialog.show()
                    }
                } catch (ex: Exception) {
                    ex.reportError()
                }
            }
            return
        }
        handleOnboarding()
        tvVersionNo.text = "v" + viewModel.getVersionName()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets handleOnboarding and the dynamic-link lookup read the new
        // launch data instead of the first one.
        setIntent(intent)
        handleOnboarding()
    }

    /**
     * Takes the deeplink from the intent extras, or asks the server for one when a user
     * who is not onboarded yet opens the app without link data.
     */
    private fun handleOnboarding() {
        // Each pass gets a fresh handler; the open methods clear whichever handler is current.
        handlerLanguageActivity = Handler()
        intent?.let {
            // A non-blank "deeplink" extra becomes the intent data. The dynamic-link lookup then
            // reads it, and so does the "token" query check in handleTrudocLoginOrOnboarding.
            if (it.hasExtra("deeplink") && !it.getStringExtra("deeplink").isNullOrBlank()) {
                intent.data = it.getStringExtra("deeplink")?.toUri()
            }
            else if (!viewModel.isOnboarded()) {
                if(intent.data ==null || intent.data!!.host.isNullOrBlank()) {
                    checkingDeeplinkAPI = true
                    viewModel.getDeeplinkResponse().observe(this) {
                        // A non-blank value other than the literal text "null" becomes the intent
                        // data, and onboarding is marked complete. Either way the dynamic link is
                        // then read.
                        if (!it.data.deeplink.isNullOrBlank() && it.data.deeplink != "null") {
                            intent.data = it.data.deeplink.toUri()
                            handleDynamicLink()
                            viewModel.markOnboardingComplete()
                        } else {
                            handleDynamicLink()
                        }
                        checkingDeeplinkAPI=false
                    }
                }
            }
            // The external URL is recorded whether or not a deeplink came from the extras or the
            // server.
            if (it.hasExtra("externalURLIntent")) {
                externalLinkPath = intent.getStringExtra("externalURLIntent").orEmpty()
            }
        }
        // While the server lookup is pending, its observer starts the dynamic-link read instead,
        // so it is not started twice from here.
        if(!checkingDeeplinkAPI) {
            handleDynamicLink()
        }
    }

    /**
     * Reads the Firebase Dynamic Link of the current intent.
     * @see [Dynamic Links][com.google.firebase.dynamiclinks.FirebaseDynamicLinks]
     */
    private fun handleDynamicLink() {
        // The success listener reads the link data. The complete listener runs after success and
        // after failure alike, so route calculation starts even when the link lookup fails;
        // failures are also reported.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                handlePendingDynamicLink(pendingDynamicLinkData)
            }
            .addOnCompleteListener {
                startActivityAfterFlowCalculation()
            }
            .addOnCanceledListener { }
            .addOnFailureListener(this) {
                it.reportError()
            }
    }

    /**
     * Reads campaign activation data or a deeplink path from a Firebase Dynamic Link
     * @param pendingDynamicLinkData data from Firebase Dynamic Link
     */
    private fun handlePendingDynamicLink(pendingDynamicLinkData: PendingDynamicLinkData?) {
        // When there is no dynamic link data, the "intent" extra, if present, becomes the deeplink
        // path.
        if (pendingDynamicLinkData != null) {
            val link = pendingDynamicLinkData.link
            if (link.toString() != "") {
                // The "/deeplink/" check sits on the else branch, so a link whose text contains
                // "intent" never sets deepLinkPath. Such a link is acted on only when its intent
                // parameter is campaign_activation.
                if (link.toString().contains("intent")) {
                    val linkUri = Uri.parse(link.toString())
                    if (linkUri.getQueryParameter("intent") == "campaign_activation") {
                        isDeeplink = true
                        val campaignId = linkUri.getQueryParameter("campaign_id") ?: ""
                        val userCode = linkUri.getQueryParameter("user_code") ?: ""
                        // Missing parameters default to language id "1" and social login "false";
                        // the other values default to empty.
                        val languageId = linkUri.getQueryParameter("language_id") ?: "1"
                        val socialLogin = linkUri.getQueryParameter("social_login") ?: "false"
                        try {
                            if (socialLogin.isNotBlank()) {
                                // toBooleanStrictOrNull accepts only the exact text true or false.
                                // For example, "TRUE" gives null, which is stored as false.
                                pref.setShowSocialLogin(socialLogin.toBooleanStrictOrNull() ?: false)
                            }
                        } catch (e: Exception) {
                        }
                        val token = linkUri.getQueryParameter("token") ?: ""
                        val activationCode = linkUri.getQueryParameter("activation_code") ?: ""
                        // Campaign activation needs a campaign_id and code verification needs an
                        // activation_code. A link carrying both triggers both calls.
                        if (campaignId != "") {
                            viewModel.activateCampaign(campaignId.trim(), userCode.trim(), token.trim(), languageId.trim())
                        }
                        if (activationCode != "") {
                            viewModel.verifyActivationCode(activationCode.trim(), languageId.trim())
                        }
                        val clientId = linkUri.getQueryParameter("client_id") ?: ""
                        if (clientId.isNotBlank()) {
                            viewModel.setClientId(clientId)
                        }
                        val therapyId = linkUri.getQueryParameter("therapy_id") ?: ""
                        if (therapyId.isNotBlank()) {
                            viewModel.setTherapyId(therapyId)
                        }
                    }
                } else if (link.toString().contains("/deeplink/")) {
                    // Only the path is kept; the host and query string are dropped.
                    deepLinkPath = Uri.parse(link.toString()).path ?: ""
                }
            }
        } else if (intent.hasExtra("intent")) {
            deepLinkPath = intent.getStringExtra("intent") ?: ""
        }
    }

    private fun startActivityAfterFlowCalculation() {
        // The route status result goes to FlowCalculationListener, which picks the main screen or
        // the onboarding path.
        viewModel.getUserRouteStatus()
            .onStatusChange(pref, this, FlowCalculationListener(viewModel, this))
    }

    internal fun startMainActivityAfterAnimation() {
        invokeIfPresent { openMainActivity() }
    }

    private fun startOnboardingActivityAfterAnimation(data: RouteData) {
        invokeIfPresent { openOnboardingActivity(data) }
    }

    /**
     * Hands the pending deeplink and external link over to the main screen
     */
    private fun openMainActivity() {
        mainActivityLaunched = true
        // Clearing both handlers stops a pending 500 ms routing post from also opening onboarding.
        handlerLanguageActivity.removeCallbacksAndMessages(null)
        handlerActivityLauncherIfAnimationEndNotCalled.removeCallbacksAndMessages(null)
        // The paths are put on this activity's own intent, which initMain then reads. Both fields
        // are reset afterward so a later pass does not reuse them.
        intent.putExtra("deeplink", deepLinkPath)
        intent.putExtra("externalLink", externalLinkPath)
        (this as MainActivity).initMain()
        deepLinkPath = ""
        externalLinkPath = ""
    }

    /**
     * Opens onboarding, switching to Spanish first when the device locale is Spanish
     */
    private fun openOnboardingActivity(data: RouteData) {
        handlerLanguageActivity.removeCallbacksAndMessages(null)
        handlerActivityLauncherIfAnimationEndNotCalled.removeCallbacksAndMessages(null)
        // Only the first system locale is checked, and it must start with "es_". For example,
        // "es_MX" switches to Spanish, but a plain "es" with no region does not.
        if (ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0].toString().startsWith("es_")) {
            pref.setLanguageId(LanguageEnum.SPANISH.value)
        }
        val intent = OnboardingMainActivity.newIntent(this,data,true)

        try{
            startActivity(intent)
        }catch (e: Exception){
            startActivity(intent)
        }
        // finishAffinity runs after onboarding starts, so the splash and the rest of its task are
        // closed and back does not return here.
        finishAffinity()
    }

    /**
     * A non-empty "token" query parameter in the intent data logs in with that token and nothing
     * else happens. Otherwise, if an app handles the partner login URI, a dialog offers that app
     * or plain onboarding; if no app handles it, onboarding opens directly.
     */
    internal fun handleTrudocLoginOrOnboarding(data: RouteData) {
        var tokenFromIntent: String? = null

        intent?.data?.let {
            tokenFromIntent = it.getQueryParameter("token")
            tokenFromIntent?.takeIf { token -> token.isNotEmpty() }?.let { token ->
                loginWithTrudocToken(token, data)
            }
        }

        if (tokenFromIntent.isNullOrEmpty()) {
            val trudocUri = "partnerapp://portal.example/login".toUri()
            val packageManager = packageManager
            val trudocIntent = Intent(Intent.ACTION_VIEW, trudocUri)

            // resolveActivity returns null when no installed activity can open the partner login
            // URI.
            if (trudocIntent.resolveActivity(packageManager) != null) {
                val loginWithTrudocDialog = createDefaultDialog(
                    getString(R.string.login_with_trudoc),
                    getString(R.string.login_with_trudoc_message),
                    1, "notification_app_permission.json", -1
                )
                loginWithTrudocDialog.findViewById<Button>(R.id.btnPositiveButton)?.text = getString(R.string.proceedToLogin)
                val proceedButton = loginWithTrudocDialog.findViewById<Button>(R.id.btnPositiveButton)
                proceedButton?.setVisible()
                loginWithTrudocDialog.findViewById<TextView>(R.id.tvNeutralButton)?.setVisible()
                // Proceed opens onboarding and then the partner login app. The neutral button only
                // opens onboarding.
                proceedButton?.setOnClickListener {
                    openTrudocLoginApp(loginWithTrudocDialog, data)
                }
                loginWithTrudocDialog.findViewById<TextView>(R.id.tvNeutralButton)?.setOnClickListener {
                    onTrudocLoginDialogConfirm(loginWithTrudocDialog, data)
                }
                loginWithTrudocDialog.show()
            } else {
                startOnboardingActivityAfterAnimation(data)
            }
        }
    }

    private fun onTrudocLoginDialogConfirm(loginWithTrudocDialog: Dialog, data: RouteData) {
        loginWithTrudocDialog.dismiss()
        invokeIfPresent { openOnboardingActivity(data) }
    }

    private fun openTrudocLoginApp(loginWithTrudocDialog: Dialog, data: RouteData) {
        // Onboarding is started first, and openOnboardingActivity closes this task. The partner
        // login app is then launched from this context.
        invokeIfPresent { openOnboardingActivity(data) }
        loginWithTrudocDialog.dismiss()

        val trudocUri = "partnerapp://portal.example/login".toUri()
        val trudocIntent = Intent(Intent.ACTION_VIEW, trudocUri)
        startActivity(trudocIntent)
    }

    internal fun loginWithTrudocToken(tdToken: String, data: RouteData) {
        // The TruDoc theme is saved and applied before the login result arrives, so it stays in
        // place even if the login fails.
        pref.setAppThemeColor(AppColorThemeEnum.TruDoc.value)
                viewModel.registerUser(tdToken).run {
                    // The cast lets closeTrudocLoginPopup remove this screen's observers when the
                    // user backs out of the popup.
                    val loginWithTdTokenLiveData = this as MutableLiveData<*>
                    AppFlagsUtil.parseAppTheme(
                        pref.getAppThemeColor()
                    )
                    val dialog: Dialog = Dialog(this@SplashActivity, android.R.style.Theme_NoTitleBar)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setContentView(R.layout.login_popup)
                    // The popup cannot be cancelled; its back arrow is the only way out before a
                    // result arrives, and it leads to onboarding with the route passed in.
                    dialog.findViewById<ImageView>(R.id.ivBackNavigation).setOnClickListener { closeTrudocLoginPopup(dialog, loginWithTdTokenLiveData, data) }
                    dialog.show()

                    loginWithTdTokenLiveData.observe(this@SplashActivity) {
                        when(it){
                            is ElravoResource.Success -> {
                                // Error code 0 means the sign-in succeeded.
                                if (it.data?.error?.code==0) {
                                    dialog.dismiss()
                                    // The sign-in stored the patient's route; data is the one read before it.
                                    startOnboardingActivityAfterAnimation(
                                        RouteData.values().firstOrNull { r -> r.name == pref.getOnboardingStatus() } ?: data)
                                } else {
                                    // A non-zero code shows the error dialog. Cancel opens
                                    // onboarding with the route passed in, and retry calls
                                    // loginWithTrudocToken again.
                                    dialog.dismiss()
                                    showOopsErrorDialog(it.data?.error?.code ?: -1, it.data?.error?.message, it.data?.error?.detailcode,
                                        onCancel = { onTrudocLoginErrorCancel(data, it) },
                                        onRetry = { onTrudocLoginErrorRetry(tdToken, data, it) },
                                        awsRequestId = it.data?.error?.awsRequestId,
                                        errorHeadline = it.data?.error?.errorHeadline
                                    )
                                }

                            }
                            is ElravoResource.Error -> {
                                // A failed request is handled like a non-zero error code. The
                                // message falls back to an empty string, and the code falls back
                                // to -1.
                                dialog.dismiss()
                                showOopsErrorDialog(it.error?.error?.code ?: -1, it.error?.error?.message?:"",
                                    it.error?.error?.detailcode,
                                    onCancel = { onTrudocLoginErrorCancel(data, it) },
                                    onRetry = { onTrudocLoginErrorRetry(tdToken, data, it) },
                                    awsRequestId = it.error?.error?.awsRequestId,
                                    errorHeadline = it.error?.error?.errorHeadline
                                )
                            }
                            else->{}
                        }
                    }
                }

    }

    private fun closeTrudocLoginPopup(dialog: Dialog, loginWithTdTokenLiveData: MutableLiveData<*>, data: RouteData) {
        dialog.dismiss()
        // Removing the observers stops a late login result from opening another screen after the
        // user has left.
        loginWithTdTokenLiveData.removeObservers(this)
        invokeIfPresent { openOnboardingActivity(data) }
    }

    private fun onTrudocLoginErrorRetry(tdToken: String, data: RouteData, dialog: DialogInterface) {
        // Retry closes the error dialog and starts a new login call, which shows a new popup.
        dialog.cancel()
        loginWithTrudocToken(tdToken, data)
    }

    /**
     * Cancelling the error continues onboarding with the route read before the login attempt.
     */
    fun onTrudocLoginErrorCancel(data: RouteData, dialog: DialogInterface) {
        dialog.cancel()
        invokeIfPresent { openOnboardingActivity(data) }
    }

    /**
     * Runs f when it is not null; every call in this class passes a lambda, so f always runs.
     */
    private fun invokeIfPresent(f: (() -> Unit)?) {
        f?.invoke()
    }
}
