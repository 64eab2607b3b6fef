/*
 * Holds one activity entry as a Realm object keyed by its time string, and flattens its five
 * string fields into a Parcel so it can move between Android components.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ActivitySubbed() : RealmObject(), Parcelable {

    /**
     * Realm keeps primary keys unique, so only one stored entry can have a given time string.
     */
    @PrimaryKey var time: String? = ""
    var image: String? = ""
    var id: String? = ""
    var value: String? = ""
    var unit: String? = ""

    /**
     * Reads by position in the exact order writeToParcel writes them, so swapping a line on either
     * side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        time = parcel.readString()
        image = parcel.readString()
        id = parcel.readString()
        value = parcel.readString()
        unit = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(image)
        parcel.writeString(id)
        parcel.writeString(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivitySubbed> {
        override fun createFromParcel(parcel: Parcel): ActivitySubbed {
            return ActivitySubbed(parcel)
        }

        override fun newArray(size: Int): Array<ActivitySubbed?> {
            return arrayOfNulls(size)
        }
    }
}
