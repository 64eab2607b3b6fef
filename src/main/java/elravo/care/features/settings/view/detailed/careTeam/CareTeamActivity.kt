/*
 * Shows the care team settings screen: a fixed list of Doctor, Caregiver, Chatbot and Health Coach
 * rows in a RecyclerView. The doctor and caregiver rows start as "add" placeholders. They are
 * replaced once the view model's LiveData supplies details. Each details value is turned into a
 * CareTeamItem and posted to a local MutableLiveData. That LiveData's observer swaps the matching
 * row in the shared list. Tapping the doctor or caregiver row opens another screen for a result,
 * and any returning result rebuilds the whole list.
 */
package elravo.care.features.settings.view.detailed.careTeam

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_care_team.*
import elravo.care.R
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.data.DoctorDetails
import elravo.care.features.settings.view.data.CareTeamEnum
import elravo.care.features.settings.view.data.CareTeamItem
import elravo.care.features.settings.view.detailed.careTeam.caregiver.EditCaregiverActivity
import elravo.care.features.settings.view.detailed.careTeam.doctor.AddDoctorActivity
import elravo.care.features.settings.view.detailed.careTeam.doctor.DoctorActivity
import elravo.care.features.settings.view.listerners.CareTeamItemClickListener
import elravo.care.utils.logException
import app.callbacks3.TaggedObserver

