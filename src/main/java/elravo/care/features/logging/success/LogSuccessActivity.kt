/*
 * Shows the values of a health log that was just stored and lets the user attach a mood to it.
 * onCreate reads the caller's extras into the fields. buildRows then turns the logged item into
 * rows, or for meals the stored responses, which the list adapter shows. After that it wires the
 * mood faces, the buttons, an edit observer and an optional location lookup. Choosing a mood
 * writes the mood and the server id into the logged item and sends it again through the view
 * model. The answers come back through the companion's static handlers, which hide the loader,
 * mark the mood as saved and refresh the diary. The companion also builds the launch intents and
 * maps each face to a mood for each logging type.
 */
package elravo.care.features.logging.success

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.text.EmojiCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickDispatchListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Pair
import retrofit2.HttpException
import retrofit2.Response
import elravo.care.R
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.LabReportTemplate
import elravo.care.features.logging.data.LabReportType
import elravo.care.features.logging.data.LabReports
import elravo.care.features.logging.data.LoggedActivityItem
import elravo.care.features.logging.data.LoggedBloodPressureItem
import elravo.care.features.logging.data.LoggedBloodSugarItem
import elravo.care.features.logging.data.LoggedBodyTemperatureItem
import elravo.care.features.logging.data.LoggedLabReportsItem
import elravo.care.features.logging.data.LoggedMealItem
import elravo.care.features.logging.data.LoggedPeakFlowItem
import elravo.care.features.logging.data.LoggedWaistHipRatioItem
import elravo.care.features.logging.data.LoggedWaterItem
import elravo.care.features.logging.data.LoggedWeightItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.data.MealItems
import elravo.care.features.logging.logs.meal.LoggedItemResponseWrapper
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.PermissionType
import elravo.care.utils.logException
import elravo.care.utils.requestPermission
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

/**
 * Shown after a log is stored: the logged values, one row each, a mood row that updates the log
 * with the chosen mood, and Done. It answers its caller with 10 (back), 11 (edit the logged entry,
 * with its id and response), 12 (done) or, for meals, 13 (add more, with the responses so far).
 */
@AndroidEntryPoint
class LogSuccessActivity : Hilt_LogSuccessActivity<LoggingViewModel>(), View.OnClickListener {

    /**
     * The rows shown, one per logged entry (for lab reports, one per value).
     */
    val loggedSuccessList = ArrayList<LoggedItemResponse.Data>()
    /**
     * Holds a LoggingType value from the caller. It picks the mood list in moodFor, shows Add more
     * only for meals, and is the type sent with a single-entry mood update.
     */
    private var loggingType: String? = null
    /**
     * Server path of the lab report. addLabRows matches it against LabReportType.serverUrlPath to
     * find the template, and uses it as the last-resort row title.
     */
    private var labReportType: String? = null
    /**
     * Stays an empty string when the intent carries no such extra.
     */
    private var parentLabReportTypeServerPath = ""
    /**
     * Fallback meal type for rows and rebuilt meal items whose stored response has none.
     */
    private var mealType: String? = null
    /**
     * The entry as logged. It is null for the meal intent, and that null sends buildRows and
     * onMoodSelected down their meal branches.
     */
    private var loggingItem: LoggingItem? = null
    /**
     * Server answer to a single log. It starts as an empty response, so buildRows and the edit
     * result have an object even without the extra. Its data id addresses the mood update.
     */
    private var response = LoggedItemResponse()
    /**
     * One stored response per meal logged in this flow. It stays empty unless the meal extra is
     * present, so the meal branches add nothing otherwise and the fallback amount in
     * notifyDiaryChanged is 0.
     */
    private var responses = ArrayList<LoggedItemResponse>()
    /**
     * Set by addLabRows; while it is null, a lab mood update is not sent.
     */
    private var labTemplate: LabReportTemplate? = null
    /**
     * Becomes true once a mood update is answered successfully.
     */
    private var moodSaved = false
    /**
     * Keeps every update subscription so that onDestroy can clear them together.
     */
    private val compositeDisposable = AndroidDisposable()

    override fun getLayoutId(): Int = R.layout.activity_log_success

    fun getLoggingType(): String? = loggingType

