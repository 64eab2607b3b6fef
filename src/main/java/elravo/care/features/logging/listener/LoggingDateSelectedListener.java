/*
 * Callback receiving a selected Joda DateTime together with a boolean updateData flag.
 */
package elravo.care.features.logging.listener;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public interface LoggingDateSelectedListener {
    void onDateSelected(@NotNull DateTime date, boolean updateData);
}
