/*
 * Observes LiveData lists for a settings view model and routes each emitted list to one of 29
 * static methods on that model, picked by the kind fixed at construction. One class thus stands in
 * for many small observers, each registered with its own kind. Update methods receive the emitted
 * ArrayList, while reload methods receive only the model and use the emission just as a trigger.
 * Kinds 0 to 27 are explicit cases; every other kind goes to the Bai update.
 */
package app.profile.async;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

import elravo.care.features.settings.view.SettingsViewModel;

public final class SettingsViewModelObserver implements Observer {
    public final SettingsViewModel model;
    /**
     * Dispatch selector: kinds 0 to 27 each name one handler, and any value outside that range,
     * negative ones included, falls to the default branch.
     */
    public final int kind;

    public SettingsViewModelObserver(SettingsViewModel settingsViewModel, int kind) {
        this.kind = kind;
        this.model = settingsViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Each branch casts the value to ArrayList first, so a LiveData of another element type
        // fails with ClassCastException; a null value passes the cast and is either forwarded to
        // an update method or not used by a reload.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 5 push the list into the model for syrup, injectable, insulin,
                // ointment, tablet and capsule items, in that order.
                SettingsViewModel.updateSyrupItems(this.model, (ArrayList) value);
                return;
            case 1:
                SettingsViewModel.updateInjectableItems(this.model, (ArrayList) value);
                return;
            case 2:
                SettingsViewModel.updateInsulinItems(this.model, (ArrayList) value);
                return;
            case 3:
                SettingsViewModel.updateOintmentItems(this.model, (ArrayList) value);
                return;
            case 4:
                SettingsViewModel.updateTabletItems(this.model, (ArrayList) value);
                return;
            case 5:
                SettingsViewModel.updateCapsuleItems(this.model, (ArrayList) value);
                return;
            case 6:
                SettingsViewModel settingsViewModel = this.model;
                ArrayList arrayList = (ArrayList) value;
                // Kinds 6 to 10 and 12 to 20 call reload methods that take only the model; the
                // cast still runs, so the value must be an ArrayList or null, but its contents go
                // no further.
                SettingsViewModel.reloadTypeFour(settingsViewModel);
                return;
            case 7:
                SettingsViewModel settingsViewModel2 = this.model;
                ArrayList arrayList2 = (ArrayList) value;
                SettingsViewModel.reloadTypeFourConstant(settingsViewModel2);
                return;
            case 8:
                SettingsViewModel settingsViewModel3 = this.model;
                ArrayList arrayList3 = (ArrayList) value;
                SettingsViewModel.reloadTypeNine(settingsViewModel3);
                return;
            case 9:
                SettingsViewModel settingsViewModel4 = this.model;
                ArrayList arrayList4 = (ArrayList) value;
                SettingsViewModel.reloadTypeSix(settingsViewModel4);
                return;
            case 10:
                SettingsViewModel settingsViewModel5 = this.model;
                ArrayList arrayList5 = (ArrayList) value;
                SettingsViewModel.reloadTypeEight(settingsViewModel5);
                return;
            case 11:
                // Kind 11 sits between the two reload runs and, unlike them, forwards the list
                // itself, here for nebulizer items.
                SettingsViewModel.updateNebulizerItems(this.model, (ArrayList) value);
                return;
            case 12:
                SettingsViewModel settingsViewModel6 = this.model;
                ArrayList arrayList6 = (ArrayList) value;
                // Reload targets do not follow kind order, e.g. kind 12 reloads type two and kind
                // 20 type three, so read each case rather than inferring the mapping from its
                // number.
                SettingsViewModel.reloadTypeTwo(settingsViewModel6);
                return;
            case 13:
                SettingsViewModel settingsViewModel7 = this.model;
                ArrayList arrayList7 = (ArrayList) value;
                SettingsViewModel.reloadTypeSevenConstant(settingsViewModel7);
                return;
            case 14:
                SettingsViewModel settingsViewModel8 = this.model;
                ArrayList arrayList8 = (ArrayList) value;
                SettingsViewModel.reloadTypeFiveConstant(settingsViewModel8);
                return;
            case 15:
                SettingsViewModel settingsViewModel9 = this.model;
                ArrayList arrayList9 = (ArrayList) value;
                SettingsViewModel.reloadTypeTwelve(settingsViewModel9);
                return;
            case 16:
                SettingsViewModel settingsViewModel10 = this.model;
                ArrayList arrayList10 = (ArrayList) value;
                SettingsViewModel.reloadTypeEleven(settingsViewModel10);
                return;
            case 17:
                SettingsViewModel settingsViewModel11 = this.model;
                ArrayList arrayList11 = (ArrayList) value;
                SettingsViewModel.reloadTypeTen(settingsViewModel11);
                return;
            case 18:
                SettingsViewModel settingsViewModel12 = this.model;
                ArrayList arrayList12 = (ArrayList) value;
                SettingsViewModel.reloadTypeSeven(settingsViewModel12);
                return;
            case 19:
                SettingsViewModel settingsViewModel13 = this.model;
                ArrayList arrayList13 = (ArrayList) value;
                SettingsViewModel.reloadTypeFive(settingsViewModel13);
                return;
            case 20:
                SettingsViewModel settingsViewModel14 = this.model;
                ArrayList arrayList14 = (ArrayList) value;
                SettingsViewModel.reloadTypeThree(settingsViewModel14);
                return;
            case 21:
                // Kinds 21 to 27 forward the list to the Mdi, Dpi, Dpi revolizer, Dpi multihaler,
                // Dpi multihaler from save, Dpi rotahaler and nasal spray updates.
                SettingsViewModel.updateMdiItems(this.model, (ArrayList) value);
                return;
            case 22:
                SettingsViewModel.updateDpiItems(this.model, (ArrayList) value);
                return;
            case 23:
                SettingsViewModel.updateDpiRevolizerItems(this.model, (ArrayList) value);
                return;
            case 24:
                SettingsViewModel.updateDpiMultihalerItems(this.model, (ArrayList) value);
                return;
            // Kinds 24 and 25 both concern multihaler items but call updateDpiMultihalerItems and
            // updateDpiMultihalerItemsFromSave respectively, so the kind chosen at registration
            // decides which path runs.
            case 25:
                SettingsViewModel.updateDpiMultihalerItemsFromSave(this.model, (ArrayList) value);
                return;
            case 26:
                SettingsViewModel.updateDpiRotahalerItems(this.model, (ArrayList) value);
                return;
            case 27:
                SettingsViewModel.updateNasalSprayItems(this.model, (ArrayList) value);
                return;
            default:
                // The default covers kind 28 and any unknown kind, so an unlisted kind updates Bai
                // items instead of failing.
                SettingsViewModel.updateBaiItems(this.model, (ArrayList) value);
                return;
        }
    }
}
