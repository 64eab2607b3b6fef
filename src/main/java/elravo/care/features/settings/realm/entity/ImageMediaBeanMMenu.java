/*
 * Realm-persisted media record keyed by an int id, with nullable title, path, type and thumbnail
 * path strings. Each public accessor delegates to its realmGet$/realmSet$ counterpart rather than
 * touching the field directly. That lets a managed object's generated proxy redirect reads and
 * writes to the database, while an unmanaged instance keeps its values in these fields until it is
 * copied into a Realm.
 */
package elravo.care.features.settings.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

/**
 * Realm object representing image/media metadata for the menu.
 *
 * <p>Fields: {@code id} (primary key), {@code title}, {@code path}, {@code type},
 * {@code thumbnail_path}.</p>
 */
@RealmClass
public class ImageMediaBeanMMenu extends RealmObject
        implements elravo_care_features_settings_realm_entity_ImageMediaBeanMMenuRealmProxyInterface {
    /**
     * Primary key: Realm requires it to be unique among stored objects of this class and does not
     * allow changing it once the object is managed. An unmanaged instance starts at 0.
     */
    @PrimaryKey
    private int id;
    @Nullable
    private String title;
    @Nullable
    private String path;
    @Nullable
    private String type;
    @Nullable
    private String thumbnail_path;

    /**
     * For an object created with new, the proxy check is false, so the fields keep their defaults:
     * id 0 and all strings null.
     */
    public ImageMediaBeanMMenu() {
        // Managed proxies need their Realm context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final int getId() {
        return this.realmGet$id();
    }

    /**
     * Set the id before copying into a Realm, because two unmanaged objects both left at 0 would
     * collide on the primary key.
     */
    public final void setId(int id) {
        this.realmSet$id(id);
    }

    @Nullable
    public final String getTitle() {
        return this.realmGet$title();
    }

    public final void setTitle(@Nullable String title) {
        this.realmSet$title(title);
    }

    @Nullable
    public final String getPath() {
        return this.realmGet$path();
    }

    public final void setPath(@Nullable String path) {
        this.realmSet$path(path);
    }

    @Nullable
    public final String getType() {
        return this.realmGet$type();
    }

    public final void setType(@Nullable String type) {
        this.realmSet$type(type);
    }

    @Nullable
    public final String getThumbnail_path() {
        return this.realmGet$thumbnail_path();
    }

    public final void setThumbnail_path(@Nullable String thumbnail_path) {
        this.realmSet$thumbnail_path(thumbnail_path);
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public String realmGet$thumbnail_path() {
        return thumbnail_path;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$thumbnail_path(String thumbnail_path) {
        this.thumbnail_path = thumbnail_path;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

}
