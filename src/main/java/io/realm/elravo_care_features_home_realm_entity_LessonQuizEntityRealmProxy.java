/*
 * Maps LessonQuizEntity objects onto rows of the Realm table "LessonQuizEntity". Each
 * realmGet$/realmSet$ accessor reads or writes that row through the shared ProxyState, using the
 * column indices held in LessonQuizEntityColumnInfo. The static helpers move plain objects into
 * the database (copyOrUpdate, copy, update, insert, insertOrUpdate), copy them back out
 * (createDetachedCopy) and build them from JSON. Each helper recurses into the MediaEntity,
 * FeedbackEntity and QuestionSets proxies for the media list and the two single links. A per-call
 * cache keyed by the source object is filled before linked objects are visited, so a repeated or
 * cyclic reference resolves to the row already made. New proxies take their realm, row and column
 * info from the thread-local BaseRealm.objectContext, which must be set just before construction
 * and cleared right after; uuxid is the primary key that every lookup and duplicate check goes
 * through.
 */
package io.realm;

import android.annotation.TargetApi;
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
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.home.realm.entity.FeedbackEntity;
import elravo.care.features.home.realm.entity.LessonQuizEntity;
import elravo.care.features.home.realm.entity.MediaEntity;
import elravo.care.features.home.realm.entity.QuestionSets;

/**
 * Subclasses the entity so a managed row can be handed out wherever a LessonQuizEntity is
 * expected. Every accessor is overridden so that, on an instance of this class, reads and writes
 * go to the database row and never to the Java fields of the superclass.
 */
