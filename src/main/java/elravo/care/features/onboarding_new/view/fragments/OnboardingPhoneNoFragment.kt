/*
 * Collects an onboarding phone number and terms consent, then requests a login OTP and opens the
 * verification screen. On view creation it wires the click handlers, guesses a dial code from
 * telephony, the time zone and the locale, and turns the links in the agreement text into spans
 * that open a terms bottom sheet. The Start button is enabled only when the number has at least
 * eight characters and the view model reports the terms as checked; the text watcher and the
 * checkbox toggle both go through updateStartButton. The country code is shared by the picker
 * callback, the Start action and the terms sheet.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.transition.Slide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.onboarding_fragment_phone.*
import elravo.care.R
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetPrivacyPolicyTNC
import elravo.care.utils.disableShortly
import elravo.care.utils.getDialCodeByCountryName
import elravo.care.utils.getDialCodeByIsoCode
import elravo.care.utils.disableWithProgress
import elravo.care.utils.postDelayedRun
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.countrycodepicker.Country
import elravo.care.widgets.countrycodepicker.CountryPicker
import elravo.care.widgets.countrycodepicker.listeners.OnCountryPickerListener
import java.util.Locale
import org.joda.time.DateTimeZone

@AndroidEntryPoint
class OnboardingPhoneNoFragment : Hilt_OnboardingPhoneNoFragment<OnboardingViewModel>(),
    OnCountryPickerListener {
    override fun getLayoutId(): Int = R.layout.onboarding_fragment_phone
    /**
     * Scoped to the activity, so the terms flag, phone number and country code set here stay
     * visible to later onboarding screens that use the same view model.
     */
    protected val viewModelObj: OnboardingViewModel by activityViewModels()
    /**
     * Starts empty and is set in onViewCreated; the picker may later replace it with its dial code
     * as given, and Start rewrites it with every "+" removed.
     */
    private var countryCode: String = ""

    override fun onResume() {
        super.onResume()
        edtNumber.postDelayedRun(1L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvStart.setOnClickListener { onStartClicked() }
        tvBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        imvCountryPickerDropDown.setOnClickListener { onDropDownClicked() }
        txvCountryCode.setOnClickListener { onCountryCodeClicked() }
        flCheckBox.setOnClickListener { onCheckBoxClicked() }
        edtNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Deleting the leading "0" edits the Editable inside afterTextChanged, which runs this
            // watcher again, so each pass strips one more zero until none is left. For example,
            // "0098765432" ends as "98765432". Blank text turns the Start button off.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().isNotEmpty()) {
                    if (s.toString().startsWith("0")) {
                        s?.delete(0, 1)
                    }
                }
                // The length is measured after zeros are stripped, so "0098765432" counts as 8
                // characters and passes the check; the terms flag is still required inside
                // updateStartButton.
                updateStartButton(s.toString().length >= 8)
            }
        })

        // Terms start accepted and the checkbox animates to its ticked state, unless the
        // phone-verification flow is shown; then the user must tick them and the arrow stays
        // visible.
        viewModelObj.setTermsChecked(true)
        if (viewModelObj.showPhoneNoVerification) {
            viewModelObj.setTermsChecked(false)
            ivArrowRight.setVisible()
        } else {
            ivCheckBox.speed = 1f
            ivCheckBox.playAnimation()
            ivArrowRight.setGone()
        }

        // Dial code from the network or SIM, then the time zone, then the system locale, then the default
        val telephonyManager: TelephonyManager =
            requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An absent SIM skips telephony entirely; otherwise a network ISO with no known dial code
        // falls back to the SIM's ISO.
        val simCountry: String? = when (telephonyManager.simState) {
            TelephonyManager.SIM_STATE_ABSENT -> ""

            else -> {
                val countryIso1 = telephonyManager.networkCountryIso
                val countryIso2 = telephonyManager.simCountryIso
                getDialCodeByIsoCode(countryIso1).ifBlank { getDialCodeByIsoCode(countryIso2) }
            }
        }
        countryCode = if (simCountry.isNullOrBlank()) {
            // The Joda default zone ID is passed unchanged to the country-name lookup.
            val countryOfTimezone = DateTimeZone.getDefault().id
            getDialCodeByCountryName(countryOfTimezone).ifBlank {
                // Only the first configured locale is used, and an empty locale list gives an
                // empty ISO code.
                val countryIso = Resources.getSystem().configuration.locales.let {
                    if (it.size() > 0) it[0].country else ""
                }
                getDialCodeByIsoCode(countryIso).ifBlank { getString(R.string.onboarding_default_country_code) }
            }
        } else {
            simCountry
        }
        // A Spanish or Arabic device language replaces any detected code, even one taken from the
        // SIM, with the default resource code.
        Locale.getDefault()?.let {
            if (it.language.startsWith("es") || it.language.startsWith("ar")) {
                countryCode = getString(R.string.onboarding_default_country_code)
            }
        }

        txvCountryCode.text = countryCode
        tvIAgree.setOnClickListener { onAgreeTextClicked() }

        val s = String.format(
            requireContext().resources.getString(R.string.phone_view_i_agree_to)
        )
        tvIAgree.text = Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT)

        val contents = tvIAgree.text
        // valueOf returns the text itself if it is already a SpannableString and a copy otherwise,
        // so the spans can be swapped before the result is set back on the view.
        val spannableString = SpannableString.valueOf(contents)
        val spans = spannableString.getSpans(
            0,
            spannableString.length,
            URLSpan::class.java
        ) //fetch the spans manually
        if (spans != null) {
            spans.forEach { span: URLSpan ->   //loop through each span
                val start = spannableString.getSpanStart(span)
                val end = spannableString.getSpanEnd(span)
                spannableString.removeSpan(span)

                val newURL = span.url.replace("http://", "scheme://")

                val customSpan =
                    CustomURLSpan(
                        newURL,
                        requireContext()
                    ) { openTermsAndConditions() }

                // The replacement covers the same character range as the removed span, so the
                // linked words stay the same.
                spannableString.setSpan( //add the modified span
                    customSpan,
                    start,
                    end,
                    0
                )
            }
        }
        tvIAgree.text = spannableString
        tvIAgree.highlightColor = android.graphics.Color.TRANSPARENT
        // LinkMovementMethod is what lets the spans receive taps; the transparent highlight hides
        // the tap flash on the link.
        tvIAgree.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen slides in from the bottom and has no exit transition.
        this.enterTransition = Slide(Gravity.BOTTOM)
        this.exitTransition = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the layout is inflated, so the keyboard resizes the window instead of
        // covering the number field and the Start button.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The sheet gets a URL built from a fixed base plus a path resource, along with the current
     * countryCode and the view model's client, therapy and campaign values.
     */
    private fun openTermsAndConditions() {
        viewModelObj.logEvent("T&C Opened", null)
        BottomSheetPrivacyPolicyTNC(
            getString(R.string.terms_and_conditions_bottom),
            "https://documents.example/" + getString(R.string.terms_and_conditions_path),
            countryCode,
            viewModelObj.getClientId(),
            viewModelObj.getTherapyId(),
            viewModelObj.getCampaignCode(),
        ).show(requireActivity().supportFragmentManager, tag)
    }

    private fun onStartClicked() {
        // For example "+49" becomes "49" for countryCode, while phnNumber keeps the plus: "+49" +
        // "15123456" gives "+4915123456" for logging.
        countryCode = txvCountryCode.text.toString().replace("+", "")
        val phnNumber = txvCountryCode.text.toString() + edtNumber?.text?.toString()
        if (phnNumber.isNotEmpty()) {
            tvStart.disableWithProgress(progressUpdate)
            viewModelObj.logPhoneNumberEntered(phnNumber)
            val code = countryCode
            val number = edtNumber?.text?.toString() ?: ""
            viewModelObj.saveTwilioCountryAndPhone(code, number)
            // The personal-details step shows the number from the view model.
            viewModelObj.setCountryCode(code)
            viewModelObj.setPhoneNo(number)
            // The activity is the lifecycle owner here; each value the LiveData emits navigates to
            // OTP verification with the plain number and the code without "+" under "PHONE" and
            // "COUNTRYCODE".
            viewModelObj.requestLoginOtp(code, number).observe(requireActivity(), {
                findNavController().navigate(
                    R.id.nav_login_otp_verify, bundleOf(
                        Pair("PHONE", number),
                        Pair("COUNTRYCODE", code)
                    )
                )
            })

        }
    }

    override fun onCountrySelected(country: Country) {
        txvCountryCode.text = country.dialCode
        // The !! throws if the picked country has no dial code.
        countryCode = country.dialCode!!
        val phnNumber = edtNumber?.text.toString()
        // Setting the same text again runs the watcher, so zeros are stripped and Start is
        // re-evaluated; the cursor is then moved to the end.
        edtNumber.setText(phnNumber)
        edtNumber.setSelection(phnNumber.length)
        edtNumber?.postDelayedRun(1L)
    }

    /**
     * The drop-down arrow and the code text open the same picker, preselected with countryCode;
     * the choice comes back through onCountrySelected.
     */
    private fun onDropDownClicked() {
        imvCountryPickerDropDown.disableShortly()
        CountryPicker.Builder()
            .setContext(requireContext())
            .setListener(this)
            .setCountries(CountryPicker.getAllCountries())
            .setSelectedCountry(countryCode)
            .build()
            .show(requireActivity() as AppCompatActivity)
    }

    private fun onCountryCodeClicked() {
        txvCountryCode.disableShortly()
        CountryPicker.Builder()
            .setContext(requireContext())
            .setListener(this)
            .setCountries(CountryPicker.getAllCountries())
            .setSelectedCountry(countryCode)
            .build()
            .show(requireActivity() as AppCompatActivity)
    }

    private fun onAgreeTextClicked() {
        // Ignore taps that land on the terms link
        if (tvIAgree.selectionStart == -1 && tvIAgree.selectionEnd == -1) {
            updateCheckBoxState()
        }
    }

    private fun onCheckBoxClicked() {
        updateCheckBoxState()
    }

    /**
     * Flips the terms flag, animates the checkbox to match, and re-checks Start against the
     * current number length, so ticking the terms with a seven-character number still leaves Start
     * disabled.
     */
    private fun updateCheckBoxState() {
        flCheckBox.disableShortly()
        tvIAgree.disableShortly()
        viewModelObj.setTermsChecked(!viewModelObj.isTermsChecked())
        // A negative speed plays the check animation in reverse
        if (viewModelObj.isTermsChecked()) {
            ivCheckBox.speed = 1f
            ivCheckBox.playAnimation()
            ivArrowRight.setGone()
        } else {
            ivCheckBox.speed = -1f
            ivCheckBox.playAnimation()
            ivArrowRight.setVisible()
        }
        val phnNumberLength = edtNumber.text.length
        updateStartButton(phnNumberLength >= 8)
    }

    /**
     * Start needs both a long enough number and accepted terms; either one failing disables it.
     */
    private fun updateStartButton(isEnabled: Boolean) {
        if (isEnabled && viewModelObj.isTermsChecked()) {
            setEnabledWithAlpha(tvStart, true)
        } else {
            setEnabledWithAlpha(tvStart, false)
        }
    }

    /**
     * Link span that is drawn underlined in the primary text colour and runs the given callback on
     * a tap instead of opening its URL.
     */
    class CustomURLSpan(
        url: String?,
        private val context: Context,
        private val function: () -> Unit
    ) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds);
            ds.color = ContextCompat.getColor(context, R.color.colorTextPrimary)
            ds.isUnderlineText = true;
        }

        override fun onClick(widget: View) {
            function()
        }
    }
}
