/*
 * Holds one magazine article as a Realm object keyed by uuxid, with nested author and image
 * records and reading-progress fields, and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes fourteen fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that order, so both lists must change together.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MagazineEntity() : RealmObject(), Parcelable {
  /**
   * uuxid, not id, is the Realm primary key; id defaults to "0" and has no uniqueness constraint.
   */
  @PrimaryKey
  var uuxid: String? = ""
  var id: String? = "0"
  var title: String? = ""
  var category: String? = ""
  var og_description: String? = ""
  var content: String? = ""
  var author: AuthorEntity? = AuthorEntity()
  var total_likes: String? = ""
  var image_media: MediaEntity? = MediaEntity()
  var progress_status: String? = ""
  var progress_updated_at: String? = ""
  var progress_is_completed: Boolean? = false
  var progress_start_date: String? = ""
  var progress_end_date: String? = ""

  constructor(parcel: Parcel) : this() {
    uuxid = parcel.readString()
    id = parcel.readString()
    title = parcel.readString()
    category = parcel.readString()
    og_description = parcel.readString()
    content = parcel.readString()
    author = parcel.readParcelable(AuthorEntity::class.java.classLoader)
    total_likes = parcel.readString()
    image_media = parcel.readParcelable(MediaEntity::class.java.classLoader)
    progress_status = parcel.readString()
    progress_updated_at = parcel.readString()
    // writeValue and readValue keep a null progress_is_completed as null instead of turning it
    // into false, and the as? cast yields null if the value read is not a Boolean.
    progress_is_completed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    progress_start_date = parcel.readString()
    progress_end_date = parcel.readString()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(uuxid)
    parcel.writeString(id)
    parcel.writeString(title)
    parcel.writeString(category)
    parcel.writeString(og_description)
    parcel.writeString(content)
    parcel.writeParcelable(author, flags)
    parcel.writeString(total_likes)
    parcel.writeParcelable(image_media, flags)
    parcel.writeString(progress_status)
    parcel.writeString(progress_updated_at)
    parcel.writeValue(progress_is_completed)
    parcel.writeString(progress_start_date)
    parcel.writeString(progress_end_date)
  }

  /**
   * Zero means the parcel carries no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MagazineEntity> {
    override fun createFromParcel(parcel: Parcel): MagazineEntity {
      return MagazineEntity(parcel)
    }

    override fun newArray(size: Int): Array<MagazineEntity?> {
      return arrayOfNulls(size)
    }
  }
}
