package elravo.care.widgets.countrycodepicker.listeners;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The steps a BottomSheetDialogView runs, in this order, on its freshly created view.
 */
public interface BottomSheetInteractionListener {
    void bindViews(@NonNull View view);

    void setupViews(@NonNull View view);

    void onViewsReady();

    void finishViewSetup(@NonNull View view);
}
