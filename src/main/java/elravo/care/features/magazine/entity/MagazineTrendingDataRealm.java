/*
 * Realm-stored copy of a magazine article keyed by id, with the same fields as the Gson article
 * class, and Serializable so it can be passed whole. Each public getter and setter delegates to a
 * realmGet$/realmSet$ method. On a managed object Realm's proxy overrides those, so reads and
 * writes reach the database; on an unmanaged object they hit the plain fields below. The
 * constructor seeds empty strings, false flags and new nested image and author objects, so a
 * freshly built article has no null field except through a later setter.
 */
package elravo.care.features.magazine.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxyInterface;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class MagazineTrendingDataRealm extends RealmObject implements Serializable,
        elravo_care_features_magazine_entity_MagazineTrendingDataRealmRealmProxyInterface {
   /**
    * Primary key: an article never given an id keeps 0, so two such articles collide on key 0; set
    * the id with setId before the object is stored.
    */
   @PrimaryKey
   private int id;
   @Nullable
   private String title;
   @Nullable
   private String category;
   @Nullable
   private String tags;
   @Nullable
   private String subtitle;
   @Nullable
   private String content;
   @Nullable
   private String created_at;
   @Nullable
   private String updated_at;
   /**
    * The three counters are independent ints that start at 0; nothing here derives one from
    * another.
    */
   private int total_views;
   private int total_likes;
   private int like_count;
   /**
    * Boxed Booleans so Realm can store null; the constructor sets false, so a new object reads
    * false until a setter stores something else.
    */
   @Nullable
   private Boolean item_trending;
   @Nullable
   private Boolean item_like;
   @Nullable
   private Boolean item_category;
   @Nullable
   private TrendingImageMedia image_media;
   /**
    * Same-package author class, itself a Realm object with its own id primary key, so the article
    * holds a link to a separate author record.
    */
   @Nullable
   private TrendingAuthorData author_data;
   private int time_to_finish;

   /**
    * Context injection comes first so that, for a managed proxy built through this constructor,
    * the default writes below are handled by the proxy's overrides; on an unmanaged object they
    * only set fields.
    */
   public MagazineTrendingDataRealm() {
      if (this instanceof RealmObjectProxy) {
         ((RealmObjectProxy) this).realm$injectObjectContext();
      }
      // Defaults go through realmSet$ and not direct field writes, so a proxy subclass receives
      // them too.
      this.realmSet$title("");
      this.realmSet$category("");
      this.realmSet$tags("");
      this.realmSet$subtitle("");
      this.realmSet$content("");
      this.realmSet$created_at("");
      this.realmSet$updated_at("");
      this.realmSet$item_trending(false);
      this.realmSet$item_like(false);
      this.realmSet$item_category(false);
      // New nested objects for each article; each new author starts with id 0, so articles stored
      // with unchanged default authors all point at author key 0.
      this.realmSet$image_media(new TrendingImageMedia());
      this.realmSet$author_data(new TrendingAuthorData());
   }

   /**
    * The accessors below are thin wrappers; keep them calling realmGet$/realmSet$, or a managed
    * object would read stale plain fields.
    */
   public final int getId() {
      return this.realmGet$id();
   }

   /**
    * Use only before the object is stored; Realm does not allow a managed object's primary key to
    * change.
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
   public final String getCategory() {
      return this.realmGet$category();
   }

   public final void setCategory(@Nullable String category) {
      this.realmSet$category(category);
   }

   @Nullable
   public final String getTags() {
      return this.realmGet$tags();
   }

   public final void setTags(@Nullable String tags) {
      this.realmSet$tags(tags);
   }

   @Nullable
   public final String getSubtitle() {
      return this.realmGet$subtitle();
   }

   public final void setSubtitle(@Nullable String subtitle) {
      this.realmSet$subtitle(subtitle);
   }

   @Nullable
   public final String getContent() {
      return this.realmGet$content();
   }

   public final void setContent(@Nullable String content) {
      this.realmSet$content(content);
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

   public final int getTotal_views() {
      return this.realmGet$total_views();
   }

   /**
    * Counters accept any int, including negatives; no range check is made here.
    */
   public final void setTotal_views(int total_views) {
      this.realmSet$total_views(total_views);
   }

   public final int getTotal_likes() {
      return this.realmGet$total_likes();
   }

   public final void setTotal_likes(int total_likes) {
      this.realmSet$total_likes(total_likes);
   }

   public final int getLike_count() {
      return this.realmGet$like_count();
   }

   public final void setLike_count(int like_count) {
      this.realmSet$like_count(like_count);
   }

   /**
    * Can return null if null was stored through setItem_trending, even though the constructor
    * starts the flag at false.
    */
   @Nullable
   public final Boolean getItem_trending() {
      return this.realmGet$item_trending();
   }

   public final void setItem_trending(@Nullable Boolean item_trending) {
      this.realmSet$item_trending(item_trending);
   }

   @Nullable
   public final Boolean getItem_like() {
      return this.realmGet$item_like();
   }

   public final void setItem_like(@Nullable Boolean item_like) {
      this.realmSet$item_like(item_like);
   }

   @Nullable
   public final Boolean getItem_category() {
      return this.realmGet$item_category();
   }

   public final void setItem_category(@Nullable Boolean item_category) {
      this.realmSet$item_category(item_category);
   }

   /**
    * On an unmanaged article this returns the stored nested object itself, so changing it changes
    * what this article holds.
    */
   @Nullable
   public final TrendingImageMedia getImage_media() {
      return this.realmGet$image_media();
   }

   public final void setImage_media(@Nullable TrendingImageMedia image_media) {
      this.realmSet$image_media(image_media);
   }

   @Nullable
   public final TrendingAuthorData getAuthor_data() {
      return this.realmGet$author_data();
   }

   /**
    * Passing null removes the author link; later getAuthor_data calls then return null.
    */
   public final void setAuthor_data(@Nullable TrendingAuthorData author_data) {
      this.realmSet$author_data(author_data);
   }

   public final int getTime_to_finish() {
      return this.realmGet$time_to_finish();
   }

   public final void setTime_to_finish(int time_to_finish) {
      this.realmSet$time_to_finish(time_to_finish);
   }

   /**
    * Plain-field versions of the proxy interface; Realm's managed subclass overrides each one, so
    * only these methods should touch the fields.
    */
   @Override
   public TrendingAuthorData realmGet$author_data() {
      return this.author_data;
   }

   @Override
   public String realmGet$category() {
      return this.category;
   }

   @Override
   public String realmGet$content() {
      return this.content;
   }

   @Override
   public String realmGet$created_at() {
      return this.created_at;
   }

   @Override
   public int realmGet$id() {
      return this.id;
   }

   @Override
   public TrendingImageMedia realmGet$image_media() {
      return this.image_media;
   }

   @Override
   public Boolean realmGet$item_category() {
      return this.item_category;
   }

   @Override
   public Boolean realmGet$item_like() {
      return this.item_like;
   }

   @Override
   public Boolean realmGet$item_trending() {
      return this.item_trending;
   }

   @Override
   public int realmGet$like_count() {
      return this.like_count;
   }

   @Override
   public String realmGet$subtitle() {
      return this.subtitle;
   }

   @Override
   public String realmGet$tags() {
      return this.tags;
   }

   @Override
   public int realmGet$time_to_finish() {
      return this.time_to_finish;
   }

   @Override
   public String realmGet$title() {
      return this.title;
   }

   @Override
   public int realmGet$total_likes() {
      return this.total_likes;
   }

   @Override
   public int realmGet$total_views() {
      return this.total_views;
   }

   @Override
   public String realmGet$updated_at() {
      return this.updated_at;
   }

   /**
    * Setters only assign the field; on an unmanaged object nothing reaches the database until it
    * is copied into a Realm.
    */
   @Override
   public void realmSet$author_data(TrendingAuthorData author_data) {
      this.author_data = author_data;
   }

   @Override
   public void realmSet$category(String category) {
      this.category = category;
   }

   @Override
   public void realmSet$content(String content) {
      this.content = content;
   }

   @Override
   public void realmSet$created_at(String created_at) {
      this.created_at = created_at;
   }

   /**
    * The constructor never calls this, so id stays 0 until setId runs.
    */
   @Override
   public void realmSet$id(int id) {
      this.id = id;
   }

   /**
    * Stores the reference as given, with no copy.
    */
   @Override
   public void realmSet$image_media(TrendingImageMedia image_media) {
      this.image_media = image_media;
   }

   @Override
   public void realmSet$item_category(Boolean item_category) {
      this.item_category = item_category;
   }

   @Override
   public void realmSet$item_like(Boolean item_like) {
      this.item_like = item_like;
   }

   @Override
   public void realmSet$item_trending(Boolean item_trending) {
      this.item_trending = item_trending;
   }

   @Override
   public void realmSet$like_count(int like_count) {
      this.like_count = like_count;
   }

   @Override
   public void realmSet$subtitle(String subtitle) {
      this.subtitle = subtitle;
   }

   @Override
   public void realmSet$tags(String tags) {
      this.tags = tags;
   }

   @Override
   public void realmSet$time_to_finish(int time_to_finish) {
      this.time_to_finish = time_to_finish;
   }

   @Override
   public void realmSet$title(String title) {
      this.title = title;
   }

   @Override
   public void realmSet$total_likes(int total_likes) {
      this.total_likes = total_likes;
   }

   @Override
   public void realmSet$total_views(int total_views) {
      this.total_views = total_views;
   }

   @Override
   public void realmSet$updated_at(String updated_at) {
      this.updated_at = updated_at;
   }
}
