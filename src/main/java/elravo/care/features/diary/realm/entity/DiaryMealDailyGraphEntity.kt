package elravo.care.features.diary.realm.entity

import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Entity class to save Daily Diary Meal Values in Realm
 */

@Parcelize
@RealmClass
open class DiaryMealDailyGraphEntity:RealmObject(), Parcelable {

    /**
     * Realm stores one row per key value.
     */
    @PrimaryKey
    var key:String? = ""
    /**
     * Defaults to the creation time unless set.
     */
    var date: Date? = Date()
    var value: String? = ""
    var type: String? = ""
    var logType: String? = ""
}
