package elravo.care.features.logging.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/*
LoggedBloodSugarEntity.kt
Realm‑persisted record for a blood sugar log entry.
Fields:
- id: Unique ID of the log.
- quantity: Blood sugar quantity.
- unit: Unit for blood sugar measurement.
- value: Blood sugar value (optional).
- blood_sugar_log_type: Type of the blood sugar log.
- meal_type: Type of meal.
- log_date: Date of the log.
- is_deleted: Deletion status flag.
- is_active: Active status flag.
- created_at: Timestamp when the log was created.
- updated_at: Timestamp when the log was last updated.
Purpose: Defines the schema for storing a blood sugar log entry in Realm.
*/
open class LoggedBloodSugarEntity : RealmObject() {
  /**
   * Defaults to 0; set a distinct id before saving, since Realm keeps one object per primary key.
   */
  @PrimaryKey
  var id: Long = 0
  var blood_sugar_log_type: String = ""
  var meal_type: String = ""
  var quantity: Float? = 0.0f  // Quantity of blood sugar
  var unit: String = ""  // Unit for blood sugar measurement
  var value: Float? = 0.0f  // Blood sugar value
  var log_date: String = ""
  /**
   * New records start active and not deleted.
   */
  var is_deleted: Boolean = false
  var is_active: Boolean = true
  var created_at: String = ""
  var updated_at: String = ""
}
