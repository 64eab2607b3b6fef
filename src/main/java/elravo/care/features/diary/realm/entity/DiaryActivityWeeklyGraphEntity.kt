/*
 * Stores one weekly activity graph point as a Realm object whose string key is its primary key.
 * Parceling writes only the int 1, and the creator reads that int back and hands out a new
 * instance with its default values.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DiaryActivityWeeklyGraphEntity() : RealmObject(), Parcelable {

    @PrimaryKey var key: String? = ""
    /**
     * A new instance starts with the time at which it was constructed.
     */
    var date: Date? = Date()
    var type: String? = ""
    var value: String? = ""
    var logType: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryActivityWeeklyGraphEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryActivityWeeklyGraphEntity {
            parcel.readInt()
            return DiaryActivityWeeklyGraphEntity()
        }

        override fun newArray(size: Int): Array<DiaryActivityWeeklyGraphEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