    /**
     * The extras are read before buildRows and before the adapter is set, because both depend on
     * them. The adapter receives loggedSuccessList itself, so the rows must exist before it is
     * attached.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loggingType = intent.getStringExtra(EXTRA_LOGGING_TYPE)
        labReportType = intent.getStringExtra(EXTRA_LAB_REPORT_TYPE)
        parentLabReportTypeServerPath = intent.getStringExtra(EXTRA_PARENT_LAB_REPORT_PATH) ?: ""
        mealType = intent.getStringExtra(EXTRA_MEAL_TYPE)
        // Casting to a nullable type turns a missing extra into null rather than a cast failure.
        loggingItem = intent.getSerializableExtra(EXTRA_LOGGING_ITEM) as LoggingItem?
        (intent.getSerializableExtra(EXTRA_RESPONSE) as LoggedItemResponse?)?.let { response = it }
        (intent.getSerializableExtra(EXTRA_MEAL_RESPONSE) as LoggedItemResponseWrapper?)?.let {
            // For the meal intent, the wrapper's list replaces the empty default.
            responses = it.responses
        }
        buildRows()

        findViewById<RecyclerView>(R.id.rvLoggedItems).apply {
            layoutManager = LinearLayoutManager(this@LogSuccessActivity)
            adapter = LogSuccessListAdapter(loggingType, loggedSuccessList, labReportType, viewModel)
        }
        // The mood row is set up through a callback that EmojiCompat calls once its initialisation
        // state is known.
        EmojiCompat.get().registerInitCallback(LogSuccessActivityMoodSetup(this))
        // All five faces share onClick. Their order in moodViews is the position that moodFor
        // indexes.
        moodViews().forEach { it.setOnClickListener(this) }
        findViewById<View>(R.id.btnDone).setOnClickListener(ClickDispatchListener(this, 20))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<View>(R.id.btnAddMore).apply {
            if (loggingType == LoggingType.MEAL.value) setVisible() else setGone()
            setOnClickListener(this@LogSuccessActivity)
        }
        // Edit requests raised by the view model reach this screen through a LogSuccessObserver.
        viewModel.editTriggered.observe(this, LogSuccessObserver(this, 2))
        // The type and amount are broadcast only on a fresh start, not when the activity is
        // recreated from saved state, so a recreation does not report the same log again.
        notifyDiaryChanged(savedInstanceState == null)
        // The location is kept only for users who turned location access on.
        if (pref.getLocation_access()) {
            requestPermission(
                PermissionType.LOCATION,
                LogSuccessActivityLocationPermissionGranted(this),
                LogSuccessActivityLocationPermissionDenied,
                LogSuccessActivityLocationPermissionPermanentlyDenied,
                LogSuccessActivityLocationPermissionSkipped,
            )
        }
    }

    /**
     * Looks the faces up again on each call. Index 0 to 4 is the face position used by moodFor and
     * onMoodSelected.
     */
    private fun moodViews(): List<View> = listOf(
        R.id.cnslMoodFirst, R.id.cnslMoodSecond, R.id.cnslMoodThird, R.id.cnslMoodFourth, R.id.cnslMoodFifth,
    ).map { findViewById(it) }

