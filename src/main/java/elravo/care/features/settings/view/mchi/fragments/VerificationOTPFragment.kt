/*
 * Verifies a phone number with a one-time code that the user types or that arrives by SMS, then
 * either saves the number or checks a member's eligibility and closes the host activity.
 * onViewCreated reads the number, country code, customer id, policy number and member name from
 * the arguments into fields that verifyOtp, resendOtp and onVerifyResult later read. The OTP
 * view's listener stores the finished code in otpValue and enables the start button, and verifyOtp
 * sends that code to requestTwilioVerify. onStart and onStop form a pair: the first starts the
 * 59-second resend countdown and the SMS consent receiver, the second disposes the countdown and
 * unregisters the receiver. A consented SMS comes back through onActivityResult and fills the OTP
 * view, which then triggers the same listener as typing.
 */
package elravo.care.features.settings.view.mchi.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.activityViewModels

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import dagger.hilt.android.AndroidEntryPoint

import `in`.aabhasjindal.otptextview.OTPListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_otp_verification_dialog.*

import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.data.TwilioVerifyData
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.gone
import elravo.care.utils.vibrateAndShake
import elravo.care.utils.visible

/**
 * The view model comes from activityViewModels, so it is scoped to the hosting activity rather
 * than to this fragment.
 */
