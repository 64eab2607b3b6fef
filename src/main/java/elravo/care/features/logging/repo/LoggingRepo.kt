/*
 * Turns logged health entries and lab reports into form-style parameter maps and sends them to the
 * server through ApiInterface, and reads a few values from the local Realm database. A LoggingItem
 * is cast to its concrete type according to a type string, then flattened by one of the private
 * build*Params helpers or an inline map. The current user's location from preferences is written
 * over the location keys of some maps before they are posted by id, in a batch, or in bulk. The
 * shared state is ElravoPreferences, which supplies the user id, language, location and, for most
 * calls, the access token. Rx calls do their network work on the IO scheduler and deliver results
 * on the main scheduler, while Realm reads run synchronously and close their instance before
 * returning.
 */
package elravo.care.features.logging.repo

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Response
import elravo.care.analytics.ElravoAnalytics
import elravo.care.api.ApiInterface
import elravo.care.features.diary.data.MealMasterResponse
import elravo.care.features.diary.realm.dao.DiaryDao
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.googlefit.data.GoogleFitRequestModel
import elravo.care.features.googlefit.data.GoogleFitRequestModelActivity
import elravo.care.features.googlefit.data.GoogleFitRequestModelBloodGlucose
import elravo.care.features.googlefit.data.GoogleFitRequestModelPulseOximetry
import elravo.care.features.logging.data.LabReportType
import elravo.care.features.logging.data.LabReportsLoggingCBCSubType
import elravo.care.features.logging.data.LogDataRequestItem
import elravo.care.features.logging.data.LoggedActivityItem
import elravo.care.features.logging.data.LoggedBloodPressureItem
import elravo.care.features.logging.data.LoggedBloodSugarItem
import elravo.care.features.logging.data.LoggedBodyTemperatureItem
import elravo.care.features.logging.data.LoggedInfusionSiteItem
import elravo.care.features.logging.data.LoggedLabReportsItem
import elravo.care.features.logging.data.LoggedMealItem
import elravo.care.features.logging.data.LoggedPeakFlowItem
import elravo.care.features.logging.data.LoggedSymptomsItem
import elravo.care.features.logging.data.LoggedWaistHipRatioItem
import elravo.care.features.logging.data.LoggedWaterItem
import elravo.care.features.logging.data.LoggedWeightItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggingType
import elravo.care.features.logging.data.PulseOximetryItem
import elravo.care.features.logging.insights.CareyJudgmentResponse
import elravo.care.features.logging.insights.LoggingInsigntsResponse
import elravo.care.features.logging.network.LoggedItemResponse
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import elravo.care.features.logging.network.MealSearchResponse
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.mapper.toProfileDetails
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.AppRxSchedulers
import elravo.care.utils.createDiaryDao
import elravo.care.utils.createProfileDao

/**
 * repository to perform logging related api calls and local db calls
 */
