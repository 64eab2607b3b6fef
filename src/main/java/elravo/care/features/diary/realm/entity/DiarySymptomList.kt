/*
 * Realm-stored symptom entry with text fields and a to-many list of LanguageTranslation objects.
 * Every field is non-null once constructed. Parcelling moves only a marker int, so an object
 * rebuilt from a parcel holds empty defaults rather than the sender's values.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass
import java.io.Serializable

@RealmClass
open class DiarySymptomList() : RealmObject(), Parcelable, Serializable {

    var id: String? = null

    var itemID: String? = null

    var value : String? = null

    var value2 : String? = null

    var title: String? = null

    var language_translation:RealmList<LanguageTranslation> = RealmList()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these assignments
     * overwrite the nulls set above, and a second, fresh RealmList replaces the first.
     */
    init {
        id = ""
        title = ""
        value = ""
        itemID = ""
        value2 = ""
        language_translation = RealmList()
    }

    companion object CREATOR : Parcelable.Creator<DiarySymptomList> {
        override fun createFromParcel(parcel: Parcel): DiarySymptomList {
            return DiarySymptomList(parcel)
        }

        override fun newArray(size: Int): Array<DiarySymptomList?> {
            return arrayOfNulls(size)
        }
    }

    // Only a marker is read back; the instance keeps its default values
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    // Only a marker is written; no field is parcelled
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }
}
