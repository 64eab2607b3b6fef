/*
 * Stores one language's food name and unit for a meal as a Realm object, used as the element type
 * of MealEntity's language_translation list. The init block sets all three fields to empty
 * strings, so food_name and unit start as empty text even though they are declared nullable.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class MealLanguageTranslation() : RealmObject(), Parcelable {

    /**
     * This is a plain field rather than a primary key, so several translations can carry the same
     * id.
     */
    var id: String = ""
    var food_name: String? = null
    var unit: String? = null

    init {
        id = ""
        food_name = ""
        unit = ""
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

    companion object CREATOR : Parcelable.Creator<MealLanguageTranslation> {
        override fun createFromParcel(parcel: Parcel): MealLanguageTranslation {
            // Returns an instance with empty fields, because the parcel holds only the marker int.
            return MealLanguageTranslation(parcel)
        }

        override fun newArray(size: Int): Array<MealLanguageTranslation?> {
            return arrayOfNulls(size)
        }
    }
}
