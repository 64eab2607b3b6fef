/*
 * Stores one diary record of any log type as a single Realm row and copies its scalar fields into
 * an Android Parcel so the record can be passed between components. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and each field uses a matching write/read
 * pair. Nullable Floats travel as tagged values, non-null Floats as raw floats, and Booleans as
 * bytes. CREATOR rebuilds instances through the Parcel constructor. The three RealmList fields are
 * stored by Realm but are not written to the parcel.
 */
package elravo.care.features.diary.realm.entity

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import elravo.care.features.logging.realm.entity.LoggedMealData

/**
 * Diary entry of any log type, stored in Realm and passed between screens as a Parcelable.
 */
@RealmClass
open class AllTypeDiaryCollection() : RealmObject(), Parcelable {

  /**
   * Realm primary key, so two stored records cannot share an id; it defaults to an empty string
   * until assigned.
   */
  @PrimaryKey
  var id: String? = ""

  var unit: String? = ""

  var log_date: String? = ""


  /**
   * The patient reference is a plain string, not a Realm link, so Realm does not check that the
   * patient exists.
   */
  var patient_id_data_fk: String? = ""

  /**
   * In the parcel this is one byte, 1 for true and 0 for false, and the read side treats any
   * non-zero byte as true.
   */
  var is_active: Boolean = false

  var is_deleted: Boolean = false

  var created_at: String? = ""

  var updated_at: String? = ""

  /**
   * This and the other nullable Float fields are parceled with writeValue/readValue, so a null
   * survives the round trip instead of turning into 0.
   */
  var volume: Float? = 0f

  var value: Float? = 0f

  var quantity: Float? = 0f

  var activity_type: String? = ""

  var blood_sugar_log_type: String? = ""

  var meal_type: String? = ""

  var systolic: Float? = 0f

  var systolic_unit: String? = ""

  var diastolic: Float? = 0f

  var diastolic_unit: String? = ""

  var heart_rate: Float? = 0f

  var heart_rate_unit: String? = ""

  var measure: Float? = 0f

  /**
   * Non-null String fields are read back with orEmpty, so a null from readString becomes an empty
   * string.
   */
  var track_id: String = ""

  var mood: String = ""

  /**
   * Kept as one string with a default of "[]" and parceled as plain text, without parsing.
   */
  var image_ids: String = "[]"

  /**
   * Realm stores these linked meal rows, but they are not parceled, so an instance rebuilt from a
   * Parcel has an empty list here.
   */
  var food_data: RealmList<LoggedMealData> = RealmList()

  var location_name: String? = ""

  var log_type: String? = ""

  var latitude: String? = ""

  var longitude: String? = ""

  var lab_reports_type: String? = ""

  //LipidProfile
  var hdl: Float? = 0f

  var hdl_unit: String? = ""

  var ldl: Float? = 0f

  var ldl_unit: String? = ""

  var triglycerides: Float? = 0f

  var triglycerides_unit: String? = ""

  //Electrolytes
  var sodium: Float? = 0f

  var sodium_unit: String? = ""

  var potassium: Float? = 0f

  var potassium_unit: String? = ""

  var chloride: Float? = 0f

  var chloride_unit: String? = ""

  var bicarbonate: Float? = 0f

  var bicarbonate_unit: String? = ""

  /**
   * From here on the Floats are non-null, with 0f as the default, so the parcel cannot tell an
   * unset value from a real 0.
   */
  var blood_eosinophils: Float = 0f

  var blood_eosinophils_unit: String = ""

  var sputum_eosinophils: Float = 0f

  var sputum_eosinophils_unit: String = ""

  var absolute_eosinophils: Float = 0f

  var absolute_eosinophils_unit: String = ""

  var fev1: Float = 0f

  var fev1_unit: String = ""

  var fvc: Float = 0f

  var fvc_unit: String = ""

  var fev1_fvc_ratio: Float = 0f

  var fev1_fvc_ratio_unit: String = ""

  var neutrophile: Float = 0f

  var neutrophile_unit: String = ""

  var lymphocyte: Float = 0f

  var lymphocyte_unit: String = ""

  var monocyte: Float = 0f

  var monocyte_unit: String = ""

  var eosinophil: Float = 0f

  var eosinophil_unit: String = ""

  var basophil: Float = 0f

  var basophil_unit: String = ""

  var immature_granulocyte: Float = 0f

  var immature_granulocyte_unit: String = ""

  var aptt: Float = 0f

  var aptt_unit: String = ""

  var fibrinogen: Float = 0f

  var fibrinogen_unit: String = ""

  var t3: Float = 0f

  var t3_unit: String = ""

  var total_t4: Float = 0f

  var total_t4_unit: String = ""

  var free_t4: Float = 0f

  var free_t4_unit: String = ""

  var tsh: Float = 0f

  var tsh_unit: String = ""

  /**
   * Held and parceled as a String, not a number, and it is never derived from symptom_ids.
   */
  var symptom_ids_count: String = ""

