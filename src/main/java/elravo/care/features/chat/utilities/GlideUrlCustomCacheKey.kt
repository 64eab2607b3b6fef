/*
 * Wraps a Glide URL so its cached image is stored and found under the supplied key rather than the
 * URL.
 */
package elravo.care.features.chat.utilities

import com.bumptech.glide.load.model.GlideUrl

class GlideUrlCustomCacheKey(
    url: String?,
    private val cacheKeyCustom: String?
) : GlideUrl(url) {
    override fun getCacheKey(): String {
        return cacheKeyCustom!!
    }
}
