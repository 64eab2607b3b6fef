/*
 * Converts medicine, reminder, prescription, profile and caregiver records between three shapes:
 * screen-side Item objects, Realm Entity objects for local storage, and network responses
 * (MedicineData, ReminderModel, CaregiverData). Each medicine kind has a pair of extension
 * functions, Item to Entity and back, that copy fields one by one and rebuild the nested reminder
 * list through toReminderTimeEntity and toReminderTimeItem. Dates travel as millisecond counts
 * held in Strings on the Item side and as text from Constants.getCompleteDateTimeFormat on the
 * Entity side. The MedicineData mappers build Items from server data, deriving durationType from
 * the duration number and colour or shape indices from text through lookup tables. Every mapper
 * reads its receiver and returns a newly built target object.
 */
package elravo.care.features.settings.mapper

import android.content.Context
import io.realm.RealmList
import io.realm.RealmObject
import elravo.care.R
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyAdapterItem
import elravo.care.features.settings.data.CareGiverDetails
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.network.response.CaregiverData
import elravo.care.features.settings.network.response.MedicineData
import elravo.care.features.settings.network.response.ReminderModel
import elravo.care.features.settings.network.response.Time
import elravo.care.features.settings.realm.entity.BAIEntity
import elravo.care.features.settings.realm.entity.CapsuleEntity
import elravo.care.features.settings.realm.entity.DPIEntity
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.features.settings.realm.entity.InjectableEntity
import elravo.care.features.settings.realm.entity.InsulinEntity
import elravo.care.features.settings.realm.entity.MDIEntity
import elravo.care.features.settings.realm.entity.NasalSprayEntity
import elravo.care.features.settings.realm.entity.NebulizerEntity
import elravo.care.features.settings.realm.entity.OintmentEntity
import elravo.care.features.settings.realm.entity.PrescriptionEntity
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.features.settings.realm.entity.ReminderTimeEntity
import elravo.care.features.settings.realm.entity.SyrupEntity
import elravo.care.features.settings.realm.entity.TabletEntity
import elravo.care.features.settings.view.data.ReminderTimeItem
import elravo.care.features.settings.view.data.Schedule
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.data.BAIItem
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.data.CapsuleItem
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIItem
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.data.DPIMULTIHALERItem
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.data.DPIREVOLIZERItem
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.data.DPIROTAHALERItem
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.data.InjectableItem
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.data.InsulinItem
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.data.MDIItem
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.data.NasalSprayItem
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.data.NebulizerItem
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.data.OintmentItem
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.data.SyrupItem
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.data.TabletItem
import elravo.care.features.settings.view.detailed.prescription.data.FileItem
import elravo.care.features.settings.view.detailed.prescription.data.PrescriptionItem
import elravo.care.features.settings.view.detailed.reminder.util.buildMealDaysText
import elravo.care.utils.Constants
import elravo.care.utils.parseDateToLocalMillis
import elravo.care.utils.toUtcMillis

/**
 * Builds a new TabletEntity from the screen model. The entity is created with its constructor and
 * not written to Realm here, so the caller still has to persist it. Most values are copied as they
 * stand; only the start date and the reminder list are transformed. startDate must hold a decimal
 * millisecond count, because toLong() throws NumberFormatException on any other text.
 */
fun TabletItem.toTabletEntity(): TabletEntity {
    val tabletEntity = TabletEntity()
    tabletEntity.trackId = this.trackId
    tabletEntity.type = this.type
    tabletEntity.title = this.title
    // The millisecond count goes through toUtcMillis before formatting, and toTabletItem reads the
    // text back with parseDateToLocalMillis. A change to either step must be mirrored in the
    // other, or a saved start date will not load back as the same count.
    tabletEntity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    tabletEntity.amount = this.amount
    tabletEntity.checked = this.checked
    tabletEntity.durationType = this.durationType
    tabletEntity.durationValue = this.durationValue
    tabletEntity.shapeId = this.shapeId
    tabletEntity.colorId = this.colorId
    tabletEntity.beforeMeal = this.beforeMeal
    tabletEntity.afterMeal = this.afterMeal
    tabletEntity.volume = this.volume
    // A fresh RealmList is filled because the entity field takes a RealmList, not the Item's
    // ArrayList. An empty reminderTime gives an empty RealmList rather than null, and the
    // reminders keep their original order.
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    tabletEntity.reminderTime = reminderTimeList
    tabletEntity.updatedAt = this.updatedAt
    tabletEntity.createdAt = this.createdAt
    return tabletEntity
}

/**
 * Reverse of toTabletEntity. It rebuilds a TabletItem from stored data, turning the formatted date
 * text back into a millisecond String and each stored reminder back into a ReminderTimeItem. The
 * stored date text is expected in the format toTabletEntity writes, since parseDateToLocalMillis
 * is what reads it.
 */
fun TabletEntity.toTabletItem(): TabletItem {
    val tabletItem = TabletItem()
    tabletItem.trackId = this.trackId
    tabletItem.type = this.type
    tabletItem.title = this.title
    tabletItem.startDate = parseDateToLocalMillis(this.date).toString()
    tabletItem.amount = this.amount
    tabletItem.checked = this.checked
    tabletItem.durationType = this.durationType
    tabletItem.durationValue = this.durationValue
    tabletItem.shapeId = this.shapeId
    tabletItem.colorId = this.colorId
    tabletItem.beforeMeal = this.beforeMeal
    tabletItem.afterMeal = this.afterMeal
    tabletItem.volume = this.volume
    // realmListToArrayList first copies the Realm list into a plain ArrayList. mapTo then fills a
    // second new ArrayList with the converted reminders in the same order, so the Item never holds
    // a Realm list.
    tabletItem.reminderTime =
        this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    tabletItem.updatedAt = this.updatedAt
    tabletItem.createdAt = this.createdAt
    return tabletItem
}

/**
 * Same path as toTabletEntity but for syrup. It has no shape, colour or meal flags, and volumeUnit
 * travels with volume. Reminders are rebuilt into a new RealmList, and startDate must again be a
 * numeric millisecond String.
 */
fun SyrupItem.toSyrupEntity(): SyrupEntity {
    val syrupEntity = SyrupEntity()
    syrupEntity.trackId = this.trackId
    syrupEntity.type = this.type
    syrupEntity.title = this.title
    syrupEntity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    syrupEntity.amount = this.amount
    syrupEntity.checked = this.checked
    syrupEntity.volume = this.volume
    syrupEntity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    syrupEntity.reminderTime = reminderTimeList
    syrupEntity.durationType = this.durationType
    syrupEntity.durationValue = this.durationValue
    syrupEntity.updatedAt = this.updatedAt
    syrupEntity.createdAt = this.createdAt
    return syrupEntity
}

/**
 * Reverse of toSyrupEntity. The stored date text turns back into a millisecond String, each
 * ReminderTimeEntity becomes a ReminderTimeItem in stored order, and volume and volumeUnit come
 * back without any unit conversion.
 */
