/*
 * LiveData observer shared by the medicine detail screens. It captures a view model, twelve string
 * values, a Realm entity and an integer tag at construction. When the observed value changes, it
 * passes all of these plus that value, cast to Boolean, to one type-specific handler. The tag
 * decides which view model class the stored ViewModel is cast to and which entity class the
 * RealmObject is cast to, so all three must be supplied as a matching set. Each case returns right
 * after its call, so one handler runs per change.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.realm.RealmObject;

import elravo.care.features.settings.realm.entity.BAIEntity;
import elravo.care.features.settings.realm.entity.CapsuleEntity;
import elravo.care.features.settings.realm.entity.DPIEntity;
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity;
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity;
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity;
import elravo.care.features.settings.realm.entity.InjectableEntity;
import elravo.care.features.settings.realm.entity.InsulinEntity;
import elravo.care.features.settings.realm.entity.MDIEntity;
import elravo.care.features.settings.realm.entity.NasalSprayEntity;
import elravo.care.features.settings.realm.entity.NebulizerEntity;
import elravo.care.features.settings.realm.entity.OintmentEntity;
import elravo.care.features.settings.realm.entity.SyrupEntity;
import elravo.care.features.settings.realm.entity.TabletEntity;
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.DPIMULTIHALERViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.DPIREVOLIZERViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.DPIROTAHALERViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.mdi.MDIViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletViewModel;

public final class MedicineTypeObserver implements Observer {
    /**
     * 0 through 12 pick a named medicine type; any other value, negative ones included, falls
     * through to the tablet handler.
     */
    public final int tag;
    /**
     * Typed only as ViewModel here; onChanged casts it to the class matching tag, so a mismatched
     * pair throws ClassCastException on the first change, not at construction.
     */
    public final ViewModel viewModel;
    /**
     * Twelve values forwarded unchanged and in this order to whichever handler runs; this class
     * never reads or checks them, so nulls pass through as is.
     */
    public final String arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12;
    /**
     * Cast in onChanged to the Realm class matching tag, e.g. BAIEntity for 0 or TabletEntity for
     * the default; a null entity passes the cast and reaches the handler as null.
     */
    public final RealmObject entity;

    /**
     * The tag comes last in the parameter list, after the entity, so callers must pass arguments
     * in this order rather than the field order.
     */
    public MedicineTypeObserver(ViewModel viewModel, String arg1, String arg2, String arg3, String arg4,
        String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12,

        RealmObject entity, int tag ) {
        this.tag = tag;
        this.viewModel = viewModel;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.arg12 = arg12;
        this.entity = entity;
    }

    // tag selects the medicine type whose view model receives the forwarded values
    @Override
    public final void onChanged(Object result)
    {

            // The observed value must be a Boolean or null: any other type throws
            // ClassCastException at the cast, while null reaches the handler as a null Boolean.
            switch (tag) {
                // Tag 0 is BAI, handled by a companion helper that takes the view model as its
                // first argument, ahead of the twelve values.
                case 0:
                    BAIViewModel.Companion.updateMedicine((BAIViewModel)viewModel, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (BAIEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                // Tag 1, capsule, also uses a companion helper, so the argument order matches case
                // 0.
                case 1:
                    CapsuleViewModel.Companion.onSaveConfirmed((CapsuleViewModel)viewModel, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (CapsuleEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                // Tags 2, 3, 6, 7, 8, 11 and the default call an instance method on the cast view
                // model, while the rest call companion helpers.
                case 2:
                    ((DPIViewModel)viewModel).onDpiConfirmed(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (DPIEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                // The single casts here have the same effect as the doubled casts in the other
                // cases.
                case 3:
                    ((DPIMULTIHALERViewModel)viewModel).updateAfterConfirm(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (DPIMULTIHALEREntity)(RealmObject)entity, (Boolean)result);
                    return;
                case 4:
                    DPIREVOLIZERViewModel.Companion.onSaveConfirmed((DPIREVOLIZERViewModel)viewModel, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (DPIREVOLIZEREntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                // For example, tag 5 with a DPIROTAHALERViewModel and a DPIROTAHALEREntity reaches
                // onConfirmUpdate; pairing tag 5 with the revolizer view model of tag 4 fails at
                // the cast.
                case 5:
                    DPIROTAHALERViewModel.Companion.onConfirmUpdate((DPIROTAHALERViewModel)viewModel, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (DPIROTAHALEREntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                case 6:
                    ((InjectableViewModel)viewModel).updateMedicineAPI(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (InjectableEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                case 7:
                    ((InsulinViewModel)viewModel).saveInsulin(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (InsulinEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                case 8:
                    ((MDIViewModel)viewModel).handleSaveResult(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (MDIEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                // Tag 9 is nasal spray and tag 10 nebulizer, both handled by companion helpers.
                case 9:
                    NasalSprayViewModel.Companion.onUpdateValidated((NasalSprayViewModel)viewModel, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (NasalSprayEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                case 10:
                    NebulizerViewModel.Companion.onActivateResult((NebulizerViewModel)viewModel, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (NebulizerEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                case 11:
                    ((OintmentViewModel)viewModel).handleAddConfirmation(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (OintmentEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                // Tag 12 is the last named case, so 13 or any unlisted value goes to default.
                case 12:
                    SyrupViewModel.Companion.updateSyrupAfterConfirm((SyrupViewModel)viewModel, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (SyrupEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
                // The default case handles tablets, so any unrecognised tag is treated as a tablet
                // and fails the cast unless the view model really is a TabletViewModel.
                default:
                    ((TabletViewModel)viewModel).onSaveResult(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, (TabletEntity)((RealmObject)entity), (Boolean)((Boolean)result));
                    return;
            }

    }
}
