package elravo.care.features.onboarding.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Keyed by targetType, so each target type keeps at most one stored row.
 */
@RealmClass
open class TargetEntity : RealmObject() {

    /**
     * The type of target.
     */
    @PrimaryKey
    var targetType: String = ""
    /**
     * The target value.
     */
    var target: String = ""
    /**
     * The completed value for the target.
     */
    var completed : String = ""
}
