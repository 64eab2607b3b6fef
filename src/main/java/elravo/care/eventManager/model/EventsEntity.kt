/*
 * A Realm-stored event record with an id, an info string and a creation date, which can also be
 * passed through a Parcel. Parceling carries only a marker int, so a parcel round trip yields an
 * entity whose fields hold their defaults.
 */
package elravo.care.eventManager.model

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.Date

@RealmClass
open class EventsEntity(): RealmObject(),Parcelable
{

    // Realm primary key; it stays null until a caller assigns it.
    @PrimaryKey
    var id : Long? = null

    var eventInfo : String ?= ""

    var createdAt: Date? = null

    companion object CREATOR : Parcelable.Creator<EventsEntity> {
        override fun createFromParcel(parcel: Parcel): EventsEntity {
            // Consumes the marker int written by writeToParcel so the parcel's read position
            // matches what was written.
            parcel.readInt()
            return EventsEntity()
        }

        override fun newArray(size: Int): Array<EventsEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only a marker is written; the fields are not parceled
        parcel.writeInt(1)
    }
}