    /**
     * One row per logged entry, filled with what LogSuccessListAdapter reads for the type.
     */
    private fun buildRows() {
        // The response's own data object receives the logged values, so the first row keeps the
        // server id. A new empty Data is used when the response has none.
        val data = response.data ?: LoggedItemResponse.Data()
        // Each type writes its values into the Data fields the adapter reads for it. Weight and
        // water put the amount in duration, peak flow puts it in weight, and body temperature
        // converts to Float for value.
        when (val item = loggingItem) {
            is LoggedWeightItem -> loggedSuccessList.add(data.apply { duration = item.quantity; unit = item.unit })
            is LoggedWaterItem -> loggedSuccessList.add(data.apply { duration = item.quantity; unit = item.unit })
            is LoggedPeakFlowItem -> loggedSuccessList.add(data.apply { weight = item.measure; unit = item.unit })
            is LoggedBodyTemperatureItem -> loggedSuccessList.add(data.apply { value = item.value.toFloat(); unit = item.unit })
            is LoggedBloodSugarItem -> loggedSuccessList.add(data.apply {
                value = item.value
                unit = item.unit
                subType = item.bloodSugarLogType
            })
            is LoggedActivityItem -> loggedSuccessList.add(data.apply {
                value = item.value.toFloat()
                duration = item.quantity.toFloat()
                unit = item.unit
                activitySubType = item.activityType
            })
            is LoggedBloodPressureItem -> {
                // For example, 120, 80 and mmHg give "120/80 mmHg". Only the systolic unit
                // appears.
                val values = "${item.systolic}/${item.diastolic} ${item.systolicUnit}"
                loggedSuccessList.add(data.apply { extraDetails = detail(R.string.blood_pressure, values) })
                // A pulse row is added only for a heart rate above 0. It is a new Data carrying
                // the same id, so editing that row targets the same log.
                if (item.heartRate > 0) {
                    val pulse = "${item.heartRate} ${item.heartRateUnit}"
                    loggedSuccessList.add(LoggedItemResponse.Data().apply { id = data.id; extraDetails = detail(R.string.heart_rate, pulse) })
                }
            }
            is LoggedWaistHipRatioItem -> {
                // Adds three rows that all share the log's id: waist, hip, and the ratio exactly
                // as the item holds it.
                loggedSuccessList.add(data.apply { extraDetails = detail(R.string.waist_size, "${item.waist} ${item.waistUnit}") })
                loggedSuccessList.add(LoggedItemResponse.Data().apply { id = data.id; extraDetails = detail(R.string.hip_size, "${item.hip} ${item.hipUnit}") })
                loggedSuccessList.add(LoggedItemResponse.Data().apply { id = data.id; extraDetails = detail(R.string.waist_n_hip, item.ratio) })
            }
            is LoggedLabReportsItem -> addLabRows(item, data)
            else -> responses.forEach { meal ->
                // A meal log shows each of its food items.
                meal.data?.mealData?.forEach { food ->
                    loggedSuccessList.add(LoggedItemResponse.Data().apply {
                        // Each food row carries its meal's id (0 if absent) and the food itself as
                        // a one-element mealData. A meal with two foods therefore gives two rows
                        // with the same id.
                        id = meal.data?.id ?: 0
                        logDate = meal.data?.logDate
                        mealType = meal.data?.mealType ?: this@LogSuccessActivity.mealType
                        unit = food.unit
                        quantity = food.quantity
                        value = food.value
                        mealData = arrayListOf(food)
                    })
                }
            }
        }
    }

    /**
     * Resolves the label from a string resource and shows the value as given.
     */
    private fun detail(label: Int, value: String?) =
        LoggedItemResponse.Data.ExtraDetails(getString(label), value)

    /**
     * A single-value report shows its reading; a panel shows each of its values under the step's
     * title, read from the logged item's field named by the step's server key.
     */
    private fun addLabRows(item: LoggedLabReportsItem, data: LoggedItemResponse.Data) {
        // When no type matches, type and template stay null. A template lookup that throws is
        // treated the same way, so the screen still falls back to a single row.
        val type = LabReportType.values().firstOrNull { it.serverUrlPath == labReportType }
        val template = type?.let { runCatching { LabReports.getTemplate(this, it.title) }.getOrNull() }
        labTemplate = template
        val steps = template?.arrSteps
        // A null or one-step template shows a single row: measure and unit under the step title,
        // else the report title, else the raw server path.
        if (steps == null || steps.size <= 1) {
            val title = steps?.firstOrNull()?.title ?: template?.labReportTitle ?: labReportType
            loggedSuccessList.add(data.apply {
                extraDetails = LoggedItemResponse.Data.ExtraDetails(title, "${item.measure} ${item.unit}")
            })
            return
        }
        // For example, a step with server key hdl reads item.hdl and item.hdl_unit, so 45 and
        // mg/dL give "45 mg/dL". A step whose field is missing or null is skipped. A missing unit
        // field leaves a trailing space, as in "45 ".
        for (step in steps) {
            val value = runCatching { fieldOf(item, step.serverKey) }.getOrNull() ?: continue
            val unit = runCatching { fieldOf(item, step.serverKey + "_unit") }.getOrNull() ?: ""
            loggedSuccessList.add(LoggedItemResponse.Data().apply {
                id = data.id
                extraDetails = LoggedItemResponse.Data.ExtraDetails(step.title, "$value $unit")
            })
        }
    }

