/*
 * Runs the onboarding step that collects the user's name, gender, date of birth, height and
 * weight, shows the phone number, and submits them as a profile. A picker bottom sheet reads and
 * writes the fragment's selected values and indexes through its public getters and setters, then
 * calls onPreferencesChanged so the fragment redraws the fields and re-evaluates the Start button.
 * Start sends a map built by buildProfileMap either as a profile update or as a health-details
 * submission. A successful submission copies the values into the activity-scoped view model and
 * then either verifies an activation or campaign code or opens the optional activation screen. The
 * profile result observed in onViewCreated moves on to the next screen according to the stored
 * onboarding status.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_onboarding_personal_details.*
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.Months
import org.joda.time.format.DateTimeFormat
import elravo.care.R
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.Gender
import elravo.care.features.onboarding_new.view.activities.OnboardingMainActivity
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetOnboardingPersonalDetails
import elravo.care.features.onboarding_new.view.bottomsheets.PersonalProfileBottomsheetListener
import elravo.care.utils.Constants
import elravo.care.utils.LanguageEnum
import elravo.care.utils.ResourceState
import elravo.care.utils.addTextWatcherAfter
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.formatDateDashed
import elravo.care.utils.hideKeyboardFrom
import elravo.care.utils.observeLiveData
import elravo.care.utils.postDelayedRun
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showToast

/**
 * Hilt injects the fragment; the view model type parameter given to the generated base matches the
 * one obtained below.
 */
