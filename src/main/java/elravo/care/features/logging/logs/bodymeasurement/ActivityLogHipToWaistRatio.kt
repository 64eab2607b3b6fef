/*
 * Lets the user pick a waist size and a hip size from bottom-sheet number lists, shows their
 * ratio, and sends it to the server as a new hip-to-waist log or as an update of an entry passed
 * in the intent. Both sizes share one unit in selectedUnit. Whichever field is picked first,
 * recorded in unitCanBeChangedFrom, may change that unit, and the other field's picker is then
 * limited to it. The sheet reports choices through onNextClicked and onSheetDismissed, which store
 * the value and call updateRatioDisplay to refresh the ratio and the Log button. A Log tap
 * subscribes to a view-model call whose reply reaches onCreateLogSuccess or onModifyLogSuccess,
 * and the success screen's result in onActivityResult resets the form, switches to editing or
 * closes.
 */
package elravo.care.features.logging.logs.bodymeasurement

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.callbacks2.SwitchingObserver
import kotlinx.android.synthetic.main.activity_log_bloodpressure.*
import org.joda.time.DateTime
import retrofit2.Response
import app.support.DateTimeUtils2
import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.LoggedWaistHipRatioItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.success.LogSuccessActivity
import elravo.care.features.settings.view.data.medication.NumberPickerDataModel
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Acts as the click listener for the form's views and as the listener for the bottom sheet it
 * opens; the views come from the synthetic import of the layout named below.
 */
