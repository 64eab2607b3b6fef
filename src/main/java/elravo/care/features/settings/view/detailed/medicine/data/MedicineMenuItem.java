/*
 * Describes one medicine menu entry: a string id, title, type and subtitle that start empty, an
 * icon resource, a MedicineMenuEnum kind and an ImageMediaBean for icon data. The constructor
 * fills in the non-string defaults.
 */
package elravo.care.features.settings.view.detailed.medicine.data;

import elravo.care.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MedicineMenuItem {

    @NotNull
    private String id = "";

    @NotNull
    private String title = "";

    @NotNull
    private String type = "";

    @NotNull
    private String subTitle = "";

    private int icon;

    @NotNull
    private MedicineMenuEnum medicineMenuEnum;

    @Nullable
    private ImageMediaBean icon_data;

    public MedicineMenuItem() {
        this.icon = R.drawable.ic_medicine_default;
        this.medicineMenuEnum = MedicineMenuEnum.Syrup;
        // A fresh item gets an empty ImageMediaBean here, so getIconData returns non-null until
        // something replaces it, despite the Nullable mark.
        this.icon_data = new ImageMediaBean();
    }
    @Nullable
    public final ImageMediaBean getIconData() {
        return this.icon_data;
    }
    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }
    @NotNull
    public final String getType() {
        return this.type;
    }

}
