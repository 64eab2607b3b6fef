/*
 * Defines a lesson-or-quiz record that Realm can store and that Android can pass between
 * components as a Parcelable. The no-arg constructor fills every field with an empty or zero
 * default through the init block. The Parcel constructor runs those defaults first, then
 * overwrites each field it reads. writeToParcel and the Parcel constructor must keep the same
 * field order, because Parcel values are read back by position, and CREATOR links the two for
 * unparceling.
 */
package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class LessonQuizEntity() : RealmObject(), Parcelable {
    @PrimaryKey
    var uuxid: String? = null
    var id: Int? = null
    var title: String? = null
    var lessonORQuiz: String? = null
    var sub_title: String? = null
    var content: String? = null
    var time_to_finish: Double? = null
    var media_orientation: String? = null
    open var media: RealmList<MediaEntity>? = null // List of media
    var feedback: FeedbackEntity? = null // Feedback nested object
    var type: String? = null
    var detailed_text: String? = null
    var success_content: String? = null
    var retry_content: String? = null
    var complexity_level: String? = null
    var total_question: Int? = null
    var pass_score: Int? = null
    var total_retry: Int? = null
    var allow_feedback: Boolean? = null
    var retryNumber: Int? = null
    var progress_status: String? = null
    var progress_updated_at: String? = null
    var progress_is_completed: Boolean? = null
    var progress_start_date: String? = null
    var progress_end_date: String? = null
    var lesson_is_completed: Boolean? = null
    open var question_mapping: QuestionSets? = null

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * shifts every later value. Boxed values come back through readValue, which yields null where
     * null was written, and as? gives null on a type mismatch instead of throwing. Fields not read
     * here, such as media, keep the init defaults.
     */
    constructor(parcel: Parcel) : this() {
        uuxid = parcel.readString()
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        lessonORQuiz = parcel.readString()
        sub_title = parcel.readString()
        content = parcel.readString()
        time_to_finish = parcel.readValue(Double::class.java.classLoader) as? Double
        media_orientation = parcel.readString()
        // A nested Parcelable needs a class loader that can load its class; a null written on the
        // other side reads back as null.
        feedback = parcel.readParcelable(FeedbackEntity::class.java.classLoader)
        type = parcel.readString()
        detailed_text = parcel.readString()
        success_content = parcel.readString()
        retry_content = parcel.readString()
        complexity_level = parcel.readString()
        total_question = parcel.readValue(Int::class.java.classLoader) as? Int
        pass_score = parcel.readValue(Int::class.java.classLoader) as? Int
        total_retry = parcel.readValue(Int::class.java.classLoader) as? Int
        allow_feedback = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        retryNumber = parcel.readValue(Int::class.java.classLoader) as? Int
        progress_status = parcel.readString()
        progress_updated_at = parcel.readString()
        progress_is_completed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        progress_start_date = parcel.readString()
        progress_end_date = parcel.readString()
        lesson_is_completed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        question_mapping = parcel.readParcelable(QuestionSets::class.java.classLoader)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings use writeString, while boxed numbers and booleans use writeValue, which tags the
     * type so that null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuxid)
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(lessonORQuiz)
        parcel.writeString(sub_title)
        parcel.writeString(content)
        parcel.writeValue(time_to_finish)
        parcel.writeString(media_orientation)
        parcel.writeParcelable(feedback, flags)
        parcel.writeString(type)
        parcel.writeString(detailed_text)
        parcel.writeString(success_content)
        parcel.writeString(retry_content)
        parcel.writeString(complexity_level)
        parcel.writeValue(total_question)
        parcel.writeValue(pass_score)
        parcel.writeValue(total_retry)
        parcel.writeValue(allow_feedback)
        parcel.writeValue(retryNumber)
        parcel.writeString(progress_status)
        parcel.writeString(progress_updated_at)
        parcel.writeValue(progress_is_completed)
        parcel.writeString(progress_start_date)
        parcel.writeString(progress_end_date)
        parcel.writeValue(lesson_is_completed)
        parcel.writeParcelable(question_mapping, flags)
    }

    /**
     * Runs after the property initializers above because it comes later in the class body, so
     * these defaults replace their nulls; both constructors reach it through this(). Nested
     * objects start as fresh empty instances, so a new entity holds no null for media, feedback or
     * question_mapping until one is assigned.
     */
    init {
        uuxid = ""
        id = 0
        title = ""
        lessonORQuiz = ""
        sub_title = ""
        content = ""
        time_to_finish = 0.0
        media_orientation = ""
        media = RealmList()
        feedback = FeedbackEntity()
        type = ""
        detailed_text = ""
        success_content = ""
        retry_content = ""
        complexity_level = ""
        total_question = 0
        pass_score = 0
        total_retry = 0
        allow_feedback = false
        retryNumber = 0
        progress_status = ""
        progress_updated_at = ""
        progress_is_completed = false
        progress_start_date = ""
        progress_end_date = ""
        lesson_is_completed = false
        question_mapping = QuestionSets()
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it rebuilds the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LessonQuizEntity> {
        override fun createFromParcel(parcel: Parcel): LessonQuizEntity {
            return LessonQuizEntity(parcel)
        }

        /**
         * Returns a null-filled array of the requested size; size 3 gives [null, null, null].
         */
        override fun newArray(size: Int): Array<LessonQuizEntity?> {
            return arrayOfNulls(size)
        }
    }
}
