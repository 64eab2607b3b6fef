/*
 * Maps the ChapterEntity model onto one row of its Realm table. Every getter and setter on an
 * instance reads or writes a column through the numeric indices held in ChapterEntityColumnInfo.
 * The helpers here build a proxy only while a thread-local object context names the realm, the row
 * and the column info; realm$injectObjectContext copies that context into proxyState, and setters
 * take a separate branch while construction is still in progress. Static helpers bring data in
 * from JSON objects, JSON streams, unmanaged object graphs (copyOrUpdate, copy, update) and direct
 * row writes (insert, insertOrUpdate), and each one locates rows by the uuxid primary key.
 * createDetachedCopy builds plain unmanaged objects down to a depth limit. Identity maps passed
 * through every recursive call make shared or cyclic links resolve to a single copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class elravo_care_features_home_realm_entity_ChapterEntityRealmProxy extends elravo.care.features.home.realm.entity.ChapterEntity
    implements RealmObjectProxy {

    /**
     * Holds the column index of each of the 20 persisted fields, looked up once by name in the
     * schema, so accessors can address columns by number on every call. The extra
     * maxColumnIndexValue is handed to OsObjectBuilder by copy and update. Instances are produced
     * by createColumnInfo, and duplicated through copy(boolean).
     */
    static final class ChapterEntityColumnInfo extends ColumnInfo {
        /**
         * Column of the uuxid primary key. Every primary-key lookup in this class searches this
         * column: createOrUpdateUsingJsonObject, copyOrUpdate, both insert forms and both
         * insertOrUpdate forms.
         */
        long uuxidIndex;
        long idIndex;
        long titleIndex;
        long detailed_textIndex;
        long complexity_levelIndex;
        long tagsIndex;
        long subpart_countIndex;
        long magazine_countIndex;
        long carey_card_countIndex;
        long feedbackIndex;
        long magazine_dataIndex;
        long carey_card_dataIndex;
        /**
         * Unlike the single-link columns around it, this column holds an ordered list of links to
         * LessonQuizEntity rows. It is read through getModelList or wrapped in an OsList instead
         * of being read with getLink.
         */
        long lesson_quiz_dataIndex;
        long allow_feedbackIndex;
        long media_dataIndex;
        long progress_statusIndex;
        long progress_updated_atIndex;
        long progress_is_completedIndex;
        long progress_start_dateIndex;
        long progress_end_dateIndex;
        /**
         * Highest column index reported by the schema object, read after all the name lookups.
         * Only copy and update use it, to size the OsObjectBuilder that collects values before
         * they are written to a row.
         */
        long maxColumnIndexValue;

        /**
         * The 20 passed to the base class equals the number of addColumnDetails calls below and
         * the property count declared in createExpectedObjectSchemaInfo. A field added to the
         * model needs a new index field here, a lookup in this constructor, a line in the copy
         * method and a property in the expected schema, and the count must rise with them.
         */
        ChapterEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            // The lookup uses the internal name ChapterEntity, the same string returned by
            // getSimpleClassName and held in ClassNameHelper. Each addColumnDetails call then
            // resolves one property name to its column index within that object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ChapterEntity");
            this.uuxidIndex = addColumnDetails("uuxid", "uuxid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.detailed_textIndex = addColumnDetails("detailed_text", "detailed_text", objectSchemaInfo);
            this.complexity_levelIndex = addColumnDetails("complexity_level", "complexity_level", objectSchemaInfo);
            this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.subpart_countIndex = addColumnDetails("subpart_count", "subpart_count", objectSchemaInfo);
            this.magazine_countIndex = addColumnDetails("magazine_count", "magazine_count", objectSchemaInfo);
            this.carey_card_countIndex = addColumnDetails("carey_card_count", "carey_card_count", objectSchemaInfo);
            this.feedbackIndex = addColumnDetails("feedback", "feedback", objectSchemaInfo);
            this.magazine_dataIndex = addColumnDetails("magazine_data", "magazine_data", objectSchemaInfo);
            this.carey_card_dataIndex = addColumnDetails("carey_card_data", "carey_card_data", objectSchemaInfo);
            this.lesson_quiz_dataIndex = addColumnDetails("lesson_quiz_data", "lesson_quiz_data", objectSchemaInfo);
            this.allow_feedbackIndex = addColumnDetails("allow_feedback", "allow_feedback", objectSchemaInfo);
            this.media_dataIndex = addColumnDetails("media_data", "media_data", objectSchemaInfo);
            this.progress_statusIndex = addColumnDetails("progress_status", "progress_status", objectSchemaInfo);
            this.progress_updated_atIndex = addColumnDetails("progress_updated_at", "progress_updated_at", objectSchemaInfo);
            this.progress_is_completedIndex = addColumnDetails("progress_is_completed", "progress_is_completed", objectSchemaInfo);
            this.progress_start_dateIndex = addColumnDetails("progress_start_date", "progress_start_date", objectSchemaInfo);
            this.progress_end_dateIndex = addColumnDetails("progress_end_date", "progress_end_date", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor receives the mutability
         * flag, and copy(src, this) then transfers every index. Because every field is a primitive
         * long, the new instance shares no mutable state with src.
         */
        ChapterEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a duplicate with the same column indices and the requested mutability. The work
         * is done by the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ChapterEntityColumnInfo(this, mutable);
        }

        /**
         * Overwrites each index in dst with the value from src, including maxColumnIndexValue.
         * Both arguments must really be ChapterEntityColumnInfo instances, or the casts throw
         * ClassCastException before any field is touched.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ChapterEntityColumnInfo src = (ChapterEntityColumnInfo) rawSrc;
            final ChapterEntityColumnInfo dst = (ChapterEntityColumnInfo) rawDst;
            dst.uuxidIndex = src.uuxidIndex;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.detailed_textIndex = src.detailed_textIndex;
            dst.complexity_levelIndex = src.complexity_levelIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.subpart_countIndex = src.subpart_countIndex;
            dst.magazine_countIndex = src.magazine_countIndex;
            dst.carey_card_countIndex = src.carey_card_countIndex;
            dst.feedbackIndex = src.feedbackIndex;
            dst.magazine_dataIndex = src.magazine_dataIndex;
            dst.carey_card_dataIndex = src.carey_card_dataIndex;
            dst.lesson_quiz_dataIndex = src.lesson_quiz_dataIndex;
            dst.allow_feedbackIndex = src.allow_feedbackIndex;
            dst.media_dataIndex = src.media_dataIndex;
            dst.progress_statusIndex = src.progress_statusIndex;
            dst.progress_updated_atIndex = src.progress_updated_atIndex;
            dst.progress_is_completedIndex = src.progress_is_completedIndex;
            dst.progress_start_dateIndex = src.progress_start_dateIndex;
            dst.progress_end_dateIndex = src.progress_end_dateIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and returned by getExpectedObjectSchemaInfo on
     * every call. No other code path in this class rebuilds it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the realm this proxy's row lives in. They are taken from the object
     * context in realm$injectObjectContext and stay null until then, so every accessor depends on
     * injection having happened first.
     */
    private ChapterEntityColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the default-value flag and the excluded field names for this
     * proxy. A null value is how realm$injectObjectContext tells a proxy that has not yet received
     * its context.
     */
    private ProxyState<elravo.care.features.home.realm.entity.ChapterEntity> proxyState;
    /**
     * Wrapper for the lesson_quiz_data list column, created on the first call to
     * realmGet$lesson_quiz_data and returned by every later call on this proxy. It wraps the row's
     * list column, so changes made through realmSet$lesson_quiz_data to the same column show
     * through it.
     */
    private RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataRealmList;

    /**
     * Java runs this body only after the superclass constructor and its field initialisers have
     * finished. Setters called from those run while proxyState still reports construction in
     * progress; once construction is marked finished here, setters take their normal validated
     * branch. proxyState must already be set at this point. Every helper in this class sets the
     * object context immediately before constructing a proxy.
     */
    elravo_care_features_home_realm_entity_ChapterEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local object context. Any later call returns
     * at once, so the first injection wins. Values are read at the moment of the call, which means
     * the context must be set before construction and may be cleared after it; newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject all follow that set, construct, clear order.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ChapterEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<elravo.care.features.home.realm.entity.ChapterEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write anything at
        // all. excludeFields names the link fields whose construction-time writes are skipped even
        // when defaults are accepted.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the realm has been closed or is used from a thread other than its
     * own, so a stale proxy fails here instead of reading a dead row. The column can hold null
     * because the schema does not mark uuxid as required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuxid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuxidIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the value is dropped,
     * because the row was created with its key already in place. After construction the method
     * checks validity and then always throws RealmException, even if the new value equals the
     * stored key.
     */
    @Override
    public void realmSet$uuxid(String value) {
        if (proxyState.isUnderConstruction()) {
            // Ignored while the object is under construction.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uuxid' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable id string column of this proxy's row after the usual validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * Writes through one of two paths. While construction is in progress, a false
     * acceptDefaultValue discards the value; otherwise the value is written straight through the
     * table, and the trailing true flags it as a default. After construction the realm is
     * validated first, then null clears the column and any other string replaces it.
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row handle is fetched once and addressed by its index within the table, because
            // the construction-time writes go through Table and not through the Row setters used
            // later.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idIndex, value);
        }
    }

    /**
     * Same validity check and read as realmGet$id, for the nullable title column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Same two-path pattern as realmSet$id. Any title, including null, is accepted because the
     * schema does not mark this column as required.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }

        // The validity check comes before any write, so a closed realm or a call from the wrong
        // thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Reads the nullable detailed_text column. The value is returned as stored, with no trimming
     * or length limit applied here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$detailed_text() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detailed_textIndex);
    }

    /**
     * Nullable string setter using the same default-aware construction branch as the other string
     * setters. With acceptDefaultValue false, as newProxyInstance sets it, a field initialiser in
     * the model that assigns detailed_text leaves the new row unchanged.
     */
    @Override
    public void realmSet$detailed_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null and non-null values need different table calls: setNull clears the cell, while
            // setString stores text.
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

    /**
     * Reads the complexity_level column. It is stored as free text, and no range or allowed-value
     * check is applied in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$complexity_level() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.complexity_levelIndex);
    }

    /**
     * Stores complexity_level exactly as given. No validation happens here; null is written as a
     * null cell.
     */
    @Override
    public void realmSet$complexity_level(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.complexity_levelIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.complexity_levelIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.complexity_levelIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.complexity_levelIndex, value);
        }
    }

    /**
     * Reads the tags column as a single string. Nothing in this class splits it or treats it as a
     * list.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsIndex);
    }

    /**
     * Writes the tags string unchanged. Null clears the column through setNull instead of storing
     * an empty string.
     */
    @Override
    public void realmSet$tags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tagsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tagsIndex, value);
        }
    }

    /**
     * The column is a 64-bit integer, and the cast keeps only its low 32 bits. A value written
     * through realmSet$subpart_count always came from an int, so it survives intact. A stored
     * 5000000000 would read back as 705032704.
     */
    @Override
    public int realmGet$subpart_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.subpart_countIndex);
    }

    /**
     * The schema marks this integer column as required, so there is no null branch. The int widens
     * to long with no loss. During construction the write is again skipped when acceptDefaultValue
     * is false.
     */
    @Override
    public void realmSet$subpart_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.subpart_countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.subpart_countIndex, (long) value);
    }

    /**
     * Reads magazine_count with the same narrowing from long to int as realmGet$subpart_count.
     */
    @Override
    public int realmGet$magazine_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.magazine_countIndex);
    }

    /**
     * Required integer column, written with the same default-aware construction branch as
     * realmSet$subpart_count.
     */
    @Override
    public void realmSet$magazine_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.magazine_countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.magazine_countIndex, (long) value);
    }

    /**
     * Reads carey_card_count. The stored long is narrowed to int exactly as in the other count
     * getters.
     */
    @Override
    public int realmGet$carey_card_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.carey_card_countIndex);
    }

    /**
     * Writes carey_card_count. Once construction has finished, setLong goes through the Row, which
     * belongs to this proxy's realm.
     */
    @Override
    public void realmSet$carey_card_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.carey_card_countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setLong(columnInfo.carey_card_countIndex, (long) value);
    }

    /**
     * A null link reads as null. Otherwise the realm wraps the linked row index in a
     * FeedbackEntity instance, with default values off and no excluded fields, so the returned
     * object sees that row's current data.
     */
    @Override
    @SuppressWarnings("cast")
    public elravo.care.features.home.realm.entity.FeedbackEntity realmGet$feedback() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.feedbackIndex)) {
            return null;
        }
        return (elravo.care.features.home.realm.entity.FeedbackEntity) proxyState.getRealm$realm().get(elravo.care.features.home.realm.entity.FeedbackEntity.class, proxyState.getRow$realm().getLink(columnInfo.feedbackIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction this setter also honours excludeFields, so a link listed by
     * createOrUpdateUsingJsonObject keeps no default value. An unmanaged value is first copied
     * into the realm with copyToRealm, so the link can point at a real row. After construction no
     * copying happens, and checkValidObject rejects anything that is not a valid managed object of
     * this realm.
     */
    @Override
    public void realmSet$feedback(elravo.care.features.home.realm.entity.FeedbackEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("feedback")) {
                return;
            }

            // The cast to Realm is needed because copyToRealm is called on Realm; the proxy state
            // only exposes the BaseRealm type. The copy replaces value, so the row index read
            // below comes from the new managed copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.feedbackIndex);
            } else {
                proxyState.checkValidObject(value);
                // The linked object's own proxy state supplies its row index. That index is the
                // only thing stored in the link column.
                row.getTable().setLink(columnInfo.feedbackIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.feedbackIndex);
        } else {
            proxyState.checkValidObject(value);
            // Outside construction, a non-null value must already be managed. Its row index is
            // written through the Row, so the link takes effect in the current transaction.
            proxyState.getRow$realm().setLink(columnInfo.feedbackIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves the magazine_data link to a MagazineEntity instance, or returns null when the link
     * is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public elravo.care.features.home.realm.entity.MagazineEntity realmGet$magazine_data() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.magazine_dataIndex)) {
            return null;
        }
        return (elravo.care.features.home.realm.entity.MagazineEntity) proxyState.getRealm$realm().get(elravo.care.features.home.realm.entity.MagazineEntity.class, proxyState.getRow$realm().getLink(columnInfo.magazine_dataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction and managed paths as realmSet$feedback, for the link to a MagazineEntity
     * row. Null clears the link through nullifyLink and leaves the target row untouched.
     */
    @Override
    public void realmSet$magazine_data(elravo.care.features.home.realm.entity.MagazineEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The field name tested here must match the string that createOrUpdateUsingJsonObject
            // adds to jsonFieldNames, or the JSON import would not suppress the default.
            if (proxyState.getExcludeFields$realm().contains("magazine_data")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.magazine_dataIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.magazine_dataIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.magazine_dataIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.magazine_dataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Resolves the carey_card_data link to a CareyCardEntity instance, or returns null when the
     * link is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public elravo.care.features.home.realm.entity.CareyCardEntity realmGet$carey_card_data() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.carey_card_dataIndex)) {
            return null;
        }
        return (elravo.care.features.home.realm.entity.CareyCardEntity) proxyState.getRealm$realm().get(elravo.care.features.home.realm.entity.CareyCardEntity.class, proxyState.getRow$realm().getLink(columnInfo.carey_card_dataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for a CareyCardEntity row. The order during construction is fixed: the
     * acceptDefaultValue check, then the exclusion check, then the copy of an unmanaged value,
     * then the write.
     */
    @Override
    public void realmSet$carey_card_data(elravo.care.features.home.realm.entity.CareyCardEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("carey_card_data")) {
                return;
            }

            // Only a non-null unmanaged value is copied. A value that is already managed is linked
            // as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.carey_card_dataIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.carey_card_dataIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.carey_card_dataIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.carey_card_dataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The list wrapper is created on first use and then cached. Because it wraps the row's list
     * column, it reflects later changes to that column without being rebuilt.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> realmGet$lesson_quiz_data() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (lesson_quiz_dataRealmList != null) {
            return lesson_quiz_dataRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lesson_quiz_dataIndex);
            lesson_quiz_dataRealmList = new RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity>(elravo.care.features.home.realm.entity.LessonQuizEntity.class, osList, proxyState.getRealm$realm());
            return lesson_quiz_dataRealmList;
        }
    }

    /**
     * During construction, an unmanaged list is rebuilt item by item so that every element is
     * managed before any link is written. Unlike the other setters, this branch does not return:
     * control falls through to the validity check and the write below. A null value empties the
     * column.
     */
    @Override
    public void realmSet$lesson_quiz_data(RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("lesson_quiz_data")) {
                return;
            }

            // A managed list is used as it is. Only an unmanaged list is copied into a new
            // RealmList, so the caller's own list is never modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> original = value;
                value = new RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity>();
                for (elravo.care.features.home.realm.entity.LessonQuizEntity item : original) {
                    // Null items and already managed items are kept as they are. Any other item
                    // becomes a new row through copyToRealm, in list order.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached both after construction and, by fall-through, from the construction branch
        // above, so the write below serves both cases.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.lesson_quiz_dataIndex);
        // Worked example: if the column holds 3 links and value has 3 items, each position is
        // overwritten with setRow. If value has 2 items, the column is cleared and both are
        // appended. A null value skips this branch and leaves the column empty.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                elravo.care.features.home.realm.entity.LessonQuizEntity linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Each item must pass checkValidObject before its row index is written, so an
                // unmanaged item here causes an exception.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all current items
            osList.removeAll();
            // The removal has already happened at this point, so null means an empty list and not
            // an unchanged one.
            if (value == null) {
                return;
            }
            // Add all the new ones
            for (elravo.care.features.home.realm.entity.LessonQuizEntity linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the required boolean column. The cast to boolean has no effect on the value.
     */
    @Override
    public boolean realmGet$allow_feedback() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.allow_feedbackIndex);
    }

    /**
     * Required boolean, so there is no null branch. During construction the write is flagged as a
     * default, as for the other scalar setters.
     */
    @Override
    public void realmSet$allow_feedback(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.allow_feedbackIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        proxyState.getRow$realm().setBoolean(columnInfo.allow_feedbackIndex, (boolean) value);
    }

    /**
     * Resolves the media_data link to a MediaEntity instance, or returns null when the link is
     * empty.
     */
    @Override
    @SuppressWarnings("cast")
    public elravo.care.features.home.realm.entity.MediaEntity realmGet$media_data() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.media_dataIndex)) {
            return null;
        }
        return (elravo.care.features.home.realm.entity.MediaEntity) proxyState.getRealm$realm().get(elravo.care.features.home.realm.entity.MediaEntity.class, proxyState.getRow$realm().getLink(columnInfo.media_dataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter for a MediaEntity row, with the same exclusion, copy and validation steps as the
     * other single-link setters.
     */
    @Override
    public void realmSet$media_data(elravo.care.features.home.realm.entity.MediaEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("media_data")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.media_dataIndex);
            } else {
                proxyState.checkValidObject(value);
                // Writes the link through Table with the default flag, because the construction
                // branch works on the raw row and not through Row.setLink.
                row.getTable().setLink(columnInfo.media_dataIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.media_dataIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.media_dataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the nullable progress_status string. No set of allowed values is enforced in this
     * class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$progress_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_statusIndex);
    }

    /**
     * Writes progress_status as given, with null stored as a null cell.
     */
    @Override
    public void realmSet$progress_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_statusIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.progress_statusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_statusIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.progress_statusIndex, value);
        }
    }

    /**
     * Reads progress_updated_at as a plain string. This class never parses it as a date or time.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$progress_updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_updated_atIndex);
    }

    /**
     * Stores progress_updated_at unchanged. Any format check would have to happen before this
     * call.
     */
    @Override
    public void realmSet$progress_updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_updated_atIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.progress_updated_atIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_updated_atIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.progress_updated_atIndex, value);
        }
    }

    /**
     * The null check must come first because getBoolean cannot represent a missing value. A null
     * cell therefore returns null, and a stored value is boxed into a Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$progress_is_completed() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.progress_is_completedIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.progress_is_completedIndex);
    }

    /**
     * Nullable boolean. Null goes through setNull; otherwise the Boolean is unboxed for setBoolean
     * on both the construction path and the normal path.
     */
    @Override
    public void realmSet$progress_is_completed(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_is_completedIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.progress_is_completedIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_is_completedIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.progress_is_completedIndex, (boolean) value);
        }
    }

    /**
     * Reads progress_start_date as a string. No relation to progress_end_date is checked anywhere
     * in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$progress_start_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_start_dateIndex);
    }

    /**
     * Writes progress_start_date exactly as passed. Null clears the cell.
     */
    @Override
    public void realmSet$progress_start_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_start_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.progress_start_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_start_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.progress_start_dateIndex, value);
        }
    }

    /**
     * Reads progress_end_date as a nullable string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$progress_end_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_end_dateIndex);
    }

    /**
     * Writes progress_end_date. The two dates are stored independently, so writing one never
     * changes the other.
     */
    @Override
    public void realmSet$progress_end_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progress_end_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.progress_end_dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progress_end_dateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.progress_end_dateIndex, value);
        }
    }

    /**
     * Declares the shape the ChapterEntity table is expected to have: 20 persisted properties and
     * 0 computed ones. Each addPersistedProperty call takes the name, the type, then the
     * primary-key, indexed and required flags. Link properties name their target class. The
     * property names must match those looked up in ChapterEntityColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChapterEntity", 20, 0);
        // uuxid is the primary key and is indexed, but it is not required, so null is an allowed
        // key. That is why every lookup in this class has a findFirstNull branch.
        builder.addPersistedProperty("uuxid", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("detailed_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("complexity_level", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tags", RealmFieldType.STRING, false, false, false);
        // The three counts and allow_feedback are the only required properties. This matches the
        // JSON readers, which throw on null for exactly these four fields.
        builder.addPersistedProperty("subpart_count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("magazine_count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("carey_card_count", RealmFieldType.INTEGER, false, false, true);
        // A single link column pointing at the FeedbackEntity table. The target is named by its
        // internal class name, so it must match that class's own schema name.
        builder.addPersistedLinkProperty("feedback", RealmFieldType.OBJECT, "FeedbackEntity");
        builder.addPersistedLinkProperty("magazine_data", RealmFieldType.OBJECT, "MagazineEntity");
        builder.addPersistedLinkProperty("carey_card_data", RealmFieldType.OBJECT, "CareyCardEntity");
        // LIST marks a column of many links, as opposed to the OBJECT columns that hold at most
        // one link.
        builder.addPersistedLinkProperty("lesson_quiz_data", RealmFieldType.LIST, "LessonQuizEntity");
        builder.addPersistedProperty("allow_feedback", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("media_data", RealmFieldType.OBJECT, "MediaEntity");
        builder.addPersistedProperty("progress_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress_updated_at", RealmFieldType.STRING, false, false, false);
        // Not required, so this boolean column can hold null, matching the Boolean type used by
        // its getter and setter.
        builder.addPersistedProperty("progress_is_completed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("progress_start_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress_end_date", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation. Callers all receive the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info by looking up this class's properties in the given schema. The indices
     * are therefore tied to that schema and not to any other.
     */
    public static ChapterEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChapterEntityColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal table name, the same value held in ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "ChapterEntity";
    }

    /**
     * Exposes the internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChapterEntity";
    }

    /**
     * Imports one JSON object, which must contain uuxid unless update finds an existing row. With
     * update true, the row whose uuxid matches is reused and only the fields present in the JSON
     * are overwritten; otherwise a new row is created. Nested objects and list items are imported
     * recursively with the same update flag. A JSON null for a required field throws
     * IllegalArgumentException after earlier fields have already been written.
     */
    @SuppressWarnings("cast")
    public static elravo.care.features.home.realm.entity.ChapterEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        elravo.care.features.home.realm.entity.ChapterEntity obj = null;
        if (update) {
            Table table = realm.getTable(elravo.care.features.home.realm.entity.ChapterEntity.class);
            ChapterEntityColumnInfo columnInfo = (ChapterEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.ChapterEntity.class);
            long pkColumnIndex = columnInfo.uuxidIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. So with update true and no
            // uuxid, the row with a null key is looked up; if there is none, the creation branch
            // below throws for the missing key.
            if (json.isNull("uuxid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuxid"));
            }
            // A match gets a proxy built on the existing row, with default values off. The finally
            // block clears the context even if construction throws, so no stale context is left on
            // this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.ChapterEntity.class), false, Collections.<String> emptyList());
                    obj = new io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row was found.
        if (obj == null) {
            // The five names that may be collected here are the link fields. Passing them as
            // excluded fields makes the link setters ignore model defaults for them during
            // creation, so a default link is never created only to be replaced by the JSON value
            // below.
            final List<String> jsonFieldNames = new ArrayList<String>(5);
            if (json.has("feedback")) {
                jsonFieldNames.add("feedback");
            }
            if (json.has("magazine_data")) {
                jsonFieldNames.add("magazine_data");
            }
            if (json.has("carey_card_data")) {
                jsonFieldNames.add("carey_card_data");
            }
            if (json.has("lesson_quiz_data")) {
                jsonFieldNames.add("lesson_quiz_data");
            }
            if (json.has("media_data")) {
                jsonFieldNames.add("media_data");
            }
            // The key goes straight into createObjectInternal, which creates the row with it. A
            // JSON null becomes a null key.
            if (json.has("uuxid")) {
                if (json.isNull("uuxid")) {
                    obj = (io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy) realm.createObjectInternal(elravo.care.features.home.realm.entity.ChapterEntity.class, null, true, jsonFieldNames);
                } else {
                    obj = (io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy) realm.createObjectInternal(elravo.care.features.home.realm.entity.ChapterEntity.class, json.getString("uuxid"), true, jsonFieldNames);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
            }
        }

        // From here on, each field is written only when its key is present. An absent key leaves
        // the stored value alone, which matters when an existing row is being updated.
        if (json.has("id")) {
            if (json.isNull("id")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$id(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("detailed_text")) {
            if (json.isNull("detailed_text")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$detailed_text(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$detailed_text((String) json.getString("detailed_text"));
            }
        }
        if (json.has("complexity_level")) {
            if (json.isNull("complexity_level")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$complexity_level(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$complexity_level((String) json.getString("complexity_level"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$tags(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$tags((String) json.getString("tags"));
            }
        }
        // A required integer cannot be set to null. getInt on a non-numeric string throws
        // JSONException instead.
        if (json.has("subpart_count")) {
            if (json.isNull("subpart_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'subpart_count' to null.");
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$subpart_count((int) json.getInt("subpart_count"));
            }
        }
        if (json.has("magazine_count")) {
            if (json.isNull("magazine_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'magazine_count' to null.");
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$magazine_count((int) json.getInt("magazine_count"));
            }
        }
        if (json.has("carey_card_count")) {
            if (json.isNull("carey_card_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'carey_card_count' to null.");
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$carey_card_count((int) json.getInt("carey_card_count"));
            }
        }
        // A nested object is imported first, with the same update flag, so the link below points
        // at a row that already exists.
        if (json.has("feedback")) {
            if (json.isNull("feedback")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$feedback(null);
            } else {
                elravo.care.features.home.realm.entity.FeedbackEntity feedbackObj = elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("feedback"), update);
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$feedback(feedbackObj);
            }
        }
        if (json.has("magazine_data")) {
            if (json.isNull("magazine_data")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$magazine_data(null);
            } else {
                elravo.care.features.home.realm.entity.MagazineEntity magazine_dataObj = elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("magazine_data"), update);
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$magazine_data(magazine_dataObj);
            }
        }
        if (json.has("carey_card_data")) {
            if (json.isNull("carey_card_data")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$carey_card_data(null);
            } else {
                elravo.care.features.home.realm.entity.CareyCardEntity carey_card_dataObj = elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("carey_card_data"), update);
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$carey_card_data(carey_card_dataObj);
            }
        }
        // A JSON null empties the list through the setter. A JSON array replaces the whole list:
        // the list is cleared, then each element is imported and appended in order. Example:
        // stored [a, b, c] and JSON [d] leave [d].
        if (json.has("lesson_quiz_data")) {
            if (json.isNull("lesson_quiz_data")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$lesson_quiz_data(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmGet$lesson_quiz_data().clear();
                JSONArray array = json.getJSONArray("lesson_quiz_data");
                for (int i = 0; i < array.length(); i++) {
                    elravo.care.features.home.realm.entity.LessonQuizEntity item = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmGet$lesson_quiz_data().add(item);
                }
            }
        }
        // allow_feedback is required, so null throws. getBoolean also accepts the strings "true"
        // and "false".
        if (json.has("allow_feedback")) {
            if (json.isNull("allow_feedback")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allow_feedback' to null.");
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$allow_feedback((boolean) json.getBoolean("allow_feedback"));
            }
        }
        if (json.has("media_data")) {
            if (json.isNull("media_data")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$media_data(null);
            } else {
                elravo.care.features.home.realm.entity.MediaEntity media_dataObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("media_data"), update);
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$media_data(media_dataObj);
            }
        }
        if (json.has("progress_status")) {
            if (json.isNull("progress_status")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_status(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_status((String) json.getString("progress_status"));
            }
        }
        if (json.has("progress_updated_at")) {
            if (json.isNull("progress_updated_at")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_updated_at(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_updated_at((String) json.getString("progress_updated_at"));
            }
        }
        // Nullable boolean: a JSON null clears the column, while a present value goes through
        // getBoolean.
        if (json.has("progress_is_completed")) {
            if (json.isNull("progress_is_completed")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_is_completed(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_is_completed((boolean) json.getBoolean("progress_is_completed"));
            }
        }
        if (json.has("progress_start_date")) {
            if (json.isNull("progress_start_date")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_start_date(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_start_date((String) json.getString("progress_start_date"));
            }
        }
        if (json.has("progress_end_date")) {
            if (json.isNull("progress_end_date")) {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_end_date(null);
            } else {
                ((io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj).realmSet$progress_end_date((String) json.getString("progress_end_date"));
            }
        }
        // The returned object is the managed proxy, either reused or newly created, with every
        // field present in the JSON applied.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged ChapterEntity and then copies it
     * into the realm. Unlike the JSONObject form, there is no update mode, and keys are handled in
     * the order they arrive. The cast on the next line requires ChapterEntity to implement the
     * proxy interface. Unknown keys are skipped, and a missing uuxid key throws only after the
     * whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static elravo.care.features.home.realm.entity.ChapterEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final elravo.care.features.home.realm.entity.ChapterEntity obj = new elravo.care.features.home.realm.entity.ChapterEntity();
        final elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface objProxy = (elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) obj;
        reader.beginObject();
        // Records that the key appeared at all. A present uuxid that is null still counts, so a
        // null primary key passes the check at the end.
        boolean hasUuxid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuxid")) {
                // Peeking lets null be told apart from a value. skipValue then consumes the null
                // token, so the reader stays positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuxid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuxid(null);
                }
                hasUuxid = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                }
            } else if (name.equals("detailed_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$detailed_text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$detailed_text(null);
                }
            } else if (name.equals("complexity_level")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$complexity_level((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$complexity_level(null);
                }
            } else if (name.equals("tags")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tags((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tags(null);
                }
            } else if (name.equals("subpart_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subpart_count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null token is consumed before the exception, but the method still ends
                    // here and leaves the reader inside the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'subpart_count' to null.");
                }
            } else if (name.equals("magazine_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$magazine_count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'magazine_count' to null.");
                }
            } else if (name.equals("carey_card_count")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$carey_card_count((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'carey_card_count' to null.");
                }
            } else if (name.equals("feedback")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The nested call consumes the whole nested object from the stream and returns
                    // it, and the result is stored on the unmanaged parent.
                    elravo.care.features.home.realm.entity.FeedbackEntity feedbackObj = elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$feedback(feedbackObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$feedback(null);
                }
            } else if (name.equals("magazine_data")) {
                if (reader.peek() != JsonToken.NULL) {
                    elravo.care.features.home.realm.entity.MagazineEntity magazine_dataObj = elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$magazine_data(magazine_dataObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$magazine_data(null);
                }
            } else if (name.equals("carey_card_data")) {
                if (reader.peek() != JsonToken.NULL) {
                    elravo.care.features.home.realm.entity.CareyCardEntity carey_card_dataObj = elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$carey_card_data(carey_card_dataObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$carey_card_data(null);
                }
            } else if (name.equals("lesson_quiz_data")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A fresh list is installed first, and each streamed item is then appended to
                    // it through the getter. The items are read in array order between beginArray
                    // and endArray.
                    objProxy.realmSet$lesson_quiz_data(new RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        elravo.care.features.home.realm.entity.LessonQuizEntity item = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$lesson_quiz_data().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$lesson_quiz_data(null);
                }
            } else if (name.equals("allow_feedback")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$allow_feedback((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allow_feedback' to null.");
                }
            } else if (name.equals("media_data")) {
                if (reader.peek() != JsonToken.NULL) {
                    elravo.care.features.home.realm.entity.MediaEntity media_dataObj = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$media_data(media_dataObj);
                } else {
                    reader.skipValue();
                    objProxy.realmSet$media_data(null);
                }
            } else if (name.equals("progress_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$progress_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$progress_status(null);
                }
            } else if (name.equals("progress_updated_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$progress_updated_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$progress_updated_at(null);
                }
            } else if (name.equals("progress_is_completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$progress_is_completed((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$progress_is_completed(null);
                }
            } else if (name.equals("progress_start_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$progress_start_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$progress_start_date(null);
                }
            } else if (name.equals("progress_end_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$progress_end_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$progress_end_date(null);
                }
            } else {
                // Names this class does not know are skipped along with their whole value,
                // including nested objects and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a missing key is reported only after the stream has
        // moved past the entire object.
        if (!hasUuxid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
        }
        // All values, including the nested objects and lists, reach the realm in this single copy.
        // Until then only the unmanaged object holds them.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is set, the proxy is constructed, which
     * reads the context, and the context is then cleared. No fields are excluded.
     */
    private static io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.ChapterEntity.class), false, Collections.<String>emptyList());
        io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy obj = new io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ChapterEntity equal to object. An object already managed by this same
     * realm file is returned unchanged. An object already copied during this operation comes from
     * cache. Otherwise, with update true and a row whose key matches, that row is overwritten by
     * update; in every other case copy creates a new row. Passing the same cache through every
     * nested call is what keeps shared links shared.
     */
    public static elravo.care.features.home.realm.entity.ChapterEntity copyOrUpdate(Realm realm, ChapterEntityColumnInfo columnInfo, elravo.care.features.home.realm.entity.ChapterEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread's realm instance is refused, since proxies
            // cannot be used across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object already lives in this realm file, so no copy is
            // made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made earlier in the same call tree.
        // Returning the cached copy stops cycles from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (elravo.care.features.home.realm.entity.ChapterEntity) cachedRealmObject;
        }

        elravo.care.features.home.realm.entity.ChapterEntity realmObject = null;
        // canUpdate starts as the caller's update flag and drops to false when no existing row
        // matches, which sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(elravo.care.features.home.realm.entity.ChapterEntity.class);
            long pkColumnIndex = columnInfo.uuxidIndex;
            String value = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$uuxid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the existing row is built without defaults and put in the
                    // cache before update runs, so links that lead back to this object resolve to
                    // it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy still receives the original update flag, so linked objects inside a new row can
        // still update rows that already exist.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. All scalar fields are written at once through
     * OsObjectBuilder, including uuxid; the managed proxy is created and cached; then each link
     * and the list are set, either from the cache or by a recursive copyOrUpdate with the same
     * update flag.
     */
    public static elravo.care.features.home.realm.entity.ChapterEntity copy(Realm realm, ChapterEntityColumnInfo columnInfo, elravo.care.features.home.realm.entity.ChapterEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (elravo.care.features.home.realm.entity.ChapterEntity) cachedRealmObject;
        }

        elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface realmObjectSource = (elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(elravo.care.features.home.realm.entity.ChapterEntity.class);
        // maxColumnIndexValue lets the builder allocate room for every column before any value is
        // added.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuxidIndex, realmObjectSource.realmGet$uuxid());
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.detailed_textIndex, realmObjectSource.realmGet$detailed_text());
        builder.addString(columnInfo.complexity_levelIndex, realmObjectSource.realmGet$complexity_level());
        builder.addString(columnInfo.tagsIndex, realmObjectSource.realmGet$tags());
        builder.addInteger(columnInfo.subpart_countIndex, realmObjectSource.realmGet$subpart_count());
        builder.addInteger(columnInfo.magazine_countIndex, realmObjectSource.realmGet$magazine_count());
        builder.addInteger(columnInfo.carey_card_countIndex, realmObjectSource.realmGet$carey_card_count());
        builder.addBoolean(columnInfo.allow_feedbackIndex, realmObjectSource.realmGet$allow_feedback());
        builder.addString(columnInfo.progress_statusIndex, realmObjectSource.realmGet$progress_status());
        builder.addString(columnInfo.progress_updated_atIndex, realmObjectSource.realmGet$progress_updated_at());
        builder.addBoolean(columnInfo.progress_is_completedIndex, realmObjectSource.realmGet$progress_is_completed());
        builder.addString(columnInfo.progress_start_dateIndex, realmObjectSource.realmGet$progress_start_date());
        builder.addString(columnInfo.progress_end_dateIndex, realmObjectSource.realmGet$progress_end_date());

        // Create the managed object and cache it before setting any references
        io.realm.elravo_care_features_home_realm_entity_ChapterEntityRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching the new proxy before any link is resolved means a child that points back to this
        // object gets this copy and does not trigger a second copy, which would recurse without
        // end in a cycle.
        cache.put(newObject, managedCopy);

        // Add "object reference" fields
        elravo.care.features.home.realm.entity.FeedbackEntity feedbackObj = realmObjectSource.realmGet$feedback();
        if (feedbackObj == null) {
            managedCopy.realmSet$feedback(null);
        } else {
            // A linked object already copied elsewhere in this operation is reused. Two chapters
            // sharing one FeedbackEntity therefore end up linked to a single row.
            elravo.care.features.home.realm.entity.FeedbackEntity cachefeedback = (elravo.care.features.home.realm.entity.FeedbackEntity) cache.get(feedbackObj);
            if (cachefeedback != null) {
                managedCopy.realmSet$feedback(cachefeedback);
            } else {
                // The linked object is copied or updated with this call's flag, through its own
                // proxy class and its own column info looked up from the schema.
                managedCopy.realmSet$feedback(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.FeedbackEntity.class), feedbackObj, update, cache, flags));
            }
        }

        elravo.care.features.home.realm.entity.MagazineEntity magazine_dataObj = realmObjectSource.realmGet$magazine_data();
        if (magazine_dataObj == null) {
            managedCopy.realmSet$magazine_data(null);
        } else {
            elravo.care.features.home.realm.entity.MagazineEntity cachemagazine_data = (elravo.care.features.home.realm.entity.MagazineEntity) cache.get(magazine_dataObj);
            if (cachemagazine_data != null) {
                managedCopy.realmSet$magazine_data(cachemagazine_data);
            } else {
                managedCopy.realmSet$magazine_data(elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.MagazineEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.MagazineEntity.class), magazine_dataObj, update, cache, flags));
            }
        }

        elravo.care.features.home.realm.entity.CareyCardEntity carey_card_dataObj = realmObjectSource.realmGet$carey_card_data();
        if (carey_card_dataObj == null) {
            managedCopy.realmSet$carey_card_data(null);
        } else {
            elravo.care.features.home.realm.entity.CareyCardEntity cachecarey_card_data = (elravo.care.features.home.realm.entity.CareyCardEntity) cache.get(carey_card_dataObj);
            if (cachecarey_card_data != null) {
                managedCopy.realmSet$carey_card_data(cachecarey_card_data);
            } else {
                managedCopy.realmSet$carey_card_data(elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.CareyCardEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.CareyCardEntity.class), carey_card_dataObj, update, cache, flags));
            }
        }

        RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataList = realmObjectSource.realmGet$lesson_quiz_data();
        // A null source list leaves the new row's list empty. A non-null list is cleared and then
        // filled in source order.
        if (lesson_quiz_dataList != null) {
            RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataRealmList = managedCopy.realmGet$lesson_quiz_data();
            lesson_quiz_dataRealmList.clear();
            // Each list item goes through the cache as well, so the same LessonQuizEntity
            // appearing twice in the list resolves to one row linked twice.
            for (int i = 0; i < lesson_quiz_dataList.size(); i++) {
                elravo.care.features.home.realm.entity.LessonQuizEntity lesson_quiz_dataItem = lesson_quiz_dataList.get(i);
                elravo.care.features.home.realm.entity.LessonQuizEntity cachelesson_quiz_data = (elravo.care.features.home.realm.entity.LessonQuizEntity) cache.get(lesson_quiz_dataItem);
                if (cachelesson_quiz_data != null) {
                    lesson_quiz_dataRealmList.add(cachelesson_quiz_data);
                } else {
                    lesson_quiz_dataRealmList.add(elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.LessonQuizEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.LessonQuizEntity.class), lesson_quiz_dataItem, update, cache, flags));
                }
            }
        }

        elravo.care.features.home.realm.entity.MediaEntity media_dataObj = realmObjectSource.realmGet$media_data();
        if (media_dataObj == null) {
            managedCopy.realmSet$media_data(null);
        } else {
            elravo.care.features.home.realm.entity.MediaEntity cachemedia_data = (elravo.care.features.home.realm.entity.MediaEntity) cache.get(media_dataObj);
            if (cachemedia_data != null) {
                managedCopy.realmSet$media_data(cachemedia_data);
            } else {
                managedCopy.realmSet$media_data(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.MediaEntity.class), media_dataObj, update, cache, flags));
            }
        }

        // The returned proxy is the same object that was cached, so callers and nested links all
        // see one instance.
        return managedCopy;
    }

    /**
     * Writes an unmanaged object straight into table rows and returns the new row index. A uuxid
     * that already exists throws through throwDuplicatePrimaryKeyException. Linked objects are
     * inserted first when cache has no row for them, and cache then maps each object to its row
     * index. An object already managed by this realm is not written; its existing index is
     * returned.
     */
    public static long insert(Realm realm, elravo.care.features.home.realm.entity.ChapterEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(elravo.care.features.home.realm.entity.ChapterEntity.class);
        // The native table pointer is fetched once, and every write below goes through static
        // Table.native calls on it.
        long tableNativePtr = table.getNativePtr();
        ChapterEntityColumnInfo columnInfo = (ChapterEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.ChapterEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        String primaryKeyValue = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$uuxid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates a row that carries the key from the start. A found key is an error
        // here, which is what separates insert from insertOrUpdate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is cached before any links are followed, so a link chain that returns to this
        // object reuses this row instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$id = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$id();
        // On a brand-new row, null strings need no write; only non-null values are stored.
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$title = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$detailed_text();
        if (realmGet$detailed_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
        }
        String realmGet$complexity_level = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$complexity_level();
        if (realmGet$complexity_level != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex, realmGet$complexity_level, false);
        }
        String realmGet$tags = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$tags();
        if (realmGet$tags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
        }
        // Required integers are written every time, even zero, because they have no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.subpart_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$subpart_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.magazine_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$magazine_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.carey_card_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$carey_card_count(), false);

        elravo.care.features.home.realm.entity.FeedbackEntity feedbackObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$feedback();
        // An already inserted linked object supplies its cached row index. Otherwise it is
        // inserted now, and its index becomes the link target.
        if (feedbackObj != null) {
            Long cachefeedback = cache.get(feedbackObj);
            if (cachefeedback == null) {
                cachefeedback = elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insert(realm, feedbackObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex, cachefeedback, false);
        }

        elravo.care.features.home.realm.entity.MagazineEntity magazine_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$magazine_data();
        if (magazine_dataObj != null) {
            Long cachemagazine_data = cache.get(magazine_dataObj);
            if (cachemagazine_data == null) {
                cachemagazine_data = elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insert(realm, magazine_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.magazine_dataIndex, rowIndex, cachemagazine_data, false);
        }

        elravo.care.features.home.realm.entity.CareyCardEntity carey_card_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$carey_card_data();
        if (carey_card_dataObj != null) {
            Long cachecarey_card_data = cache.get(carey_card_dataObj);
            if (cachecarey_card_data == null) {
                cachecarey_card_data = elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insert(realm, carey_card_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.carey_card_dataIndex, rowIndex, cachecarey_card_data, false);
        }

        RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataList = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$lesson_quiz_data();
        if (lesson_quiz_dataList != null) {
            // The OsList wraps the list column of the new row. Items are appended in order, and a
            // repeated item adds the same row index again.
            OsList lesson_quiz_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lesson_quiz_dataIndex);
            for (elravo.care.features.home.realm.entity.LessonQuizEntity lesson_quiz_dataItem : lesson_quiz_dataList) {
                Long cacheItemIndexlesson_quiz_data = cache.get(lesson_quiz_dataItem);
                if (cacheItemIndexlesson_quiz_data == null) {
                    cacheItemIndexlesson_quiz_data = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insert(realm, lesson_quiz_dataItem, cache);
                }
                lesson_quiz_dataOsList.addRow(cacheItemIndexlesson_quiz_data);
            }
        }

        // Written unconditionally because the column is required. An unset boolean in the source
        // writes false.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$allow_feedback(), false);

        elravo.care.features.home.realm.entity.MediaEntity media_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$media_data();
        if (media_dataObj != null) {
            Long cachemedia_data = cache.get(media_dataObj);
            if (cachemedia_data == null) {
                cachemedia_data = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, media_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.media_dataIndex, rowIndex, cachemedia_data, false);
        }
        String realmGet$progress_status = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_status();
        if (realmGet$progress_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
        }
        String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_updated_at();
        if (realmGet$progress_updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
        }
        Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_is_completed();
        if (realmGet$progress_is_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed, false);
        }
        String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_start_date();
        if (realmGet$progress_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
        }
        String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_end_date();
        if (realmGet$progress_end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
        }
        // The same index has already been stored in cache under this object.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are fetched once for
     * all objects. An object already in cache is skipped, and one already managed by this realm
     * only records its existing row index. A duplicate key throws partway through, after earlier
     * objects in the batch have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(elravo.care.features.home.realm.entity.ChapterEntity.class);
        long tableNativePtr = table.getNativePtr();
        ChapterEntityColumnInfo columnInfo = (ChapterEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.ChapterEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        elravo.care.features.home.realm.entity.ChapterEntity object = null;
        while (objects.hasNext()) {
            object = (elravo.care.features.home.realm.entity.ChapterEntity) objects.next();
            // Skips objects already handled, whether earlier in this batch or through links from
            // other objects.
            if(!cache.containsKey(object)) {
                // An object managed by this realm needs no write; its row index is recorded so
                // that later links to it resolve.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$uuxid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                }
                String realmGet$title = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$detailed_text();
                if (realmGet$detailed_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
                }
                String realmGet$complexity_level = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$complexity_level();
                if (realmGet$complexity_level != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex, realmGet$complexity_level, false);
                }
                String realmGet$tags = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$tags();
                if (realmGet$tags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subpart_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$subpart_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.magazine_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$magazine_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.carey_card_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$carey_card_count(), false);

                elravo.care.features.home.realm.entity.FeedbackEntity feedbackObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$feedback();
                if (feedbackObj != null) {
                    Long cachefeedback = cache.get(feedbackObj);
                    if (cachefeedback == null) {
                        cachefeedback = elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insert(realm, feedbackObj, cache);
                    }
                    // Links in the batch form are set through the Table object instead of the
                    // static native call; both take the same column, row, target and default flag.
                    table.setLink(columnInfo.feedbackIndex, rowIndex, cachefeedback, false);
                }

                elravo.care.features.home.realm.entity.MagazineEntity magazine_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$magazine_data();
                if (magazine_dataObj != null) {
                    Long cachemagazine_data = cache.get(magazine_dataObj);
                    if (cachemagazine_data == null) {
                        cachemagazine_data = elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insert(realm, magazine_dataObj, cache);
                    }
                    table.setLink(columnInfo.magazine_dataIndex, rowIndex, cachemagazine_data, false);
                }

                elravo.care.features.home.realm.entity.CareyCardEntity carey_card_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$carey_card_data();
                if (carey_card_dataObj != null) {
                    Long cachecarey_card_data = cache.get(carey_card_dataObj);
                    if (cachecarey_card_data == null) {
                        cachecarey_card_data = elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insert(realm, carey_card_dataObj, cache);
                    }
                    table.setLink(columnInfo.carey_card_dataIndex, rowIndex, cachecarey_card_data, false);
                }

                RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataList = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$lesson_quiz_data();
                if (lesson_quiz_dataList != null) {
                    OsList lesson_quiz_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lesson_quiz_dataIndex);
                    for (elravo.care.features.home.realm.entity.LessonQuizEntity lesson_quiz_dataItem : lesson_quiz_dataList) {
                        Long cacheItemIndexlesson_quiz_data = cache.get(lesson_quiz_dataItem);
                        if (cacheItemIndexlesson_quiz_data == null) {
                            cacheItemIndexlesson_quiz_data = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insert(realm, lesson_quiz_dataItem, cache);
                        }
                        // Appends each item's row index to the list column in source order.
                        lesson_quiz_dataOsList.addRow(cacheItemIndexlesson_quiz_data);
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$allow_feedback(), false);

                elravo.care.features.home.realm.entity.MediaEntity media_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$media_data();
                if (media_dataObj != null) {
                    Long cachemedia_data = cache.get(media_dataObj);
                    if (cachemedia_data == null) {
                        cachemedia_data = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, media_dataObj, cache);
                    }
                    table.setLink(columnInfo.media_dataIndex, rowIndex, cachemedia_data, false);
                }
                String realmGet$progress_status = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_status();
                if (realmGet$progress_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
                }
                String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_updated_at();
                if (realmGet$progress_updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
                }
                Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_is_completed();
                if (realmGet$progress_is_completed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed, false);
                }
                String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_start_date();
                if (realmGet$progress_start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
                }
                String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_end_date();
                if (realmGet$progress_end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a matching uuxid reuses the existing row instead of throwing. Every
     * column is then written, with nulls written explicitly, so the row ends up exactly matching
     * the object and no old value survives. Linked objects go through insertOrUpdate recursively
     * unless cache already holds their index.
     */
    public static long insertOrUpdate(Realm realm, elravo.care.features.home.realm.entity.ChapterEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(elravo.care.features.home.realm.entity.ChapterEntity.class);
        long tableNativePtr = table.getNativePtr();
        ChapterEntityColumnInfo columnInfo = (ChapterEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.ChapterEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        String primaryKeyValue = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$uuxid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. Otherwise the found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            // Clearing is needed here, unlike in insert, because an existing row may hold an old
            // id that a null must erase.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$title = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$detailed_text();
        if (realmGet$detailed_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
        }
        String realmGet$complexity_level = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$complexity_level();
        if (realmGet$complexity_level != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex, realmGet$complexity_level, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex, false);
        }
        String realmGet$tags = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$tags();
        if (realmGet$tags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.subpart_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$subpart_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.magazine_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$magazine_count(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.carey_card_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$carey_card_count(), false);

        elravo.care.features.home.realm.entity.FeedbackEntity feedbackObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$feedback();
        if (feedbackObj != null) {
            Long cachefeedback = cache.get(feedbackObj);
            if (cachefeedback == null) {
                cachefeedback = elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insertOrUpdate(realm, feedbackObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex, cachefeedback, false);
        } else {
            // A null link on the object clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex);
        }

        elravo.care.features.home.realm.entity.MagazineEntity magazine_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$magazine_data();
        if (magazine_dataObj != null) {
            Long cachemagazine_data = cache.get(magazine_dataObj);
            if (cachemagazine_data == null) {
                cachemagazine_data = elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insertOrUpdate(realm, magazine_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.magazine_dataIndex, rowIndex, cachemagazine_data, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.magazine_dataIndex, rowIndex);
        }

        elravo.care.features.home.realm.entity.CareyCardEntity carey_card_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$carey_card_data();
        if (carey_card_dataObj != null) {
            Long cachecarey_card_data = cache.get(carey_card_dataObj);
            if (cachecarey_card_data == null) {
                cachecarey_card_data = elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insertOrUpdate(realm, carey_card_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.carey_card_dataIndex, rowIndex, cachecarey_card_data, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.carey_card_dataIndex, rowIndex);
        }

        // Worked example: the row holds 4 quiz links and the object has 4 items, so positions 0 to
        // 3 are overwritten with setRow. With 2 items, the list is emptied and both are appended.
        // A null list only empties it.
        OsList lesson_quiz_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lesson_quiz_dataIndex);
        RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataList = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$lesson_quiz_data();
        if (lesson_quiz_dataList != null && lesson_quiz_dataList.size() == lesson_quiz_dataOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = lesson_quiz_dataList.size();
            for (int i = 0; i < objects; i++) {
                elravo.care.features.home.realm.entity.LessonQuizEntity lesson_quiz_dataItem = lesson_quiz_dataList.get(i);
                Long cacheItemIndexlesson_quiz_data = cache.get(lesson_quiz_dataItem);
                if (cacheItemIndexlesson_quiz_data == null) {
                    cacheItemIndexlesson_quiz_data = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insertOrUpdate(realm, lesson_quiz_dataItem, cache);
                }
                lesson_quiz_dataOsList.setRow(i, cacheItemIndexlesson_quiz_data);
            }
        } else {
            // Remove all current items
            lesson_quiz_dataOsList.removeAll();
            if (lesson_quiz_dataList != null) {
                for (elravo.care.features.home.realm.entity.LessonQuizEntity lesson_quiz_dataItem : lesson_quiz_dataList) {
                    Long cacheItemIndexlesson_quiz_data = cache.get(lesson_quiz_dataItem);
                    if (cacheItemIndexlesson_quiz_data == null) {
                        cacheItemIndexlesson_quiz_data = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insertOrUpdate(realm, lesson_quiz_dataItem, cache);
                    }
                    lesson_quiz_dataOsList.addRow(cacheItemIndexlesson_quiz_data);
                }
            }
        }

        Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$allow_feedback(), false);

        elravo.care.features.home.realm.entity.MediaEntity media_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$media_data();
        if (media_dataObj != null) {
            Long cachemedia_data = cache.get(media_dataObj);
            if (cachemedia_data == null) {
                cachemedia_data = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, media_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.media_dataIndex, rowIndex, cachemedia_data, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.media_dataIndex, rowIndex);
        }
        String realmGet$progress_status = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_status();
        if (realmGet$progress_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
        }
        String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_updated_at();
        if (realmGet$progress_updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
        }
        Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_is_completed();
        if (realmGet$progress_is_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, false);
        }
        String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_start_date();
        if (realmGet$progress_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
        }
        String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_end_date();
        if (realmGet$progress_end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
        }
        // Returns the row written, which is either the existing matching row or a new one.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table, pointer and column info. Objects already in
     * cache are skipped, and managed ones from this realm only have their row index recorded. Each
     * remaining object overwrites its matching row, or a new one, field by field, with nulls
     * cleared explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(elravo.care.features.home.realm.entity.ChapterEntity.class);
        long tableNativePtr = table.getNativePtr();
        ChapterEntityColumnInfo columnInfo = (ChapterEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.ChapterEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        elravo.care.features.home.realm.entity.ChapterEntity object = null;
        while (objects.hasNext()) {
            object = (elravo.care.features.home.realm.entity.ChapterEntity) objects.next();
            // Prevents writing the same object twice when it appears in the batch and is also
            // reached through a link.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$uuxid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$id = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$id();
                if (realmGet$id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
                }
                String realmGet$title = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$detailed_text();
                if (realmGet$detailed_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
                }
                String realmGet$complexity_level = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$complexity_level();
                if (realmGet$complexity_level != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex, realmGet$complexity_level, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex, false);
                }
                String realmGet$tags = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$tags();
                if (realmGet$tags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.subpart_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$subpart_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.magazine_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$magazine_count(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.carey_card_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$carey_card_count(), false);

                elravo.care.features.home.realm.entity.FeedbackEntity feedbackObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$feedback();
                if (feedbackObj != null) {
                    Long cachefeedback = cache.get(feedbackObj);
                    if (cachefeedback == null) {
                        cachefeedback = elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insertOrUpdate(realm, feedbackObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex, cachefeedback, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex);
                }

                elravo.care.features.home.realm.entity.MagazineEntity magazine_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$magazine_data();
                if (magazine_dataObj != null) {
                    Long cachemagazine_data = cache.get(magazine_dataObj);
                    if (cachemagazine_data == null) {
                        cachemagazine_data = elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.insertOrUpdate(realm, magazine_dataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.magazine_dataIndex, rowIndex, cachemagazine_data, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.magazine_dataIndex, rowIndex);
                }

                elravo.care.features.home.realm.entity.CareyCardEntity carey_card_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$carey_card_data();
                if (carey_card_dataObj != null) {
                    Long cachecarey_card_data = cache.get(carey_card_dataObj);
                    if (cachecarey_card_data == null) {
                        cachecarey_card_data = elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.insertOrUpdate(realm, carey_card_dataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.carey_card_dataIndex, rowIndex, cachecarey_card_data, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.carey_card_dataIndex, rowIndex);
                }

                OsList lesson_quiz_dataOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.lesson_quiz_dataIndex);
                RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataList = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$lesson_quiz_data();
                // A list of the same length is overwritten position by position; any other length,
                // or null, empties the list and rebuilds it.
                if (lesson_quiz_dataList != null && lesson_quiz_dataList.size() == lesson_quiz_dataOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int size = lesson_quiz_dataList.size();
                    for (int i = 0; i < size; i++) {
                        elravo.care.features.home.realm.entity.LessonQuizEntity lesson_quiz_dataItem = lesson_quiz_dataList.get(i);
                        Long cacheItemIndexlesson_quiz_data = cache.get(lesson_quiz_dataItem);
                        if (cacheItemIndexlesson_quiz_data == null) {
                            cacheItemIndexlesson_quiz_data = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insertOrUpdate(realm, lesson_quiz_dataItem, cache);
                        }
                        lesson_quiz_dataOsList.setRow(i, cacheItemIndexlesson_quiz_data);
                    }
                } else {
                    // Remove all current items
                    lesson_quiz_dataOsList.removeAll();
                    if (lesson_quiz_dataList != null) {
                        for (elravo.care.features.home.realm.entity.LessonQuizEntity lesson_quiz_dataItem : lesson_quiz_dataList) {
                            Long cacheItemIndexlesson_quiz_data = cache.get(lesson_quiz_dataItem);
                            if (cacheItemIndexlesson_quiz_data == null) {
                                cacheItemIndexlesson_quiz_data = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.insertOrUpdate(realm, lesson_quiz_dataItem, cache);
                            }
                            lesson_quiz_dataOsList.addRow(cacheItemIndexlesson_quiz_data);
                        }
                    }
                }

                Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex, ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$allow_feedback(), false);

                elravo.care.features.home.realm.entity.MediaEntity media_dataObj = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$media_data();
                if (media_dataObj != null) {
                    Long cachemedia_data = cache.get(media_dataObj);
                    if (cachemedia_data == null) {
                        cachemedia_data = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, media_dataObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.media_dataIndex, rowIndex, cachemedia_data, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.media_dataIndex, rowIndex);
                }
                String realmGet$progress_status = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_status();
                if (realmGet$progress_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
                }
                String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_updated_at();
                if (realmGet$progress_updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
                }
                Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_is_completed();
                if (realmGet$progress_is_completed != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, false);
                }
                String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_start_date();
                if (realmGet$progress_start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
                }
                String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) object).realmGet$progress_end_date();
                if (realmGet$progress_end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ChapterEntity, following links down to maxDepth. The
     * object passed in sits at currentDepth, its links are copied at currentDepth + 1, and links
     * deeper than maxDepth become null. Example: with maxDepth 1 from depth 0, feedback is copied,
     * but feedback's own links, at depth 2, are null. The cache keeps one unmanaged copy per
     * managed object.
     */
    public static elravo.care.features.home.realm.entity.ChapterEntity createDetachedCopy(elravo.care.features.home.realm.entity.ChapterEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, nothing is copied and the caller stores null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry records the shallowest depth at which the object has been copied,
        // together with its unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        elravo.care.features.home.realm.entity.ChapterEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new elravo.care.features.home.realm.entity.ChapterEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so the existing copy already
                // reaches at least as deep as this call would.
                return (elravo.care.features.home.realm.entity.ChapterEntity) cachedObject.object;
            }
            // Now reached at a shallower depth than before, so the same unmanaged object is
            // refilled from here. It then reaches deeper, and earlier references to it see the
            // fuller copy.
            unmanagedObject = (elravo.care.features.home.realm.entity.ChapterEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$uuxid(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$uuxid());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$id(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$id());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$title(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$title());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$detailed_text(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$detailed_text());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$complexity_level(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$complexity_level());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$tags(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$tags());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$subpart_count(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$subpart_count());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$magazine_count(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$magazine_count());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$carey_card_count(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$carey_card_count());

        // Deep copy of feedback
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$feedback(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createDetachedCopy(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$feedback(), currentDepth + 1, maxDepth, cache));

        // Deep copy of magazine_data
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$magazine_data(elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.createDetachedCopy(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$magazine_data(), currentDepth + 1, maxDepth, cache));

        // Deep copy of carey_card_data
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$carey_card_data(elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.createDetachedCopy(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$carey_card_data(), currentDepth + 1, maxDepth, cache));

        // Deep copy of lesson_quiz_data
        if (currentDepth == maxDepth) {
            ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$lesson_quiz_data(null);
        } else {
            // When currentDepth equals maxDepth, the list is set to null instead, because its
            // items would sit past the limit. Otherwise a new unmanaged list is installed first
            // and then filled.
            RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> managedlesson_quiz_dataList = ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$lesson_quiz_data();
            RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> unmanagedlesson_quiz_dataList = new RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity>();
            ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$lesson_quiz_data(unmanagedlesson_quiz_dataList);
            // Items are copied one level down. Items that come back null from the depth check are
            // still added as null entries.
            int nextDepth = currentDepth + 1;
            int size = managedlesson_quiz_dataList.size();
            for (int i = 0; i < size ; i++) {
                elravo.care.features.home.realm.entity.LessonQuizEntity item = elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.createDetachedCopy(managedlesson_quiz_dataList.get(i), nextDepth, maxDepth, cache);
                unmanagedlesson_quiz_dataList.add(item);
            }
        }

        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$allow_feedback(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$allow_feedback());

        // Deep copy of media_data
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$media_data(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$media_data(), currentDepth + 1, maxDepth, cache));
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$progress_status(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$progress_status());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$progress_updated_at(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$progress_updated_at());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$progress_is_completed(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$progress_is_completed());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$progress_start_date(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$progress_start_date());
        ((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) unmanagedObject).realmSet$progress_end_date(((elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) realmObject).realmGet$progress_end_date());
        // The returned object is also the one stored in the cache, so repeated references share
        // it.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in a single
     * builder write. Links and list items are resolved through cache or by copyOrUpdate with
     * update forced to true, so nested rows with matching keys are updated too. The row index does
     * not change, and the proxy passed in is returned.
     */
    static elravo.care.features.home.realm.entity.ChapterEntity update(Realm realm, ChapterEntityColumnInfo columnInfo, elravo.care.features.home.realm.entity.ChapterEntity realmObject, elravo.care.features.home.realm.entity.ChapterEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface realmObjectSource = (elravo_care_features_home_realm_entity_ChapterEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(elravo.care.features.home.realm.entity.ChapterEntity.class);
        // Values are collected in the builder and applied together by updateExistingObject at the
        // end, instead of one setter call at a time.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuxidIndex, realmObjectSource.realmGet$uuxid());
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.detailed_textIndex, realmObjectSource.realmGet$detailed_text());
        builder.addString(columnInfo.complexity_levelIndex, realmObjectSource.realmGet$complexity_level());
        builder.addString(columnInfo.tagsIndex, realmObjectSource.realmGet$tags());
        builder.addInteger(columnInfo.subpart_countIndex, realmObjectSource.realmGet$subpart_count());
        builder.addInteger(columnInfo.magazine_countIndex, realmObjectSource.realmGet$magazine_count());
        builder.addInteger(columnInfo.carey_card_countIndex, realmObjectSource.realmGet$carey_card_count());

        // Add "object reference" fields
        elravo.care.features.home.realm.entity.FeedbackEntity feedbackObj = realmObjectSource.realmGet$feedback();
        if (feedbackObj == null) {
            builder.addNull(columnInfo.feedbackIndex);
        } else {
            elravo.care.features.home.realm.entity.FeedbackEntity cachefeedback = (elravo.care.features.home.realm.entity.FeedbackEntity) cache.get(feedbackObj);
            if (cachefeedback != null) {
                builder.addObject(columnInfo.feedbackIndex, cachefeedback);
            } else {
                // Nested objects here are always updated, whatever flag the top-level call used,
                // since this path only runs for an update.
                builder.addObject(columnInfo.feedbackIndex, elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.FeedbackEntity.class), feedbackObj, true, cache, flags));
            }
        }

        elravo.care.features.home.realm.entity.MagazineEntity magazine_dataObj = realmObjectSource.realmGet$magazine_data();
        if (magazine_dataObj == null) {
            builder.addNull(columnInfo.magazine_dataIndex);
        } else {
            elravo.care.features.home.realm.entity.MagazineEntity cachemagazine_data = (elravo.care.features.home.realm.entity.MagazineEntity) cache.get(magazine_dataObj);
            if (cachemagazine_data != null) {
                builder.addObject(columnInfo.magazine_dataIndex, cachemagazine_data);
            } else {
                builder.addObject(columnInfo.magazine_dataIndex, elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MagazineEntityRealmProxy.MagazineEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.MagazineEntity.class), magazine_dataObj, true, cache, flags));
            }
        }

        elravo.care.features.home.realm.entity.CareyCardEntity carey_card_dataObj = realmObjectSource.realmGet$carey_card_data();
        if (carey_card_dataObj == null) {
            builder.addNull(columnInfo.carey_card_dataIndex);
        } else {
            elravo.care.features.home.realm.entity.CareyCardEntity cachecarey_card_data = (elravo.care.features.home.realm.entity.CareyCardEntity) cache.get(carey_card_dataObj);
            if (cachecarey_card_data != null) {
                builder.addObject(columnInfo.carey_card_dataIndex, cachecarey_card_data);
            } else {
                builder.addObject(columnInfo.carey_card_dataIndex, elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_CareyCardEntityRealmProxy.CareyCardEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.CareyCardEntity.class), carey_card_dataObj, true, cache, flags));
            }
        }

        RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataList = realmObjectSource.realmGet$lesson_quiz_data();
        // A null source list is written as an empty list, which clears all existing quiz links on
        // the row.
        if (lesson_quiz_dataList != null) {
            RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity> lesson_quiz_dataManagedCopy = new RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity>();
            for (int i = 0; i < lesson_quiz_dataList.size(); i++) {
                elravo.care.features.home.realm.entity.LessonQuizEntity lesson_quiz_dataItem = lesson_quiz_dataList.get(i);
                elravo.care.features.home.realm.entity.LessonQuizEntity cachelesson_quiz_data = (elravo.care.features.home.realm.entity.LessonQuizEntity) cache.get(lesson_quiz_dataItem);
                if (cachelesson_quiz_data != null) {
                    lesson_quiz_dataManagedCopy.add(cachelesson_quiz_data);
                } else {
                    lesson_quiz_dataManagedCopy.add(elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy.LessonQuizEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.LessonQuizEntity.class), lesson_quiz_dataItem, true, cache, flags));
                }
            }
            // The whole list is replaced with the resolved managed items in source order.
            builder.addObjectList(columnInfo.lesson_quiz_dataIndex, lesson_quiz_dataManagedCopy);
        } else {
            builder.addObjectList(columnInfo.lesson_quiz_dataIndex, new RealmList<elravo.care.features.home.realm.entity.LessonQuizEntity>());
        }

        builder.addBoolean(columnInfo.allow_feedbackIndex, realmObjectSource.realmGet$allow_feedback());

        elravo.care.features.home.realm.entity.MediaEntity media_dataObj = realmObjectSource.realmGet$media_data();
        if (media_dataObj == null) {
            builder.addNull(columnInfo.media_dataIndex);
        } else {
            elravo.care.features.home.realm.entity.MediaEntity cachemedia_data = (elravo.care.features.home.realm.entity.MediaEntity) cache.get(media_dataObj);
            if (cachemedia_data != null) {
                builder.addObject(columnInfo.media_dataIndex, cachemedia_data);
            } else {
                builder.addObject(columnInfo.media_dataIndex, elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(elravo.care.features.home.realm.entity.MediaEntity.class), media_dataObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.progress_statusIndex, realmObjectSource.realmGet$progress_status());
        builder.addString(columnInfo.progress_updated_atIndex, realmObjectSource.realmGet$progress_updated_at());
        builder.addBoolean(columnInfo.progress_is_completedIndex, realmObjectSource.realmGet$progress_is_completed());
        builder.addString(columnInfo.progress_start_dateIndex, realmObjectSource.realmGet$progress_start_date());
        builder.addString(columnInfo.progress_end_dateIndex, realmObjectSource.realmGet$progress_end_date());

        // Applies every collected value to the existing row with the same uuxid.
        builder.updateExistingObject();
        // The returned proxy is the one created and cached in copyOrUpdate, now pointing at the
        // updated row.
        return realmObject;
    }

    /**
     * Produces a debug string of all fields in schema order. Links show only their type name or
     * null, and the list shows only its size, so printing never walks the object graph. An invalid
     * proxy yields a fixed marker string instead.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so an invalid proxy is never read, since every getter would throw on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChapterEntity = proxy[");
        stringBuilder.append("{uuxid:");
        stringBuilder.append(realmGet$uuxid() != null ? realmGet$uuxid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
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
        stringBuilder.append("{complexity_level:");
        stringBuilder.append(realmGet$complexity_level() != null ? realmGet$complexity_level() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append(realmGet$tags() != null ? realmGet$tags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subpart_count:");
        stringBuilder.append(realmGet$subpart_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{magazine_count:");
        stringBuilder.append(realmGet$magazine_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carey_card_count:");
        stringBuilder.append(realmGet$carey_card_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedback:");
        // Only the type name is printed, so cyclic links cannot cause endless output.
        stringBuilder.append(realmGet$feedback() != null ? "FeedbackEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{magazine_data:");
        stringBuilder.append(realmGet$magazine_data() != null ? "MagazineEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carey_card_data:");
        stringBuilder.append(realmGet$carey_card_data() != null ? "CareyCardEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lesson_quiz_data:");
        // Reading the size goes through the list getter, which creates and caches the list wrapper
        // if it does not exist yet.
        stringBuilder.append("RealmList<LessonQuizEntity>[").append(realmGet$lesson_quiz_data().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allow_feedback:");
        stringBuilder.append(realmGet$allow_feedback());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media_data:");
        stringBuilder.append(realmGet$media_data() != null ? "MediaEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_status:");
        stringBuilder.append(realmGet$progress_status() != null ? realmGet$progress_status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_updated_at:");
        stringBuilder.append(realmGet$progress_updated_at() != null ? realmGet$progress_updated_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_is_completed:");
        // A stored Boolean prints as true or false, and null prints as the text null.
        stringBuilder.append(realmGet$progress_is_completed() != null ? realmGet$progress_is_completed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_start_date:");
        stringBuilder.append(realmGet$progress_start_date() != null ? realmGet$progress_start_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_end_date:");
        stringBuilder.append(realmGet$progress_end_date() != null ? realmGet$progress_end_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that the static helpers read from other instances: realm, row and
     * index.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the usual 31-based mixing, starting at
     * 17. Two proxies of the same row in the same file get the same hash, which matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 7 contributes 7, while 4294967297 gives
        // 4294967297 XOR 1 = 4294967296, which casts to 0, the same as index 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equality means the same row: same realm path, same table name and same row index. Two
     * different proxy objects for one row are therefore equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an unmanaged ChapterEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        elravo_care_features_home_realm_entity_ChapterEntityRealmProxy aChapterEntity = (elravo_care_features_home_realm_entity_ChapterEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aChapterEntity.proxyState.getRealm$realm().getPath();
        // Null paths count as equal only when both are null; otherwise the strings must match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aChapterEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table have been shown to match.
        return proxyState.getRow$realm().getIndex() == aChapterEntity.proxyState.getRow$realm().getIndex();
    }
}
