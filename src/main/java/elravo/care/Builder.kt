package elravo.care

import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Preconditions
import elravo.care.di.ApiModule
import elravo.care.di.ContextModule
import elravo.care.di.GraphQLModule

/**
 * Builder for the application's singleton component.
 */
class `DaggerElravoApp_HiltComponents_SingletonC$Builder` internal constructor() {
    private var apiModule: ApiModule? = null

    private var applicationContextModule: ApplicationContextModule? = null

    private var contextModule: ContextModule? = null

    private var graphQLModule: GraphQLModule? = null

    /**
     * Creates the singleton component, creating default instances of every module that was not set
     * except the required [ApplicationContextModule].
     */
    fun build(): ElravoApp_HiltComponents.SingletonC {
        // Unset modules get default instances. Only ApplicationContextModule has to be supplied
        // through the setter.
        if (apiModule == null) {
            this.apiModule = ApiModule()
        }
        // Throws IllegalStateException if setApplicationContextModule was never called. The other
        // modules are defaulted around this check.
        Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
        if (contextModule == null) {
            this.contextModule = ContextModule()
        }
        if (graphQLModule == null) {
            this.graphQLModule = GraphQLModule()
        }
        // Every !! holds because each field has been checked or assigned above.
        return `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`(
            apiModule!!,
            applicationContextModule!!,
            contextModule!!,
            graphQLModule!!
        )
    }

    /**
     * Sets the application context module, which has to be set before [build] is called.
     *
     * @see ApplicationContextModule
     */
    fun applicationContextModule(applicationContextModule: ApplicationContextModule):
            `DaggerElravoApp_HiltComponents_SingletonC$Builder` {
        // A second call replaces the earlier module, so build() uses the last one set.
        this.applicationContextModule = applicationContextModule
        return this
    }
}
