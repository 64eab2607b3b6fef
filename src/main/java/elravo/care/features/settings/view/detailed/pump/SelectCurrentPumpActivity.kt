/*
 * Lets the user choose which of their saved pumps are active, and optionally retires one pump
 * whose id and new status arrive in the launching intent. onCreate loads that pump into
 * pumpToDisableData, and each onResume rebuilds the list, splitting it into active (status 1) and
 * reserve (status 2) pumps. Tapping a row toggles it between status 1 and 3, and Next is enabled
 * only when the active count equals the required count. Next runs a chain of submits: it may first
 * demote the last reserve pump, then sends the disabled pump, then re-sends every active pump.
 * Each successful save opens PumpActivityNonRemodulin, and the processing flag blocks a second
 * chain while one runs.
 */
package elravo.care.features.settings.view.detailed.pump

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import kotlinx.android.synthetic.main.select_pump.*
import org.joda.time.DateTime
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicationTimeEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.pump.PumpDataModel
import elravo.care.features.settings.view.data.pump.PumpSearchListItem
import elravo.care.features.settings.view.data.pump.SaveUserPumpDataResponse
import elravo.care.features.settings.view.detailed.pump.adapter.SelectPumpAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.observeLiveData
import java.util.Locale

class SelectCurrentPumpActivity : Hilt_SelectCurrentPumpActivity<SettingsViewModel>() {

    /**
     * Supplies the pump lookups as LiveData and the submitPumpUpdate streams used throughout the
     * submit chain.
     */
    val viewModelObj: SettingsViewModel by viewModels()
    lateinit var adapter: SelectPumpAdapter
    /**
     * Holds the same objects as arrToAdd, so status changes made here show in the list; when the
     * limit is hit, the most recently added entry is the one evicted.
     */
    var activePump: MutableList<PumpSearchListItem> = mutableListOf()
    /**
     * Only its size and last element are used, when onNextClicked decides whether a reserve pump
     * must be demoted.
     */
    var reservePump: MutableList<PumpSearchListItem> = mutableListOf()
    /**
     * Stays -1 when no pump is being disabled; any positive id switches onNextClicked onto the
     * disable path and hides that pump from the list.
     */
    var pumpToDisable: Long = -1
    private var disposable = AndroidDisposable()
    /**
     * Set when a submit chain starts; cleared by the error handlers, a failed response or a
     * successful handlePumpResponse.
     */
    private var processing: Boolean = false

    /**
     * Backing list of the adapter: every user pump except pumpToDisable, followed by one trailing
     * add-pump row.
     */
    val arrToAdd: ArrayList<PumpSearchListItem> = ArrayList()
    /**
     * Filled asynchronously in onCreate, then sent by submitPump once the Next chain reaches the
     * disable step.
     */
    var pumpToDisableData = PumpDataModel()

