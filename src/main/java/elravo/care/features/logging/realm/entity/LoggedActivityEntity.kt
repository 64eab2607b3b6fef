package elravo.care.features.logging.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/*
LoggedActivityEntity.kt
Realm‑persisted record for an activity log entry.
Fields:
- id: Unique identifier for the activity log record.
- activity_type: The type of activity.
- value: The value associated with the activity.
- unit: The unit of measurement for the activity value.
- quantity: The quantity associated with the activity.
- log_date: The date when the activity was logged.
- is_deleted: Deletion flag for the activity record.
- is_active: Status flag indicating if the activity log entry is currently active.
- created_at: Timestamp indicating when the entry was created.
- updated_at: Timestamp indicating when the entry was last updated.
Purpose: Defines the schema for storing an activity log entry in Realm.
*/
open class LoggedActivityEntity : RealmObject() {
  /**
   * Defaults to 0, so each new record needs a distinct id before it is saved; Realm holds one
   * object per primary key.
   */
  @PrimaryKey var id: Long = 0
  var activity_type: String = ""
  /**
   * Nullable so a missing reading stays null rather than reading as 0.
   */
  var value: Float? = 0.0f
  var unit: String = ""
  var quantity: Float? = 0.0f
  var log_date: String = ""
  var is_deleted: Boolean = false
  var is_active: Boolean = true
  var created_at: String = ""
  var updated_at: String = ""
}