    /**
     * Reads a declared field by name through reflection, making it accessible first. An unknown
     * name throws NoSuchFieldException, which the callers' runCatching absorbs.
     */
    private fun fieldOf(item: LoggedLabReportsItem, name: String): Any? =
        LoggedLabReportsItem::class.java.getDeclaredField(name).apply { isAccessible = true }.get(item)

    /**
     * Back and Add more are matched by id. Any other view is searched for among the faces, and a
     * view that is not a face is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBack -> onBackPressed()
            R.id.btnAddMore -> {
                // The responses logged so far go back, so the next meal is added to them.
                setResult(13, Intent().putExtra(EXTRA_MEAL_RESPONSE, LoggedItemResponseWrapper().also {
                    // For meals, loggingItem is null, so the next screen only gets the responses
                    // in the wrapper.
                    it.responses = responses
                }))
                finish()
            }
            else -> {
                // indexOf gives -1 for a view outside the mood row, and the guard drops it.
                val position = moodViews().indexOf(view)
                if (position >= 0) onMoodSelected(position)
            }
        }
    }

    /**
     * Result 10 is set before super runs so that it is in place when the screen closes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(10)
        super.onBackPressed()
    }

    /**
     * The mood goes to every logged entry: each is sent again with the mood set.
     */
    private fun onMoodSelected(position: Int) {
        // The mood depends on both type and position. For example, position 3 is THIRSTY for water
        // but ANGRY for types without a list of their own.
        val mood = moodFor(loggingType, position).value
        // The chosen face is fully opaque and the other four drop to half alpha, whether or not
        // the update later succeeds.
        moodViews().forEachIndexed { i, v -> v.alpha = if (i == position) 1f else 0.5f }
        when (val item = loggingItem) {
            is LoggedLabReportsItem -> {
                // Lab reports go through updateLabReport with their template instead of
                // saveLoggedItem, and this path does not call showLoader.
                val template = labTemplate ?: return
                item.mood = mood
                // The update is addressed by the id the server gave the new report.
                response.data?.id?.takeIf { it > 0 }?.let { item.id = it }
                compositeDisposable.add(
                    viewModel.updateLabReport(item, template).subscribe(
                        LogSuccessLabReportConsumer(this, item, 0, 0),
                        LogSuccessErrorConsumer.errorHandler0,
                    )
                )
            }
            // Each stored meal is rebuilt with the mood and sent separately with its index in
            // responses. Each successful answer calls onMoodStored again.
            null -> responses.forEachIndexed { index, meal -> saveLoggedItem(mealItemOf(meal, mood), LoggingType.MEAL.value, index) }
            else -> {
                // Sets the mood on every single-entry type that buildRows handles apart from lab
                // reports. Any other type is sent without it.
                when (item) {
                    is LoggedWeightItem -> item.mood = mood
                    is LoggedWaterItem -> item.mood = mood
                    is LoggedPeakFlowItem -> item.mood = mood
                    is LoggedBodyTemperatureItem -> item.mood = mood
                    is LoggedBloodSugarItem -> item.mood = mood
                    is LoggedActivityItem -> item.mood = mood
                    is LoggedBloodPressureItem -> item.mood = mood
                    is LoggedWaistHipRatioItem -> item.mood = mood
                }
                // The update is addressed by the id the server gave the new log.
                response.data?.id?.let { idOf(item, it) }
                // The type extra must be present here; a null type throws before anything is sent.
                saveLoggedItem(item, loggingType!!, 0)
            }
        }
    }

    /**
     * Copies the server id onto the item for each listed type. Any other type keeps its own id.
     */
    private fun idOf(item: LoggingItem, id: Long) {
        when (item) {
            is LoggedWeightItem -> item.id = id
            is LoggedWaterItem -> item.id = id
            is LoggedPeakFlowItem -> item.id = id
            is LoggedBodyTemperatureItem -> item.id = id
            is LoggedBloodSugarItem -> item.id = id
            is LoggedActivityItem -> item.id = id
            is LoggedBloodPressureItem -> item.id = id
            is LoggedWaistHipRatioItem -> item.id = id
        }
    }

