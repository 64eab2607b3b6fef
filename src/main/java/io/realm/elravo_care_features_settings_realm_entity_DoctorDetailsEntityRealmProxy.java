/*
 * Maps DoctorDetailsEntity objects onto rows of a Realm table that has twelve string columns and
 * uses the string "id" as its primary key. Each proxy instance is bound to one row through
 * ProxyState. Its realmGet$ and realmSet$ accessors read and write that row directly, using column
 * keys held in DoctorDetailsEntityColumnInfo. Static helpers bring outside data into the table:
 * copyOrUpdate, copy and update go through OsObjectBuilder, the two JSON readers parse a
 * JSONObject or a streaming JsonReader, and insert and insertOrUpdate write through native Table
 * calls while recording each source object's row in a caller-supplied map. createDetachedCopy goes
 * the other way and builds plain unmanaged objects. Each proxy this class creates is made by
 * setting the thread's BaseRealm.RealmObjectContext just before construction and clearing it right
 * after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

import app.chat.messageutils.UiHelpers;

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

import elravo.care.features.settings.realm.entity.DoctorDetailsEntity;

public class elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy extends DoctorDetailsEntity implements RealmObjectProxy {
    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the twelve column definitions are created only a single time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the bound row, taken from the thread's object context in
     * realm$injectObjectContext. Every accessor indexes the row through this field, so it must be
     * set before any getter or setter runs.
     */
    private DoctorDetailsEntityColumnInfo columnInfo;
    /**
     * Holds the Realm instance and row this proxy reads and writes, plus the under-construction
     * flag that the setters consult. It stays null until realm$injectObjectContext fills it, and
     * the constructor dereferences it.
     */
    private ProxyState<DoctorDetailsEntity> proxyState;

    /**
     * The class name held here is the same string used as the object name in
     * createExpectedObjectSchemaInfo and in the DoctorDetailsEntityColumnInfo lookup; the three
     * must stay identical or the schema lookup for this table will not match.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DoctorDetailsEntity";
    }

    public static String getSimpleClassName() {
        return "DoctorDetailsEntity";
    }

    /**
     * Returns a managed object for the given source, reusing, updating or newly creating a row. A
     * source already managed by a Realm at the same path comes back unchanged. With update set and
     * a row already holding the source's id, that row's columns are overwritten by update. In
     * every other case copy adds a new row. The map ties each source object to the proxy produced
     * for it during one import, so a source met twice yields the same proxy.
     */
    public static DoctorDetailsEntity copyOrUpdate(Realm realm, DoctorDetailsEntityColumnInfo doctorDetailsEntityColumnInfo, DoctorDetailsEntity doctorDetailsEntity, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        boolean canUpdate;
        // Only proxies that are attached to some Realm instance get the thread and path checks;
        // unmanaged objects, and proxies whose state has no realm, go straight to the copy or
        // update logic.
        if ((doctorDetailsEntity instanceof RealmObjectProxy) && ((RealmObjectProxy) doctorDetailsEntity).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm baseRealm = ((RealmObjectProxy) doctorDetailsEntity).realmGet$proxyState().getRealm$realm();
            // A proxy whose Realm instance has a different threadId than the target is rejected
            // before anything is read from it.
            if (baseRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file path means the object already lives in this Realm, so
            // nothing is written. Same thread with a different path falls through and the object
            // is copied in as a new row.
            if (baseRealm.getPath().equals(realm.getPath())) {
                return doctorDetailsEntity;
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // A hit means this source was already turned into a proxy earlier in the same import, so
        // that proxy is returned and no second row is made for it.
        RealmObjectProxy realmObjectProxy = map.get(doctorDetailsEntity);
        if (realmObjectProxy != null) {
            return (DoctorDetailsEntity) realmObjectProxy;
        }
        if (update) {
            Table table = realm.getTable(DoctorDetailsEntity.class);
            // Looks up the row whose primary key equals the source's id; a result of -1 means no
            // row matched and the source will be copied as a new object.
            long findFirstString = table.findFirstString(doctorDetailsEntityColumnInfo.idIndex, doctorDetailsEntity.realmGet$id());
            if (findFirstString == -1) {
                canUpdate = false;
            } else {
                try {
                    // Loads the matched row into the thread's object context so the proxy
                    // constructed on the next line binds to it. The false argument turns off
                    // acceptDefaultValue, and the empty list means no fields are excluded.
                    realmObjectContext.set(realm, table.getUncheckedRow(findFirstString), doctorDetailsEntityColumnInfo, false, Collections.emptyList());
                    canUpdate = update;
                    realmObjectProxy = new elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy();
                    // Registering the proxy here, before update runs, lets a later lookup of the
                    // same source during this import find it in the map.
                    map.put(doctorDetailsEntity, realmObjectProxy);
                    // The context is cleared on success and again in the catch block, so a later
                    // proxy constructed on this thread never picks up this row by mistake; the
                    // failure is rethrown unchanged.
                    realmObjectContext.clear();
                } catch (Throwable th) {
                    realmObjectContext.clear();
                    throw th;
                }
            }
        } else {
            canUpdate = update;
        }
        // Worked cases: update true and a row with id "d1" exists, so update writes the source's
        // values into that row and returns the proxy made above; update true but no row matches,
        // so canUpdate is false and copy adds a row; update false, so copy always runs.
        return canUpdate ? update(realm, doctorDetailsEntityColumnInfo, (DoctorDetailsEntity) realmObjectProxy, doctorDetailsEntity, map, set) : copy(realm, doctorDetailsEntityColumnInfo, doctorDetailsEntity, update, map, set);
    }

    /**
     * Creates a new row holding all twelve of the source's values and returns a proxy bound to it.
     * The map is checked again because this method can also be entered directly, not only through
     * copyOrUpdate.
     */
    public static DoctorDetailsEntity copy(Realm realm, DoctorDetailsEntityColumnInfo doctorDetailsEntityColumnInfo, DoctorDetailsEntity doctorDetailsEntity, boolean update, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy realmObjectProxy = map.get(doctorDetailsEntity);
        if (realmObjectProxy != null) {
            return (DoctorDetailsEntity) realmObjectProxy;
        }
        // The builder targets this class's table. maxColumnIndexValue comes from the column info,
        // and the import flags in set are passed through unchanged.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(DoctorDetailsEntity.class), doctorDetailsEntityColumnInfo.maxColumnIndexValue, set);
        // The primary key is added to the builder together with the other columns, so the row is
        // created with its id already in place rather than set afterwards.
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.idIndex, doctorDetailsEntity.realmGet$id());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.nameIndex, doctorDetailsEntity.realmGet$name());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.emailIndex, doctorDetailsEntity.realmGet$email());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.updated_atIndex, doctorDetailsEntity.realmGet$updated_at());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.genderIndex, doctorDetailsEntity.realmGet$gender());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.specialityIndex, doctorDetailsEntity.realmGet$speciality());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.codeIndex, doctorDetailsEntity.realmGet$code());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.degreeIndex, doctorDetailsEntity.realmGet$degree());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.typeIndex, doctorDetailsEntity.realmGet$type());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.typeLocalisationsIndex, doctorDetailsEntity.realmGet$typeLocalisations());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.hospitalNameIndex, doctorDetailsEntity.realmGet$hospitalName());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.hospitalAddressIndex, doctorDetailsEntity.realmGet$hospitalAddress());
        // createNewObject inserts the row built from the values above, and newProxyInstance binds
        // a fresh proxy to the returned Row.
        elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy proxy = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Recording the new proxy lets any later reference to the same source within this import
        // resolve to this row.
        map.put(doctorDetailsEntity, proxy);
        return proxy;
    }

    /**
     * Hands out the single schema instance built at class initialisation; no new schema object is
     * created per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves every column key of this class against the supplied schema; the schema must contain
     * an object named "DoctorDetailsEntity".
     */
    public static DoctorDetailsEntityColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new DoctorDetailsEntityColumnInfo(osSchemaInfo);
    }

    /**
     * Builds an unmanaged DoctorDetailsEntity holding the same twelve values as the given object,
     * using the map to avoid making two copies of one source. currentDepth and maxDepth limit how
     * deep a copy may go, and the map's CacheData records the shallowest depth at which each
     * source was copied.
     */
    public static DoctorDetailsEntity createDetachedCopy(DoctorDetailsEntity doctorDetailsEntity, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        DoctorDetailsEntity unmanagedObject;
        // A null source, or a depth past the limit, produces null. For example, with maxDepth 1 a
        // call at depth 0 or 1 makes a copy, while a call at depth 2 returns null.
        if (currentDepth <= maxDepth && doctorDetailsEntity != null) {
            RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(doctorDetailsEntity);
            // First time this source is seen: a new unmanaged object is created and cached
            // together with the current depth before its fields are filled.
            if (cacheData == null) {
                unmanagedObject = new DoctorDetailsEntity();
                map.put(doctorDetailsEntity, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else if (currentDepth >= cacheData.minDepth) {
                return (DoctorDetailsEntity) cacheData.object;
            } else {
                unmanagedObject = (DoctorDetailsEntity) cacheData.object;
                cacheData.minDepth = currentDepth;
            }
            // Each value is read through the source's getter, so a managed source checks its Realm
            // on every read before the value is copied.
            unmanagedObject.realmSet$id(doctorDetailsEntity.realmGet$id());
            unmanagedObject.realmSet$name(doctorDetailsEntity.realmGet$name());
            unmanagedObject.realmSet$email(doctorDetailsEntity.realmGet$email());
            unmanagedObject.realmSet$updated_at(doctorDetailsEntity.realmGet$updated_at());
            unmanagedObject.realmSet$gender(doctorDetailsEntity.realmGet$gender());
            unmanagedObject.realmSet$speciality(doctorDetailsEntity.realmGet$speciality());
            unmanagedObject.realmSet$code(doctorDetailsEntity.realmGet$code());
            unmanagedObject.realmSet$degree(doctorDetailsEntity.realmGet$degree());
            unmanagedObject.realmSet$type(doctorDetailsEntity.realmGet$type());
            unmanagedObject.realmSet$typeLocalisations(doctorDetailsEntity.realmGet$typeLocalisations());
            unmanagedObject.realmSet$hospitalName(doctorDetailsEntity.realmGet$hospitalName());
            unmanagedObject.realmSet$hospitalAddress(doctorDetailsEntity.realmGet$hospitalAddress());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Wraps an existing Row in a new proxy, taking column info from the Realm's schema. The
     * context is set without default values and without excluded fields, and is cleared once the
     * constructor has bound the row.
     */
    private static elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(DoctorDetailsEntity.class), false, Collections.emptyList());
        elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy proxy = new elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy();
        realmObjectContext.clear();
        return proxy;
    }

    /**
     * Writes all twelve values from source into the existing row behind the managed
     * doctorDetailsEntity and returns that managed object, not the source. The values are
     * collected in an OsObjectBuilder and applied together by updateExistingObject, so the row is
     * rewritten in a single step.
     */
    static DoctorDetailsEntity update(Realm realm, DoctorDetailsEntityColumnInfo doctorDetailsEntityColumnInfo, DoctorDetailsEntity doctorDetailsEntity, DoctorDetailsEntity source, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(realm.getTable(DoctorDetailsEntity.class), doctorDetailsEntityColumnInfo.maxColumnIndexValue, set);
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.idIndex, source.realmGet$id());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.nameIndex, source.realmGet$name());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.emailIndex, source.realmGet$email());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.updated_atIndex, source.realmGet$updated_at());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.genderIndex, source.realmGet$gender());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.specialityIndex, source.realmGet$speciality());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.codeIndex, source.realmGet$code());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.degreeIndex, source.realmGet$degree());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.typeIndex, source.realmGet$type());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.typeLocalisationsIndex, source.realmGet$typeLocalisations());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.hospitalNameIndex, source.realmGet$hospitalName());
        osObjectBuilder.addString(doctorDetailsEntityColumnInfo.hospitalAddressIndex, source.realmGet$hospitalAddress());
        osObjectBuilder.updateExistingObject();
        return doctorDetailsEntity;
    }

    /**
     * The proxyState field must already be filled when this body runs; realm$injectObjectContext
     * fills it from the thread's object context, which every caller in this class sets just before
     * using new. Marking construction finished switches the setters from their construction path
     * to direct row writes.
     */
    elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, default-value flag and excluded fields
     * stored in the thread's object context. The early return keeps a proxy that is already bound
     * from being rebound to whatever the context currently holds. The cast assumes the context was
     * set with this class's column info, as every caller here does.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity, io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (DoctorDetailsEntityColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<DoctorDetailsEntity> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Gives outside code the proxy's state; the static helpers in this class read the Realm path
     * and row index through it.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity, io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * checkIfValid runs before the read, so using a proxy whose Realm instance is no longer usable
     * fails there instead of reading the row.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    /**
     * The primary key can be given only when the row is created, through OsObjectBuilder,
     * createObjectInternal or createRowWithPrimaryKey. While the proxy is still under construction
     * a call is silently ignored; after that every call checks the Realm and then throws a
     * RealmException.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$id(String str) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the name column of the bound row, using the column key that was stored when the proxy
     * was bound.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameIndex);
    }

    /**
     * Has three paths. During construction with acceptDefaultValue on, the value goes into the
     * table marked as a default. During construction without it, the call does nothing. Once
     * construction is finished, the value is written straight to the row after a validity check.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$name(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                // The schema marks name as required, so null is refused with an
                // IllegalArgumentException on both writing paths before the table is touched.
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
                }
                // The final true marks the write as a default value, unlike the plain
                // Row.setString used after construction.
                row.getTable().setString(this.columnInfo.nameIndex, row.getIndex(), str, true);
                return;
            }
            // Under construction with default values turned off, the value is dropped and the row
            // keeps what it already holds.
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'name' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.nameIndex, str);
    }

    /**
     * Reads the email column of the bound row after confirming the Realm instance is still usable.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$email() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.emailIndex);
    }

    /**
     * Same flow as the name setter: null is always refused because the schema marks email as
     * required, and during construction the value is written only when default values are
     * accepted.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$email(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
                }
                row.getTable().setString(this.columnInfo.emailIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'email' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.emailIndex, str);
    }

    /**
     * Reads the updated_at column as a plain string; no parsing or conversion happens here.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$updated_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.updated_atIndex);
    }

    /**
     * Stores updated_at as an ordinary required string column. A null value throws, and during
     * construction the value is ignored unless default values are accepted.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$updated_at(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
                }
                row.getTable().setString(this.columnInfo.updated_atIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'updated_at' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.updated_atIndex, str);
    }

    /**
     * Reads the gender column of the bound row after the Realm validity check.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$gender() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.genderIndex);
    }

    /**
     * gender is a required string column: null throws on both writing paths, and during
     * construction the value is written as a default only if default values are accepted.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$gender(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
                }
                row.getTable().setString(this.columnInfo.genderIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.genderIndex, str);
    }

    /**
     * Reads the speciality column of the bound row after the Realm validity check.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$speciality() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.specialityIndex);
    }

    /**
     * Writes speciality through the same three paths as the other setters; the null check comes
     * before any table or row call.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$speciality(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'speciality' to null.");
                }
                row.getTable().setString(this.columnInfo.specialityIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'speciality' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.specialityIndex, str);
    }

    /**
     * Reads the code column of the bound row after the Realm validity check.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$code() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.codeIndex);
    }

    /**
     * code is required, so null throws; once construction is finished the validity check runs
     * before the null check, so a Realm that is no longer usable fails first.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$code(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
                }
                row.getTable().setString(this.columnInfo.codeIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'code' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.codeIndex, str);
    }

    /**
     * Reads the degree column of the bound row after the Realm validity check.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$degree() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.degreeIndex);
    }

    /**
     * Writes degree into the bound row. During construction without default values the call is a
     * no-op, even for null.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$degree(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
                }
                row.getTable().setString(this.columnInfo.degreeIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'degree' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.degreeIndex, str);
    }

    /**
     * Reads the type column of the bound row after the Realm validity check.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    /**
     * Writes type into the bound row; null is rejected with an IllegalArgumentException naming the
     * field.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$type(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                }
                row.getTable().setString(this.columnInfo.typeIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, str);
    }

    /**
     * Reads typeLocalisations as a single string column; nothing here splits or interprets the
     * value.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$typeLocalisations() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeLocalisationsIndex);
    }

    /**
     * typeLocalisations is a required string; the value is stored exactly as given, with no
     * parsing.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$typeLocalisations(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'typeLocalisations' to null.");
                }
                row.getTable().setString(this.columnInfo.typeLocalisationsIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'typeLocalisations' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.typeLocalisationsIndex, str);
    }

    /**
     * Reads the hospitalName column of the bound row after the Realm validity check.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$hospitalName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.hospitalNameIndex);
    }

    /**
     * Writes hospitalName through the same construction and direct paths as the other setters.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$hospitalName(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hospitalName' to null.");
                }
                row.getTable().setString(this.columnInfo.hospitalNameIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'hospitalName' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.hospitalNameIndex, str);
    }

    /**
     * Reads the hospitalAddress column of the bound row after the Realm validity check.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public String realmGet$hospitalAddress() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.hospitalAddressIndex);
    }

    /**
     * Writes hospitalAddress through the same construction and direct paths as the other setters,
     * refusing null on both.
     */
    @Override // elravo.care.features.settings.realm.entity.DoctorDetailsEntity
    public void realmSet$hospitalAddress(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hospitalAddress' to null.");
                }
                row.getTable().setString(this.columnInfo.hospitalAddressIndex, row.getIndex(), str, true);
                return;
            }
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'hospitalAddress' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.hospitalAddressIndex, str);
    }

    /**
     * Describes the table the code expects: the object name, 12 persisted properties and 0
     * computed ones. The argument order for each property is name, type, then the primary-key,
     * indexed and required flags. Adding a column means changing this count, the super(12) call in
     * DoctorDetailsEntityColumnInfo and every copy and insert routine.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DoctorDetailsEntity", 12, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // id is the only column flagged as primary key and indexed; this is the column that
        // findFirstString and createRowWithPrimaryKey search.
        builder.addPersistedProperty("id", realmFieldType, true, true, true);
        // This column and each one after it are required, not indexed and not a primary key, which
        // is why every setter refuses null.
        builder.addPersistedProperty("name", realmFieldType, false, false, true);
        builder.addPersistedProperty("email", realmFieldType, false, false, true);
        builder.addPersistedProperty("updated_at", realmFieldType, false, false, true);
        builder.addPersistedProperty("gender", realmFieldType, false, false, true);
        builder.addPersistedProperty("speciality", realmFieldType, false, false, true);
        builder.addPersistedProperty("code", realmFieldType, false, false, true);
        builder.addPersistedProperty("degree", realmFieldType, false, false, true);
        builder.addPersistedProperty("type", realmFieldType, false, false, true);
        builder.addPersistedProperty("typeLocalisations", realmFieldType, false, false, true);
        builder.addPersistedProperty("hospitalName", realmFieldType, false, false, true);
        builder.addPersistedProperty("hospitalAddress", realmFieldType, false, false, true);
        return builder.build();
    }

    /**
     * Turns one JSONObject into a managed DoctorDetailsEntity. With update set, an existing row
     * whose id matches is reused; otherwise a new object is created with the JSON id. Only the
     * keys present in the JSON are then written, so any column whose key is absent keeps its
     * current or default value.
     */
    public static DoctorDetailsEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        DoctorDetailsEntity doctorDetailsEntity;
        List<String> excludeFields = Collections.emptyList();
        elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy proxy = null;
        // The lookup runs only when update is requested; without it the method always goes on to
        // create a new object.
        if (update) {
            Table table = realm.getTable(DoctorDetailsEntity.class);
            long pkColumnIndex = ((DoctorDetailsEntityColumnInfo) realm.getSchema().getColumnInfo(DoctorDetailsEntity.class)).idIndex;
            long rowIndex = -1;
            // A JSON null id skips the lookup, leaving rowIndex at -1, so creation proceeds with a
            // null key.
            if (!jSONObject.isNull("id")) {
                rowIndex = table.findFirstString(pkColumnIndex, jSONObject.getString("id"));
            }
            if (rowIndex != -1) {
                BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row through the thread's object context before constructing
                    // the proxy, and the context is cleared on both the success and the failure
                    // path, as in copyOrUpdate.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(DoctorDetailsEntity.class), false, Collections.emptyList());
                    proxy = new elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy();
                    realmObjectContext.clear();
                } catch (Throwable th) {
                    realmObjectContext.clear();
                    throw th;
                }
            }
        }
        if (proxy != null) {
            doctorDetailsEntity = proxy;
        } else if (jSONObject.has("id")) {
            if (jSONObject.isNull("id")) {
                // A JSON null id is passed on as a null primary key. The true argument lets
                // createObjectInternal accept default values, and the empty list excludes no
                // fields.
                doctorDetailsEntity = (elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy) realm.createObjectInternal(DoctorDetailsEntity.class, null, true, excludeFields);
            } else {
                doctorDetailsEntity = (elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy) realm.createObjectInternal(DoctorDetailsEntity.class, jSONObject.getString("id"), true, excludeFields);
            }
        } else {
            // JSON without an id key is rejected before any other field is read and before
            // anything is created.
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Each field follows the same pattern: an absent key is skipped, a JSON null reaches the
        // setter as null, and a present value is read with getString. For example,
        // {"id":"d1","name":"A"} sets only name; every other column keeps what the row already
        // holds.
        if (jSONObject.has("name")) {
            if (jSONObject.isNull("name")) {
                doctorDetailsEntity.realmSet$name(null);
            } else {
                doctorDetailsEntity.realmSet$name(jSONObject.getString("name"));
            }
        }
        if (jSONObject.has("email")) {
            if (jSONObject.isNull("email")) {
                doctorDetailsEntity.realmSet$email(null);
            } else {
                doctorDetailsEntity.realmSet$email(jSONObject.getString("email"));
            }
        }
        if (jSONObject.has("updated_at")) {
            if (jSONObject.isNull("updated_at")) {
                doctorDetailsEntity.realmSet$updated_at(null);
            } else {
                doctorDetailsEntity.realmSet$updated_at(jSONObject.getString("updated_at"));
            }
        }
        if (jSONObject.has("gender")) {
            if (jSONObject.isNull("gender")) {
                doctorDetailsEntity.realmSet$gender(null);
            } else {
                doctorDetailsEntity.realmSet$gender(jSONObject.getString("gender"));
            }
        }
        if (jSONObject.has("speciality")) {
            if (jSONObject.isNull("speciality")) {
                doctorDetailsEntity.realmSet$speciality(null);
            } else {
                doctorDetailsEntity.realmSet$speciality(jSONObject.getString("speciality"));
            }
        }
        if (jSONObject.has("code")) {
            if (jSONObject.isNull("code")) {
                doctorDetailsEntity.realmSet$code(null);
            } else {
                doctorDetailsEntity.realmSet$code(jSONObject.getString("code"));
            }
        }
        if (jSONObject.has("degree")) {
            if (jSONObject.isNull("degree")) {
                doctorDetailsEntity.realmSet$degree(null);
            } else {
                doctorDetailsEntity.realmSet$degree(jSONObject.getString("degree"));
            }
        }
        if (jSONObject.has("type")) {
            if (jSONObject.isNull("type")) {
                doctorDetailsEntity.realmSet$type(null);
            } else {
                doctorDetailsEntity.realmSet$type(jSONObject.getString("type"));
            }
        }
        if (jSONObject.has("typeLocalisations")) {
            if (jSONObject.isNull("typeLocalisations")) {
                doctorDetailsEntity.realmSet$typeLocalisations(null);
            } else {
                doctorDetailsEntity.realmSet$typeLocalisations(jSONObject.getString("typeLocalisations"));
            }
        }
        if (jSONObject.has("hospitalName")) {
            if (jSONObject.isNull("hospitalName")) {
                doctorDetailsEntity.realmSet$hospitalName(null);
            } else {
                doctorDetailsEntity.realmSet$hospitalName(jSONObject.getString("hospitalName"));
            }
        }
        if (jSONObject.has("hospitalAddress")) {
            if (jSONObject.isNull("hospitalAddress")) {
                doctorDetailsEntity.realmSet$hospitalAddress(null);
            } else {
                doctorDetailsEntity.realmSet$hospitalAddress(jSONObject.getString("hospitalAddress"));
            }
        }
        // The returned object is either the reused proxy or the one created above; in both cases
        // the values were written straight into its row.
        return doctorDetailsEntity;
    }

    /**
     * android.util.JsonReader requires API level 11, hence the annotation. The method fills a
     * plain unmanaged object while streaming through the JSON and only at the end copies it into
     * the Realm as a new object.
     */
    @TargetApi(11)
    public static DoctorDetailsEntity createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        DoctorDetailsEntity doctorDetailsEntity = new DoctorDetailsEntity();
        jsonReader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("id")) {
                // Peeking first tells a JSON null apart from a string. For null, skipValue
                // consumes the token so the reader moves to the next name, and null is stored on
                // the unmanaged object.
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$id(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$id(null);
                }
                // The flag records that the key appeared, even if its value was null; only a
                // missing id key makes the method throw.
                jsonHasPrimaryKey = true;
            } else if (nextName.equals("name")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$name(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$name(null);
                }
            } else if (nextName.equals("email")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$email(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$email(null);
                }
            } else if (nextName.equals("updated_at")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$updated_at(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$updated_at(null);
                }
            } else if (nextName.equals("gender")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$gender(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$gender(null);
                }
            } else if (nextName.equals("speciality")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$speciality(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$speciality(null);
                }
            } else if (nextName.equals("code")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$code(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$code(null);
                }
            } else if (nextName.equals("degree")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$degree(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$degree(null);
                }
            } else if (nextName.equals("type")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$type(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$type(null);
                }
            } else if (nextName.equals("typeLocalisations")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$typeLocalisations(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$typeLocalisations(null);
                }
            } else if (nextName.equals("hospitalName")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$hospitalName(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$hospitalName(null);
                }
            } else if (nextName.equals("hospitalAddress")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    doctorDetailsEntity.realmSet$hospitalAddress(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    doctorDetailsEntity.realmSet$hospitalAddress(null);
                }
            } else {
                // Keys with no matching column are skipped, value included, so extra JSON
                // properties do not stop the read.
                jsonReader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader just after this object for the
        // caller.
        jsonReader.endObject();
        // The primary-key check comes only after the whole object has been consumed, so a missing
        // id throws after the reader has already moved past the object. copyToRealm then stores
        // the unmanaged object as a new row.
        if (jsonHasPrimaryKey) {
            return realm.copyToRealm(doctorDetailsEntity);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }

    /**
     * Writes one object into the table through native calls without building a proxy and returns
     * its row index. An object already managed by a Realm at the same path returns early and
     * writes nothing. Otherwise a row is created for the object's id, which is then recorded in
     * the map, and each non-null value is written into it.
     */
    public static long insert(Realm realm, DoctorDetailsEntity doctorDetailsEntity, Map<RealmModel, Long> map) {
        if ((doctorDetailsEntity instanceof RealmObjectProxy) && ((RealmObjectProxy) doctorDetailsEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) doctorDetailsEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.i((RealmObjectProxy) doctorDetailsEntity);
        }
        Table table = realm.getTable(DoctorDetailsEntity.class);
        long nativePtr = table.getNativePtr();
        DoctorDetailsEntityColumnInfo doctorDetailsEntityColumnInfo = (DoctorDetailsEntityColumnInfo) realm.getSchema().getColumnInfo(DoctorDetailsEntity.class);
        long pkColumnIndex = doctorDetailsEntityColumnInfo.idIndex;
        String realmGet$id = doctorDetailsEntity.realmGet$id();
        // A null id skips the lookup (-1) and a row is created with a null key. A non-null id is
        // first searched for in the primary-key column.
        long nativeFindFirstString = realmGet$id != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmGet$id) : -1L;
        if (nativeFindFirstString != -1) {
            // An id that already exists goes to throwDuplicatePrimaryKeyException instead of
            // creating a second row with the same key.
            Table.throwDuplicatePrimaryKeyException(realmGet$id);
        } else {
            nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
        }
        // The source is recorded against its row index before the column values are written.
        map.put(doctorDetailsEntity, Long.valueOf(nativeFindFirstString));
        String realmGet$name = doctorDetailsEntity.realmGet$name();
        // Null values are skipped, so the new row keeps its initial value for that column. The
        // final false writes the value as an ordinary value, not a default. The same pattern
        // applies to each column that follows.
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.nameIndex, nativeFindFirstString, realmGet$name, false);
        }
        String realmGet$email = doctorDetailsEntity.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.emailIndex, nativeFindFirstString, realmGet$email, false);
        }
        String realmGet$updated_at = doctorDetailsEntity.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.updated_atIndex, nativeFindFirstString, realmGet$updated_at, false);
        }
        String realmGet$gender = doctorDetailsEntity.realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.genderIndex, nativeFindFirstString, realmGet$gender, false);
        }
        String realmGet$speciality = doctorDetailsEntity.realmGet$speciality();
        if (realmGet$speciality != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.specialityIndex, nativeFindFirstString, realmGet$speciality, false);
        }
        String realmGet$code = doctorDetailsEntity.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.codeIndex, nativeFindFirstString, realmGet$code, false);
        }
        String realmGet$degree = doctorDetailsEntity.realmGet$degree();
        if (realmGet$degree != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.degreeIndex, nativeFindFirstString, realmGet$degree, false);
        }
        String realmGet$type = doctorDetailsEntity.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.typeIndex, nativeFindFirstString, realmGet$type, false);
        }
        String realmGet$typeLocalisations = doctorDetailsEntity.realmGet$typeLocalisations();
        if (realmGet$typeLocalisations != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.typeLocalisationsIndex, nativeFindFirstString, realmGet$typeLocalisations, false);
        }
        String realmGet$hospitalName = doctorDetailsEntity.realmGet$hospitalName();
        if (realmGet$hospitalName != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.hospitalNameIndex, nativeFindFirstString, realmGet$hospitalName, false);
        }
        String realmGet$hospitalAddress = doctorDetailsEntity.realmGet$hospitalAddress();
        if (realmGet$hospitalAddress != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.hospitalAddressIndex, nativeFindFirstString, realmGet$hospitalAddress, false);
        }
        return nativeFindFirstString;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once and
     * reused for every element of the iterator, and each object is recorded in the map with its
     * row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowIndex;
        Table table = realm.getTable(DoctorDetailsEntity.class);
        long nativePtr = table.getNativePtr();
        DoctorDetailsEntityColumnInfo doctorDetailsEntityColumnInfo = (DoctorDetailsEntityColumnInfo) realm.getSchema().getColumnInfo(DoctorDetailsEntity.class);
        long pkColumnIndex = doctorDetailsEntityColumnInfo.idIndex;
        while (it.hasNext()) {
            DoctorDetailsEntity realmModel = (DoctorDetailsEntity) it.next();
            // Objects already in the map are skipped, so one that appears twice in the iterator,
            // or was handled earlier in the same call chain, is written only once.
            if (!map.containsKey(realmModel)) {
                if ((realmModel instanceof RealmObjectProxy) && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by a Realm at the same path gets its existing row
                    // index recorded and nothing is written for it.
                    map.put(realmModel, Long.valueOf(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    String realmGet$id = realmModel.realmGet$id();
                    long nativeFindFirstString = realmGet$id != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmGet$id) : -1L;
                    // The row index comes either from a newly created primary-key row or, when the
                    // id already exists, from the duplicate path that goes through
                    // throwDuplicatePrimaryKeyException.
                    if (nativeFindFirstString == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(realmGet$id);
                        rowIndex = nativeFindFirstString;
                    }
                    map.put(realmModel, Long.valueOf(rowIndex));
                    // As in the single-object insert, only non-null values are written to the row.
                    String realmGet$name = realmModel.realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.nameIndex, rowIndex, realmGet$name, false);
                    }
                    String realmGet$email = realmModel.realmGet$email();
                    if (realmGet$email != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.emailIndex, rowIndex, realmGet$email, false);
                    }
                    String realmGet$updated_at = realmModel.realmGet$updated_at();
                    if (realmGet$updated_at != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                    }
                    String realmGet$gender = realmModel.realmGet$gender();
                    if (realmGet$gender != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.genderIndex, rowIndex, realmGet$gender, false);
                    }
                    String realmGet$speciality = realmModel.realmGet$speciality();
                    if (realmGet$speciality != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.specialityIndex, rowIndex, realmGet$speciality, false);
                    }
                    String realmGet$code = realmModel.realmGet$code();
                    if (realmGet$code != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.codeIndex, rowIndex, realmGet$code, false);
                    }
                    String realmGet$degree = realmModel.realmGet$degree();
                    if (realmGet$degree != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.degreeIndex, rowIndex, realmGet$degree, false);
                    }
                    String realmGet$type = realmModel.realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.typeIndex, rowIndex, realmGet$type, false);
                    }
                    String realmGet$typeLocalisations = realmModel.realmGet$typeLocalisations();
                    if (realmGet$typeLocalisations != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.typeLocalisationsIndex, rowIndex, realmGet$typeLocalisations, false);
                    }
                    String realmGet$hospitalName = realmModel.realmGet$hospitalName();
                    if (realmGet$hospitalName != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.hospitalNameIndex, rowIndex, realmGet$hospitalName, false);
                    }
                    String realmGet$hospitalAddress = realmModel.realmGet$hospitalAddress();
                    if (realmGet$hospitalAddress != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.hospitalAddressIndex, rowIndex, realmGet$hospitalAddress, false);
                    }
                }
            }
        }
    }

    /**
     * Same entry checks as insert, but an id that is already present reuses its row instead of
     * taking the duplicate-key path. Every column is then written, so afterwards the row mirrors
     * the source object field for field.
     */
    public static long insertOrUpdate(Realm realm, DoctorDetailsEntity doctorDetailsEntity, Map<RealmModel, Long> map) {
        if ((doctorDetailsEntity instanceof RealmObjectProxy) && ((RealmObjectProxy) doctorDetailsEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) doctorDetailsEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return a_2.i((RealmObjectProxy) doctorDetailsEntity);
        }
        Table table = realm.getTable(DoctorDetailsEntity.class);
        long nativePtr = table.getNativePtr();
        DoctorDetailsEntityColumnInfo doctorDetailsEntityColumnInfo = (DoctorDetailsEntityColumnInfo) realm.getSchema().getColumnInfo(DoctorDetailsEntity.class);
        long pkColumnIndex = doctorDetailsEntityColumnInfo.idIndex;
        String realmGet$id = doctorDetailsEntity.realmGet$id();
        long nativeFindFirstString = realmGet$id != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmGet$id) : -1L;
        // A row is created only when no row matched the id, or when the id is null; otherwise the
        // found index is used unchanged.
        if (nativeFindFirstString == -1) {
            nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
        }
        map.put(doctorDetailsEntity, Long.valueOf(nativeFindFirstString));
        String realmGet$name = doctorDetailsEntity.realmGet$name();
        // Unlike insert, a null value is not skipped: nativeSetNull is called for it, so the row's
        // previous value in that column does not survive. The same pattern covers each column
        // below.
        if (realmGet$name != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.nameIndex, nativeFindFirstString, realmGet$name, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.nameIndex, nativeFindFirstString, false);
        }
        String realmGet$email = doctorDetailsEntity.realmGet$email();
        if (realmGet$email != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.emailIndex, nativeFindFirstString, realmGet$email, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.emailIndex, nativeFindFirstString, false);
        }
        String realmGet$updated_at = doctorDetailsEntity.realmGet$updated_at();
        if (realmGet$updated_at != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.updated_atIndex, nativeFindFirstString, realmGet$updated_at, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.updated_atIndex, nativeFindFirstString, false);
        }
        String realmGet$gender = doctorDetailsEntity.realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.genderIndex, nativeFindFirstString, realmGet$gender, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.genderIndex, nativeFindFirstString, false);
        }
        String realmGet$speciality = doctorDetailsEntity.realmGet$speciality();
        if (realmGet$speciality != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.specialityIndex, nativeFindFirstString, realmGet$speciality, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.specialityIndex, nativeFindFirstString, false);
        }
        String realmGet$code = doctorDetailsEntity.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.codeIndex, nativeFindFirstString, realmGet$code, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.codeIndex, nativeFindFirstString, false);
        }
        String realmGet$degree = doctorDetailsEntity.realmGet$degree();
        if (realmGet$degree != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.degreeIndex, nativeFindFirstString, realmGet$degree, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.degreeIndex, nativeFindFirstString, false);
        }
        String realmGet$type = doctorDetailsEntity.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.typeIndex, nativeFindFirstString, realmGet$type, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.typeIndex, nativeFindFirstString, false);
        }
        String realmGet$typeLocalisations = doctorDetailsEntity.realmGet$typeLocalisations();
        if (realmGet$typeLocalisations != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.typeLocalisationsIndex, nativeFindFirstString, realmGet$typeLocalisations, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.typeLocalisationsIndex, nativeFindFirstString, false);
        }
        String realmGet$hospitalName = doctorDetailsEntity.realmGet$hospitalName();
        if (realmGet$hospitalName != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.hospitalNameIndex, nativeFindFirstString, realmGet$hospitalName, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.hospitalNameIndex, nativeFindFirstString, false);
        }
        String realmGet$hospitalAddress = doctorDetailsEntity.realmGet$hospitalAddress();
        if (realmGet$hospitalAddress != null) {
            Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.hospitalAddressIndex, nativeFindFirstString, realmGet$hospitalAddress, false);
        } else {
            Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.hospitalAddressIndex, nativeFindFirstString, false);
        }
        return nativeFindFirstString;
    }

    /**
     * Batch form of insertOrUpdate. It reuses one table handle and one column-info lookup for all
     * objects, and skips any object already in the map.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowIndex;
        Table table = realm.getTable(DoctorDetailsEntity.class);
        long nativePtr = table.getNativePtr();
        DoctorDetailsEntityColumnInfo doctorDetailsEntityColumnInfo = (DoctorDetailsEntityColumnInfo) realm.getSchema().getColumnInfo(DoctorDetailsEntity.class);
        long pkColumnIndex = doctorDetailsEntityColumnInfo.idIndex;
        while (it.hasNext()) {
            DoctorDetailsEntity realmModel = (DoctorDetailsEntity) it.next();
            if (!map.containsKey(realmModel)) {
                if ((realmModel instanceof RealmObjectProxy) && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) realmModel).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by a Realm at the same path keeps its current row;
                    // only its index is recorded.
                    map.put(realmModel, Long.valueOf(((RealmObjectProxy) realmModel).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    String realmGet$id = realmModel.realmGet$id();
                    long nativeFindFirstString = realmGet$id != null ? Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmGet$id) : -1L;
                    // A matched id reuses that row and a missing or null id creates one; unlike
                    // batch insert, there is no duplicate-key path here.
                    if (nativeFindFirstString == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, realmGet$id);
                    } else {
                        rowIndex = nativeFindFirstString;
                    }
                    map.put(realmModel, Long.valueOf(rowIndex));
                    // Each column receives the source value or an explicit null, as in the
                    // single-object insertOrUpdate.
                    String realmGet$name = realmModel.realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.nameIndex, rowIndex, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.nameIndex, rowIndex, false);
                    }
                    String realmGet$email = realmModel.realmGet$email();
                    if (realmGet$email != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.emailIndex, rowIndex, realmGet$email, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.emailIndex, rowIndex, false);
                    }
                    String realmGet$updated_at = realmModel.realmGet$updated_at();
                    if (realmGet$updated_at != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.updated_atIndex, rowIndex, realmGet$updated_at, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.updated_atIndex, rowIndex, false);
                    }
                    String realmGet$gender = realmModel.realmGet$gender();
                    if (realmGet$gender != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.genderIndex, rowIndex, realmGet$gender, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.genderIndex, rowIndex, false);
                    }
                    String realmGet$speciality = realmModel.realmGet$speciality();
                    if (realmGet$speciality != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.specialityIndex, rowIndex, realmGet$speciality, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.specialityIndex, rowIndex, false);
                    }
                    String realmGet$code = realmModel.realmGet$code();
                    if (realmGet$code != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.codeIndex, rowIndex, realmGet$code, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.codeIndex, rowIndex, false);
                    }
                    String realmGet$degree = realmModel.realmGet$degree();
                    if (realmGet$degree != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.degreeIndex, rowIndex, realmGet$degree, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.degreeIndex, rowIndex, false);
                    }
                    String realmGet$type = realmModel.realmGet$type();
                    if (realmGet$type != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.typeIndex, rowIndex, realmGet$type, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.typeIndex, rowIndex, false);
                    }
                    String realmGet$typeLocalisations = realmModel.realmGet$typeLocalisations();
                    if (realmGet$typeLocalisations != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.typeLocalisationsIndex, rowIndex, realmGet$typeLocalisations, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.typeLocalisationsIndex, rowIndex, false);
                    }
                    String realmGet$hospitalName = realmModel.realmGet$hospitalName();
                    if (realmGet$hospitalName != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.hospitalNameIndex, rowIndex, realmGet$hospitalName, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.hospitalNameIndex, rowIndex, false);
                    }
                    String realmGet$hospitalAddress = realmModel.realmGet$hospitalAddress();
                    if (realmGet$hospitalAddress != null) {
                        Table.nativeSetString(nativePtr, doctorDetailsEntityColumnInfo.hospitalAddressIndex, rowIndex, realmGet$hospitalAddress, false);
                    } else {
                        Table.nativeSetNull(nativePtr, doctorDetailsEntityColumnInfo.hospitalAddressIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * For a row that is no longer valid, returns the fixed text "Invalid object" without reading
     * any column. Otherwise it lists all twelve fields in schema order as {label:value} pairs
     * separated by commas.
     */
    @Override // java.lang.Object
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The two UiHelpers calls receive the opening text and first label here, and the closing
        // braces at the end; each appended value is read through its getter, so every read checks
        // the Realm.
        StringBuilder stringBuilder = UiHelpers.startBuilder("DoctorDetailsEntity = proxy[", "{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updated_at:");
        stringBuilder.append(realmGet$updated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{speciality:");
        stringBuilder.append(realmGet$speciality());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{degree:");
        stringBuilder.append(realmGet$degree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{typeLocalisations:");
        stringBuilder.append(realmGet$typeLocalisations());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hospitalName:");
        stringBuilder.append(realmGet$hospitalName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hospitalAddress:");
        stringBuilder.append(realmGet$hospitalAddress());
        return UiHelpers.appendTwoStrings(stringBuilder, "}", "]");
    }

    /**
     * Combines the Realm path, the string a_2.n returns for this proxy's state, and the row index,
     * using the same three parts that equals compares, so equal proxies give equal hash codes.
     */
    @Override // java.lang.Object
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String primaryKeyValue = a_2.n(this.proxyState);
        long index = this.proxyState.getRow$realm().getIndex();
        // 527 is 17 × 31. With a null path, a null key string and row index 0, the result is (0 +
        // 527) × 31 = 16337, then 16337 × 31 + 0 = 506447.
        int hashCode = ((path != null ? path.hashCode() : 0) + 527) * 31;
        // The long row index is folded into an int by XORing its upper 32 bits onto its lower 32
        // bits. For example, index 5 gives 5, so the example above becomes 506452.
        return (hashCode + (primaryKeyValue != null ? primaryKeyValue.hashCode() : 0)) * 31 + ((int) (index ^ (index >>> 32)));
    }

    /**
     * Two proxies are equal only if they have exactly this class, share the Realm path, give equal
     * a_2.n strings and point at the same row index. A plain unmanaged DoctorDetailsEntity never
     * equals a proxy, because getClass differs.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy proxy = (elravo_care_features_settings_realm_entity_DoctorDetailsEntityRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = proxy.proxyState.getRealm$realm().getPath();
        // Null paths count as equal to each other. Any difference in path ends the comparison with
        // false, before the key strings are compared.
        if (path != null ? path.equals(otherPath) : otherPath == null) {
            String primaryKeyValue = a_2.n(this.proxyState);
            String otherPrimaryKeyValue = a_2.n(proxy.proxyState);
            if (primaryKeyValue == null ? otherPrimaryKeyValue != null : !primaryKeyValue.equals(otherPrimaryKeyValue)) {
                return false;
            }
            return this.proxyState.getRow$realm().getIndex() == proxy.proxyState.getRow$realm().getIndex();
        }
        return false;
    }

    /**
     * Holds the column key of each of the twelve fields plus maxColumnIndexValue, resolved by
     * column name from the Realm schema. Every field must appear both in the schema constructor
     * and in copy(source, target), or copies of this info will carry stale keys.
     */
    static final class DoctorDetailsEntityColumnInfo extends ColumnInfo {
        long codeIndex;
        long degreeIndex;
        long emailIndex;
        long genderIndex;
        long hospitalAddressIndex;
        long hospitalNameIndex;
        long idIndex;
        long maxColumnIndexValue;
        long nameIndex;
        long specialityIndex;
        long typeIndex;
        long typeLocalisationsIndex;
        long updated_atIndex;

        DoctorDetailsEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // 12 is the number of columns registered below and matches the property count given to
            // the schema builder.
            super(12);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("DoctorDetailsEntity");
            // addColumnDetails takes the Java field name, the column name in the table and the
            // schema; here the two names are the same for every field.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.updated_atIndex = addColumnDetails("updated_at", "updated_at", objectSchemaInfo);
            this.genderIndex = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.specialityIndex = addColumnDetails("speciality", "speciality", objectSchemaInfo);
            this.codeIndex = addColumnDetails("code", "code", objectSchemaInfo);
            this.degreeIndex = addColumnDetails("degree", "degree", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.typeLocalisationsIndex = addColumnDetails("typeLocalisations", "typeLocalisations", objectSchemaInfo);
            this.hospitalNameIndex = addColumnDetails("hospitalName", "hospitalName", objectSchemaInfo);
            this.hospitalAddressIndex = addColumnDetails("hospitalAddress", "hospitalAddress", objectSchemaInfo);
            // Stored for OsObjectBuilder, which copy and update construct with this value.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copies every column key and maxColumnIndexValue from source to target. Both casts assume
         * each argument is a DoctorDetailsEntityColumnInfo.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo source, ColumnInfo target) {
            DoctorDetailsEntityColumnInfo sourceInfo = (DoctorDetailsEntityColumnInfo) source;
            DoctorDetailsEntityColumnInfo targetInfo = (DoctorDetailsEntityColumnInfo) target;
            targetInfo.idIndex = sourceInfo.idIndex;
            targetInfo.nameIndex = sourceInfo.nameIndex;
            targetInfo.emailIndex = sourceInfo.emailIndex;
            targetInfo.updated_atIndex = sourceInfo.updated_atIndex;
            targetInfo.genderIndex = sourceInfo.genderIndex;
            targetInfo.specialityIndex = sourceInfo.specialityIndex;
            targetInfo.codeIndex = sourceInfo.codeIndex;
            targetInfo.degreeIndex = sourceInfo.degreeIndex;
            targetInfo.typeIndex = sourceInfo.typeIndex;
            targetInfo.typeLocalisationsIndex = sourceInfo.typeLocalisationsIndex;
            targetInfo.hospitalNameIndex = sourceInfo.hospitalNameIndex;
            targetInfo.hospitalAddressIndex = sourceInfo.hospitalAddressIndex;
            targetInfo.maxColumnIndexValue = sourceInfo.maxColumnIndexValue;
        }

        /**
         * Creates a copy of this info through the copying constructor; the mutable flag is passed
         * on to the ColumnInfo base class.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean mutable) {
            return new DoctorDetailsEntityColumnInfo(this, mutable);
        }

        /**
         * The base constructor receives the info and the mutable flag, then copy(columnInfo, this)
         * fills in this class's twelve column keys and maxColumnIndexValue from the given info.
         */
        DoctorDetailsEntityColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            copy(columnInfo, this);
        }
    }
}
