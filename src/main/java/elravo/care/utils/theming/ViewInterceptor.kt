package elravo.care.utils.theming

import androidx.cardview.widget.CardView
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

/**
 * Gives every inflated card the themed card background (applyThemeBackground changes it only in
 * the TruDoc theme).
 */
class ViewInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        (result.view as? CardView)?.applyThemeBackground()
        return result
    }
}
