/*
 * Mutable holder pairing two texts and a drawable icon with a CareTeamEnum value.
 */
package elravo.care.features.settings.view.data

import elravo.care.R

class CareTeamItem {

    var title = ""
    var subTitle = ""
    var icon = R.drawable.ic_institution
    var careTeamEnum = CareTeamEnum.Caregiver
}
