/*
 * Declares Realm accessors for a chapter: its text, its progress columns and links to other stored
 * objects. carey_card_data, feedback, magazine_data and media_data each link to a single object,
 * while lesson_quiz_data is a RealmList of LessonQuizEntity. allow_feedback and the three counts
 * are primitives, so unlike the boxed columns they cannot hold null and read as false or 0 when
 * never set.
 */
package io.realm;

import elravo.care.features.home.realm.entity.CareyCardEntity;
import elravo.care.features.home.realm.entity.FeedbackEntity;
import elravo.care.features.home.realm.entity.LessonQuizEntity;
import elravo.care.features.home.realm.entity.MagazineEntity;
import elravo.care.features.home.realm.entity.MediaEntity;

public interface elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface {
    boolean realmGet$allow_feedback();

    /**
     * carey_card_count and magazine_count sit beside links that each hold at most one object, so
     * the counts are separate stored numbers and are not sizes taken from those links.
     */
    int realmGet$carey_card_count();

    CareyCardEntity realmGet$carey_card_data();

    String realmGet$complexity_level();

    String realmGet$detailed_text();

    FeedbackEntity realmGet$feedback();

    String realmGet$id();

    /**
     * On a managed chapter the returned list is live, and changing it requires a write
     * transaction.
     */
    RealmList<LessonQuizEntity> realmGet$lesson_quiz_data();

    int realmGet$magazine_count();

    MagazineEntity realmGet$magazine_data();

    MediaEntity realmGet$media_data();

    String realmGet$progress_end_date();

    Boolean realmGet$progress_is_completed();

    String realmGet$progress_start_date();

    String realmGet$progress_status();

    String realmGet$progress_updated_at();

    int realmGet$subpart_count();

    String realmGet$tags();

    String realmGet$title();

    String realmGet$uuxid();

    void realmSet$allow_feedback(boolean value);

    void realmSet$carey_card_count(int value);

    void realmSet$carey_card_data(CareyCardEntity careyCardEntity);

    void realmSet$complexity_level(String value);

    void realmSet$detailed_text(String value);

    void realmSet$feedback(FeedbackEntity feedbackEntity);

    void realmSet$id(String value);

    void realmSet$lesson_quiz_data(RealmList<LessonQuizEntity> realmList);

    void realmSet$magazine_count(int value);

    void realmSet$magazine_data(MagazineEntity magazineEntity);

    void realmSet$media_data(MediaEntity mediaEntity);

    void realmSet$progress_end_date(String value);

    void realmSet$progress_is_completed(Boolean value);

    void realmSet$progress_start_date(String value);

    void realmSet$progress_status(String value);

    void realmSet$progress_updated_at(String value);

    void realmSet$subpart_count(int value);

    void realmSet$tags(String value);

    void realmSet$title(String value);

    void realmSet$uuxid(String value);
}
