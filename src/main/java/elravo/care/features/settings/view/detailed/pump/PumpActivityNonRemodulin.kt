/*
 * Shows a searchable list that merges the user's saved pumps with a catalog of pumps, and opens
 * AddPumpActivity when an entry is picked. onCreate wires up the list, the search box and
 * pull-to-refresh. It first shows what the local database holds through getSavedPumpsFromDB, then
 * calls loadSavedPumps, which fetches the catalog, saves it and syncs the user's pumps, after
 * which the database is read again. Each emission of the user pumps rebuilds the list and the
 * active pump count, and a bottom sheet asks for a current pump when that count is below the
 * required number. Results from the add and select screens return under one request code and
 * either reload the list or restart this screen.
 */
package elravo.care.features.settings.view.detailed.pump

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_pump_start.*
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.pump.PumpSearchListItem
import elravo.care.features.settings.view.data.pump.PumpsDataResponse
import elravo.care.features.settings.view.detailed.pump.adapter.PumpSearchAdapter
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.Event
import elravo.care.utils.RxSearchOperationHelper
import elravo.care.utils.gone
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.setupProgressImage
import elravo.care.utils.visible
import java.util.Locale

/**
 * Acts as the adapter's selection listener and as the listener for the no-current-pump bottom
 * sheet, so callbacks from both arrive here.
 */
class PumpActivityNonRemodulin : Hilt_PumpActivityNonRemodulin<SettingsViewModel>(), PumpSearchAdapter.SearchItemSelectedListener, BottomSheetNoCurrentPump.OnOptionClick {
    val viewModelObj: SettingsViewModel by viewModels()

    /**
     * Every screen launched from here uses this one code, so onActivityResult handles the add,
     * edit and select flows the same way.
     */
    private val requestCodeAddPump = 101
    private lateinit var progressDialog: Dialog
    private lateinit var adapter: PumpSearchAdapter
    private var disposable = AndroidDisposable()
    /**
     * Held so the previous observer can be removed before a new one is attached; otherwise each
     * reload would stack another observer on the same data.
     */
    private var userPumpsLiveData: LiveData<*>? = null
    private var pumpEntitiesLiveData: LiveData<*>? = null
    /**
     * Set only when a non-empty user pump list arrives, so an empty emission leaves the last value
     * in place.
     */
    private var hasSavedUserPumps: Boolean = false
    private var bottomSheetPersonalDetails: BottomSheetNoCurrentPump? = null
    /**
     * Recomputed on every user pump emission and compared with the required count from pref.
     */
    var activePumpCount = 0
    var reservePumpCount = 0
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun getLayoutId(): Int {
        return R.layout.activity_pump_start
    }

    private fun handlePumpsResponse(response: Response<*>) {
        if (response.isSuccessful) {
            // Reached only for successful responses. A non-successful response neither saves pumps
            // nor starts the user pump sync, unlike a failed call, which still syncs.
            val pumpsResponse = response.body()!! as PumpsDataResponse
            viewModelObj.savePumpsFromResponse(pumpsResponse)
            getUserPumpsFromServer()
        }
    }

