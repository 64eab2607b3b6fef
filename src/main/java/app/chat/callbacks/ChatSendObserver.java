/*
 * LiveData observer that holds every argument of a text message send. On each emitted value it
 * passes them unchanged to ChatRepo.sendTextMessage. The send therefore waits until the observed
 * LiveData emits. It runs again each time that LiveData emits while the observer stays attached.
 */
package app.chat.callbacks;

import androidx.lifecycle.Observer;

import elravo.care.features.chat.data.MessageItem;
import elravo.care.features.chat.repo.ChatRepo;

public final class ChatSendObserver implements Observer {
    public final ChatRepo repo;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final long firstLong;
    /**
     * The array reference is stored as given, so later changes to the caller's array show up in
     * the send.
     */
    public final String[] textArray;
    public final String fourthText;
    public final String fifthText;
    public final String sixthText;
    public final double firstDouble;
    public final double secondDouble;
    public final MessageItem messageItem;
    public final long secondLong;

    public ChatSendObserver(ChatRepo chatRepo, String firstText, String secondText, String thirdText, long firstLong, String[] textArray, String fourthText, String fifthText, String sixthText, double firstDouble, double secondDouble, MessageItem messageItem, long secondLong) {
        this.repo = chatRepo;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.firstLong = firstLong;
        this.textArray = textArray;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.firstDouble = firstDouble;
        this.secondDouble = secondDouble;
        this.messageItem = messageItem;
        this.secondLong = secondLong;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The Boolean is cast but does not gate the send; true, false and null all trigger it,
        // while a non-Boolean throws ClassCastException.
        Boolean result = (Boolean) value;
        ChatRepo.sendTextMessage(this.repo, this.firstText, this.secondText, this.thirdText, this.firstLong, this.textArray, this.fourthText, this.fifthText, this.sixthText, this.firstDouble, this.secondDouble, this.messageItem, this.secondLong);
    }
}
