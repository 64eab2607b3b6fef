/*
 * Gathers many unrelated callbacks behind one class, with kind choosing the branch in each of
 * three entry points. execute runs Realm reads and writes, accept handles emitted Rx values such
 * as saved camera files and network responses, and onSuccess publishes a completion triple. The
 * three constructor arguments are cast per branch, so the caller must pair kind with the argument
 * types that branch expects. Most execute branches hand a track id, a LiveData and a DAO to that
 * DAO's loader. Kind 0 stamps a lesson start date, and kind 14 collects the alarms due on a date
 * into a list the caller supplies.
 */
package app.progress2

import android.app.Dialog
import android.content.Intent
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI
import io.reactivex.functions.Consumer
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.Days
import retrofit2.Response
import elravo.care.R
import elravo.care.features.chat.view.CareyFragment
import elravo.care.features.chat.view.adapters.CareyHistoryModel
import elravo.care.features.chat.view.camera.ChatCameraFragment
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.view.MultiActionObserver
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteReactionCameraFragment
import elravo.care.features.home.realm.entity.LessonQuizEntity
import elravo.care.features.logging.data.LoggedMealItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.logs.meal.MealSearchActivity
import elravo.care.features.logging.logs.symptom.SymptomsLogActivity
import elravo.care.features.settings.realm.dao.BAIDao
import elravo.care.features.settings.realm.dao.CapsuleDao
import elravo.care.features.settings.realm.dao.DPIDao
import elravo.care.features.settings.realm.dao.DPIMULTIHALERDao
import elravo.care.features.settings.realm.dao.DPIREVOLIZERDao
import elravo.care.features.settings.realm.dao.DPIROTAHALERDao
import elravo.care.features.settings.realm.dao.InjectableDao
import elravo.care.features.settings.realm.dao.InsulinDao
import elravo.care.features.settings.realm.dao.MDIDao
import elravo.care.features.settings.realm.dao.NasalSprayDao
import elravo.care.features.settings.realm.dao.NebulizerDao
import elravo.care.features.settings.realm.dao.OintmentDao
import elravo.care.features.settings.realm.dao.PrescriptionDao
import elravo.care.features.settings.realm.dao.SyrupDao
import elravo.care.features.settings.realm.dao.TabletDao
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraFragment
import elravo.care.features.settings.view.detailed.profile.bottomsheets.SocialLoginBottomSheet
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.utils.Constants
import elravo.care.utils.DeeplinkEnum
import elravo.care.utils.PermissionType
import elravo.care.utils.enableWithColor
import elravo.care.utils.logException
import elravo.care.utils.observeOnce

/**
 * Shared callback whose behaviour is selected by [kind]; serves as Realm transaction,
 * Rx consumer and Realm success listener. The DataTransport scheduler section that the shipped
 * app had merged into this class belongs to the served library, which keeps its own.
 */
