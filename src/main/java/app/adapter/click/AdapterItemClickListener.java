/*
 * Routes a click on a list row to a handler of one of four adapter types, choosing the handler by
 * an integer code fixed at construction. The stored adapter is cast to the type that code expects,
 * so the code and the adapter passed in must match.
 */
package app.adapter.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.widgets.optionsCard.OptionsCardAdapter;

import elravo.care.features.magazine.adapter.MagazineAllArticleAdapter;
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter;
import elravo.care.features.settings.view.detailed.medicalhistory.adapter.HospitalisationsAdapter;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int action;

    /**
     * The first int becomes the row position and the second becomes the action code.
     */
    public AdapterItemClickListener(RecyclerView.Adapter self, int key1, int key2) {
        this.action = key2;
        adapter = self;
        position = key1;
    }

    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onClick(View t) {
        switch (this.action) {
            case 0:
                OptionsCardAdapter.onOptionClicked((OptionsCardAdapter) this.adapter, this.position); 
                break;
            case 1:
                MagazineAllArticleAdapter.updateImageSelection((MagazineAllArticleAdapter) this.adapter, this.position); 
                break;
            case 2:
                ProfileProgressAdapter.onItemClicked((ProfileProgressAdapter) this.adapter, this.position); 
                break;
            // Any code other than 0, 1 or 2 falls through here, so the adapter must then be a
            // HospitalisationsAdapter or the cast throws ClassCastException.
            default:
                HospitalisationsAdapter.onItemClicked((HospitalisationsAdapter) this.adapter, this.position); 
                break;
        }
    }
}
