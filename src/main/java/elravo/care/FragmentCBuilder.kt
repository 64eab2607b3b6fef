/*
 * Builds a fragment-scoped component nested under the singleton, activity-retained and activity
 * components it receives; fragment must be called with a non-null Fragment before build, or build
 * throws.
 */
package elravo.care

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.internal.Preconditions
import java.util.Objects

internal class `DaggerElravoApp_HiltComponents_SingletonC$FragmentCBuilder`(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,
    private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    private val activityCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityCImpl`,
) : FragmentComponentBuilder {
    /**
     * Null until fragment is set; build requires it.
     */
    private var fragment: Fragment? = null

    override fun build(): FragmentComponent {
        Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
        return `DaggerElravoApp_HiltComponents_SingletonC$FragmentCImpl`(singletonCImpl, activityRetainedCImpl, activityCImpl)
    }

    /**
     * Rejects null at once through requireNonNull and returns this so the call can chain into
     * build.
     */
    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
        Objects.requireNonNull(fragment)
        this.fragment = fragment
        return this
    }
}
