/*
 * Stores a feedback item in Realm and lets it pass between Android components as a Parcelable.
 * Each item holds the question setup, the user's response and progress fields. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two lists must
 * change together. CREATOR rebuilds instances through that constructor.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class FeedbackEntity : RealmObject, Parcelable {

    /**
     * uuxid, not id, is the Realm primary key, so it must be unique across stored rows.
     */
    @PrimaryKey
    var uuxid: String? = ""

    var id: String? = ""
    var title: String? = ""
    var detailed_text: String? = ""
    var type: String? = ""
    var tags: String? = ""

    var feedback_main_question: String? = ""
    var feedback_main_question_options_count: Int? = 0
    var feedback_main_question_text_options: String? = ""

    var ask_negative_feedback: Boolean? = false
    var negative_feedback_question: String? = ""
    var negative_feedback_options: String? = ""

    //Response data.
    var feedback_response_json: String? = ""
    /**
     * media is a Realm relation and is not written to the parcel, so a parcelled copy arrives with
     * an empty list.
     */
    var media: RealmList<MediaEntity> = RealmList()
    var response_files_array: String? = ""

    //Progress data.
    var progress_status: String? = ""
    var progress_updated_at: String? = ""
    var progress_is_completed: Boolean? = false
    var progress_start_date: String? = ""
    var progress_end_date: String? = ""


    /**
     * Realm needs this no-argument constructor, and the Parcel constructor chains to it so every
     * field starts at its default.
     */
    constructor() {}

    constructor(parcel: Parcel) : this() {
        uuxid = parcel.readString()
        id = parcel.readString()
        title = parcel.readString()
        detailed_text = parcel.readString()
        type = parcel.readString()
        tags = parcel.readString()
        feedback_main_question = parcel.readString()
        // readValue pairs with writeValue, which stores a type tag, so a null count survives the
        // round trip; as? yields null for any non-Int value.
        feedback_main_question_options_count = parcel.readValue(Int::class.java.classLoader) as? Int
        feedback_main_question_text_options = parcel.readString()
        ask_negative_feedback = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        negative_feedback_question = parcel.readString()
        negative_feedback_options = parcel.readString()

        feedback_response_json = parcel.readString()
        response_files_array = parcel.readString()

        progress_status = parcel.readString()
        progress_updated_at = parcel.readString()
        progress_is_completed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        progress_start_date = parcel.readString()
        progress_end_date = parcel.readString()
    }

    /**
     * The order of writes is the wire format: each must match the read at the same position above,
     * or later fields get shifted values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuxid)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(detailed_text)
        parcel.writeString(type)
        parcel.writeString(tags)
        parcel.writeString(feedback_main_question)
        parcel.writeValue(feedback_main_question_options_count)
        parcel.writeString(feedback_main_question_text_options)
        parcel.writeValue(ask_negative_feedback)
        parcel.writeString(negative_feedback_question)
        parcel.writeString(negative_feedback_options)

        parcel.writeString(feedback_response_json)
        parcel.writeString(response_files_array)

        parcel.writeString(progress_status)
        parcel.writeString(progress_updated_at)
        parcel.writeValue(progress_is_completed)
        parcel.writeString(progress_start_date)
        parcel.writeString(progress_end_date)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackEntity> {
        override fun createFromParcel(parcel: Parcel): FeedbackEntity {
            return FeedbackEntity(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackEntity?> {
            return arrayOfNulls(size)
        }
    }
}
