/*
 * No-argument callback signalling that an item was removed.
 */
package elravo.care.features.settings.view.listerners;

public interface ItemRemoveListener {
    void onItemRemoved();
}
