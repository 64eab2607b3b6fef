/*
 * Models one point of a monthly activity graph as a Realm object keyed by a string, holding a date
 * plus type, value and log type strings. As a Parcelable it travels as just the int 1, which
 * createFromParcel reads before returning a fresh instance with default values.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DiaryActivityMonthlyGraphEntity() : RealmObject(), Parcelable {

    @PrimaryKey var key: String? = ""
    var date: Date? = Date()
    var type: String? = ""
    var value: String? = ""
    var logType: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryActivityMonthlyGraphEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryActivityMonthlyGraphEntity {
            parcel.readInt()
            return DiaryActivityMonthlyGraphEntity()
        }

        override fun newArray(size: Int): Array<DiaryActivityMonthlyGraphEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
