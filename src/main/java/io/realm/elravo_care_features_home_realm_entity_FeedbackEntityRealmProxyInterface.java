/*
 * Declares the accessor pairs through which Realm reads and writes each persisted field of a
 * feedback record, with one realmGet$ and one realmSet$ per field. The entity class implements it,
 * and Realm's proxy supplies the bodies that read and write the stored row when the object is
 * managed. Most fields are plain strings. One field holds a list of media objects, and several
 * hold boxed numbers or flags.
 */
package io.realm;

import elravo.care.features.home.realm.entity.MediaEntity;

public interface elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String str);
    public String realmGet$uuxid();
    public void realmSet$uuxid(String str);
    public String realmGet$id();
    public void realmSet$id(String str);
    public String realmGet$title();
    public void realmSet$title(String str);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String str);
    /**
     * The media list links to separate MediaEntity objects rather than copying their fields into
     * this record.
     */
    public RealmList<MediaEntity> realmGet$media();
    public void realmSet$media(RealmList<MediaEntity> realmList);
    public String realmGet$tags();
    public void realmSet$tags(String str);
    public String realmGet$response_files_array();
    public void realmSet$response_files_array(String str);
    public String realmGet$feedback_main_question();
    public void realmSet$feedback_main_question(String str);
    public String realmGet$feedback_main_question_text_options();
    public void realmSet$feedback_main_question_text_options(String str);
    /**
     * Integer and Boolean are boxed here, so these fields can read back as null, and callers must
     * check before unboxing.
     */
    public Integer realmGet$feedback_main_question_options_count();
    public void realmSet$feedback_main_question_options_count(Integer num);
    public String realmGet$progress_status();
    public void realmSet$progress_status(String str);
    public Boolean realmGet$progress_is_completed();
    public void realmSet$progress_is_completed(Boolean bool);
    public String realmGet$progress_start_date();
    public void realmSet$progress_start_date(String str);
    public String realmGet$progress_updated_at();
    public void realmSet$progress_updated_at(String str);
    public String realmGet$progress_end_date();
    public void realmSet$progress_end_date(String str);
    public Boolean realmGet$ask_negative_feedback();
    public void realmSet$ask_negative_feedback(Boolean bool);
    public String realmGet$negative_feedback_question();
    public void realmSet$negative_feedback_question(String str);
    public String realmGet$negative_feedback_options();
    public void realmSet$negative_feedback_options(String str);
    public String realmGet$feedback_response_json();
    public void realmSet$feedback_response_json(String str);
}
