/*
 * Realm transactions that reset message state in bulk, picked by type. Type 0 moves each
 * non-deleted message whose downloadStatus is DOWNLOADING back to PENDING at 0 percent. Type 2
 * does the same for uploadStatus and UPLOADING, and type 1 clears the selected flag. Three shared
 * instances cover these types, so callers can pass a preset instance to a Realm write instead of
 * building one. Each branch edits the objects it finds, collects them in a list and hands that
 * list to copyToRealmOrUpdate.
 */
package R;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;

import elravo.care.features.chat.data.DownloadStatus;
import elravo.care.features.chat.data.UploadStatus;
import elravo.care.features.chat.realm.entity.MessageEntity;

public final class MessageStatusTransaction implements Realm.Transaction {
    /**
     * 0 resets downloads and 1 clears selection; any other value resets uploads.
     */
    public final int type;

    /**
     * Type 2 has no case of its own and reaches the default branch, which handles uploads.
     */
    public static final MessageStatusTransaction uploadingInstance = new MessageStatusTransaction(2);

    public static final MessageStatusTransaction downloadingInstance = new MessageStatusTransaction(0);

    public static final MessageStatusTransaction selectedInstance = new MessageStatusTransaction(1);

    public MessageStatusTransaction(int type) {
        this.type = type;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        switch (this.type) {
            case 0: {
                // Resets interrupted downloads to pending.
                RealmResults results = realm.where(MessageEntity.class).sort("localTimeStamp", Sort.DESCENDING).equalTo("isMessageDeleted", Boolean.FALSE).equalTo("downloadStatus", DownloadStatus.DOWNLOADING.toString()).findAll();
                // The sort by localTimeStamp descending only orders the list that is written back;
                // each matching message is reset wherever it sits.
                ArrayList list = new ArrayList();
                if (results != null) {
                    Iterator<MessageEntity> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        MessageEntity entity = iterator.next();
                        // Status is stored as the enum's string form, so the query and the setter
                        // both use toString to match.
                        entity.setDownloadStatus(DownloadStatus.PENDING.toString());
                        // Zeroing the percent keeps a pending message from carrying the progress
                        // of the interrupted download.
                        entity.setDownloadPercent(0);
                        list.add(entity);
                    }
                }
                if (results != null) {
                    // Example: three messages stuck in DOWNLOADING become three PENDING messages
                    // at 0 percent, all written back in this one call.
                    realm.copyToRealmOrUpdate(list);
                    return;
                }
                return;
            }
            case 1: {
                // Clears the selection of all selected messages.
                RealmResults results = realm.where(MessageEntity.class).equalTo("isMessageDeleted", Boolean.FALSE).equalTo("isMessageSelected", Boolean.TRUE).findAll();
                // Deleted messages are left out of the query, so any of them that are still
                // selected keep the flag.
                ArrayList list = new ArrayList();
                if (results != null) {
                    Iterator<MessageEntity> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        MessageEntity entity = iterator.next();
                        entity.setMessageSelected(Boolean.FALSE);
                        list.add(entity);
                    }
                }
                // With no selected messages the list is empty and this call writes nothing.
                realm.copyToRealmOrUpdate(list);
                return;
            }
            // Reached for type 2 and for any type value other than 0 or 1.
            default: {
                // Resets interrupted uploads to pending.
                RealmResults results = realm.where(MessageEntity.class).sort("localTimeStamp", Sort.DESCENDING).equalTo("isMessageDeleted", Boolean.FALSE).equalTo("uploadStatus", UploadStatus.UPLOADING.toString()).findAll();
                ArrayList list = new ArrayList();
                if (results != null) {
                    Iterator<MessageEntity> iterator = results.iterator();
                    while (iterator.hasNext()) {
                        MessageEntity entity = iterator.next();
                        entity.setUploadStatus(UploadStatus.PENDING.toString());
                        // Upload percent goes back to 0 for the same reason as the download
                        // percent above.
                        entity.setUploadPercent(0);
                        list.add(entity);
                    }
                }
                if (results != null) {
                    realm.copyToRealmOrUpdate(list);
                    return;
                }
                return;
            }
        }
    }
}
