/*
 * Holds one image-media record of the trending magazine content as a Realm-stored, Serializable
 * object keyed by an int id. Each public getter and setter goes through the matching realmGet$ or
 * realmSet$ method rather than the field. A Realm proxy subclass can override those methods to
 * send reads and writes to the database, while a plain unmanaged instance keeps using its own
 * fields. The four string fields start as empty strings instead of null, though every setter still
 * accepts null.
 */
package elravo.care.features.magazine.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_magazine_entity_TrendingImageMediaRealmProxyInterface;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class TrendingImageMedia  extends RealmObject implements Serializable,
        elravo_care_features_magazine_entity_TrendingImageMediaRealmProxyInterface {

    @Nullable
    private String path;
    @Nullable
    private String thumbnail_path;
    @Nullable
    private String type;
    @Nullable
    private String blur_image;
    /**
     * Realm requires this key to be unique among stored TrendingImageMedia objects; an instance
     * whose id is never set keeps the int default of 0.
     */
    @PrimaryKey
    private int id;

    public TrendingImageMedia() {
        // Realm proxies need their object context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are written through realmSet$ instead of field initializers so that a proxy
        // overriding the setter receives them too; a plain instance ends with path,
        // thumbnail_path, type and blur_image all equal to "".
        realmSet$path("");
        realmSet$thumbnail_path("");
        realmSet$type("");
        realmSet$blur_image("");
    }

    @Nullable
    public final String getPath() {
        // Reads go through realmGet$path so a managed proxy can return the stored value; the
        // private field alone may not reflect it.
        return realmGet$path();
    }

    public final void setPath(@Nullable String path) {
        // Null is stored as given and replaces the "" set by the constructor.
        realmSet$path(path);
    }

    @Nullable
    public final String getThumbnail_path() {
        return realmGet$thumbnail_path();
    }

    public final void setThumbnail_path(@Nullable String thumbnailPath) {
        realmSet$thumbnail_path(thumbnailPath);
    }

    @Nullable
    public final String getType() {
        return realmGet$type();
    }

    public final void setType(@Nullable String type) {
        realmSet$type(type);
    }

    @Nullable
    public final String getBlur_image() {
        return realmGet$blur_image();
    }

    public final void setBlur_image(@Nullable String blurImage) {
        realmSet$blur_image(blurImage);
    }

    public final int getId() {
        return realmGet$id();
    }

    public final void setId(int id) {
        realmSet$id(id);
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the only code that touches the fields directly,
     * which is why every public accessor above routes through them.
     */
    @Override
    public String realmGet$blur_image() {
        return blur_image;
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
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$blur_image(String blur_image) {
        this.blur_image = blur_image;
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
    public void realmSet$type(String type) {
        this.type = type;
    }
}