fun SyrupEntity.toSyrupItem(): SyrupItem {
    val syrupItem = SyrupItem()
    syrupItem.trackId = this.trackId
    syrupItem.type = this.type
    syrupItem.title = this.title
    syrupItem.startDate = parseDateToLocalMillis(this.date).toString()
    syrupItem.amount = this.amount
    syrupItem.checked = this.checked
    syrupItem.volume = this.volume
    syrupItem.volumeUnit = this.volumeUnit
    syrupItem.reminderTime = this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    syrupItem.durationType = this.durationType
    syrupItem.durationValue = this.durationValue
    syrupItem.updatedAt = this.updatedAt
    syrupItem.createdAt = this.createdAt
    return syrupItem
}

/**
 * Ointment carries no volume fields. Only identity, type, title, amount, the checked flag, the
 * converted start date, reminders, duration and both timestamps are stored.
 */
fun OintmentItem.toOintmentEntity(): OintmentEntity {
    val ointmentEntity = OintmentEntity()
    ointmentEntity.trackId = this.trackId
    ointmentEntity.type = this.type
    ointmentEntity.title = this.title
    ointmentEntity.date =
        Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    ointmentEntity.amount = this.amount
    ointmentEntity.checked = this.checked
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    ointmentEntity.reminderTime = reminderTimeList
    ointmentEntity.durationType = this.durationType
    ointmentEntity.durationValue = this.durationValue
    ointmentEntity.updatedAt = this.updatedAt
    ointmentEntity.createdAt = this.createdAt
    return ointmentEntity
}

/**
 * Reverse of toOintmentEntity. Any OintmentItem property not listed here keeps the value the
 * OintmentItem constructor gives it.
 */
fun OintmentEntity.toOintmentItem(): OintmentItem {
    val ointmentItem = OintmentItem()
    ointmentItem.trackId = this.trackId
    ointmentItem.type = this.type
    ointmentItem.title = this.title
    ointmentItem.startDate = parseDateToLocalMillis(this.date).toString()
    ointmentItem.amount = this.amount
    ointmentItem.checked = this.checked
    ointmentItem.reminderTime =
        this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    ointmentItem.durationType = this.durationType
    ointmentItem.durationValue = this.durationValue
    ointmentItem.updatedAt = this.updatedAt
    ointmentItem.createdAt = this.createdAt
    return ointmentItem
}

/**
 * The nasal spray mapping adds volume and volumeUnit to the common set. Everything else follows
 * toTabletEntity, including the rule that startDate must parse with toLong().
 */
fun NasalSprayItem.toNasalSprayEntity(): NasalSprayEntity {
    val nasalSprayEntity = NasalSprayEntity()
    nasalSprayEntity.trackId = this.trackId
    nasalSprayEntity.type = this.type
    nasalSprayEntity.title = this.title
    nasalSprayEntity.date =
        Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    nasalSprayEntity.amount = this.amount
    nasalSprayEntity.checked = this.checked
    nasalSprayEntity.volume = this.volume
    nasalSprayEntity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    nasalSprayEntity.reminderTime = reminderTimeList
    nasalSprayEntity.durationType = this.durationType
    nasalSprayEntity.durationValue = this.durationValue
    nasalSprayEntity.updatedAt = this.updatedAt
    nasalSprayEntity.createdAt = this.createdAt
    return nasalSprayEntity
}

/**
 * Reverse of toNasalSprayEntity. volume and volumeUnit are copied back unchanged, and the reminder
 * list becomes a plain ArrayList detached from the entity's RealmList.
 */
fun NasalSprayEntity.toNasalSprayItem(): NasalSprayItem {
    val nasalSprayItem = NasalSprayItem()
    nasalSprayItem.trackId = this.trackId
    nasalSprayItem.type = this.type
    nasalSprayItem.title = this.title
    nasalSprayItem.startDate = parseDateToLocalMillis(this.date).toString()
    nasalSprayItem.amount = this.amount
    nasalSprayItem.checked = this.checked
    nasalSprayItem.volume = this.volume
    nasalSprayItem.volumeUnit = this.volumeUnit
    nasalSprayItem.reminderTime =
        this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    nasalSprayItem.durationType = this.durationType
    nasalSprayItem.durationValue = this.durationValue
    nasalSprayItem.updatedAt = this.updatedAt
    nasalSprayItem.createdAt = this.createdAt
    return nasalSprayItem
}

/**
 * The MDI mapping stores the same field set as the nasal spray pair: the common fields, volume,
 * volumeUnit, reminders, duration and timestamps.
 */
fun MDIItem.toMdiEntity(): MDIEntity {
    val mdiEntity = MDIEntity()
    mdiEntity.trackId = this.trackId
    mdiEntity.type = this.type
    mdiEntity.title = this.title
    mdiEntity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    mdiEntity.amount = this.amount
    mdiEntity.checked = this.checked
    mdiEntity.volume = this.volume
    mdiEntity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    mdiEntity.reminderTime = reminderTimeList
    mdiEntity.durationType = this.durationType
    mdiEntity.durationValue = this.durationValue
    mdiEntity.updatedAt = this.updatedAt
    mdiEntity.createdAt = this.createdAt
    return mdiEntity
}


/**
 * Reverse of toMdiEntity. It produces a fresh MDIItem whose start date is a millisecond String and
 * whose reminders sit in a new ArrayList.
 */
fun MDIEntity.toMdiItem(): MDIItem {
    val mdiItem = MDIItem()
    mdiItem.trackId = this.trackId
    mdiItem.type = this.type
    mdiItem.title = this.title
    mdiItem.startDate = parseDateToLocalMillis(this.date).toString()
    mdiItem.amount = this.amount
    mdiItem.checked = this.checked
    mdiItem.volume = this.volume
    mdiItem.volumeUnit = this.volumeUnit
    mdiItem.reminderTime = this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    mdiItem.durationType = this.durationType
    mdiItem.durationValue = this.durationValue
    mdiItem.updatedAt = this.updatedAt
    mdiItem.createdAt = this.createdAt
    return mdiItem
}


/**
 * The nebulizer mapping copies field for field what toMdiEntity copies, into its own entity type.
 * The reminder list is rebuilt rather than shared.
 */
fun NebulizerItem.toNebulizerEntity(): NebulizerEntity {
    val nebulizerEntity = NebulizerEntity()
    nebulizerEntity.trackId = this.trackId
    nebulizerEntity.type = this.type
    nebulizerEntity.title = this.title
    nebulizerEntity.date =
        Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    nebulizerEntity.amount = this.amount
    nebulizerEntity.checked = this.checked
    nebulizerEntity.volume = this.volume
    nebulizerEntity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    nebulizerEntity.reminderTime = reminderTimeList
    nebulizerEntity.durationType = this.durationType
    nebulizerEntity.durationValue = this.durationValue
    nebulizerEntity.updatedAt = this.updatedAt
    nebulizerEntity.createdAt = this.createdAt
    return nebulizerEntity
}


