/*
 * Callback fired, without arguments, when deletion is selected.
 */
package elravo.care.features.settings.view.detailed.prescription.listener;

public interface OnDeleteSeletedListener {
    void onDeleteSelected();
}
