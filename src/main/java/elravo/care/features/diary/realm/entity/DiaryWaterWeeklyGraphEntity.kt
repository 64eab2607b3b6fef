/*
 * Realm row for one point of a weekly water graph, holding a key, a date and three string fields,
 * all non-null after construction. Parcelling writes the int 1 and reads one int back, so no field
 * survives a parcel round trip. The receiver sees defaults and a fresh date.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DiaryWaterWeeklyGraphEntity() :RealmObject(), Parcelable{

    @PrimaryKey
    var key: String? = null

    var date : Date? = null

    var value : String? = null

    var type : String? = null

    var logType : String? = null

    init {
        key = ""
        date = Date()
        value  = ""
        type = ""
        logType = ""
    }

    companion object CREATOR : Parcelable.Creator<DiaryWaterWeeklyGraphEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryWaterWeeklyGraphEntity {
            return DiaryWaterWeeklyGraphEntity(parcel)
        }

        override fun newArray(size: Int): Array<DiaryWaterWeeklyGraphEntity?> {
            return arrayOfNulls(size)
        }
    }

    // Only a marker is read back; the instance keeps its default values
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    // Only a marker is written; no field is parcelled
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Zero declares that the parcelled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
