/*
 * Callback that receives the position of a selected item.
 */
package elravo.care.features.settings.view.detailed.prescription.listener;

public interface ItemSelectedListener {
    void onItemSelected(int position);
}
