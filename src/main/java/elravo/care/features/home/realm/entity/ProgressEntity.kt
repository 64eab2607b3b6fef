package elravo.care.features.home.realm.entity

import io.realm.RealmObject
import io.realm.annotations.RealmClass

/**
 * A data entity that stores details about the progress of a particular activity. This entity
 * tracks the start and end times, completion status, and timestamps of when the progress was
 * created or last updated.
 *
 * Properties:
 * - `id`: A unique identifier for this progress entry.
 * - `start_time`: The time when the progress was initiated.
 * - `end_time`: The time when the progress ended.
 * - `is_completed`: Indicates whether the activity associated with the progress has been
 *   completed.
 * - `created_at`: The timestamp of when this progress entry was first created.
 * - `updated_at`: The timestamp of when this progress entry was last updated.
 */
@RealmClass
open class ProgressEntity : RealmObject() {
  /**
   * A unique identifier for this progress entry.
   */
  var id: String = ""

  /**
   * The time when the progress was started.
   */
  var start_time: String = ""

  /**
   * The time when the progress ended.
   */
  var end_time: String = ""

  /**
   * A flag that indicates whether the progress is complete.
   */
  var is_completed: Boolean = false

  /**
   * The timestamp when this progress entry was created.
   */
  var created_at: String = ""

  /**
   * The timestamp when this progress entry was last updated.
   */
  var updated_at: String = ""

  /**
   * Resets the identifier and all time fields to empty strings.
   */
  init {
    // The declarations already give these fields empty strings, and this block sets the same
    // values again. The times are kept as text, so an unset time is an empty string, never null.
    // is_completed is not set here and keeps its declared false.
    this.id = ""
    this.start_time = ""
    this.end_time = ""
    this.created_at = ""
    this.updated_at = ""
  }
}