@AndroidEntryPoint
class CareTeamActivity : Hilt_CareTeamActivity<CareTeamViewModel>(), CareTeamItemClickListener,
    View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_care_team

    /**
     * Obtained through the viewModels() delegate, so the same view model instance is kept across
     * configuration changes of this activity.
     */
    val viewModelObj: CareTeamViewModel by viewModels()

    /**
     * onActivityResult never compares against this or REQUEST_CODE_CAREGIVER, so either code leads
     * to the same rebuild.
     */
    private val REQUEST_CODE_DOCTOR = 1.toInt()

    private val REQUEST_CODE_CAREGIVER = 2.toInt()

    private var careTeamAdapter: CareTeamAdapter? = null

    /**
     * Set to true by handleCaregiverDetails once a non-empty name arrives; nothing in this class
     * sets it back to false.
     */
    private var isCareGiverExist: Boolean = false

    /**
     * Decides whether the doctor row opens AddDoctorActivity or DoctorActivity; it is only ever
     * set to true, by handleDoctorDetails.
     */
    private var isDoctorExist: Boolean = false


    /**
     * Each call builds a new list, new item LiveData objects, new observers and a new adapter, so
     * nothing from a previous call's list is reused. The four defaults are added in a fixed order:
     * Doctor at 0, Caregiver at 1, Chatbot at 2, HealthCoach at 3.
     */
    private fun loadCareTeamItems() {
        val careTeamArrayList: ArrayList<CareTeamItem> = ArrayList()

        val doctor: CareTeamItem = CareTeamItem()
        doctor.title = (getString(R.string.care_team_title_doctor))
        doctor.subTitle = (getString(R.string.care_team_doctor_sub))
        doctor.icon = (R.drawable.plus_green)
        doctor.careTeamEnum = (CareTeamEnum.Doctor)
        careTeamArrayList.add(doctor)

        val caregiver: CareTeamItem = CareTeamItem()
        caregiver.title = (getString(R.string.care_team_care_giver_title))
        caregiver.subTitle = (getString(R.string.care_team_care_giver_sub))
        caregiver.icon = (R.drawable.plus_green)
        caregiver.careTeamEnum = (CareTeamEnum.Caregiver)
        careTeamArrayList.add(caregiver)

        val chatBot: CareTeamItem = CareTeamItem()
        chatBot.title = (getString(R.string.care_team_chatbot))
        chatBot.subTitle = (getString(R.string.care_team_carey))
        chatBot.icon = (R.drawable.logo_circle)
        chatBot.careTeamEnum = (CareTeamEnum.Chatbot)
        careTeamArrayList.add(chatBot)

        val healthCoach: CareTeamItem = CareTeamItem()
        healthCoach.title = (getString(R.string.care_team_health_coach))
        healthCoach.subTitle = (getString(R.string.care_team_health_coach_default))
        healthCoach.icon = (R.drawable.plus_green)
        healthCoach.careTeamEnum = (CareTeamEnum.HealthCoach)
        careTeamArrayList.add(healthCoach)

        // Each chain runs details LiveData, then a handler that builds a CareTeamItem, then an
        // item LiveData whose observer edits careTeamArrayList in place.
        val viewModel: CareTeamViewModel = viewModelObj
        val caregiverDetailsLiveData: LiveData<CareGiverDetails?> =
            viewModel.caregiverDetails
        val caregiverItemLiveData: MutableLiveData<CareTeamItem?> =
            MutableLiveData()
        // Turns the loaded caregiver details into a care team item
        caregiverDetailsLiveData.observe(this@CareTeamActivity) { details: CareGiverDetails? ->
            handleCaregiverDetails(this@CareTeamActivity, caregiverDetailsLiveData, caregiverItemLiveData, details)
        }
        // Replace the caregiver entry in the care team list
        caregiverItemLiveData.observe(this@CareTeamActivity) { item: CareTeamItem? ->
            if (null != item) {
                // With the default list, Caregiver is found at index 1 of 4, so the row is removed
                // and re-inserted at 1. If it were absent, the lookup returns 4, which equals the
                // size, so the item is appended instead.
                val index: Int = indexOfItemType(
                    cte = CareTeamEnum.Caregiver,
                    list = careTeamArrayList
                )
                if (index < careTeamArrayList.size) {
                    careTeamArrayList.removeAt(index)
                    careTeamArrayList.add(index, item)
                } else {
                    careTeamArrayList.add(item)
                }
            }
        }

        val doctorDetailsLiveData: LiveData<DoctorDetails?> =
            viewModel.doctorDetails
        val doctorItemLiveData: MutableLiveData<CareTeamItem?> =
            MutableLiveData()

        // Turns the loaded doctor details into a care team item
        doctorDetailsLiveData.observe(this@CareTeamActivity, TaggedObserver(this@CareTeamActivity, doctorItemLiveData, 10))
        // Replace the doctor entry in the care team list
        doctorItemLiveData.observe(this@CareTeamActivity) { item: CareTeamItem? ->
            if (null != item) {
                // Same replace-or-append rule as the caregiver row; with the defaults, Doctor sits
                // at index 0.
                val index: Int = indexOfItemType(
                    cte = CareTeamEnum.Doctor,
                    list = careTeamArrayList
                )
                if (index < careTeamArrayList.size) {
                    careTeamArrayList.removeAt(index)
                    careTeamArrayList.add(index, item)
                } else {
                    careTeamArrayList.add(item)
                }
            }
        }

        // The adapter receives this same list instance, so the in-place replacements above change
        // the rows it reads. userCode becomes the subtitle of the Health Coach row.
        careTeamAdapter = CareTeamAdapter(careTeamArrayList, this@CareTeamActivity, viewModelObj.userCode)
        rvSettings.run {
            layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            // Halts any scroll in progress on the old adapter before the rebuilt one is attached.
            stopScroll()
            adapter = careTeamAdapter
        }
    }

    override fun onCareTeamItemClick(careTeamEnum: CareTeamEnum) {
        when (careTeamEnum) {
            CareTeamEnum.Doctor -> {
                // With no doctor name loaded yet, the add screen is opened with an empty string
                // argument; otherwise the existing doctor's screen is opened.
                if (!isDoctorExist) {
                    startActivityForResult(
                        AddDoctorActivity.createIntent(this, ""),
                        REQUEST_CODE_DOCTOR
                    )
                } else {
                    startActivityForResult(
                        DoctorActivity.createIntent(this),
                        REQUEST_CODE_DOCTOR
                    )
                }
            }
            CareTeamEnum.Caregiver -> {
                startActivityForResult(
                    EditCaregiverActivity.createIntent(this),
                    REQUEST_CODE_CAREGIVER
                )
            }
            // These rows have no destination; a tap on them does nothing.
            CareTeamEnum.Chatbot, CareTeamEnum.HealthCoach -> {
            }
        }
    }

    /**
     * Every result, including a cancelled one and either request code, reloads the rows so edits
     * made on the child screen appear.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadCareTeamItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event log is wrapped so that an exception there is only logged, and the back button
        // and list are still set up.
        try {
            viewModelObj.logEvent("Care Team Viewed")
        } catch (e: Exception) {
            logException(e)
        }
        flBack.setOnClickListener(this)
        loadCareTeamItems()
    }

    override fun onClick(v: View?) {
        // Throws if called with a null view; only the back button's id is handled.
        when (v!!.id) {
            flBack.id -> finish()
        }
    }

    /**
     * The handlers take the activity explicitly and run inside with(activity), which gives them
     * getString and the activity's private flags.
     */
    companion object {
        /** Turns the loaded caregiver details into the caregiver row (DispatchingObserver 6). */
        @Suppress("UNCHECKED_CAST")
        fun handleCaregiverDetails(
            activity: CareTeamActivity,
            caregiverDetailsLiveData: LiveData<*>,
            caregiverItemLiveData: MutableLiveData<*>,
            details: CareGiverDetails?
        ) = with(activity) {
            // The parameters are star-typed, so the item LiveData is cast back to its element
            // type; the caller passes a MutableLiveData<CareTeamItem?>.
            val items = caregiverItemLiveData as MutableLiveData<CareTeamItem?>
            // A null details value posts nothing, leaving the current caregiver row as it is.
            if (null != details) {
                if (details.name != "") {
                    isCareGiverExist = true
                    // After the first non-empty name, all of this activity's observers are removed
                    // from the details LiveData, so later caregiver updates from it no longer
                    // reach this chain.
                    caregiverDetailsLiveData.removeObservers(activity)
                    // Only a gender of exactly "m" gets the male icon; any other value gets the
                    // other icon.
                    if (details.gender == "m") {
                        val item = CareTeamItem()
                        item.title = getString(R.string.care_team_care_giver_title)
                        item.subTitle = details.name
                        item.icon = R.drawable.care_giver_male
                        item.careTeamEnum = CareTeamEnum.Caregiver
                        items.value = item
                    } else {
                        val item = CareTeamItem()
                        item.subTitle = details.name
                        item.title = getString(R.string.care_team_care_giver_title)
                        item.icon = R.drawable.care_giver_femal
                        item.careTeamEnum = CareTeamEnum.Caregiver
                        items.value = item
                    }
                } else {
                    // An empty name produces the same placeholder as the default caregiver row,
                    // with the plus icon and the "add" subtitle.
                    val item = CareTeamItem()
                    item.title = getString(R.string.care_team_care_giver_title)
                    item.subTitle = getString(R.string.care_team_care_giver_sub)
                    item.icon = R.drawable.plus_green
                    item.careTeamEnum = CareTeamEnum.Caregiver
                    items.value = item
                }
            }
        }

        /** Turns the loaded doctor details into the doctor row (TaggedObserver 10). */
        fun handleDoctorDetails(activity: CareTeamActivity, doctorItemLiveData: MutableLiveData<CareTeamItem?>, details: DoctorDetails?) = with(activity) {
            // Works like the caregiver handler but keeps observing after a name arrives. For
            // example, a name of "" gives the placeholder, and any non-empty name gives a named
            // row.
            if (null != details) {
                if (details.name.length > 0) {
                    // Once set, this flag stays true even if a later update has an empty name, so
                    // the row would then open DoctorActivity.
                    isDoctorExist = true
                    if (details.gender == "m") {
                        val item = CareTeamItem()
                        item.subTitle = details.name
                        item.title = getString(R.string.care_team_title_doctor)
                        item.icon = R.drawable.doctor
                        item.careTeamEnum = CareTeamEnum.Doctor
                        doctorItemLiveData.value = item
                    } else {
                        val item = CareTeamItem()
                        item.subTitle = details.name
                        item.title = getString(R.string.care_team_title_doctor)
                        item.icon = R.drawable.ic_doctor
                        item.careTeamEnum = CareTeamEnum.Doctor
                        doctorItemLiveData.value = item
                    }
                } else {
                    val item = CareTeamItem()
                    item.title = getString(R.string.care_team_title_doctor)
                    item.subTitle = getString(R.string.care_team_doctor_sub)
                    item.icon = R.drawable.plus_green
                    item.careTeamEnum = CareTeamEnum.Doctor
                    doctorItemLiveData.value = item
                }
            }
        }
    }

    /**
     * Get the int position of an item with the passed in [cte]
     * @return: index position or the size of the [list] if not found
     */
    private fun indexOfItemType(cte: CareTeamEnum, list: ArrayList<CareTeamItem>): Int {
        // Scans in list order and returns the first row with a matching type.
        var index = 0
        for (item in list) {
            if (item.careTeamEnum == cte) {
                return index
            }
            index++
        }
        // Size serves as the not-found value, which the observers in loadCareTeamItems treat as
        // "append".
        return list.size
    }
}
