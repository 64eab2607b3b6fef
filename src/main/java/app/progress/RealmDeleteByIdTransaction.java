/*
 * Realm transaction that deletes a single user medication or pump row by id, with the entity class
 * chosen by mode; Realm calls execute inside the write transaction it runs.
 */
package app.progress;

import io.realm.Realm;
import io.realm.RealmObject;

import elravo.care.features.settings.realm.entity.UserMedicationsEntity;
import elravo.care.features.settings.realm.entity.UserPumpEntity;

public final class RealmDeleteByIdTransaction implements Realm.Transaction {
    public final int mode;
    public final long id;

    public RealmDeleteByIdTransaction(long id, int mode) {
        this.mode = mode;
        this.id = id;
    }

    @Override
    public final void execute(Realm realm) {
        // Mode 0 queries UserMedicationsEntity and any other mode queries UserPumpEntity; both
        // take the first row whose "id" field equals the stored id.
        switch (this.mode) {
            case 0:
                long medicationId = this.id;
                RealmObject medication = (UserMedicationsEntity) realm.where(UserMedicationsEntity.class).equalTo("id", Long.valueOf(medicationId)).findFirst();
                // A missing row is not an error: findFirst yields null and the transaction ends
                // with no change, so deleting id 42 twice removes it once and then does nothing.
                if (medication != null) {
                    medication.deleteFromRealm();
                    return;
                }
                return;
            default:
                long pumpId = this.id;
                RealmObject pump = (UserPumpEntity) realm.where(UserPumpEntity.class).equalTo("id", Long.valueOf(pumpId)).findFirst();
                if (pump != null) {
                    pump.deleteFromRealm();
                    return;
                }
                return;
        }
    }
}
