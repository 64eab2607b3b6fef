/*
 * Declares the accessor pairs Realm uses to persist a lesson or quiz record, with one realmGet$
 * and one realmSet$ per field. Besides strings, the record links to three other entity types: a
 * list of media, one feedback record and one question set. Every numeric and flag field is boxed,
 * so each may hold null. The implementing class and Realm's proxy supply the bodies.
 */
package io.realm;

import elravo.care.features.home.realm.entity.FeedbackEntity;
import elravo.care.features.home.realm.entity.MediaEntity;
import elravo.care.features.home.realm.entity.QuestionSets;

public interface elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface {
    public String realmGet$lessonORQuiz();
    public void realmSet$lessonORQuiz(String str);
    public Integer realmGet$id();
    public void realmSet$id(Integer num);
    public String realmGet$type();
    public void realmSet$type(String str);
    public String realmGet$uuxid();
    public void realmSet$uuxid(String str);
    public String realmGet$title();
    public void realmSet$title(String str);
    public String realmGet$sub_title();
    public void realmSet$sub_title(String str);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String str);
    public RealmList<MediaEntity> realmGet$media();
    public void realmSet$media(RealmList<MediaEntity> realmList);
    /**
     * Time to finish is a Double, the only floating-point field in this record, and these
     * accessors do not fix its unit.
     */
    public Double realmGet$time_to_finish();
    public void realmSet$time_to_finish(Double d);
    public String realmGet$media_orientation();
    public void realmSet$media_orientation(String str);
    public Integer realmGet$total_retry();
    public void realmSet$total_retry(Integer num);
    public Boolean realmGet$allow_feedback();
    public void realmSet$allow_feedback(Boolean bool);
    public String realmGet$content();
    public void realmSet$content(String str);
    public String realmGet$success_content();
    public void realmSet$success_content(String str);
    public String realmGet$retry_content();
    public void realmSet$retry_content(String str);
    public String realmGet$complexity_level();
    public void realmSet$complexity_level(String str);
    /**
     * Feedback and question mapping are single links. Setting one replaces the link, and setting
     * null leaves the field without a target.
     */
    public FeedbackEntity realmGet$feedback();
    public void realmSet$feedback(FeedbackEntity feedbackEntity);
    public QuestionSets realmGet$question_mapping();
    public void realmSet$question_mapping(QuestionSets questionSets);
    public Integer realmGet$total_question();
    public void realmSet$total_question(Integer num);
    public Integer realmGet$pass_score();
    public void realmSet$pass_score(Integer num);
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
    /**
     * retryNumber and total_retry are separate Integer fields, and these accessors enforce no
     * relation between them.
     */
    public Integer realmGet$retryNumber();
    public void realmSet$retryNumber(Integer num);
    public Boolean realmGet$lesson_is_completed();
    public void realmSet$lesson_is_completed(Boolean bool);
}