/**
 * Reverse of toNebulizerEntity. The reminder order in the Item matches the order held in the
 * entity's RealmList.
 */
fun NebulizerEntity.toNebulizerItem(): NebulizerItem {
    val nebulizerItem = NebulizerItem()
    nebulizerItem.trackId = this.trackId
    nebulizerItem.type = this.type
    nebulizerItem.title = this.title
    nebulizerItem.startDate = parseDateToLocalMillis(this.date).toString()
    nebulizerItem.amount = this.amount
    nebulizerItem.checked = this.checked
    nebulizerItem.volume = this.volume
    nebulizerItem.volumeUnit = this.volumeUnit
    nebulizerItem.reminderTime =
        this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    nebulizerItem.durationType = this.durationType
    nebulizerItem.durationValue = this.durationValue
    nebulizerItem.updatedAt = this.updatedAt
    nebulizerItem.createdAt = this.createdAt
    return nebulizerItem
}


/**
 * Maps the multihaler variant of the dry powder inhaler item to its own entity. It uses the
 * volume-bearing field set shared by the inhaler kinds.
 */
fun DPIMULTIHALERItem.toDpiMultihalerEntity(): DPIMULTIHALEREntity {
    val dpiMultihalerEntity = DPIMULTIHALEREntity()
    dpiMultihalerEntity.trackId = this.trackId
    dpiMultihalerEntity.type = this.type
    dpiMultihalerEntity.title = this.title
    dpiMultihalerEntity.date =
        Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    dpiMultihalerEntity.amount = this.amount
    dpiMultihalerEntity.checked = this.checked
    dpiMultihalerEntity.volume = this.volume
    dpiMultihalerEntity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    dpiMultihalerEntity.reminderTime = reminderTimeList
    dpiMultihalerEntity.durationType = this.durationType
    dpiMultihalerEntity.durationValue = this.durationValue
    dpiMultihalerEntity.updatedAt = this.updatedAt
    dpiMultihalerEntity.createdAt = this.createdAt
    return dpiMultihalerEntity
}


/**
 * Reverse of toDpiMultihalerEntity. The date text goes back through parseDateToLocalMillis, and
 * each reminder is converted with toReminderTimeItem.
 */
fun DPIMULTIHALEREntity.toDpiMultihalerItem(): DPIMULTIHALERItem {
    val dpiMultihalerItem = DPIMULTIHALERItem()
    dpiMultihalerItem.trackId = this.trackId
    dpiMultihalerItem.type = this.type
    dpiMultihalerItem.title = this.title
    dpiMultihalerItem.startDate = parseDateToLocalMillis(this.date).toString()
    dpiMultihalerItem.amount = this.amount
    dpiMultihalerItem.checked = this.checked
    dpiMultihalerItem.volume = this.volume
    dpiMultihalerItem.volumeUnit = this.volumeUnit
    dpiMultihalerItem.reminderTime =
        this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    dpiMultihalerItem.durationType = this.durationType
    dpiMultihalerItem.durationValue = this.durationValue
    dpiMultihalerItem.updatedAt = this.updatedAt
    dpiMultihalerItem.createdAt = this.createdAt
    return dpiMultihalerItem
}


/**
 * Maps the revolizer variant to its entity with the same steps as the multihaler pair. The types
 * are separate, so a field added to one variant has to be added here as well.
 */
fun DPIREVOLIZERItem.toDpiRevolizerEntity(): DPIREVOLIZEREntity {
    val dpiRevolizerEntity = DPIREVOLIZEREntity()
    dpiRevolizerEntity.trackId = this.trackId
    dpiRevolizerEntity.type = this.type
    dpiRevolizerEntity.title = this.title
    dpiRevolizerEntity.date =
        Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    dpiRevolizerEntity.amount = this.amount
    dpiRevolizerEntity.checked = this.checked
    dpiRevolizerEntity.volume = this.volume
    dpiRevolizerEntity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    dpiRevolizerEntity.reminderTime = reminderTimeList
    dpiRevolizerEntity.durationType = this.durationType
    dpiRevolizerEntity.durationValue = this.durationValue
    dpiRevolizerEntity.updatedAt = this.updatedAt
    dpiRevolizerEntity.createdAt = this.createdAt
    return dpiRevolizerEntity
}

/**
 * Reverse of toDpiRevolizerEntity. The entity's reminders are copied out of Realm before
 * conversion, so later changes to the stored list do not reach the returned Item.
 */
fun DPIREVOLIZEREntity.toDpiRevolizerItem(): DPIREVOLIZERItem {
    val dpiRevolizerItem = DPIREVOLIZERItem()
    dpiRevolizerItem.trackId = this.trackId
    dpiRevolizerItem.type = this.type
    dpiRevolizerItem.title = this.title
    dpiRevolizerItem.startDate = parseDateToLocalMillis(this.date).toString()
    dpiRevolizerItem.amount = this.amount
    dpiRevolizerItem.checked = this.checked
    dpiRevolizerItem.volume = this.volume
    dpiRevolizerItem.volumeUnit = this.volumeUnit
    dpiRevolizerItem.reminderTime = this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    dpiRevolizerItem.durationType = this.durationType
    dpiRevolizerItem.durationValue = this.durationValue
    dpiRevolizerItem.updatedAt = this.updatedAt
    dpiRevolizerItem.createdAt = this.createdAt
    return dpiRevolizerItem
}


/**
 * Maps the rotahaler variant to its entity. It follows the shared inhaler steps: numeric start
 * date converted and formatted, reminders rebuilt into a new RealmList.
 */
fun DPIROTAHALERItem.toDpiRotahalerEntity(): DPIROTAHALEREntity {
    val entity = DPIROTAHALEREntity()
    entity.trackId = this.trackId
    entity.type = this.type
    entity.title = this.title
    entity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    entity.amount = this.amount
    entity.checked = this.checked
    entity.volume = this.volume
    entity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    entity.reminderTime = reminderTimeList
    entity.durationType = this.durationType
    entity.durationValue = this.durationValue
    entity.updatedAt = this.updatedAt
    entity.createdAt = this.createdAt
    return entity
}

/**
 * Reverse of toDpiRotahalerEntity. It returns a plain DPIROTAHALERItem with the date as a
 * millisecond String.
 */
fun DPIROTAHALEREntity.toDpiRotahalerItem(): DPIROTAHALERItem {
    val item = DPIROTAHALERItem()
    item.trackId = this.trackId
    item.type = this.type
    item.title = this.title
    item.startDate = parseDateToLocalMillis(this.date).toString()
    item.amount = this.amount
    item.checked = this.checked
    item.volume = this.volume
    item.volumeUnit = this.volumeUnit
    item.reminderTime = this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    item.durationType = this.durationType
    item.durationValue = this.durationValue
    item.updatedAt = this.updatedAt
    item.createdAt = this.createdAt
    return item
}


/**
 * Maps the plain DPIItem to DPIEntity with the same steps as its multihaler, revolizer and
 * rotahaler siblings.
 */
