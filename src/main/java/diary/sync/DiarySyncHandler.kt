/*
 * Turns Retrofit diary responses into Realm records and hands results on to a DiaryRepo, acting as
 * both an RxJava map function and a subscriber callback. In apply, mode 0 maps each consolidated
 * log item, with its symptoms and translations, into a DiaryConsolidatedEntity and saves the whole
 * batch in one DAO call. Any other mode maps each daily streak aggregate into a StreakEntity and
 * saves it on its own. Either way apply returns the same Response object, so it can sit in a chain
 * ahead of accept. In accept, mode 0 passes the Response to the repo, and any other mode treats
 * the value as a Throwable and reports it as an error.
 */
package diary.sync

import com.google.gson.Gson
import io.reactivex.functions.Consumer
import io.realm.Realm
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import retrofit2.Response
import elravo.care.features.diary.data.StreaksDataResponse
import elravo.care.features.diary.network.DiaryConsolidatedResponse
import elravo.care.features.diary.realm.dao.DiaryDao
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.realm.entity.DiarySymptomList
import elravo.care.features.diary.realm.entity.LanguageTranslation
import elravo.care.features.diary.realm.entity.StreakEntity
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.utils.parseUtcDate

/**
 * Implementing both Consumer and Function lets one instance serve as a map step and as a subscribe
 * callback, with mode picking the branch in each. Because accept in a non-zero mode casts its
 * argument to Throwable, such an instance fits the error callback, while a mode 0 instance fits
 * the success callback.
 */
