/*
 * Callback with a single no-argument method signalling that a sync has finished.
 */
package elravo.care.features.Syncing;

public interface ISyncApiCallbacks {

    void onSyncFinished();
}
