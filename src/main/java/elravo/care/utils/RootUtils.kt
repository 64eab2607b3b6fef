/*
 * Runs a RootBeer root check and caches its result; isRooted reports false until checkDeviceRooted
 * has run.
 */
package elravo.care.utils

import android.content.Context
import com.scottyab.rootbeer.RootBeer

object RootUtils {

    private var is_device_rooted = false

    fun checkDeviceRooted(context: Context): Boolean {
        is_device_rooted = RootBeer(context).isRooted()
        return is_device_rooted
    }

    fun isRooted(): Boolean = is_device_rooted
}
