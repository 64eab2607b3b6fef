/*
 * LiveData observer that routes an emitted Boolean to one of six static ChatRepo handlers, picked
 * by type. Each handler gets the same three arguments: the repository, the message this observer
 * was created for, and the emitted value. The observer keeps no other state.
 */
package app.chat.callbacks;

import androidx.lifecycle.Observer;

import elravo.care.features.chat.realm.entity.MessageEntity;
import elravo.care.features.chat.repo.ChatRepo;

public final class ChatMessageObserver implements Observer {
    // Selects which callback handles the observed value.
    public final int type;
    public final ChatRepo repo;
    public final MessageEntity entity;

    /**
     * Types 0 to 4 pick specific handlers; any other value runs onMediaMessageDone.
     */
    public ChatMessageObserver(ChatRepo chatRepo, MessageEntity messageEntity, int type) {
        this.type = type;
        this.repo = chatRepo;
        this.entity = messageEntity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                // The value is cast to Boolean, so the observed LiveData must emit Booleans or
                // null; any other type throws ClassCastException.
                ChatRepo.onMediaReceived(this.repo, this.entity, (Boolean) value);
                return;
            case 1:
                ChatRepo.onMediaMessageUpdated(this.repo, this.entity, (Boolean) value);
                return;
            case 2:
                ChatRepo.onMediaMessageSynced(this.repo, this.entity, (Boolean) value);
                return;
            case 3:
                ChatRepo.handleStoredMessage(this.repo, this.entity, (Boolean) value);
                return;
            case 4:
                ChatRepo.onMediaMessageSaved(this.repo, this.entity, (Boolean) value);
                return;
            default:
                ChatRepo.onMediaMessageDone(this.repo, this.entity, (Boolean) value);
                return;
        }
    }
}
