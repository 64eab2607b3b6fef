package elravo.care.features.home.listener;

public interface OnQuestionaireBackPressedListener {
    /**
     * Called with a flag saying whether back was pressed.
     */
    void onQuestionaireBackPressed(boolean isOnBackPressed);
}
