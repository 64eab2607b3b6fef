// Stand-in for Realm's Kotlin extensions (io.realm.kotlin), written for this project's JVM build. Not the
// real library.
package io.realm.kotlin

import io.realm.Case
import io.realm.RealmQuery

/** Matches objects whose field equals one of the values. */
fun <T> RealmQuery<T>.oneOf(propertyName: String, value: Array<String>, casing: Case = Case.SENSITIVE): RealmQuery<T> =
    this.`in`(propertyName, value, casing)
