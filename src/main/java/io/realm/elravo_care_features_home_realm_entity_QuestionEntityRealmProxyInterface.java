/*
 * Declares realmGet$ and realmSet$ pairs for a question record. It carries its own id and uuxid,
 * links to its quiz, level, module and chapter, a RealmList of OptionsEntity, the user's answer
 * state and progress fields. Every getter has a matching setter of the same type. So a value read
 * from one object can be written into another with no conversion.
 */
package io.realm;

import elravo.care.features.home.realm.entity.OptionsEntity;

public interface elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface {
    /**
     * Each parent link appears twice: once as a String ending in UUXID and once as an int ending
     * in _id_data_fk. The pairs are chapter, level, module and quiz, and the two forms are
     * separate fields that must be kept in step by whoever sets them.
     */
    public String realmGet$chapterUUXID();
    public int realmGet$chapter_id_data_fk();
    public String realmGet$correct_explanation();
    public String realmGet$detailed_text();
    public int realmGet$id();
    public boolean realmGet$is_attempted();
    public String realmGet$levelUUXID();
    public int realmGet$level_id_data_fk();
    public String realmGet$moduleUUXID();
    public int realmGet$module_id_data_fk();
    /**
     * The option count is stored apart from the options list, so its value is not derived from the
     * list's size here.
     */
    public int realmGet$option_count();
    /**
     * Setting options replaces the whole list. Callers wanting to change single options work on
     * the RealmList returned by the getter.
     */
    public RealmList<OptionsEntity> realmGet$options();
    public String realmGet$progress_end_date();
    public boolean realmGet$progress_is_completed();
    public String realmGet$progress_start_date();
    public String realmGet$progress_status();
    public String realmGet$progress_updated_at();
    public String realmGet$quizUUXID();
    public int realmGet$quiz_id_data_fk();
    public int realmGet$retry_number();
    /**
     * The selected option is a primitive int and cannot be null. Whether an answer was given is
     * held apart in is_attempted and the selected_option_* fields.
     */
    public int realmGet$selected_option();
    public boolean realmGet$selected_option_is_correct();
    public String realmGet$selected_option_text();
    public String realmGet$title();
    public String realmGet$type();
    public String realmGet$uuxid();
    public String realmGet$wrong_explanation();
    public void realmSet$chapterUUXID(String value);
    public void realmSet$chapter_id_data_fk(int value);
    public void realmSet$correct_explanation(String value);
    public void realmSet$detailed_text(String value);
    public void realmSet$id(int value);
    public void realmSet$is_attempted(boolean value);
    public void realmSet$levelUUXID(String value);
    public void realmSet$level_id_data_fk(int value);
    public void realmSet$moduleUUXID(String value);
    public void realmSet$module_id_data_fk(int value);
    public void realmSet$option_count(int value);
    public void realmSet$options(RealmList<OptionsEntity> value);
    public void realmSet$progress_end_date(String value);
    public void realmSet$progress_is_completed(boolean value);
    public void realmSet$progress_start_date(String value);
    public void realmSet$progress_status(String value);
    public void realmSet$progress_updated_at(String value);
    public void realmSet$quizUUXID(String value);
    public void realmSet$quiz_id_data_fk(int value);
    public void realmSet$retry_number(int value);
    public void realmSet$selected_option(int value);
    public void realmSet$selected_option_is_correct(boolean value);
    public void realmSet$selected_option_text(String value);
    public void realmSet$title(String value);
    public void realmSet$type(String value);
    public void realmSet$uuxid(String value);
    public void realmSet$wrong_explanation(String value);
}
