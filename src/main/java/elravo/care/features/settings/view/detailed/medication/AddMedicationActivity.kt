/*
 * Runs the screen that adds, edits or deletes one user medication together with its reminder
 * times. onCreate reads ids from the launch intent and observes either the catalogue medication or
 * the saved user medication; each emission runs setupViews. setupViews builds a
 * route-of-administration row and the route-specific option rows into
 * medicationData.arrMedicationItems, which MedicationOptionsListAdapter shows; a horizontal
 * TimeReminderAdapter holds the chosen times. Adapter callbacks write the user's choices back into
 * medicationData and then call updateSaveButtonState. Save sends medicationData through the view
 * model's Rx save or update call, and on success stores the response, writes alarm rows and
 * finishes; delete follows the same pattern and also cancels the broadcast alarm.
 */
package elravo.care.features.settings.view.detailed.medication

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_add_medication.*
import org.joda.time.DateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import retrofit2.Response
import elravo.care.R
import elravo.care.features.reminders.ReminderNotificationReceiver
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.realm.entity.MedicationTimeEntity
import elravo.care.features.settings.realm.entity.MedicationsEntity
import elravo.care.features.settings.realm.entity.UserMedicationsEntity
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.medication.MedicationDataModel
import elravo.care.features.settings.view.data.medication.NumberPickerDataModel
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatData
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.RepeatOption
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.AddTimeReminderListener
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.adapter.TimeReminderAdapter
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmTimes
import elravo.care.features.settings.view.detailed.reminder.mapper.toRealmWeekDays
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.features.settings.view.detailed.reminder.util.buildReminderDetails
import elravo.care.features.settings.view.detailed.reminder.util.RandomRequstCodeGeneratorKt
import elravo.care.features.settings.view.detailed.reminder.util.getTodayRepeatOption
import elravo.care.inAppNotifications.InAppNotificationUtils
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.DateTimeUtils
import elravo.care.utils.Event
import elravo.care.utils.disableShortly
import elravo.care.utils.logException
import elravo.care.utils.observeLiveData
import elravo.care.utils.parseLocalTime2
import elravo.care.utils.setGone
import elravo.care.utils.setVisible
import elravo.care.widgets.bottomsheet.BottomSheetData

/**
 * Listens to both the option list and the time list, and every callback edits the shared
 * medicationData. The companion-object helpers take the activity as a parameter and work on its
 * private fields through that parameter.
 */