    /**
     * The meal as logged, rebuilt from its stored response, with the mood.
     */
    private fun mealItemOf(meal: LoggedItemResponse, mood: String) = LoggedMealItem().apply {
        // The stored response must have data; a response without it throws.
        val data = meal.data!!
        id = data.id
        logDate = data.logDate ?: ""
        mealType = data.mealType ?: this@LogSuccessActivity.mealType ?: ""
        // The meal's value is the sum of its foods' values, with null counted as 0. For example,
        // 120.5 and 80 give 200.5.
        value = data.mealData.sumOf { (it.value ?: 0f).toDouble() }.toFloat()
        // Each food is copied with empty-string or zero defaults for missing fields, and its
        // translation is passed as it is.
        foodData = ArrayList(data.mealData.map { food ->
            MealItems().also {
                it.id = food.id ?: 0
                it.foodItem = food.foodItem ?: ""
                it.quantity = food.quantity ?: 0f
                it.unit = food.unit ?: ""
                it.value = food.value ?: 0f
                it.trackId = food.trackId ?: ""
                it.languageTranslation = food.languageTranslation
            }
        })
        this.mood = mood
    }

    /**
     * Shows the loader, sends the update and keeps the subscription. A response goes to
     * handleLogResponse with the index, and an error goes to a LogSuccessCallback.
     */
    fun saveLoggedItem(item: LoggingItem, type: String, index: Int) {
        showLoader()
        compositeDisposable.add(
            viewModel.updateLoggingItem(item, type).subscribe(
                { handleLogResponse(item, this, index, it) },
                LogSuccessCallback(this, 1),
            )
        )
    }

    /**
     * The loader is hidden again by onMoodStored and by handleThrowable.
     */
    fun showLoader() {
        findViewById<View>(R.id.progressUpdate).setVisible()
    }

    fun hideLoader() {
        findViewById<View>(R.id.progressUpdate).setGone()
    }

    /**
     * Tells the diary and home screens that their data changed; for a new log, the home also gets
     * its type and amount (an activity's minutes, a meal's count) for the daily goals.
     */
    private fun notifyDiaryChanged(newLog: Boolean = false) {
        viewModel.notifyDiaryUpdated()
        // The broadcast goes through LocalBroadcastManager, so only receivers inside this app that
        // are registered for this action get it.
        val intent = Intent("intent_diary_refresh_receiver")
        if (newLog) {
            // The amount is the activity's quantity, else the number of stored meal responses. For
            // example, two meals give 2.0 and a weight log gives 0.0.
            val amount = (loggingItem as? LoggedActivityItem)?.quantity?.toFloat() ?: responses.size.toFloat()
            intent.putExtra("EXTRA_LOGGED_TYPE", loggingType).putExtra("EXTRA_LOGGED_VALUE", amount)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * A failed update only hides the loader. A success sets moodSaved, replaces the title and
     * refreshes the diary without the type and amount extras.
     */
    private fun onMoodStored(success: Boolean) {
        hideLoader()
        if (success) {
            moodSaved = true
            findViewById<TextView>(R.id.tvEmojiTitle).setText(R.string.saved_successfully)
            notifyDiaryChanged()
        }
    }

    /**
     * Checks whether the device location settings allow balanced-power accuracy. The answer
     * reaches this activity through LogSuccessCallback objects.
     */
    fun onLocationPermissionGranted() {
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY))
            .build()
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
            .addOnSuccessListener(LogSuccessCallback(this, 3))
            .addOnFailureListener(LogSuccessCallback(this, 5))
    }

    /**
     * Asks the fused provider for its last known location, which can be null.
     */
    fun handleLocationSettings(response: LocationSettingsResponse) {
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener(LogSuccessCallback(this, 4))
            .addOnFailureListener(LogSuccessCallback(this, 6))
    }