  /**
   * Not parceled, so it is empty after the record goes through a Parcel.
   */
  var symptom_ids: RealmList<DiarySymptomID> = RealmList()

  /**
   * Not parceled either, so it is also empty after unparceling.
   */
  var subItemsList: RealmList<ActivitySubbed> = RealmList()

  /**
   * Calls the empty primary constructor first for the defaults, then overwrites each field in the
   * order writeToParcel wrote them. One field out of order shifts every later read onto the wrong
   * data.
   */
  constructor(parcel: Parcel) : this() {
    id = parcel.readString()
    unit = parcel.readString()
    log_date = parcel.readString()
    patient_id_data_fk = parcel.readString()
    // Example: is_active true is written as byte 1, and 1 != 0 gives back true.
    is_active = parcel.readByte() != 0.toByte()
    is_deleted = parcel.readByte() != 0.toByte()
    created_at = parcel.readString()
    updated_at = parcel.readString()
    // readValue returns the boxed Float or null, and the safe cast keeps a null as null. Example:
    // a volume of 5.5 comes back as 5.5, and a null volume comes back as null.
    volume = parcel.readValue(Float::class.java.classLoader) as? Float
    value = parcel.readValue(Float::class.java.classLoader) as? Float
    quantity = parcel.readValue(Float::class.java.classLoader) as? Float
    activity_type = parcel.readString()
    blood_sugar_log_type = parcel.readString()
    meal_type = parcel.readString()
    systolic = parcel.readValue(Float::class.java.classLoader) as? Float
    systolic_unit = parcel.readString()
    diastolic = parcel.readValue(Float::class.java.classLoader) as? Float
    diastolic_unit = parcel.readString()
    heart_rate = parcel.readValue(Float::class.java.classLoader) as? Float
    heart_rate_unit = parcel.readString()
    measure = parcel.readValue(Float::class.java.classLoader) as? Float
    // orEmpty is needed because the property is non-null but readString returns a nullable value.
    track_id = parcel.readString().orEmpty()
    mood = parcel.readString().orEmpty()
    image_ids = parcel.readString().orEmpty()
    location_name = parcel.readString()
    log_type = parcel.readString()
    latitude = parcel.readString()
    longitude = parcel.readString()
    lab_reports_type = parcel.readString()
    hdl = parcel.readValue(Float::class.java.classLoader) as? Float
    hdl_unit = parcel.readString()
    ldl = parcel.readValue(Float::class.java.classLoader) as? Float
    ldl_unit = parcel.readString()
    triglycerides = parcel.readValue(Float::class.java.classLoader) as? Float
    triglycerides_unit = parcel.readString()
    sodium = parcel.readValue(Float::class.java.classLoader) as? Float
    sodium_unit = parcel.readString()
    potassium = parcel.readValue(Float::class.java.classLoader) as? Float
    potassium_unit = parcel.readString()
    chloride = parcel.readValue(Float::class.java.classLoader) as? Float
    chloride_unit = parcel.readString()
    bicarbonate = parcel.readValue(Float::class.java.classLoader) as? Float
    bicarbonate_unit = parcel.readString()
    // readFloat must pair with the writeFloat on the write side. Reading a writeValue entry here
    // would misalign the rest of the stream.
    blood_eosinophils = parcel.readFloat()
    blood_eosinophils_unit = parcel.readString().orEmpty()
    sputum_eosinophils = parcel.readFloat()
    sputum_eosinophils_unit = parcel.readString().orEmpty()
    absolute_eosinophils = parcel.readFloat()
    absolute_eosinophils_unit = parcel.readString().orEmpty()
    fev1 = parcel.readFloat()
    fev1_unit = parcel.readString().orEmpty()
    fvc = parcel.readFloat()
    fvc_unit = parcel.readString().orEmpty()
    fev1_fvc_ratio = parcel.readFloat()
    fev1_fvc_ratio_unit = parcel.readString().orEmpty()
    neutrophile = parcel.readFloat()
    neutrophile_unit = parcel.readString().orEmpty()
    lymphocyte = parcel.readFloat()
    lymphocyte_unit = parcel.readString().orEmpty()
    monocyte = parcel.readFloat()
    monocyte_unit = parcel.readString().orEmpty()
    eosinophil = parcel.readFloat()
    eosinophil_unit = parcel.readString().orEmpty()
    basophil = parcel.readFloat()
    basophil_unit = parcel.readString().orEmpty()
    immature_granulocyte = parcel.readFloat()
    immature_granulocyte_unit = parcel.readString().orEmpty()
    aptt = parcel.readFloat()
    aptt_unit = parcel.readString().orEmpty()
    fibrinogen = parcel.readFloat()
    fibrinogen_unit = parcel.readString().orEmpty()
    t3 = parcel.readFloat()
    t3_unit = parcel.readString().orEmpty()
    total_t4 = parcel.readFloat()
    total_t4_unit = parcel.readString().orEmpty()
    free_t4 = parcel.readFloat()
    free_t4_unit = parcel.readString().orEmpty()
    tsh = parcel.readFloat()
    tsh_unit = parcel.readString().orEmpty()
    // This is the last value read, and it must match the last value written in writeToParcel.
    symptom_ids_count = parcel.readString().orEmpty()
  }

