/*
 * Supplier returning a new, empty mutable ArrayList of DailyProgressItem each time it is called.
 */
package elravo.care.features.home.view.homefeed.fragments

import java.util.ArrayList

internal object DailyGoalsItemsFactory : () -> ArrayList<DailyProgressItem> {
    override fun invoke(): ArrayList<DailyProgressItem> = ArrayList()
}
