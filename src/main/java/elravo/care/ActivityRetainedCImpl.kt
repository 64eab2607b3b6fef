/*
 * Activity-retained Hilt component that hands out one ActivityRetainedLifecycle and creates
 * activity component builders. The lifecycle comes from a SwitchingProvider wrapped in
 * DoubleCheck, so the first get creates it and later gets return that same instance for as long as
 * this component lives.
 */
package elravo.care

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.internal.DoubleCheck
import javax.inject.Provider

internal class `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`) :
        ElravoApp_HiltComponents.ActivityRetainedC() {
    /**
     * Self-reference handed to each activity component builder so child components share this
     * retained scope.
     */
    private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

    private val lifecycleProvider: Provider<Any> =
            DoubleCheck.provider(
                    SwitchingProvider(
                            singletonCImpl,
                            this,
                    ),
            )

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
        return lifecycleProvider.get() as ActivityRetainedLifecycle
    }

    /**
     * Returns a new builder on every call; the caller must set an activity on it before build.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder {
        return `DaggerElravoApp_HiltComponents_SingletonC$ActivityCBuilder`(singletonCImpl, activityRetainedCImpl)
    }

    private class SwitchingProvider<T : Any>(
        private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`,
        private val activityRetainedCImpl: `DaggerElravoApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    ) : Provider<T> {
        /**
         * Fixed at 0, so get always takes the lifecycle branch.
         */
        private val id: Int = 0

        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            return when (id) {
                0 -> ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
                else -> throw AssertionError(id)
            }
        }
    }
}