class ActivityLogHipToWaistRatio :
    Hilt_ActivityLogHipToWaistRatio<LoggingViewModel>(),
    View.OnClickListener,
    BottomSheetEventsListener {
    /**
     * Chosen items from the current unit's list; valueToShow holds the whole number as text, which
     * the ratio and the sent log both parse.
     */
    private var selectedWaistSize: NumberPickerDataModel? = null
    private var selectedHipSize: NumberPickerDataModel? = null
    /**
     * One unit shared by waist and hip; its valueServerKey ("inch" or "cm") is sent as both units.
     */
    private var selectedUnit: NumberPickerDataModel? = null
    /**
     * Null until the first size is picked, then the field picked first; only the reset result
     * clears it, and it decides which picker lists both units.
     */
    private var unitCanBeChangedFrom: EnumWaistHipDataParams? = null
    private var bottomSheet: BottomSheetGeneric? = null
    private lateinit var progressDialog: Dialog
    private var selectedDateTime: DateTime? = null
    /**
     * The entry being edited, or an empty response for a new log; its data is filled after a
     * successful send and handed to the success screen.
     */
    private var response = LoggedItemResponse()
    /**
     * True when the Log button should send an update of response.data's id instead of a new log.
     */
    private var isEditEnabled = false
    override fun getLayoutId(): Int = R.layout.activity_log_bloodpressure
    val viewModelObj by viewModels<LoggingViewModel>()

    private val compositeDisposable = AndroidDisposable()
    /**
     * Read once when the activity is built, and sent only with new logs.
     */
    private val trackId = AppFlagsUtil.getTrackId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModelObj.getProfileDetails().observe(this, SwitchingObserver(this, 7))
        // Records the start of a hip-waist-ratio log through the view model before any input.
        viewModelObj.trackLogStarted(LoggingType.HIP_WAIST_RATIO.value)

        tvTitle.text = getString(R.string.title_waist_hip_ratio)

        // Defaults the log time to now in UTC; an edited entry replaces it with its own logDate.
        selectedDateTime = DateTimeUtils2.withTimeZone("UTC", DateTime())
        progressDialog = Dialog(this, R.style.ProgressDialogTheme)
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val inflater = layoutInflater
        val dialogLayout =
            inflater.inflate(R.layout.layout_loading_dialog, null)
        progressDialog.setContentView(dialogLayout)
        // The back key can cancel the spinner, but a touch outside it cannot.
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(true)

        ivBack.setOnClickListener(this)
        btnLog.setOnClickListener(this)
        etWaistSize.setOnClickListener(this)
        etHipSize.setOnClickListener(this)
        // An entry opened from the diary: its sizes show in their unit's list, and the log is sent
        // as an update of it.
        (intent.getSerializableExtra("response") as LoggedItemResponse?)?.data?.let {
            // Read again without the null-safe cast, since this block only runs when the extra and
            // its data are present.
            response = intent.getSerializableExtra("response") as LoggedItemResponse
            isEditEnabled = true
            selectedDateTime = DateTimeUtils2.withTimeZone("UTC", DateTime(it.logDate))
            val cm = it.waistUnit == "cm"
            // Sizes are whole numbers in a list starting at 35 cm or 14 inches, the same lists the
            // pickers build, so a value's index is the value minus first.
            val first = if (cm) 35 else 14
            selectedUnit = NumberPickerDataModel().apply {
                position = if (cm) 1 else 0
                valueServerKey = if (cm) "cm" else "inch"
                valueToShow = getString(if (cm) R.string.cm else R.string.inch).lowercase()
                arrValuesChildData = ArrayList((first..(if (cm) 500 else 200)).map { v ->
                    NumberPickerDataModel().apply { position = v - first; valueToShow = "$v" }
                })
            }
            // Example: waist "80.0" in cm parses to 80, giving index 80 - 35 = 45, the item
            // showing "80"; a missing or unparsable value becomes 0, giving index -35 or -14, so
            // getOrNull leaves the size null.
            selectedWaistSize = selectedUnit?.arrValuesChildData?.getOrNull((it.waist?.toDoubleOrNull()?.toInt() ?: 0) - first)
            selectedHipSize = selectedUnit?.arrValuesChildData?.getOrNull((it.hip?.toDoubleOrNull()?.toInt() ?: 0) - first)
            selectedWaistSize?.let { size -> etWaistSize.setText("${size.valueToShow} ${selectedUnit?.valueToShow}") }
            selectedHipSize?.let { size -> etHipSize.setText("${size.valueToShow} ${selectedUnit?.valueToShow}") }
            // Fills the ratio and enables Log only if both sizes were found.
            updateRatioDisplay()
        }
    }

    /**
     * Recomputes the ratio text, the Log button state and each field's end icon from the current
     * sizes; every change of a size calls it.
     */
    private fun updateRatioDisplay() {
        if (selectedWaistSize != null && selectedHipSize != null) {
            // Waist over hip from the shown whole numbers, e.g. 30 / 40 = 0.75; both sizes are
            // non-null here because the check above passed.
            val ratio = selectedWaistSize?.valueToShow?.toFloat()!! / selectedHipSize?.valueToShow?.toFloat()!!

            // Create and configure a DecimalFormat object to handle the desired output format
            val format = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
            format.applyPattern("#.##") // Set the pattern to limit to 2 decimal places
            format.roundingMode = RoundingMode.HALF_UP // Specify how to round the number

            // Example: 76 / 102 = 0.7451 rounds half-up to "0.75"; 32 / 40 = 0.8 prints "0.8"
            // because # drops trailing zeros.
            etRatio.setText(format.format(ratio))

            setEnabledWithAlpha(btnLog, true)
        } else {
            // Without both sizes the ratio is blank and Log is set disabled.
            etRatio.setText("")
            setEnabledWithAlpha(btnLog, false)
        }

        // A blank field shows a down chevron to invite a pick, and a filled one shows a pencil.
        etHipSize.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (etHipSize.text.isNullOrBlank()) {
                R.drawable.ic_chevron_down
            } else {
                R.drawable.ic_edit_pencil
            },
            0
        )

        etWaistSize.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (etWaistSize.text.isNullOrBlank()) {
                R.drawable.ic_chevron_down
            } else {
                R.drawable.ic_edit_pencil
            },
            0
        )
    }

    private fun dismissProgressDialog() {
        // A server reply can arrive after the activity is finishing or destroyed, and then the
        // dialog is left alone.
        if (!isFinishing && !isDestroyed)
            progressDialog.dismiss()
    }

    /**
     * Builds the hip list sheet. With updateExisting and a sheet already present, it switches that
     * sheet to picker id 1; otherwise it opens a new sheet for the hip field.
     */
    private fun showHipSizePicker(updateExisting: Boolean) {
        val bottomSheetData = BottomSheetData()
        bottomSheetData.title = getString(R.string.hip_size)
        bottomSheetData.inputType = BottomSheetData.InputType.ValueList
        bottomSheetData.selectedUnit = selectedUnit
        bottomSheetData.selectedValue = selectedHipSize

        var defaultCm = NumberPickerDataModel()
        var defaultInche = NumberPickerDataModel()

        val listCm = ArrayList<NumberPickerDataModel>()
        var indexStore = -1
        // 35 to 500 cm as 466 items with positions 0 to 465; 102 cm is the preselected default.
        for (i in 35..500) {
            val item = NumberPickerDataModel()
            item.position = ++indexStore
            item.valueToShow = "$i"
            listCm.add(item)
            if (i == 102) {
                defaultCm = item
            }
        }
        val listInch = ArrayList<NumberPickerDataModel>()
        indexStore = -1
        // 14 to 200 inches as 187 items; 40 inches is the default.
        for (i in 14..200) {
            val item = NumberPickerDataModel()
            item.position = ++indexStore
            item.valueToShow = "$i"
            listInch.add(item)
            if (i == 40) {
                defaultInche = item
            }
        }
        bottomSheetData.arrValues = listInch

        // The unit list offers inch and cm only while no size is picked or hip was picked first;
        // otherwise hip must use the waist's unit.
        if (unitCanBeChangedFrom == null || unitCanBeChangedFrom == EnumWaistHipDataParams.HIP) {
            val listUnits = ArrayList<NumberPickerDataModel>()
            val inch = NumberPickerDataModel()
            inch.position = 0
            inch.valueServerKey = "inch"
            inch.valueToShow = getString(R.string.inch).lowercase()
            inch.arrValuesChildData = listInch
            inch.defaultItemChildData = defaultInche
            listUnits.add(inch)
            val cm = NumberPickerDataModel()
            cm.position = 1
            cm.valueServerKey = "cm"
            cm.valueToShow = getString(R.string.cm).lowercase()
            cm.arrValuesChildData = listCm
            cm.defaultItemChildData = defaultCm
            listUnits.add(cm)
            bottomSheetData.arrUnits = listUnits

            // With no hip size yet, the current unit's default is preselected, and inch is used
            // when no unit is known.
            if (bottomSheetData.selectedValue == null) {
                if (selectedUnit?.valueServerKey == "cm") {
                    bottomSheetData.selectedValue = defaultCm
                } else {
                    bottomSheetData.selectedValue = defaultInche
                }
            }
        } else {
            // Only the shared unit is offered, and its default child item is set to this picker's
            // default.
            val listUnits = ArrayList<NumberPickerDataModel>()
            listUnits.add(selectedUnit!!)
            bottomSheetData.arrUnits = listUnits
            if (selectedUnit?.valueServerKey == "cm") {
                selectedUnit?.defaultItemChildData = defaultCm
                if (bottomSheetData.selectedValue == null) {
                    bottomSheetData.selectedValue = defaultCm
                }
            } else {
                selectedUnit?.defaultItemChildData = defaultInche
                if (bottomSheetData.selectedValue == null) {
                    bottomSheetData.selectedValue = defaultInche
                }
            }
        }

        // onNextClicked passes true, so after a waist pick the same sheet moves on to the hip
        // list.
        if (bottomSheet != null && updateExisting) {
            bottomSheet?.updateSheet(1, bottomSheetData, false, false)
        } else {
            bottomSheet = BottomSheetGeneric(
                this,
                this,
                bottomSheetData,
                1,
                false,
                etHipSize.id,
                false
            )
            bottomSheet?.show()
        }
    }

    /**
     * Stores the waist choice from the sheet's next step and moves straight on to the hip picker.
     */
    override fun onNextClicked(
        pickerId: Int,
        bottomSheetData: BottomSheetData
    ) {
        if (unitCanBeChangedFrom == null) {
            unitCanBeChangedFrom = EnumWaistHipDataParams.WAIST
        }
        // A new unit makes the hip size meaningless, so it is cleared before the unit is replaced.
        if (selectedUnit?.valueToShow != bottomSheetData.selectedUnit?.valueToShow) {
            selectedHipSize = null
            etHipSize.setText("")
        }
        selectedUnit = bottomSheetData.selectedUnit
        selectedWaistSize = bottomSheetData.selectedValue
        etWaistSize.setText(
            "${bottomSheetData.selectedValue?.valueToShow} ${bottomSheetData.selectedUnit?.valueToShow}"
        )
        // Called after selectedUnit is updated, so the hip list uses the new unit.
        showHipSizePicker(true)
        updateRatioDisplay()
    }

    /**
     * Stores the value from the sheet that closed: picker 0 is waist and picker 1 is hip.
     */
    override fun onSheetDismissed(
        pickerId: Int,
        selectedIndex: Int,
        bottomSheetData: BottomSheetData
    ) {
        if (pickerId == 0) {
            if (unitCanBeChangedFrom == null) {
                unitCanBeChangedFrom = EnumWaistHipDataParams.WAIST
            }
            selectedWaistSize = bottomSheetData.selectedValue
            etWaistSize.setText(
                "${bottomSheetData.selectedValue?.valueToShow} ${bottomSheetData.selectedUnit?.valueToShow}"
            )
            // Only the field that owns the unit clears the other field on a unit change; e.g.
            // waist switched from inch to cm empties the hip.
            if (unitCanBeChangedFrom == EnumWaistHipDataParams.WAIST) {
                if (selectedUnit?.valueToShow != bottomSheetData.selectedUnit?.valueToShow) {
                    selectedHipSize = null
                    etHipSize.setText("")
                }
            }
        }
        if (pickerId == 1) {
            if (unitCanBeChangedFrom == null) {
                unitCanBeChangedFrom = EnumWaistHipDataParams.HIP
            }
            selectedHipSize = bottomSheetData.selectedValue
            etHipSize.setText(
                "${bottomSheetData.selectedValue?.valueToShow} ${bottomSheetData.selectedUnit?.valueToShow}"
            )
            if (unitCanBeChangedFrom == EnumWaistHipDataParams.HIP) {
                if (selectedUnit?.valueToShow != bottomSheetData.selectedUnit?.valueToShow) {
                    selectedWaistSize = null
                    etWaistSize.setText("")
                }
            }
        }
        // The unit is taken from the sheet only after the comparisons above, which need the old
        // unit.
        selectedUnit = bottomSheetData.selectedUnit
        updateRatioDisplay()
    }

    override fun onEndDateSelected(pickerId: Int, bottomSheetData: BottomSheetData) {
        // No Action Needed
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the success screen, which both success handlers start with request 100, is handled
        // here.
        if (requestCode == 100) {
            when (resultCode) {
                10 -> {
                    // Reset
                    selectedHipSize = null
                    selectedWaistSize = null
                    selectedUnit = null
                    unitCanBeChangedFrom = null
                    etHipSize.setText("")
                    etWaistSize.setText("")
                    etRatio.setText("")
                    // Resets the icons to chevrons and disables Log.
                    updateRatioDisplay()
                }

                // The next Log then updates response.data's id, which onCreateLogSuccess filled
                // from the server.
                11 -> {
                    // Edit Enabled
                    isEditEnabled = true
                }

                12 -> {
                    // Done.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    fun onBottomSheetConfirmed(bottomSheetData: BottomSheetData) {
        // Not required
    }

    override fun onSheetCancelled() {
        // Not required
    }

    /**
     * Routes taps: back closes the screen, each size field opens its picker, and Log sends.
     */
    override fun onClick(view: View?) {
        when (view) {
            ivBack -> {
                finish()
            }
            etWaistSize -> {
                // Builds the waist picker the same way as showHipSizePicker, but with waist
                // defaults and picker id 0.
                val bottomSheetData = BottomSheetData()
                bottomSheetData.title = getString(R.string.waist_size)
                bottomSheetData.inputType = BottomSheetData.InputType.ValueList

                var defaultCm = NumberPickerDataModel()
                var defaultInche = NumberPickerDataModel()

                val listCm = ArrayList<NumberPickerDataModel>()
                var indexStore = -1
                // 35 to 500 cm, with 76 cm as the default.
                for (i in 35..500) {
                    val item = NumberPickerDataModel()
                    item.position = ++indexStore
                    item.valueToShow = "$i"
                    listCm.add(item)
                    if (i == 76) {
                        defaultCm = item
                    }
                }
                bottomSheetData.selectedUnit = selectedUnit
                bottomSheetData.selectedValue = selectedWaistSize

                val listInch = ArrayList<NumberPickerDataModel>()
                indexStore = -1
                // 14 to 200 inches, with 30 inches as the default.
                for (i in 14..200) {
                    val item = NumberPickerDataModel()
                    item.position = ++indexStore
                    item.valueToShow = "$i"
                    listInch.add(item)
                    if (i == 30) {
                        defaultInche = item
                    }
                }
                bottomSheetData.arrValues = listInch

                // Waist keeps the unit choice unless hip was picked first.
                if (unitCanBeChangedFrom == null || unitCanBeChangedFrom == EnumWaistHipDataParams.WAIST) {
                    val listUnits = ArrayList<NumberPickerDataModel>()
                    val inch = NumberPickerDataModel()
                    inch.position = 0
                    inch.valueServerKey = "inch"
                    inch.valueToShow = getString(R.string.inch).lowercase()
                    inch.arrValuesChildData = listInch
                    inch.defaultItemChildData = defaultInche
                    listUnits.add(inch)
                    val cm = NumberPickerDataModel()
                    cm.position = 1
                    cm.valueServerKey = "cm"
                    cm.valueToShow = getString(R.string.cm).lowercase()
                    cm.arrValuesChildData = listCm
                    cm.defaultItemChildData = defaultCm
                    listUnits.add(cm)
                    bottomSheetData.arrUnits = listUnits

                    if (bottomSheetData.selectedValue == null) {
                        if (selectedUnit?.valueServerKey == "cm") {
                            bottomSheetData.selectedValue = defaultCm
                        } else {
                            bottomSheetData.selectedValue = defaultInche
                        }
                    }
                } else {
                    val listUnits = ArrayList<NumberPickerDataModel>()
                    listUnits.add(selectedUnit!!)
                    bottomSheetData.arrUnits = listUnits
                    if (selectedUnit?.valueServerKey == "cm") {
                        selectedUnit?.defaultItemChildData = defaultCm
                        if (bottomSheetData.selectedValue == null) {
                            bottomSheetData.selectedValue = defaultCm
                        }
                    } else {
                        selectedUnit?.defaultItemChildData = defaultInche
                        if (bottomSheetData.selectedValue == null) {
                            bottomSheetData.selectedValue = defaultInche
                        }
                    }
                }
                // The last argument is true only while no hip size is chosen.
                bottomSheet = BottomSheetGeneric(
                    this,
                    this,
                    bottomSheetData,
                    0,
                    false,
                    etWaistSize.id,
                    selectedHipSize == null
                )
                bottomSheet?.show()
            }
            etHipSize -> {
                showHipSizePicker(false)
            }
            btnLog -> {
                // The spinner stays up until a success or failure handler dismisses it.
                progressDialog.show()
                if (isEditEnabled) {
                    // Cleared before sending; onModifyLogFailure sets it back, so a retry still
                    // sends an update.
                    isEditEnabled = false
                    val loggingItem = LoggedWaistHipRatioItem()
                    loggingItem.id = response.data!!.id
                    // Joda's toString gives ISO-8601 text for both dates.
                    loggingItem.logDate = "$selectedDateTime"
                    loggingItem.createdAt = "$selectedDateTime"
                    loggingItem.active = true
                    loggingItem.deleted = false
                    // Both units come from the one shared unit, and are empty when none is set.
                    loggingItem.hipUnit = selectedUnit?.valueServerKey ?: ""
                    loggingItem.waistUnit = selectedUnit?.valueServerKey ?: ""
                    // Sizes are sent as whole numbers, and a missing size is sent as 0.
                    loggingItem.hip = selectedHipSize?.valueToShow?.toInt() ?: 0
                    loggingItem.waist = selectedWaistSize?.valueToShow?.toInt() ?: 0
                    // The ratio is sent as shown, e.g. "0.75".
                    loggingItem.ratio = etRatio.text.toString()
                    // The subscription is kept in compositeDisposable, and its success path checks
                    // the HTTP status itself.
                    compositeDisposable.add(
                        viewModelObj.updateLoggingItem(
                            loggingItem,
                            LoggingType.HIP_WAIST_RATIO.value
                        )
                            .subscribe(
                                { onModifyLogSuccess(loggingItem, it) },
                                HipToWaistRatioErrorConsumer(this, 0)
                            )
                    )
                } else {
                    val loggingItem = LoggedWaistHipRatioItem()
                    loggingItem.logDate = "$selectedDateTime"
                    loggingItem.createdAt = "$selectedDateTime"
                    loggingItem.active = true
                    loggingItem.deleted = false
                    loggingItem.hipUnit = selectedUnit?.valueServerKey ?: ""
                    loggingItem.waistUnit = selectedUnit?.valueServerKey ?: ""
                    loggingItem.hip = selectedHipSize?.valueToShow?.toInt() ?: 0
                    loggingItem.waist = selectedWaistSize?.valueToShow?.toInt() ?: 0
                    loggingItem.ratio = etRatio.text.toString()
                    // Only new logs carry the track id; updates are keyed by id instead.
                    loggingItem.trackId = trackId
                    compositeDisposable.add(
                        viewModelObj.submitLoggingItem(
                            loggingItem,
                            LoggingType.HIP_WAIST_RATIO.value
                        )
                            .subscribe(
                                { onCreateLogSuccess(loggingItem, it) },
                                HipToWaistRatioErrorConsumer(this, 1)
                            )
                    )
                }
            }
        }
    }

    /**
     * Handles a create reply. An HTTP error status only hides the spinner, while a success reads
     * the new id from the first item of the batch reply.
     */
    internal fun onCreateLogSuccess(
        loggingItem: LoggingItem,
        response: Response<*>
    ) {
        if (response.isSuccessful) {
            // The body is cast to the batch type; its first data item carries the new logId, and 0
            // is used when that is absent.
            val loggedItemResponse = response.body()!! as LoggedItemResponseBatchAPI
            // Copies the sent values into response.data when it exists, so the success screen and
            // a later edit (result 11) see this entry.
            this.response.data?.apply {
                id = loggedItemResponse.data[0].logId ?: 0L
                hipUnit = (loggingItem as LoggedWaistHipRatioItem).hipUnit
                waistUnit = loggingItem.waistUnit
                hip = "${loggingItem.hip}"
                waist = "${loggingItem.waist}"
                ratio = loggingItem.ratio
                logDate = loggingItem.logDate
            }

            // Analytics properties are read back from response.data after the copy.
            val properties = HashMap<String, String>()
            properties["type"] = "${this.response.data!!.type}"
            properties["name"] = "hip waist ratio"
            properties["hip"] = "${this.response.data!!.hip}"
            properties["hip_unit"] = "${this.response.data!!.hipUnit}"
            properties["waist"] = "${this.response.data!!.waist}"
            properties["waist_unit"] = "${this.response.data!!.waistUnit}"
            properties["ratio"] = "${this.response.data!!.ratio}"
            properties.let { viewModelObj.trackEvent("Hip Waist Ratio log completed", it) }

            val successIntent = LogSuccessActivity.newIntent(
                this,
                loggingItem,
                this.response,
                LoggingType.HIP_WAIST_RATIO.value
            )
            // Request 100 brings this screen's result back to onActivityResult.
            startActivityForResult(successIntent, 100)
            // The spinner is hidden after the next screen is started.
            dismissProgressDialog()
        } else onLogErrorDismiss()
    }

    private fun onLogErrorDismiss() {
        dismissProgressDialog()
    }

    /**
     * Handles an update reply; response.data keeps its id and logDate, and only the sizes, units
     * and ratio change.
     */
    internal fun onModifyLogSuccess(
        loggingItem: LoggedWaistHipRatioItem,
        response: Response<*>
    ) {
        if (response.isSuccessful) {
            this.response.data?.apply {
                hip = loggingItem.hip.toString()
                hipUnit = loggingItem.hipUnit.toString()
                waist = loggingItem.waist.toString()
                waistUnit = loggingItem.waistUnit.toString()
                ratio = loggingItem.ratio.toString()
            }

            val properties = HashMap<String, String>()
            properties["type"] = "${this.response.data!!.type}"
            properties["name"] = "hip waist ratio"
            properties["hip"] = "${this.response.data!!.hip}"
            properties["hip_unit"] = "${this.response.data!!.hipUnit}"
            properties["waist"] = "${this.response.data!!.waist}"
            properties["waist_unit"] = "${this.response.data!!.waistUnit}"
            properties["ratio"] = "${this.response.data!!.ratio}"

            viewModelObj.trackEvent("Hip Waist Ratio log modified", properties)

            val intent = LogSuccessActivity.newIntent(
                this,
                loggingItem,
                this.response,
                LoggingType.HIP_WAIST_RATIO.value
            )
            startActivityForResult(intent, 100)
            dismissProgressDialog()
        } else onModifyLogFailure()
    }

    /**
     * Restores the edit mode that the Log tap cleared, so trying again sends the update again.
     */
    private fun onModifyLogFailure() {
        isEditEnabled = true
        dismissProgressDialog()
    }

    companion object {
        /** An edit that could not be sent (HipToWaistRatioErrorConsumer 0). */
        @JvmStatic
        fun handleLoggingError(activity: ActivityLogHipToWaistRatio) = activity.onModifyLogFailure()

        /** A new log that could not be sent (HipToWaistRatioErrorConsumer 1). */
        @JvmStatic
        fun onLogErrorDismiss(activity: ActivityLogHipToWaistRatio) = activity.onLogErrorDismiss()
    }

    /**
     * Which size field was picked first and so owns the unit choice.
     */
    enum class EnumWaistHipDataParams {
        WAIST,
        HIP
    }
}
