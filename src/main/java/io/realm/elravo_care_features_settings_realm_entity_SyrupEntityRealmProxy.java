/*
 * Maps the SyrupEntity model onto one row of a Realm table, so that each realmGet$/realmSet$
 * override reads or writes a column of the row held in proxyState, found through column keys
 * cached in SyrupEntityColumnInfo. Static helpers build the expected schema and create or update
 * rows from JSON objects and JSON streams. Other helpers bulk-insert unmanaged objects through
 * native table calls, copy objects into a Realm, and make detached copies down to a depth limit.
 * The copy and insert helpers share an identity map keyed by the source object, so a
 * ReminderTimeEntity reached twice is written once and later references reuse its row. A proxy is
 * only usable once realm$injectObjectContext has read the object context, which each creating
 * helper sets just before calling the constructor and clears afterwards.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.chat.messageutils.UiHelpers;

import elravo.care.features.settings.realm.entity.ReminderTimeEntity;
import elravo.care.features.settings.realm.entity.SyrupEntity;

/**
 * Extends the model class so that code holding a SyrupEntity reference transparently gets the
 * managed accessors below instead of plain fields once an object belongs to a Realm.
 */
public class elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy extends SyrupEntity implements RealmObjectProxy {
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller compares against the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Holds the column keys for this proxy's table. It is assigned only in
     * realm$injectObjectContext, and every getter and setter dereferences it, so it must be set
     * before any field access.
     */
    private SyrupEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. That method uses the null check as its guard, so
     * the first injected context stays bound to the proxy for its lifetime.
     */
    private ProxyState<SyrupEntity> proxyState;
    /**
     * Lazily created wrapper over the row's native link list, reused by later calls to
     * realmGet$reminderTime so callers see one list object per proxy.
     */
    private RealmList<ReminderTimeEntity> reminderTimeRealmList;

