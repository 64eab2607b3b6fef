/*
 * Collects the Activity for a new activity-scoped Hilt component and builds it; activity must be
 * called before build, and the component is tied to the singleton and activity-retained components
 * given at construction.
 */
package elravo.care

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.internal.Preconditions
import java.util.Objects

internal class `DaggerElravoApp_HiltComponents_SingletonC$ActivityCBuilder`(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ActivityComponentBuilder {
    /**
     * Null until activity is called; build only checks that it was set and throws if it was not.
     */
    private var activity: Activity? = null

    override fun build(): ActivityComponent {
        Preconditions.checkBuilderRequirement(this.activity, Activity::class.java)
        return `DaggerElravoApp_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
    }

    override fun activity(activity: Activity): ActivityComponentBuilder {
        Objects.requireNonNull(activity)
        this.activity = activity
        return this
    }
}
