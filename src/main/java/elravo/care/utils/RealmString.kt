/*
 * Wraps one String name as a Realm object for storage.
 */
package elravo.care.utils

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class RealmString(var name: String = "") : RealmObject()