fun DPIItem.toDpiEntity(): DPIEntity {
    val entity = DPIEntity()
    entity.trackId = this.trackId
    entity.type = this.type
    entity.title = this.title
    entity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    entity.amount = this.amount
    entity.checked = this.checked
    entity.volume = this.volume
    entity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    entity.reminderTime = reminderTimeList
    entity.durationType = this.durationType
    entity.durationValue = this.durationValue
    entity.updatedAt = this.updatedAt
    entity.createdAt = this.createdAt
    return entity
}

/**
 * Reverse of toDpiEntity. It copies volume, volumeUnit, duration and timestamps, and converts the
 * date text and each reminder.
 */
fun DPIEntity.toDpiItem(): DPIItem {
    val item = DPIItem()
    item.trackId = this.trackId
    item.type = this.type
    item.title = this.title
    item.startDate = parseDateToLocalMillis(this.date).toString()
    item.amount = this.amount
    item.checked = this.checked
    item.volume = this.volume
    item.volumeUnit = this.volumeUnit
    item.reminderTime = this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    item.durationType = this.durationType
    item.durationValue = this.durationValue
    item.updatedAt = this.updatedAt
    item.createdAt = this.createdAt
    return item
}


/**
 * Insulin differs from the other medicine kinds. Its Item exposes colour, shots, units, reminders
 * and durationType through getter and setter methods, and its entity keeps the reminders in
 * shotTime rather than reminderTime. durationValue and the common fields are still plain
 * properties.
 */
fun InsulinItem.toInsulinEntity(): InsulinEntity {
    val entity = InsulinEntity()
    entity.trackId = this.trackId
    entity.type = this.type
    entity.title = this.title
    entity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    entity.amount = this.amount
    entity.checked = this.checked
    entity.colorId = this.getColorId()
    entity.shots = this.getShots()
    entity.units = this.getUnits()
    val shotTimeList = RealmList<ReminderTimeEntity>()
    shotTimeList.addAll(this.getReminderTime().map { it.toReminderTimeEntity() })
    // The Item's reminder list is stored under shotTime, and toInsulinItem reads it back from
    // there, so renaming either field means changing both functions.
    entity.shotTime = shotTimeList
    entity.durationType = this.getDurationType()
    entity.durationValue = this.durationValue
    entity.updatedAt = this.updatedAt
    entity.createdAt = this.createdAt
    return entity
}

/**
 * Reverse of toInsulinEntity. Values go in through the Item's setters, and the shotTime list
 * becomes the Item's reminder list after the usual copy out of Realm.
 */
fun InsulinEntity.toInsulinItem(): InsulinItem {
    val item = InsulinItem()
    item.trackId = this.trackId
    item.type = this.type
    item.title = this.title
    item.startDate = parseDateToLocalMillis(this.date).toString()
    item.amount = this.amount
    item.checked = this.checked
    item.setColorId(this.colorId)
    item.setShots(this.shots)
    item.setUnits(this.units)
    item.setReminderTime(this.shotTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() })
    item.setDurationType(this.durationType)
    item.durationValue = this.durationValue
    item.updatedAt = this.updatedAt
    item.createdAt = this.createdAt
    return item
}


/**
 * Prescriptions have their own shape: no type, amount, reminders or duration, but a list of
 * attached files plus deletion and pump status flags. testDate must hold a numeric millisecond
 * String for toLong().
 */
fun PrescriptionItem.toPrescriptionEntity(): PrescriptionEntity {
    val entity = PrescriptionEntity()
    entity.trackId = this.trackId
    entity.title = this.title
    // Unlike the medicine dates, testDate is formatted with Constants.getDateServerFormat and
    // skips toUtcMillis. toPrescriptionItem parses it back with the same formatter, so the two
    // sides have to keep using the same format.
    entity.testDate = Constants.getDateServerFormat().format(this.testDate.toLong())
    entity.prescriptionIdsToString = this.prescriptionIdsToString
    val fileEntityList = RealmList<FileEntity>()
    // Each FileItem is copied into a new FileEntity inside this lambda rather than through a named
    // mapper. The Item's uploadedFrom lands in the entity's uploadFrom, so a field added or
    // renamed on either side means editing this block and the matching one in toPrescriptionItem.
    fileEntityList.addAll(this.fileList.map { fileItem ->
        FileEntity().apply {
            trackId = fileItem.trackId
            name = fileItem.name
            location = fileItem.location
            mime = fileItem.mime
            size = fileItem.size
            path = fileItem.path
            uploadType = fileItem.uploadType
            uploadFrom = fileItem.uploadedFrom
            createdAt = fileItem.createdAt
        }
    })
    entity.fileList = fileEntityList
    entity.createdAt = this.createdAt
    // isDeleted and pump_status are copied as they are; this mapper never sets or clears them
    // itself.
    entity.isDeleted = this.isDeleted
    entity.pump_status = this.pump_status
    return entity
}

/**
 * Reverse of toPrescriptionEntity. It copies trackId, title, the id string and createdAt, derives
 * the two date values from testDate, and turns each FileEntity into a new FileItem.
 */
fun PrescriptionEntity.toPrescriptionItem(): PrescriptionItem {
    val item = PrescriptionItem()
    item.trackId = this.trackId
    item.title = this.title
    // Both values below come from testDate, and the first parse throws ParseException if
    // sdfDateServer cannot read it. testDate gets the millisecond count as text; logDate gets the
    // same count as a Long.
    item.prescriptionIdsToString = this.prescriptionIdsToString
    item.testDate = Constants.getDateServerFormat().parse(this.testDate).time.toString()
    item.createdAt = this.createdAt
    item.logDate = Constants.getDateServerFormat().parse(this.testDate).time
    // The file list is mapped with uploadFrom feeding uploadedFrom, mirroring the block in
    // toPrescriptionEntity. The result is a plain ArrayList in stored order, and an empty
    // RealmList gives an empty list.
    item.fileList = this.fileList.realmListToArrayList().mapTo(ArrayList()) { fileEntity ->
        FileItem().apply {
            trackId = fileEntity.trackId
            name = fileEntity.name
            location = fileEntity.location
            mime = fileEntity.mime
            size = fileEntity.size
            path = fileEntity.path
            uploadType = fileEntity.uploadType
            uploadedFrom = fileEntity.uploadFrom
            createdAt = fileEntity.createdAt
        }
    }
    return item
}


/**
 * Maps the BAI item to its entity with the volume-bearing field set: the common fields, volume,
 * volumeUnit, reminders rebuilt into a new RealmList, duration and timestamps.
 */
fun BAIItem.toBaiEntity(): BAIEntity {
    val entity = BAIEntity()
    entity.trackId = this.trackId
    entity.type = this.type
    entity.title = this.title
    entity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    entity.amount = this.amount
    entity.checked = this.checked
    entity.volume = this.volume
    entity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    entity.reminderTime = reminderTimeList
    entity.durationType = this.durationType
    entity.durationValue = this.durationValue
    entity.updatedAt = this.updatedAt
    entity.createdAt = this.createdAt
    return entity
}

