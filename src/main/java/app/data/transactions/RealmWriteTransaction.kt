/*
 * Runs inside a Realm write transaction and applies one write to items, chosen by transactionId:
 * deleting events by id, upserting models, marking messages as deleted, or upserting meals one at
 * a time. The list is cast without a check to the type each branch expects, so the caller must
 * pair the id with matching items.
 */
package app.data.transactions

import io.realm.Realm
import io.realm.RealmModel
import elravo.care.eventManager.model.EventsEntity
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.realm.entity.MealEntity
import elravo.care.utils.handleException

class RealmWriteTransaction(
    private val items: List<*>,
    private val transactionId: Int
) :
    Realm.Transaction {

    override fun execute(realm: Realm) {
        // Ids outside 0 to 4 upsert the items exactly as id 1 does.
        when (transactionId) {
        // events
            0 -> {
                (items as List<EventsEntity>).forEach { event ->
                    realm.where(EventsEntity::class.java)
                        .equalTo("id", event.id).findAll().deleteAllFromRealm()
                }

                val realm = Realm.getDefaultInstance()
                realm.close()
            }

            1 -> realm.insertOrUpdate(items as List<RealmModel>?)

        // messages
            2 -> {
                val messages: MutableList<MessageEntity> =
                    java.util.ArrayList<MessageEntity>()
                // Each id may be any Number and is converted to Int; a null entry throws and fails
                // the whole transaction.
                for (messageId in items as List<Number?>) {
                    val intMessageId = messageId!!.toInt()
                    val message: MessageEntity? = realm
                        .where(MessageEntity::class.java)
                        .equalTo("messageId", intMessageId)
                        .equalTo("isMessageDeleted", false)
                        .findFirst()
                    // Ids with no match that is not yet deleted are skipped, so repeated ids or
                    // already deleted messages change nothing.
                    if (message != null) {
                        message.isMessageDeleted = true
                        message.isMessageSelected = false
                        messages.add(message)
                    }
                }

                realm.copyToRealmOrUpdate(messages)
            }

        // diary entries are only iterated, nothing is written
            3 -> for (entry in items as List<DiaryConsolidatedEntity>) {
            }

            // Each meal is written on its own so that an exception on one is handled and the
            // remaining meals are still written.
            4 -> {
                (items as List<MealEntity>).forEach { mealItem ->
                    try {
                        realm.insertOrUpdate(mealItem)
                    } catch (e: Exception) {
                        e.handleException()
                    }
                }
            }

            else -> realm.insertOrUpdate(items as List<RealmModel>?)
        }

    }

}
