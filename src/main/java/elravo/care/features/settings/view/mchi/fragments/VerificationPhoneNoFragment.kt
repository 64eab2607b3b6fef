/*
 * Collects a phone number and dialling code for a policy member, asks SettingsViewModel for a
 * one-time code and, on success, navigates to the OTP entry screen with the number, code and
 * policy identifiers. onViewCreated reads the navigation arguments, fills the title and the number
 * field, and wires the country picker, the terms checkbox and the text watcher. The Start button
 * is enabled only while the number has at least 8 characters and the terms flag is set; both
 * toggleTnCCheckBox and the text watcher recompute this through updateStartButton. A Start tap
 * runs verifyExistingNumber, whose LiveData result is handled by handleOtpResponse, which
 * navigates or shows an error and then re-enables the button.
 */
package elravo.care.features.settings.view.mchi.fragments

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import dagger.hilt.android.AndroidEntryPoint
import elravo.care.R
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.utils.disableShortly
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.postDelayedRun
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.utils.setGone
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.widgets.countrycodepicker.Country
import elravo.care.widgets.countrycodepicker.CountryPicker
import elravo.care.widgets.countrycodepicker.listeners.OnCountryPickerListener
import app.callbacks2.SwitchingObserver

@AndroidEntryPoint
class VerificationPhoneNoFragment : Hilt_VerificationPhoneNoFragment<SettingsViewModel>(), OnCountryPickerListener {
    /**
     * Both customerId and policyNumber come from the arguments; when both are null the terms row
     * is hidden, and both are passed to the view model and on to the OTP screen.
     */
    private var customerId: String? = null
    private var policyNumber: String? = null
    private var memberName: String = ""
    private var phoneNo: String = ""
    /**
     * Chooses between the "your number" title and the title that includes memberName.
     */
    private var verifyingSelfNumber: Boolean = false
    private var memberList: List<PolicyMemberEntity> = emptyList()
    /**
     * Holds the dialling code as shown in the picker label until verifyExistingNumber strips every
     * "+" from it before the request.
     */
    private var countryCode = ""
    /**
     * Starts true so that it matches the checkbox animation played forward in onViewCreated, and
     * flips on each toggle.
     */
    private var isTnCChecked = true

    /**
     * Scoped to the activity, so the fragment shares the view model instance with the activity's
     * other fragments.
     */
    private val viewModelObj: SettingsViewModel by activityViewModels()

    companion object {
        const val initialFlag = 0

        /** Keeps the latest policy members (SwitchingObserver 24). */
        fun updateMemberList(fragment: VerificationPhoneNoFragment, memberList: List<PolicyMemberEntity>?) = with(fragment) {
            // A null list leaves the stored members unchanged.
            memberList?.let { this.memberList = it }
        }
    }

    private fun toggleTnCCheckBox() {
        // Both tap targets call this method, so both are briefly disabled to keep one tap from
        // toggling twice.
        requireView().findViewById<FrameLayout>(R.id.flCheckBox).disableShortly()
        requireView().findViewById<TextView>(R.id.tvIAgree).disableShortly()
        isTnCChecked = !isTnCChecked
        if (isTnCChecked) {
            requireView().findViewById<LottieAnimationView>(R.id.ivCheckBox).apply {
                speed = 1f
                playAnimation()
            }

            requireView().findViewById<ImageView>(R.id.ivArrowRight).setGone()
        } else {
            requireView().findViewById<LottieAnimationView>(R.id.ivCheckBox).apply {
                // A negative speed plays the same animation backwards, which moves the checkbox
                // from its checked frame back to unchecked.
                speed = -1f
                playAnimation()
            }
            requireView().findViewById<ImageView>(R.id.ivArrowRight).setVisible()
        }
        // The length rule matches the text watcher, so toggling the checkbox cannot enable Start
        // for a number shorter than 8 characters.
        updateStartButton(requireView().findViewById<EditText>(R.id.edtNumber).text.length >= 8)
    }

    private fun updateStartButton(enabled: Boolean) {
        // With 10 characters and the terms unchecked, enabled is true but isTnCChecked is false,
        // so the button stays disabled.
        if (enabled && isTnCChecked) {
            setEnabledWithAlpha(requireView().findViewById<TextView>(R.id.tvStart), true)
        } else {
            setEnabledWithAlpha(requireView().findViewById<TextView>(R.id.tvStart), false)
        }
    }

