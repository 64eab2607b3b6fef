/*
 * Defines a Realm-stored record keyed by `uuxid`, with text fields, three counters, nested single
 * objects, a list of quiz entities and progress fields. It also implements Parcelable so an
 * instance can be flattened into an Android `Parcel` and rebuilt from one. `writeToParcel` and the
 * `Parcel` constructor must handle the fields in exactly the same order, and `CREATOR` calls that
 * constructor when Android rebuilds the object.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ChapterEntity() : RealmObject(),Parcelable {

    /**
     * Realm primary key, so each stored `ChapterEntity` needs a distinct `uuxid`.
     */
    @PrimaryKey
    var uuxid : String? = ""
    var id: String? = ""
    var title: String? = ""
    var detailed_text : String ? = ""
    var complexity_level: String? = ""
    var tags : String? = ""
    var subpart_count : Int = 0
    var magazine_count : Int = 0
    var carey_card_count : Int = 0
    /**
     * The nested objects start as new empty instances rather than null, but reading from a parcel
     * can replace them with null if null was written.
     */
    var feedback : FeedbackEntity? = FeedbackEntity()
    var magazine_data : MagazineEntity? = MagazineEntity()
    var carey_card_data : CareyCardEntity? = CareyCardEntity()
    var allow_feedback : Boolean = false
    var media_data : MediaEntity? = MediaEntity()
    open var lesson_quiz_data : RealmList<LessonQuizEntity> = RealmList()
    var progress_status: String? = ""
    var progress_updated_at : String? = ""
    var progress_is_completed : Boolean? = false
    var progress_start_date : String? = ""
    var progress_end_date : String? = ""



    /**
     * A `Parcel` stores values with no field names, so each read must match the write at the same
     * position; reading out of order hands one field's value to another.
     */
    constructor(parcel: Parcel) : this() {
        uuxid = parcel.readString()
        id = parcel.readString()
        title = parcel.readString()
        detailed_text = parcel.readString()
        complexity_level = parcel.readString()
        tags = parcel.readString()
        subpart_count = parcel.readInt()
        magazine_count = parcel.readInt()
        carey_card_count = parcel.readInt()
        feedback = parcel.readParcelable<FeedbackEntity>(FeedbackEntity::class.java.classLoader)
        magazine_data = parcel.readParcelable<MagazineEntity>(MagazineEntity::class.java.classLoader)
        carey_card_data = parcel.readParcelable<CareyCardEntity>(CareyCardEntity::class.java.classLoader)
        // The Boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        allow_feedback = parcel.readByte() != 0.toByte()
        media_data = parcel.readParcelable<MediaEntity>(MediaEntity::class.java.classLoader)
        progress_status = parcel.readString()
        progress_updated_at = parcel.readString()
        // `writeValue` and `readValue` tag the value's type, so a null `progress_is_completed`
        // survives the round trip; the safe cast yields null for any non-Boolean value.
        progress_is_completed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        progress_start_date = parcel.readString()
        progress_end_date = parcel.readString()
    }



    /**
     * Writes fields in the same order the `Parcel` constructor reads them, so a new field must go
     * in the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuxid)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(detailed_text)
        parcel.writeString(complexity_level)
        parcel.writeString(tags)
        parcel.writeInt(subpart_count ?: 0)
        parcel.writeInt(magazine_count ?: 0)
        parcel.writeInt(carey_card_count ?: 0)
        parcel.writeParcelable(feedback, flags)
        parcel.writeParcelable(magazine_data, flags)
        parcel.writeParcelable(carey_card_data, flags)
        parcel.writeByte(if (allow_feedback) 1 else 0)
        parcel.writeParcelable(media_data, flags)
        parcel.writeString(progress_status)
        parcel.writeString(progress_updated_at)
        parcel.writeValue(progress_is_completed)
        parcel.writeString(progress_start_date)
        parcel.writeString(progress_end_date)
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name `CREATOR`; `newArray` returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ChapterEntity> {
        override fun createFromParcel(parcel: Parcel): ChapterEntity {
            return ChapterEntity(parcel)
        }

        override fun newArray(size: Int): Array<ChapterEntity?> {
            return arrayOfNulls(size)
        }
    }
}