/**
 * Reverse of toBaiEntity. The date text is read back into a millisecond String, and each reminder
 * is converted in order.
 */
fun BAIEntity.toBaiItem(): BAIItem {
    val item = BAIItem()
    item.trackId = this.trackId
    item.type = this.type
    item.title = this.title
    item.startDate = parseDateToLocalMillis(this.date).toString()
    item.amount = this.amount
    item.checked = this.checked
    item.volume = this.volume
    item.volumeUnit = this.volumeUnit
    item.reminderTime = this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    item.durationType = this.durationType
    item.durationValue = this.durationValue
    item.updatedAt = this.updatedAt
    item.createdAt = this.createdAt
    return item
}



/**
 * Maps an injectable item to its entity. The steps match the BAI pair, and startDate must parse
 * with toLong().
 */
fun InjectableItem.toInjectableEntity(): InjectableEntity {
    val entity = InjectableEntity()
    entity.trackId = this.trackId
    entity.type = this.type
    entity.title = this.title
    entity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    entity.amount = this.amount
    entity.checked = this.checked
    entity.volume = this.volume
    entity.volumeUnit = this.volumeUnit
    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    entity.reminderTime = reminderTimeList
    entity.durationType = this.durationType
    entity.durationValue = this.durationValue
    entity.updatedAt = this.updatedAt
    entity.createdAt = this.createdAt
    return entity
}

/**
 * Reverse of toInjectableEntity. It returns a fresh InjectableItem whose reminder list no longer
 * refers to the Realm list.
 */
fun InjectableEntity.toInjectableItem(): InjectableItem {
    val item = InjectableItem()
    item.trackId = this.trackId
    item.type = this.type
    item.title = this.title
    item.startDate = parseDateToLocalMillis(this.date).toString()
    item.amount = this.amount
    item.checked = this.checked
    item.volume = this.volume
    item.volumeUnit = this.volumeUnit
    item.reminderTime = this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    item.durationType = this.durationType
    item.durationValue = this.durationValue
    item.updatedAt = this.updatedAt
    item.createdAt = this.createdAt
    return item
}


/**
 * The capsule mapping is close to the tablet one but stores two colour indices instead of a shape
 * and a single colour. It keeps both meal flags and volume, and has no volumeUnit.
 */
fun CapsuleItem.toCapsuleEntity(): CapsuleEntity {
    val entity = CapsuleEntity()
    entity.trackId = this.trackId
    entity.type = this.type
    entity.title = this.title
    entity.date = Constants.getCompleteDateTimeFormat().format(this.startDate.toLong().toUtcMillis())
    entity.amount = this.amount
    entity.checked = this.checked
    entity.durationType = this.durationType
    entity.durationValue = this.durationValue
    // upperColorId and bottomColorId are palette indices of the kind colorHexToIndex returns. They
    // are copied here without any range check.
    entity.upperColorId = this.upperColorId
    entity.bottomColorId = this.bottomColorId
    entity.beforeMeal = this.beforeMeal
    entity.afterMeal = this.afterMeal
    entity.volume = this.volume

    val reminderTimeList = RealmList<ReminderTimeEntity>()
    reminderTimeList.addAll(this.reminderTime.map { it.toReminderTimeEntity() })
    entity.reminderTime = reminderTimeList
    entity.updatedAt = this.updatedAt
    entity.createdAt = this.createdAt

    return entity
}


/**
 * Reverse of toCapsuleEntity. It copies both colour indices, the meal flags and volume back, and
 * converts the date and the reminders.
 */
fun CapsuleEntity.toCapsuleItem(): CapsuleItem {
    val item = CapsuleItem()
    item.trackId = this.trackId
    item.type = this.type
    item.title = this.title
    item.startDate = parseDateToLocalMillis(this.date).toString()
    item.amount = this.amount
    item.checked = this.checked
    item.durationType = this.durationType
    item.durationValue = this.durationValue
    item.upperColorId = this.upperColorId
    item.bottomColorId = this.bottomColorId
    item.beforeMeal = this.beforeMeal
    item.afterMeal = this.afterMeal
    item.volume = this.volume

    item.reminderTime = this.reminderTime.realmListToArrayList().mapTo(ArrayList()) { it.toReminderTimeItem() }
    item.updatedAt = this.updatedAt
    item.createdAt = this.createdAt

    return item
}

/**
 * Converts one stored reminder. The formatted time text becomes a millisecond String via
 * parseDateToLocalMillis, while trackId and requestCode are copied unchanged.
 */
fun ReminderTimeEntity.toReminderTimeItem(): ReminderTimeItem {
    val item = ReminderTimeItem()
    item.trackId = this.trackId
    item.time = parseDateToLocalMillis(this.time).toString()
    // requestCode passes through unchanged in both directions; neither reminder mapper assigns a
    // new one.
    item.requestCode = this.requestCode
    return item
}


/**
 * Makes a shallow copy of a Realm list into an ArrayList. The elements are the same objects, not
 * detached copies, so for a managed list they remain live Realm objects. An empty list gives an
 * empty ArrayList. Every Entity to Item mapper above calls this before mapTo.
 */
fun <T : RealmObject> RealmList<T>.realmListToArrayList(): ArrayList<T> {
    val arrayList = ArrayList<T>()
    arrayList.addAll(this)
    return arrayList
}


/**
 * Stores one reminder. time must be a numeric millisecond String; it takes the same toUtcMillis
 * and complete date-time format path as the medicine start dates, so toReminderTimeItem can read
 * it back.
 */
fun ReminderTimeItem.toReminderTimeEntity(): ReminderTimeEntity {
    val entity = ReminderTimeEntity()
    entity.trackId = this.trackId
    entity.time = Constants.getCompleteDateTimeFormat().format(this.time.toLong().toUtcMillis())
    entity.requestCode = this.requestCode
    return entity
}

/**
 * Copies every profile field into a new ProfileDetailsEntity, and only dob is altered. Several
 * entity fields use snake_case names (blood_sugar_monitor, eye_problem, gym_access,
 * location_access, working_professional, mother_tongue), and toProfileDetails maps these back to
 * the camelCase properties.
 */
