/*
 * Creates activity-retained components bound to the given singleton component; there are no
 * required inputs, so every build call returns a fresh component.
 */
package elravo.care

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder

internal class `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`) :
        ActivityRetainedComponentBuilder {
    override fun build(): ActivityRetainedComponent {
        return `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
    }
}
