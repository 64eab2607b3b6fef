package dbtasks

import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity
import io.realm.Realm

/**
 * A write keyed by one id; kind picks what it does. Kind 8 deletes the alarm with that id.
 */
class IdTransaction(
    private val id: String,
    private val kind: Int
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        when (kind) {
            8 -> realm.where(AlarmEntity::class.java).equalTo("id", id).findAll().deleteAllFromRealm()
        }
    }
}
