/*
 * Declares the accessor pairs Realm uses to persist a module record, which sits in a level's
 * module list and holds its own list of chapter objects. The implementing class and Realm's proxy
 * supply the bodies. Its five progress fields match those on levels and lessons.
 */
package io.realm;

import elravo.care.features.home.realm.entity.ChapterEntity;

public interface elravo_care_features_home_realm_entity_ModuleEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String str);
    public String realmGet$uuxid();
    public void realmSet$uuxid(String str);
    public String realmGet$title();
    public void realmSet$title(String str);
    public String realmGet$complexity_level();
    public void realmSet$complexity_level(String str);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String str);
    /**
     * image is a primitive int, unlike the media link that levels use for their image, so it holds
     * a number and not a media object.
     */
    public int realmGet$image();
    public void realmSet$image(int i);
    public String realmGet$conditions();
    public void realmSet$conditions(String str);
    /**
     * Unlock time and x_unlock_date are both strings, and these accessors neither parse them nor
     * check their format.
     */
    public String realmGet$unlock_time();
    public void realmSet$unlock_time(String str);
    public String realmGet$x_unlock_date();
    public void realmSet$x_unlock_date(String str);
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
    public String realmGet$tags();
    public void realmSet$tags(String str);
    /**
     * chapter_count is a primitive int stored separately from chapter_data, and nothing here keeps
     * it equal to the list size.
     */
    public int realmGet$chapter_count();
    public void realmSet$chapter_count(int i);
    public RealmList<ChapterEntity> realmGet$chapter_data();
    public void realmSet$chapter_data(RealmList<ChapterEntity> realmList);
}
