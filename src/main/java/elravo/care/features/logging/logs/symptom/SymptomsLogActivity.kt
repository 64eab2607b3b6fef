/*
 * Shows a form where the user rates symptoms, picks a log time and optionally a location, then
 * sends them as one symptoms log and opens an insight screen. onStart builds the symptom list and
 * hands it to SymptomsListAdapter, whose progress callback enables the Add button. submitLog turns
 * the rated items, the selected time and the current coordinates into a LoggedSymptomsItem and
 * subscribes to the view model's submit call; a successful answer goes through onLogResponse,
 * which tracks an event, requests a carey judgment, broadcasts refresh intents and opens an
 * insight before closing. Location is optional: tapping the location text checks permission, reads
 * the last known fix and, when there is none and location is off, asks the system to turn it on.
 */
package elravo.care.features.logging.logs.symptom

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import elravo.care.R
import elravo.care.features.home.realm.entity.DiaryConditionChildEntity
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.adapter.SymptomsListAdapter
import elravo.care.features.logging.bottomsheets.BottomSheetDateTimePicker
import elravo.care.features.logging.data.LoggedItemSymptomID
import elravo.care.features.logging.data.LoggedSymptomsItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.insights.CareyInsightActivity
import elravo.care.features.logging.insights.CareyInsightActivityFerrerAE
import elravo.care.features.logging.insights.enum_.InsightLogType
import elravo.care.features.logging.insights.enum_.SymptomType
import elravo.care.features.logging.listener.LoggingTimeChangeListener
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.PermissionType
import elravo.care.utils.disableForDuration
import elravo.care.utils.disableWithProgress
import elravo.care.utils.enableWithColor
import elravo.care.utils.formatLogDate
import elravo.care.utils.logException
import elravo.care.utils.parseUtcDate
import elravo.care.utils.requestPermissionDefaultMessage
import elravo.care.utils.resolveAddress
import elravo.care.utils.setEnabledWithAlpha
import elravo.care.utils.setGone
import retrofit2.Response

/**
 * State is shared across callbacks: the coordinates and address feed submitLog, selectedDateTime
 * feeds both the picker and the logged date, and response collects the new log id before an
 * insight screen is opened with it.
 */
