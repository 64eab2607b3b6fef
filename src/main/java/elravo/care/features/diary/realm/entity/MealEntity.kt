/*
 * Describes a food item stored in Realm under an integer primary key, with its unit, nutrition
 * data, aliases and per-language translations. The list fields start as empty unmanaged
 * RealmLists, and init resets them again, so callers can add to them without a null check.
 * nutrition_data stays null until it is set.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MealEntity() : RealmObject(), Parcelable {

    @PrimaryKey
    var id: Int = 0
    var food_name: String = ""
    var unit: String = ""
    /**
     * This is the only nullable field here, and parcelled copies also leave it null.
     */
    var nutrition_data: MealNutritionData? = null
    var aliasList: RealmList<AliasEntity> = RealmList()
    var language_translation: RealmList<MealLanguageTranslation> = RealmList()

    init {
        aliasList = RealmList()
        language_translation = RealmList()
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

    companion object CREATOR : Parcelable.Creator<MealEntity> {
        override fun createFromParcel(parcel: Parcel): MealEntity {
            return MealEntity(parcel)
        }

        override fun newArray(size: Int): Array<MealEntity?> {
            return arrayOfNulls(size)
        }
    }
}
