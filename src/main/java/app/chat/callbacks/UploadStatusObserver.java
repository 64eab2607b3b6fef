/*
 * LiveData observer with two unrelated uses, chosen by constructor. One holds off a ChatRepo media
 * send until a Boolean arrives. The other hands a loaded List to DiaryFragmentNew. Each
 * constructor fixes type and fills the shared Object fields, which onChanged casts back to that
 * constructor's parameter types. What a field holds therefore depends on type, and a value of the
 * wrong kind for the branch fails with ClassCastException.
 */
package app.chat.callbacks;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import elravo.care.features.chat.data.UploadStatus;
import elravo.care.features.chat.realm.entity.MessageEntity;
import elravo.care.features.chat.repo.ChatRepo;
import elravo.care.features.diary.view.DiaryFragmentNew;

public final class UploadStatusObserver implements Observer {
    // 0 for the chat repository callback, 1 for the diary fragment callback.
    public final int type;
    public final Object target;
    /**
     * UploadStatus for type 0, ImageView for type 1.
     */
    public final Object firstArg;
    /**
     * MessageEntity for type 0, ArrayList for type 1.
     */
    public final Object secondArg;
    public final String firstText;
    public final String secondText;
    /**
     * The third string for type 0, the Date for type 1.
     */
    public final Object extraArg;

    public UploadStatusObserver(ChatRepo chatRepo, UploadStatus uploadStatus, MessageEntity messageEntity, String firstText, String secondText, String thirdText) {
        this.type = 0;
        this.target = chatRepo;
        this.firstArg = uploadStatus;
        this.secondArg = messageEntity;
        this.firstText = firstText;
        this.secondText = secondText;
        this.extraArg = thirdText;
    }

    /**
     * The date goes into extraArg and the last string into secondText, so the argument order
     * differs from the field order.
     */
    public UploadStatusObserver(DiaryFragmentNew diaryFragmentNew, ImageView imageView, ArrayList arrayList, String firstText, Date date, String secondText) {
        this.type = 1;
        this.target = diaryFragmentNew;
        this.firstArg = imageView;
        this.secondArg = arrayList;
        this.firstText = firstText;
        this.extraArg = date;
        this.secondText = secondText;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                // The emitted Boolean is passed to sendMediaByStatus as its last argument.
                ChatRepo.sendMediaByStatus((ChatRepo) this.target, (UploadStatus) this.firstArg, (MessageEntity) this.secondArg, this.firstText, this.secondText, (String) this.extraArg, (Boolean) value);
                return;
            default:
                // The emitted value is cast to List, so this branch expects the observed LiveData
                // to emit lists.
                DiaryFragmentNew.onDiaryListLoaded((DiaryFragmentNew) this.target, (ImageView) this.firstArg, (ArrayList) this.secondArg, this.firstText, (Date) this.extraArg, this.secondText, (List) value);
                return;
        }
    }
}
