/*
 * Groups a track id, a growable list of DoseItem entries and two meal-timing flags; the string and
 * the list start empty rather than null.
 */
package elravo.care.features.settings.view.detailed.medicine.data;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DosageItem {


    @NotNull
    private String trackId = "";

    @NotNull
    private ArrayList< DoseItem > doseList = new ArrayList<>();

    private boolean beforeMeal;

    private boolean afterMeal;

}
