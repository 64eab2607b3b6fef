/*
 * Gives each medicine form, including the inhaler variants and a DEFAULT fallback, a fixed string
 * that getValue returns.
 */
package elravo.care.features.settings.view.detailed.medicine.data;

import org.jetbrains.annotations.NotNull;

public enum MedicineType {

    /**
     * Values are snake_case and are not always the constant name lowercased: INSULIN gives
     * insulin_pen and DPIREVOLIZER gives dpi_revolizer.
     */
    SYRUP("syrup"),
    INJECTABLE("injectable"),
    INSULIN("insulin_pen"),
    OINTMENT("ointment"),
    TABLET("tablet"),
    CAPSULE("capsule"),
    NEBULIZER("nebulizer"),
    MDI("mdi"),
    DPI("dpi"),
    DPIREVOLIZER("dpi_revolizer"),
    DPIMULTIHALER("dpi_multihaler"),
    DPIROTAHALER("dpi_rotahaler"),
    NASALSPRAY("nasal_spray"),
    BAI("bai"),
    DEFAULT("default");

    @NotNull
    private final String value;

    private MedicineType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