class SymptomsLogActivity : Hilt_SymptomsLogActivity<LoggingViewModel>(), LoggingTimeChangeListener,
    SymptomProgressChangeListener {

    /**
     * Created only in startLocationUpdates, so it stays null until the user taps the location
     * text.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationReq: LocationRequest? = null
    private lateinit var rxPermissions: RxPermissions
    private lateinit var logTime: String
    private var listItems: ArrayList<DiaryConditionChildEntity>? = null
    private var symptomsListAdapter: SymptomsListAdapter? = null
    private lateinit var loggingBroadcastManager: LocalBroadcastManager
    /**
     * Starts empty; onLogResponse writes the log id, count and date into its data, and the insight
     * intents receive this object.
     */
    private var response = LoggedItemResponse()
    private val compositeDisposable: AndroidDisposable = AndroidDisposable()
    /**
     * Coordinates start at "0.0" and change from the location read in onCreate or from a later
     * location fix, so a log without either location carries 0.0, 0.0.
     */
    private var locationLat: String? = "0.0"
    private var locationLon: String? = "0.0"
    private var locationAddress: String? = null
    /**
     * Set at construction to the current time; onTimeChanged replaces it, and submitLog converts
     * it to the UTC date that is sent.
     */
    private var selectedDateTime: Long = DateTime.now().millis
    val viewModelObj: LoggingViewModel by viewModels()
    /**
     * Read once when the activity is constructed and copied into every submitted log.
     */
    private val trackId = AppFlagsUtil.getTrackId()
    /**
     * Kept across submits; onLogResponse only raises it to a more severe value, never lowers it.
     */
    private var aeSymptom: SymptomType = SymptomType.NONE
    /**
     * Request code passed to startResolutionForResult when the system is asked to enable location.
     */
    private val LOCATION_SETTING_REQUEST = 999

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Coordinates from the CleverTap instance, when it has a location, seed the fields before
        // any location fix, together with the stored address.
        viewModelObj.trackLogStarted(LoggingType.SYMPTOMS.value)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.mark_severity)
        val cleverTapInstance = CleverTapAPI.getDefaultInstance(this)
        cleverTapInstance?.let {
            it.location?.apply {
                locationLat = latitude.toString()
                locationLon = longitude.toString()
                locationAddress = ElravoPreferences().getLocationAddress2()
            }
        }

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.txtvDelete).setOnClickListener {
            // The delete button is disabled for two seconds so a double tap cannot call
            // onBackPressed twice.
            it.disableForDuration(2000L)
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvAdd).setOnClickListener {
            submitLog()
        }
        // With location access off in preferences, the location row is hidden and the tap handler
        // is never set, so the coordinates come only from the CleverTap seed or remain 0.0.
        if (pref.getLocation_access()) {
            // The stored address is shown unless it holds the "Location Not Available" marker; the
            // call asserts the stored value is not null.
            if (!ElravoPreferences().getLocationAddress2()!!.contains("Location Not Available")){
                findViewById<TextView>(R.id.txtvLocationDetails).text = ElravoPreferences().getLocationAddress2()
            }
            findViewById<TextView>(R.id.txtvLocationDetails).setOnClickListener {
                checkLocationPermission()
            }
        } else {
            findViewById<View>(R.id.layoutLocation).setGone()
        }

        // Now, as an ISO string in UTC; onTimeChanged keeps it in step with the chosen time,
        // though submitLog builds its date from selectedDateTime.
        logTime =
            DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                .toString()
        // The millis of a DateTime do not depend on its zone, so this is the current instant
        // formatted for the label.
        findViewById<TextView>(R.id.txtvDateTimeValue).text =
            DateTime().withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC"))).millis.formatDateTime()
        findViewById<ConstraintLayout>(R.id.cnslLogDateTime)
            .setOnClickListener {
                showDateTimePicker()
            }

        rxPermissions = RxPermissions(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_symptoms
    }

    override fun onStart() {
        super.onStart()
        loggingBroadcastManager = LocalBroadcastManager.getInstance(this)
        // The list is built only on the first onStart; later starts reuse the same list, so
        // ratings kept in its items are not rebuilt from the view model.
        val tempItems = viewModelObj.getDiaryConditions()
        if (listItems == null) {
            listItems = arrayListOf()
            for (i in tempItems.indices) {
                // Flattens the child_data of every diary condition, in order, into one list.
                listItems!!.addAll(tempItems[i].child_data)
            }
        }
        // A new adapter is made on every start around the same list; getLanguageId2 must not
        // return null here.
        symptomsListAdapter =
            SymptomsListAdapter(listItems!!, pref.getLanguageId2()!!)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvUnits)?.layoutManager = layoutManager
        // Rating changes call back into onProgressChanged, which gates the Add button.
        symptomsListAdapter!!.setProgressListener(this)
        findViewById<RecyclerView>(R.id.rvUnits)?.setNestedScrollingEnabled(false)
        findViewById<RecyclerView>(R.id.rvUnits)?.adapter = symptomsListAdapter
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Subscriptions added during submit are released when the screen is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onProgressChanged() {
        // Add is enabled only while at least one symptom has been rated, so submitLog never runs
        // with an empty progressedItems list from this button.
        if (symptomsListAdapter!!.progressedItems.isNotEmpty()) {
            setEnabledWithAlpha(findViewById<TextView>(R.id.tvAdd), true)
        } else {
            setEnabledWithAlpha(findViewById<TextView>(R.id.tvAdd), false)
        }
    }

    override fun onTimeChanged(dateTime: Long, timestamp: Int) {
        try {
            selectedDateTime = dateTime
            // All three values are updated together so the label, the picker's next start value
            // and the submitted date agree; an exception is only logged and leaves earlier
            // assignments in place.
            logTime = DateTime(dateTime).withZone(DateTimeZone.UTC).toString()
            findViewById<TextView>(R.id.txtvDateTimeValue).text = dateTime.formatDateTime()
        } catch (e: Exception) {
            e.logException()
        }
    }

    /**
     * Labels a time as "today" or "yesterday" by comparing its start of day in the default zone
     * with now; other days get day of month plus a short month name, e.g. 5 March gives "5 "
     * followed by the array entry at index 3 − 1 = 2. The logDate part is always formatted from
     * the UTC ISO string.
     */
    private fun Long.formatDateTime(): String? {
        val logDate = DateTime(this).withZone(DateTimeZone.UTC)
            .toString().let { formatLogDate(it) }
        return if (DateTime().withMillis(this).withTimeAtStartOfDay() ==
            DateTime.now().withTimeAtStartOfDay()
        ) {
            "${getString(R.string.str_today)}, $logDate"
        } else if (DateTime().withMillis(this).withTimeAtStartOfDay() ==
            DateTime.now().minusDays(1).withTimeAtStartOfDay()
        ) {
            "${getString(R.string.yesterday)}, $logDate"
        } else {
            "${
                DateTime().withMillis(this).withZone(DateTimeZone.getDefault())
                    .dayOfMonth
            } " +
                    "${
                        resources.getStringArray(R.array.months_small_name_Array)
                            .get((DateTime().withMillis(this).withZone(DateTimeZone.getDefault())
                                .monthOfYear) - 1)
                    }, $logDate"
        }
    }

    /**
     * The picker gets the current selection and a second time seven days before the date parsed
     * from the settings string.
     */
    fun showDateTimePicker() {
        val settingString = viewModelObj.getSettingsString()
        BottomSheetDateTimePicker(
            this, selectedDateTime,
            DateTime(parseUtcDate(settingString).time).minusDays(7).millis
        ).show()
    }

    /**
     * Asks for permission only when neither coarse nor fine location is granted; holding either
     * one goes straight to startLocationUpdates.
     */
    fun checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            // The first callback given to the permission helper starts location updates; the other
            // three do nothing.
            requestPermissionDefaultMessage(PermissionType.LOCATION, {
                startLocationUpdates()
            }, {}, {}, {})
            val title: String = getString(R.string.location_title)
            val message: String = getString(R.string.location_message)
        } else {
            startLocationUpdates()
        }
    }

    fun submitLog() {
        // Add shows progress and stays disabled until onLogResponse or the error path re-enables
        // it, which keeps one submit in flight.
        findViewById<TextView>(R.id.tvAdd).disableWithProgress(
            findViewById<ProgressBar>(
                R.id.progressUpdate
            )
        )
        findViewById<TextView>(R.id.txtvDelete).disableForDuration(2000L)
        val logItem = LoggedSymptomsItem()
        // These fields only ever hold non-null strings, so the assertions hold; without any fix
        // they are "0.0".
        logItem.latitude = locationLat!!
        logItem.longitude = locationLon!!
        // A missing address is sent as an empty name.
        logItem.locationName = locationAddress ?: ""
        // Use the selectedDateTime instead of the logTime
        val utcDateTime =
            DateTime(selectedDateTime).withZone(DateTimeZone.forTimeZone(TimeZone.getTimeZone("UTC")))
                .toString()
        logItem.logDate = utcDateTime
        logItem.symptomIds.clear()
        // One entry per rated item, in adapter order; a null progressId becomes id 0.
        for (i in 0 until symptomsListAdapter!!.progressedItems.size) {
            logItem.symptomIds.add(
                LoggedItemSymptomID().apply {
                    setId(symptomsListAdapter!!.progressedItems[i].progressId?.toInt() ?: 0)
                    value = symptomsListAdapter!!.progressedItems[i].value
                    setTitle(symptomsListAdapter!!.progressedItems[i].title)
                }
            )
        }
        // The count is sent as a string and later copied into the stored response by
        // onLogResponse.
        logItem.symptomIdsCount = symptomsListAdapter!!.progressedItems.size.toString()
        logItem.trackId = trackId

        // The subscription is held in compositeDisposable so onDestroy can release it; errors go
        // to SymptomsLogCallback with 2.
        compositeDisposable.add(viewModelObj.submitLoggingItem(logItem, LoggingType.SYMPTOMS.value)
            .subscribe({ response -> onLogResponse(logItem, response) }, SymptomsLogCallback(this, 2))
        )
    }

    /** A symptoms log that could not be sent (SymptomsLogCallback 2). */
    fun onLogError(throwable: Throwable) {
        // Brings back the Add button so the user can retry; the form stays open.
        findViewById<TextView>(R.id.tvAdd).enableWithColor(
            findViewById<ProgressBar>(
                R.id.progressUpdate
            ), R.color.white
        )
        Log.e(TAG, "Error while logging Symtoms : " + throwable.message)
    }

    /**
     * Once the diary has reloaded after a log: the carey card hears of it through [intent] and the
     * insight for the log opens, closing the form (MultiActionObserver 3).
     */
    fun openInsight(intent: Intent?, loggingItem: LoggingItem?, response: Response<DiaryEntityData?>?) {
        // The broadcast is sent only when an intent is given; the insight opens with the
        // activity's stored response, and the form then closes.
        intent?.let { loggingBroadcastManager.sendBroadcast(it) }
        startActivity(CareyInsightActivity.newIntent(this, this.response, LoggingType.SYMPTOMS.value, "", null))
        onBackPressed()
    }

    /** The answer to a submitted symptoms log (CallbackDispatcher 15). */
    internal fun onLogResponse(logItem: LoggedSymptomsItem, response: Response<*>) {
        if (response.isSuccessful) {
            // The body is cast to the batch type and the first entry's logId is used, or 0 when it
            // is null; the body is expected to hold at least one entry.
            val loggedItemResponse = (response.body() as LoggedItemResponseBatchAPI)
            this.response.data?.let {
                it.logId = loggedItemResponse.data[0].logId ?: 0L
                it.symptomIdsCount = logItem.symptomIdsCount
                it.logDate = logItem.logDate
            }
            // type and name both carry the symptoms value; a symptomData entry keyed "type" or
            // "name" would replace them, as later puts win.
            val map = HashMap<String, String>()
            map["type"] = LoggingType.SYMPTOMS.value
            map["name"] = LoggingType.SYMPTOMS.value
            for (item in this.response.data!!.symptomData) {
                map[item.key!!] = item.value!!
            }
            viewModelObj.trackEvent("Symptoms log completed", map)
            val careyIntent = Intent("intent_carey_receiver")
            careyIntent.putExtra("refresh_carey", true)
            // The diary refresh and carey broadcasts are sent only after the judgment arrives, and
            // the judgment's body, not the log answer, is passed to the insight screen.
            compositeDisposable.add(
                viewModelObj.getCareyJudgment(
                    InsightLogType.SYMPTOMS.type, ""
                )
                    .subscribe({ response ->
                        loggingBroadcastManager.sendBroadcast(careyIntent)
                        loggingBroadcastManager.sendBroadcast(Intent("intent_diary_refresh_receiver"))
                        if (pref.isFerrer()) {
                            // The most severe logged symptom decides which insight is shown
                            run breaking@{
                                // Keeps the most severe value: EXTREME stops the loop at once,
                                // SEVERE replaces anything seen so far, MODERATE replaces only
                                // NONE or MILD, MILD replaces only NONE. For values MILD, SEVERE,
                                // MODERATE the result is SEVERE.
                                logItem.symptomIds.forEach {
                                    when (it.value) {
                                        SymptomType.EXTREME.value -> {
                                            aeSymptom = SymptomType.EXTREME
                                            return@breaking
                                        }

                                        SymptomType.SEVERE.value -> aeSymptom =
                                            SymptomType.SEVERE

                                        SymptomType.MODERATE.value -> if (aeSymptom == SymptomType.NONE || aeSymptom == SymptomType.MILD) aeSymptom =
                                            SymptomType.MODERATE

                                        SymptomType.MILD.value -> if (aeSymptom == SymptomType.NONE) aeSymptom =
                                            SymptomType.MILD
                                    }
                                }
                            }
                            // Any rated severity opens the adverse-event insight with that type
                            // and broadcasts a second diary refresh; otherwise the standard
                            // insight opens.
                            if (aeSymptom != SymptomType.NONE) {
                                startActivity(
                                    Intent(
                                        this,
                                        CareyInsightActivityFerrerAE::class.java
                                    ).apply {
                                        putExtra("symptomType", aeSymptom)
                                    }
                                )
                                loggingBroadcastManager.sendBroadcast(Intent("intent_diary_refresh_receiver"))
                            } else {
                                startActivity(
                                    CareyInsightActivity.newIntent(
                                        this, this.response,
                                        LoggingType.SYMPTOMS.value,
                                        "", response.body()
                                    )
                                )
                            }
                        } else {
                            startActivity(
                                CareyInsightActivity.newIntent(
                                    this, this.response, LoggingType.SYMPTOMS.value,
                                    "", response.body()
                                )
                            )
                        }
                        findViewById<TextView>(R.id.tvAdd).enableWithColor(
                            findViewById<ProgressBar>(
                                R.id.progressUpdate
                            ), R.color.white
                        )
                        // The form closes only after a judgment; if it fails, the button is
                        // re-enabled, the error logged and the user stays on the form.
                        onBackPressed()
                    }, { throwable ->
                        findViewById<TextView>(R.id.tvAdd).enableWithColor(
                            findViewById<ProgressBar>(
                                R.id.progressUpdate
                            ), R.color.white
                        )
                        throwable.logException()
                    })
            )
        } else {
            // A non-successful HTTP answer re-enables Add and logs the message; nothing is tracked
            // or broadcast.
            findViewById<TextView>(R.id.tvAdd).enableWithColor(
                findViewById<ProgressBar>(
                    R.id.progressUpdate
                ), R.color.white
            )
            Log.e(TAG, "Message : " + response.message() + " IT: " + response)
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // The settings check started here is not observed; only the last known location drives
        // what happens next.
        locationReq = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationReq!!)
        val locationSettingsRequest = builder.build()
        LocationServices.getSettingsClient(this)
            .checkLocationSettings(locationSettingsRequest)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // A fix or a null result goes to the success callback, and a failed read goes to the
        // failure callback.
        fusedLocationClient?.lastLocation?.addOnSuccessListener(SymptomsLogCallback(this, 0))
            ?.addOnFailureListener(SymptomsLogCallback(this, 1))
    }

    /** The last known location, or null when there is none (SymptomsLogCallback 0). */
    fun onLocationReceived(location: Location?) {
        if (location != null) {
            // The coordinates are stored before the try block, so they are kept for the next
            // submit even if saving preferences or resolving the address throws.
            viewModelObj.updateLocation(location)
            locationLat = location.latitude.toString()
            locationLon = location.longitude.toString()
            try {
                pref.setLatitude(location.latitude.toString())
                pref.setLongitude(location.longitude.toString())
                // The address shown and submitted is then read back from preferences through the
                // home repository.
                resolveAddress(location.latitude, location.longitude)
                locationAddress = viewModelObj.homeRepo.get().getPref().getLocationAddress2()
                findViewById<TextView>(R.id.txtvLocationDetails).text = locationAddress
            } catch (e: Exception) {
            }
        } else {
            // No last fix and location switched off leads to the settings check; with location on
            // but no fix, nothing more happens.
            if (!isLocationEnabled2(this)) {
                checkLocationSettings()
            }
        }
    }

    /** Reading the last location failed (SymptomsLogCallback 1). */
    fun onLocationFailure(exception: Exception) {
        if (!isLocationEnabled2(this)) {
            checkLocationSettings()
        }
    }

    /**
     * On Android P and later this reads LocationManager.isLocationEnabled; earlier versions treat
     * a LOCATION_MODE of 0, which is off, as disabled. Any exception counts as disabled.
     */
    private fun isLocationEnabled2(context: Context): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                return locationManager.isLocationEnabled
            } else {
                Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, 0) != 0
            }
        } catch (e: Exception) {
            e.logException()
            false
        }
    }

    /**
     * Builds a high-accuracy request and checks whether the device settings can satisfy it;
     * success and failure each go to their own SymptomsLogCallback.
     */
    private fun checkLocationSettings() {
        try {
            val locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

            val client: SettingsClient = LocationServices.getSettingsClient(this)
            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

            task.addOnSuccessListener(SymptomsLogCallback(this, 1))

            task.addOnFailureListener(SymptomsLogCallback(this, 2))
        } catch (e: Exception) {
            e.logException()
        }
    }

    /** The location settings check passed (SymptomsLogCallback 1). */
    fun onLocationSettingsResult(response: LocationSettingsResponse?) {
        val states = response?.locationSettingsStates
        // Usable location restarts the read of the last fix; otherwise the label shows the
        // no-location text.
        if (states?.isLocationUsable == true) {
            startLocationUpdates()
        } else {
            findViewById<TextView>(R.id.txtvLocationDetails).text = getString(R.string.no_location)
        }
    }

    /** The location settings check failed (SymptomsLogCallback 2): asks to turn location on where it can. */
    fun onLocationSettingsError(exception: Exception) {
        // A resolvable failure shows the system dialog to turn location on, under
        // LOCATION_SETTING_REQUEST; a failure to send it is ignored. Other failures show the
        // no-location text.
        if (exception is ResolvableApiException) {
            try {
                exception.status.startResolutionForResult(this@SymptomsLogActivity, LOCATION_SETTING_REQUEST)
            } catch (sendEx: IntentSender.SendIntentException) {
            }
        } else {
            findViewById<TextView>(R.id.txtvLocationDetails).text = getString(R.string.no_location)
        }
    }

    companion object {
        private const val TAG = "SymptomsLogActivity"
    }
}