@AndroidEntryPoint
class OnboardingPersonalDetailsFragment :
    Hilt_OnboardingPersonalDetailsFragment<OnboardingViewModel>(),
    PersonalProfileBottomsheetListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the host activity, so every onboarding fragment of that activity sees the same
     * instance and the values saved here survive navigation between steps.
     */
    protected val viewModelObj: OnboardingViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_onboarding_personal_details

    /**
     * Does nothing when the destination changes; it is added in onViewCreated and removed in
     * onStop.
     */
    private val destinationChangeListener =
        NavController.OnDestinationChangedListener { _, _, _ -> }

    /**
     * Working values shown and submitted until the picker sheet replaces them; onViewCreated
     * overwrites the date of birth and any value the view model already holds.
     */
    var selectedGender: Gender? = Gender.FEMALE
    var selectedDOB: DateTime? = DateTime()
    var selectedWeight: String? = "62"
    var selectedHeight: String? = "165"
    var selectedHeightFeet: String? = "5"
    var selectedHeightInch: String? = "5"

    /**
     * Positions the picker sheet reads back through the getters below so it can reopen on the last
     * choice; this fragment only stores them.
     */
    var selectedGenderIndex = 1
    var selectedWeightindex = 42
    var selectedHeightIdex = 44
    var selectedHeightFeetindex = 1
    var selectedHeightinchIndex = 5

    /**
     * Each flag becomes true only through its save method and nothing in this fragment sets it
     * back to false.
     */
    var genderClicked = false
    var heightClicked = false
    var weightClicked = false
    var dobClicked = false

    // The picker sheet reads and writes the choices through these.
    fun getGenderIndex() = selectedGenderIndex
    fun setGenderIndex(index: Int) { selectedGenderIndex = index }
    fun getWeightIndex() = selectedWeightindex
    fun setWeightIndex(index: Int) { selectedWeightindex = index }
    fun getHeightIndex() = selectedHeightIdex
    fun setHeightIndex(index: Int) { selectedHeightIdex = index }
    fun getFeetIndex() = selectedHeightFeetindex
    fun setFeetIndex(index: Int) { selectedHeightFeetindex = index }
    fun getInchIndex() = selectedHeightinchIndex
    fun setInchIndex(index: Int) { selectedHeightinchIndex = index }
    fun setGender(gender: Gender) { selectedGender = gender }
    fun setWeight(weight: String) { selectedWeight = weight }
    fun setHeight(height: String) { selectedHeight = height }
    fun setFeet(feet: String) { selectedHeightFeet = feet }
    fun setInch(inch: String) { selectedHeightInch = inch }
    fun getDateOfBirth() = selectedDOB
    fun setDateOfBirth(dob: DateTime?) { selectedDOB = dob }

    // A value counts as chosen once its step of the sheet was passed with Next.
    fun isGenderSelected() = genderClicked
    fun isHeightSelected() = heightClicked
    fun isWeightSelected() = weightClicked
    fun isDateOfBirthSelected() = dobClicked
    fun saveGender() { genderClicked = true }
    fun saveHeight() { heightClicked = true }
    fun saveWeight() { weightClicked = true }
    fun saveDateOfBirth() { dobClicked = true }

    /**
     * Resets the label to "let's start" on every call, so the Verify label appears only while the
     * verified phone-login case holds.
     */
    private fun updateStartButton() {
        tvStart.text = getString(R.string.lets_start)
        val phoneLength = viewModelObj.getPhoneNo()?.length ?: 0

        // A name needs at least two characters, and each of the other four fields counts once it
        // holds any text, which onPreferencesChanged or onViewCreated puts there.
        val fieldsFilled = etName.text!!.isNotEmpty() && etName.text!!.length > 1 &&
            etGender.text!!.isNotEmpty() && etDOB.text!!.isNotEmpty() &&
            etHeight.text!!.isNotEmpty() && etWeight.text!!.isNotEmpty()

        // First match wins: with fields missing the button is off; when verification is not
        // mandatory it is on; a verified phone login turns it on and relabels it Verify; otherwise
        // it is on only for a non-phone login with a number of 8 or more characters, so an
        // unverified phone login stays disabled.
        val enabled = when {
            !fieldsFilled -> false
            // phone number not needed
            !viewModelObj.isPhoneNoVerificationMandatory() -> true
            viewModelObj.isPhoneLogin() && viewModelObj.phoneNoVerified -> {
                tvStart.text = getString(R.string.verify)
                true
            }
            else -> !viewModelObj.isPhoneLogin() && phoneLength >= 8
        }

        // Enables or disables the button, using alpha as the visual cue.
        setEnabledWithAlpha(tvStart, enabled)
    }

    /**
     * Height goes out in centimetres with the fraction cut off: metric "165" becomes 165 and then
     * "165"; imperial 5 ft 5 in becomes (5 * 12 + 5) * 2.54 = 165.1, and splitting "165.1" at the
     * dot gives "165".
     */
    private fun buildProfileMap(setEdit: Boolean?): MutableMap<String, String> {
        // Height is always sent in centimetres
        val height = if (viewModelObj.isMetric()) selectedHeight?.toInt() else
            selectedHeightFeet?.let {
                // Needs selectedHeightInch as well as feet; the non-null assertion throws if
                // either is missing on the imperial path.
                it.toInt() * 12 + selectedHeightInch!!.toInt()
            }!! * 2.54

        // MALE maps to "m", FEMALE to "f", and any other value, null included, to "o".
        val gene = when (selectedGender) {
            Gender.MALE -> "m"
            Gender.FEMALE -> "f"
            else -> "o"
        }

        // Weight and both unit fields are sent as they stand; weight is assumed to already be in
        // kilograms.
        val map = mutableMapOf(
            "name" to etName.text.toString(),
            "height" to height.toString().split(".")[0].trim(),
            "height_unit" to "cm",
            "weight" to selectedWeight.toString(),
            "weight_unit" to "kg",
            "gender" to gene
        )

        // Only the health-details submission passes true; the profile update passes false and
        // sends no edit_mode key.
        if (setEdit == true) {
            map["edit_mode"] = "false"
        }

        // Requires a date of birth, which onViewCreated always sets before any tap can reach here.
        with(selectedDOB!!) {
            // Age is whole months from the birth date to today: a birth date exactly 20 years back
            // gives "240", and a date one day short of a full month counts as one month less.
            map["age"] = Months.monthsBetween(
                LocalDate(
                    this.year, this.monthOfYear,
                    this.dayOfMonth
                ),
                LocalDate()
            ).months.toString()

            // The date of birth is printed with the shared constant pattern in the device's
            // default time zone and locale.
            map["dob"] = DateTimeFormat.forPattern(Constants.YYYY_MM_DD_FORMAT)
                .withZone(
                    DateTimeZone.getDefault()
                )
                .withLocale(Locale.getDefault())
                .print(this)
        }

        return map
    }

    /**
     * Called after every picker change and once in onViewCreated, so the hint is reset first;
     * otherwise the "(optional)" suffix would pile up on each call.
     */
    private fun updatePhoneField() {
        tlPhoneNo.setHint(tlPhoneNo.resources.getText(R.string.phone_number_input))
        var displayText = ""
        var iconRes = R.drawable.ic_icon_circular_check

        // Phone login: the number is shown only once verified; an unverified number leaves the
        // field empty with the error icon.
        if (viewModelObj.isPhoneLogin()) {
            if (viewModelObj.phoneNoVerified) {
                displayText = "${viewModelObj.getCountryCode()} ${viewModelObj.getPhoneNo()}"
            } else {
                iconRes = R.drawable.ic_circular_error
            }
        } else {
            // Other logins show a number of at least 8 characters with the check icon; a shorter
            // or missing number leaves the field empty with the error icon.
            if ((viewModelObj.getPhoneNo()?.length ?: 0) >= 8) {
                displayText = "${viewModelObj.getCountryCode()} ${viewModelObj.getPhoneNo()}"
                // A number that is present but unverified is marked optional in the hint, not
                // flagged as an error.
                if (viewModelObj.phoneNoVerified.not()) {
                    tlPhoneNo.setHint(
                        requireContext().getString(
                            R.string.phone_number_input
                        ) + " (" + requireContext().getString(R.string.label_optional) + ")"
                    )
                }
            } else {
                iconRes = R.drawable.ic_circular_error
            }
        }

        tvPhoneNo.setText(displayText)
        tvPhoneNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
    }

    /**
     * Opens a new picker sheet on each tap; the sheet reports back through the listener methods
     * this fragment implements and through the shared view model.
     */
    private fun showBottomSheet(type: Int) {
        // The language id is asserted non-null, so opening any picker throws if the view model has
        // none.
        val bottomSheet = BottomSheetOnboardingPersonalDetails(
            requireContext(), this,
            type,
            viewModelObj.isMetric(),
            viewModelObj.getLanguageId()!!,
            viewModelObj
        )
        bottomSheet.show()
    }

    /**
     * Each field opens the same sheet with its own type: gender 1, height 2, weight 3, date of
     * birth 4, phone 5.
     */
    private fun onGenderClick() {
        showBottomSheet(1)
    }

    private fun onHeightClick() {
        showBottomSheet(2)
    }

    private fun onWeightClick() {
        showBottomSheet(3)
    }

    private fun onDobClick() {
        showBottomSheet(4)
    }

    private fun onPhoneClick() {
        showBottomSheet(5)
    }

    /**
     * Sends the user id with either the campaign deeplink fields or the typed activation code,
     * logs a matching analytics event, and then watches the activation result.
     */
    private fun verifyActivationCode(isDeeplink: Boolean) {
        val activationMap = mutableMapOf(
            "id" to viewModelObj.getUserId().toString(),
        )
        // Each missing campaign or activation value is sent as an empty string, not left out of
        // the map.
        when (isDeeplink) {
            true -> {
                activationMap["activated_by"] = viewModelObj.getQrDeeplink() ?: ""
                activationMap["user_code"] = viewModelObj.getUserCode() ?: ""
                activationMap["campaign_id_fk"] = viewModelObj.getCampaignCode() ?: ""
                activationMap["token"] = viewModelObj.getTokenCampaign() ?: ""
                val properties = HashMap<String, String>()
                properties["campaign_id"] = viewModelObj.getCampaignCode() ?: ""
                viewModelObj.logEvent("Deeplink Activated", properties)
            }
            else -> {
                activationMap["activation_code"] = viewModelObj.getActivationCode() ?: ""
                val properties = HashMap<String, String>()
                properties["Activation Code"] = viewModelObj.getActivationCode() ?: ""
                viewModelObj.logEvent("Activation Code Entered", properties)
            }
        }
        // The request is started before the observer is attached, so the LOADING state is seen
        // only if the LiveData still holds it when observation begins.
        viewModelObj.verifyActivationCode(activationMap, isDeeplink)
        // Spinner on the Start button while loading; on success or error the button is restored in
        // the primary color.
        observeLiveData(viewModelObj.activateProgramLiveData) {
            it?.let {
                when (it.status) {
                    ResourceState.LOADING -> {
                        tvStart.disableWithProgress(progressUpdate)
                    }

                    // Saves the therapy title in preferences, hands the returned data to the view
                    // model, then asks it to refresh the profile.
                    ResourceState.SUCCESS -> {
                        pref.therapyName = it.data?.therapyData?.title
                        it.data?.let { it1 ->
                            viewModelObj.apply {
                                handleActivationData(it1)
                            }
                        }
                        tvStart.enableWithColor(
                            progressUpdate,
                            R.color.color_primary
                        )
                        // A failed refresh is swallowed, so the button has already been restored
                        // and the screen stays where it is.
                        try {
                            viewModelObj.refreshProfile()
                        } catch (e: Exception) {
                        }
                    }

                    // Shows a generic error toast; an expired session also opens the activity's
                    // session dialog, which requires the host to be an OnboardingMainActivity.
                    ResourceState.ERROR -> {
                        tvStart.enableWithColor(
                            progressUpdate,
                            R.color.color_primary
                        )
                        showToast(getString(R.string.error_msg_something_went_wrong), Toast.LENGTH_SHORT)
                        if (pref.shouldLogout) {
                            (activity as OnboardingMainActivity).showSessionExpiredDialog()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A user who already has an onboarding status and logged in with a verified phone gets a
     * profile update; everyone else goes through the health-details submission.
     */
    private fun onStartClick() {
        // Both the status check and the phone conditions must hold; an empty or null status always
        // takes the submission path.
        if (!pref.onboardingStatus.isNullOrEmpty() && viewModelObj.isPhoneLogin() &&
            viewModelObj.phoneNoVerified
        ) {
            viewModelObj.updateProfile(buildProfileMap(false))
        } else {
            // The submission map carries edit_mode; the update map built for the other branch does
            // not.
            viewModelObj.submitHealthDetails(buildProfileMap(true))

            // The observer from an earlier tap is replaced on each tap. Every state change of the
            // submit result reaches this block.
            viewModelObj.getHealthDetailsLiveData().removeObservers(viewLifecycleOwner)
            viewModelObj.getHealthDetailsLiveData().observe(viewLifecycleOwner) {
                it?.let {
                    when (it.status) {
                        ResourceState.LOADING -> {
                            tvStart.disableWithProgress(progressUpdate)
                        }

                        // Values go to the view model before anything else, so a later screen or a
                        // return to this one can restore them in onViewCreated.
                        ResourceState.SUCCESS -> {
                            // Save in viewModel
                            viewModelObj.apply {
                                setGender(selectedGender)
                                setHeight(selectedHeight.toString())
                                weightTextValue = selectedWeight.toString()
                                setDob(selectedDOB!!)
                                setName(etName.text.toString())
                                setHeightFt(selectedHeightFeet.toString())
                                setHeightIn(selectedHeightInch.toString())
                            }

                            tvStart.enableWithColor(
                                progressUpdate,
                                R.color.color_primary
                            )
                            // A campaign id or activation code is verified; with neither, the
                            // optional activation screen follows (metric and imperial alike).
                            if (viewModelObj.getCampaignCode()
                                != "" || "" != viewModelObj.getActivationCode()
                            ) {
                                // A non-empty campaign code takes the deeplink branch; otherwise
                                // only the activation code is present, so the typed-code branch
                                // runs.
                                verifyActivationCode(
                                    viewModelObj.getCampaignCode() != ""
                                )
                            } else {
                                // No pop-up-to options are given, so this fragment stays on the
                                // back stack beneath the activation screen.
                                findNavController().navigate(
                                    R.id.action_activation_optional, null, null
                                )
                            }
                        }

                        // No toast here, unlike the activation error; the button is restored and
                        // only an expired session is acted on.
                        ResourceState.ERROR -> {
                            tvStart.enableWithColor(
                                progressUpdate,
                                R.color.color_primary
                            )
                            if (pref.shouldLogout) {
                                (activity as OnboardingMainActivity).showSessionExpiredDialog()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onPreferencesChanged(isGenderChnaged: Boolean, isDateChanged: Boolean, isHeightChanged: Boolean, isWeightChanged: Boolean) {
        // The name icon is recomputed on every picker callback: empty or single-character names
        // get the error icon, two or more characters get the check.
        if (etName.text.isNullOrEmpty()) {
            etName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circular_error, 0)
        } else if (etName.text!!.length >= 2) {
            etName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
        } else {
            etName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circular_error, 0)
        }
        // Each flag redraws only its own field; the gender label is picked by language id, and
        // English or an unknown id uses the plain value.
        if (isGenderChnaged) {
            etGender.setText(
                when (viewModelObj.getLanguageId()) {
                    LanguageEnum.ENGLISH.value -> selectedGender?.value
                    LanguageEnum.HINDI.value -> selectedGender?.hi
                    LanguageEnum.KANNADA.value -> selectedGender?.kn
                    LanguageEnum.BENGALI.value -> selectedGender?.bn
                    LanguageEnum.SPANISH.value -> selectedGender?.es
                    LanguageEnum.ARAB.value -> selectedGender?.ar
                    else -> selectedGender?.value
                }
            )
            etGender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
        }
        if (isDateChanged) {
            // Dots are stripped from whatever formatDateDashed returns before it is shown.
            etDOB.setText(selectedDOB?.let { formatDateDashed(it, requireContext()) }?.replace(".", ""))
            etDOB.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
        }
        // The display follows the unit system: metric shows centimetres, imperial shows feet and
        // inches from the separate feet and inch values.
        if (isHeightChanged) {
            if (viewModelObj.isMetric()) {
                etHeight.setText(selectedHeight + " " + getString(R.string.label_cm))
            } else {
                etHeight.setText(
                    selectedHeightFeet + " " + getString(R.string.label_ft) + " " +
                        selectedHeightInch + " " + getString(R.string.label_in)
                )
            }
            etHeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
        }
        if (isWeightChanged) {
            etWeight.setText(selectedWeight + " " + getString(R.string.label_kg))
            etWeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
        }
        // Refreshes the phone row and the Start button after every change so the button state
        // always matches the latest fields.
        updatePhoneField()
        updateStartButton()
    }

    /**
     * Sets up result routing, shows or hides the phone row, fills the fields from the default date
     * and any values the view model already holds, and wires the click and text listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Navigate by onboarding status once the profile is saved
        observeLiveData(viewModelObj.getProfileLiveData()) {
            // Only SUCCESS acts; a status that matches none of the branches leaves the screen as
            // it is.
            it?.let {
                when (it.status) {
                    ResourceState.LOADING -> {}
                    ResourceState.SUCCESS -> {
                        // Every route except ONBOARDED pops this fragment off the back stack
                        // before navigating; ONBOARDED keeps the spinner and waits on the
                        // completion LiveData.
                        when (pref.onboardingStatus) {
                            RouteData.ONBOARDED.name -> {
                                tvStart.disableWithProgress(progressUpdate)
                                // Observed with the view as owner, so the observer ends with
                                // this fragment's view.
                                viewModelObj.getCompletionLiveData().removeObservers(viewLifecycleOwner)
                                viewModelObj.getCompletionLiveData().observe(viewLifecycleOwner, OnboardingCompletionObserver(this, 2))
                            }
                            RouteData.HEALTH_DETAILS_ENTERED.name -> {
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(
                                        R.id.fragment_onboarding_personal_details, true
                                    )
                                    .build()
                                findNavController().navigate(R.id.action_activation_optional, null, navOptions)
                            }
                            RouteData.PHONE_VERIFIED.name -> {
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(
                                        R.id.fragment_onboarding_personal_details, true
                                    )
                                    .build()
                                findNavController().navigate(R.id.action_phone_verified, null, navOptions)
                            }
                            RouteData.ACTIVATION_CODE_VERIFIED.name -> {
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(
                                        R.id.fragment_onboarding_personal_details, true
                                    )
                                    .build()
                                findNavController().navigate(R.id.action_condition_2, null, navOptions)
                            }
                            RouteData.SECONDARY_CONDITION_ENTERED.name -> {
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(
                                        R.id.fragment_onboarding_personal_details, true
                                    )
                                    .build()
                                findNavController().navigate(R.id.action_condition_completed, null, navOptions)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // Recorded on every view creation, whichever branch follows.
        pref.routeStatus = RouteData.PHONE_VERIFIED.name

        // The phone row is shown only for the OAuth-verified status, and the view model is told
        // which case applies.
        if (pref.onboardingStatus.equals(RouteData.OAUTH_VERIFIED.name, ignoreCase = true)) {
            tlPhoneNo.setVisible()
            viewModelObj.setOauthVerified(true)
        } else {
            tlPhoneNo.setGone()
            viewModelObj.setOauthVerified(false)

            // Either event sends the user to the feed customization screen; these two observers
            // exist only outside the OAuth-verified case.
            observeLiveData(viewModelObj.getOnboardingCompleteLiveData()) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_onboarding_feed_customize))
            }

            observeLiveData(viewModelObj.getProfileSavedLiveData()) {
                findNavController().navigate(ActionOnlyNavDirections(R.id.action_onboarding_feed_customize))
            }
        }
        // Default birth date is today minus 20 years; Calendar months start at 0, so one is added
        // for Joda's months, which start at 1.
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, -20)
        selectedDOB = DateTime().withYear(c.get(Calendar.YEAR))
            ?.withMonthOfYear(c.get(Calendar.MONTH) + 1)
            ?.withDayOfMonth(c.get(Calendar.DAY_OF_MONTH))

        // Values already in the view model take precedence over the defaults, which lets a return
        // to this screen show earlier answers.
        viewModelObj.apply {
            if (getGender() != null) {
                selectedGender = getGender()
                etGender.setText(
                    when (viewModelObj.getLanguageId()) {
                        LanguageEnum.ENGLISH.value -> getGender()?.value
                        LanguageEnum.HINDI.value -> getGender()?.hi
                        LanguageEnum.KANNADA.value -> getGender()?.kn
                        LanguageEnum.BENGALI.value -> getGender()?.bn
                        LanguageEnum.SPANISH.value -> getGender()?.es
                        LanguageEnum.ARAB.value -> getGender()?.ar
                        else -> getGender()?.value
                    }
                )
                etGender.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
            }
            // A stored name is restored with the check icon even if it is a single character,
            // unlike the live text watcher below.
            if (nameText.isNotEmpty()) {
                etName.setText(nameText)
                etName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
            }
            // Restores both the submitted weight and its displayed text.
            if (weightTextValue.isNotEmpty()) {
                selectedWeight = weightTextValue
                etWeight.setText(selectedWeight + " " + getString(R.string.label_kg))
                etWeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
            }
            // This text uses selectedHeight, which is refreshed from getHeight(). If feet are
            // also stored, the block after this overwrites the text with the ft/in form.
            if (getHeight().isNotEmpty()) {
                selectedHeight = getHeight()
                etHeight.setText(selectedHeight + " " + getString(R.string.label_cm))
                etHeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
            }
            // Inches are read from the heightIn property while feet come from getHeightFt().
            if (getHeightFt().isNotEmpty()) {
                selectedHeightInch = viewModelObj.heightIn
                selectedHeightFeet = viewModelObj.getHeightFt()
                etHeight.setText(selectedHeightFeet + " " + getString(R.string.label_ft) + " " +
                    selectedHeightInch + " " + getString(R.string.label_in))
                etHeight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
            }
            // A stored birth date replaces the 20-years-back default for both the submitted value
            // and the displayed text.
            if (getDob() != null) {
                selectedDOB = getDob()
                etDOB.setText(getDob()?.let { formatDateDashed(it, requireContext()) }?.replace(".", ""))
                etDOB.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
            }
        }

        // Runs after the restore so the phone row reflects the shared view model's state on entry.
        updatePhoneField()

        // Done on the name keyboard only hides the keyboard and consumes the action; other actions
        // fall through to the default handling.
        etName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etName.hideKeyboardFrom(requireContext())
                true
            } else false
        }
        // Updates the name icon with the same two-character rule and re-checks the Start button on
        // every edit.
        etName.addTextWatcherAfter {
            if (it.isNotEmpty() && it.length >= 2) {
                etName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_icon_circular_check, 0)
            } else {
                etName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_circular_error, 0)
            }
            updateStartButton()
        }

        etGender.setOnClickListener { onGenderClick() }
        etHeight.setOnClickListener { onHeightClick() }
        etWeight.setOnClickListener { onWeightClick() }
        etDOB.setOnClickListener { onDobClick() }
        tvStart.setOnClickListener { onStartClick() }
        tvPhoneNo.setOnClickListener { onPhoneClick() }
        tvBack.setOnClickListener { findNavController().navigateUp() }

        // Computes the initial button state from the restored fields, before the user touches
        // anything.
        updateStartButton()
        // Registered here and removed in onStop.
        findNavController().addOnDestinationChangedListener(destinationChangeListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs the delayed helper only while the name field is empty.
        if (etName.text.isNullOrEmpty()) {
            etName.postDelayedRun(1L)
        }
    }

    override fun onStop() {
        super.onStop()
        // Detaches the listener added in onViewCreated.
        findNavController().removeOnDestinationChangedListener(destinationChangeListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Pan mode shifts the window so the focused field stays visible above the keyboard instead
        // of resizing the layout; the setting stays on the activity's window after this fragment
        // is gone.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        return super.onCreateView(
            inflater, container, savedInstanceState
        )
    }
}
