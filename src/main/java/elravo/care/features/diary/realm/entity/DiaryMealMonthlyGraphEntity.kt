/*
 * Monthly meal graph point, stored in Realm and parcelable, looked up by its unique key.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Entity class to save Monthly Diary Meal Values in Realm
 */

@Parcelize
@RealmClass
open class DiaryMealMonthlyGraphEntity:RealmObject(), Parcelable {

    @PrimaryKey
    var key:String? = ""
    /**
     * Defaults to the moment the object is constructed, not the moment it is saved.
     */
    var date: Date? = Date()
    var value: String? = ""
    var type: String? = ""
    var logType: String? = ""
}
