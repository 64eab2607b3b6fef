/*
 * Realm-stored author record keyed by id, with names, bio, timestamps, a picture flag and a linked
 * profile image, holding the same fields as the Gson author class. Each public accessor passes
 * through realmGet$/realmSet$, so a managed proxy can serve it from the database while an
 * unmanaged instance uses its fields. The constructor seeds empty strings, true for the picture
 * flag and a new profile image. Accessor names keep the underscore form (getDisplay_name) instead
 * of the Gson class's camelCase (getDisplayName), so code copying between the two has to map each
 * pair by hand.
 */
package elravo.care.features.magazine.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxyInterface;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class TrendingAuthorData extends RealmObject implements Serializable,
        elravo_care_features_magazine_entity_TrendingAuthorDataRealmProxyInterface {
   /**
    * An author from the constructor keeps id 0 until setId, so several new authors stored
    * unchanged share key 0 and cannot be separate records.
    */
   @PrimaryKey
   private int id;
   @Nullable
   private String name;
   @Nullable
   private String display_name;
   @Nullable
   private String display_bio;
   @Nullable
   private String created_at;
   @Nullable
   private String updated_at;
   /**
    * Primitive boolean, so unlike the article flags it can never be null.
    */
   private boolean profile_pic_uploaded;
   /**
    * Linked Realm object; null means the author has no profile image record.
    */
   @Nullable
   private TrendingProfileImage profile_image;

   /**
    * Context injection must come before the default writes below, so that on a managed proxy they
    * go through its overrides.
    */
   public TrendingAuthorData() {
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy) this).realm$injectObjectContext();
      }
      // Defaults use realmSet$ instead of field writes, so a proxy subclass receives them as well.
      this.realmSet$name("");
      this.realmSet$display_name("");
      this.realmSet$display_bio("");
      this.realmSet$created_at("");
      this.realmSet$updated_at("");
      // Starts true, so a new author reports an uploaded picture until
      // setProfile_pic_uploaded(false) is called.
      this.realmSet$profile_pic_uploaded(true);
      // Each author gets its own new profile image; it is not shared with other authors.
      this.realmSet$profile_image(new TrendingProfileImage());
   }

   /**
    * The accessors below only wrap realmGet$/realmSet$; bypassing them on a managed object would
    * read the unused plain fields.
    */
   public final int getId() {
      return this.realmGet$id();
   }

   /**
    * Use only before the author is stored, as Realm does not allow a managed object's primary key
    * to change.
    */
   public final void setId(int id) {
      this.realmSet$id(id);
   }

   @Nullable
   public final String getName() {
      return this.realmGet$name();
   }

   /**
    * Accepts null, which replaces the constructor's empty-string default.
    */
   public final void setName(@Nullable String name) {
      this.realmSet$name(name);
   }

   @Nullable
   public final String getDisplay_name() {
      return this.realmGet$display_name();
   }

   public final void setDisplay_name(@Nullable String display_name) {
      this.realmSet$display_name(display_name);
   }

   @Nullable
   public final String getDisplay_bio() {
      return this.realmGet$display_bio();
   }

   public final void setDisplay_bio(@Nullable String display_bio) {
      this.realmSet$display_bio(display_bio);
   }

   @Nullable
   public final String getCreated_at() {
      return this.realmGet$created_at();
   }

   public final void setCreated_at(@Nullable String created_at) {
      this.realmSet$created_at(created_at);
   }

   @Nullable
   public final String getUpdated_at() {
      return this.realmGet$updated_at();
   }

   public final void setUpdated_at(@Nullable String updated_at) {
      this.realmSet$updated_at(updated_at);
   }

   /**
    * Wraps the primitive field, so it always returns true or false.
    */
   public final boolean getProfile_pic_uploaded() {
      return this.realmGet$profile_pic_uploaded();
   }

   public final void setProfile_pic_uploaded(boolean profile_pic_uploaded) {
      this.realmSet$profile_pic_uploaded(profile_pic_uploaded);
   }

   @Nullable
   public final TrendingProfileImage getProfile_image() {
      return this.realmGet$profile_image();
   }

   /**
    * Passing null removes the profile image link, and later getProfile_image calls return null.
    */
   public final void setProfile_image(@Nullable TrendingProfileImage profile_image) {
      this.realmSet$profile_image(profile_image);
   }

   /**
    * Plain-field versions of the proxy interface; Realm's managed subclass overrides each one, so
    * only these methods should touch the fields.
    */
   @Override
   @Nullable
   public String realmGet$created_at() {
      return this.created_at;
   }

   @Override
   @Nullable
   public String realmGet$display_bio() {
      return this.display_bio;
   }

   @Override
   @Nullable
   public String realmGet$display_name() {
      return this.display_name;
   }

   @Override
   public int realmGet$id() {
      return this.id;
   }

   @Override
   @Nullable
   public String realmGet$name() {
      return this.name;
   }

   @Override
   @Nullable
   public TrendingProfileImage realmGet$profile_image() {
      return this.profile_image;
   }

   @Override
   public boolean realmGet$profile_pic_uploaded() {
      return this.profile_pic_uploaded;
   }

   @Override
   @Nullable
   public String realmGet$updated_at() {
      return this.updated_at;
   }

   /**
    * On an unmanaged author, setters only assign fields; nothing is stored until the object is
    * copied into a Realm.
    */
   @Override
   public void realmSet$created_at(String created_at) {
      this.created_at = created_at;
   }

   @Override
   public void realmSet$display_bio(String display_bio) {
      this.display_bio = display_bio;
   }

   @Override
   public void realmSet$display_name(String display_name) {
      this.display_name = display_name;
   }

   /**
    * The constructor never calls this, so id stays 0 until setId runs.
    */
   @Override
   public void realmSet$id(int id) {
      this.id = id;
   }

   @Override
   public void realmSet$name(String name) {
      this.name = name;
   }

   /**
    * Stores the reference as given, with no copy, so later changes to that image object show
    * through this author.
    */
   @Override
   public void realmSet$profile_image(TrendingProfileImage profile_image) {
      this.profile_image = profile_image;
   }

   @Override
   public void realmSet$profile_pic_uploaded(boolean profile_pic_uploaded) {
      this.profile_pic_uploaded = profile_pic_uploaded;
   }

   @Override
   public void realmSet$updated_at(String updated_at) {
      this.updated_at = updated_at;
   }
}
