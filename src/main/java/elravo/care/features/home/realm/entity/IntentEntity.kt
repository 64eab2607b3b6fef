/*
 * Holds a titled link that is stored in Realm and can be parcelled. The Parcel constructor reads
 * id, title, detailed_text and url in the same order that writeToParcel writes them.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class IntentEntity: RealmObject, Parcelable {

    /**
     * id is the primary key and defaults to "0", so all new instances share that key until id is
     * set.
     */
    @PrimaryKey
    var id: String? = "0"

    var title: String? = ""
    var detailed_text: String? = ""
    var url: String? = ""

    constructor() {}

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        title = parcel.readString()
        detailed_text = parcel.readString()
        url = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(detailed_text)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntentEntity> {
        override fun createFromParcel(parcel: Parcel): IntentEntity {
            return IntentEntity(parcel)
        }

        override fun newArray(size: Int): Array<IntentEntity?> {
            return arrayOfNulls(size)
        }
    }

}
