/*
 * Presents a sign-in screen with phone, Google and Apple options, all gated on a terms checkbox
 * whose state lives in the activity-scoped OnboardingViewModel. On first display a timed reveal
 * types two chat messages, expands the login options and fades in the checkbox, then records
 * completion in the view model so a recreated view jumps straight to the final state. Google and
 * Apple sign-in each yield an ID token that registerPatient sends with device details; the
 * registration result and routing LiveData from the view model decide the next onboarding screen.
 * A dial code resolved from telephony, time zone, locale or a resource default is kept for the
 * terms bottom sheet opened from links in the agreement text.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.transition.Slide

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.OAuthCredential

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.fragment_onboarding_social_login.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale

import elravo.care.R
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.network.response.activation.ActivationData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetPrivacyPolicyTNC
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.Resource
import elravo.care.utils.ResourceState
import elravo.care.utils.disableShortly
import elravo.care.utils.disconnectHealthConnect
import elravo.care.utils.fadeAnimated
import elravo.care.utils.getDeviceName
import elravo.care.utils.getDialCodeByCountryName
import elravo.care.utils.getDialCodeByIsoCode
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayed500
import elravo.care.utils.postDelayedTask
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible

@AndroidEntryPoint
class OnboardingSocialLoginFragment :
    Hilt_OnboardingSocialLoginFragment<OnboardingViewModel>() {

    /**
     * Measured height of the login options, captured just before they are hidden so
     * ExpandAnimation can grow back to it; stays 0 when the reveal is skipped, and that path never
     * reads it.
     */
    private var layoutLoginOptionsHeight = 0
    /**
     * Shared with the hosting activity, so the terms state and the animation-completed flag
     * outlive this fragment's view.
     */
    protected val viewModelObj: OnboardingViewModel by activityViewModels()
    private lateinit var googleSignInLauncher: ActivityResultLauncher<Intent>
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Filled in onViewCreated and read later, when a terms link is tapped, to build the bottom
     * sheet.
     */
    private var countryCode: String = ""
    /**
     * Guards against attaching a second observer to the registered-profile LiveData when the user
     * signs in more than once within the same view.
     */
    private var isRegisteredProfileObserved = false

    /**
     * Launcher callback for Google sign-in. A result code other than RESULT_OK, or an ApiException
     * from the returned task, restores the buttons and shows a retry toast; otherwise the
     * account's ID token, or an empty string when it has none, goes to registerPatient with mode
     * "google".
     */
    private fun googleResultListener(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult throws ApiException when sign-in failed, which lands in the catch
                // below.
                val account = task.getResult(ApiException::class.java)!!
                val idToken = account.idToken ?: ""
                registerPatient(idToken, "google")
            } catch (e: ApiException) {
                resetLoginButtons()
                Toast.makeText(
                    requireContext(),
                    getString(R.string.label_try_again),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            resetLoginButtons()
            Toast.makeText(
                requireContext(),
                getString(R.string.label_try_again),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Builds the registration payload and starts registration; the outcome arrives asynchronously
     * through getRegisteredProfile. The phone number and language key must already be in
     * preferences, since the !! operators throw NullPointerException otherwise. The ANDROID_ID
     * lookup is why the HardwareIds lint check is suppressed.
     */
    @SuppressLint("HardwareIds")
    private fun registerPatient(loginTokenId: String, loginMode: String) {
        val eventParams = HashMap<String, Any?>()
        eventParams["Phone Number"] = getPref().getPhoneNumber()!!
        viewModelObj.logEvent("Phone Number Verified", eventParams)

        val deviceId: String =
            Settings.Secure.getString(
                requireContext().applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        val language = getPref().getLanguageDataFk()!!

        // Payload keys sent for every login: device_id, device_type, device_version, login_mode
        // ("google" or "apple"), login_token and language_data_fk.
        val patientDetailsMap = mutableMapOf("device_id" to deviceId, "device_type" to "Android")
        patientDetailsMap["device_version"] = getDeviceName()
        patientDetailsMap["login_mode"] = loginMode
        patientDetailsMap["login_token"] = loginTokenId
        patientDetailsMap["language_data_fk"] = language

        // On SUCCESS the data is saved only when non-null, OAuth is marked verified, and
        // handleActivationData receives the data even if it is null. On ERROR the buttons are
        // reset with a toast. Every other state is ignored, so the spinner stays up until success
        // routing or an error resets it.
        if (!isRegisteredProfileObserved) observeLiveData(viewModelObj.getRegisteredProfile()) { it: Resource<ActivationData?>? ->
            it?.let { rs ->
                when (rs.status) {
                    ResourceState.SUCCESS -> {
                        rs.data?.let { data ->
                            viewModelObj.saveActivationData(data)
                        }
                        viewModelObj.setOauthVerified(true)
                        viewModelObj.handleActivationData(rs.data)
                    }

                    ResourceState.ERROR -> {
                        resetLoginButtons()
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.label_try_again),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> { /* no-op */
                    }
                }
            }
        }
        // Set outside the if, so every later call in this view skips registering the observer.
        isRegisteredProfileObserved = true

        // The device id is passed both inside the map and as a separate argument.
        viewModelObj.registerPatient(patientDetailsMap, deviceId)
    }

    /**
     * Does nothing until terms are accepted. The progress view's visibility doubles as an
     * in-progress flag, so repeated taps launch only one sign-in intent. The spinner stays until
     * googleResultListener or a routing observer calls resetLoginButtons.
     */
    private fun startGoogleSignIn() {
        if (viewModelObj.isTermsChecked()) {
            // Show loading state, unless a sign-in is already in progress
            val googleView = layLoginWithGoogle
            if (googleView.findViewById<View>(R.id.progressUpdate).visibility != View.VISIBLE) {
                googleView.findViewById<View>(R.id.layoutButton).setInvisible()
                googleView.findViewById<View>(R.id.progressUpdate).setVisible()
                val signInIntent = mGoogleSignInClient.signInIntent
                googleSignInLauncher.launch(signInIntent)
            }
        }
    }

    /**
     * Runs from a post in onViewCreated so the layout has been measured and the height read here
     * is real. Steps are chained through callbacks: 2000 ms, show greeting bubble; 1000 ms, type
     * greeting at 50 ms per character; show second bubble; 1000 ms, type message at 5 ms per
     * character; 200 ms, collapse options to 0; 500 ms, expand over 600 ms; 800 ms later, toggle
     * the checkbox and fade it in over 800 ms.
     */
    private fun startLoginOptionsReveal() {
        layoutLoginOptionsHeight = layoutLoginOptions.height
        layoutLoginOptions.setGone()
        // Clearing terms here means the single toggle at the end of the reveal always leaves them
        // accepted, with buttons at full opacity.
        viewModelObj.setTermsChecked(false)

        // Caps the onboarding animation at frame 70, the same frame the skip path in onViewCreated
        // jumps to.
        lottieOnBoarding.setMaxFrame(70)
        postDelayedTask(2000) {
            // Then show Carey Hi view
            layoutCareyHi.setVisible()

            postDelayedTask(1000) {
                // Play the wave animation
                lavHandWave.setFrame(0)
                // Restarts the wave from frame 0 each time the greeting appears.
                lavHandWave.resumeAnimation()

                layoutCareyHi.findViewById<View>(R.id.ivProgress).setGone()
                layoutCareyHi.findViewById<View>(R.id.cvChat).setVisible()

                startTypingEffect(
                    layoutCareyHi.findViewById(R.id.tvMessage),
                    getString(R.string.onboarding_carey_hi),
                    50
                ) {
                    // Step 2: Show Carey message after greeting
                    layoutCareyMessage.setVisible()

                    postDelayedTask(1000) {
                        layoutCareyMessage.findViewById<View>(R.id.ivProgress).setGone()
                        layoutCareyMessage.findViewById<View>(R.id.cvChat).setVisible()

                        startTypingEffect(
                            layoutCareyMessage.findViewById(R.id.tvMessage),
                            getString(R.string.onboarding_carey_message),
                            5
                        ) {
                            // Step 3: Show login options after message
                            clTnCcheck.alpha = 0f // Set initial transparent state
                            postDelayedTask(200) {
                                layoutLoginOptions.setVisible()
                                // Height is forced to 0 right after making the options visible, so
                                // they take no space until ExpandAnimation grows them from 100
                                // pixels to the stored height.
                                val layoutParams = layoutLoginOptions.layoutParams
                                layoutParams.height = 0
                                layoutLoginOptions.layoutParams = layoutParams

                                postDelayed500 {
                                    val anim = ExpandAnimation(
                                        layoutLoginOptions,
                                        layoutLoginOptionsHeight
                                    )
                                    // The 800 ms delay below starts together with this 600 ms
                                    // expansion, so the checkbox fade begins about 200 ms after
                                    // the expansion ends.
                                    anim.duration = 600
                                    anim.interpolator = FastOutSlowInInterpolator()
                                    layoutLoginOptions.startAnimation(anim)

                                    // Schedule the T&C checkbox and animation finish
                                    postDelayedTask(800) {
                                        // Terms were cleared at the start of the reveal, so this
                                        // flip sets them to true.
                                        toggleTermsCheckbox()
                                        // Completion is recorded only after the fade ends; a view
                                        // destroyed earlier replays the whole reveal next time.
                                        clTnCcheck.fadeAnimated(0f, 1f, 800L) {
                                            // This callback runs after the fade-in animation is complete
                                            viewModelObj.setSocialScreenAnimationCompleted()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reveals text one character at a time on the main thread in the view lifecycle scope, so the
     * loop stops when the view is destroyed and onFinished is then never called.
     */
    private fun startTypingEffect(
        textView: android.widget.TextView,
        text: String,
        delay: Long,
        onFinished: () -> Unit
    ) {
        var index = 0
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The loop runs length + 1 times, from the empty prefix to the full text. For "Hi"
            // with a 50 ms delay it shows "", "H", "Hi", each followed by 50 ms, so onFinished
            // runs after about 150 ms.
            while (index <= text.length) {
                val substring = text.substring(0, index)
                textView.text = substring
                index++
                delay(delay)
            }
            onFinished()
        }
    }

    /**
     * Flips the terms flag in the view model and brings the UI in line with it: the checkbox
     * animation plays forward or backward, the arrow hint hides once terms are accepted, and the
     * three buttons dim to 70% opacity when terms are not accepted.
     */
    private fun toggleTermsCheckbox() {
        // Applied to both tap targets, the checkbox frame and the agreement text, before the flag
        // flips.
        flCheckBox.disableShortly()
        tvIAgree.disableShortly()
        viewModelObj.setTermsChecked(!viewModelObj.isTermsChecked())

        if (viewModelObj.isTermsChecked()) {
            ivCheckBox.setSpeed(1f)
            ivCheckBox.playAnimation()
            ivArrowRight.setGone()
        } else {
            // Negative speed plays the check animation in reverse, so it visually unchecks.
            ivCheckBox.setSpeed(-1f)
            ivCheckBox.playAnimation()
            ivArrowRight.setVisible()
        }

        // Add visual feedback for login options without disabling them
        if (viewModelObj.isTermsChecked()) {
            // Set full opacity when terms accepted
            layLoginWithApple.alpha = 1f
            layLoginWithGoogle.alpha = 1f
            layLoginWithPhone.alpha = 1f
        } else {
            // Set 70% opacity when terms not accepted
            layLoginWithApple.alpha = 0.7f
            // Dimmed buttons stay clickable; each click handler checks isTermsChecked itself.
            layLoginWithGoogle.alpha = 0.7f
            layLoginWithPhone.alpha = 0.7f
        }
    }

    /**
     * Swaps the spinners on the Google and Apple buttons back to their labels; the phone button
     * has no spinner handling here.
     */
    internal fun resetLoginButtons() {
        layLoginWithGoogle.findViewById<View>(R.id.layoutButton).setVisible()
        layLoginWithGoogle.findViewById<View>(R.id.progressUpdate).setGone()
        layLoginWithApple.findViewById<View>(R.id.layoutButton).setVisible()
        layLoginWithApple.findViewById<View>(R.id.progressUpdate).setGone()
    }

    /**
     * Animation that resizes the view every frame, moving its height linearly from a fixed 100
     * pixels to targetHeight by interpolatedTime. With target 500 and interpolated time 0.5, the
     * height is 100 + 400 × 0.5 = 300. The view must use ConstraintLayout.LayoutParams, otherwise
     * the cast throws ClassCastException.
     */
    private inner class ExpandAnimation(private val viewToAnimate: View, private val targetHeight: Int) :
        android.view.animation.Animation() {
        /**
         * Fixed starting height in pixels, applied whatever the view's current height is.
         */
        private val initialHeight: Int = 100

        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            val newHeight = (initialHeight + (targetHeight - initialHeight) * interpolatedTime).toInt()
            val params = viewToAnimate.layoutParams as ConstraintLayout.LayoutParams
            params.height = newHeight
            viewToAnimate.layoutParams = params
            viewToAnimate.requestLayout()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_social_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both enter and exit slide along the top edge.
        enterTransition = Slide(Gravity.TOP)
        exitTransition = Slide(Gravity.TOP)
    }

    /**
     * Sets up the three buttons and the routing observers, creates the Google client, chooses
     * between the finished layout and the animated reveal, resolves the dial code and builds the
     * clickable terms text.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Phone button
        layLoginWithPhone.findViewById<ImageView>(R.id.ivIcon)
            .setImageResource(R.drawable.ic_login_phone)
        layLoginWithPhone.findViewById<TextView>(R.id.tvTitle)
            .setText(getString(R.string.label_continue_with_phone))

        // Google button
        layLoginWithGoogle.findViewById<ImageView>(R.id.ivIcon)
            .setImageResource(R.drawable.ic_google_logo)
        layLoginWithGoogle.findViewById<TextView>(R.id.tvTitle)
            .setText(getString(R.string.label_continue_with_google))

        // Apple button
        layLoginWithApple.findViewById<ImageView>(R.id.ivIcon)
            .setImageResource(R.drawable.ic_apple_logo)
        layLoginWithApple.findViewById<TextView>(R.id.tvTitle)
            .setText(getString(R.string.label_continue_with_apple))

        // Button actions
        layLoginWithPhone.setOnClickListener {
            // The phone path navigates directly, with no spinner and no registration call here.
            if (viewModelObj.isTermsChecked()) findNavController().navigate(R.id.onbPhoneNumberFragment)
        }
        layLoginWithGoogle.setOnClickListener {
            startGoogleSignIn()
        }

        // Only with terms accepted, each tap observes fetchAppleProviderAuth; a non-null provider
        // starts a Firebase sign-in through the activity. On success with a credential, its ID
        // token, or an empty string, goes to registerPatient with mode "apple". A success without
        // a credential does nothing, and a failure resets the buttons with a toast.
        layLoginWithApple.setOnClickListener {
            if (!viewModelObj.isTermsChecked()) return@setOnClickListener
            val authViaApple = {
                viewModelObj.fetchAppleProviderAuth().observe(viewLifecycleOwner) {
                    if (it != null) {
                        viewModelObj.signInViaAppleToFb(requireActivity(), it)
                            .addOnSuccessListener {
                                var idToken: String? = null
                                val authResult = it
                                val cred = authResult.credential
                                if (cred != null) {
                                    // Throws ClassCastException if the credential is not an
                                    // OAuthCredential.
                                    idToken = (cred as OAuthCredential).idToken
                                    val user = authResult.user
                                    user?.email
                                    registerPatient(idToken.orEmpty(), "apple")
                                }
                            }
                            .addOnFailureListener { e ->
                                resetLoginButtons()
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.label_try_again),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                    }
                }
            }

            authViaApple.invoke()
        }

        // Observe the onboardingComplete event
        observeLiveData(viewModelObj.getOnboardingCompleteLiveData()) {
            // The user id from preferences is pushed into the view model before completion is
            // observed. That observer is tied to the activity's lifecycle, so it can outlive this
            // view.
            viewModelObj.setUserId(getPref().getUserId())
            viewModelObj.getCompletionLiveData()
                .observe(requireActivity(), OnboardingCompletionObserver(this, 4))
        }

        // When the user is reported deleted, local data is cleared and, once clearing reports
        // true, the onboarding activity restarts with the ONBOARDED route. Any exception thrown
        // while setting this up is swallowed.
        observeLiveData(viewModelObj.getUserDeletedLiveData()) { isDeleted ->
            if (isDeleted == true) {
                try {
                    observeLiveData(viewModelObj.clearLocalData()) { isCleared ->
                        if (isCleared == true) {
                            startActivity(
                                OnboardingMainActivity.newIntent(
                                    requireContext(),
                                    RouteData.ONBOARDED,
                                    false
                                )
                            )
                        }
                    }
                    // Runs right after the observer is attached, without waiting for clearing to
                    // finish.
                    requireActivity().disconnectHealthConnect()
                } catch (e: Exception) {
                    // Failures while clearing the deleted user are ignored
                }
            }
        }

        // HEALTH_DETAILS_ENTERED leads to the profile screen and any other value to occupation;
        // the buttons are reset after navigating.
        observeLiveData(viewModelObj.getMoveToProfileLiveData()) { it ->
            if (it == RouteData.HEALTH_DETAILS_ENTERED.name) {
                findNavController().navigate(R.id.profileFragmentNew)
            } else {
                findNavController().navigate(R.id.fragmentOccupation)
            }
            resetLoginButtons()
        }

        // Matches on the enum's name; a null key or any unlisted route falls through to the
        // disclaimer.
        observeLiveData(viewModelObj.getActivatedNotOnboardedLiveData()) { screenKey ->
            when (screenKey?.name) {
                RouteData.HEALTH_DETAILS_ENTERED.name -> {
                    findNavController().navigate(R.id.profileFragmentNew)
                }
                RouteData.PHONE_VERIFIED.name -> {
                    findNavController().navigate(R.id.fragmentOccupation)
                }
                RouteData.SECONDARY_CONDITION_ENTERED.name -> {
                    // Depends on AppFlagsUtil.isSprEnabled(); the disclaimer is shown
                    // when the flag is off.
                    if (AppFlagsUtil.isSprEnabled()) {
                        findNavController().navigate(R.id.medicalReportFragment)
                    } else {
                        findNavController().navigate(R.id.disclaimerFragment)
                    }
                }

                else -> {
                    findNavController().navigate(R.id.disclaimerFragment)
                }
            }
            resetLoginButtons()
        }

        // Google Sign-In setup
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.oauth_client_id))
            .requestEmail()
            .build()

        // Requesting an ID token with the resource client id is what makes account.idToken
        // available to registerPatient. The sign-out below clears any cached account, so the
        // chooser is shown again.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        // Use the new ActivityResultLauncher
        googleSignInLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::googleResultListener
        )

        // Sign out from previous session
        mGoogleSignInClient.signOut()

        // When the reveal has already finished once, the end state is applied at once: frame 70,
        // both bubbles with their full text, and the options visible. Otherwise the reveal is
        // posted until after layout.
        if (viewModelObj.isSocialScreenAnimationCompleted()) {
            lottieOnBoarding.setMaxFrame(70)
            lottieOnBoarding.setFrame(70)
            lottieOnBoarding.resumeAnimation()
            lavHandWave.resumeAnimation()

            // Show Carey views instantly
            layoutCareyHi.setVisible()
            layoutCareyMessage.setVisible()

            // Show text bubbles for both views
            layoutCareyHi.findViewById<View>(R.id.ivProgress).setGone()
            layoutCareyHi.findViewById<View>(R.id.cvChat).setVisible()
            layoutCareyHi.findViewById<View>(R.id.tvMessage)
                .setVisible()
            layoutCareyMessage.findViewById<View>(R.id.ivProgress).setGone()
            layoutCareyMessage.findViewById<View>(R.id.cvChat).setVisible()
            layoutCareyMessage.findViewById<View>(R.id.tvMessage)
                .setVisible()

            // Show login options immediately
            layoutLoginOptions.setVisible()

            // Set final text instantly
            layoutCareyHi.findViewById<TextView>(R.id.tvMessage)
                .text = getString(R.string.onboarding_carey_hi)

            layoutCareyMessage.findViewById<TextView>(R.id.tvMessage)
                .text = getString(R.string.onboarding_carey_message)
        } else {
            // Measure the login options after layout, then start the reveal
            layoutLoginOptions.post { startLoginOptionsReveal() }
        }

        // --- Dynamic Country Code Detection ---
        val telephonyManager = requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The dial code falls back step by step, each step tried only while the result is still
        // blank: network country, SIM country (both only when a SIM is present), time zone ID,
        // system locale country, then the resource default.
        val simState = telephonyManager.simState

        var dialCode = ""

        if (simState != TelephonyManager.SIM_STATE_ABSENT) {
            val networkCountryIso = telephonyManager.networkCountryIso
            val simCountryIso = telephonyManager.simCountryIso
            dialCode = getDialCodeByIsoCode(networkCountryIso)
            if (dialCode.isBlank()) {
                // Try the SIM's country ISO
                dialCode = getDialCodeByIsoCode(simCountryIso)
            }
        }
        if (dialCode.isBlank()) {
            // Try the time zone as a proxy
            val timeZoneCountry = org.joda.time.DateTimeZone.getDefault().id // e.g., "Asia/Kolkata"
            // The whole time zone ID is passed to the name-based lookup.
            val isoFromTimeZone = getDialCodeByCountryName(timeZoneCountry)
            dialCode = isoFromTimeZone
        }
        if (dialCode.isBlank()) {
            // Fall back to the country of the system locale
            val simCountryIso = if (android.content.res.Resources.getSystem()
                    .getConfiguration().locales.size() > 0
            ) {
                // Reads the first locale of the system Resources configuration; an empty locale
                // list gives an empty ISO code and so a blank lookup.
                android.content.res.Resources.getSystem().getConfiguration().locales.get(0).country
            } else ""
            dialCode = getDialCodeByIsoCode(simCountryIso)
        }
        if (dialCode.isBlank()) {
            // If still not found, fall back to the default
            dialCode = getString(R.string.onboarding_default_country_code)
        }

        // --- Default Country for Edge Cases ---
        val currentLocale = Locale.getDefault()
        // A Spanish or Arabic default language replaces any detected code with the resource
        // default, even one found through telephony.
        if (currentLocale != null) {
            when {
                currentLocale.language.startsWith("es") -> {
                    dialCode = getString(R.string.onboarding_default_country_code)
                }
                currentLocale.language.startsWith("ar") -> {
                    dialCode = getString(R.string.onboarding_default_country_code)
                }
            }
        }

        // Kept in the field because the link click handler reads it later.
        countryCode = dialCode

        tvIAgree.setOnClickListener {
            onTermsTextClicked()
        }

        // Create a spannable string with the terms and privacy links
        val html = String.format(resources.getString(R.string.i_agree_to_the_term_and_privacy))

        // Set the HTML-formatted string to the TextView
        tvIAgree.text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)

        // Now, apply custom URLSpan handling
        val spannable = SpannableString.valueOf(tvIAgree.text)
        // Html.fromHtml turns the anchors in the agreement string into URLSpans. Each one is
        // removed and a CustomURLSpan is set over the same start and end, so its callback logs the
        // event and opens the terms bottom sheet instead of following the link.
        val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        if (urls != null) {
            for (span in urls) {
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                spannable.removeSpan(span)
                val url = span.url.replace(
                    "http://",
                    "scheme://"
                ) // Dummy URL scheme to handle the click event
                spannable.setSpan(
                    OnboardingPhoneNoFragment.CustomURLSpan(url, requireContext()) {
                        viewModelObj.logEvent("T&C Opened", null)
                        // These three view-model values are passed by position to the bottom
                        // sheet, together with the stored countryCode.
                        val privacyUrl = viewModelObj.getTherapyId()
                        val tnCUrl = viewModelObj.getCampaignCode()
                        val languageUrlCode = viewModelObj.getClientId()
                        val bottomSheetDialogFragment = BottomSheetPrivacyPolicyTNC(
                            getString(R.string.terms_and_conditions_bottom),
                            "https://documents.example/" + getString(R.string.tnc),
                            countryCode,
                            languageUrlCode,
                            privacyUrl,
                            tnCUrl
                        )
                        bottomSheetDialogFragment.show(
                            requireActivity().supportFragmentManager,
                            tag
                        )
                    },
                    start,
                    end,
                    0
                )
            }
        }

        // Set the modified SpannableString to the TextView
        tvIAgree.text = spannable
        // A transparent highlight hides the selection color on a tapped link; LinkMovementMethod
        // makes the spans respond to taps.
        tvIAgree.highlightColor = Color.TRANSPARENT
        tvIAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A tap on the agreement text toggles the checkbox only when the text has no selection at
     * either end (both -1), which is taken to mean that no link was hit.
     */
    private fun onTermsTextClicked() {
        // Check if the click was on the text instead of a link
        // If not on a link, toggle the checkbox
        if (tvIAgree.selectionStart == -1 &&
            tvIAgree.selectionEnd == -1
        ) {
            toggleTermsCheckbox()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so the next view attaches its own registered-profile observer.
        isRegisteredProfileObserved = false
    }

}