@AndroidEntryPoint
class VerificationOTPFragment :
    Hilt_VerificationOTPFragment<SettingsViewModel>() {
    companion object {
        /**
         * Start index used when onActivityResult cuts the code out of the consent SMS text.
         */
        const val DEFAULT_INDEX: Int = 0
    }

    protected val viewModelObj: SettingsViewModel by activityViewModels()
    /**
     * Set by onOTPComplete and reset to an empty string by resendOtp and when a digit is removed;
     * verifyOtp does nothing only when this is null.
     */
    private var otpValue: String? = ""
    /**
     * Filled with phoneNo from the COUNTRYCODE and PHONE arguments; verifyOtp, resendOtp and
     * onVerifyResult dereference both with !!, so these arguments must be present.
     */
    private var countryCode: String? = ""
    private var phoneNo: String? = ""
    /**
     * Chooses the success path in onVerifyResult: null saves the phone number, a value runs
     * getMemberEligibility for that id.
     */
    private var customerId: String? = null
    private var memberName: String = ""
    /**
     * Holds the running countdown so that resetResendTimer and onStop can dispose it.
     */
    private var otpDisposable: Disposable? = null
    private var policyNumber: String? = null

    override fun getLayoutId() = R.layout.fragment_otp_verification_dialog

    /**
     * Request code that matches the consent activity's result in onActivityResult.
     */
    private val SMS_CONSENT_REQUEST = 2

    /** The verification is done: the hosting MemberVerificationActivity closes. */
    private fun closeVerification() {
        requireActivity().finish()
    }

    /**
     * The observer uses the activity as its lifecycle owner, so it outlives the view; the activity
     * is finished only when isUpdateProfile is true, as in the call from onVerifyResult.
     */
    private fun sendOtpRequest(countryCode: String, number: String, skipOtp: Boolean, isUpdateProfile: Boolean) {
        viewModelObj.updatePhoneNumber(countryCode, number, skipOtp)
            .observe(requireActivity()) {
                if (isUpdateProfile) {
                    closeVerification()
                }
            }
    }

    /**
     * Receives the SMS retriever broadcast and starts the user consent flow.
     */
    private val smsVerificationReceiver =
        object : BroadcastReceiver() {
            // Only a SUCCESS status launches the consent intent; other statuses are ignored, and
            // an exception from the launch is dropped.
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                    val extras = intent.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                    if (status.statusCode == CommonStatusCodes.SUCCESS) {
                        val intent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

                        // Start activity to show consent dialog to user
                        try {
                            // The result of this launch is delivered to onActivityResult under
                            // SMS_CONSENT_REQUEST.
                            startActivityForResult(intent, SMS_CONSENT_REQUEST, null)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

    @SuppressLint("SetTextI18n")
    private fun startResendCountdown() {
        tvOTPHeader.visible()
        tvOTPHeader.text =
            "${"00"}:${"59"}"
        otpDisposable =
            Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val elapsedSeconds = it.toInt()
                    val remainingSeconds = 59 - elapsedSeconds // Countdown timer from 59 seconds
                    tvOTPHeader.text =
                        "${"00"}:${remainingSeconds.toString().padStart(2, '0')}"
                }.takeUntil(
                    Predicate<Long> { it >= 59L },
                )
                .doOnComplete {
                    resetResendTimer()
                }.subscribe()
    }

    /**
     * The start button shows progress until onVerifyResult runs; on failure that method re-enables
     * it.
     */
    private fun verifyOtp() {
        otpValue?.let { value ->
            tvStart.disableWithProgress(progressUpdate)
            viewModelObj
                .requestTwilioVerify(
                    code = value,
                    countryCode = countryCode!!,
                    phoneNo = phoneNo!!,
                    customerId = customerId,
                    policyNumber = policyNumber,
                ).observe(viewLifecycleOwner) { onVerifyResult(it) }
        }
    }

    /**
     * A failure shows the incorrect-code text and shakes the OTP view; the OTP listener clears
     * that text on the next edit.
     */
    private fun onVerifyResult(data: TwilioVerifyData) {
        if (data.isSuccess) {
            if (customerId == null) {
                pref.isFamilyMember = true
                // skipOtp is true here because the number has just been verified with a code.
                sendOtpRequest(countryCode!!, phoneNo!!, true, true)
            } else {
                viewModelObj
                    .getMemberEligibility(
                        customerId!!,
                        true,
                    ).observe(requireActivity()) { closeVerification() }
            }
        } else {
            tvOTPHeader.visible()
            tvOTPHeader.text = getString(R.string.error_incorrect_otp)
            constraintLayMobile.vibrateAndShake()
            tvStart.enableWithColor(progressUpdate, R.color.black)
        }
    }

    /**
     * Clears the header, the OTP view and otpValue before asking for a new code, so the previous
     * code is dropped.
     */
    private fun resendOtp() {
        tvOTPHeader.gone()
        tvOTPHeader.text = ""
        constraintLayMobile.setOTP("")
        otpValue = ""
        viewModelObj
            .requestTwilioAuth(
                countryCode!!,
                phoneNo!!,
                customerId,
                policyNumber,
            ).observe(viewLifecycleOwner) { onAuthResult(it) }
    }

    /**
     * On success the reload button is locked and dimmed to 30% alpha until the restarted countdown
     * completes.
     */
    private fun onAuthResult(data: TwilioAuthData) {
        if (data.isSuccess) {
            ivReload.isEnabled = false
            ivReload.alpha = .3f
            startResendCountdown()
        } else {
            tvOTPHeader.visible()
            tvOTPHeader.text = "Error occured, Please try again"
        }
    }

    /**
     * Runs from the countdown's doOnComplete. It re-enables reload and hides the timer text;
     * exceptions raised here are dropped.
     */
    private fun resetResendTimer() {
        try {
            ivReload.isEnabled = true
            ivReload.alpha = 1f
            otpDisposable?.dispose()
            tvOTPHeader.gone()
        } catch (_: Exception) {
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        phoneNo = arguments?.getString("PHONE")
        countryCode = arguments?.getString("COUNTRYCODE")
        customerId = arguments?.getString("customerId")
        policyNumber = arguments?.getString("policyNumber")
        memberName = arguments?.getString("memberName") ?: ""
        // With neither id given, the title shows the number, for example countryCode 91 and phone
        // 9876543210 give +91-9876543210, and a code is requested at once; the other branch shows
        // the member name and makes no request here.
        if (customerId == null && policyNumber == null) {
            tvTitle.text =
                getString(
                    R.string.to_start_a_elravo_coach_session_we_need_to_ensure_your_identity,
                    "+" + countryCode + "-" + phoneNo,
                )
            sendOtpRequest(countryCode!!, phoneNo!!, false, false)
        } else {
            tvTitle.text =
                getString(
                    R.string.to_start_a_elravo_coach_session_you_are_required_to_verify_otp_which_will_be_sent_to_the_number_that_is_registered_under_the_member_name,
                    memberName,
                )
        }

        // Reload stays disabled until the countdown started in onStart completes.
        ivReload.isEnabled = false

        ivReload.setOnClickListener {
            resendOtp()
        }

        tvBack.setOnClickListener {
            // Back to the number step, or out of the flow when this is its first screen.
            if (!findNavController().popBackStack()) requireActivity().finish()
        }

        tvStart.setOnClickListener {
            verifyOtp()
        }

        constraintLayMobile.run {
            otpListener =
                object : OTPListener {
                    // The OTP text from the previous edit, compared on each edit to detect a
                    // deletion.
                    var tempOtpVal: String? = ""

                    override fun onInteractionListener() {
                        tvStart.alpha = 0.3f
                        tvStart.isEnabled = false
                        if (tvOTPHeader.text
                                .toString()
                                .contains(getString(R.string.error_incorrect_otp))
                        ) {
                            tvOTPHeader.text = ""
                        }
                        // Example: tempOtpVal "1234" followed by "123" gives 4 > 3, so the field,
                        // otpValue and tempOtpVal are all cleared.
                        if (!constraintLayMobile.otp.isNullOrEmpty()) {
                            // A shorter code than before means a digit was removed, so the whole code is cleared
                            if (!tempOtpVal.isNullOrEmpty() &&
                                tempOtpVal!!.length > constraintLayMobile.otp.length
                            ) {
                                constraintLayMobile.setOTP("")
                                otpValue = ""
                                tempOtpVal = ""
                                return
                            }
                            tempOtpVal = constraintLayMobile.otp
                        }
                    }

                    // Only a completed code enables the start button, and every later edit
                    // disables it again.
                    override fun onOTPComplete(otp: String?) {
                        otpValue = otp
                        tvStart.alpha = 1f
                        tvStart.isEnabled = true
                    }
                }
        }

        constraintLayMobile.requestFocusOTP()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, a cancelled consent or no data leave the OTP view
        // unchanged.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Get SMS message content
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Takes characters 0 to 5 of the SMS text; for "123456 is your code" the view
                // receives "123456".
                constraintLayMobile.setOTP(message?.substring(DEFAULT_INDEX, 6))
            }
        }
    }

    /**
     * Runs on every start, so the countdown restarts each time the fragment becomes visible again.
     * A null sender in startSmsUserConsent means no particular sender is required.
     */
    override fun onStart() {
        super.onStart()
        startResendCountdown()
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsUserConsent(null)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // From TIRAMISU on, the overload with an export flag is used, and the flag is set to
        // exported. On every version, SEND_PERMISSION limits senders to holders of that
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                smsVerificationReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED,
            )
        } else {
            requireContext().registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    /**
     * Undoes onStart: the countdown stops and the receiver is unregistered. A failure to
     * unregister is ignored.
     */
    override fun onStop() {
        super.onStop()
        otpDisposable?.dispose()
        // Stop listening for incoming SMS messages
        try {
            requireContext().unregisterReceiver(smsVerificationReceiver)
        } catch (_: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Sets the activity's window to resize when the keyboard opens; the setting stays on that
        // window after this fragment is gone.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
