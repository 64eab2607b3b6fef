/*
 * Shows the form for adding a new pump or editing a saved one, and sends it to the server through
 * SettingsViewModel. onCreate reads the intent extras into pumpData, chooses which fields to show
 * by route type, and observes the user's pump list to keep active and reserve counts. The Save,
 * Delete and status taps check those counts against limits from pref. Bottom sheets write the
 * reminder interval, reminder time and expiry date back into pumpData via onSheetDismissed, while
 * camera, gallery and document picks collect into the view model's file lists. Save runs
 * submitPump, which uploads attachments first when there are any and otherwise calls savePump
 * directly. When another pump must change status, savePumpToDisable updates that pump before
 * submitPump runs, and the processing flag guards every one of these network paths.
 */
package elravo.care.features.settings.view.detailed.pump

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tbruyelle.rxpermissions2.RxPermissions

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.android.synthetic.main.activity_prescritiondetailes.*

import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

import elravo.care.R
import elravo.care.features.chat.data.GalleryFileItem
import elravo.care.features.chat.data.GalleryPreview
import elravo.care.features.chat.utilities.isNetworkAvailable
import elravo.care.features.chat.view.preview.GalleryStripAddListener
import elravo.care.features.chat.view.preview.GalleryStripSelectedListener
import elravo.care.features.settings.mapper.toPrescriptionEntity
import elravo.care.features.settings.realm.entity.MedicationTimeEntity
import elravo.care.features.settings.realm.entity.UserPumpEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.medication.NumberPickerDataModel
import elravo.care.features.settings.view.data.pump.PumpDataModel
import elravo.care.features.settings.view.data.pump.SaveUserPumpDataResponse
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.MIMETYPE
import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem
import elravo.care.features.settings.view.detailed.prescription.data.UPLOADEDFROM
import elravo.care.features.settings.view.detailed.pump.adapter.AttachmentStripAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.PermissionType
import elravo.care.utils.isPermissionGranted
import elravo.care.utils.requestPermissionDefaultMessage
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.observeLiveData
import elravo.care.utils.formatDateDashed
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.logException
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric

/**
 * Implements several listener interfaces so the bottom sheets, the attachment strip and the option
 * sheets all call back into this one instance. The view model used throughout is the viewModels()
 * delegate viewModelObj.
 */
