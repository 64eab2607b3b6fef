/*
 * Long-click listener that hands a grid item's adapter, view holder and position to the static
 * long-click handler of one of two adapters, picked by type. It returns that handler's result as
 * the answer to whether the long click was consumed.
 */
package app.camera.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraGridAdapter;
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraSelectedGridAdapter;

public final class CameraLongClickListener implements View.OnLongClickListener {
    // Selects which adapter handles the long click.
    public final int type;
    /**
     * Held as the base adapter type and cast in each branch, so type must match the adapter's
     * class or onLongClick throws ClassCastException.
     */
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Position captured when the listener was created, not read from the holder when the click
     * happens.
     */
    public final int position;

    public CameraLongClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                return CameraGridAdapter.onItemLongClick((CameraGridAdapter) this.adapter, this.holder, this.position);
            default:
                // This branch also casts the holder to OtherItemViewHolder.
                return CameraSelectedGridAdapter.onItemLongClick((CameraSelectedGridAdapter) this.adapter, (CameraSelectedGridAdapter.OtherItemViewHolder) this.holder, this.position);
        }
    }
}
