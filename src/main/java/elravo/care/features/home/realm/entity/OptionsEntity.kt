/*
 * Stores one answer option as a Realm record that can also travel in a Parcel: its text, a
 * correctness flag and an optional media item.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class OptionsEntity() : RealmObject(), Parcelable {

    var text: String? = ""
    var is_correct: Boolean? = false
    var media_option: MediaEntity? = null

    constructor(parcel: Parcel) : this() {
        text = parcel.readString()
        is_correct = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        media_option = parcel.readParcelable(MediaEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeValue(is_correct)
        // writeParcelable records the MediaEntity's class and then its own fields, and a null
        // media_option is written so that readParcelable returns null.
        parcel.writeParcelable(media_option, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OptionsEntity> {
        override fun createFromParcel(parcel: Parcel): OptionsEntity {
            return OptionsEntity(parcel)
        }

        override fun newArray(size: Int): Array<OptionsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
