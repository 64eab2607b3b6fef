/*
 * Converts an optional Bundle into an InAppNotificationData by copying eight string extras, each
 * under its own key.
 */
package elravo.care.inAppNotifications;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleMapperFromDataKt {
    @NotNull
    public static final InAppNotificationData toNotificationData(@Nullable Bundle bundle) {
        InAppNotificationData data = bundle != null ? new InAppNotificationData() : new InAppNotificationData();
        // For a null bundle, none of the setters run, so the data object keeps its constructor
        // defaults.
        if (bundle != null) {
            // A missing key gives an empty string. A present key goes through getString, which
            // yields null when the stored value is null or not a String.
            data.setTitle(bundle.containsKey("title") ? bundle.getString("title") : "");
            data.setRepeat(bundle.containsKey("repeat") ? bundle.getString("repeat") : "");
            data.setDescription(bundle.containsKey("description") ? bundle.getString("description") : "");
            data.setDestination(bundle.containsKey("destination") ? bundle.getString("destination") : "");
            data.setStartTime(bundle.containsKey("startTime") ? bundle.getString("startTime") : "");
            data.setRequestCode(bundle.containsKey("requestCode") ? bundle.getString("requestCode") : "");
            data.setRepeatInterval(bundle.containsKey("repeatInterval") ? bundle.getString("repeatInterval") : "");
            // Reads the snake_case key reminder_id, unlike the camelCase keys above.
            data.setReminderId(bundle.containsKey("reminder_id") ? bundle.getString("reminder_id") : "");
        }

        return data;
    }
}
