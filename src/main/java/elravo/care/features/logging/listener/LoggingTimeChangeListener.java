/*
 * Callback reporting a time change as a long startTs and an int offsetSec.
 */
package elravo.care.features.logging.listener;

public interface LoggingTimeChangeListener {
    void onTimeChanged(long startTs, int offsetSec);
}
