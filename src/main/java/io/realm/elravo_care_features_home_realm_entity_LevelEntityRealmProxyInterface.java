/*
 * Declares the accessor pairs Realm uses to persist a level record, including its image as a
 * single media link and its modules as a list. The implementing class and Realm's proxy supply the
 * bodies, which read and write the stored row when the object is managed.
 */
package io.realm;

import elravo.care.features.home.realm.entity.MediaEntity;
import elravo.care.features.home.realm.entity.ModuleEntity;

public interface elravo_care_features_home_realm_entity_LevelEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String str);
    public String realmGet$uuxid();
    public void realmSet$uuxid(String str);
    public String realmGet$title();
    public void realmSet$title(String str);
    public String realmGet$complexity_level();
    public void realmSet$complexity_level(String str);
    public MediaEntity realmGet$image_media();
    public void realmSet$image_media(MediaEntity mediaEntity);
    public String realmGet$detailed_text();
    public void realmSet$detailed_text(String str);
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
     * module_count is a primitive int, so it cannot be null and defaults to zero. It is stored
     * apart from module_data, and these accessors do not keep the two equal.
     */
    public int realmGet$module_count();
    public void realmSet$module_count(int i);
    public RealmList<ModuleEntity> realmGet$module_data();
    public void realmSet$module_data(RealmList<ModuleEntity> realmList);
}
