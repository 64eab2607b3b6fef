/*
 * Declares Realm accessors for one card's stored columns: display text, styling, tags, progress
 * tracking and a pending trigger state. image_media and intent are links to separate MediaEntity
 * and IntentEntity objects, and the rest are plain values, with options and tags each held as a
 * single String rather than a list. Boxed Boolean and Integer types let progress_is_completed,
 * isTriggerPending and text_option_count hold null.
 */
package io.realm;

import elravo.care.features.home.realm.entity.IntentEntity;
import elravo.care.features.home.realm.entity.MediaEntity;

public interface elravo_care_features_home_realm_entity_CareyCardEntityRealmProxyInterface {
    String realmGet$color();

    String realmGet$complexity_level();

    String realmGet$detailed_text();

    String realmGet$id();

    MediaEntity realmGet$image_media();

    IntentEntity realmGet$intent();

    String realmGet$intent_button_text();

    Boolean realmGet$isTriggerPending();

    String realmGet$options();

    String realmGet$progress_end_date();

    Boolean realmGet$progress_is_completed();

    String realmGet$progress_start_date();

    String realmGet$progress_status();

    String realmGet$progress_updated_at();

    String realmGet$sub_type();

    String realmGet$tag_title();

    String realmGet$tags();

    /**
     * text_option_count is its own stored column and is not computed from options, so a writer who
     * changes one must set the other separately.
     */
    Integer realmGet$text_option_count();

    String realmGet$title();

    String realmGet$triggerSelectedText();

    String realmGet$type();

    String realmGet$uuxid();

    void realmSet$color(String value);

    void realmSet$complexity_level(String value);

    void realmSet$detailed_text(String value);

    void realmSet$id(String value);

    void realmSet$image_media(MediaEntity mediaEntity);

    void realmSet$intent(IntentEntity intentEntity);

    void realmSet$intent_button_text(String value);

    void realmSet$isTriggerPending(Boolean value);

    void realmSet$options(String value);

    void realmSet$progress_end_date(String value);

    void realmSet$progress_is_completed(Boolean value);

    void realmSet$progress_start_date(String value);

    void realmSet$progress_status(String value);

    void realmSet$progress_updated_at(String value);

    void realmSet$sub_type(String value);

    void realmSet$tag_title(String value);

    void realmSet$tags(String value);

    void realmSet$text_option_count(Integer value);

    void realmSet$title(String value);

    void realmSet$triggerSelectedText(String value);

    void realmSet$type(String value);

    void realmSet$uuxid(String value);
}
