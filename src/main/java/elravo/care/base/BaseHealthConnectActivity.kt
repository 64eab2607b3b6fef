/*
 * Adds Health Connect and passive step-recording support to a base activity. onCreate registers
 * the permission launcher and subscribes to step-count recording. ensureHealthConnect,
 * requestHealthPermissions and showHealthConnectPopup use that launcher to ask for access.
 * saveStepBuckets folds step data points into one log per local day in mapDataDayWise. It then
 * uses queryLoggedSteps to compare each day with the stored log and uploads only the new or
 * changed days. The class also provides a full-screen error dialog, a one-shot LiveData observer
 * and a view lookup cache.
 */
package elravo.care.base

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.health.connect.client.PermissionController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.fitness.FitnessLocal
import com.google.android.gms.fitness.LocalRecordingClient
import com.google.android.gms.fitness.data.LocalDataSet
import com.google.android.gms.fitness.data.LocalDataType
import com.google.android.gms.fitness.result.LocalDataReadResponse
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import elravo.care.R
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.logging.data.LoggedActivityItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.repo.LoggingRepo
import elravo.care.features.onboarding.data.RouteData
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.HealthConnectAvailabilityStatus
import elravo.care.utils.displaySnackbar
import elravo.care.utils.createProgressDialog
import elravo.care.utils.formatUtcIso
import elravo.care.utils.logException
import elravo.care.utils.getAvailabilityStatus
import elravo.care.utils.getHealthConnectClient
import elravo.care.utils.getPermissions
import elravo.care.utils.isHealthConnectPermissionGranted

abstract class BaseHealthConnectActivity<VM : ViewModel> : BaseActivity<VM>() {
    /**
     * Holds only views that were found; a lookup that returned null is not stored, so it is
     * retried on the next call.
     */
    val viewCache = mutableMapOf<Int, View?>()
    /**
     * Assigned in onCreate, so requestHealthPermissions must not run before onCreate or the
     * lateinit access throws.
     */
    lateinit var requestPermissions: ActivityResultLauncher<Set<String>>

    /**
     * Keyed by the local start-of-day millis of a data point's start time; it is filled and then
     * cleared within each saveStepBuckets call.
     */
    private val mapDataDayWise = mutableMapOf<Long, LoggedActivityItem>()

    // Returns the stored passive step log for the day of the given item, or null.
    private fun queryLoggedSteps(localDataPoint: LoggedActivityItem): LoggedActivityItem? {
        try {
            // The view model must be a HomeViewModel; otherwise the cast throws into the outer
            // catch and the method returns null.
            val homeViewModel = getViewModel() as HomeViewModel
            val loggingRepo = homeViewModel.loggingRepo.get() as LoggingRepo
            // If this parse fails, the start falls back to the current time, but the same parse
            // repeated for the end then throws into the outer catch, so the result is null.
            val selectedMillis = try {
                // Parse the UTC ISO string into a DateTime object
                val dateTime = DateTime.parse(localDataPoint.logDate)
                DateTime()
                    .withMillis(dateTime.millis)
                    .withTimeAtStartOfDay()
                    .millis
            } catch (e: Exception) {
                System.currentTimeMillis()
            }
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = selectedMillis
            val startOfDay: Date = startCal.time

            val dateTime = DateTime.parse(localDataPoint.logDate)
            // The day ends 100 ms before the next local midnight, so a log dated exactly at
            // midnight belongs to the following day.
            val endOfDayMillis = DateTime()
                .withMillis(dateTime.millis)
                .withTimeAtStartOfDay()
                .plusDays(1)
                .millis - 100L

            val endCal = Calendar.getInstance()
            endCal.timeInMillis = endOfDayMillis
            val endOfDay: Date = endCal.time

            return loggingRepo.getLoggedActivity(
                startOfDay,
                endOfDay,
                "Steps passive"
            )
        } catch (e: Exception) {
            logException(e)
            return null
        }
    }

