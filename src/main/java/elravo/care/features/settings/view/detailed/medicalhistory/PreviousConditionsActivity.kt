/*
 * Lets the user edit a list of previous conditions and save it into the medical history entity.
 * onCreate wires the adapter and the click listeners, and observes the view model's
 * medical-history LiveData, whose emissions rebuild the rows through loadConditions. Adapter
 * callbacks re-check the save button, which stays enabled only while every row has a name. Saving
 * rebuilds the entity's condition list from the adapter items, and onDestroy clears the held
 * subscription.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.previous_conditions_activity.*
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.realm.entity.MedicalPreviousConditionEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.medical_history.PreviousConditionItem
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.PreviousConditionsAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.logException

@AndroidEntryPoint
class PreviousConditionsActivity : Hilt_PreviousConditionsActivity<SettingsViewModel>(),
    PreviousConditionsAdapter.OnPreviousConditionItemEventListener {
    val viewModelObj: SettingsViewModel by viewModels()
    /**
     * This list is given to the adapter at creation and passed back through addItems after each
     * change.
     */
    private val arrPreviousConditions: ArrayList<PreviousConditionItem> = ArrayList()
    private lateinit var adapterPreviousConditions: PreviousConditionsAdapter
    /**
     * Starts as a new empty entity and is replaced only by a non-null LiveData value, so a save
     * made before any such value sends a fresh entity.
     */
    private var medicalHistoryEntity = MedicalHistoryEntity()

    private var disposable = AndroidDisposable()

    fun saveConditions() {
        // Clearing first means rows removed from the list also disappear from the entity.
        medicalHistoryEntity.previous_conditions.clear()
        for (arrPreviousCondition in adapterPreviousConditions.itemList) {
            // Only rows with a name or a diagnosis date are stored
            if (arrPreviousCondition.conditionName?.isNotEmpty() == true || arrPreviousCondition.dateOfDiagnosis?.isNotEmpty() == true) {
                val conditionEntity = MedicalPreviousConditionEntity()
                conditionEntity.name = arrPreviousCondition.conditionName
                conditionEntity.date_of_diagnosis = arrPreviousCondition.dateOfDiagnosis
                conditionEntity.end_date = arrPreviousCondition.endDate
                medicalHistoryEntity.previous_conditions.add(
                    conditionEntity
                )
            }
        }
        // The count follows the filtered list: three rows with one fully blank gives
        // previous_conditions_count 2.
        medicalHistoryEntity.previous_conditions_count =
            medicalHistoryEntity.previous_conditions.size

        // Consumer 0 receives the save result and consumer 1 the error; adding the subscription to
        // disposable lets onDestroy cancel it.
        disposable.add(viewModelObj
            .saveMedicalHistory(medicalHistoryEntity)
            .subscribe(
                PreviousConditionsSaveConsumer(this, 0),
                PreviousConditionsSaveConsumer(this, 1)
            ))
    }

    fun loadConditions(entity: MedicalHistoryEntity?) {
        entity?.let {
            medicalHistoryEntity = entity
        }

        // Clearing before rebuilding keeps repeated LiveData emissions from duplicating rows.
        arrPreviousConditions.clear()
        medicalHistoryEntity.previous_conditions.forEach { previousCondition ->
            val now = PreviousConditionItem()
            now.conditionName = previousCondition.name
            now.dateOfDiagnosis = previousCondition.date_of_diagnosis
            now.endDate = previousCondition.end_date

            if (!now.dateOfDiagnosis.isNullOrEmpty()) {
                // Joda's DateTime.parse reads ISO-8601 text; a date-only value such as 2020-01-15
                // becomes that day's start in the default time zone, as epoch milliseconds.
                now.dateOfDiagnosisLong = DateTime.parse(now.dateOfDiagnosis).millis
            }
            if (!now.endDate.isNullOrEmpty()) {
                now.endDateLong = DateTime.parse(now.endDate).millis
            }
            arrPreviousConditions.add(now)
        }
        // An empty history still shows one blank row, so the list is never displayed empty.
        if (arrPreviousConditions.size < 1) {
            addBlankItem()
        } else {
            adapterPreviousConditions.addItems(arrPreviousConditions)
        }
    }


    fun resetAndRefresh() {
        // The new row has an empty name, so updateSaveButton disables save until a name is
        // entered.
        addBlankItem()
        updateSaveButton()
    }

    private fun addBlankItem() {
        val now = PreviousConditionItem()
        now.conditionName = ""
        now.dateOfDiagnosis = ""
        arrPreviousConditions.add(now)
        adapterPreviousConditions.addItems(arrPreviousConditions)
        rvPreviousConditions.scrollToPosition(arrPreviousConditions.size - 1)
    }


    private fun updateSaveButton() {
        var enableSave = true
        for (arrPreviousCondition in adapterPreviousConditions.itemList) {
            // Any single row with a null or empty name disables save, even though saveConditions
            // keeps a row that has only a date.
            if (arrPreviousCondition.conditionName.isNullOrEmpty()) {
                enableSave = false
            }
        }
        if (enableSave) {
            tvSave.alpha = 1.0f
            tvSave.isEnabled = true
        } else {
            tvSave.alpha = 0.5f
            tvSave.isEnabled = false
        }
    }

    /**
     * position must be a valid index in arrPreviousConditions; the whole list is then handed back
     * to the adapter.
     */
    override fun onItemRemoved(position: Int) {
        arrPreviousConditions.removeAt(position)
        adapterPreviousConditions.addItems(arrPreviousConditions)
        rvPreviousConditions.scrollToPosition(position)
        updateSaveButton()
    }

    override fun onDataChanged() {
        updateSaveButton()
    }

    override fun getLayoutId(): Int = R.layout.previous_conditions_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = getString(R.string.medical_history_previous_conditions_header)
        adapterPreviousConditions = PreviousConditionsAdapter(arrPreviousConditions, this)
        rvPreviousConditions.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvPreviousConditions.setHasFixedSize(true)
        rvPreviousConditions.adapter = adapterPreviousConditions
        layout_add_more.setOnClickListener(PreviousConditionsClickListener(this, 0))

        viewModelObj.getMedicalHistoryLiveData().observe(
            this, Observer { loadConditions(it) }
        )
        tvSave.setOnClickListener(PreviousConditionsClickListener(this, 1))
        ivBack.setOnClickListener(PreviousConditionsClickListener(this, 2))

        viewModelObj.updateUserSettings("Previous Conditions Viewed", null)
    }

    override fun onDestroy() {
        try {
            // The close update is guarded so that a failure is only logged and the disposable is
            // still cleared before super.onDestroy.
            viewModelObj.updateUserSettings("Previous Conditions Closed", null)
        } catch (e: Exception) {
            logException(e)
        }
        disposable.clear()
        super.onDestroy()
    }

    companion object
}