fun ProfileDetails.toProfileEntity(): ProfileDetailsEntity {
    val entity = ProfileDetailsEntity()
    entity.id = this.id
    entity.name = this.name
    entity.number = this.number
    entity.gender = this.gender
    entity.email = this.email
    entity.countryCode = this.countryCode
    entity.flag = this.flag
    entity.age = this.age
    // Removes a midnight UTC time suffix so only the date part is stored. For example
    // "YYYY-MM-DDT00:00:00.000Z" becomes "YYYY-MM-DD", while a dob with any other time part, or
    // none, is stored as it came. toProfileDetails does not add the suffix back.
    entity.dob = this.dob.replace("T00:00:00.000Z", "")
    entity.weight = this.weight
    entity.height = this.height
    entity.weightUnit = this.weightUnit
    entity.heightUnit = this.heightUnit
    entity.diabeticSince = this.diabeticSince
    entity.hypertensionSince = this.hypertensionSince
    entity.blood_sugar_monitor = this.bloodSugarMonitor
    entity.eye_problem = this.eyeProblem
    entity.gym_access = this.gymAccess
    entity.location_access = this.locationAccess
    entity.working_professional = this.workingProfessional
    entity.diet = this.diet
    entity.mother_tongue = this.motherTongue
    entity.therapyStartDate = this.therapyStartDate
    entity.edd = this.edd
    entity.lmp = this.lmp
    entity.timezone = this.timezone
    entity.isPhoneVerified = this.isPhoneVerified
    entity.appleEmail = this.appleEmail
    entity.appleEmailVerified = this.appleEmailVerified
    entity.googleEmail = this.googleEmail
    entity.googleEmailVerified = this.googleEmailVerified
    return entity
}

/**
 * Reverse of toProfileEntity. It copies each field back, maps the snake_case entity names to
 * camelCase, and returns dob in its stored, suffix-free form.
 */
fun ProfileDetailsEntity.toProfileDetails(): ProfileDetails {

    val details = ProfileDetails()
    details.id = this.id
    details.name = this.name
    details.number = this.number
    details.gender = this.gender
    details.email = this.email
    details.countryCode = this.countryCode
    details.flag = this.flag
    details.age = this.age
    details.dob = this.dob
    details.weight = this.weight
    details.height = this.height
    details.weightUnit = this.weightUnit
    details.heightUnit = this.heightUnit
    details.diabeticSince = this.diabeticSince
    details.hypertensionSince = this.hypertensionSince
    details.bloodSugarMonitor = this.blood_sugar_monitor
    details.eyeProblem = this.eye_problem
    details.gymAccess = this.gym_access
    details.locationAccess = this.location_access
    details.workingProfessional = this.working_professional
    details.diet = this.diet
    details.motherTongue = this.mother_tongue
    details.therapyStartDate = this.therapyStartDate
    details.edd = this.edd
    details.lmp = this.lmp
    details.timezone = this.timezone
    details.isPhoneVerified = this.isPhoneVerified
    details.appleEmail = this.appleEmail
    details.appleEmailVerified = this.appleEmailVerified
    details.googleEmail = this.googleEmail
    details.googleEmailVerified = this.googleEmailVerified
    return details
}

/**
 * Builds a TabletItem from a server medicine record. startDateTime must hold at least one entry,
 * because its first entry is read with get(0), and each entry becomes one reminder. color must
 * have at least one entry. The shape text is turned into the shapeId index that the tablet screen
 * model stores.
 */
fun MedicineData.toTabletItem(): TabletItem {
    return TabletItem().apply {
        trackId = this@toTabletItem.id.toString()
        type = this@toTabletItem.medicineType
        title = this@toTabletItem.name
        // preMeal goes through String.toBoolean(), which is true only for "true" in any letter
        // case. afterMeal is not set here, so it keeps the TabletItem default.
        beforeMeal = this@toTabletItem.preMeal.toBoolean()
        durationValue = this@toTabletItem.duration.toInt()
        // durationType is derived from the duration number. A value of 1 gives Schedule.EVERYDAY,
        // 2 gives Schedule.ALTERNATEDAY, and any other value, such as 0 or 7, gives
        // Schedule.CUSTOM, while the raw number stays in durationValue. The same table appears in
        // every MedicineData mapper below.
        durationType = when (durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        // Here and in toCapsuleItem the start date is read with getCompleteDateTimeFormat().parse.
        // The reminder times just below, and the start dates of the other MedicineData mappers, go
        // through parseDateToLocalMillis instead. parse throws ParseException when the text does
        // not match the format.
        startDate = Constants.getCompleteDateTimeFormat().parse(this@toTabletItem.startDateTime.get(0)).time.toString()
        // Only the first colour entry is used, and colorHexToIndex turns any unlisted value into
        // index 0.
        colorId = colorHexToIndex(this@toTabletItem.color.toCollection(ArrayList<String>()).get(0))
        this@toTabletItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                // trackId is the clock time in milliseconds at the moment each reminder is built,
                // so reminders made in one quick pass over startDateTime can carry the same
                // trackId.
                trackId = System.currentTimeMillis().toString()
                time = parseDateToLocalMillis(it).toString()
            })
        }

        // Maps shape text to an index. The numbers do not follow the listing order (oblong_dash is
        // 7, oval is 8), so go by value when adding a shape. Any unlisted text falls back to 0,
        // the same index as "round".
        shapeId = when (this@toTabletItem.medicineShape) {
            "round" -> 0
            "round_dash" -> 1
            "oval_dash" -> 2
            "diamond_dash" -> 3
            "rectangle" -> 4
            "diamond" -> 5
            "oblong" -> 6
            "oval" -> 8
            "oblong_dash" -> 7
            "square_dash" -> 9
            "rectangle_dash" -> 10
            "square" -> 11
            else -> 0
        }
        updatedAt = this@toTabletItem.updatedAt
        createdAt = this@toTabletItem.createdAt
    }
}

fun colorHexToIndex(hexColor: String): Int {
    return when (hexColor) {
        "#EAEAEA" -> 0
        "#FFC699" -> 1
        "#F0DF64" -> 2
        "#AFED93" -> 3
        "#7DE1EB" -> 4
        "@color/colorPrimary" -> 5
        "#9A80EB" -> 6
        "#D76E6B" -> 7
        "#8694A4" -> 8
        else -> 0
    }
}

/**
 * Inverse of colorHexToIndex for indices 0 to 8, so converting an index to text and back returns
 * the same index in that range. Any other index, negative or above 8, gives the same text as index
 * 0.
 */
fun colorIndexToHex(colorIndex: Int): String {
    return when (colorIndex) {
        0 -> "#EAEAEA"
        1 -> "#FFC699"
        2 -> "#F0DF64"
        3 -> "#AFED93"
        4 -> "#7DE1EB"
        5 -> "@color/colorPrimary"
        6 -> "#9A80EB"
        7 -> "#D76E6B"
        8 -> "#8694A4"
        else -> "#EAEAEA"
    }
}

/**
 * Builds a SyrupItem from a server record. It makes one reminder per startDateTime entry, takes
 * the start date from the first entry via parseDateToLocalMillis, derives durationType from
 * duration as toTabletItem does, and converts volume with toInt(). volumeUnit is not set here.
 */
fun MedicineData.toSyrupItem(): SyrupItem {
    return SyrupItem().apply {
        this.trackId = this@toSyrupItem.id.toString()
        this.type = this@toSyrupItem.medicineType
        this.title = this@toSyrupItem.name
        this@toSyrupItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        // Reading index 0 throws IndexOutOfBoundsException when startDateTime is empty; the
        // reminder loop above simply adds nothing in that case.
        this.startDate = parseDateToLocalMillis(this@toSyrupItem.startDateTime[0]).toString()
        this.durationValue = this@toSyrupItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toSyrupItem.volume.toInt()
        this.updatedAt = this@toSyrupItem.updatedAt
        this.createdAt = this@toSyrupItem.createdAt
    }
}

