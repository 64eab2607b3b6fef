/*
 * Top-level Realm record holding the weekly featured entry and the category list. Its primary key
 * defaults to 100, so instances that keep the default id share one key.
 */
package elravo.care.features.magazine.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.io.Serializable

@RealmClass
open class MagazineAllArticleRealmData() : RealmObject(), Serializable {

    @PrimaryKey
    var id: Int = 100
    var weekly_featured: MagazineTrendingDataRealm? = MagazineTrendingDataRealm()
    var category_data: RealmList<CategoryData> = RealmList()

}
