/*
 * Maps each fitness category to a list of integer codes, so one category can cover several codes;
 * STEPS and IDLE use negative values and WORKOUT uses 0.
 */
package elravo.care.features.googlefit;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public enum FitnessActivityType {
    STEPS(-1),
    WALKING(79),
    RUNNING(56, 57),
    CYCLING(8, 9),
    YOGA(83),
    SWIMMING(73, 74),
    WORKOUT(0),
    IDLE(-2);

    @NotNull
    private final List<Integer> values;

    /**
     * The varargs codes become a List in declaration order, so RUNNING yields [56, 57] and YOGA
     * yields [83].
     */
    FitnessActivityType(int... ints) {
        List<Integer> list = ArraysKt.toList(ints);
        this.values = list;
    }

    @NotNull
    public final List<Integer> getValues() { return this.values; }

    @NotNull
    public static final FitnessActivityType.Companion Companion
            = new FitnessActivityType.Companion();

    public static final class Companion {
    }
}
