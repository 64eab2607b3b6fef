/*
 * Lists the user's pumps for editing and refreshes them from the server. The rows are rebuilt from
 * the local user-pump LiveData each time it emits. onCreate sets up the list, the back button,
 * swipe refresh and the boolean-event observer, then observes the database and starts a server
 * fetch. Both fetch methods call fetchUserPumps on the computation scheduler. On success they
 * return to the UI thread, post a settings event and call observeUserPumpsFromDb again, which
 * replaces the previous observation. Tapping a row opens AddPumpActivity, and opening and closing
 * the screen are reported through updateUserSettings.
 */
package elravo.care.features.settings.view.detailed.pump

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import elravo.care.R
import elravo.care.features.settings.realm.entity.UserPumpEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.pump.PumpSearchListItem
import elravo.care.features.settings.view.detailed.pump.adapter.PumpRemodulinAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Event
import elravo.care.utils.logError
import elravo.care.utils.observeLiveData
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

@AndroidEntryPoint
class PumpActivityRemodulin : Hilt_PumpActivityRemodulin<SettingsViewModel>(),
    PumpRemodulinAdapter.ItemSelectedListener {
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var adapter: PumpRemodulinAdapter
    private val viewModelObj: SettingsViewModel by viewModels()
    /**
     * Holds the subscriptions started by getUserPumpsFromServer and getPumpsFromServer.
     */
    private var disposable = AndroidDisposable()
    /**
     * The LiveData currently observed, kept so observeUserPumpsFromDb can detach it before
     * observing a new one; it is null until the first call.
     */
    private var userPumpsLiveData: LiveData<*>? = null

    /**
     * Initializes the activity, sets up UI, adapters, and fetches user pumps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tvTitle).setText(getString(R.string.edit_pump_screen_title))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        adapter = PumpRemodulinAdapter()
        mLayoutManager =
            LinearLayoutManager(this)
        mLayoutManager.apply {
            orientation = LinearLayoutManager.VERTICAL
            // With reverseLayout on a vertical manager, adapter position 0 is drawn at the bottom
            // and later rows stack upward.
            reverseLayout = true
        }
        findViewById<RecyclerView>(R.id.rvPumpsRemodulin).run {
            this.adapter = this@PumpActivityRemodulin.adapter
            layoutManager = mLayoutManager
        }
        // Row taps are delivered to onPumpSelected below.
        adapter.setItemSelectedListener(this)
        // The database is observed before the fetch starts, so stored pumps can show while the
        // request runs; a successful fetch re-observes it.
        observeUserPumpsFromDb()
        getUserPumpsFromServer()
        // Re-fetch pumps when the view model signals
        getViewModel().getBooleanEvents().observe(this) {
            // Unlike swipe refresh, this fetch leaves the refresh indicator alone.
            getPumpsFromServer()
        }

        // Set swipe-to-refresh callback
        findViewById<SwipeRefreshLayout>(R.id.srlPump).setOnRefreshListener {
            getUserPumpsFromServer()
        }
        // Log that the pump screen was opened
        getViewModel().updateUserSettings("Pump Opened", null)
    }

    /**
     * Handles activity destruction and logs close event.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            // A failure while reporting the close event is logged instead of being thrown out of
            // onDestroy.
            getViewModel().updateUserSettings("Pump Closed", null)
        } catch (e: Exception) {
            logError(e)
        }
    }

    /**
     * Handles pump selection and navigates to pump edit screen.
     */
    override fun onPumpSelected(
        userPumpId: Long,
        elravoPumpId: Long,
        title: String,
        elravoPumpImageUrl: String?,
    ) {
        // The catalogue pump goes as pumpId and the patient's pump as userPumpId.
        startActivity(
            AddPumpActivity.newIntentWithStatus(
                this,
                elravoPumpId,
                title,
                userPumpId,
                "",
                null,
                null,
            ),
        )
    }

    /**
     * Returns the layout resource ID for the activity.
     */
    override fun getLayoutId() = R.layout.activity_pump_remodulin

    /**
     * Returns the ViewModel for this activity.
     */
    override fun getViewModel(): SettingsViewModel =
        viewModelObj

    /**
     * Used for the first load and for pull-to-refresh, so both outcomes stop the spinner; on error
     * nothing else changes.
     */
    private fun getUserPumpsFromServer() {
        disposable.add(
            getViewModel().fetchUserPumps()
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    {
                        // The subscribe callbacks run off the main thread because of
                        // subscribeOn(computation), so view work is moved to the UI thread.
                        runOnUiThread {
                            findViewById<SwipeRefreshLayout>(R.id.srlPump).isRefreshing = false
                            getViewModel().getSettingsEvents().postValue(Event(true))
                            observeUserPumpsFromDb()
                        }
                    },
                    {
                        runOnUiThread {
                            findViewById<SwipeRefreshLayout>(R.id.srlPump).isRefreshing = false
                        }
                    },
                ),
        )
    }

    /**
     * Same fetch as getUserPumpsFromServer, but it does not touch the refresh indicator and
     * ignores errors.
     */
    internal fun getPumpsFromServer() {
        disposable.add(
            getViewModel().fetchUserPumps()
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    {
                        runOnUiThread {
                            getViewModel().getSettingsEvents().postValue(Event(true))
                            observeUserPumpsFromDb()
                        }
                    },
                    { },
                ),
        )
    }

    /**
     * Observes the list of user pumps from the database and updates the adapter.
     */
    private fun observeUserPumpsFromDb() {
        // Without this, each fetch would add one more observer, and each observer would clear and
        // refill the adapter on every emission.
        userPumpsLiveData?.removeObservers(this)
        val userPumpsData = getViewModel().getUserPumpsList()
        userPumpsLiveData = userPumpsData
        observeLiveData(userPumpsData) {
            // Rows are cleared on each database result, so the list is rebuilt from what the
            // database returns.
            adapter.clearItems()
            val userPumps: List<UserPumpEntity>? = it
            // A null or empty result leaves the adapter empty, because it was cleared above.
            if (userPumps != null && userPumps.isNotEmpty()) {
                var routeTypeAvailable: String
                val pumpsList = ArrayList<PumpSearchListItem>()
                for (dpPump in userPumps) {
                    val pump =
                        PumpSearchListItem()
                    pump.userPumpId = dpPump.id
                    // A missing pump_id_fk becomes 0.
                    pump.pumpIdFk = dpPump.pump_id_fk?.toLong() ?: 0L
                    pump.title = dpPump.title ?: ""
                    pump.isUserPump = true
                    pump.pumpStatus = dpPump.pump_status
                    // The route is lowercased and compared to the enum values. For a subcutaneous
                    // pump the text is the headline, then "- ", then the subcutaneous header; an
                    // unmatched route keeps only the headline and "- ".
                    val routeType = dpPump.pump_route_type.lowercase(Locale.getDefault())
                    routeTypeAvailable =
                        getString(R.string.route_of_administration_headline) + "- "
                    if (routeType == EnumRouteOfAdministration.Subcutaneous.value) {
                        routeTypeAvailable =
                            StringBuilder(routeTypeAvailable).append(
                                getString(
                                    R.string.header_subcutaneous_text,
                                ),
                            ).toString()
                    } else if (routeType ==
                        EnumRouteOfAdministration.Intravenous.value
                    ) {
                        routeTypeAvailable =
                            StringBuilder(routeTypeAvailable).append(
                                getString(
                                    R.string.header_intravenous_text,
                                ),
                            ).toString()
                    } else if (routeType ==
                        EnumRouteOfAdministration.Implantable.value
                    ) {
                        routeTypeAvailable =
                            StringBuilder(routeTypeAvailable).append(
                                getString(
                                    R.string.header_implantable,
                                ),
                            ).toString()
                    }
                    pump.routeTypesDisplayText = routeTypeAvailable
                    // For other pumps, other_pump_name replaces the catalogue title set above, and
                    // null gives an empty title.
                    if (dpPump.is_other_pump) {
                        pump.title = dpPump.other_pump_name ?: ""
                    }
                    pumpsList.add(pump)
                }
                adapter.addItems(pumpsList)
                // The filter runs with an empty query after the new rows are added.
                adapter.filter.filter("")
            }
        }
    }

    companion object
}