class DiarySyncHandler(
    private val repo: DiaryRepo,
    private val mode: Int // 0: consolidated diary logs, otherwise: streaks
) : Consumer<Any>, io.reactivex.functions.Function<Any, Any> {
    /**
     * Works by side effect: it writes to the default Realm and then returns its input unchanged. A
     * ClassCastException from the casts below is outside every try block, so it escapes apply and
     * reaches the Rx stream as an error.
     */
    override fun apply(response: Any): Any {
        when (mode) {
            0 -> {
                val response = response as Response<*>
                // The nullable cast lets a missing body through as null, which skips all mapping
                // and saving; a body of another type throws instead.
                val data = response.body() as DiaryConsolidatedResponse?
                if (data != null) {
                    // Collects only the items that mapped without throwing, so that they can be
                    // saved together in one DAO call after the loop.
                    val mappedLogs = ArrayList<DiaryConsolidatedEntity>()
                    val logsData = data.data
                    if (logsData != null) {
                        // With an empty logData the loop is skipped, but the save below still
                        // runs, with an empty list.
                        if (logsData.logData.isNotEmpty()) {
                            for (item in logsData.logData) {
                                try {

                                    // If any step inside this block throws, the catch below drops
                                    // just this item and the loop moves on to the next one.
                                    val ob = DiaryConsolidatedEntity().also {
                                        it.id = item.id
                                        it.log_date = parseUtcDate(item.logDate)
                                        it.log_type = item.logType
                                        // A null flag from the server is stored as false rather
                                        // than null; is_suggestion below follows the same rule.
                                        it.is_active = item.isActive ?: false
                                        it.is_deleted = item.isDeleted ?: false
                                        it.created_at = item.createdAt
                                        it.updated_at = item.updatedAt
                                        // Location and item_id fall back to empty strings, while
                                        // the numeric and unit fields below stay null when the item
                                        // has none.
                                        it.location_name = item.locationName ?: ""
                                        it.latitude = item.latitude ?: ""
                                        it.longitude = item.longitude ?: ""
                                        it.item_id = item.itemId ?: ""
                                        it.volume = item.volume
                                        it.quantity = item.quantity
                                        it.unit = item.unit
                                        it.isPassive = item.isPassive
                                        it.value = item.value
                                        it.steps_count = item.stepsCount
                                        it.source = item.source
                                        it.activity_type = item.activityType
                                        it.blood_sugar_log_type = item.bloodSugarLogType
                                        it.meal_type = item.mealType
                                        it.is_suggestion = item.isSuggestion ?: false
                                        // food_data, like the location fields, falls back to an
                                        // empty string.
                                        it.food_data = item.foodData ?: ""
                                        it.diastolic = item.diastolic
                                        it.heart_rate = item.heartRate
                                        it.systolic = item.systolic
                                        it.diastolic_unit = item.diastolicUnit
                                        it.systolic_unit = item.systolicUnit
                                        it.heart_rate_unit = item.heartRateUnit
                                        it.peakflow_log_type = item.peakflowLogType
                                        it.measure = item.measure
                                        it.blood_eosinophils = item.bloodEosinophils
                                        it.blood_eosinophils_unit = item.bloodEosinophilsUnit
                                        it.sputum_eosinophils = item.sputumEosinophils
                                        it.sputum_eosinophils_unit = item.sputumEosinophilsUnit
                                        it.absolute_eosinophils = item.absoluteEosinophils
                                        it.absolute_eosinophils_unit = item.absoluteEosinophilsUnit
                                        it.fev1 = item.fev1
                                        it.fev1_unit = item.fev1Unit
                                        it.fvc = item.fvc
                                        it.fvc_unit = item.fvcUnit
                                        it.fev1_fvc_ratio = item.fev1FvcRatio
                                        it.aptt = item.aptt
                                        it.aptt_unit = item.apttUnit
                                        it.fibrinogen = item.fibrinogen
                                        it.fibrinogen_unit = item.fibrinogenUnit
                                        it.sodium = item.sodium
                                        it.sodium_unit = item.sodiumUnit
                                        it.potassium = item.potassium
                                        it.potassium_unit = item.potassiumUnit
                                        it.chloride = item.chloride
                                        it.chloride_unit = item.chlorideUnit
                                        it.bicarbonate = item.bicarbonate
                                        it.bicarbonate_unit = item.bicarbonateUnit
                                        it.t3 = item.t3
                                        it.t3_unit = item.t3Unit
                                        it.total_t4 = item.totalT4
                                        it.total_t4_unit = item.totalT4Unit
                                        it.free_t4 = item.freeT4
                                        it.free_t4_unit = item.freeT4Unit
                                        it.tsh = item.tsh
                                        it.tsh_unit = item.tshUnit
                                        it.total_cholesterol = item.totalCholesterol
                                        it.total_cholesterol_unit = item.totalCholesterolUnit
                                        it.hdl = item.hdl
                                        it.hdl_unit = item.hdlUnit
                                        it.ldl = item.ldl
                                        it.ldl_unit = item.ldlUnit
                                        it.triglycerides = item.triglycerides
                                        it.triglycerides_unit = item.triglyceridesUnit
                                        it.neutrophile = item.neutrophile
                                        it.neutrophile_unit = item.neutrophileUnit
                                        it.lymphocyte = item.lymphocyte
                                        it.lymphocyte_unit = item.lymphocyteUnit
                                        it.monocyte = item.monocyte
                                        it.monocyte_unit = item.monocyteUnit
                                        it.eosinophil = item.eosinophil
                                        it.eosinophil_unit = item.eosinophilUnit
                                        it.basophil = item.basophil
                                        it.basophil_unit = item.basophilUnit
                                        it.immature_granulocyte = item.immatureGranulocyte
                                        it.immature_granulocyte_unit = item.immatureGranulocyteUnit
                                        it.infusion_site = item.infusionSite
                                        it.reminder_days = item.reminderDays
                                        it.site_change_reason = item.siteChangeReason
                                        it.ast = item.ast
                                        it.ast_unit = item.astUnit
                                        it.alp = item.alp
                                        it.alp_unit = item.alpUnit
                                        it.alt = item.alt
                                        it.alt_unit = item.altUnit
                                        it.ggt = item.ggt
                                        it.ggt_unit = item.ggtUnit
                                        it.troponin_i_unit = item.troponinIUnit
                                        it.troponin_i = item.troponinI
                                        it.troponin_t_high_sensitivity = item.troponinTHighSensitivity
                                        it.troponin_t_high_sensitivity_unit = item.troponinTHighSensitivityUnit
                                        it.troponin_t = item.troponinT
                                        it.troponin_t_unit = item.troponinTUnit
                                        it.serum_bilirubin = item.serumBilirubin
                                        it.serum_bilirubin_unit = item.serumBilirubinUnit
                                        it.direct_bilirubin = item.directBilirubin
                                        it.direct_bilirubin_unit = item.directBilirubinUnit
                                        it.indirect_bilirubin = item.indirectBilirubin
                                        it.indirect_bilirubin_unit = item.indirectBilirubinUnit
                                        it.iron = item.iron
                                        it.iron_unit = item.ironUnit
                                        it.ferritin = item.ferritin
                                        it.ferritin_unit = item.ferritinUnit
                                        it.soluble_transferrin_receptor = item.solubleTransferrinReceptor
                                        it.soluble_transferrin_receptor_unit = item.solubleTransferrinReceptorUnit
                                        it.hip = item.hip
                                        it.hip_unit = item.hipUnit
                                        it.waist = item.waist
                                        it.waist_unit = item.waistUnit
                                        it.hip_waist_ratio = item.hipWaistRatio

                                        // jj is null when symptomIds is null and 0 when the list
                                        // is empty; both cases skip the symptom loop.
                                        val jj = item.symptomIds?.size

                                        // If symptomIds is null, jj is null and the symptom
                                        // loop is skipped.
                                        if ((jj ?: 0) > 0) {

                                            // The !! follows from the check above, since a jj
                                            // greater than zero means symptomIds was non-null when
                                            // it was read.
                                            for (symptom in item.symptomIds!!) {
                                                // Inside this also block, it names the new
                                                // DiarySymptomList and shadows the outer entity, so
                                                // the translations added below attach to the
                                                // symptom, not to the log.
                                                val dd = DiarySymptomList().also {
                                                    it.id = symptom.id
                                                    it.title = symptom.title
                                                    it.value = symptom.value
                                                    if (symptom.languageTranslation.isNotEmpty()) {
                                                        for (items in symptom.languageTranslation) {
                                                            val ts =

                                                                LanguageTranslation().also { fff ->
                                                                    fff.id =
                                                                        items.languageId
                                                                    // Symptom translations copy only languageId and
                                                                    // title; the log-level translations below also copy
                                                                    // activityType.
                                                                    fff.title = items.title

                                                                }
                                                            it.language_translation.add(ts)
                                                        }

                                                    }
                                                }
                                                // Outside the inner also block, it again names the
                                                // DiaryConsolidatedEntity, so the symptom is added
                                                // to the log's symptom_ids.
                                                it.symptom_ids.add(dd)
                                            }
                                        }

                                        // Gson stores these nested values as JSON text. A null
                                        // value becomes the text null rather than a null field,
                                        // and a new Gson instance is created for each call.
                                        it.l1_json = Gson().toJson(item.l1Json)
                                        it.l2_json = Gson().toJson(item.l2Json)

                                        // The == true comparison treats a null translation list
                                        // like an empty one and skips the loop.
                                        if (item.languageTranslation?.isNotEmpty() == true) {
                                            for (items in item.languageTranslation!!) {
                                                val ts =

                                                    LanguageTranslation().also { fff ->
                                                        fff.id = items.languageId
                                                        fff.title = items.title
                                                        fff.activityType = items.activityType

                                                    }
                                                // Added to the log entity itself, separately from
                                                // any translations attached to its symptoms.
                                                it.language_translation.add(ts)
                                            }

                                        }


                                    }

                                    // This is reached only when the whole also block finished
                                    // without throwing, so half-mapped entities never reach the
                                    // list.
                                    mappedLogs.add(ob)

                                } catch (e: Exception) {
                                    // entries that fail to map are skipped
                                }
                            }
                        }

                        // Opens the default Realm on the calling thread. The use block closes it
                        // even if the save throws, but such an exception is not caught here and
                        // leaves apply.
                        val realmManager: Realm = Realm.getDefaultInstance()
                        realmManager.use {
                            DiaryDao(it).saveConsolidatedEntries(mappedLogs)
                        }

                    }
                }
                // Returns the original Response, the same object that came in, so the next stage
                // can read it again.
                return response
            }

            else -> {
                val response = response as Response<*>
                // As in mode 0, a null body skips everything, and a body of another type throws
                // out of apply.
                val data = response.body() as StreaksDataResponse?

                if (data != null) {
                    val dailyAggregates = data.data
                    // The == true check makes a null list and an empty list both skip the loop.
                    if (dailyAggregates?.isNotEmpty() == true) {
                        for (item in dailyAggregates) {
                            try {
                                // apply is used here instead of also, so the bare names on the
                                // left are properties of the new StreakEntity.
                                val entity = StreakEntity().apply {
                                    // The day is stored as epoch milliseconds read in UTC. When
                                    // item.date is a date-only ISO string, the stored value is
                                    // midnight UTC at the start of that day, whatever the device
                                    // time zone is.
                                    date = DateTime(item.date, DateTimeZone.UTC).millis
                                    mealTarget = item.mealTarget
                                    mealAchieved = item.mealAchieved
                                    mealPercentage = item.mealPercentage
                                    activityTarget = item.activityTarget
                                    activityAchieved = item.activityAchieved
                                    activityPercentage = item.activityPercentage
                                    totalTarget = item.totalTarget
                                    totalAchieved = item.totalAchieved
                                    totalPercentage = item.totalPercentage
                                    // DateTime.parse reads an ISO timestamp, keeping any offset in
                                    // it. A value it cannot parse throws, and the catch below
                                    // skips this day.
                                    updatedAt = DateTime.parse(item.updatedAt).toDate()
                                }
                                // Each day opens, saves and closes its own Realm inside the try
                                // block. A failure in one day's mapping or save therefore drops
                                // only that day, and days saved earlier stay stored; mode 0 works
                                // differently and saves in one batch.
                                val realmManager: Realm = Realm.getDefaultInstance()
                                realmManager.use {
                                    DiaryDao(it).saveStreak(entity)
                                }
                            } catch (e: Exception) {
                                // entries that fail to map or save are skipped
                            }
                        }
                    }
                }
                // The Response passes through unchanged, as in mode 0.
                return response
            }
        }
    }

    /**
     * Chooses by mode which repo callback to call, and does no mapping or saving of its own, since
     * apply did that work earlier in the chain.
     */
    override fun accept(response: Any) {
        when (mode) {
            0 -> {

                // The cast throws if a mode 0 instance is given anything other than a Retrofit
                // Response.
                repo.onDiaryConsolidatedResponse(response as Response<*>)
            }

            else -> {
                // Every non-zero mode ends here, so the value must be a Throwable; a Response
                // passed to this instance would cause a ClassCastException.
                repo.onDiaryError(response as Throwable)
            }

        }
    }
}
