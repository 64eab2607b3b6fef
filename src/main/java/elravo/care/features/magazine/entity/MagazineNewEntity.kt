/*
 * Holds one magazine article as a Realm-stored object that can also be passed between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must stay mirror images:
 * each field is written and read back in the same order, with the nested author and image beans
 * going through their own Parcelable code. The companion CREATOR is what Android uses to rebuild
 * instances from a Parcel.
 */
package elravo.care.features.magazine.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MagazineNewEntity : RealmObject,Parcelable{
    /**
     * Realm needs a no-argument constructor, and the Parcel constructor calls this one first, so
     * the nested beans start as empty instances rather than null.
     */
    constructor() {
        item_status = ""
        author_data = AuthorDataBean()
        image_media = ImageMediaBean()
    }
    /**
     * Realm treats id as the primary key, so stored objects are identified by it and it has to be
     * unique.
     */
    @PrimaryKey
     var id: Int = 0
     var title: String? = null
     var category: String? = null
     var tags: String? = null
     var og_title: String? = null
     var og_author: String? = null
     var og_keywords: String? = null
     var subtitle: String? = null
     var content: String? = null
     var item_status: String = "";
     var og_description: String? = null
     var total_likes: Int = 0
     var time_to_finish: Int = 0
     var total_views: Int = 0
     var created_at: String? = null
     var updated_at: String? = null
     var like_count: Int = 0
     var image_media: ImageMediaBean? = null
     var author_data: AuthorDataBean? = null

    /**
     * Reads must follow writeToParcel's exact order and types. A swapped line would shift every
     * later value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        title = parcel.readString()
        category = parcel.readString()
        tags = parcel.readString()
        og_title = parcel.readString()
        og_author = parcel.readString()
        og_keywords = parcel.readString()
        subtitle = parcel.readString()
        content = parcel.readString()
        og_description = parcel.readString()
        total_likes = parcel.readInt()
        time_to_finish = parcel.readInt()
        total_views = parcel.readInt()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        like_count = parcel.readInt()
        // readParcelable can return null, which replaces the default bean created by this().
        author_data = parcel.readParcelable(AuthorDataBean::class.java.classLoader)
        image_media = parcel.readParcelable(ImageMediaBean::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(category)
        parcel.writeString(tags)
        parcel.writeString(og_title)
        parcel.writeString(og_author)
        parcel.writeString(og_keywords)
        parcel.writeString(subtitle)
        parcel.writeString(content)
        parcel.writeString(og_description)
        parcel.writeInt(total_likes)
        parcel.writeInt(time_to_finish)
        parcel.writeInt(total_views)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeInt(like_count)
        // Author is written before image, which matches the read order in the Parcel constructor.
        parcel.writeParcelable(author_data, flags)
        parcel.writeParcelable(image_media, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MagazineNewEntity> {
        override fun createFromParcel(parcel: Parcel): MagazineNewEntity {
            return MagazineNewEntity(parcel)
        }

        /**
         * Returns an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<MagazineNewEntity?> {
            return arrayOfNulls(size)
        }
    }

}
