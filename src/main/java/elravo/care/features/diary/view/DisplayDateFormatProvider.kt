/*
 * Returns a fresh English-locale dd MMM yyyy formatter on each call, so callers never share one
 * SimpleDateFormat.
 */
package elravo.care.features.diary.view

import java.text.SimpleDateFormat
import java.util.Locale

internal object DisplayDateFormatProvider : () -> SimpleDateFormat {
        override fun invoke(): SimpleDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
    }
