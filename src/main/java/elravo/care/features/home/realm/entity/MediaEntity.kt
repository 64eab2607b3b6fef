/*
 * Describes one media item as a Realm record that can also be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor handle the same eight fields in the same order, so
 * adding or moving a field means changing both.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MediaEntity() : RealmObject(), Parcelable {

    var id: String? = ""
    var title: String? = ""
    var detailed_text: String? = ""
    /**
     * Realm keeps at most one stored MediaEntity per path value, so two items that share a path
     * collide even when their id differs.
     */
    @PrimaryKey
    var path: String? = ""
    var thumbnail_path: String? = ""
    var size: Float? = 0.0f
    var mime: String? = ""
    var type: String? = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        detailed_text = parcel.readString()
        path = parcel.readString()
        thumbnail_path = parcel.readString()
        // After this read, size is never null, because readFloat always yields a number; a null
        // written out comes back as 0.
        size = parcel.readFloat()
        mime = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(detailed_text)
        parcel.writeString(path)
        parcel.writeString(thumbnail_path)
        // The reader always expects a float here, so a missing size is written as 0
        parcel.writeFloat(size ?: 0.0f)
        parcel.writeString(mime)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaEntity> {
        override fun createFromParcel(parcel: Parcel): MediaEntity {
            return MediaEntity(parcel)
        }

        override fun newArray(size: Int): Array<MediaEntity?> {
            return arrayOfNulls(size)
        }
    }
}
