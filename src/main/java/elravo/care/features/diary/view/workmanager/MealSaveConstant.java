/*
 * Holds the directory path for meal media files, built by appending a fixed Meals subfolder to the
 * base path from Constants.
 */
package elravo.care.features.diary.view.workmanager;

import org.jetbrains.annotations.NotNull;

import elravo.care.utils.Constants;

public final class MealSaveConstant {

    @NotNull
    public static final MealSaveConstant INSTANCE = new MealSaveConstant();

    private MealSaveConstant() {}

    @NotNull
    private static final String mealMediaFileUrl;
    static {
        Constants.Companion companion = Constants.companion;
        // Built once in the static initializer on first use of the class; the trailing slash lets
        // callers append a file name directly.
        mealMediaFileUrl = Constants.getElravoFilePath() + "/Elravo/Meals/";
    }

    @NotNull
    public final String getMealMediaFileUrl() { return mealMediaFileUrl; }
}