public class elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy extends LessonQuizEntity
        implements RealmObjectProxy {
    /**
     * Built once when the class loads by createExpectedObjectSchemaInfo and handed out unchanged
     * by getExpectedObjectSchemaInfo; it describes the 27 persisted properties the table must
     * have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled only in realm$injectObjectContext from the thread-local context; every accessor
     * indexes the row through it, so an accessor called before injection fails on a null
     * reference.
     */
    private LessonQuizEntityColumnInfo columnInfo;
    /**
     * Lazily built wrapper around the row's media link list; realmGet$media creates it on first
     * use and returns the same instance on every later call for this proxy.
     */
    private RealmList<MediaEntity> mediaRealmList;
    /**
     * Null until realm$injectObjectContext runs. It then carries the realm, the bound row, the
     * accept-default-value flag, the excluded field names and the construction status that the
     * setters branch on.
     */
    private ProxyState<LessonQuizEntity> proxyState;

    /**
     * Holds the column index of each persisted property as found in the schema at runtime, so
     * accessors follow the table's actual layout instead of a fixed order. Each instance is tied
     * to one schema; copies are made through the two copy methods below.
     */
    static final class LessonQuizEntityColumnInfo extends ColumnInfo {
        long allow_feedbackIndex;
        long complexity_levelIndex;
        long contentIndex;
        long detailed_textIndex;
        long feedbackIndex;
        long idIndex;
        long lesson_is_completedIndex;
        long lessonORQuizIndex;
        long mediaIndex;
        long media_orientationIndex;
        /**
         * Largest column index reported by the schema. It is not one of the 27 property indices;
         * copy and update pass it to OsObjectBuilder alongside the table.
         */
        long maxColumnIndexValue;
        long pass_scoreIndex;
        long progress_end_dateIndex;
        long progress_is_completedIndex;
        long progress_start_dateIndex;
        long progress_statusIndex;
        long progress_updated_atIndex;
        long question_mappingIndex;
        long retryNumberIndex;
        long retry_contentIndex;
        long sub_titleIndex;
        long success_contentIndex;
        long time_to_finishIndex;
        long titleIndex;
        long total_questionIndex;
        long total_retryIndex;
        long typeIndex;
        long uuxidIndex;

        LessonQuizEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 27 is the number of persisted columns, matching the 27 addPersistedProperty and
            // addPersistedLinkProperty calls in createExpectedObjectSchemaInfo and the 27
            // addColumnDetails calls below.
            super(27);
            // Looks up the object schema by the same internal name used for the table and by
            // ClassNameHelper, so all three must stay in step.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LessonQuizEntity");
            // Each call passes the Java field name and the stored column name (identical here for
            // every property) and returns the column index that the matching field keeps.
            this.uuxidIndex = addColumnDetails("uuxid", "uuxid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.lessonORQuizIndex = addColumnDetails("lessonORQuiz", "lessonORQuiz", objectSchemaInfo);
            this.sub_titleIndex = addColumnDetails("sub_title", "sub_title", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.time_to_finishIndex = addColumnDetails("time_to_finish", "time_to_finish", objectSchemaInfo);
            this.media_orientationIndex = addColumnDetails("media_orientation", "media_orientation", objectSchemaInfo);
            this.mediaIndex = addColumnDetails("media", "media", objectSchemaInfo);
            this.feedbackIndex = addColumnDetails("feedback", "feedback", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.detailed_textIndex = addColumnDetails("detailed_text", "detailed_text", objectSchemaInfo);
            this.success_contentIndex = addColumnDetails("success_content", "success_content", objectSchemaInfo);
            this.retry_contentIndex = addColumnDetails("retry_content", "retry_content", objectSchemaInfo);
            this.complexity_levelIndex = addColumnDetails("complexity_level", "complexity_level", objectSchemaInfo);
            this.total_questionIndex = addColumnDetails("total_question", "total_question", objectSchemaInfo);
            this.pass_scoreIndex = addColumnDetails("pass_score", "pass_score", objectSchemaInfo);
            this.total_retryIndex = addColumnDetails("total_retry", "total_retry", objectSchemaInfo);
            this.allow_feedbackIndex = addColumnDetails("allow_feedback", "allow_feedback", objectSchemaInfo);
            this.retryNumberIndex = addColumnDetails("retryNumber", "retryNumber", objectSchemaInfo);
            this.progress_statusIndex = addColumnDetails("progress_status", "progress_status", objectSchemaInfo);
            this.progress_updated_atIndex = addColumnDetails("progress_updated_at", "progress_updated_at", objectSchemaInfo);
            this.progress_is_completedIndex = addColumnDetails("progress_is_completed", "progress_is_completed", objectSchemaInfo);
            this.progress_start_dateIndex = addColumnDetails("progress_start_date", "progress_start_date", objectSchemaInfo);
            this.progress_end_dateIndex = addColumnDetails("progress_end_date", "progress_end_date", objectSchemaInfo);
            this.lesson_is_completedIndex = addColumnDetails("lesson_is_completed", "lesson_is_completed", objectSchemaInfo);
            this.question_mappingIndex = addColumnDetails("question_mapping", "question_mapping", objectSchemaInfo);
            // Read after every column has been registered, so the value reflects the whole object
            // schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base class receives the mutable flag, and
         * copy(src, this) then fills every index field from the source.
         */
        LessonQuizEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent copy so the base class can hand out a snapshot that later changes
         * to this instance do not affect.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LessonQuizEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            LessonQuizEntityColumnInfo src = (LessonQuizEntityColumnInfo) rawSrc;
            LessonQuizEntityColumnInfo dst = (LessonQuizEntityColumnInfo) rawDst;
            // Every index field, including maxColumnIndexValue, is copied one by one; a property
            // added to the class and missing here would leave the copy with a zero index for that
            // column.
            dst.uuxidIndex = src.uuxidIndex;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.lessonORQuizIndex = src.lessonORQuizIndex;
            dst.sub_titleIndex = src.sub_titleIndex;
            dst.contentIndex = src.contentIndex;
            dst.time_to_finishIndex = src.time_to_finishIndex;
            dst.media_orientationIndex = src.media_orientationIndex;
            dst.mediaIndex = src.mediaIndex;
            dst.feedbackIndex = src.feedbackIndex;
            dst.typeIndex = src.typeIndex;
            dst.detailed_textIndex = src.detailed_textIndex;
            dst.success_contentIndex = src.success_contentIndex;
            dst.retry_contentIndex = src.retry_contentIndex;
            dst.complexity_levelIndex = src.complexity_levelIndex;
            dst.total_questionIndex = src.total_questionIndex;
            dst.pass_scoreIndex = src.pass_scoreIndex;
            dst.total_retryIndex = src.total_retryIndex;
            dst.allow_feedbackIndex = src.allow_feedbackIndex;
            dst.retryNumberIndex = src.retryNumberIndex;
            dst.progress_statusIndex = src.progress_statusIndex;
            dst.progress_updated_atIndex = src.progress_updated_atIndex;
            dst.progress_is_completedIndex = src.progress_is_completedIndex;
            dst.progress_start_dateIndex = src.progress_start_dateIndex;
            dst.progress_end_dateIndex = src.progress_end_dateIndex;
            dst.lesson_is_completedIndex = src.lesson_is_completedIndex;
            dst.question_mappingIndex = src.question_mappingIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Exposes the internal class name as a constant; it equals the table name used throughout this
     * file and the value of getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LessonQuizEntity";
    }

    /**
     * The field has no initializer, so the proxyState assigned during the superclass constructor
     * by realm$injectObjectContext survives into this body. If none was assigned, this call fails
     * on a null reference. After it runs, isUnderConstruction turns false and setters stop taking
     * the construction path.
     */
    elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info that the caller placed in the
     * thread-local BaseRealm.objectContext just before construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // The null guard makes the method run once per instance, so a second call cannot rebind
        // the proxy to a different row.
        if (this.proxyState == null) {
            // The context is thread-local, so the caller must set it on the same thread and
            // immediately before construction; copyOrUpdate, newProxyInstance and
            // createOrUpdateUsingJsonObject all do so and clear it afterwards.
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (LessonQuizEntityColumnInfo) context.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(context.getRealm());
            this.proxyState.setRow$realm(context.getRow());
            // The accept-default-value flag and the exclude list are stored so the setters can
            // decide, while construction is still running, whether to write default values and
            // which link fields to leave untouched.
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    /**
     * Reads the primary key straight from the row. checkIfValid runs first so a closed or
     * otherwise unusable realm is reported before the row is touched.
     */
    @Override
    public String realmGet$uuxid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.uuxidIndex);
    }

    /**
     * Once construction has finished, any call throws, even when the value is unchanged. During
     * construction it does nothing, because the key column has already been filled by whatever
     * created the row: createRowWithPrimaryKey, the builder in copy, or createObjectInternal.
     */
    @Override
    public void realmSet$uuxid(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            // The validity check runs before the exception, so using a closed realm is reported in
            // preference to the primary-key error.
            this.proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uuxid' cannot be changed after object was created.");
        }
    }

    /**
     * A null cell maps to a null Integer. Otherwise the stored long is narrowed to int, for
     * example 42 becomes Integer 42. The setters store only int values, so the cast keeps them
     * intact.
     */
    @Override
    public Integer realmGet$id() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.idIndex)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.idIndex));
    }

    /**
     * Three paths. While constructing with defaults accepted, the value is written through the
     * Table with a trailing true that marks it as a default. While constructing without defaults,
     * the call is ignored. After construction, it writes directly to the row.
     */
    @Override
    public void realmSet$id(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            // Only while construction is running and default values are accepted does the write go
            // through the Table by row index; a null clears the cell.
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.idIndex, row.getIndex(), true);
                    return;
                } else {
                    row.getTable().setLong(this.columnInfo.idIndex, row.getIndex(), value.intValue(), true);
                    return;
                }
            }
            // During construction with defaults not accepted, the value is silently dropped and
            // the row keeps what it was created with.
            return;
        }
        // Past construction, the write goes to the row directly. Realm only allows this inside a
        // write transaction, so a call outside one fails.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null Integer stores a null cell, not zero, so realmGet$id returns null afterwards.
            this.proxyState.getRow$realm().setNull(this.columnInfo.idIndex);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.idIndex, value.intValue());
        }
    }

    /**
     * Strings need no separate isNull test, unlike the boxed numeric getters; whatever getString
     * yields, null included, is returned as-is.
     */
    @Override
    public String realmGet$title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    /**
     * Same three-way split as realmSet$id, written as if/else instead of early returns. During
     * construction without default values accepted, neither branch runs and the title is left as
     * the row holds it.
     */
    @Override
    public void realmSet$title(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.titleIndex, row.getIndex(), true);
                } else {
                    // The final true marks this as a default-value write, the form used during
                    // construction; the plain Row setter below is used once the object is fully
                    // built.
                    row.getTable().setString(this.columnInfo.titleIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * No value is cached in the proxy, so each call reads the current contents of the row,
     * including changes made in the same transaction.
     */
    @Override
    public String realmGet$lessonORQuiz() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.lessonORQuizIndex);
    }

    /**
     * A null argument stores a null cell instead of an empty string, so realmGet$lessonORQuiz
     * returns null afterwards.
     */
    @Override
    public void realmSet$lessonORQuiz(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.lessonORQuizIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.lessonORQuizIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.lessonORQuizIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.lessonORQuizIndex, value);
            }
        }
    }

    /**
     * Reads the current sub_title cell of the bound row after the validity check.
     */
    @Override
    public String realmGet$sub_title() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.sub_titleIndex);
    }

    /**
     * After construction, the validity check comes before the write, so a closed realm is reported
     * before the row is touched.
     */
    @Override
    public void realmSet$sub_title(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.sub_titleIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.sub_titleIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.sub_titleIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.sub_titleIndex, value);
            }
        }
    }

    /**
     * Reads the content column by the index that LessonQuizEntityColumnInfo resolved from the live
     * schema.
     */
    @Override
    public String realmGet$content() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.contentIndex);
    }

    /**
     * During construction, the write is skipped unless acceptDefaultValue is set, so values
     * supplied by the code that created the row stay in place.
     */
    @Override
    public void realmSet$content(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.contentIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.contentIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.contentIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.contentIndex, value);
            }
        }
    }

    /**
     * The isNull check must come first, because getDouble has no way to report a null cell; a
     * stored 1.5 comes back as Double 1.5.
     */
    @Override
    public Double realmGet$time_to_finish() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.time_to_finishIndex)) {
            return null;
        }
        return Double.valueOf(this.proxyState.getRow$realm().getDouble(this.columnInfo.time_to_finishIndex));
    }

    /**
     * A null Double clears the cell. A non-null value is unboxed with doubleValue, so the column
     * holds a plain double until it is cleared again.
     */
    @Override
    public void realmSet$time_to_finish(Double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.time_to_finishIndex, row.getIndex(), true);
                } else {
                    row.getTable().setDouble(this.columnInfo.time_to_finishIndex, row.getIndex(), value.doubleValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.time_to_finishIndex);
            } else {
                this.proxyState.getRow$realm().setDouble(this.columnInfo.time_to_finishIndex, value.doubleValue());
            }
        }
    }

    /**
     * Returned directly from the row; a null cell yields null, which toString prints as the text
     * "null".
     */
    @Override
    public String realmGet$media_orientation() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.media_orientationIndex);
    }

    /**
     * Same default-value handling as the other string setters; the column index comes from
     * columnInfo, never from a fixed position.
     */
    @Override
    public void realmSet$media_orientation(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.media_orientationIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.media_orientationIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.media_orientationIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.media_orientationIndex, value);
            }
        }
    }

    /**
     * The RealmList wraps the row's link list instead of copying it, so items added through it
     * land in the database at once. It is created once per proxy and cached in mediaRealmList.
     */
    @Override
    public RealmList<MediaEntity> realmGet$media() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.mediaRealmList != null) {
            return this.mediaRealmList;
        }
        this.mediaRealmList = new RealmList<>(MediaEntity.class, this.proxyState.getRow$realm().getModelList(this.columnInfo.mediaIndex), this.proxyState.getRealm$realm());
        return this.mediaRealmList;
    }

    /**
     * Replaces the contents of the media link list. Unlike the scalar setters, it also runs during
     * construction, once the early returns have been passed, and then falls through to the shared
     * write code below.
     */
    @Override
    public void realmSet$media(RealmList<MediaEntity> value) {
        if (this.proxyState.isUnderConstruction()) {
            // During construction with defaults not accepted, the call returns at once and the
            // list stays as created.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "media" on the exclude list when the JSON carries
            // it, so no default list is written here; the JSON values are added afterwards.
            if (this.proxyState.getExcludeFields$realm().contains("media")) {
                return;
            }
            // An unmanaged list cannot be linked as it is. Each unmanaged item is first copied
            // into the realm, managed items and null entries are kept, and value is swapped for
            // this new list of managed objects.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<MediaEntity> mediaList = new RealmList<>();
                Iterator it = value.iterator();
                while (it.hasNext()) {
                    MediaEntity item = (MediaEntity) it.next();
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = (MediaEntity) realm.copyToRealm(item);
                    }
                    mediaList.add(item);
                }
                value = mediaList;
            }
        }
        // The shared write path: reached after construction, or during construction once defaults
        // are accepted and "media" is not excluded.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.mediaIndex);
        int objects;
        int i;
        RealmModel linkedObject;
        // When the new list has as many items as the stored list, each slot is overwritten in
        // place with setRow instead of clearing and re-adding. For example, 3 stored items and 3
        // new items give setRow at positions 0, 1 and 2 and no removals.
        if (value != null && ((long) value.size()) == modelList.size()) {
            objects = value.size();
            for (i = 0; i < objects; i++) {
                linkedObject = (RealmModel) value.get(i);
                // Rejects any item that is not a valid managed object of this realm, since only
                // such an object has a row index that can be linked.
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow((long) i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
            return;
        }
        // Sizes differ, or value is null: the stored list is emptied first. With 3 stored items
        // and 2 new ones, all 3 are removed and 2 are appended; a null value leaves the list
        // empty.
        modelList.removeAll();
        if (value != null) {
            objects = value.size();
            for (i = 0; i < objects; i++) {
                linkedObject = (RealmModel) value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * A null link yields null. Otherwise realm.get builds a managed FeedbackEntity for the linked
     * row, with default values off and no excluded fields, the same settings passed to
     * objectContext.set elsewhere in this file.
     */
    @Override
    public FeedbackEntity realmGet$feedback() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.feedbackIndex)) {
            return null;
        }
        return (FeedbackEntity) this.proxyState.getRealm$realm().get(FeedbackEntity.class, this.proxyState.getRow$realm().getLink(this.columnInfo.feedbackIndex), false, Collections.emptyList());
    }

    /**
     * During construction, the link is set only when defaults are accepted and "feedback" is not
     * on the exclude list; otherwise the call is ignored.
     */
    @Override
    public void realmSet$feedback(FeedbackEntity value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                if (!this.proxyState.getExcludeFields$realm().contains("feedback")) {
                    // An unmanaged FeedbackEntity is copied into the realm first, because a link
                    // can only point at an existing row; an already managed value is used as it
                    // is.
                    if (!(value == null || RealmObject.isManaged(value))) {
                        value = (FeedbackEntity) ((Realm) this.proxyState.getRealm$realm()).copyToRealm(value);
                    }
                    Row row = this.proxyState.getRow$realm();
                    if (value == null) {
                        // A null value clears the link instead of pointing it at any row.
                        row.nullifyLink(this.columnInfo.feedbackIndex);
                    } else {
                        this.proxyState.checkValidObject(value);
                        // Links to the target's row index, with the final true marking it as a
                        // default-value write made while construction is running.
                        row.getTable().setLink(this.columnInfo.feedbackIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                    }
                }
            }
        } else {
            // After construction, nothing is copied into the realm. The value must already be
            // managed by this realm, or checkValidObject rejects it.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.feedbackIndex);
            } else {
                this.proxyState.checkValidObject(value);
                this.proxyState.getRow$realm().setLink(this.columnInfo.feedbackIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the type column of the bound row; a null cell comes back as null.
     */
    @Override
    public String realmGet$type() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    /**
     * A null argument writes a null cell; a non-null string is stored unchanged.
     */
    @Override
    public void realmSet$type(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.typeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.typeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, value);
            }
        }
    }

    /**
     * Plain string read; detailed_text is read from the row on every call, not from a cached
     * field.
     */
    @Override
    public String realmGet$detailed_text() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.detailed_textIndex);
    }

    /**
     * The construction branch writes through row.getTable() with the row's index, because
     * default-value writes are made at the Table level.
     */
    @Override
    public void realmSet$detailed_text(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.detailed_textIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.detailed_textIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.detailed_textIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.detailed_textIndex, value);
            }
        }
    }

    /**
     * Reads success_content after the realm validity check, like every other getter.
     */
    @Override
    public String realmGet$success_content() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.success_contentIndex);
    }

    /**
     * While constructing, success_content is written only if acceptDefaultValue is set; afterwards
     * it is always written.
     */
    @Override
    public void realmSet$success_content(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.success_contentIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.success_contentIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.success_contentIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.success_contentIndex, value);
            }
        }
    }

    /**
     * Reads retry_content from the row; no conversion is applied.
     */
    @Override
    public String realmGet$retry_content() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.retry_contentIndex);
    }

    /**
     * A null retry_content is stored as a null cell, and toString then prints it as "null".
     */
    @Override
    public void realmSet$retry_content(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.retry_contentIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.retry_contentIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.retry_contentIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.retry_contentIndex, value);
            }
        }
    }

    /**
     * complexity_level is persisted as a string column, so any text is returned exactly as stored.
     */
    @Override
    public String realmGet$complexity_level() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.complexity_levelIndex);
    }

    /**
     * After construction, the write is a direct Row.setString or Row.setNull on the bound row.
     */
    @Override
    public void realmSet$complexity_level(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.complexity_levelIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.complexity_levelIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.complexity_levelIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.complexity_levelIndex, value);
            }
        }
    }

    /**
     * Null-checked first because the cell is nullable; otherwise the stored long is narrowed to
     * int, for example 10 becomes Integer 10.
     */
    @Override
    public Integer realmGet$total_question() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.total_questionIndex)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.total_questionIndex));
    }

    /**
     * intValue unboxes the argument and the int widens to long for storage, so every stored value
     * fits back into an int on read.
     */
    @Override
    public void realmSet$total_question(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.total_questionIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(this.columnInfo.total_questionIndex, row.getIndex(), value.intValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.total_questionIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.total_questionIndex, value.intValue());
            }
        }
    }

    /**
     * Same null-then-narrow pattern as total_question; a missing pass_score comes back as null,
     * not 0.
     */
    @Override
    public Integer realmGet$pass_score() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.pass_scoreIndex)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.pass_scoreIndex));
    }

    /**
     * A null pass_score clears the cell, so later reads return null rather than the last number
     * stored.
     */
    @Override
    public void realmSet$pass_score(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.pass_scoreIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(this.columnInfo.pass_scoreIndex, row.getIndex(), value.intValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.pass_scoreIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.pass_scoreIndex, value.intValue());
            }
        }
    }

    /**
     * Reads total_retry, returning null for a null cell instead of a default of zero.
     */
    @Override
    public Integer realmGet$total_retry() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.total_retryIndex)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.total_retryIndex));
    }

    /**
     * Writes total_retry through the same three paths as the other Integer setters.
     */
    @Override
    public void realmSet$total_retry(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.total_retryIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(this.columnInfo.total_retryIndex, row.getIndex(), value.intValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.total_retryIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.total_retryIndex, value.intValue());
            }
        }
    }

    /**
     * A null cell gives null; otherwise getBoolean is boxed, so callers must handle three states:
     * true, false and null.
     */
    @Override
    public Boolean realmGet$allow_feedback() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.allow_feedbackIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.getRow$realm().getBoolean(this.columnInfo.allow_feedbackIndex));
    }

    /**
     * booleanValue unboxes the argument only in the non-null branch, so passing null never throws
     * here and stores a null cell.
     */
    @Override
    public void realmSet$allow_feedback(Boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.allow_feedbackIndex, row.getIndex(), true);
                } else {
                    row.getTable().setBoolean(this.columnInfo.allow_feedbackIndex, row.getIndex(), value.booleanValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.allow_feedbackIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.allow_feedbackIndex, value.booleanValue());
            }
        }
    }

    /**
     * Same nullable-integer read as the other Integer getters, for the retryNumber column.
     */
    @Override
    public Integer realmGet$retryNumber() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.retryNumberIndex)) {
            return null;
        }
        return Integer.valueOf((int) this.proxyState.getRow$realm().getLong(this.columnInfo.retryNumberIndex));
    }

    /**
     * After construction, setLong stores the int value widened to long.
     */
    @Override
    public void realmSet$retryNumber(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.retryNumberIndex, row.getIndex(), true);
                } else {
                    row.getTable().setLong(this.columnInfo.retryNumberIndex, row.getIndex(), value.intValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.retryNumberIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.retryNumberIndex, value.intValue());
            }
        }
    }

    /**
     * Reads progress_status as raw text; no parsing or validation is done here.
     */
    @Override
    public String realmGet$progress_status() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.progress_statusIndex);
    }

    /**
     * Stores progress_status as given; null clears the cell.
     */
    @Override
    public void realmSet$progress_status(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.progress_statusIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.progress_statusIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.progress_statusIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.progress_statusIndex, value);
            }
        }
    }

    /**
     * progress_updated_at is stored as a plain string column, not a date type, so it is returned
     * exactly as written.
     */
    @Override
    public String realmGet$progress_updated_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.progress_updated_atIndex);
    }

    /**
     * Writes the given text without any format check.
     */
    @Override
    public void realmSet$progress_updated_at(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.progress_updated_atIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.progress_updated_atIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.progress_updated_atIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.progress_updated_atIndex, value);
            }
        }
    }

    /**
     * Three-state read: null when unset, else the stored boolean.
     */
    @Override
    public Boolean realmGet$progress_is_completed() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.progress_is_completedIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.getRow$realm().getBoolean(this.columnInfo.progress_is_completedIndex));
    }

    /**
     * Nullable boolean write: null clears the cell, any other value is stored with setBoolean.
     */
    @Override
    public void realmSet$progress_is_completed(Boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.progress_is_completedIndex, row.getIndex(), true);
                } else {
                    row.getTable().setBoolean(this.columnInfo.progress_is_completedIndex, row.getIndex(), value.booleanValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.progress_is_completedIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.progress_is_completedIndex, value.booleanValue());
            }
        }
    }

    /**
     * progress_start_date is a string column; callers get back the same text they stored.
     */
    @Override
    public String realmGet$progress_start_date() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.progress_start_dateIndex);
    }

    /**
     * No date validation: any string, null included, is accepted and stored.
     */
    @Override
    public void realmSet$progress_start_date(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.progress_start_dateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.progress_start_dateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.progress_start_dateIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.progress_start_dateIndex, value);
            }
        }
    }

    /**
     * Reads progress_end_date as stored text.
     */
    @Override
    public String realmGet$progress_end_date() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.progress_end_dateIndex);
    }

    /**
     * Stores progress_end_date exactly as given.
     */
    @Override
    public void realmSet$progress_end_date(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.progress_end_dateIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.progress_end_dateIndex, row.getIndex(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.progress_end_dateIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.progress_end_dateIndex, value);
            }
        }
    }

    /**
     * Returns null when lesson_is_completed has never been set, otherwise the boxed boolean.
     */
    @Override
    public Boolean realmGet$lesson_is_completed() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.lesson_is_completedIndex)) {
            return null;
        }
        return Boolean.valueOf(this.proxyState.getRow$realm().getBoolean(this.columnInfo.lesson_is_completedIndex));
    }

    /**
     * Same nullable boolean write as progress_is_completed, aimed at the lesson_is_completed
     * column.
     */
    @Override
    public void realmSet$lesson_is_completed(Boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.lesson_is_completedIndex, row.getIndex(), true);
                } else {
                    row.getTable().setBoolean(this.columnInfo.lesson_is_completedIndex, row.getIndex(), value.booleanValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.lesson_is_completedIndex);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.lesson_is_completedIndex, value.booleanValue());
            }
        }
    }

    /**
     * A null link returns null; otherwise a managed QuestionSets proxy is built for the linked row
     * index on each call, with nothing cached in this proxy.
     */
    @Override
    public QuestionSets realmGet$question_mapping() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.question_mappingIndex)) {
            return null;
        }
        return (QuestionSets) this.proxyState.getRealm$realm().get(QuestionSets.class, this.proxyState.getRow$realm().getLink(this.columnInfo.question_mappingIndex), false, Collections.emptyList());
    }

    /**
     * Mirrors realmSet$feedback. During construction, an unmanaged QuestionSets is first copied
     * into the realm, unless "question_mapping" is on the exclude list or defaults are not
     * accepted.
     */
    @Override
    public void realmSet$question_mapping(QuestionSets value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                if (!this.proxyState.getExcludeFields$realm().contains("question_mapping")) {
                    if (!(value == null || RealmObject.isManaged(value))) {
                        value = (QuestionSets) ((Realm) this.proxyState.getRealm$realm()).copyToRealm(value);
                    }
                    Row row = this.proxyState.getRow$realm();
                    if (value == null) {
                        row.nullifyLink(this.columnInfo.question_mappingIndex);
                    } else {
                        // Rejects a value that is not a valid managed object of this realm before
                        // its row index is read for the link.
                        this.proxyState.checkValidObject(value);
                        row.getTable().setLink(this.columnInfo.question_mappingIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                    }
                }
            }
        } else {
            // After construction, the value must already be managed by this realm; null clears the
            // link.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.question_mappingIndex);
            } else {
                this.proxyState.checkValidObject(value);
                this.proxyState.getRow$realm().setLink(this.columnInfo.question_mappingIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Returns a managed LessonQuizEntity for object. An object already stored in this realm file
     * is returned unchanged. With update true and an existing row holding the same uuxid, that row
     * is overwritten through update; otherwise a new row is made through copy. The cache maps
     * source objects to their results for the whole operation.
     */
    public static LessonQuizEntity copyOrUpdate(Realm realm, LessonQuizEntityColumnInfo columnInfo, LessonQuizEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A managed object from a Realm instance on another thread cannot be copied, so it is
            // refused with IllegalArgumentException.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // If this source object was handled earlier in the same operation, for example reached
        // twice through links, the earlier result is reused.
        RealmModel cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (LessonQuizEntity) cachedRealmObject;
        }
        elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LessonQuizEntity.class);
            long pkColumnIndex = columnInfo.uuxidIndex;
            String value = object.realmGet$uuxid();
            // A null primary key is looked up with findFirstNull, since the uuxid column allows
            // null; otherwise by string equality. The result is -1 when no row matches.
            long rowIndex = value == null ? table.findFirstNull(pkColumnIndex) : table.findFirstString(pkColumnIndex, value);
            if (rowIndex == -1) {
                // No existing row, so the update path is abandoned and copy inserts a new one.
                canUpdate = false;
            } else {
                try {
                    // Points the thread-local context at the found row so the constructor below
                    // binds to it. The proxy goes into the cache before update runs, so nested
                    // references back to this object reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObjectCopy = new elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    // Cleared in finally so a failure during construction cannot leave a stale row
                    // in the context for the next proxy made on this thread.
                    objectContext.clear();
                }
            }
        }
        // canUpdate stays true only if update was requested and a matching row exists; otherwise
        // copy inserts the object.
        return canUpdate ? update(realm, columnInfo, realmObjectCopy, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. Scalar columns go in through one OsObjectBuilder; the
     * media list and the two links are filled afterwards on the new proxy. The update flag is
     * passed on to the linked objects.
     */
    public static LessonQuizEntity copy(Realm realm, LessonQuizEntityColumnInfo columnInfo, LessonQuizEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LessonQuizEntity) cachedRealmObject;
        }
        // The builder collects only scalar values. Links need target rows that may not exist yet,
        // so they are set after the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(LessonQuizEntity.class), columnInfo.maxColumnIndexValue, flags);
        // The primary key goes in with the other scalars, which is why realmSet$uuxid can ignore
        // writes during construction.
        builder.addString(columnInfo.uuxidIndex, newObject.realmGet$uuxid());
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.lessonORQuizIndex, newObject.realmGet$lessonORQuiz());
        builder.addString(columnInfo.sub_titleIndex, newObject.realmGet$sub_title());
        builder.addString(columnInfo.contentIndex, newObject.realmGet$content());
        builder.addDouble(columnInfo.time_to_finishIndex, newObject.realmGet$time_to_finish());
        builder.addString(columnInfo.media_orientationIndex, newObject.realmGet$media_orientation());
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addString(columnInfo.detailed_textIndex, newObject.realmGet$detailed_text());
        builder.addString(columnInfo.success_contentIndex, newObject.realmGet$success_content());
        builder.addString(columnInfo.retry_contentIndex, newObject.realmGet$retry_content());
        builder.addString(columnInfo.complexity_levelIndex, newObject.realmGet$complexity_level());
        builder.addInteger(columnInfo.total_questionIndex, newObject.realmGet$total_question());
        builder.addInteger(columnInfo.pass_scoreIndex, newObject.realmGet$pass_score());
        builder.addInteger(columnInfo.total_retryIndex, newObject.realmGet$total_retry());
        builder.addBoolean(columnInfo.allow_feedbackIndex, newObject.realmGet$allow_feedback());
        builder.addInteger(columnInfo.retryNumberIndex, newObject.realmGet$retryNumber());
        builder.addString(columnInfo.progress_statusIndex, newObject.realmGet$progress_status());
        builder.addString(columnInfo.progress_updated_atIndex, newObject.realmGet$progress_updated_at());
        builder.addBoolean(columnInfo.progress_is_completedIndex, newObject.realmGet$progress_is_completed());
        builder.addString(columnInfo.progress_start_dateIndex, newObject.realmGet$progress_start_date());
        builder.addString(columnInfo.progress_end_dateIndex, newObject.realmGet$progress_end_date());
        builder.addBoolean(columnInfo.lesson_is_completedIndex, newObject.realmGet$lesson_is_completed());
        // createNewObject inserts the row. newProxyInstance then wraps it in a proxy bound through
        // the thread-local context.
        elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy realmTarget = newProxyInstance(realm, builder.createNewObject());
        // Cached before any link is followed, so a cycle that leads back to newObject resolves to
        // this proxy and does not recurse forever.
        cache.put(newObject, realmTarget);
        RealmList<MediaEntity> realmList1 = newObject.realmGet$media();
        // A null source list leaves the new row's list untouched; a non-null one replaces its
        // contents.
        if (realmList1 != null) {
            RealmList<MediaEntity> realmList = realmTarget.realmGet$media();
            // Cleared first so the list ends up holding exactly the source items, in source order.
            realmList.clear();
            for (int i = 0; i < realmList1.size(); i++) {
                MediaEntity realmListItem = (MediaEntity) realmList1.get(i);
                // Items already handled in this operation are reused; others go through
                // MediaEntity's copyOrUpdate with the same update flag and cache.
                MediaEntity cachemedia = (MediaEntity) cache.get(realmListItem);
                if (cachemedia != null) {
                    realmList.add(cachemedia);
                } else {
                    realmList.add(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), realmListItem, update, cache, flags));
                }
            }
        }
        FeedbackEntity feedbackObj = newObject.realmGet$feedback();
        // A null source link is written explicitly as null on the new proxy.
        if (feedbackObj == null) {
            realmTarget.realmSet$feedback(null);
        } else {
            // A FeedbackEntity already converted in this operation is linked directly instead of
            // being copied again.
            FeedbackEntity cachefeedback = (FeedbackEntity) cache.get(feedbackObj);
            if (cachefeedback != null) {
                realmTarget.realmSet$feedback(cachefeedback);
            } else {
                realmTarget.realmSet$feedback(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(FeedbackEntity.class), feedbackObj, update, cache, flags));
            }
        }
        QuestionSets question_mappingObj = newObject.realmGet$question_mapping();
        // Same pattern as feedback: null clears the link, a cached result is reused, otherwise
        // QuestionSets is copied or updated recursively.
        if (question_mappingObj == null) {
            realmTarget.realmSet$question_mapping(null);
        } else {
            QuestionSets cachequestion_mapping = (QuestionSets) cache.get(question_mappingObj);
            if (cachequestion_mapping != null) {
                realmTarget.realmSet$question_mapping(cachequestion_mapping);
            } else {
                realmTarget.realmSet$question_mapping(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.QuestionSetsColumnInfo) realm.getSchema().getColumnInfo(QuestionSets.class), question_mappingObj, update, cache, flags));
            }
        }
        return realmTarget;
    }

    /**
     * Writes object straight into the table without creating a proxy and returns its row index.
     * Only non-null fields are written, and a row with the same uuxid makes it throw. An object
     * already managed by this realm file is not written again; its existing row index is returned.
     */
    public static long insert(Realm realm, LessonQuizEntity object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            // Only the realm file path is compared, and nothing is written in this case.
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(LessonQuizEntity.class);
        // The raw table pointer lets the static Table.native* setters write cells without going
        // through Row objects.
        long tableNativePtr = table.getNativePtr();
        LessonQuizEntityColumnInfo columnInfo = (LessonQuizEntityColumnInfo) realm.getSchema().getColumnInfo(LessonQuizEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        String primaryKeyValue = object.realmGet$uuxid();
        // Null and non-null keys are searched differently because the key column allows null; -1
        // means the key is not yet present.
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        if (rowIndex == -1) {
            // A new row is created with the key already set, so the key never has to be written
            // again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // A row with this uuxid already exists. Plain insert refuses to overwrite it and
            // throws; insertOrUpdate is the method that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before linked objects are inserted, so a link back to this object resolves to
        // this row index instead of inserting it twice.
        cache.put(object, Long.valueOf(rowIndex));
        Integer realmGet$id = object.realmGet$id();
        // Null values are skipped, not written, so the new row keeps the value it was created with
        // in that column.
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        }
        // The one String variable is reused for every string column that follows; each read
        // overwrites it before use.
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        realmGet$title = object.realmGet$lessonORQuiz();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonORQuizIndex, rowIndex, realmGet$title, false);
        }
        realmGet$title = object.realmGet$sub_title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_titleIndex, rowIndex, realmGet$title, false);
        }
        realmGet$title = object.realmGet$content();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$title, false);
        }
        Double realmGet$time_to_finish = object.realmGet$time_to_finish();
        if (realmGet$time_to_finish != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.time_to_finishIndex, rowIndex, realmGet$time_to_finish.doubleValue(), false);
        }
        realmGet$title = object.realmGet$media_orientation();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.media_orientationIndex, rowIndex, realmGet$title, false);
        }
        long rowIndex2 = rowIndex;
        RealmList<MediaEntity> realmGet$media = object.realmGet$media();
        if (realmGet$media != null) {
            // OsList operates on the link list of the new row. Each item's row index is taken from
            // the cache or from MediaEntity's insert, which records its own entries in the same
            // cache.
            OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.mediaIndex);
            Iterator it = realmGet$media.iterator();
            while (it.hasNext()) {
                MediaEntity mediaItem = (MediaEntity) it.next();
                Long cacheItemIndexmedia = (Long) cache.get(mediaItem);
                if (cacheItemIndexmedia == null) {
                    cacheItemIndexmedia = Long.valueOf(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, mediaItem, cache));
                }
                // Items are appended in iteration order, so the stored list keeps the source
                // order, duplicates included.
                mediaOsList.addRow(cacheItemIndexmedia.longValue());
            }
        }
        FeedbackEntity feedbackObj = object.realmGet$feedback();
        // A null link is skipped, so the new row keeps an empty link. Otherwise the target row
        // index comes from the cache or a recursive insert.
        if (feedbackObj != null) {
            Long cachefeedback = (Long) cache.get(feedbackObj);
            if (cachefeedback == null) {
                cachefeedback = Long.valueOf(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insert(realm, feedbackObj, cache));
            }
            // The final false marks this as a normal write, not a default value.
            Table.nativeSetLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex2, cachefeedback.longValue(), false);
        }
        realmGet$title = object.realmGet$type();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex2, realmGet$title, false);
        }
        realmGet$title = object.realmGet$detailed_text();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex2, realmGet$title, false);
        }
        realmGet$title = object.realmGet$success_content();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.success_contentIndex, rowIndex2, realmGet$title, false);
        }
        realmGet$title = object.realmGet$retry_content();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retry_contentIndex, rowIndex2, realmGet$title, false);
        }
        realmGet$title = object.realmGet$complexity_level();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex2, realmGet$title, false);
        }
        Integer realmGet$total_question = object.realmGet$total_question();
        // Integers are widened to long for storage; a null total_question is not written at all.
        if (realmGet$total_question != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.total_questionIndex, rowIndex2, realmGet$total_question.longValue(), false);
        }
        Integer realmGet$pass_score = object.realmGet$pass_score();
        if (realmGet$pass_score != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pass_scoreIndex, rowIndex2, realmGet$pass_score.longValue(), false);
        }
        Integer realmGet$total_retry = object.realmGet$total_retry();
        if (realmGet$total_retry != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.total_retryIndex, rowIndex2, realmGet$total_retry.longValue(), false);
        }
        Boolean realmGet$allow_feedback = object.realmGet$allow_feedback();
        if (realmGet$allow_feedback != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex2, realmGet$allow_feedback.booleanValue(), false);
        }
        Integer realmGet$retryNumber = object.realmGet$retryNumber();
        if (realmGet$retryNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.retryNumberIndex, rowIndex2, realmGet$retryNumber.longValue(), false);
        }
        realmGet$title = object.realmGet$progress_status();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex2, realmGet$title, false);
        }
        realmGet$title = object.realmGet$progress_updated_at();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex2, realmGet$title, false);
        }
        Boolean realmGet$progress_is_completed = object.realmGet$progress_is_completed();
        if (realmGet$progress_is_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex2, realmGet$progress_is_completed.booleanValue(), false);
        }
        realmGet$title = object.realmGet$progress_start_date();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex2, realmGet$title, false);
        }
        realmGet$title = object.realmGet$progress_end_date();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex2, realmGet$title, false);
        }
        // The Boolean variable declared for progress_is_completed is reused for
        // lesson_is_completed.
        realmGet$progress_is_completed = object.realmGet$lesson_is_completed();
        if (realmGet$progress_is_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.lesson_is_completedIndex, rowIndex2, realmGet$progress_is_completed.booleanValue(), false);
        }
        QuestionSets question_mappingObj = object.realmGet$question_mapping();
        // Same as feedback: the QuestionSets row is found in the cache or inserted recursively,
        // then linked by row index.
        if (question_mappingObj != null) {
            Long cachequestion_mapping = (Long) cache.get(question_mappingObj);
            if (cachequestion_mapping == null) {
                cachequestion_mapping = Long.valueOf(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insert(realm, question_mappingObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.question_mappingIndex, rowIndex2, cachequestion_mapping.longValue(), false);
        }
        // The returned row index lets a caller, such as another proxy's insert, link to this row.
        return rowIndex2;
    }

    /**
     * Batch form of insert. The table, pointer and column info are fetched once for all objects.
     * Objects already in the cache are skipped, and objects already stored in this realm file only
     * have their row index recorded. Any other object whose uuxid already exists makes the method
     * throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LessonQuizEntity.class);
        long tableNativePtr = table.getNativePtr();
        LessonQuizEntityColumnInfo columnInfo = (LessonQuizEntityColumnInfo) realm.getSchema().getColumnInfo(LessonQuizEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        while (objects.hasNext()) {
            // Each element is cast to LessonQuizEntity, so an iterator that yields another model
            // type throws ClassCastException.
            RealmModel object = (LessonQuizEntity) objects.next();
            // Skipping cached objects means an object listed twice in the batch, or already
            // inserted through a link, is written only once.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    // Field values are read through the proxy interface, which serves both a
                    // managed proxy from another realm file and a plain unmanaged object.
                    String primaryKeyValue = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$uuxid();
                    long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        // A duplicate primary key throws, just as in the single-object insert.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    Integer realmGet$id = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$id();
                    if (realmGet$id != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
                    }
                    String realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$lessonORQuiz();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lessonORQuizIndex, rowIndex, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$sub_title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sub_titleIndex, rowIndex, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$content();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$title, false);
                    }
                    Double realmGet$time_to_finish = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$time_to_finish();
                    if (realmGet$time_to_finish != null) {
                        Table.nativeSetDouble(tableNativePtr, columnInfo.time_to_finishIndex, rowIndex, realmGet$time_to_finish.doubleValue(), false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$media_orientation();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.media_orientationIndex, rowIndex, realmGet$title, false);
                    }
                    long rowIndex2 = rowIndex;
                    RealmList<MediaEntity> realmGet$media = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$media();
                    if (realmGet$media != null) {
                        // Appends each media item's row index, taking it from the cache or
                        // inserting the item first; a null list is skipped.
                        OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.mediaIndex);
                        Iterator it = realmGet$media.iterator();
                        while (it.hasNext()) {
                            MediaEntity mediaItem = (MediaEntity) it.next();
                            Long cacheItemIndexmedia = (Long) cache.get(mediaItem);
                            if (cacheItemIndexmedia == null) {
                                cacheItemIndexmedia = Long.valueOf(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, mediaItem, cache));
                            }
                            mediaOsList.addRow(cacheItemIndexmedia.longValue());
                        }
                    }
                    FeedbackEntity feedbackObj = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$feedback();
                    if (feedbackObj != null) {
                        Long cachefeedback = (Long) cache.get(feedbackObj);
                        if (cachefeedback == null) {
                            cachefeedback = Long.valueOf(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insert(realm, feedbackObj, cache));
                        }
                        // Here the link is set through the Table instance, not the static native
                        // call used in the single-object insert, with the same false default flag.
                        table.setLink(columnInfo.feedbackIndex, rowIndex2, cachefeedback.longValue(), false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$type();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex2, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$detailed_text();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex2, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$success_content();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.success_contentIndex, rowIndex2, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$retry_content();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.retry_contentIndex, rowIndex2, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$complexity_level();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex2, realmGet$title, false);
                    }
                    Integer realmGet$total_question = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$total_question();
                    if (realmGet$total_question != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.total_questionIndex, rowIndex2, realmGet$total_question.longValue(), false);
                    }
                    Integer realmGet$pass_score = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$pass_score();
                    if (realmGet$pass_score != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.pass_scoreIndex, rowIndex2, realmGet$pass_score.longValue(), false);
                    }
                    Integer realmGet$total_retry = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$total_retry();
                    if (realmGet$total_retry != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.total_retryIndex, rowIndex2, realmGet$total_retry.longValue(), false);
                    }
                    Boolean realmGet$allow_feedback = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$allow_feedback();
                    if (realmGet$allow_feedback != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex2, realmGet$allow_feedback.booleanValue(), false);
                    }
                    Integer realmGet$retryNumber = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$retryNumber();
                    if (realmGet$retryNumber != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.retryNumberIndex, rowIndex2, realmGet$retryNumber.longValue(), false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_status();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex2, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_updated_at();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex2, realmGet$title, false);
                    }
                    Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_is_completed();
                    if (realmGet$progress_is_completed != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex2, realmGet$progress_is_completed.booleanValue(), false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_start_date();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex2, realmGet$title, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_end_date();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex2, realmGet$title, false);
                    }
                    realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$lesson_is_completed();
                    if (realmGet$progress_is_completed != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.lesson_is_completedIndex, rowIndex2, realmGet$progress_is_completed.booleanValue(), false);
                    }
                    QuestionSets question_mappingObj = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$question_mapping();
                    if (question_mappingObj != null) {
                        Long cachequestion_mapping = (Long) cache.get(question_mappingObj);
                        if (cachequestion_mapping == null) {
                            cachequestion_mapping = Long.valueOf(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insert(realm, question_mappingObj, cache));
                        }
                        // Links the QuestionSets row found or inserted just above; a null
                        // question_mapping leaves the link unset.
                        table.setLink(columnInfo.question_mappingIndex, rowIndex2, cachequestion_mapping.longValue(), false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uuxid is reused instead of causing an error.
     * Every column is written, with explicit nulls and cleared links, so the row ends up matching
     * object exactly. Linked objects are written through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, LessonQuizEntity object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            if (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(LessonQuizEntity.class);
        long tableNativePtr = table.getNativePtr();
        LessonQuizEntityColumnInfo columnInfo = (LessonQuizEntityColumnInfo) realm.getSchema().getColumnInfo(LessonQuizEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        String primaryKeyValue = object.realmGet$uuxid();
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex) : Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        // A missing row is created; an existing one is simply reused, so no duplicate check is
        // made.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, Long.valueOf(rowIndex));
        Integer realmGet$id = object.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id.longValue(), false);
        } else {
            // Writing null explicitly clears whatever an earlier version of the row held. Plain
            // insert can skip nulls only because its row is always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        realmGet$title = object.realmGet$lessonORQuiz();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonORQuizIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lessonORQuizIndex, rowIndex, false);
        }
        realmGet$title = object.realmGet$sub_title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sub_titleIndex, rowIndex, false);
        }
        realmGet$title = object.realmGet$content();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        Double realmGet$time_to_finish = object.realmGet$time_to_finish();
        if (realmGet$time_to_finish != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.time_to_finishIndex, rowIndex, realmGet$time_to_finish.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.time_to_finishIndex, rowIndex, false);
        }
        realmGet$title = object.realmGet$media_orientation();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.media_orientationIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.media_orientationIndex, rowIndex, false);
        }
        long rowIndex2 = rowIndex;
        // The OsList is opened before the size test so the stored list can be compared with the
        // source list.
        OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex2), columnInfo.mediaIndex);
        RealmList<MediaEntity> realmGet$media = object.realmGet$media();
        // A null source or a size mismatch rebuilds the list from scratch. For example, 2 stored
        // items against 3 source items gives removeAll followed by 3 addRow calls, and a null
        // source leaves the list empty.
        if (realmGet$media == null || ((long) realmGet$media.size()) != mediaOsList.size()) {
            mediaOsList.removeAll();
            if (realmGet$media != null) {
                Iterator it = realmGet$media.iterator();
                while (it.hasNext()) {
                    MediaEntity mediaItem = (MediaEntity) it.next();
                    Long cacheItemIndexmedia = (Long) cache.get(mediaItem);
                    if (cacheItemIndexmedia == null) {
                        cacheItemIndexmedia = Long.valueOf(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, mediaItem, cache));
                    }
                    mediaOsList.addRow(cacheItemIndexmedia.longValue());
                }
            }
        } else {
            // Sizes match, so each position is overwritten with setRow. For example, 3 stored and
            // 3 source items give setRow at 0, 1 and 2, with no removals.
            int objectCount = realmGet$media.size();
            int i = 0;
            while (i < objectCount) {
                MediaEntity mediaItem2 = (MediaEntity) realmGet$media.get(i);
                Long cacheItemIndexmedia2 = (Long) cache.get(mediaItem2);
                if (cacheItemIndexmedia2 == null) {
                    cacheItemIndexmedia2 = Long.valueOf(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, mediaItem2, cache));
                }
                mediaOsList.setRow(i, cacheItemIndexmedia2.longValue());
                i++;
            }
        }
        FeedbackEntity feedbackObj = object.realmGet$feedback();
        if (feedbackObj != null) {
            Long cachefeedback = (Long) cache.get(feedbackObj);
            if (cachefeedback == null) {
                cachefeedback = Long.valueOf(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insertOrUpdate(realm, feedbackObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex2, cachefeedback.longValue(), false);
        } else {
            // Without an explicit nullify, a link left over from an earlier write of the row would
            // survive an update that sets feedback to null.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex2);
        }
        realmGet$title = object.realmGet$type();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex2, false);
        }
        realmGet$title = object.realmGet$detailed_text();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex2, false);
        }
        realmGet$title = object.realmGet$success_content();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.success_contentIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.success_contentIndex, rowIndex2, false);
        }
        realmGet$title = object.realmGet$retry_content();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.retry_contentIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retry_contentIndex, rowIndex2, false);
        }
        realmGet$title = object.realmGet$complexity_level();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex2, false);
        }
        Integer realmGet$total_question = object.realmGet$total_question();
        if (realmGet$total_question != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.total_questionIndex, rowIndex2, realmGet$total_question.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_questionIndex, rowIndex2, false);
        }
        Integer realmGet$pass_score = object.realmGet$pass_score();
        if (realmGet$pass_score != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pass_scoreIndex, rowIndex2, realmGet$pass_score.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pass_scoreIndex, rowIndex2, false);
        }
        Integer realmGet$total_retry = object.realmGet$total_retry();
        if (realmGet$total_retry != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.total_retryIndex, rowIndex2, realmGet$total_retry.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_retryIndex, rowIndex2, false);
        }
        Boolean realmGet$allow_feedback = object.realmGet$allow_feedback();
        if (realmGet$allow_feedback != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex2, realmGet$allow_feedback.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex2, false);
        }
        Integer realmGet$retryNumber = object.realmGet$retryNumber();
        if (realmGet$retryNumber != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.retryNumberIndex, rowIndex2, realmGet$retryNumber.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.retryNumberIndex, rowIndex2, false);
        }
        realmGet$title = object.realmGet$progress_status();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex2, false);
        }
        realmGet$title = object.realmGet$progress_updated_at();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex2, false);
        }
        Boolean realmGet$progress_is_completed = object.realmGet$progress_is_completed();
        if (realmGet$progress_is_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex2, realmGet$progress_is_completed.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex2, false);
        }
        realmGet$title = object.realmGet$progress_start_date();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex2, false);
        }
        realmGet$title = object.realmGet$progress_end_date();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex2, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex2, false);
        }
        realmGet$progress_is_completed = object.realmGet$lesson_is_completed();
        if (realmGet$progress_is_completed != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.lesson_is_completedIndex, rowIndex2, realmGet$progress_is_completed.booleanValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lesson_is_completedIndex, rowIndex2, false);
        }
        QuestionSets question_mappingObj = object.realmGet$question_mapping();
        if (question_mappingObj != null) {
            Long cachequestion_mapping = (Long) cache.get(question_mappingObj);
            if (cachequestion_mapping == null) {
                cachequestion_mapping = Long.valueOf(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insertOrUpdate(realm, question_mappingObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.question_mappingIndex, rowIndex2, cachequestion_mapping.longValue(), false);
        } else {
            // Clears a stale question_mapping link when the source has none.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.question_mappingIndex, rowIndex2);
        }
        return rowIndex2;
    }

    /**
     * Batch form of insertOrUpdate: the same per-object rules, with the table, pointer and column
     * info fetched once for all objects. Objects already in the cache are skipped, so each object
     * is written at most once per call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Declared outside the loop and reassigned for every object; no value carries over between
        // objects.
        long index;
        Iterator it;
        Table table = realm.getTable(LessonQuizEntity.class);
        long tableNativePtr = table.getNativePtr();
        LessonQuizEntityColumnInfo columnInfo = (LessonQuizEntityColumnInfo) realm.getSchema().getColumnInfo(LessonQuizEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        while (objects.hasNext()) {
            RealmModel object = (LessonQuizEntity) objects.next();
            if (!cache.containsKey(object)) {
                // An object already stored in this realm file is only recorded in the cache, and
                // its row is left unchanged.
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    String primaryKeyValue = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$uuxid();
                    if (primaryKeyValue == null) {
                        index = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        index = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    // A missing key gets a new row; an existing key reuses its row, and the writes
                    // below overwrite every column.
                    if (index == -1) {
                        index = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    // Cached before linked objects are processed, so a link back to this object
                    // resolves to this row.
                    cache.put(object, Long.valueOf(index));
                    Integer realmGet$id = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$id();
                    if (realmGet$id != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, index, realmGet$id.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, index, false);
                    }
                    String realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, index, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, index, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$lessonORQuiz();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.lessonORQuizIndex, index, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lessonORQuizIndex, index, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$sub_title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.sub_titleIndex, index, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.sub_titleIndex, index, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$content();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, index, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, index, false);
                    }
                    Double realmGet$time_to_finish = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$time_to_finish();
                    if (realmGet$time_to_finish != null) {
                        Table.nativeSetDouble(tableNativePtr, columnInfo.time_to_finishIndex, index, realmGet$time_to_finish.doubleValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.time_to_finishIndex, index, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$media_orientation();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.media_orientationIndex, index, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.media_orientationIndex, index, false);
                    }
                    long rowIndex = index;
                    OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
                    RealmList<MediaEntity> realmGet$media = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$media();
                    // Same list rule as the single-object form: size mismatch or null clears and
                    // re-appends; equal sizes overwrite slot by slot.
                    if (realmGet$media == null || ((long) realmGet$media.size()) != mediaOsList.size()) {
                        mediaOsList.removeAll();
                        if (realmGet$media != null) {
                            it = realmGet$media.iterator();
                            while (it.hasNext()) {
                                MediaEntity mediaItem = (MediaEntity) it.next();
                                Long cacheItemIndexmedia = (Long) cache.get(mediaItem);
                                if (cacheItemIndexmedia == null) {
                                    cacheItemIndexmedia = Long.valueOf(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, mediaItem, cache));
                                }
                                mediaOsList.addRow(cacheItemIndexmedia.longValue());
                            }
                        }
                    } else {
                        int objectCount = realmGet$media.size();
                        int i = 0;
                        while (i < objectCount) {
                            MediaEntity mediaItem2 = (MediaEntity) realmGet$media.get(i);
                            Long cacheItemIndexmedia2 = (Long) cache.get(mediaItem2);
                            if (cacheItemIndexmedia2 == null) {
                                cacheItemIndexmedia2 = Long.valueOf(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, mediaItem2, cache));
                            }
                            mediaOsList.setRow(i, cacheItemIndexmedia2.longValue());
                            i++;
                        }
                    }
                    FeedbackEntity feedbackObj = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$feedback();
                    if (feedbackObj != null) {
                        Long cachefeedback = (Long) cache.get(feedbackObj);
                        if (cachefeedback == null) {
                            cachefeedback = Long.valueOf(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.insertOrUpdate(realm, feedbackObj, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex, cachefeedback.longValue(), false);
                    } else {
                        // A null feedback clears any old link on a reused row.
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.feedbackIndex, rowIndex);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$type();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$detailed_text();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$success_content();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.success_contentIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.success_contentIndex, rowIndex, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$retry_content();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.retry_contentIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.retry_contentIndex, rowIndex, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$complexity_level();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.complexity_levelIndex, rowIndex, false);
                    }
                    Integer realmGet$total_question = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$total_question();
                    if (realmGet$total_question != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.total_questionIndex, rowIndex, realmGet$total_question.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.total_questionIndex, rowIndex, false);
                    }
                    Integer realmGet$pass_score = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$pass_score();
                    if (realmGet$pass_score != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.pass_scoreIndex, rowIndex, realmGet$pass_score.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.pass_scoreIndex, rowIndex, false);
                    }
                    Integer realmGet$total_retry = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$total_retry();
                    if (realmGet$total_retry != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.total_retryIndex, rowIndex, realmGet$total_retry.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.total_retryIndex, rowIndex, false);
                    }
                    Boolean realmGet$allow_feedback = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$allow_feedback();
                    if (realmGet$allow_feedback != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex, realmGet$allow_feedback.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.allow_feedbackIndex, rowIndex, false);
                    }
                    Integer realmGet$retryNumber = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$retryNumber();
                    if (realmGet$retryNumber != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.retryNumberIndex, rowIndex, realmGet$retryNumber.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.retryNumberIndex, rowIndex, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_status();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_updated_at();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
                    }
                    Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_is_completed();
                    if (realmGet$progress_is_completed != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, realmGet$progress_is_completed.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_start_date();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
                    }
                    realmGet$title = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$progress_end_date();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
                    }
                    realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$lesson_is_completed();
                    if (realmGet$progress_is_completed != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.lesson_is_completedIndex, rowIndex, realmGet$progress_is_completed.booleanValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.lesson_is_completedIndex, rowIndex, false);
                    }
                    QuestionSets question_mappingObj = ((elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxyInterface) object).realmGet$question_mapping();
                    if (question_mappingObj != null) {
                        Long cachequestion_mapping = (Long) cache.get(question_mappingObj);
                        if (cachequestion_mapping == null) {
                            cachequestion_mapping = Long.valueOf(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.insertOrUpdate(realm, question_mappingObj, cache));
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.question_mappingIndex, rowIndex, cachequestion_mapping.longValue(), false);
                    } else {
                        // A null question_mapping clears any old link on a reused row.
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.question_mappingIndex, rowIndex);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth. Depth 0 is the
     * object itself; each media item and link is one level deeper. The cache keeps, for each
     * source object, its copy and the smallest depth it was reached at, so shared objects are
     * copied once.
     */
    public static LessonQuizEntity createDetachedCopy(LessonQuizEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or with a null source, null is returned. Callers use this to cut links
        // off at the depth limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        LessonQuizEntity unmanagedCopy;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // First visit: a fresh LessonQuizEntity is made and cached with the current depth before
        // any link is followed, so a cycle back to this object finds it.
        if (cachedObject == null) {
            unmanagedCopy = new LessonQuizEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedCopy));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (LessonQuizEntity) cachedObject.object;
        } else {
            // Seen before only at a deeper level, where fewer links were followed. The same copy
            // is filled again from this shallower depth so it reaches further, and the recorded
            // depth is lowered.
            unmanagedCopy = (LessonQuizEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is a plain LessonQuizEntity, not a proxy, so these setters store into ordinary
        // fields and the primary-key guard of this class does not apply.
        unmanagedCopy.realmSet$uuxid(realmObject.realmGet$uuxid());
        unmanagedCopy.realmSet$id(realmObject.realmGet$id());
        unmanagedCopy.realmSet$title(realmObject.realmGet$title());
        unmanagedCopy.realmSet$lessonORQuiz(realmObject.realmGet$lessonORQuiz());
        unmanagedCopy.realmSet$sub_title(realmObject.realmGet$sub_title());
        unmanagedCopy.realmSet$content(realmObject.realmGet$content());
        unmanagedCopy.realmSet$time_to_finish(realmObject.realmGet$time_to_finish());
        unmanagedCopy.realmSet$media_orientation(realmObject.realmGet$media_orientation());
        // At maxDepth the list is set to null, not to an empty list, which tells a cut-off list
        // apart from a genuinely empty one. For example, with maxDepth 0 the media list is null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$media(null);
        } else {
            RealmList managedmediaList = realmObject.realmGet$media();
            RealmList<MediaEntity> unmanagedmediaList = new RealmList<>();
            // The empty list is attached before it is filled, so the copy holds the list even
            // while its items are being created.
            unmanagedCopy.realmSet$media(unmanagedmediaList);
            // List items sit one level deeper. With currentDepth 0 and maxDepth 1, every media
            // item is copied at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedmediaList.size();
            for (int i = 0; i < size; i++) {
                unmanagedmediaList.add(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy((MediaEntity) managedmediaList.get(i), nextDepth, maxDepth, cache));
            }
        }
        // The linked FeedbackEntity is copied one level deeper through its own createDetachedCopy
        // with the same cache, so an object reached by several paths yields one shared copy.
        unmanagedCopy.realmSet$feedback(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createDetachedCopy(realmObject.realmGet$feedback(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$type(realmObject.realmGet$type());
        unmanagedCopy.realmSet$detailed_text(realmObject.realmGet$detailed_text());
        unmanagedCopy.realmSet$success_content(realmObject.realmGet$success_content());
        unmanagedCopy.realmSet$retry_content(realmObject.realmGet$retry_content());
        unmanagedCopy.realmSet$complexity_level(realmObject.realmGet$complexity_level());
        unmanagedCopy.realmSet$total_question(realmObject.realmGet$total_question());
        unmanagedCopy.realmSet$pass_score(realmObject.realmGet$pass_score());
        unmanagedCopy.realmSet$total_retry(realmObject.realmGet$total_retry());
        unmanagedCopy.realmSet$allow_feedback(realmObject.realmGet$allow_feedback());
        unmanagedCopy.realmSet$retryNumber(realmObject.realmGet$retryNumber());
        unmanagedCopy.realmSet$progress_status(realmObject.realmGet$progress_status());
        unmanagedCopy.realmSet$progress_updated_at(realmObject.realmGet$progress_updated_at());
        unmanagedCopy.realmSet$progress_is_completed(realmObject.realmGet$progress_is_completed());
        unmanagedCopy.realmSet$progress_start_date(realmObject.realmGet$progress_start_date());
        unmanagedCopy.realmSet$progress_end_date(realmObject.realmGet$progress_end_date());
        unmanagedCopy.realmSet$lesson_is_completed(realmObject.realmGet$lesson_is_completed());
        // Same as feedback: the QuestionSets copy is made one level deeper, sharing the cache.
        unmanagedCopy.realmSet$question_mapping(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.createDetachedCopy(realmObject.realmGet$question_mapping(), currentDepth + 1, maxDepth, cache));
        return unmanagedCopy;
    }

    /**
     * Binds a new proxy to row. The thread-local context is set, the constructor pulls the realm,
     * row and column info from it during injection, and the context is cleared before returning.
     * The column info comes from the realm's schema, not from a caller.
     */
    private static elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LessonQuizEntity.class), false, Collections.emptyList());
        elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy obj = new elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with the values of newObject
     * in one builder pass, links included, and returns realmObject. Linked objects are always
     * written with update true, so existing rows that share their primary keys are updated as
     * well.
     */
    static LessonQuizEntity update(Realm realm, LessonQuizEntityColumnInfo columnInfo, LessonQuizEntity realmObject, LessonQuizEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(LessonQuizEntity.class), columnInfo.maxColumnIndexValue, flags);
        // The primary key is written along with the rest; the row was found by this same uuxid, so
        // its value is unchanged.
        builder.addString(columnInfo.uuxidIndex, newObject.realmGet$uuxid());
        builder.addInteger(columnInfo.idIndex, newObject.realmGet$id());
        builder.addString(columnInfo.titleIndex, newObject.realmGet$title());
        builder.addString(columnInfo.lessonORQuizIndex, newObject.realmGet$lessonORQuiz());
        builder.addString(columnInfo.sub_titleIndex, newObject.realmGet$sub_title());
        builder.addString(columnInfo.contentIndex, newObject.realmGet$content());
        builder.addDouble(columnInfo.time_to_finishIndex, newObject.realmGet$time_to_finish());
        builder.addString(columnInfo.media_orientationIndex, newObject.realmGet$media_orientation());
        RealmList<MediaEntity> realmList = newObject.realmGet$media();
        // The media list is converted to managed objects, reusing cached results or calling
        // MediaEntity's copyOrUpdate with update true, then handed to the builder as a whole.
        if (realmList != null) {
            RealmList<MediaEntity> managedmediaList = new RealmList<>();
            for (int i = 0; i < realmList.size(); i++) {
                MediaEntity realmListItem = (MediaEntity) realmList.get(i);
                MediaEntity cachemedia = (MediaEntity) cache.get(realmListItem);
                if (cachemedia != null) {
                    managedmediaList.add(cachemedia);
                } else {
                    managedmediaList.add(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), realmListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.mediaIndex, managedmediaList);
        } else {
            // A null source list is stored as an empty list, so update leaves the row with no
            // media items.
            builder.addObjectList(columnInfo.mediaIndex, new RealmList<MediaEntity>());
        }
        FeedbackEntity feedbackObj = newObject.realmGet$feedback();
        if (feedbackObj == null) {
            // A null link is written as null, clearing any previous FeedbackEntity link on the
            // row.
            builder.addNull(columnInfo.feedbackIndex);
        } else {
            FeedbackEntity cachefeedback = (FeedbackEntity) cache.get(feedbackObj);
            if (cachefeedback != null) {
                // A FeedbackEntity already converted in this operation is linked without being
                // copied again.
                builder.addObject(columnInfo.feedbackIndex, cachefeedback);
            } else {
                builder.addObject(columnInfo.feedbackIndex, elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(FeedbackEntity.class), feedbackObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.typeIndex, newObject.realmGet$type());
        builder.addString(columnInfo.detailed_textIndex, newObject.realmGet$detailed_text());
        builder.addString(columnInfo.success_contentIndex, newObject.realmGet$success_content());
        builder.addString(columnInfo.retry_contentIndex, newObject.realmGet$retry_content());
        builder.addString(columnInfo.complexity_levelIndex, newObject.realmGet$complexity_level());
        builder.addInteger(columnInfo.total_questionIndex, newObject.realmGet$total_question());
        builder.addInteger(columnInfo.pass_scoreIndex, newObject.realmGet$pass_score());
        builder.addInteger(columnInfo.total_retryIndex, newObject.realmGet$total_retry());
        builder.addBoolean(columnInfo.allow_feedbackIndex, newObject.realmGet$allow_feedback());
        builder.addInteger(columnInfo.retryNumberIndex, newObject.realmGet$retryNumber());
        builder.addString(columnInfo.progress_statusIndex, newObject.realmGet$progress_status());
        builder.addString(columnInfo.progress_updated_atIndex, newObject.realmGet$progress_updated_at());
        builder.addBoolean(columnInfo.progress_is_completedIndex, newObject.realmGet$progress_is_completed());
        builder.addString(columnInfo.progress_start_dateIndex, newObject.realmGet$progress_start_date());
        builder.addString(columnInfo.progress_end_dateIndex, newObject.realmGet$progress_end_date());
        builder.addBoolean(columnInfo.lesson_is_completedIndex, newObject.realmGet$lesson_is_completed());
        QuestionSets question_mappingObj = newObject.realmGet$question_mapping();
        if (question_mappingObj == null) {
            // A null question_mapping clears the existing link.
            builder.addNull(columnInfo.question_mappingIndex);
        } else {
            QuestionSets cachequestion_mapping = (QuestionSets) cache.get(question_mappingObj);
            if (cachequestion_mapping != null) {
                builder.addObject(columnInfo.question_mappingIndex, cachequestion_mapping);
            } else {
                builder.addObject(columnInfo.question_mappingIndex, elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.QuestionSetsColumnInfo) realm.getSchema().getColumnInfo(QuestionSets.class), question_mappingObj, true, cache, flags));
            }
        }
        // Applies all collected values to the existing row in one step; no new row is created.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Creates or updates a managed LessonQuizEntity from a JSONObject. With update true, a row
     * with a matching uuxid is reused; otherwise a new row is made, and the JSON must then carry
     * the uuxid key. Only keys present in the JSON are written, so absent keys leave existing
     * values unchanged.
     */
    public static LessonQuizEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 3 covers the most that can be added: the link fields media, feedback and
        // question_mapping.
        ArrayList<String> excludeFields = new ArrayList<>(3);
        elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(LessonQuizEntity.class);
            long pkColumnIndex = ((LessonQuizEntityColumnInfo) realm.getSchema().getColumnInfo(LessonQuizEntity.class)).uuxidIndex;
            long rowIndex;
            // org.json's isNull is also true when the key is absent, so a JSON without uuxid is
            // looked up as a null primary key when update is set.
            if (json.isNull("uuxid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuxid"));
            }
            if (rowIndex != -1) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    // The thread-local context is pointed at the found row so the new proxy binds
                    // to it; finally clears it even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LessonQuizEntity.class), false, Collections.emptyList());
                    obj = new elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no matching row was found.
        if (obj == null) {
            // Link fields present in the JSON are excluded so the proxy's setters write no
            // defaults for them while the object is being created; the JSON values are set further
            // down.
            if (json.has("media")) {
                excludeFields.add("media");
            }
            if (json.has("feedback")) {
                excludeFields.add("feedback");
            }
            if (json.has("question_mapping")) {
                excludeFields.add("question_mapping");
            }
            // A missing key throws. A key explicitly set to null creates a row whose primary key
            // is null.
            if (!json.has("uuxid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
            } else if (json.isNull("uuxid")) {
                obj = (elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy) realm.createObjectInternal(LessonQuizEntity.class, null, true, excludeFields);
            } else {
                obj = (elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy) realm.createObjectInternal(LessonQuizEntity.class, json.getString("uuxid"), true, excludeFields);
            }
        }
        // Each field is touched only when its key is present: an explicit JSON null writes null,
        // and an absent key leaves the column as it was.
        if (json.has("id")) {
            if (json.isNull("id")) {
                obj.realmSet$id(null);
            } else {
                // getInt reads the JSON value as an int and throws JSONException when it cannot be
                // read as a number.
                obj.realmSet$id(Integer.valueOf(json.getInt("id")));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title(json.getString("title"));
            }
        }
        if (json.has("lessonORQuiz")) {
            if (json.isNull("lessonORQuiz")) {
                obj.realmSet$lessonORQuiz(null);
            } else {
                obj.realmSet$lessonORQuiz(json.getString("lessonORQuiz"));
            }
        }
        if (json.has("sub_title")) {
            if (json.isNull("sub_title")) {
                obj.realmSet$sub_title(null);
            } else {
                obj.realmSet$sub_title(json.getString("sub_title"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                obj.realmSet$content(null);
            } else {
                obj.realmSet$content(json.getString("content"));
            }
        }
        if (json.has("time_to_finish")) {
            if (json.isNull("time_to_finish")) {
                obj.realmSet$time_to_finish(null);
            } else {
                // time_to_finish is read with getDouble, so an integral JSON value such as 30 is
                // stored as 30.0.
                obj.realmSet$time_to_finish(Double.valueOf(json.getDouble("time_to_finish")));
            }
        }
        if (json.has("media_orientation")) {
            if (json.isNull("media_orientation")) {
                obj.realmSet$media_orientation(null);
            } else {
                obj.realmSet$media_orientation(json.getString("media_orientation"));
            }
        }
        if (json.has("media")) {
            if (json.isNull("media")) {
                obj.realmSet$media(null);
            } else {
                // The stored list is emptied first, so afterwards it holds exactly the array's
                // items, in array order.
                obj.realmGet$media().clear();
                JSONArray array = json.getJSONArray("media");
                for (int i = 0; i < array.length(); i++) {
                    // Each array element is created or updated through MediaEntity's JSON method
                    // with the same update flag, then appended to the live managed list.
                    obj.realmGet$media().add(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update));
                }
            }
        }
        if (json.has("feedback")) {
            if (json.isNull("feedback")) {
                // An explicit null clears the FeedbackEntity link.
                obj.realmSet$feedback(null);
            } else {
                // The nested JSON object becomes a managed FeedbackEntity through its proxy's JSON
                // method before it is linked.
                obj.realmSet$feedback(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("feedback"), update));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                obj.realmSet$type(null);
            } else {
                obj.realmSet$type(json.getString("type"));
            }
        }
        if (json.has("detailed_text")) {
            if (json.isNull("detailed_text")) {
                obj.realmSet$detailed_text(null);
            } else {
                obj.realmSet$detailed_text(json.getString("detailed_text"));
            }
        }
        if (json.has("success_content")) {
            if (json.isNull("success_content")) {
                obj.realmSet$success_content(null);
            } else {
                obj.realmSet$success_content(json.getString("success_content"));
            }
        }
        if (json.has("retry_content")) {
            if (json.isNull("retry_content")) {
                obj.realmSet$retry_content(null);
            } else {
                obj.realmSet$retry_content(json.getString("retry_content"));
            }
        }
        if (json.has("complexity_level")) {
            if (json.isNull("complexity_level")) {
                obj.realmSet$complexity_level(null);
            } else {
                obj.realmSet$complexity_level(json.getString("complexity_level"));
            }
        }
        if (json.has("total_question")) {
            if (json.isNull("total_question")) {
                obj.realmSet$total_question(null);
            } else {
                obj.realmSet$total_question(Integer.valueOf(json.getInt("total_question")));
            }
        }
        if (json.has("pass_score")) {
            if (json.isNull("pass_score")) {
                obj.realmSet$pass_score(null);
            } else {
                obj.realmSet$pass_score(Integer.valueOf(json.getInt("pass_score")));
            }
        }
        if (json.has("total_retry")) {
            if (json.isNull("total_retry")) {
                obj.realmSet$total_retry(null);
            } else {
                obj.realmSet$total_retry(Integer.valueOf(json.getInt("total_retry")));
            }
        }
        if (json.has("allow_feedback")) {
            if (json.isNull("allow_feedback")) {
                obj.realmSet$allow_feedback(null);
            } else {
                // getBoolean reads the JSON value as a boolean and throws JSONException when it
                // cannot be read as one.
                obj.realmSet$allow_feedback(Boolean.valueOf(json.getBoolean("allow_feedback")));
            }
        }
        if (json.has("retryNumber")) {
            if (json.isNull("retryNumber")) {
                obj.realmSet$retryNumber(null);
            } else {
                obj.realmSet$retryNumber(Integer.valueOf(json.getInt("retryNumber")));
            }
        }
        if (json.has("progress_status")) {
            if (json.isNull("progress_status")) {
                obj.realmSet$progress_status(null);
            } else {
                obj.realmSet$progress_status(json.getString("progress_status"));
            }
        }
        if (json.has("progress_updated_at")) {
            if (json.isNull("progress_updated_at")) {
                obj.realmSet$progress_updated_at(null);
            } else {
                obj.realmSet$progress_updated_at(json.getString("progress_updated_at"));
            }
        }
        if (json.has("progress_is_completed")) {
            if (json.isNull("progress_is_completed")) {
                obj.realmSet$progress_is_completed(null);
            } else {
                obj.realmSet$progress_is_completed(Boolean.valueOf(json.getBoolean("progress_is_completed")));
            }
        }
        if (json.has("progress_start_date")) {
            if (json.isNull("progress_start_date")) {
                obj.realmSet$progress_start_date(null);
            } else {
                obj.realmSet$progress_start_date(json.getString("progress_start_date"));
            }
        }
        if (json.has("progress_end_date")) {
            if (json.isNull("progress_end_date")) {
                obj.realmSet$progress_end_date(null);
            } else {
                obj.realmSet$progress_end_date(json.getString("progress_end_date"));
            }
        }
        if (json.has("lesson_is_completed")) {
            if (json.isNull("lesson_is_completed")) {
                obj.realmSet$lesson_is_completed(null);
            } else {
                obj.realmSet$lesson_is_completed(Boolean.valueOf(json.getBoolean("lesson_is_completed")));
            }
        }
        if (json.has("question_mapping")) {
            if (json.isNull("question_mapping")) {
                // An explicit null clears the question_mapping link.
                obj.realmSet$question_mapping(null);
            } else {
                // The nested object becomes a managed QuestionSets through its proxy's JSON method
                // before it is linked.
                obj.realmSet$question_mapping(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("question_mapping"), update));
            }
        }
        return obj;
    }

    /**
     * Reads a single JSON object from the stream into a plain LessonQuizEntity, then copies it
     * into the realm with copyToRealm. Unknown keys are skipped, and the method throws when no
     * uuxid key was read. The reader must be positioned at the start of an object; it is left just
     * after that object's end.
     */
    @TargetApi(11)
    public static LessonQuizEntity createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain object, not a proxy, collects the values, so setting uuxid here is an ordinary
        // field write and the primary-key guard of this class does not apply.
        LessonQuizEntity obj = new LessonQuizEntity();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuxid")) {
                // A JSON null is consumed with skipValue so the reader moves past it before the
                // field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$uuxid(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$uuxid(null);
                }
                // Set whether the key's value was a string or null; only the absence of the key
                // makes the method throw at the end.
                jsonHasPrimaryKey = true;
            } else if (name.equals("id")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws when the token cannot be read as an int.
                    obj.realmSet$id(Integer.valueOf(reader.nextInt()));
                } else {
                    reader.skipValue();
                    obj.realmSet$id(null);
                }
            } else if (name.equals("title")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$title(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$title(null);
                }
            } else if (name.equals("lessonORQuiz")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$lessonORQuiz(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$lessonORQuiz(null);
                }
            } else if (name.equals("sub_title")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$sub_title(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$sub_title(null);
                }
            } else if (name.equals("content")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$content(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$content(null);
                }
            } else if (name.equals("time_to_finish")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble accepts integral numbers too, so a value such as 30 is stored as
                    // 30.0.
                    obj.realmSet$time_to_finish(Double.valueOf(reader.nextDouble()));
                } else {
                    reader.skipValue();
                    obj.realmSet$time_to_finish(null);
                }
            } else if (name.equals("media_orientation")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$media_orientation(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$media_orientation(null);
                }
            } else if (name.equals("media")) {
                // A JSON null sets the list itself to null, which differs from an empty array that
                // yields an empty list.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$media(null);
                } else {
                    // A fresh list is attached before reading, and each array element is parsed in
                    // turn from the same reader through MediaEntity's stream method.
                    obj.realmSet$media(new RealmList<>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        obj.realmGet$media().add(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader));
                    }
                    // Consumes the closing bracket so the reader is positioned at the next key of
                    // this object.
                    reader.endArray();
                }
            } else if (name.equals("feedback")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$feedback(null);
                } else {
                    // The nested object is read from the same reader by FeedbackEntity's stream
                    // method, which consumes it completely.
                    obj.realmSet$feedback(elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$type(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$type(null);
                }
            } else if (name.equals("detailed_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$detailed_text(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$detailed_text(null);
                }
            } else if (name.equals("success_content")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$success_content(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$success_content(null);
                }
            } else if (name.equals("retry_content")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$retry_content(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$retry_content(null);
                }
            } else if (name.equals("complexity_level")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$complexity_level(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$complexity_level(null);
                }
            } else if (name.equals("total_question")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$total_question(Integer.valueOf(reader.nextInt()));
                } else {
                    reader.skipValue();
                    obj.realmSet$total_question(null);
                }
            } else if (name.equals("pass_score")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$pass_score(Integer.valueOf(reader.nextInt()));
                } else {
                    reader.skipValue();
                    obj.realmSet$pass_score(null);
                }
            } else if (name.equals("total_retry")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$total_retry(Integer.valueOf(reader.nextInt()));
                } else {
                    reader.skipValue();
                    obj.realmSet$total_retry(null);
                }
            } else if (name.equals("allow_feedback")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean throws when the token is not a JSON boolean.
                    obj.realmSet$allow_feedback(Boolean.valueOf(reader.nextBoolean()));
                } else {
                    reader.skipValue();
                    obj.realmSet$allow_feedback(null);
                }
            } else if (name.equals("retryNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$retryNumber(Integer.valueOf(reader.nextInt()));
                } else {
                    reader.skipValue();
                    obj.realmSet$retryNumber(null);
                }
            } else if (name.equals("progress_status")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_status(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_status(null);
                }
            } else if (name.equals("progress_updated_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_updated_at(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_updated_at(null);
                }
            } else if (name.equals("progress_is_completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_is_completed(Boolean.valueOf(reader.nextBoolean()));
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_is_completed(null);
                }
            } else if (name.equals("progress_start_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_start_date(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_start_date(null);
                }
            } else if (name.equals("progress_end_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$progress_end_date(reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$progress_end_date(null);
                }
            } else if (name.equals("lesson_is_completed")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$lesson_is_completed(Boolean.valueOf(reader.nextBoolean()));
                } else {
                    reader.skipValue();
                    obj.realmSet$lesson_is_completed(null);
                }
            } else if (name.equals("question_mapping")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$question_mapping(null);
                } else {
                    // The nested QuestionSets object is read in place from the same stream.
                    obj.realmSet$question_mapping(elravo_care_features_home_realm_entity_QuestionSetsRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else {
                // Unknown keys are skipped along with their values, nested objects and arrays
                // included, so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object, leaving the reader positioned after it for
        // any enclosing parser.
        reader.endObject();
        // The whole object is read before the key check, so a JSON object without uuxid is fully
        // consumed before the exception is thrown.
        if (jsonHasPrimaryKey) {
            return (LessonQuizEntity) realm.copyToRealm(obj);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
    }

    /**
     * Returns the schema description built once at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indices against the given schema; the result is what the realm hands back
     * later as this class's ColumnInfo.
     */
    public static LessonQuizEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LessonQuizEntityColumnInfo(schemaInfo);
    }

    /**
     * The same table name used by ClassNameHelper and the schema builder.
     */
    public static String getSimpleClassName() {
        return "LessonQuizEntity";
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 27 persisted properties and 0 computed ones, in the order they are added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LessonQuizEntity", 27, 0);
        // uuxid is declared as a string primary key with the indexed flag set; the final false
        // leaves it nullable, which is why lookups handle a null key with findFirstNull.
        builder.addPersistedProperty("uuxid", RealmFieldType.STRING, true, true, false);
        // Non-key columns pass false for all three flags, so every scalar column accepts null,
        // matching the null checks in the getters and setters.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lessonORQuiz", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("sub_title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("time_to_finish", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("media_orientation", RealmFieldType.STRING, false, false, false);
        // media is a list of links to the MediaEntity table; the target is named by its internal
        // class name.
        builder.addPersistedLinkProperty("media", RealmFieldType.LIST, "MediaEntity");
        // feedback and question_mapping are single links whose targets are named by table, so
        // those tables must exist in the same schema.
        builder.addPersistedLinkProperty("feedback", RealmFieldType.OBJECT, "FeedbackEntity");
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("detailed_text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("success_content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("retry_content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("complexity_level", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("total_question", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("pass_score", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("total_retry", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("allow_feedback", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("retryNumber", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("progress_status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress_updated_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress_is_completed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("progress_start_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress_end_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("lesson_is_completed", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("question_mapping", RealmFieldType.OBJECT, "QuestionSets");
        return builder.build();
    }

    /**
     * Gives other proxies and the static helpers access to this object's realm and row, for
     * example to read its row index when linking to it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Two proxies are equal when they point at the same row: the same realm file path, the same
     * table name and the same row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so a plain LessonQuizEntity never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy aLessonQuizEntity = (elravo_care_features_home_realm_entity_LessonQuizEntityRealmProxy) o;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aLessonQuizEntity.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null path as
        // different.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLessonQuizEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Row indices are compared last, only after the realm path and table name have matched.
        return this.proxyState.getRow$realm().getIndex() == aLessonQuizEntity.proxyState.getRow$realm().getIndex();
    }

    /**
     * Combines the realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hash codes.
     */
    @Override
    public int hashCode() {
        int i = 0;
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        // 527 is 17 * 31, the usual seed. A null path contributes 0.
        int result = 527 + (realmName != null ? realmName.hashCode() : 0);
        if (tableName != null) {
            i = tableName.hashCode();
        }
        // The long row index is folded into an int by XOR-ing its upper and lower 32 bits. For row
        // index 5, the fold gives 5, and the result is ((527 + pathHash) * 31 + tableHash) * 31 +
        // 5.
        return ((result * 31) + i) * 31 + ((int) ((rowIndex >>> 32) ^ rowIndex));
    }

    /**
     * Describes every column as {name:value} inside "LessonQuizEntity = proxy[...]", reading each
     * value from the row. Nulls print as "null", the media list prints as its size, and linked
     * objects print only as their type name.
     */
    @Override
    public String toString() {
        // An object whose row is no longer valid, for example after deletion, prints as "Invalid
        // object" instead of being read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LessonQuizEntity = proxy[");
        stringBuilder.append("{uuxid:");
        // str holds the text "null" and is reused for every null field; near the end it is
        // reassigned to the type name when question_mapping is set.
        String str = "null";
        stringBuilder.append(realmGet$uuxid() != null ? realmGet$uuxid() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lessonORQuiz:");
        stringBuilder.append(realmGet$lessonORQuiz() != null ? realmGet$lessonORQuiz() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sub_title:");
        stringBuilder.append(realmGet$sub_title() != null ? realmGet$sub_title() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_to_finish:");
        stringBuilder.append(realmGet$time_to_finish() != null ? realmGet$time_to_finish() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media_orientation:");
        stringBuilder.append(realmGet$media_orientation() != null ? realmGet$media_orientation() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media:");
        // Only the size is shown. For example, two media items print as
        // {media:RealmList<MediaEntity>[2]}.
        stringBuilder.append("RealmList<MediaEntity>[").append(realmGet$media().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{feedback:");
        // A set link prints just the type name "FeedbackEntity", not its contents, so printing
        // never follows links into other objects.
        stringBuilder.append(realmGet$feedback() != null ? "FeedbackEntity" : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailed_text:");
        stringBuilder.append(realmGet$detailed_text() != null ? realmGet$detailed_text() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{success_content:");
        stringBuilder.append(realmGet$success_content() != null ? realmGet$success_content() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retry_content:");
        stringBuilder.append(realmGet$retry_content() != null ? realmGet$retry_content() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{complexity_level:");
        stringBuilder.append(realmGet$complexity_level() != null ? realmGet$complexity_level() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_question:");
        stringBuilder.append(realmGet$total_question() != null ? realmGet$total_question() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pass_score:");
        stringBuilder.append(realmGet$pass_score() != null ? realmGet$pass_score() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_retry:");
        stringBuilder.append(realmGet$total_retry() != null ? realmGet$total_retry() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allow_feedback:");
        stringBuilder.append(realmGet$allow_feedback() != null ? realmGet$allow_feedback() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retryNumber:");
        stringBuilder.append(realmGet$retryNumber() != null ? realmGet$retryNumber() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_status:");
        stringBuilder.append(realmGet$progress_status() != null ? realmGet$progress_status() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_updated_at:");
        stringBuilder.append(realmGet$progress_updated_at() != null ? realmGet$progress_updated_at() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_is_completed:");
        stringBuilder.append(realmGet$progress_is_completed() != null ? realmGet$progress_is_completed() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_start_date:");
        stringBuilder.append(realmGet$progress_start_date() != null ? realmGet$progress_start_date() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_end_date:");
        stringBuilder.append(realmGet$progress_end_date() != null ? realmGet$progress_end_date() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lesson_is_completed:");
        stringBuilder.append(realmGet$lesson_is_completed() != null ? realmGet$lesson_is_completed() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{question_mapping:");
        // Reassigning str here is safe only because this is the last field printed; any field
        // appended after it that relied on str would print "QuestionSets" in place of "null".
        if (realmGet$question_mapping() != null) {
            str = "QuestionSets";
        }
        stringBuilder.append(str);
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
