/*
 * Returns a random int from 200 up to 9999 inclusive, because nextInt excludes its upper bound.
 */
package elravo.care.features.settings.view.detailed.reminder.util;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomRequstCodeGeneratorKt {
    public static final int generateRequestCode() {
        return ThreadLocalRandom.current().nextInt(200, 10000);
    }
}
