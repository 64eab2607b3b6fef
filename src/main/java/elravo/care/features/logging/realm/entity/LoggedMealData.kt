package elravo.care.features.logging.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/*
LoggedMealData.kt
Realm‑persisted record for a food‑item log entry.
Fields:
- track_id:      Primary key of the individual food log.
- food_item:     Name of the food item logged.
- unit:          Unit of measurement for the food item.
- quantity:      Quantity of the food item.
- value:         Value associated with the food item.
Purpose: Defines the schema for storing individual food‑items logged with a meal.
*/
open class LoggedMealData() : RealmObject(), Parcelable {
  /**
   * Set a distinct track_id before saving; the empty default would clash as a primary key.
   */
  @PrimaryKey var track_id: String? = ""
  var food_item: String? = ""
  var unit: String? = ""
  var quantity: Float? = 0.0f
  var value: Float? = 0.0f

  /* Restores an instance from a Parcel */
  constructor(parcel: Parcel) : this() {
    // Read in the same order writeToParcel writes, or values land in the wrong fields.
    track_id = parcel.readString()
    food_item = parcel.readString()
    unit = parcel.readString()
    // writeValue/readValue keep a null Float null; a value of any other type reads back as null.
    quantity = parcel.readValue(Float::class.java.classLoader) as? Float
    value = parcel.readValue(Float::class.java.classLoader) as? Float
  }

  /* Writes all fields to Parcel */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(track_id)
    parcel.writeString(food_item)
    parcel.writeString(unit)
    parcel.writeValue(quantity)
    parcel.writeValue(value)
  }

  /* No special content flags */
  override fun describeContents(): Int = 0

  /**
   * Android looks up a static CREATOR field; naming the companion CREATOR provides it.
   */
  companion object CREATOR : Parcelable.Creator<LoggedMealData> {
    /* Parcel creator for LoggedMealData */
    override fun createFromParcel(parcel: Parcel): LoggedMealData = LoggedMealData(parcel)
    override fun newArray(size: Int): Array<LoggedMealData?> = arrayOfNulls(size)
  }
}
