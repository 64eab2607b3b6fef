/*
 * Stores one reminder alarm as a Realm row: an enabled flag, a time string, seven weekday flags,
 * an optional custom day interval and optional start and end dates, plus the linked reminder's id,
 * type, subtype, name and repeat name. Every field is private, so callers go through the paired
 * get and set methods, which read or assign the field with no checks or conversion. The class is
 * open and has a no-argument constructor because Realm subclasses model classes. On a managed
 * instance, each setter must run inside a Realm write transaction.
 */
package elravo.care.features.settings.view.detailed.reminder.data

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AlarmEntity : RealmObject() {

    /**
     * Realm allows one row per id; copyToRealmOrUpdate with an existing id replaces that row,
     * while copyToRealm with it throws.
     */
    @PrimaryKey
    private var id: String = ""
    private var requestCode: Int = 0
    private var enable: Boolean = false
    /**
     * Seven independent day flags, Monday through Sunday; nothing here requires any of them to be
     * true.
     */
    private var isMon: Boolean = false
    private var isTue: Boolean = false
    private var isWed: Boolean = false
    private var isThu: Boolean = false
    private var isFri: Boolean = false
    private var isSat: Boolean = false
    private var isSun: Boolean = false
    /**
     * Stored exactly as given; no time format is checked here.
     */
    private var timeTwentyFour: String = ""
    /**
     * Nullable but defaulting to an empty string, so null and empty are distinct stored states
     * that readers must both handle.
     */
    private var customDayInterval: String? = ""
    private var reminderStartDate: String? = ""
    private var reminderEndDate: String? = ""
    /**
     * Only id is the primary key, so the schema does not keep this value unique across rows.
     */
    private var reminderId: Long = 0L
    private var reminderType: String = ""
    private var reminderSubType: String = ""
    private var reminderName: String = ""
    private var reminderRepeatName: String = ""

    fun setId(id: String) {
       this.id = id
    }

    fun setCustomDayInterval(customDayInterval: String?) {
        this.customDayInterval = customDayInterval
    }

    fun setRequestCode(requestCode: Int) {
        this.requestCode = requestCode

    }

    fun getCustomDayInterval(): String? {
        return customDayInterval
    }

    fun getRequestCode(): Int {
        return requestCode
    }

    fun getId(): String {
        return id
    }

    fun setEnable(enable: Boolean) {
        this.enable = enable
    }

    fun setMon(mon: Boolean) {
        isMon = mon
    }

    fun setTue(tue: Boolean) {
        isTue = tue
    }

    fun setWed(wed: Boolean) {
        isWed = wed
    }

    fun setThu(thu: Boolean) {
       isThu = thu
    }

    fun setFri(fri: Boolean) {
        isFri = fri
    }

    fun setSat(sat: Boolean) {
        isSat = sat
    }

    fun setTimeTwentyFour(timeTwentyFour: String) {
        this.timeTwentyFour = timeTwentyFour
    }

    fun setReminderId(reminderId: Long) {
        this.reminderId = reminderId
    }

    fun getReminderId(): Long {
       return reminderId
    }

    fun setSun(sun: Boolean) {
        isSun = sun
    }

    fun getEnable(): Boolean {
       return  enable
    }

    fun getTimeTwentyFour(): String {
        return  timeTwentyFour
    }

    fun isMon(): Boolean {
        return  isMon
    }

    fun isTue(): Boolean {
        return  isTue
    }

    fun isWed(): Boolean {
        return  isWed
    }

    fun isThu(): Boolean {
        return  isThu
    }

    fun isFri(): Boolean {
        return  isFri
    }

    fun isSat(): Boolean {
        return  isSat
    }

    fun isSun(): Boolean {
        return  isSun
    }

    fun setReminderType(reminderType: String) {
        this.reminderType =reminderType

    }

    fun setReminderSubType(reminderSubType: String) {
        this.reminderSubType =reminderSubType

    }

    fun getReminderType(): String {
        return  reminderType

    }

    fun getReminderSubType(): String {
        return reminderSubType
    }

    fun getReminderStartDate(): String? {
        return reminderStartDate
    }

    fun setReminderStartDate(reminderStartDate: String?) {
        this.reminderStartDate = reminderStartDate
    }

    fun getReminderEndDate(): String? {
        return reminderEndDate
    }

    fun setReminderEndDate(reminderEndDate: String?) {
        this.reminderEndDate = reminderEndDate
    }

    fun setReminderName(reminderName: String) {
        this.reminderName = reminderName
    }

    fun getReminderName(): String {
        return reminderName
    }

    fun setReminderRepeatName(reminderRepeatName: String) {
        this.reminderRepeatName = reminderRepeatName
    }

    fun getReminderRepeatName(): String {
        return reminderRepeatName
    }
}
