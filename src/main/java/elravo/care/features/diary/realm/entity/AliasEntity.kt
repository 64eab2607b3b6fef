/*
 * Holds a single alias string as a Realm object with no primary key, so equal aliases can be
 * stored more than once. It passes through a Parcel as a leading int followed by the string.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class AliasEntity() : RealmObject(), Parcelable {

    var alias: String = ""

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name to rebuild
         * the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AliasEntity> = object : Parcelable.Creator<AliasEntity> {
            override fun createFromParcel(parcel: Parcel): AliasEntity {
                // Consumes the int writeToParcel writes, then reads the alias that follows it.
                parcel.readInt()
                // A null string read from the parcel becomes an empty alias, which keeps the
                // non-null field type.
                return AliasEntity().apply { alias = parcel.readString() ?: "" }
            }

            override fun newArray(size: Int): Array<AliasEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
        out.writeString(alias)
    }
}
