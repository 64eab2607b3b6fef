/*
 * Shows the user's hospitalisations as a list, or as an empty-state animation, message and add
 * link when the stored medical history's count is not positive. The activity attaches a
 * MedicalHistoryRefreshCallback to the view model's medical history LiveData in three cases: on
 * resume, after a swipe-to-refresh fetch succeeds, and when a chat event with attachment subtype
 * "Hospitalisation" arrives. The callback passes each emitted entity to the companion's
 * onMedicalHistoryChanged, which switches the views and fills the adapter. Tapping an add control
 * or an item opens AddHospitalisationActivity.
 */
package elravo.care.features.settings.view.detailed.medicalhistory

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.schedulers.Schedulers
import elravo.care.R
import elravo.care.features.settings.realm.entity.HospitalisationEntity
import elravo.care.features.settings.realm.entity.MedicalHistoryEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.HospitalisationsAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

class HospitalisationsListActivity :
    Hilt_HospitalisationsListActivity<SettingsViewModel>(),
    HospitalisationsAdapter.HospitalisationClickListener {
    val viewModelObj: SettingsViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_hospitalisations_list

    private lateinit var adapterHospitalisations: HospitalisationsAdapter
    /**
     * Holds the refresh subscriptions so that onDestroy can clear them.
     */
    private var disposable = AndroidDisposable()
    /**
     * Keeps the latest non-null history, and starts as a default entity until the first emission.
     */
    private var medicalHistoryEntity = MedicalHistoryEntity()

    companion object {
        // A null emission is ignored, so the views and adapter stay as they were. The views are
        // looked up on every call, so this must run once the layout with these ids is inflated.
        // adapterHospitalisations must already be set in onCreate, or the lateinit access throws.
        fun onMedicalHistoryChanged(activity: HospitalisationsListActivity, data: MedicalHistoryEntity?) {
            if (data != null) {
                activity.medicalHistoryEntity = data
                val ivNoHospitalisations: LottieAnimationView = activity.findViewById(R.id.ivNoHospitalisations)
                val tvNoHospitalisations: TextView = activity.findViewById(R.id.tvNoHospitalisations)
                val tvAdd: TextView = activity.findViewById(R.id.tvAdd)
                val rvHospitalisations: RecyclerView = activity.findViewById(R.id.rvHospitalisations)
                val layoutAddMore: ConstraintLayout = activity.findViewById(R.id.layout_add_more)
                // The count field, not the list size, picks the state. For example, a count of 2
                // shows the list and the add-more row, while 0 shows the empty-state views and
                // tvAdd.
                if (activity.medicalHistoryEntity.hospitalisations_count > 0) {
                    ivNoHospitalisations.setGone()
                    tvNoHospitalisations.setGone()
                    tvAdd.setGone()
                    rvHospitalisations.setVisible()
                    layoutAddMore.setVisible()
                    val hospitalisationsList = arrayListOf<HospitalisationEntity>()
                    hospitalisationsList.addAll(activity.medicalHistoryEntity.hospitalisations)
                    activity.adapterHospitalisations.setItemList(hospitalisationsList)
                } else {
                    ivNoHospitalisations.setVisible()
                    tvNoHospitalisations.setVisible()
                    tvAdd.setVisible()
                    rvHospitalisations.setGone()
                    layoutAddMore.setGone()
                }
            }
        }

        // Runs the view model's fetch on the io scheduler. On success it moves to the main thread,
        // because LiveData.observe must be called there, and then attaches a new observer. Errors
        // are only printed.
        private fun fetchMedicalHistory(activity: HospitalisationsListActivity) {
            val disposable =
                activity.viewModelObj
                    .getMedicalHistoryData()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        {
                            // Re-observe the stored history once the server copy has been fetched
                            activity.runOnUiThread {
                                activity.viewModelObj.getMedicalHistoryLiveData()
                                    .observe(activity, MedicalHistoryRefreshCallback(activity))
                            }
                        },
                        { it.printStackTrace() }
                    )
            activity.disposable.add(disposable)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.hospitalisations)
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            // Both add controls pass -1, while item taps pass the clicked item's id.
            startActivity(AddHospitalisationActivity.newIntent(this, -1))
        }
        findViewById<ConstraintLayout>(R.id.layout_add_more).setOnClickListener {
            startActivity(AddHospitalisationActivity.newIntent(this, -1))
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        adapterHospitalisations = HospitalisationsAdapter(arrayListOf(), this)
        findViewById<RecyclerView>(R.id.rvHospitalisations).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvHospitalisations).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvHospitalisations).adapter = adapterHospitalisations
        // Only events whose attachmentSubType is "Hospitalisation" re-observe the history. A null
        // event or null content skips this.
        observeLiveData(viewModelObj.getChatEvents()) { event ->
            val data = event?.getContentIfNotHandled()
            if (data?.attachmentSubType == "Hospitalisation") {
                viewModelObj.getMedicalHistoryLiveData().observe(this, MedicalHistoryRefreshCallback(this))
            }
        }
        findViewById<SwipeRefreshLayout>(R.id.srlHospitalisation).setOnRefreshListener {
            fetchMedicalHistory(this)
        }
        // Reports the screen as viewed, and onDestroy sends the matching closed report.
        viewModelObj.updateUserSettings("Hospitalization History Viewed", null)
    }

    override fun onDestroy() {
        try {
            // Wrapped so that a failing report is logged and the disposables are still cleared.
            viewModelObj.updateUserSettings("Hospitalization History Closed", null)
        } catch (e: Exception) {
            logException(e)
        }
        // Disposes pending fetches so their callbacks do not reach this activity after it is
        // destroyed.
        disposable.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the screen returns to the foreground, for example after
        // AddHospitalisationActivity finishes.
        viewModelObj.getMedicalHistoryLiveData().observe(this, MedicalHistoryRefreshCallback(this))
    }

    override fun onHospitalisationClicked(hospitalisationId: Int) {
        startActivity(AddHospitalisationActivity.newIntent(this, hospitalisationId))
    }
}
