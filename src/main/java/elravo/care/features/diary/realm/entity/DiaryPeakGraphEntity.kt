/*
 * Realm-stored, parcelable peak flow point pairing a dated text reading with its target.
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
open class DiaryPeakGraphEntity: RealmObject(), Parcelable {

    @PrimaryKey
    var key:String? = ""
    var date: Date? = Date()
    var value: String? = ""
    /**
     * Non-null here, so an unset target reads as 0.
     */
    var targetPeakFlow: Float = 0F
}
