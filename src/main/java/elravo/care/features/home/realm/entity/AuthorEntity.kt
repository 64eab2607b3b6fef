/*
 * Stores an author's profile as a Realm object that can also travel between Android components in
 * a Parcel. The Parcel constructor first runs the default constructor and its init block, then
 * overwrites each field in the exact order that writeToParcel wrote them.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AuthorEntity(): RealmObject(), Parcelable {
    
    @PrimaryKey
    var id: String? = null
    var profile_pic_uploaded: Boolean? = null
    var display_name: String? = null
    var display_bio: String? = null
    var image_media: MediaEntity? = null
    
    /**
     * Fills non-null defaults for objects built without data, such as id "0" and an empty
     * MediaEntity.
     */
    init {
        id = "0"
        profile_pic_uploaded = false
        display_name = ""
        display_bio = ""
        image_media = MediaEntity()
    }
    
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        // readValue restores the boxed flag, and the safe cast leaves it null if null was written.
        profile_pic_uploaded = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        display_name = parcel.readString()
        display_bio = parcel.readString()
        image_media = parcel.readParcelable(MediaEntity::class.java.classLoader)
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeValue(profile_pic_uploaded)
        parcel.writeString(display_name)
        parcel.writeString(display_bio)
        parcel.writeParcelable(image_media, flags)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<AuthorEntity> {
        override fun createFromParcel(parcel: Parcel): AuthorEntity {
            return AuthorEntity(parcel)
        }
        
        override fun newArray(size: Int): Array<AuthorEntity?> {
            return arrayOfNulls(size)
        }
    }
}
