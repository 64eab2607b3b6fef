/*
 * Mutable holder of two texts, a completion flag and a ProfileProgressItemEnum kind.
 */
package elravo.care.features.settings.view.data

class ProfileProgressItem {

    var title = ""
    var subTitle = ""
    var isCompleted = false
    var progressItemEnum = ProfileProgressItemEnum.Caregiver
}
