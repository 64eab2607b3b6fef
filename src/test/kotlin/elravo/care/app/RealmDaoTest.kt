/*
 * Drives TabletDao against the default Realm. A save reports its result through a value that fills
 * in later, and the saved record is then listed. A re-key from the local track id to the server id
 * leaves one row, which keeps its title and takes the new updatedAt.
 */
package elravo.care.app

import elravo.care.AppHarness
import elravo.care.features.settings.realm.dao.TabletDao
import elravo.care.features.settings.realm.entity.TabletEntity
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's data store, through an app DAO: a saved record is listed, and a re-key moves it and deletes the old row. */
@RunWith(RobolectricTestRunner::class)
class RealmDaoTest {
    @Test
    fun tabletIsSavedListedAndMovedToItsServerId() {
        val saved = TabletDao(Realm.getDefaultInstance()).saveTablet(TabletEntity().apply { trackId = "local-1"; title = "Metformin" })
        // The save's result arrives asynchronously, so the test waits up to 2000 ms until it is
        // non-null before checking it.
        AppHarness.settle(2000) { saved.value != null }
        assertEquals(true, saved.value)
        assertEquals(listOf("local-1"), TabletDao(Realm.getDefaultInstance()).getTablets().value!!.map { it.trackId })

        // The arguments are the old track id, the new track id, and then two times; only the last
        // one is checked below, as updatedAt.
        TabletDao(Realm.getDefaultInstance()).updateTablet("local-1", "srv-9", "2026-01-02", "2026-01-02T10:00")
        val after = TabletDao(Realm.getDefaultInstance()).getTablets().value!!
        // A single element shows that the "local-1" row was removed rather than left beside the
        // re-keyed copy.
        assertEquals(listOf("srv-9"), after.map { it.trackId })
        assertEquals("Metformin", after[0].title)
        assertEquals("2026-01-02T10:00", after[0].updatedAt)
    }
}