    /**
     * The adapter filter runs the query against whatever pumps the adapter currently holds.
     */
    private fun applySearchQuery(query: String?) {
        adapter.filter.filter(query!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = Dialog(this, R.style.FullscreenDialog)
        progressDialog.window?.apply { setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        // The dialog's back press is allowed, but outside touches do not close it.
        progressDialog.setContentView(layoutInflater.inflate(R.layout.popup_progress_bar, null))
        val ivProgress: ImageView = progressDialog.findViewById(R.id.ivProgress)
        ivProgress.setupProgressImage()
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(true)

        ivBack.setOnClickListener {
            onBackPressed()
        }

        // The adapter must exist before getSavedPumpsFromDB runs below, because that method clears
        // and fills it.
        adapter = PumpSearchAdapter()
        mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mLayoutManager.requestSimpleAnimationsInNextLayout()

        rvSearchPump.adapter = adapter
        rvSearchPump.layoutManager = mLayoutManager
        adapter.setItemSelectedListener(this)

        // With no item animator, the frequent clear-and-add reloads redraw without animating items
        // in and out.
        rvSearchPump.itemAnimator = null

        // Shows the locally stored pumps right away, before the network refresh further down can
        // finish.
        getSavedPumpsFromDB()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // This empty state follows whole-data-set change notifications only. An empty adapter
            // shows the no-results animation and text in place of the list.
            override fun onChanged() {
                if (adapter.itemCount == 0) {
                    ivNoSearch.visible()
                    ivNoSearch.playAnimation()
                    tvNosearch.visible()
                    rvSearchPump.gone()
                } else {
                    ivNoSearch.gone()
                    ivNoSearch.cancelAnimation()
                    tvNosearch.gone()
                    rvSearchPump.visible()
                }
            }
        })

        // distinctUntilChanged skips identical consecutive texts, so the same query is not
        // filtered twice. Both schedulers are the main thread because the filter touches adapter
        // state.
        disposable.add(RxSearchOperationHelper.instance.observeText(etSearch)
            .distinctUntilChanged()
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { applySearchQuery(it) })

        loadSavedPumps()
        // Any boolean event from the view model triggers a fresh sync of the user's pumps,
        // whatever the event's value.
        viewModelObj.getBooleanEvents().observe(this) { getUserPumpsFromServer() }
        srlPump.setOnRefreshListener {
            // The spinner is stopped at once rather than when the fetch completes.
            srlPump.isRefreshing = false
            loadSavedPumps()
        }
        viewModelObj.updateUserSettings("Pump Opened", null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the subscriptions stops pending fetch callbacks from reaching this activity
        // after it is destroyed.
        disposable.clear()
        try {
            // Wrapped so that a failure while reporting the close is only logged and does not
            // disrupt teardown.
            viewModelObj.updateUserSettings("Pump Closed", null)
        } catch (e: Exception) {
            logException(e)
        }
    }

    override fun onItemSelected(pumpSearchItem: PumpSearchListItem) {
        // Selection is reset before leaving, so the list is not left highlighted when the user
        // comes back.
        adapter.resetSelection()
        val intent =
            AddPumpActivity.newIntentWithStatus(
                this,
                pumpSearchItem.pumpIdFk,
                pumpSearchItem.title,
                pumpSearchItem.userPumpId,
                pumpSearchItem.selectedRouteType,
                pumpSearchItem.pumpStatus.toString(),
                pumpSearchItem.addPumpStatus
            )
        // These three extras pass this screen's own launch context through to AddPumpActivity.
        // They default to false and -1, and the status string may be null when absent.
        intent.putExtra("FROMNEWPUMP", getIntent().getBooleanExtra("FROMNEWPUMP", false))
        intent.putExtra("pumpidtodisable", getIntent().getLongExtra("pumpidtodisable", -1L))
        intent.putExtra(
            "pumpstatustodisable",
            getIntent().getStringExtra("pumpstatustodisable")
        )
        startActivityForResult(intent, requestCodeAddPump)
    }

    /**
     * Builds the same request as onItemEdited, passing the saved change interval instead of the
     * pump status used by onItemSelected.
     */
    override fun onItemDetailsChanged(item: PumpSearchListItem) {
        adapter.resetSelection()
        val intent =
            AddPumpActivity.newIntent(
                this,
                item.pumpIdFk,
                item.title,
                item.userPumpId,
                item.selectedRouteType,
                item.selectedChangeIntervalDays,
                item.selectedChangeIntervalHour,
                item.selectedChangeIntervalMin,
                item.addPumpStatus
            )
        intent.putExtra("FROMNEWPUMP", getIntent().getBooleanExtra("FROMNEWPUMP", false))
        intent.putExtra("pumpidtodisable", getIntent().getLongExtra("pumpidtodisable", -1L))
        intent.putExtra(
            "pumpstatustodisable",
            getIntent().getStringExtra("pumpstatustodisable")
        )
        startActivityForResult(intent, requestCodeAddPump)
    }

    override fun onItemEdited(item: PumpSearchListItem) {
        adapter.resetSelection()
        val intent =
            AddPumpActivity.newIntent(
                this,
                item.pumpIdFk,
                item.title,
                item.userPumpId,
                item.selectedRouteType,
                item.selectedChangeIntervalDays,
                item.selectedChangeIntervalHour,
                item.selectedChangeIntervalMin,
                item.addPumpStatus
            )
        intent.putExtra("FROMNEWPUMP", getIntent().getBooleanExtra("FROMNEWPUMP", false))
        intent.putExtra("pumpidtodisable", getIntent().getLongExtra("pumpidtodisable", -1L))
        intent.putExtra(
            "pumpstatustodisable",
            getIntent().getStringExtra("pumpstatustodisable")
        )
        startActivityForResult(intent, requestCodeAddPump)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeAddPump && resultCode == Activity.RESULT_OK) {
            // The restart uses a new intent with no extras, so the new instance sees FROMNEWPUMP
            // as false and shows the user's pumps as well.
            if (getIntent().getBooleanExtra("FROMNEWPUMP", false)) {
                finish()
                val intent = Intent(this, PumpActivityNonRemodulin::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                startActivity(intent)
            } else {
                // Otherwise the list is refreshed in place so the added or edited pump appears.
                loadSavedPumps()
            }
        }
    }

    private fun loadSavedPumps() {
        // Pumps are fetched from the server only with pump add access. Pull-to-refresh
        // uses this same path, so otherwise it does nothing. If the fetch fails, the user pumps
        // are still synced.
        if (viewModelObj.hasPumpAddAccess()) {
            // Runs on an IO thread with no observeOn. Both callbacks therefore start off the main
            // thread, which is why getUserPumpsFromServer switches back later.
            val fetchDisposable =
                viewModelObj
                    .fetchPumps()
                    .subscribeOn(Schedulers.io())
                    .subscribe({ handlePumpsResponse(it) }, { getUserPumpsFromServer() })
            disposable.add(fetchDisposable)
        }
    }

    /**
     * Public to the module so other code can request a sync. It is also triggered by the view
     * model's boolean events and after the catalog is saved.
     */
    internal fun getUserPumpsFromServer() {
        val disposableGetUserPumps =
            viewModelObj
                .fetchUserPumps()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The saved pumps are observed on the main thread once the server sync is done
                    runOnUiThread {
                        viewModelObj.getSettingsEvents().postValue(Event(true))
                        getSavedPumpsFromDB()
                    }
                }, { it.printStackTrace() })
        disposable.add(disposableGetUserPumps)
    }

    private fun getSavedPumpsFromDB() {
        // Cleared before observing so a reload never shows stale rows while the new data arrives.
        adapter.clearPumps()
        val userPumps = viewModelObj.getUserPumpsList()
        userPumpsLiveData?.removeObservers(this)
        userPumpsLiveData = userPumps
        // In this observer, each emission clears the adapter and adds user pumps first, then
        // re-registers the catalog observer, so catalog rows always follow the user's rows.
        observeLiveData(userPumps) {
            adapter.clearPumps()
            // When opened with FROMNEWPUMP, user pumps are skipped entirely: only the catalog is
            // listed, and the active pump check and bottom sheet never run.
            if (!intent.getBooleanExtra("FROMNEWPUMP", false) && !it.isNullOrEmpty()) {
                run {
                    hasSavedUserPumps = it.isNotEmpty()
                    activePumpCount = 0
                    reservePumpCount = 0

                    val pumps: MutableList<PumpSearchListItem> = mutableListOf()
                    for (pump in it) {
                        // Status 1 counts as active and status 2 as reserve; any other status adds
                        // to neither counter. Both counters are reset above, so each run of this
                        // observer counts afresh.
                        val isActivePump: Boolean = pump.pump_status == "1".toInt()
                        val isReservePump: Boolean = pump.pump_status == "2".toInt()

                        if (isActivePump) {
                            activePumpCount += 1
                        }

                        if (isReservePump) {
                            reservePumpCount += 1
                        }

                        val pumpSearchListItem = PumpSearchListItem()
                        pumpSearchListItem.userPumpId = pump.id
                        pumpSearchListItem.pumpIdFk = pump.pump_id_fk?.toLong() ?: 0L
                        pumpSearchListItem.title = pump.title ?: ""
                        pumpSearchListItem.isUserPump = true
                        pumpSearchListItem.pumpStatus = pump.pump_status
                        /**
                         * Checks for route type and displays it on UserPump List Item
                         * */
                        val pumpRouteType = pump.pump_route_type
                        // The user pump holds a single route type. A known type is shown by its
                        // localised name, and an unknown one is appended as stored, keeping its
                        // original case.
                        var displayRouteType = getString(R.string.routeOfAdministration) + "- "
                        val routeType = pumpRouteType.lowercase(Locale.getDefault())
                        if (routeType == EnumRouteOfAdministration.Subcutaneous.value) {
                            displayRouteType += getString(R.string.subcutaneous)
                        } else if (routeType == EnumRouteOfAdministration.Intravenous.value) {
                            displayRouteType += getString(R.string.intravenous)
                        } else if (routeType == EnumRouteOfAdministration.Implantable.value) {
                            displayRouteType += getString(R.string.implantable)
                        } else {
                            displayRouteType += pumpRouteType
                        }
                        pumpSearchListItem.routeTypesDisplayText = displayRouteType
                        if (pump.is_other_pump) {
                            // For an other pump, the custom name replaces the catalog title set
                            // above.
                            pumpSearchListItem.title = pump.other_pump_name ?: ""
                        }
                        pumps.add(pumpSearchListItem)
                    }

                    // For example, with one active pump and a required count of two, the sheet is
                    // shown. Once enough pumps are active, an already visible sheet is dismissed.
                    if (activePumpCount < pref.getRequiredActivePumpCount()) {
                        showNoCurrentPumpSheet()
                    } else {
                        bottomSheetPersonalDetails?.dismissDialog()
                    }
                    adapter.addPumps(
                        pumps,
                        hasPumpAddAccess = viewModelObj.hasPumpAddAccess(),
                        hasSavedUserPumps = hasSavedUserPumps
                    )
                }
            }
            // Runs on every user pump emission, including when FROMNEWPUMP is set or the list is
            // empty, so the catalog always gets an observer.
            val pumpEntities = viewModelObj.getPumpEntities()
            pumpEntitiesLiveData?.removeObservers(this@PumpActivityNonRemodulin)
            pumpEntitiesLiveData = pumpEntities
            observeLiveData(pumpEntities) {
                // An empty or null catalog adds nothing, leaving only the user's pumps in the
                // adapter.
                if (!it.isNullOrEmpty()) {
                    val pumps: MutableList<PumpSearchListItem> = mutableListOf()
                    for (pump in it) {
                        val pumpSearchListItem = PumpSearchListItem()
                        pumpSearchListItem.pumpIdFk = pump.id
                        pumpSearchListItem.title = pump.title
                        val routeType = pump.route_type
                        /**
                         * Checks for route type and displays it on Pump List Item
                         * */
                        var displayRouteType = getString(R.string.routeOfAdministration) + "- "
                        // Route types are joined with " / ". For example, two entries whose
                        // lowercased text matches Subcutaneous and Intravenous give the prefix,
                        // then the subcutaneous string, " / ", then the intravenous string. An
                        // unmatched or null entry adds only its separator.
                        for (i in routeType.indices) {
                            if (i != 0) {
                                displayRouteType += " / "
                            }
                            val typeDisplayString = routeType[i]
                            val routeTypeType = typeDisplayString?.lowercase(Locale.getDefault())
                            if (routeTypeType == EnumRouteOfAdministration.Subcutaneous.value) {
                                displayRouteType += getString(R.string.subcutaneous)
                            } else if (routeTypeType == EnumRouteOfAdministration.Intravenous.value) {
                                displayRouteType += getString(R.string.intravenous)
                            } else if (routeTypeType == EnumRouteOfAdministration.Implantable.value) {
                                displayRouteType += getString(R.string.implantable)
                            }
                        }
                        pumpSearchListItem.routeTypesDisplayText = displayRouteType
                        pumpSearchListItem.routeTypesList = arrayListOf()
                        pumpSearchListItem.routeTypesList.addAll(pump.route_type)
                        // The first route type is preselected, so each catalog pump needs a
                        // non-null first entry.
                        pumpSearchListItem.selectedRouteType = pump.route_type[0]!!
                        pumpSearchListItem.isUserPump = false
                        pumpSearchListItem.addPumpStatus = arrayListOf()
                        // Left as an empty list when the catalog has no status, so later reads of
                        // addPumpStatus find a list.
                        if (pump.add_pump_status != null) {
                            pumpSearchListItem.addPumpStatus!!.addAll(pump.add_pump_status)
                        }

                        pumps.add(pumpSearchListItem)
                    }

                    adapter.addPumps(
                        pumps,
                        hasPumpAddAccess = viewModelObj.hasPumpAddAccess(),
                        hasSavedUserPumps = hasSavedUserPumps
                    )
                    // Re-applies the current search text, so newly arrived catalog rows respect a
                    // query typed earlier.
                    adapter.filter.filter(etSearch.text)
                }
            }
        }
    }

    override fun onNextClicked() {
        // Uses the shared request code, so a successful selection reloads the list or restarts the
        // screen like an add does.
        startActivityForResult(
            Intent(this, SelectCurrentPumpActivity::class.java),
            requestCodeAddPump
        )
    }

    private fun showNoCurrentPumpSheet() {
        // The sheet is created once and reused, so repeated emissions show the same sheet instead
        // of stacking new ones.
        if (bottomSheetPersonalDetails == null) {
            bottomSheetPersonalDetails =
                BottomSheetNoCurrentPump(
                    this,
                    this
                ).apply { showDialog() }
        } else {
            bottomSheetPersonalDetails?.apply { showDialog() }
        }
    }

    override fun onOptionTwoSelected() {
        adapter.resetSelection()
    }

    override fun onDismissed() {
        // Closing the sheet leaves this screen.
        finish()
    }

    companion object
}
