/*
 * Stores a quiz's four question sets in Realm and flattens them into a Parcel. writeToParcel
 * writes set_0 to set_3 in that order, and the parcel constructor reads them back in the same
 * order, so the two must change together.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * The questions of a quiz in its four sets, set_0 to set_3; a retry moves to the next set. The
 * lists start empty, never null.
 */
@RealmClass
open class QuestionSets : RealmObject, Parcelable {

    var set_0: RealmList<QuestionEntity>? = RealmList()
    var set_1: RealmList<QuestionEntity>? = RealmList()
    var set_2: RealmList<QuestionEntity>? = RealmList()
    var set_3: RealmList<QuestionEntity>? = RealmList()

    constructor() {}

    /**
     * A set written as null comes back as an empty list, because readSet adds nothing when
     * createTypedArrayList returns null.
     */
    constructor(parcel: Parcel) : this() {
        set_0 = readSet(parcel)
        set_1 = readSet(parcel)
        set_2 = readSet(parcel)
        set_3 = readSet(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(set_0)
        parcel.writeTypedList(set_1)
        parcel.writeTypedList(set_2)
        parcel.writeTypedList(set_3)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Parcelable finds it as the class's static creator field.
     */
    companion object CREATOR : Parcelable.Creator<QuestionSets> {
        private fun readSet(parcel: Parcel): RealmList<QuestionEntity> =
            RealmList<QuestionEntity>().apply { parcel.createTypedArrayList(QuestionEntity.CREATOR)?.let { addAll(it) } }

        override fun createFromParcel(parcel: Parcel): QuestionSets {
            return QuestionSets(parcel)
        }

        override fun newArray(size: Int): Array<QuestionSets?> {
            return arrayOfNulls(size)
        }
    }
}
