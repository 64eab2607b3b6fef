/*
 * Holds one profile-image record for the trending magazine content as a Realm-stored, Serializable
 * object keyed by an int id, with six nullable strings for title, path, media and upload types,
 * upload source and blur image. The public getters and setters never touch fields themselves; they
 * call the realmGet$ and realmSet$ methods of the Realm proxy interface. A Realm proxy subclass
 * can override those methods to read and write the database, while an unmanaged instance simply
 * keeps its values in its own fields. A new object starts with every string set to "" and id at 0.
 */
package elravo.care.features.magazine.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_magazine_entity_TrendingProfileImageRealmProxyInterface;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class TrendingProfileImage  extends RealmObject implements Serializable,
        elravo_care_features_magazine_entity_TrendingProfileImageRealmProxyInterface {

    @Nullable
    private String title;
    @Nullable
    private String path;
    @Nullable
    private String media_type;
    @Nullable
    private String upload_type;
    @Nullable
    private String uploaded_from;
    @Nullable
    private String blur_image;
    /**
     * Primary key: Realm keeps it unique among stored TrendingProfileImage objects, so two records
     * with the same id cannot both be stored as separate rows.
     */
    @PrimaryKey
    private int id;

    public TrendingProfileImage() {
        // Realm proxies need their object context before any field is touched
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // All six strings are set through realmSet$ rather than by field initializers, so a proxy
        // overriding these setters also gets the empty defaults; a plain instance ends with title,
        // path, media_type, upload_type, uploaded_from and blur_image all "".
        realmSet$title("");
        realmSet$path("");
        realmSet$media_type("");
        realmSet$upload_type("");
        realmSet$uploaded_from("");
        realmSet$blur_image("");
    }

    @Nullable
    public final String getTitle() {
        // Routing through realmGet$title lets a managed proxy answer from the database instead of
        // the private field.
        return realmGet$title();
    }

    public final void setTitle(@Nullable String title) {
        // A null argument is stored as is and replaces the empty-string default; the getter then
        // returns null.
        realmSet$title(title);
    }

    @Nullable
    public final String getPath() {
        return realmGet$path();
    }

    public final void setPath(@Nullable String path) {
        realmSet$path(path);
    }

    @Nullable
    public final String getMedia_type() {
        return realmGet$media_type();
    }

    public final void setMedia_type(@Nullable String mediaType) {
        realmSet$media_type(mediaType);
    }

    @Nullable
    public final String getUpload_type() {
        return realmGet$upload_type();
    }

    public final void setUpload_type(@Nullable String uploadType) {
        realmSet$upload_type(uploadType);
    }

    @Nullable
    public final String getUploaded_from() {
        return realmGet$uploaded_from();
    }

    public final void setUploaded_from(@Nullable String uploadedFrom) {
        realmSet$uploaded_from(uploadedFrom);
    }

    @Nullable
    public final String getBlur_image() {
        return realmGet$blur_image();
    }

    public final void setBlur_image(@Nullable String blurImage) {
        realmSet$blur_image(blurImage);
    }

    /**
     * Returns 0 for an object whose id was never assigned.
     */
    public final int getId() {
        return realmGet$id();
    }

    public final void setId(int id) {
        realmSet$id(id);
    }

    /**
     * These realmGet$ and realmSet$ methods hold the only direct field access; every public
     * accessor above depends on them, so a change of storage belongs here.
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
    public String realmGet$media_type() {
        return media_type;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$upload_type() {
        return upload_type;
    }

    @Override
    public String realmGet$uploaded_from() {
        return uploaded_from;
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
    public void realmSet$media_type(String media_type) {
        this.media_type = media_type;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$upload_type(String upload_type) {
        this.upload_type = upload_type;
    }

    @Override
    public void realmSet$uploaded_from(String uploaded_from) {
        this.uploaded_from = uploaded_from;
    }
}
