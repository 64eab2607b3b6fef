package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Realm subclasses this open type with a generated proxy, so it needs the no-argument constructor.
 */
@RealmClass
open class DPIEntity : RealmObject() {

    /**
     * trackId is the primary key. Copying a second object with an existing key into Realm throws,
     * unless an update-style insert is used, which overwrites the stored row.
     */
    @PrimaryKey
    private lateinit var trackId: String

    private lateinit var type: String
    private lateinit var title: String
    private lateinit var date: String
    private lateinit var amount: String
    private lateinit var volumeUnit: String
    private var volume: Int = 0
    private lateinit var reminderTime: RealmList<ReminderTimeEntity>
    private lateinit var durationType: String
    private var durationValue: Int = 0
    private lateinit var updatedAt: String
    private var isDeleted: Boolean = false
    private var checked: Boolean = false
    private lateinit var createdAt: String
    private lateinit var localUpdate: String

    /**
     * This runs after the field initializers, so every lateinit field has a value before any
     * getter is called. Without it, a getter on a fresh unmanaged object throws
     * UninitializedPropertyAccessException. Every new object also starts with the same trackId,
     * which must be replaced before a second object is inserted.
     */
    init {
        this.setTrackId("")
        this.setType("")
        this.setTitle("")
        this.setDate("")
        this.setAmount("")
        this.setVolumeUnit("")
        this.setReminderTime(RealmList())
        this.setDurationType("")
        // This overrides the 0 from the declaration, so new objects start with durationValue 1
        // while volume stays 0.
        this.setDurationValue(1)
        this.setUpdatedAt("")
        this.setCreatedAt("")
        this.setLocalUpdate("")
    }

    fun getTrackId(): String = trackId

    fun setTrackId(trackId: String) {
        this.trackId = trackId
    }

    fun getType(): String = type

    fun setType(type: String) {
        this.type = type
    }

    fun getTitle(): String = title

    fun setTitle(title: String) {
        this.title = title
    }

    fun getDate(): String = date

    fun setDate(date: String) {
        this.date = date
    }

    fun getAmount(): String = amount

    fun setAmount(amount: String) {
        this.amount = amount
    }

    fun getVolumeUnit(): String = volumeUnit

    fun setVolumeUnit(unit: String) {
        this.volumeUnit = unit
    }

    fun getVolume(): Int = volume

    fun setVolume(volume: Int) {
        this.volume = volume
    }

    fun getReminderTime(): RealmList<ReminderTimeEntity> = reminderTime

    fun setReminderTime(reminderTime: RealmList<ReminderTimeEntity>) {
        this.reminderTime = reminderTime
    }

    fun getDurationType(): String = durationType

    fun setDurationType(durationType: String) {
        this.durationType = durationType
    }

    fun getDurationValue(): Int = durationValue

    fun setDurationValue(durationValue: Int) {
        this.durationValue = durationValue
    }

    fun getUpdatedAt(): String = updatedAt

    fun setUpdatedAt(updatedAt: String) {
        this.updatedAt = updatedAt
    }

    fun getCreatedAt(): String = createdAt

    fun setCreatedAt(createdAt: String) {
        this.createdAt = createdAt
    }

    fun getLocalUpdate(): String = localUpdate

    fun setLocalUpdate(localUpdate: String) {
        this.localUpdate = localUpdate
    }

    fun isDeleted(): Boolean = isDeleted

    fun setDeleted(isDeleted: Boolean) {
        this.isDeleted = isDeleted
    }

    fun getChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }
}
