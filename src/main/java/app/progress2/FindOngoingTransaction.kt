/*
 * Finds the first record whose progress_status is "ongoing" and hands it back through a mutable
 * reference, because a Realm transaction returns nothing. Mode 0 searches modules and any other
 * value searches chapters.
 */
package app.progress2

import io.realm.Realm
import kotlin.jvm.internal.Ref
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.ModuleEntity

class FindOngoingTransaction(result: Ref.ObjectRef<*>, val mode: Int) :
    Realm.Transaction {
    @Suppress("UNCHECKED_CAST")
    val result: Ref.ObjectRef<Any?> = result as Ref.ObjectRef<Any?>

    override fun execute(realm: Realm) {
        when (mode) {
            0 -> result.element = realm.where(ModuleEntity::class.java).equalTo("progress_status", "ongoing")
                .findFirst()

            else -> result.element = realm.where(ChapterEntity::class.java).equalTo("progress_status", "ongoing")
                .findFirst()
        }
    }
}
