/*
 * Gson model holding one conversation id, which stays 0 when the JSON omits it. Equality is based
 * on the value: two instances are equal exactly when their ids match, and hashCode agrees with
 * that. toString prints the id for logging.
 */
package elravo.care.features.chat.network.conversation;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GetConversationsResponse {

    @SerializedName("conversationId")
    private long conversationId = 0L;

    @Override
    @NotNull
    public final String toString() {
        // For id 42 the result is GetConversationsResponse(conversationId=42).
        StringBuilder stringBuilder = new StringBuilder(
            "GetConversationsResponse(conversationId="
        );
        stringBuilder.append(this.conversationId);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public final long getConversationId() {
        return this.conversationId;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false, and it is also false for
        // objects of any other type.
        if (!(obj instanceof GetConversationsResponse)) {
            return false;
        }
        GetConversationsResponse getConversationsResponse = (GetConversationsResponse) obj;
        return this.conversationId == getConversationsResponse.conversationId;
    }

    @Override
    public final int hashCode() {
        // Equal ids always give equal hashes; for example, id 5 hashes to 5.
        return Long.hashCode(this.conversationId);
    }
}
