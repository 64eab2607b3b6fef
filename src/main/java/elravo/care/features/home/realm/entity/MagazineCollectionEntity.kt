/*
 * Stores a magazine collection as a Realm object keyed by id and makes it Parcelable so it can
 * pass between Android components. writeToParcel writes six fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class MagazineCollectionEntity() : RealmObject(), Parcelable {
  @PrimaryKey
  var id: String? = "0"
  var title: String? = ""
  var detailed_text: String? = ""
  var subpart_count: String? = ""
  var subpart_data: String? = ""
  var image_media: MediaEntity? = MediaEntity()

  /**
   * Builds a new unmanaged copy that is not attached to any Realm. Reads must follow
   * writeToParcel's order exactly, and a null id that was written comes back null rather than "0".
   */
  constructor(parcel: Parcel) : this() {
    id = parcel.readString()
    title = parcel.readString()
    detailed_text = parcel.readString()
    subpart_count = parcel.readString()
    subpart_data = parcel.readString()
    image_media = parcel.readParcelable(MediaEntity::class.java.classLoader)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(title)
    parcel.writeString(detailed_text)
    parcel.writeString(subpart_count)
    parcel.writeString(subpart_data)
    parcel.writeParcelable(image_media, flags)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<MagazineCollectionEntity> {
    override fun createFromParcel(parcel: Parcel) = MagazineCollectionEntity(
        parcel)

    override fun newArray(size: Int): Array<MagazineCollectionEntity?> = arrayOfNulls(size)
  }
}
