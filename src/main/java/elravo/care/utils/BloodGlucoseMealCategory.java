/*
 * Four categories, each mapped to one integer code wrapped in a list, so getValues returns, e.g.,
 * [2] for Fasting.
 */
package elravo.care.utils;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public enum BloodGlucoseMealCategory {

    Unknown(1),
    Fasting(2),
    PreMeal(3),
    PostMeal(4);

    @NotNull
    private final List<Integer> values;

    /**
     * The varargs would allow several codes per constant, but every constant here passes exactly
     * one.
     */
    private BloodGlucoseMealCategory(int... values){
        this.values = ArraysKt.toList(values);
    }
    @NotNull
    public final List<Integer> getValues() {
        return this.values;
    }

    @NotNull
    public static final BloodGlucoseMealCategory.Companion Companion = new BloodGlucoseMealCategory.Companion();
    public static final class Companion {
    }
}
