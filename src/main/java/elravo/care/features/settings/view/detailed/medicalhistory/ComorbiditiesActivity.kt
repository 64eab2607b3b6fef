/*
 * Shows and edits a person's comorbidities as a list of rows, each a condition name and a
 * diagnosis date, then saves them through SettingsViewModel. Loaded history replaces
 * medicalHistoryEntity, and each of its comorbidities becomes a row in arrComorbidities. The
 * activity changes arrComorbidities and then calls the adapter's updateItemList to show the
 * change. Save is enabled only when every row has both fields filled, and it is re-checked after
 * each add, removal or edit. Saving rebuilds the entity's comorbidities from the adapter's rows
 * and subscribes to the view model's save result.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.settings.realm.entity.ComorbilitiesEntity
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.medical_history.ComorbiditiesItem
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.ComorbiditiesAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.logException
import app.callbacks2.SwitchingObserver

@AndroidEntryPoint
class ComorbiditiesActivity :
    Hilt_ComorbiditiesActivity<SettingsViewModel>(),
    ComorbiditiesAdapter.OnComorbiditiesItemEventListener {
    override fun getLayoutId(): Int = R.layout.activity_comorbidities

    private lateinit var adapterComorbidities: ComorbiditiesAdapter
    val viewModelObj: SettingsViewModel by viewModels()
    /**
     * Starts as an empty entity and is replaced only by a non-null loaded response, so a save
     * before loading writes into this blank entity.
     */
    private var medicalHistoryEntity = MedicalHistoryEntity()
    private val disposable = AndroidDisposable()
    /**
     * The activity owns this row list and changes it in place. The adapter is told of each change
     * through updateItemList.
     */
    private val arrComorbidities = ArrayList<ComorbiditiesItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.comorbidities)
        findViewById<ConstraintLayout>(R.id.layout_add_more).setOnClickListener {
            addEmptyItem()
            // A new row has both fields empty, so this check always turns save off until the row
            // is filled in.
            updateSaveState()
        }
        adapterComorbidities = ComorbiditiesAdapter(arrComorbidities, this)
        val recyclerComorbidities: RecyclerView = findViewById(R.id.rvComorbidities)
        recyclerComorbidities.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerComorbidities.setHasFixedSize(true)
        recyclerComorbidities.adapter = adapterComorbidities
        viewModelObj.getMedicalHistoryLiveData().observe(this, SwitchingObserver(this, 13))
        findViewById<TextView>(R.id.tvSave).setOnClickListener {
            // Clearing first means rows removed on screen do not survive in the saved entity.
            medicalHistoryEntity.comorbidities.clear()
            adapterComorbidities.itemList.forEach {
                // A row is kept if either field is set, so a row with a name but no date is still
                // saved.
                if (!it.conditionName.isNullOrEmpty() || !it.dateOfDiagnosis.isNullOrEmpty()) {
                    medicalHistoryEntity.comorbidities.add(
                        ComorbilitiesEntity().apply {
                            name = it.conditionName
                            date_of_diagnosis = it.dateOfDiagnosis
                        }
                    )
                }
            }
            // The count is set from the rebuilt list, so it matches the entries that were actually
            // kept.
            medicalHistoryEntity.comorbidities_count = medicalHistoryEntity.comorbidities.size
            // In RxJava's subscribe, the first consumer handles the result and the second handles
            // an error. The subscription is held in disposable.
            disposable.add(
                viewModelObj.saveMedicalHistory(medicalHistoryEntity)
                    .subscribe(ComorbiditiesResponseConsumer(this, 0), ComorbiditiesResponseConsumer(this, 1)),
            )
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // A failure in updateUserSettings is logged and does not stop the screen from setting up.
        try {
            viewModelObj.updateUserSettings("Comorbidities Viewed", null)
        } catch (e: Exception) {
            e.logException()
        }
    }

    override fun onDestroy() {
        try {
            viewModelObj.updateUserSettings("Comorbidities Closed", null)
        } catch (e: Exception) {
            e.logException()
        }
        // The closed event is sent before super.onDestroy tears the activity down.
        super.onDestroy()
    }

    private fun addEmptyItem() {
        val item = ComorbiditiesItem()
        item.conditionName = ""
        item.dateOfDiagnosis = ""
        arrComorbidities.add(item)
        adapterComorbidities.updateItemList(arrComorbidities)
        // The new row is the last one, at index size minus 1, so the list scrolls to show it.
        findViewById<RecyclerView>(R.id.rvComorbidities).scrollToPosition(arrComorbidities.size - 1)
    }

    private fun updateSaveState() {
        // Save starts enabled, so with zero rows it stays enabled. With two rows where one has an
        // empty date, it is disabled.
        var isEnabled = true

        adapterComorbidities.itemList.forEach {
            if (it.conditionName.isNullOrEmpty() || it.dateOfDiagnosis.isNullOrEmpty()) {
                isEnabled = false
            }
        }

        if (isEnabled) {
            findViewById<TextView>(R.id.tvSave).alpha = 1.0f
            findViewById<TextView>(R.id.tvSave).isEnabled = true
        } else {
            findViewById<TextView>(R.id.tvSave).alpha = 0.5f
            findViewById<TextView>(R.id.tvSave).isEnabled = false
        }
    }

    override fun onItemRemoved(position: Int) {
        // The position comes from the adapter and is used as an index into the shared list, so the
        // two must hold the same order.
        arrComorbidities.removeAt(position)
        adapterComorbidities.updateItemList(arrComorbidities)
        findViewById<RecyclerView>(R.id.rvComorbidities).scrollToPosition(position)
        updateSaveState()
    }

    override fun onItemsChanged() {
        updateSaveState()
    }

    companion object {
        /** Shows the stored comorbidities (SwitchingObserver 13). */
        fun onHistoryLoaded(activity: ComorbiditiesActivity, response: MedicalHistoryEntity?) = with(activity) {
            if (response != null) {
                // A null response keeps the current entity, so the rows below come from whatever
                // it already holds.
                medicalHistoryEntity = response
            }
            medicalHistoryEntity.comorbidities.forEach {
                val item = ComorbiditiesItem()
                item.conditionName = it.name
                item.dateOfDiagnosis = it.date_of_diagnosis
                // Only parse the diagnosis date when one is present
                if (!item.dateOfDiagnosis.isNullOrEmpty()) {
                    // Joda's DateTime.parse reads an ISO date string and throws on text it cannot
                    // parse. The result is stored as epoch milliseconds.
                    item.dateOfDiagnosisLong = DateTime.parse(item.dateOfDiagnosis).millis
                }
                arrComorbidities.add(item)
            }

            // With no stored comorbidities, one blank row is shown. addEmptyItem already refreshes
            // the adapter, so only the else branch needs to call updateItemList.
            if (arrComorbidities.size < 1) {
                addEmptyItem()
            } else {
                adapterComorbidities.updateItemList(arrComorbidities)
            }
        }
    }
}