    override fun getLayoutId(): Int {
        return R.layout.select_pump
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pumpToDisable = this.intent.getLongExtra("pumpidtodisable", -1)
        // Only a positive id triggers the lookup, so the default -1 leaves pumpToDisableData
        // empty.
        if (pumpToDisable > 0) {
            observeLiveData(viewModelObj.getUserPump(pumpToDisable)) {
                pumpToDisableData.apply {
                    pumpIdFk = it!!.pump_id_fk?.toLong() ?: 0
                    pumpIdUserPump = pumpToDisable
                    name = it.title ?: ""
                    // Takes the raw intent string, unlike onNextClicked, which falls back to "3"
                    // when the extra is absent.
                    pumpStatus = intent.getStringExtra("pumpstatustodisable")
                    pumpRouteType = it.pump_route_type
                    isOtherPump = it.is_other_pump
                    if (!it.other_pump_name.isNullOrEmpty()) {
                        name = it.other_pump_name!!
                    }
                    if (!it.expiry_date.isNullOrEmpty()) {
                        // Parsed by Joda and stored as epoch milliseconds; the expiry is left
                        // unchanged when the server value is empty.
                        val dateTime = DateTime.parse(it.expiry_date)
                        expiryDate = dateTime.millis
                    }
                    serialNumber = it.serial_number ?: ""
                    it.custom_days?.let { cd -> daysInterval = cd.toInt() }

                    // Cleared first so that a repeated LiveData emission replaces the reminder
                    // times instead of appending duplicates.
                    time.clear()
                    it.timeEntity.forEach { te ->
                        val tiem = MedicationTimeEntity()
                        tiem.i = te.i
                        tiem.t = te.t
                        tiem.e = te.e
                        time.add(tiem)
                    }
                    // Existing media ids are kept when the stored pump has none.
                    if (it.media_data.isNotEmpty()) {
                        mediaIds.clear()
                        it.media_data.forEach { md ->
                            mediaIds.add(md.id.toString())
                        }
                    }
                }
            }
        }
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Built in onPostCreate, which runs before onResume, so the adapter exists before
        // onResume's callback calls notifyDataSetChanged.
        adapter = SelectPumpAdapter(arrToAdd, object : SelectPumpAdapter.OnItemSelected {
            override fun onItemSelected(item: PumpSearchListItem) {
                if (!item.isAddPump) {
                    if (item.pumpStatus == null || item.pumpStatus != "1".toInt()) {
                        // Example: with a maximum of 2 and active [A, B], tapping C sets B to 3,
                        // removes it and gives [A, C].
                        if (activePump.size < pref.getMaxActivePumps()!!) {
                            item.pumpStatus = "1".toInt()
                            activePump.add(item)
                        } else {
                            activePump[activePump.size - 1].pumpStatus = "3".toInt()
                            activePump.remove(activePump[activePump.size - 1])
                            item.pumpStatus = "1".toInt()
                            activePump.add(item)
                        }
                    } else {
                        // Tapping an already active pump sets it to status 3, not to reserve
                        // status 2.
                        item.pumpStatus = "3".toInt()
                        activePump.remove(item)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // The add-pump row forwards the disable id and status, so the new-pump screen
                    // can carry on the replacement.
                    val intent = Intent(this@SelectCurrentPumpActivity, PumpActivityNonRemodulin::class.java)
                    intent.putExtra("FROMNEWPUMP", true)
                    intent.putExtra("pumpidtodisable", pumpToDisable)
                    intent.putExtra(
                        "pumpstatustodisable",
                        this@SelectCurrentPumpActivity.intent.getStringExtra("pumpstatustodisable")
                    )
                    startActivity(intent)
                }
                // Runs after both branches and needs exact equality: with a required count of 1
                // and two active pumps, Next stays dimmed and inert.
                if (activePump.size == pref.getRequiredPumpCount()) {
                    this@SelectCurrentPumpActivity.btnNext.alpha = 1.0f
                    this@SelectCurrentPumpActivity.btnNext.setOnClickListener { onNextClicked() }
                } else {
                    // Replacing the listener with an empty one keeps the button clickable but
                    // makes taps do nothing.
                    this@SelectCurrentPumpActivity.btnNext.setOnClickListener { }
                    this@SelectCurrentPumpActivity.btnNext.alpha = 0.5f
                }
            }
        })
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.userPumps).adapter = adapter
        this.tvBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Rebuilds on every resume, so a pump added on the add-pump screen appears on return.
     */
    override fun onResume() {
        super.onResume()
        // Clears the list at once, but the active and reserve lists are cleared only when a
        // non-empty list arrives; an empty result leaves the screen without rows and without the
        // add-pump row.
        arrToAdd.clear()
        observeLiveData(viewModelObj.getUserPumpsList()) {
            if (!it.isNullOrEmpty()) {
                activePump.clear()
                reservePump.clear()
                it.forEach { pumpDetail ->
                    if (pumpDetail.id != pumpToDisable) {
                        arrToAdd.add(
                            PumpSearchListItem().apply {
                                userPumpId = pumpDetail.id
                                pumpIdFk = pumpDetail.pump_id_fk?.toLong() ?: 0
                                title = pumpDetail.title ?: ""
                                isUserPump = true
                                pumpStatus = pumpDetail.pump_status
                                val routeType: String = pumpDetail.pump_route_type!!
                                val prefix: String = getString(R.string.txt_route_type) + "- "
                                // The route is lowercased and matched against the enum values; an
                                // unmatched route is shown raw after the prefix.
                                when (routeType.lowercase(Locale.getDefault())) {
                                    EnumRouteOfAdministration.Subcutaneous.value ->
                                        routeTypesDisplayText =
                                            prefix + getString(R.string.route_types_subcutaneous)
                                    EnumRouteOfAdministration.Intravenous.value ->
                                        routeTypesDisplayText =
                                            prefix + getString(R.string.route_types_intravenous)
                                    EnumRouteOfAdministration.Implantable.value ->
                                        routeTypesDisplayText =
                                            prefix + getString(R.string.txt_road_type_implantable_sub)
                                    else ->
                                        routeTypesDisplayText = prefix + routeType
                                }
                                // For other pumps, the user-entered name replaces the catalogue
                                // title.
                                if (pumpDetail.is_other_pump) {
                                    title = pumpDetail.other_pump_name ?: ""
                                }
                                // Status 1 goes to active and 2 to reserve; any other status is
                                // listed but belongs to neither list.
                                if (pumpDetail.pump_status == "1".toInt()) {
                                    activePump.add(this)
                                }
                                if (pumpDetail.pump_status == "2".toInt()) {
                                    reservePump.add(this)
                                }
                            }
                        )
                    }
                }
                // If enough pumps are already active, the screen closes with RESULT_OK before the
                // user picks anything, for example one required pump with one active pump other
                // than pumpToDisable.
                if (activePump.size >= pref.getRequiredPumpCount()!!) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                arrToAdd.add(
                    PumpSearchListItem().apply { markAsAddPump() }
                )
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Final step of the chain, reached once for each active pump submitted by saveActivePumps, so
     * every success starts the activity again.
     */
    fun handlePumpResponse(response: Response<SaveUserPumpDataResponse>) {
        if (response.isSuccessful) {
            val resultsNDF = response.body()!!
            try {
                // Builds parameters for a "Pump Updated" event sent through updateUserSettings;
                // any exception while reading the response data is swallowed, so the save still
                // proceeds.
                val param = HashMap<String, String>()
                param["Pump Name"] = resultsNDF.data.title
                param["Pump Type"] = resultsNDF.data.pump_route_type
                param["Reminder Frequecy"] = (resultsNDF.data.custom_days).toString()
                param["Reminder time"] = (resultsNDF.data.time).toString()
                param["Pump Id"] = (resultsNDF.data.id).toString()
                viewModelObj.updateUserSettings("Pump Updated", param)
            } catch (e: Exception) {

            }

            processing = false
            viewModelObj.saveUserPumpReminder(resultsNDF, this)
            val intent = Intent(this, PumpActivityNonRemodulin::class.java)
            // CLEAR_TOP finishes any activities above an existing PumpActivityNonRemodulin in the
            // task, instead of stacking a new one over this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            startActivity(intent)

        } else {
            processing = false
            Toast.makeText(this@SelectCurrentPumpActivity, getString(R.string.error_pap), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * setActive true means the response is for the demoted reserve pump, so the disabled pump is
     * sent next; false means the disabled pump is done, so the active pumps are saved.
     */
    fun handleDisableResponse(setActive: Boolean, response: Response<SaveUserPumpDataResponse>) {
        if (response.isSuccessful) {
            val resultsNDF = response.body()!!
            try {
                val param = HashMap<String, String>()
                param["Pump Name"] = resultsNDF.data.title
                param["Pump Type"] = resultsNDF.data.pump_route_type
                param["Reminder Frequecy"] = (resultsNDF.data.custom_days).toString()
                param["Reminder time"] = (resultsNDF.data.time).toString()
                param["Pump Id"] = (resultsNDF.data.id).toString()
                viewModelObj.updateUserSettings("Pump Updated", param)
            } catch (e: Exception) {

            }
            // processing is not reset on this success path, because the chain continues through
            // further submits.
            viewModelObj.saveUserPumpReminder(resultsNDF, this)
            if (!setActive) {
                saveActivePumps()
            } else {
                submitPump(pumpToDisableData, false)
            }
        } else {
            processing = false
            Toast.makeText(this, getString(R.string.error_pap), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds a request from each list item, then refreshes it with the stored pump details before
     * submitting, so N active pumps produce N lookups and N submits.
     */
    private fun saveActivePumps() {
        activePump.forEach { pumpItem ->
            val pumpRequest = PumpDataModel().apply {
                pumpIdFk = pumpItem.pumpIdFk
                pumpIdUserPump = pumpItem.userPumpId
                name = pumpItem.title
                // Converts the Int status to its string form, for example 1 becomes "1".
                pumpStatus = pumpItem.pumpStatus.toString()
                pumpRouteType = pumpItem.selectedRouteType
                // Provisional value only; the lookup callback below overwrites it with the stored
                // flag.
                isOtherPump = pumpRouteType.isNullOrEmpty()
                daysInterval = pumpItem.selectedChangeIntervalDays
            }
            observeLiveData(viewModelObj.getUserPump(pumpRequest.pumpIdUserPump)) {
                pumpRequest.apply {
                    pumpRouteType = it!!.pump_route_type
                    isOtherPump = it.is_other_pump
                    if (!it.other_pump_name.isNullOrEmpty()) {
                        name = it.other_pump_name!!
                    }
                    if (!it.expiry_date.isNullOrEmpty()) {
                        val dateTime = DateTime.parse(it.expiry_date)
                        expiryDate = dateTime.millis
                    }
                    serialNumber = it.serial_number ?: ""
                    it.custom_days?.let { cd -> daysInterval = cd.toInt() }

                    // Cleared before copying so the request carries exactly the stored reminder
                    // times.
                    time.clear()
                    it.timeEntity.forEach { te ->
                        val tiem = MedicationTimeEntity()
                        tiem.i = te.i
                        tiem.t = te.t
                        tiem.e = te.e
                        time.add(tiem)
                    }
                    if (it.media_data.isNotEmpty()) {
                        mediaIds.clear()
                        it.media_data.forEach { md ->
                            mediaIds.add(md.id.toString())
                        }
                    }
                }
                submitSavedItem(pumpRequest)
            }
        }
    }

    /**
     * The setActive flag is passed through to handleDisableResponse to choose the next step; the
     * subscription is kept in the disposable container.
     */
    private fun submitPump(pumpData: PumpDataModel, setActive: Boolean) {
        val savePumpDisposable =
            viewModelObj.submitPumpUpdate(pumpData).subscribe(
                { handleDisableResponse(setActive, it) },
                { onSubmitError() }
            )
        disposable.add(savePumpDisposable)
    }

    /**
     * Routes the result to handlePumpResponse, which ends the chain for this pump.
     */
    private fun submitSavedItem(pumpData: PumpDataModel) {
        val savePumpDisposable =
            viewModelObj.submitPumpUpdate(pumpData).subscribe(
                { handlePumpResponse(it) },
                { onSaveError() }
            )
        disposable.add(savePumpDisposable)
    }

    fun onNextClicked() {
        // Ignores taps while a chain is running, which prevents duplicate submits.
        if (!processing) {
            processing = true
            if (pumpToDisable > 0) {
                // A missing status extra means the pump is disabled outright with status "3".
                val disableWith = intent.getStringExtra("pumpstatustodisable") ?: "3"
                // Example: with a maximum of 2 reserve pumps, 2 already reserved and disableWith
                // "2", 3 > 2, so the last reserve pump is demoted before the new one is reserved.
                if (disableWith == "2" && reservePump.size + 1 > pref.getMaxReservePumps()!!) {
                    val lastReservePump = reservePump[reservePump.size - 1].userPumpId
                    val pumpObject = PumpDataModel()
                    observeLiveData(viewModelObj.getUserPump(lastReservePump)) {
                        pumpObject.apply {
                            pumpIdFk = it!!.pump_id_fk?.toLong() ?: 0
                            pumpIdUserPump = lastReservePump
                            name = it.title ?: ""
                            // The demoted reserve pump gets status 3, whatever its stored status
                            // was.
                            pumpStatus = "3"
                            pumpRouteType = it.pump_route_type
                            isOtherPump = it.is_other_pump
                            if (!it.other_pump_name.isNullOrEmpty()) {
                                name = it.other_pump_name!!
                            }
                            if (!it.expiry_date.isNullOrEmpty()) {
                                val dateTime = DateTime.parse(it.expiry_date)
                                expiryDate = dateTime.millis
                            }
                            serialNumber = it.serial_number ?: ""
                            it.custom_days?.let { cd -> daysInterval = cd.toInt() }

                            time.clear()
                            it.timeEntity.forEach { te ->
                                val tiem = MedicationTimeEntity()
                                tiem.i = te.i
                                tiem.t = te.t
                                tiem.e = te.e
                                time.add(tiem)
                            }
                            if (it.media_data.isNotEmpty()) {
                                mediaIds.clear()
                                it.media_data.forEach { md ->
                                    mediaIds.add(md.id.toString())
                                }
                            }
                        }
                        submitCurrentPump(pumpObject)
                    }
                } else {
                    submitPump(pumpToDisableData, false)
                }

            } else {
                saveActivePumps()
            }
        }
    }

    /**
     * Passing true makes handleDisableResponse submit pumpToDisableData after this pump, rather
     * than going straight to saveActivePumps.
     */
    private fun submitCurrentPump(pumpData: PumpDataModel) {
        submitPump(pumpData, true)
    }

    /**
     * Clears processing so the user can tap Next again after the error toast.
     */
    fun onSaveError() {
        processing = false
        Toast.makeText(this, getString(R.string.error_pap), Toast.LENGTH_LONG).show()
    }

    /**
     * Same reset as onSaveError, but used for failures of the disable and demote submits.
     */
    fun onSubmitError() {
        processing = false
        Toast.makeText(this, getString(R.string.error_pap), Toast.LENGTH_LONG).show()
    }
}