    /**
     * The last known location is what later logs send with them.
     */
    fun handleLocation(location: Location?) {
        // The last location is null when the device has none cached, and nothing is stored then.
        if (location == null) return
        // Latitude and longitude are kept in preferences as strings, and the location also goes to
        // the view model.
        pref.setLatitude(location.latitude.toString())
        pref.setLongitude(location.longitude.toString())
        viewModel.updateLocation(location)
    }

    fun handleLocationFailure(exception: Exception) = exception.logException()

    fun handleFailure(exception: Exception) = exception.logException()

    /**
     * Hides the loader before logging, so a failed update does not leave the progress view
     * showing.
     */
    fun handleThrowable(throwable: Throwable) {
        hideLoader()
        throwable.logException()
    }

    fun handleDeleteError(throwable: Throwable) = handleThrowable(throwable)

    fun handleRequestError(throwable: Throwable) = handleThrowable(throwable)

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the pending update subscriptions, so their handlers do not run after
        // the activity is destroyed.
        compositeDisposable.clear()
    }

    companion object {
        /**
         * Extra keys. EXTRA_MEAL_RESPONSE is public because it also keys the Add more result.
         */
        private const val EXTRA_LOGGING_ITEM = "loggingItem"
        private const val EXTRA_RESPONSE = "response"
        private const val EXTRA_LOGGING_TYPE = "loggingType"
        private const val EXTRA_MEAL_TYPE = "mealType"
        private const val EXTRA_LAB_REPORT_TYPE = "labReportType"
        private const val EXTRA_PARENT_LAB_REPORT_PATH = "parentLabReportTypeServerPath"
        const val EXTRA_MEAL_RESPONSE = "EXTRA_MEAL_RESPONSE"

        /**
         * Single-entry launch. The item and the response travel as Serializable extras.
         */
        fun newIntent(context: Context, item: LoggingItem, response: LoggedItemResponse, type: String): Intent =
            Intent(context, LogSuccessActivity::class.java)
                .putExtra(EXTRA_LOGGING_ITEM, item)
                .putExtra(EXTRA_RESPONSE, response)
                .putExtra(EXTRA_LOGGING_TYPE, type)

        /**
         * Lab launch. It adds the report's server path, which addLabRows needs to find the
         * template.
         */
        fun newIntent(
            context: Context,
            item: LoggingItem,
            response: LoggedItemResponse,
            type: String,
            labReportType: String,
            parentLabReportTypeServerPath: String,
        ): Intent = newIntent(context, item, response, type)
            .putExtra(EXTRA_LAB_REPORT_TYPE, labReportType)
            .putExtra(EXTRA_PARENT_LAB_REPORT_PATH, parentLabReportTypeServerPath)

        /**
         * Meal launch. It carries no logging item, which puts buildRows and onMoodSelected on
         * their meal branches.
         */
        fun newIntent(context: Context, responses: LoggedItemResponseWrapper, type: String, mealType: String): Intent =
            Intent(context, LogSuccessActivity::class.java)
                .putExtra(EXTRA_MEAL_RESPONSE, responses)
                .putExtra(EXTRA_LOGGING_TYPE, type)
                .putExtra(EXTRA_MEAL_TYPE, mealType)

        /**
         * The mood of each face of the row, which depends on the type as the faces do.
         */
        fun moodFor(type: String?, position: Int): MoodEnum = when (type) {
            // The position must be 0 to 4; any other value throws from the list index.
            LoggingType.ACTIVITY.value -> listOf(MoodEnum.HAPPY, MoodEnum.ENERGIZED, MoodEnum.RELAXED, MoodEnum.NEUTRAL_ACTIVITY, MoodEnum.TIRED)
            LoggingType.MEAL.value -> listOf(MoodEnum.HAPPY, MoodEnum.SATISFIED, MoodEnum.NEUTRAL, MoodEnum.HUNGRY, MoodEnum.OVERINDULGED)
            LoggingType.WATER.value -> listOf(MoodEnum.HAPPY, MoodEnum.SATISFIED, MoodEnum.NEUTRAL, MoodEnum.THIRSTY, MoodEnum.HUNGRY_WATER)
            else -> listOf(MoodEnum.HAPPY, MoodEnum.SATISFIED, MoodEnum.NEUTRAL, MoodEnum.ANGRY, MoodEnum.UNHAPPY)
        }[position]

        /**
         * Done closes this screen and the log screen behind it.
         */
        @JvmStatic
        fun onDoneClicked(activity: LogSuccessActivity) {
            // Result 12 is set before finish so that it reaches the caller.
            activity.setResult(12)
            activity.finish()
        }

        /**
         * Answer to a log sent again with its mood.
         */
        @JvmStatic
        fun handleLogResponse(item: LoggingItem, activity: LogSuccessActivity, index: Int, response: Response<*>) {
            // A non-2xx answer is wrapped in HttpException so that it takes the same path as a
            // thrown failure.
            if (response.isSuccessful) {
                activity.onMoodStored(true)
            } else {
                activity.handleRequestError(HttpException(response))
            }
        }

        /**
         * All nine lab callbacks forward to handleLogResponse, so any successful answer counts as
         * a stored mood.
         */
        @JvmStatic
        fun onLabSaved(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        @JvmStatic
        fun onLabRemoved(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        @JvmStatic
        fun onLabSynced(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        @JvmStatic
        fun onLabUnlinked(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        @JvmStatic
        fun onLabReset(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        @JvmStatic
        fun onLabHidden(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        @JvmStatic
        fun onLabCleared(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        @JvmStatic
        fun onLabMarked(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        @JvmStatic
        fun onLabFailed(activity: LogSuccessActivity, item: LoggedLabReportsItem, index: Int, response: Response<*>) =
            handleLogResponse(item, activity, index, response)

        /**
         * Reports success only for a 2xx response.
         */
        @JvmStatic
        fun onResultSuccess(activity: LogSuccessActivity, flag: Boolean?, text: String?, response: Response<*>) =
            activity.onMoodStored(response.isSuccessful)

        /**
         * Takes the same error path as a failed response: hide the loader, then log.
         */
        @JvmStatic
        fun onResultError(activity: LogSuccessActivity, flag: Boolean?, text: String?, throwable: Throwable) =
            activity.handleRequestError(throwable)

        /**
         * Editing hands the logged entry back to the log screen, which sends the next log as an
         * update of it.
         */
        @JvmStatic
        fun onPairLoaded(activity: LogSuccessActivity, pair: Pair<*, *>) {
            // Only a pair whose first value is true asks for an edit. Its second value is the
            // row's position in loggedSuccessList, and an out-of-range position does nothing.
            if (pair.first != true) return
            val row = activity.loggedSuccessList.getOrNull(pair.second as Int) ?: return
            // Result 11 carries the row's id, which is the log's id for every row of it, together
            // with the whole single-log response.
            activity.setResult(11, Intent().putExtra("editId", row.id).putExtra(EXTRA_RESPONSE, activity.response))
            activity.finish()
        }

        /**
         * Like the diary and profile handlers below, this sends a diary broadcast without the
         * new-log extras.
         */
        @JvmStatic
        fun onPairRefreshed(activity: LogSuccessActivity) = activity.notifyDiaryChanged()

        @JvmStatic
        fun onSymptomPairLoaded(activity: LogSuccessActivity, pair: Pair<*, *>) = onPairLoaded(activity, pair)

        @JvmStatic
        fun onProfileLoaded(activity: LogSuccessActivity, details: ProfileDetails?) = activity.notifyDiaryChanged()

        @JvmStatic
        fun onDiaryUpdated(activity: LogSuccessActivity) = activity.notifyDiaryChanged()

        @JvmStatic
        fun onDiaryDataChanged(activity: LogSuccessActivity) = activity.notifyDiaryChanged()

        @JvmStatic
        fun clearDiaryState() = Unit

        /**
         * Errors from these other operations are only logged; the loader is left as it is.
         */
        @JvmStatic
        fun onSaveError(throwable: Throwable) = throwable.logException()

        @JvmStatic
        fun onDeleteError(throwable: Throwable) = throwable.logException()

        @JvmStatic
        fun onSyncError(throwable: Throwable) = throwable.logException()

        @JvmStatic
        fun onUnlinkError(throwable: Throwable) = throwable.logException()

        @JvmStatic
        fun onResetError(throwable: Throwable) = throwable.logException()

        @JvmStatic
        fun onFetchError(throwable: Throwable) = throwable.logException()
    }
}
