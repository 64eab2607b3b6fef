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
 * Persists diary sync responses to Realm. In mode 0 it maps consolidated logs. In any other mode
 * it maps streaks. apply passes the response through unchanged, and accept delivers the result to
 * repo.
 */
class DiarySyncHandler(
    private val repo: DiaryRepo,
    private val mode: Int // 0: consolidated diary logs, otherwise: streaks
) : Consumer<Any>, io.reactivex.functions.Function<Any, Any> {
    /**
     * Used as a map step. Data is written to Realm as a side effect, and the same Response object
     * is returned so downstream consumers still get the raw Response.
     */
    override fun apply(response: Any): Any {
        when (mode) {
            0 -> {
                // The cast sits outside any try, so a non-Response value throws ClassCastException
                // out of apply.
                val response = response as Response<*>
                // Retrofit gives a null body for non-2xx responses. In that case nothing is saved,
                // but the response is still returned.
                val data = response.body() as DiaryConsolidatedResponse?
                if (data != null) {
                    val mappedLogs = ArrayList<DiaryConsolidatedEntity>()
                    val logsData = data.a()
                    if (logsData != null) {
                        // With an empty list the loop is skipped, but saveConsolidatedEntries
                        // below still runs with an empty list.
                        if (logsData.a().isNotEmpty()) {
                            for (item in logsData.a()) {
                                // Each entry is mapped inside its own try, so one bad entry is
                                // dropped without stopping the rest.
                                try {

                                    val ob = DiaryConsolidatedEntity().also {
                                        it.id = item.b()
                                        it.log_date = item.f().parseUtcDate()
                                        it.log_type = item.g()
                                        // Missing flags are stored as false rather than null.
                                        it.is_active = item.j() ?: false
                                        it.is_deleted = item.k() ?: false
                                        it.created_at = item.a()
                                        it.updated_at = item.i()
                                        // Location and item_id fall back to empty strings, while
                                        // the numeric and unit fields below stay null when h() is
                                        // absent.
                                        it.location_name = item.h()?.g0() ?: ""
                                        it.latitude = item.h()?.d0() ?: ""
                                        it.longitude = item.h()?.i0() ?: ""
                                        it.item_id = item.h()?.V() ?: ""
                                        it.volume = item.h()?.b1()
                                        it.quantity = item.h()?.t0()
                                        it.unit = item.h()?.Z0()
                                        it.passive = item.h()?.e1()
                                        it.value = item.h()?.a1()
                                        it.steps_count = item.h()?.F0()
                                        it.source = item.h()?.C0()
                                        it.activity_type = item.h()?.c()
                                        it.blood_sugar_log_type = item.h()?.r()
                                        it.meal_type = item.h()?.l0()
                                        it.is_suggestion = item.h()?.f1() ?: false
                                        it.food_data = item.h()?.H() ?: ""
                                        it.diastolic = item.h()?.u()
                                        it.heart_rate = item.h()?.Q()
                                        it.systolic = item.h()?.H0()
                                        it.diastolic_unit = item.h()?.v()
                                        it.systolic_unit = item.h()?.I0()
                                        it.heart_rate_unit = item.h()?.R()
                                        it.peakflow_log_type = item.h()?.h0()
                                        it.measure = item.h()?.m0()
                                        it.blood_eosinophils = item.h()?.p()
                                        it.blood_eosinophils_unit = item.h()?.q()
                                        it.sputum_eosinophils = item.h()?.D0()
                                        it.sputum_eosinophils_unit = item.h()?.E0()
                                        it.absolute_eosinophils = item.h()?.a()
                                        it.absolute_eosinophils_unit = item.h()?.b()
                                        it.fev1 = item.h()?.C()
                                        it.fev1_unit = item.h()?.E()
                                        it.fvc = item.h()?.K()
                                        it.fvc_unit = item.h()?.L()
                                        it.fev1_fvc_ratio = item.h()?.D()
                                        it.aptt = item.h()?.h()
                                        it.aptt_unit = item.h()?.i()
                                        it.fibrinogen = item.h()?.F()
                                        it.fibrinogen_unit = item.h()?.G()
                                        it.sodium = item.h()?.y0()
                                        it.sodium_unit = item.h()?.z0()
                                        it.potassium = item.h()?.r0()
                                        it.potassium_unit = item.h()?.s0()
                                        it.chloride = item.h()?.s()
                                        it.chloride_unit = item.h()?.t()
                                        it.bicarbonate = item.h()?.n()
                                        it.bicarbonate_unit = item.h()?.o()
                                        it.t3 = item.h()?.J0()
                                        it.t3_unit = item.h()?.K0()
                                        it.total_t4 = item.h()?.N0()
                                        it.total_t4_unit = item.h()?.O0()
                                        it.free_t4 = item.h()?.I()
                                        it.free_t4_unit = item.h()?.J()
                                        it.tsh = item.h()?.X0()
                                        it.tsh_unit = item.h()?.Y0()
                                        it.total_cholesterol = item.h()?.L0()
                                        it.total_cholesterol_unit = item.h()?.M0()
                                        it.hdl = item.h()?.O()
                                        it.hdl_unit = item.h()?.P()
                                        it.ldl = item.h()?.e0()
                                        it.ldl_unit = item.h()?.f0()
                                        it.triglycerides = item.h()?.P0()
                                        it.triglycerides_unit = item.h()?.Q0()
                                        it.neutrophile = item.h()?.p0()
                                        it.neutrophile_unit = item.h()?.q0()
                                        it.lymphocyte = item.h()?.j0()
                                        it.lymphocyte_unit = item.h()?.k0()
                                        it.monocyte = item.h()?.n0()
                                        it.monocyte_unit = item.h()?.o0()
                                        it.eosinophil = item.h()?.y()
                                        it.eosinophil_unit = item.h()?.z()
                                        it.basophil = item.h()?.l()
                                        it.basophil_unit = item.h()?.m()
                                        it.immature_granulocyte = item.h()?.W()
                                        it.immature_granulocyte_unit = item.h()?.X()
                                        it.infusion_site = item.h()?.a0()
                                        it.reminder_days = item.h()?.u0()
                                        it.site_change_reason = item.h()?.x0()
                                        it.ast = item.h()?.j()
                                        it.ast_unit = item.h()?.k()
                                        it.alp = item.h()?.d()
                                        it.alp_unit = item.h()?.e()
                                        it.alt = item.h()?.f()
                                        it.alt_unit = item.h()?.g()
                                        it.ggt = item.h()?.M()
                                        it.ggt_unit = item.h()?.N()
                                        it.troponin_i_unit = item.h()?.S0()
                                        it.troponin_i = item.h()?.R0()
                                        it.troponin_t_high_sensitivity = item.h()?.U0()
                                        it.troponin_t_high_sensitivity_unit = item.h()?.V0()
                                        it.troponin_t = item.h()?.T0()
                                        it.troponin_t_unit = item.h()?.W0()
                                        it.serum_bilirubin = item.h()?.v0()
                                        it.serum_bilirubin_unit = item.h()?.w0()
                                        it.direct_bilirubin = item.h()?.w()
                                        it.direct_bilirubin_unit = item.h()?.x()
                                        it.indirect_bilirubin = item.h()?.Y()
                                        it.indirect_bilirubin_unit = item.h()?.Z()
                                        it.iron = item.h()?.b0()
                                        it.iron_unit = item.h()?.c0()
                                        it.ferritin = item.h()?.A()
                                        it.ferritin_unit = item.h()?.B()
                                        it.soluble_transferrin_receptor = item.h()?.A0()
                                        it.soluble_transferrin_receptor_unit = item.h()?.B0()
                                        it.hip = item.h()?.S()
                                        it.hip_unit = item.h()?.T()
                                        it.waist = item.h()?.c1()
                                        it.waist_unit = item.h()?.d1()
                                        it.hip_waist_ratio = item.h()?.U()

                                        val jj = item.h()?.G0()?.size

                                        // If h() or G0() is null, jj is null and !! throws. The
                                        // catch then drops the whole entry, including fields
                                        // already set above.
                                        if (jj!! > 0) {

                                            for (symptom in item.h()?.G0()!!) {
                                                val dd = DiarySymptomList().also {
                                                    it.id = symptom.a()
                                                    it.title = symptom.c()
                                                    it.value = symptom.d()
                                                    // Translations here go into this symptom's own
                                                    // language_translation list, not the log entry's
                                                    // list.
                                                    if (symptom.b().isNotEmpty()) {
                                                        for (items in symptom.b()) {
                                                            val ts =

                                                                LanguageTranslation().also { fff ->
                                                                    fff.id =
                                                                        items.b()
                                                                    fff.title = items.c()

                                                                }
                                                            // Inside this also, it refers to the
                                                            // DiarySymptomList being built.
                                                            it.language_translation.add(ts)
                                                        }

                                                    }
                                                }
                                                // Here it refers to the DiaryConsolidatedEntity
                                                // again, because the symptom's also block has
                                                // closed.
                                                it.symptom_ids.add(dd)
                                            }
                                        }

                                        // Gson serializes the whole object into a string. A null
                                        // value is written as the text "null", not left empty.
                                        it.l1_json = Gson().toJson(item.c())
                                        it.l2_json = Gson().toJson(item.d())

                                        // These translations belong to the log entry itself and
                                        // also carry activityType, which symptom translations
                                        // never set.
                                        if (item.e()?.isNotEmpty() == true) {
                                            for (items in item.e()!!) {
                                                val ts =

                                                    LanguageTranslation().also { fff ->
                                                        fff.id = items.b()
                                                        fff.title = items.c()
                                                        fff.activityType = items.a()

                                                    }
                                                it.language_translation.add(ts)
                                            }

                                        }


                                    }

                                    // An entry is added only if every step above finished without
                                    // throwing.
                                    mappedLogs.add(ob)

                                } catch (e: Exception) {
                                    // entries that fail to map are skipped
                                }
                            }
                        }

                        // All mapped entries are saved in one call after the loop. use closes the
                        // Realm instance even if saving throws. A save error is not caught here
                        // and leaves apply as an exception.
                        val realmManager: Realm = Realm.getDefaultInstance()
                        realmManager.use {
                            DiaryDao(it).saveConsolidatedEntries(mappedLogs)
                        }

                    }
                }
                return response
            }

            else -> {
                val response = response as Response<*>
                val data = response.body() as StreaksDataResponse?

                if (data != null) {
                    val dailyAggregates = data.data
                    // A null or empty list saves nothing.
                    if (dailyAggregates?.isNotEmpty() == true) {
                        for (item in dailyAggregates) {
                            try {
                                val entity = StreakEntity().apply {
                                    // The date is read in UTC and stored as epoch millis, so the
                                    // same day string maps to the same key on every device time
                                    // zone.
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
                                    // Unlike date above, this value is parsed with the ISO parser
                                    // without forcing UTC. A string with no offset is therefore
                                    // read in the default zone.
                                    updatedAt = DateTime.parse(item.updatedAt).toDate()
                                }
                                // A Realm instance is opened and closed for each streak, not once
                                // per batch. A failed save only skips that one streak, because it
                                // falls inside the per-item try.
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
                // The original response is returned so the next step still receives it.
                return response
            }
        }
    }

    /**
     * The mode decides what arrives here. In mode 0 this is the success consumer and expects a
     * Response. In any other mode it is the error consumer and expects a Throwable. Any other type
     * throws ClassCastException.
     */
    override fun accept(response: Any) {
        when (mode) {
            0 -> {

                repo.onDiaryConsolidatedResponse(response as Response<*>)
            }

            else -> {
                // In non-zero modes success values are never passed here. Only errors reach repo,
                // and persistence happened earlier in apply.
                repo.onDiaryError(response as Throwable)
            }

        }
    }
}
