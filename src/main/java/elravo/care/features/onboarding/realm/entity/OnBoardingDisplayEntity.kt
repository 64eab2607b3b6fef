package elravo.care.features.onboarding.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class OnBoardingDisplayEntity : RealmObject() {

    /**
     * Primary key. Rows left at the default 0 collide and replace one another on insertOrUpdate.
     */
    @PrimaryKey
    var id: Int = 0

    /**
    Holds values related to type of data representation/widgets to be user
    data: For fixed lists
    date: To store date
    text: To store free text
     */
    var type: String = ""

    /**
    Holds the title/question to show to user
     */
    var title: String = ""

    /**
    gives information about the various fields to be shown to user separated by /
     */
    var selectionData: String = ""

    /**
    Holds value of what the user has selected.
     */
    var selectedData: String = ""

    /**
    Holds data regarding the image to be shown. It can be a public link or a drawable name
     */
    var localImage: String = ""

    /**
    Holds the background color/style of the view
     */
    var textStyle: String = ""

    /**
    Holds the direction of the bubble view if included.
     */
    var bubbleDirection: String = ""

    /**
    Gives information about the colors for the annotations/text views
     */
    var textType: String = ""

    /**
    Holds text message to be shown if required.
     */
    var subTitle: String = ""

    /**
    Holds data regarding whether additional actions required
     */
    var actionDone: Boolean = false

    /**
    Holds data regarding whether selection of a data is required to proceed further
     */
    var selectionRequired: Boolean = false

    /**
    Holds data regarding whether editing of the current view is supported
     */
    var isEditable: Boolean = false

    /**
    Holds data regarding the LoadingType of the widget to be shown. Does not show any loading if empty
     */
    var widgetType: String = ""

    /**
    Holds the alignment text
     */
    var viewAlignment: String = ""
}