@AndroidEntryPoint
class AddMedicationActivity : Hilt_AddMedicationActivity<SettingsViewModel>(),
    MedicationOptionsListAdapter.MedicationOptionsProgressListener, AddTimeReminderListener {
    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes. The companion helpers always reach it through the activity passed to them.
     */
    val viewModelObj: SettingsViewModel by viewModels()
    /**
     * Looked up again on every access rather than cached. Callers use safe calls because this
     * getter is nullable.
     */
    private val rvMedicationOptions: RecyclerView? get() = findViewById(R.id.rvMedicationOptions)
    private val tvTitleRepeat: TextView get() = findViewById(R.id.tvTitleRepeat)
    /**
     * Catalogue medication, set only by getMedicationDataFromDB. When it is non-null, setupViews
     * takes the route list from it instead of from userMedicationEntity.
     */
    private var medicationEntity: MedicationsEntity? = null
    /**
     * Saved user medication, set by loadSavedUserData. When it is non-null, setupViews restores
     * the route, values, repeat and times from it.
     */
    private var userMedicationEntity: UserMedicationsEntity? = null
    /**
     * Route stored with the saved user medication, read when it loads. newRouteOfAdmin is written
     * by onPrimaryValueSelected with the route the user picks.
     */
    private var previousRouteOfAdmin: String = ""
    private var newRouteOfAdmin: String = ""
    /**
     * Lower bound for both date pickers, in epoch millis. It stays 0 until getDOB sets it from the
     * profile birth date. The date rows copy it only when they are built, so rows built before the
     * profile arrives keep the floor of 0.
     */
    private var minDateForStartEndDate: Long = 0

    private var medicationOptionsListAdapter: MedicationOptionsListAdapter? = null
    /**
     * Collects the Rx subscriptions of the save, update and delete requests so that onDestroy can
     * clear them together.
     */
    private val disposable = AndroidDisposable()
    /**
     * The form's model: the option rows, the time entries, the weekdays or custom interval, and
     * both ids. The same object is handed to the view model on save or update.
     */
    val medicationData: MedicationDataModel = MedicationDataModel()
    /**
     * Maps server route keys such as "oral" to localized labels. setupViews fills it before it
     * builds the route row. A key that is missing from the map gives that row a null label.
     */
    private val mapRouteOfAdmin = HashMap<String, String>()
    /**
     * Selected weekdays as 1 to 7, with all seven selected by default. It is replaced by the saved
     * days or by a DayPicker choice, and toReminderModel turns it into the reminder's days. After
     * a DayPicker update, medicationData.days refers to this same list.
     */
    private val arrayDays = ArrayList<Int>(arrayListOf(1, 2, 3, 4, 5, 6, 7))
    /**
     * Created in setupViews; until then it is null, and code that dereferences it with !! would
     * throw.
     */
    private var addReminderTimeAdapter: TimeReminderAdapter? = null

    /**
     * Helpers that act on an activity instance passed in explicitly.
     */
    companion object {
        /**
         * Clears the reminder id first, then handles each time separately. For each time it builds
         * today's date at that time, may raise an in-app notification, and saves one AlarmEntity.
         * Each time has its own try, so a failing entry is skipped and the loop continues with the
         * rest. model.time is dereferenced outside that try, so a null list throws to the caller.
         */
        private fun scheduleReminderAlarms(
            activity: AddMedicationActivity,
            model: ReminderModel,
            isEditMode: Boolean
        ) {
            // Runs once before the loop, so every alarm row saved below is written after the
            // deletion for this reminder id.
            activity.viewModelObj.deleteReminderById(model.id.toInt())
            for (timeString in model.time!!) {
                try {
                    // t holds 24-hour "HH:mm" text, as written by onSecondLastItemUpdated. For
                    // example, "20:15" gives today at 20:15 in the default zone, keeping today's
                    // date from DateTime().
                    val timeOfDay = LocalTime(timeString.t)
                    val combined = DateTime().let { date ->
                        date.withTime(timeOfDay)
                    }

                    // Every time of this reminder shares one request code: the reminder id.
                    // toReminderModel sets the id to 0 when the response has no reminder key.
                    val reminderRequestCode = model.id

                    if (isEditMode) {
                        activity.viewModelObj.getAlarmLiveData(timeString.i!!)
                            .observe(activity) { alarmEntity ->
                            }
                    }

                    // With no custom interval, the label is built from the meal type and days.
                    // Otherwise it is the "every N days" string filled with the interval text.
                    val repeatText = if (model.customDayInterval.isNullOrEmpty()) {
                        buildMealDaysText(
                            model.meal_type, model.days, activity
                        )
                    } else {
                        activity.resources?.getString(
                            R.string.repeat_every_days, model.customDayInterval
                        ) ?: ""
                    }

                    // Notifies only for a time still ahead today and only if today's weekday
                    // number, compared as text, is in days. For example, at 09:00 a time of 08:00
                    // is skipped, while 20:00 qualifies if today is listed. model.days is
                    // dereferenced with !!, so a null list throws here and that time is skipped.
                    if (combined.isAfter(DateTime.now()) && model.days!!.any { day ->
                            day == getTodayRepeatOption().value.toString()
                        }
                    ) {
                        // Disabled times are still saved below; only the immediate in-app
                        // notification depends on e.
                        if (timeString.e == true) {
                            Companion.scheduleInAppNotification(
                                activity,
                                model.id.toString(),
                                buildReminderDetails(model),
                                repeatText,
                                activity,
                                combined.millis,
                                combined.millis,
                                reminderRequestCode.toInt()
                            )
                        }
                    }
                    // i, e and t are dereferenced with !!. A null in any of them throws, and the
                    // catch below swallows it, so that single time gets no alarm row.
                    val alarmEntity = AlarmEntity().apply {
                        setId(timeString.i!!)
                        setReminderId(model.id)
                        setEnable(timeString.e!!)
                        setTimeTwentyFour(timeString.t!!)
                        setReminderType(model.type)
                        setReminderName(buildReminderDetails(model))
                        setCustomDayInterval(model.customDayInterval)
                        setReminderStartDate(model.start_date)
                        setReminderEndDate(model.end_date)
                        setReminderRepeatName(repeatText)
                        setRequestCode(reminderRequestCode.toInt())

                        // Day strings "1" to "7" set Monday to Sunday. Any other value sets no
                        // flag.
                        for (i in 0 until model.days!!.size) {
                            when (model.days!![i]) {
                                "1" -> setMon(true)
                                "2" -> setTue(true)
                                "3" -> setWed(true)
                                "4" -> setThu(true)
                                "5" -> setFri(true)
                                "6" -> setSat(true)
                                "7" -> setSun(true)
                            }
                        }
                    }

                    activity.viewModelObj.saveAlarm(alarmEntity)

                } catch (_: Exception) {
                }
            }
        }

        /**
         * Packs the reminder into a bundle of strings and hands it to
         * InAppNotificationUtils.sendRefreshBroadcast under requestCode. The "startTime" entry
         * carries endDate; the only caller passes the same millis for both.
         */
        private fun scheduleInAppNotification(
            activity: AddMedicationActivity,
            reminderId: String,
            title: String,
            repeatInterval: String,
            context: Context,
            startTime: Long,
            endDate: Long,
            requestCode: Int
        ) {

            // Every value, including the numeric request code, goes in as text.
            val bundle = Bundle()
            bundle.putString("title", "Reminder")
            bundle.putString("repeat", repeatInterval)
            bundle.putString("description", title)
            bundle.putString("startTime", endDate.toString())
            bundle.putString("requestCode", requestCode.toString())
            bundle.putString("repeatInterval", "10")
            bundle.putString("reminder_id", reminderId)
            InAppNotificationUtils.sendRefreshBroadcast(context, bundle, requestCode)


        }

        /**
         * Builds the launch intent with the three extras that onCreate reads. A userMedicationId
         * of 0 marks a new medication: onCreate then hides delete, and save takes the create path.
         */
        fun createIntent(
            context: Context,
            medicationId: Long,
            medicationName: String,
            userMedicationId: Long
        ): Intent {
            val addMedicationIntent = Intent(context, AddMedicationActivity::class.java)
            addMedicationIntent.putExtra("medicationId", medicationId)
            addMedicationIntent.putExtra(
                "userMedicationId",
                userMedicationId
            )
            addMedicationIntent.putExtra(
                "medicationName",
                medicationName
            )

            return addMedicationIntent
        }

        /**
         * Rebuilds medicationData.time from the time adapter on every tap, then creates or updates
         * depending on the stored user medication id.
         */
        private fun onSaveClicked(addMedicationActivity: AddMedicationActivity) {
            addMedicationActivity.tvSave.disableShortly()
            // A fresh list is used, so times loaded from a saved medication and later removed in
            // the adapter are not sent.
            addMedicationActivity.medicationData.time = ArrayList()
            if (!addMedicationActivity.addReminderTimeAdapter?.getTimeList().isNullOrEmpty()) {
                for (x in addMedicationActivity.addReminderTimeAdapter?.getTimeList()!!) {
                    addMedicationActivity.medicationData.time!!.add(MedicationTimeEntity().apply {
                        // i becomes the ISO text of the item's epoch millis, which the time item
                        // stores as a decimal string. Every entry gets the form-wide
                        // reminderIsActive flag as e. t keeps the 24-hour text.
                        i = DateTime().withMillis(x.time.toLong()).toString()
                        e = addMedicationActivity.medicationData.reminderIsActive
                        t = x.time24Format
                    })
                }
            }

            // An id of 0, the intent default, means the medication is not stored yet, so it is
            // created. Any other id updates that row.
            when (addMedicationActivity.medicationData.medicationIdUserMedication) {
                0L -> {
                    // On a request error a toast is shown and the screen stays open, so the user
                    // can try again.
                    addMedicationActivity.disposable.add(addMedicationActivity.viewModelObj.saveMedication(
                        addMedicationActivity.medicationData
                    ).subscribe(
                        { onMedicationAdded(addMedicationActivity, it) },
                        {
                            Toast.makeText(
                                addMedicationActivity,
                                addMedicationActivity.getString(R.string.care_error_try_again),
                                Toast.LENGTH_LONG
                            ).show()
                        })
                    )
                }

                else -> {
                    addMedicationActivity.disposable.add(addMedicationActivity.viewModelObj.updateMedication(
                        addMedicationActivity.medicationData
                    ).subscribe(
                        { onMedicationUpdated(addMedicationActivity, it) },
                        {
                            Toast.makeText(
                                addMedicationActivity,
                                addMedicationActivity.getString(R.string.care_error_try_again),
                                Toast.LENGTH_LONG
                            ).show()
                        })
                    )
                }
            }
        }

        /**
         * Handles the create response. A non-success HTTP status only shows a toast. On success it
         * posts a medication event, logs analytics, stores the body, sets RESULT_OK, keeps the new
         * id, writes the reminder alarms and finishes.
         */
        private fun onMedicationAdded(
            addMedicationActivity: AddMedicationActivity,
            response: Response<*>,
        ) {
            if (response.isSuccessful) {
                addMedicationActivity.viewModelObj.getMedicationEvents().postValue(Event(true))
                val body = response.body() as SaveUserMedicationDataResponse
                // Tracking sits in its own try, so a missing field or a tracking failure does not
                // stop the local save and alarm steps that follow.
                try {
                    val analyticsProperties = HashMap<String, String>()
                    analyticsProperties["Medication Name"] = body.data.title
                    analyticsProperties["Route"] = body.data.route_of_administration
                    analyticsProperties["Meal Category"] = body.data.meal_type.toString()
                    analyticsProperties["Reminder Time"] = body.data.time.toString()
                    analyticsProperties["Medication Start Date"] = body.data.medication_start_date.toString()
                    analyticsProperties["Medication End Date"] = body.data.medication_end_date.toString()
                    addMedicationActivity.viewModelObj.updateUserSettings(
                        "Medication Added", analyticsProperties
                    )
                } catch (ex: Exception) {
                    // not able to track
                }

                // The response is stored before the alarms are written, and both happen before
                // finish.
                addMedicationActivity.viewModelObj.saveMedicationResponse(body)
                addMedicationActivity.setResult(Activity.RESULT_OK)
                // The server-assigned id is written back into medicationData, so the form data now
                // matches the stored row.
                addMedicationActivity.medicationData.medicationIdUserMedication =
                    body.data.id
                // toReminderModel reads arrayDays and the time adapter at this moment, so the
                // alarms reflect the form as it is when the response arrives. false skips the
                // per-time alarm lookups done in edit mode.
                scheduleReminderAlarms(
                    addMedicationActivity, addMedicationActivity.toReminderModel(
                        body
                    ), false
                )



                addMedicationActivity.finish()
            } else {
                Toast.makeText(
                    addMedicationActivity,
                    addMedicationActivity.getString(R.string.care_error_try_again),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Same flow as the create handler, with three differences: the event is labelled
         * "Medication Updated", no result code is set and the id is kept, and alarms are written
         * in edit mode.
         */
        private fun onMedicationUpdated(
            addMedicationActivity: AddMedicationActivity,
            response: Response<*>,
        ) {
            if (response.isSuccessful) {
                addMedicationActivity.viewModelObj.getMedicationEvents().postValue(Event(true))
                val body = response.body() as SaveUserMedicationDataResponse
                try {
                    val analyticsProperties = HashMap<String, String>()
                    analyticsProperties["Medication Name"] = body.data.title
                    analyticsProperties["Route"] = body.data.route_of_administration
                    analyticsProperties["Meal Category"] = body.data.meal_type.toString()
                    analyticsProperties["Reminder Time"] = body.data.time.toString()
                    analyticsProperties["Medication Start Date"] = body.data.medication_start_date.toString()
                    analyticsProperties["Medication End Date"] = body.data.medication_end_date.toString()
                    addMedicationActivity.viewModelObj.updateUserSettings(
                        "Medication Updated", analyticsProperties
                    )
                } catch (ex: Exception) {
                    // not able to track
                }

                addMedicationActivity.viewModelObj.saveMedicationResponse(body)
                // With true, scheduleReminderAlarms also observes the stored alarm of each time id
                // while it saves the new rows.
                scheduleReminderAlarms(
                    addMedicationActivity, addMedicationActivity.toReminderModel(
                        body
                    ), true
                )


                addMedicationActivity.finish()
            } else {
                Toast.makeText(
                    addMedicationActivity,
                    addMedicationActivity.getString(R.string.care_error_try_again),
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        /**
         * Acts only on an HTTP success. It removes the local row and, when a reminder key exists,
         * deletes that reminder and cancels its broadcast alarm. A non-success response does
         * nothing, and the screen stays open with no message.
         */
        private fun onMedicationDeleted(
            addMedicationActivity: AddMedicationActivity,
            response: Response<*>,
        ) {
            if (response.isSuccessful) {
                addMedicationActivity.viewModelObj.deleteUserMedicationById(addMedicationActivity.medicationData.medicationIdUserMedication)
                val reminderIdDataFk = addMedicationActivity.medicationData.reminderIdDataFk
                if (reminderIdDataFk != null) {
                    try {
                        addMedicationActivity.viewModelObj.deleteReminderById(reminderIdDataFk.toInt())
                        val alarmManager =
                            addMedicationActivity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val alarmIntent = Intent(
                            addMedicationActivity,
                            ReminderNotificationReceiver::class.java
                        )
                        // AlarmManager.cancel removes only an alarm whose PendingIntent matches:
                        // the same receiver class and the same request code, here the reminder
                        // key. Extras are not part of that match.
                        alarmManager.cancel(
                            PendingIntent.getBroadcast(
                                addMedicationActivity,
                                reminderIdDataFk.toInt(),
                                alarmIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    } catch (_: Exception) {

                    }
                }
                // The result and finish come after the local deletion, whether or not a reminder
                // key was present.
                addMedicationActivity.setResult(Activity.RESULT_OK)
                addMedicationActivity.finish()
            }
        }

        /**
         * Runs on every emission from either loader. It fills the route labels, wires clicks,
         * creates both adapters and builds the route row. It then either adds that route's options
         * or hides the reminder sections. For a saved user medication it also restores the
         * selected route, field values, repeat label and times.
         */
        fun setupViews(addMedicationActivity: AddMedicationActivity) {
            addMedicationActivity.mapRouteOfAdmin["oral"] =
                addMedicationActivity.getString(R.string.oral)
            addMedicationActivity.mapRouteOfAdmin["inhaled"] =
                addMedicationActivity.getString(R.string.inhalation)
            addMedicationActivity.mapRouteOfAdmin["subcutaneous"] =
                addMedicationActivity.getString(R.string.subcutaneous)
            addMedicationActivity.mapRouteOfAdmin["intravenous"] =
                addMedicationActivity.getString(R.string.intravenous)
            addMedicationActivity.mapRouteOfAdmin["implantable"] =
                addMedicationActivity.getString(R.string.implantable)

            addMedicationActivity.tvSave.setOnClickListener {
                onSaveClicked(
                    addMedicationActivity
                )
            }

            // The adapter is given the same list object as medicationData.arrMedicationItems, so
            // changes to that list are what it displays. The edit flag comes from the add access
            // check.
            addMedicationActivity.medicationOptionsListAdapter =
                MedicationOptionsListAdapter(
                    addMedicationActivity.medicationData.arrMedicationItems,
                    addMedicationActivity.isEditMode()
                )
            val orientation = LinearLayoutManager.VERTICAL
            val llManager = LinearLayoutManager(
                addMedicationActivity, orientation,
                false
            )
            addMedicationActivity.rvMedicationOptions?.layoutManager = llManager
            addMedicationActivity.medicationOptionsListAdapter!!.setProgressListener(
                addMedicationActivity
            )
            addMedicationActivity.rvMedicationOptions?.setHasFixedSize(true)
            addMedicationActivity.rvMedicationOptions?.adapter =
                addMedicationActivity.medicationOptionsListAdapter
            // Shows the time list as a horizontal row; the adapter receives this activity for both
            // of its constructor arguments.
            addMedicationActivity.rvAddReminderTime.layoutManager = LinearLayoutManager(
                addMedicationActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            addMedicationActivity.addReminderTimeAdapter = TimeReminderAdapter(
                addMedicationActivity,
                addMedicationActivity
            )
            addMedicationActivity.rvAddReminderTime.adapter = addMedicationActivity.addReminderTimeAdapter

            // The repeat card opens the row that follows the time row, through
            // incrementSelectedOption.
            addMedicationActivity.cvRepeat.setOnClickListener {
                addMedicationActivity.onRepeatClicked()
            }

            // If the item list is still empty at this point, reading item 0 inside
            // updateSaveButtonState throws. The catch-all there swallows it, so Save ends up
            // disabled.
            addMedicationActivity.updateSaveButtonState()

            val bottomSheetData = ArrayList<BottomSheetData>()
            val data1 = BottomSheetData()

            // Route keys are comma-separated, so "oral,inhaled" gives two entries. An empty or
            // missing value splits to a single empty key, which counts as one route, and
            // buildOptionsForRoute returns no rows for it.
            val bundle = (
                    if (addMedicationActivity.medicationEntity != null) addMedicationActivity.medicationEntity?.route_of_administration
                        ?: ""
                    else addMedicationActivity.userMedicationEntity?.route_of_administration
                        ?: ""
                    ).split(",")
            data1.arrValues = ArrayList()
            for (x in bundle.indices) {
                val value = bundle[x]
                data1.arrValues!!.add(NumberPickerDataModel().apply {
                    // The label comes from mapRouteOfAdmin and the server key is kept unchanged.
                    // position is the index in the split list, and onPrimaryValueSelected later
                    // uses it.
                    valueToShow = addMedicationActivity.mapRouteOfAdmin[value]
                    valueServerKey = value
                    position = x
                })
            }
            // With exactly one route there is nothing to choose, so that route is preselected.
            if (bundle.size == 1) {
                data1.selectedValue = data1.arrValues!![0]
            }

            data1.serverKeyForValue = "medication_route_type"
            data1.title = addMedicationActivity.getString(R.string.route_of_administration)
            data1.inputType = BottomSheetData.InputType.ValueList
            bottomSheetData.add(data1)

            val arr = bottomSheetData[0].arrValues
            val count = if (arr != null) arr.size else 1

            // With a single route its options are appended at once. With several routes the
            // reminder sections stay hidden until a route is picked; onPrimaryValueSelected then
            // rebuilds the rows and shows those sections again.
            if (count == 1) {
                val obj = bottomSheetData[0].arrValues?.get(0)
                val meds = obj?.valueServerKey!!
                bottomSheetData.addAll(addMedicationActivity.buildOptionsForRoute(meds))
            } else {
                addMedicationActivity.findViewById<View>(R.id.inclReminderTime).setGone()
                addMedicationActivity.findViewById<View>(R.id.gray_line_reminder).setGone()
                addMedicationActivity.findViewById<View>(R.id.inclRepeat).setGone()

            }

            // Appends after any rows already in the list, and then hands the combined list back to
            // the adapter.
            addMedicationActivity.medicationData.arrMedicationItems.addAll(bottomSheetData)
            addMedicationActivity.medicationOptionsListAdapter?.itemList =
                addMedicationActivity.medicationData.arrMedicationItems
            if (addMedicationActivity.userMedicationEntity != null) {
                addMedicationActivity.medicationData.medicationIdUserMedication =
                    addMedicationActivity.userMedicationEntity!!.id
                // The saved route is set on row 0 first. onPrimaryValueSelected then rebuilds the
                // rows for that route before bindEntity runs, so the list already holds the saved
                // route's rows when the entity is bound.
                addMedicationActivity.medicationData.setItemValue(
                    MedicationDataModel.MedicationItemTypes.RouteOfAdministration,
                    addMedicationActivity.userMedicationEntity!!.medication_route_type, "")
                addMedicationActivity.onPrimaryValueSelected(addMedicationActivity.medicationData.arrMedicationItems[0].selectedValue?.position!!)
                addMedicationActivity.medicationData.bindEntity(addMedicationActivity.userMedicationEntity!!)
                addMedicationActivity.medicationOptionsListAdapter?.itemList =
                    addMedicationActivity.medicationData.arrMedicationItems

                addMedicationActivity.imgvSelectedTabletColor.setImageResource(
                    R.drawable.ic_reminder_circle_fill
                )
                // Saved weekdays mean a weekday repeat; an empty or missing list means a custom
                // day interval.
                if (!addMedicationActivity.medicationData.days.isNullOrEmpty()) {
                    addMedicationActivity.medicationData.isCustomInterval = false
                    addMedicationActivity.arrayDays.clear()
                    addMedicationActivity.arrayDays.addAll(
                        addMedicationActivity.medicationData.days!!
                    )
                    // Builds the repeat label from the checked days in Monday-to-Sunday order, not
                    // in the stored order. Days 1, 3 and 5 give "A, C & E", where A, C and E are
                    // full names 0, 2 and 4. Two days give "A & B". One day uses its short title
                    // from R.array.week. All seven give the every-day string.
                    addMedicationActivity.txtvRepeatName.text = addMedicationActivity.let {
                        val weeksOfMonth: ArrayList<String> = arrayListOf()
                        val weekDaysCustomTitles: ArrayList<String> = arrayListOf()
                        val weekDaysList: StringBuilder = StringBuilder()
                        val repeatList: ArrayList<RepeatData> = ArrayList()
                        val insightsDaysArray: Array<String> =
                            it.resources.getStringArray(
                                R.array.week
                            )
                        // Entry i - 1 of R.array.week is paired with the matching weekday option,
                        // and checked when medicationData.days contains i.
                        for (i in 1..7) {
                            when (i) {
                                1 -> repeatList.add(
                                    RepeatData(
                                        insightsDaysArray[i - 1],
                                        RepeatOption.EVERY_MONDAY,
                                        it.isDaySelected(i),
                                        0
                                    )
                                )

                                2 -> repeatList.add(
                                    RepeatData(
                                        insightsDaysArray[i - 1],
                                        RepeatOption.EVERY_TUESDAY,
                                        it.isDaySelected(i),
                                        0
                                    )
                                )

                                3 -> repeatList.add(
                                    RepeatData(
                                        insightsDaysArray[i - 1],
                                        RepeatOption.EVERY_WEDNESDAY,
                                        it.isDaySelected(i),
                                        0
                                    )
                                )

                                4 -> repeatList.add(
                                    RepeatData(
                                        insightsDaysArray[i - 1],
                                        RepeatOption.EVERY_THURSDAY,
                                        it.isDaySelected(i),
                                        0
                                    )
                                )

                                5 -> repeatList.add(
                                    RepeatData(
                                        insightsDaysArray[i - 1],
                                        RepeatOption.EVERY_FRIDAY,
                                        it.isDaySelected(i),
                                        0
                                    )
                                )

                                6 -> repeatList.add(
                                    RepeatData(
                                        insightsDaysArray[i - 1],
                                        RepeatOption.EVERY_SATURDAY,
                                        it.isDaySelected(i),
                                        0
                                    )
                                )

                                7 -> repeatList.add(
                                    RepeatData(
                                        insightsDaysArray[i - 1],
                                        RepeatOption.EVERY_SUNDAY,
                                        it.isDaySelected(i),
                                        0
                                    )
                                )

                                else -> {
                                    throw RuntimeException("Unknown repeat type")
                                }
                            }
                        }

                        for (i in 0 until repeatList.size) {
                            val dailyItemInfo = repeatList[i]
                            if (dailyItemInfo.isChecked) {
                                weeksOfMonth.add(
                                    it.resources.getStringArray(R.array.week_days_full_name)[i]
                                )
                                weekDaysCustomTitles.add(
                                    it.resources.getStringArray(R.array.week)[i]
                                )
                            }
                        }

                        for (i in 0 until weeksOfMonth.size) {
                            if (weeksOfMonth.size == 7) {
                                weekDaysList.append(
                                    it.resources.getString(
                                        R.string.repeat_every_day
                                    )
                                )
                                break
                            }

                            // Every name except the last is followed by a space. A comma is added
                            // too, except before the final pair. For three days, index 0 gets a
                            // comma, index 1 does not, and index 2 is joined with "&".
                            if (i != weeksOfMonth.size - 1) {
                                weekDaysList.append(weeksOfMonth[i])
                                if (i != weeksOfMonth.size - 2 && weeksOfMonth.size > 1) weekDaysList.append(
                                    ","
                                )

                                weekDaysList.append(" ")
                            } else if (i != 0) {  // add last element only when it's not the same as first
                                weekDaysList.append("&")
                                weekDaysList.append(" ")
                                weekDaysList.append(weeksOfMonth[i])
                            } else {
                                if (weeksOfMonth.size == 1) weekDaysList.append(
                                    weekDaysCustomTitles[i]
                                ) else weekDaysList.append(weeksOfMonth[i])
                            }
                        }

                        weekDaysList.toString()
                    }
                    // The last row receives the restored days. For the oral and inhaled routes
                    // that row is the day picker from buildRepeatDayOption.
                    addMedicationActivity.medicationData.arrMedicationItems[addMedicationActivity.medicationData.arrMedicationItems.size - 1].arrSelectedDays =
                        addMedicationActivity.arrayDays
                } else {
                    addMedicationActivity.medicationData.isCustomInterval = true
                    // With an interval of 1 the every-day string is shown, and above 1 the "every
                    // N days" string. An interval of 0 leaves the label empty as onCreate set it.
                    if (addMedicationActivity.medicationData.customDays > 0) {
                        if (addMedicationActivity.medicationData.customDays == 1) {
                            addMedicationActivity.txtvRepeatName.text =
                                addMedicationActivity.getString(R.string.repeat_every_day)
                        } else {
                            addMedicationActivity.txtvRepeatName.text =
                                addMedicationActivity.getString(
                                    R.string.repeat_every_days,
                                    addMedicationActivity.medicationData.customDays.toString()
                                )
                        }
                    }
                }

                // Each saved time turns back into a list item. i is parsed as an ISO date-time to
                // get millis and the display text, and t keeps the 24-hour form. The request code
                // is the current count plus one, giving 1, 2, 3 in order.
                if (!addMedicationActivity.medicationData.time.isNullOrEmpty()) {
                    addMedicationActivity.medicationData.time!!.forEach { medicationEntity ->
                        val item = ReminderTimeItem()
                        item.trackId = System.currentTimeMillis().toString()
                        item.id = RandomRequstCodeGeneratorKt.generateRequestCode().toString()
                        val formatedDate =
                            DateTimeFormat.forPattern(DateTimeUtils.getTimeFormat())
                                .print(DateTime.parse(medicationEntity.i).millis)
                        item.timeText = formatedDate
                        item.time24Format = medicationEntity.t
                        item.time = DateTime.parse(medicationEntity.i).millis.toString()
                        item.requestCode =
                            (addMedicationActivity.addReminderTimeAdapter?.getTimeList()?.size!!) + 1
                        addMedicationActivity.addReminderTimeAdapter?.addItem(item)
                    }
                }

                // Runs again because restoring times can change the check for more than one time.
                addMedicationActivity.updateSaveButtonState()
            }
        }


        /**
         * Success is handled by onMedicationDeleted, which finishes only on an HTTP success.
         */
        fun confirmDelete(addMedicationActivity: AddMedicationActivity, dialog: DialogInterface) {
            dialog.cancel()
            // The call receives the user medication id. On an error a message is shown and the
            // screen stays open.
            addMedicationActivity.disposable.add(addMedicationActivity.viewModelObj.deleteMedication(
                addMedicationActivity.medicationData.medicationIdUserMedication
            ).subscribe(
                { onMedicationDeleted(addMedicationActivity, it) },
                {
                    Toast.makeText(
                        addMedicationActivity,
                        addMedicationActivity.getString(R.string.care_error_try_again),
                        Toast.LENGTH_LONG
                    ).show()
                }
            ))
        }


        /**
         * Only in edit mode, it opens the sheet of the row just after the time row. Per
         * buildOptionsForRoute, that is the day picker for oral and inhaled and the custom
         * interval for subcutaneous and intravenous. If there is no time row, timeItemPosition()
         * returns null and the !! throws.
         */
        fun incrementSelectedOption(addMedicationActivity: AddMedicationActivity) {
            if (addMedicationActivity.isEditMode()) {
                addMedicationActivity.medicationOptionsListAdapter?.let { adapter ->
                    adapter.showBottomSheetAt(
                        addMedicationActivity,
                        adapter.timeItemPosition()!! + 1,
                        true,
                        false
                    )
                }
            }
        }

    }


    /**
     * The allowed range runs from the birth-date floor up to now, so a start date cannot lie in
     * the future. previousTimeStamp is also set to now.
     */
    private fun buildStartDateOption(): BottomSheetData {
        return BottomSheetData().apply {
            title = getString(R.string.start_date)
            serverKeyForValue = MedicationDataModel.MedicationItemTypes.MedicationStartDate.value
            minDate = minDateForStartEndDate
            maxDate = DateTime.now().millis
            previousTimeStamp = DateTime.now().millis
            inputType = BottomSheetData.InputType.DatePicker
        }
    }

    /**
     * The values come from the catalogue entry's comma list. On the saved-medication path
     * medicationEntity is null, so the list stays empty. Each route has one unit with the same 0.1
     * to 400 bounds; implantable and unknown routes get no unit.
     */
    private fun buildDrugConcentrationOption(route: String): BottomSheetData {
        return BottomSheetData().apply {
            title = getString(R.string.drug_concentration)
            serverKeyForValue = "drug_concentration"
            serverKeyForUnit = "drug_concentration_unit"
            inputType = BottomSheetData.InputType.ValueList
            arrValues = ArrayList()
            medicationEntity?.drug_concentration?.split(",")?.forEach { item ->
                arrValues!!.add(NumberPickerDataModel().apply {
                    valueToShow = item
                    // The position is read before the add, so "5,10" gives 5 at position 0 and 10
                    // at position 1.
                    position = arrValues!!.size
                })
            }

            arrUnits = when (route) {
                EnumRouteOfAdministration.Oral.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.mg_per_compressed_tab)
                    minValue = 0.1F
                    maxValue = 400F
                    position = 0
                })

                EnumRouteOfAdministration.Inhaled.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.mg_per_puff)
                    minValue = 0.1F
                    maxValue = 400F
                    position = 0
                })

                EnumRouteOfAdministration.Intravenous.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.mg_per_ml)
                    minValue = 0.1F
                    maxValue = 400F
                    position = 0
                })

                EnumRouteOfAdministration.Subcutaneous.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.mg_per_ml_subcutaneous)
                    minValue = 0.1F
                    maxValue = 400F
                    position = 0
                })

                else -> {
                    ArrayList()
                }
            }
        }
    }

    /**
     * Editable, with bounds on its single unit: oral allows 0.5 to 2 tablets, and the other listed
     * routes allow 0.1 to 400. Implantable and unknown routes get no unit.
     */
    private fun buildDoseOption(route: String): BottomSheetData {
        return BottomSheetData().apply {
            title = getString(R.string.dose)
            serverKeyForValue = "dose"
            serverKeyForUnit = "dose_unit"
            inputType = BottomSheetData.InputType.EditableValue
            arrUnits = when (route) {
                EnumRouteOfAdministration.Oral.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.value_tablet)
                    minValue = 0.5F
                    maxValue = 2F
                    position = 0
                })

                EnumRouteOfAdministration.Inhaled.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.value_puff)
                    minValue = 0.1F
                    maxValue = 400F
                    position = 0
                })

                EnumRouteOfAdministration.Intravenous.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.value_ml)
                    minValue = 0.1F
                    maxValue = 400F
                    position = 0
                })

                EnumRouteOfAdministration.Subcutaneous.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.value_ml)
                    minValue = 0.1F
                    maxValue = 400F
                    position = 0
                })

                else -> {
                    ArrayList()
                }
            }
        }
    }

    /**
     * Intravenous and subcutaneous get three units, per second, minute and hour, at positions 0 to
     * 2. Implantable gets only per day. Every unit is bounded to 0.048 to 24, and other routes get
     * no unit.
     */
    private fun buildFlowRateOption(route: String): BottomSheetData {
        return BottomSheetData().apply {
            title = getString(R.string.flow_rate)
            serverKeyForValue = "flow_rate"
            serverKeyForUnit = "flow_rate_unit"
            inputType = BottomSheetData.InputType.EditableValue
            arrUnits = when (route) {
                EnumRouteOfAdministration.Intravenous.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.ml_per_second)
                    minValue = 0.048F
                    maxValue = 24F
                    position = 0
                }, NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.ml_per_minute)
                    minValue = 0.048F
                    maxValue = 24F
                    position = 1
                }, NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.ml_per_hour)
                    minValue = 0.048F
                    maxValue = 24F
                    position = 2
                })

                EnumRouteOfAdministration.Subcutaneous.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.ml_per_second)
                    minValue = 0.048F
                    maxValue = 24F
                    position = 0
                }, NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.ml_per_minute_subcutaneous)
                    minValue = 0.048F
                    maxValue = 24F
                    position = 1
                }, NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.ml_per_hour)
                    minValue = 0.048F
                    maxValue = 24F
                    position = 2
                })

                EnumRouteOfAdministration.Implantable.value -> arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.ml_per_day)
                    minValue = 0.048F
                    maxValue = 24F
                    position = 0
                })

                else -> {
                    ArrayList()
                }
            }
        }
    }

    /**
     * Optional, running from the birth-date floor up to one year ahead, with previousTimeStamp set
     * seven days ahead. updateSaveButtonState treats an end date of 0 as not set.
     */
    private fun buildEndDateOption(): BottomSheetData {
        return BottomSheetData().apply {
            title = getString(R.string.end_date)
            serverKeyForValue = MedicationDataModel.MedicationItemTypes.MedicationEndDate.value
            minDate = this@AddMedicationActivity.minDateForStartEndDate
            maxDate = DateTime.now().plusYears(1).millis
            previousTimeStamp = DateTime.now().plusDays(7).millis
            inputType = BottomSheetData.InputType.DatePicker

            this.disableMandatory()
        }
    }

    /**
     * Called from getDOB. Date rows built after this call pick up the new floor.
     */
    fun setMinDateForStartEndDate(lastMillis: Long) {
        this.minDateForStartEndDate = lastMillis
    }

    /**
     * Kept out of the server fields and optional. Its values "1" to "7" are whole days, and
     * onLastItemUpdated turns the picked value into customDays with toInt.
     */
    private fun buildCustomIntervalOption(): BottomSheetData {
        return BottomSheetData().apply {
            markAsNonServerItem()
            title = getString(R.string.custom_interval)
            serverKeyForValue = "custom_interval"
            inputType = BottomSheetData.InputType.ValueList
            disableMandatory()
            arrUnits = arrayListOf(NumberPickerDataModel().apply {
                valueToShow = getString(R.string.units_days)
                position = 0
            })

            arrValues = arrayListOf(NumberPickerDataModel().apply {
                valueToShow = "1"
                position = 0
            }, NumberPickerDataModel().apply {
                valueToShow = "2"
                position = 1
            }, NumberPickerDataModel().apply {
                valueToShow = "3"
                position = 2
            }, NumberPickerDataModel().apply {
                valueToShow = "4"
                position = 3
            }, NumberPickerDataModel().apply {
                valueToShow = "5"
                position = 4
            }, NumberPickerDataModel().apply {
                valueToShow = "6"
                position = 5
            }, NumberPickerDataModel().apply {
                valueToShow = "7"
                position = 6
            })
        }
    }

    /**
     * The day picker row, kept out of the server fields and optional. onLastItemUpdated reads its
     * chosen days and display text.
     */
    private fun buildRepeatDayOption(): BottomSheetData {
        return BottomSheetData().apply {
            markAsNonServerItem()
            title = getString(R.string.reminder_repeat)
            serverKeyForValue = "reminder_repeat"
            inputType = BottomSheetData.InputType.DayPicker
            disableMandatory()
            arrValues = ArrayList()
            medicationEntity?.drug_concentration?.split(",")?.forEach { item ->
                arrValues!!.add(NumberPickerDataModel().apply {
                    valueToShow = item
                    position = arrValues!!.size
                })
            }
        }
    }

    /**
     * Kept out of the server fields and optional. The hour and minute start at the current time.
     * onAddTimeClicked and onReminderTimeChanged overwrite them before the sheet opens.
     */
    private fun buildTimeOption(): BottomSheetData {
        return BottomSheetData().apply {
            markAsNonServerItem()

            title = getString(R.string.title_add_reminder)
            serverKeyForValue = "reminder_time"
            inputType = BottomSheetData.InputType.TimePicker
            disableMandatory()

            val selectedTime = LocalTime()
            selectedTimeHourOfDay = selectedTime.hourOfDay
            selectedTimeMinOfHour = selectedTime.minuteOfHour

            arrValues = ArrayList()
            medicationEntity?.drug_concentration?.split(",")?.forEach { item ->
                arrValues!!.add(NumberPickerDataModel().apply {
                    valueToShow = item
                    position = arrValues!!.size
                })
            }

            arrUnits = arrayListOf(NumberPickerDataModel().apply {
                valueToShow = getString(R.string.time_am)
                position = 0
            })
        }
    }

    /**
     * Shows the reminder sections and then builds the rows for one route key. For every route
     * except implantable, the time row comes second-last and the repeat or interval row last.
     * Implantable gets only a flow rate and hides the reminder sections again. An unknown key
     * returns no rows but leaves the sections visible.
     */
    private fun buildOptionsForRoute(route: String): ArrayList<BottomSheetData> {
        findViewById<View>(R.id.inclReminderTime).setVisible()
        findViewById<View>(R.id.gray_line_reminder).setVisible()

        findViewById<View>(R.id.inclRepeat).setVisible()
        val bottomSheetData = ArrayList<BottomSheetData>()
        // Subcutaneous and intravenous end with a custom day interval, while inhaled and oral end
        // with a weekday picker.
        if (route == EnumRouteOfAdministration.Subcutaneous.value) {
            bottomSheetData.add(buildFlowRateOption(route))
            bottomSheetData.add(buildDoseOption(route))
            bottomSheetData.add(buildDrugConcentrationOption(route))
            bottomSheetData.add(buildStartDateOption())
            bottomSheetData.add(buildEndDateOption())
            //Reminder
            bottomSheetData.add(buildTimeOption())
            bottomSheetData.add(buildCustomIntervalOption())
        } else if (route == EnumRouteOfAdministration.Inhaled.value) {
            bottomSheetData.add(BottomSheetData().apply {
                title = getString(R.string.no_of_breaths)
                serverKeyForValue = "number_of_breaths"
                inputType = BottomSheetData.InputType.EditableValue
                arrUnits = arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = " "
                    minValue = 0F
                    maxValue = 15F
                    position = 0
                })
            })
            bottomSheetData.add(buildDoseOption(route))
            bottomSheetData.add(buildDrugConcentrationOption(route))
            bottomSheetData.add(buildStartDateOption())
            bottomSheetData.add(buildEndDateOption())
            //Reminder
            bottomSheetData.add(buildTimeOption())
            bottomSheetData.add(buildRepeatDayOption())
        } else if (route == EnumRouteOfAdministration.Intravenous.value) {
            bottomSheetData.add(buildFlowRateOption(route))
            bottomSheetData.add(buildDoseOption(route))
            bottomSheetData.add(buildDrugConcentrationOption(route))
            bottomSheetData.add(buildStartDateOption())
            bottomSheetData.add(buildEndDateOption())
            //Reminder
            bottomSheetData.add(buildTimeOption())
            bottomSheetData.add(buildCustomIntervalOption())
        } else if (route == EnumRouteOfAdministration.Oral.value) {
            // The oral route starts with the meal category and a fixed choice of 0.5 to 2 tablets,
            // not the editable dose row.
            bottomSheetData.add(BottomSheetData().apply {
                title = getString(R.string.meal_category)
                serverKeyForValue = "meal_type"
                inputType = BottomSheetData.InputType.ValueList
                arrValues = arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.premeal)
                    valueServerKey = "premeal"
                    position = 0
                }, NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.postMeal)
                    valueServerKey = "postmeal"
                    position = 1
                })
            })
            bottomSheetData.add(BottomSheetData().apply {
                title = getString(R.string.dosage)
                serverKeyForValue = "dose"
                serverKeyForUnit = "dose_unit"
                inputType = BottomSheetData.InputType.ValueList
                arrValues = arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = "0.5"
                    position = 0
                }, NumberPickerDataModel().apply {
                    valueToShow = "1"
                    position = 1
                }, NumberPickerDataModel().apply {
                    valueToShow = "1.5"
                    position = 2
                }, NumberPickerDataModel().apply {
                    valueToShow = "2"
                    position = 3
                })
                arrUnits = arrayListOf(NumberPickerDataModel().apply {
                    valueToShow = getString(R.string.value_tablet)
                    position = 0
                })
            })
            bottomSheetData.add(buildDrugConcentrationOption(route))
            bottomSheetData.add(buildStartDateOption())
            bottomSheetData.add(buildEndDateOption())
            //Reminder
            bottomSheetData.add(buildTimeOption())
            bottomSheetData.add(buildRepeatDayOption())
        } else if (route == EnumRouteOfAdministration.Implantable.value) {
            bottomSheetData.add(buildFlowRateOption(route))

            findViewById<View>(R.id.inclReminderTime).setGone()
            findViewById<View>(R.id.gray_line_reminder).setGone()
            findViewById<View>(R.id.inclRepeat).setGone()
        }

        return bottomSheetData
    }

    /**
     * Builds the reminder from the server response plus local form state. The id is the response's
     * reminder key, or 0 if it has none, and the name is "title - route". The days come from
     * arrayDays and the times from the time adapter.
     */
    private fun toReminderModel(response: SaveUserMedicationDataResponse): ReminderModel {
        val model = ReminderModel()
        model.id = response.data.reminder_id_data_fk?.toLong() ?: 0L
        model.name = "${response.data.title} - ${response.data.medication_route_type}"
        model.type = ReminderType.MEDICATION.value
        model.sub_type = ""
        model.dosage_name = response.data.dose_unit
        model.dosage_value = response.data.dose
        model.days = toRealmWeekDays(arrayDays)
        model.customDayInterval = response.data.custom_days
        model.time = toRealmTimes(addReminderTimeAdapter!!.getTimeList())
        model.start_date = response.data.medication_start_date
        model.end_date = response.data.medication_end_date
        return model
    }

    /**
     * Observes the saved user medication; every emission re-runs setupViews. A null entity leaves
     * reminderIsActive true and the reminder key null.
     */
    private fun loadSavedUserData() {
        observeLiveData(
            viewModelObj.getUserMedication(medicationData.medicationIdUserMedication)
        ) { entity ->
            userMedicationEntity = entity

            previousRouteOfAdmin = userMedicationEntity?.medication_route_type ?: ""

            medicationData.reminderIsActive =
                userMedicationEntity?.reminder_is_active ?: true

            medicationData.reminderIdDataFk = entity?.reminder_id_data_fk

            setupViews(this)
        }
    }

    /**
     * Enables Save only when three checks pass. First, more than one time needs a repeat:
     * customDays above 0 in interval mode, otherwise non-empty days. Second, every mandatory field
     * other than dates and times must have a value. Third, a set end date must not fall before the
     * start date. Any exception ends in the disabled state.
     */
    private fun updateSaveButtonState() {
        try {
            // A single time needs no repeat. For example, two times in interval mode with
            // customDays 0 throw SkipSaveState, and Save is disabled.
            if (addReminderTimeAdapter!!.itemCount > 1) {
                if (if (medicationData.isCustomInterval) (medicationData.customDays > 0) else (!medicationData.days.isNullOrEmpty())) {
                } else {
                    throw SkipSaveState()
                }
            }
            medicationData.arrMedicationItems[0].selectedValue?.valueToShow?.equals(
                EnumRouteOfAdministration.Implantable.value, ignoreCase = true
            )
            var startDate: Long = 0
            var endDate: Long = 0
            for (it in medicationData.arrMedicationItems) {
                if (it.inputType == BottomSheetData.InputType.DatePicker) {
                    if (it.serverKeyForValue == MedicationDataModel.MedicationItemTypes.MedicationStartDate.value) {
                        startDate = it.selectDateMillis
                    } else if (it.serverKeyForValue == MedicationDataModel.MedicationItemTypes.MedicationEndDate.value) {
                        endDate = it.selectDateMillis
                    }
                }

                // Time rows are skipped before the mandatory check; the date rows above only
                // supply the start and end values.
                if (it.inputType == BottomSheetData.InputType.TimePicker) {
                    continue
                }

                // A mandatory field passes if it has any one of a picked value, edited text or
                // selected days.
                if (it.mandatoryField && it.inputType != BottomSheetData.InputType.DatePicker) {
                    if (it.selectedValue == null) {
                        if (it.selectedValueEditable.isNullOrEmpty()) {
                            if (it.arrSelectedDays.isNullOrEmpty()) {
                                throw SkipSaveState()
                            }
                        }
                    }
                }
            }

            if (endDate > 0 && endDate < startDate) {
            } else {
                // Reaching here means all checks passed. An end date of 0 counts as unset, so
                // start 1000 with end 0 enables Save, while start 1000 with end 500 does not.
                findViewById<TextView>(R.id.tvSave).setAlpha(1.0f)
                findViewById<TextView>(R.id.tvSave).isEnabled = true
                return
            }
        } catch (skip: SkipSaveState) {
        } catch (ex: Exception) {
        }
        // Reached by SkipSaveState, by any other exception, or by an end date before the start.
        findViewById<TextView>(R.id.tvSave).setAlpha(0.5f)
        findViewById<TextView>(R.id.tvSave).isEnabled = false
    }

    /**
     * Returns true if day is in medicationData.days. A null list throws inside the try, is logged
     * and gives false.
     */
    private fun isDaySelected(day: Int): Boolean {
        try {
            for (selectedDay in medicationData.days!!) {
                if (selectedDay == day) {
                    return true
                }
            }
        } catch (ex: Exception) {
            logException(ex)
        }
        return false
    }

    override fun getLayoutId() = R.layout.activity_add_medication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both ids default to 0 when the extra is missing, which makes this a new medication.
        this.medicationData.medicationIdFk =
            intent.getLongExtra("medicationId", 0)
        this.medicationData.medicationIdUserMedication =
            intent.getLongExtra("userMedicationId", 0)

        val medicationName = intent.getStringExtra("medicationName")
        this.tvTitle.text = medicationName
        this.tvTitleRepeat.text = getString(R.string.reminder_repeat)
        this.txtvRepeatName.text = ""
        // Save and delete are hidden without medication add access; in that case the saved
        // entry is loaded instead of the catalogue entry.
        if (!viewModelObj.hasMedicationAddAccess()) {
            tvSave.setGone()
            tvDelete.setGone()
        }

        // Starts the birth-date observer before either loader. The floor arrives asynchronously,
        // so date rows built first may keep 0.
        getDOB()

        if (viewModelObj.hasMedicationAddAccess()) {
            getMedicationDataFromDB()
        } else {
            loadSavedUserData()
        }

        // An unsaved medication has nothing to delete.
        if (medicationData.medicationIdUserMedication <= 0) {
            findViewById<TextView>(R.id.tvDelete).setGone()
        }


        ivBack.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            AlertDialog.Builder(this).setTitle(R.string.delete)
                .setMessage(getString(R.string.care_delete_confirm_message))
                .setPositiveButton(
                    R.string.delete
                ) { dialog, _ ->
                    confirmDelete(this, dialog)
                }.setNegativeButton(android.R.string.cancel, null).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the collected request subscriptions along with the activity.
        disposable.clear()
    }

    /**
     * Every profile emission may move the date floor. Only date rows built after that use the new
     * value.
     */
    private fun getDOB() {
        observeLiveData(viewModelObj.getProfileInfo()) { profileInfo ->
            profileInfo?.let {
                // dob is stored as ISO text; an empty or unreadable one leaves the floor at 0.
                try {
                    if (it.dob.isNotEmpty()) setMinDateForStartEndDate(DateTime.parse(it.dob).millis)
                } catch (e: Exception) {
                    logException(e)
                }
            }
        }
    }

    /**
     * Null emissions are ignored. Each non-null one stores the entity and runs setupViews again.
     */
    private fun getMedicationDataFromDB() {
        observeLiveData(viewModelObj.getMedication(this.medicationData.medicationIdFk)) { medication ->
            medication?.let { entity ->
                medicationEntity = entity

                setupViews(
                    this
                )
            }
        }
    }

    /**
     * Keeps only the route row, selects the route at position and appends that route's rows. The
     * range is evaluated once, so for 8 rows index 1 is removed 7 times and 1 row remains.
     */
    override fun onPrimaryValueSelected(position: Int) {
        for (i in 1 until medicationData.arrMedicationItems.size) {
            medicationData.arrMedicationItems.removeAt(1)
        }
        medicationData.arrMedicationItems[0].selectedValue =
            medicationData.arrMedicationItems[0].arrValues?.get(position)
        val arrNewItems = ArrayList<BottomSheetData>()
        val selectedRoute = medicationData.arrMedicationItems[0].selectedValue?.valueServerKey!!
        newRouteOfAdmin = selectedRoute
        arrNewItems.addAll(buildOptionsForRoute(selectedRoute))
        medicationData.arrMedicationItems.addAll(arrNewItems)
        medicationOptionsListAdapter?.itemList = medicationData.arrMedicationItems

        // Save is enabled early when the selected label equals the implantable key ignoring case.
        // updateSaveButtonState right after still sets the final state.
        if (medicationData.arrMedicationItems[0].selectedValue?.valueToShow?.equals(
                EnumRouteOfAdministration.Implantable.value, ignoreCase = true
            ) == true
        ) {
            findViewById<TextView>(R.id.tvSave).setAlpha(1.0f)
            findViewById<TextView>(R.id.tvSave).isEnabled = true
        }

        updateSaveButtonState()
    }

    /**
     * Handles the last row. A ValueList pick is the custom interval: days are cleared and
     * customDays is set. A DayPicker pick copies the chosen days into arrayDays and switches to
     * weekday mode.
     */
    override fun onLastItemUpdated(data: BottomSheetData) {
        if (data.inputType == BottomSheetData.InputType.ValueList) {
            // Values come from buildCustomIntervalOption as "1" to "7", so toInt yields 1 to 7. A
            // null selection reaches the !! below and throws.
            val defaultReminderValue = data.selectedValue?.valueToShow?.toInt()
            findViewById<ImageView>(R.id.imgvSelectedTabletColor).setImageResource(
                R.drawable.ic_reminder_circle_fill
            )
            if (defaultReminderValue == 1) {
                txtvRepeatName.text = getString(
                    R.string.repeat_every_day,
                )
            } else {
                txtvRepeatName.text = getString(
                    R.string.repeat_every_days,
                    defaultReminderValue.toString()
                )
            }

            medicationData.days = ArrayList()
            medicationData.isCustomInterval = true
            medicationData.customDays = defaultReminderValue!!
        } else if (data.inputType == BottomSheetData.InputType.DayPicker) {
            val weekDays = data.selctedDaysDisplayText
            val daysList = data.arrSelectedDays

            this.arrayDays.clear()
            this.arrayDays.addAll(daysList)
            txtvRepeatName.text = weekDays
            findViewById<ImageView>(R.id.imgvSelectedTabletColor).setImageResource(
                R.drawable.ic_reminder_circle_fill
            )
            // From here on medicationData.days and arrayDays are the same list, so a later clear
            // of arrayDays empties both.
            medicationData.days = arrayDays
            medicationData.isCustomInterval = false
        }
        updateSaveButtonState()
    }


    /**
     * Handles the time row. An hour or minute of -1 means the time at timeRecyclerViewPosition was
     * removed; if no times remain, the row's position resets to -1 and the repeat label is
     * cleared. Otherwise position -1 appends a new time and any other position replaces that item.
     */
    override fun onSecondLastItemUpdated(data: BottomSheetData) {
        if (data.selectedTimeHourOfDay == -1 || data.selectedTimeMinOfHour == -1) {
            addReminderTimeAdapter?.updateItem(null, data.timeRecyclerViewPosition)

            if (addReminderTimeAdapter?.getTimeList().isNullOrEmpty()) {
                medicationOptionsListAdapter!!.itemList[medicationOptionsListAdapter?.timeItemPosition()!!].timeRecyclerViewPosition =
                    -1
                txtvRepeatName.text = ""
            }
        } else {
            // For example, hour 14 and minute 30 give "14:30". The display text follows
            // getTimeFormat and time24Format becomes "14:30".
            val selectedTimeStamp = LocalTime(
                "${data.selectedTimeHourOfDay}:${data.selectedTimeMinOfHour}"
            )

            val timeString = DateTimeFormat.forPattern(
                DateTimeUtils.getTimeFormat()
            ).print(
                selectedTimeStamp
            )

            val itemPosition = data.timeRecyclerViewPosition
            val timeFormatter = DateTimeFormat.forPattern("HH:mm")
            if (itemPosition == -1) {
                val newItem = ReminderTimeItem().apply {
                    trackId = System.currentTimeMillis().toString()
                    id = RandomRequstCodeGeneratorKt.generateRequestCode().toString()
                    timeText = timeString
                    // The millis are today at the parsed hour and minute. Seconds and milliseconds
                    // are kept from now, because only the hour and minute are replaced.
                    val parsedTime = parseLocalTime2(timeString)
                    time = "${
                        DateTime.now().withHourOfDay(parsedTime.hourOfDay)
                            .withMinuteOfHour(parsedTime.minuteOfHour).millis
                    }"
                    time24Format = timeFormatter.print(selectedTimeStamp)
                    // Request codes follow insertion order: the first time gets 1, the second 2.
                    requestCode = (addReminderTimeAdapter?.getTimeList()?.size!!) + 1
                }
                addReminderTimeAdapter?.addItem(newItem)
            } else {
                val itemToUpdate = addReminderTimeAdapter!!.getTimeList()[itemPosition]
                // The copy keeps the id, trackId and request code of the item being replaced; only
                // the time fields change.
                val newItem = itemToUpdate.copy().apply {
                    timeText = timeString
                    val parsedTime = parseLocalTime2(timeString)
                    time = "${
                        DateTime.now().withHourOfDay(parsedTime.hourOfDay)
                            .withMinuteOfHour(parsedTime.minuteOfHour).millis
                    }"
                    time24Format = timeFormatter.print(parsedTime)
                }
                addReminderTimeAdapter?.updateItem(newItem, itemPosition)
            }

            updateSaveButtonState()
        }

        updateSaveButtonState()
    }

    /**
     * A tapped time loads its hour, minute and list index into the time row before its sheet
     * opens. Outside edit mode the tap does nothing.
     */
    override fun onReminderTimeChanged(item: ReminderTimeItem, i: Int) {
        if (isEditMode()) {
            val selectedTimeStamp = parseLocalTime2(item.timeText)
            medicationOptionsListAdapter!!.itemList[medicationOptionsListAdapter?.timeItemPosition()!!].selectedTimeHourOfDay =
                selectedTimeStamp.hourOfDay
            medicationOptionsListAdapter!!.itemList[medicationOptionsListAdapter?.timeItemPosition()!!].selectedTimeMinOfHour =
                selectedTimeStamp.minuteOfHour
            medicationOptionsListAdapter!!.itemList[medicationOptionsListAdapter?.timeItemPosition()!!].timeRecyclerViewPosition =
                i
            // Both flags passed to the sheet are true only when the time list is empty.
            val noTimesAdded = addReminderTimeAdapter?.getTimeList()?.size!! <= 0
            medicationOptionsListAdapter?.let { adapter ->
                adapter.showBottomSheetFromAdapter(
                    this, adapter.timeItemPosition()!!,
                    noTimesAdded,
                    noTimesAdded,
                    true
                )
            }
        }
    }

    /**
     * Sets the time row's position to -1, so onSecondLastItemUpdated appends instead of replacing.
     * It also primes the row with the current time before opening its sheet.
     */
    override fun onAddTimeClicked() {
        if (isEditMode()) {
            medicationOptionsListAdapter!!.itemList[medicationOptionsListAdapter?.timeItemPosition()!!].timeRecyclerViewPosition =
                -1
            val selectedTimeStamp = LocalTime()
            medicationOptionsListAdapter!!.itemList[medicationOptionsListAdapter?.timeItemPosition()!!].selectedTimeHourOfDay =
                selectedTimeStamp.hourOfDay
            medicationOptionsListAdapter!!.itemList[medicationOptionsListAdapter?.timeItemPosition()!!].selectedTimeMinOfHour =
                selectedTimeStamp.minuteOfHour
            val noTimesAdded = addReminderTimeAdapter?.getTimeList()?.size!! <= 0
            medicationOptionsListAdapter?.let { adapter ->
                adapter.showBottomSheetAt(
                    this,
                    adapter.timeItemPosition()!!,
                    noTimesAdded,
                    noTimesAdded
                )
            }
        }
    }

    /**
     * Edit mode is the medication add access.
     */
    fun isEditMode(): Boolean {
        return viewModelObj.hasMedicationAddAccess()
    }

    private fun onRepeatClicked() {
        incrementSelectedOption(this)
    }

    /**
     * Thrown only inside updateSaveButtonState to jump straight to the disabled state.
     */
    private class SkipSaveState : Exception()

    /**
     * Any change to the option list re-checks whether Save can be enabled.
     */
    override fun onItemsChanged() {
        updateSaveButtonState()
    }
}
