/*
 * Records analytics events: pushEvent builds a JSON record, stores it in Realm under an id from
 * nextEventId, then asks EventsRepo whether to sync the stored events to the server. The companion
 * holds a shared instance slot and the last id issued.
 */
package elravo.care.eventManager

import androidx.lifecycle.MutableLiveData
import app.data.transactions.LiveDataResultCallback
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.callbacks.CallbackDispatcher as RealmTransactionDispatcher
import elravo.care.eventManager.model.EventsEntity
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.formatUtcIso

class ElravoAnalyticManager(
    val pref: ElravoPreferences,
    val eventsRepo: EventsRepo
) {
    companion object {
        //Analytic manager
        var elravoAnalyticManager:ElravoAnalyticManager? = null

        private var lastEventId = 0L

        @Synchronized
        private fun nextEventId(): Long {
            // Ids rise strictly even within one millisecond: with lastEventId at 1000 and the
            // clock at 1000 the next id is 1001, while a clock at 5000 gives 5000.
            lastEventId = maxOf(lastEventId + 1, System.currentTimeMillis())
            return lastEventId
        }
    }

    fun pushEvent(event: String, params: Map<String, Any?>?) {
        CoroutineScope(Dispatchers.Main).launch {

            // Store the event in Realm
            val jsonObject = JSONObject()
            jsonObject.put("event", event)
            // Params are kept as a JSON string, or as an empty string when null; postEvents turns
            // non-empty ones back into an object.
            jsonObject.put("event_properties", params?.let { JSONObject(it).toString() } ?: "")
            jsonObject.put("event_time", formatUtcIso(Date()))
            // A userId2 of 0 puts null, which drops the key from the record.
            jsonObject.put("patient_data_fk", if (pref.userId2 == 0) {null}else{pref.userId2.toString()})

            val eventsEntity = EventsEntity()
            val currentTimeMillis = nextEventId()
            eventsEntity.id = currentTimeMillis
            eventsEntity.eventInfo = jsonObject.toString()
            eventsEntity.createdAt = Date()
            val liveDataResultObject: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

            Realm.getDefaultInstance().use { it ->
                it.executeTransactionAsync(
                    RealmTransactionDispatcher(eventsEntity, 1),
                    (LiveDataResultCallback(
                        liveDataResultObject,
                        0
                    ) as Realm.Transaction.OnSuccess)
                )
            }

            eventsRepo.checkEventsAndPostToServer()

        }
    }

}
