package elravo.care.features.logging.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/*
LoggedBloodPressureEntity.kt
Realm‑persisted record for a blood pressure log entry.
Fields:
- id: Unique ID of the log.
- quantity: Quantity associated with the blood pressure reading (optional).
- unit: Unit of the blood pressure reading.
- systolic: Systolic blood pressure value.
- systolic_unit: Unit for systolic blood pressure.
- diastolic: Diastolic blood pressure value.
- diastolic_unit: Unit for diastolic blood pressure.
- heart_rate: Heart rate value.
- heart_rate_unit: Unit for heart rate.
- log_date: Date of the log.
- is_deleted: Deletion status flag.
- is_active: Active status flag.
- created_at: Timestamp when the log was created.
- updated_at: Timestamp when the log was last updated.
Purpose: Defines the schema for storing a blood pressure log entry in Realm.
*/
open class LoggedBloodPressureEntity : RealmObject() {
  /**
   * Defaults to 0; set a distinct id before saving, since Realm keeps one object per primary key.
   */
  @PrimaryKey
  var id: Long = 0
  var quantity: Float? = 0.0f
  var unit: String = ""
  /**
   * Readings are nullable, so an absent value stays distinct from 0.
   */
  var systolic: Float? = 0.0f
  /**
   * Component units default to mmHg and bpm, while the general unit starts empty.
   */
  var systolic_unit: String = "mmHg"
  var diastolic: Float? = 0.0f
  var diastolic_unit: String = "mmHg"
  var heart_rate: Float? = 0.0f
  var heart_rate_unit: String = "bpm"
  var log_date: String = ""
  var is_deleted: Boolean = false
  var is_active: Boolean = true
  var created_at: String = ""
  var updated_at: String = ""
}
