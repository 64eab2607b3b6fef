/*
 * A Realm-stored peak-flow personal-best record keyed by id. Every field, including flags, values
 * and timestamps, is a nullable String defaulting to "", so callers must parse them. Parcelling
 * carries only a marker int, so an unparcelled instance has every field at "".
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class PeakFlowPersonalBestEntity() : RealmObject(),Parcelable{

    /**
     * The key defaults to "", so two objects left at the default would share one primary key.
     */
    @PrimaryKey
    var id: String? = ""
    var target: String? = ""
    var unit: String? = ""
    var is_deleted: String? = ""
    var patient_id_data_fk: String? = ""
    var createdByDataFkId: String? = ""
    var created_by_data_fk: String? = ""
    var is_active: String? = ""
    var personal_best_unlocked: String? = ""
    var peak_flow_activated: String? = ""
    var personal_best_value: String? = ""
    var created_at: String? = ""
    var updated_at: String? = ""

    companion object CREATOR : Parcelable.Creator<PeakFlowPersonalBestEntity> {
        /**
         * Goes through the private constructor, so the result keeps the "" defaults.
         */
        override fun createFromParcel(parcel: Parcel)  = PeakFlowPersonalBestEntity(parcel)


        override fun newArray(size: Int): Array<PeakFlowPersonalBestEntity?> {
            return arrayOfNulls(size)

        }

    }

    // Only a marker int is parcelled; the field values are not carried over.
    private constructor(parcel: Parcel) : this() {
        // Consumes exactly the one int written below, keeping later reads aligned.
        parcel.readInt()
    }



    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
       return 0
    }
}
