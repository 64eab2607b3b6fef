/*
 * Stores one card's text, options, media, intent and progress state as a Realm object that can
 * also be sent between Android components as a Parcel. The init block sets every field to an
 * empty, zero or false default. The Parcel constructor starts from that default object and then
 * replaces all 22 fields. Its reads must mirror writeToParcel one for one, because the Parcel is a
 * flat stream: swapping two writeString calls would put, say, the title into id.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class CareyCardEntity(): RealmObject(), Parcelable {
    
    /**
     * Realm keys cards by uuxid, not id, so stored cards are unique by uuxid and may share an id.
     */
    @PrimaryKey
    var uuxid: String? = null
    var id: String? = null
    var title: String? = null
    var detailed_text: String? = null
    var complexity_level: String? = null
    var type: String? = null
    var sub_type: String? = null
    var tag_title: String? = null
    var tags: String? = null
    var intent_button_text: String? = null
    var options: String? = null
    var color: String? = null
    var text_option_count: Int? = null
    var image_media: MediaEntity? = null
    var intent: IntentEntity? = null
    var isTriggerPending: Boolean? = null
    var triggerSelectedText: String? = null
    var progress_status: String? = null
    var progress_updated_at: String? = null
    var progress_is_completed: Boolean? = null
    var progress_start_date: String? = null
    var progress_end_date: String? = null
    
    /**
     * The nested MediaEntity and IntentEntity defaults mean a new card starts with non-null media
     * and intent until a Parcel or caller replaces them.
     */
    init {
        uuxid = ""
        id = ""
        title = ""
        detailed_text = ""
        complexity_level = ""
        type = ""
        sub_type = ""
        tag_title = ""
        tags = ""
        intent_button_text = ""
        options = ""
        color = ""
        text_option_count = 0
        image_media = MediaEntity()
        intent = IntentEntity()
        isTriggerPending = false
        triggerSelectedText = ""
        progress_status = ""
        progress_updated_at = ""
        progress_is_completed = false
        progress_start_date = ""
        progress_end_date = ""
    }
    
    constructor(parcel: Parcel) : this() {
        uuxid = parcel.readString()
        id = parcel.readString()
        title = parcel.readString()
        detailed_text = parcel.readString()
        complexity_level = parcel.readString()
        type = parcel.readString()
        sub_type = parcel.readString()
        tag_title = parcel.readString()
        tags = parcel.readString()
        intent_button_text = parcel.readString()
        options = parcel.readString()
        color = parcel.readString()
        // Nullable numbers and flags go through writeValue and readValue, which store a type tag
        // and so can carry null; the as? cast gives null for anything that is not an Int.
        text_option_count = parcel.readValue(Int::class.java.classLoader) as? Int
        // Nested entities are read with their own class loaders so their CREATORs can be found,
        // and they come back null if null was written.
        image_media = parcel.readParcelable(MediaEntity::class.java.classLoader)
        intent = parcel.readParcelable(IntentEntity::class.java.classLoader)
        isTriggerPending = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        triggerSelectedText = parcel.readString()
        progress_status = parcel.readString()
        progress_updated_at = parcel.readString()
        progress_is_completed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        progress_start_date = parcel.readString()
        progress_end_date = parcel.readString()
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuxid)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(detailed_text)
        parcel.writeString(complexity_level)
        parcel.writeString(type)
        parcel.writeString(sub_type)
        parcel.writeString(tag_title)
        parcel.writeString(tags)
        parcel.writeString(intent_button_text)
        parcel.writeString(options)
        parcel.writeString(color)
        parcel.writeValue(text_option_count)
        // The flags are passed on so nested entities are written with the same context as this
        // card.
        parcel.writeParcelable(image_media, flags)
        parcel.writeParcelable(intent, flags)
        parcel.writeValue(isTriggerPending)
        parcel.writeString(triggerSelectedText)
        parcel.writeString(progress_status)
        parcel.writeString(progress_updated_at)
        parcel.writeValue(progress_is_completed)
        parcel.writeString(progress_start_date)
        parcel.writeString(progress_end_date)
    }
    
    /**
     * Zero declares that the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<CareyCardEntity> {
        override fun createFromParcel(parcel: Parcel): CareyCardEntity {
            return CareyCardEntity(parcel)
        }
        
        override fun newArray(size: Int): Array<CareyCardEntity?> {
            return arrayOfNulls(size)
        }
    }
    
}
