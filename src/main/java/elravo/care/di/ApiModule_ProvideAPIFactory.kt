/*
 * Supplies the API interface by having Retrofit create an implementation of it, taking a Retrofit
 * from its provider on every get call.
 */
package elravo.care.di

import java.util.Objects
import javax.inject.Provider
import retrofit2.Retrofit
import elravo.care.api.ApiInterface

class ApiModule_ProvideAPIFactory(
  module: ApiModule,
  retrofitProvider: Provider<Retrofit>
  ) : Provider<ApiInterface> {
  private val module: ApiModule

  private val retrofitProvider: Provider<Retrofit>

  init {
    this.module = module
    this.retrofitProvider = retrofitProvider
  }

  /**
   * Nothing is cached here, so each call asks the Retrofit provider again and returns whatever
   * create builds from it.
   */
  override fun get(): ApiInterface {
    return provideApi(
        module, retrofitProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideApi(module: ApiModule, retrofit: Retrofit): ApiInterface {
        // Only null-checked; nothing is read from the module.
        Objects.requireNonNull(module)
        return retrofit.create(ApiInterface::class.java)
    }
  }
}
