/*
 * Wraps one click on a gallery strip item and reports its stored position to a
 * GalleryStripSelectedListener. The strip kind, position and listener are fixed when the object is
 * built, so each item view needs its own instance. Whatever the strip kind, the same position
 * reaches the same callback.
 */
package elravo.care.features.chat.view.preview;

import android.view.View;

public final class GalleryStripClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch only; it does not change which callback runs or what is passed.
     */
    public final int sourceType;
    /**
     * May be null, in which case clicks are silently dropped.
     */
    public final GalleryStripSelectedListener listener;
    public final int position;

    @Override
    public final void onClick(View view) {
        // 0: chat strip, 1: infusion site strip, 2: infusion site summary strip, otherwise: attachment strip.
        // Every strip forwards the click the same way.
        switch (this.sourceType) {
            case 0:
                // Guards each branch so a listener-less strip ignores taps instead of throwing.
                if (this.listener != null) {
                    this.listener.onStripSelected(this.position);
                }
                return;
            case 1:
                if (this.listener != null) {
                    this.listener.onStripSelected(this.position);
                }
                return;
            case 2:
                if (this.listener != null) {
                    this.listener.onStripSelected(this.position);
                }
                return;
            default:
                if (this.listener != null) {
                    this.listener.onStripSelected(this.position);
                }
                return;
        }
    }

    /**
     * Argument order (listener, position, sourceType) differs from field order, so callers must
     * pass the strip kind last.
     */
    public GalleryStripClickListener(GalleryStripSelectedListener galleryStripSelectedListener, int position, int sourceType) {
        this.sourceType = sourceType;
        this.listener = galleryStripSelectedListener;
        this.position = position;
    }
}
