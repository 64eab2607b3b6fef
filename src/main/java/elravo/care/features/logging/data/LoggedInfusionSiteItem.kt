/*
 * Holds one logged infusion-site entry as a LoggingItem fixed to INFUSION_SITE; site details and
 * media ids are public, while audit and location state stays private.
 */
package elravo.care.features.logging.data

import java.util.ArrayList

class LoggedInfusionSiteItem : LoggingItem() {

    var id: Long = 0
    private var isDeleted: Boolean = false
    var reminderDays = 0
    var infusionSite = ""
    var siteChangeReason = ""
    var infusionStartDate = ""
    var mediaIds: ArrayList<Long> = arrayListOf()
    var infusionSiteSummary: String? = ""
    var logDate = ""
    private var createdAt = ""
    private var updatedAt = ""
    private var isActive = true
    val mood: String = ""
    private var locationName: String = ""
    private var latitude: String = "0"
    private var longitude: String = "0"
    override val loggingType: LoggingType = LoggingType.INFUSION_SITE

    /**
     * createdAt, isActive and isDeleted are private, so these three setters are their only
     * writers; updatedAt and the location fields have no setter here.
     */
    fun setCreatedAt(created_at: String) {
        this.createdAt = created_at
    }


    fun setActive(active: Boolean) {
        this.isActive = active
    }


    fun setDeleted(deleted: Boolean) {
        this.isDeleted = deleted
    }

}
