/*
 * Holds a module's content fields and progress fields as a Realm record, and flattens the scalar
 * fields into a Parcel for passing between Android components. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and any mismatch shifts every later value.
 * CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ModuleEntity() : RealmObject(), Parcelable {

    /**
     * Realm identifies a stored module by uuxid rather than id, so two records may share an id but
     * not a uuxid.
     */
    @PrimaryKey
    var uuxid: String? = ""

    var id: String = ""
    var title: String = ""
    var image: Int = 0
    var conditions: String = ""
    var complexity_level: String = ""
    var detailed_text: String = ""
    var tags: String = ""
    var chapter_count: Int = 0
    var unlock_time: String? = "0"
    var x_unlock_date: String? = ""
    open var chapter_data = RealmList<ChapterEntity>()
    var progress_status: String? = ""
    var progress_updated_at: String? = ""
    var progress_is_completed: Boolean? = false
    var progress_start_date: String? = ""
    var progress_end_date: String? = ""

    /**
     * Nullable string fields are assigned straight from readString, so a null written out comes
     * back as null; non-null fields need the empty-string fallback because readString is typed as
     * nullable.
     */
    constructor(parcel: Parcel) : this() {
        uuxid = parcel.readString()
        id = parcel.readString() ?: "" // Handling null with default empty string
        title = parcel.readString() ?: "" // Handling null with default empty string
        // image is carried with writeInt and readInt, so it is never null after reading.
        image = parcel.readInt()
        conditions = parcel.readString() ?: "" // Handling null with default empty string
        complexity_level = parcel.readString() ?: "" // Handling null with default empty string
        detailed_text = parcel.readString() ?: "" // Handling null with default empty string
        tags = parcel.readString() ?: "" // Handling null with default empty string
        chapter_count = parcel.readInt()
        unlock_time = parcel.readString()
        x_unlock_date = parcel.readString()
        progress_status = parcel.readString()
        progress_updated_at = parcel.readString()
        // readValue paired with writeValue keeps all three states of progress_is_completed: true,
        // false and null.
        progress_is_completed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        progress_start_date = parcel.readString()
        progress_end_date = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuxid)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(image)
        parcel.writeString(conditions)
        parcel.writeString(complexity_level)
        parcel.writeString(detailed_text)
        parcel.writeString(tags)
        parcel.writeInt(chapter_count)
        parcel.writeString(unlock_time)
        parcel.writeString(x_unlock_date)
        parcel.writeString(progress_status)
        parcel.writeString(progress_updated_at)
        parcel.writeValue(progress_is_completed)
        parcel.writeString(progress_start_date)
        parcel.writeString(progress_end_date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModuleEntity> {
        override fun createFromParcel(parcel: Parcel): ModuleEntity {
            return ModuleEntity(parcel)
        }

        override fun newArray(size: Int): Array<ModuleEntity?> {
            return arrayOfNulls(size)
        }
    }
}
