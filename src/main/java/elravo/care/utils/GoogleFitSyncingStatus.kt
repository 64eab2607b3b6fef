/*
 * A mutable holder for a sync's in-progress flag and its Current or Past type.
 */
package elravo.care.utils

class GoogleFitSyncingStatus {
    enum class SyncingType {
        Current, Past
    }

    var isSyncingInProgress: Boolean = false
    var syncingType = SyncingType.Current
}