    // Sums the step data points per day and uploads the days whose totals changed.
    private fun saveStepBuckets(buckets: LocalDataReadResponse) {

        // Flattens every data set from every bucket so the points can be processed in one pass.
        val dataSetList = ArrayList<LocalDataSet>()
        for (bucket in buckets.buckets) {
            for (dataSet in bucket.dataSets) {
                dataSetList.add(dataSet)
            }
        }

        for (dataSet in dataSetList) {
            for (dataPoint in dataSet.dataPoints) {
                val startTime = dataPoint.getStartTime(java.util.concurrent.TimeUnit.MILLISECONDS)
                val endTime = dataPoint.getEndTime(java.util.concurrent.TimeUnit.MILLISECONDS)

                var localDataPoint = LoggedActivityItem()

                val currentTime = DateTime()
                val endDate = DateTime().withMillis(startTime)

                // These are days of the year, not years, despite the names; a point that ends on a
                // later day than it starts is cut off at 100 ms before the midnight after its
                // start.
                val yearInEndDate = DateTime().withMillis(endTime).dayOfYear().get()
                val yearInStartTime = endDate.dayOfYear().get()

                val finalEndTime = if (yearInEndDate > yearInStartTime) {
                    DateTime()
                        .withMillis(startTime)
                        .withTimeAtStartOfDay()
                        .plusDays(1)
                        .millis - 100L
                } else {
                    endTime
                }

                localDataPoint.logDate = formatUtcIso(
                    currentTime
                        .withMillis(finalEndTime)
                        .toDate()
                )

                localDataPoint.createdAt = formatUtcIso(
                    currentTime
                        .withMillis(System.currentTimeMillis())
                        .toDate()
                )

                localDataPoint.unit = "mins"
                localDataPoint.stepsCount = 0
                localDataPoint.quantity = 0.01

                localDataPoint.activityType = "Steps passive"

                // All points that start on the same local day share this key; for example, points
                // starting at 09:00 and 17:30 on one day add into a single entry.
                val key = DateTime()
                    .withMillis(startTime)
                    .withTimeAtStartOfDay()
                    .millis

                for (field in dataPoint.dataType.fields) {
                    val value = dataPoint.getValue(field)

                    val totalSteps = value.asInt().toLong()

                    // When the day already has an entry, the freshly built item is dropped and the
                    // steps are added to the stored one, so the first point seen for a day keeps
                    // supplying logDate and createdAt.
                    if (mapDataDayWise.containsKey(key)) {
                        localDataPoint = mapDataDayWise[key]!!
                        localDataPoint.stepsCount += totalSteps.toInt()
                    } else {
                        localDataPoint.stepsCount = totalSteps.toInt()
                    }
                }
                // Recomputed after each point from the running day total; for example, 8500 steps
                // give a quantity of 100.0.
                localDataPoint.quantity = localDataPoint.stepsCount / 85.0

                mapDataDayWise[key] = localDataPoint
            }
        }

        var logEntities = arrayListOf<LoggingItem>()
        for ((key, value) in mapDataDayWise) {
            try {
                // Any stored log for the day gives its id to the new entry so the upload can refer
                // to it. The entry is uploaded only if its quantity or step count differs, or if
                // no log is stored. A failure for one day skips only that day.
                val localDataPoint = queryLoggedSteps(value)
                if (localDataPoint != null) {
                    value.id = localDataPoint.id
                    if (value.quantity != localDataPoint.quantity || value.stepsCount != localDataPoint.stepsCount) {
                        logEntities.add(value)
                    }
                } else {
                    logEntities.add(value)
                }
            } catch (e: Exception) {
            }
        }
        // Cleared before the upload so that the next call counts from zero rather than adding onto
        // these totals.
        mapDataDayWise.clear()
        try {
            if (logEntities.isNotEmpty()) {
                val homeViewModel = getViewModel() as HomeViewModel
                val loggingRepo = homeViewModel.loggingRepo.get() as LoggingRepo
                // The upload runs on the IO scheduler, and both its success and its error are
                // ignored.
                loggingRepo.uploadActivityLogs(logEntities).subscribeOn(Schedulers.io())
                    .subscribe(
                        { },
                        { }
                    )
            }
        } catch (e: Exception) {
        }
    }