@Suppress("UNUSED_PARAMETER")
class LoggingRepo(
    private val api: ApiInterface,
    val pref: ElravoPreferences,
    private val crashLog: ElravoCrashLog,
    val rxSchedulers: AppRxSchedulers,
    private val analytics: ElravoAnalytics
) {
    /**
     * Flattens an activity entry into the map used by submitLogItem and uploadBatchLog. The keys
     * patient_id_data_fk, unit, value, log_date, activity_type and quantity are always present.
     * All values arrive as strings that the caller has already formatted.
     */
    private fun buildLogParams(
        value: String,
        unit: String,
        logDate: String,
        activityType: String,
        quantity: String,
        mood: String = "",
        patientId: String,
        stepsCount: Int = -1
    ): Map<String, String> {
        return mutableMapOf(
            "patient_id_data_fk" to patientId,
            "unit" to unit
        ).apply {
            put("value", value)
            put("log_date", logDate)
            put("activity_type", activityType)
            put("quantity", quantity)
            // An empty mood means the key is left out entirely, not sent blank. Every builder
            // below follows the same rule.
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
            // Examples: stepsCount 1200 gives "1200". The default -1 with activityType "Steps
            // passive" gives "0". The default -1 with "Walking passive" adds no steps_count key.
            // Neither caller in this file passes stepsCount, so from them the key only ever
            // appears as "0" for "Steps passive".
            if (stepsCount > 0) {
                put("steps_count", stepsCount.toString())
            } else if (activityType == "Steps passive") {
                put("steps_count", "0")
            }
        }
    }

    /**
     * The systolic, diastolic and heart-rate values and their units are always sent, and mood is
     * optional. Both callers pass named arguments, and uploadBatchLog lists them in a different
     * order, so reordering these parameters is harmless only while the calls stay named.
     */
    private fun buildBloodPressureParams(
        systolicUnit: String,
        diastolicUnit: String,
        systolic: String,
        diastolic: String,
        logDate: String,
        heartRate: String,
        heartRateUnit: String,
        mood: String,
        patientId: String
    ): Map<String, String> =
        mutableMapOf(
            "patient_id_data_fk" to patientId,
            "systolic_unit" to systolicUnit
        ).apply {
            put("diastolic_unit", diastolicUnit)
            put("systolic", systolic)
            put("diastolic", diastolic)
            put("log_date", logDate)
            put("heart_rate", heartRate)
            put("heart_rate_unit", heartRateUnit)
            if (mood.isNotEmpty()) put("mood", mood)
        }

    /**
     * Blood sugar map: value, unit, log_date, meal_type and blood_sugar_log_type are always
     * present, and mood only when it is non-empty. The reading's context is carried by meal_type
     * and blood_sugar_log_type, taken as given from the item.
     */
    private fun buildBloodSugarParams(
        value: String,
        unit: String,
        logDate: String,
        bloodSugarLogType: String,
        mealType: String,
        mood: String,
        patientId: String
    ): Map<String, String> =
        mutableMapOf(
            "patient_id_data_fk" to patientId,
            "unit" to unit
        ).apply {
            put("value", value)
            put("log_date", logDate)
            put("meal_type", mealType)
            put("blood_sugar_log_type", bloodSugarLogType)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }

    /**
     * The smallest builder: value, unit and log_date, plus mood when it is non-empty. It is used
     * for body temperature by both the per-item update and the batch upload.
     */
    private fun buildBodyTemperatureParams(
        value: String,
        unit: String,
        logDate: String,
        mood: String,
        patientId: String
    ): Map<String, String> =
        mutableMapOf(
            "patient_id_data_fk" to patientId,
            "unit" to unit
        ).apply {
            put("value", value)
            put("log_date", logDate)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }

    /**
     * Unlike the other builders, this one takes the whole item, because several of its keys are
     * conditional on the item's own fields. It starts from an empty map, so patient_id_data_fk is
     * put explicitly first.
     */
    private fun buildInfusionSiteParams(
        item: LoggedInfusionSiteItem,
        patientId: String
    ): Map<String, String> =
        mutableMapOf<String, String>().apply {
            put("patient_id_data_fk", patientId)
            put("log_date", item.logDate)
            put("infusion_site", item.infusionSite)
            // reminderDays is converted with toString, so the server receives its decimal text.
            put("reminder_days", item.reminderDays.toString())

            // site_change_reason is sent only for the infusion client (the Ferrer client flag).
            if (pref.isFerrer()) {
                put("site_change_reason", item.siteChangeReason)
            }

            // mood and start_date are dropped only when empty, so a value of spaces is still sent.
            if (item.mood.isNotEmpty()) {
                this.put("mood", item.mood)
            }
            if (item.infusionStartDate.isNotEmpty()) {
                this.put("start_date", item.infusionStartDate)
            }
            // The summary uses isNotBlank, so a null, empty or whitespace-only summary is left
            // out. The !! is reached only after this test has seen a non-null value.
            if (item.infusionSiteSummary?.isNotBlank() == true) {
                this.put("infusion_site_summary", item.infusionSiteSummary!!)
            }
            // When present, the media id list is sent as one JSON text under image_ids, produced
            // by Gson, rather than as separate form fields.
            if (!item.mediaIds.isNullOrEmpty()) {
                val mediaIdsJson =
                    Gson().toJson(item.mediaIds!!)
                this.put("image_ids", mediaIdsJson)
            }
        }
    /**
     * The peak-flow map carries its own location_name, latitude and longitude from the item. Both
     * senders in this file later overwrite those three keys with the location stored in
     * preferences.
     */
    private fun buildPeakFlowParams(
        unit: String,
        logDate: String,
        measure: String,
        locationName: String,
        logType: String,
        latitude: String,
        longitude: String,
        mood: String,
        patientId: String
    ): Map<String, String> =
        mutableMapOf(
            "patient_id_data_fk" to patientId,
            "unit" to unit
        ).apply {
            put("log_date", logDate)
            put("measure", measure)
            put("location_name", locationName)
            put("latitude", latitude)
            put("longitude", longitude)
            put("log_type", logType)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }

    /**
     * Shared by updateLabReportLog and updateCbcLog for single-value reports. The map does not say
     * which report the measure belongs to; the server path passed alongside it does.
     */
    private fun buildMeasureParams(
        measure: String,
        unit: String,
        logDate: String,
        mood: String,
        patientId: String
    ): Map<String, String> =
        mutableMapOf(
            "patient_id_data_fk" to patientId,
            "log_date" to logDate
        ).apply {
            put("measure", measure)
            put("unit", unit)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }

    /**
     * waist and hip are converted by the caller with toString, while ratio is already a string on
     * the item and is sent as stored.
     */
    private fun buildWaistHipRatioParams(
        waist: String,
        waistUnit: String,
        hip: String,
        hipUnit: String,
        ratio: String,
        logDate: String,
        patientId: String,
        mood: String
    ): Map<String, String> =
        mutableMapOf(
            "patient_id_data_fk" to patientId,
            "waist" to waist
        ).apply {
            put("waist_unit", waistUnit)
            put("hip", hip)
            put("hip_unit", hipUnit)
            put("ratio", ratio)
            put("log_date", logDate)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }

    /**
     * The water and weight maps have identical keys: unit, log_date, quantity and an optional
     * mood. Only the server path or item type chosen by the caller tells them apart.
     */
    private fun buildWaterParams(
        unit: String,
        logDate: String,
        quantity: String,
        mood: String,
        patientId: String
    ): Map<String, String> =
        mutableMapOf(
            "patient_id_data_fk" to patientId,
            "unit" to unit
        ).apply {
            put("log_date", logDate)
            put("quantity", quantity)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }

    private fun buildWeightParams(
        unit: String,
        logDate: String,
        quantity: String,
        mood: String,
        patientId: String
    ): Map<String, String> =
        mutableMapOf(
            "patient_id_data_fk" to patientId,
            "unit" to unit
        ).apply {
            put("log_date", logDate)
            put("quantity", quantity)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }

    /**
     * Fetches one page of meal search results, 20 per page, for the query text in the user's
     * language.
     */
    @SuppressLint("CheckResult")
    fun searchMeals(query: String, page: Int): Single<Response<MealSearchResponse>> {
        val params = mutableMapOf<String, String>()
        params["q"] = query
        params["page"] = "$page"
        params["limit"] = "20"
        // languageId2!! throws a NullPointerException synchronously, before any request is built,
        // when no language is stored.
        params["language_data_fk"] = pref.languageId2!!
        // std_code is added only when a country code is stored and is non-empty. Otherwise the key
        // is absent.
        if (pref.country_code_twilio2 != null && pref.country_code_twilio2!!.isNotEmpty()) {
            params["std_code"] = pref.country_code_twilio2 ?: "91"
        }
        // Retrofit's RxJava Single performs the request only when subscribed. Subscribers receive
        // the Response on the main scheduler and must check isSuccessful themselves.
        return api.searchMeal(pref.accessToken2 ?: "", params)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * gets the profile details of the current user
     *
     * @return the profile details of the current user
     */
    fun getProfileDetails(): LiveData<ProfileDetails?> {
        // Reads the profile synchronously from Realm. The returned LiveData already holds the
        // converted value, or has never been set when no profile is found for pref.userId2.
        // MutableLiveData.value may only be set on the main thread, so this must be called there.
        val result = MutableLiveData<ProfileDetails?>()
        // Conversion with toProfileDetails happens inside use, while the Realm instance is still
        // open; use closes it on exit, including when an exception is thrown.
        Realm.getDefaultInstance().use { uiRealm ->
            createProfileDao(uiRealm)
                .loadById(pref.userId2)
                .value?.let { result.value = it.toProfileDetails() }
        }
        return result
    }

    /**
     * sendAnalyticsEvent and sendAnalyticsEventSilently differ only in the boolean passed as the
     * third argument to trackEvent.
     */
    fun sendAnalyticsEvent(type: String, map: Map<String, Any>?) {
        analytics.trackEvent(type, map, true)
    }

    fun sendAnalyticsEventSilently(type: String, map: Map<String, Any>?) {
        analytics.trackEvent(type, map, false)
    }

    /**
     * Updates an existing cholesterol report by id under the path "cholesterol". Four values are
     * sent, each with its unit. A non-LoggedLabReportsItem argument throws ClassCastException at
     * the cast.
     */
    fun updateCholesterolLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val totalCholesterolValue = tempItem.total_cholesterol.toString()
        val totalCholesterolUnit = tempItem.total_cholesterol_unit
        val hdlValue = tempItem.hdl.toString()
        val hdlUnit = tempItem.hdl_unit
        val ldlValue = tempItem.ldl.toString()
        val ldlUnit = tempItem.ldl_unit
        val tgValue = tempItem.triglycerides.toString()
        val triglyceridesUnit = tempItem.triglycerides_unit
        val logDate = tempItem.log_date
        val mood = tempItem.mood
        val params = mutableMapOf(
            "patient_id_data_fk" to pref.userId2.toString(),
            "log_date" to logDate
        ).apply {
            put("total_cholesterol", totalCholesterolValue)
            put("total_cholesterol_unit", totalCholesterolUnit)
            put("hdl", hdlValue)
            put("hdl_unit", hdlUnit)
            put("ldl", ldlValue)
            put("ldl_unit", ldlUnit)
            put("triglycerides", tgValue)
            put("triglycerides_unit", triglyceridesUnit)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }
        // The update endpoint takes the item id and a server path. The id is converted with toInt,
        // and the request starts only on subscription.
        return api.updateLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            "cholesterol"
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Updates a coagulation report (aPTT and fibrinogen, each with its unit) under the path
     * "coagulationFactor". The cast and mood rules are the same as for cholesterol.
     */
    fun updateCoagulationLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val aptt = tempItem.aptt.toString()
        val apttUnit = tempItem.aptt_unit
        val fibrinogen = tempItem.fibrinogen.toString()
        val fibrinogenUnit = tempItem.fibrinogen_unit
        val logDate = tempItem.log_date
        val mood = tempItem.mood
        val params = mutableMapOf(
            "patient_id_data_fk" to pref.userId2.toString(),
            "log_date" to logDate
        ).apply {
            put("aptt", aptt)
            put("aptt_unit", apttUnit)
            put("fibrinogen", fibrinogen)
            put("fibrinogen_unit", fibrinogenUnit)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }
        return api.updateLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            "coagulationFactor"
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * uploads log entry to the server
     *
     * @param item     the [logged items][LoggingItem]
     * @param type     the type of the logged item
     * @param diaryRepo the diary repository
     * @return the observable response
     */
    fun submitLogItem(item: LoggingItem, type: String, diaryRepo: DiaryRepo): Single<Response<LoggedItemResponse>> {
        // id is declared as var and logType as val. Every branch of the when below assigns each
        // exactly once, which is what lets the compiler accept the later uses.
        var id: Int
        val logType: String
        // The branch is chosen by comparing type with LoggingType values. The item must be of the
        // class that branch casts to, or a ClassCastException is thrown before any request is
        // made.
        val params: Map<String, String> = when (type) {
            LoggingType.MEAL.value -> {
                val tempItem = item as LoggedMealItem
                id = tempItem.id.toInt()
                val value = tempItem.value.toString()
                val logDate = tempItem.logDate
                val mealType = tempItem.mealType
                val foodData = tempItem.foodData
                val trackId = item.trackId
                val imageIds = tempItem.imageIds
                val isSuggestion = tempItem.isSuggestion
                val mood = tempItem.mood
                val patientId = pref.userId2.toString()
                val gson = GsonBuilder().create()
                // Gson turns foodData into a JSON array, which is then sent as text. If foodData
                // does not serialise to an array (for example when it is null), asJsonArray throws
                // IllegalStateException.
                val mealItemArray = gson.toJsonTree(foodData).asJsonArray
                val paramsNew = mutableMapOf(
                    "patient_id_data_fk" to patientId,
                    "log_date" to logDate
                )
                paramsNew.put("value", value)
                paramsNew.put("is_suggestion", isSuggestion.toString())
                paramsNew.put("food_data", mealItemArray.toString())
                // image_ids is sent as the item's stored string, unchanged. The fallback meal
                // branch below instead sends the literal "[]".
                paramsNew.put("image_ids", imageIds)
                if (mood.isNotEmpty()) {
                    paramsNew.put("mood", mood)
                }
                paramsNew.put("meal_type", mealType)
                paramsNew.put("track_id", trackId)
                logType = "meal"
                paramsNew
            }

            // Activity updates go through buildLogParams without stepsCount, so steps_count
            // appears only as "0" for the "Steps passive" type.
            LoggingType.ACTIVITY.value -> {
                val tempItem = item as LoggedActivityItem
                id = tempItem.id.toInt()
                logType = "activity"
                buildLogParams(
                    value = tempItem.value.toString(),
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    activityType = tempItem.activityType,
                    quantity = tempItem.quantity.toString(),
                    mood = tempItem.mood,
                    patientId = pref.userId2.toString()
                )
            }

            LoggingType.WATER.value -> {
                val tempItem = item as LoggedWaterItem
                id = tempItem.id.toInt()
                logType = "water"
                buildWaterParams(
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    quantity = tempItem.quantity.toString(),
                    mood = tempItem.mood,
                    patientId = pref.userId2.toString()
                )
            }

            LoggingType.WEIGHT.value -> {
                val tempItem = item as LoggedWeightItem
                id = tempItem.id.toInt()
                logType = "weight"
                buildWeightParams(
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    quantity = tempItem.quantity.toString(),
                    mood = tempItem.mood,
                    patientId = pref.userId2.toString()
                )
            }

            LoggingType.PEAKFLOW.value -> {
                val tempItem = item as LoggedPeakFlowItem
                id = tempItem.id.toInt()
                logType = "peakFlow"
                buildPeakFlowParams(
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    measure = tempItem.measure.toString(),
                    locationName = tempItem.locationName,
                    logType = tempItem.logType,
                    latitude = tempItem.latitude,
                    longitude = tempItem.longitude,
                    mood = tempItem.mood,
                    patientId = pref.userId2.toString()
                )

            }

            // The symptom map is built inline. symptom_ids is the id list as JSON array text, and
            // symptom_ids_count is derived from its size; for example, three ids give "3".
            LoggingType.SYMPTOMS.value -> {
                val tempItem = item as LoggedSymptomsItem
                id = tempItem.id.toInt()
                val symptomIds = tempItem.symptomIds
                val logDate = tempItem.logDate
                val symptomIdsCount = tempItem.symptomIdsCount
                val locationName = tempItem.locationName
                val latitude = tempItem.latitude
                val longitude = tempItem.longitude
                val patientId = pref.userId2.toString()
                val gson = GsonBuilder().create()
                val symptomItemArray = gson.toJsonTree(symptomIds).asJsonArray
                val paramsNew = mutableMapOf<String, String>().apply {
                    put("patient_id_data_fk", patientId)
                    put("symptom_ids", symptomItemArray.toString())
                    put("log_date", logDate)
                    put("symptom_ids_count", symptomIds.size.toString())
                    // These item location values do not survive: the copy below overwrites
                    // location_name, latitude and longitude with the values stored in preferences.
                    put("location_name", locationName)
                    put("latitude", latitude)
                    put("longitude", longitude)
                }
                logType = "symptoms"
                paramsNew

            }

            LoggingType.BLOODSUGAR.value -> {
                val tempItem = item as LoggedBloodSugarItem
                id = tempItem.id.toInt()
                logType = "bloodSugar"
                buildBloodSugarParams(
                    value = tempItem.value.toString(),
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    bloodSugarLogType = tempItem.bloodSugarLogType,
                    mealType = tempItem.mealType,
                    mood = tempItem.mood,
                    patientId = pref.userId2.toString()
                )
            }

            LoggingType.BLOODPRESSURE.value -> {
                val tempItem = item as LoggedBloodPressureItem
                id = tempItem.id.toInt()
                logType = "bloodPressure"
                buildBloodPressureParams(
                    systolicUnit = tempItem.systolicUnit,
                    diastolicUnit = tempItem.diastolicUnit,
                    systolic = tempItem.systolic.toString(),
                    diastolic = tempItem.diastolic.toString(),
                    logDate = tempItem.logDate,
                    heartRate = tempItem.heartRate.toString(),
                    heartRateUnit = tempItem.heartRateUnit,
                    mood = tempItem.mood,
                    patientId = pref.userId2.toString()
                )
            }

            // Infusion site, body temperature and waist/hip use the LoggingType value itself as
            // the server path, while the earlier branches use fixed literal paths.
            LoggingType.INFUSION_SITE.value -> {
                val tempItem = item as LoggedInfusionSiteItem
                id = tempItem.id.toInt()
                logType = LoggingType.INFUSION_SITE.value
                buildInfusionSiteParams(tempItem, pref.userId2.toString())
            }

            LoggingType.BODY_TEMPERATURE.value -> {
                val tempItem = item as LoggedBodyTemperatureItem
                id = tempItem.id.toInt()
                logType = LoggingType.BODY_TEMPERATURE.value
                buildBodyTemperatureParams(
                    value = tempItem.value.toString(),
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    mood = tempItem.mood,
                    patientId = pref.userId2.toString()
                )
            }

            LoggingType.HIP_WAIST_RATIO.value -> {
                val tempItem = item as LoggedWaistHipRatioItem
                id = tempItem.id.toInt()
                logType = LoggingType.HIP_WAIST_RATIO.value
                buildWaistHipRatioParams(
                    waist = tempItem.waist.toString(),
                    waistUnit = tempItem.waistUnit,
                    hip = tempItem.hip.toString(),
                    hipUnit = tempItem.hipUnit,
                    ratio = tempItem.ratio,
                    logDate = tempItem.logDate,
                    patientId = pref.userId2.toString(),
                    mood = tempItem.mood
                )
            }

            else -> {
                // Any type string not matched above is treated as a meal. The item must therefore
                // be a LoggedMealItem. This map has no value or mood keys and always sends
                // image_ids as "[]".
                val tempItem = item as LoggedMealItem
                id = tempItem.id.toInt()
                val isSuggestion = tempItem.isSuggestion
                val logDate = tempItem.logDate
                val mealType = tempItem.mealType
                val foodData = tempItem.foodData
                val trackId = item.trackId
                val patientId = pref.userId2.toString()
                val gson = GsonBuilder().create()
                val mealItemArray = gson.toJsonTree(foodData).asJsonArray
                logType = "meal"
                mutableMapOf(
                    "patient_id_data_fk" to patientId,
                    "log_date" to logDate
                ).apply {
                    put("is_suggestion", isSuggestion.toString())
                    put("food_data", mealItemArray.toString())
                    put("meal_type", mealType)
                    put("image_ids", "[]")
                    put("track_id", trackId)
                }
            }
        }
        // Copies the built map so the location keys can be written whatever map type the branch
        // returned. A null stored location becomes an empty string for that key.
        val modifiedParams = mutableMapOf<String, String>()
        modifiedParams.putAll(params)
        modifiedParams["location_name"] = pref.locationAddress2 ?: ""
        modifiedParams["latitude"] = pref.latitude2 ?: ""
        modifiedParams["longitude"] = pref.longitude2 ?: ""

        // Sends the update for the existing entry by id under the path chosen above. Nothing is
        // sent until the Single is subscribed.
        return api.updateLogDataToServer(
            pref.accessToken2 ?: "",
            modifiedParams,
            id,
            logType
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Updates an eosinophil report under the path "eosinophilCount". Blood, sputum and absolute
     * counts are each sent with their own unit.
     */
    fun updateEosinophilLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val blood = tempItem.blood_eosinophils.toString()
        val bloodEosinophilsUnit = tempItem.blood_eosinophils_unit
        val sputum = tempItem.sputum_eosinophils.toString()
        val sputumEosinophilsUnit = tempItem.sputum_eosinophils_unit
        val absolute = tempItem.absolute_eosinophils.toString()
        val absoluteEosinophilsUnit = tempItem.absolute_eosinophils_unit
        val logDate = tempItem.log_date
        val mood = tempItem.mood
        val params = mutableMapOf(
            "patient_id_data_fk" to pref.userId2.toString(),
            "log_date" to logDate
        ).apply {
            put("blood_eosinophils", blood)
            put("blood_eosinophils_unit", bloodEosinophilsUnit)
            put("sputum_eosinophils", sputum)
            put("sputum_eosinophils_unit", sputumEosinophilsUnit)
            put("absolute_eosinophils", absolute)
            put("absolute_eosinophils_unit", absoluteEosinophilsUnit)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }
        return api.updateLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            "eosinophilCount"
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Sends a map the caller has already built to update lab report id. isCbc picks the CBC update
     * endpoint instead of the general one; the path and map are passed through unchanged.
     */
    fun uploadLabReport(
        id: Int,
        labReportType: String,
        params: Map<String, String>,
        isCbc: Boolean
    ): Single<Response<LoggedItemResponse>> {
        if (!isCbc) {
            return api.updateLogDataToServer(
                pref.accessToken2 ?: "",
                params,
                id,
                labReportType
            )
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
        } else {
            return api.updateCbcLogDataToServer(
                pref.accessToken2 ?: "",
                params,
                id,
                labReportType
            )
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
        }
    }

    /**
     * Updates an electrolytes report under the path "electrolytes": sodium, potassium, chloride
     * and bicarbonate, each with its unit, plus an optional mood.
     */
    fun updateElectrolytesLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val sodiumValue = tempItem.sodium.toString()
        val sodiumUnit = tempItem.sodium_unit
        val potassiumValue = tempItem.potassium.toString()
        val potassiumUnit = tempItem.potassium_unit
        val chlorideValue = tempItem.chloride.toString()
        val chlorideUnit = tempItem.chloride_unit
        val bicarbonateValue = tempItem.bicarbonate.toString()
        val bicarbonateUnit = tempItem.bicarbonate_unit
        val logDate = tempItem.log_date
        val mood = tempItem.mood
        val params = mutableMapOf(
            "patient_id_data_fk" to pref.userId2.toString(),
            "log_date" to logDate
        ).apply {
            put("sodium", sodiumValue)
            put("sodium_unit", sodiumUnit)
            put("potassium", potassiumValue)
            put("potassium_unit", potassiumUnit)
            put("chloride", chlorideValue)
            put("chloride_unit", chlorideUnit)
            put("bicarbonate", bicarbonateValue)
            put("bicarbonate_unit", bicarbonateUnit)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }
        return api.updateLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            "electrolytes"
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Updates a single-measure lab report on the general endpoint. The server path is derived from
     * the report's display title.
     */
    fun updateLabReportLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val params = buildMeasureParams(
            measure = tempItem.measure.toString(),
            unit = tempItem.unit,
            logDate = tempItem.log_date,
            mood = tempItem.mood,
            patientId = pref.userId2.toString()
        )
        val labReportType = tempItem.lab_reports_type
        // Example: an item whose lab_reports_type equals LabReportType.HBA1C.title is sent to path
        // "hba1c". A title matching none of the listed entries is passed through unchanged as the
        // path.
        val param = when (labReportType) {
            LabReportType.HBA1C.title -> "hba1c"
            LabReportType.SERUMCREATININE.title -> "serumCreatinine"
            LabReportType.URINECREATININE.title -> "urineCreatinine"
            LabReportType.SERUMURICACID.title -> "serumUricAcid"
            LabReportType.URINEURICACID.title -> "urineUricAcid"
            LabReportType.BLOODUREA.title -> "bloodUrea"
            LabReportType.URINEALBUMIN.title -> "urineAlbumin"
            LabReportType.EGFR.title -> "egfr"
            LabReportType.HAEMOGLOBIN.title -> "haemoglobin"
            LabReportType.PULSEOXIMETRY.title -> "pulseOximetry"
            LabReportType.IGE.title -> "IgE"
            LabReportType.EXHALEDNITRICOXIDE.title -> "FeNO"
            LabReportType.BNP.title -> "bnp"
            LabReportType.NTPROBNP.title -> "NtProBNP"
            LabReportType.SIX_MWT.title -> "6mwt"
            LabReportType.BILIRUBIN.title -> "bilirubin"
            LabReportType.CARDIAC_TROPONIN.title -> "cardiactroponin"
            LabReportType.INTERNATIONAL_NORMALISED_RATIO.title -> "inr"
            LabReportType.IRON_STATUS.title -> "ironstatus"
            LabReportType.LIVER_ENZYMES.title -> "liverenzymes"
            else -> item.lab_reports_type
        }
        return api.updateLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            param
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Updates one CBC sub-measure on the CBC endpoint. The measure map is built the same way as in
     * updateLabReportLog; only the path mapping and endpoint differ.
     */
    fun updateCbcLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val params = buildMeasureParams(
            measure = tempItem.measure.toString(),
            unit = tempItem.unit,
            logDate = tempItem.log_date,
            mood = tempItem.mood,
            patientId = pref.userId2.toString()
        )
        val labReportType = tempItem.lab_reports_type

        // Example: the WBCCOUNT value maps to "wbc", and MPV maps to "meanPlateletVolume". Any
        // other value yields null.
        val cbcServerItemType: String? = when (labReportType) {
            LabReportsLoggingCBCSubType.WBCCOUNT.value -> "wbc"
            LabReportsLoggingCBCSubType.RBCCOUNT.value -> "rbc"
            LabReportsLoggingCBCSubType.HEMATOCRIT.value -> "hematocrit"
            LabReportsLoggingCBCSubType.MCV.value -> "mcv"
            LabReportsLoggingCBCSubType.MCH.value -> "mch"
            LabReportsLoggingCBCSubType.MCHC.value -> "mchc"
            LabReportsLoggingCBCSubType.RDW.value -> "rdw"
            LabReportsLoggingCBCSubType.PLATELETCOUNT.value -> "plateletCount"
            LabReportsLoggingCBCSubType.ESR.value -> "esr"
            LabReportsLoggingCBCSubType.MPV.value -> "meanPlateletVolume"
            else -> null
        }

        // Callers must pass one of the ten listed sub-types. For anything else the path is null,
        // and !! throws NullPointerException synchronously, before any request.
        return api.updateCbcLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            cbcServerItemType!!
        ).subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Updates a spirometry report under the path "spirometry". FEV1 and FVC carry units, while
     * fev1_fvc_ratio is sent without one.
     */
    fun updateSpirometryLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val fev1Value = tempItem.fev1.toString()
        val fev1Unit = tempItem.fev1_unit
        val fvcValue = tempItem.fvc.toString()
        val fvcUnit = tempItem.fvc_unit
        val fev1FvcRatioValue = tempItem.fev1_fvc_ratio.toString()
        val logDate = tempItem.log_date
        val mood = tempItem.mood
        val params = mutableMapOf(
            "patient_id_data_fk" to pref.userId2.toString(),
            "log_date" to logDate
        ).apply {
            put("fev1", fev1Value)
            put("fev1_unit", fev1Unit)
            put("fvc", fvcValue)
            put("fvc_unit", fvcUnit)
            put("fev1_fvc_ratio", fev1FvcRatioValue)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }
        return api.updateLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            "spirometry"
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Updates a thyroid report under the path "thyroidFunction": T3, total T4, free T4 and TSH,
     * each with its unit, plus an optional mood.
     */
    fun updateThyroidLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val t3Value = tempItem.t3.toString()
        val t3Unit = tempItem.t3_unit
        val totalT4Value = tempItem.total_t4.toString()
        val totalT4Unit = tempItem.total_t4_unit
        val freeT4Value = tempItem.free_t4.toString()
        val freeT4Unit = tempItem.free_t4_unit
        val tshValue = tempItem.tsh.toString()
        val tshUnit = tempItem.tsh_unit
        val logDate = tempItem.log_date
        val mood = tempItem.mood
        val params = mutableMapOf(
            "patient_id_data_fk" to pref.userId2.toString(),
            "log_date" to logDate
        ).apply {
            put("t3", t3Value)
            put("t3_unit", t3Unit)
            put("total_t4", totalT4Value)
            put("total_t4_unit", totalT4Unit)
            put("free_t4", freeT4Value)
            put("free_t4_unit", freeT4Unit)
            put("tsh", tshValue)
            put("tsh_unit", tshUnit)
            if (mood.isNotEmpty()) {
                put("mood", mood)
            }
        }
        return api.updateLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            "thyroidFunction"
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }
    /**
     * Sends six white-cell fractions, each with its unit. Unlike the other multi-value lab updates
     * here, this one goes to the CBC endpoint, under the path "wbcDifferential".
     */
    fun updateWbcDifferentialLog(item: LoggingItem): Single<Response<LoggedItemResponse>> {
        val tempItem = item as LoggedLabReportsItem
        val neutrophile = tempItem.neutrophile.toString()
        val neutrophileUnit = tempItem.neutrophile_unit
        val lymphocyte = tempItem.lymphocyte.toString()
        val lymphocyteUnit = tempItem.lymphocyte_unit
        val monocyte = tempItem.monocyte.toString()
        val monocyteUnit = tempItem.monocyte_unit
        val eosinophil = tempItem.eosinophil.toString()
        val eosinophilUnit = tempItem.eosinophil_unit
        val basophil = tempItem.basophil.toString()
        val basophilUnit = tempItem.basophil_unit
        val immatureGranulocyte = tempItem.immature_granulocyte.toString()
        val immatureGranulocyteUnit = tempItem.immature_granulocyte_unit
        val logDate = tempItem.log_date
        val mood = tempItem.mood

        val params = mutableMapOf(
            "patient_id_data_fk" to pref.userId2.toString(),
            "log_date" to logDate
        ).apply {
            put("neutrophile", neutrophile)
            put("neutrophile_unit", neutrophileUnit)
            put("lymphocyte", lymphocyte)
            put("lymphocyte_unit", lymphocyteUnit)
            put("monocyte", monocyte)
            put("monocyte_unit", monocyteUnit)
            put("eosinophil", eosinophil)
            put("eosinophil_unit", eosinophilUnit)
            put("basophil", basophil)
            put("basophil_unit", basophilUnit)
            put("immature_granulocyte", immatureGranulocyte)
            put("immature_granulocyte_unit", immatureGranulocyteUnit)
            if (mood.isNotEmpty()) put("mood", mood)
        }

        return api.updateCbcLogDataToServer(
            pref.accessToken2 ?: "",
            params,
            tempItem.id.toInt(),
            "wbcDifferential"
        )
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * deletes log entry from the server
     *
     * @param id                            the logged item id
     * @param type                          the type of the logged item
     * @param labReportServerPath           lab report item type path on the server
     * @param parentLabReportTypeServerPath parent lab report type path on the server
     * @return result of the deletion operation
     */
    fun deleteLogEntry(
        id: String,
        type: String,
        labReportServerPath: String,
        parentLabReportTypeServerPath: String
    ): MutableLiveData<Boolean?> {
        // result is the LiveData handed back to the caller. It has no value when returned and is
        // set later, once the request completes or fails.
        val result = MutableLiveData<Boolean?>()
        // delete holds isSuccessful when a response arrives. A network error is printed and
        // sets delete to false.
        val delete = MutableLiveData<Boolean?>()
        // Routing: an empty labReportServerPath deletes a general log under type. Otherwise a
        // non-empty parent path routes to the CBC delete endpoint, and an empty parent path routes
        // to the general endpoint under labReportServerPath.
        if (labReportServerPath == "") {
            // Spaces are removed from type to form the path; for example, "Blood Pressure" becomes
            // "BloodPressure". id.toInt() throws NumberFormatException synchronously for
            // non-numeric ids.
            api.deleteLogDataFromServer(pref.accessToken2 ?: "", type.replace(" ", ""), id.toInt())
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
                .subscribe(
                    { delete.value = it.isSuccessful },
                    { it.printStackTrace(); delete.value = false }
                )
        } else {
            // parentLabReportTypeServerPath is only tested for emptiness; its text is never sent.
            if (parentLabReportTypeServerPath != "") {
                api.deleteCbcLogDataToServer(pref.accessToken2 ?: "", labReportServerPath, id.toInt())
                    .subscribeOn(rxSchedulers.ioScheduler())
                    .observeOn(rxSchedulers.mainScheduler())
                    .subscribe(
                        { delete.value = it.isSuccessful },
                        { it.printStackTrace(); delete.value = false }
                    )
            } else {
                api.deleteLogDataFromServer(pref.accessToken2 ?: "", labReportServerPath, id.toInt())
                    .subscribeOn(rxSchedulers.ioScheduler())
                    .observeOn(rxSchedulers.mainScheduler())
                    .subscribe(
                        { delete.value = it.isSuccessful },
                        { it.printStackTrace(); delete.value = false }
                    )
            }
        }
        // Each value of delete is relayed into result. observeForever must be called on the main
        // thread, so deleteLogEntry has to run there, and the observer stays registered after this
        // method returns.
        delete.observeForever { result.value = it }
        return result
    }

    /**
     * gets details of a logged user activity between two times and of a particular activity type
     *
     * @param start the start time for the search
     * @param end   the end time for the search
     * @param type  the activity type for the search
     * @return the details of a logged user activity
     */
    fun getLoggedActivity(start: Date, end: Date, type: String): LoggedActivityItem? {
        // Returns null when no activity of this type lies between start and end. Otherwise it
        // returns a new LoggedActivityItem filled from the entry, built before the Realm instance
        // is closed.
        Realm.getDefaultInstance().use { uiRealm ->
            val entry = DiaryDao(uiRealm).findActivityByTypeInRange(start, end, type) ?: return null
            val item = LoggedActivityItem()
            try {
                // Fields are parsed in order, and a failure stops the rest. For example, item_id
                // "12" with quantity "abc" yields id 12, while quantity and stepsCount keep their
                // defaults. A null item_id throws at !!, which is caught, so the item is returned
                // with no fields set.
                item.id = entry.item_id?.toLong()!!
                item.quantity = entry.quantity?.toDouble() ?: 0.toDouble()
                // A null or blank steps_count gives 0. Otherwise the text is parsed as Int, so
                // "350" gives 350.
                item.stepsCount = if (entry.steps_count.isNullOrBlank()) 0 else entry.steps_count?.toInt() ?: 0
                return item
            } catch (ex: Exception) {
                /*
                 * if a field cannot be parsed, the item is still returned with the fields set so far
                 */
            }
            return item
        }
    }
    /**
     * Requests insights for one log type. No access token is passed, unlike most calls in this
     * class.
     */
    fun getCareyInsights(type: String , id: String): Single<Response<LoggingInsigntsResponse>> {
        val map = mutableMapOf<String, String>()

        // id is added only when it has non-whitespace content. The untrimmed id is what gets sent.
        if (id.trim().isNotEmpty()) {
            map.put("id", id)
        }
        // The key here is patient_data_fk, not the patient_id_data_fk used by the logging maps.
        map.put("patient_data_fk", pref.userId2.toString())

        map.put("type", type)
        // When no language is stored, language_data_fk falls back to "1" instead of throwing, as
        // searchMeals does.
        map.put("language_data_fk", pref.languageId2 ?: "1")

        // The time is formatted in UTC, matching the literal Z in the pattern. Locale.ENGLISH
        // keeps the digits ASCII whatever the device locale.
        val currentTimeUTC = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())
        map["current_time"] = currentTimeUTC

        return api.getCareyInsights("https://api.insight.example/insights", map)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Builds the same id, patient, type and language keys as getCareyInsights, but without
     * current_time. It also passes no access token.
     */
    fun getCareyJudgement(type: String , logId: String): Single<Response<CareyJudgmentResponse>> {
        val map = mutableMapOf<String, String>()

        if (logId.trim().isNotEmpty()) {
            map.put("id", logId)
        }
        map.put("patient_data_fk", pref.userId2.toString())
        map.put("type", type)
        map.put("language_data_fk", pref.languageId2 ?: "1")

        return api.getCareyJudgement("https://api.insight.example/judgement", map)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }


    /**
     * Returns an unstarted Retrofit Call, with no Rx scheduling. The caller chooses whether to
     * execute or enqueue it, and on which thread.
     */
    fun fetchMealMaster(): Call<MealMasterResponse> {
        var countryCodeTwilio = pref.phoneCountryCode2
        val countryCode = "91"

        // Fallback: a null or "0" phone country code is replaced by "91". Any other stored value,
        // such as "44", is sent unchanged.
        if (countryCodeTwilio == null) {
            countryCodeTwilio = countryCode
        }

        if(countryCodeTwilio == "0") {
            countryCodeTwilio = countryCode
        }

        return api.getMealMaster(pref.accessToken2 ?: "",  countryCodeTwilio)
    }

    /**
     * Fetches one page of the user's frequent meals, 10 per page. Unlike searchMeals, it sends no
     * language or country keys.
     */
    fun getFrequentMeals(page: Int): Single<Response<MealSearchResponse>>  {
        val params = mutableMapOf<String, String>()
        params["patient_id_data_fk"] = pref.userId2.toString()
        params["page"] = "$page"
        params["limit"] = "10"

        return api.frequentList(pref.accessToken2 ?: "", params)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Recomputed from Realm on every read. It gives the log_date in epoch milliseconds of the
     * newest entry among the seven passive activity types, or 0 when no such entry exists or its
     * log_date is null.
     */
    val lastStepsTime: Long
        get() {
            val types = mutableListOf<String>()
            types.add("Steps passive")
            types.add("Walking passive")
            types.add("Running passive")
            types.add("Cycling passive")
            types.add("Yoga passive")
            types.add("Swimming passive")
            types.add("Workout passive")
            // The return inside let leaves the getter from within use. Because use is inline, the
            // Realm instance is still closed on that path.
            Realm.getDefaultInstance().use { uiRealm ->
                createDiaryDao(uiRealm).findLatestActivityByTypes(types.toTypedArray())?.let { entry ->
                    return entry.log_date?.time ?: 0
                }
            }
            return 0
        }

    /**
     * Builds one bulk request from all the items, each of which must be a LoggedActivityItem, or
     * the loop throws ClassCastException partway through.
     */
    fun uploadActivityLogs(loggingItemData: ArrayList<LoggingItem>): Single<Response<Any>> {
        val logData = ArrayList<GoogleFitRequestModelActivity.ActivityItem>()

        var currentUserId = pref.userId2.toString()

        var counter = 0
        loggingItemData.forEach {
            val item = it as LoggedActivityItem

            counter += 1

            val activityItem = GoogleFitRequestModelActivity.ActivityItem()
            // The user id string is parsed with toLong, so a non-numeric stored id throws
            // NumberFormatException.
            activityItem.setPatientIdDataFk(currentUserId.toLong())
            // Example: user 42, clock reading 1000 ms, third item gives "42_1000_3". The counter
            // keeps track ids distinct even when items are built within the same millisecond.
            activityItem.setTrackId(currentUserId +"_"+ DateTime.now().millis + "_" + counter)
            activityItem.value = item.value
            activityItem.unit = item.unit
            activityItem.setLogDate(item.logDate)
            activityItem.setActivityType(item.activityType)
            activityItem.quantity = item.quantity
            // Positive step counts are sent as text; zero or negative counts are sent as "0".
            if (item.stepsCount > 0) activityItem.setStepsCount(item.stepsCount.toString()) else activityItem.setStepsCount("0")
            activityItem.setDeviceId( pref.deviceId2 ?: "")

            logData.add(activityItem)
        }
        // This request is tagged with LoggingType.ACTIVITY.value, whereas the blood glucose and
        // pulse oximetry bulk uploads use serverLogType.
        val toSend = GoogleFitRequestModelActivity(LoggingType.ACTIVITY.value, logData)
        return api.logDataToServerAsyncActivity(
            pref.accessToken2 ?: "",
            toSend)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Bulk blood glucose upload. Track ids follow the same user_millis_counter scheme as
     * activities, and each item must be a LoggedBloodSugarItem.
     */
    fun uploadBloodGlucoseLogs(loggingItemData: ArrayList<LoggingItem>): Single<Response<Any>> {
        val logData = ArrayList<GoogleFitRequestModelBloodGlucose.BloodGlucoseItem>()

        var currentUserId = pref.userId2.toString()

        var counter = 0
        loggingItemData.forEach {
            val item = it as LoggedBloodSugarItem

            counter += 1

            val bloodGlucoseItem = GoogleFitRequestModelBloodGlucose.BloodGlucoseItem()
            bloodGlucoseItem.setPatientIdDataFk(currentUserId.toLong())
            bloodGlucoseItem.setTrackId(currentUserId +"_"+ DateTime.now().millis + "_" + counter)
            bloodGlucoseItem.value = item.value
            bloodGlucoseItem.unit = item.unit
            bloodGlucoseItem.setLogDate(item.logDate)
            bloodGlucoseItem.setMealType(item.mealType)
            bloodGlucoseItem.setBloodSugarLogType(item.bloodSugarLogType)
            logData.add(bloodGlucoseItem)
        }

        val toSend = GoogleFitRequestModelBloodGlucose(LoggingType.BLOODSUGAR.serverLogType, logData)
        return api.logDataToServerAsyncBloodGlucose(
            pref.accessToken2 ?: "",
            toSend)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Sends one entry through the batch endpoint as a one-element log_data list. itemType uses
     * LoggingType.serverLogType instead of the path strings used by submitLogItem.
     */
    fun uploadBatchLog(loggingItem: LoggingItem, type: String): Single<Response<LoggedItemResponseBatchAPI>> {
        // Values are typed Any so that a branch can put non-string values, such as a Boolean or a
        // JsonArray, which Gson then serialises with their own JSON types.
        val params: Map<String, Any>
        val itemType: String
        when (type) {
            LoggingType.MEAL.value -> {
                val tempItem = loggingItem as LoggedMealItem
                itemType = LoggingType.MEAL.serverLogType
                val value = tempItem.value.toString()
                val logDate = tempItem.logDate
                val mealType = tempItem.mealType
                val foodData = tempItem.foodData
                val trackId = loggingItem.trackId
                val imageIds = tempItem.imageIds
                val isSuggestion = tempItem.isSuggestion
                val mood = tempItem.mood
                val patientId = pref.userId2.toString()
                val gson = GsonBuilder().create()
                val mealItemArray = gson.toJsonTree(foodData).asJsonArray
                val paramsNew = mutableMapOf<String, Any>(
                    "patient_id_data_fk" to patientId,
                    "log_date" to logDate
                )
                paramsNew.put("value", value)
                // is_suggestion is stored as the item's own value, not converted to text as in
                // submitLogItem, so Gson writes it with its own JSON type.
                paramsNew.put("is_suggestion", isSuggestion)
                paramsNew.put("food_data", mealItemArray.toString())
                paramsNew.put("image_ids", imageIds)
                if (mood.isNotEmpty()) {
                    paramsNew.put("mood", mood)
                }
                paramsNew.put("meal_type", mealType)
                paramsNew.put("track_id", trackId)
                params = paramsNew

            }

            // mood is not passed here, so the batch activity map never has a mood key.
            LoggingType.ACTIVITY.value -> {
                val tempItem = loggingItem as LoggedActivityItem
                itemType = LoggingType.ACTIVITY.serverLogType
                params = buildLogParams(
                    value = tempItem.value.toString(),
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    activityType = tempItem.activityType,
                    quantity = tempItem.quantity.toString(),
                    patientId = pref.userId2.toString(),
                )
            }

            LoggingType.WATER.value -> {
                val tempItem = loggingItem as LoggedWaterItem
                itemType = LoggingType.WATER.serverLogType
                // Water, peak flow, weight, blood sugar and blood pressure pass mood as "" in this
                // method, so their batch maps never include mood. Body temperature, waist/hip and
                // infusion site keep the item's mood.
                params = buildWaterParams(
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    quantity = tempItem.quantity.toString(),
                    mood = "",
                    patientId = pref.userId2.toString(),
                )
            }

            LoggingType.PEAKFLOW.value -> {
                val tempItem = loggingItem as LoggedPeakFlowItem
                itemType = LoggingType.PEAKFLOW.serverLogType
                params = buildPeakFlowParams(
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    measure = tempItem.measure.toString(),
                    locationName = tempItem.locationName,
                    logType = tempItem.logType,
                    latitude = tempItem.latitude,
                    longitude = tempItem.longitude,
                    mood = "",
                    patientId = pref.userId2.toString()
                )
                params.toString()
            }

            LoggingType.SYMPTOMS.value -> {
                val tempItem = loggingItem as LoggedSymptomsItem
                itemType = LoggingType.SYMPTOMS.serverLogType
                val symptomIds = tempItem.symptomIds
                val logDate = tempItem.logDate
                val symptomIdsCount = tempItem.symptomIdsCount
                val locationName = tempItem.locationName
                val latitude = tempItem.latitude
                val longitude = tempItem.longitude
                val patientId = pref.userId2.toString()
                val gson = GsonBuilder().create()
                val symptomItemArray = gson.toJsonTree(symptomIds).asJsonArray

                params = mutableMapOf<String, Any>().apply {
                    put("patient_id_data_fk", patientId)
                    // Here symptom_ids holds the JsonArray object itself, so it ends up as a
                    // nested JSON array in log_data, not as quoted text like food_data.
                    put("symptom_ids", symptomItemArray)
                    put("log_date", logDate)
                    put("symptom_ids_count", symptomIds.size.toString())
                    put("location_name", locationName)
                    put("latitude", latitude)
                    put("longitude", longitude)
                    // The batch symptom map also carries language_data_fk. languageId2!! throws
                    // when no language is stored.
                    put("language_data_fk", pref.languageId2!!)
                }
            }

            LoggingType.WEIGHT.value -> {
                val tempItem = loggingItem as LoggedWeightItem
                itemType = LoggingType.WEIGHT.serverLogType
                params = buildWeightParams(
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    quantity = tempItem.quantity.toString(),
                    mood = "",
                    patientId = pref.userId2.toString(),
                )
            }

            LoggingType.BLOODSUGAR.value -> {
                val tempItem = loggingItem as LoggedBloodSugarItem
                itemType = LoggingType.BLOODSUGAR.serverLogType
                params = buildBloodSugarParams(
                    value = tempItem.value.toString(),
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    bloodSugarLogType = tempItem.bloodSugarLogType,
                    mealType = tempItem.mealType,
                    mood = "",
                    patientId = pref.userId2.toString()
                )
            }

            LoggingType.BLOODPRESSURE.value -> {
                val tempItem = loggingItem as LoggedBloodPressureItem
                itemType = LoggingType.BLOODPRESSURE.serverLogType
                params = buildBloodPressureParams(
                    systolicUnit = tempItem.systolicUnit,
                    systolic = tempItem.systolic.toString(),
                    diastolicUnit = tempItem.diastolicUnit,
                    diastolic = tempItem.diastolic.toString(),
                    logDate = tempItem.logDate,
                    heartRate = tempItem.heartRate.toString(),
                    heartRateUnit = tempItem.heartRateUnit,
                    mood = "",
                    patientId = pref.userId2.toString()
                )
            }

            LoggingType.INFUSION_SITE.value -> {
                val tempItem = loggingItem as LoggedInfusionSiteItem
                itemType = LoggingType.INFUSION_SITE.serverLogType
                params = buildInfusionSiteParams(tempItem, pref.userId2.toString())
            }

            LoggingType.BODY_TEMPERATURE.value -> {
                val tempItem = loggingItem as LoggedBodyTemperatureItem
                itemType = LoggingType.BODY_TEMPERATURE.serverLogType
                params = buildBodyTemperatureParams(
                    value = tempItem.value.toString(),
                    unit = tempItem.unit,
                    logDate = tempItem.logDate,
                    mood = tempItem.mood,
                    patientId = pref.userId2.toString()
                )
            }

            LoggingType.HIP_WAIST_RATIO.value -> {
                val tempItem = loggingItem as LoggedWaistHipRatioItem
                itemType = LoggingType.HIP_WAIST_RATIO.serverLogType
                params = buildWaistHipRatioParams(
                    waist = tempItem.waist.toString(),
                    waistUnit = tempItem.waistUnit,
                    hip = tempItem.hip.toString(),
                    hipUnit = tempItem.hipUnit,
                    ratio = tempItem.ratio,
                    logDate = tempItem.logDate,
                    patientId = pref.userId2.toString(),
                    mood = tempItem.mood
                )
            }

            else -> {
                // Unmatched types fall back to a meal with no value or mood and with image_ids
                // "[]", as in submitLogItem. A non-meal item throws ClassCastException here.
                val tempItem = loggingItem as LoggedMealItem
                itemType = LoggingType.MEAL.serverLogType
                val isSuggestion = tempItem.isSuggestion
                val logDate = tempItem.logDate
                val mealType = tempItem.mealType
                val foodData = tempItem.foodData
                val trackId = loggingItem.trackId
                val patientId = pref.userId2.toString()
                val gson = GsonBuilder().create()
                val mealItemArray = gson.toJsonTree(foodData).asJsonArray
                params = mutableMapOf<String, Any>(
                    "patient_id_data_fk" to patientId,
                    "log_date" to logDate
                ).apply {
                    put("is_suggestion", isSuggestion)
                    put("food_data", mealItemArray.toString())
                    put("meal_type", mealType)
                    put("image_ids", "[]")
                    put("track_id", trackId)
                }
            }
        }

        // Every branch above builds its map with mutableMapOf, so this check holds for all types
        // and track_id is always rewritten here. That replaces the track_id the meal branches put.
        // An item with an empty trackId gets a new one from AppFlagsUtil.getTrackId().
        if (params is MutableMap) {
            if (loggingItem.trackId.isNotEmpty()) {
                params["track_id"] = loggingItem.trackId
            } else {
                params["track_id"] = AppFlagsUtil.getTrackId()
            }
        }

        // The stored location replaces any item location, as in submitLogItem, with empty strings
        // for null preferences.
        val modifiedParams = mutableMapOf<String, Any>()
        modifiedParams.putAll(params)
        modifiedParams["location_name"] = pref.locationAddress2 ?: ""
        modifiedParams["latitude"] = pref.latitude2 ?: ""
        modifiedParams["longitude"] = pref.longitude2 ?: ""

        // The form body has a single field, log_data, holding the whole list as JSON text.
        var logDataParams = mutableMapOf<String, String>()
        var logDataRequestItem = LogDataRequestItem(itemType, modifiedParams)

        var logDataList = ArrayList<LogDataRequestItem>()
        logDataList.add(logDataRequestItem)

        // The TypeToken gives Gson the declared list type for serialisation. The list always has
        // exactly one LogDataRequestItem.
        var logDataListJson = Gson().toJson(logDataList, object : TypeToken<List<LogDataRequestItem?>?>() {}.type)


        logDataParams["log_data"] = logDataListJson

        return api.logDataToServerBatchApi(
            pref.accessToken2 ?: "",
            logDataParams)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())

    }

    /**
     * Serialises the model's logData with Gson and posts it as the single log_data field. The
     * model's other contents are not sent.
     */
    fun uploadGenericLogs(loggingItemData: GoogleFitRequestModel): Single<Response<Any>> {

        val params = mutableMapOf<String, String>()
        val logData = loggingItemData.logData
        val gson = Gson()
        val jsonData = gson.toJson(logData)
        params["log_data"] = jsonData


        return api.logDataToServerAsyncGeneric(
            pref.accessToken2 ?: "",
            params)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Creates a new lab report entry, with no id, from a map the caller has already built. isCbc
     * picks the CBC create endpoint, mirroring uploadLabReport for updates.
     */
    fun saveLabReportLog(
        labReportType: String,
        params: Map<String, String>,
        isCbc: Boolean
    ): Single<Response<LoggedItemResponse>> {
        val response = if (!isCbc) {
            api.logDataToServer(
                pref.accessToken2 ?: "",
                params,
                labReportType
            )
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
        } else {
            api.logCbcDataToServer(
                pref.accessToken2 ?: "",
                params,
                labReportType
            )
                .subscribeOn(rxSchedulers.ioScheduler())
                .observeOn(rxSchedulers.mainScheduler())
        }
        return response
    }

    /**
     * Bulk pulse oximetry upload. Each item must be a PulseOximetryItem and contributes its
     * measure, unit and log date under the same track-id scheme as the other bulk uploads.
     */
    fun uploadPulseOximetryLogs(loggingItemData: ArrayList<LoggingItem>): Single<Response<Any>> {


        val logData = ArrayList<GoogleFitRequestModelPulseOximetry.PulseOximetryItem>()

        var currentUserId = pref.userId2.toString()
        var counter = 0
        loggingItemData.forEach {
            val item = it as PulseOximetryItem
            counter += 1

            val pulseOximetryItem = GoogleFitRequestModelPulseOximetry.PulseOximetryItem()
            pulseOximetryItem.setPatientIdDataFk(currentUserId.toLong())
            pulseOximetryItem.setTrackId(currentUserId +"_"+ DateTime.now().millis + "_" + counter)
            pulseOximetryItem.measure = item.measure
            pulseOximetryItem.unit = item.unit
            pulseOximetryItem.setLogDate(item.logDate)
            logData.add(pulseOximetryItem)
        }

        val toSend = GoogleFitRequestModelPulseOximetry(LoggingType.PULSE_OXIMETRY.serverLogType, logData)
        return api.logDataToServerAsyncPulseOximetry(
            pref.accessToken2 ?: "",
            toSend)
            .subscribeOn(rxSchedulers.ioScheduler())
            .observeOn(rxSchedulers.mainScheduler())
    }

    /**
     * Read from pref on every access, so it always reflects the current stored value.
     */
    val storedPreferenceValue: String?
        get() = pref.storedPreferenceValue

}
