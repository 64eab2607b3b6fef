/*
 * Holds one monthly blood pressure graph point as a Realm object keyed by a string, with a date
 * and type, value and log type strings. Its Parcel form is a single int written by writeToParcel.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DiaryBloodPressureMonthlyGraphEntity() : RealmObject(), Parcelable {

    @PrimaryKey var key: String? = ""
    var date: Date? = Date()
    var type: String? = ""
    var value: String? = ""
    var logType: String? = ""

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryBloodPressureMonthlyGraphEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryBloodPressureMonthlyGraphEntity {
            // Reads that single int so the parcel position matches what writeToParcel wrote, then
            // returns a new instance holding the default field values.
            parcel.readInt()
            return DiaryBloodPressureMonthlyGraphEntity()
        }

        override fun newArray(size: Int): Array<DiaryBloodPressureMonthlyGraphEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
}
