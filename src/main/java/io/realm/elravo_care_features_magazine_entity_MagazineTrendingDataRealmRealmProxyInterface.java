/*
 * Declares the Realm get/set pairs for a trending magazine article. It has the same kind of text,
 * counter and timestamp fields as the article record, but its author and image link to their own
 * trending record types and it adds three nullable flags.
 */
package io.realm;

import elravo.care.features.magazine.entity.TrendingAuthorData;
import elravo.care.features.magazine.entity.TrendingImageMedia;

public interface elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxyInterface {
    /**
     * author_data and image_media point to trending-specific record types, so they cannot be
     * assigned from the author and image records used by the other article entity.
     */
    public TrendingAuthorData realmGet$author_data();
    public void realmSet$author_data(TrendingAuthorData value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$created_at();
    public void realmSet$created_at(String value);
    public int realmGet$id();
    public void realmSet$id(int value);
    public TrendingImageMedia realmGet$image_media();
    public void realmSet$image_media(TrendingImageMedia value);
    /**
     * item_category, item_like and item_trending are boxed Boolean and may return null, so test
     * them against Boolean.TRUE rather than unboxing them.
     */
    public Boolean realmGet$item_category();
    public void realmSet$item_category(Boolean value);
    public Boolean realmGet$item_like();
    public void realmSet$item_like(Boolean value);
    public Boolean realmGet$item_trending();
    public void realmSet$item_trending(Boolean value);
    /**
     * like_count and total_likes are separate ints; nothing here keeps them equal.
     */
    public int realmGet$like_count();
    public void realmSet$like_count(int value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$tags();
    public void realmSet$tags(String value);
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