/**
 * Builds an MDIItem from a server record with the same steps as toSyrupItem: reminders from every
 * startDateTime entry, start date from the first, derived durationType and integer volume.
 */
fun MedicineData.toMdiItem(): MDIItem {
    return MDIItem().apply {
        this.trackId = this@toMdiItem.id.toString()
        this.type = this@toMdiItem.medicineType
        this.title = this@toMdiItem.name
        this@toMdiItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toMdiItem.startDateTime[0]).toString()
        this.durationValue = this@toMdiItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toMdiItem.volume.toInt()
        this.updatedAt = this@toMdiItem.updatedAt
        this.createdAt = this@toMdiItem.createdAt
    }
}


/**
 * Builds a NasalSprayItem with the shared steps. Like the syrup and MDI mappers, it sets volume
 * but leaves volumeUnit at the Item's default.
 */
fun MedicineData.toNasalSprayItem(): NasalSprayItem {
    return NasalSprayItem().apply {
        this.trackId = this@toNasalSprayItem.id.toString()
        this.type = this@toNasalSprayItem.medicineType
        this.title = this@toNasalSprayItem.name
        this@toNasalSprayItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toNasalSprayItem.startDateTime[0]).toString()
        this.durationValue = this@toNasalSprayItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toNasalSprayItem.volume.toInt()
        this.updatedAt = this@toNasalSprayItem.updatedAt
        this.createdAt = this@toNasalSprayItem.createdAt
    }
}


/**
 * Builds an OintmentItem. It skips volume, since the ointment shape has none, and otherwise
 * follows the shared steps, including the need for a non-empty startDateTime.
 */
fun MedicineData.toOintmentItem(): OintmentItem {
    return OintmentItem().apply {
        this.trackId = this@toOintmentItem.id.toString()
        this.type = this@toOintmentItem.medicineType
        this.title = this@toOintmentItem.name
        this@toOintmentItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toOintmentItem.startDateTime[0]).toString()
        this.durationValue = this@toOintmentItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.updatedAt = this@toOintmentItem.updatedAt
        this.createdAt = this@toOintmentItem.createdAt
    }
}


/**
 * Builds a NebulizerItem from a server record: reminders from each startDateTime entry, start date
 * from the first entry, durationType from duration, and volume via toInt().
 */
fun MedicineData.toNebulizerItem(): NebulizerItem {
    return NebulizerItem().apply {
        this.trackId = this@toNebulizerItem.id.toString()
        this.type = this@toNebulizerItem.medicineType
        this.title = this@toNebulizerItem.name
        this@toNebulizerItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toNebulizerItem.startDateTime[0]).toString()
        this.durationValue = this@toNebulizerItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toNebulizerItem.volume.toInt()
        this.updatedAt = this@toNebulizerItem.updatedAt
        this.createdAt = this@toNebulizerItem.createdAt
    }
}


/**
 * Builds the multihaler inhaler item from a server record with the shared steps. The first
 * startDateTime entry sets both the first reminder and startDate.
 */
fun MedicineData.toDpiMultihalerItem(): DPIMULTIHALERItem {
    return DPIMULTIHALERItem().apply {
        this.trackId = this@toDpiMultihalerItem.id.toString()
        this.type = this@toDpiMultihalerItem.medicineType
        this.title = this@toDpiMultihalerItem.name
        this@toDpiMultihalerItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toDpiMultihalerItem.startDateTime[0]).toString()
        this.durationValue = this@toDpiMultihalerItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toDpiMultihalerItem.volume.toInt()
        this.updatedAt = this@toDpiMultihalerItem.updatedAt
        this.createdAt = this@toDpiMultihalerItem.createdAt
    }
}


/**
 * Builds the revolizer inhaler item with the same steps as toDpiMultihalerItem, so both change
 * together when the server fields change.
 */
fun MedicineData.toDpiRevolizerItem(): DPIREVOLIZERItem {
    return DPIREVOLIZERItem().apply {
        this.trackId = this@toDpiRevolizerItem.id.toString()
        this.type = this@toDpiRevolizerItem.medicineType
        this.title = this@toDpiRevolizerItem.name
        this@toDpiRevolizerItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toDpiRevolizerItem.startDateTime[0]).toString()
        this.durationValue = this@toDpiRevolizerItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toDpiRevolizerItem.volume.toInt()
        this.updatedAt = this@toDpiRevolizerItem.updatedAt
        this.createdAt = this@toDpiRevolizerItem.createdAt
    }
}

/**
 * Builds the rotahaler inhaler item with the shared steps. duration and volume are converted with
 * toInt().
 */
fun MedicineData.toDpiRotahalerItem(): DPIROTAHALERItem {
    return DPIROTAHALERItem().apply {
        this.trackId = this@toDpiRotahalerItem.id.toString()
        this.type = this@toDpiRotahalerItem.medicineType
        this.title = this@toDpiRotahalerItem.name
        this@toDpiRotahalerItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toDpiRotahalerItem.startDateTime[0]).toString()
        this.durationValue = this@toDpiRotahalerItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toDpiRotahalerItem.volume.toInt()
        this.updatedAt = this@toDpiRotahalerItem.updatedAt
        this.createdAt = this@toDpiRotahalerItem.createdAt
    }
}

/**
 * Builds the plain DPIItem from a server record with the same steps as the other inhaler mappers.
 */
fun MedicineData.toDpiItem(): DPIItem {
    return DPIItem().apply {
        this.trackId = this@toDpiItem.id.toString()
        this.type = this@toDpiItem.medicineType
        this.title = this@toDpiItem.name
        this@toDpiItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toDpiItem.startDateTime[0]).toString()
        this.durationValue = this@toDpiItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toDpiItem.volume.toInt()
        this.updatedAt = this@toDpiItem.updatedAt
        this.createdAt = this@toDpiItem.createdAt
    }
}

/**
 * Builds an InsulinItem from a server record. It works through the Item's getter and setter
 * methods for reminders, durationType, colour, shots and units, and needs at least one
 * startDateTime entry and one color entry.
 */
fun MedicineData.toInsulinItem(): InsulinItem {
    return InsulinItem().apply {
        this.trackId = this@toInsulinItem.id.toString()
        this.type = this@toInsulinItem.medicineType
        this.title = this@toInsulinItem.name
        this@toInsulinItem.startDateTime.forEach {
            // Adding through getReminderTime() relies on that getter handing back the Item's own
            // list, since the result of add is not stored anywhere else.
            this.getReminderTime().add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toInsulinItem.startDateTime[0]).toString()
        this.durationValue = this@toInsulinItem.duration.toInt()
        this.setDurationType(when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        })
        // The colour comes from the first color entry, as in toTabletItem. numShots and numUnits
        // are converted with toInt() into shots and units.
        this.setColorId(colorHexToIndex(this@toInsulinItem.color.toCollection(ArrayList<String>()).get(0)))
        this.setShots(this@toInsulinItem.numShots.toInt())
        this.setUnits(this@toInsulinItem.numUnits.toInt())
        this.updatedAt = this@toInsulinItem.updatedAt
        this.createdAt = this@toInsulinItem.createdAt
    }
}

