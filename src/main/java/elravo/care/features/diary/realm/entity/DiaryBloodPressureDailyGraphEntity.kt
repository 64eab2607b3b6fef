/*
 * Holds one daily blood pressure graph point as a Realm object keyed by a string, alongside date,
 * type, value and log type fields.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DiaryBloodPressureDailyGraphEntity() : RealmObject(), Parcelable {

    /**
     * Realm keeps this key unique, so at most one stored point can exist for each key.
     */
    @PrimaryKey var key: String? = ""
    var date: Date? = Date()
    var type: String? = ""
    var value: String? = ""
    var logType: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryBloodPressureDailyGraphEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryBloodPressureDailyGraphEntity {
            parcel.readInt()
            return DiaryBloodPressureDailyGraphEntity()
        }

        override fun newArray(size: Int): Array<DiaryBloodPressureDailyGraphEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes only the int that createFromParcel reads back, so the reader and writer stay aligned
     * at one int each.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
