/*
 * Realm-stored, parcelable diary graph point, keyed by a unique string, carrying its date, text
 * value, type labels and a target peak flow.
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
open class DiaryGraphEntity: RealmObject(), Parcelable {

    @PrimaryKey
    var key:String? = ""
    var date: Date? = Date()
    var value: String? = ""
    var type: String? = ""
    var logType: String? = ""
    var targetPeakFlow: Float? = 0.0F
}