@AndroidEntryPoint
class AddPumpActivity : Hilt_AddPumpActivity<SettingsViewModel>(),
        GalleryStripSelectedListener, GalleryStripAddListener, View.OnClickListener, BottomSheetEventsListener,
        BottomSheetNoCurrentPump.OnOptionClick {
    /**
     * Among the sheet callbacks, only onSheetDismissed does work; onEndDateSelected, onNextClicked
     * with arguments, onBottomSheetClosed and onSheetCancelled are empty.
     */
    override fun onEndDateSelected(formRelation: Int, data: BottomSheetData) {}
    override fun getLayoutId(): Int = R.layout.activity_prescritiondetailes

    override fun onNextClicked(formRelation: Int, data: BottomSheetData) {
    }

    fun onBottomSheetClosed(data: BottomSheetData) {
    }

    override fun onSheetCancelled() {
    }


    /**
     * Dispatches on the id of the view whose sheet closed: the reminder interval field, the
     * reminder time field, or, for any other id, the expiry date. Each branch writes into pumpData
     * and the field text, and updateSaveButtonState runs afterwards in every case.
     */
    override fun onSheetDismissed(formRelation: Int, id: Int, data: BottomSheetData) {
        if (id == etReminderInterval.id) {

            // The interval sheet offers the strings 1 to 7 (see the etReminderInterval click), so
            // valueToShow parses to that number. With no selected value, the interval falls back
            // to 1.
            val intValueforReminder = if (data.selectedValue?.valueToShow != null) {
                data.selectedValue?.valueToShow?.toInt()!!
            } else {
                1
            }
            pumpData.daysInterval = intValueforReminder
            // Example: picking 1 shows R.string.Day, and picking 3 shows R.string.Days filled with
            // 3. A value below 1 leaves the field text unchanged.
            if (pumpData.daysInterval == 1) {
                this.etReminderInterval.setText(getString(R.string.Day))
                etReminderInterval.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pump_reminder_intreval_icon, 0)

            } else if (pumpData.daysInterval > 1) {
                this.etReminderInterval.setText(getString(R.string.Days, pumpData.daysInterval.toString()))
                etReminderInterval.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pump_reminder_intreval_icon, 0)

            }
        } else if (id == etReminderTime.id) {
            // The time sheet is opened with selectedTimeHourOfDay set to -1, so -1 here means no
            // time was chosen and nothing changes.
            if (data.selectedTimeHourOfDay != -1) {

                // Hour and minute are joined with a colon for Joda's LocalTime string constructor,
                // then printed in the app's time format from DateTimeUtils.
                val selectedTime = "${data.selectedTimeHourOfDay}:${data.selectedTimeMinOfHour}"
                val localTimeParsed = LocalTime(selectedTime)
                val formatter = DateTimeFormat.forPattern(DateTimeUtils.getTimeFormat())
                etReminderTime.setText(formatter.print(localTimeParsed) + " " + getString(R.string.at))
                etReminderTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pump_reminder_intreval_icon, 0)

                // The formatted time, not the raw hour and minute, is what addReminderTime parses
                // back into pumpData.time.
                addReminderTime(formatter.print(localTimeParsed))
            }
        } else {
            // The chosen date in milliseconds becomes the expiry. onClick reuses it as the
            // preselected date when the picker opens again.
            pumpData.expiryDate = data.selectDateMillis
            etExpiryDate.setText(
                    formatDateDashed(DateTime(data.selectDateMillis), this)
            )
            etExpiryDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pump_reminder_intreval_icon, 0)

        }

        updateSaveButtonState()
    }


    /**
     * Used by every server call here and handed out to helpers through getSettingsViewModel.
     */
    private val viewModelObj: SettingsViewModel by viewModels()

    /**
     * updatePumpRouteType fills previousRouteOfAdmin; savePump sets newRouteOfAdmin from pumpData
     * after a successful update.
     */
    private var previousRouteOfAdmin = ""
    private var newRouteOfAdmin = ""

    /**
     * The form's state. It is filled from the intent in onCreate, edited by the fields and sheets,
     * and sent as is by savePump and by the delete path.
     */
    private var pumpData = PumpDataModel()
    /**
     * The other pump that changes status along with this one when the intent carries
     * pumpidtodisable. savePumpToDisable sends it before this pump is saved.
     */
    private var pumpToDisableData = PumpDataModel()
    /**
     * Filled by the pump list observer in onCreate. On Save, reserve_pump is indexed to find the
     * last reserve pump.
     */
    private var active_pump: List<UserPumpEntity> = ArrayList()
    private var reserve_pump: List<UserPumpEntity> = ArrayList()
    private var previewStripAdapter: AttachmentStripAdapter? = null

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private val REQUESTCODE_PickImage = 101
    private val REQUESTCODE_PICK_IMAGE_FromSDCard = 102
    private val REQUESTCODE_PICK_IMAGE_FromCamera = 103
    /**
     * Set before a save or delete request starts, and cleared by its callbacks, resetProcessing or
     * onUploadError. While it is true, Save and Delete taps return at once.
     */
    private var processing = false


    private lateinit var rxPermissions: RxPermissions
    /**
     * Each of these sheets is built on first use and then reused for later taps.
     */
    private var bottomSheeChangeAciveCount: BottomSheetNoCurrentPump? = null
    private var bottomSheetreservecount: BottomSheetNoCurrentPump? = null
    private var bottomSheetdelete: BottomSheetNoCurrentPump? = null
    private var bottomSheetPersonalDetails: BottomSheetNoCurrentPump? = null
    /**
     * The rows shown in the preview strip. refreshMediaList refills it in place, and the same list
     * object is handed to AttachmentStripAdapter in onCreate.
     */
    private var mediaList: MutableList<GalleryPreview> = mutableListOf()
    /**
     * Both counts stay 0 until the pump list observer in onCreate delivers. Helpers can also set
     * them through setActivePumpCount and setReservePumpCount.
     */
    private var activePumpCount = 0
    private var reservePumpCount = 0
    /**
     * Statuses the pump may take, as 1, 2 or 3, read from the intent or set by setPumpStatuses.
     * They decide which status chips are shown.
     */
    private var add_pump_status: ArrayList<Int>? = null
    /**
     * Set only through updateUserPump. When it is not null, the strip lists its media_data first
     * and onStripSelected previews those entries.
     */
    var userPumpEntity: UserPumpEntity? = null
        private set
    /**
     * Every Rx subscription is added here and cleared in onDestroy.
     */
    private var disposable = AndroidDisposable()

    /**
     * Grows with every pick; for a new pump, onStripSelected indexes the gallery then camera lists.
     */
    private val selectedAttachments = java.util.ArrayList<FileItem>()
    /**
     * True when the intent carries FROMNEWPUMP; in that case the reserved and disabled chips get
     * no click listener, so only current can be tapped.
     */
    private var selectcurrentpump = false
    /**
     * The status chosen on the form, as "1", "2" or "3". pumpData.pumpStatus keeps the status the
     * pump came with until savePump copies this value into it.
     */
    private var pumpStatus: String? = null
    /**
     * These accessors serve the helper classes that handle bottom sheet options and saved data.
     * They read and write the same fields the click handlers use.
     */
    fun getActivePumpCount(): Int {
        return activePumpCount
    }

    fun getActivePump(): List<UserPumpEntity> {
        return active_pump
    }

    fun getBottomSheetDelete(): BottomSheetNoCurrentPump? {
        return bottomSheetdelete
    }

    fun getPumpData(): PumpDataModel {
        return pumpData
    }


    fun getPumpToDisableData(): PumpDataModel {
        return pumpToDisableData
    }

    fun getReservePumpCount(): Int {
        return reservePumpCount
    }

    fun getReservePump(): List<UserPumpEntity> {
        return reserve_pump
    }

    fun getSettingsViewModel(): SettingsViewModel {
        return viewModelObj
    }

    fun setActivePumpCount(value: Int) {
        activePumpCount = value
    }

    /**
     * Lets a helper release the save guard when a flow it runs ends.
     */
    fun resetProcessing() {
        processing = false
    }

    fun setReservePumpCount(value: Int) {
        reservePumpCount = value
    }

    // Status chips of the form; the layout holds them as TextViews.
    private val current: TextView get() = findViewById(R.id.current)
    private val reserved: TextView get() = findViewById(R.id.reserved)
    private val disabled: TextView get() = findViewById(R.id.disabled)

    // What the pump helper classes (UpdateSavedDataOnUi, GetPumpToDisableDataCallback,
    // UploadStatusObserver, CurrentPumpDisableCallback) work through.
    val pumpDataModel: PumpDataModel get() = pumpData
    val pumpToDisableModel: PumpDataModel get() = pumpToDisableData

    /** Keeps the saved pump and shows its stored media in the strip. */
    fun updateUserPump(pump: UserPumpEntity) {
        userPumpEntity = pump
        // Must follow the assignment, since refreshMediaList lists the media_data of
        // userPumpEntity.
        refreshMediaList()
    }

    /** The route the saved pump had when the screen opened; newRouteOfAdmin holds the one saved. */
    fun updatePumpRouteType(routeType: String) {
        previousRouteOfAdmin = routeType
    }

    /** The statuses the saved pump may move to. */
    fun setPumpStatuses(statuses: ArrayList<Int>) {
        add_pump_status = statuses
        // Chip visibility is updated as soon as the list is set.
        updatePumpStatusViews(statuses)
    }

    /** Custom (and implantable) pumps: no reminder fields. */
    fun otherPumpLayout() = hideReminderFields()

    /** Listed pumps: the name comes from the list, so no name field. */
    fun pumpLayout() = hideNameFields()

    /** The form can be changed only with pump add access, as onCreate decides for Save. */
    fun isEditable(): Boolean = viewModelObj.hasPumpAddAccess()

    /**
     * Lets helpers attach the field watchers for a saved pump, which onCreate attaches only for a
     * new one. Each call adds another set of watchers to the fields.
     */
    fun refreshTextWatchers() = setupTextWatchers()

    fun refreshButtons() = updateSaveButtonState()

    /** An upload failure releases the save guard so Save can be tapped again. */
    fun onUploadError() {
        processing = false
    }

    /**
     * Parses expiry_date as a date-time string. Null, empty or unparseable values give 0, which
     * the filters in onCreate treat as already expired.
     */
    private fun expiryMillis(pump: UserPumpEntity): Long =
        pump.expiry_date?.takeIf { it.isNotEmpty() }?.let {
            try { DateTime.parse(it).millis } catch (e: Exception) { 0L }
        } ?: 0L

    /**
     * Each watcher copies its field into pumpData where pumpData has a matching value, then
     * re-checks Save. The pump type field has no copy in pumpData until savePump reads it for
     * custom pumps.
     */
    private fun setupTextWatchers() {
        etSerialNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pumpData.serialNumber = s.toString()
                updateSaveButtonState()
            }
        })

        etPumpName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pumpData.name = etPumpName.text.toString()
                updateSaveButtonState()
            }
        })
        etPumpType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveButtonState()
            }
        })
    }

    /**
     * Save enabling rules. For a custom pump (isOtherPump), both name and type text must be
     * non-empty. For a listed pump, Implantable and Intravenous always allow Save, Subcutaneous
     * needs a serial number with non-blank text, and any other route string disables Save. The
     * route string is compared exactly as stored, without lowercasing.
     */
    private fun updateSaveButtonState() {
        if (pumpData.isOtherPump) {
            val name = etPumpName.text.toString()
            val type = etPumpType.text.toString()

            if (name.isNotEmpty() && type.isNotEmpty()) {
                tvSave.isEnabled = true
                tvSave.alpha = 1f
            } else {
                tvSave.isEnabled = false
                tvSave.alpha = 0.5f
            }
        } else {

            // Example: a Subcutaneous pump whose serial field holds only spaces trims to empty, so
            // Save stays disabled at half alpha.
            if (pumpData.pumpRouteType == EnumRouteOfAdministration.Implantable.value || pumpData.pumpRouteType == EnumRouteOfAdministration.Intravenous.value) {
                tvSave.isEnabled = true
                tvSave.alpha = 1f
            } else if (pumpData.pumpRouteType == EnumRouteOfAdministration.Subcutaneous.value && etSerialNo.text.trim().isNotEmpty()) {
                tvSave.isEnabled = true
                tvSave.alpha = 1f
            } else {
                tvSave.isEnabled = false
                tvSave.alpha = 0.5f
            }
        }
    }

    /**
     * The label, field and divider are hidden as one group; hideReminderFields does the same for
     * both reminder rows.
     */
    private fun hideNameFields() {
        textView1.setGone()
        etPumpName.setGone()
        divider1.setGone()
    }

    private fun hideReminderFields() {
        tv_reminder_title.setGone()
        etReminderInterval.setGone()
        divider4.setGone()
        textView6.setGone()
        etReminderTime.setGone()
        divider5.setGone()
    }

    /**
     * Keeps a single reminder: pumpData.time is cleared before the new entry is added.
     */
    private fun addReminderTime(selectedTime: String) {
        // Parse input time string to LocalTime
        val localTime = parseLocalTime2(selectedTime)

        // Attach today's date to the parsed time
        val today = DateTime.now()
        // Only hour and minute are replaced, so the seconds and milliseconds of now stay. Example:
        // now 10:15:42.123 and a picked 21:30 give today at 21:30:42.123.
        val todayWithTime = today.withHourOfDay(localTime.hourOfDay).withMinuteOfHour(localTime.minuteOfHour)

        // Clear old times and add the new reminder
        pumpData.time.clear()
        val formatter = DateTimeFormat.forPattern("HH:mm")
        pumpData.time.add(
            MedicationTimeEntity().apply {
                // i holds that instant as Joda's ISO date-time text, t holds it as 24-hour HH:mm
                // such as 21:30, and e is set true.
                i = DateTime().withMillis(todayWithTime.millis).toString()
                t = formatter.print(todayWithTime)
                e = true
            }
        )
    }


    /**
     * A saved pump previews its stored media_data by position, and a new pump previews
     * gallery items then camera items by position. An out-of-range position is caught and only logged.
     */
    override fun onStripSelected(position: Int) {
        try {
            if (userPumpEntity != null) {
                // For a saved pump, the strip position maps straight onto media_data. A missing
                // path gives an empty string and no preview.
                var imageUrl = userPumpEntity!!.media_data[position]?.path ?: ""
                if (imageUrl.isNotEmpty()) {
                    startActivity(ImagePreviewActivity.createIntent(this, imageUrl, true))
                }
            } else {
                // Gallery files come before camera files, the same order in which refreshMediaList
                // adds them, so positions line up when no saved media come first.
                val attachment = (viewModelObj.getGalleryFiles() + viewModelObj.getCameraFiles())[position]
                var imageUrl = attachment.path
                if (imageUrl.isNotEmpty()) {
                    startActivity(ImagePreviewActivity.createIntent(this, imageUrl, false))
                }
            }
        } catch (e: Exception) {
            logException(e)
        }
    }

    /**
     * Rebuilds the strip in the order saved media_data, gallery files, camera files, with every
     * row unselected. Only gallery and camera rows carry a mime type.
     */
    private fun refreshMediaList() {
        val newlist = mutableListOf<GalleryPreview>()
        userPumpEntity?.let { pump ->
            pump.media_data.forEach {
                val galleryPreview = GalleryPreview()
                val galleryFileItem = GalleryFileItem()
                galleryFileItem.location = it.path
                galleryPreview.file = galleryFileItem
                galleryPreview.isSelected = false
                newlist.add(galleryPreview)
            }
        }
        viewModelObj.getGalleryFiles().forEach {
            val galleryPreview = GalleryPreview()
            val galleryFileItem = GalleryFileItem()
            galleryFileItem.location = it.path
            galleryFileItem.mimeType = it.mime
            galleryPreview.file = galleryFileItem
            galleryPreview.isSelected = false
            newlist.add(galleryPreview)
        }
        viewModelObj.getCameraFiles().forEach {
            val galleryPreview = GalleryPreview()
            val galleryFileItem = GalleryFileItem()
            galleryFileItem.location = it.path
            galleryFileItem.mimeType = it.mime
            galleryPreview.file = galleryFileItem
            galleryPreview.isSelected = false
            newlist.add(galleryPreview)
        }
        // The list is refilled rather than replaced, so mediaList stays the same object the
        // adapter was built with.
        mediaList.clear()
        mediaList.addAll(newlist)
        // With no items, the strip and the attachment buttons keep their current visibility.
        // Otherwise the buttons hide and the strip shows; the second argument tells the adapter
        // whether the pump is already saved.
        if (mediaList.size > 0) {
            layoutAttachmentOptions.setGone()
            rvPreviewStrip.setVisible()
            previewStripAdapter?.updateFiles(mediaList, pumpData.pumpIdUserPump != 0L)
        }
    }

    /**
     * Sends pumpData: a create request when pumpIdUserPump is 0, and an update otherwise. On
     * success, both paths log the event, save the reminder, return RESULT_OK and finish. On an
     * error response or a failed request, they clear processing and show a toast, leaving the
     * screen open.
     */
    fun savePump() {
        // For custom pumps, the route type and name are taken from the typed text at save time.
        if (pumpData.isOtherPump) {
            pumpData.pumpRouteType = etPumpType.text.toString()
            pumpData.name = etPumpName.text.toString()
        }
        // The status chosen on the form replaces the one the pump came with.
        pumpData.pumpStatus = pumpStatus
        if (pumpData.pumpIdUserPump == 0L) {
            val disposable = viewModelObj.submitPumpData(pumpData)
                .subscribe(
                    { response ->
                        if (response.isSuccessful) {
                            // body() is read only after isSuccessful, and the reminder is saved
                            // from the server's response rather than from pumpData.
                            val result = response.body()!!
                            logPumpEvent("Pump Added", result)
                            viewModelObj.saveUserPumpReminder(result, this)
                            setResult(RESULT_OK)
                            finish()
                            processing = false
                        } else {
                            processing = false
                            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        }
                    },
                    {
                        processing = false
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    }
                )
            // Kept so that onDestroy can clear the subscription.
            this.disposable.add(disposable)

        } else {
            val disposable = viewModelObj.submitPumpUpdate(pumpData)
                .subscribe(
                    { response ->
                        if (response.isSuccessful) {
                            val result = response.body()!!
                            logPumpEvent("Pump Updated", result)
                            viewModelObj.saveUserPumpReminder(result, this)
                            setResult(RESULT_OK)
                            // Records the route that was saved, alongside previousRouteOfAdmin
                            // from updatePumpRouteType.
                            newRouteOfAdmin = pumpData.pumpRouteType
                            setResult(RESULT_OK)
                            finish()
                            processing = false
                        } else {
                            processing = false
                            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        }
                    },
                    {
                        processing = false
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    }
                )
            this.disposable.add(disposable)
        }

    }

    // Updates the given pump; when chainDisable is true, the pump to disable is updated afterwards
    fun savePumpToDisable(model: PumpDataModel, chainDisable: Boolean?) {
        // Save calls this with pumpToDisableData and false, so one update of the other pump is
        // followed by submitPump for this one. With true, the given model is updated first and
        // then pumpToDisableData with false, so two updates come before submitPump. processing
        // stays set on success, because submitPump continues the flow.
        val disposable = viewModelObj.submitPumpUpdate(model)
            .subscribe(
                { response ->
                    if (response.isSuccessful) {
                        val result = response.body()!!
                        logPumpEvent("Pump Updated", result)
                        if (!chainDisable!!) {
                            viewModelObj.saveUserPumpReminder(result, this)
                            setResult(RESULT_OK)
                            // This pump is uploaded or saved only after the other pump's update
                            // has succeeded.
                            submitPump()
                        } else {
                            savePumpToDisable(pumpToDisableData, false)
                        }
                    } else {
                        processing = false
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                    }
                },
                {
                    processing = false
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
            )
        this.disposable.add(disposable)
    }

    /**
     * Builds analytics properties from the server response and passes them to updateUserSettings.
     * Any exception is swallowed, so the save flow goes on to saveUserPumpReminder.
     */
    private fun logPumpEvent(eventName: String, result: SaveUserPumpDataResponse) {
        try {
            val properties = HashMap<String, String?>()
            properties["Pump Name"] = result.data.title
            properties["Pump Type"] = result.data.pump_route_type
            properties["Reminder Frequecy"] = result.data.custom_days.toString()
            properties["Reminder time"] = result.data.time.toString()
            properties["Pump Id"] = result.data.id.toString()
            viewModelObj.updateUserSettings(eventName, properties)
        } catch (e: Exception) {
        }
    }

    /**
     * Matches the lowercased route against the value of each known EnumRouteOfAdministration entry
     * and returns a localized label. Any other text, including the empty route of a custom pump,
     * is returned unchanged; for example, "Other" stays "Other".
     */
    fun getRouteLabel(pumpRouteType: String): String {
        var route = ""
        when (pumpRouteType.lowercase()) {
            EnumRouteOfAdministration.Subcutaneous.value -> {
                route = buildString { append(getString(R.string.Subcutaneous)) }
            }

            EnumRouteOfAdministration.Intravenous.value -> {
                route = buildString { append(getString(R.string.IntramenInx)) }
            }

            EnumRouteOfAdministration.Implantable.value -> {
                route = buildString { append(getString(R.string.IntravenousLabel)) }
            }

            else -> {
                route = (buildString { append(pumpRouteType) })
            }

        }

        return route
    }

    /**
     * Shows a chip only for statuses in the list (1 current, 2 reserved, 3 disabled); a null list
     * changes nothing. When 1 is missing, the status is forced to "2" and reserved is selected.
     * Example: [2, 3] hides current and selects reserved, while [1] shows only current and keeps
     * the selected status.
     */
    private fun updatePumpStatusViews(add_pump_status: ArrayList<Int>?) {
        add_pump_status?.let { statusList ->
            if (statusList.contains("1".toInt())) {
                current.setVisible()
            } else {
                pumpStatus = "2"
                setPumpStatus("2")
                current.setGone()
            }
            if (statusList.contains("2".toInt())) {
                reserved.setVisible()
            } else {
                reserved.setGone()
            }
            if (statusList.contains("3".toInt())) {
                disabled.setVisible()
            } else {
                disabled.setGone()
            }
        }
    }

    /**
     * Resets all three chips to white text on the plain background, then highlights the chosen
     * one. Any value other than "1", "2" or "3" selects current and stores "1". That includes null
     * and the empty string onCreate passes when the intent has no pumpStatus.
     */
    private fun setPumpStatus(status: String?) {
        // Runs before pumpStatus changes; the Save rules do not depend on the status.
        updateSaveButtonState()
        current.setTextColor(ContextCompat.getColor(this, R.color.white))
        reserved.setTextColor(ContextCompat.getColor(this, R.color.white))
        disabled.setTextColor(ContextCompat.getColor(this, R.color.white))
        current.setBackgroundResource(R.drawable.pump_status_bckgrnd)
        reserved.setBackgroundResource(R.drawable.pump_status_bckgrnd)
        disabled.setBackgroundResource(R.drawable.pump_status_bckgrnd)
        pumpStatus = status
        when (status) {
            "1" -> {
                current.setTextColor(ContextCompat.getColor(this, R.color.primary))
                current.setBackgroundResource(R.drawable.bg_trailing_value_medication)
            }

            "2" -> {
                reserved.setTextColor(ContextCompat.getColor(this, R.color.primary))
                reserved.setBackgroundResource(R.drawable.bg_trailing_value_medication)
            }

            "3" -> {
                disabled.setTextColor(ContextCompat.getColor(this, R.color.primary))
                disabled.setBackgroundResource(R.drawable.bg_trailing_value_medication)
            }

            else -> {
                pumpStatus = "1"
                current.setTextColor(ContextCompat.getColor(this, R.color.primary))
                current.setBackgroundResource(R.drawable.bg_trailing_value_medication)
            }
        }
    }

    /**
     * The sheet is built once and reused, so the isSaveAction given on the first call stays with
     * it for later calls. Save passes false for a saved pump and true for a new one.
     */
    private fun showActiveBottomSheet(isSaveAction: Boolean) {
        if (bottomSheeChangeAciveCount == null) {
            bottomSheeChangeAciveCount = BottomSheetNoCurrentPump(this, ShowActiveBottomOptionClick(this), false, true, isSaveAction)
            bottomSheeChangeAciveCount!!.showDialog()
        } else {
            bottomSheeChangeAciveCount!!.showDialog()
        }
    }

    /**
     * Same caching as showActiveBottomSheet, but for the reserve limit.
     */
    private fun showReserveBottomSheet(isSaveAction: Boolean) {
        if (bottomSheetreservecount == null) {
            bottomSheetreservecount = BottomSheetNoCurrentPump(this, ShowReserveBottomOptionClick(this), true, false, isSaveAction)
            bottomSheetreservecount!!.showDialog()
        } else {
            bottomSheetreservecount!!.showDialog()
        }
    }


    // Document picker for image attachments
    private val actionOpenDocument: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let { copyDocumentToCache(it) }?.let { addDocumentAttachment(it) }
    }

    /**
     * Copies the picked document into cacheDir under a timestamped name, so it has a file path
     * like the gallery and camera picks. A png type gives a .png file and every other type gives
     * .jpg. A null stream or any exception returns null, and the launcher then adds nothing.
     */
    private fun copyDocumentToCache(uri: Uri): String? {
        return try {
            val ext = if (contentResolver.getType(uri) == "image/png") "png" else "jpg"
            val file = File(cacheDir, "document_${System.currentTimeMillis()}.$ext")
            val input = contentResolver.openInputStream(uri) ?: return null
            // Both streams are closed by use, even when the copy throws.
            input.use { src -> file.outputStream().use { src.copyTo(it) } }
            file.path
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    /**
     * Without camera permission, the request's grant callback opens the camera and the other
     * callbacks do nothing. With permission, the camera opens at once. Its result comes back as
     * REQUESTCODE_PICK_IMAGE_FromCamera.
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissionDefaultMessage(PermissionType.CAMERA, { openCamera() }, {}, {}, {})
        } else {
            startActivityForResult(Intent(this, CameraActivityPump::class.java), REQUESTCODE_PICK_IMAGE_FromCamera)
        }
    }

    /**
     * Same pattern for storage permission; gallery picks return with REQUESTCODE_PickImage.
     */
    private fun initGallery() {
        val type = PermissionType.STORAGE
        if (!isPermissionGranted(type)) {
            requestPermissionDefaultMessage(type, { openGallery() }, {}, {}, {})
        } else {
            startActivityForResult(Intent(this, GalleryFileSelectionActivityPump::class.java), REQUESTCODE_PickImage)
        }
    }

    /**
     * Same storage check before launching the system document picker, limited to image types.
     */
    private fun initDocumentAttachments() {
        val type = PermissionType.STORAGE
        if (!isPermissionGranted(type)) {
            requestPermissionDefaultMessage(type, { openDocumentPicker() }, {}, {}, {})
        } else {
            actionOpenDocument.launch(arrayOf("image/*"))
        }
    }

    /**
     * The open functions are the paths taken once permission is granted, and they can also be
     * called from other classes in the module.
     */
    internal fun openCamera() {
        startActivityForResult(Intent(this, CameraActivityPump::class.java), REQUESTCODE_PICK_IMAGE_FromCamera)
    }

    internal fun openGallery() {
        startActivityForResult(Intent(this, GalleryFileSelectionActivityPump::class.java), REQUESTCODE_PickImage)
    }

    internal fun openDocumentPicker() {
        actionOpenDocument.launch(arrayOf("image/*"))
    }

    /**
     * Accepts the copied file only if its byte length is at most pref.imageFileSizeAllowed.
     * Otherwise it shows a dialog that states the limit divided by 1,000,000 as MB, and adds
     * nothing.
     */
    private fun addDocumentAttachment(imagePath: String) {
        if (File(imagePath).length() <= pref.imageFileSizeAllowed) {
            val fileItem = FileItem()
            fileItem.path = imagePath
            fileItem.locationOfSourceFile = imagePath
            fileItem.name = File(imagePath).name
            // The mime type comes from the file suffix chosen in copyDocumentToCache.
            fileItem.mime = if (fileItem.path.endsWith("png")) MIMETYPE.PNG.value else MIMETYPE.JPEG.value
            fileItem.size = File(imagePath).length().toString()
            fileItem.uploadType = "prescription_image"
            fileItem.uploadedFrom = UPLOADEDFROM.DOCUMENT.value
            selectedAttachments.add(fileItem)
            // galleryItems is replaced with every gallery and document entry in selectedAttachments,
            // not just the newly added document.
            viewModelObj.getGalleryFiles().clear()
            viewModelObj.getGalleryFiles().addAll(selectedAttachments.filter { item ->
                item.uploadedFrom == UPLOADEDFROM.GALLERY.value || item.uploadedFrom == UPLOADEDFROM.DOCUMENT.value
            })
            if (viewModelObj.getGalleryFiles().isNotEmpty()) {
                refreshMediaList()
            }
            updateAttachmentCount()
        } else {
            val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
            builder.setTitle(R.string.file_too_large)
            builder.setMessage(getString(R.string.file_size_limit_message, "${pref.imageFileSizeAllowed / 1000000}MB"))
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            builder.create().show()
        }
    }


    /**
     * Results from the gallery and camera screens carry a JSON list of FileItem under the "data"
     * extra. Any exception while reading or applying it is logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Save state is re-checked on every return, whatever the request code.
        updateSaveButtonState()
        try {
            //Handle result for picklist request
            if (requestCode == REQUESTCODE_PickImage) {
                //On selection of images using PickList activity
                val gson = Gson()
                val json: String? = data?.getStringExtra("data") ?: ""
                val pickedImagesList: ArrayList<FileItem> = gson.fromJson(json, object : TypeToken<ArrayList<FileItem?>?>() {}.type)
                // The gallery list is rebuilt from every GALLERY entry collected so far, not only
                // from this pick.
                viewModelObj.getGalleryFiles().clear()
                selectedAttachments.addAll(pickedImagesList)
                viewModelObj.getGalleryFiles().addAll(selectedAttachments.filter { item ->
                    item.uploadedFrom == UPLOADEDFROM.GALLERY.value
                })
                refreshMediaList()


            } else if (requestCode == REQUESTCODE_PICK_IMAGE_FromCamera) {
                //On selection of images using Camera

                val gson = Gson()
                val json: String? = data?.getStringExtra("data") ?: ""
                val pickedImagesList: ArrayList<FileItem> = gson.fromJson(json, object : TypeToken<ArrayList<FileItem?>?>() {}.type)
                // The camera list holds only this latest batch, while selectedAttachments keeps
                // every batch for the count.
                viewModelObj.getCameraFiles().clear()
                viewModelObj.getCameraFiles().addAll(pickedImagesList)
                selectedAttachments.addAll(pickedImagesList)
                if (viewModelObj.getCameraFiles().isNotEmpty()) {

                    refreshMediaList()
                }
            } else if (requestCode == REQUESTCODE_PICK_IMAGE_FromSDCard) {
                if (resultCode == RESULT_OK) {
                    data?.data
                }
            }
            // The count is updated after every request code.
            updateAttachmentCount()
        } catch (ex: Exception) {
            logException(ex)
        }

    }

    /**
     * Shows the number of picks in selectedAttachments. With none, the field keeps its current
     * text.
     */
    private fun updateAttachmentCount() {
        if (selectedAttachments.size > 0) {
            etUploadedAttachments.setText(getString(R.string.UploadedAttachments, selectedAttachments.size.toString()))
        }
    }

    /**
     * Packs this pump's attachments, camera files then gallery files, into a PrescriptionItem
     * stamped with the current time. With no files, the pump is saved at once.
     */
    private fun submitPump() {
        val prescriptionData = PrescriptionItem()
        prescriptionData.trackId = System.currentTimeMillis().toString()
        prescriptionData.title = pumpData.name
        prescriptionData.pump_status = pumpStatus
        prescriptionData.createdAt = System.currentTimeMillis().toString()
        prescriptionData.fileList.clear()
        prescriptionData.fileList.addAll(viewModelObj.getCameraFiles())
        prescriptionData.fileList.addAll(viewModelObj.getGalleryFiles())
        if (prescriptionData.fileList.isEmpty()) {
            savePump()

        } else {
            // Upload the selected images first
            if (this.isNetworkAvailable()) {
                viewModelObj.submitPrescriptionFiles(prescriptionData.toPrescriptionEntity())
            } else {
                processing = false
                Toast.makeText(this, getString(R.string.mPlsConnectToInternet), Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            // Offers dates from now to five years ahead. It preselects the saved expiry when one
            // is set (greater than 0), and now otherwise.
            etExpiryDate -> {
                // Open bottom sheet
                val bottomSheetData = BottomSheetData()
                bottomSheetData.title = getString(R.string.expiry_date)
                bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
                bottomSheetData.minDate = System.currentTimeMillis()
                bottomSheetData.maxDate = DateTime.now().plusYears(5).millis
                bottomSheetData.selectDateMillis = DateTime.now().millis
                try {
                    if (pumpData.expiryDate > 0L) {
                        bottomSheetData.selectDateMillis = pumpData.expiryDate
                    }
                } catch (ex: Exception) {
                    logException(ex)
                }

                BottomSheetGeneric(this, this, bottomSheetData, -1, false, 0, false).show()

            }

            ivBack -> {
                finish()
            }

            tvSave -> {
                // Ignores taps while a request is running or the screen is closing, so one tap
                // sends one request.
                if (processing || isFinishing) return

                // Save needs a chosen status before any limit check runs.
                if (pumpStatus.isNullOrEmpty()) {
                    Toast.makeText(this, getString(R.string.PleaseSelectPumpStatus), Toast.LENGTH_LONG).show()
                } else {

                    // For a saved pump, the checks depend on the status it came with
                    // (pumpData.pumpStatus). They run only when the chosen status differs from it.
                    if (pumpData.pumpIdUserPump > 0) {
                        when (pumpData.pumpStatus) {
                            "1" -> {
                                // Leaving current: if one fewer current pump would fall below
                                // pref.min_current_pump_count, a sheet is shown instead of saving.
                                // Example: min 1 and activePumpCount 1 give 0 < 1, so the sheet
                                // opens, with this activity as its option handler.
                                if (!pumpStatus.equals(pumpData.pumpStatus)
                                        && (activePumpCount - 1) < pref.min_current_pump_count) {
                                    if (bottomSheetPersonalDetails == null) {
                                        bottomSheetPersonalDetails = BottomSheetNoCurrentPump(this, this)
                                        bottomSheetPersonalDetails!!.showDialog()
                                    } else {
                                        bottomSheetPersonalDetails!!.showDialog()
                                    }
                                    return
                                }
                            }

                            "2" -> {
                                // Reserve to current: one more than activePumpCount must not
                                // exceed pref.max_current_pump_count. activePumpCount already
                                // includes unexpired reserve pumps, as counted in onCreate.
                                if (!pumpStatus.equals(pumpData.pumpStatus)
                                        && (activePumpCount + 1) > pref.max_current_pump_count
                                        && pumpStatus == "1") {
                                    showActiveBottomSheet(false)
                                    return
                                }
                            }

                            "3" -> {
                                // From disabled, a move to current checks the current maximum and
                                // a move to reserve checks the reserve maximum.
                                if (!pumpStatus.equals(pumpData.pumpStatus)) {
                                    if (pumpStatus == "1") {
                                        if ((activePumpCount + 1) > pref.max_current_pump_count) {
                                            showActiveBottomSheet(false)
                                            return
                                        }
                                    } else if (pumpStatus == "2") {
                                        if ((reservePumpCount + 1) > pref.max_reserve_pump_count) {
                                            showReserveBottomSheet(false)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // A new pump is checked against the maximum for its status, except when
                        // another pump is changed alongside it (pumpidtodisable set). Disabled has
                        // no limit.
                        if (intent.getLongExtra("pumpidtodisable", -1) <= 0) {
                            when (pumpStatus) {
                                "1" -> {
                                    if ((activePumpCount + 1) > pref.max_current_pump_count) {
                                        showActiveBottomSheet(true)
                                        return
                                    }
                                }

                                "2" -> {
                                    if ((reservePumpCount + 1) > pref.max_reserve_pump_count) {
                                        showReserveBottomSheet(true)
                                        return
                                    }
                                }

                                "3" -> {}
                            }
                        }
                    }

                    // Either the other pump is updated first, or this pump goes straight to
                    // submitPump.
                    if (intent.getLongExtra("pumpidtodisable", -1) > 0) {
                        processing = true
                        // The other pump's target status defaults to "3" when the extra is
                        // missing.
                        if ((intent.getStringExtra("pumpstatustodisable") ?: "3") == "2") {
                            // When reserve is full, the last pump in reserve_pump is loaded and
                            // CurrentPumpDisableCallback takes over. Example: a maximum of 2 and
                            // reservePumpCount 2 give 3 > 2, so index 1 is used. Otherwise, the
                            // other pump is updated with savePumpToDisable and this pump follows.
                            if ((reservePumpCount + 1) > pref.max_reserve_pump_count) {
                                val pumpId = reserve_pump.get(reservePumpCount - 1).id
                                val pumpDataMakeDisable = kotlin.jvm.internal.Ref.ObjectRef<PumpDataModel>()
                                pumpDataMakeDisable.element = PumpDataModel()

                                observeLiveData(viewModelObj.getUserPump(pumpId)) {
                                    it?.let { userPump ->
                                        CurrentPumpDisableCallback(pumpDataMakeDisable, pumpId, this).invoke(userPump)
                                    }
                                }
                            } else {
                                savePumpToDisable(pumpToDisableData, false)
                            }
                        } else {
                            savePumpToDisable(pumpToDisableData, false)
                        }
                    } else {
                        processing = true
                        submitPump()
                    }

                }
            }

            tvDelete -> {
                if (processing) {
                    return
                }
                // Deleting a current pump that would leave fewer than pref.min_current_pump_count
                // current pumps shows the delete sheet instead.
                if (pumpData.pumpStatus == "1" && (activePumpCount - 1) < pref.min_current_pump_count) {
                    if (bottomSheetdelete == null) {
                        bottomSheetdelete = BottomSheetNoCurrentPump(this, ShowDeleteBottomOptionClick(this), false, false, false, true)
                        bottomSheetdelete!!.showDialog()
                    } else {
                        bottomSheetdelete!!.showDialog()
                    }
                } else {
                    // pumpData is sent through submitPumpData. Only on a successful response is
                    // the local record removed with deleteUserPumpById, before the screen
                    // finishes.
                    processing = true
                    val disposableSave = viewModelObj.submitPumpData(pumpData)
                        .subscribe(
                            { response ->
                                if (response.isSuccessful) {
                                    viewModelObj.deleteUserPumpById(pumpData.pumpIdUserPump)
                                    setResult(RESULT_OK)
                                    finish()
                                } else {
                                    processing = false
                                    Toast.makeText(this, "Unable to update data on server", Toast.LENGTH_LONG).show()
                                }
                            },
                            {
                                processing = false
                                Toast.makeText(this, "Unable to update data on server", Toast.LENGTH_LONG).show()
                            }
                        )
                    disposable.add(disposableSave)
                }
            }

            etReminderInterval -> {
                val bottomSheetData = BottomSheetData()
                // The title depends on the route: Subcutaneous gets the vial wording, and any
                // other route gets the cartridge wording.
                when (pumpData?.pumpRouteType?.lowercase()) {
                    EnumRouteOfAdministration.Subcutaneous.value -> {
                        bottomSheetData.title = getString(R.string.vial_change)
                    }

                    else -> {
                        bottomSheetData.title = getString(R.string.cartridge_change)
                    }
                }

                bottomSheetData.inputType = BottomSheetData.InputType.ValueList
                val intervalRange = mutableListOf<NumberPickerDataModel>()
                // Offers intervals 1 to 7: position i shows i + 1, which onSheetDismissed parses
                // back into daysInterval.
                for (i in 0..6) {
                    val mData = NumberPickerDataModel()
                    mData.position = i
                    mData.valueToShow = ((i + 1).toString())
                    intervalRange.add(mData)
                }
                bottomSheetData.arrValues = ArrayList(intervalRange)
                // A single unit entry holding the lowercased days label.
                val offItems = mutableListOf<NumberPickerDataModel>()
                val offItem = NumberPickerDataModel()
                offItem.position = 0
                offItem.valueToShow = getString(R.string.days).lowercase()
                offItems.add(offItem)
                bottomSheetData.arrUnits = ArrayList(offItems)
                BottomSheetGeneric(this, this, bottomSheetData, -1, false, etReminderInterval.id, false).show()

            }

            etReminderTime -> {
                val bottomSheetData = BottomSheetData()
                bottomSheetData.title = getString(R.string.title_add_time)
                // -1 marks that no time is selected; onSheetDismissed ignores a dismissal that
                // leaves it that way.
                bottomSheetData.selectedTimeHourOfDay = -1
                bottomSheetData.inputType = BottomSheetData.InputType.TimePicker
                BottomSheetGeneric(this, this, bottomSheetData, -1, false, etReminderTime.id, false).show()
            }

            current -> {
                setPumpStatus("1")
            }

            // Current can always be tapped; reserved and disabled respond only while
            // activePumpCount is at least pref.min_current_pump_count.
            reserved -> {
                if (activePumpCount >= pref.min_current_pump_count) {
                    setPumpStatus("2")
                }

            }

            disabled -> {
                if (activePumpCount >= pref.min_current_pump_count) {
                    setPumpStatus("3")
                }
            }


        }
    }

    /**
     * Two entry points that use the same keys. newIntent adds the reminder interval and time, and
     * newIntentWithStatus adds a starting status instead. Extras left out fall back to the
     * defaults onCreate reads: -1 for reminders, and an empty status, which selects current.
     */
    companion object {
        fun newIntent(context: Context, pumpId: Long, pumpName: String, userPumpId: Long, routeType: String, reminderTimeInterval: Int, reminderTimeHour: Int, reminderTimeMin: Int, add_pump_status: ArrayList<Int>?): Intent {
            val intent = Intent(context, AddPumpActivity::class.java)
            intent.putExtra("pumpId", pumpId)
            intent.putExtra("pumpName", pumpName)
            intent.putExtra("userPumpId", userPumpId)
            intent.putExtra("routeType", routeType)
            intent.putExtra("reminderInterval", reminderTimeInterval)
            intent.putExtra("reminderTimeHour", reminderTimeHour)
            intent.putExtra("reminderTimeMin", reminderTimeMin)
            intent.putIntegerArrayListExtra("add_pump_status", add_pump_status)
            return intent
        }

        fun newIntentWithStatus(context: Context, pumpId: Long, pumpName: String, userPumpId: Long, routeType: String, pumpStatus: String?, add_pump_status: ArrayList<Int>?): Intent {
            val intent = Intent(context, AddPumpActivity::class.java)
            intent.putExtra("pumpId", pumpId)
            intent.putExtra("pumpName", pumpName)
            intent.putExtra("userPumpId", userPumpId)
            intent.putExtra("routeType", routeType)
            intent.putExtra("pumpStatus", pumpStatus)
            intent.putIntegerArrayListExtra("add_pump_status", add_pump_status)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pumpId links to the listed pump, and userPumpId is the saved record, where 0 means a new
        // one.
        pumpData.pumpIdFk = intent.getLongExtra("pumpId", 0)

        pumpData.pumpIdUserPump = intent.getLongExtra("userPumpId", 0)
        pumpData.name = intent.getStringExtra("pumpName") ?: ""
        // An absent status becomes empty, which setPumpStatus below turns into "1".
        pumpData.pumpStatus = intent.getStringExtra("pumpStatus") ?: ""
        selectcurrentpump = intent.getBooleanExtra("FROMNEWPUMP", false)
        // update name and status
        tvTitle.text = pumpData.name
        add_pump_status = intent.getIntegerArrayListExtra("add_pump_status")

        // A pump named "others", in any letter case, gets the generic add title.
        if (pumpData.name.equals("others", true)) {
            tvTitle.setText(getString(R.string.AddPump))
        }

        var suggestion = intent.getStringExtra("routeType") ?: ""
        pumpData.pumpRouteType = suggestion
        // A missing routeType marks a custom pump, whose name and type are typed in and checked by
        // the custom Save rule.
        pumpData.isOtherPump = suggestion.isEmpty()
        etPumpType.setText(getRouteLabel(suggestion))
        setPumpStatus(pumpData.pumpStatus)
        val reminderInterval = intent.getIntExtra("reminderInterval", -1)
        val reminderTimeHour = intent.getIntExtra("reminderTimeHour", -1)
        val reminderTimeMin = intent.getIntExtra("reminderTimeMin", -1)

        // This is -1 when the intent has no interval, as with newIntentWithStatus.
        pumpData.daysInterval = reminderInterval
        // The counts are recomputed on every list delivery. Example: pumps with status 1, status 2
        // expiring tomorrow, status 2 without expiry, and status 3 give activePumpCount 2 and
        // reservePumpCount 1.
        observeLiveData(viewModelObj.getUserPumpsList()) { it ->
            it?.let { pumpList ->
                val currentTime = System.currentTimeMillis()
                // Active pumps: status "1", or status "2" not yet expired
                val activePumps = pumpList.filter { pump ->
                    pump.pump_status == 1 || (pump.pump_status == 2 && expiryMillis(pump) > currentTime)
                }
                activePumpCount = activePumps.size
                // Reserve pumps: status "2" not yet expired
                val reserve_pumps = pumpList.filter { pump ->
                    pump.pump_status == 2 && expiryMillis(pump) > currentTime
                }

                reservePumpCount = reserve_pumps.size
                active_pump = activePumps
                reserve_pump = reserve_pumps
            }
        }

        // Same text rule as the interval sheet; -1 leaves the field as the layout has it.
        if (reminderInterval == 1) {
            this.etReminderInterval.setText(getString(R.string.Day))
            etReminderInterval.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pump_reminder_intreval_icon, 0)

        } else if (reminderInterval > 1) {
            this.etReminderInterval.setText(getString(R.string.Days, reminderInterval.toString()))
            etReminderInterval.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pump_reminder_intreval_icon, 0)

        }

        // Implantable and custom routes keep the layout's reminder title.
        if (pumpData.pumpRouteType == EnumRouteOfAdministration.Subcutaneous.value) {
            tv_reminder_title.setText(getString(R.string.after_the_first_dose_how_often_on_off_days_interval))
        } else if (pumpData.pumpRouteType == EnumRouteOfAdministration.Intravenous.value) {
            tv_reminder_title.setText(getString(R.string.How_often_do_you_use_the_pump))
        }
        // A reminder time from the intent is shown and stored the same way as one picked in the
        // sheet.
        if (reminderTimeHour != -1) {

            val selectedTime = "$reminderTimeHour:$reminderTimeMin"
            val localTimeParsed = LocalTime(selectedTime)
            val formatter = DateTimeFormat.forPattern(DateTimeUtils.getTimeFormat())
            etReminderTime.setText(formatter.print(localTimeParsed) + " " + getString(R.string.at))
            etReminderTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pump_reminder_intreval_icon, 0)
            addReminderTime(formatter.print(localTimeParsed))
        }
        // Without pump add access, the screen offers no save, delete or attachment actions.
        if (!viewModelObj.hasPumpAddAccess()) {
            tvSave.setGone()
            tvDelete.setGone()
            layoutAttachmentOptions.setGone()
        }
        // A saved pump cannot add attachments here, and a new pump has nothing to delete.
        if (pumpData.pumpIdUserPump > 0) {
            layoutAttachmentOptions.setGone()
        } else {
            tvDelete.setGone()
        }
        ivBack.setOnClickListener(this)
        tvSave.setOnClickListener(this)
        tvDelete.setOnClickListener(this)
        etExpiryDate.setOnClickListener(this)
        etReminderInterval.setOnClickListener(this)
        etReminderTime.setOnClickListener(this)
        current.setOnClickListener(this)
        if (!selectcurrentpump) {
            reserved.setOnClickListener(this)
            disabled.setOnClickListener(this)
        }

        // The other pump's data is loaded through GetPumpToDisableDataCallback.
        if (intent.getLongExtra("pumpidtodisable", -1) > 0) {
            val pumpId = intent.getLongExtra("pumpidtodisable", -1)
            observeLiveData(viewModelObj.getUserPump(pumpId), GetPumpToDisableDataCallback(this, pumpId, false))
        }
        // A saved pump's fields come from its stored record via UpdateSavedDataOnUi. A new pump
        // sets up its chips, watchers and fields here.
        if (pumpData.pumpIdUserPump > 0) {
            observeLiveData(viewModelObj.getUserPump(pumpData.pumpIdUserPump)) { it?.let { pump -> UpdateSavedDataOnUi(this).invoke(pump) } }
        } else {
            updatePumpStatusViews(add_pump_status)
            setupTextWatchers()
            // Implantable hides the name and the reminders, while Subcutaneous and Intravenous
            // hide only the name. Any other route, including a custom one, gets a free-text type
            // field and no reminders.
            if (suggestion == EnumRouteOfAdministration.Implantable.value) {
                hideNameFields()
                hideReminderFields()
            } else if (suggestion == EnumRouteOfAdministration.Subcutaneous.value) {
                hideNameFields()
            } else if (suggestion == EnumRouteOfAdministration.Intravenous.value) {
                hideNameFields()
            } else {
                etPumpType.inputType = InputType.TYPE_CLASS_TEXT
                hideReminderFields()
            }
            updateSaveButtonState()
        }

        rxPermissions = RxPermissions(this)
        clCamera.setOnClickListener { checkCameraPermission() }
        clGallery.setOnClickListener { initGallery() }
        clDocument.setOnClickListener { initDocumentAttachments() }
        // The adapter shares mediaList with refreshMediaList, and this activity handles both strip
        // taps and add taps.
        previewStripAdapter =
            AttachmentStripAdapter(mediaList, this, this)
        rvPreviewStrip.adapter = previewStripAdapter

        val layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        rvPreviewStrip.layoutManager = layoutManager


        // The strip stays hidden until refreshMediaList finds something to show.
        rvPreviewStrip.setGone()
        // Upload results from submitPump arrive here.
        observeLiveData(viewModelObj.getPrescriptionResult(), UploadStatusObserver(this))
    }

    override fun onAddClicked() {

    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()  // Cancel all active requests when activity is destroyed
    }

    /**
     * Option handler for the sheet shown on Save when leaving current would fall below the
     * minimum. It opens SelectCurrentPumpActivity with this pump's id and chosen status, under the
     * same pumpidtodisable and pumpstatustodisable keys this screen reads.
     */
    override fun onNextClicked() {
        val nextIntent = Intent(this, SelectCurrentPumpActivity::class.java)
        nextIntent.putExtra("pumpidtodisable", pumpData.pumpIdUserPump)
        nextIntent.putExtra("pumpstatustodisable", pumpStatus)
        startActivity(nextIntent)
    }

    override fun onDismissed() {

    }

}
