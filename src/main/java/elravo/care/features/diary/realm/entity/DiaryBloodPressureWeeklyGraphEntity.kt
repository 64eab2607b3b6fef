/*
 * Defines a Realm-stored weekly blood pressure graph record that holds a key, type, value, date
 * and log type, and makes it Parcelable. The creator and writeToParcel are paired: the creator
 * reads back the single int that the writer puts out, then returns a new object that holds only
 * its defaults.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DiaryBloodPressureWeeklyGraphEntity : RealmObject(), Parcelable {
    @PrimaryKey var key: String? = ""
    var type: String? = ""
    var value: String? = ""
    /**
     * Defaults to the time of construction, so every object built by createFromParcel carries the
     * moment it was unparceled.
     */
    var date: Date? = Date()
    var logType: String? = ""

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is parceled; the fields are not written.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DiaryBloodPressureWeeklyGraphEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryBloodPressureWeeklyGraphEntity {
            // Reads the marker int so the parcel position moves past exactly what writeToParcel
            // wrote.
            parcel.readInt()
            return DiaryBloodPressureWeeklyGraphEntity()
        }
        override fun newArray(size: Int) = arrayOfNulls<DiaryBloodPressureWeeklyGraphEntity>(size)
    }
}
