/*
 * Runs a step-by-step onboarding bottom sheet that collects gender, date of birth, weight and
 * height with scroll pickers, then, when the view model requires it, a phone number and a
 * six-character code. The integer currentType names the visible step. onNextClick and
 * onBackPressed move it, and updateViewForType redraws the panels, title and Next button for that
 * step. Picker changes are written straight into the parent fragment, which saves them as the
 * steps change and gets the four selection flags when the dialog is cancelled. Phone and code
 * requests go through view-model LiveData observed on the host activity, with an RxJava countdown
 * between resends.
 */
package elravo.care.features.onboarding_new.view.bottomsheets

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Rect
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.wellaro.customdatepicker.CustomDatePicker
import com.wellaro.customdatepicker.OnDateChangedListener

import `in`.aabhasjindal.otptextview.OTPListener

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.bottom_sheet_onboarding_personal_details.view.*

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import elravo.care.R
import elravo.care.features.onboarding.data.TwilioAuthData
import elravo.care.features.onboarding.data.TwilioVerifyData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.Gender
import elravo.care.features.onboarding_new.view.fragments.OnboardingPersonalDetailsFragment
import elravo.care.utils.LanguageEnum
import elravo.care.utils.addOnTextChanged
import elravo.care.utils.disableShortly
import elravo.care.utils.findActivity
import elravo.care.utils.getDialCodeByCountryName
import elravo.care.utils.getDialCodeByIsoCode
import elravo.care.utils.hide
import elravo.care.utils.hideKeyboardFrom
import elravo.care.utils.dpToPixelsForView
import elravo.care.utils.makeVisible
import elravo.care.utils.postDelayedRun
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.utils.setGone
import elravo.care.utils.show2
import elravo.care.utils.vibrateAndShake
import elravo.care.widgets.countrycodepicker.Country
import elravo.care.widgets.countrycodepicker.CountryPicker
import elravo.care.widgets.countrycodepicker.listeners.OnCountryPickerListener

/**
 * currentType is the starting step: 1 gender, 4 birth date, 3 weight, 2 height, 5 phone, 6 code,
 * listed in the order the Next button visits them. useCentimetres decides once whether height uses
 * the centimetre picker or the feet-and-inch pair.
 */
