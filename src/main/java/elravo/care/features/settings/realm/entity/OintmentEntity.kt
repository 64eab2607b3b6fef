package elravo.care.features.settings.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Realm needs the class open so it can create a managed subclass. The field defaults give it the
 * required no-argument constructor.
 */
@RealmClass
open class OintmentEntity : RealmObject() {
    /**
     * This is the primary key, so give each stored ointment a unique trackId before saving. Realm
     * allows only one object per key value.
     */
    @PrimaryKey
    private var trackId: String = ""
    private var type: String = ""
    private var title: String = ""
    private var date: String = ""
    private var amount: String = ""
    private var reminderTime: RealmList<ReminderTimeEntity> = RealmList()
    private var durationType: String = ""
    /**
     * A new entry starts with a duration of 1, not 0, both here and in init.
     */
    private var durationValue: Int = 1
    private var updatedAt: String = ""
    private var createdAt: String = ""
    private var checked: Boolean = false
    private var isDeleted: Boolean = false
    private var localUpdate: String = ""

    fun setTrackId(trackId: String) {
        this.trackId = trackId
    }

    fun getTrackId(): String {
        return this.trackId
    }

    fun setType(type: String) {
        this.type = type
    }

    fun getType(): String {
        return this.type
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String {
        return this.title
    }

    fun setDate(date: String) {
        this.date = date
    }

    fun getDate(): String {
        return this.date
    }

    fun setAmount(amount: String) {
        this.amount = amount
    }

    fun getAmount(): String {
        return this.amount
    }

    fun setReminderTime(reminderTime: RealmList<ReminderTimeEntity>) {
        this.reminderTime = reminderTime
    }

    /**
     * Returns the stored list itself. On a managed object, reminders can only be added or removed
     * inside a write transaction.
     */
    fun getReminderTime(): RealmList<ReminderTimeEntity> {
        return this.reminderTime
    }

    fun setDurationType(durationType: String) {
        this.durationType = durationType
    }

    fun getDurationType(): String {
        return this.durationType
    }

    fun setDurationValue(durationValue: Int) {
        this.durationValue = durationValue
    }

    fun getDurationValue(): Int {
        return this.durationValue
    }

    fun setUpdatedAt(updatedAt: String) {
        this.updatedAt = updatedAt
    }

    fun getUpdatedAt(): String {
        return this.updatedAt
    }

    fun setCreatedAt(createdAt: String) {
        this.createdAt = createdAt
    }

    fun getCreatedAt(): String {
        return this.createdAt
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun getChecked(): Boolean {
        return this.checked
    }

    /**
     * This only sets a flag. The object itself is not removed from Realm.
     */
    fun setDeleted(deleted: Boolean) {
        this.isDeleted = deleted
    }

    fun isDeleted(): Boolean {
        return this.isDeleted
    }

    fun setLocalUpdate(localUpdate: String) {
        this.localUpdate = localUpdate
    }

    fun getLocalUpdate(): String {
        return this.localUpdate
    }

    /**
     * Resets every field except trackId, checked and isDeleted to the same defaults their
     * initializers already set.
     */
    init {
        type = ""
        title = ""
        date = ""
        amount = ""
        reminderTime = RealmList()
        durationType = ""
        durationValue = 1
        updatedAt = ""
        createdAt = ""
        localUpdate = ""
    }

}