    suspend fun ensureHealthConnect() {
        when (getAvailabilityStatus()) {
            // Only an available Health Connect goes on to the permission request; the other two
            // states just show a message, and an update also opens the store page.
            HealthConnectAvailabilityStatus.AVAILABLE -> requestHealthPermissions()
            HealthConnectAvailabilityStatus.UPDATE_REQUIRED -> {
                // Health Connect is available but needs an update.
                // Direct user to the Play Store to update it.
                val updateMessage = getString(R.string.please_install_health_connect)
                displaySnackbar(updateMessage)
                openPlayStoreForHealthConnect()
            }
            HealthConnectAvailabilityStatus.NOT_AVAILABLE -> {
                // Health Connect is not available at all on this device.
                val notSupportedMessage = getString(R.string.health_connect_not_available)
                displaySnackbar(notSupportedMessage)
            }
        }
    }

    fun subscribeToRecording() {
        val fitnessRecordingClient: LocalRecordingClient =
            FitnessLocal.getLocalRecordingClient(this)
        // Step recording is subscribed only when activity recognition is already granted; this
        // method never requests that permission.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            fitnessRecordingClient
                .subscribe(LocalDataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener { }
                .addOnFailureListener { }
        }
    }

    fun openPlayStoreForHealthConnect() {
        // Intent to open the Health Connect page in the Play Store app
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // "com.android.vending" is the package name for the Google Play Store
            setPackage("com.android.vending")

            data = Uri.parse("market://details?id=com.google.android.apps.healthdata&url=healthconnect%3A%2F%2Fonboarding")

            putExtra("overlay", true)

            putExtra("callerId", packageName)
        }
        startActivity(intent)
    }

    fun isHealthConnectAvailable(): Boolean {
        // Only AVAILABLE counts; an install that needs an update is reported as unavailable.
        return when (getAvailabilityStatus()) {
            HealthConnectAvailabilityStatus.AVAILABLE -> true
            HealthConnectAvailabilityStatus.UPDATE_REQUIRED -> false
            HealthConnectAvailabilityStatus.NOT_AVAILABLE -> false
        }
    }

    suspend fun requestHealthPermissions() {
        // Launches the request only when the permissions are missing, so repeated calls do not
        // reopen the system screen once access is granted.
        if (!isHealthConnectPermissionGranted(this@BaseHealthConnectActivity)) {
            requestPermissions.launch(getPermissions())
        }
    }

    suspend fun showHealthConnectPopup() {
        val prefs = getPref()
        // The prompt is recorded before anything else, so it counts as shown even if the client
        // check throws or the dialog is never built.
        prefs.markHealthConnectPrompted()

        // Throws if no client is returned; this is outside the try, so the exception reaches the
        // caller.
        getHealthConnectClient()!!

        if (!isHealthConnectPermissionGranted(this)) {
            try {
                val permissionTitle: String = getString(R.string.sync_googlefit)
                val permissionMessage: String = getString(R.string.sync_googlefit_msg)

                val dialog = createProgressDialog(
                    permissionTitle,
                    permissionMessage,
                    0,
                    "",
                    R.drawable.warning_amber_24px,
                    R.layout.progress_dialog_with_dialog_warning
                )

                // Get references to buttons in the progress dialog layout
                val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
                val goToSettings = dialog.findViewById<TextView>(R.id.goToSettings)

                // The button asks for the permissions again; the text view turns the sync switch off
                btnCancel.setOnClickListener(elravo.care.base.PermissionDialogClickListener(dialog, this, 0))

                goToSettings.setOnClickListener(elravo.care.base.PermissionDialogClickListener(dialog, this, 1))

                // Show the dialog
                dialog.show()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result callback checks the grant again rather than reading the returned set. Only
        // when access is granted does it fetch the client and record the prompt.
        requestPermissions =
            registerForActivityResult(PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata")) {
                lifecycleScope.launch {
                    if (isHealthConnectPermissionGranted(this@BaseHealthConnectActivity)) {
                        try {
                            this@BaseHealthConnectActivity.getHealthConnectClient()
                            getPref().markHealthConnectPrompted()
                        } catch (e: Exception) {
                            logException(e)
                        }
                    }
                }
            }
        // Runs on every creation; it is harmless to repeat when permission is absent because
        // nothing is subscribed then.
        subscribeToRecording()
    }

    /**
     * Full-screen error dialog for a failed request. The title is errorHeadline, or the default
     * error title; the message is followed by the error code, detail code and request id that
     * support can trace. Try again calls onRetry, the other button and back call onCancel; each is
     * given the dialog to close.
     */
    fun showOopsErrorDialog(
        code: Int,
        message: String?,
        detailcode: String?,
        onCancel: (DialogInterface) -> Unit,
        onRetry: (DialogInterface) -> Unit,
        awsRequestId: String?,
        errorHeadline: String?
    ) {
        val dialog = Dialog(this, android.R.style.Theme_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.error_dailog_default_theme)
        // Blank detail codes and request ids are dropped; for example, code 500, an empty detail
        // code and request id "abc" give the suffix "\n(500 / abc)".
        val reference = listOfNotNull(code.toString(), detailcode?.takeIf { it.isNotBlank() }, awsRequestId?.takeIf { it.isNotBlank() })
        dialog.findViewById<TextView>(R.id.tvErrorTitle).text =
            errorHeadline?.takeIf { it.isNotBlank() } ?: getString(R.string.err_default)
        dialog.findViewById<TextView>(R.id.tvErrorMessage).text =
            (message?.takeIf { it.isNotBlank() } ?: getString(R.string.error_msg_something_went_wrong)) +
                reference.joinToString(" / ", "\n(", ")")
        dialog.findViewById<LottieAnimationView>(R.id.lavOop).playAnimation()
        dialog.findViewById<Button>(R.id.btnTryAgain).setOnClickListener { onRetry(dialog) }
        dialog.findViewById<Button>(R.id.btnBugReport).setOnClickListener { onCancel(dialog) }
        // Returning true for both the down and up back events consumes them, so the dialog never
        // closes on its own. onCancel fires only on the up event, once per press.
        dialog.setOnKeyListener { d, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) onCancel(d)
            keyCode == KeyEvent.KEYCODE_BACK
        }
        dialog.show()
    }

    /**
     * Passes the route status to listener once: the first value observed while owner is active,
     * after which the observer is removed, so each call gives one answer.
     */
    fun LiveData<RouteData>.onStatusChange(
        pref: ElravoPreferences,
        owner: LifecycleOwner,
        listener: (RouteData?) -> Unit
    ) {
        val liveData = this
        liveData.observe(owner, object : Observer<RouteData> {
            override fun onChanged(value: RouteData) {
                // The observer is removed before the listener runs, so a value set from inside the
                // listener is not delivered to it again.
                liveData.removeObserver(this)
                listener(value)
            }
        })
    }

    open fun getCachedView(resId: Int): View? {
        // The first lookup of a found view is stored, and later calls return that stored view
        // without searching the layout again.
        return viewCache[resId] ?: findViewById<View>(resId)?.also { viewCache[resId] = it }
    }

    /**
     * Final, so subclasses cannot add their own pause handling here.
     */
    final override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_FLAG = 0x00

        /**
         * Sums the read step data per day for activity and uploads the changed days.
         */
        fun saveStepBuckets(activity: BaseHealthConnectActivity<*>, buckets: LocalDataReadResponse) =
            activity.saveStepBuckets(buckets)
    }
}
