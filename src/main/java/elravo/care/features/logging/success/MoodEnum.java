package elravo.care.features.logging.success;

import org.jetbrains.annotations.NotNull;

public enum MoodEnum {
    HAPPY(0,"happy"),
    SATISFIED(1,"satisfied"),
    NEUTRAL(2,"neutral"),
    ANGRY(3,"angry"),
    UNHAPPY(4,"unhappy"),
    DEFAULT(5,"default"),

    ENERGIZED(1,"energized"),
    RELAXED(2,"relaxed"),
    TIRED(4,"tired"),
    OVERINDULGED(4,"overindulged"),

    HUNGRY(3,"hungry"),
    THIRSTY(3,"thirsty"),
    NEUTRAL_ACTIVITY(3,"neutral"),
    HUNGRY_WATER(4,"hungry"),

    SATIATED(1,"satiated"),
    FULL(2,"full"),

    ENERGIZED_FERRER(0,"energized"),
    HUNGRY_FERRER(0,"hungry"),
    THIRSTY_FERRER(0,"thirsty"),
    NEUTRAL_FERRER(1,"neutral"),
    TIRED_FERRER(2,"tired"),
    ANGRY_FERRER(2,"angry");

    /**
     * The position does not follow declaration order: ENERGIZED is the seventh constant but has
     * position 1. Positions and values repeat, so "neutral" belongs to NEUTRAL, NEUTRAL_ACTIVITY
     * and NEUTRAL_FERRER, and a lookup by value or by position alone can match several constants.
     */
    private final int position;

    @NotNull
    private final String value;

    MoodEnum(int position,String value) {
        this.position = position;
        this.value = value;
    }

    public final int getPosition() {
        return position;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