/**
 * Builds an InjectableItem with the shared steps. volume is converted with toInt(), and volumeUnit
 * keeps its default.
 */
fun MedicineData.toInjectableItem(): InjectableItem {
    return InjectableItem().apply {
        this.trackId = this@toInjectableItem.id.toString()
        this.type = this@toInjectableItem.medicineType
        this.title = this@toInjectableItem.name
        this@toInjectableItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toInjectableItem.startDateTime[0]).toString()
        this.durationValue = this@toInjectableItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toInjectableItem.volume.toInt()
        this.updatedAt = this@toInjectableItem.updatedAt
        this.createdAt = this@toInjectableItem.createdAt
    }
}


/**
 * Builds a BAIItem with the shared steps: one reminder per startDateTime entry, start date from
 * the first entry, durationType from duration, and integer volume.
 */
fun MedicineData.toBAIItem(): BAIItem {
    return BAIItem().apply {
        this.trackId = this@toBAIItem.id.toString()
        this.type = this@toBAIItem.medicineType
        this.title = this@toBAIItem.name
        this@toBAIItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.startDate = parseDateToLocalMillis(this@toBAIItem.startDateTime[0]).toString()
        this.durationValue = this@toBAIItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.volume = this@toBAIItem.volume.toInt()
        this.updatedAt = this@toBAIItem.updatedAt
        this.createdAt = this@toBAIItem.createdAt
    }
}


/**
 * Builds a CapsuleItem from a server record. It reads preMeal like toTabletItem, needs two colour
 * entries and at least one startDateTime entry, and leaves afterMeal and volume at their defaults.
 */
fun MedicineData.toCapsuleItem(): CapsuleItem {
    return CapsuleItem().apply {
        this.trackId = this@toCapsuleItem.id.toString()
        this.type = this@toCapsuleItem.medicineType
        this.title = this@toCapsuleItem.name
        this.beforeMeal = this@toCapsuleItem.preMeal.toBoolean()
        // Like toTabletItem, the start date uses getCompleteDateTimeFormat().parse, so text
        // outside that format throws ParseException before any reminders are added.
        this.startDate =
            Constants.getCompleteDateTimeFormat().parse(this@toCapsuleItem.startDateTime.get(0)).time.toString()
        // The color collection is copied into an ArrayList so that both entries can be read by
        // index.
        val parsedColor = this@toCapsuleItem.color.toCollection(ArrayList<String>())
        this.upperColorId = colorHexToIndex(parsedColor[0])
        // A capsule needs two colours: the first sets upperColorId and the second bottomColorId. A
        // color list with fewer than two entries throws IndexOutOfBoundsException here.
        this.bottomColorId = colorHexToIndex(parsedColor[1])
        this@toCapsuleItem.startDateTime.forEach {
            this.reminderTime.add(ReminderTimeItem().apply {
                this.trackId = System.currentTimeMillis().toString()
                this.time = parseDateToLocalMillis(it).toString()
            })
        }
        this.durationValue = this@toCapsuleItem.duration.toInt()
        this.durationType = when (this.durationValue) {
            1 -> Schedule.EVERYDAY.value
            2 -> Schedule.ALTERNATEDAY.value
            else -> Schedule.CUSTOM.value
        }
        this.updatedAt = this@toCapsuleItem.updatedAt
        this.createdAt = this@toCapsuleItem.createdAt
    }
}

/**
 * Most fields are copied one to one from the reminder. e, i and t come from the
 * Time passed in, so the same ReminderModel can be mapped once per Time.
 */
fun ReminderModel.toMedicationSurveyItem(
    time: Time,
    context: Context
): MedicationSurveyAdapterItem {
    return MedicationSurveyAdapterItem().apply {
        this.id = this@toMedicationSurveyItem.id
        this.name = this@toMedicationSurveyItem.name
        this.start_date = this@toMedicationSurveyItem.start_date
        this.end_date = this@toMedicationSurveyItem.end_date
        this.type = this@toMedicationSurveyItem.type
        this.days = this@toMedicationSurveyItem.days
        this.meal_type = this@toMedicationSurveyItem.meal_type
        this.medicine_shape = this@toMedicationSurveyItem.medicine_shape
        this.is_active = this@toMedicationSurveyItem.is_active
        this.patient_id_fk = this@toMedicationSurveyItem.patient_id_fk
        this.sub_type = this@toMedicationSurveyItem.sub_type
        this.time = this@toMedicationSurveyItem.time
        this.dosage_name = this@toMedicationSurveyItem.dosage_name
        this.dosage_unit = this@toMedicationSurveyItem.dosage_unit
        this.dosage_value = this@toMedicationSurveyItem.dosage_value
        this.e = time.e
        this.i = time.i
        this.t = time.t
        // isTaken starts as null for every item built here, so no item is marked as taken or not
        // taken when it is created.
        this.isTaken = null
        // With no custom day interval (null or empty), the repeat text is built from meal_type and
        // days by buildMealDaysText. Otherwise the interval fills the R.string.days template, and
        // if context.resources is null the text becomes an empty string.
        this.reminderRepeatText = if (this@toMedicationSurveyItem.customDayInterval.isNullOrEmpty()) {
            buildMealDaysText(this@toMedicationSurveyItem.meal_type, this@toMedicationSurveyItem.days, context)
        } else {
            context.resources?.getString(
                R.string.days,
                this@toMedicationSurveyItem.customDayInterval
            ) ?: ""
        }

    }
}

/**
 * Builds CareGiverDetails from a server caregiver record and turns every null text field into an
 * empty string, so the result never holds null in those fields.
 */
fun CaregiverData.toCareGiverDetails(): CareGiverDetails {
    val caregiverDetails = CareGiverDetails()

    // id is converted with toString(), while the remaining fields use the elvis fallback to an
    // empty string.
    caregiverDetails.id = this.id.toString()
    caregiverDetails.name = this.name ?: ""
    caregiverDetails.number = this.phone ?: ""
    caregiverDetails.email = this.email ?: ""
    caregiverDetails.countryCode = this.countryCode ?: ""
    caregiverDetails.gender = this.gender ?: ""
    caregiverDetails.relation = this.relation ?: ""
    caregiverDetails.created_at = this.createdAt ?: ""
    caregiverDetails.updated_at = this.updatedAt ?: ""
    // localUpdate is seeded from the server updatedAt, so a freshly mapped caregiver has the same
    // value in updated_at and localUpdate.
    caregiverDetails.localUpdate = this.updatedAt ?: ""
    return caregiverDetails
}
