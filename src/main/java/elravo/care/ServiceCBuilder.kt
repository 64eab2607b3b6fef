/*
 * Builds a service-scoped component on top of the singleton component; service must be given
 * first, since build throws while the Service is still unset.
 */
package elravo.care

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.Preconditions
import java.util.Objects

internal class `DaggerElravoApp_HiltComponents_SingletonC$ServiceCBuilder`(
    private val singletonCImpl: `DaggerElravoApp_HiltComponents_SingletonC$SingletonCImpl`) :
        ServiceComponentBuilder {
    private var service: Service? = null

    override fun build(): ServiceComponent {
        Preconditions.checkBuilderRequirement(service, Service::class.java)
        return `DaggerElravoApp_HiltComponents_SingletonC$ServiceCImpl`(singletonCImpl)
    }

    /**
     * Fails fast on null and returns this, so calls chain as service(s).build().
     */
    override fun service(service: Service): ServiceComponentBuilder {
        Objects.requireNonNull(service)
        this.service = service
        return this
    }
}
