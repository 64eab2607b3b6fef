package elravo.care.features.home.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * A Realm entity class that represents a Question in the quiz system.
 * It also implements Parcelable for passing question data between Android components.
 *
 * The QuestionEntity contains details about the question, its options, progress information,
 * and explanations for both correct and wrong answers.
 *
 * Properties:
 * - uuxid: Unique identifier for the question, also serves as its primary key in Realm.
 * - title: The question text.
 * - detailed_text: The detailed version of the question text.
 * - type: The type of question.
 * - options: A list of possible answers for the question.
 * - correct_explanation: explanation for the correct answer.
 * - wrong_explanation: explanation for incorrect answers.
 * - progress_status: The progress status of the question.
 * - progress_updated_at: The timestamp when the question's progress was last updated.
 * - progress_is_completed: Indicates whether the progress of the question is complete.
 * - progress_start_date: The date when progress on the question was started.
 * - progress_end_date: The date when progress on the question was completed.
 * - retry_number: The number of times the user retried the question.
 * - selected_option: The user's selected answer option (index).
 * - selected_option_is_correct: Whether the selected option was correct.
 * - selected_option_text: The text of the selected option.
 * - is_attempted: Whether the user has attempted the question.
 * - quiz_id_data_fk: The foreign key that links this question to its parent quiz (by ID).
 * - level_id_data_fk: The foreign key that links this question to its parent level (by ID).
 * - module_id_data_fk: The foreign key that links this question to its parent module (by ID).
 * - chapter_id_data_fk: The foreign key that links this question to its parent chapter (by ID).
 * - quizUUXID: The identifier of the quiz that contains this question.
 * - levelUUXID: The identifier of the level that contains this question.
 * - moduleUUXID: The identifier of the module that contains this question.
 * - chapterUUXID: The identifier of the chapter that contains this question.
 *
 * Methods:
 * - describeContents: Implementation of Parcelable's describeContents (returns 0).
 * - writeToParcel: Serialize the object to a Parcel.
 * - createFromParcel: Creates a QuestionEntity from a Parcel.
 * - newArray: Creates an array of QuestionEntity objects.
 */
@RealmClass
open class QuestionEntity() : RealmObject(), Parcelable {
  /**
   * A unique identifier for the question.
   * This is the primary key in the Realm database.
   */
  @PrimaryKey
  var uuxid: String? = ""

  /**
   * The numeric id of the question.
   */
  var id: Int = 0

  /**
   * The title of the question.
   */
  var title: String = ""

  /**
   * Detailed text about the question, potentially with additional context.
   */
  var detailed_text: String = ""

  /**
   * The type of question.
   */
  var type: String = ""

  /**
   * A list of options available for this question.
   * Each option is a reference to the OptionsEntity stored in the Realm database.
   */
  var options: RealmList<OptionsEntity> = RealmList()

  /**
   * The count of the options.
   */
  var option_count: Int = 0

  /**
   * Explanation of why an answer is considered correct.
   */
  var correct_explanation: String = ""

  /**
   * Explanation of why an answer is considered wrong.
   */
  var wrong_explanation: String = ""

  /**
   * The progress status of this question.
   */
  var progress_status: String = ""

  /**
   * When the progress of this question was last updated.
   */
  var progress_updated_at: String = ""

  /**
   * Whether the user has fully completed progress on this question.
   */
  var progress_is_completed: Boolean = false

  /**
   * The date when the user started progress on this question.
   */
  var progress_start_date: String = ""

  /**
   * The date when the user completed progress on this question.
   */
  var progress_end_date: String = ""

  /**
   * The number of retries for the question.
   */
  var retry_number: Int = 0

  /**
   * The selected option by the user (index of the selected answer).
   * It is set to -1 when the object is created.
   */
  var selected_option: Int = 0

  /**
   * Whether the selected option was correct (true or false).
   */
  var selected_option_is_correct: Boolean = false

  /**
   * The text of the selected option.
   */
  var selected_option_text: String = ""

  /**
   * Whether the user has already attempted to answer the question.
   */
  var is_attempted: Boolean = false

  /**
   * The foreign key linking this question to a quiz by its id.
   */
  var quiz_id_data_fk: Int = 0

  /**
   * The foreign key linking this question to a level by its id.
   */
  var level_id_data_fk: Int = 0

  /**
   * The foreign key linking this question to a module by its id.
   */
  var module_id_data_fk: Int = 0

  /**
   * The foreign key linking this question to a chapter by its id.
   */
  var chapter_id_data_fk: Int = 0

  /**
   * The identifier of the quiz that this question belongs to.
   */
  var quizUUXID: String = ""

  /**
   * The identifier of the level that this question belongs to.
   */
  var levelUUXID: String = ""

  /**
   * The identifier of the module that this question belongs to.
   */
  var moduleUUXID: String = ""

  /**
   * The identifier of the chapter that this question belongs to.
   */
  var chapterUUXID: String = ""

