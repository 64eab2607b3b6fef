package elravo.care.features.logging.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxyInterface;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

@RealmClass
public class LoggedSymptomID extends RealmObject implements Serializable,
    elravo_care_features_logging_realm_entity_LoggedSymptomIDRealmProxyInterface {
  /**
   * Primary key: Realm allows only one stored record per itemId, and the constructor sets this key
   * to an empty string until it is assigned.
   */
  @PrimaryKey
  @Nullable
  private String itemId;
  @Nullable
  private String id;
  @Nullable
  private String value;
  @Nullable
  private String value2;
  @Nullable
  private String title;

  @Nullable
  public final String getItemId() {
    return realmGet$itemId();
  }

  public final void setItemId(@Nullable String itemId) {
    realmSet$itemId(itemId);
  }

  @Nullable
  public final String getId() {
    return realmGet$id();
  }

  public final void setId(@Nullable String id) {
    realmSet$id(id);
  }

  @Nullable
  public final String getValue() {
    return realmGet$value();
  }

  public final void setValue(@Nullable String value) {
    realmSet$value(value);
  }

  @Nullable
  public final String getValue2() {
    return realmGet$value2();
  }

  public final void setValue2(@Nullable String value2) {
    realmSet$value2(value2);
  }

  @Nullable
  public final String getTitle() {
    return realmGet$title();
  }

  public final void setTitle(@Nullable String title) {
    realmSet$title(title);
  }

  /**
   * The proxy context is injected first so that the default-setting calls below also work on a
   * managed proxy. Every field then starts as an empty string rather than null, although the
   * setters still accept null.
   */
  public LoggedSymptomID() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$itemId("");
    realmSet$id("");
    realmSet$title("");
    realmSet$value("");
    realmSet$value2("");
  }

  /**
   * These are plain field accessors required by the proxy interface; the managed proxy overrides
   * them with database access.
   */
  @Override
  public String realmGet$id() {
    return id;
  }

  @Override
  public String realmGet$itemId() {
    return itemId;
  }

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public String realmGet$value() {
    return value;
  }

  @Override
  public String realmGet$value2() {
    return value2;
  }

  @Override
  public void realmSet$id(String id) {
    this.id = id;
  }

  @Override
  public void realmSet$itemId(String itemId) {
    this.itemId = itemId;
  }

  @Override
  public void realmSet$title(String title) {
    this.title = title;
  }

  @Override
  public void realmSet$value(String value) {
    this.value = value;
  }

  @Override
  public void realmSet$value2(String value2) {
    this.value2 = value2;
  }
}
