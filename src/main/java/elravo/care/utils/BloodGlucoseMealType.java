/*
 * Five meal types, each wrapping one integer code in a list that getValues returns.
 */
package elravo.care.utils;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public enum BloodGlucoseMealType {

    Breakfast(2),
    Lunch(3),
    Dinner(4),
    Snacks(5),
    /**
     * Random is declared last but has code 1, so codes differ from ordinal(); compare by
     * getValues.
     */
    Random(1);

    @NotNull
    private final List<Integer> values;

    private BloodGlucoseMealType(int... values){
        this.values = ArraysKt.toList(values);
    }

    @NotNull
    public final List<Integer> getValues() {
        return this.values;
    }

    @NotNull
    public static final BloodGlucoseMealType.Companion Companion = new BloodGlucoseMealType.Companion();

    public static final class Companion {
    }
}
