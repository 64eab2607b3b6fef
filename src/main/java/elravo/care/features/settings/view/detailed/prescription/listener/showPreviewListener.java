/*
 * Callback asked to show a preview for a given position.
 */
package elravo.care.features.settings.view.detailed.prescription.listener;

public interface showPreviewListener {
    void onShowPreview(int position);
}
