/*
 * Holds one Realm-stored set of per-category diary filter settings, covering activity, water,
 * weight, blood sugar, blood pressure, peak flow, symptoms, lab reports and meal, and makes it
 * Parcelable. Every setting starts as "daily". Unparceling reads the one int written by
 * writeToParcel and returns an object with those defaults.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DiaryFiltersEntity : RealmObject(), Parcelable {
    /**
     * Primary key defaulting to 0, so any objects that keep the default map to the same Realm row
     * key.
     */
    @PrimaryKey var id: Long = 0
    /**
     * Each category filter defaults to "daily" until it is changed.
     */
    var activity: String? = "daily"
    var water: String? = "daily"
    var weight: String? = "daily"
    var blood_sugar: String? = "daily"
    var blood_pressure: String? = "daily"
    var peak_flow: String? = "daily"
    var symptoms: String? = "daily"
    var lab_reports: String? = "daily"
    var meal: String? = "daily"

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is parceled; the fields are not written.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DiaryFiltersEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryFiltersEntity {
            // Reads the marker int that writeToParcel wrote, keeping the parcel position
            // consistent.
            parcel.readInt()
            return DiaryFiltersEntity()
        }
        override fun newArray(size: Int) = arrayOfNulls<DiaryFiltersEntity>(size)
    }
}
