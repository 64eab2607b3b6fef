/*
 * Realm transaction that removes every alarm whose reminder type equals the hospitalisation value
 * in one write; it holds no state, so a single shared instance is reused.
 */
package app.settings.callbacks;

import io.realm.Realm;
import io.realm.RealmResults;

import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity;
import elravo.care.features.settings.view.detailed.reminder.data.ReminderType;

public final class DeleteHospitalisationAlarmsTransaction implements Realm.Transaction {

    public static final DeleteHospitalisationAlarmsTransaction INSTANCE = new DeleteHospitalisationAlarmsTransaction();

    private DeleteHospitalisationAlarmsTransaction() {
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        RealmResults results = realm.where(AlarmEntity.class).equalTo("reminderType", ReminderType.HOSPITALISATION.getValue()).findAll();
        // When no hospitalisation alarms exist, the result is empty and deleteAllFromRealm removes
        // nothing, leaving the realm unchanged.
        if (results != null) {
            results.deleteAllFromRealm();
        }
    }
}