    override fun onCountrySelected(country: Country) {
        requireView().findViewById<TextView>(R.id.txvCountryCode).text = country.dialCode
        // The non-null assertion throws if the picked Country has no dial code.
        countryCode = country.dialCode!!
        val filteredMobileNumber = requireView().findViewById<EditText>(R.id.edtNumber)?.text.toString()
        // Writing the same text back fires the text watcher, which re-applies the leading-zero
        // rule and recomputes the Start button state.
        requireView().findViewById<EditText>(R.id.edtNumber).setText(filteredMobileNumber)

        // change cursor to end position
        requireView().findViewById<EditText>(R.id.edtNumber).setSelection(filteredMobileNumber.length)
        requireView().findViewById<EditText>(R.id.edtNumber)?.postDelayedRun(1)
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<EditText>(R.id.edtNumber).postDelayedRun(1)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        customerId = arguments?.getString("customerId")
        policyNumber = arguments?.getString("policyNumber")
        memberName = arguments?.getString("memberName") ?: ""
        phoneNo = arguments?.getString("phoneNo") ?: ""
        countryCode = arguments?.getString("countryCode") ?: ""
        // getBoolean returns false when the key is missing, so only arguments that were never set
        // reach the false fallback.
        verifyingSelfNumber = arguments?.getBoolean("verifyingSelfNumber") ?: false

        if (verifyingSelfNumber) {
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.enter_your_number)
        } else {
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.enter_number_of, memberName)
        }
        // The string resource holds HTML markup, which is parsed so the agreement label shows
        // formatted text.
        val urlText = String.format(requireContext().resources.getString(R.string.terms_and_condition))
        requireView().findViewById<TextView>(R.id.tvIAgree).text =
            Html.fromHtml(urlText, Html.FROM_HTML_MODE_COMPACT)

        // Hiding the row does not change isTnCChecked, which stays true, so Start then depends
        // only on the number length.
        if (customerId == null && policyNumber == null) {
            requireView().findViewById<RelativeLayout>(R.id.clTnCcheck).setInvisible()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.clTnCcheck).setVisible()
        }

        requireView().findViewById<TextView>(R.id.tvStart).setOnClickListener {
            verifyExistingNumber()
        }

        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            it.disableShortly()
            findNavController().popBackStack()
        }

        requireView().findViewById<ImageView>(R.id.imvCountryPickerDropDown).setOnClickListener {
            it.disableShortly()
            // Both the arrow and the code label open the same picker, preselected with the current
            // countryCode, and report back through onCountrySelected.
            val pickerBuilder = CountryPicker.Builder()
                .setContext(requireContext())
                .setListener(this)
                .setCountries(CountryPicker.getAllCountries())
                .setSelectedCountry(countryCode)
            pickerBuilder.build().show(requireActivity() as AppCompatActivity)
        }

        requireView().findViewById<TextView>(R.id.txvCountryCode).setOnClickListener {
            it.disableShortly()
            val pickerBuilder = CountryPicker.Builder()
                .setContext(requireContext())
                .setListener(this)
                .setCountries(CountryPicker.getAllCountries())
                .setSelectedCountry(countryCode)
            pickerBuilder.build().show(requireActivity() as AppCompatActivity)
        }

        requireView().findViewById<FrameLayout>(R.id.flCheckBox).setOnClickListener {
            toggleTnCCheckBox()
        }
        requireView().findViewById<TextView>(R.id.tvIAgree).setOnClickListener {
            toggleTnCCheckBox()
        }

        requireView().findViewById<EditText>(R.id.edtNumber).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Any edit clears an error left by a failed request.
                    if (requireView().findViewById<TextView>(R.id.tvError).isVisible) {
                        requireView().findViewById<TextView>(R.id.tvError).setGone()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().trim().isNotEmpty()) {
                        // drop a leading zero from the number
                        if (s.toString().startsWith("0") && s != null) {
                            s.delete(0, 1)
                        }
                    }
                    updateStartButton(s.toString().length >= 8)
                }
            }
        )

        // Plays the checkbox forward so that it shows checked, matching the initial isTnCChecked
        // value.
        requireView().findViewById<LottieAnimationView>(R.id.ivCheckBox).apply {
            speed = 1f
            playAnimation()
        }
        requireView().findViewById<ImageView>(R.id.ivArrowRight).setGone()
        // The observer is built with this fragment and 24, and is tied to the view lifecycle, so
        // it stops when the view is destroyed.
        viewModelObj.getPolicyMembers().observe(viewLifecycleOwner, SwitchingObserver(this, 24))

        // The watcher is already attached, so a prefilled number also has its leading zero
        // stripped and sets the Start button state.
        requireView().findViewById<EditText>(R.id.edtNumber).setText(phoneNo)
        // With a blank argument, the label keeps the code it already shows.
        if (countryCode.isNotBlank()) {
            requireView().findViewById<TextView>(R.id.txvCountryCode).text = countryCode
        }
    }

    private fun verifyExistingNumber() {
        // A label of "+44" is sent as "44"; the emptiness check below still looks at the label
        // text as shown, including the "+".
        countryCode = requireView().findViewById<TextView>(R.id.txvCountryCode).text.toString().replace("+", "")
        if (requireView().findViewById<TextView>(R.id.txvCountryCode).text.toString().isNotEmpty() &&
                requireView().findViewById<EditText>(R.id.edtNumber)?.text.toString().trim().isNotEmpty()
        ) {
            // The button stays disabled with the progress bar until handleOtpResponse re-enables
            // it on both success and failure.
            requireView().findViewById<TextView>(R.id.tvStart)
                .disableWithProgress(requireView().findViewById<ProgressBar>(R.id.progressUpdate))
            // The local copy fixes the code as it was at this tap, so the observer passes that
            // value even if the field changes later.
            val countryCode = this.countryCode
            val phone = requireView().findViewById<EditText>(R.id.edtNumber)?.text?.toString() ?: ""
            viewModelObj.requestTwilioAuth(
                countryCode,
                phone,
                customerId,
                policyNumber
            ).observe(
                viewLifecycleOwner,
                Observer { data ->
                    handleOtpResponse(phone, countryCode, data)
                }
            )
        }
    }

    /**
     * Called by the observer with the phone and code captured at the tap; the exception handler
     * covers failures such as requireView throwing IllegalStateException once the view is gone.
     */
    fun handleOtpResponse(phoneNumber: String, countryCode: String, data: TwilioAuthData) {
        try {
            if (data.isSuccess) {
                val bundle =
                    bundleOf(
                        "OTP" to data.otp,
                        "PHONE" to phoneNumber,
                        "COUNTRYCODE" to countryCode,
                        "customerId" to customerId,
                        "policyNumber" to policyNumber,
                        "memberName" to memberName
                    )

                // Only a successful response leads to the OTP screen; the bundle keys are what
                // that destination reads.
                findNavController().navigate(R.id.action_navigate_to_enter_otp_mchi, bundle)
            } else {
                requireView().findViewById<TextView>(R.id.tvError).setVisible()
                when (data.code) {
                    // A 400 shows the not-registered message, a 403 shows the retrieval failure
                    // message, and every other code shows the generic error.
                    400 -> {
                        requireView().findViewById<TextView>(R.id.tvError).text = getString(R.string.phone_not_registered_with_mchi)
                    }

                    403 -> {
                        requireView().findViewById<TextView>(R.id.tvError).text = getString(R.string.failed_to_retrieve_data)
                    }

                    else -> {
                        requireView().findViewById<TextView>(R.id.tvError).text = getString(R.string.oops_something_went_wrong)
                    }
                }
            }
            // Runs after both the success and failure branches, restoring the button that
            // verifyExistingNumber disabled.
            requireView().findViewById<TextView>(R.id.tvStart).enableWithColor(
                requireView().findViewById<ProgressBar>(R.id.progressUpdate),
                R.color.green_start_unused_cc
            )
        } catch (ex: Exception) {
            // Uses the nullable view, so after the view has been destroyed the handler does
            // nothing instead of throwing again.
            view?.let { v ->
                val tvError = v.findViewById<TextView>(R.id.tvError)
                tvError?.setVisible()
                tvError?.text = getString(R.string.oops_something_went_wrong)
                v.findViewById<TextView>(R.id.tvStart)?.enableWithColor(
                    v.findViewById<ProgressBar>(R.id.progressUpdate),
                    R.color.green_start_unused_cc
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before inflation so that the window resizes when the keyboard opens, which keeps the
        // number field and Start button visible.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The base class asks for this layout resource id through this override.
     */
    override fun getLayoutId(): Int = R.layout.fragment_verification_phone_no
}
