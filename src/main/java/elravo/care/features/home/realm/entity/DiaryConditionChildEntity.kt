/*
 * Defines a Realm-stored record keyed by a nullable Long `id`, with string fields, a nullable
 * range, two string key fields and two lists. It implements Parcelable: `writeToParcel` writes
 * fields in one order, the `Parcel` constructor reads them back in that order, and `CREATOR` calls
 * that constructor.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class DiaryConditionChildEntity() : RealmObject() , Parcelable{
    /**
     * The primary key is a nullable Long and travels through `writeValue`, so a null id survives
     * parceling.
     */
    @PrimaryKey
    var id: Long? = 0
    var type: String = ""
    var title : String?= ""
    var languageTranslation: String? = ""
    var range : Int? = 0
    var value: String =""
    var self_parent_fk: String? = ""
    var condition_id_data_fk: String? = ""

    var subcategories: RealmList<String>? = RealmList()
    var child_data2: RealmList<DiaryConditionChildEntity2> = RealmList()


    constructor(parcel: Parcel) : this() {
        // `readValue` with a safe cast returns the boxed value, or null if null or a value of
        // another type was written.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        // `type` and `value` are non-null, so a null string read from the parcel becomes empty.
        type = parcel.readString() ?: ""
        title = parcel.readString()
        range = parcel.readValue(Int::class.java.classLoader) as? Int
        value = parcel.readString() ?: ""
        self_parent_fk = parcel.readString()
        condition_id_data_fk = parcel.readString()
    }

    /**
     * The order here must match the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeValue(range)
        parcel.writeString(value)
        parcel.writeString(self_parent_fk)
        parcel.writeString(condition_id_data_fk)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DiaryConditionChildEntity> {
        override fun createFromParcel(parcel: Parcel): DiaryConditionChildEntity {
            return DiaryConditionChildEntity(parcel)
        }

        override fun newArray(size: Int): Array<DiaryConditionChildEntity?> {
            return arrayOfNulls(size)
        }
    }

}
