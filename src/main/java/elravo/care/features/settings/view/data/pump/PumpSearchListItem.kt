/*
 * Holds one row of a pump search list: the pump's ids, title and status, plus the UI choices made
 * on it, such as route type, change interval and which chooser is open.
 */
package elravo.care.features.settings.view.data.pump

import com.google.gson.Gson

class PumpSearchListItem {
    var isUserPump: Boolean = false
    var pumpIdFk: Long = 0
    var isAddPump: Boolean = false
        /**
         * Only markAsAddPump() sets this, and only to true; nothing here resets it.
         */
        private set
    var title: String = ""
    var pumpStatus: Int? = 0
    private var position: Int = 0
    var routeTypesDisplayText: String = ""
    var selectedRouteType: String = ""
    var routeTypesList: ArrayList<String> = arrayListOf()
    var isChooseRouteTypeViewShowing: Boolean = false
    var isChooseReminderViewShowing: Boolean = false
    var userPumpId: Long = 0
    var addPumpStatus : ArrayList<Int>?=null

    fun markAsAddPump() {
        isAddPump = true
    }

    var selectedChangeIntervalDays: Int = 0
    var selectedChangeIntervalHour: Int = 0
    var selectedChangeIntervalMin: Int = 0

    /**
     * Creates a deep copy by round-tripping this item through JSON.
     */
    fun copy(): PumpSearchListItem {
        // Gson reads fields by reflection, so the private position and isAddPump carry into the
        // copy, and the lists come back as new lists.
        val json = Gson().toJson(this)
        return Gson().fromJson(json, PumpSearchListItem::class.java)
    }

}
