/*
 * Lets the user view and edit their health profile: weight, height, condition start years, yes/no
 * switches, pregnancy dates, and the Health Connect and activity recognition switches. The view
 * model's profile LiveData fills the activity's pending fields and views in onCreate. Each picker
 * or switch callback writes its choice into those fields and calls toggleActivateBtn, which
 * enables Save the first time the activate LiveData emits true. Save re-reads the profile details,
 * applies the pending fields (converting height to centimetres), and passes the result to
 * saveProfile. The screen closes when the save status reports SUCCESS.
 */
package elravo.care.features.settings.view.detailed.profile

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_health_details_profile.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import elravo.care.R
import elravo.care.base.BaseHealthConnectActivity
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.mapper.toProfileEntity
import elravo.care.features.settings.view.GenderSelectionView
import elravo.care.features.settings.view.adapter.BottomSheetItemType
import elravo.care.features.settings.view.adapter.SettingsItemListBottomSheet
import elravo.care.features.settings.view.adapter.SettingsYearPickerBottomSheet
import elravo.care.features.settings.view.detailed.profile.bottomsheets.HeightBottomSheet
import elravo.care.features.settings.view.detailed.profile.bottomsheets.WeightBottomSheet
import elravo.care.features.settings.view.listerners.BottomSheetItemListListener
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.Constants
import elravo.care.utils.HealthConnectAvailabilityStatus
import elravo.care.utils.LottieType
import elravo.care.utils.PermissionType
import elravo.care.utils.ResourceState
import elravo.care.utils.displaySnackbar
import elravo.care.utils.disconnectHealthConnect
import elravo.care.utils.formatDateSpaced
import elravo.care.utils.getAvailabilityStatus
import elravo.care.utils.getHealthConnectClient
import elravo.care.utils.isHealthConnectPermissionGranted
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.requestPermissionDefaultMessage
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogSuccessorFailure
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric
import elravo.care.widgets.cardWidget.yesNoCard.YesNoEnum
import elravo.care.widgets.cardWidget.yesNoCard.YesNoListner

/**
 * Implements the picker, switch and sheet listener interfaces so each bottom sheet reports back to
 * this instance. The private fields below hold the user's pending edits until Save applies them.
 */
