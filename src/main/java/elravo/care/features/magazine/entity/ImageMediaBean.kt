/*
 * Holds an image media record stored in Realm under its id that can also be passed in a Parcel.
 * The constructor and writeToParcel handle the eleven fields in one fixed order, and CREATOR calls
 * that constructor. Reading in a different order would shift every later value into the wrong
 * field.
 */
package elravo.care.features.magazine.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ImageMediaBean() : RealmObject(), Parcelable {
    @PrimaryKey
    var id: Int = 0
    var title: String? = null
    var detailed_text: String? = null
    var path: String? = null
    var thumbnail_path: String? = null
    var size: Int = 0
    var mime: String? = null
    var type: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var blur_image : String?=null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        detailed_text = parcel.readString()
        path = parcel.readString()
        thumbnail_path = parcel.readString()
        // The readInt sits between string reads to match writeInt(size) at the same position; a
        // type mismatch here would corrupt the rest of the read.
        size = parcel.readInt()
        mime = parcel.readString()
        type = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        // blur_image is last on both the read and write side, so a new field can be added after it
        // in both.
        blur_image = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(detailed_text)
        parcel.writeString(path)
        parcel.writeString(thumbnail_path)
        parcel.writeInt(size)
        parcel.writeString(mime)
        parcel.writeString(type)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(blur_image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageMediaBean> {
        override fun createFromParcel(parcel: Parcel): ImageMediaBean {
            return ImageMediaBean(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable array
         * creation expects.
         */
        override fun newArray(size: Int): Array<ImageMediaBean?> {
            return arrayOfNulls(size)
        }
    }


}
