package elravo.care.features.logging.bottomsheets;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import elravo.care.features.home.realm.entity.DiaryConditionChildEntity;

/**
 * Listener interface for receiving the symptoms selected in the symptoms emoji bottom sheet.
 */
public interface SymptomsEmojiBottomSheetListener {

    /**
     * Called with the symptoms the user has selected.
     *
     * @param selectedSymptoms A list of [DiaryConditionChildEntity] objects representing
     * the selected symptoms.
     */
    void onSymptomsSelected(@NotNull List<? extends DiaryConditionChildEntity> selectedSymptoms);

}
