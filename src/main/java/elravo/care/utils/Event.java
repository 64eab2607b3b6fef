package elravo.care.utils;

import org.jetbrains.annotations.Nullable;

/**
 * Stores the value and has a flag to indicate if the value has been handled or not
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * null here can mean either already handled or stored content that is itself null.
     */
    @Nullable
    public final T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        } else {
            // The flag is set before returning, so only the first caller gets the content. It is
            // unsynchronized.
            hasBeenHandled = true;
            return content;
        }
    }

    public final T peekContent() {
        return content;
    }
}
