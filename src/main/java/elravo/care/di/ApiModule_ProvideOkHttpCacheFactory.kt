/*
 * Supplies an OkHttp response cache kept in the app's cache directory, reading the context from
 * its provider on every get call.
 */
package elravo.care.di

import android.content.Context
import java.util.Objects
import javax.inject.Provider
import okhttp3.Cache

class ApiModule_ProvideOkHttpCacheFactory(
  module: ApiModule,
  contextProvider: Provider<Context>
  ) : Provider<Cache> {
  private val contextProvider: Provider<Context>

  private val module: ApiModule

  init {
    this.module = module
    this.contextProvider = contextProvider
  }

  /**
   * Each call builds a new Cache object over the same directory; whether one instance is shared
   * depends on who holds the result.
   */
  override fun get(): Cache {
    return provideOkHttpCache(
        module, contextProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideOkHttpCache(module: ApiModule, context: Context): Cache {
        // A null check only; the module contributes nothing to the cache.
        Objects.requireNonNull(module)
        // 10 MB cache
        return Cache(context.cacheDir, 10485760L)
    }
  }
}
