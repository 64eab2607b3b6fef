/*
 * Lets the user enter an activation code of up to six letters or digits in an OTP view, or scan
 * one with the camera, and sends it to the onboarding view model shared with the host activity for
 * verification. A typed code enables the start button once complete and is submitted on its click.
 * A scanned code arrives through onActivityResult, which sets isFromScan and, for campaign scans,
 * the campaign fields before submitting. submitActivationCode builds the request map, logs an
 * event and observes activateProgramLiveData to drive the button's progress state and the error
 * text, while navigation waits on the onboarding-complete live data.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController

import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.hilt.android.AndroidEntryPoint

import `in`.aabhasjindal.otptextview.ItemView
import `in`.aabhasjindal.otptextview.OTPListener
import `in`.aabhasjindal.otptextview.OtpTextView

import elravo.care.R
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding.view.detailedView.activation.OnboardingActivationCodeActivity
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.features.settings.view.detailed.appDetails.AppSupportBottomSheetFragment
import elravo.care.utils.PermissionType
import elravo.care.utils.ResourceState
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.getChildViews
import elravo.care.utils.observeLiveData
import elravo.care.utils.requestPermissionDefaultMessage
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showToast

@AndroidEntryPoint
class OnboardingActivationStepThreeFragment :
    Hilt_OnboardingActivationStepThreeFragment<OnboardingViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_onboarding_activation_step_three
    }

    /**
     * Scoped to the host activity through activityViewModels, so other fragments of the same
     * activity see the same instance and its live data.
     */
    protected val viewModel: OnboardingViewModel by activityViewModels()
    /**
     * Last completed OTP from the listener; it is cleared when a deletion resets the boxes, and
     * the start button submits whatever it holds.
     */
    private var activationCode = ""
    private var userCode = ""
    /**
     * Set only by scan results; it picks the scanned-code error message and is set back to false
     * after the first error it handles.
     */
    private var isFromScan: Boolean = false
    /**
     * Decides which keys submitActivationCode puts in the map; the start button sets it false, and
     * only a campaign scan sets it true.
     */
    private var isCampaign = false
    private var tokenCampaign = ""
    private var languageId = ""
    private var appSupportBottomSheetFragment: AppSupportBottomSheetFragment? = null
    /**
     * Sent as activated_by and passed to saveCampaignDetails; nothing in this class changes it.
     */
    private var qrDeeplink = "qr"
    private var rxPermissions: RxPermissions? = null

    /**
     * Relies on the OTP view's child at index 1 being a ViewGroup of ItemView boxes whose first
     * child is a TextView; another structure makes the casts throw.
     */
    private fun resetOtpView() {
        requireView().findViewById<OtpTextView>(R.id.constraintLayMobile).resetState()
        requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).setGone()
        requireView().findViewById<TextView>(R.id.tvNeedHelp).setGone()
        (requireView().findViewById<OtpTextView>(R.id.constraintLayMobile).getChildAt(1) as ViewGroup)
            .getChildViews().forEach {
                val text = (it as ItemView).getChildAt(0) as TextView
                text.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.activation_otp_unselected
                    )
                )
            }
    }

    /**
     * The map always carries id. A campaign adds activated_by, user_code, token and puts the
     * passed code under campaign_id_fk; otherwise only activation_code is added, so typed "AB12CD"
     * gives {id, activation_code=AB12CD}.
     */
    private fun submitActivationCode(activationCode: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        map["id"] = viewModel.getUserId().toString()

        if (isCampaign) {
            map["activated_by"] = qrDeeplink
            map["user_code"] = userCode
            map["campaign_id_fk"] = activationCode
            map["token"] = tokenCampaign
            // Reads the campaign code saved by onActivityResult, falling back to an empty string
            // when none is stored.
            viewModel.saveCampaignDetails(userCode, viewModel.getCampaignCode() ?: "", qrDeeplink, tokenCampaign)

            val mapper = hashMapOf<String, String>()
            mapper["campaign_id"] = viewModel.getCampaignCode() ?: ""
            viewModel.logEvent("Deeplink Activated", mapper)
        } else {
            map["activation_code"] = activationCode
            val mapper = hashMapOf("Activation Code" to activationCode)
            viewModel.logEvent("Activation Code Entered", mapper)
        }

        viewModel.verifyActivationCode(map, isCampaign)
        observeLiveData(viewModel.activateProgramLiveData) {
            // Null emissions are ignored; any other value is dispatched on its status.
            if (it == null) return@observeLiveData
            when (it.status) {
                ResourceState.LOADING -> {
                    // While loading, the start button is disabled and the progress bar takes its
                    // place.
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .disableWithProgress(requireView().findViewById<ProgressBar>(R.id.progressUpdate))
                }

                ResourceState.SUCCESS -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(requireView().findViewById<ProgressBar>(R.id.progressUpdate), R.color.white)
                    // Only stores the response data; the move to the next screen comes from the
                    // onboarding-complete observer registered in onViewCreated.
                    it.data?.let { viewModel.saveActivationData(it) }
                }

                ResourceState.ERROR -> {
                    requireView().findViewById<TextView>(R.id.tvStart)
                        .enableWithColor(requireView().findViewById<ProgressBar>(R.id.progressUpdate), R.color.white)
                    // A scanned code shows the scanned-code message and leaves the OTP boxes
                    // untouched, and clearing the flag sends the next error through the typed-code
                    // path.
                    if (isFromScan) {
                        isFromScan = false
                        requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
                        requireView().findViewById<TextView>(R.id.tvNeedHelp).setVisible()
                        requireView().findViewById<TextView>(R.id.tvWrongCodeEntered)
                            .setText(getString(R.string.scanned_code_invalid))
                    } else {
                        // A typed code marks the OTP view as failed and colours every box with the
                        // incorrect colour, using the same child structure as resetOtpView.
                        val message = getString(R.string.incorrect_activation_code)
                        requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                            .showError()
                        requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
                        requireView().findViewById<TextView>(R.id.tvNeedHelp).setVisible()
                        requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).text = message
                        (requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                            .getChildAt(1) as ViewGroup).getChildViews().forEach {
                            val text = (it as ItemView).getChildAt(0) as TextView
                            text.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.incorrect_otp_color
                                )
                            )
                        }
                    }

                    // After any error, a session-expired flag shows the dialog; the cast requires
                    // the host to be OnboardingMainActivity.
                    if (pref.isSessionExpired()) {
                        (activity as OnboardingMainActivity).showSessionExpiredDialog()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission navigates; the emitted value is not inspected.
        observeLiveData(viewModel.getOnboardingCompleteLiveData()) {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_activationCodeFragment_to_additionDetailsFragment)
            )
        }

        // Tapping the info text behaves exactly like tapping the scan icon.
        requireView().findViewById<TextView>(R.id.tvInfo)
            .setOnClickListener {
                requireView().findViewById<ImageView>(R.id.ivScan).performClick()
            }
        requireView().findViewById<ImageView>(R.id.ivScan)
            .setOnClickListener {
                // Hide the keyboard before opening the scanner
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                inputMethodManager!!.hideSoftInputFromWindow(requireView().windowToken, 0)
                rxPermissions = RxPermissions(requireActivity())
                // Without camera permission, the helper asks for it and its first callback opens
                // the scanner; with permission, the boxes are reset first. Both use request code
                // 1234, which onActivityResult checks.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    activity?.requestPermissionDefaultMessage(
                        PermissionType.CAMERA,
                        {
                            startActivityForResult(
                                OnboardingActivationCodeActivity.newIntent(requireContext()),
                                1234,
                                null
                            )
                        },
                        {
                            // A denied request only shows a toast and the scanner stays closed.
                            showToast(getString(R.string.permission_denied_camera), 0)
                        },
                        {},
                        {},
                    )
                } else {
                    resetOtpView()
                    startActivityForResult(
                        OnboardingActivationCodeActivity.newIntent(requireContext()),
                        1234,
                        null
                    )
                }
            }
        requireView().findViewById<TextView>(R.id.tvBack)
            .setOnClickListener {
                findNavController().navigateUp()
            }
        // Clearing isCampaign here makes a typed code use the activation_code map even after an
        // earlier campaign scan.
        requireView().findViewById<TextView>(R.id.tvStart)
            .setOnClickListener {
                isCampaign = false
                submitActivationCode(activationCode)
            }
        requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
            .setOtpListener(
                object : OTPListener {
                    // Holds the previous OTP text so the next interaction can tell a deletion from
                    // an addition.
                    private var tempOtpVal: CharSequence? = ""

                    override fun onInteractionListener() {
                        // Every keystroke disables the button; only onOTPComplete turns it back
                        // on, so a partial code can't be submitted.
                        requireView().findViewById<TextView>(R.id.tvStart).alpha = 0.3f
                        requireView().findViewById<TextView>(R.id.tvStart).isEnabled = false
                        // Example: the text was "AB12" and a backspace leaves "AB1"; 4 > 3, so the
                        // whole code is cleared and the boxes reset instead of removing one
                        // character.
                        if (requireView().findViewById<OtpTextView>(R.id.constraintLayMobile).getOtp()
                                ?.isNotEmpty() == true
                        ) {
                            // A shorter value than before means a character was deleted: clear the whole code
                            if (!tempOtpVal.isNullOrEmpty() && tempOtpVal?.length!! > requireView().findViewById<OtpTextView>(
                                    R.id.constraintLayMobile,
                                ).getOtp().length
                            ) {
                                requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                                    .setOTP("")
                                activationCode = ""
                                tempOtpVal = ""
                                resetOtpView()
                            } else {
                                tempOtpVal =
                                    requireView().findViewById<OtpTextView>(R.id.constraintLayMobile)
                                        .getOtp()
                            }
                        }
                    }

                    // The library passes the finished code here; the non-null assertion throws if
                    // it sends null.
                    override fun onOTPComplete(otp: String?) {
                        requireView().findViewById<TextView>(R.id.tvStart).alpha = 1f
                        requireView().findViewById<TextView>(R.id.tvStart).isEnabled = true
                        activationCode = otp!!
                    }
                }
            )
        // Assumes the OTP view's first child is its AppCompatEditText; if the cast fails, the
        // empty catch skips the filters, the reset and the help listener alike.
        try {
            val editText =
                requireView().findViewById<OtpTextView>(R.id.constraintLayMobile).getChildAt(0) as AppCompatEditText
            editText.inputType = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            // Existing filters are dropped, so only the three below apply.
            editText.filters = arrayOfNulls(0)
            val filters = mutableListOf<InputFilter>()
            // Filters run in list order: for pasted "ab-12" the first returns "ab12", the length
            // filter keeps it within six characters and AllCaps turns it into "AB12".
            filters.add(0, AlphaNumericInputFilter())
            filters.add(1, InputFilter.LengthFilter(6))
            filters.add(2, InputFilter.AllCaps())
            editText.filters = filters.toTypedArray()
            resetOtpView()

            requireView().findViewById<TextView>(R.id.tvNeedHelp)
                .setOnClickListener {
                    val supportPhone = viewModel.getElravoSupportPhone()
                    val supportEmail = viewModel.getElravoSupportEmail()
                    // The tag lookup stops a second support sheet from opening while one is
                    // already attached.
                    if (childFragmentManager.findFragmentByTag("AppbottomsheetSupport") !is AppSupportBottomSheetFragment) {
                        val sheet = AppSupportBottomSheetFragment.newInstanceWithContacts(supportPhone, supportEmail)
                        appSupportBottomSheetFragment = sheet
                        sheet.show(childFragmentManager, "AppbottomsheetSupport")
                    }
                }
        } catch (e: Exception) {
        }

        // Must come after the scan icon's listener is set; before that, performClick would do
        // nothing.
        if (pref.shouldOpenScanner()) {
            requireView().findViewById<ImageView>(R.id.ivScan).performClick()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch for this result code shows the same scanned-code message; data!! throws if
        // the scanner returns no intent.
        if (requestCode == 1234 &&
            resultCode == -1234
        ) {
            if (data!!.extras != null) {
                if (data.hasExtra("activation_code_error")) {
                    val activationError = data.getStringExtra("activation_code_error")
                    requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
                    requireView().findViewById<TextView>(R.id.tvNeedHelp).setVisible()
                    requireView().findViewById<TextView>(R.id.tvWrongCodeEntered)
                        .setText(getString(R.string.scanned_code_invalid))
                } else {
                    requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
                    requireView().findViewById<TextView>(R.id.tvNeedHelp).setVisible()
                    requireView().findViewById<TextView>(R.id.tvWrongCodeEntered)
                        .setText(getString(R.string.scanned_code_invalid))
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
                requireView().findViewById<TextView>(R.id.tvNeedHelp).setVisible()
                requireView().findViewById<TextView>(R.id.tvWrongCodeEntered)
                    .setText(getString(R.string.scanned_code_invalid))
            }
        }

        // -1 is Activity.RESULT_OK; only a result whose extras contain activation_code_extra is
        // submitted, and anything else shows the scanned-code message.
        if (requestCode == 1234 && resultCode == -1) {
            if (data!!.extras != null) {
                if (data.hasExtra("activation_code_extra")) {
                    if (data.getBooleanExtra("is_campaign_extra", false)) {
                        isCampaign = true
                        isFromScan = true
                        userCode = data.getStringExtra("user_code_extra") ?: ""
                        tokenCampaign = data.getStringExtra("campaign_token_extra") ?: ""
                        languageId = data.getStringExtra("language_id_extra") ?: ""
                        val scannedCode = data.getStringExtra("activation_code_extra")
                        // Saved before submitting because submitActivationCode reads
                        // getCampaignCode for saveCampaignDetails and for the logged event.
                        viewModel.saveCampaignCode(scannedCode ?: "")
                        // The stored language is only replaced when the scan supplied a non-empty
                        // id.
                        if (languageId != "") {
                            pref.setLanguageId(languageId)
                        }
                        submitActivationCode(scannedCode!!)
                    } else {
                        // A non-campaign scan goes through the same path as a typed code, but
                        // isFromScan picks the scanned-code error message.
                        isCampaign = false
                        isFromScan = true
                        val activationCode = data.getStringExtra("activation_code_extra")
                        submitActivationCode(activationCode!!)
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
                    requireView().findViewById<TextView>(R.id.tvNeedHelp).setVisible()
                    requireView().findViewById<TextView>(R.id.tvWrongCodeEntered)
                        .setText(getString(R.string.scanned_code_invalid))
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvWrongCodeEntered).setVisible()
                requireView().findViewById<TextView>(R.id.tvNeedHelp).setVisible()
                requireView().findViewById<TextView>(R.id.tvWrongCodeEntered)
                    .setText(getString(R.string.scanned_code_invalid))
            }
        }
    }

    /**
     * Keeps only characters for which Character.isLetterOrDigit is true, which includes non-ASCII
     * letters and digits as well as A–Z and 0–9.
     */
    class AlphaNumericInputFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            val filtered = StringBuilder()
            for (i in start until end) {
                val character = source[i]
                if (Character.isLetterOrDigit(character)) {
                    filtered.append(character)
                }
            }
            // Returning null accepts the input unchanged when nothing was removed; for source
            // "A-1" with start 0 and end 3, the result "A1" has length 2, not 3, so "A1" replaces
            // the input.
            return if (filtered.length == end - start) {
                null
            } else {
                filtered.toString()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Set before the layout is inflated so the window resizes above the keyboard instead of
        // covering the code boxes and buttons.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
