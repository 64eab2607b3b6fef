/*
 * Adds, edits or deletes one hospitalisation inside the user's medical history, chosen by the list
 * index in the launch intent. The view model's medical history live data feeds populateFields,
 * which fills the form and the hospitalisationEntity working copy. The option buttons, the two
 * date pickers and the details field then write into that copy. Saving takes the old entry out of
 * the shared medicalHistoryEntity list, appends the copy and sends the whole history through
 * saveMedicalHistory. If that call fails, the list is put back as it was, and itemPosition and
 * previousHospitalisation are the state that makes this possible.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.realm.entity.HospitalisationEntity
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.formatDateDashed
import elravo.care.utils.formatJodaDate
import elravo.care.utils.formatUtcIso
import elravo.care.utils.logError
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.utils.showDialogOrProceed
import elravo.care.widgets.bottomsheet.BottomSheetData
import elravo.care.widgets.bottomsheet.BottomSheetEventsListener
import elravo.care.widgets.bottomsheet.BottomSheetGeneric

/**
 * Of the bottom sheet callbacks, only onSheetDismissed does any work; it receives the result of
 * the next doctor visit sheet, which is built with this activity as its listener.
 */
@AndroidEntryPoint
class AddHospitalisationActivity : Hilt_AddHospitalisationActivity<SettingsViewModel>(),
    BottomSheetEventsListener {
    val viewModelObj by viewModels<SettingsViewModel>()
    /**
     * Next doctor visit chosen in the date sheet, in epoch millis; 0 means none is set, and both
     * the picker and saveDataOnServer test for that value.
     */
    private var selectedDateOfDiagnosis = 0L
    /**
     * Presets for the range picker as formatUtcIso strings; onCreate seeds both, populateFields
     * and onDateRangeSelected update them, and showDateRangePicker passes them on.
     */
    private lateinit var defaultStartDate: String
    private lateinit var defaultEndDate: String
    /**
     * Index into medicalHistoryEntity.hospitalisations of the entry being edited, or -1 for a new
     * one; populate, save, undo and delete all key off it.
     */
    private var itemPosition = -1
    /**
     * Working copy that the form writes into; saveDataOnServer appends this object to the list.
     */
    private var hospitalisationEntity = HospitalisationEntity()
    /**
     * Entry taken out of the list by the latest save, kept so undoSaveChange can reinsert it at
     * itemPosition; stays null when adding.
     */
    private var previousHospitalisation: HospitalisationEntity? = null
    /**
     * Whole history sent to the server; it starts empty and is replaced by each non-null live data
     * value.
     */
    private var medicalHistoryEntity = MedicalHistoryEntity()
    /**
     * Collects the save and delete subscriptions.
     */
    private var disposable = AndroidDisposable()
    private val displayDateFormat by lazy { SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH) }

    companion object {
        /**
         * Pass -1 to add a hospitalisation, or an index into the history's hospitalisations list
         * to edit or delete that entry.
         */
        fun newIntent(
            context: Context,
            position: Int
        ): Intent {
            return Intent(context, AddHospitalisationActivity::class.java).apply {
                putExtra("position", position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // -1 is also the fallback when the extra is missing, so such a launch behaves as an add.
        itemPosition = intent.getIntExtra("position", -1)
        // For an edit, each emission resets hospitalisationEntity from the stored entry, which
        // discards choices made on screen before it arrived.
        viewModelObj.getMedicalHistoryLiveData().observe(this, Observer {
            populateFields(it)
        })
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.hospitalisation)
        // Delete is only offered for an existing entry, so deleteHospitalisation always has an
        // index from the intent.
        if (itemPosition == -1) {
            findViewById<TextView>(R.id.tvDelete).setGone()
        } else {
            findViewById<TextView>(R.id.tvDelete).setVisible()
        }
        // The default range starts 90 days before now; toLocalDate drops the time of day, and
        // toDate turns it back into a Date at the start of that day before it is formatted. The
        // end preset starts equal to the start.
        val displayY = DateTime.now().minusDays(90)
        val localDate: LocalDate = displayY.toLocalDate()
        val date = localDate.toDate()
        defaultStartDate = formatUtcIso(date)
        defaultEndDate = defaultStartDate

        // Each pair of buttons forms a two-way choice whose selected tag lands in one entity
        // field.
        findViewById<TextView>(R.id.tvPAHRelated).setOnClickListener(onClickReason)
        findViewById<TextView>(R.id.tvOther).setOnClickListener(onClickReason)

        findViewById<TextView>(R.id.tvEmergency).setOnClickListener(onClickType)
        findViewById<TextView>(R.id.tvScheduled).setOnClickListener(onClickType)

        findViewById<TextView>(R.id.tvSurgery).setOnClickListener(onClickProcedures)
        findViewById<TextView>(R.id.tvNonSurgical).setOnClickListener(onClickProcedures)

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        findViewById<TextView>(R.id.tvSave).setOnClickListener { saveDataOnServer() }
        findViewById<TextView>(R.id.tvDelete).setOnClickListener { deleteHospitalisation() }
        findViewById<AppCompatEditText>(R.id.etReminder).setOnClickListener { showNextDoctorVisitPicker() }
        findViewById<AppCompatEditText>(R.id.etDuration).setOnClickListener { showDateRangePicker() }

        findViewById<AppCompatImageView>(R.id.ivClearNextDoctorVisit).setOnClickListener { clearNextDoctorVisit() }
    }

    /**
     * Stores the tapped button's tag, lowercased, as the reason, resets both buttons to outlined,
     * then fills whichever one is the tapped view. The field is written first so the save check
     * inside highlightOption already sees it.
     */
    private var onClickReason = View.OnClickListener {
        hospitalisationEntity.reason = it.tag.toString().lowercase()
        unhighlightOption(findViewById<TextView>(R.id.tvPAHRelated))
        unhighlightOption(findViewById<TextView>(R.id.tvOther))

        when (it) {
            findViewById<TextView>(R.id.tvPAHRelated) -> highlightOption(findViewById<TextView>(R.id.tvPAHRelated))
            findViewById<TextView>(R.id.tvOther) -> highlightOption(findViewById<TextView>(R.id.tvOther))
        }
    }

    /**
     * Same pattern as onClickReason, writing the type field from the emergency and scheduled pair.
     */
    private var onClickType = View.OnClickListener {
        hospitalisationEntity.type = it.tag.toString().lowercase()
        unhighlightOption(findViewById<TextView>(R.id.tvEmergency))
        unhighlightOption(findViewById<TextView>(R.id.tvScheduled))
        when (it) {
            findViewById<TextView>(R.id.tvEmergency) -> highlightOption(findViewById<TextView>(R.id.tvEmergency))
            findViewById<TextView>(R.id.tvScheduled) -> highlightOption(findViewById<TextView>(R.id.tvScheduled))
        }
    }

    /**
     * Same pattern again for the procedures field, using the surgery and non-surgical pair.
     */
    private var onClickProcedures = View.OnClickListener {
        hospitalisationEntity.procedures = it.tag.toString().lowercase()
        unhighlightOption(findViewById<TextView>(R.id.tvSurgery))
        unhighlightOption(findViewById<TextView>(R.id.tvNonSurgical))
        when (it) {
            findViewById<TextView>(R.id.tvSurgery) -> highlightOption(findViewById<TextView>(R.id.tvSurgery))
            findViewById<TextView>(R.id.tvNonSurgical) -> highlightOption(findViewById<TextView>(R.id.tvNonSurgical))
        }
    }

    /**
     * Enables Save at full opacity once reason, type and procedures are non-empty and the duration
     * field shows text; this method has no branch that turns it back off.
     */
    private fun updateSaveButtonState() {

        val isReasonValid = !hospitalisationEntity.reason.isNullOrEmpty()
        val isTypeValid = !hospitalisationEntity.type.isNullOrEmpty()
        val isProceduresValid = !hospitalisationEntity.procedures.isNullOrEmpty()
        // Duration is judged by the displayed text rather than duration_from, so the raw fallback
        // text from populateFields also counts as filled.
        val etDuration = findViewById<AppCompatEditText>(R.id.etDuration).text.toString()
        val isDurationValid = etDuration.isNotEmpty()

        if (isReasonValid && isTypeValid && isProceduresValid && isDurationValid) {
            findViewById<TextView>(R.id.tvSave).isEnabled = true
            findViewById<TextView>(R.id.tvSave).alpha = 1.0f
        }
    }

    /**
     * Runs the save check before styling, so callers must write the entity field before calling
     * this.
     */
    private fun highlightOption(view: TextView) {
        updateSaveButtonState()
        view.setBackgroundResource(R.drawable.button_filled_blue_rounded)
        view.setTextAppearance(R.style.subtitle0)
    }

    private fun unhighlightOption(view: TextView) {
        view.setBackgroundResource(R.drawable.button_outlined_blue_rounded)
        view.setTextAppearance(R.style.paragraphMedium)
    }

    override fun getLayoutId(): Int = R.layout.activity_add_hospitalisation_activity

    fun onDataUpdated(data: BottomSheetData) {
        // Do nothing
    }

    /**
     * Keeps and shows the chosen millis but leaves hospitalisationEntity.next_doctor_visit
     * untouched; saveDataOnServer writes that field from selectedDateOfDiagnosis.
     */
    override fun onSheetDismissed(requestCode: Int, resultCode: Int, data: BottomSheetData) {
        selectedDateOfDiagnosis = data.selectDateMillis
        findViewById<AppCompatEditText>(R.id.etReminder).setText(
            formatDateDashed(DateTime(
                data.selectDateMillis
            ), this)
        )

        findViewById<AppCompatEditText>(R.id.etReminder)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar_picker, 0)
        updateSaveButtonState()
        findViewById<AppCompatImageView>(R.id.ivClearNextDoctorVisit).setVisible()
    }

    override fun onNextClicked(requestCode: Int, data: BottomSheetData) {
        // Do nothing
    }

    override fun onEndDateSelected(requestCode: Int, data: BottomSheetData) {
        // Do nothing
    }

    override fun onSheetCancelled() {
        // Do nothing
    }

    /**
     * A null value keeps the previous history. For a new entry only the save check runs; for an
     * edit, the entry at itemPosition fills every control.
     */
    internal fun populateFields(medicalHistoryEntity: MedicalHistoryEntity?) {
        medicalHistoryEntity?.let {
            this.medicalHistoryEntity = medicalHistoryEntity
        }
        val entity = this.medicalHistoryEntity
        if (itemPosition != -1) {
            val data: HospitalisationEntity? = entity.hospitalisations[itemPosition]
            // The form writes into data?.clone() rather than the list element, and a null entry
            // starts a fresh HospitalisationEntity.
            hospitalisationEntity = data?.clone() ?: HospitalisationEntity()
            findViewById<EditText>(R.id.etDetailsOfStay).setText(data?.stay_details)

            val nextDoctorVisit = data?.next_doctor_visit
            // The stored visit string is parsed to millis so the picker can reopen at that date
            // and the save path can format it again.
            if (!nextDoctorVisit.isNullOrEmpty()) {
                selectedDateOfDiagnosis =
                    DateTime.parse(nextDoctorVisit).millis
                findViewById<AppCompatImageView>(R.id.ivClearNextDoctorVisit)?.setVisible()

                findViewById<AppCompatEditText>(R.id.etReminder)?.setText(
                    formatDateDashed(DateTime.parse(data?.next_doctor_visit), this)
                )

                findViewById<AppCompatEditText>(R.id.etReminder)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar_picker, 0)
                findViewById<AppCompatImageView>(R.id.ivClearNextDoctorVisit).setVisible()
            }
            // Builds the duration label from whichever ends exist: both give "start - end", only a
            // start gives the start alone, and only an end gives " - end". A parse error falls
            // back to the raw stored strings joined by " - ".
            try {
                var textToDate: String = ""
                if (!data?.duration_from.isNullOrEmpty()) {
                    // Only the calendar day is kept, at local midnight; this becomes both the
                    // picker preset and the shown date.
                    val startDate = DateTime.parse(data?.duration_from).toLocalDate().toDate()
                    defaultStartDate = formatUtcIso(startDate)
                    textToDate = formatDateDashed(DateTime().withMillis(startDate.time), this)
                }

                if (!data?.duration_to.isNullOrEmpty()) {
                    val endDate = DateTime.parse(data?.duration_to).toLocalDate().toDate()
                    defaultEndDate = formatUtcIso(endDate)
                    textToDate += " - ${formatDateDashed(DateTime().withMillis(endDate.time), this)}"
                }

                findViewById<AppCompatEditText>(R.id.etDuration).setText(textToDate)
                findViewById<AppCompatEditText>(R.id.etDuration)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar_picker, 0)
            } catch (e: Exception) {
                findViewById<AppCompatEditText>(R.id.etDuration).setText(
                    data?.duration_from + " - " + data?.duration_to
                )
            }

            // Highlights the button whose lowercased tag equals the stored value; a value matching
            // neither tag changes neither button. The type and procedures blocks below follow the
            // same rule.
            when (data?.reason) {
                findViewById<TextView>(R.id.tvPAHRelated).tag.toString().lowercase() -> {
                    highlightOption(findViewById<TextView>(R.id.tvPAHRelated))
                    unhighlightOption(findViewById<TextView>(R.id.tvOther))
                }

                findViewById<TextView>(R.id.tvOther).tag.toString().lowercase() -> {
                    highlightOption(findViewById<TextView>(R.id.tvOther))
                    unhighlightOption(findViewById<TextView>(R.id.tvPAHRelated))
                }
            }

            when (data?.type) {
                findViewById<TextView>(R.id.tvEmergency).tag.toString().lowercase() -> {
                    highlightOption(findViewById<TextView>(R.id.tvEmergency))
                    unhighlightOption(findViewById<TextView>(R.id.tvScheduled))
                }

                findViewById<TextView>(R.id.tvScheduled).tag.toString().lowercase() -> {
                    highlightOption(findViewById<TextView>(R.id.tvScheduled))
                    unhighlightOption(findViewById<TextView>(R.id.tvEmergency))
                }
            }

            when (data?.procedures) {
                findViewById<TextView>(R.id.tvSurgery).tag.toString().lowercase() -> {
                    highlightOption(findViewById<TextView>(R.id.tvSurgery))
                    unhighlightOption(findViewById<TextView>(R.id.tvNonSurgical))
                }

                findViewById<TextView>(R.id.tvNonSurgical).tag.toString().lowercase() -> {
                    highlightOption(findViewById<TextView>(R.id.tvNonSurgical))
                    unhighlightOption(findViewById<TextView>(R.id.tvSurgery))
                }
            }
        }
        // Runs for new entries too, so Save reflects whatever the working copy already holds.
        updateSaveButtonState()
    }

    /**
     * Both branches build the same date sheet, limited to now through 20 years ahead. Only the
     * preset differs: the current time when no visit is set, otherwise the stored visit.
     */
    private fun showNextDoctorVisitPicker() {
        if (selectedDateOfDiagnosis == 0L) {
            val bottomSheetData = BottomSheetData()
            bottomSheetData.title = getString(R.string.next_doctor_visit)
            bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
            bottomSheetData.previousTimeStamp = DateTime.now().millis
            bottomSheetData.minDate = System.currentTimeMillis()
            bottomSheetData.maxDate = DateTime.now().plusYears(20).millis
            BottomSheetGeneric(
                this,
                this,
                bottomSheetData,
                -1,
                false,
                0,
                false
            ).show()
        } else {
            val bottomSheetData = BottomSheetData()
            bottomSheetData.title = getString(R.string.next_doctor_visit)
            bottomSheetData.inputType = BottomSheetData.InputType.DatePicker
            bottomSheetData.previousTimeStamp = selectedDateOfDiagnosis
            bottomSheetData.minDate = System.currentTimeMillis()
            bottomSheetData.maxDate = DateTime.now().plusYears(20).millis
            BottomSheetGeneric(
                this,
                this,
                bottomSheetData,
                -1,
                false,
                0,
                false
            ).show()
        }
    }

    /**
     * Opens the range picker preset to the last chosen or loaded range, or to the 90-day default.
     */
    private fun showDateRangePicker() {
        BottomSheetDateRangePicker(
            this@AddHospitalisationActivity,
            this@AddHospitalisationActivity,
            defaultStartDate,
            defaultEndDate
        ).show()
    }

    /**
     * Resets both the millis and the entity field. saveDataOnServer only writes next_doctor_visit
     * when the millis are above 0, so the empty string set here is what gets sent. The field icon
     * is swapped back to the arrow.
     */
    private fun clearNextDoctorVisit() {
        findViewById<AppCompatEditText>(R.id.etReminder).setText("")
        selectedDateOfDiagnosis = 0L
        hospitalisationEntity.next_doctor_visit = ""
        findViewById<AppCompatImageView>(R.id.ivClearNextDoctorVisit).setGone()

        findViewById<AppCompatEditText>(R.id.etReminder)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_next, 0)
    }

    /**
     * For an edit, the old entry is removed and the working copy appended, so an edited
     * hospitalisation moves to the end of the list; for example, [A, B, C] with itemPosition 1
     * becomes [A, C, B']. The count is recomputed from the list before the history is sent.
     */
    private fun saveDataOnServer() {
        if (itemPosition != -1) {
            previousHospitalisation = medicalHistoryEntity.hospitalisations.removeAt(itemPosition)
        }
        val detailsOfStayText =
            findViewById<EditText>(R.id.etDetailsOfStay).text.toString()
        hospitalisationEntity.stay_details = detailsOfStayText

        // Millis of 0 mean no visit was picked, leaving whatever next_doctor_visit the clone or
        // clearNextDoctorVisit set.
        if (selectedDateOfDiagnosis > 0L) {
            val nextDoctorVisitDate =
                formatJodaDate(DateTime()
                    .withMillis(selectedDateOfDiagnosis))
            hospitalisationEntity.next_doctor_visit = nextDoctorVisitDate
        }
        medicalHistoryEntity.hospitalisations.add(hospitalisationEntity)
        medicalHistoryEntity.hospitalisations_count = medicalHistoryEntity.hospitalisations.size
        // The error callback undoes the list change here, while a response that arrives with a
        // failing status is handled in handleSaveResponse.
        disposable.add(
            viewModelObj.saveMedicalHistory(medicalHistoryEntity)
                .subscribe(
                    {
                        handleSaveResponse(it)
                    },
                    {
                        undoSaveChange()
                        Toast.makeText(this, getString(R.string.details_were_not_saved), Toast.LENGTH_LONG)
                            .show()
                    },
                )
        )
    }

    /**
     * Reverses saveDataOnServer by dropping the appended copy from the end and, for an edit,
     * reinserting the removed entry at its old index, so [A, C, B'] goes back to [A, B, C]. For a
     * new entry only the removal happens.
     */
    private fun undoSaveChange() {
        val hospitalisations = medicalHistoryEntity.hospitalisations
        hospitalisations.removeAt(hospitalisations.lastIndex)
        previousHospitalisation?.let { hospitalisations.add(itemPosition, it) }
        medicalHistoryEntity.hospitalisations_count = hospitalisations.size
    }

    /**
     * Removes the entry and saves the shortened history. On the error callback it reinserts the
     * entry at the same index and recomputes the count, so the local list matches what was shown
     * before.
     */
    private fun deleteHospitalisation() {
        val removedHospitalisation = medicalHistoryEntity.hospitalisations.removeAt(itemPosition)
        medicalHistoryEntity.hospitalisations_count = medicalHistoryEntity.hospitalisations.size
        disposable.add(
            viewModelObj.saveMedicalHistory(medicalHistoryEntity)
                .subscribe(
                    {
                        Toast.makeText(
                            this,
                            getString(R.string.result_has_been_deleted),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        finish()
                    },
                    {
                        medicalHistoryEntity.hospitalisations.add(itemPosition, removedHospitalisation)
                        medicalHistoryEntity.hospitalisations_count = medicalHistoryEntity.hospitalisations.size
                        Toast.makeText(this, getString(R.string.details_were_not_saved), Toast.LENGTH_LONG)
                            .show()
                    },
                )
        )
    }

    /**
     * A successful status leads to analytics, reminders, a toast and closing the screen; any other
     * status undoes the list change and keeps the screen open.
     */
    private fun handleSaveResponse(it: Response<MedicalHistoryDataResponse>) {
        if (it.isSuccessful) {
            val apiResponse = it.body() as MedicalHistoryDataResponse
            // The analytics map reads the last hospitalisation in the response; a null body, null
            // data or empty list throws here, is logged, and does not stop the reminders or the
            // toast below.
            try {
                // Every value comes from the last hospitalisation in the returned list, the slot
                // where saveDataOnServer appended the entry. Duration is sent as from and to
                // joined by "-".
                val hashMap = HashMap<String, String>().apply {
                    put(
                        "Reason",
                        "${
                            apiResponse.data!!.hospitalisations.last().reason
                        }"
                    )
                    put(
                        "Type",
                        "${
                            apiResponse.data!!.hospitalisations.last().type
                        }"
                    )
                    put(
                        "Procedure",
                        "${
                            apiResponse.data!!.hospitalisations.last().procedures
                        }"
                    )
                    put(
                        "Duration",
                        "${
                            apiResponse.data!!.hospitalisations.last().duration_from
                        }"
                                + "-" + "${
                            apiResponse.data!!.hospitalisations.last().duration_to
                        }"
                    )
                    put(
                        "Follow-up date",
                        "${
                            apiResponse.data!!.hospitalisations.last().next_doctor_visit
                        }"
                    )
                }
                viewModelObj.updateUserSettings("Hospitalization History Updated", hashMap)
            } catch (e: Exception) {
                logError(e)
            }

            // Reminders are built from the server's response rather than from the local
            // medicalHistoryEntity.
            viewModelObj.saveMedicalHistoryReminders(apiResponse, this)
            Toast.makeText(this, getString(R.string.the_results_have_been_saved), Toast.LENGTH_LONG)
                .show()
            // A reason containing the lowercased tag of tvPAHRelated goes through
            // showDialogOrProceed, with finish as its continuation; any other reason closes the
            // screen at once.
            if (hospitalisationEntity.reason.orEmpty().contains(
                    findViewById<TextView>(R.id.tvPAHRelated).tag.toString().lowercase(),
                    false
                )
            ) {
                showDialogOrProceed(
                    { finish() },
                    getString(R.string.hospitalisation)
                )
            } else {
                finish()
            }
        } else {
            undoSaveChange()
            Toast.makeText(this, getString(R.string.details_were_not_saved), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Receives a chosen range. With no end date, the previous defaultEndDate preset is kept but
     * duration_to is cleared, so the label shows only the start.
     */
    fun onDateRangeSelected(filterStartDate: Date, filterEndDate: Date?) {
        defaultStartDate = formatUtcIso(filterStartDate)
        if (filterEndDate != null) {
            defaultEndDate = formatUtcIso(filterEndDate)
        }
        var textToDate: String = ""

        textToDate = if (filterEndDate == null) {
            formatDateDashed(DateTime().withMillis(filterStartDate.time), this)
        } else {
            formatDateDashed(DateTime().withMillis(filterStartDate.time), this) + " - " +
                    formatDateDashed(DateTime().withMillis(filterEndDate.time), this)
        }
        findViewById<AppCompatEditText>(R.id.etDuration).setText(
            textToDate
        )

        findViewById<AppCompatEditText>(R.id.etDuration)
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar_picker, 0)
        // Stored values use formatJodaDate, the same formatter used for next_doctor_visit, while
        // the picker presets above use formatUtcIso.
        hospitalisationEntity.duration_from = formatJodaDate(DateTime(filterStartDate))
        if (filterEndDate == null) {
            hospitalisationEntity.duration_to = null
        } else {
            hospitalisationEntity.duration_to = formatJodaDate(DateTime(filterEndDate))
        }
        updateSaveButtonState()
    }
}
