/*
 * Symptom entry stored in Realm under itemID, with hand-written Parcelable support. writeToParcel
 * writes the five strings in a fixed order, and the Parcel constructor reads them back in that
 * same order.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DiarySymptomID() : RealmObject(), Parcelable {

    @PrimaryKey
    var itemID  : String? = ""
    var id  : String? = ""
    var title   : String? = ""
    var value : String? = ""
    var value2 : String? = ""

    /**
     * Reads the fields in the order writeToParcel writes them; changing one order without the
     * other swaps values between fields.
     */
    constructor(parcel: Parcel) : this() {
        itemID = parcel.readString()
        id = parcel.readString()
        title = parcel.readString()
        value = parcel.readString()
        value2 = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemID)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(value2)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this through the static CREATOR field to rebuild objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DiarySymptomID> {
        override fun createFromParcel(parcel: Parcel): DiarySymptomID = DiarySymptomID(parcel)

        override fun newArray(size: Int): Array<DiarySymptomID?> = arrayOfNulls(size)
    }
}
