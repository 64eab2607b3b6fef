/*
 * Stores an author as a Realm record keyed by id that can also be sent between Android components
 * in a Parcel. The parcel constructor reads the fields in the same order writeToParcel writes
 * them, and CREATOR builds instances through that constructor. Any new field must be written and
 * read at the same position in both.
 */
package elravo.care.features.magazine.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class AuthorDataBean() : RealmObject(), Parcelable {
    @PrimaryKey
    var id: Int = 0
    var name: String? = null
    var display_name: String? = null
    var display_bio: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    /**
     * Nullable, so writeValue and readValue keep null separate from false; the as? cast gives null
     * if the stored value is not a Boolean.
     */
    var isProfile_pic_uploaded: Boolean? = false
    var profile_image: ProfileImageBean? = ProfileImageBean()

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        display_name = parcel.readString()
        display_bio = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        // Read in the same order as writeToParcel writes
        isProfile_pic_uploaded = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        // The ProfileImageBean class loader lets the nested Parcelable be found when it is
        // rebuilt.
        profile_image = parcel.readParcelable(ProfileImageBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(display_name)
        parcel.writeString(display_bio)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeValue(isProfile_pic_uploaded)
        parcel.writeParcelable(profile_image, flags)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AuthorDataBean> {
        override fun createFromParcel(parcel: Parcel): AuthorDataBean {
            return AuthorDataBean(parcel)
        }

        override fun newArray(size: Int): Array<AuthorDataBean?> {
            return arrayOfNulls(size)
        }
    }


}
