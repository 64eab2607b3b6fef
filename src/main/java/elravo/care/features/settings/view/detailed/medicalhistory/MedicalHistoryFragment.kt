/*
 * Shows the medical history menu as five rows (PAH data, comorbidities, previous conditions,
 * other, hospitalisation) and marks a row with an edit icon when the stored history already has
 * data for that section. In onResume the fragment observes the view model's medical history
 * LiveData and starts a server fetch on the Rx io scheduler. A successful response is saved
 * through the view model, and after 500 ms the LiveData is observed again; each delivery goes to
 * onMedicalHistoryLoaded, which rebuilds the rows. The adapter is created in onViewCreated, which
 * runs before onResume, so it exists before any delivery. Tapping a row opens that section's
 * activity, and onPause logs the close and clears the subscriptions.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.SettingsItem
import elravo.care.features.settings.view.data.SettingsItemEnum
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.features.settings.view.data.medical_history.SettingsItemMedicalHistory
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.MedicalHistoryOptionsAdapter
import elravo.care.features.settings.view.listerners.SettingsItemClickListener
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.postDelayedTask

@AndroidEntryPoint
class MedicalHistoryFragment :
    Hilt_MedicalHistoryFragment<SettingsViewModel>(), SettingsItemClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_medical_history
    }

    /**
     * Scoped to the host activity through activityViewModels, so other fragments in the same
     * activity get this same instance.
     */
    val viewModelObj: SettingsViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; onMedicalHistoryLoaded writes its itemList, so it must not run
     * before the view is created.
     */
    private lateinit var adapter: MedicalHistoryOptionsAdapter

    /**
     * Collects the fetch subscriptions made in onResume; onPause clears them, so each resume
     * starts one new fetch.
     */
    private var disposable = AndroidDisposable()

    /**
     * Replaced by each non-null entity that reaches onMedicalHistoryLoaded.
     */
    private var medicalHistoryEntity = MedicalHistoryEntity()

    /**
     * One shared Observer instance, so onResume and onHistoryResponse both register the same
     * observer with this fragment as owner.
     */
    private val medicalHistoryObserver = Observer(::onMedicalHistoryLoaded)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null entity is ignored and the current rows stay on screen; otherwise all five rows are
     * rebuilt from scratch in a fixed order.
     */
    internal fun onMedicalHistoryLoaded(medicalHistoryEntity: MedicalHistoryEntity?) {
        medicalHistoryEntity?.let {
            this.medicalHistoryEntity = it
            val medicalHistoryList = arrayListOf<SettingsItemMedicalHistory>()
            val settingsItemMedicalHistory = SettingsItemMedicalHistory()
            settingsItemMedicalHistory.title = getString(R.string.pah_data)
            settingsItemMedicalHistory.hideIcon()
            settingsItemMedicalHistory.settingsItemEnum = SettingsItemEnum.PAHData
            // The PAH row is marked as filled when any one of sub type, functional class or
            // diagnosis date is set; e.g. sub_type null, functional_class 0 and an empty date
            // gives false, while functional_class 2 alone gives true.
            val show =
                !(medicalHistoryEntity.sub_type.isNullOrEmpty() && medicalHistoryEntity.functional_class == 0 && medicalHistoryEntity.date_of_diagnosis.isNullOrEmpty())
            settingsItemMedicalHistory.showEditIcon = show
            medicalHistoryList.add(settingsItemMedicalHistory)

            val settingsItemMedicalHistoryComorbidity = SettingsItemMedicalHistory()
            settingsItemMedicalHistoryComorbidity.title = getString(R.string.comorbidities)
            settingsItemMedicalHistoryComorbidity.hideIcon()
            settingsItemMedicalHistoryComorbidity.settingsItemEnum = SettingsItemEnum.Comorbidities
            // A count of zero leaves the comorbidities row unmarked.
            settingsItemMedicalHistoryComorbidity.showEditIcon = medicalHistoryEntity.comorbidities_count > 0
            medicalHistoryList.add(settingsItemMedicalHistoryComorbidity)

            val previousConditions = SettingsItemMedicalHistory()
            previousConditions.title = getString(R.string.previous_conditions)
            previousConditions.hideIcon()
            previousConditions.settingsItemEnum = SettingsItemEnum.PreviousConditions
            previousConditions.showEditIcon = medicalHistoryEntity.previous_conditions_count > 0
            medicalHistoryList.add(previousConditions)

            val settingsItemMedicalHistoryOthers = SettingsItemMedicalHistory()
            settingsItemMedicalHistoryOthers.title = getString(R.string.other)
            settingsItemMedicalHistoryOthers.hideIcon()
            settingsItemMedicalHistoryOthers.settingsItemEnum = SettingsItemEnum.Other
            // Either allergies or general symptoms being non-empty is enough to mark the Other
            // row.
            val askOthers =
                !(medicalHistoryEntity.allergies.isNullOrEmpty() && medicalHistoryEntity.general_symptoms.isNullOrEmpty())
            settingsItemMedicalHistoryOthers.showEditIcon = askOthers
            medicalHistoryList.add(settingsItemMedicalHistoryOthers)

            val settingsItemAppointments = SettingsItemMedicalHistory()
            settingsItemAppointments.title = getString(R.string.hospitalisation)
            settingsItemAppointments.hideIcon()
            settingsItemAppointments.settingsItemEnum = SettingsItemEnum.Hospitalisation
            settingsItemAppointments.showEditIcon =
                medicalHistoryEntity.hospitalisations_count > 0 || false
            medicalHistoryList.add(settingsItemAppointments)

            // Hands the adapter the new list, in the same order as the when branches in
            // onSettingsItemClick.
            adapter.itemList = medicalHistoryList
        }
    }

    /**
     * Subscribed without observeOn, so this runs on the Schedulers.io thread. A response that is
     * not successful does nothing. On success the body goes to saveMedicalHistoryReminders, and
     * the delayed task then observes the LiveData again with the shared observer.
     */
    internal fun onHistoryResponse(it: Response<MedicalHistoryDataResponse>) {
        if (it.isSuccessful) {
            viewModelObj.saveMedicalHistoryReminders(it.body()!!, requireContext())
            postDelayedTask(500L) {
                viewModelObj.getMedicalHistoryLiveData().observe(
                    this,
                    medicalHistoryObserver
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen opening; onPause logs the matching close.
        viewModelObj.updateUserSettings("History Opened", null)
        viewModelObj.getMedicalHistoryLiveData().observe(this, medicalHistoryObserver)
        // The error callback is empty, so a failed request leaves the list as the LiveData last
        // delivered it.
        val disposableGetMedicalHistory = viewModelObj.getMedicalHistoryData()
            .subscribeOn(Schedulers.io())
            .subscribe(::onHistoryResponse, { })

        this.disposable.add(disposableGetMedicalHistory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the adapter with an empty list and this fragment as click listener; rows appear
        // once history data arrives.
        val medicalHistoryList = arrayListOf<SettingsItemMedicalHistory>()
        adapter = MedicalHistoryOptionsAdapter(medicalHistoryList, this)
        requireView().findViewById<RecyclerView>(R.id.rvMedicalHistoryOptions).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            setHasFixedSize(true)
            adapter = this@MedicalHistoryFragment.adapter
        }

        requireView().findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.title_medical_history)
        // Back returns to the previous destination on the navigation back stack.
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            requireView().findNavController().popBackStack()
        }
    }

    /**
     * Each of the five row types opens its own activity with a plain intent and no extras; any
     * other enum value does nothing.
     */
    override fun onSettingsItemClick(settingsItemEnum: SettingsItemEnum, item: SettingsItem?) {
        when (settingsItemEnum) {
            SettingsItemEnum.PAHData -> {
                val intent = Intent(requireContext(), PAHDataActivity::class.java)
                startActivity(intent)
            }

            SettingsItemEnum.Comorbidities -> {
                val intent = Intent(requireContext(), ComorbiditiesActivity::class.java)
                startActivity(intent)
            }

            SettingsItemEnum.PreviousConditions -> {
                val intent = Intent(requireContext(), PreviousConditionsActivity::class.java)
                startActivity(intent)
            }

            SettingsItemEnum.Other -> {
                val intent = Intent(requireContext(), MedicalHistoryOtherActivity::class.java)
                startActivity(intent)
            }

            SettingsItemEnum.Hospitalisation -> {
                val intent = Intent(requireContext(), HospitalisationsListActivity::class.java)
                startActivity(intent)
            }

            else -> {
            }
        }
    }

    /**
     * Rows on this screen have no switches, so toggles are ignored.
     */
    override fun onSettingsItemToggle(
        settingsItemEnum: SettingsItemEnum,
        wantSwitchOn: Boolean?,
        index: Int
    ) {
    }

    override fun onPause() {
        super.onPause()
        viewModelObj.updateUserSettings("History Closed", null)
        // Disposing here stops a fetch still in flight once the fragment leaves the foreground.
        disposable.clear()
    }

    companion object
}
