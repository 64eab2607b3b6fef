/*
 * Maps each weekly repeat choice to an int, Monday 1 through Sunday 7, with DEFAULT carrying -1
 * for no weekday.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bottomsheet;

public enum RepeatOption {
    EVERY_MONDAY(1),
    EVERY_TUESDAY(2),
    EVERY_WEDNESDAY(3),
    EVERY_THURSDAY(4),
    EVERY_FRIDAY(5),
    EVERY_SATURDAY(6),
    EVERY_SUNDAY(7),
    DEFAULT(-1);

    private final int value;

    RepeatOption(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
