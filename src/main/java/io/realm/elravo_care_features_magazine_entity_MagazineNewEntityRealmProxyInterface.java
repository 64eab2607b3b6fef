/*
 * Declares the Realm get/set pairs for a magazine article. It holds linked author and image
 * records, a title, subtitle, content and category strings, sharing (og_) strings, tags, a status,
 * reading time, and like and view counters as primitive int.
 */
package io.realm;

import elravo.care.features.magazine.entity.AuthorDataBean;
import elravo.care.features.magazine.entity.ImageMediaBean;

public interface elravo_care_features_magazine_entity_MagazineNewEntityRealmProxyInterface {
    /**
     * author_data and image_media are linked records rather than embedded fields, so each may be
     * missing and needs a null check before reading its fields.
     */
    public AuthorDataBean realmGet$author_data();
    public void realmSet$author_data(AuthorDataBean value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public ImageMediaBean realmGet$image_media();
    public void realmSet$image_media(ImageMediaBean value);
    public String realmGet$item_status();
    public void realmSet$item_status(String value);
    /**
     * like_count and total_likes are two separate ints with no link between them here; a writer
     * that changes one does not change the other.
     */
    public int realmGet$like_count();
    public void realmSet$like_count(int value);
    public String realmGet$og_author();
    public void realmSet$og_author(String value);
    public String realmGet$og_description();
    public void realmSet$og_description(String value);
    public String realmGet$og_keywords();
    public void realmSet$og_keywords(String value);
    public String realmGet$og_title();
    public void realmSet$og_title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    /**
     * tags is a single string, so splitting it into separate tags is left to the caller.
     */
    public String realmGet$tags();
    public void realmSet$tags(String value);
    /**
     * time_to_finish and the counters are primitive int, so unset values read back as 0.
     */
    public int realmGet$time_to_finish();
    public void realmSet$time_to_finish(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public int realmGet$total_likes();
    public void realmSet$total_likes(int value);
    public int realmGet$total_views();
    public void realmSet$total_views(int value);
    public String realmGet$updated_at();
    public void realmSet$updated_at(String value);
}
