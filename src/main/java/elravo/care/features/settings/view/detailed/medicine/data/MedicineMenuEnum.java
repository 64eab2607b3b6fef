/*
 * Names six medicine forms; Syrup is the kind a new MedicineMenuItem starts with.
 */
package elravo.care.features.settings.view.detailed.medicine.data;

public enum MedicineMenuEnum {
        Syrup,
        Injectables,
        InsulinPen,
        Ointment,
        Capsule,
        Tablet
    }