@SuppressLint("ViewConstructor")
class BottomSheetOnboardingPersonalDetails(
    context: Context, private val mParentFragment: OnboardingPersonalDetailsFragment,
    private var currentType: Int,
    useCentimetres: Boolean,
    private val mLanguageId: String,
    private val viewModel: OnboardingViewModel?,
) : FrameLayout(context), DialogInterface.OnCancelListener, OnDateChangedListener,
    OnCountryPickerListener {
    /**
     * One dialog per instance. This view becomes its content, and show, dismiss and onCancel all
     * act on it.
     */
    private val mBottomSheetDialog: BottomSheetDialog = BottomSheetDialog(context)
    /**
     * Seeded from the view model so a returning user sees the earlier code and number. It is blank
     * when the view model is null or holds none, and init then fills the code by detection.
     */
    private var countryCodeSelected: String = viewModel?.getCountryCode() ?: ""
    private var phoneNoSelected: String = viewModel?.getPhoneNo()?:""
    private val personalProfileBottomsheetListener: PersonalProfileBottomsheetListener
    private lateinit var datePicker: CustomDatePicker
    private lateinit var weightArray: Array<String>
    private lateinit var heightArray: Array<String>
    private lateinit var feetArray: Array<String>
    private lateinit var inchArray: Array<String>
    /**
     * Holds the last complete code from the OTP widget. Init and resetOtpView set it to empty, and
     * the verify call sends it, or an empty string if it is null.
     */
    private var otpValue : String? = null
    /**
     * Baseline y for the shared picker scroll listener. A value of -1 means not yet recorded; it
     * is set at the end of init and on every redraw of a picker step.
     */
    private var startYNumberPicker: Float = 0F


    /**
     * Last keyboard state seen by adjustForKeyboard, so the padding only changes when that state
     * flips.
     */
    private var keyboardVisible = false

    init {
        // The parent fragment itself is the listener, so it must implement
        // PersonalProfileBottomsheetListener; onCancel reports to it.
        personalProfileBottomsheetListener = mParentFragment
        View.inflate(context, R.layout.bottom_sheet_onboarding_personal_details, this)
        mBottomSheetDialog.setContentView(this)
        // design_bottom_sheet is the Material container that wraps the content. Clearing its
        // background lets the inflated layout's own background show.
        val bottomSheetView =
            mBottomSheetDialog.window?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetView?.setBackgroundResource(android.R.color.transparent)
        // Pan mode shifts the window instead of resizing it; adjustForKeyboard adds its own bottom
        // padding on top of this.
        mBottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // dismiss below calls cancel, so this listener runs on every close, not only on a back
        // press or outside tap.
        mBottomSheetDialog.setOnCancelListener(this)
        val bottomSheetParent = parent as? View
        if (bottomSheetParent != null) {
            // Peek height is 80% of the screen height, so a 2400 px screen gives 1920 px. It is
            // skipped when the view has no parent yet.
            BottomSheetBehavior.from(bottomSheetParent).setPeekHeight((screenHeight * 0.8F).toInt())
        }
        btnNext.apply {
            // Next starts disabled. A picker move, scrolling past the hint threshold, a full code
            // or an 8-character number enables it.
            setEnabledWithAlpha(this, false)
        }

        // Dial code detection only runs when the view model has no stored code or is null. The
        // fallback order is network country, then SIM country (both only with a SIM present), then
        // the default time zone id, then the system locale's country, then the resource default.
        // Each source is tried only if the previous one gave a blank result.
        if (viewModel?.getCountryCode().isNullOrBlank()) {
            val number: String
            val tMgr = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val code: String = if (tMgr.simState != TelephonyManager.SIM_STATE_ABSENT) {
                val networkCountryIso = tMgr.networkCountryIso
                val simCountryIso = tMgr.simCountryIso
                number = getDialCodeByIsoCode(networkCountryIso)
                if (number.isBlank()) {
                    getDialCodeByIsoCode(simCountryIso)
                } else {
                    number
                }
            } else {
                ""
            }
            val finalCode = if (code.isBlank()) {
                val countryNameFromTimezone = DateTimeZone.getDefault().id
                getDialCodeByCountryName(countryNameFromTimezone)
            } else {
                code
            }
            val finalCode2 = if (finalCode.isBlank()) {
                val country =  if (Resources.getSystem().configuration.locales.size() > 0) Resources.getSystem().configuration.locales[0].country else ""
                getDialCodeByIsoCode(country)
            } else {
                finalCode
            }

            val finalCode3 = if(finalCode2.isBlank()){context.getString(R.string.onboarding_default_country_code)} else {finalCode2}

            // A Spanish or Arabic device language replaces whatever code was detected with the
            // resource default.
            val finalCode4 = if (Locale.getDefault().language.contains("es")) {
                context.getString(R.string.onboarding_default_country_code)
            } else if (Locale.getDefault().language.contains("ar")) {
                context.getString(R.string.onboarding_default_country_code)
            }else {
                finalCode3
            }
            countryCodeSelected = finalCode4
            txvCountryCode.text = finalCode4
        }


        // Only the centimetre views are switched on here; in feet mode the inflated visibility is
        // kept and clFeet stays.
        if (useCentimetres) {
            wpPickerHeight.show2()
            tvCm.show2()
            viewCm.show2()
            clFeet.setGone()
        }
        btnNext.setOnClickListener {
            onNextClick()
        }
        tvBack.setOnClickListener {
           onBackPressed()
        }
        // Three entries, indices 0..2, which onGenderSelected maps to MALE, FEMALE and OTHERS; the
        // labels below must keep that order.
        wpPickerGender.minValue = 0
        wpPickerGender.maxValue = 2

        // Set display values based on language
        when (mLanguageId) {
            // Any language id not listed falls to the else branch and shows the English values.
            LanguageEnum.ENGLISH.value -> {
                wpPickerGender.displayedValues = arrayOf(Gender.MALE.value, Gender.FEMALE.value, Gender.OTHERS.value)
            }
            LanguageEnum.HINDI.value -> {
                wpPickerGender.displayedValues = arrayOf(Gender.MALE.hi, Gender.FEMALE.hi, Gender.OTHERS.hi)
            }
            LanguageEnum.KANNADA.value -> {
                wpPickerGender.displayedValues = arrayOf(Gender.MALE.kn, Gender.FEMALE.kn, Gender.OTHERS.kn)
            }
            LanguageEnum.BENGALI.value -> {
                wpPickerGender.displayedValues = arrayOf(Gender.MALE.bn, Gender.FEMALE.bn, Gender.OTHERS.bn)
            }
            LanguageEnum.SPANISH.value -> {
                wpPickerGender.displayedValues = arrayOf(Gender.MALE.es, Gender.FEMALE.es, Gender.OTHERS.es)
            }
            LanguageEnum.ARAB.value -> {
                wpPickerGender.displayedValues = arrayOf(Gender.MALE.ar, Gender.FEMALE.ar, Gender.OTHERS.ar)
            }
            else -> {
                wpPickerGender.displayedValues = arrayOf(Gender.MALE.value, Gender.FEMALE.value, Gender.OTHERS.value)
            }
        }

        // The restored index is set before the listener is attached, so it is not echoed back into
        // the fragment.
        wpPickerGender.value = mParentFragment.getGenderIndex()
        wpPickerGender.setOnValueChangedListener { _, _, newVal ->
            onGenderSelected(newVal)
        }

        val maxDate = Calendar.getInstance()
        // Birth dates later than 18 years before today cannot be picked; the earliest allowed is
        // the current day and time moved to 1920.
        maxDate.add(Calendar.YEAR, -18) // 18 years ago from current date

        datePicker = CustomDatePicker(
            findViewById(R.id.layoutDatePicker)
        ).apply {
            setMinDate(DateTime.now().withYear(1920).millis)
            setMaxDate(maxDate.timeInMillis)
            // getDateOfBirth must be non-null here or the !! throws. The month goes in minus one
            // because Joda months run 1..12 and the picker uses 0..11, matching the +1 in
            // onDOBSelected; March (3) goes in as 2.
            init(
                mParentFragment.getDateOfBirth()!!.year, mParentFragment.getDateOfBirth()!!
                    .monthOfYear - 1,
                mParentFragment.getDateOfBirth()!!.dayOfMonth, this@BottomSheetOnboardingPersonalDetails,
                resources.getStringArray(R.array.months_short)
            )
        }

        // Generate displayed values from 20 to 200
        val weightPairs = mutableListOf<String>()
        // Builds 181 labels "20".."200", so picker index i means 20 + i and index 50 shows 70. The
        // fragment's stored weight index must fall in 0..180.
        for (weight in 20..200) {
            weightPairs.add("$weight")
        }
        weightArray = weightPairs.toTypedArray()
        wpPickerWeight.minValue = DEFAULT_INDEX
        wpPickerWeight.maxValue = weightArray.size - 1
        wpPickerWeight.displayedValues = weightArray
        wpPickerWeight.value = mParentFragment.getWeightIndex()
        wpPickerWeight.setOnValueChangedListener { _, _, newVal ->
            onWeightSelected(newVal)
        }
        if(useCentimetres) {

            // Generate displayed values from 121 to 212
            val heightPairs = mutableListOf<String>()
            // Builds 92 labels "121".."212", so index i means 121 + i and index 49 shows 170.
            // heightArray is only initialised in this branch and onHeightSelected is only wired
            // here, so the lateinit is never read in feet mode.
            for (height in 121..212) {
                heightPairs.add("$height")
            }
            heightArray = heightPairs.toTypedArray()
            wpPickerHeight.minValue = DEFAULT_INDEX
            wpPickerHeight.maxValue = heightArray.size - 1
            wpPickerHeight.displayedValues = heightArray
            wpPickerHeight.value = mParentFragment.getHeightIndex()
            wpPickerHeight.setOnValueChangedListener { _, _, newVal ->
                onHeightSelected(newVal)
            }
        }else{
            // Generate displayed values from 4 to 7
            val feetPairs = mutableListOf<String>()
            // Builds four labels "4".."7", so index i is 4 + i feet. feetArray, inchArray and
            // their listeners exist only in this branch.
            for (feet in 4..7) {
                feetPairs.add("$feet")
            }
            feetArray = feetPairs.toTypedArray()
            wpFeetPicker.minValue = DEFAULT_INDEX
            wpFeetPicker.maxValue = feetArray.size - 1
            wpFeetPicker.displayedValues = feetArray
            wpFeetPicker.value = mParentFragment.getFeetIndex()
            wpFeetPicker.setOnValueChangedListener { _, _, newVal ->
               onFeetSelected(newVal)
            }

            // Generate displayed values from 0 to 11
            val inchPairs = mutableListOf<String>()
            // Builds twelve labels "0".."11", so the index equals the inch count.
            for (inch in 0..11) {
                inchPairs.add("$inch")
            }
            inchArray = inchPairs.toTypedArray()
            wpInchPicker.minValue = DEFAULT_INDEX
            wpInchPicker.maxValue = inchArray.size - 1
            wpInchPicker.displayedValues = inchArray
            wpInchPicker.value = mParentFragment.getInchIndex()
            wpInchPicker.setOnValueChangedListener { _, _, newVal ->
                onInchSelected(newVal)
            }
        }
        // Next was disabled above and no step since re-enables it, so this shows the scroll hint
        // except on the phone step. updateViewForType at the end of init decides again anyway.
        if(btnNext.isEnabled){
            layoutSelector.setGone()
        }else{
            if(currentType == 5){
                layoutSelector.setGone()
            }else{
                layoutSelector.show2()
            }
        }

        // One listener is shared by every picker. The first event after a reset records its y as
        // the baseline. While the total offset stays within 40 px, the hint tvSelector moves by
        // each scroll step. Past 40 px either way, the hint and its layout are hidden and Next is
        // enabled. With a baseline of 100, y 130 moves the hint 30 px, and y 145 gives 45 and
        // unlocks Next.
        View.OnScrollChangeListener { v, x, y, oldX, oldY ->
            if (startYNumberPicker == -1f) {
                startYNumberPicker = y.toFloat()
            }

            val dy = y.toFloat() - startYNumberPicker
            if (!(dy > 40F || dy < -40F)) {
                if (tvSelector.visibility == View.VISIBLE) {
                    tvSelector.y = tvSelector.y + y.toFloat() - oldY
                }
            } else {
                tvSelector.setGone()
                layoutSelector.setGone()
                setEnabledWithAlpha(btnNext, true)
            }

        }.apply {
            wpPickerGender.setOnScrollChangeListener(this)
            wpInchPicker.setOnScrollChangeListener(this)
            wpPickerWeight.setOnScrollChangeListener(this)
            wpPickerHeight.setOnScrollChangeListener(this)
            wpFeetPicker.setOnScrollChangeListener(this)
            // Any exception while reaching the date picker's three inner pickers is caught and
            // ignored; those pickers then scroll without the hint logic.
            try {
                datePicker.getDayPicker().setOnScrollChangeListener(this)
                datePicker.getMonthPicker().setOnScrollChangeListener(this)
                datePicker.getYearPicker().setOnScrollChangeListener(this)
            }catch (e:Exception){}
        }

        // Runs on every layout pass of the tree; adjustForKeyboard ignores passes where the
        // keyboard state has not changed.
        viewTreeObserver.addOnGlobalLayoutListener { adjustForKeyboard() }

        ivReload.apply {
            setOnClickListener {
                resetOtpView()
            }
        }
        otpView.setOtpListener(object: OTPListener{

            // Last code text seen, used to tell typing from deleting between interaction
            // callbacks.
            private var tempOtpVal : String? = ""
            // A full code enables Next and relabels it to verify; otpValue is what onNextClick
            // sends.
            override fun onOTPComplete(otp: String?) {
                otpValue = otp
                setEnabledWithAlpha(btnNext, true)
                btnNext.text = context.getString(R.string.verify)
            }

            // Each interaction disables Next and clears the incorrect-code message. If the code
            // got shorter than the last one seen, the whole field is wiped: going from "1234" to
            // "123" clears everything and resets otpValue and the tracker. Finally,
            // showMaxAttemptsState may turn Next back on as Done.
            override fun onInteractionListener() {
               setEnabledWithAlpha(btnNext, false)
                if(tvOTPHeader.text.contains(context.getString(R.string.error_incorrect_otp))){
                    tvOTPHeader.text=""
                }
                if(otpView.getOtp().isNullOrEmpty().not()) {
                    if (tempOtpVal.isNullOrEmpty().not()) {
                        if (tempOtpVal?.length!! > otpView.getOtp().length) {
                            otpView.setOTP("");
                            otpValue=""
                            tempOtpVal = ""
                        } else {
                            tempOtpVal = otpView.getOtp()
                        }
                    } else {
                        tempOtpVal = otpView.getOtp()
                    }
                }
                setEnabledWithAlpha(btnNext, false)
                showMaxAttemptsState()
            }
        })

        imvCountryPickerDropDown.apply {
            setOnClickListener {
                showCountryPicker()
            }
        }
        txvCountryCode.setOnClickListener {
            showCountryPicker()
        }

        // Every edit updates phoneNoSelected. Next needs at least 8 characters, so "1234567" keeps
        // it off and "12345678" turns it on.
        edtNumber.addOnTextChanged {
            phoneNoSelected = it.toString()
            if(it.length < 8) {
                setEnabledWithAlpha(btnNext, false)
            }else{
                setEnabledWithAlpha(btnNext, true)
            }
        }
        // Draws the starting step. The line after it leaves startYNumberPicker at -1 for every
        // step, including phone and code, where updateViewForType does not reset it.
        updateViewForType()
        otpValue = ""
        startYNumberPicker =-1F

    }

    /**
     * Read from the host activity's default display on each access, so the context must resolve to
     * an Activity or the cast throws.
     */
    private val screenHeight: Int
        get() {
            val displaymetrics = DisplayMetrics()
            val activity = getContext().findActivity() as Activity
            activity.windowManager.defaultDisplay.getMetrics(displaymetrics)
            return displaymetrics.heightPixels
        }
    /**
     * The current code text without "+" is passed as the preselected country. The picker needs an
     * AppCompatActivity host and answers through onCountrySelected.
     */
    private fun showCountryPicker() {
        countryCodeSelected = txvCountryCode.text.toString().replace("+","")
        imvCountryPickerDropDown.disableShortly()
        txvCountryCode.disableShortly()
        val builder = CountryPicker.Builder()
        builder.setContext(context)
        builder.setListener(this)
        builder.setSortBy(CountryPicker.getDefaultSort())
        builder.setSelectedCountry(countryCodeSelected)
        val picker = CountryPicker(builder)
        picker.show(context.findActivity() as AppCompatActivity)
    }


    /** Pads the sheet above the soft keyboard while it is shown. */
    private fun adjustForKeyboard() {
        val r = Rect()
        getWindowVisibleDisplayFrame(r)
        val screenHeight = screenHeight
        // Keyboard height is the screen height minus the visible frame height. For example, 2400 −
        // 1500 = 900 px counts as shown and becomes the bottom padding; when the keyboard is
        // hidden the padding goes back to 40 dp.
        val keypadHeight = screenHeight - r.height()

        if (keypadHeight > 200 != keyboardVisible) { // the keyboard counts as shown when it covers more than 200px
            keyboardVisible = keypadHeight > 200
            if (keyboardVisible) {
                container.setPadding(0, 0, 0, keypadHeight)
            } else {
                container.setPadding(0, 0, 0, dpToPixelsForView(40F))
            }
        }
    }

    /**
     * Holds the static hook used from outside and DEFAULT_INDEX, the minimum index for every
     * number picker.
     */
    companion object {
        // The shared layout dispatcher reaches the sheet through this.
        fun onKeyboardLayoutChanged(sheet: BottomSheetOnboardingPersonalDetails) = sheet.adjustForKeyboard()

        private const val DEFAULT_INDEX = 0
    }

    /**
     * The dial code must be non-null or the !! throws. The number text is written back unchanged
     * and the cursor is placed after its last character.
     */
    override fun onCountrySelected(country: Country) {
        txvCountryCode.text = country.getDialCode()
        countryCodeSelected = country.getDialCode()!!
        val phoneNoTmp = edtNumber?.text.toString()
        edtNumber.setText(phoneNoTmp)
        edtNumber.setSelection(phoneNoTmp.length)
        edtNumber?.postDelayedRun(1L)
    }
    private var otpDisposable: Disposable? = null
    /**
     * Builds the birth date from the current time of day with the picked year, the 0-based month
     * plus one, and the day; (1990, 0, 15) gives 15 January 1990. The fragment only stores it
     * here; saving happens on step changes.
     */
    private fun onDOBSelected(year: Int, month: Int, day: Int) {
        val dob = DateTime()
            .withYear(year)
            ?.withMonthOfYear(month + 1)
            ?.withDayOfMonth(day)
        mParentFragment.setDateOfBirth(dob)
    }


    override fun onDateChanged(year: Int, month: Int, day: Int) {
            onDOBSelected(year, month,day)
    }

    /**
     * Stops any running resend countdown and reports the fragment's four selection flags. It also
     * runs for dismiss, since that calls cancel.
     */
    override fun onCancel(di: DialogInterface?) {
        otpDisposable?.dispose()
        personalProfileBottomsheetListener.onPreferencesChanged(mParentFragment.isGenderSelected(),mParentFragment.isDateOfBirthSelected(),mParentFragment.isHeightSelected(),mParentFragment.isWeightSelected())
    }

    fun show() {
        mBottomSheetDialog.show()
    }

    /**
     * Uses cancel rather than dismiss so onCancel always runs.
     */
    fun dismiss() {
        mBottomSheetDialog.cancel()
    }

    /**
     * Back walks the Next order in reverse: 2→3, 3→4, 4→1, 5→2, 6→5. Step 1 closes the sheet, and
     * the redraw still runs after closing.
     */
    private fun onBackPressed() {
        when (currentType) {
            1 -> {
               dismiss()
            }
            2 -> {
                currentType =3
            }
            3 -> {
                currentType =4
            }
            4 -> {
                currentType =1
            }
            5 -> {
                currentType =2
            }
            6 -> {
                currentType =5
            }
        }
        updateViewForType()
    }

    /**
     * The forward order is 1→4→3→2, each move saving the step just left. From 2 the sheet closes
     * unless phone verification is mandatory, in which case it goes to 5. Steps 5 and 6 return
     * early because their redraw comes from the LiveData callbacks.
     */
    private fun onNextClick() {
        when (currentType) {
            1 -> {
                currentType =4
                mParentFragment.saveGender()
            }
            2 -> {
                // Next is refreshed before the save and dismiss; updateViewForType still runs
                // below for step 2 on the closing sheet.
                if(viewModel?.isPhoneNoVerificationMandatory() == true) {
                    currentType = 5
                    mParentFragment.saveHeight()
                }else{
                    setEnabledWithAlpha(btnNext, mParentFragment.isHeightSelected())
                    mParentFragment.saveHeight()
                    dismiss()
                }
            }
            3 -> {
                currentType = 2
                mParentFragment.saveWeight()
            }
            4 -> {
                currentType =3
                mParentFragment.saveDateOfBirth()
            }
            // The number and code are stored in the view model before the request, so step 6's
            // verify reads them back from there.
            5 -> {
                progressUpdate.show2()
                btnNext.text = ""
                viewModel?.setCountryCode(countryCodeSelected)
                viewModel?.setPhoneNo(phoneNoSelected)
                requestOtp()
                return
            }
            6 -> {
                // Done only appears through showMaxAttemptsState once attempts are used up;
                // pressing it just closes the sheet.
                if(btnNext.text == context.getString(R.string.done)) {
                    dismiss()
                    return
                }
                progressUpdate.show2()
                btnNext.text = ""
                val otp = otpValue?:""
                // If a verify result carries a patientId that differs from the stored user, the
                // session switches to that patient (token, id, status, activation data) before the
                // phone is marked verified; the same id only marks it. A failure shows the error,
                // shakes the field and redraws step 6.
                viewModel?.verifyLoginOtp(viewModel.getCountryCode()?:"",viewModel.getPhoneNo()?:"",otp)?.observe(context.findActivity() as LifecycleOwner, Observer<TwilioVerifyData> {
                    if(it.isSuccess){
                        if (it.patientId != null && it.patientId != viewModel?.getUserId()) {
                            viewModel?.saveTwilioIdToken(it.id_token)
                            viewModel?.setUserId(it.patientId!!)
                            viewModel?.setStatus(it.status)
                            it.activationData?.let { activationData ->
                                viewModel?.handleActivationData(activationData)
                            }
                        }
                        viewModel?.markPhoneNoVerified()
                        dismiss()
                    }else{
                        tvOTPHeader.show2()
                        tvOTPHeader.text = context.getString(R.string.error_incorrect_otp)
                        otpView.vibrateAndShake()
                        updateViewForType()

                    }
                })
                return
            }
        }
        updateViewForType()
    }

    private fun requestOtp(){
        // The attempt counter rises before the check, so the first request counts as 1 and only
        // the first two requests start a countdown.
        viewModel?.setOtpAttempts(viewModel.getOtpAttempts() + 1)
        tvOTPHeader.setGone()
        if((viewModel?.getOtpAttempts() ?: 0) < 3) {
            tvOTPHeader.show2()
            var counterTime = "00:59"
            tvOTPHeader.text = counterTime
            // Ticks every second on a computation thread and updates the text on the main thread.
            // Tick n writes the seconds as 60 − n, so tick 1 shows 59 and tick 30 shows 30.
            otpDisposable =
                Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        try {
                            val timer = counterTime.split(":")
                            val min = timer.first().toInt()
                            val sec = timer.last().toInt()
                            if (sec == 0) {
                                counterTime = counterTime.replace(
                                    ":" + "$sec",
                                    ":" + "${60 - it.toInt() + 1}"
                                )
                                counterTime = counterTime.replace(
                                    "" + "$min:",
                                    "" + "${(sec - it.toInt()) / 60}:"
                                )
                            } else {
                                counterTime = counterTime.replace(
                                    ":" + "$sec",
                                    ":" + "${59 - (it.toInt() - 1)}"
                                )
                            }
                            tvOTPHeader.text = counterTime
                        } catch (e: Exception) {
                        }
                    }
                    .takeUntil(Predicate<Long> { aLong -> (if (aLong <= 60) aLong else aLong % 60 + 1) == 60L })
                    // only emits once the timer is done.
                    .doOnComplete {
                        // Completion comes when tick 60 passes takeUntil, about 61 seconds in. The
                        // reload icon is enabled again, and showMaxAttemptsState gets attempts
                        // plus one, so after the second request (2) it checks 3 and may switch
                        // Next to Done.
                        try {
                          ivReload.isEnabled = true
                            ivReload.alpha = 1.0f
                            otpDisposable?.dispose()
                            tvOTPHeader.setGone()
                            showMaxAttemptsState((viewModel?.getOtpAttempts() ?: 0) + 1)
                        } catch (e: Exception) {
                            //Swallow any exceptions when disposing
                        }
                    }
                    // method need to emit data in order to get triggered.
                    .subscribe()
        }
        // Reload stays disabled and dimmed from every request until a countdown completes.
        ivReload.isEnabled = false
        ivReload.alpha = 0.3f


        // A successful request moves to the code step, and a failure stays on the phone step.
        // patientChanged is true only when the returned patientId is non-blank and differs from
        // the stored user id as text.
        viewModel?.requestMemberOtp(countryCodeSelected, phoneNoSelected, null, null)?.observe(context.findActivity() as LifecycleOwner, Observer<TwilioAuthData> {
            currentType = if (it.isSuccess) 6 else 5
            if (it.patientId.isNotBlank()) {
                viewModel?.setPatientChanged(it.patientId != viewModel?.getUserId().toString())
            } else {
                viewModel?.setPatientChanged(false)
            }
            updateViewForType()
        })
    }

    /**
     * Index 0 is MALE, 1 is FEMALE and anything else is OTHERS, matching the order of the
     * displayed labels.
     */
    private fun onGenderSelected(newVal: Int) {
        setEnabledWithAlpha(btnNext, true)
        mParentFragment.setGenderIndex(newVal)
        mParentFragment.setGender(if (newVal == 0) Gender.MALE else if (newVal == 1) Gender.FEMALE else Gender.OTHERS)
    }

    /**
     * The stored weight is the label text, so index 50 stores "70"; the index and the value are
     * kept side by side in the fragment.
     */
    private fun onWeightSelected(newVal: Int) {
        setEnabledWithAlpha(btnNext, true)
        mParentFragment.setWeightIndex(newVal)
        mParentFragment.setWeight(weightArray[newVal])
    }

    private fun onHeightSelected(newVal: Int) {
        setEnabledWithAlpha(btnNext, true)
        mParentFragment.setHeightIndex(newVal)
        mParentFragment.setHeight(heightArray[newVal])
    }
    private fun onFeetSelected(newVal: Int) {
        setEnabledWithAlpha(btnNext, true)
        mParentFragment.setFeetIndex(newVal)
        mParentFragment.setFeet(feetArray[newVal])
    }
    private fun onInchSelected(newVal: Int) {
        setEnabledWithAlpha(btnNext, true)
        mParentFragment.setInchIndex(newVal)
        mParentFragment.setInch(inchArray[newVal])
    }
    /**
     * Every redraw starts with all panels hidden, reload and progress gone and the button reading
     * Next, then shows one panel for the step. A step outside 1..6 leaves everything hidden. Each
     * picker step sets Next from the fragment's flag for that field.
     */
    private fun updateViewForType() {
        ivReload.setGone()
        progressUpdate.setGone()
        // Hide all views
        clDOB.hide()
        clGender.hide()
        clDOB.hide()
        clWeight.hide()
        clHeight.hide()
        clPhone.hide()
        clOTP.hide()
        btnNext.text = context.getString(R.string.next)

        // Show appropriate view based on currentType
        when (currentType) {
            1 -> {
                clDOB.hide()
                clGender.makeVisible()
                currentType = 1
                tvTitle.text = context.getString(R.string.what_is_your_gender)
                setEnabledWithAlpha(btnNext, mParentFragment.isGenderSelected())
            }

            2 -> {
                // Coming back from the phone step hides the keyboard. The weight is saved here as
                // well, since both Next from step 3 and Back from step 5 land here.
                edtNumber?.hideKeyboardFrom(context)
                mParentFragment.saveWeight()
                clWeight.hide()
                clHeight.makeVisible()
                currentType = 2
                tvTitle.text =
                    context.getString(R.string.what_is_your_height)
                setEnabledWithAlpha(btnNext, mParentFragment.isHeightSelected())
            }

            3 -> {
                // The date picker's current values are copied into the fragment and saved, so both
                // Back from step 2 and Next from step 4 persist the shown date.
                mParentFragment.setDateOfBirth(
                    DateTime()
                        .withYear(datePicker.getYear())
                        ?.withMonthOfYear(datePicker.getMonth() + 1)
                        ?.withDayOfMonth(datePicker.getDayOfMonth()))
                mParentFragment.saveDateOfBirth()
                clDOB.hide()
                clWeight.makeVisible()
                currentType = 3
                tvTitle.text =
                    context.getString(R.string.what_is_your_weight)
                setEnabledWithAlpha(btnNext, mParentFragment.isWeightSelected())
            }

            4 -> {
                clGender.hide()
                clDOB.makeVisible()
                currentType = 4
                tvTitle.text =
                    context.getString(R.string.retype_your_date_of_birth)
                setEnabledWithAlpha(btnNext, mParentFragment.isDateOfBirthSelected())
            }
            5 -> {
                clHeight.hide()
                clPhone.makeVisible()
                edtNumber.requestFocus()
                edtNumber?.postDelayedRun(300)
                currentType = 5
                tvTitle.text = context.getString(R.string.phone_number)
                btnNext.text = context.getString(R.string.receive_code)
                setEnabledWithAlpha(btnNext, false)
                // Restores the number and code kept across steps. Next turns on at 8 characters,
                // the same rule the text watcher applies.
                edtNumber.setText(phoneNoSelected)
                txvCountryCode.text = countryCodeSelected
                if(phoneNoSelected.length>=8) {
                    setEnabledWithAlpha(btnNext, true)
                }
            }
            6 -> {
                ivReload.show2()
                clPhone.hide()
                clOTP.makeVisible()
                otpView.requestFocusOTP()
                currentType = 6
                tvTitle.text = context.getString(R.string.verification_subtitle,phoneNoSelected)
                btnNext.text = context.getString(R.string.verify)
                setEnabledWithAlpha(btnNext, false)
                // Next starts on only when a full six-character code is already held, for example
                // on the redraw after a failed verify.
                if(otpValue?.length == 6) {
                    setEnabledWithAlpha(btnNext, true)
                }
                showMaxAttemptsState()
            }
        }
        // The scroll hint never shows on the phone or code steps. On picker steps it is reset to
        // its start position with a new baseline and shown only while Next is off.
        if (currentType == 5 || currentType == 6) {
            layoutSelector.setGone()
        } else {
            tvSelector.show2()
            layoutSelector.show2()
            tvSelector.translationY = 0F
            startYNumberPicker =-1F
            if(btnNext.isEnabled){
                layoutSelector.setGone()
            }else{
                layoutSelector.show2()
            }
        }

    }

    /**
     * An explicit count overrides the view model's. At 3 or more, and only when the view model
     * reports a limit, Next becomes an enabled Done and reload is hidden. With a null view model
     * nothing changes.
     */
    private fun showMaxAttemptsState(attempts: Int? = null) {
        val currentAttempts = attempts ?: viewModel?.getOtpAttempts() ?: 0
        if (currentAttempts >= 3) {
            if (viewModel?.hasUnlimitedOtpAttempts() == false) {
                btnNext.text = context.getString(R.string.done)
                setEnabledWithAlpha(btnNext, true)
                ivReload.setGone()
            }
        }
    }

    /**
     * Clears the header, the field and the held code, then requests a new code, which counts as
     * another attempt.
     */
    private fun resetOtpView() {
        tvOTPHeader.setGone()
        tvOTPHeader.text = ""
        otpView.setOTP("")
        otpValue=""
        requestOtp()
    }
}
