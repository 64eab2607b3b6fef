/*
 * Maps PeakFlowPersonalBestEntity objects onto rows of a Realm table whose thirteen nullable
 * string columns are keyed by the string column id. A nested ColumnInfo resolves each column key
 * from the schema. The realmGet$/realmSet$ pairs read and write the bound row through proxyState.
 * Static helpers create or update rows from a JSONObject, a JsonReader stream or unmanaged
 * objects, insert rows in bulk without proxies, and make detached copies. Proxies are built by
 * filling BaseRealm.objectContext with realm, row and column info, constructing the proxy, then
 * clearing the context; equals and hashCode identify an object by file path, table and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import util.StringBuilders;
import elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity;

/**
 * Reads and writes values of {@link elravo.care.features.diary.realm.entity.PeakFlowPersonalBestEntity}.
 */
@SuppressWarnings("all")
public class elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy extends PeakFlowPersonalBestEntity
    implements RealmObjectProxy {

  /**
   * Holds the column key of every persisted field, looked up once by name from the schema, so
   * accessors never search for a column at call time. Proxies receive an instance from the object
   * context, and the static helpers fetch one from realm.getSchema(). The thirteen key fields must
   * stay in step with createExpectedObjectSchemaInfo and with both copy methods below.
   */
  static final class PeakFlowPersonalBestEntityColumnInfo extends ColumnInfo {
    /**
     * Key of the primary-key column id. The JSONObject import, copyOrUpdate and all four insert
     * methods use it to find an existing row before creating one.
     */
    long idIndex;
    long targetIndex;
    long unitIndex;
    long is_deletedIndex;
    long patient_id_data_fkIndex;
    long createdByDataFkIdIndex;
    long created_by_data_fkIndex;
    long is_activeIndex;
    long personal_best_unlockedIndex;
    long peak_flow_activatedIndex;
    long personal_best_valueIndex;
    long created_atIndex;
    long updated_atIndex;
    /**
     * Taken from the schema's own maximum rather than counted from the fields above, and handed to
     * the OsObjectBuilder created in copy and in update.
     */
    long maxColumnIndexValue;

    /**
     * super(13) matches the thirteen columns registered below. addColumnDetails takes the Java
     * field name, then the stored column name, then the schema entry, and returns the column key.
     * Both names are the same string for every field here.
     */
    PeakFlowPersonalBestEntityColumnInfo(OsSchemaInfo schemaInfo) {
      super(13);
      // This table name is the same literal used in createExpectedObjectSchemaInfo,
      // getSimpleClassName and ClassNameHelper, and all four must change together.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PeakFlowPersonalBestEntity");
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.targetIndex = addColumnDetails("target", "target", objectSchemaInfo);
      this.unitIndex = addColumnDetails("unit", "unit", objectSchemaInfo);
      this.is_deletedIndex = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
      this.patient_id_data_fkIndex = addColumnDetails("patient_id_data_fk", "patient_id_data_fk", objectSchemaInfo);
      this.createdByDataFkIdIndex = addColumnDetails("createdByDataFkId", "createdByDataFkId", objectSchemaInfo);
      this.created_by_data_fkIndex = addColumnDetails("created_by_data_fk", "created_by_data_fk", objectSchemaInfo);
      this.is_activeIndex = addColumnDetails("is_active", "is_active", objectSchemaInfo);
      this.personal_best_unlockedIndex = addColumnDetails("personal_best_unlocked", "personal_best_unlocked", objectSchemaInfo);
      this.peak_flow_activatedIndex = addColumnDetails("peak_flow_activated", "peak_flow_activated", objectSchemaInfo);
      this.personal_best_valueIndex = addColumnDetails("personal_best_value", "personal_best_value", objectSchemaInfo);
      this.created_atIndex = addColumnDetails("created_at", "created_at", objectSchemaInfo);
      this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Builds a duplicate whose mutability the caller chooses. The base constructor copies the
     * base-class state, and copy(src, this) then fills in the thirteen keys and
     * maxColumnIndexValue, which are declared only in this subclass.
     */
    PeakFlowPersonalBestEntityColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Factory reached through the base class. It returns this subclass so that code which casts
     * the result back to PeakFlowPersonalBestEntityColumnInfo, as every accessor and static helper
     * here does, still finds the per-field keys.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new PeakFlowPersonalBestEntityColumnInfo(this, mutable);
    }

    /**
     * Both arguments are cast to this subclass, so passing any other ColumnInfo type fails with
     * ClassCastException. A field added to this class must also be copied here; otherwise a
     * duplicate keeps the default long value 0 for it.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final PeakFlowPersonalBestEntityColumnInfo src = (PeakFlowPersonalBestEntityColumnInfo) rawSrc;
      final PeakFlowPersonalBestEntityColumnInfo dst = (PeakFlowPersonalBestEntityColumnInfo) rawDst;
      dst.idIndex = src.idIndex;
      dst.targetIndex = src.targetIndex;
      dst.unitIndex = src.unitIndex;
      dst.is_deletedIndex = src.is_deletedIndex;
      dst.patient_id_data_fkIndex = src.patient_id_data_fkIndex;
      dst.createdByDataFkIdIndex = src.createdByDataFkIdIndex;
      dst.created_by_data_fkIndex = src.created_by_data_fkIndex;
      dst.is_activeIndex = src.is_activeIndex;
      dst.personal_best_unlockedIndex = src.personal_best_unlockedIndex;
      dst.peak_flow_activatedIndex = src.peak_flow_activatedIndex;
      dst.personal_best_valueIndex = src.personal_best_valueIndex;
      dst.created_atIndex = src.created_atIndex;
      dst.updated_atIndex = src.updated_atIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class is loaded and returned unchanged by every call to
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Assigned only in realm$injectObjectContext, so it is null until that method has run.
   */
  private PeakFlowPersonalBestEntityColumnInfo columnInfo;
  /**
   * Carries the owning Realm, the bound row and the construction flags. Every accessor goes
   * through it, and it is null before realm$injectObjectContext runs.
   */
  private ProxyState<PeakFlowPersonalBestEntity> proxyState;

  /**
   * proxyState must already be set when this body runs, so realm$injectObjectContext has to run
   * during superclass construction; otherwise this line throws NullPointerException. The fields
   * have no initialisers, which is why a value stored during super construction survives. Adding
   * "= null" to either field would wipe it after super returns. Once construction is finished,
   * setters write normally instead of treating values as defaults.
   */
  elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies what the caller put into the object context into this proxy: the column info, the
   * realm, the row, whether default values may be written, and the excluded fields. The early
   * return makes a second call harmless. The proxy stays bound to the row from its first call even
   * if the context holds something else later.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (PeakFlowPersonalBestEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<PeakFlowPersonalBestEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key from the bound row. checkIfValid runs first, so a closed Realm or a
   * wrong-thread access is reported before the row is touched. A null key is possible because the
   * id column is not required.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  /**
   * The primary key is fixed when the row is created. During construction the call is ignored
   * because the key was already supplied with the row. Afterwards the Realm is still validated
   * first, so an unusable Realm is reported ahead of the RealmException.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      // the primary key is set when the row is created
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  /**
   * Same read pattern as realmGet$id, for the target column. A null cell comes back as null.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$target() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.targetIndex);
  }

  /**
   * Has two write paths. While the proxy is under construction, the value counts as a default: it
   * is dropped unless the context allowed defaults, and otherwise written through the Table with
   * the final true flag marking it as a default. After construction the Realm is validated and the
   * row is written normally. Null goes to setNull, and any other string is stored as given.
   */
  @Override
  public void realmSet$target(String value) {
    // Stays true until the constructor calls setConstructionFinished.
    if (proxyState.isUnderConstruction()) {
      // Proxies bound to an existing or freshly copied row are created with defaults refused.
      // copyOrUpdate, createOrUpdateUsingJsonObject and newProxyInstance all pass false as the
      // acceptDefaultValue argument, so construction-time writes cannot overwrite the stored
      // values.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        // Goes through the Table with the row index, not the Row accessor used after construction,
        // so that the true isDefault flag can be passed.
        row$realm.getTable().setNull(columnInfo.targetIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.targetIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    // Every write outside construction validates the Realm first. As with any Realm write, a write
    // transaction must be open.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.targetIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.targetIndex, value);
    }
  }

  /**
   * Returns the unit text exactly as stored; no conversion or default unit is applied here.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unitIndex);
  }

  /**
   * Uses the same construction-time and normal write paths as realmSet$target. The JSONObject
   * import calls it with null when the key unit is present with a JSON null, which clears the
   * column. An absent key never reaches this setter.
   */
  @Override
  public void realmSet$unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.unitIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.unitIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.unitIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.unitIndex, value);
    }
  }

  /**
   * Stored as a nullable string, so callers see text or null rather than a boolean. This proxy
   * does no parsing of the value.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$is_deleted() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_deletedIndex);
  }

  /**
   * Stores the string verbatim. Values such as "true" and "1" stay distinct strings, because
   * nothing here normalises them.
   */
  @Override
  public void realmSet$is_deleted(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.is_deletedIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.is_deletedIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_deletedIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.is_deletedIndex, value);
    }
  }

  /**
   * A plain string column: the schema declares no link to another table, so reading it never loads
   * a related object.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$patient_id_data_fk() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.patient_id_data_fkIndex);
  }

  /**
   * Same two write paths as realmSet$target. While a row is being built with defaults refused, a
   * call here is ignored rather than stored.
   */
  @Override
  public void realmSet$patient_id_data_fk(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.patient_id_data_fkIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.patient_id_data_fkIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.patient_id_data_fkIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.patient_id_data_fkIndex, value);
    }
  }

  /**
   * Reads createdByDataFkId, a column separate from created_by_data_fk. This class never copies
   * one into the other.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$createdByDataFkId() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.createdByDataFkIdIndex);
  }

  /**
   * Writing this column leaves created_by_data_fk unchanged, and the reverse holds too. Each
   * import and insert path sets both columns independently from their own keys or getters.
   */
  @Override
  public void realmSet$createdByDataFkId(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.createdByDataFkIdIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.createdByDataFkIdIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.createdByDataFkIdIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.createdByDataFkIdIndex, value);
    }
  }

  /**
   * Reads created_by_data_fk, distinct from createdByDataFkId despite the similar name.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$created_by_data_fk() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_by_data_fkIndex);
  }

  /**
   * Same construction-time and normal write paths as realmSet$target, applied to
   * created_by_data_fk.
   */
  @Override
  public void realmSet$created_by_data_fk(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.created_by_data_fkIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.created_by_data_fkIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.created_by_data_fkIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.created_by_data_fkIndex, value);
    }
  }

  /**
   * Returns the stored text of is_active, or null. No boolean conversion happens here.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$is_active() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_activeIndex);
  }

  /**
   * Stores is_active as given. A later insertOrUpdate of an object whose is_active is null clears
   * this value again.
   */
  @Override
  public void realmSet$is_active(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.is_activeIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.is_activeIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_activeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.is_activeIndex, value);
    }
  }

  /**
   * Returns personal_best_unlocked as text, exactly as written by a setter, an import or an
   * insert.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$personal_best_unlocked() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.personal_best_unlockedIndex);
  }

  /**
   * Same two write paths as the other string setters. During construction with defaults refused,
   * the value is discarded.
   */
  @Override
  public void realmSet$personal_best_unlocked(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.personal_best_unlockedIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.personal_best_unlockedIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.personal_best_unlockedIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.personal_best_unlockedIndex, value);
    }
  }

  /**
   * Returns peak_flow_activated as stored text, or null when the cell is empty.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$peak_flow_activated() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.peak_flow_activatedIndex);
  }

  /**
   * Writes peak_flow_activated. After construction the Realm is checked on every call, even when
   * the value is unchanged.
   */
  @Override
  public void realmSet$peak_flow_activated(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.peak_flow_activatedIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.peak_flow_activatedIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.peak_flow_activatedIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.peak_flow_activatedIndex, value);
    }
  }

  /**
   * The value is kept as text. No numeric parsing or range check happens here, so a caller that
   * needs a number from "420" has to parse it itself.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$personal_best_value() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.personal_best_valueIndex);
  }

  /**
   * Stores the text unchanged. The JSON imports reach it through getString or nextString, so a
   * JSON number arrives here in string form.
   */
  @Override
  public void realmSet$personal_best_value(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.personal_best_valueIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.personal_best_valueIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.personal_best_valueIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.personal_best_valueIndex, value);
    }
  }

  /**
   * Returns created_at as stored text. This class never fills it in by itself.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$created_at() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.created_atIndex);
  }

  /**
   * Nothing in this class sets created_at automatically; it changes only through this setter, an
   * import, an insert or update.
   */
  @Override
  public void realmSet$created_at(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.created_atIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.created_atIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.created_atIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.created_atIndex, value);
    }
  }

  /**
   * Returns updated_at as stored text. It is not refreshed when other fields change.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$updated_at() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updated_atIndex);
  }

  /**
   * Writing other fields does not touch updated_at; only this setter, an import, an insert or
   * update changes it.
   */
  @Override
  public void realmSet$updated_at(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.updated_atIndex, row$realm.getIndex(), true);
      } else {
        row$realm.getTable().setString(columnInfo.updated_atIndex, row$realm.getIndex(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.updated_atIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.updated_atIndex, value);
    }
  }

  /**
   * Exposes the proxy state that the static helpers here read from other proxies to find their
   * Realm and row. It returns null before realm$injectObjectContext has run.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Describes the table this class expects: 13 persisted properties and 0 computed ones. The three
   * booleans are primary key, indexed and required. id is the indexed primary key, and like every
   * other column it is not required, so each column, the key included, accepts null.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PeakFlowPersonalBestEntity", 13, 0);
    builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("target", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("is_deleted", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("patient_id_data_fk", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("createdByDataFkId", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("created_by_data_fk", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("is_active", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("personal_best_unlocked", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("peak_flow_activated", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("personal_best_value", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("created_at", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("updated_at", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Hands out the schema built once at class load, not a fresh copy per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Called with the live schema, so the resulting keys come from the stored file rather than from
   * the expected schema above.
   */
  public static PeakFlowPersonalBestEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new PeakFlowPersonalBestEntityColumnInfo(schemaInfo);
  }

  /**
   * Returns the same table-name literal that the schema builder and the column lookups use.
   */
  public static String getSimpleClassName() {
    return "PeakFlowPersonalBestEntity";
  }

  /**
   * Exposes the internal table name as a constant. It must stay equal to the literal in
   * createExpectedObjectSchemaInfo.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "PeakFlowPersonalBestEntity";
  }

  /**
   * Turns a JSONObject into a managed object, reusing the row with the same id when update is true
   * and creating one otherwise. Only keys present in the JSON are written to the result. With
   * update set, {"id":"a1","unit":null} on an existing row a1 clears unit and leaves target as it
   * was. Without a row a1, or with update false, a new row keyed "a1" is created first.
   */
  @SuppressWarnings("cast")
  public static PeakFlowPersonalBestEntity createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    // No fields are excluded when a new object is created from this JSON.
    final List<String> excludeFields = Collections.<String> emptyList();
    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(PeakFlowPersonalBestEntity.class);
      PeakFlowPersonalBestEntityColumnInfo columnInfo = (PeakFlowPersonalBestEntityColumnInfo) realm.getSchema().getColumnInfo(PeakFlowPersonalBestEntity.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      // org.json's isNull is true both for a JSON null and for a missing key. So with update set,
      // a JSON without id looks up the null-key row; if that row does not exist, the creation
      // branch below throws.
      if (!json.isNull("id")) {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
      } else {
        rowIndex = table.findFirstNull(pkColumnIndex);
      }
      // Only a found row yields a proxy here. NO_MATCH leaves obj null, so the creation branch
      // runs.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context is filled only for the constructor and cleared in finally, so a failing
        // constructor does not leave this row in the context for the next proxy.
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PeakFlowPersonalBestEntity.class), false, Collections.<String> emptyList());
          obj = new elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // Creation needs the key to be present. An explicit JSON null is accepted and creates the
      // row with a null id, but a missing key throws IllegalArgumentException.
      if (!json.has("id")) {
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
      }
      if (json.isNull("id")) {
        // The true argument lets construction-time default values be written to the new row.
        obj = (io.realm.elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy) realm.createObjectInternal(PeakFlowPersonalBestEntity.class, null, true, excludeFields);
      } else {
        obj = (io.realm.elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy) realm.createObjectInternal(PeakFlowPersonalBestEntity.class, json.getString("id"), true, excludeFields);
      }
    }
    // Each field is written only when its key is present. An absent key keeps the row's current or
    // default value, and a JSON null clears the column. Any other value is read with getString,
    // which in Android's org.json turns a number such as 350 into "350".
    if (json.has("target")) {
      if (json.isNull("target")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$target(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$target((String) json.getString("target"));
      }
    }
    if (json.has("unit")) {
      if (json.isNull("unit")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$unit(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$unit((String) json.getString("unit"));
      }
    }
    if (json.has("is_deleted")) {
      if (json.isNull("is_deleted")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$is_deleted(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$is_deleted((String) json.getString("is_deleted"));
      }
    }
    if (json.has("patient_id_data_fk")) {
      if (json.isNull("patient_id_data_fk")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$patient_id_data_fk(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$patient_id_data_fk((String) json.getString("patient_id_data_fk"));
      }
    }
    if (json.has("createdByDataFkId")) {
      if (json.isNull("createdByDataFkId")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$createdByDataFkId(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$createdByDataFkId((String) json.getString("createdByDataFkId"));
      }
    }
    if (json.has("created_by_data_fk")) {
      if (json.isNull("created_by_data_fk")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$created_by_data_fk(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$created_by_data_fk((String) json.getString("created_by_data_fk"));
      }
    }
    if (json.has("is_active")) {
      if (json.isNull("is_active")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$is_active(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$is_active((String) json.getString("is_active"));
      }
    }
    if (json.has("personal_best_unlocked")) {
      if (json.isNull("personal_best_unlocked")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$personal_best_unlocked(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$personal_best_unlocked((String) json.getString("personal_best_unlocked"));
      }
    }
    if (json.has("peak_flow_activated")) {
      if (json.isNull("peak_flow_activated")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$peak_flow_activated(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$peak_flow_activated((String) json.getString("peak_flow_activated"));
      }
    }
    if (json.has("personal_best_value")) {
      if (json.isNull("personal_best_value")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$personal_best_value(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$personal_best_value((String) json.getString("personal_best_value"));
      }
    }
    if (json.has("created_at")) {
      if (json.isNull("created_at")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$created_at(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$created_at((String) json.getString("created_at"));
      }
    }
    if (json.has("updated_at")) {
      if (json.isNull("updated_at")) {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$updated_at(null);
      } else {
        ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$updated_at((String) json.getString("updated_at"));
      }
    }
    // Returns the managed proxy, whether it was found or newly created.
    return obj;
  }

  /**
   * Reads one JSON object into a plain unmanaged entity and only then calls copyToRealm, so the
   * row is created after the whole object has been read. There is no update mode: copyToRealm is
   * called rather than an update variant.
   */
  @TargetApi(11)
  public static PeakFlowPersonalBestEntity createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // obj is a plain entity, not this proxy, so the setter calls below run the entity's own
    // methods rather than the row-writing ones above.
    final PeakFlowPersonalBestEntity obj = new PeakFlowPersonalBestEntity();
    boolean jsonHasPrimaryKey = false;
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("id")) {
        // A JSON null has to be consumed with skipValue before the loop continues; otherwise the
        // next nextName call would meet the null token instead of a name.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$id(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
        }
        // This flag is set for a null id too, so {"id":null} passes the check below and is copied
        // with a null key.
        jsonHasPrimaryKey = true;
      } else if (name.equals("target")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$target(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$target((String) reader.nextString());
        }
      } else if (name.equals("unit")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$unit(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$unit((String) reader.nextString());
        }
      } else if (name.equals("is_deleted")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$is_deleted(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$is_deleted((String) reader.nextString());
        }
      } else if (name.equals("patient_id_data_fk")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$patient_id_data_fk(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$patient_id_data_fk((String) reader.nextString());
        }
      } else if (name.equals("createdByDataFkId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$createdByDataFkId(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$createdByDataFkId((String) reader.nextString());
        }
      } else if (name.equals("created_by_data_fk")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$created_by_data_fk(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$created_by_data_fk((String) reader.nextString());
        }
      } else if (name.equals("is_active")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$is_active(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$is_active((String) reader.nextString());
        }
      } else if (name.equals("personal_best_unlocked")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$personal_best_unlocked(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$personal_best_unlocked((String) reader.nextString());
        }
      } else if (name.equals("peak_flow_activated")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$peak_flow_activated(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$peak_flow_activated((String) reader.nextString());
        }
      } else if (name.equals("personal_best_value")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$personal_best_value(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$personal_best_value((String) reader.nextString());
        }
      } else if (name.equals("created_at")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$created_at(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$created_at((String) reader.nextString());
        }
      } else if (name.equals("updated_at")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$updated_at(null);
        } else {
          ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) obj).realmSet$updated_at((String) reader.nextString());
        }
      } else {
        // Unknown names are skipped together with their whole value, nested objects included, so
        // extra fields do not stop the parse.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after endObject, so a missing id is reported after the reader has consumed the
    // entire object.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }
    // The plain entity's values are copied into a new managed row, and the managed result is
    // returned, not obj.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed object for object, reusing work already done. An object already in this
   * Realm file is returned as is, and one mapped in the cache returns its proxy. With update set
   * and a row holding the same id, that row is overwritten through update. In every other case a
   * new row is made through copy.
   */
  public static PeakFlowPersonalBestEntity copyOrUpdate(Realm realm,
      PeakFlowPersonalBestEntityColumnInfo columnInfo, PeakFlowPersonalBestEntity object,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // Managed objects from a Realm of another thread are rejected with
        // IllegalArgumentException.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object already lives here. A managed object from another file
        // on the same thread falls through and is copied like an unmanaged one.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    // Fetched before the cache check, but only set and cleared inside the update branch below.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to proxies already made during this operation, so an object
    // reached twice gets one row and one proxy.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (PeakFlowPersonalBestEntity) cachedRealmObject;
    }

    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy realmObject = null;
    if (update) {
      Table table = realm.getTable(PeakFlowPersonalBestEntity.class);
      long pkColumnIndex = columnInfo.idIndex;
      long rowIndex = Table.NO_MATCH;
      // Example: with update set and an object whose id is "a1", an existing row a1 is found and
      // bound to a proxy. If there is no such row, update is switched off and a new row is
      // created. A null id looks for the single null-key row.
      String value = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$id();
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      if (rowIndex != Table.NO_MATCH) {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy();
          // The mapping goes into the cache before update writes the fields, so it exists while
          // they are written.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      } else {
        // No row has this id, so the method falls back to creating one through copy.
        update = false;
      }
    }

    if (update) {
      return update(realm, columnInfo, realmObject, object, cache, flags);
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row from every field of newObject in one OsObjectBuilder step, id included, then
   * binds it to a proxy that refuses defaults. The cache entry lets later references to the same
   * source reuse this proxy instead of adding another row.
   */
  public static PeakFlowPersonalBestEntity copy(Realm realm,
      PeakFlowPersonalBestEntityColumnInfo columnInfo, PeakFlowPersonalBestEntity newObject,
      boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (PeakFlowPersonalBestEntity) cachedRealmObject;
    }

    // newObject is read only through its getters, so it may be an unmanaged entity or a proxy from
    // another Realm file.
    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface realmObjectSource = (elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) newObject;

    Table table = realm.getTable(PeakFlowPersonalBestEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.targetIndex, realmObjectSource.realmGet$target());
    builder.addString(columnInfo.unitIndex, realmObjectSource.realmGet$unit());
    builder.addString(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
    builder.addString(columnInfo.patient_id_data_fkIndex, realmObjectSource.realmGet$patient_id_data_fk());
    builder.addString(columnInfo.createdByDataFkIdIndex, realmObjectSource.realmGet$createdByDataFkId());
    builder.addString(columnInfo.created_by_data_fkIndex, realmObjectSource.realmGet$created_by_data_fk());
    builder.addString(columnInfo.is_activeIndex, realmObjectSource.realmGet$is_active());
    builder.addString(columnInfo.personal_best_unlockedIndex, realmObjectSource.realmGet$personal_best_unlocked());
    builder.addString(columnInfo.peak_flow_activatedIndex, realmObjectSource.realmGet$peak_flow_activated());
    builder.addString(columnInfo.personal_best_valueIndex, realmObjectSource.realmGet$personal_best_value());
    builder.addString(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
    builder.addString(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());

    // createNewObject adds the row, and newProxyInstance binds the proxy to it.
    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Adds one row without creating a proxy and returns the row index. An object already managed by
   * this Realm file is not written again. A new id creates a row, and an id that already exists
   * goes to throwDuplicatePrimaryKeyException, so this path never overwrites a row.
   */
  public static long insert(Realm realm, PeakFlowPersonalBestEntity object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // Only the same file path counts here. A managed object from another file is inserted as new
      // data.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return a_2.i(cachedRealmObject);
      }
    }
    Table table = realm.getTable(PeakFlowPersonalBestEntity.class);
    // The raw native pointer lets the field writes below call Table's static native setters
    // directly.
    long tableNativePtr = table.getNativePtr();
    PeakFlowPersonalBestEntityColumnInfo columnInfo = (PeakFlowPersonalBestEntityColumnInfo) realm.getSchema().getColumnInfo(PeakFlowPersonalBestEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    // Example: inserting two objects that both carry id "a1" creates the row for the first and
    // throws for the second. A null id behaves the same way, because the null-key row is searched
    // for too.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Recorded before any field is written, keyed by the source object, so the caller's map
    // already points at the new row.
    cache.put(object, rowIndex);
    String realmGet$target = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$target();
    // Only non-null values are written; a null field leaves the newly created row's cell as it was
    // created.
    if (realmGet$target != null) {
      // The final false is the isDefault flag: these are real values, not construction-time
      // defaults.
      Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
    }
    String realmGet$unit = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$unit();
    if (realmGet$unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
    }
    String realmGet$is_deleted = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$is_deleted();
    if (realmGet$is_deleted != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, realmGet$is_deleted, false);
    }
    String realmGet$patient_id_data_fk = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$patient_id_data_fk();
    if (realmGet$patient_id_data_fk != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.patient_id_data_fkIndex, rowIndex, realmGet$patient_id_data_fk, false);
    }
    String realmGet$createdByDataFkId = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$createdByDataFkId();
    if (realmGet$createdByDataFkId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdByDataFkIdIndex, rowIndex, realmGet$createdByDataFkId, false);
    }
    String realmGet$created_by_data_fk = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$created_by_data_fk();
    if (realmGet$created_by_data_fk != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.created_by_data_fkIndex, rowIndex, realmGet$created_by_data_fk, false);
    }
    String realmGet$is_active = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$is_active();
    if (realmGet$is_active != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
    }
    String realmGet$personal_best_unlocked = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$personal_best_unlocked();
    if (realmGet$personal_best_unlocked != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.personal_best_unlockedIndex, rowIndex, realmGet$personal_best_unlocked, false);
    }
    String realmGet$peak_flow_activated = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$peak_flow_activated();
    if (realmGet$peak_flow_activated != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.peak_flow_activatedIndex, rowIndex, realmGet$peak_flow_activated, false);
    }
    String realmGet$personal_best_value = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$personal_best_value();
    if (realmGet$personal_best_value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.personal_best_valueIndex, rowIndex, realmGet$personal_best_value, false);
    }
    String realmGet$created_at = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$created_at();
    if (realmGet$created_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
    }
    String realmGet$updated_at = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$updated_at();
    if (realmGet$updated_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert. The table, column info and key column are fetched once, then each object
   * is handled as in the single insert. A duplicate id anywhere in the batch throws, and objects
   * earlier in the iterator have already been written by then.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(PeakFlowPersonalBestEntity.class);
    long tableNativePtr = table.getNativePtr();
    PeakFlowPersonalBestEntityColumnInfo columnInfo = (PeakFlowPersonalBestEntityColumnInfo) realm.getSchema().getColumnInfo(PeakFlowPersonalBestEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    PeakFlowPersonalBestEntity object = null;
    while (objects.hasNext()) {
      // Every element is cast to PeakFlowPersonalBestEntity, so an iterator that mixes in another
      // model type fails with ClassCastException.
      object = (PeakFlowPersonalBestEntity) objects.next();
      // Objects already mapped are skipped, whether they came from an earlier call sharing this
      // cache or from a repeat in the same iterator. Listing one object twice therefore inserts it
      // once.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
          if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object of this file is recorded with its existing row index and left
            // untouched.
            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$target = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$target();
        if (realmGet$target != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
        }
        String realmGet$unit = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        }
        String realmGet$is_deleted = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$is_deleted();
        if (realmGet$is_deleted != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, realmGet$is_deleted, false);
        }
        String realmGet$patient_id_data_fk = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$patient_id_data_fk();
        if (realmGet$patient_id_data_fk != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.patient_id_data_fkIndex, rowIndex, realmGet$patient_id_data_fk, false);
        }
        String realmGet$createdByDataFkId = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$createdByDataFkId();
        if (realmGet$createdByDataFkId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.createdByDataFkIdIndex, rowIndex, realmGet$createdByDataFkId, false);
        }
        String realmGet$created_by_data_fk = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$created_by_data_fk();
        if (realmGet$created_by_data_fk != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.created_by_data_fkIndex, rowIndex, realmGet$created_by_data_fk, false);
        }
        String realmGet$is_active = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$is_active();
        if (realmGet$is_active != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
        }
        String realmGet$personal_best_unlocked = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$personal_best_unlocked();
        if (realmGet$personal_best_unlocked != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.personal_best_unlockedIndex, rowIndex, realmGet$personal_best_unlocked, false);
        }
        String realmGet$peak_flow_activated = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$peak_flow_activated();
        if (realmGet$peak_flow_activated != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.peak_flow_activatedIndex, rowIndex, realmGet$peak_flow_activated, false);
        }
        String realmGet$personal_best_value = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$personal_best_value();
        if (realmGet$personal_best_value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.personal_best_valueIndex, rowIndex, realmGet$personal_best_value, false);
        }
        String realmGet$created_at = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        }
        String realmGet$updated_at = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        }
      }
    }
  }

  /**
   * Like insert, except that an existing row with the same id is reused instead of rejected, and
   * every column is written with nulls stored as null. The row ends up matching the object
   * exactly: if the stored unit was "L/min" and the object's unit is null, the cell becomes null.
   */
  public static long insertOrUpdate(Realm realm, PeakFlowPersonalBestEntity object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return a_2.i(cachedRealmObject);
      }
    }
    Table table = realm.getTable(PeakFlowPersonalBestEntity.class);
    long tableNativePtr = table.getNativePtr();
    PeakFlowPersonalBestEntityColumnInfo columnInfo = (PeakFlowPersonalBestEntityColumnInfo) realm.getSchema().getColumnInfo(PeakFlowPersonalBestEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$id();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
    }
    // A missing id creates the row. A matching id is not an error; that row is overwritten below.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$target = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$target();
    if (realmGet$target != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
    } else {
      // Unlike insert, null is written explicitly, because the reused row may still hold an old
      // value that has to be cleared.
      Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
    }
    String realmGet$unit = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$unit();
    if (realmGet$unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
    }
    String realmGet$is_deleted = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$is_deleted();
    if (realmGet$is_deleted != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, realmGet$is_deleted, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, false);
    }
    String realmGet$patient_id_data_fk = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$patient_id_data_fk();
    if (realmGet$patient_id_data_fk != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.patient_id_data_fkIndex, rowIndex, realmGet$patient_id_data_fk, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.patient_id_data_fkIndex, rowIndex, false);
    }
    String realmGet$createdByDataFkId = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$createdByDataFkId();
    if (realmGet$createdByDataFkId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.createdByDataFkIdIndex, rowIndex, realmGet$createdByDataFkId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.createdByDataFkIdIndex, rowIndex, false);
    }
    String realmGet$created_by_data_fk = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$created_by_data_fk();
    if (realmGet$created_by_data_fk != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.created_by_data_fkIndex, rowIndex, realmGet$created_by_data_fk, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.created_by_data_fkIndex, rowIndex, false);
    }
    String realmGet$is_active = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$is_active();
    if (realmGet$is_active != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_activeIndex, rowIndex, false);
    }
    String realmGet$personal_best_unlocked = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$personal_best_unlocked();
    if (realmGet$personal_best_unlocked != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.personal_best_unlockedIndex, rowIndex, realmGet$personal_best_unlocked, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.personal_best_unlockedIndex, rowIndex, false);
    }
    String realmGet$peak_flow_activated = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$peak_flow_activated();
    if (realmGet$peak_flow_activated != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.peak_flow_activatedIndex, rowIndex, realmGet$peak_flow_activated, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.peak_flow_activatedIndex, rowIndex, false);
    }
    String realmGet$personal_best_value = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$personal_best_value();
    if (realmGet$personal_best_value != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.personal_best_valueIndex, rowIndex, realmGet$personal_best_value, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.personal_best_valueIndex, rowIndex, false);
    }
    String realmGet$created_at = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$created_at();
    if (realmGet$created_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
    }
    String realmGet$updated_at = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$updated_at();
    if (realmGet$updated_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate, with the same cache and same-file rules as the bulk insert. No
   * duplicate check is made, so two distinct objects in one batch that both carry id "a1" end with
   * the second one's values in row a1.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(PeakFlowPersonalBestEntity.class);
    long tableNativePtr = table.getNativePtr();
    PeakFlowPersonalBestEntityColumnInfo columnInfo = (PeakFlowPersonalBestEntityColumnInfo) realm.getSchema().getColumnInfo(PeakFlowPersonalBestEntity.class);
    long pkColumnIndex = columnInfo.idIndex;
    PeakFlowPersonalBestEntity object = null;
    while (objects.hasNext()) {
      object = (PeakFlowPersonalBestEntity) objects.next();
      // Source objects already in the cache are skipped, so a repeated element is written only
      // once, with the values it had on its first appearance.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
          if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$target = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$target();
        if (realmGet$target != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
        }
        String realmGet$unit = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$unit();
        if (realmGet$unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
        }
        String realmGet$is_deleted = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$is_deleted();
        if (realmGet$is_deleted != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, realmGet$is_deleted, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.is_deletedIndex, rowIndex, false);
        }
        String realmGet$patient_id_data_fk = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$patient_id_data_fk();
        if (realmGet$patient_id_data_fk != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.patient_id_data_fkIndex, rowIndex, realmGet$patient_id_data_fk, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.patient_id_data_fkIndex, rowIndex, false);
        }
        String realmGet$createdByDataFkId = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$createdByDataFkId();
        if (realmGet$createdByDataFkId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.createdByDataFkIdIndex, rowIndex, realmGet$createdByDataFkId, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.createdByDataFkIdIndex, rowIndex, false);
        }
        String realmGet$created_by_data_fk = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$created_by_data_fk();
        if (realmGet$created_by_data_fk != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.created_by_data_fkIndex, rowIndex, realmGet$created_by_data_fk, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.created_by_data_fkIndex, rowIndex, false);
        }
        String realmGet$is_active = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$is_active();
        if (realmGet$is_active != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.is_activeIndex, rowIndex, realmGet$is_active, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.is_activeIndex, rowIndex, false);
        }
        String realmGet$personal_best_unlocked = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$personal_best_unlocked();
        if (realmGet$personal_best_unlocked != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.personal_best_unlockedIndex, rowIndex, realmGet$personal_best_unlocked, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.personal_best_unlockedIndex, rowIndex, false);
        }
        String realmGet$peak_flow_activated = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$peak_flow_activated();
        if (realmGet$peak_flow_activated != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.peak_flow_activatedIndex, rowIndex, realmGet$peak_flow_activated, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.peak_flow_activatedIndex, rowIndex, false);
        }
        String realmGet$personal_best_value = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$personal_best_value();
        if (realmGet$personal_best_value != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.personal_best_valueIndex, rowIndex, realmGet$personal_best_value, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.personal_best_valueIndex, rowIndex, false);
        }
        String realmGet$created_at = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.created_atIndex, rowIndex, realmGet$created_at, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.created_atIndex, rowIndex, false);
        }
        String realmGet$updated_at = ((elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) object).realmGet$updated_at();
        if (realmGet$updated_at != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.updated_atIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Binds a new proxy to a row that was just created. The context is filled,
   * realm$injectObjectContext reads it during construction, and the context is cleared again. The
   * false argument refuses defaults, so construction cannot overwrite the copied values.
   */
  private static elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(PeakFlowPersonalBestEntity.class), false, Collections.<String> emptyList());
    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy obj = new elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Makes an unmanaged copy of a managed object, honouring a depth limit and a cache shared across
   * one detach operation. It returns null for a null source or when currentDepth exceeds maxDepth.
   * With maxDepth 0, an object at depth 0 is copied and one at depth 1 returns null.
   */
  public static PeakFlowPersonalBestEntity createDetachedCopy(PeakFlowPersonalBestEntity realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    PeakFlowPersonalBestEntity unmanagedObject;
    // On the first visit a new entity is registered at the current depth before its fields are
    // filled.
    if (cachedObject == null) {
      unmanagedObject = new PeakFlowPersonalBestEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (PeakFlowPersonalBestEntity)cachedObject.object;
      }
      // Example: an object cached at depth 2 and met again at depth 3 returns the cached copy as
      // is. Met again at depth 1, the same copy is refilled below and its minDepth lowered to 1.
      unmanagedObject = (PeakFlowPersonalBestEntity)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) unmanagedObject;
    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface realmSource = (elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) realmObject;
    // All thirteen fields are copied, id included. The copy is a plain entity, so its setters are
    // the entity's own and write no row, while each getter on the source checks its Realm first.
    unmanagedCopy.realmSet$id(realmSource.realmGet$id());
    unmanagedCopy.realmSet$target(realmSource.realmGet$target());
    unmanagedCopy.realmSet$unit(realmSource.realmGet$unit());
    unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
    unmanagedCopy.realmSet$patient_id_data_fk(realmSource.realmGet$patient_id_data_fk());
    unmanagedCopy.realmSet$createdByDataFkId(realmSource.realmGet$createdByDataFkId());
    unmanagedCopy.realmSet$created_by_data_fk(realmSource.realmGet$created_by_data_fk());
    unmanagedCopy.realmSet$is_active(realmSource.realmGet$is_active());
    unmanagedCopy.realmSet$personal_best_unlocked(realmSource.realmGet$personal_best_unlocked());
    unmanagedCopy.realmSet$peak_flow_activated(realmSource.realmGet$peak_flow_activated());
    unmanagedCopy.realmSet$personal_best_value(realmSource.realmGet$personal_best_value());
    unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
    unmanagedCopy.realmSet$updated_at(realmSource.realmGet$updated_at());

    return unmanagedObject;
  }

  /**
   * Writes every field of newObject into the row already bound to realmObject, and returns
   * realmObject, the managed proxy, not newObject. All thirteen values go through one builder,
   * nulls included, so a field that is null in newObject becomes null in the row rather than
   * keeping its old value.
   */
  static PeakFlowPersonalBestEntity update(Realm realm,
      PeakFlowPersonalBestEntityColumnInfo columnInfo, PeakFlowPersonalBestEntity realmObject,
      PeakFlowPersonalBestEntity newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface realmObjectSource = (elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxyInterface) newObject;
    Table table = realm.getTable(PeakFlowPersonalBestEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.targetIndex, realmObjectSource.realmGet$target());
    builder.addString(columnInfo.unitIndex, realmObjectSource.realmGet$unit());
    builder.addString(columnInfo.is_deletedIndex, realmObjectSource.realmGet$is_deleted());
    builder.addString(columnInfo.patient_id_data_fkIndex, realmObjectSource.realmGet$patient_id_data_fk());
    builder.addString(columnInfo.createdByDataFkIdIndex, realmObjectSource.realmGet$createdByDataFkId());
    builder.addString(columnInfo.created_by_data_fkIndex, realmObjectSource.realmGet$created_by_data_fk());
    builder.addString(columnInfo.is_activeIndex, realmObjectSource.realmGet$is_active());
    builder.addString(columnInfo.personal_best_unlockedIndex, realmObjectSource.realmGet$personal_best_unlocked());
    builder.addString(columnInfo.peak_flow_activatedIndex, realmObjectSource.realmGet$peak_flow_activated());
    builder.addString(columnInfo.personal_best_valueIndex, realmObjectSource.realmGet$personal_best_value());
    builder.addString(columnInfo.created_atIndex, realmObjectSource.realmGet$created_at());
    builder.addString(columnInfo.updated_atIndex, realmObjectSource.realmGet$updated_at());
    // Applies the collected values to the existing row instead of adding a new one, unlike
    // createNewObject in copy.
    builder.updateExistingObject();
    return realmObject;
  }

  @Override
  public String toString() {
    // An invalid proxy returns the fixed text "Invalid object" without reading the row, whose
    // getters would fail their validity check.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Each field's value, or the literal "null" when it is null, is passed in schema order,
    // together with the label of the next field, to build the result.
    StringBuilder stringBuilder = StringBuilders.newBuilder("PeakFlowPersonalBestEntity = proxy[", "{id:");
    a_2.B(stringBuilder, realmGet$id() != null ? realmGet$id() : "null", "}", ",", "{target:");
    a_2.B(stringBuilder, realmGet$target() != null ? realmGet$target() : "null", "}", ",", "{unit:");
    a_2.B(stringBuilder, realmGet$unit() != null ? realmGet$unit() : "null", "}", ",", "{is_deleted:");
    a_2.B(stringBuilder, realmGet$is_deleted() != null ? realmGet$is_deleted() : "null", "}", ",", "{patient_id_data_fk:");
    a_2.B(stringBuilder, realmGet$patient_id_data_fk() != null ? realmGet$patient_id_data_fk() : "null", "}", ",", "{createdByDataFkId:");
    a_2.B(stringBuilder, realmGet$createdByDataFkId() != null ? realmGet$createdByDataFkId() : "null", "}", ",", "{created_by_data_fk:");
    a_2.B(stringBuilder, realmGet$created_by_data_fk() != null ? realmGet$created_by_data_fk() : "null", "}", ",", "{is_active:");
    a_2.B(stringBuilder, realmGet$is_active() != null ? realmGet$is_active() : "null", "}", ",", "{personal_best_unlocked:");
    a_2.B(stringBuilder, realmGet$personal_best_unlocked() != null ? realmGet$personal_best_unlocked() : "null", "}", ",", "{peak_flow_activated:");
    a_2.B(stringBuilder, realmGet$peak_flow_activated() != null ? realmGet$peak_flow_activated() : "null", "}", ",", "{personal_best_value:");
    a_2.B(stringBuilder, realmGet$personal_best_value() != null ? realmGet$personal_best_value() : "null", "}", ",", "{created_at:");
    a_2.B(stringBuilder, realmGet$created_at() != null ? realmGet$created_at() : "null", "}", ",", "{updated_at:");
    return a_2.u(stringBuilder, realmGet$updated_at() != null ? realmGet$updated_at() : "null", "}", "]");
  }

  /**
   * Two proxies are equal when they share the Realm file path, the value a_2.n gives for each
   * proxy state, and the row index. Field contents are never compared. Two proxies for row 7 of
   * one file, fetched separately, are equal, while an unmanaged entity with the same values is
   * not, because the class check fails first.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy aPeakFlowPersonalBestEntity = (elravo_care_features_diary_realm_entity_PeakFlowPersonalBestEntityRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aPeakFlowPersonalBestEntity.proxyState.getRealm$realm().getPath();
    // The comparison is null-aware: two null paths count as equal, and a null path against a
    // non-null one does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = a_2.n(proxyState);
    String otherTableName = a_2.n(aPeakFlowPersonalBestEntity.proxyState);
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is the last test. Equal indexes in different files were already separated by
    // the path check.
    if (proxyState.getRow$realm().getIndex() != aPeakFlowPersonalBestEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Built from the same three parts as equals, so equal proxies hash alike. The row index is
   * folded to an int by XOR of its upper and lower 32 bits: index 5 contributes 5, and index
   * 4294967299 (upper half 1, lower half 3) contributes 2.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = a_2.n(proxyState);
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Uses the usual 17 and 31 combination; a null path or a null table value contributes 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