  /**
   * Writes the scalar fields in the fixed order the Parcel constructor expects. Any new field
   * needs a write here and a read there at the same position, using the matching call.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(unit)
    parcel.writeString(log_date)
    parcel.writeString(patient_id_data_fk)
    // Booleans have no direct write call here, so each is packed into a single byte.
    parcel.writeByte(if (is_active) 1 else 0)
    parcel.writeByte(if (is_deleted) 1 else 0)
    parcel.writeString(created_at)
    parcel.writeString(updated_at)
    // writeValue adds a type tag before the float, or writes only a null tag, which lets readValue
    // give back null.
    parcel.writeValue(volume)
    parcel.writeValue(value)
    parcel.writeValue(quantity)
    parcel.writeString(activity_type)
    parcel.writeString(blood_sugar_log_type)
    parcel.writeString(meal_type)
    parcel.writeValue(systolic)
    parcel.writeString(systolic_unit)
    parcel.writeValue(diastolic)
    parcel.writeString(diastolic_unit)
    parcel.writeValue(heart_rate)
    parcel.writeString(heart_rate_unit)
    parcel.writeValue(measure)
    // writeString is given a non-null value here, and the read side still guards with orEmpty.
    parcel.writeString(track_id)
    parcel.writeString(mood)
    parcel.writeString(image_ids)
    parcel.writeString(location_name)
    parcel.writeString(log_type)
    parcel.writeString(latitude)
    parcel.writeString(longitude)
    parcel.writeString(lab_reports_type)
    parcel.writeValue(hdl)
    parcel.writeString(hdl_unit)
    parcel.writeValue(ldl)
    parcel.writeString(ldl_unit)
    parcel.writeValue(triglycerides)
    parcel.writeString(triglycerides_unit)
    parcel.writeValue(sodium)
    parcel.writeString(sodium_unit)
    parcel.writeValue(potassium)
    parcel.writeString(potassium_unit)
    parcel.writeValue(chloride)
    parcel.writeString(chloride_unit)
    parcel.writeValue(bicarbonate)
    parcel.writeString(bicarbonate_unit)
    // Non-null values are read back with readFloat, so they are written as plain floats
    parcel.writeFloat(blood_eosinophils)
    parcel.writeString(blood_eosinophils_unit)
    parcel.writeFloat(sputum_eosinophils)
    parcel.writeString(sputum_eosinophils_unit)
    parcel.writeFloat(absolute_eosinophils)
    parcel.writeString(absolute_eosinophils_unit)
    parcel.writeFloat(fev1)
    parcel.writeString(fev1_unit)
    parcel.writeFloat(fvc)
    parcel.writeString(fvc_unit)
    parcel.writeFloat(fev1_fvc_ratio)
    parcel.writeString(fev1_fvc_ratio_unit)
    parcel.writeFloat(neutrophile)
    parcel.writeString(neutrophile_unit)
    parcel.writeFloat(lymphocyte)
    parcel.writeString(lymphocyte_unit)
    parcel.writeFloat(monocyte)
    parcel.writeString(monocyte_unit)
    parcel.writeFloat(eosinophil)
    parcel.writeString(eosinophil_unit)
    parcel.writeFloat(basophil)
    parcel.writeString(basophil_unit)
    parcel.writeFloat(immature_granulocyte)
    parcel.writeString(immature_granulocyte_unit)
    parcel.writeFloat(aptt)
    parcel.writeString(aptt_unit)
    parcel.writeFloat(fibrinogen)
    parcel.writeString(fibrinogen_unit)
    parcel.writeFloat(t3)
    parcel.writeString(t3_unit)
    parcel.writeFloat(total_t4)
    parcel.writeString(total_t4_unit)
    parcel.writeFloat(free_t4)
    parcel.writeString(free_t4_unit)
    parcel.writeFloat(tsh)
    parcel.writeString(tsh_unit)
    // This closes the stream. The three RealmList fields are deliberately not written, so the
    // constructor reads nothing after this.
    parcel.writeString(symptom_ids_count)
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  override fun describeContents(): Int = 0

  /**
   * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up when
   * it recreates a Parcelable.
   */
  companion object CREATOR : Parcelable.Creator<AllTypeDiaryCollection> {
    /**
     * Delegates to the Parcel constructor, so all read order rules live in that one place.
     */
    override fun createFromParcel(parcel: Parcel): AllTypeDiaryCollection {
      return AllTypeDiaryCollection(parcel)
    }

    /**
     * Returns an array with every slot null, which the Parcelable framework fills when it
     * unparcels arrays of records.
     */
    override fun newArray(size: Int): Array<AllTypeDiaryCollection?> {
      return arrayOfNulls(size)
    }
  }
}
