/*
 * Declares the accessor pairs Realm uses to persist a magazine article record, with one realmGet$
 * and one realmSet$ per field. It links to one media object for its image and one author object.
 * It also carries the same five progress fields found on several other entity interfaces here.
 */
package io.realm;

import elravo.care.features.home.realm.entity.AuthorEntity;
import elravo.care.features.home.realm.entity.MediaEntity;

public interface elravo_care_features_home_realm_entity_MagazineEntityRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String str);
    public String realmGet$uuxid();
    public void realmSet$uuxid(String str);
    public String realmGet$title();
    public void realmSet$title(String str);
    public String realmGet$content();
    public void realmSet$content(String str);
    public String realmGet$category();
    public void realmSet$category(String str);
    /**
     * total_likes is stored as a String, so any arithmetic on it needs a parse that can fail on
     * non-numeric text.
     */
    public String realmGet$total_likes();
    public void realmSet$total_likes(String str);
    public String realmGet$og_description();
    public void realmSet$og_description(String str);
    public MediaEntity realmGet$image_media();
    public void realmSet$image_media(MediaEntity mediaEntity);
    public AuthorEntity realmGet$author();
    public void realmSet$author(AuthorEntity authorEntity);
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
}
