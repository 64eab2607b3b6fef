/*
 * Groups magazine trending entries under one category name in Realm; with no primary key, id is
 * not kept unique.
 */
package elravo.care.features.magazine.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

import java.io.Serializable

@RealmClass
open class CategoryData() : RealmObject(), Serializable {
    var id: Int = 0
    var category: String? = ""
    var magazine_data: RealmList<MagazineTrendingDataRealm> = RealmList()
}
