/*
 * LiveData observer that routes an emitted Boolean for one id to a handler picked by type. Types 0
 * to 7 pass the repository, id and value to static ChatRepo callbacks for upload and download
 * outcomes. Types 8 and 9 post an Event pairing the id with true or false to the repository's
 * message-liked LiveData. Any other type asks a LoggingViewModel to delete the log with that id.
 * Each branch casts target, so its class must match the type.
 */
package app.chat.callbacks;

import androidx.lifecycle.Observer;

import kotlin.Pair;

import elravo.care.features.chat.repo.ChatRepo;
import elravo.care.features.logging.LoggingViewModel;
import elravo.care.utils.Event;

public final class ChatRepoObserver implements Observer {
    // Selects which callback handles the observed value.
    public final int type;
    /**
     * A ChatRepo for types 0 to 9, and a LoggingViewModel for any other type.
     */
    public final Object target;
    /**
     * A message id for the ChatRepo branches and a log id for the logging branch.
     */
    public final int id;

    public ChatRepoObserver(Object target, int id, int type) {
        this.type = type;
        this.target = target;
        this.id = id;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                ChatRepo.onUploadSuccess((ChatRepo) this.target, this.id, (Boolean) value);
                return;
            case 1:
                ChatRepo.onDownloadCompleted((ChatRepo) this.target, this.id, (Boolean) value);
                return;
            case 2:
                ChatRepo.onUploadErrorCallback((ChatRepo) this.target, this.id, (Boolean) value);
                return;
            case 3:
                ChatRepo.onDownloadErrorCallback((ChatRepo) this.target, this.id, (Boolean) value);
                return;
            case 4:
                ChatRepo.onUploadCancelledCleanup((ChatRepo) this.target, this.id, (Boolean) value);
                return;
            case 5:
                ChatRepo.onDownloadCancelled((ChatRepo) this.target, this.id, (Boolean) value);
                return;
            case 6:
                ChatRepo.onUploadFailedStatus((ChatRepo) this.target, this.id, (Boolean) value);
                return;
            case 7:
                ChatRepo.onDownloadErrorRetry((ChatRepo) this.target, this.id, (Boolean) value);
                return;
            case 8: {
                ChatRepo repo = (ChatRepo) this.target;
                int messageId = this.id;
                // The event is posted only when checkedValue returns true for the value; otherwise
                // nothing happens.
                if (NullChecks.checkedValue(repo, "this$0", (Boolean) value, "it")) {
                    // Example: with id 42, type 8 posts Event(Pair(42, true)) and type 9 posts
                    // Event(Pair(42, false)); the pair's Boolean is fixed by type, not taken from
                    // the value.
                    ChatRepo.getMessageLikedLiveDataOf(repo).l(new Event(new Pair(Integer.valueOf(messageId), Boolean.TRUE)));
                    return;
                }
                return;
            }
            case 9: {
                ChatRepo repo = (ChatRepo) this.target;
                int messageId = this.id;
                if (NullChecks.checkedValue(repo, "this$0", (Boolean) value, "it")) {
                    ChatRepo.getMessageLikedLiveDataOf(repo).l(new Event(new Pair(Integer.valueOf(messageId), Boolean.FALSE)));
                    return;
                }
                return;
            }
            default: {
                LoggingViewModel loggingViewModel = (LoggingViewModel) this.target;
                int logId = this.id;
                Boolean result = (Boolean) value;
                // The delete runs for any emitted value, whether true, false or null.
                LoggingViewModel.postDeleteTriggered(loggingViewModel, logId);
                return;
            }
        }
    }
}
