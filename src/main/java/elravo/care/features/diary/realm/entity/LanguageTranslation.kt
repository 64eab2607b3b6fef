/*
 * Holds a translated title with an id and activity type as a Realm object, and it implements both
 * Parcelable and Serializable. The init block sets all three nullable fields to empty strings, so
 * a new or unparcelled instance reports empty text rather than null.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class LanguageTranslation() : RealmObject(), Parcelable, Serializable {

    /**
     * No primary key is declared, so Realm can store several rows with the same id.
     */
    var id: String? = null
    var title: String? = null
    var activityType: String? = null

    init {
        id = ""
        title = ""
        activityType = ""
    }

    // Only a marker int is parcelled; field values are not carried over
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageTranslation> {
        /**
         * This runs the parcel constructor, which reads one int and leaves the init defaults in
         * place.
         */
        override fun createFromParcel(parcel: Parcel): LanguageTranslation {
            return LanguageTranslation(parcel)
        }

        override fun newArray(size: Int): Array<LanguageTranslation?> {
            return arrayOfNulls(size)
        }
    }

}
