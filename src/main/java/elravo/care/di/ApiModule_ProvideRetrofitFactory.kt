/*
 * Builds the Retrofit instance that the API interface is created from. It joins an OkHttp client,
 * which carries the response cache, timeouts, no kept idle connections and the two ApiModule
 * interceptors, with a Gson converter and an RxJava 2 call adapter. The interceptor order is
 * required: the auth interceptor adds the checksum and handles token refresh before the host
 * interceptor rewrites the destination, so the checksum always reflects the URL Retrofit built.
 * Each get pulls every dependency from its provider and builds a new client.
 */
package elravo.care.di

import android.content.Context
import com.google.gson.Gson
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import elravo.care.preferences.ElravoPreferences

class ApiModule_ProvideRetrofitFactory(
  module: ApiModule,
  gsonProvider: Provider<Gson>,
  httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>,
  cacheProvider: Provider<Cache>,
  contextProvider: Provider<Context>,
  prefProvider: Provider<ElravoPreferences>
  ) : Provider<Retrofit> {
  private val module: ApiModule

  private val gsonProvider: Provider<Gson>

  private val httpLoggingInterceptorProvider: Provider<HttpLoggingInterceptor>

  private val cacheProvider: Provider<Cache>

  private val contextProvider: Provider<Context>

  private val prefProvider: Provider<ElravoPreferences>

  init {
    this.module = module
    this.gsonProvider = gsonProvider
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider
    this.cacheProvider = cacheProvider
    this.contextProvider = contextProvider
    this.prefProvider = prefProvider
  }

  override fun get(): Retrofit {
    return provideRetrofit(
        module, gsonProvider.get(), httpLoggingInterceptorProvider.get(), cacheProvider.get(),
        contextProvider.get(), prefProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideRetrofit(
      module: ApiModule,
      gson: Gson,
      okHttpLogInterceptor: HttpLoggingInterceptor,
      cache: Cache, context: Context, pref: ElravoPreferences
    ): Retrofit {
        Objects.requireNonNull(module)

        // Connect, read and write timeouts are each 78 seconds, and failed connections may be
        // retried.
        val client: OkHttpClient = OkHttpClient().newBuilder()
            .cache(cache)
            .connectTimeout(78000L, TimeUnit.MILLISECONDS)
            .readTimeout(78000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .writeTimeout(78000L, TimeUnit.MILLISECONDS)
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .addInterceptor(ApiModule.AuthInterceptor(pref, context))
            .addInterceptor(ApiModule.HostInterceptor)
            .build()

        // The base URL ends in a slash, so relative endpoint paths are resolved under it instead
        // of replacing its last segment.
        val built = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl("https://api.coach-app.example/v3/")
            .client(client)
            .build()

        return built
    }
  }
}
