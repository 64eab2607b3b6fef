/*
 * Lets a ClientEntity be read and written as a database row. Each realmGet$/realmSet$ pair works
 * on one column of the row held in proxyState, and ClientEntityColumnInfo resolves the column
 * indices once from the opened schema. The static methods move data into the table in several
 * ways: from JSON objects and streams, by copying object graphs with copy, copyOrUpdate and
 * update, and by writing rows directly by index with insert and insertOrUpdate. createDetachedCopy
 * goes the other way and builds plain objects. Every import path looks up the nullable integer id
 * primary key first. The eight MediaEntity links are handled recursively through the MediaEntity
 * proxy, with a per-call cache so that each source object maps to one row. Callers put the Realm,
 * the row and the column info into the thread-local BaseRealm.objectContext just before calling
 * the constructor and clear it right after, and realm$injectObjectContext copies those values into
 * the proxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.home.realm.entity.MediaEntity;
import elravo.care.features.onboarding.realm.entity.ClientEntity;

public class elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy extends elravo.care.features.onboarding.realm.entity.ClientEntity
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 15 ClientEntity properties in the opened file's table,
     * so accessors can read a column by number instead of by name. An instance is built from the
     * live schema or copied from another, and reaches each proxy through the object context in
     * realm$injectObjectContext.
     */
    static final class ClientEntityColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary key. The static import methods also use it for row lookups
         * by id.
         */
        long idIndex;
        long titleIndex;
        long detailed_textIndex;
        long privacy_policy_urlIndex;
        long support_email_idIndex;
        long support_phone_numberIndex;
        /**
         * First of the eight MediaEntity link columns. Each link column stores the row index of a
         * MediaEntity row, or nothing.
         */
        long logo_mediaIndex;
        long banner_mediaIndex;
        long colored_logo_mediaIndex;
        long dark_logo_mediaIndex;
        long dark_banner_mediaIndex;
        long dark_colored_logo_mediaIndex;
        long banner_media_logging_lightIndex;
        long banner_media_logging_darkIndex;
        long ampm_formatIndex;
        /**
         * Highest column index in the table's schema, read after all properties are registered.
         * copy and update pass it to OsObjectBuilder together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the ClientEntity object schema by its internal name and records the column
         * index of each property. The 15 passed to super matches the number of addColumnDetails
         * calls below and the property count declared in createExpectedObjectSchemaInfo.
         */
        ClientEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ClientEntity");
            // The first argument is the Java field name and the second is the stored column name.
            // For every property in this class the two strings are the same.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.detailed_textIndex = addColumnDetails("detailed_text", "detailed_text", objectSchemaInfo);
            this.privacy_policy_urlIndex = addColumnDetails("privacy_policy_url", "privacy_policy_url", objectSchemaInfo);
            this.support_email_idIndex = addColumnDetails("support_email_id", "support_email_id", objectSchemaInfo);
            this.support_phone_numberIndex = addColumnDetails("support_phone_number", "support_phone_number", objectSchemaInfo);
            this.logo_mediaIndex = addColumnDetails("logo_media", "logo_media", objectSchemaInfo);
            this.banner_mediaIndex = addColumnDetails("banner_media", "banner_media", objectSchemaInfo);
            this.colored_logo_mediaIndex = addColumnDetails("colored_logo_media", "colored_logo_media", objectSchemaInfo);
            this.dark_logo_mediaIndex = addColumnDetails("dark_logo_media", "dark_logo_media", objectSchemaInfo);
            this.dark_banner_mediaIndex = addColumnDetails("dark_banner_media", "dark_banner_media", objectSchemaInfo);
            this.dark_colored_logo_mediaIndex = addColumnDetails("dark_colored_logo_media", "dark_colored_logo_media", objectSchemaInfo);
            this.banner_media_logging_lightIndex = addColumnDetails("banner_media_logging_light", "banner_media_logging_light", objectSchemaInfo);
            this.banner_media_logging_darkIndex = addColumnDetails("banner_media_logging_dark", "banner_media_logging_dark", objectSchemaInfo);
            this.ampm_formatIndex = addColumnDetails("ampm_format", "ampm_format", objectSchemaInfo);
            // Read last, once every column has been registered.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy of another column-info object. super records the mutable flag, and
         * copy(src, this) then transfers all 16 fields: the 15 column indices plus
         * maxColumnIndexValue.
         */
        ClientEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class duplicate this info without knowing its concrete type. The result is
         * a new ClientEntityColumnInfo built by the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ClientEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ClientEntityColumnInfo instances, or the casts throw
         * ClassCastException. Every field is assigned one by one. A new index field added to the
         * class must also be added here, or copies will keep its default value of zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ClientEntityColumnInfo src = (ClientEntityColumnInfo) rawSrc;
            final ClientEntityColumnInfo dst = (ClientEntityColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.detailed_textIndex = src.detailed_textIndex;
            dst.privacy_policy_urlIndex = src.privacy_policy_urlIndex;
            dst.support_email_idIndex = src.support_email_idIndex;
            dst.support_phone_numberIndex = src.support_phone_numberIndex;
            dst.logo_mediaIndex = src.logo_mediaIndex;
            dst.banner_mediaIndex = src.banner_mediaIndex;
            dst.colored_logo_mediaIndex = src.colored_logo_mediaIndex;
            dst.dark_logo_mediaIndex = src.dark_logo_mediaIndex;
            dst.dark_banner_mediaIndex = src.dark_banner_mediaIndex;
            dst.dark_colored_logo_mediaIndex = src.dark_colored_logo_mediaIndex;
            dst.banner_media_logging_lightIndex = src.banner_media_logging_lightIndex;
            dst.banner_media_logging_darkIndex = src.banner_media_logging_darkIndex;
            dst.ampm_formatIndex = src.ampm_formatIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for this proxy's table. Taken from the object context in
     * realm$injectObjectContext, and null until then.
     */
    private ClientEntityColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm and row, and records whether construction is still in progress.
     * Every accessor goes through it. Stays null until realm$injectObjectContext has run.
     */
    private ProxyState<elravo.care.features.onboarding.realm.entity.ClientEntity> proxyState;

    /**
     * Package-private. newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject call it
     * only after filling the thread-local object context. proxyState must already hold that
     * context when this body runs. Marking construction finished switches every setter from the
     * default-value path to the ordinary write path.
     */
    elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies five values from the thread-local context into this proxy: the Realm, the row, the
     * column info, the default-value policy and the excluded field names. The null check makes
     * repeated calls harmless. Once proxyState exists, a later call leaves the binding alone, so
     * the proxy is never moved to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local. The values read here are the ones the caller set on this
        // same thread just before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ClientEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<elravo.care.features.onboarding.realm.entity.ClientEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable primary key. isNull is checked first because getLong has no way to report
     * an empty cell. A stored 42 comes back as Integer 42, and an empty cell as null.
     */
    @Override
    public Integer realmGet$id() {
        // BaseRealm.checkIfValid vets the owning Realm before each read. The getters below all
        // start with the same check.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        // Narrowed to int because the property is an Integer. The JSON and insert paths in this
        // class write the key from int or Integer values.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Accepts a primary-key value only while the proxy is being built, and even then the value is
     * dropped, because the key was fixed when the row was created. After construction every call
     * fails.
     */
    @Override
    public void realmSet$id(Integer value) {
        // During construction the call returns silently. An id assigned by the entity's own
        // initializer therefore never reaches the row.
        if (proxyState.isUnderConstruction()) {
            return;
        } else {
            // checkIfValid runs before the exception below, so a problem with the Realm itself is
            // reported ahead of the primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            // Once created the primary key can never be changed.
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Returns whatever the row holds, null included. Unlike id and ampm_format, strings need no
     * separate isNull check, because getString can return null directly.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Has two paths. While the proxy is under construction, the value counts as a default: it is
     * written only if the context allows defaults, and it goes through the Table with the trailing
     * true flag marking it as a default. After construction, checkIfValid runs and then the value
     * is written to the row as an ordinary write.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance, copyOrUpdate and the update branch of
            // createOrUpdateUsingJsonObject set acceptDefaultValue to false. With that setting,
            // field initializers that run inside the constructor cannot overwrite data already in
            // the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null default is stored as an explicit empty cell rather than skipped, so it clears
            // the column.
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Ordinary path after construction. The Realm is checked first, then the row is written
        // directly.
        proxyState.getRealm$realm().checkIfValid();
        // A null value clears the cell. Any other string replaces the stored one.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    public String realmGet$detailed_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailed_textIndex);
    }

    /**
     * Uses the same two-path pattern as realmSet$title, on the detailed_text column. A null or
     * refused default leaves the column as the row already had it.
     */
    @Override
    public void realmSet$detailed_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailed_textIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.detailed_textIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detailed_textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.detailed_textIndex, value);
        }
    }

    @Override
    public String realmGet$privacy_policy_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.privacy_policy_urlIndex);
    }

    /**
     * Uses the same two-path pattern as realmSet$title, writing the privacy_policy_url column.
     */
    @Override
    public void realmSet$privacy_policy_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.privacy_policy_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.privacy_policy_urlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.privacy_policy_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.privacy_policy_urlIndex, value);
        }
    }

    @Override
    public String realmGet$support_email_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.support_email_idIndex);
    }

    /**
     * Uses the same two-path pattern as realmSet$title, writing the support_email_id column. The
     * value is stored exactly as given, with no format checking.
     */
    @Override
    public void realmSet$support_email_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.support_email_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.support_email_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.support_email_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.support_email_idIndex, value);
        }
    }

    @Override
    public String realmGet$support_phone_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.support_phone_numberIndex);
    }

    /**
     * Uses the same two-path pattern as realmSet$title, writing the support_phone_number column.
     * The value is stored as text, exactly as given.
     */
    @Override
    public void realmSet$support_phone_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.support_phone_numberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.support_phone_numberIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.support_phone_numberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.support_phone_numberIndex, value);
        }
    }

    /**
     * Returns null when the link cell is empty. Otherwise getLink gives the target row index in
     * the MediaEntity table, and realm.get wraps that row as a MediaEntity. The false and the
     * empty list are the same acceptDefaultValue and excludeFields values newProxyInstance uses to
     * wrap an existing row.
     */
    @Override
    public MediaEntity realmGet$logo_media() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.logo_mediaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.logo_mediaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, the write is skipped in two cases: when defaults are refused, or when
     * logo_media is in excludeFields. createOrUpdateUsingJsonObject adds a link name to
     * excludeFields when its JSON carries that key, because the JSON value is applied right after
     * construction. After construction, a null value clears the link and any other value must pass
     * checkValidObject.
     */
    @Override
    public void realmSet$logo_media(MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The excluded names are exact property names. Here the key is the literal string
            // logo_media.
            if (proxyState.getExcludeFields$realm().contains("logo_media")) {
                return;
            }
            // This object is a realObject, so we check it has been managed.
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged default is copied into the Realm first, so that a row exists to
                // link to. The cast assumes the proxy belongs to a typed Realm instance.
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.logo_mediaIndex);
            } else {
                // checkValidObject vets the target as a usable managed object before its row index
                // is read for the link.
                proxyState.checkValidObject(value);
                // The link stores the target's row index. The true flag marks it as a default
                // value, matching the string setters.
                row.getTable().setLink(columnInfo.logo_mediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        // After construction, an unmanaged value is not copied in on this path. It goes straight
        // to checkValidObject.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null clears only the link. The MediaEntity row it pointed to stays in its table.
            proxyState.getRow$realm().nullifyLink(columnInfo.logo_mediaIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Links to the target's current row index, read through its own proxy state.
        proxyState.getRow$realm().setLink(columnInfo.logo_mediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Works like realmGet$logo_media, on the banner_media link column.
     */
    @Override
    public MediaEntity realmGet$banner_media() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.banner_mediaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.banner_mediaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works like realmSet$logo_media, checking banner_media in excludeFields during construction.
     */
    @Override
    public void realmSet$banner_media(MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("banner_media")) {
                return;
            }
            // This object is a realObject, so we check it has been managed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.banner_mediaIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.banner_mediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.banner_mediaIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.banner_mediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public MediaEntity realmGet$colored_logo_media() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.colored_logo_mediaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.colored_logo_mediaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works like realmSet$logo_media, checking colored_logo_media in excludeFields during
     * construction.
     */
    @Override
    public void realmSet$colored_logo_media(MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("colored_logo_media")) {
                return;
            }
            // This object is a realObject, so we check it has been managed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.colored_logo_mediaIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.colored_logo_mediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.colored_logo_mediaIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.colored_logo_mediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public MediaEntity realmGet$dark_logo_media() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dark_logo_mediaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.dark_logo_mediaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works like realmSet$logo_media, checking dark_logo_media in excludeFields during
     * construction.
     */
    @Override
    public void realmSet$dark_logo_media(MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dark_logo_media")) {
                return;
            }
            // This object is a realObject, so we check it has been managed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dark_logo_mediaIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.dark_logo_mediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dark_logo_mediaIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.dark_logo_mediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public MediaEntity realmGet$dark_banner_media() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dark_banner_mediaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.dark_banner_mediaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works like realmSet$logo_media, checking dark_banner_media in excludeFields during
     * construction.
     */
    @Override
    public void realmSet$dark_banner_media(MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dark_banner_media")) {
                return;
            }
            // This object is a realObject, so we check it has been managed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dark_banner_mediaIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.dark_banner_mediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dark_banner_mediaIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.dark_banner_mediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public MediaEntity realmGet$dark_colored_logo_media() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dark_colored_logo_mediaIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.dark_colored_logo_mediaIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works like realmSet$logo_media, checking dark_colored_logo_media in excludeFields during
     * construction.
     */
    @Override
    public void realmSet$dark_colored_logo_media(MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dark_colored_logo_media")) {
                return;
            }
            // This object is a realObject, so we check it has been managed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dark_colored_logo_mediaIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.dark_colored_logo_mediaIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dark_colored_logo_mediaIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.dark_colored_logo_mediaIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public MediaEntity realmGet$banner_media_logging_light() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.banner_media_logging_lightIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.banner_media_logging_lightIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works like realmSet$logo_media, checking banner_media_logging_light in excludeFields during
     * construction.
     */
    @Override
    public void realmSet$banner_media_logging_light(MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("banner_media_logging_light")) {
                return;
            }
            // This object is a realObject, so we check it has been managed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.banner_media_logging_lightIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.banner_media_logging_lightIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.banner_media_logging_lightIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.banner_media_logging_lightIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public MediaEntity realmGet$banner_media_logging_dark() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.banner_media_logging_darkIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.banner_media_logging_darkIndex), false, Collections.<String>emptyList());
    }

    /**
     * Works like realmSet$logo_media, checking banner_media_logging_dark in excludeFields during
     * construction. This is the last of the eight link setters.
     */
    @Override
    public void realmSet$banner_media_logging_dark(MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("banner_media_logging_dark")) {
                return;
            }
            // This object is a realObject, so we check it has been managed.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.banner_media_logging_darkIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.banner_media_logging_darkIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.banner_media_logging_darkIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.banner_media_logging_darkIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable Boolean. isNull is checked first because getBoolean returns a primitive and cannot
     * express an empty cell. Stored true comes back as Boolean.TRUE, and an empty cell as null.
     */
    @Override
    public Boolean realmGet$ampm_format() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ampm_formatIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.ampm_formatIndex);
    }

    /**
     * Follows the string setter pattern. Null writes an empty cell, and any other value is unboxed
     * and stored.
     */
    @Override
    public void realmSet$ampm_format(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ampm_formatIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.ampm_formatIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ampm_formatIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.ampm_formatIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects: 15 persisted properties and 0 computed ones, in the
     * same order as the column info. For scalar properties the three flags are primary key,
     * indexed and required. id is the only primary key and is indexed. No property is required, so
     * every scalar column, id included, accepts null. Each link names MediaEntity by its internal
     * class name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ClientEntity", 15, 0);
        // Nullable integer primary key. This is why every lookup in this class handles a null id
        // with findFirstNull instead of an integer search.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("detailed_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("privacy_policy_url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("support_email_id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("support_phone_number", RealmFieldType.STRING, false, false, false);
        // Link properties take no flags. Each one can point to at most one MediaEntity row, or to
        // none.
        builder.addPersistedLinkProperty("logo_media", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedLinkProperty("banner_media", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedLinkProperty("colored_logo_media", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedLinkProperty("dark_logo_media", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedLinkProperty("dark_banner_media", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedLinkProperty("dark_colored_logo_media", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedLinkProperty("banner_media_logging_light", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedLinkProperty("banner_media_logging_dark", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedProperty("ampm_format", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared description built at class load, not a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against a live schema. Each call builds a new
     * ClientEntityColumnInfo.
     */
    public static ClientEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ClientEntityColumnInfo(schemaInfo);
    }

    /**
     * Internal class name of the table, which differs from this proxy's own class name. It must
     * match the name given to the schema builder and to getObjectSchemaInfo above.
     */
    public static String getSimpleClassName() {
        return "ClientEntity";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ClientEntity";
    }

    /**
     * Turns one JSONObject into a managed ClientEntity. With update set, it reuses an existing row
     * whose id equals the JSON id, or whose id is null when the JSON id is null. Otherwise it
     * creates a new row from the id. It then applies each key present in the JSON through the
     * setters, so absent keys keep their stored values and explicit JSON nulls clear them.
     */
    public static ClientEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The capacity of 8 matches the eight MediaEntity link keys that can be added below.
        final List<String> excludeFields = new ArrayList<String>(8);
        ClientEntity obj = null;
        if (update) {
            Table table = realm.getTable(ClientEntity.class);
            ClientEntityColumnInfo columnInfo = (ClientEntityColumnInfo) realm.getSchema().getColumnInfo(ClientEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. With update set, a JSON
            // object without id therefore looks up the row whose id is null. If no such row
            // exists, the has("id") check further down still rejects the object.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getLong widens the id for the lookup. The creation path below reads the same key
                // with getInt.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A match is wrapped in a proxy that refuses defaults. The finally block clears the
            // thread-local context even if construction throws, so a later proxy on this thread
            // cannot pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ClientEntity.class), false, Collections.<String> emptyList());
                    obj = new elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or when no row matched the id.
        if (obj == null) {
            // Every link key present in the JSON, whether its value is null or an object, is
            // excluded from defaults. The value applied below is then the only one written for
            // that link.
            if (json.has("logo_media")) {
                excludeFields.add("logo_media");
            }
            if (json.has("banner_media")) {
                excludeFields.add("banner_media");
            }
            if (json.has("colored_logo_media")) {
                excludeFields.add("colored_logo_media");
            }
            if (json.has("dark_logo_media")) {
                excludeFields.add("dark_logo_media");
            }
            if (json.has("dark_banner_media")) {
                excludeFields.add("dark_banner_media");
            }
            if (json.has("dark_colored_logo_media")) {
                excludeFields.add("dark_colored_logo_media");
            }
            if (json.has("banner_media_logging_light")) {
                excludeFields.add("banner_media_logging_light");
            }
            if (json.has("banner_media_logging_dark")) {
                excludeFields.add("banner_media_logging_dark");
            }
            // The id key must be present. A JSON null id creates a row with a null key, and a
            // missing key is rejected before any row is created.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The true argument accepts default values during construction, unlike the
                    // update branch. Field initializers of the entity can then fill a fresh row,
                    // except for the excluded links.
                    obj = (elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy) realm.createObjectInternal(ClientEntity.class, null, true, excludeFields);
                } else {
                    obj = (elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy) realm.createObjectInternal(ClientEntity.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Thrown before anything is written, so the object is rejected as a whole.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // The code from here on serves both new and reused rows. The setters run on the finished
        // proxy, so these are ordinary writes. Android's org.json getString turns a non-string
        // value such as 5 into the text "5".
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("detailed_text")) {
            if (json.isNull("detailed_text")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$detailed_text(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$detailed_text((String) json.getString("detailed_text"));
            }
        }
        if (json.has("privacy_policy_url")) {
            if (json.isNull("privacy_policy_url")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$privacy_policy_url(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$privacy_policy_url((String) json.getString("privacy_policy_url"));
            }
        }
        if (json.has("support_email_id")) {
            if (json.isNull("support_email_id")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$support_email_id(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$support_email_id((String) json.getString("support_email_id"));
            }
        }
        if (json.has("support_phone_number")) {
            if (json.isNull("support_phone_number")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$support_phone_number(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$support_phone_number((String) json.getString("support_phone_number"));
            }
        }
        // A JSON null clears the link. A JSON object is passed to the MediaEntity proxy, and the
        // managed MediaEntity it returns is linked here.
        if (json.has("logo_media")) {
            if (json.isNull("logo_media")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$logo_media(null);
            } else {
                // The nested call gets the same Realm and update flag, so an update of this client
                // also updates its nested media objects.
                elravo.care.features.home.realm.entity.MediaEntity logo_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("logo_media"), update);
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$logo_media(logo_mediaObj);
            }
        }
        if (json.has("banner_media")) {
            if (json.isNull("banner_media")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media(null);
            } else {
                elravo.care.features.home.realm.entity.MediaEntity banner_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("banner_media"), update);
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media(banner_mediaObj);
            }
        }
        if (json.has("colored_logo_media")) {
            if (json.isNull("colored_logo_media")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$colored_logo_media(null);
            } else {
                elravo.care.features.home.realm.entity.MediaEntity colored_logo_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("colored_logo_media"), update);
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$colored_logo_media(colored_logo_mediaObj);
            }
        }
        if (json.has("dark_logo_media")) {
            if (json.isNull("dark_logo_media")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_logo_media(null);
            } else {
                elravo.care.features.home.realm.entity.MediaEntity dark_logo_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dark_logo_media"), update);
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_logo_media(dark_logo_mediaObj);
            }
        }
        if (json.has("dark_banner_media")) {
            if (json.isNull("dark_banner_media")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_banner_media(null);
            } else {
                elravo.care.features.home.realm.entity.MediaEntity dark_banner_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dark_banner_media"), update);
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_banner_media(dark_banner_mediaObj);
            }
        }
        if (json.has("dark_colored_logo_media")) {
            if (json.isNull("dark_colored_logo_media")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_colored_logo_media(null);
            } else {
                elravo.care.features.home.realm.entity.MediaEntity dark_colored_logo_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("dark_colored_logo_media"), update);
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_colored_logo_media(dark_colored_logo_mediaObj);
            }
        }
        if (json.has("banner_media_logging_light")) {
            if (json.isNull("banner_media_logging_light")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media_logging_light(null);
            } else {
                elravo.care.features.home.realm.entity.MediaEntity banner_media_logging_lightObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("banner_media_logging_light"), update);
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media_logging_light(banner_media_logging_lightObj);
            }
        }
        if (json.has("banner_media_logging_dark")) {
            if (json.isNull("banner_media_logging_dark")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media_logging_dark(null);
            } else {
                elravo.care.features.home.realm.entity.MediaEntity banner_media_logging_darkObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("banner_media_logging_dark"), update);
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media_logging_dark(banner_media_logging_darkObj);
            }
        }
        // org.json's getBoolean accepts a JSON boolean or the strings "true" and "false" in any
        // case. Any other value throws JSONException.
        if (json.has("ampm_format")) {
            if (json.isNull("ampm_format")) {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$ampm_format(null);
            } else {
                ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$ampm_format((boolean) json.getBoolean("ampm_format"));
            }
        }
        // The proxy is returned as ClientEntity. It is managed in both the new-row and the
        // reused-row case.
        return obj;
    }

    @TargetApi(11)
    public static ClientEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as the id key appears, even with a null value. It is checked only after the
        // whole object is read, so id may come anywhere in the object.
        boolean jsonHasPrimaryKey = false;
        // An unmanaged instance that collects the parsed values. It reaches the Realm only through
        // copyToRealm at the end.
        ClientEntity obj = new ClientEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek decides between reading a value and consuming a JSON null with skipValue. A
                // null still reaches the setter, so the field becomes explicitly null.
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$title(null);
                }
            } else if (name.equals("detailed_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$detailed_text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$detailed_text(null);
                }
            } else if (name.equals("privacy_policy_url")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$privacy_policy_url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$privacy_policy_url(null);
                }
            } else if (name.equals("support_email_id")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$support_email_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$support_email_id(null);
                }
            } else if (name.equals("support_phone_number")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$support_phone_number((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$support_phone_number(null);
                }
            } else if (name.equals("logo_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$logo_media(null);
                } else {
                    // The nested call must consume the whole media object from the stream, so that
                    // the loop continues at this object's next name.
                    elravo.care.features.home.realm.entity.MediaEntity logo_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$logo_media(logo_mediaObj);
                }
            } else if (name.equals("banner_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media(null);
                } else {
                    elravo.care.features.home.realm.entity.MediaEntity banner_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media(banner_mediaObj);
                }
            } else if (name.equals("colored_logo_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$colored_logo_media(null);
                } else {
                    elravo.care.features.home.realm.entity.MediaEntity colored_logo_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$colored_logo_media(colored_logo_mediaObj);
                }
            } else if (name.equals("dark_logo_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_logo_media(null);
                } else {
                    elravo.care.features.home.realm.entity.MediaEntity dark_logo_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_logo_media(dark_logo_mediaObj);
                }
            } else if (name.equals("dark_banner_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_banner_media(null);
                } else {
                    elravo.care.features.home.realm.entity.MediaEntity dark_banner_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_banner_media(dark_banner_mediaObj);
                }
            } else if (name.equals("dark_colored_logo_media")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_colored_logo_media(null);
                } else {
                    elravo.care.features.home.realm.entity.MediaEntity dark_colored_logo_mediaObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$dark_colored_logo_media(dark_colored_logo_mediaObj);
                }
            } else if (name.equals("banner_media_logging_light")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media_logging_light(null);
                } else {
                    elravo.care.features.home.realm.entity.MediaEntity banner_media_logging_lightObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media_logging_light(banner_media_logging_lightObj);
                }
            } else if (name.equals("banner_media_logging_dark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media_logging_dark(null);
                } else {
                    elravo.care.features.home.realm.entity.MediaEntity banner_media_logging_darkObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$banner_media_logging_dark(banner_media_logging_darkObj);
                }
            } else if (name.equals("ampm_format")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$ampm_format((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) obj).realmSet$ampm_format(null);
                }
            } else {
                // Unknown keys are skipped together with their values, including nested objects
                // and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The stream is already past this object's closing brace when this check fires.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy that copyToRealm produces. obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled, the constructor reads it, and
     * clear() resets it so the next proxy on this thread starts from an empty context. copy calls
     * it right after OsObjectBuilder creates the row.
     */
    private static elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while wrapping the freshly created row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ClientEntity.class), false, Collections.<String>emptyList());
        elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy obj = new elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a ClientEntity into this Realm. A proxy managed by a Realm on
     * another thread is rejected, and a proxy already in this file is returned unchanged. Anything
     * else is checked against the cache. Then, with update set, a matching id is looked up: a
     * match is updated in place through update, otherwise copy creates a new row.
     */
    public static ClientEntity copyOrUpdate(Realm realm, ClientEntityColumnInfo columnInfo, ClientEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy with no Realm is treated like an unmanaged object and is copied.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // The thread check comes first, so an object from the same file but another thread
                // is also rejected instead of being returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives here. A managed object from a
                // different file falls through and is copied by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies made for them during one copy operation. An
        // object reached twice, or through a cycle, then resolves to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ClientEntity) cachedRealmObject;
        }

        elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy realmObject = null;
        // Starts as the caller's request and drops to false when no row has the key, so an update
        // that finds nothing becomes an insert.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(ClientEntity.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            Number value = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id();
            // A null id matches the row whose key is null, the same way the insert and JSON paths
            // handle it.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The context is filled with defaults refused, so initializers cannot
                    // overwrite the existing row's data while the proxy is built.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy();
                    // Cached before update runs, so a later reference to the same source object
                    // during this operation gets the existing proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy still receives the original update flag and forwards it to the linked
            // MediaEntity objects.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row. All scalar columns, id included, go into one OsObjectBuilder, and the
     * links are then set one by one on the finished proxy. The source may be managed or unmanaged,
     * since it is only read through its realmGet$ accessors.
     */
    public static ClientEntity copy(Realm realm, ClientEntityColumnInfo columnInfo, ClientEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (ClientEntity) realmObjectProxy;
        }

        elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface realmObjectSource = (elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(ClientEntity.class);
        // flags carries the caller's ImportFlag set into the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Only scalar columns are added here. The link targets may not have rows yet, so links are
        // set after the row exists.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.detailed_textIndex, realmObjectSource.realmGet$detailed_text());
        builder.addString(columnInfo.privacy_policy_urlIndex, realmObjectSource.realmGet$privacy_policy_url());
        builder.addString(columnInfo.support_email_idIndex, realmObjectSource.realmGet$support_email_id());
        builder.addString(columnInfo.support_phone_numberIndex, realmObjectSource.realmGet$support_phone_number());
        builder.addBoolean(columnInfo.ampm_formatIndex, realmObjectSource.realmGet$ampm_format());

        // The object is cached before its links are set so that cycles resolve to it.
        elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Each link is handled the same way. A null source link clears the link. A MediaEntity
        // already cached is linked directly. Anything else is copied or updated through the
        // MediaEntity proxy with the same update flag and cache. realmSet$ takes the
        // post-construction path here, because newProxyInstance has already finished constructing
        // the copy.
        MediaEntity logo_mediaObj = realmObjectSource.realmGet$logo_media();
        if (logo_mediaObj == null) {
            realmObjectCopy.realmSet$logo_media(null);
        } else {
            MediaEntity cachelogo_media = (MediaEntity) cache.get(logo_mediaObj);
            if (cachelogo_media != null) {
                realmObjectCopy.realmSet$logo_media(cachelogo_media);
            } else {
                realmObjectCopy.realmSet$logo_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), logo_mediaObj, update, cache, flags));
            }
        }

        MediaEntity banner_mediaObj = realmObjectSource.realmGet$banner_media();
        if (banner_mediaObj == null) {
            realmObjectCopy.realmSet$banner_media(null);
        } else {
            MediaEntity cachebanner_media = (MediaEntity) cache.get(banner_mediaObj);
            if (cachebanner_media != null) {
                realmObjectCopy.realmSet$banner_media(cachebanner_media);
            } else {
                realmObjectCopy.realmSet$banner_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), banner_mediaObj, update, cache, flags));
            }
        }

        MediaEntity colored_logo_mediaObj = realmObjectSource.realmGet$colored_logo_media();
        if (colored_logo_mediaObj == null) {
            realmObjectCopy.realmSet$colored_logo_media(null);
        } else {
            MediaEntity cachecolored_logo_media = (MediaEntity) cache.get(colored_logo_mediaObj);
            if (cachecolored_logo_media != null) {
                realmObjectCopy.realmSet$colored_logo_media(cachecolored_logo_media);
            } else {
                realmObjectCopy.realmSet$colored_logo_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), colored_logo_mediaObj, update, cache, flags));
            }
        }

        MediaEntity dark_logo_mediaObj = realmObjectSource.realmGet$dark_logo_media();
        if (dark_logo_mediaObj == null) {
            realmObjectCopy.realmSet$dark_logo_media(null);
        } else {
            MediaEntity cachedark_logo_media = (MediaEntity) cache.get(dark_logo_mediaObj);
            if (cachedark_logo_media != null) {
                realmObjectCopy.realmSet$dark_logo_media(cachedark_logo_media);
            } else {
                realmObjectCopy.realmSet$dark_logo_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), dark_logo_mediaObj, update, cache, flags));
            }
        }

        MediaEntity dark_banner_mediaObj = realmObjectSource.realmGet$dark_banner_media();
        if (dark_banner_mediaObj == null) {
            realmObjectCopy.realmSet$dark_banner_media(null);
        } else {
            MediaEntity cachedark_banner_media = (MediaEntity) cache.get(dark_banner_mediaObj);
            if (cachedark_banner_media != null) {
                realmObjectCopy.realmSet$dark_banner_media(cachedark_banner_media);
            } else {
                realmObjectCopy.realmSet$dark_banner_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), dark_banner_mediaObj, update, cache, flags));
            }
        }

        MediaEntity dark_colored_logo_mediaObj = realmObjectSource.realmGet$dark_colored_logo_media();
        if (dark_colored_logo_mediaObj == null) {
            realmObjectCopy.realmSet$dark_colored_logo_media(null);
        } else {
            MediaEntity cachedark_colored_logo_media = (MediaEntity) cache.get(dark_colored_logo_mediaObj);
            if (cachedark_colored_logo_media != null) {
                realmObjectCopy.realmSet$dark_colored_logo_media(cachedark_colored_logo_media);
            } else {
                realmObjectCopy.realmSet$dark_colored_logo_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), dark_colored_logo_mediaObj, update, cache, flags));
            }
        }

        MediaEntity banner_media_logging_lightObj = realmObjectSource.realmGet$banner_media_logging_light();
        if (banner_media_logging_lightObj == null) {
            realmObjectCopy.realmSet$banner_media_logging_light(null);
        } else {
            MediaEntity cachebanner_media_logging_light = (MediaEntity) cache.get(banner_media_logging_lightObj);
            if (cachebanner_media_logging_light != null) {
                realmObjectCopy.realmSet$banner_media_logging_light(cachebanner_media_logging_light);
            } else {
                realmObjectCopy.realmSet$banner_media_logging_light(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), banner_media_logging_lightObj, update, cache, flags));
            }
        }

        MediaEntity banner_media_logging_darkObj = realmObjectSource.realmGet$banner_media_logging_dark();
        if (banner_media_logging_darkObj == null) {
            realmObjectCopy.realmSet$banner_media_logging_dark(null);
        } else {
            MediaEntity cachebanner_media_logging_dark = (MediaEntity) cache.get(banner_media_logging_darkObj);
            if (cachebanner_media_logging_dark != null) {
                realmObjectCopy.realmSet$banner_media_logging_dark(cachebanner_media_logging_dark);
            } else {
                realmObjectCopy.realmSet$banner_media_logging_dark(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), banner_media_logging_darkObj, update, cache, flags));
            }
        }

        // Returns the new proxy, not newObject. The caller's original object stays as it was.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its row index, without creating
     * proxies. A proxy that already belongs to this file is not written again; its current row
     * index is returned. Otherwise the id must be new: a row with the same key, a null key
     * included, raises a duplicate primary key error.
     */
    public static long insert(Realm realm, ClientEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ClientEntity.class);
        // The raw native pointer lets the column writes below call the static Table.native*
        // methods directly.
        long tableNativePtr = table.getNativePtr();
        ClientEntityColumnInfo columnInfo = (ClientEntityColumnInfo) realm.getSchema().getColumnInfo(ClientEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            // The Integer key is unboxed and widened to long for the native lookup.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The key is supplied when the row is created. This method never writes id separately
            // later.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id());
        } else {
            // For example, inserting an object with id 7 when a row with id 7 exists fails here,
            // before any other column of the object is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before links are followed, so any later lookup of this object in the same cache
        // finds its row index.
        cache.put(object, rowIndex);
        String realmGet$title = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$title();
        // Null strings are skipped rather than written, because a freshly created row has no
        // earlier value to overwrite.
        if (realmGet$title != null) {
            // The trailing false marks the value as an explicit write, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$detailed_text = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$detailed_text();
        if (realmGet$detailed_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
        }
        String realmGet$privacy_policy_url = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$privacy_policy_url();
        if (realmGet$privacy_policy_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacy_policy_urlIndex, rowIndex, realmGet$privacy_policy_url, false);
        }
        String realmGet$support_email_id = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$support_email_id();
        if (realmGet$support_email_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.support_email_idIndex, rowIndex, realmGet$support_email_id, false);
        }
        String realmGet$support_phone_number = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$support_phone_number();
        if (realmGet$support_phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.support_phone_numberIndex, rowIndex, realmGet$support_phone_number, false);
        }

        MediaEntity logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$logo_media();
        if (logo_mediaObj != null) {
            // A MediaEntity seen before in this call reuses its row index. Otherwise the
            // MediaEntity proxy inserts it and returns the new index.
            Long cachelogo_media = cache.get(logo_mediaObj);
            if (cachelogo_media == null) {
                cachelogo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, logo_mediaObj, cache);
            }
            // Links by the target's row index, as the cache stores it.
            Table.nativeSetLink(tableNativePtr, columnInfo.logo_mediaIndex, rowIndex, cachelogo_media, false);
        }

        MediaEntity banner_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media();
        if (banner_mediaObj != null) {
            Long cachebanner_media = cache.get(banner_mediaObj);
            if (cachebanner_media == null) {
                cachebanner_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, banner_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.banner_mediaIndex, rowIndex, cachebanner_media, false);
        }

        MediaEntity colored_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$colored_logo_media();
        if (colored_logo_mediaObj != null) {
            Long cachecolored_logo_media = cache.get(colored_logo_mediaObj);
            if (cachecolored_logo_media == null) {
                cachecolored_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, colored_logo_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.colored_logo_mediaIndex, rowIndex, cachecolored_logo_media, false);
        }

        MediaEntity dark_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_logo_media();
        if (dark_logo_mediaObj != null) {
            Long cachedark_logo_media = cache.get(dark_logo_mediaObj);
            if (cachedark_logo_media == null) {
                cachedark_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, dark_logo_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dark_logo_mediaIndex, rowIndex, cachedark_logo_media, false);
        }

        MediaEntity dark_banner_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_banner_media();
        if (dark_banner_mediaObj != null) {
            Long cachedark_banner_media = cache.get(dark_banner_mediaObj);
            if (cachedark_banner_media == null) {
                cachedark_banner_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, dark_banner_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dark_banner_mediaIndex, rowIndex, cachedark_banner_media, false);
        }

        MediaEntity dark_colored_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_colored_logo_media();
        if (dark_colored_logo_mediaObj != null) {
            Long cachedark_colored_logo_media = cache.get(dark_colored_logo_mediaObj);
            if (cachedark_colored_logo_media == null) {
                cachedark_colored_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, dark_colored_logo_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dark_colored_logo_mediaIndex, rowIndex, cachedark_colored_logo_media, false);
        }

        MediaEntity banner_media_logging_lightObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media_logging_light();
        if (banner_media_logging_lightObj != null) {
            Long cachebanner_media_logging_light = cache.get(banner_media_logging_lightObj);
            if (cachebanner_media_logging_light == null) {
                cachebanner_media_logging_light = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, banner_media_logging_lightObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.banner_media_logging_lightIndex, rowIndex, cachebanner_media_logging_light, false);
        }

        MediaEntity banner_media_logging_darkObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media_logging_dark();
        if (banner_media_logging_darkObj != null) {
            Long cachebanner_media_logging_dark = cache.get(banner_media_logging_darkObj);
            if (cachebanner_media_logging_dark == null) {
                cachebanner_media_logging_dark = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, banner_media_logging_darkObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.banner_media_logging_darkIndex, rowIndex, cachebanner_media_logging_dark, false);
        }

        Boolean realmGet$ampm_format = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$ampm_format();
        // A null Boolean is skipped like the null strings, leaving the new row's cell empty.
        if (realmGet$ampm_format != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ampm_formatIndex, rowIndex, realmGet$ampm_format, false);
        }
        // The same index was stored in the cache, so callers can link to this row.
        return rowIndex;
    }

    /**
     * Bulk form of insert. One table pointer and one column info serve every object. Objects
     * already in the cache are skipped, so an object listed twice, or already written as another
     * object's link, is inserted once. Managed objects from this file are only recorded in the
     * cache with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClientEntity.class);
        long tableNativePtr = table.getNativePtr();
        ClientEntityColumnInfo columnInfo = (ClientEntityColumnInfo) realm.getSchema().getColumnInfo(ClientEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        ClientEntity object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is a ClientEntity. An element of another model class
            // throws ClassCastException.
            object = (ClientEntity) objects.next();
            // Skips objects already cached, whether added earlier in this loop or while following
            // links.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id());
                } else {
                    // A duplicate id stops the loop. Rows written for earlier objects stay in the
                    // table.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$detailed_text = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$detailed_text();
                if (realmGet$detailed_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
                }
                String realmGet$privacy_policy_url = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$privacy_policy_url();
                if (realmGet$privacy_policy_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacy_policy_urlIndex, rowIndex, realmGet$privacy_policy_url, false);
                }
                String realmGet$support_email_id = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$support_email_id();
                if (realmGet$support_email_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.support_email_idIndex, rowIndex, realmGet$support_email_id, false);
                }
                String realmGet$support_phone_number = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$support_phone_number();
                if (realmGet$support_phone_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.support_phone_numberIndex, rowIndex, realmGet$support_phone_number, false);
                }

                MediaEntity logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$logo_media();
                if (logo_mediaObj != null) {
                    Long cachelogo_media = cache.get(logo_mediaObj);
                    if (cachelogo_media == null) {
                        cachelogo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, logo_mediaObj, cache);
                    }
                    // Link writes here go through table.setLink with the same column, row, target
                    // index and false flag as the single insert.
                    table.setLink(columnInfo.logo_mediaIndex, rowIndex, cachelogo_media, false);
                }

                MediaEntity banner_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media();
                if (banner_mediaObj != null) {
                    Long cachebanner_media = cache.get(banner_mediaObj);
                    if (cachebanner_media == null) {
                        cachebanner_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, banner_mediaObj, cache);
                    }
                    table.setLink(columnInfo.banner_mediaIndex, rowIndex, cachebanner_media, false);
                }

                MediaEntity colored_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$colored_logo_media();
                if (colored_logo_mediaObj != null) {
                    Long cachecolored_logo_media = cache.get(colored_logo_mediaObj);
                    if (cachecolored_logo_media == null) {
                        cachecolored_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, colored_logo_mediaObj, cache);
                    }
                    table.setLink(columnInfo.colored_logo_mediaIndex, rowIndex, cachecolored_logo_media, false);
                }

                MediaEntity dark_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_logo_media();
                if (dark_logo_mediaObj != null) {
                    Long cachedark_logo_media = cache.get(dark_logo_mediaObj);
                    if (cachedark_logo_media == null) {
                        cachedark_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, dark_logo_mediaObj, cache);
                    }
                    table.setLink(columnInfo.dark_logo_mediaIndex, rowIndex, cachedark_logo_media, false);
                }

                MediaEntity dark_banner_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_banner_media();
                if (dark_banner_mediaObj != null) {
                    Long cachedark_banner_media = cache.get(dark_banner_mediaObj);
                    if (cachedark_banner_media == null) {
                        cachedark_banner_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, dark_banner_mediaObj, cache);
                    }
                    table.setLink(columnInfo.dark_banner_mediaIndex, rowIndex, cachedark_banner_media, false);
                }

                MediaEntity dark_colored_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_colored_logo_media();
                if (dark_colored_logo_mediaObj != null) {
                    Long cachedark_colored_logo_media = cache.get(dark_colored_logo_mediaObj);
                    if (cachedark_colored_logo_media == null) {
                        cachedark_colored_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, dark_colored_logo_mediaObj, cache);
                    }
                    table.setLink(columnInfo.dark_colored_logo_mediaIndex, rowIndex, cachedark_colored_logo_media, false);
                }

                MediaEntity banner_media_logging_lightObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media_logging_light();
                if (banner_media_logging_lightObj != null) {
                    Long cachebanner_media_logging_light = cache.get(banner_media_logging_lightObj);
                    if (cachebanner_media_logging_light == null) {
                        cachebanner_media_logging_light = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, banner_media_logging_lightObj, cache);
                    }
                    table.setLink(columnInfo.banner_media_logging_lightIndex, rowIndex, cachebanner_media_logging_light, false);
                }

                MediaEntity banner_media_logging_darkObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media_logging_dark();
                if (banner_media_logging_darkObj != null) {
                    Long cachebanner_media_logging_dark = cache.get(banner_media_logging_darkObj);
                    if (cachebanner_media_logging_dark == null) {
                        cachebanner_media_logging_dark = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, banner_media_logging_darkObj, cache);
                    }
                    table.setLink(columnInfo.banner_media_logging_darkIndex, rowIndex, cachebanner_media_logging_dark, false);
                }

                Boolean realmGet$ampm_format = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$ampm_format();
                if (realmGet$ampm_format != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ampm_formatIndex, rowIndex, realmGet$ampm_format, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same id is reused instead of raising a duplicate
     * error, and every column is written, empty ones included. For example, if row id 3 holds
     * title "A" and the object has id 3 with no title, the title cell becomes null. Plain insert
     * would reject the same object as a duplicate.
     */
    public static long insertOrUpdate(Realm realm, ClientEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ClientEntity.class);
        long tableNativePtr = table.getNativePtr();
        ClientEntityColumnInfo columnInfo = (ClientEntityColumnInfo) realm.getSchema().getColumnInfo(ClientEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id());
        }
        // No duplicate check: when the key exists, the found row index is kept and overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the columns and links are written.
        cache.put(object, rowIndex);
        String realmGet$title = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // An explicit null clears any value left from the row's earlier state.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$detailed_text = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$detailed_text();
        if (realmGet$detailed_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
        }
        String realmGet$privacy_policy_url = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$privacy_policy_url();
        if (realmGet$privacy_policy_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.privacy_policy_urlIndex, rowIndex, realmGet$privacy_policy_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.privacy_policy_urlIndex, rowIndex, false);
        }
        String realmGet$support_email_id = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$support_email_id();
        if (realmGet$support_email_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.support_email_idIndex, rowIndex, realmGet$support_email_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.support_email_idIndex, rowIndex, false);
        }
        String realmGet$support_phone_number = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$support_phone_number();
        if (realmGet$support_phone_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.support_phone_numberIndex, rowIndex, realmGet$support_phone_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.support_phone_numberIndex, rowIndex, false);
        }

        MediaEntity logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$logo_media();
        if (logo_mediaObj != null) {
            Long cachelogo_media = cache.get(logo_mediaObj);
            // Linked objects go through the MediaEntity proxy's insertOrUpdate, which keeps update
            // behaviour for the whole graph.
            if (cachelogo_media == null) {
                cachelogo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, logo_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.logo_mediaIndex, rowIndex, cachelogo_media, false);
        } else {
            // When there is no media object, the stored link is cleared. The MediaEntity row it
            // pointed to is not deleted.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.logo_mediaIndex, rowIndex);
        }

        MediaEntity banner_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media();
        if (banner_mediaObj != null) {
            Long cachebanner_media = cache.get(banner_mediaObj);
            if (cachebanner_media == null) {
                cachebanner_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, banner_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.banner_mediaIndex, rowIndex, cachebanner_media, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.banner_mediaIndex, rowIndex);
        }

        MediaEntity colored_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$colored_logo_media();
        if (colored_logo_mediaObj != null) {
            Long cachecolored_logo_media = cache.get(colored_logo_mediaObj);
            if (cachecolored_logo_media == null) {
                cachecolored_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, colored_logo_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.colored_logo_mediaIndex, rowIndex, cachecolored_logo_media, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.colored_logo_mediaIndex, rowIndex);
        }

        MediaEntity dark_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_logo_media();
        if (dark_logo_mediaObj != null) {
            Long cachedark_logo_media = cache.get(dark_logo_mediaObj);
            if (cachedark_logo_media == null) {
                cachedark_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, dark_logo_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dark_logo_mediaIndex, rowIndex, cachedark_logo_media, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dark_logo_mediaIndex, rowIndex);
        }

        MediaEntity dark_banner_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_banner_media();
        if (dark_banner_mediaObj != null) {
            Long cachedark_banner_media = cache.get(dark_banner_mediaObj);
            if (cachedark_banner_media == null) {
                cachedark_banner_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, dark_banner_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dark_banner_mediaIndex, rowIndex, cachedark_banner_media, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dark_banner_mediaIndex, rowIndex);
        }

        MediaEntity dark_colored_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_colored_logo_media();
        if (dark_colored_logo_mediaObj != null) {
            Long cachedark_colored_logo_media = cache.get(dark_colored_logo_mediaObj);
            if (cachedark_colored_logo_media == null) {
                cachedark_colored_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, dark_colored_logo_mediaObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dark_colored_logo_mediaIndex, rowIndex, cachedark_colored_logo_media, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dark_colored_logo_mediaIndex, rowIndex);
        }

        MediaEntity banner_media_logging_lightObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media_logging_light();
        if (banner_media_logging_lightObj != null) {
            Long cachebanner_media_logging_light = cache.get(banner_media_logging_lightObj);
            if (cachebanner_media_logging_light == null) {
                cachebanner_media_logging_light = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, banner_media_logging_lightObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.banner_media_logging_lightIndex, rowIndex, cachebanner_media_logging_light, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.banner_media_logging_lightIndex, rowIndex);
        }

        MediaEntity banner_media_logging_darkObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media_logging_dark();
        if (banner_media_logging_darkObj != null) {
            Long cachebanner_media_logging_dark = cache.get(banner_media_logging_darkObj);
            if (cachebanner_media_logging_dark == null) {
                cachebanner_media_logging_dark = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, banner_media_logging_darkObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.banner_media_logging_darkIndex, rowIndex, cachebanner_media_logging_dark, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.banner_media_logging_darkIndex, rowIndex);
        }

        Boolean realmGet$ampm_format = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$ampm_format();
        if (realmGet$ampm_format != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ampm_formatIndex, rowIndex, realmGet$ampm_format, false);
        } else {
            // Clears the Boolean cell in the same way as the null strings.
            Table.nativeSetNull(tableNativePtr, columnInfo.ampm_formatIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate. It skips cached objects as the bulk insert does, and writes each object
     * as insertOrUpdate does, so stale values in reused rows are cleared.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ClientEntity.class);
        long tableNativePtr = table.getNativePtr();
        ClientEntityColumnInfo columnInfo = (ClientEntityColumnInfo) realm.getSchema().getColumnInfo(ClientEntity.class);
        long pkColumnIndex = columnInfo.idIndex;
        ClientEntity object = null;
        while (objects.hasNext()) {
            object = (ClientEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Rows are created only for new keys. An existing key falls through and its
                    // row is overwritten.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) object).realmGet$id());
                }
                cache.put(object, rowIndex);
                String realmGet$title = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$detailed_text = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$detailed_text();
                if (realmGet$detailed_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
                }
                String realmGet$privacy_policy_url = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$privacy_policy_url();
                if (realmGet$privacy_policy_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.privacy_policy_urlIndex, rowIndex, realmGet$privacy_policy_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.privacy_policy_urlIndex, rowIndex, false);
                }
                String realmGet$support_email_id = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$support_email_id();
                if (realmGet$support_email_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.support_email_idIndex, rowIndex, realmGet$support_email_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.support_email_idIndex, rowIndex, false);
                }
                String realmGet$support_phone_number = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$support_phone_number();
                if (realmGet$support_phone_number != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.support_phone_numberIndex, rowIndex, realmGet$support_phone_number, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.support_phone_numberIndex, rowIndex, false);
                }

                MediaEntity logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$logo_media();
                if (logo_mediaObj != null) {
                    Long cachelogo_media = cache.get(logo_mediaObj);
                    if (cachelogo_media == null) {
                        cachelogo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, logo_mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.logo_mediaIndex, rowIndex, cachelogo_media, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.logo_mediaIndex, rowIndex);
                }

                MediaEntity banner_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media();
                if (banner_mediaObj != null) {
                    Long cachebanner_media = cache.get(banner_mediaObj);
                    if (cachebanner_media == null) {
                        cachebanner_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, banner_mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.banner_mediaIndex, rowIndex, cachebanner_media, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.banner_mediaIndex, rowIndex);
                }

                MediaEntity colored_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$colored_logo_media();
                if (colored_logo_mediaObj != null) {
                    Long cachecolored_logo_media = cache.get(colored_logo_mediaObj);
                    if (cachecolored_logo_media == null) {
                        cachecolored_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, colored_logo_mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.colored_logo_mediaIndex, rowIndex, cachecolored_logo_media, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.colored_logo_mediaIndex, rowIndex);
                }

                MediaEntity dark_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_logo_media();
                if (dark_logo_mediaObj != null) {
                    Long cachedark_logo_media = cache.get(dark_logo_mediaObj);
                    if (cachedark_logo_media == null) {
                        cachedark_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, dark_logo_mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dark_logo_mediaIndex, rowIndex, cachedark_logo_media, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dark_logo_mediaIndex, rowIndex);
                }

                MediaEntity dark_banner_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_banner_media();
                if (dark_banner_mediaObj != null) {
                    Long cachedark_banner_media = cache.get(dark_banner_mediaObj);
                    if (cachedark_banner_media == null) {
                        cachedark_banner_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, dark_banner_mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dark_banner_mediaIndex, rowIndex, cachedark_banner_media, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dark_banner_mediaIndex, rowIndex);
                }

                MediaEntity dark_colored_logo_mediaObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$dark_colored_logo_media();
                if (dark_colored_logo_mediaObj != null) {
                    Long cachedark_colored_logo_media = cache.get(dark_colored_logo_mediaObj);
                    if (cachedark_colored_logo_media == null) {
                        cachedark_colored_logo_media = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, dark_colored_logo_mediaObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.dark_colored_logo_mediaIndex, rowIndex, cachedark_colored_logo_media, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.dark_colored_logo_mediaIndex, rowIndex);
                }

                MediaEntity banner_media_logging_lightObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media_logging_light();
                if (banner_media_logging_lightObj != null) {
                    Long cachebanner_media_logging_light = cache.get(banner_media_logging_lightObj);
                    if (cachebanner_media_logging_light == null) {
                        cachebanner_media_logging_light = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, banner_media_logging_lightObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.banner_media_logging_lightIndex, rowIndex, cachebanner_media_logging_light, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.banner_media_logging_lightIndex, rowIndex);
                }

                MediaEntity banner_media_logging_darkObj = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$banner_media_logging_dark();
                if (banner_media_logging_darkObj != null) {
                    Long cachebanner_media_logging_dark = cache.get(banner_media_logging_darkObj);
                    if (cachebanner_media_logging_dark == null) {
                        cachebanner_media_logging_dark = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, banner_media_logging_darkObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.banner_media_logging_darkIndex, rowIndex, cachebanner_media_logging_dark, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.banner_media_logging_darkIndex, rowIndex);
                }

                Boolean realmGet$ampm_format = ((elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface)object).realmGet$ampm_format();
                if (realmGet$ampm_format != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ampm_formatIndex, rowIndex, realmGet$ampm_format, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ampm_formatIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ClientEntity from a managed one, following links down to maxDepth. The
     * cache records each copy with the smallest depth at which it was made. Example with maxDepth
     * 1: this object at depth 0 is copied and its MediaEntity links are copied at depth 1. Any
     * call at depth 2 returns null, so links below that level end up null.
     */
    public static ClientEntity createDetachedCopy(ClientEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth above maxDepth and a null input both return null, which the caller stores as an
        // empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ClientEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ClientEntity();
            // Cached before its fields are filled, so a cycle back to this object returns the copy
            // in progress instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // When the object is reached again at the same or a greater depth, the existing
                // copy is reused as it is.
                return (ClientEntity)cachedObject.object;
            }
            // When the object is reached closer to the root than before, the same copy is refilled
            // below with more depth left for its links, and minDepth is lowered to match.
            unmanagedObject = (ClientEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both casts use the proxy interface, so the same accessors work on the unmanaged copy and
        // on the managed source.
        elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) unmanagedObject;
        elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface realmSource = (elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) realmObject;
        // Scalar values are copied directly. Each link below is a recursive detached copy at
        // currentDepth + 1.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$detailed_text(realmSource.realmGet$detailed_text());
        unmanagedCopy.realmSet$privacy_policy_url(realmSource.realmGet$privacy_policy_url());
        unmanagedCopy.realmSet$support_email_id(realmSource.realmGet$support_email_id());
        unmanagedCopy.realmSet$support_phone_number(realmSource.realmGet$support_phone_number());

        // Deep copy of logo_media
        unmanagedCopy.realmSet$logo_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(realmSource.realmGet$logo_media(), currentDepth + 1, maxDepth, cache));

        // Deep copy of banner_media
        unmanagedCopy.realmSet$banner_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(realmSource.realmGet$banner_media(), currentDepth + 1, maxDepth, cache));

        // Deep copy of colored_logo_media
        unmanagedCopy.realmSet$colored_logo_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(realmSource.realmGet$colored_logo_media(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dark_logo_media
        unmanagedCopy.realmSet$dark_logo_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(realmSource.realmGet$dark_logo_media(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dark_banner_media
        unmanagedCopy.realmSet$dark_banner_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(realmSource.realmGet$dark_banner_media(), currentDepth + 1, maxDepth, cache));

        // Deep copy of dark_colored_logo_media
        unmanagedCopy.realmSet$dark_colored_logo_media(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(realmSource.realmGet$dark_colored_logo_media(), currentDepth + 1, maxDepth, cache));

        // Deep copy of banner_media_logging_light
        unmanagedCopy.realmSet$banner_media_logging_light(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(realmSource.realmGet$banner_media_logging_light(), currentDepth + 1, maxDepth, cache));

        // Deep copy of banner_media_logging_dark
        unmanagedCopy.realmSet$banner_media_logging_dark(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(realmSource.realmGet$banner_media_logging_dark(), currentDepth + 1, maxDepth, cache));
        // Set after the links, so the Boolean is copied even when the deeper link copies returned
        // null.
        unmanagedCopy.realmSet$ampm_format(realmSource.realmGet$ampm_format());
        // Returns the filled unmanaged copy.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the values of newObject. Every column, empty ones and links
     * included, goes into one OsObjectBuilder and is applied with updateExistingObject.
     * copyOrUpdate only calls this method when the caller asked for an update, so linked
     * MediaEntity objects always go through copyOrUpdate with update set to true.
     */
    static ClientEntity update(Realm realm, ClientEntityColumnInfo columnInfo, ClientEntity realmObject, ClientEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface realmObjectSource = (elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(ClientEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // id is added too. It equals the key of the row being updated, because copyOrUpdate found
        // that row by this same id.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.detailed_textIndex, realmObjectSource.realmGet$detailed_text());
        builder.addString(columnInfo.privacy_policy_urlIndex, realmObjectSource.realmGet$privacy_policy_url());
        builder.addString(columnInfo.support_email_idIndex, realmObjectSource.realmGet$support_email_id());
        builder.addString(columnInfo.support_phone_numberIndex, realmObjectSource.realmGet$support_phone_number());

        MediaEntity logo_mediaObj = realmObjectSource.realmGet$logo_media();
        if (logo_mediaObj == null) {
            // Unlike copy, a null link is added to the builder as addNull, so an update clears a
            // link that the new object no longer has.
            builder.addNull(columnInfo.logo_mediaIndex);
        } else {
            MediaEntity cachelogo_media = (MediaEntity) cache.get(logo_mediaObj);
            if (cachelogo_media != null) {
                // A MediaEntity already handled in this operation is linked through its cached
                // proxy.
                builder.addObject(columnInfo.logo_mediaIndex, cachelogo_media);
            } else {
                // Any other MediaEntity is copied or updated first, and the managed result becomes
                // the link value.
                builder.addObject(columnInfo.logo_mediaIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), logo_mediaObj, true, cache, flags));
            }
        }

        MediaEntity banner_mediaObj = realmObjectSource.realmGet$banner_media();
        if (banner_mediaObj == null) {
            builder.addNull(columnInfo.banner_mediaIndex);
        } else {
            MediaEntity cachebanner_media = (MediaEntity) cache.get(banner_mediaObj);
            if (cachebanner_media != null) {
                builder.addObject(columnInfo.banner_mediaIndex, cachebanner_media);
            } else {
                builder.addObject(columnInfo.banner_mediaIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), banner_mediaObj, true, cache, flags));
            }
        }

        MediaEntity colored_logo_mediaObj = realmObjectSource.realmGet$colored_logo_media();
        if (colored_logo_mediaObj == null) {
            builder.addNull(columnInfo.colored_logo_mediaIndex);
        } else {
            MediaEntity cachecolored_logo_media = (MediaEntity) cache.get(colored_logo_mediaObj);
            if (cachecolored_logo_media != null) {
                builder.addObject(columnInfo.colored_logo_mediaIndex, cachecolored_logo_media);
            } else {
                builder.addObject(columnInfo.colored_logo_mediaIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), colored_logo_mediaObj, true, cache, flags));
            }
        }

        MediaEntity dark_logo_mediaObj = realmObjectSource.realmGet$dark_logo_media();
        if (dark_logo_mediaObj == null) {
            builder.addNull(columnInfo.dark_logo_mediaIndex);
        } else {
            MediaEntity cachedark_logo_media = (MediaEntity) cache.get(dark_logo_mediaObj);
            if (cachedark_logo_media != null) {
                builder.addObject(columnInfo.dark_logo_mediaIndex, cachedark_logo_media);
            } else {
                builder.addObject(columnInfo.dark_logo_mediaIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), dark_logo_mediaObj, true, cache, flags));
            }
        }

        MediaEntity dark_banner_mediaObj = realmObjectSource.realmGet$dark_banner_media();
        if (dark_banner_mediaObj == null) {
            builder.addNull(columnInfo.dark_banner_mediaIndex);
        } else {
            MediaEntity cachedark_banner_media = (MediaEntity) cache.get(dark_banner_mediaObj);
            if (cachedark_banner_media != null) {
                builder.addObject(columnInfo.dark_banner_mediaIndex, cachedark_banner_media);
            } else {
                builder.addObject(columnInfo.dark_banner_mediaIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), dark_banner_mediaObj, true, cache, flags));
            }
        }

        MediaEntity dark_colored_logo_mediaObj = realmObjectSource.realmGet$dark_colored_logo_media();
        if (dark_colored_logo_mediaObj == null) {
            builder.addNull(columnInfo.dark_colored_logo_mediaIndex);
        } else {
            MediaEntity cachedark_colored_logo_media = (MediaEntity) cache.get(dark_colored_logo_mediaObj);
            if (cachedark_colored_logo_media != null) {
                builder.addObject(columnInfo.dark_colored_logo_mediaIndex, cachedark_colored_logo_media);
            } else {
                builder.addObject(columnInfo.dark_colored_logo_mediaIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), dark_colored_logo_mediaObj, true, cache, flags));
            }
        }

        MediaEntity banner_media_logging_lightObj = realmObjectSource.realmGet$banner_media_logging_light();
        if (banner_media_logging_lightObj == null) {
            builder.addNull(columnInfo.banner_media_logging_lightIndex);
        } else {
            MediaEntity cachebanner_media_logging_light = (MediaEntity) cache.get(banner_media_logging_lightObj);
            if (cachebanner_media_logging_light != null) {
                builder.addObject(columnInfo.banner_media_logging_lightIndex, cachebanner_media_logging_light);
            } else {
                builder.addObject(columnInfo.banner_media_logging_lightIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), banner_media_logging_lightObj, true, cache, flags));
            }
        }

        MediaEntity banner_media_logging_darkObj = realmObjectSource.realmGet$banner_media_logging_dark();
        if (banner_media_logging_darkObj == null) {
            builder.addNull(columnInfo.banner_media_logging_darkIndex);
        } else {
            MediaEntity cachebanner_media_logging_dark = (MediaEntity) cache.get(banner_media_logging_darkObj);
            if (cachebanner_media_logging_dark != null) {
                builder.addObject(columnInfo.banner_media_logging_darkIndex, cachebanner_media_logging_dark);
            } else {
                builder.addObject(columnInfo.banner_media_logging_darkIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), banner_media_logging_darkObj, true, cache, flags));
            }
        }

        builder.addBoolean(columnInfo.ampm_formatIndex, realmObjectSource.realmGet$ampm_format());

        // Writes all values from the builder in one step.
        builder.updateExistingObject();
        // Returns realmObject, the proxy bound to the updated row, rather than newObject.
        return realmObject;
    }

    /**
     * Lists every property in schema order inside "ClientEntity = proxy[...]". Link fields show
     * only "MediaEntity" or "null", so the output never recurses into linked objects. For example,
     * a client with id 5, no title and no logo prints as ClientEntity =
     * proxy[{id:5},{title:null},...,{logo_media:null},...].
     */
    @Override
    public String toString() {
        // An invalid proxy returns a fixed string instead of reading columns through getters that
        // would check the Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ClientEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailed_text:");
        stringBuilder.append(realmGet$detailed_text() != null ? realmGet$detailed_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privacy_policy_url:");
        stringBuilder.append(realmGet$privacy_policy_url() != null ? realmGet$privacy_policy_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{support_email_id:");
        stringBuilder.append(realmGet$support_email_id() != null ? realmGet$support_email_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{support_phone_number:");
        stringBuilder.append(realmGet$support_phone_number() != null ? realmGet$support_phone_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo_media:");
        // Only whether the link is set is shown, not the media object's content.
        stringBuilder.append(realmGet$logo_media() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner_media:");
        stringBuilder.append(realmGet$banner_media() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{colored_logo_media:");
        stringBuilder.append(realmGet$colored_logo_media() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dark_logo_media:");
        stringBuilder.append(realmGet$dark_logo_media() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dark_banner_media:");
        stringBuilder.append(realmGet$dark_banner_media() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dark_colored_logo_media:");
        stringBuilder.append(realmGet$dark_colored_logo_media() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner_media_logging_light:");
        stringBuilder.append(realmGet$banner_media_logging_light() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner_media_logging_dark:");
        stringBuilder.append(realmGet$banner_media_logging_dark() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ampm_format:");
        stringBuilder.append(realmGet$ampm_format() != null ? realmGet$ampm_format() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's binding for use by the static methods and Realm internals. It is null
     * until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the file path, the table name and the row index, the same three values equals
     * compares, so equal proxies hash alike. The long row index is folded into an int by XOR-ing
     * its high and low 32 bits. For index 5 the high half is 0, so the row contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // The usual seed of 17 and multiplier of 31. A null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * whatever their field values. getClass is used rather than instanceof, so an unmanaged
     * ClientEntity never equals a proxy, even with identical data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy aClientEntity = (elravo_care_features_onboarding_realm_entity_ClientEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aClientEntity.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aClientEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last. The same file and table with a different row means a
        // different object.
        if (proxyState.getRow$realm().getIndex() != aClientEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
