/*
 * Mutable holder for one color choice: an int id, a color resource id that starts at the default
 * medicine color rather than 0, and a checked flag that starts false. Each field is read and
 * written through plain getters and setters.
 */
package elravo.care.features.settings.view.detailed.medicine.data;

import elravo.care.R;

public final class ColorOption {

    private int id;

    private int colorId;

    private boolean checked;


    public ColorOption() {
        this.colorId = R.color.medicine_color_default;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final int getColorId() {
        return this.colorId;
    }

    public final int getId() {
        return this.id;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
