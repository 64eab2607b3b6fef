/*
 * One NumberPicker listener shared by six classes: kind picks a class's static handler and target
 * is cast to that class, so the pair given to the constructor must match. Only the picker's new
 * value is forwarded; the picker itself and the old value are dropped.
 */
package elravo.care.features.logging.logs.bloodsugar;

import android.widget.NumberPicker;

import elravo.care.features.logging.logs.meal.MealLogBottomSheet;
import elravo.care.features.logging.logs.peakflow.PeakFlowLogActivity;
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseMealCategoryBottomSheet;
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseVolumeBottomSheet;
import elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet.ChooseVolumeBottomSheetWithFloatValues;

public final class ValueChangeDispatcher implements NumberPicker.OnValueChangeListener {
        // Selects which screen's handler receives the new value.
        public final int kind;

        /**
         * Held as Object because its type depends on kind; a mismatched kind and target fails with
         * ClassCastException only when a value first changes, not at construction.
         */
        public final Object target;

        public ValueChangeDispatcher(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override()
        public final void onValueChange(NumberPicker p0, int p1, int p2) {
            // Kinds 0 to 4 are matched explicitly and any other value reaches
            // ChooseVolumeBottomSheetWithFloatValues; for example kind 2 with the picker moving
            // from 1 to 3 calls PeakFlowLogActivity.onLogTypeSelected(target, 3).
            switch (kind) {
                case 0:
                    LogBloodSugarActivity.onMealCategoryChanged((LogBloodSugarActivity) target, p2);
                    return;
                case 1:
                    MealLogBottomSheet.onPickerValueChanged((MealLogBottomSheet) target, p2);
                    return;
                case 2:
                    PeakFlowLogActivity.onLogTypeSelected((PeakFlowLogActivity) target, p2);
                    return;
                case 3:
                    ChooseMealCategoryBottomSheet.onPickerValueChanged((ChooseMealCategoryBottomSheet) target, p2);
                    return;
                case 4:
                    ChooseVolumeBottomSheet.onPickerValueChanged((ChooseVolumeBottomSheet) target, p2);
                    return;
                default:
                    ChooseVolumeBottomSheetWithFloatValues.onPickerValueChanged((ChooseVolumeBottomSheetWithFloatValues) target, p2);
                    return;
            }
        }
    }
