/*
 * Exposes one fixed request code, 1, through a static getter so callers share a single value.
 */
package elravo.care.features.settings.view.detailed.medicine;

public final class MedicineMenuActivity {

    private static final int REQUEST_CODE_MENU_ACTIVITY = 1;


    public static final int getMenuRequestCode() {
        return REQUEST_CODE_MENU_ACTIVITY;
    }
}
