/*
 * Callback for a chosen shape, passed as a single int.
 */
package elravo.care.features.settings.view.detailed.medicine.listener;

public interface OnClickShapeListener {
    void onShapeSelected(int i);
}
