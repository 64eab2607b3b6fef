/*
 * Describes one dose as a track id, type, quantity and date string, each starting empty, plus an
 * integer request code.
 */
package elravo.care.features.settings.view.detailed.medicine.data;

import org.jetbrains.annotations.NotNull;

public final class DoseItem {

    @NotNull
    private String trackId = "";

    @NotNull
    private String type = "";

    @NotNull
    private String quantity = "";

    @NotNull
    private String dateString = "";

    private int requestCode;

}
