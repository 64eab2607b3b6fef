/*
 * One click listener class serves several RecyclerView adapters: the constructor stores an
 * adapter, a position, an item object and an integer variant, and onClick uses the variant to pick
 * the static handler to call. Each case casts the stored adapter and item to the types that
 * handler expects. The variant passed in must therefore match the adapter and item given with it,
 * or the click throws ClassCastException.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import elravo.care.features.home.view.homefeed.adapter.ContantCareyCardAdapter;
import elravo.care.features.settings.view.data.medical_history.ComorbiditiesItem;
import elravo.care.features.settings.view.data.medical_history.PreviousConditionItem;
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.ComorbiditiesAdapter;
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.PreviousConditionsAdapter;
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraGridAdapter;
import elravo.care.features.settings.view.detailed.prescription.detailed.camera.CameraSelectedGridAdapter;
import elravo.care.features.settings.view.mchi.adapters.GraphAdapter;

public final class AdapterClickListener implements View.OnClickListener {

    public final int variant;
    public final RecyclerView.Adapter adapter;
    public final int position;

    /**
     * The item's type depends on the variant: a view holder for variants 0, 3, 4 and the default,
     * and a medical-history data item for 1 and 2.
     */
    public final Object item;

    public AdapterClickListener(RecyclerView.Adapter adapter, int i, Object obj, int i2) {
        this.variant = i2;
        this.adapter = adapter;
        this.position = i;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        // Variants 0 to 4 map to fixed handlers; any other value, including 5 or a negative
        // number, falls to the default and is treated as a GraphAdapter click.
        switch (this.variant) {
            case 0:
                ContantCareyCardAdapter.selectRow((ContantCareyCardAdapter) this.adapter, this.position, (ContantCareyCardAdapter.ChapterViewHolder) this.item);
                return;
            case 1:
                ComorbiditiesAdapter.onRemoveClick((ComorbiditiesAdapter) this.adapter, this.position, (ComorbiditiesItem) this.item);
                return;
            case 2:
                PreviousConditionsAdapter.onRemoveClicked((PreviousConditionsAdapter) this.adapter, this.position, (PreviousConditionItem) this.item);
                return;
            case 3:
                CameraGridAdapter.onItemClick((CameraGridAdapter) this.adapter, this.position, (RecyclerView.ViewHolder) this.item);
                return;
            case 4:
                CameraSelectedGridAdapter.onItemClick((CameraSelectedGridAdapter) this.adapter, this.position, (CameraSelectedGridAdapter.OtherItemViewHolder) this.item);
                return;
            default:
                GraphAdapter.onItemClick((GraphAdapter) this.adapter, this.position, (GraphAdapter.ViewHolder) this.item);
                return;
        }
    }
}
