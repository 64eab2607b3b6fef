/*
 * Upgrades a stored Realm schema one version at a time from 23 onward: it creates classes, adds
 * and removes fields, sets field nullability, deletes every MessageEntity object in one step and
 * writes an app preference in two others. migrate moves a local counter through a chain of if
 * blocks. Each block matches exactly one stored version and raises the counter, so a single call
 * applies every later block in order. Blocks up to 31 have no inner try, and any failure there
 * reaches the outer catch, which logs and rethrows. From 32 on, many changes sit in their own try
 * blocks that absorb failures so the chain goes on. A companion flag set by step 45 lets other
 * code learn that messages were cleared in this process.
 */
package elravo.care.utils

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import elravo.care.preferences.ElravoPreferences
import java.util.Date

/**
 * Realm's migration callback. Realm calls migrate with a DynamicRealm, which addresses classes and
 * fields by string name, when the stored schema version is older than the one being opened.
 */
class UpdateRealmMigrations : RealmMigration {

    /**
     * Built together with the migration object; only steps 52 and 53 write through it.
     */
    private val pref = ElravoPreferences()

    /**
     * oldVersion seeds the counter. An oldVersion below 23 or above 53 matches no block, so the
     * schema is left as it is. Each block reads the shared schema handle and relies on earlier
     * blocks having created the classes it looks up by name.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        // Steps run in sequence: each completed step bumps the version so the next one applies too.
        // An uncaught failure stops the remaining steps.
        var version = oldVersion

        // Every step runs inside this one handler, so any exception that escapes a step is logged
        // before it leaves migrate. Failures absorbed by the inner catches from step 32 onward
        // never get here.
        try {
            // One RealmSchema handle serves all steps. A class created in an earlier block is
            // therefore visible by name to later ones; step 28, for example, reaches
            // DiaryConsolidatedEntity and DiarySymptomList, which step 25 created.
            val schema = realm.schema

            // Worked trace: with oldVersion 23 this block runs and the counter becomes 24, so the
            // next if matches and blocks 24 through 53 all follow in the same call. With
            // oldVersion 40, the blocks for 23 to 39 are passed over and the chain starts at 40.
            if (version == 23L) {

                // schema.create throws if a class with this name already exists. With no inner
                // try, that exception goes to the outer catch and fails the migration.
                val diaryLogFilterClass = schema.create("DiaryFiltersEntity")

                // java.lang.Long.TYPE is the primitive long, so id is a non-null integer primary
                // key. The nine String columns are nullable, because Realm treats String fields as
                // optional unless setRequired(true) is called.
                diaryLogFilterClass
                    .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("activity", String::class.java)
                    .addField("meal", String::class.java)
                    .addField("water", String::class.java)
                    .addField("weight", String::class.java)
                    .addField("blood_pressure", String::class.java)
                    .addField("blood_sugar", String::class.java)
                    .addField("peak_flow", String::class.java)
                    .addField("symptoms", String::class.java)
                    .addField("lab_reports", String::class.java)

                // The counter rises only after the whole block has run, so the next block sees 24
                // only if every call above returned normally.
                version++
            }

            // CapsuleEntity and TabletEntity get the same change: meal-timing flags, a volume with
            // a required unit, a list of ReminderTimeEntity links, and removal of dosage, which
            // discards that column's stored values.
            if (version == 24L) {

                // The !! turns a missing CapsuleEntity into a NullPointerException, which the
                // outer catch logs and rethrows. This step therefore needs the class to exist,
                // unlike the ?. lookups used from step 29 on, which skip an absent class.
                schema["CapsuleEntity"]!!
                    .addField("beforeMeal", java.lang.Boolean.TYPE)
                    .addField("afterMeal", java.lang.Boolean.TYPE)
                    .addField("volume", Integer.TYPE)
                    .addField("volumeUnit", String::class.java)
                    .setRequired("volumeUnit", true)
                    .addRealmListField("reminderTime", schema["ReminderTimeEntity"])
                    .removeField("dosage")

                // Mirrors the CapsuleEntity chain field for field. Changing one chain and not the
                // other would leave the two classes with different columns after migration.
                schema["TabletEntity"]!!
                    .addField("beforeMeal", java.lang.Boolean.TYPE)
                    .addField("afterMeal", java.lang.Boolean.TYPE)
                    .addField("volume", Integer.TYPE)
                    .addField("volumeUnit", String::class.java)
                    .setRequired("volumeUnit", true)
                    .addRealmListField("reminderTime", schema["ReminderTimeEntity"])
                    .removeField("dosage")

                version++
            }

            // Creates a symptom element class and a wide consolidated diary class. The diary class
            // holds one nullable String column per measurement, mostly paired with a unit column,
            // plus a list of symptom links.
            if (version == 25L) {

                // DiarySymptomList has no primary key, so Realm does not stop two rows from
                // sharing an id value. It is created before DiaryConsolidatedEntity because that
                // class's symptom_ids list resolves it with schema.get("DiarySymptomList").
                val symptomModel = schema.create("DiarySymptomList")

                symptomModel
                    .addField("id", String::class.java)
                    .addField("title", String::class.java)
                    .addField("value", String::class.java)
                    .addField("itemID", String::class.java)
                    .addField("value2", String::class.java)

                val diaryConsolidation = schema.create("DiaryConsolidatedEntity")

                // Kotlin's Boolean::class.java is the primitive boolean, so is_active, is_deleted
                // and is_suggestion are required, non-null columns. log_date, as a Date, is
                // nullable.
                diaryConsolidation
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .addField("log_date", Date::class.java)
                    .addField("log_type", String::class.java)
                    .addField("is_active", Boolean::class.java)
                    .addField("is_deleted", Boolean::class.java)
                    .addField("created_at", String::class.java)
                    .addField("updated_at", String::class.java)
                    .addField("location_name", String::class.java)
                    .addField("latitude", String::class.java)
                    .addField("longitude", String::class.java)
                    .addField("item_id", String::class.java)
                    .addField("volume", String::class.java)
                    .addField("unit", String::class.java)
                    .addField("quantity", String::class.java)
                    .addField("value", String::class.java)
                    .addField("activity_type", String::class.java)
                    .addField("blood_sugar_log_type", String::class.java)
                    .addField("meal_type", String::class.java)
                    .addField("is_suggestion", Boolean::class.java)
                    .addField("systolic", String::class.java)
                    .addField("systolic_unit", String::class.java)
                    .addField("diastolic", String::class.java)
                    .addField("diastolic_unit", String::class.java)
                    .addField("heart_rate", String::class.java)
                    .addField("heart_rate_unit", String::class.java)
                    .addField("peakflow_log_type", String::class.java)
                    .addField("measure", String::class.java)
                    .addField("image_ids", String::class.java)
                    .addField("food_data", String::class.java)
                    .addField("lab_reports_type", String::class.java)
                    .addField("hdl", String::class.java)
                    .addField("hdl_unit", String::class.java)
                    .addField("ldl", String::class.java)
                    .addField("ldl_unit", String::class.java)
                    .addField("triglycerides", String::class.java)
                    .addField("triglycerides_unit", String::class.java)
                    .addField("bicarbonate_unit", String::class.java)
                    .addField("bicarbonate", String::class.java)
                    .addField("chloride_unit", String::class.java)
                    .addField("chloride", String::class.java)
                    .addField("potassium_unit", String::class.java)
                    .addField("potassium", String::class.java)
                    .addField("sodium_unit", String::class.java)
                    .addField("sodium", String::class.java)
                    .addField("absolute_eosinophils_unit", String::class.java)
                    .addField("absolute_eosinophils", String::class.java)
                    .addField("sputum_eosinophils_unit", String::class.java)
                    .addField("sputum_eosinophils", String::class.java)
                    .addField("blood_eosinophils_unit", String::class.java)
                    .addField("blood_eosinophils", String::class.java)
                    .addField("fev1", String::class.java)
                    .addField("fev1_unit", String::class.java)
                    .addField("fvc", String::class.java)
                    .addField("fvc_unit", String::class.java)
                    .addField("fev1_fvc_ratio", String::class.java)
                    .addField("immature_granulocyte_unit", String::class.java)
                    .addField("immature_granulocyte", String::class.java)
                    .addField("basophil_unit", String::class.java)
                    .addField("basophil", String::class.java)
                    .addField("eosinophil_unit", String::class.java)
                    .addField("eosinophil", String::class.java)
                    .addField("monocyte_unit", String::class.java)
                    .addField("monocyte", String::class.java)
                    .addField("lymphocyte_unit", String::class.java)
                    .addField("lymphocyte", String::class.java)
                    .addField("neutrophile_unit", String::class.java)
                    .addField("neutrophile", String::class.java)
                    .addField("fibrinogen_unit", String::class.java)
                    .addField("fibrinogen", String::class.java)
                    .addField("aptt_unit", String::class.java)
                    .addField("aptt", String::class.java)
                    .addField("total_t4_unit", String::class.java)
                    .addField("total_t4", String::class.java)
                    .addField("t3_unit", String::class.java)
                    .addField("t3", String::class.java)
                    .addField("free_t4", String::class.java)
                    .addField("free_t4_unit", String::class.java)
                    .addField("tsh", String::class.java)
                    .addField("tsh_unit", String::class.java)
                    .addRealmListField("symptom_ids", schema.get("DiarySymptomList"))

                // Later steps extend DiaryConsolidatedEntity many times. From step 29 on they
                // reach it through ?., so a schema without this class skips those additions.
                version++
            }

            // Sets up reminder storage: AlarmEntity keyed by a String, the Time element class, and
            // ReminderModel, which holds a list of Time links and a list of String days.
            if (version == 26L) {

                // setRequired("id", true) right after the String primary key forbids a null key.
                // The other required String columns also refuse null, and the seven day flags are
                // primitive booleans, so they are required too.
                val alarmEntity = schema.create("AlarmEntity")

                alarmEntity
                    .addField("id", String::class.java, FieldAttribute.PRIMARY_KEY)
                    .setRequired("id", true)
                    .addField("reminderId", java.lang.Long.TYPE)
                    .addField("timeTwentyFour", String::class.java)
                    .setRequired("timeTwentyFour", true)
                    .addField("enable", java.lang.Boolean.TYPE)
                    .addField("reminderType", String::class.java)
                    .setRequired("reminderType", true)
                    .addField("reminderSubType", String::class.java)
                    .setRequired("reminderSubType", true)
                    .addField("reminderName", String::class.java)
                    .setRequired("reminderName", true)
                    .addField("reminderRepeatName", String::class.java)
                    .setRequired("reminderRepeatName", true)
                    .addField("isMon", java.lang.Boolean.TYPE)
                    .addField("isTue", java.lang.Boolean.TYPE)
                    .addField("isWed", java.lang.Boolean.TYPE)
                    .addField("isThu", java.lang.Boolean.TYPE)
                    .addField("isFri", java.lang.Boolean.TYPE)
                    .addField("isSat", java.lang.Boolean.TYPE)
                    .addField("isSun", java.lang.Boolean.TYPE)
                    .addField("requestCode", Integer.TYPE)


                // Time is created before ReminderModel because ReminderModel's time list is built
                // from schema.get("Time"), which needs the class to exist already.
                val time = schema.create("Time")
                // e is added as a primitive boolean and then made optional, so it can hold null. i
                // and t stay nullable Strings.
                time.addField("e", java.lang.Boolean.TYPE)
                    .setRequired("e", false)
                    .addField("i", String::class.java)
                    .addField("t", String::class.java)

                val reminderModel = schema.create("ReminderModel")

                // days is a list of plain Strings rather than object links. name, patient_id_fk,
                // updated_at, type and created_at are required Strings, and the remaining String
                // columns accept null.
                reminderModel
                    .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addRealmListField("days", String::class.java)
                    .addField("end_date", String::class.java)
                    .addField("is_active", java.lang.Boolean.TYPE)
                    .addField("meal_type", String::class.java)
                    .addField("medicine_shape", String::class.java)
                    .addField("name", String::class.java)
                    .setRequired("name", true)
                    .addField("patient_id_fk", String::class.java)
                    .setRequired("patient_id_fk", true)
                    .addField("start_date", String::class.java)
                    .addField("sub_type", String::class.java)
                    .addRealmListField("time", schema.get("Time"))
                    .addField("updated_at", String::class.java)
                    .setRequired("updated_at", true)
                    .addField("type", String::class.java)
                    .setRequired("type", true)
                    .addField("created_at", String::class.java)
                    .setRequired("created_at", true)
                    .addField("dosage_name", String::class.java)
                    .addField("dosage_value", String::class.java)
                    .addField("dosage_unit", String::class.java)

                version++
            }

            // Builds the magazine and article classes bottom-up. Each class is created before any
            // class that links to it through an object or list field.
            if (version == 27L) {

                // TrendingProfileImage comes first because TrendingAuthorData.profile_image points
                // to it. Every class in this step uses a primitive int primary key named id,
                // except three: CategoryData and MagazineProgressRealm have no key, and
                // MagazineProgressResponseData is keyed by magazine_id_data_fk.
                val trendingProfileImage = schema.create("TrendingProfileImage")

                trendingProfileImage
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String::class.java)
                    .addField("path", String::class.java)
                    .addField("media_type", String::class.java)
                    .addField("upload_type", String::class.java)
                    .addField("uploaded_from", String::class.java)

                // profile_image is a single link, and Realm object links are nullable, so an
                // author row can exist without an image.
                val trendingAuthorData = schema.create("TrendingAuthorData")

                trendingAuthorData
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String::class.java)
                    .addField("display_name", String::class.java)
                    .addField("display_bio", String::class.java)
                    .addField("created_at", String::class.java)
                    .addField("updated_at", String::class.java)
                    .addField("profile_pic_uploaded", java.lang.Boolean.TYPE)
                    .addRealmObjectField("profile_image", schema.get("TrendingProfileImage"))

                // TrendingImageMedia must exist before MagazineTrendingDataRealm, whose
                // image_media link resolves it by name.
                val trendingImageData = schema.create("TrendingImageMedia")

                trendingImageData
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("path", String::class.java)
                    .addField("thumbnail_path", String::class.java)
                    .addField("type", String::class.java)

                val magazineTrendingDataRealm = schema.create("MagazineTrendingDataRealm")

                // The three item_ flags are primitive booleans made optional. The count fields
                // (time_to_finish, total_likes, total_views, like_count) stay required ints.
                magazineTrendingDataRealm
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String::class.java)
                    .addField("category", String::class.java)
                    .addField("tags", String::class.java)
                    .addField("subtitle", String::class.java)
                    .addField("content", String::class.java)
                    .addField("time_to_finish", Integer.TYPE)
                    .addField("total_likes", Integer.TYPE)
                    .addField("total_views", Integer.TYPE)
                    .addField("created_at", String::class.java)
                    .addField("updated_at", String::class.java)
                    .addField("like_count", Integer.TYPE)
                    .addField("item_trending", java.lang.Boolean.TYPE)
                    .setRequired("item_trending", false)
                    .addField("item_like", java.lang.Boolean.TYPE)
                    .setRequired("item_like", false)
                    .addField("item_category", java.lang.Boolean.TYPE)
                    .setRequired("item_category", false)
                    .addRealmObjectField("image_media", schema.get("TrendingImageMedia"))
                    .addRealmObjectField("author_data", schema.get("TrendingAuthorData"))


                // CategoryData groups MagazineTrendingDataRealm rows under a category string
                // through a list. Step 28 later adds a plain int id to it.
                val categoryData = schema.create("CategoryData")

                categoryData
                    .addField("category", String::class.java)
                    .addRealmListField("magazine_data", schema.get("MagazineTrendingDataRealm"))


                // The same MagazineTrendingDataRealm class appears here as the single
                // weekly_featured link, and through CategoryData as list elements.
                val magazineAllArticleRealmData = schema.create("MagazineAllArticleRealmData")

                magazineAllArticleRealmData
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("weekly_featured", schema.get("MagazineTrendingDataRealm"))
                    .addRealmListField("category_data", schema.get("CategoryData"))

                val magazineProgressResponseData = schema.create("MagazineProgressResponseData")

                magazineProgressResponseData
                    .addField("magazine_id_data_fk", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("is_helpful", String::class.java)
                    .addField("like_count", Integer.TYPE)

                // MagazineProgressRealm wraps a nullable status flag and a list of
                // MagazineProgressResponseData, which is created just above so the lookup finds
                // it.
                val magazineProgressRealm = schema.create("MagazineProgressRealm")

                magazineProgressRealm
                    .addField("status", java.lang.Boolean.TYPE)
                    .setRequired("status", false)
                    .addRealmListField("data", schema.get("MagazineProgressResponseData"))

                version++
            }

            // Adds a LanguageTranslation element class and links it from two diary classes through
            // language_translation lists. It also gives CategoryData an id column.
            if (version == 28L) {

                // LanguageTranslation is created first because both language_translation lists
                // below look it up by name. It has no primary key.
                val languageTranslation = schema.create("LanguageTranslation")

                languageTranslation
                    .addField("id", String::class.java)
                    .addField("title", String::class.java)
                    .addField("activityType", String::class.java)


                // The handle fetched here is CategoryData, whatever the variable is called. The id
                // added to it is a required int without the primary-key attribute.
                val magazineAllArticleRealmData = schema.get("CategoryData")

                // The !! makes an absent CategoryData fail the whole migration through the outer
                // catch. On the normal path it exists from step 27.
                magazineAllArticleRealmData!!
                    .addField("id", Integer.TYPE)


                // DiaryConsolidatedEntity and DiarySymptomList were both created in step 25, so on
                // the normal path these !! lookups succeed.
                val diaryConsolidatedEntity = schema.get("DiaryConsolidatedEntity")

                diaryConsolidatedEntity!!
                    .addRealmListField(
                        "language_translation",
                        schema.get("LanguageTranslation")
                    )

                val diarySymptomList = schema.get("DiarySymptomList")

                diarySymptomList!!
                    .addRealmListField(
                        "language_translation",
                        schema.get("LanguageTranslation")
                    )

                version++
            }

            // Creates medical-history, medication and pump classes with their element classes. It
            // then extends five existing classes through ?. chains that skip any class absent from
            // the schema. No inner try surrounds any of it, so a throw here fails the migration.
            if (version == 29L) {

                // ComorbilitiesEntity, MedicalPreviousConditionEntity and HospitalisationEntity
                // have no keys. They are created before MedicalHistoryEntity, whose three lists
                // point to them.
                val comorbilitiesEntity = schema.create("ComorbilitiesEntity")

                comorbilitiesEntity
                    .addField("date_of_diagnosis", String::class.java)
                    .addField("name", String::class.java)

                val medicalPreviousConditionEntity =
                    schema.create("MedicalPreviousConditionEntity")

                medicalPreviousConditionEntity
                    .addField("date_of_diagnosis", String::class.java)
                    .addField("name", String::class.java)
                    .addField("end_date", String::class.java)

                val hospitalisationEntity = schema.create("HospitalisationEntity")

                hospitalisationEntity
                    .addField("reason", String::class.java)
                    .addField("type", String::class.java)
                    .addField("procedures", String::class.java)
                    .addField("stay_details", String::class.java)
                    .addField("duration_from", String::class.java)
                    .addField("duration_to", String::class.java)
                    .addField("next_doctor_visit", String::class.java)

                val medicalHistoryEntity = schema.create("MedicalHistoryEntity")

                // functional_class is a primitive int made optional so it can be null. The three
                // _count fields stay required ints, and is_subtype_other is a required boolean.
                medicalHistoryEntity
                    .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("sub_type", String::class.java)
                    .addField("is_subtype_other", java.lang.Boolean.TYPE)
                    .addField("functional_class", Integer.TYPE)
                    .setRequired("functional_class", false)
                    .addField("date_of_diagnosis", String::class.java)
                    .addField("comorbidities_count", Integer.TYPE)
                    .addField("previous_conditions_count", Integer.TYPE)
                    .addField("allergies", String::class.java)
                    .addField("general_symptoms", String::class.java)
                    .addField("hospitalisations_count", Integer.TYPE)
                    .addRealmListField("comorbidities", schema.get("ComorbilitiesEntity"))
                    .addRealmListField(
                        "previous_conditions",
                        schema.get("MedicalPreviousConditionEntity")
                    )
                    .addRealmListField("hospitalisations", schema.get("HospitalisationEntity"))


                // MedicationTimeEntity has the same i/t/e shape as Time from step 26. Here,
                // though, i and t are required, and e stays a required primitive boolean.
                val medicationTimeEntity = schema.create("MedicationTimeEntity")

                medicationTimeEntity
                    .addField("i", String::class.java)
                    .setRequired("i", true)
                    .addField("t", String::class.java)
                    .setRequired("t", true)
                    .addField("e", java.lang.Boolean.TYPE)


                // All five String columns of MedicationsEntity are marked required, so none of
                // them may be null.
                val medicationsEntity = schema.create("MedicationsEntity")

                medicationsEntity
                    .addField(
                        "id",
                        java.lang.Long.TYPE,
                        FieldAttribute.PRIMARY_KEY
                    )
                    .addField("title", String::class.java)
                    .setRequired("title", true)
                    .addField("route_of_administration", String::class.java)
                    .setRequired("route_of_administration", true)
                    .addField("drug_concentration", String::class.java)
                    .setRequired("drug_concentration", true)
                    .addField("medication_unit", String::class.java)
                    .setRequired("medication_unit", true)
                    .addField("drug_concentration_unit", String::class.java)
                    .setRequired("drug_concentration_unit", true)


                val pumpEntity = schema.create("PumpEntity")

                // route_type is a list of Strings. For a list of primitives, setRequired controls
                // whether its elements may be null; here null elements are forbidden.
                pumpEntity
                    .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String::class.java)
                    .setRequired("title", true)
                    .addRealmListField("route_type", String::class.java)
                    .setRequired("route_type", true)


                val pumpMediaEntity = schema.create("PumpMediaEntity")

                // image_Data keeps raw bytes in the row itself. Step 53 removes this column again.
                // The other String columns, apart from none, are required; sizeOfByte is a
                // required long.
                pumpMediaEntity
                    .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("path", String::class.java)
                    .setRequired("path", true)
                    .addField("thumbnail_path", String::class.java)
                    .setRequired("thumbnail_path", true)
                    .addField("type", String::class.java)
                    .setRequired("type", true)
                    .addField("image_Data", ByteArray::class.java)
                    .addField("isApiDone", java.lang.Boolean.TYPE)
                    .addField("title", String::class.java)
                    .setRequired("title", true)
                    .addField("signed_request", String::class.java)
                    .setRequired("signed_request", true)
                    .addField("sizeOfByte", java.lang.Long.TYPE)
                    .addField("format", String::class.java)
                    .setRequired("format", true)
                    .addField("upload_type", String::class.java)
                    .setRequired("upload_type", true)

                val pumpTimeEntity = schema.create("PumpTimeEntity")

                pumpTimeEntity
                    .addField("i", String::class.java)
                    .setRequired("i", true)
                    .addField("t", String::class.java)
                    .setRequired("t", true)
                    .addField("e", java.lang.Boolean.TYPE)


                // UserMedicationsEntity refers to a medication only through the numeric
                // medication_id_fk, not through a Realm link. custom_days is a long made optional,
                // and the time list points to MedicationTimeEntity, which is created above.
                val userMedicationsEntity = schema.create("UserMedicationsEntity")

                userMedicationsEntity
                    .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String::class.java)
                    .setRequired("title", true)
                    .addField("route_of_administration", String::class.java)
                    .setRequired("route_of_administration", true)
                    .addField("medication_unit", String::class.java)
                    .setRequired("medication_unit", true)
                    .addField("drug_concentration", String::class.java)
                    .addField("drug_concentration_unit", String::class.java)
                    .addField("custom_days", java.lang.Long.TYPE)
                    .setRequired("custom_days", false)
                    .addField("days", String::class.java)
                    .addField("dose", String::class.java)
                    .addField("dose_unit", String::class.java)
                    .addField("flow_rate", String::class.java)
                    .addField("flow_rate_unit", String::class.java)
                    .addField("medication_id_fk", java.lang.Long.TYPE)
                    .addField("medication_route_type", String::class.java)
                    .setRequired("medication_route_type", true)
                    .addField("reminder_id_data_fk", String::class.java)
                    .addField("start_date", String::class.java)
                    .addField("type", String::class.java)
                    .addField("number_of_breaths", String::class.java)
                    .addField("meal_type", String::class.java)
                    .addField("is_deleted", java.lang.Boolean.TYPE)
                    .addRealmListField("time", schema.get("MedicationTimeEntity"))
                    .addField("created_at", String::class.java)
                    .setRequired("created_at", true)
                    .addField("updated_at", String::class.java)
                    .setRequired("updated_at", true)


                // UserPumpEntity holds two lists, media_data and timeEntity. That is why
                // PumpMediaEntity and PumpTimeEntity are created before it. pump_id_fk is a
                // String, not a link.
                val userPumpEntity = schema.create("UserPumpEntity")

                userPumpEntity
                    .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("title", String::class.java)
                    .addField("pump_id_fk", String::class.java)
                    .addField("is_other_pump", java.lang.Boolean.TYPE)
                    .addField("other_pump_name", String::class.java)
                    .addField("pump_route_type", String::class.java)
                    .setRequired("pump_route_type", true)
                    .addField("custom_days", java.lang.Long.TYPE)
                    .setRequired("custom_days", false)
                    .addField("serial_number", String::class.java)
                    .addField("expiry_date", String::class.java)
                    .addRealmListField("media_data", schema.get("PumpMediaEntity"))
                    .addRealmListField("timeEntity", schema.get("PumpTimeEntity"))
                    .addField("created_at", String::class.java)
                    .setRequired("created_at", true)
                    .addField("updated_at", String::class.java)
                    .setRequired("updated_at", true)

                // If ClientEntity is absent, the ?. chain skips both calls. Otherwise ampm_format
                // becomes a nullable boolean.
                schema["ClientEntity"]?.addField("ampm_format", java.lang.Boolean.TYPE)?.setRequired("ampm_format", false)
                // isDeleted is added as a required primitive boolean.
                schema["PrescriptionEntity"]?.addField("isDeleted", java.lang.Boolean.TYPE)

                // Removing knowledge_level discards that column's values for every
                // PatientProgramDataEntity row.
                schema["PatientProgramDataEntity"]?.removeField("knowledge_level")

                // languageTranslation here is a single String, unlike the lists of
                // LanguageTranslation links that step 28 adds to other diary classes.
                schema["DiaryConditionChildEntity"]?.addField("languageTranslation", String::class.java)

                // One ?. chain adds liver, cardiac, bilirubin and iron panel columns, mostly as
                // value and unit pairs, plus a nullable int reminder_days. Because every call is
                // chained, a throw partway stops the rest. With no inner try, that throw fails the
                // migration.
                schema["DiaryConsolidatedEntity"]?.addField("infusion_site", String::class.java)
                    ?.addField("reminder_days", Integer.TYPE)?.setRequired("reminder_days", false)
                    ?.addField("site_change_reason", String::class.java)?.addField("ast", String::class.java)
                    ?.addField("ast_unit", String::class.java)?.addField("alp", String::class.java)
                    ?.addField("alp_unit", String::class.java)
                    ?.addField("alt", String::class.java)
                    ?.addField("alt_unit", String::class.java)
                    ?.addField("ggt", String::class.java)
                    ?.addField("ggt_unit", String::class.java)
                    ?.addField("troponin_i", String::class.java)
                    ?.addField("troponin_i_unit", String::class.java)
                    ?.addField("troponin_t_high_sensitivity", String::class.java)
                    ?.addField("troponin_t_high_sensitivity_unit", String::class.java)
                    ?.addField("troponin_t", String::class.java)
                    ?.addField("troponin_t_unit", String::class.java)
                    ?.addField("serum_bilirubin", String::class.java)
                    ?.addField("serum_bilirubin_unit", String::class.java)
                    ?.addField("direct_bilirubin", String::class.java)
                    ?.addField("direct_bilirubin_unit", String::class.java)
                    ?.addField("indirect_bilirubin", String::class.java)
                    ?.addField("indirect_bilirubin_unit", String::class.java)
                    ?.addField("iron", String::class.java)
                    ?.addField("iron_unit", String::class.java)
                    ?.addField("ferritin", String::class.java)
                    ?.addField("ferritin_unit", String::class.java)
                    ?.addField("soluble_transferrin_receptor", String::class.java)
                    ?.addField("soluble_transferrin_receptor_unit", String::class.java)

                version++
            }

            // ?. means a schema without MessageEntity passes through this step with only the
            // counter raised.
            if (version == 30L) {

                // Add the replySenderName field to the MessageEntity class

                schema["MessageEntity"]?.addField("replySenderName", String::class.java)

                version++
            }

            // Adds three nullable links from ClientEntity to MediaEntity and a String field to
            // MessageEntity. With no inner try, a failure here leaves migrate through the outer
            // catch.
            if (version == 31L) {

                // Add the dark media fields to ClientEntity and attachmentSubType to MessageEntity

                schema["ClientEntity"]
                    ?.addRealmObjectField("dark_logo_media", schema["MediaEntity"])
                    ?.addRealmObjectField("dark_banner_media", schema["MediaEntity"])
                    ?.addRealmObjectField("dark_colored_logo_media", schema["MediaEntity"])

                schema["MessageEntity"]
                    ?.addField("attachmentSubType", String::class.java)

                version++
            }

            // Repeats step 31's additions inside try blocks, then adds blur_image to four image
            // classes. Realm's add methods throw when a field name is already taken. For a
            // database that ran step 31, the first addRealmObjectField therefore throws, the catch
            // absorbs it, and execution moves on.
            if (version == 32L) {
                // A failure on ClientEntity also skips the MessageEntity step
                try {
                    schema["ClientEntity"]
                        ?.addRealmObjectField("dark_logo_media", schema["MediaEntity"])
                        ?.addRealmObjectField("dark_banner_media", schema["MediaEntity"])
                        ?.addRealmObjectField("dark_colored_logo_media", schema["MediaEntity"])

                    try {
                        schema["MessageEntity"]
                            ?.addField("attachmentSubType", String::class.java)
                    } catch (e: Exception) {
                        /* intentionally empty */
                    }
                } catch (e: Exception) {
                    /* intentionally empty */
                }

                // The blur_image additions sit outside any inner try, so a throw from one of them
                // goes to the outer catch and ends the migration. Each ?. skips a class that is
                // not in the schema.
                schema["ImageMediaBean"]
                    ?.addField("blur_image", String::class.java)
                schema["ProfileImageBean"]
                    ?.addField("blur_image", String::class.java)
                schema["TrendingImageMedia"]
                    ?.addField("blur_image", String::class.java)
                schema["TrendingProfileImage"]
                    ?.addField("blur_image", String::class.java)

                version++
            }

            // Repeats steps 31 and 32 under try blocks, then adds reminder scheduling fields.
            // Worked case: entering at 33 from a database that ran 32, both repeat blocks throw on
            // their first existing field and are absorbed, so only the AlarmEntity and
            // ReminderModel additions change the schema.
            if (version == 33L) {
                // A failure on ClientEntity also skips the MessageEntity step
                try {
                    schema["ClientEntity"]
                        ?.addRealmObjectField("dark_logo_media", schema["MediaEntity"])
                        ?.addRealmObjectField("dark_banner_media", schema["MediaEntity"])
                        ?.addRealmObjectField("dark_colored_logo_media", schema["MediaEntity"])

                    try {
                        schema["MessageEntity"]
                            ?.addField("attachmentSubType", String::class.java)
                    } catch (e: Exception) {
                        /* intentionally empty */
                    }
                } catch (e: Exception) {
                    /* intentionally empty */
                }

                try {
                    schema["ImageMediaBean"]
                        ?.addField("blur_image", String::class.java)
                    schema["ProfileImageBean"]
                        ?.addField("blur_image", String::class.java)
                    schema["TrendingImageMedia"]
                        ?.addField("blur_image", String::class.java)
                    schema["TrendingProfileImage"]
                        ?.addField("blur_image", String::class.java)
                } catch (e: Exception) {
                    /* intentionally empty */
                }

                // These three additions have no inner try, so a failure on any of them goes to the
                // outer catch.
                schema["AlarmEntity"]
                    ?.addField("customDayInterval", String::class.java)
                schema["AlarmEntity"]
                    ?.addField("reminderStartDate", String::class.java)

                schema["ReminderModel"]
                    ?.addField("customDayInterval", String::class.java)

                version++
            }

            // Repeats the ClientEntity, MessageEntity, blur_image and reminder additions, each
            // group in its own try so that one group's failure does not block the next. It then
            // adds languageTranslation to DiaryConditionChildEntity2.
            if (version == 34L) {
                // A failure on ClientEntity also skips the MessageEntity step
                try {
                    schema["ClientEntity"]
                        ?.addRealmObjectField("dark_logo_media", schema["MediaEntity"])
                        ?.addRealmObjectField("dark_banner_media", schema["MediaEntity"])
                        ?.addRealmObjectField("dark_colored_logo_media", schema["MediaEntity"])

                    try {
                        schema["MessageEntity"]
                            ?.addField("attachmentSubType", String::class.java)
                    } catch (e: Exception) {
                        /* intentionally empty */
                    }
                } catch (e: Exception) {
                    /* intentionally empty */
                }

                try {
                    schema["ImageMediaBean"]
                        ?.addField("blur_image", String::class.java)
                    schema["ProfileImageBean"]
                        ?.addField("blur_image", String::class.java)
                    schema["TrendingImageMedia"]
                        ?.addField("blur_image", String::class.java)
                    schema["TrendingProfileImage"]
                        ?.addField("blur_image", String::class.java)
                } catch (e: Exception) {
                    /* intentionally empty */
                }

                // Within this try, a throw on the first AlarmEntity call also skips
                // reminderStartDate and the ReminderModel field.
                try {
                    schema["AlarmEntity"]
                        ?.addField("customDayInterval", String::class.java)
                    schema["AlarmEntity"]
                        ?.addField("reminderStartDate", String::class.java)

                    schema["ReminderModel"]
                        ?.addField("customDayInterval", String::class.java)

                } catch (e: Exception) {
                    /* intentionally empty */
                }

                // DiaryConditionChildEntity2 is a different class name from the
                // DiaryConditionChildEntity extended in step 29. ?. skips the call when the schema
                // has no such class.
                try {
                    // add languageTranslation field
                    schema["DiaryConditionChildEntity2"]?.addField(
                        "languageTranslation",
                        String::class.java
                    )
                } catch (e: Exception) {
                    /* intentionally empty */
                }

                version++
            }

            // Boolean::class.java makes reminder_is_active a required primitive boolean. A throw
            // here is absorbed, and the counter still rises.
            if (version == 35L) {
                try {
                    schema["UserMedicationsEntity"]
                        ?.addField("reminder_is_active", Boolean::class.java)
                } catch (e: Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // Three independent try blocks, so a failure on the ClientEntity banner links does not
            // stop steps_count or the creation of PolicyMemberEntity.
            if (version == 36L) {
                try {
                    schema["ClientEntity"]
                        ?.addRealmObjectField("banner_media_logging_light", schema["MediaEntity"])
                        ?.addRealmObjectField("banner_media_logging_dark", schema["MediaEntity"])
                } catch (e: Exception) {
                    /* intentionally empty */
                }

                try {
                    schema["DiaryConsolidatedEntity"]
                        ?.addField("steps_count", String::class.java)
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }

                try {
                    // schema.create throws if PolicyMemberEntity already exists, and that throw is
                    // absorbed here. customerId becomes a String primary key and isVerified a
                    // nullable boolean.
                    schema.create("PolicyMemberEntity").let {
                        it.addField("customerId", String::class.java, FieldAttribute.PRIMARY_KEY)
                            .addField("name", String::class.java)
                            .addField("relation", String::class.java)
                            .addField("policyNumber", String::class.java)
                            .addField("phoneNumber", String::class.java)
                            .addField("emailId", String::class.java)
                            .addField("isVerified", Boolean::class.java)
                            .setRequired("isVerified", false)
                    }
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // Rebuilds customerId as a plain nullable String without the primary-key attribute.
            // Removing the field discards its stored values, so every existing PolicyMemberEntity
            // row loses its customerId; therapyName and patientId are then added as nullable
            // Strings.
            if (version == 37L) {
                try {
                    schema["PolicyMemberEntity"]?.removeField(
                        "customerId"
                    )?.addField(
                        "customerId",
                        String::class.java,
                    )?.addField(
                        "therapyName",
                        String::class.java,
                    )?.addField(
                        "patientId",
                        String::class.java,
                    )
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // One try covers all three additions, so a throw on AlarmEntity.reminderEndDate also
            // skips both UserMedicationsEntity date fields.
            if (version == 38L) {
                try {
                    // Add reminderEndDate and medication start/end date fields
                    schema["AlarmEntity"]
                        ?.addField("reminderEndDate", String::class.java)
                    schema["UserMedicationsEntity"]
                        ?.addField("medication_start_date", String::class.java)
                    schema["UserMedicationsEntity"]
                        ?.addField("medication_end_date", String::class.java)
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // Adds a cholesterol value and unit pair. If the first addField throws, the unit
            // column is not added either.
            if (version == 39L) {
                try {
                    // Add total_cholesterol field
                    schema["DiaryConsolidatedEntity"]
                        ?.addField("total_cholesterol", String::class.java)

                    schema["DiaryConsolidatedEntity"]
                        ?.addField("total_cholesterol_unit", String::class.java)

                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // Adds hip and waist measurements with their units and a ratio, all as nullable
            // Strings. They are added in order, so a throw stops at that field and the later ones
            // are not added.
            if (version == 40L) {
                try {
                    // Add hip and waist fields
                    schema["DiaryConsolidatedEntity"]
                        ?.addField("hip", String::class.java)

                    schema["DiaryConsolidatedEntity"]
                        ?.addField("hip_unit", String::class.java)

                    schema["DiaryConsolidatedEntity"]
                        ?.addField("waist", String::class.java)

                    schema["DiaryConsolidatedEntity"]
                        ?.addField("waist_unit", String::class.java)

                    schema["DiaryConsolidatedEntity"]
                        ?.addField("hip_waist_ratio", String::class.java)

                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // ?. skips the addition when MessageEntity is not in the schema; any throw is
            // absorbed.
            if (version == 41L) {
                try {
                    schema["MessageEntity"]
                        ?.addField("additionalData", String::class.java)

                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // l1_json, l2_json and the StreakEntity creation share one try. If either column
            // addition throws, StreakEntity is not created.
            if (version == 42L) {
                try {
                    // Add l1_json and l2_json fields
                    schema["DiaryConsolidatedEntity"]
                        ?.addField("l1_json", String::class.java)

                    schema["DiaryConsolidatedEntity"]
                        ?.addField("l2_json", String::class.java)

                    schema.create("StreakEntity").let {
                        // StreakEntity is keyed by a primitive long date made optional, which lets
                        // the primary key hold null. Each Double::class.java field is a primitive
                        // double made optional, and updatedAt is a nullable Date.
                        it
                            .addField("date", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                            .setRequired("date", false)
                            .addField("mealTarget", Double::class.java)
                            .setRequired("mealTarget", false)
                            .addField("mealAchieved", Double::class.java)
                            .setRequired("mealAchieved", false)
                            .addField("mealPercentage", Double::class.java)
                            .setRequired("mealPercentage", false)
                            .addField("activityTarget", Double::class.java)
                            .setRequired("activityTarget", false)
                            .addField("activityAchieved", Double::class.java)
                            .setRequired("activityAchieved", false)
                            .addField("activityPercentage", Double::class.java)
                            .setRequired("activityPercentage", false)
                            .addField("totalTarget", Double::class.java)
                            .setRequired("totalTarget", false)
                            .addField("totalAchieved", Double::class.java)
                            .setRequired("totalAchieved", false)
                            .addField("totalPercentage", Double::class.java)
                            .setRequired("totalPercentage", false)
                            .addField("updatedAt", Date::class.java)
                            .setRequired("updatedAt", false)

                    }

                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // Adds pump status data: a String on PrescriptionEntity, an int list with nullable
            // elements on PumpEntity, and on UserPumpEntity a nullable int plus another int list
            // with nullable elements.
            if (version == 43L) {
                try {

                    schema["PrescriptionEntity"]?.addField("pump_status", String::class.java)

                    // setRequired("add_pump_status", false) on an int list lets its elements be
                    // null; it does not make the list itself optional.
                    schema["PumpEntity"]?.addRealmListField("add_pump_status", Integer.TYPE)?.setRequired("add_pump_status", false)

                    schema["UserPumpEntity"]?.addField("pump_status", Integer.TYPE)?.setRequired("pump_status", false)
                        ?.addRealmListField("valid_pump_status", Integer.TYPE)?.setRequired("valid_pump_status", false)

                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // is_modified is added as a required primitive boolean.
            if (version == 44L) {
                try {
                    // Add is_modified field to DiaryConsolidatedEntity
                    schema["DiaryConsolidatedEntity"]
                        ?.addField("is_modified", Boolean::class.java)

                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // After the two rich-text columns are added, every MessageEntity object is deleted.
            // The flag below is set only if both additions and the delete finish without throwing.
            if (version == 45L) {
                try {
                    // Add richText and replyRichText fields to MessageEntity
                    schema["MessageEntity"]
                        ?.addField("richText", String::class.java)
                        ?.addField("replyRichText", String::class.java)

                    // DynamicRealm.delete removes all objects of the named class but keeps the
                    // class, so MessageEntity stays in the schema with its new fields.
                    realm.delete("MessageEntity")
                    // The flag lives in the companion object, so it holds only for this process
                    // and is not stored in the database. A later launch that does not run step 45
                    // reads false.
                    messageEntityResetDone = true
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // isDmp is added as a primitive boolean and then made optional so it can be null.
            if (version == 46L) {
                try {
                    // Add isDmp field
                    schema["PolicyMemberEntity"]
                        ?.addField("isDmp", Boolean::class.java)?.setRequired("isDmp", false)

                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // Creates the meal catalogue classes. MealEntity is created last because its two lists
            // and its object link look up AliasEntity, MealLanguageTranslation and
            // MealNutritionData by name. All five creates share one try, so if one throws, for
            // instance because the class already exists, the classes after it are not created.
            if (version == 47L) {
                try {
                    // Create AliasEntity schema
                    schema.create("AliasEntity")
                        .addField("alias", String::class.java).setRequired("alias", true)

                    // Create EventsEntity schema
                    schema.create("EventsEntity")
                        .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                        .setRequired("id", false)
                        .addField("eventInfo", String::class.java)
                        .addField("createdAt", Date::class.java)

                    // Create Translations schema
                    schema.create("MealLanguageTranslation")
                        .addField("id", String::class.java)
                        .setRequired("id", true)
                        .addField("food_name", String::class.java)
                        .addField("unit", String::class.java)


                    // Create NutritionData schema
                    schema.create("MealNutritionData")
                        .addField("calories_kcal", Double::class.java)
                        .setRequired("calories_kcal", false)
                        .addField("carbohydrates", Double::class.java)
                        .setRequired("carbohydrates", false)
                        .addField("proteins", Double::class.java)
                        .setRequired("proteins", false)
                        .addField("fats", Double::class.java)
                        .setRequired("fats", false)
                        .addField("fibers", Double::class.java)
                        .setRequired("fibers", false)
                        .addField("total_sugar", Double::class.java)
                        .setRequired("total_sugar", false)
                        .addField("sodium", Double::class.java)
                        .setRequired("sodium", false)
                        .addField("added_sugar", Double::class.java)
                        .setRequired("added_sugar", false)
                        .addField("fatty_acid_saturated", Double::class.java)
                        .setRequired("fatty_acid_saturated", false)
                        .addField("fatty_acid_monounsaturated", Double::class.java)
                        .setRequired("fatty_acid_monounsaturated", false)
                        .addField("fatty_acid_polyunsaturated", Double::class.java)
                        .setRequired("fatty_acid_polyunsaturated", false)
                        .addField("potassium", Double::class.java)
                        .setRequired("potassium", false)
                        .addField("cholesterol", Double::class.java)
                        .setRequired("cholesterol", false)
                        .addField("gi_est", Double::class.java)
                        .setRequired("gi_est", false)
                        .addField("gi_der", Double::class.java)
                        .setRequired("gi_der", false)
                        .addField("carbohydrates_unit", String::class.java)
                        .addField("proteins_unit", String::class.java)
                        .addField("fats_unit", String::class.java)
                        .addField("fibers_unit", String::class.java)
                        .addField("total_sugar_unit", String::class.java)
                        .addField("sodium_unit", String::class.java)
                        .addField("added_sugar_unit", String::class.java)
                        .addField("fatty_acid_saturated_unit", String::class.java)
                        .addField("fatty_acid_monounsaturated_unit", String::class.java)
                        .addField("fatty_acid_polyunsaturated_unit", String::class.java)
                        .addField("potassium_unit", String::class.java)
                        .addField("cholesterol_unit", String::class.java)
                        .addField("gi_est_unit", String::class.java)
                        .addField("gi_der_unit", String::class.java)




                    // Create MealEntity schema (with relationships to AliasEntity, Translations, and NutritionData)
                    schema.create("MealEntity")
                        .addField(
                            "id",
                            Integer.TYPE,
                            FieldAttribute.PRIMARY_KEY
                        ) // Add primary key
                        .addRealmListField("aliasList", schema.get("AliasEntity")) // Link to AliasEntity
                        .addRealmListField("language_translation", schema.get("MealLanguageTranslation")) // Link to Translations
                        .addField("food_name", String::class.java).setRequired("food_name", true)
                        .addRealmObjectField("nutrition_data", schema.get("MealNutritionData")) // Link to NutritionData
                        .addField("unit", String::class.java).setRequired("unit", true)


                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // source is added as a nullable String on DiaryConsolidatedEntity.
            if (version == 48L) {
                try {
                    // Add source field to DiaryConsolidatedEntity
                    schema["DiaryConsolidatedEntity"]
                        ?.addField("source", String::class.java)
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // edd and lmp are added as required Strings. A throw on edd skips lmp as well.
            if (version == 49L) {
                try {
                    // Add edd and lmp fields to ProfileDetailsEntity
                    schema["ProfileDetailsEntity"]
                        ?.addField("edd", String::class.java)
                        ?.setRequired("edd", true)
                        ?.addField("lmp", String::class.java)
                        ?.setRequired("lmp", true)
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // Four required String columns are added to DoctorDetailsEntity in one chain. A throw
            // on any of them skips the ones after it.
            if (version == 50L) {
                try {
                    schema["DoctorDetailsEntity"]
                        ?.addField("type", String::class.java)
                        ?.setRequired("type", true)
                        ?.addField("typeLocalisations", String::class.java)
                        ?.setRequired("typeLocalisations", true)
                        ?.addField("hospitalName", String::class.java)
                        ?.setRequired("hospitalName", true)
                        ?.addField("hospitalAddress", String::class.java)
                        ?.setRequired("hospitalAddress", true)
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            if (version == 51L) {
                try {
                    // Add timezone field to ProfileDetailsEntity
                    schema["ProfileDetailsEntity"]
                        ?.addField("timezone", String::class.java)
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                version++
            }

            // The two verified flags and isPhoneVerified are primitive booleans made optional.
            // googleEmail and appleEmail are nullable Strings.
            if (version == 52L) {
                try {
                    // Add phone verification and auth method fields to ProfileDetailsEntity
                    schema["ProfileDetailsEntity"]
                        ?.addField("isPhoneVerified", Boolean::class.java)
                        ?.setRequired("isPhoneVerified", false)
                        ?.addField("googleEmailVerified", Boolean::class.java)
                        ?.setRequired("googleEmailVerified", false)
                        ?.addField("googleEmail", String::class.java)
                        ?.addField("appleEmailVerified", Boolean::class.java)
                        ?.setRequired("appleEmailVerified", false)
                        ?.addField("appleEmail", String::class.java)
                } catch (e: java.lang.Exception) {
                    /* intentionally empty */
                }
                // This preference write sits outside the try, so it runs whenever the counter
                // reaches 52, whether or not the field additions succeeded.
                pref.setProfile_updated_at("")
                version++
            }

            // Last block in the chain. isPassive becomes a nullable boolean, and PumpMediaEntity
            // loses image_Data, the byte column created in step 29, along with its stored bytes.
            if (version == 53L) {

                try {
                    schema["DiaryConsolidatedEntity"]
                        ?.addField("isPassive", Boolean::class.java)
                        ?.setRequired("isPassive", false)

                    // This call shares the try with isPassive, so a throw on the isPassive
                    // addition leaves image_Data in place.
                    schema["PumpMediaEntity"]
                        ?.removeField("image_Data")
                } catch (e: java.lang.Exception) {/* intentionally empty */
                }

                // Same preference write as step 52, again outside the try. A database entering at
                // 52 therefore has it written twice, once in each block.
                pref.setProfile_updated_at("")

            }

        } catch (e: Exception) {

            // The error is logged and rethrown, so a step that failed part way fails the
            // migration.
            logException(e)
            // Rethrowing sends the exception out of migrate to the code opening the Realm, so the
            // failure is not hidden after logException has recorded it.
            throw e

        }

    }

    /**
     * State here is shared by every instance in the process, not kept per migration run.
     */
    companion object {
        // Set once all MessageEntity objects were deleted during the v45 migration step.
        private var messageEntityResetDone: Boolean = false

        @JvmStatic
        fun isMessageEntityResetDone(): Boolean {
            return messageEntityResetDone
        }
    }
}