class MultiCallback(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val kind: Int) :
    Realm.Transaction, Consumer<Any>,
    Realm.Transaction.OnSuccess {

    /** The live data a branch was given, typed as the DAO it goes to expects. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> liveDataOf(arg: Any?): MutableLiveData<T> = arg as MutableLiveData<T>

    override fun execute(realm: Realm) {
        when (kind) {
            // Syrup (kind 15) and tablet (the else branch) go through static fetch helpers that
            // take the DAO as an argument. The other medicine kinds call loadByTrackId on the DAO
            // instance passed as thirdArg.
            15 -> SyrupDao.fetchSyrupByTrackId(firstArg as String, liveDataOf(secondArg), thirdArg as SyrupDao, realm)
            8 -> (thirdArg as InsulinDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            7 -> (thirdArg as InjectableDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            0 -> {
                val uuxid = firstArg as String?
                val type = secondArg as String
                val startTime = thirdArg as String
                // The lessonORQuiz filter tells apart a lesson and a quiz that share the same
                // uuxid. With no match, no start date is written.
                realm.where(LessonQuizEntity::class.java).equalTo("uuxid", uuxid).and().equalTo("lessonORQuiz", type).findFirst()?.apply { progress_start_date = startTime }
            }
            6 -> (thirdArg as DPIROTAHALERDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            1 -> (thirdArg as BAIDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            13 -> (thirdArg as PrescriptionDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            9 -> (thirdArg as MDIDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            4 -> (thirdArg as DPIMULTIHALERDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            5 -> (thirdArg as DPIREVOLIZERDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            3 -> (thirdArg as DPIDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            2 -> (thirdArg as CapsuleDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            12 -> (thirdArg as OintmentDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            11 -> (thirdArg as NebulizerDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            10 -> (thirdArg as NasalSprayDao).loadByTrackId(firstArg as String, liveDataOf(secondArg), realm)
            // The list is filled in three passes. First come weekday alarms that have no custom
            // interval. Next come medication and pump alarms whose interval divides the number of
            // days since their start date. Last come all hospitalisation alarms. Every entry is a
            // detached copy, so the list stays usable after the transaction closes.
            14 -> {
                val arrayList: ArrayList<AlarmEntity> = secondArg as ArrayList<AlarmEntity>
                val date: DateTime = thirdArg as DateTime
                when (firstArg as RepeatOption) {
                    RepeatOption.EVERY_MONDAY -> {
                        // The isEmpty filter on customDayInterval keeps interval alarms out of
                        // this weekday pass; the loops below handle them.
                        arrayList.addAll(realm.copyFromRealm(realm.where(AlarmEntity::class.java).equalTo("isMon", true).isEmpty("customDayInterval").findAll())!!)
                    }
                    RepeatOption.EVERY_TUESDAY -> {
                        arrayList.addAll(realm.copyFromRealm(realm.where(AlarmEntity::class.java).equalTo("isTue", true).isEmpty("customDayInterval").findAll())!!)
                    }
                    RepeatOption.EVERY_WEDNESDAY -> {
                        arrayList.addAll(realm.copyFromRealm(realm.where(AlarmEntity::class.java).equalTo("isWed", true).isEmpty("customDayInterval").findAll())!!)
                    }
                    RepeatOption.EVERY_THURSDAY -> {
                        arrayList.addAll(realm.copyFromRealm(realm.where(AlarmEntity::class.java).equalTo("isThu", true).isEmpty("customDayInterval").findAll())!!)
                    }
                    RepeatOption.EVERY_FRIDAY -> {
                        arrayList.addAll(realm.copyFromRealm(realm.where(AlarmEntity::class.java).equalTo("isFri", true).isEmpty("customDayInterval").findAll())!!)
                    }
                    RepeatOption.EVERY_SATURDAY -> {
                        arrayList.addAll(realm.copyFromRealm(realm.where(AlarmEntity::class.java).equalTo("isSat", true).isEmpty("customDayInterval").findAll())!!)
                    }
                    RepeatOption.EVERY_SUNDAY -> {
                        arrayList.addAll(realm.copyFromRealm(realm.where(AlarmEntity::class.java).equalTo("isSun", true).isEmpty("customDayInterval").findAll())!!)
                    }
                    else -> {}
                }
                try {
                    for (alarmEntity in realm.where(AlarmEntity::class.java).isNotEmpty("customDayInterval").equalTo("reminderType", ReminderType.MEDICATION.value).findAll()) {
                        // Each alarm has its own try, so an exception while reading one alarm
                        // skips only that alarm and the loop goes on.
                        try {
                            val day = DateTime(alarmEntity.getReminderStartDate()).toLocalDate()

                            // Worked example: start 1 Jan, date 7 Jan, interval 3. daysBetween is
                            // 6, and 6 % 3 == 0, so the alarm is added. On 8 Jan, 7 % 3 is 1, so
                            // it is skipped.
                            if (Days.daysBetween(day, date.toLocalDate()).days % ((alarmEntity.getCustomDayInterval()?.toInt()) ?: -1) == 0) arrayList.add(realm.copyFromRealm(alarmEntity!!))
                        } catch (e : Exception) {}
                    }
                    // Pump alarms are selected by type only, without the customDayInterval filter
                    // used for medication.
                    for (alarmEntity in realm.where(AlarmEntity::class.java).equalTo("reminderType", ReminderType.PUMP.value).findAll()) {
                        try {
                            val day = DateTime(alarmEntity.getReminderStartDate()).toLocalDate()

                            // A pump alarm is never added on its start day itself. The first day
                            // it can match is one full interval later.
                            if (date.toLocalDate() == day) {
                                continue
                            }
                            else {
                                if (Days.daysBetween(day, date.toLocalDate()).days % (alarmEntity.getCustomDayInterval()?.toInt() ?: -1) == 0) arrayList.add(realm.copyFromRealm(alarmEntity))
                            }
                        } catch (e : Exception) {}

                    }
                    // Hospitalisation alarms are added for any date, with no weekday or interval
                    // check.
                    for (alarmEntity in realm.where(AlarmEntity::class.java).equalTo("reminderType", ReminderType.HOSPITALISATION.value).findAll()) {
                        arrayList.add(realm.copyFromRealm(alarmEntity))
                    }
                } catch (e : Exception) {}
            }

            else -> TabletDao.fetchTabletByTrackId(firstArg as String, liveDataOf(secondArg), thirdArg as TabletDao, realm)
        }
    }

    override fun accept(t: Any) {
        when (kind) {
            // The camera kinds (2, 3 and 8) pass the captured path, fragment and target file, plus
            // the emitted file, to static handlers on each fragment.
            2 -> ChatCameraFragment.copyCameraFile(firstArg as String, secondArg as ChatCameraFragment, thirdArg as File, t as File)
            1 -> CareyFragment.onL1ResponseReceived(firstArg as CareyFragment, secondArg as DiaryConsolidatedEntity, thirdArg as CareyHistoryModel, t as Response<*>)
            3 -> InfusionSiteReactionCameraFragment.copyCapturedImage(firstArg as String, secondArg as InfusionSiteReactionCameraFragment, thirdArg as File, t as File)
            5 -> (firstArg as MealSearchActivity).onMealLogResponse(secondArg as LoggedMealItem, thirdArg as String, t as Response<LoggedItemResponseBatchAPI>)
            6 -> {
                val status = firstArg as Boolean?
                val act = secondArg as SymptomsLogActivity
                val loggingItem = thirdArg as LoggingItem
                val t = t as Response<*>
                // Only a successful response with code 200 goes on; any other 2xx code does
                // nothing. A failed response re-enables the add button in red next to the progress
                // bar and then closes the screen.
                if (t.isSuccessful) {
                    when (t.code()) {
                        200 -> {
                            val intent = Intent("intent_carey_card_callback_receiver")
                            intent.putExtra("EXTRA_LOGGED_TYPE", DeeplinkEnum.SYMPTOMS.title)
                            // status must be non-null here because of !!. When it is false, the
                            // diary data is not observed and the intent built above goes unused.
                            // The observer receives the activity, intent, item and response, with
                            // 3 as its own kind.
                            if (status!!) (act.viewModel.getDiaryData() as LiveData<Any?>).observeOnce(act, MultiActionObserver(act, intent, loggingItem, t, 3))
                        }
                    }
                } else {
                    act.findViewById<TextView>(R.id.tvAdd).enableWithColor(act.findViewById<ProgressBar>(R.id.progressUpdate), R.color.red)
                    act.onBackPressed()
                }
            }
            9 -> (firstArg as SocialLoginBottomSheet).onLoginResponse(secondArg as String, thirdArg as String, t as Response<*>)
            7 -> {
                val settingsRepo = firstArg as SettingsRepo
                val fileName = secondArg as String
                val trackId = thirdArg as String
                val t: Response<*> = t as Response<*>
                // Only a successful response is handled. Otherwise no download status is logged at
                // all.
                if (t.isSuccessful) {
                    (t.body() as ResponseBody?)?.let {
                        try {
                            val file = File(Constants.getBaseUrl() + fileName)
                            val inputStream = it.byteStream()
                            // The use blocks close both streams even if a read or write throws.
                            // The exception then reaches the catch, which records "Failed".
                            inputStream.use { _ ->
                                val outputStream = FileOutputStream(file)
                                outputStream.use { _ ->

                                    val buffer = ByteArray(4096)
                                    var bytesRead: Int
                                    // The body is copied in chunks of up to 4096 bytes until read
                                    // returns -1. For example, a 10000-byte body is written as
                                    // 4096, 4096 and 1808 bytes if every read fills the buffer.
                                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                                        outputStream.write(buffer, 0, bytesRead)
                                    }
                                }
                            }
                            // "Downloaded" is logged only once the copy above has completed.
                            settingsRepo.logDownloadStatus(trackId, "Downloaded")
                        } catch (e: Exception) {
                            e.logException()
                            settingsRepo.logDownloadStatus(trackId, "Failed")
                        }
                    } ?: run {
                        // A successful response with a null body is also recorded as "Failed".
                        settingsRepo.logDownloadStatus(trackId, "Failed")
                    }
                }
            }
            8 -> CameraFragment.onPhotoSaved(firstArg as String, secondArg as CameraFragment, thirdArg as File, t as File)
            else -> {
                // Any kind not listed above, such as 0 or 4, ends up here. The dialog is dismissed
                // before the denial callback receives the permission type.
                val (dialog, onDenied, permissionType) = Triple(firstArg as Dialog, secondArg as (PermissionType) -> Unit, thirdArg as PermissionType)
                dialog.dismiss()
                onDenied.invoke(permissionType)
            }
        }
    }

    override fun onSuccess() {
        // onSuccess ignores kind, so any instance used as a success listener must hold two
        // BooleanRefs and a MutableLiveData. Their values are read only after the transaction
        // commits, so flags set inside it are included.
        val (isLevelCompleted, isTherapyCompleted, isSuccess) = Triple(firstArg as Ref.BooleanRef, secondArg as Ref.BooleanRef, thirdArg as MutableLiveData<Any>)
        // The published triple is (true, level completed, therapy completed). setValue must run on
        // the main thread.
        isSuccess.setValue(Triple(true, isLevelCompleted.element, isTherapyCompleted.element))
    }
}
