/*
 * Runnable that asks the stored ChatRepo to retry sending messages when it runs.
 */
package app.chat.callbacks;

import elravo.care.features.chat.repo.ChatRepo;

public final class ChatRepoRunnable2 implements Runnable {
    public final int type;
    public final ChatRepo repo;

    public ChatRepoRunnable2(ChatRepo chatRepo, int type) {
        this.type = type;
        this.repo = chatRepo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every type value takes this same retry path.
        switch (this.type) {
            default:
                ChatRepo.retrySendingMessages(this.repo);
                return;
        }
    }
}