  /**
   * Resets the text fields to empty strings, the options to an empty `RealmList`
   * and the selected option to -1.
   */
  init {
    // This block runs after the property initializers, so its values override the declarations. A
    // secondary constructor delegates to this(), so this block also runs before the Parcel reads,
    // and those reads then overwrite these values.
    uuxid = ""
    title = ""
    detailed_text = ""
    type = ""
    options = RealmList()
    correct_explanation = ""
    wrong_explanation = ""
    progress_status = ""
    progress_updated_at = ""
    progress_start_date = ""
    progress_end_date = ""
    // This overrides the declared 0, so a new question reads -1, meaning no option chosen. 0 would
    // be a valid index for the first option.
    selected_option = -1
    selected_option_text = ""
    quizUUXID = ""
    levelUUXID = ""
    moduleUUXID = ""
    chapterUUXID = ""
  }

  /**
   * Constructor to create a QuestionEntity object from a Parcel.
   * All fields are deserialized from the Parcel in the same order they were written.
   */
  constructor(parcel: Parcel) : this() {
    // Reads must follow writeToParcel field for field and type for type. Any insert, removal or
    // reorder on only one side shifts every later value into the wrong field. uuxid is nullable,
    // so it takes a null string as it is. The other strings fall back to an empty string.
    uuxid = parcel.readString()
    id = parcel.readInt()
    title = parcel.readString() ?: ""
    detailed_text = parcel.readString() ?: ""
    type = parcel.readString() ?: ""
    // options is not carried through the Parcel. The copy gets the sender's option_count but keeps
    // the empty RealmList from init.
    option_count = parcel.readInt()
    correct_explanation = parcel.readString() ?: ""
    wrong_explanation = parcel.readString() ?: ""
    progress_status = parcel.readString() ?: ""
    progress_updated_at = parcel.readString() ?: ""
    // Booleans travel as single bytes, and any nonzero byte reads as true. Together with the 1 and
    // 0 written on the other side, this round-trips exactly.
    progress_is_completed = parcel.readByte() != 0.toByte()
    progress_start_date = parcel.readString() ?: ""
    progress_end_date = parcel.readString() ?: ""
    retry_number = parcel.readInt()
    // The sender's value replaces the -1 set in init, including -1 itself when nothing was
    // selected.
    selected_option = parcel.readInt()
    selected_option_is_correct = parcel.readByte() != 0.toByte()
    selected_option_text = parcel.readString() ?: ""
    is_attempted = parcel.readByte() != 0.toByte()
    quiz_id_data_fk = parcel.readInt()
    level_id_data_fk = parcel.readInt()
    module_id_data_fk = parcel.readInt()
    chapter_id_data_fk = parcel.readInt()
    quizUUXID = parcel.readString() ?: ""
    levelUUXID = parcel.readString() ?: ""
    moduleUUXID = parcel.readString() ?: ""
    chapterUUXID = parcel.readString() ?: ""
  }

  /**
   * Method to describe the contents of the object.
   * Always returns 0.
   */
  override fun describeContents(): Int {
    // 0 means the flattened contents hold no file descriptors.
    return 0
  }

  /**
   * Method to serialize the object's fields to a Parcel.
   * All fields of the object except the options are written to the Parcel.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int,
  ) {
    parcel.apply {
      // This order is the wire format that the Parcel constructor reads back. Change both
      // together.
      writeString(uuxid)
      writeInt(id)
      writeString(title)
      writeString(detailed_text)
      writeString(type)
      // Only the count is written, not the options list itself, so the receiver cannot rebuild the
      // options from this Parcel.
      writeInt(option_count)
      writeString(correct_explanation)
      writeString(wrong_explanation)
      writeString(progress_status)
      writeString(progress_updated_at)
      writeByte(if (progress_is_completed) 1.toByte() else 0.toByte())
      writeString(progress_start_date)
      writeString(progress_end_date)
      writeInt(retry_number)
      writeInt(selected_option)
      writeByte(if (selected_option_is_correct) 1.toByte() else 0.toByte())
      writeString(selected_option_text)
      writeByte(if (is_attempted) 1.toByte() else 0.toByte())
      writeInt(quiz_id_data_fk)
      writeInt(level_id_data_fk)
      writeInt(module_id_data_fk)
      writeInt(chapter_id_data_fk)
      writeString(quizUUXID)
      writeString(levelUUXID)
      writeString(moduleUUXID)
      writeString(chapterUUXID)
    }
  }

  /**
   * Companion object to create instances of QuestionEntity from Parcels.
   * Implements the Parcelable.Creator interface to handle Parcel creation and arrays of
   * QuestionEntity.
   */
  companion object CREATOR : Parcelable.Creator<QuestionEntity> {
    /**
     * Creates a new instance of QuestionEntity from the provided Parcel.
     */
    override fun createFromParcel(parcel: Parcel): QuestionEntity {
      // The result comes from the constructor rather than from a Realm query, so it is a new
      // unmanaged object. Changes to it do not reach the database unless it is copied in.
      return QuestionEntity(parcel)
    }

    /**
     * Creates a new array of QuestionEntity objects of the given size.
     */
    override fun newArray(size: Int): Array<QuestionEntity?> {
      // Every slot starts as null. The Parcel framework fills the slots with createFromParcel.
      return arrayOfNulls(size)
    }
  }
}