@AndroidEntryPoint
class HealthDetailsProfileActivity :
    Hilt_HealthDetailsProfileActivity<ProfileViewModel>(),
    View.OnClickListener,
    BottomSheetItemListListener,
    YesNoListner,
    GenderSelectionView.GenderClickListener,
    HeightBottomSheet.HeightSelectedListener,
    WeightBottomSheet.WeightSelectListener,
    BottomSheetEventsListener {
    companion object {
        /**
         * Builds an explicit intent for this screen and adds no extras.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, HealthDetailsProfileActivity::class.java)
    }

    /**
     * Holds the date sheet most recently opened by showDatePicker, for either EDD or LMP.
     */
    private var bottomSheetEdd: BottomSheetGeneric? = null
    /**
     * Fixed to Locale.ENGLISH so that parsing and formatting the date of birth in Save don't
     * follow the device locale.
     */
    private val sdfDobProfile = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    private val selected = "SELECTED"
    private var bottomSheetItemList: SettingsItemListBottomSheet? = null

    /**
     * Holds a year as a digit string, from either the loaded profile or the year picker. An empty
     * string means nothing was chosen, and Save then keeps the profile's own value. Several places
     * call toInt on it.
     */
    private var diabeticSinceValue: String = ""
    private var hypertensionSinceValue: String = ""
    private var dietValue: String = ""
    private var profileItem: ProfileDetails? = null
    /**
     * A value of -1 means no weight was loaded or picked, and Save leaves the weight untouched in
     * that case.
     */
    private var selectedWeight: Int = -1

    /**
     * In metric mode this holds centimetres (for example 165). In imperial mode it holds whole
     * feet and is paired with selectedHeightInInch.
     */
    private var selectedHeightInFeet: Int = -1
    /**
     * Used only in imperial mode. It stays -1 until a profile height, the default, or the height
     * sheet sets it.
     */
    private var selectedHeightInInch: Int = -1

    /**
     * Epoch milliseconds, where 0 means unset. The value comes from the profile's edd, the EDD
     * picker, or is derived from a picked LMP in onSheetDismissed.
     */
    private var selectedEDDDate: Long = 0
    private var selectedLMPDate: Long = 0

    /**
     * Set only in onSheetDismissed. Save sends the pregnancy tracking event only when at least one
     * of these flags is true.
     */
    private var eddChanged = false
    private var lmpChanged = false

    private var settingsYearPickerBottomSheet: SettingsYearPickerBottomSheet? = null
    private var quantityX = 0.0
    private var logType: String? = "Steps passive"
    private val compositeDisposable = AndroidDisposable()
    private var response: LoggedItemResponse = LoggedItemResponse()

    /**
     * The viewModels delegate creates the instance lazily on first access and scopes it to this
     * activity. Every getViewModel call returns this same object.
     */
    private val viewModelObj: ProfileViewModel by viewModels()

    /**
     * On each touch-down, clears focus from a focused EditText when the touch's raw coordinates
     * fall outside the field's global visible rect. The event is then dispatched normally either
     * way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                }
            }
        }
        // Passing the event on keeps every touch's normal handling; the focus check only adds a
        // side effect.
        return super.dispatchTouchEvent(ev)
    }

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id. The !! throws if a null view is ever passed.
        when (view!!.id) {
            R.id.ivBack -> finish()
            // Save subscribes to the profile details LiveData again and applies the pending edits
            // inside the callback, so the write happens only when the details are delivered.
            R.id.tvSave -> getViewModel().getProfileDetails().observe(
                this@HealthDetailsProfileActivity
            ) { details ->
                if (diabeticSinceValue != "") {
                    // Since-years, weight and the pregnancy dates are overwritten only when a
                    // value was loaded or picked. Empty or sentinel fields keep whatever the
                    // delivered details already hold.
                    details.diabeticSince = diabeticSinceValue
                }
                if (hypertensionSinceValue != "") {
                    details.hypertensionSince = hypertensionSinceValue
                }
                if (selectedWeight != -1) {
                    details.weight = selectedWeight.toString()
                }
                // Metric units keep the height in cm, otherwise feet and inches are converted to cm
                details.height = if (pref.isMetricSystem()) {
                    // Height is always written. In metric mode the field already holds
                    // centimetres. In imperial mode each part is rounded separately and then
                    // summed: 5 ft 7 in gives round(152.4)=152 plus round(17.78)=18, so 170 cm.
                    selectedHeightInFeet.toString()
                } else {
                    ((selectedHeightInFeet * 30.48f).roundToInt() +
                        (selectedHeightInInch * 2.54f).roundToInt()).toString()
                }
                // Blank units default to kg and cm, which matches the values the height conversion
                // above produces.
                if (details.weightUnit.isBlank()) {
                    details.weightUnit = "kg"
                }
                if (details.heightUnit.isBlank()) {
                    details.heightUnit = "cm"
                }
                // Switch states are stored as "true" or "false" strings, which onCreate reads back
                // with toBoolean.
                details.eyeProblem = switchEyeProblem.isChecked.toString()
                details.bloodSugarMonitor = switchEyeBldSgrMonitor.isChecked.toString()
                details.gymAccess = switchGymAccess.isChecked.toString()
                details.locationAccess = switchLocationAccess.isChecked.toString()
                details.workingProfessional = switchWorkingProfessional.isChecked.toString()
                // Parsing and then reformatting normalises the stored date of birth.
                // SimpleDateFormat is lenient by default, so a day past the month's end rolls into
                // the next month. Text that doesn't match the pattern makes parse throw
                // ParseException inside this callback.
                if (details.dob.isNotEmpty()) {
                    val dobInMillis = sdfDobProfile.parse(details.dob)?.time ?: 0L
                    details.dob = sdfDobProfile.format(dobInMillis)
                }
                // Pregnancy fields are written only when the WHM flag is on, which matches when
                // updateDateViews shows them.
                if (AppFlagsUtil.isWhmEnabled()) {
                    if (selectedEDDDate > 0) {
                        // Both dates are formatted with the shared complete date-time format. A
                        // value of 0 leaves the loaded string unchanged.
                        details.edd =
                            Constants.getCompleteDateTimeFormat().format(DateTime(selectedEDDDate).toDate())
                    }
                    if (selectedLMPDate > 0) {
                        details.lmp =
                            Constants.getCompleteDateTimeFormat().format(DateTime(selectedLMPDate).toDate())
                    }
                    // The attributes are built from the pending fields. An LMP change always sets
                    // selectedEDDDate too, so the EDD is set whenever this runs.
                    if (eddChanged || lmpChanged) {
                        getViewModel().trackPregnancyDetails(
                            "Pregnancy Details",
                            buildPendingPregnancyDetailsAttributes()
                        )
                    }
                }
                // Maps the edited details to an entity for the view model. The screen closes only
                // when getProfileLiveData later reports SUCCESS.
                getViewModel().saveProfile(details.toProfileEntity())
                getViewModel().trackEvent("Health Details Edited")
            }
            // Both date rows share showDatePicker; the flag selects the EDD or LMP range and
            // title.
            R.id.tvEddDate -> showDatePicker(true)
            R.id.tvLMPDate -> showDatePicker(false)
            // The local named age actually carries the stored year, or -1 when none is stored.
            // toInt throws NumberFormatException if the stored value isn't digits.
            R.id.etDiabeticSince -> {
                val age = if (diabeticSinceValue.isNotEmpty())
                    diabeticSinceValue.toInt() else -1
                // The type string is the resolved resource text, and onItemSelected matches the
                // picker's result against the same text.
                val bottomSheetItemType = getString(BottomSheetItemType.DiabeticSince.value)
                showYearPicker(bottomSheetItemType, age)
            }
            R.id.etHypertensionSince -> {
                val age = if (hypertensionSinceValue.isNotEmpty())
                    hypertensionSinceValue.toInt() else -1
                val bottomSheetItemType = getString(BottomSheetItemType.HypertensionSince.value)
                showYearPicker(bottomSheetItemType, age)
            }
            // The sheet opens at the current weight (-1 if none) and reports back through
            // onWeightSelected.
            R.id.txtvWeightName -> WeightBottomSheet(
                selectedWeight,
                this@HealthDetailsProfileActivity,
                this@HealthDetailsProfileActivity
            ).show()
            // The sheet opens at the current feet (or centimetres in metric mode) and inches, and
            // reports back through onHeightSelected.
            R.id.txtvHeightName -> HeightBottomSheet(
                selectedHeightInFeet,
                selectedHeightInInch,
                this@HealthDetailsProfileActivity,
                this@HealthDetailsProfileActivity
            ).showSheet()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = getString(R.string.profile_health_details)
        tvTitle.isSelected = true

        ivBack.setOnClickListener(this)
        tvSave.setOnClickListener(this)

        txtvHeightName.setOnClickListener(this)
        txtvWeightName.setOnClickListener(this)

        etDiabeticSince.setOnClickListener(this)
        etHypertensionSince.setOnClickListener(this)
        tvEddDate.setOnClickListener(this)
        tvLMPDate.setOnClickListener(this)

        val model = getViewModel()
        // Runs on each emission of the profile details. A null item skips field population but
        // still reaches updateDateViews below.
        observeLiveData(model.getProfileDetails()) { profileItem ->
            profileItem?.let {
                this.profileItem = it
                // Empty strings don't clear a value already held, so a user's pick survives an
                // emission with an empty since-year.
                if (it.diabeticSince.isNotEmpty()) diabeticSinceValue = it.diabeticSince
                if (it.hypertensionSince.isNotEmpty()) hypertensionSinceValue = it.hypertensionSince

                if (it.bloodSugarMonitor.isNotEmpty()) {
                    // toBoolean is true only for "true" ignoring case. Any other non-empty text
                    // unchecks the switch.
                    switchEyeBldSgrMonitor.isChecked = it.bloodSugarMonitor.toBoolean()
                }

                if (it.eyeProblem.isNotEmpty()) {
                    switchEyeProblem.isChecked = it.eyeProblem.toBoolean()
                }

                if (it.gymAccess.isNotEmpty()) {
                    switchGymAccess.isChecked = it.gymAccess.toBoolean()
                }

                if (it.locationAccess.isNotEmpty()) {
                    switchLocationAccess.isChecked = it.locationAccess.toBoolean()
                }

                if (it.workingProfessional.isNotEmpty()) {
                    switchWorkingProfessional.isChecked = it.workingProfessional.toBoolean()
                }

                if (it.weight.isNotEmpty()) {
                    // The stored weight must be a whole number of kilograms. A value such as
                    // "72.5" makes toInt throw.
                    selectedWeight = it.weight.toInt()
                    txtvWeightName.text = getString(R.string.common_kg, selectedWeight.toString())
                    txtvWeightName.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_tick_small,
                        0
                    )
                }

                if (it.height.isNotEmpty()) {
                    // Here we are checking if the app uses Metric(cm,kg) or Imperial(inch,Pounds) units.
                    // Convert it to feet and inch format if imperial unit system.
                    if (model.getPref().isMetricSystem()) {
                        // Metric mode shows the stored centimetres unchanged and keeps them in
                        // selectedHeightInFeet.
                        selectedHeightInFeet = it.height.toInt()
                        txtvHeightName.text =
                            "$selectedHeightInFeet ${getString(R.string.common_cm)}"
                    } else {
                        // Converts centimetres to feet and inches. For example, 170 cm is 66.93
                        // in, floor(66.93/12)=5 ft, and the remainder of 6.93 rounds to 7 in. Int
                        // divided by Double yields a Double here, so no truncation occurs before
                        // the floor.
                        val inches = it.height.toInt() / 2.54
                        val remFeet = floor((inches / 12))
                        val remInch = inches - (remFeet * 12)

                        var feet = remFeet.roundToInt()
                        var inch = remInch.roundToInt()
                        // Rounding can reach 12 inches, so it carries into the feet. For example,
                        // 182 cm is 71.65 in, which gives 5 ft and 11.65 in; that rounds to 12 and
                        // becomes 6 ft 0 in.
                        if (inch >= 12) {
                            feet += 1
                            inch = 0
                        }
                        val pair = Pair(feet, inch)
                        this@HealthDetailsProfileActivity.selectedHeightInFeet = pair.first
                        this@HealthDetailsProfileActivity.selectedHeightInInch = pair.second
                        // A zero inch part is left out of the label, so only the feet are shown.
                        if (this@HealthDetailsProfileActivity.selectedHeightInInch > 0) {
                            txtvHeightName.text = "${
                                getString(
                                    R.string.common_feet,
                                    selectedHeightInFeet.toString()
                                )
                            } ${getString(
                                R.string.common_inch,
                                selectedHeightInInch.toString()
                            )}"
                        } else {
                            txtvHeightName.text = "${
                                getString(
                                    R.string.common_feet,
                                    selectedHeightInFeet.toString()
                                )
                            }"
                        }
                    }
                    txtvHeightName.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_tick_small,
                        0
                    )
                } else {
                    // With no stored height a default is shown and kept: 165 cm, or 4 ft 5 in.
                    // Save then writes it, and 4 ft 5 in converts to 122 + 13 = 135 cm.
                    if (model.getPref().isMetricSystem()) {
                        selectedHeightInFeet = 165 // cms
                        txtvHeightName.text = "$selectedHeightInFeet ${getString(R.string.common_cm)}"
                    } else {
                        selectedHeightInFeet = 4 // feet
                        selectedHeightInInch = 5 // inch
                        txtvHeightName.text = "${
                            getString(
                                R.string.common_feet,
                                selectedHeightInFeet.toString()
                            )
                        } ${getString(
                            R.string.common_inch,
                            selectedHeightInInch.toString()
                        )}"
                    }
                    txtvHeightName.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_tick_small,
                        0
                    )
                }

                // The stored value is a year; setSinceText turns it into an elapsed-time label.
                if (diabeticSinceValue != "") {
                    setSinceText(
                        BottomSheetItemType.DiabeticSince,
                        diabeticSinceValue.toInt()
                    )
                }
                if (hypertensionSinceValue != "") {
                    setSinceText(
                        BottomSheetItemType.HypertensionSince,
                        hypertensionSinceValue.toInt()
                    )
                }
            }

            // Called outside the let block, so the pregnancy views are still shown (when flagged)
            // even if the item is null.
            updateDateViews(profileItem)
        }

        // Any switch change marks the form as edited, which can enable Save through the activate
        // LiveData.
        switchEyeProblem.setOnCheckedChangeListener { _, _ ->
            getViewModel().toggleActivateBtn()
        }
        switchEyeBldSgrMonitor.setOnCheckedChangeListener { _, _ ->
            getViewModel().toggleActivateBtn()
        }
        switchGymAccess.setOnCheckedChangeListener { _, _ ->
            getViewModel().toggleActivateBtn()
        }
        switchLocationAccess.setOnCheckedChangeListener { _, _ ->
            getViewModel().toggleActivateBtn()
        }
        switchWorkingProfessional.setOnCheckedChangeListener { _, _ ->
            getViewModel().toggleActivateBtn()
        }

        // Reflects the save status: LOADING hides the form behind the progress view, ERROR
        // restores the form with a toast, and SUCCESS shows a dialog and then finishes.
        observeLiveData(getViewModel().getProfileLiveData()) {
            it?.let {
                when (it.status) {
                    ResourceState.SUCCESS -> {
                        showDialogSuccessorFailure(
                            text = getString(R.string.health_details_updated),
                            type = LottieType.SUCCESS,
                            onFinish = {
                                finish()
                            }
                        )
                    }
                    ResourceState.LOADING -> {
                        nsw.setGone()
                        progressLoading.setVisible()
                    }
                    ResourceState.ERROR -> {
                        nsw.setVisible()
                        progressLoading.setGone()
                        Toast.makeText(
                            this@HealthDetailsProfileActivity,
                            "Something went wrong",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {}
                }
            }
        }

        // The click listener sees the already toggled state, so isChecked is the user's new
        // choice.
        switchGoogleFit.setOnClickListener {
            if (switchGoogleFit.isChecked) {
                // Enabling branches on Health Connect availability: AVAILABLE shows the connect
                // popup, UPDATE_REQUIRED opens the Play Store, and any other status resets the
                // switch.
                val availabilityStatus = getAvailabilityStatus()
                if (availabilityStatus == HealthConnectAvailabilityStatus.AVAILABLE) {
                    CoroutineScope(Dispatchers.Main).launch {
                        showHealthConnectPopup()
                    }
                    getViewModel().toggleActivateBtn()
                } else if (availabilityStatus == HealthConnectAvailabilityStatus.UPDATE_REQUIRED) {
                    openPlayStoreForHealthConnect()
                    getViewModel().toggleActivateBtn()
                } else {
                    val resultIntent = Intent().apply {
                        putExtra(
                            "KEY_PROGRESS_STATUS",
                            false
                        )
                    }
                    // Sets result code 101 with KEY_PROGRESS_STATUS false for a caller that
                    // started this screen for a result.
                    setResult(101, resultIntent)
                    switchGoogleFit.isChecked = false
                    displaySnackbar(
                        getString(R.string.health_connect_not_available)
                    )
                }
            } else {
                // Turning off disconnects and opens the system settings for this app. The switch
                // is forced off, and onResume re-syncs it later from the actual permission state.
                disconnectHealthConnect()
                openAppSettings()
                getViewModel().toggleActivateBtn()
                switchGoogleFit.isChecked = false
            }
        }

        // The switch is reset to off right after the permission request. It turns on only in
        // onResume, once ACTIVITY_RECOGNITION is found granted. subscribeToRecording runs only on
        // grant.
        switchActivityRecognition.setOnClickListener {
            if (switchActivityRecognition.isChecked) {
                requestPermissionDefaultMessage(
                    permission = PermissionType.ACTIVITY_RECOGNITION,
                    onPermissionGranted = {
                        subscribeToRecording()
                    },
                    onPermissionDenied = {},
                    onPermissionPermanentlyDenied = {},
                    onSkip = {}
                )
                getViewModel().toggleActivateBtn()
                switchActivityRecognition.isChecked = false
            } else {
                // Turning off only opens this app's system settings page. onResume never sets this
                // switch to false.
                openAppSettings()
                getViewModel().toggleActivateBtn()
                switchActivityRecognition.isChecked = false
            }
        }

        // Save starts dimmed and disabled. The first true from the activate LiveData enables it
        // once, and the local flag makes later emissions, including false ones, leave it enabled.
        tvSave.alpha = 0.3f
        tvSave.isEnabled = false
        var disableClickable = true
        getViewModel().getActivateBtnLD().observe(this@HealthDetailsProfileActivity) {
            if (disableClickable && it) {
                tvSave.alpha = 1.0f
                tvSave.isEnabled = true
                disableClickable = false
            }
        }

        // Hide components that are disabled by the app flags
        if (!AppFlagsUtil.isBsmEnabled()) {
            // Hiding a row keeps its switch state, and Save still writes every switch's isChecked
            // even when its row is gone.
            tvBldSgrMonitor.setGone()
            switchEyeBldSgrMonitor.setGone()
            vwBldSgr.setGone()
        }

        if (!AppFlagsUtil.isEypEnabled()) {
            tvEyeProblem.setGone()
            switchEyeProblem.setGone()
            vwEyeProblem.setGone()
        }

        if (!AppFlagsUtil.isGymEnabled()) {
            tvGymAccess.setGone()
            switchGymAccess.setGone()
            vwGymAccess.setGone()
        }

        if (!AppFlagsUtil.isWopEnabled()) {
            tvWorkingProfessional.setGone()
            switchWorkingProfessional.setGone()
        }

        if (!AppFlagsUtil.isLoaEnabled()) {
            tvLocationAccess.setGone()
            switchLocationAccess.setGone()
            vwLocationAccess.setGone()
        }

        if (!AppFlagsUtil.isDbsEnabled()) {
            txtvDiabeticTitle.setGone()
            etDiabeticSince.setGone()
            vwDiabeticSinceDivider.setGone()
        }

        if (!AppFlagsUtil.isHbpEnabled()) {
            etHypertensionSince.setGone()
            tvHighBPSince.setGone()
            vwHypertentensionSince.setGone()
        }

        // The opened event pairs with the closed event that onDestroy sends.
        getViewModel().trackEvent("Health Details Opened")
    }

    override fun onDestroy() {
        super.onDestroy()
        getViewModel().trackEvent("Health Details Closed")
    }

    /**
     * Collects the analytics attributes for the pregnancy event sent from Save. The EDD is added
     * when set, and the LMP only when set and changed in this session.
     */
    private fun buildPendingPregnancyDetailsAttributes(): Map<String, Any> {
        val eventAttributes: MutableMap<String, Any> =
            HashMap()
        if (selectedEDDDate > 0) {
            val edd = Constants.getCompleteDateTimeFormat().format(
                (
                    DateTime(
                        selectedEDDDate
                    )
                    ).toDate()
            )
            eventAttributes["edd"] = edd
        }

        if (selectedLMPDate > 0 && lmpChanged) {
            val lmp = Constants.getCompleteDateTimeFormat().format(
                (
                    DateTime(
                        selectedLMPDate
                    )
                    ).toDate()
            )
            eventAttributes["lmp"] = lmp
        }

        val eddLMP = DateTime(selectedEDDDate)
        // 280 days is the standard 40-week pregnancy length, so gestational age is 280 minus the
        // days remaining until the EDD. For example, an EDD 100 days ahead gives 180.
        val daysDifference = 280 - Days.daysBetween(
            DateTime.now().withTimeAtStartOfDay(),
            eddLMP.withTimeAtStartOfDay()
        ).days
        eventAttributes["gestational age"] = daysDifference
        // Tags the event with where the change came from.
        eventAttributes["source"] = "profile"
        return eventAttributes
    }

    private fun openAppSettings() {
        // Opens this app's page in system settings. The package URI selects the app, and NEW_TASK
        // starts it in its own task.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * The age parameter is a year. The current year comes from a yyyy format in the default
     * locale. The same year shows the less-than-a-year text, while a two-year difference gives "2
     * years" and a one-year difference gives "1 year".
     */
    private fun setSinceText(type: BottomSheetItemType, age: Int) {
        val yearFormat = SimpleDateFormat("yyyy")
        val year = yearFormat.format(System.currentTimeMillis())

        val difference: String

        val intYear = year.toInt()

        if (intYear == age) {
            difference = getString(R.string.less_than_a_year)
        } else {
            val diffInt = intYear - age
            difference = if (diffInt > 1) {
                "$diffInt years"
            } else {
                "$diffInt year"
            }
        }

        // Only the diabetic and hypertension types update a field; any other type is ignored.
        when (type) {
            BottomSheetItemType.DiabeticSince -> {
                etDiabeticSince.setText(difference)
                etDiabeticSince.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_small, 0)
            }
            BottomSheetItemType.HypertensionSince -> {
                etHypertensionSince.setText(difference)
                etHypertensionSince.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_small, 0)
            }
            else -> {}
        }
    }

    /**
     * The picker's type string is compared with the resolved resource text of each type. The year
     * is stored before toInt runs, so a non-numeric value is kept even though the exception is
     * only logged.
     */
    override fun onItemSelected(type: String, numberIndex: String) {
        try {
            if (type == getString(BottomSheetItemType.DiabeticSince.value)) {
                diabeticSinceValue = numberIndex
                setSinceText(BottomSheetItemType.DiabeticSince, numberIndex.toInt())
            } else if (type == getString(BottomSheetItemType.HypertensionSince.value)) {
                hypertensionSinceValue = numberIndex
                setSinceText(BottomSheetItemType.HypertensionSince, numberIndex.toInt())
            }
            // Any non-empty selection enables Save, whether or not the type matched.
            if (numberIndex.isNotEmpty()) getViewModel().toggleActivateBtn()
        } catch (exception: Exception) {
            logException(exception)
        }
    }

    /**
     * The EDD range is today to 270 days ahead, and the LMP range is 270 days ago to today. The
     * sheet opens on the previously chosen date, or on now if none is set.
     */
    private fun showDatePicker(isEdd: Boolean) {
        var minDate = DateTime.now().millis
        var maxDate = DateTime.now().plusDays(270).millis
        var prevDate = DateTime.now().millis
        if (!isEdd) {
            minDate = (DateTime.now().minusDays(270)).millis
            maxDate = (DateTime.now()).millis
        }
        val currentDate = if (isEdd) {
            selectedEDDDate
        } else {
            selectedLMPDate
        }

        if (currentDate > 0) prevDate = currentDate

        val data = BottomSheetData()
        data.title = if (isEdd) getString(
            R.string.expected_due_date_profile
        ) else getString(R.string.first_day_of_lmp)
        // onSheetDismissed branches on this key to decide which date came back: "EDD" stores the
        // EDD, and anything else is treated as LMP.
        data.serverKeyForValue = if (isEdd) "EDD" else "LMP"

        data.minDate = minDate
        data.maxDate = maxDate
        data.previousTimeStamp = prevDate
        data.inputType = BottomSheetData.InputType.DatePicker
        bottomSheetEdd = BottomSheetGeneric(this, this, data, 0, true, -1, false, showDelete = false)
        bottomSheetEdd?.show()
    }

    private fun showYearPicker(type: String, selectedYear: Int) {
        // If a year picker with this tag is already showing, the method returns, which prevents a
        // double tap from stacking a second sheet.
        if (supportFragmentManager.findFragmentByTag("settingsYearPickerBottomSheet") is SettingsYearPickerBottomSheet) return
        // Nothing opens until the profile has loaded. The profile's age must be numeric, because
        // toInt throws otherwise.
        profileItem?.let {
            val age: Int = it.age.toInt()
            settingsYearPickerBottomSheet = SettingsYearPickerBottomSheet()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putInt("age", age)
            bundle.putInt("selectedYear", selectedYear)
            settingsYearPickerBottomSheet?.arguments = bundle
            settingsYearPickerBottomSheet?.setListener(this@HealthDetailsProfileActivity)
            settingsYearPickerBottomSheet!!.show(
                supportFragmentManager,
                "settingsYearPickerBottomSheet"
            )
        }
    }

    override fun onResume() {
        // Re-syncs both permission switches whenever the screen returns, for example from the
        // system settings opened by the switches.
        super.onResume()
        CoroutineScope(Dispatchers.Main).launch {
            checkHealthConnectConnection()
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // This only turns the switch on. A revoked permission leaves it as it was, and the
            // click handler already forces it off.
            switchActivityRecognition.isChecked = true
        }
    }

    // Reflects the Health Connect permission state on the Google Fit switch
    private suspend fun checkHealthConnectConnection() {
        // With no Health Connect client the switch is turned off directly. Otherwise it follows
        // the permission check.
        if (getHealthConnectClient() == null) {
            switchGoogleFit.isChecked = false
            return
        }
        if (isHealthConnectPermissionGranted(this)) {
            CoroutineScope(Dispatchers.Main).launch {
                switchGoogleFit.isChecked = true
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                switchGoogleFit.isChecked = false
            }
        }
    }

    /**
     * Each of the five yes/no types marks the form as edited, and any other type is ignored.
     */
    override fun onYesNoChanged(type: YesNoEnum) {
        when (type) {
            YesNoEnum.EYEPROBLEM,
            YesNoEnum.BLOODSUGARMONITOR,
            YesNoEnum.GYMACCESS,
            YesNoEnum.LOCATIONACCESS,
            YesNoEnum.WORKINGPROF -> getViewModel().toggleActivateBtn()
            else -> {
                // do nothing
            }
        }
    }

    /**
     * In metric mode the feet parameter carries centimetres and the inch value is ignored. In
     * imperial mode both parts are stored, and the inch text is dropped when it is 0.
     */
    override fun onHeightSelected(feet: Int, inch: Int) {
        if (pref.isMetricSystem()) {
            selectedHeightInFeet = feet
            txtvHeightName.text = "$selectedHeightInFeet ${getString(R.string.common_cm)}"
        } else {
            selectedHeightInFeet = feet
            selectedHeightInInch = inch
            if (selectedHeightInInch > 0) {
                txtvHeightName.text = "${
                    getString(
                        R.string.common_feet,
                        selectedHeightInFeet.toString()
                    )
                } ${getString(
                    R.string.common_inch,
                    selectedHeightInInch.toString()
                )}"
            } else {
                txtvHeightName.text =
                    getString(R.string.common_feet, selectedHeightInFeet.toString())
            }
        }
        // Every pick adds the tick icon and enables Save, even if the height is unchanged.
        txtvHeightName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_small, 0)
        getViewModel().toggleActivateBtn()
    }

    override fun onWeightSelected(kilogram: Int) {
        // Saved later by Save as a whole-kilogram string.
        selectedWeight = kilogram
        txtvWeightName.text = getString(R.string.common_kg, selectedWeight.toString())
        txtvWeightName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_small, 0)
        getViewModel().toggleActivateBtn()
    }

    override fun onNextClicked(selectedTime: Int, data: BottomSheetData) {}

    override fun onSheetCancelled() {}

    override fun onGenderClicked() {
        getViewModel().toggleActivateBtn()
    }

    fun onSheetDataReady(data: BottomSheetData) {}

    fun onSheetConfirmed() {
        getViewModel().toggleActivateBtn()
    }

    override fun onEndDateSelected(selectedTimeInMin: Int, data: BottomSheetData) {}

    /**
     * Handles the date sheet's result. An EDD pick is stored as is. An LMP pick also derives the
     * EDD as LMP plus 9 months plus 7 days, replacing any EDD picked earlier.
     */
    @SuppressLint("SetTextI18n")
    override fun onSheetDismissed(day: Int, month: Int, data: BottomSheetData) {
        getViewModel().toggleActivateBtn()
        if (data.serverKeyForValue == "EDD") {
            selectedEDDDate = data.selectDateMillis
            eddChanged = true
        } else {
            selectedLMPDate = data.selectDateMillis
            selectedEDDDate = DateTime(selectedLMPDate).plusMonths(9).plusDays(7).millis

            lmpChanged = true
        }

        tvEddDate.text =
            formatDateSpaced(DateTime(selectedEDDDate), this@HealthDetailsProfileActivity).toString()

        // Gestational age is 280 minus the days until the EDD, split into weeks and days. For
        // example, an EDD 100 days ahead gives 180 days, which is 25 weeks and 5 days.
        val eddLMP = DateTime(selectedEDDDate)
        val daysDifference = 280 - Days.daysBetween(
            DateTime.now().withTimeAtStartOfDay(),
            eddLMP.withTimeAtStartOfDay()
        ).days
        val totalweeks = daysDifference / 7
        val weekday = daysDifference % 7
        var gestationalAge = ""
        // A zero part is left out, so 14 days reads as 2 weeks and 0 days gives an empty label.
        if (totalweeks > 0) {
            gestationalAge = " $totalweeks${getString(R.string.whmPregnancyWeekSpacer)} "
        }
        if (weekday > 0) {
            gestationalAge += "$weekday ${
                getString(
                    R.string.nutritionDayUnit
                )
            } "
        }
        tvGestationalAgeDate.text = gestationalAge
        tvEddDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_small, 0)
        if (selectedLMPDate > 0) {
            tvLMPDate.text =
                formatDateSpaced(DateTime(selectedLMPDate), this@HealthDetailsProfileActivity).toString()
            tvLMPDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_small, 0)
            // An LMP less than seven days ago, compared at start of day, shows "NA" in place of
            // the computed age.
            if (DateTime(selectedLMPDate).withTimeAtStartOfDay()
                    .isAfter(DateTime.now().withTimeAtStartOfDay().minusDays(7))
            ) {
                tvGestationalAgeDate.text = "NA"
            }
        }
    }

    /**
     * Layout resource for this screen.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_health_details_profile
    }

    /**
     * Returns the delegated view model, so every caller shares one instance.
     */
    override fun getViewModel(): ProfileViewModel {
        return viewModelObj
    }

    /**
     * Shows the pregnancy rows only when the WHM flag is on. It loads edd and lmp from the profile
     * and renders them with the same gestational-age and NA rules as onSheetDismissed. Unlike that
     * method, it never derives the EDD from the LMP.
     */
    private fun updateDateViews(profileItem: ProfileDetails?) {
        if (AppFlagsUtil.isWhmEnabled()) {
            // Show Pregnancy Widget
            dividerBelowGestationalAge.setVisible()
            dividerLMP.setVisible()
            dividerGestationalAge.setVisible()
            tvEddTitle.setVisible()
            tvLMPTitle.setVisible()
            tvGestationalAgeTitle.setVisible()
            tvEddDate.setVisible()
            tvLMPDate.setVisible()
            tvGestationalAgeDate.setVisible()

            if (!profileItem?.edd.isNullOrEmpty()) {
                // DateTime.parse expects ISO-8601 text and throws IllegalArgumentException
                // otherwise. A null profile or empty field leaves the current value as it is.
                selectedEDDDate = DateTime.parse(profileItem?.edd).millis
            }
            if (!profileItem?.lmp.isNullOrEmpty()) {
                selectedLMPDate = DateTime.parse(profileItem?.lmp).millis
            }

            if ((selectedEDDDate > 0) || (selectedLMPDate > 0)) {
                tvEddDate.text =
                    " ${formatDateSpaced(DateTime(selectedEDDDate), this@HealthDetailsProfileActivity)}"
                val eddLMP = DateTime(selectedEDDDate)
                val daysDifference = 280 - Days.daysBetween(
                    DateTime.now().withTimeAtStartOfDay(),
                    eddLMP.withTimeAtStartOfDay()
                ).days
                val totalweeks = daysDifference / 7
                var weekday = daysDifference % 7
                var gestationalAge = ""
                // Weeks and days are built exactly as in onSheetDismissed, prefixed by a leading
                // space.
                if (totalweeks > 0) gestationalAge = " $totalweeks${getString(R.string.whmPregnancyWeekSpacer)} "
                if (weekday > 0) gestationalAge += "$weekday ${
                    getString(
                        R.string.nutritionDayUnit
                    )
                } "
                tvGestationalAgeDate.text = gestationalAge
                tvEddDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_small, 0)
            }
            if (selectedLMPDate > 0) {
                tvLMPDate.text =
                    " ${formatDateSpaced(DateTime(selectedLMPDate), this@HealthDetailsProfileActivity)}"
                tvLMPDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tick_small, 0)
                // Same rule as onSheetDismissed: an LMP less than seven days ago shows "NA".
                if (DateTime(selectedLMPDate).withTimeAtStartOfDay()
                        .isAfter(DateTime.now().withTimeAtStartOfDay().minusDays(7))
                ) {
                    tvGestationalAgeDate.text = "NA"
                }
            }
        }
    }
}
