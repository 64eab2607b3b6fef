/*
 * Weekly meal graph point, stored in Realm and parcelable, with the same fields as the daily and
 * monthly meal entities.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@RealmClass
open class DiaryMealWeeklyGraphEntity:RealmObject(), Parcelable {

    @PrimaryKey
    var key:String? = ""
    var date: Date? = Date()
    var value: String? = ""
    var type: String? = ""
    var logType: String? = ""
}
