/*
 * Mutable model of one medical history settings row, holding its title, icon, enum tag and
 * edit-icon flag.
 */
package elravo.care.features.settings.view.data.medical_history

import elravo.care.R
import elravo.care.features.settings.view.data.SettingsItemEnum

class SettingsItemMedicalHistory {
    var title: String = ""

    private var subTitle: String = ""
    var icon = R.drawable.ic_chevron_m
        private set
    var settingsItemEnum = SettingsItemEnum.CareTeam

    /**
     * The value -1 replaces the drawable resource id.
     */
    fun hideIcon() {
        icon = -1
    }
    var showEditIcon = false
}
