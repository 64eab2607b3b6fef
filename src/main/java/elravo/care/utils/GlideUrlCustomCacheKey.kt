/*
 * A Glide URL whose cache key drops everything from the first "?" onward, so URLs that differ only
 * in their query string share one cache entry.
 */
package elravo.care.utils

import com.bumptech.glide.load.model.GlideUrl

class GlideUrlCustomCacheKey(url: String) : GlideUrl(url) {

    override fun getCacheKey(): String {
        return super.toStringUrl().let {
            if (it.contains("?")){
                it.substring(0, it.indexOf("?"))
            } else {
                it
            }
        }
    }
}
