package elravo.care.features.onboarding.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * The primary key on id keeps one row per step: copyToRealmOrUpdate overwrites a step with the
 * same id, while copyToRealm rejects it. The class stays open so Realm can generate its proxy
 * subclass.
 */
@RealmClass
open class OnBoardingTempFlowEntity : RealmObject() {

    /**
     * The ID of the onboarding step.
     */
    @PrimaryKey
    var id: Int = 0
    /**
     * The type of the onboarding step.
     */
    var type: String = ""
    /**
     * The widget type of the onboarding step.
     */
    var widgetType: String = ""
    /**
     * The title of the onboarding step.
     */
    var title: String = ""
    /**
     * The subtitle of the onboarding step.
     */
    var subTitle: String = ""
    /**
     * The data for the selection in the onboarding step.
     */
    var selectionData: String = ""
    /**
     * The data for the selected option in the onboarding step.
     */
    var selectedData: String = ""
    /**
     * Indicates whether selection is required in the onboarding step.
     */
    var selectionRequired: Boolean = false
    /**
     * The alignment of the view in the onboarding step.
     */
    var viewAlignment: String = ""
    /**
     * The local image associated with the onboarding step.
     */
    var localImage: String = ""
}
