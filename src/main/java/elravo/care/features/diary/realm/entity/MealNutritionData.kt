/*
 * A Realm-stored record of one meal's nutrient values. Each nutrient amount is paired with its own
 * unit string, except calories_kcal. The class is also Parcelable, but writeToParcel writes only
 * the int 1, and the parcel constructor reads that int into a fresh instance. So a copy received
 * through a Parcel has every field null.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * Realm builds a proxy subclass of this type, so the class stays open and keeps its no-argument
 * constructor.
 */
@RealmClass
open class MealNutritionData() :RealmObject(),Parcelable {


    /**
     * All fields are nullable with no default, so null means the value was never set, as distinct
     * from 0.0.
     */
    var calories_kcal : Double? = null
    var proteins : Double? = null
    var proteins_unit: String? = null
    var fats: Double? = null
    var fats_unit: String? = null
    var carbohydrates : Double? = null
    var carbohydrates_unit : String? = null
    var total_sugar : Double? = null
    var total_sugar_unit : String? = null
    var fibers : Double? = null
    var fibers_unit : String? = null
    var added_sugar : Double? = null
    var added_sugar_unit : String? = null
    var sodium : Double? = null
    var sodium_unit : String? = null
    var potassium : Double? = null
    var potassium_unit : String? = null
    var cholesterol : Double? = null
    var cholesterol_unit : String? = null
    var fatty_acid_monounsaturated : Double? = null
    var fatty_acid_monounsaturated_unit : String? = null
    var fatty_acid_polyunsaturated : Double? = null
    var fatty_acid_polyunsaturated_unit : String? = null
    var fatty_acid_saturated : Double? = null
    var fatty_acid_saturated_unit : String? = null
    var gi_der : Double? = null
    var gi_der_unit: String? = null
    var gi_est : Double? = null
    var gi_est_unit : String? = null




    /**
     * Naming the companion CREATOR gives the Java class the static CREATOR field that Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<MealNutritionData> {
        override fun createFromParcel(parcel: Parcel): MealNutritionData {
            return MealNutritionData(parcel)
        }

        override fun newArray(size: Int): Array<MealNutritionData?> {
            return arrayOfNulls(size)

        }

    }

    // Only a marker int is parcelled; the field values are not carried over.
    private constructor(parcel: Parcel) : this() {
        // Reading the int keeps the parcel position in step with writeToParcel's single write.
        // Otherwise, data written after this object would be read from the wrong offset.
        parcel.readInt()
    }



    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
       return 0
    }

}
