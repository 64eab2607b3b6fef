/*
 * Runs the phone-number code check during onboarding. It counts down before a new code may be
 * requested, fills the code from an SMS through the SMS user-consent flow, sends the entered code
 * for verification, and then registers the device and moves the user to the next screen. onStart
 * starts the countdown and the SMS listener, and onStop tears both down, so they run only while
 * the fragment is started. onViewCreated reads the phone and country code from the arguments,
 * wires the buttons and code field, and observes LiveData on the activity-scoped
 * OnboardingViewModel whose values choose the next screen. A successful verification is handled by
 * OnboardingOtpObserver, which registers the patient and passes the activation data to the view
 * model.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import elravo.care.R
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.data.TwilioVerifyData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.ResourceState
import elravo.care.utils.disableWithProgress
import elravo.care.utils.disconnectHealthConnect
import elravo.care.utils.enableWithColor
import elravo.care.utils.getDeviceName
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.vibrateAndShake

@AndroidEntryPoint
class OnboardingOTPFragment :
    Hilt_OnboardingOTPFragment<OnboardingViewModel>() {

    /**
     * Handle of the countdown subscription; it is replaced on each startOtpTimer call and disposed
     * when the countdown finishes and in onStop.
     */
    private var otpDisposable: Disposable? = null
    /**
     * Scoped to the host activity by activityViewModels, so the same view model instance and its
     * LiveData are shared with the other fragments of that activity.
     */
    protected val viewModelObj: OnboardingViewModel by activityViewModels()
    /**
     * Code last reported complete by the OTP field. It is reset to "" on resend and on a shrinking
     * edit, and read with !! when Start is tapped.
     */
    private var otpValue: String? = ""
    /**
     * Filled from the COUNTRYCODE argument in onViewCreated; later read with !! for resend, verify
     * and registration.
     */
    private var countryCode: String? = ""
    private var phoneNo: String? = ""
    /**
     * Request code for the consent screen; onActivityResult only reads the SMS when the result
     * comes back with this value.
     */
    private val SMS_CONSENT_REQUEST = 2

    /**
     * Receives the SMS Retriever broadcast that follows startSmsUserConsent and opens the system
     * consent screen for the message it found.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // The status extra tells whether a matching SMS was found; only SUCCESS leads to
                // any action.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent: Intent? =
                            extras?.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // The consent result comes back to onActivityResult under
                        // SMS_CONSENT_REQUEST. The empty catch ignores launch failures, including
                        // a null consent intent hitting !!.
                        try {
                            startActivityForResult(consentIntent!!, SMS_CONSENT_REQUEST)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

    }

    /**
     * Layout id handed to the base fragment class for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_otp
    }

    @SuppressLint("SetTextI18n")
    private fun startOtpTimer() {
        // The header doubles as countdown display and error line, so it is made visible before the
        // first tick.
        requireView().findViewById<TextView>(R.id.tvOTPHeader).setVisible()
        requireView().findViewById<TextView>(R.id.tvOTPHeader).text = "00:59"
        // Emits 0,1,2… once per second on the computation scheduler, with UI updates switched to
        // the main thread. Each call overwrites otpDisposable without disposing the previous
        // subscription.
        otpDisposable = Observable.interval(
            1L,
            TimeUnit.SECONDS
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { seconds ->
                val remainingSeconds = 58 - seconds
                val formattedTime = String.format("00:%02d", remainingSeconds)
                requireView().findViewById<TextView>(R.id.tvOTPHeader).text = formattedTime
            }
            .takeUntil { it == 58L }
            .doOnComplete {
                onOtpTimerFinished()
            }
            .subscribe()
    }

    /**
     * Called on completion of the countdown. It re-enables the resend icon and hides the countdown
     * line.
     */
    private fun onOtpTimerFinished() {
        // The catch swallows the IllegalStateException that requireView throws if the view is
        // already gone when the timer completes.
        try {
            requireView().findViewById<ImageView>(R.id.ivReload).isEnabled = true
            requireView().findViewById<ImageView>(R.id.ivReload).alpha = 1.0f
            otpDisposable?.dispose()
            requireView().findViewById<TextView>(R.id.tvOTPHeader).setGone()
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on every start, so coming back from the background or from the consent screen restarts
     * the countdown at 00:59 and re-arms the SMS listener.
     */
    override fun onStart() {
        super.onStart()
        startOtpTimer()
        // Passing null as the sender phone number lets any sender's SMS with a one-time code
        // trigger the consent prompt.
        SmsRetriever.getClient(requireContext()).startSmsUserConsent(null)
        // The receiver only listens for SMS_RETRIEVED_ACTION, and SEND_PERMISSION limits which
        // senders can deliver it.
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Exported so the broadcast from Play services arrives; the permission restricts senders
            requireContext().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            // On releases before Android 13 no export flag is given; the permission argument still
            // restricts senders.
            requireContext().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }
    }

    /**
     * Mirrors onStart: the countdown is stopped and the receiver removed. The empty catch covers
     * unregistering a receiver that is not registered.
     */
    override fun onStop() {
        super.onStop()
        otpDisposable?.dispose()
        try {
            requireContext().unregisterReceiver(smsVerificationReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Wires the screen. All observers below are bound through the fragment or its view lifecycle,
     * and the onboarding fields in the view model are cleared at the end.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.phoneNo = this.arguments?.getString("PHONE")
        this.countryCode = this.arguments?.getString("COUNTRYCODE")
        // With country code "1" and phone "5550100" the formatted number is "+1-5550100". Missing
        // arguments appear as the text "null".
        view.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.verify_code_title, "+$countryCode-$phoneNo")
        // Fires when the view model reports onboarding complete. It shows progress, refreshes the
        // profile, and then waits on the complete-profile LiveData.
        observeLiveData(viewModelObj.getOnboardingCompleteLiveData()) {
            // Show Loading Progress
            requireView().findViewById<TextView>(R.id.tvStart).disableWithProgress(
                requireView().findViewById<ProgressBar>(R.id.progressUpdate)
            )

            viewModelObj.refreshProfile()

            // Once the profile arrives, onboarding is completed and the main screen opens, as after a Google sign-in;
            // a patient who hasn't finished onboarding goes on with it instead (activatedNotOnboarded).
            val host = requireActivity()
            // Returns early while AppFlagsUtil still flags onboarding as incomplete, leaving
            // navigation to the activatedNotOnboarded observer below.
            viewModelObj.getCompleteProfile().observe(viewLifecycleOwner) {
                if (AppFlagsUtil.isOnboardingIncomplete()) return@observe
                viewModelObj.completeOnboarding()
                ChatManager.initChatStatusListener()
                host.startActivity(MainActivity.newIntent(host))
                host.finishAffinity()
            }
            // Second observer on the same LiveData; it only restores the Start button. Both
            // observers are added again each time the onboarding-complete LiveData emits.
            viewModelObj.getCompleteProfile().observe(viewLifecycleOwner) {
                // Hide Loading Progress
                requireView().findViewById<TextView>(R.id.tvStart).enableWithColor(
                    requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                    R.color.white
                )
            }
        }

        // When the user is reported deleted, local data is cleared, and once that reports true,
        // onboarding is restarted with RouteData.ONBOARDED.
        observeLiveData(viewModelObj.getUserDeletedLiveData()) {
            if (it == true) {
                try {
                    observeLiveData(viewModelObj.clearLocalData()) { profileRegistered ->
                        if (profileRegistered == true) {
                            val intent = OnboardingMainActivity.newIntent(
                                requireContext(), RouteData.ONBOARDED, false
                            )
                            startActivity(intent)
                        }
                    }
                    // Called right after subscribing, without waiting for clearLocalData to
                    // finish. Any exception in this block is swallowed.
                    requireActivity().disconnectHealthConnect()
                }catch (e: Exception) {
                }
            }
        }

        // The value is compared as a route name: HEALTH_DETAILS_ENTERED goes to allergies, and any
        // other value, null included, goes to the profile data screen.
        observeLiveData(viewModelObj.getMoveToProfileLiveData()) {
            if (it == RouteData.HEALTH_DETAILS_ENTERED.name) {
                findNavController().navigate(
                    ActionOnlyNavDirections(R.id.action_activateAccFrag_to_allergiesFrag)
                )
            } else {
                findNavController().navigate(R.id.profileDataFragment, null, null)
            }
        }

        // Resumes an activated but unfinished onboarding at the step after the last one the route
        // records.
        observeLiveData(viewModelObj.getActivatedNotOnboardedLiveData()) {
            when (it?.name) {
                RouteData.HEALTH_DETAILS_ENTERED.name -> {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_activateAccFrag_to_allergiesFrag)
                    )
                }

                // Phone already verified, so the next step is the collect screen.
                RouteData.PHONE_VERIFIED.name -> {
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_activateAccFrag_to_colectFrag)
                    )
                }

                // After the secondary-condition step, the secondary-condition screen is shown only
                // when the SCO flag is on; otherwise diagnosis follows.
                RouteData.SECONDARY_CONDITION_ENTERED.name -> {
                    if (AppFlagsUtil.isScoEnabled()) {
                        findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_activateAccFrag_to_secondaryConditionFrag)
                        )
                    } else {
                        findNavController().navigate(
                            ActionOnlyNavDirections(R.id.action_activateAccFrag_to_diagnosisFrag)
                        )
                    }
                }

                else -> {
                    // Any other route, and a null value, falls back to the diagnosis screen.
                    findNavController().navigate(
                        ActionOnlyNavDirections(R.id.action_activateAccFrag_to_diagnosisFrag)
                    )
                }
            }
        }

        // Resend stays disabled until onOtpTimerFinished enables it. The layout is expected to
        // start it dimmed, since only that method restores full alpha.
        view.findViewById<ImageView>(R.id.ivReload).isEnabled = false
        // Resend clears the countdown line, the typed code and otpValue, logs the resend, and
        // requests a new code. Each tap adds another observer to the returned LiveData.
        view.findViewById<ImageView>(R.id.ivReload).setOnClickListener {
            requireView().findViewById<TextView>(R.id.tvOTPHeader).setGone()
            requireView().findViewById<TextView>(R.id.tvOTPHeader).text = ""
            requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                .setOTP("")
            otpValue = ""

            viewModelObj.logResendOtp(
                countryCode!!,
                phoneNo!!
            )
            viewModelObj.requestLoginOtp(
                countryCode!!,
                phoneNo!!
            ).observe(viewLifecycleOwner) { data: TwilioAuthData ->
                try {
                    // On success the icon is disabled and dimmed to 0.3 again, and a fresh
                    // countdown starts. On failure the header shows an error text, and resend
                    // stays enabled because the countdown already finished.
                    if (data.isSuccess) {
                        requireView().findViewById<ImageView>(R.id.ivReload).isEnabled =
                            false
                        requireView().findViewById<ImageView>(R.id.ivReload).alpha = 0.3f
                        //INFO: Start OTP Timer
                        startOtpTimer()
                    } else {
                        requireView().findViewById<TextView>(R.id.tvOTPHeader).setVisible()
                        requireView().findViewById<TextView>(R.id.tvOTPHeader).text =
                            "Error occured, Please try again"
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Back to the auth graph. For a verified phone the collected name, diagnoses, birth date
        // and email are cleared first; gender is not reset here.
        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            if (AppFlagsUtil.pref.isPhoneVerified()) {
                viewModelObj.setSelectedDiagnosis(null)
                viewModelObj.setFirstName("")
                viewModelObj.setLastName("")
                viewModelObj.setSelectedSecondaryDiagnosis(null)
                viewModelObj.setDateOfBirth("")
                viewModelObj.setEmail("")
            }
            findNavController().navigate(R.id.action_activateAccFrag_to_auth_graph)
        }
        // otpValue is only checked for null, so "" passes. The button itself is enabled only by
        // onOTPComplete in the code here.
        view.findViewById<TextView>(R.id.tvStart).setOnClickListener {
            if (otpValue != null) {
                requireView().findViewById<TextView>(R.id.tvStart).disableWithProgress(
                    requireView().findViewById<ProgressBar>(R.id.progressUpdate)
                )
                // The verify result is handled by OnboardingOtpObserver, which either registers
                // the patient or shows the incorrect-code error.
                viewModelObj.verifyLoginOtp(
                    countryCode!!,
                    phoneNo!!,
                    otpValue!!
                )
                    .observe(
                        viewLifecycleOwner,
                        OnboardingOtpObserver(
                            this
                        )
                    )
            }
        }
        view.findViewById<OtpTextView>(R.id.constraintLayMobile)
            .setOtpListener(object : OTPListener {
                // Longest code seen since the last reset, used to detect deletions.
                var tempOtpVal: String? = ""

                // Called once all boxes are filled; it stores the code and enables Start at full
                // opacity.
                override fun onOTPComplete(otp: String?) {
                    otpValue = otp
                    requireView().findViewById<TextView>(R.id.tvStart).alpha = 1.0f
                    requireView().findViewById<TextView>(R.id.tvStart).isEnabled = true
                }

                // Any edit disables Start until the code is complete again.
                override fun onInteractionListener() {
                    requireView().findViewById<TextView>(R.id.tvStart).alpha = 0.3f
                    requireView().findViewById<TextView>(R.id.tvStart).isEnabled = false

                    //INFO: Clear Error
                    if (requireView().findViewById<TextView>(R.id.tvOTPHeader).text.contains(
                            this@OnboardingOTPFragment.getString(
                                R.string.error_incorrect_otp
                            )
                        )
                    ) {
                        requireView().findViewById<TextView>(R.id.tvOTPHeader).text = ""
                    }
                    if (!(requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                            .getOtp()).isNullOrEmpty()
                    ) {
                        // Tracks the value from getOtp() between calls. When it becomes shorter
                        // than the one recorded last time (say "1234" then "123"), the field,
                        // otpValue and tempOtpVal are all reset to empty; otherwise the latest
                        // value is recorded.
                        if (tempOtpVal.isNullOrEmpty().not()
                            && tempOtpVal!!.length > (requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                                .getOtp()).length
                        ) {
                            requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                                .setOTP("")
                            otpValue = ""
                            tempOtpVal = ""
                        } else {
                            tempOtpVal =
                                requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                                    .getOtp()
                        }
                    }
                }
            })

        // Runs on every view creation, so values from an earlier pass through onboarding do not
        // carry into this one.
        viewModelObj.setSelectedDiagnosis(null)
        viewModelObj.setFirstName("")
        viewModelObj.setLastName("")
        viewModelObj.setSelectedSecondaryDiagnosis(null)
        viewModelObj.setGender(null)
        viewModelObj.setDateOfBirth("")
        viewModelObj.setEmail("")

        // Focuses the first code box so typing can begin immediately.
        view.findViewById<OtpTextView>(R.id.constraintLayMobile).requestFocusOTP()
    }

    /**
     * Receives the consent screen's result. On RESULT_OK the SMS body is read and its first six
     * characters are put into the code field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            SMS_CONSENT_REQUEST -> if (resultCode == Activity.RESULT_OK && intent != null) {
                val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Assumes the code is the first six characters of the message; a body such as
                // "123456 is your code" gives "123456".
                val code = message?.substring(0, 6)
                requireView().findViewById<OtpTextView>(R.id.constraintLayMobile).setOTP(code)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        saveInstanceState: Bundle?
    ): View? {
        // ADJUST_RESIZE shrinks the window above the soft keyboard, so the code field and buttons
        // stay reachable while typing.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, saveInstanceState)
    }

    companion object {
        const val INITIAL_ZERO = 0
    }

    /**
     * Handles the verify response. It holds the fragment explicitly because this is a nested
     * class, not an inner one.
     */
    private class OnboardingOtpObserver(private val fragment: OnboardingOTPFragment) :
        Observer<TwilioVerifyData> {
        override fun onChanged(value: TwilioVerifyData) {
            // On success the phone is logged, the id token is saved (empty if null), the phone is
            // marked verified, and the device is registered.
            if (value.isSuccess) {
                val idToken: String? = value.id_token
                val bundle = HashMap<String, String>()
                bundle["Phone Number"] =
                    fragment.getPref().getPhoneNumber()!!
                fragment.viewModelObj.logEvent(
                    "Phone Number Verified",
                    bundle
                )
                fragment.viewModelObj.saveTwilioIdToken(idToken ?: "")
                fragment.viewModelObj.markPhoneNoVerified()

                // ANDROID_ID from secure settings identifies the device in the registration body
                // and is also passed to registerPatient separately.
                val deviceId: String = Settings.Secure.getString(
                    fragment.requireContext().applicationContext.contentResolver, "android_id"
                )
                // Every value is non-null: country code, phone and language id are forced with !!,
                // and a missing token becomes "".
                val body = mutableMapOf(
                    "device_id" to deviceId,
                    "device_type" to "Android",
                    "device_version" to getDeviceName(),
                    "country_code" to fragment.countryCode!!,
                    "phone" to fragment.phoneNo!!,
                    "id_token" to (idToken ?: ""),
                    "language_data_fk" to fragment.getPref()
                        .getLanguageId()!!,
                )

                fragment.viewModelObj.registerPatient(body, deviceId)

                // Removes this view owner's earlier observers first, so repeated verifications do
                // not stack several handlers on the registration result.
                fragment.viewModelObj.getRegisteredProfile().removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModelObj.getRegisteredProfile().observe(fragment.viewLifecycleOwner) { response ->
                    if (response != null) {
                        when (response.status) {
                            // On success the activation data is saved, the patient list is
                            // cleared, and handleActivationData is given the same data, which may
                            // be null. The Start button is then restored.
                            ResourceState.SUCCESS -> {
                                response.data?.let { activationResponse ->
                                    fragment.viewModelObj.saveActivationData(activationResponse)
                                }

                                fragment.viewModelObj.clearPatientListData()

                                fragment.viewModelObj.handleActivationData(response.data)

                                // Hide Loading Progress
                                fragment.requireView().findViewById<TextView>(R.id.tvStart)
                                    .enableWithColor(
                                        fragment.requireView()
                                            .findViewById<ProgressBar>(R.id.progressUpdate),
                                        R.color.white
                                    )
                            }

                            // On error only the button is restored; the user can tap Start again.
                            // Any other state, such as loading, changes nothing.
                            ResourceState.ERROR -> {
                                fragment.apply {
                                    requireView().findViewById<TextView>(R.id.tvStart)
                                        .enableWithColor(
                                            requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                                            R.color.white
                                        )
                                }
                            }

                            else -> {}
                        }
                    }
                }
            } else {
                // Wrong code: this exact message is what onInteractionListener looks for to clear
                // the error on the next edit.
                fragment.requireView().findViewById<TextView>(R.id.tvOTPHeader)
                    .setVisible()
                fragment.requireView().findViewById<TextView>(R.id.tvOTPHeader)
                    .text =
                    fragment.getString(R.string.error_incorrect_otp)

                fragment.requireView().findViewById<OtpTextView>(R.id.constraintLayMobile).vibrateAndShake()

                fragment.requireView().findViewById<TextView>(R.id.tvStart)
                    .enableWithColor(
                        fragment.requireView()
                            .findViewById<ProgressBar>(R.id.progressUpdate),
                        R.color.white
                    )
            }
        }
    }

}
