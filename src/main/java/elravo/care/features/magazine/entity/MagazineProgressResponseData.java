/*
 * Realm-stored progress for one magazine item, holding its like count and helpful answer, keyed by
 * magazine_id_data_fk. The public accessors go through the realmGet$/realmSet$ methods instead of
 * the fields, so when Realm returns a managed proxy subclass, its overrides read and write the
 * database while an unmanaged instance just uses the fields below.
 */
package elravo.care.features.magazine.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class MagazineProgressResponseData extends RealmObject
        implements elravo_care_features_magazine_entity_MagazineProgressResponseDataRealmProxyInterface {
   private int like_count;
   /**
    * Primary key: two records with the same magazine id cannot both be stored, and Realm does not
    * allow the key of a stored object to change.
    */
   @PrimaryKey
   private int magazine_id_data_fk;
   /**
    * No initializer, so is_helpful() returns null until set_helpful is called, unlike the
    * empty-string default in the Gson reply class.
    */
   @Nullable
   private String is_helpful;

   /**
    * Only a managed proxy is a RealmObjectProxy; it needs its object context before any accessor
    * runs, and an unmanaged instance skips this.
    */
   public MagazineProgressResponseData() {
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy) this).realm$injectObjectContext();
      }
   }

   public final int getLike_count() {
      return this.realmGet$like_count();
   }

   public final void setLike_count(int like_count) {
      this.realmSet$like_count(like_count);
   }

   public final int getMagazine_id_data_fk() {
      return this.realmGet$magazine_id_data_fk();
   }

   public final void setMagazine_id_data_fk(int magazine_id_data_fk) {
      this.realmSet$magazine_id_data_fk(magazine_id_data_fk);
   }

   @Nullable
   public final String is_helpful() {
      return this.realmGet$is_helpful();
   }

   /**
    * Accepts null, which then comes back from is_helpful().
    */
   public final void set_helpful(@Nullable String is_helpful) {
      this.realmSet$is_helpful(is_helpful);
   }

   /**
    * Plain-field versions of the proxy interface; Realm's managed subclass overrides each one, so
    * other code must use the accessors and not the fields directly.
    */
   @Override
   @Nullable
   public String realmGet$is_helpful() {
      return this.is_helpful;
   }

   @Override
   public int realmGet$like_count() {
      return this.like_count;
   }

   @Override
   public int realmGet$magazine_id_data_fk() {
      return this.magazine_id_data_fk;
   }

   @Override
   public void realmSet$is_helpful(String is_helpful) {
      this.is_helpful = is_helpful;
   }

   @Override
   public void realmSet$like_count(int like_count) {
      this.like_count = like_count;
   }

   /**
    * Call only before the object is stored, since Realm does not allow a managed object's primary
    * key to change.
    */
   @Override
   public void realmSet$magazine_id_data_fk(int magazine_id_data_fk) {
      this.magazine_id_data_fk = magazine_id_data_fk;
   }
}
