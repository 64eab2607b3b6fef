/*
 * One class implements both the Annimon stream Consumer and the RxJava Consumer, so an instance
 * can be passed to either API. Each instance fixes a kind, a target and an argument at
 * construction. accept casts target and argument to the types that kind expects and passes them,
 * together with the incoming value, to one handler. Kinds 0 to 6 deliver a retrofit Response from
 * a medicine or profile update to the matching view model along with the stored entity.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi;

import elravo.care.R;
import android.graphics.Typeface;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import java.io.File;

import retrofit2.Response;

import elravo.care.features.settings.realm.entity.MDIEntity;
import elravo.care.features.settings.realm.entity.NasalSprayEntity;
import elravo.care.features.settings.realm.entity.NebulizerEntity;
import elravo.care.features.settings.realm.entity.OintmentEntity;
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity;
import elravo.care.features.settings.realm.entity.SyrupEntity;
import elravo.care.features.settings.realm.entity.TabletEntity;
import elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray.NasalSprayViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer.NebulizerViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.ointment.OintmentViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.syrup.SyrupViewModel;
import elravo.care.features.settings.view.detailed.medicine.detailed.tablet.TabletViewModel;
import elravo.care.features.settings.view.detailed.profile.ProfileViewModel;
import elravo.care.features.settings.view.detailed.pump.AddPumpActivity;
import elravo.care.features.settings.view.detailed.pump.CameraActivityPump;
import elravo.care.features.settings.view.detailed.pump.SelectCurrentPumpActivity;
import elravo.care.widgets.customcalendar.materialcalendarview.EventDay;
import elravo.care.widgets.customcalendar.materialcalendarview.utils.DayColorsUtils;

// Shared consumer; kind selects which handler receives the value.
public final class ResponseConsumer implements com.annimon.stream.function.Consumer, Consumer {
    /**
     * Chooses the branch in accept; any value outside 0 to 6 falls through to the default
     * calendar-label styling branch.
     */
    public final int kind;
    /**
     * Receiver of the handler call, cast in accept to the class that the kind requires; a mismatch
     * throws ClassCastException.
     */
    public final Object target;
    /**
     * Passed alongside the incoming value: an entity for kinds 0 to 6, and a Typeface for the
     * default branch.
     */
    public final Object argument;

    public ResponseConsumer(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((MDIViewModel) this.target).handleUpdateResponse((MDIEntity) this.argument, (Response) obj);
                return;
            case 1:
                // Some view models are reached through static Companion helpers that take the view
                // model as their first parameter instead of through an instance call.
                NasalSprayViewModel.Companion.onMedicineUpdated((NasalSprayViewModel) this.target, (NasalSprayEntity) this.argument, (Response) obj);
                return;
            case 2:
                NebulizerViewModel.Companion.onNebulizerUpdated((NebulizerViewModel) this.target, (NebulizerEntity) this.argument, (Response) obj);
                return;
            case 3:
                ((OintmentViewModel) this.target).handleUpdateResponse((OintmentEntity) this.argument, (Response) obj);
                return;
            case 4:
                SyrupViewModel.Companion.handleUpdateResponse((SyrupViewModel) this.target, (SyrupEntity) this.argument, (Response) obj);
                return;
            case 5:
                ((TabletViewModel) this.target).onUpdateResponse((TabletEntity) this.argument, (Response) obj);
                return;
            case 6:
                ((ProfileViewModel) this.target).handleProfileSaved((ProfileDetailsEntity) this.argument, (Response) obj);
                return;
            // Kinds 7 to 9 (pump saved, gallery file ready, current pump set) belong to another
            // version's pump screens, which handle those results themselves.
            // Expects a TextView target, a Typeface argument and an EventDay value. The label
            // color comes from the event.
            default:
                // For example, kind 10 with a TextView target, a Typeface argument and an EventDay
                // value styles that TextView with the event's label color, the given typeface and
                // the unselected rounded background.
                DayColorsUtils.applyStyle((TextView) this.target, ((EventDay) obj).getLabelColor(), (Typeface) this.argument, R.drawable.bg_rounded_unselected);
                return;
        }
    }
}
