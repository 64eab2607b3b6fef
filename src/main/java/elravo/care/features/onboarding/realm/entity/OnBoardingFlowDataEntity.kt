/*
 * Realm row for one onboarding flow step, with titles, image text and RealmString lists for pre,
 * post and skip text.
 */
package elravo.care.features.onboarding.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import elravo.care.utils.RealmString

@RealmClass
open class OnBoardingFlowDataEntity : RealmObject() {

    var id: String? = null
    var title: String? = null
    var subTitle: String? = null
    var postText: RealmList<RealmString>? = null
    var skipText: RealmList<RealmString>? = null
    var preText: RealmList<RealmString>? = null
    var imageText: String? = null
    /**
     * widgetId keys the row, while id is a plain nullable field that may repeat.
     */
    @PrimaryKey
    var widgetId: String = ""
    var widgetTitle: String = ""
}
