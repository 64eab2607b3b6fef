/*
 * Defines a Realm-stored entry for a weekly weight graph, keyed by a string primary key, that can
 * also be passed around as a Parcelable. The init block replaces each null default with an empty
 * string or the current time. The parcel constructor runs this init first, so a copy rebuilt from
 * a parcel holds only those defaults.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class DiaryWeightWeeklyGraphEntity() : RealmObject(), Parcelable {
    /**
     * Because this is the primary key, each saved row needs its own value, and every new instance
     * starts with the same empty string.
     */
    @PrimaryKey
    var key: String? = null
    var date: Date? = null
    var logType: String? = null
    var type: String? = null
    var value: String? = null

    init {
        key = ""
        // Date() records the time of construction, so an unparcelled copy carries the time it was
        // rebuilt rather than the sender's date.
        date = Date()
        value = ""
        type = ""
        logType = ""
    }
    // Only a marker int is parcelled; field values are not carried over
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // One int is written here and one is read in the parcel constructor, so the two must stay
        // in step.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryWeightWeeklyGraphEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryWeightWeeklyGraphEntity {
            return DiaryWeightWeeklyGraphEntity(parcel)
        }

        override fun newArray(size: Int): Array<DiaryWeightWeeklyGraphEntity?> {
            return arrayOfNulls(size)
        }
    }
}
