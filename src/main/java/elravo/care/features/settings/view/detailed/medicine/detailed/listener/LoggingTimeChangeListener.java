package elravo.care.features.settings.view.detailed.medicine.detailed.listener;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalTime;

/**
 * Listener for changes to a logging time.
 */
public interface LoggingTimeChangeListener {

    /**
     * Called when a logging time is changed.
     *
     * @param logCategory category the changed time belongs to
     * @param newTime     the new logging time
     * @param index       position of the time within its category
     */
    void onLoggingTimeChanged(@NotNull String logCategory, @NotNull LocalTime newTime, int index);

}