    /**
     * The body dereferences proxyState directly, so the object context must already have been
     * injected when it runs; otherwise this throws a NullPointerException. Marking construction
     * finished switches every setter from the default-value branch to the direct write branch.
     */
    elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override // io.realm.internal.RealmObjectProxy
    public void realm$injectObjectContext() {
        // Returning early keeps the first binding; without it a later call would rebind this proxy
        // to whatever row the shared context happens to hold at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is the handoff from the creating helper (newProxyInstance, copyOrUpdate or
        // createOrUpdateUsingJsonObject), which fills it with Realm, row, column info and flags
        // just before constructing the proxy.
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        this.columnInfo = (SyrupEntityColumnInfo) realmObjectContext.getColumnInfo();
        ProxyState<SyrupEntity> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmObjectContext.getRealm());
        this.proxyState.setRow$realm(realmObjectContext.getRow());
        // These two flags only matter while the proxy is under construction: acceptDefaultValue
        // lets setters called then write through, and the exclude list names fields the list
        // setter must leave alone.
        this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
    }

    /**
     * Exposes the row binding so static helpers can compare Realm paths and read row indexes of
     * other proxies.
     */
    @Override // io.realm.internal.RealmObjectProxy
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public String realmGet$amount() {
        // The validity check runs before every read, so reading from a closed Realm or from the
        // wrong thread fails here instead of inside native code.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.amountIndex);
    }

    /**
     * Booleans are read straight from the row; there is no null case because the schema marks the
     * column required.
     */
    @Override
    public boolean realmGet$checked() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.checkedIndex);
    }

    @Override
    public String realmGet$createdAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.createdAtIndex);
    }

    @Override
    public String realmGet$date() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.dateIndex);
    }

    @Override
    public String realmGet$durationType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.durationTypeIndex);
    }

    @Override
    public int realmGet$durationValue() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and narrowed to int, keeping the low 32 bits; a stored
        // 2147483648 would come back as -2147483648.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.durationValueIndex);
    }

    @Override
    public boolean realmGet$isDeleted() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.isDeletedIndex);
    }

    @Override
    public String realmGet$localUpdate() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.localUpdateIndex);
    }

    @Override
    public RealmList<ReminderTimeEntity> realmGet$reminderTime() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Returning the cached list means repeated calls, such as the two in
        // createOrUpdateUsingJsonObject, work on one wrapper instead of allocating a new one each
        // time.
        RealmList<ReminderTimeEntity> realmList = this.reminderTimeRealmList;
        if (realmList != null) {
            return realmList;
        }
        // The list is bound to the native link list of this row, so adds and removes on it change
        // the Realm immediately rather than a local copy.
        RealmList<ReminderTimeEntity> realmList2 = new RealmList<>(ReminderTimeEntity.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.reminderTimeIndex), this.proxyState.getRealm$realm());
        this.reminderTimeRealmList = realmList2;
        return realmList2;
    }

    @Override
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    @Override
    public String realmGet$trackId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.trackIdIndex);
    }

    @Override
    public String realmGet$type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    @Override
    public String realmGet$updatedAt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.updatedAtIndex);
    }

    @Override
    public int realmGet$volume() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same narrowing as durationValue: the stored long is cast to int on read.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.volumeIndex);
    }

    @Override
    public String realmGet$volumeUnit() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.volumeUnitIndex);
    }

    @Override
    public void realmSet$amount(String str) {
        // Two paths: after construction the value is written through the Row after a validity
        // check; during construction it is written through the Table only when default values are
        // accepted, and is silently dropped otherwise.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // The column is required, so null is rejected up front rather than being passed to the
            // native setter.
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.amountIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            }
            // On the construction path the write goes through the Table with the row index and a
            // trailing true flag, rather than through the Row as in the direct branch.
            row$realm.getTable().setString(this.columnInfo.amountIndex, row$realm.getIndex(), str, true);
        }
    }

    @Override
    public void realmSet$checked(boolean value) {
        // Primitive setters follow the same two-path pattern but need no null check, since a
        // boolean cannot be null.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.checkedIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(this.columnInfo.checkedIndex, row$realm.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$createdAt(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.createdAtIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createdAt' to null.");
            }
            row$realm.getTable().setString(this.columnInfo.createdAtIndex, row$realm.getIndex(), str, true);
        }
    }

    @Override
    public void realmSet$date(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.dateIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            }
            row$realm.getTable().setString(this.columnInfo.dateIndex, row$realm.getIndex(), str, true);
        }
    }

    @Override
    public void realmSet$durationType(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'durationType' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.durationTypeIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'durationType' to null.");
            }
            row$realm.getTable().setString(this.columnInfo.durationTypeIndex, row$realm.getIndex(), str, true);
        }
    }

    @Override
    public void realmSet$durationValue(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // The int is widened to long for the integer column, so any int value round-trips
            // through realmGet$durationValue unchanged.
            this.proxyState.getRow$realm().setLong(this.columnInfo.durationValueIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.durationValueIndex, row$realm.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.isDeletedIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setBoolean(this.columnInfo.isDeletedIndex, row$realm.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$localUpdate(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localUpdate' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.localUpdateIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'localUpdate' to null.");
            }
            row$realm.getTable().setString(this.columnInfo.localUpdateIndex, row$realm.getIndex(), str, true);
        }
    }

    @Override
    public void realmSet$reminderTime(RealmList<ReminderTimeEntity> realmList) {
        // During construction the list is applied only if default values are accepted and
        // reminderTime is not excluded; otherwise the method returns without touching the row.
        // createOrUpdateUsingJsonObject excludes it when the JSON carries its own array.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm() && !this.proxyState.getExcludeFields$realm().contains("reminderTime")) {
                // Unmanaged elements are copied into the Realm before linking them.
                if (realmList != null && !realmList.isManaged()) {
                    // The cast is needed because copyToRealm is called on Realm, not BaseRealm;
                    // unmanaged elements must become managed before their rows can be linked.
                    Realm realm = (Realm) this.proxyState.getRealm$realm();
                    RealmList<ReminderTimeEntity> realmList2 = new RealmList<>();
                    Iterator<ReminderTimeEntity> it = realmList.iterator();
                    while (it.hasNext()) {
                        ReminderTimeEntity next = it.next();
                        // Null and already-managed elements are kept as they are; the replacement
                        // list is then used for the rest of the method in place of the caller's
                        // list.
                        if (next == null || RealmObject.isManaged(next)) {
                            realmList2.add(next);
                        } else {
                            realmList2.add(realm.copyToRealm(next));
                        }
                    }
                    realmList = realmList2;
                }
            } else {
                return;
            }
        }
        // Both the construction path that did not return and the ordinary path reach this point,
        // so the validity check covers both.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.reminderTimeIndex);
        // When the new list has as many elements as the stored one, the stored list is not
        // emptied; instead each element is read and validated at its index while the loop's step
        // expression advances the index.
        if (realmList != null && realmList.size() == modelList.size()) {
            int size = realmList.size();
            ReminderTimeEntity reminderTimeEntity;
            for (int i = 0; i < size; i = a_2.f((RealmObjectProxy) reminderTimeEntity, modelList, i, i, 1)) {
                reminderTimeEntity = realmList.get(i);
                // Each element is checked against this proxy's Realm before it is used, so an
                // unmanaged element or one from another Realm fails here.
                this.proxyState.checkValidObject(reminderTimeEntity);
            }
            return;
        }
        // Any size mismatch or a null argument empties the stored list first; for example, a
        // stored list of three links and a null argument leaves zero links.
        modelList.removeAll();
        if (realmList == null) {
            // Null means an empty list: after removeAll there is nothing to add.
            return;
        }
        int size2 = realmList.size();
        ReminderTimeEntity reminderTimeEntity;
        // Rebuilds the list from the new elements in order, validating each one as it goes.
        for (int i = 0; i < size2; i = a_2.e((RealmObjectProxy) reminderTimeEntity, modelList, i, 1)) {
            reminderTimeEntity = realmList.get(i);
            this.proxyState.checkValidObject(reminderTimeEntity);
        }
    }

    @Override
    public void realmSet$title(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row$realm.getTable().setString(this.columnInfo.titleIndex, row$realm.getIndex(), str, true);
        }
    }

    @Override
    public void realmSet$trackId(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // trackId is the primary key, so changing it on a finished proxy always throws; during
            // construction the call does nothing, because the key is set when the row is created.
            throw new RealmException("Primary key field 'trackId' cannot be changed after object was created.");
        }
    }

    @Override
    public void realmSet$type(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row$realm.getTable().setString(this.columnInfo.typeIndex, row$realm.getIndex(), str, true);
        }
    }

    @Override
    public void realmSet$updatedAt(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.updatedAtIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updatedAt' to null.");
            }
            row$realm.getTable().setString(this.columnInfo.updatedAtIndex, row$realm.getIndex(), str, true);
        }
    }

    @Override
    public void realmSet$volume(int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.volumeIndex, value);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            row$realm.getTable().setLong(this.columnInfo.volumeIndex, row$realm.getIndex(), value, true);
        }
    }

    @Override
    public void realmSet$volumeUnit(String str) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volumeUnit' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.volumeUnitIndex, str);
        } else if (this.proxyState.getAcceptDefaultValue$realm()) {
            Row row$realm = this.proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volumeUnit' to null.");
            }
            row$realm.getTable().setString(this.columnInfo.volumeUnitIndex, row$realm.getIndex(), str, true);
        }
    }

    /**
     * Declares 15 persisted properties and no computed ones, in the same order
     * SyrupEntityColumnInfo looks them up. The three flags on addPersistedProperty mark trackId as
     * primary key, indexed and required; every other scalar is required but not indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SyrupEntity", 15, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("trackId", stringType, true, true, true);
        builder.addPersistedProperty("type", stringType, false, false, true);
        builder.addPersistedProperty("title", stringType, false, false, true);
        builder.addPersistedProperty("date", stringType, false, false, true);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.addPersistedProperty("checked", booleanType, false, false, true);
        builder.addPersistedProperty("amount", stringType, false, false, true);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("volume", integerType, false, false, true);
        builder.addPersistedProperty("volumeUnit", stringType, false, false, true);
        // The list property links to rows of the ReminderTimeEntity table; it carries no
        // nullability flags, unlike the scalar properties.
        builder.addPersistedLinkProperty("reminderTime", RealmFieldType.LIST, "ReminderTimeEntity");
        builder.addPersistedProperty("durationType", stringType, false, false, true);
        builder.addPersistedProperty("durationValue", integerType, false, false, true);
        builder.addPersistedProperty("updatedAt", stringType, false, false, true);
        builder.addPersistedProperty("createdAt", stringType, false, false, true);
        builder.addPersistedProperty("isDeleted", booleanType, false, false, true);
        builder.addPersistedProperty("localUpdate", stringType, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys come from the live schema passed in, not from the static expected schema, so
     * they match the table as it exists in the opened Realm.
     */
    public static SyrupEntityColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        return new SyrupEntityColumnInfo(osSchemaInfo);
    }

    public static String getSimpleClassName() {
        return "SyrupEntity";
    }

    /**
     * Returns a managed object. With shouldUpdate it first looks for an existing row by trackId
     * and wraps it; if none is found, or updating is off, it creates a row with the JSON's primary
     * key. Afterwards only keys present in the JSON are applied, so an absent key leaves the
     * stored value unchanged.
     */
    public static SyrupEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject jsonObject, boolean shouldUpdate) throws JSONException {
        // Capacity 1 matches the single field, reminderTime, that can ever be added to the exclude
        // list here.
        ArrayList<String> excludeFields = new ArrayList<>(1);
        elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy proxy = null;
        if (shouldUpdate) {
            Table table = realm.getTable(SyrupEntity.class);
            long trackIdIndex = ((SyrupEntityColumnInfo) realm.getSchema().getColumnInfo(SyrupEntity.class)).trackIdIndex;
            long rowIndex;
            // A JSON null or absent-value trackId skips the lookup and sets rowIndex to -1, which
            // falls through to creating a new row.
            if (!jsonObject.isNull("trackId")) {
                rowIndex = table.findFirstString(trackIdIndex, jsonObject.getString("trackId"));
            } else {
                rowIndex = -1;
            }
            if (rowIndex != -1) {
                BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy is bound with default values refused and no excluded fields, then
                    // built; the finally clears the shared context even if construction throws, so
                    // no later proxy picks up this row.
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SyrupEntity.class), false, Collections.emptyList());
                    proxy = new elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy();
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        if (proxy == null) {
            // Excluding reminderTime stops the construction-time list setter from applying the
            // model's default list, because the JSON array replaces it further down.
            if (jsonObject.has("reminderTime")) {
                excludeFields.add("reminderTime");
            }
            // A missing key is an error, while a key present with a null value reaches
            // createObjectInternal with null as the primary key.
            if (!jsonObject.has("trackId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'trackId'.");
            }
            if (jsonObject.isNull("trackId")) {
                proxy = (elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy) realm.createObjectInternal(SyrupEntity.class, null, true, excludeFields);
            } else {
                proxy = (elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy) realm.createObjectInternal(SyrupEntity.class, jsonObject.getString("trackId"), true, excludeFields);
            }
        }
        if (jsonObject.has("type")) {
            if (jsonObject.isNull("type")) {
                // A JSON null for a string field is passed on to the setter, which throws
                // IllegalArgumentException because the field is required; so null never clears a
                // stored value.
                proxy.realmSet$type(null);
            } else {
                proxy.realmSet$type(jsonObject.getString("type"));
            }
        }
        if (jsonObject.has("title")) {
            if (jsonObject.isNull("title")) {
                proxy.realmSet$title(null);
            } else {
                proxy.realmSet$title(jsonObject.getString("title"));
            }
        }
        if (jsonObject.has("date")) {
            if (jsonObject.isNull("date")) {
                proxy.realmSet$date(null);
            } else {
                proxy.realmSet$date(jsonObject.getString("date"));
            }
        }
        // Booleans have no null form on the entity, so a null value is rejected here before
        // getBoolean is called.
        if (jsonObject.has("checked")) {
            if (jsonObject.isNull("checked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'checked' to null.");
            }
            proxy.realmSet$checked(jsonObject.getBoolean("checked"));
        }
        if (jsonObject.has("amount")) {
            if (jsonObject.isNull("amount")) {
                proxy.realmSet$amount(null);
            } else {
                proxy.realmSet$amount(jsonObject.getString("amount"));
            }
        }
        if (jsonObject.has("volume")) {
            if (jsonObject.isNull("volume")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'volume' to null.");
            }
            // getInt converts the JSON value to int; for example a JSON number 3.9 is stored as 3.
            proxy.realmSet$volume(jsonObject.getInt("volume"));
        }
        if (jsonObject.has("volumeUnit")) {
            if (jsonObject.isNull("volumeUnit")) {
                proxy.realmSet$volumeUnit(null);
            } else {
                proxy.realmSet$volumeUnit(jsonObject.getString("volumeUnit"));
            }
        }
        if (jsonObject.has("reminderTime")) {
            if (jsonObject.isNull("reminderTime")) {
                proxy.realmSet$reminderTime(null);
            } else {
                // The existing links are cleared first, then each array element is created or
                // updated recursively with the same shouldUpdate flag and appended, so the stored
                // order follows the array order.
                proxy.realmGet$reminderTime().clear();
                JSONArray jsonArray = jsonObject.getJSONArray("reminderTime");
                for (int i = 0; i < jsonArray.length(); i++) {
                    ReminderTimeEntity reminderTimeEntity = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createOrUpdateUsingJsonObject(realm, jsonArray.getJSONObject(i), shouldUpdate);
                    proxy.realmGet$reminderTime().add(reminderTimeEntity);
                }
            }
        }
        if (jsonObject.has("durationType")) {
            if (jsonObject.isNull("durationType")) {
                proxy.realmSet$durationType(null);
            } else {
                proxy.realmSet$durationType(jsonObject.getString("durationType"));
            }
        }
        if (jsonObject.has("durationValue")) {
            if (jsonObject.isNull("durationValue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'durationValue' to null.");
            }
            proxy.realmSet$durationValue(jsonObject.getInt("durationValue"));
        }
        if (jsonObject.has("updatedAt")) {
            if (jsonObject.isNull("updatedAt")) {
                proxy.realmSet$updatedAt(null);
            } else {
                proxy.realmSet$updatedAt(jsonObject.getString("updatedAt"));
            }
        }
        if (jsonObject.has("createdAt")) {
            if (jsonObject.isNull("createdAt")) {
                proxy.realmSet$createdAt(null);
            } else {
                proxy.realmSet$createdAt(jsonObject.getString("createdAt"));
            }
        }
        if (jsonObject.has("isDeleted")) {
            if (jsonObject.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            }
            proxy.realmSet$isDeleted(jsonObject.getBoolean("isDeleted"));
        }
        if (jsonObject.has("localUpdate")) {
            if (jsonObject.isNull("localUpdate")) {
                proxy.realmSet$localUpdate(null);
            } else {
                proxy.realmSet$localUpdate(jsonObject.getString("localUpdate"));
            }
        }
        // The returned proxy is bound to the row, so values written above are already in the
        // Realm.
        return proxy;
    }

    /**
     * Builds a plain unmanaged SyrupEntity from the stream, then inserts it in one copyToRealm
     * call at the end. Unlike the JSONObject path there is no update of an existing row. The
     * target API annotation matches the platform level that introduced JsonReader.
     */
    @TargetApi(11)
    public static SyrupEntity createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        SyrupEntity syrupEntity = new SyrupEntity();
        jsonReader.beginObject();
        // Records that the key was seen, even with a null value, so the check after the loop only
        // fails when the key is missing entirely.
        boolean hasPrimaryKey = false;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("trackId")) {
                // peek decides between reading a string and consuming the null token; skipValue is
                // needed on the null path so the reader moves past the value before the next
                // nextName.
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$trackId(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$trackId(null);
                }
                hasPrimaryKey = true;
            } else if (nextName.equals("type")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$type(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$type(null);
                }
            } else if (nextName.equals("title")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$title(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$title(null);
                }
            } else if (nextName.equals("date")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$date(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$date(null);
                }
            } else if (nextName.equals("checked")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$checked(jsonReader.nextBoolean());
                } else {
                    // Required primitives cannot take null, so a JSON null aborts the read with an
                    // exception instead of leaving a default.
                    throw a_2.k(jsonReader, "Trying to set non-nullable field 'checked' to null.");
                }
            } else if (nextName.equals("amount")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$amount(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$amount(null);
                }
            } else if (nextName.equals("volume")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$volume(jsonReader.nextInt());
                } else {
                    throw a_2.k(jsonReader, "Trying to set non-nullable field 'volume' to null.");
                }
            } else if (nextName.equals("volumeUnit")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$volumeUnit(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$volumeUnit(null);
                }
            } else if (nextName.equals("reminderTime")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$reminderTime(null);
                } else {
                    // A fresh unmanaged list is attached first, then the nested reader parses one
                    // ReminderTimeEntity per array element from the same JsonReader, so each call
                    // must consume exactly one object.
                    syrupEntity.realmSet$reminderTime(new RealmList<>());
                    jsonReader.beginArray();
                    while (jsonReader.hasNext()) {
                        ReminderTimeEntity reminderTimeEntity = elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createUsingJsonStream(realm, jsonReader);
                        syrupEntity.realmGet$reminderTime().add(reminderTimeEntity);
                    }
                    jsonReader.endArray();
                }
            } else if (nextName.equals("durationType")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$durationType(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$durationType(null);
                }
            } else if (nextName.equals("durationValue")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$durationValue(jsonReader.nextInt());
                } else {
                    throw a_2.k(jsonReader, "Trying to set non-nullable field 'durationValue' to null.");
                }
            } else if (nextName.equals("updatedAt")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$updatedAt(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$updatedAt(null);
                }
            } else if (nextName.equals("createdAt")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$createdAt(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$createdAt(null);
                }
            } else if (nextName.equals("isDeleted")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$isDeleted(jsonReader.nextBoolean());
                } else {
                    throw a_2.k(jsonReader, "Trying to set non-nullable field 'isDeleted' to null.");
                }
            } else if (nextName.equals("localUpdate")) {
                if (jsonReader.peek() != JsonToken.NULL) {
                    syrupEntity.realmSet$localUpdate(jsonReader.nextString());
                } else {
                    jsonReader.skipValue();
                    syrupEntity.realmSet$localUpdate(null);
                }
            } else {
                // Unknown keys are skipped, including nested objects or arrays, so extra JSON
                // fields do not break parsing.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The check runs after the whole object is read, so the position of trackId within the
        // JSON object does not matter.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'trackId'.");
        }
        // copyToRealm copies the object and its reminder list into the Realm and returns the
        // managed instance the caller receives.
        return realm.copyToRealm(syrupEntity);
    }

    /**
     * Writes one unmanaged object straight into the table with native calls and returns its row
     * index. The map records source object to row so the same object is never written twice. Null
     * strings are skipped, leaving the new row's column untouched.
     */
    public static long insert(Realm realm, SyrupEntity syrupEntity, Map<RealmModel, Long> map) {
        long rowIndex;
        long currentIndex;
        if (syrupEntity instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) syrupEntity;
            // An object that is already a proxy of a Realm with the same path is not written
            // again; the method returns early without touching the table.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(realmObjectProxy);
            }
        }
        Table table = realm.getTable(SyrupEntity.class);
        long nativePtr = table.getNativePtr();
        SyrupEntityColumnInfo syrupEntityColumnInfo = (SyrupEntityColumnInfo) realm.getSchema().getColumnInfo(SyrupEntity.class);
        long primaryKeyColumnIndex = syrupEntityColumnInfo.trackIdIndex;
        String realmGet$trackId = syrupEntity.realmGet$trackId();
        if (realmGet$trackId != null) {
            rowIndex = Table.nativeFindFirstString(nativePtr, primaryKeyColumnIndex, realmGet$trackId);
        } else {
            rowIndex = -1;
        }
        // A new row is created only when no row has this trackId; an existing row makes the insert
        // throw a duplicate-key error, so insert never overwrites data.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$trackId);
        } else {
            Table.throwDuplicatePrimaryKeyException(realmGet$trackId);
        }
        long objectIndex = rowIndex;
        // The row is recorded before the reminder list is processed, so a nested object that leads
        // back to this SyrupEntity finds its row in the map instead of inserting it again.
        map.put(syrupEntity, Long.valueOf(objectIndex));
        String realmGet$type = syrupEntity.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.typeIndex, objectIndex, realmGet$type, false);
        }
        String realmGet$title = syrupEntity.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.titleIndex, objectIndex, realmGet$title, false);
        }
        String realmGet$date = syrupEntity.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.dateIndex, objectIndex, realmGet$date, false);
        }
        // Primitive fields are written unconditionally, since they have no null value to skip.
        Table.nativeSetBoolean(nativePtr, syrupEntityColumnInfo.checkedIndex, objectIndex, syrupEntity.realmGet$checked(), false);
        String realmGet$amount = syrupEntity.realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.amountIndex, objectIndex, realmGet$amount, false);
        }
        Table.nativeSetLong(nativePtr, syrupEntityColumnInfo.volumeIndex, objectIndex, syrupEntity.realmGet$volume(), false);
        String realmGet$volumeUnit = syrupEntity.realmGet$volumeUnit();
        if (realmGet$volumeUnit != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.volumeUnitIndex, objectIndex, realmGet$volumeUnit, false);
        }
        RealmList<ReminderTimeEntity> realmGet$reminderTime = syrupEntity.realmGet$reminderTime();
        if (realmGet$reminderTime != null) {
            // Links are appended to the new row's list in iteration order; elements already in the
            // map reuse their row, others are inserted recursively with the same map.
            OsList osList = new OsList(table.getUncheckedRow(objectIndex), syrupEntityColumnInfo.reminderTimeIndex);
            Iterator<ReminderTimeEntity> it = realmGet$reminderTime.iterator();
            while (it.hasNext()) {
                ReminderTimeEntity next = it.next();
                Long reminderTimeRowIndex = map.get(next);
                if (reminderTimeRowIndex == null) {
                    reminderTimeRowIndex = Long.valueOf(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insert(realm, next, map));
                }
                osList.addRow(reminderTimeRowIndex.longValue());
            }
        }
        String realmGet$durationType = syrupEntity.realmGet$durationType();
        if (realmGet$durationType != null) {
            // Both branches set currentIndex to objectIndex, so the durationValue write below
            // targets the same row as every other write.
            currentIndex = objectIndex;
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.durationTypeIndex, objectIndex, realmGet$durationType, false);
        } else {
            currentIndex = objectIndex;
        }
        Table.nativeSetLong(nativePtr, syrupEntityColumnInfo.durationValueIndex, currentIndex, syrupEntity.realmGet$durationValue(), false);
        String realmGet$updatedAt = syrupEntity.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.updatedAtIndex, objectIndex, realmGet$updatedAt, false);
        }
        String realmGet$createdAt = syrupEntity.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.createdAtIndex, objectIndex, realmGet$createdAt, false);
        }
        Table.nativeSetBoolean(nativePtr, syrupEntityColumnInfo.isDeletedIndex, objectIndex, syrupEntity.realmGet$isDeleted(), false);
        String realmGet$localUpdate = syrupEntity.realmGet$localUpdate();
        if (realmGet$localUpdate != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.localUpdateIndex, objectIndex, realmGet$localUpdate, false);
        }
        return objectIndex;
    }

    /**
     * Same flow as insert, but a row found by trackId is reused instead of raising a duplicate-key
     * error, and null strings are written as null rather than skipped, so every column of an
     * existing row is overwritten.
     */
    public static long insertOrUpdate(Realm realm, SyrupEntity syrupEntity, Map<RealmModel, Long> map) {
        long rowIndex;
        Long listRowIndex;
        long currentIndex;
        if (syrupEntity instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) syrupEntity;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return a_2.i(realmObjectProxy);
            }
        }
        Table table = realm.getTable(SyrupEntity.class);
        long nativePtr = table.getNativePtr();
        SyrupEntityColumnInfo syrupEntityColumnInfo = (SyrupEntityColumnInfo) realm.getSchema().getColumnInfo(SyrupEntity.class);
        long primaryKeyColumnIndex = syrupEntityColumnInfo.trackIdIndex;
        String realmGet$trackId = syrupEntity.realmGet$trackId();
        if (realmGet$trackId != null) {
            rowIndex = Table.nativeFindFirstString(nativePtr, primaryKeyColumnIndex, realmGet$trackId);
        } else {
            rowIndex = -1;
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$trackId);
        }
        long objectIndex = rowIndex;
        map.put(syrupEntity, Long.valueOf(objectIndex));
        String realmGet$type = syrupEntity.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.typeIndex, objectIndex, realmGet$type, false);
        } else {
            // Writing null here, instead of skipping, replaces whatever the existing row held for
            // this column.
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.typeIndex, objectIndex, false);
        }
        String realmGet$title = syrupEntity.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.titleIndex, objectIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.titleIndex, objectIndex, false);
        }
        String realmGet$date = syrupEntity.realmGet$date();
        if (realmGet$date != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.dateIndex, objectIndex, realmGet$date, false);
        } else {
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.dateIndex, objectIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, syrupEntityColumnInfo.checkedIndex, objectIndex, syrupEntity.realmGet$checked(), false);
        String realmGet$amount = syrupEntity.realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.amountIndex, objectIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.amountIndex, objectIndex, false);
        }
        Table.nativeSetLong(nativePtr, syrupEntityColumnInfo.volumeIndex, objectIndex, syrupEntity.realmGet$volume(), false);
        String realmGet$volumeUnit = syrupEntity.realmGet$volumeUnit();
        if (realmGet$volumeUnit != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.volumeUnitIndex, objectIndex, realmGet$volumeUnit, false);
        } else {
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.volumeUnitIndex, objectIndex, false);
        }
        // The stored link list is compared by size: a null source or a different length empties it
        // and rebuilds it; an equal length keeps it. For example two stored links and three source
        // elements means removeAll followed by three adds.
        OsList osList = new OsList(table.getUncheckedRow(objectIndex), syrupEntityColumnInfo.reminderTimeIndex);
        RealmList<ReminderTimeEntity> realmGet$reminderTime = syrupEntity.realmGet$reminderTime();
        if (realmGet$reminderTime == null || realmGet$reminderTime.size() != osList.size()) {
            osList.removeAll();
            if (realmGet$reminderTime != null) {
                Iterator<ReminderTimeEntity> it = realmGet$reminderTime.iterator();
                while (it.hasNext()) {
                    ReminderTimeEntity next = it.next();
                    Long reminderTimeRowIndex = map.get(next);
                    if (reminderTimeRowIndex == null) {
                        reminderTimeRowIndex = Long.valueOf(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, next, map));
                    }
                    osList.addRow(reminderTimeRowIndex.longValue());
                }
            }
        } else {
            // Same size: overwrite the existing links in place.
            int size = realmGet$reminderTime.size();
            // Each element's row comes from the map when already processed, otherwise from a
            // recursive insertOrUpdate of the ReminderTimeEntity with the same map.
            for (int i = 0; i < size; i = a_2.g(listRowIndex, osList, i, i, 1)) {
                ReminderTimeEntity reminderTimeEntity = realmGet$reminderTime.get(i);
                listRowIndex = map.get(reminderTimeEntity);
                if (listRowIndex == null) {
                    listRowIndex = Long.valueOf(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, reminderTimeEntity, map));
                }
            }
        }
        String realmGet$durationType = syrupEntity.realmGet$durationType();
        if (realmGet$durationType != null) {
            currentIndex = objectIndex;
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.durationTypeIndex, objectIndex, realmGet$durationType, false);
        } else {
            currentIndex = objectIndex;
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.durationTypeIndex, currentIndex, false);
        }
        Table.nativeSetLong(nativePtr, syrupEntityColumnInfo.durationValueIndex, currentIndex, syrupEntity.realmGet$durationValue(), false);
        String realmGet$updatedAt = syrupEntity.realmGet$updatedAt();
        if (realmGet$updatedAt != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.updatedAtIndex, objectIndex, realmGet$updatedAt, false);
        } else {
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.updatedAtIndex, objectIndex, false);
        }
        String realmGet$createdAt = syrupEntity.realmGet$createdAt();
        if (realmGet$createdAt != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.createdAtIndex, objectIndex, realmGet$createdAt, false);
        } else {
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.createdAtIndex, objectIndex, false);
        }
        Table.nativeSetBoolean(nativePtr, syrupEntityColumnInfo.isDeletedIndex, objectIndex, syrupEntity.realmGet$isDeleted(), false);
        String realmGet$localUpdate = syrupEntity.realmGet$localUpdate();
        if (realmGet$localUpdate != null) {
            Table.nativeSetString(nativePtr, syrupEntityColumnInfo.localUpdateIndex, objectIndex, realmGet$localUpdate, false);
        } else {
            Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.localUpdateIndex, objectIndex, false);
        }
        return objectIndex;
    }

    /**
     * Binds a new proxy to the given row with default values refused and no excluded fields, then
     * clears the shared context right after construction so the next proxy built on this thread
     * starts from an empty context.
     */
    private static elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy newProxyInstance(BaseRealm baseRealm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        realmObjectContext.set(baseRealm, row, baseRealm.getSchema().getColumnInfo(SyrupEntity.class), false, Collections.emptyList());
        elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy elravo_care_features_settings_realm_entity_syrupentityrealmproxy = new elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy();
        realmObjectContext.clear();
        return elravo_care_features_settings_realm_entity_syrupentityrealmproxy;
    }

    /**
     * Decides between returning the object, reusing a cached copy, updating an existing row or
     * making a new one. A proxy from a Realm on another thread is rejected; one from a Realm with
     * the same path is returned unchanged; one already in the map returns the cached proxy.
     */
    public static SyrupEntity copyOrUpdate(Realm realm, SyrupEntityColumnInfo syrupEntityColumnInfo, SyrupEntity syrupEntity, boolean shouldUpdate, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        if (syrupEntity instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) syrupEntity;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so a proxy from another thread fails even when its
                // Realm path matches this one.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return syrupEntity;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedProxy = map.get(syrupEntity);
        if (cachedProxy != null) {
            return (SyrupEntity) cachedProxy;
        }
        elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy proxy = null;
        boolean canUpdate;
        if (shouldUpdate) {
            Table table = realm.getTable(SyrupEntity.class);
            // Only the update path looks up the primary key; a -1 result means no row has this
            // trackId.
            long rowIndex = table.findFirstString(syrupEntityColumnInfo.trackIdIndex, syrupEntity.realmGet$trackId());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), syrupEntityColumnInfo, false, Collections.emptyList());
                    proxy = new elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy();
                    // The proxy is cached before update runs, so nested objects that refer back to
                    // this SyrupEntity resolve to the same proxy.
                    map.put(syrupEntity, proxy);
                } finally {
                    realmObjectContext.clear();
                }
                canUpdate = shouldUpdate;
            }
        } else {
            canUpdate = shouldUpdate;
        }
        // For example, shouldUpdate true with no matching row gives canUpdate false, so copy runs
        // but still receives true and passes it to nested copies; shouldUpdate false always goes
        // to copy without any lookup.
        return canUpdate ? update(realm, syrupEntityColumnInfo, proxy, syrupEntity, map, set) : copy(realm, syrupEntityColumnInfo, syrupEntity, shouldUpdate, map, set);
    }

    /**
     * Creates a new row from every scalar field in one builder call, binds a proxy to it, caches
     * it, and only then links the reminder list, because linked rows can only be attached once
     * this row exists.
     */
    public static SyrupEntity copy(Realm realm, SyrupEntityColumnInfo syrupEntityColumnInfo, SyrupEntity syrupEntity, boolean shouldUpdate, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        RealmObjectProxy cachedProxy = map.get(syrupEntity);
        if (cachedProxy != null) {
            return (SyrupEntity) cachedProxy;
        }
        Table table = realm.getTable(SyrupEntity.class);
        // The builder is sized from maxColumnIndexValue so any column key from this table fits.
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, syrupEntityColumnInfo.maxColumnIndexValue, set);
        osObjectBuilder.addString(syrupEntityColumnInfo.trackIdIndex, syrupEntity.realmGet$trackId());
        osObjectBuilder.addString(syrupEntityColumnInfo.typeIndex, syrupEntity.realmGet$type());
        osObjectBuilder.addString(syrupEntityColumnInfo.titleIndex, syrupEntity.realmGet$title());
        osObjectBuilder.addString(syrupEntityColumnInfo.dateIndex, syrupEntity.realmGet$date());
        osObjectBuilder.addBoolean(syrupEntityColumnInfo.checkedIndex, Boolean.valueOf(syrupEntity.realmGet$checked()));
        osObjectBuilder.addString(syrupEntityColumnInfo.amountIndex, syrupEntity.realmGet$amount());
        osObjectBuilder.addInteger(syrupEntityColumnInfo.volumeIndex, Integer.valueOf(syrupEntity.realmGet$volume()));
        osObjectBuilder.addString(syrupEntityColumnInfo.volumeUnitIndex, syrupEntity.realmGet$volumeUnit());
        osObjectBuilder.addString(syrupEntityColumnInfo.durationTypeIndex, syrupEntity.realmGet$durationType());
        osObjectBuilder.addInteger(syrupEntityColumnInfo.durationValueIndex, Integer.valueOf(syrupEntity.realmGet$durationValue()));
        osObjectBuilder.addString(syrupEntityColumnInfo.updatedAtIndex, syrupEntity.realmGet$updatedAt());
        osObjectBuilder.addString(syrupEntityColumnInfo.createdAtIndex, syrupEntity.realmGet$createdAt());
        osObjectBuilder.addBoolean(syrupEntityColumnInfo.isDeletedIndex, Boolean.valueOf(syrupEntity.realmGet$isDeleted()));
        osObjectBuilder.addString(syrupEntityColumnInfo.localUpdateIndex, syrupEntity.realmGet$localUpdate());
        elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy newProxy = newProxyInstance(realm, osObjectBuilder.createNewObject());
        // Caching before the list loop lets a reminder that leads back to this SyrupEntity reuse
        // the new proxy rather than copying it again.
        map.put(syrupEntity, newProxy);
        RealmList<ReminderTimeEntity> realmGet$reminderTime = syrupEntity.realmGet$reminderTime();
        if (realmGet$reminderTime != null) {
            RealmList<ReminderTimeEntity> proxyReminderTime = newProxy.realmGet$reminderTime();
            // Cleared before filling, so only the source's elements end up linked, in source
            // order.
            proxyReminderTime.clear();
            for (int i = 0; i < realmGet$reminderTime.size(); i++) {
                ReminderTimeEntity reminderTimeEntity = realmGet$reminderTime.get(i);
                ReminderTimeEntity reminderTimeEntity2 = (ReminderTimeEntity) map.get(reminderTimeEntity);
                if (reminderTimeEntity2 != null) {
                    proxyReminderTime.add(reminderTimeEntity2);
                } else {
                    // Elements not yet copied go through copyOrUpdate with the same shouldUpdate
                    // flag and map, so nested objects follow the same update rules as this one.
                    proxyReminderTime.add(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.ReminderTimeEntityColumnInfo) realm.getSchema().getColumnInfo(ReminderTimeEntity.class), reminderTimeEntity, shouldUpdate, map, set));
                }
            }
        }
        return newProxy;
    }

    /**
     * Makes an unmanaged copy, following links up to maxDepth. For example maxDepth 0 copies the
     * scalars and sets reminderTime to null, while maxDepth 1 also copies each ReminderTimeEntity
     * at depth 1. The map keeps one copy per source object and the shallowest depth at which it
     * was reached.
     */
    public static SyrupEntity createDetachedCopy(SyrupEntity syrupEntity, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        SyrupEntity syrupEntity2;
        // A null source or a depth past maxDepth yields null, which ends the recursion.
        if (currentDepth <= maxDepth && syrupEntity != null) {
            RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(syrupEntity);
            if (cacheData == null) {
                syrupEntity2 = new SyrupEntity();
                map.put(syrupEntity, new RealmObjectProxy.CacheData<>(currentDepth, syrupEntity2));
            } else if (currentDepth >= cacheData.minDepth) {
                return (SyrupEntity) cacheData.object;
            } else {
                // The object was copied before but at a deeper level, where fewer links were
                // followed; it is refilled at the smaller depth so more of its links get copied.
                SyrupEntity syrupEntity3 = (SyrupEntity) cacheData.object;
                cacheData.minDepth = currentDepth;
                syrupEntity2 = syrupEntity3;
            }
            syrupEntity2.realmSet$trackId(syrupEntity.realmGet$trackId());
            syrupEntity2.realmSet$type(syrupEntity.realmGet$type());
            syrupEntity2.realmSet$title(syrupEntity.realmGet$title());
            syrupEntity2.realmSet$date(syrupEntity.realmGet$date());
            syrupEntity2.realmSet$checked(syrupEntity.realmGet$checked());
            syrupEntity2.realmSet$amount(syrupEntity.realmGet$amount());
            syrupEntity2.realmSet$volume(syrupEntity.realmGet$volume());
            syrupEntity2.realmSet$volumeUnit(syrupEntity.realmGet$volumeUnit());
            // At the depth limit the list is set to null rather than to an empty list.
            if (currentDepth == maxDepth) {
                syrupEntity2.realmSet$reminderTime(null);
            } else {
                RealmList<ReminderTimeEntity> realmGet$reminderTime = syrupEntity.realmGet$reminderTime();
                RealmList<ReminderTimeEntity> realmList = new RealmList<>();
                syrupEntity2.realmSet$reminderTime(realmList);
                // Elements are copied one level deeper, so a maxDepth cut stops them before the
                // limit is passed.
                int nextDepth = currentDepth + 1;
                int size = realmGet$reminderTime.size();
                for (int i = 0; i < size; i++) {
                    realmList.add(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.createDetachedCopy(realmGet$reminderTime.get(i), nextDepth, maxDepth, map));
                }
            }
            syrupEntity2.realmSet$durationType(syrupEntity.realmGet$durationType());
            syrupEntity2.realmSet$durationValue(syrupEntity.realmGet$durationValue());
            syrupEntity2.realmSet$updatedAt(syrupEntity.realmGet$updatedAt());
            syrupEntity2.realmSet$createdAt(syrupEntity.realmGet$createdAt());
            syrupEntity2.realmSet$isDeleted(syrupEntity.realmGet$isDeleted());
            syrupEntity2.realmSet$localUpdate(syrupEntity.realmGet$localUpdate());
            return syrupEntity2;
        }
        return null;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are fetched once, then each
     * element gets the same treatment as the single-object insert, sharing one map across the
     * whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowIndex;
        long currentIndex;
        long ownerIndex;
        Table table = realm.getTable(SyrupEntity.class);
        long nativePtr = table.getNativePtr();
        SyrupEntityColumnInfo syrupEntityColumnInfo = (SyrupEntityColumnInfo) realm.getSchema().getColumnInfo(SyrupEntity.class);
        long primaryKeyColumnIndex = syrupEntityColumnInfo.trackIdIndex;
        while (it.hasNext()) {
            elravo_care_features_settings_realm_entity_SyrupEntityRealmProxyInterface realmModel = (SyrupEntity) it.next();
            // Objects already in the map were handled earlier in this batch or in a nested insert,
            // so they are skipped; the same object listed twice is written once and does not trip
            // the duplicate-key check.
            if (map.containsKey(realmModel)) {
                continue;
            }
            if (realmModel instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmModel;
                // A proxy of a Realm with the same path is not written again; its current row
                // index is recorded so later links to it resolve.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) map).put(realmModel, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
            }
            String realmGet$trackId = realmModel.realmGet$trackId();
            if (realmGet$trackId != null) {
                rowIndex = Table.nativeFindFirstString(nativePtr, primaryKeyColumnIndex, realmGet$trackId);
            } else {
                rowIndex = -1;
            }
            if (rowIndex == -1) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$trackId);
            } else {
                // A different object carrying a trackId that already has a row throws a
                // duplicate-key error, as in the single insert.
                Table.throwDuplicatePrimaryKeyException(realmGet$trackId);
            }
            long objectIndex = rowIndex;
            ((Map) map).put(realmModel, Long.valueOf(objectIndex));
            String realmGet$type = realmModel.realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.typeIndex, objectIndex, realmGet$type, false);
            }
            String realmGet$title = realmModel.realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.titleIndex, objectIndex, realmGet$title, false);
            }
            String realmGet$date = realmModel.realmGet$date();
            if (realmGet$date != null) {
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.dateIndex, objectIndex, realmGet$date, false);
            }
            Table.nativeSetBoolean(nativePtr, syrupEntityColumnInfo.checkedIndex, objectIndex, realmModel.realmGet$checked(), false);
            String realmGet$amount = realmModel.realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.amountIndex, objectIndex, realmGet$amount, false);
            }
            Table.nativeSetLong(nativePtr, syrupEntityColumnInfo.volumeIndex, objectIndex, realmModel.realmGet$volume(), false);
            String realmGet$volumeUnit = realmModel.realmGet$volumeUnit();
            if (realmGet$volumeUnit != null) {
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.volumeUnitIndex, objectIndex, realmGet$volumeUnit, false);
            }
            // ownerIndex is the row the reminder links and the remaining columns are written to;
            // it equals objectIndex.
            ownerIndex = objectIndex;
            RealmList<ReminderTimeEntity> realmGet$reminderTime = realmModel.realmGet$reminderTime();
            if (realmGet$reminderTime != null) {
                OsList osList = new OsList(table.getUncheckedRow(ownerIndex), syrupEntityColumnInfo.reminderTimeIndex);
                Iterator<ReminderTimeEntity> reminderTimeIterator = realmGet$reminderTime.iterator();
                while (reminderTimeIterator.hasNext()) {
                    ReminderTimeEntity next = reminderTimeIterator.next();
                    Long reminderTimeRowIndex = map.get(next);
                    if (reminderTimeRowIndex == null) {
                        // Unprocessed reminders are inserted recursively with the shared map, so a
                        // reminder shared by several SyrupEntity objects in the batch is written
                        // once.
                        reminderTimeRowIndex = Long.valueOf(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insert(realm, next, map));
                    }
                    osList.addRow(reminderTimeRowIndex.longValue());
                }
            }
            String realmGet$durationType = realmModel.realmGet$durationType();
            if (realmGet$durationType != null) {
                currentIndex = ownerIndex;
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.durationTypeIndex, ownerIndex, realmGet$durationType, false);
            } else {
                currentIndex = ownerIndex;
            }
            Table.nativeSetLong(nativePtr, syrupEntityColumnInfo.durationValueIndex, currentIndex, realmModel.realmGet$durationValue(), false);
            String realmGet$updatedAt = realmModel.realmGet$updatedAt();
            if (realmGet$updatedAt != null) {
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.updatedAtIndex, ownerIndex, realmGet$updatedAt, false);
            }
            String realmGet$createdAt = realmModel.realmGet$createdAt();
            if (realmGet$createdAt != null) {
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.createdAtIndex, ownerIndex, realmGet$createdAt, false);
            }
            Table.nativeSetBoolean(nativePtr, syrupEntityColumnInfo.isDeletedIndex, ownerIndex, realmModel.realmGet$isDeleted(), false);
            String realmGet$localUpdate = realmModel.realmGet$localUpdate();
            if (realmGet$localUpdate != null) {
                Table.nativeSetString(nativePtr, syrupEntityColumnInfo.localUpdateIndex, ownerIndex, realmGet$localUpdate, false);
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate: an existing row with the same trackId is reused, nulls are
     * written explicitly, and the link list follows the same size rule as the single-object
     * version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        long rowIndex;
        long currentIndex;
        long ownerIndex;
        Long listRowIndex;
        Table table = realm.getTable(SyrupEntity.class);
        long nativePtr = table.getNativePtr();
        SyrupEntityColumnInfo syrupEntityColumnInfo = (SyrupEntityColumnInfo) realm.getSchema().getColumnInfo(SyrupEntity.class);
        long primaryKeyColumnIndex = syrupEntityColumnInfo.trackIdIndex;
        while (it.hasNext()) {
            elravo_care_features_settings_realm_entity_SyrupEntityRealmProxyInterface realmModel = (SyrupEntity) it.next();
            // Objects already in the map are skipped, so an object repeated in the iterator is
            // written once.
            if (!map.containsKey(realmModel)) {
                if (realmModel instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) realmModel;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        ((Map) map).put(realmModel, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                String realmGet$trackId = realmModel.realmGet$trackId();
                if (realmGet$trackId != null) {
                    rowIndex = Table.nativeFindFirstString(nativePtr, primaryKeyColumnIndex, realmGet$trackId);
                } else {
                    rowIndex = -1;
                }
                if (rowIndex == -1) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnIndex, realmGet$trackId);
                }
                long objectIndex = rowIndex;
                ((Map) map).put(realmModel, Long.valueOf(objectIndex));
                String realmGet$type = realmModel.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.typeIndex, objectIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.typeIndex, objectIndex, false);
                }
                String realmGet$title = realmModel.realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.titleIndex, objectIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.titleIndex, objectIndex, false);
                }
                String realmGet$date = realmModel.realmGet$date();
                if (realmGet$date != null) {
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.dateIndex, objectIndex, realmGet$date, false);
                } else {
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.dateIndex, objectIndex, false);
                }
                Table.nativeSetBoolean(nativePtr, syrupEntityColumnInfo.checkedIndex, objectIndex, realmModel.realmGet$checked(), false);
                String realmGet$amount = realmModel.realmGet$amount();
                if (realmGet$amount != null) {
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.amountIndex, objectIndex, realmGet$amount, false);
                } else {
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.amountIndex, objectIndex, false);
                }
                Table.nativeSetLong(nativePtr, syrupEntityColumnInfo.volumeIndex, objectIndex, realmModel.realmGet$volume(), false);
                String realmGet$volumeUnit = realmModel.realmGet$volumeUnit();
                if (realmGet$volumeUnit != null) {
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.volumeUnitIndex, objectIndex, realmGet$volumeUnit, false);
                } else {
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.volumeUnitIndex, objectIndex, false);
                }
                ownerIndex = objectIndex;
                OsList osList = new OsList(table.getUncheckedRow(ownerIndex), syrupEntityColumnInfo.reminderTimeIndex);
                RealmList<ReminderTimeEntity> realmGet$reminderTime = realmModel.realmGet$reminderTime();
                // A null source list or a different length empties the stored list and rebuilds
                // it; an equal length keeps it and processes elements by position.
                if (realmGet$reminderTime == null || realmGet$reminderTime.size() != osList.size()) {
                    osList.removeAll();
                    if (realmGet$reminderTime != null) {
                        Iterator<ReminderTimeEntity> reminderTimeIterator = realmGet$reminderTime.iterator();
                        while (reminderTimeIterator.hasNext()) {
                            ReminderTimeEntity next = reminderTimeIterator.next();
                            Long reminderTimeRowIndex = map.get(next);
                            if (reminderTimeRowIndex == null) {
                                reminderTimeRowIndex = Long.valueOf(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, next, map));
                            }
                            osList.addRow(reminderTimeRowIndex.longValue());
                        }
                    }
                } else {
                    int size = realmGet$reminderTime.size();
                    for (int i = 0; i < size; i = a_2.g(listRowIndex, osList, i, i, 1)) {
                        ReminderTimeEntity reminderTimeEntity = realmGet$reminderTime.get(i);
                        // The element's row is taken from the map if this batch already wrote it,
                        // otherwise created or updated recursively.
                        listRowIndex = map.get(reminderTimeEntity);
                        if (listRowIndex == null) {
                            listRowIndex = Long.valueOf(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.insertOrUpdate(realm, reminderTimeEntity, map));
                        }
                    }
                }
                String realmGet$durationType = realmModel.realmGet$durationType();
                if (realmGet$durationType != null) {
                    currentIndex = ownerIndex;
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.durationTypeIndex, ownerIndex, realmGet$durationType, false);
                } else {
                    currentIndex = ownerIndex;
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.durationTypeIndex, currentIndex, false);
                }
                Table.nativeSetLong(nativePtr, syrupEntityColumnInfo.durationValueIndex, currentIndex, realmModel.realmGet$durationValue(), false);
                String realmGet$updatedAt = realmModel.realmGet$updatedAt();
                if (realmGet$updatedAt != null) {
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.updatedAtIndex, ownerIndex, realmGet$updatedAt, false);
                } else {
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.updatedAtIndex, ownerIndex, false);
                }
                String realmGet$createdAt = realmModel.realmGet$createdAt();
                if (realmGet$createdAt != null) {
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.createdAtIndex, ownerIndex, realmGet$createdAt, false);
                } else {
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.createdAtIndex, ownerIndex, false);
                }
                Table.nativeSetBoolean(nativePtr, syrupEntityColumnInfo.isDeletedIndex, ownerIndex, realmModel.realmGet$isDeleted(), false);
                String realmGet$localUpdate = realmModel.realmGet$localUpdate();
                if (realmGet$localUpdate != null) {
                    Table.nativeSetString(nativePtr, syrupEntityColumnInfo.localUpdateIndex, ownerIndex, realmGet$localUpdate, false);
                } else {
                    Table.nativeSetNull(nativePtr, syrupEntityColumnInfo.localUpdateIndex, ownerIndex, false);
                }
            }
        }
    }

    /**
     * Overwrites the existing row that syrupEntity is bound to with every field of syrupEntity2,
     * then returns syrupEntity. The builder includes trackId, so updateExistingObject can find the
     * row by primary key.
     */
    static SyrupEntity update(Realm realm, SyrupEntityColumnInfo syrupEntityColumnInfo, SyrupEntity syrupEntity, SyrupEntity syrupEntity2, Map<RealmModel, RealmObjectProxy> map, Set<ImportFlag> set) {
        Table table = realm.getTable(SyrupEntity.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, syrupEntityColumnInfo.maxColumnIndexValue, set);
        osObjectBuilder.addString(syrupEntityColumnInfo.trackIdIndex, syrupEntity2.realmGet$trackId());
        osObjectBuilder.addString(syrupEntityColumnInfo.typeIndex, syrupEntity2.realmGet$type());
        osObjectBuilder.addString(syrupEntityColumnInfo.titleIndex, syrupEntity2.realmGet$title());
        osObjectBuilder.addString(syrupEntityColumnInfo.dateIndex, syrupEntity2.realmGet$date());
        osObjectBuilder.addBoolean(syrupEntityColumnInfo.checkedIndex, Boolean.valueOf(syrupEntity2.realmGet$checked()));
        osObjectBuilder.addString(syrupEntityColumnInfo.amountIndex, syrupEntity2.realmGet$amount());
        osObjectBuilder.addInteger(syrupEntityColumnInfo.volumeIndex, Integer.valueOf(syrupEntity2.realmGet$volume()));
        osObjectBuilder.addString(syrupEntityColumnInfo.volumeUnitIndex, syrupEntity2.realmGet$volumeUnit());
        RealmList<ReminderTimeEntity> realmGet$reminderTime = syrupEntity2.realmGet$reminderTime();
        // Reminders are collected into a new list of managed objects: cached proxies are reused,
        // others go through copyOrUpdate with updating forced on, so matching reminder rows are
        // updated too.
        if (realmGet$reminderTime != null) {
            RealmList realmList = new RealmList();
            for (int i = 0; i < realmGet$reminderTime.size(); i++) {
                ReminderTimeEntity reminderTimeEntity = realmGet$reminderTime.get(i);
                ReminderTimeEntity reminderTimeEntity2 = (ReminderTimeEntity) map.get(reminderTimeEntity);
                if (reminderTimeEntity2 != null) {
                    realmList.add(reminderTimeEntity2);
                } else {
                    realmList.add(elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_settings_realm_entity_ReminderTimeEntityRealmProxy.ReminderTimeEntityColumnInfo) realm.getSchema().getColumnInfo(ReminderTimeEntity.class), reminderTimeEntity, true, map, set));
                }
            }
            osObjectBuilder.addObjectList(syrupEntityColumnInfo.reminderTimeIndex, realmList);
        } else {
            // A null source list takes a separate builder call on the reminderTime column instead
            // of addObjectList.
            a_2.z(osObjectBuilder, syrupEntityColumnInfo.reminderTimeIndex);
        }
        osObjectBuilder.addString(syrupEntityColumnInfo.durationTypeIndex, syrupEntity2.realmGet$durationType());
        osObjectBuilder.addInteger(syrupEntityColumnInfo.durationValueIndex, Integer.valueOf(syrupEntity2.realmGet$durationValue()));
        osObjectBuilder.addString(syrupEntityColumnInfo.updatedAtIndex, syrupEntity2.realmGet$updatedAt());
        osObjectBuilder.addString(syrupEntityColumnInfo.createdAtIndex, syrupEntity2.realmGet$createdAt());
        osObjectBuilder.addBoolean(syrupEntityColumnInfo.isDeletedIndex, Boolean.valueOf(syrupEntity2.realmGet$isDeleted()));
        osObjectBuilder.addString(syrupEntityColumnInfo.localUpdateIndex, syrupEntity2.realmGet$localUpdate());
        // Applies every collected column in one step to the row already holding this trackId.
        osObjectBuilder.updateExistingObject();
        return syrupEntity;
    }

    /**
     * Two proxies are equal when they share class, Realm path, the value a_2.n returns for their
     * proxyState, and row index; two different proxy instances for the same row therefore compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy elravo_care_features_settings_realm_entity_syrupentityrealmproxy = (elravo_care_features_settings_realm_entity_SyrupEntityRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = elravo_care_features_settings_realm_entity_syrupentityrealmproxy.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path; otherwise the strings are compared with
        // equals.
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        String name = a_2.n(this.proxyState);
        String otherName = a_2.n(elravo_care_features_settings_realm_entity_syrupentityrealmproxy.proxyState);
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == elravo_care_features_settings_realm_entity_syrupentityrealmproxy.proxyState.getRow$realm().getIndex();
    }

    /**
     * Hashes the same three values equals compares, so equal proxies get equal hashes. Starting
     * from 17: with null path and name and row index 5, (0 + 527) * 31 = 16337, then (16337 + 0) *
     * 31 = 506447, plus 5 gives 506452.
     */
    @Override
    public int hashCode() {
        int pathHash;
        String path = this.proxyState.getRealm$realm().getPath();
        String name = a_2.n(this.proxyState);
        long index = this.proxyState.getRow$realm().getIndex();
        int nameHash = 0;
        if (path != null) {
            pathHash = path.hashCode();
        } else {
            pathHash = 0;
        }
        int result = (pathHash + 527) * 31;
        if (name != null) {
            nameHash = name.hashCode();
        }
        // The row index is folded by XOR-ing its high 32 bits into the low ones before the int
        // cast, so indexes that differ only above bit 31 still change the hash.
        return ((result + nameHash) * 31) + ((int) (index ^ (index >>> 32)));
    }

    /**
     * Holds the internal table name; it matches the name used by getSimpleClassName, the schema
     * builder and the column info lookup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SyrupEntity";
    }

    /**
     * Returns "Invalid object" for a proxy whose Realm is closed or whose row is gone, so printing
     * such an object does not throw.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = UiHelpers.newStringBuilder("SyrupEntity = proxy[", "{trackId:");
        stringBuilder.append(realmGet$trackId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{checked:");
        stringBuilder.append(realmGet$checked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volume:");
        stringBuilder.append(realmGet$volume());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{volumeUnit:");
        stringBuilder.append(realmGet$volumeUnit());
        a_2.B(stringBuilder, "}", ",", "{reminderTime:", "RealmList<ReminderTimeEntity>[");
        // The list is shown only by its size, so printing does not walk or print the linked
        // ReminderTimeEntity objects.
        stringBuilder.append(realmGet$reminderTime().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationType:");
        stringBuilder.append(realmGet$durationType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{durationValue:");
        stringBuilder.append(realmGet$durationValue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedAt:");
        stringBuilder.append(realmGet$updatedAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(realmGet$createdAt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localUpdate:");
        stringBuilder.append(realmGet$localUpdate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds one column key per persisted field plus the table's highest column index. Every
     * accessor and static helper reads column positions from here, so these values must match the
     * opened Realm's table.
     */
    static final class SyrupEntityColumnInfo extends ColumnInfo {
        long amountIndex;
        long checkedIndex;
        long createdAtIndex;
        long dateIndex;
        long durationTypeIndex;
        long durationValueIndex;
        long isDeletedIndex;
        long localUpdateIndex;
        /**
         * Used to size OsObjectBuilder in copy and update.
         */
        long maxColumnIndexValue;
        long reminderTimeIndex;
        long titleIndex;
        long trackIdIndex;
        long typeIndex;
        long updatedAtIndex;
        long volumeIndex;
        long volumeUnitIndex;

        SyrupEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The base class is sized for 15 columns, matching the number of persisted properties
            // in the schema.
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("SyrupEntity");
            // Each key is resolved by field name against the schema, in the same order the
            // expected schema declares the properties.
            this.trackIdIndex = addColumnDetails("trackId", "trackId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", "date", objectSchemaInfo);
            this.checkedIndex = addColumnDetails("checked", "checked", objectSchemaInfo);
            this.amountIndex = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.volumeIndex = addColumnDetails("volume", "volume", objectSchemaInfo);
            this.volumeUnitIndex = addColumnDetails("volumeUnit", "volumeUnit", objectSchemaInfo);
            this.reminderTimeIndex = addColumnDetails("reminderTime", "reminderTime", objectSchemaInfo);
            this.durationTypeIndex = addColumnDetails("durationType", "durationType", objectSchemaInfo);
            this.durationValueIndex = addColumnDetails("durationValue", "durationValue", objectSchemaInfo);
            this.updatedAtIndex = addColumnDetails("updatedAt", "updatedAt", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.isDeletedIndex = addColumnDetails("isDeleted", "isDeleted", objectSchemaInfo);
            this.localUpdateIndex = addColumnDetails("localUpdate", "localUpdate", objectSchemaInfo);
            // Taken from the same schema object as the column keys, so it covers all of them.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Produces a copy through the copying constructor below; the flag passed to the base class
         * says whether the copy may be changed later.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final ColumnInfo copy(boolean mutable) {
            return new SyrupEntityColumnInfo(this, mutable);
        }

        /**
         * Copies every key and maxColumnIndexValue from source to destination; a field added to
         * this class and not copied here would keep a stale key in copies.
         */
        @Override // io.realm.internal.ColumnInfo
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            SyrupEntityColumnInfo syrupEntityColumnInfo = (SyrupEntityColumnInfo) columnInfo;
            SyrupEntityColumnInfo syrupEntityColumnInfo2 = (SyrupEntityColumnInfo) columnInfo2;
            syrupEntityColumnInfo2.trackIdIndex = syrupEntityColumnInfo.trackIdIndex;
            syrupEntityColumnInfo2.typeIndex = syrupEntityColumnInfo.typeIndex;
            syrupEntityColumnInfo2.titleIndex = syrupEntityColumnInfo.titleIndex;
            syrupEntityColumnInfo2.dateIndex = syrupEntityColumnInfo.dateIndex;
            syrupEntityColumnInfo2.checkedIndex = syrupEntityColumnInfo.checkedIndex;
            syrupEntityColumnInfo2.amountIndex = syrupEntityColumnInfo.amountIndex;
            syrupEntityColumnInfo2.volumeIndex = syrupEntityColumnInfo.volumeIndex;
            syrupEntityColumnInfo2.volumeUnitIndex = syrupEntityColumnInfo.volumeUnitIndex;
            syrupEntityColumnInfo2.reminderTimeIndex = syrupEntityColumnInfo.reminderTimeIndex;
            syrupEntityColumnInfo2.durationTypeIndex = syrupEntityColumnInfo.durationTypeIndex;
            syrupEntityColumnInfo2.durationValueIndex = syrupEntityColumnInfo.durationValueIndex;
            syrupEntityColumnInfo2.updatedAtIndex = syrupEntityColumnInfo.updatedAtIndex;
            syrupEntityColumnInfo2.createdAtIndex = syrupEntityColumnInfo.createdAtIndex;
            syrupEntityColumnInfo2.isDeletedIndex = syrupEntityColumnInfo.isDeletedIndex;
            syrupEntityColumnInfo2.localUpdateIndex = syrupEntityColumnInfo.localUpdateIndex;
            syrupEntityColumnInfo2.maxColumnIndexValue = syrupEntityColumnInfo.maxColumnIndexValue;
        }

        SyrupEntityColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            // The base constructor copies the shared details first; this call then fills in the
            // per-field keys from the source.
            copy(columnInfo, this);
        }
    }
}
