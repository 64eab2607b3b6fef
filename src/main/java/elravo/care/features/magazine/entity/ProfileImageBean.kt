/*
 * Describes an uploaded image or media file as a Realm object that can also be parcelled. It
 * carries the file path, size, type and upload metadata. The Parcel constructor reads fields back
 * in the same order that writeToParcel writes them, and CREATOR lets Android rebuild instances
 * from a Parcel.
 */
package elravo.care.features.magazine.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ProfileImageBean : RealmObject, Parcelable {
    /**
     * Realm requires this no-argument constructor. The Parcel constructor also delegates to it
     * before it fills in the fields.
     */
    constructor()

    /**
     * Realm primary key, so each stored image is identified by id.
     */
    @PrimaryKey
    var id: Int = 0
    var title: String? = null
    var detailed_text: String? = null
    var path: String? = null
    var size: Int = 0
    var mime: String? = null
    var media_type: String? = null
    var upload_type: String? = null
    var uploaded_from: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var blur_image: String? = null

    /**
     * The field order must match writeToParcel one-for-one. For example, size is the second int
     * and comes after path, so moving it would misread every later string.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        detailed_text = parcel.readString()
        path = parcel.readString()
        size = parcel.readInt()
        mime = parcel.readString()
        media_type = parcel.readString()
        upload_type = parcel.readString()
        uploaded_from = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        blur_image = parcel.readString()
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(detailed_text)
        parcel.writeString(path)
        parcel.writeInt(size)
        parcel.writeString(mime)
        parcel.writeString(media_type)
        parcel.writeString(upload_type)
        parcel.writeString(uploaded_from)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(blur_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin exposes a companion object named CREATOR as a static field, which is where Parcelable
     * unmarshalling looks for it.
     */
    companion object CREATOR : Parcelable.Creator<ProfileImageBean> {
        override fun createFromParcel(parcel: Parcel): ProfileImageBean {
            return ProfileImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ProfileImageBean?> {
            return arrayOfNulls(size)
        }
    }

}
