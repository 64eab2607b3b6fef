/*
 * Realm transaction that sets the liked flag on the first message whose messageId matches and
 * writes that message back; when no message matches it changes nothing.
 */
package R;

import io.realm.Realm;

import elravo.care.features.chat.realm.entity.MessageEntity;

public final class SetUserLikedTransaction implements Realm.Transaction {
    public final int messageId;
    public final boolean liked;

    public SetUserLikedTransaction(int messageId, boolean liked) {
        this.messageId = messageId;
        this.liked = liked;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm realm) {
        int messageId = this.messageId;
        boolean liked = this.liked;
        // findFirst returns null when nothing matches, and both checks below guard against that.
        MessageEntity entity = realm.where(MessageEntity.class).equalTo("messageId", Integer.valueOf(messageId)).findFirst();
        if (entity != null) {
            entity.setUserLiked(liked);
        }
        if (entity != null) {
            realm.copyToRealmOrUpdate(entity);
        }
    }
}
