/*
 * Batches stored analytics events to the server. checkEventsAndPostToServer counts calls and
 * either queues a sync at once or delays it by 30 seconds. The sync runs as an EventSyncWorker
 * under WorkManager, which calls postEvents to read the newest events from Realm and upload them.
 */
package elravo.care.eventManager

import android.provider.Settings
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dispatchers.CallbackDispatcher
import app.data.transactions.ErrorLogConsumer
import io.realm.Realm
import io.realm.Sort
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import elravo.care.ElravoApp
import elravo.care.api.ApiInterface
import elravo.care.eventManager.model.EventsEntity
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppRxSchedulers

class EventsRepo(
    private val api: ApiInterface,
    private val app: ElravoApp,
    private val pref: ElravoPreferences,
    @Suppress("unused")private val crashLog: ElravoCrashLog,
    private val rxSchedulers: AppRxSchedulers
){
    /**
     * Calls since the last immediate sync; it is reset only when the count or elapsed-time
     * threshold fires.
     */
    private var eventCount = 0
    private var jobDelayedApiCall: Job? = null


    private fun scheduleEventSync() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val work = OneTimeWorkRequest.Builder(EventSyncWorker::class.java)
            .setConstraints(constraints)
            .build()

        // A single unique chain named EVENTSYNC: REPLACE drops any still-pending request, so at
        // most one queued sync waits for a network connection.
        WorkManager.getInstance(app)
            .beginUniqueWork("EVENTSYNC", ExistingWorkPolicy.REPLACE, work)
            .enqueue()
    }

    fun checkEventsAndPostToServer(){

        eventCount += 1
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - pref.lastEventSyncTime2

        /**
         * Trigger event sync if
         * 1. More than 10 events were fired since the counter was last reset.
         * 2. More than 30 seconds passed since the last sync.
         * Otherwise the sync is scheduled after 30 seconds.
         */
        if (eventCount > 10 || timeDifference > 30 * 1000) {
            eventCount = 0
            jobDelayedApiCall?.cancel()
            pref.lastEventSyncTime = System.currentTimeMillis()
            scheduleEventSync()
        } else {
            jobDelayedApiCall?.cancel()
            // Each call in the quiet period cancels the previous timer and starts a new one, so
            // five calls a second apart schedule one sync 30 seconds after the last call.
            jobDelayedApiCall = CoroutineScope(Dispatchers.IO).launch {
                delay(30 * 1000)
                if (isActive){
                    scheduleEventSync()
                }

            }
        }
    }

        fun postEvents() {
            val realmInstance = Realm.getDefaultInstance()
            // Takes at most the 100 newest events and copies them out of Realm so they stay
            // readable after the instance closes below.
            val events = realmInstance.where(EventsEntity::class.java)
                .sort("createdAt", Sort.DESCENDING)
                .limit(100)
                .findAll()?.let {
                    realmInstance.copyFromRealm(it, 0)
                } ?: ArrayList()

            realmInstance.close()
            // With nothing stored, only the sync time is updated and no request is made.
            if (events.isEmpty()) {
                pref.lastEventSyncTime = System.currentTimeMillis()
                return
            }

            // Throws if no access token is stored.
            val accessToken = pref.accessToken2!!

            val params = mutableMapOf<String, String>()
            val deviceId = Settings.Secure.getString(
                ElravoApp.instance.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            params["device_id"] = deviceId

            val eventsArray = JSONArray()
            for (event in events) {
                val eventJSON = JSONObject(event.eventInfo)
                // event_properties was saved as a string; a non-empty one is parsed back so the
                // server gets a nested object, while an empty string is sent as is.
                if (eventJSON.getString("event_properties").isNotEmpty()) {
                    eventJSON.put(
                        "event_properties",
                        JSONObject(eventJSON.getString("event_properties"))
                    )
                }
                eventsArray.put(eventJSON)
            }
            params["event_list"] = eventsArray.toString()
            api.postEvent(accessToken, params)
                .subscribeOn(rxSchedulers.io())
                .observeOn(rxSchedulers.main())
                .subscribe(CallbackDispatcher(this, events, 6), ErrorLogConsumer.INSTANCE)

        }
}
