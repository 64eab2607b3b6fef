package elravo.care.features.home.listener;

public interface OnTriggerBackPressedListener {
    /**
     * Called with a flag saying whether back was pressed.
     */
    void onTriggerBackPressed(boolean isOnBackPressed);
}
