/*
 * Realm transaction that acts on one id, with the action picked by type. For type 0 it finds the
 * first message whose downloadObserverId equals id, sets that field to 0 and writes the message
 * back. For any other type it deletes every alarm whose reminderId equals id. When no message
 * matches, type 0 changes nothing.
 */
package R;

import io.realm.Realm;
import io.realm.RealmResults;

import elravo.care.features.chat.realm.entity.MessageEntity;
import elravo.care.features.settings.view.detailed.reminder.data.AlarmEntity;

public final class DownloadObserverTransaction implements Realm.Transaction {
    // 0 clears a message's download observer, otherwise a reminder's alarms are deleted.
    public final int type;
    /**
     * For type 0 this is matched against downloadObserverId; for any other type it is matched
     * against reminderId.
     */
    public final int id;

    /**
     * Arguments come id first and then type, the reverse of the field order.
     */
    public DownloadObserverTransaction(int id, int type) {
        this.type = type;
        this.id = id;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        switch (this.type) {
            case 0:
                int observerId = this.id;
                MessageEntity entity = realm.where(MessageEntity.class).equalTo("downloadObserverId", Integer.valueOf(observerId)).findFirst();
                if (entity != null) {
                    // Only the first match is changed; any other message holding the same observer
                    // id keeps it.
                    entity.setDownloadObserverId(0);
                }
                if (entity != null) {
                    realm.copyToRealmOrUpdate(entity);
                    return;
                }
                return;
            default:
                int reminderId = this.id;
                // findAll with no match yields empty results, so deleteAllFromRealm then removes
                // nothing.
                RealmResults results = realm.where(AlarmEntity.class).equalTo("reminderId", Integer.valueOf(reminderId)).findAll();
                if (results != null) {
                    results.deleteAllFromRealm();
                    return;
                }
                return;
        }
    }
}
