package elravo.care.features.logging.data

import java.util.ArrayList

/**
 * Created_at, is_active and is_deleted are private and writable only through the setters below.
 * Updated_at and the location fields have no setter here.
 */
class LoggedInfusionSiteItem : LoggingItem() {

    var id: Long = 0
    private var is_deleted: Boolean = false
    var reminder_days = 0
    var infusion_site = ""
    var site_change_reason = ""
    var infusion_start_date = ""
    var media_ids: ArrayList<Long> = arrayListOf()
    var infusion_site_summary: String? = ""
    var log_date = ""
    private var created_at = ""
    private var updated_at = ""
    private var is_active = true
    /**
     * A val initialised to empty, so code cannot change mood after construction.
     */
    val mood: String = ""
    private var location_name: String = ""
    private var latitude: String = "0"
    private var longitude: String = "0"
    override val loggingType: LoggingType = LoggingType.INFUSION_SITE

    fun setCreatedAt(created_at: String) {
        this.created_at = created_at
    }


    fun setActive(active: Boolean) {
        this.is_active = active
    }


    fun setDeleted(deleted: Boolean) {
        this.is_deleted = deleted
    }

}
