/*
 * One object with two fixed fields serves as the listener for Realm transactions, RxJava streams,
 * swipe refresh, activity results, scrolling and a toggle button, and forwards each callback to a
 * screen, view holder, repository or LiveData. The methods accept, apply and execute choose their
 * action from kind, and each reads the same kind number differently: 0 in apply classifies a
 * temperature, while 0 in execute cancels alarms. The other callback methods ignore kind. Whoever
 * builds an instance must pair target with the type that the receiving method's branch casts to,
 * or the cast throws ClassCastException when the callback fires.
 */
package app.callbacks

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.nightonke.jellytogglebutton.JellyToggleButton
import com.nightonke.jellytogglebutton.State
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.realm.Realm
import java.util.concurrent.TimeUnit
import retrofit2.Response
import elravo.care.R
import elravo.care.base.BaseActivity
import elravo.care.eventManager.EventsRepo
import elravo.care.eventManager.model.EventsEntity
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.chat.view.CareyFragment
import elravo.care.features.chat.view.CareyInsightChatFragment
import elravo.care.features.chat.view.preview.ChatGalleryPreviewFragment
import elravo.care.features.chat.view.search.ChatSearchFragment
import elravo.care.features.diary.realm.entity.StreakEntity
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSummaryFragment
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.home.realm.entity.QuestionaireEntity
import elravo.care.features.home.view.magazine.HomeFeedMagazineArticleActivity
import elravo.care.features.home.view.medication_survey.MedicationSurveyActivity
import elravo.care.features.logging.data.BodyTemperatureUnit
import elravo.care.features.logging.insights.InsightsChatActivity
import elravo.care.features.logging.insights.ResultWrapper
import elravo.care.features.logging.logs.bloodsugar.lowbloodsugar.BloodSugarLowTimerActivity
import elravo.care.features.logging.logs.meal.MealSearchActivity
import elravo.care.features.magazine.entity.MagazineAllArticleRealmData
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.onboarding.realm.entity.PolicyMemberEntity
import elravo.care.features.onboarding_new.view.bottomsheets.BottomSheetOnboardingPersonalDetails
import elravo.care.features.reminders.ReminderNotificationReceiver
import elravo.care.features.settings.realm.entity.DoctorDetailsEntity
import elravo.care.features.settings.realm.entity.PrescriptionEntity
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.features.settings.view.adapter.MCHICardRvAdapter
import elravo.care.features.settings.view.detailed.medicalhistory.MedicalHistoryFragment
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.mchi.MCHIMemberDMPActivity
import elravo.care.features.settings.view.mchi.MCHIMemberGraphActivity
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse
import elravo.care.features.settings.view.mchi.data.MCHIDMPDataResponse
import elravo.care.features.settings.view.mchi.data.StepsGraphDataResponse
import elravo.care.features.settings.view.mchi.fragments.VerificationOTPFragment
import elravo.care.utils.parseDigits
import elravo.care.utils.setInvisible
import elravo.care.utils.setVisible
import elravo.care.widgets.lottieSwipeRefresh.SwipeRefreshLayout

/**
 * Callback shared by several screens; [kind] selects the action that is run on [target].
 * The SDK-internal callbacks that the shipped app had merged into this class (Firebase
 * components, Crashlytics, DataTransport, Health Connect IPC, CleverTap, OkHttp) belong to the
 * served libraries, which keep their own, and are not repeated here.
 */
class CallbackDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Realm.Transaction,
    Realm.Transaction.OnSuccess,
    SwipeRefreshLayout.OnRefreshListener,
    Consumer<Any>,
    ActivityResultCallback<Any>,
    NestedScrollView.OnScrollChangeListener,
    JellyToggleButton.OnStateChangeListener,
    Function<Any, Any> {

    /**
     * Every kind not matched below, including 15, 18 and 23, falls through to the else branch and
     * is treated as an OTP fragment countdown.
     */
    override fun accept(t: Any) {
        when (kind) {
            14 -> (target as CareyInsightChatFragment).onTimerTick()

            // The value emitted by the stream is cast to String and applied as the fragment's
            // search filter; the with block only brings the companion into scope.
            16 -> with(ChatSearchFragment) { (target as ChatSearchFragment).applySearchFilter(t as String) }

            17 -> (target as InfusionSiteSummaryFragment).onLogError(t as Throwable)

            19 -> (target as MedicationSurveyActivity).onLogSurveyResponse(t as Response<*>)

            20 -> InsightsChatActivity.onTimerTick(target as InsightsChatActivity)

            21 -> {
                // 15 minute countdown shown as "mm : ss"
                val activity = target as BloodSugarLowTimerActivity
                val elapsed = t as Long
                val unit = TimeUnit.SECONDS
                // The countdown runs for 900 seconds; for example, elapsed 125 leaves 775, so
                // minutes is 12 and seconds is 775 % 60 = 55, shown as "12 : 55".
                val remaining = 900L - elapsed
                val minutes = unit.toMinutes(remaining)
                // For a non-negative value under a day, the modulo chain reduces to seconds within
                // the minute, so 5 remaining gives minutes 0 and seconds 5, shown as "00 : 05".
                val seconds = remaining % 86400 % 3600 % 60
                activity.findViewById<TextView>(R.id.tvTimer).text = StringBuilder()
                    .append(if (minutes < 10L) "0$minutes" else minutes.toString()).append(" : ")
                    .append(if (seconds < 10L) "0$seconds" else seconds.toString()).toString()
            }

            22 -> {
                // 59 second OTP countdown, left alone while the header shows the incorrect OTP error
                val sheet = target as BottomSheetOnboardingPersonalDetails
                val elapsed = t as Long
                // With elapsed 50, remaining is 9 and the header reads "00:09"; elapsed 0 gives
                // "00:59", so the minutes part is always the literal "00".
                val remaining = 59L - elapsed
                try {
                    val tvOTPHeader = R.id.tvOTPHeader
                    val text = sheet.findViewById<TextView>(tvOTPHeader).text
                    val string = sheet.context.getString(R.string.error_incorrect_otp)
                    // The tick is skipped while the header holds the incorrect OTP message, so the
                    // timer does not overwrite the error.
                    if (!text.contains(string)) {
                        val view = sheet.findViewById<TextView?>(tvOTPHeader)
                        if (view != null) {
                            view.text = StringBuilder().append("00:")
                                .append(if (remaining < 10L) "0$remaining" else remaining.toString())
                                .toString()
                        }
                    }
                } catch (e: Exception) {
                }
            }

            24 -> (target as MedicalHistoryFragment)
                .onHistoryResponse(t as Response<MedicalHistoryDataResponse>)

            25 -> MCHIMemberDMPActivity.handleDmpResponse(
                target as MCHIMemberDMPActivity, t as Response<MCHIDMPDataResponse>
            )

            26 -> (target as MCHIMemberGraphActivity)
                .onGraphDataResponse(t as Response<StepsGraphDataResponse>)

            else -> {
                // 59 second OTP countdown, left alone while the header shows the incorrect OTP error
                val fragment = target as VerificationOTPFragment
                val elapsed = t as Long
                val remaining = 59L - elapsed
                try {
                    val tvOTPHeader = R.id.tvOTPHeader
                    // requireView throws IllegalStateException when the fragment has no view, and
                    // the catch below absorbs it for that tick.
                    val text = fragment.requireView().findViewById<TextView>(tvOTPHeader).text
                    val s = fragment.getString(R.string.error_incorrect_otp)
                    if (!text.contains(s)) {
                        val view = fragment.requireView().findViewById<TextView?>(tvOTPHeader)
                        if (view != null) {
                            view.text = StringBuilder().append("00:")
                                .append(if (remaining < 10L) "0$remaining" else remaining.toString())
                                .toString()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Kind 0 classifies a body temperature, and every other kind runs a meal search; the value
     * returned is passed downstream by the stream operator using this function.
     */
    override fun apply(t: Any): Any {
        when (kind) {
            0 -> {
                val unit = target as String
                val temperatureValue = t as Float
                // The unit is matched against the Celsius value without regard to case, and any
                // other unit string gets the Fahrenheit thresholds.
                return if (unit.equals(BodyTemperatureUnit.Celsius.value, ignoreCase = true)) {
                    when {
                        // Both bounds are inclusive for in_range: 36.4 and 37.2 give "in_range",
                        // 36.3 gives "low" and 37.3 gives "high".
                        temperatureValue < 36.4f -> ResultWrapper("low", null)
                        temperatureValue > 37.2f -> ResultWrapper("high", null)
                        else -> ResultWrapper("in_range", null)
                    }
                } else {
                    when {
                        // In Fahrenheit, 97.5 and 98.9 are still in range, 97.4 is low and 99.0 is
                        // high.
                        temperatureValue < 97.5f -> ResultWrapper("low", null)
                        temperatureValue > 98.9f -> ResultWrapper("high", null)
                        else -> ResultWrapper("in_range", null)
                    }
                }
            }

            else -> {
                val activity = target as MealSearchActivity
                // The pair carries a query string and a number; the number is narrowed with toInt
                // before both are passed to the view model, whose result is returned.
                val pair = t as Pair<*, *>
                return activity.viewModel.searchMeals(
                    pair.first as String,
                    (pair.second as Number).toInt()
                )
            }
        }
    }

    /**
     * The body runs inside a Realm write transaction; kind 0 cancels reminders, kind 8 reads
     * policy members, and every other kind writes target into the database.
     */
    override fun execute(realm: Realm) {
        when (kind) {
            0 -> {
                val activity = target as BaseActivity<*>
                try {
                    val list = ArrayList<AlarmEntity>()
                    // copyFromRealm detaches the enabled alarms, so the loop works on plain
                    // objects rather than live managed results.
                    list.addAll(
                        realm.copyFromRealm(
                            realm.where(AlarmEntity::class.java)
                                .equalTo("enable", true).findAll()
                        )
                    )
                    val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    for (entity in list) {
                        val intent = Intent(activity, ReminderNotificationReceiver::class.java)
                        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        // The request code is built from the reminder id followed by its 24-hour
                        // time string, with the digits parsed. AlarmManager.cancel removes only an
                        // alarm whose PendingIntent has the same request code and an equal intent.
                        alarmManager.cancel(
                            PendingIntent.getBroadcast(
                                activity,
                                (entity.getReminderId().toString() + entity.getTimeTwentyFour()).parseDigits(),
                                intent,
                                flags
                            )
                        )
                    }
                } catch (e: Exception) {
                }
            }

            1 -> {
                val entity = target as EventsEntity
                // insertOrUpdate writes the object and replaces any existing row with the same
                // primary key, so repeated writes of one event keep a single row; kinds 2 to 7, 9,
                // 10 and else follow the same rule for their entity types.
                realm.insertOrUpdate(entity)
            }

            2 -> {
                val entity = target as MessageEntity
                realm.insertOrUpdate(entity)
            }

            3 -> {
                val entity = target as StreakEntity
                realm.insertOrUpdate(entity)
            }

            4 -> {
                val entity = target as PatientProgramDataEntity
                realm.insertOrUpdate(entity)
            }

            5 -> {
                val entity = target as QuestionaireEntity
                realm.insertOrUpdate(entity)
            }

            6 -> {
                val dataEntity = target as MagazineAllArticleRealmData
                realm.insertOrUpdate(dataEntity)
            }

            7 -> {
                val entity = target as ClientEntity
                realm.insertOrUpdate(entity)
            }

            8 -> {
                val mutableLiveData = target as MutableLiveData<Any?>
                val all = realm.where(
                    PolicyMemberEntity::class.java
                ).findAll()
                if (all != null) {
                    // The list is copied out of Realm so it stays usable after the transaction's
                    // Realm closes, and postValue can be called from any thread, with observers
                    // receiving the value on the main thread.
                    mutableLiveData.postValue(
                        realm.copyFromRealm(all)
                    )
                }
            }

            9 -> {
                val entity = target as DoctorDetailsEntity
                realm.insertOrUpdate(entity)
            }

            10 -> {
                val entity = target as PrescriptionEntity
                realm.insertOrUpdate(entity)
            }

            else -> {
                // Every kind above 10 lands here and casts target to a profile entity.
                val entity = target as ProfileDetailsEntity
                realm.insertOrUpdate(entity)
            }
        }
    }

    /**
     * Ignores kind. Nothing changes for a scrollY of 1 to 4, so scrolling back from 10 to 3 keeps
     * the scrolled header until the view returns to exactly 0.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val activity = target as HomeFeedMagazineArticleActivity
        // The scrolled header is applied only when the toolbar exists in the layout, while the
        // reset at 0 below runs without that check.
        if (activity.findViewById<Toolbar>(R.id.toolbar) != null
            && scrollY >= 5
        ) {
            val title = activity.findViewById<TextView>(R.id.web_view_title)
            title.visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.img_back).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.img_back_blue).visibility = View.VISIBLE
            activity.findViewById<View>(R.id.vLining).visibility = View.VISIBLE
        }
        if (scrollY == 0) {
            val title = activity.findViewById<TextView>(R.id.web_view_title)
            title.visibility = View.GONE
            activity.findViewById<ImageView>(R.id.img_back).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.img_back_blue).visibility = View.GONE
            activity.findViewById<View>(R.id.vLining).visibility = View.GONE
        }
    }

    /**
     * Ignores kind; the view holder must be a ProgressViewHolder, whatever the declared type of
     * target.
     */
    override fun onStateChange(process: Float, state: State, jtb: JellyToggleButton) {
        val viewHolder = target as RecyclerView.ViewHolder
        // LEFT shows the discounts block and hides the progress list, RIGHT does the reverse, and
        // other states reported during the toggle leave both views as they are.
        if (state == State.LEFT) {
            val holder = viewHolder as MCHICardRvAdapter.ProgressViewHolder
            holder.clDiscounts.setVisible()
            holder.rvProgress.setInvisible()
        } else if (state == State.RIGHT) {
            val holder = viewHolder as MCHICardRvAdapter.ProgressViewHolder
            holder.clDiscounts.setInvisible()
            holder.rvProgress.setVisible()
        }
    }

    /**
     * Runs only after the transaction commits, so the repository posts events after the database
     * write and never after a failed transaction.
     */
    override fun onSuccess() {
        val repo = target as EventsRepo
        // The message is logged at error level even though the write succeeded.
        Log.e("AppAnalytics", "Success in delete")
        repo.postEvents()
    }

    /**
     * The result must be a list of URIs, and they are handed to the preview fragment as newly
     * picked media.
     */
    override fun onActivityResult(result: Any) {
        (target as ChatGalleryPreviewFragment).addPickedMedia(result as List<Uri>)
    }

    /**
     * Ignores kind; a pull to refresh is passed to a companion helper that takes the fragment as
     * its argument.
     */
    override fun onRefresh() {
        CareyFragment.diaryProntoFeedViewModel(target as CareyFragment)
    }

}
