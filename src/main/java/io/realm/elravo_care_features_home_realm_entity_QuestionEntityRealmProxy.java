/*
 * Maps the QuestionEntity model onto one row of a Realm table: each managed instance holds a
 * ProxyState pointing at a row, and every realmGet$ and realmSet$ method reads or writes one
 * column through the indices kept in QuestionEntityColumnInfo. The static methods move data
 * between unmanaged objects, JSON and the database. copyOrUpdate chooses between copy, which
 * builds a new row with OsObjectBuilder, and update, which overwrites a row found by the uuxid
 * primary key. insert and insertOrUpdate write through native table calls without making proxies,
 * and createDetachedCopy turns managed data back into plain objects. A proxy is only constructed
 * after BaseRealm.objectContext has been filled with its realm and row, and that context is
 * cleared right after construction.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

import app.chat.messageutils.UiHelpers;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

import elravo.care.features.home.realm.entity.OptionsEntity;
import elravo.care.features.home.realm.entity.QuestionEntity;

public class elravo_care_features_home_realm_entity_QuestionEntityRealmProxy extends QuestionEntity
    implements RealmObjectProxy {

    /**
     * Holds the column index of every persisted field for one schema, so each getter and setter
     * can address its column by number instead of looking it up by name on every access. The 27
     * given to super matches the 27 fields registered in the constructor and in
     * createExpectedObjectSchemaInfo. Adding or removing a field means changing both lists, this
     * count and the copy method together, or the indices fall out of step with the table.
     */
    static final class QuestionEntityColumnInfo extends ColumnInfo {
        long uuxidIndex;
        long idIndex;
        long titleIndex;
        long detailed_textIndex;
        long typeIndex;
        long option_countIndex;
        long optionsIndex;
        long correct_explanationIndex;
        long wrong_explanationIndex;
        long progress_statusIndex;
        long progress_updated_atIndex;
        long progress_is_completedIndex;
        long progress_start_dateIndex;
        long progress_end_dateIndex;
        long retry_numberIndex;
        long selected_optionIndex;
        long selected_option_is_correctIndex;
        long selected_option_textIndex;
        long is_attemptedIndex;
        long quiz_id_data_fkIndex;
        long level_id_data_fkIndex;
        long module_id_data_fkIndex;
        long chapter_id_data_fkIndex;
        long quizUUXIDIndex;
        long levelUUXIDIndex;
        long moduleUUXIDIndex;
        long chapterUUXIDIndex;
        /**
         * Highest column index in the table, read from the schema; copy and update pass it to
         * every OsObjectBuilder they create for this table.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each index from the live schema entry named QuestionEntity. addColumnDetails
         * takes the Java field name and the column name, which are identical for every field here,
         * and returns the index that is stored in the matching field.
         */
        QuestionEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(27);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("QuestionEntity");
            this.uuxidIndex = addColumnDetails("uuxid", "uuxid", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.detailed_textIndex = addColumnDetails("detailed_text", "detailed_text", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.option_countIndex = addColumnDetails("option_count", "option_count", objectSchemaInfo);
            this.optionsIndex = addColumnDetails("options", "options", objectSchemaInfo);
            this.correct_explanationIndex = addColumnDetails("correct_explanation", "correct_explanation", objectSchemaInfo);
            this.wrong_explanationIndex = addColumnDetails("wrong_explanation", "wrong_explanation", objectSchemaInfo);
            this.progress_statusIndex = addColumnDetails("progress_status", "progress_status", objectSchemaInfo);
            this.progress_updated_atIndex = addColumnDetails("progress_updated_at", "progress_updated_at", objectSchemaInfo);
            this.progress_is_completedIndex = addColumnDetails("progress_is_completed", "progress_is_completed", objectSchemaInfo);
            this.progress_start_dateIndex = addColumnDetails("progress_start_date", "progress_start_date", objectSchemaInfo);
            this.progress_end_dateIndex = addColumnDetails("progress_end_date", "progress_end_date", objectSchemaInfo);
            this.retry_numberIndex = addColumnDetails("retry_number", "retry_number", objectSchemaInfo);
            this.selected_optionIndex = addColumnDetails("selected_option", "selected_option", objectSchemaInfo);
            this.selected_option_is_correctIndex = addColumnDetails("selected_option_is_correct", "selected_option_is_correct", objectSchemaInfo);
            this.selected_option_textIndex = addColumnDetails("selected_option_text", "selected_option_text", objectSchemaInfo);
            this.is_attemptedIndex = addColumnDetails("is_attempted", "is_attempted", objectSchemaInfo);
            this.quiz_id_data_fkIndex = addColumnDetails("quiz_id_data_fk", "quiz_id_data_fk", objectSchemaInfo);
            this.level_id_data_fkIndex = addColumnDetails("level_id_data_fk", "level_id_data_fk", objectSchemaInfo);
            this.module_id_data_fkIndex = addColumnDetails("module_id_data_fk", "module_id_data_fk", objectSchemaInfo);
            this.chapter_id_data_fkIndex = addColumnDetails("chapter_id_data_fk", "chapter_id_data_fk", objectSchemaInfo);
            this.quizUUXIDIndex = addColumnDetails("quizUUXID", "quizUUXID", objectSchemaInfo);
            this.levelUUXIDIndex = addColumnDetails("levelUUXID", "levelUUXID", objectSchemaInfo);
            this.moduleUUXIDIndex = addColumnDetails("moduleUUXID", "moduleUUXID", objectSchemaInfo);
            this.chapterUUXIDIndex = addColumnDetails("chapterUUXID", "chapterUUXID", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor with a chosen mutability: super handles the base ColumnInfo state, then
         * copy(src, this) fills the 27 index fields and maxColumnIndexValue of this subclass.
         */
        QuestionEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the ColumnInfo base class duplicate this object without knowing the subclass; it
         * goes through the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QuestionEntityColumnInfo(this, mutable);
        }

        /**
         * Copies every index field one by one. Both arguments must really be
         * QuestionEntityColumnInfo, or the casts throw ClassCastException. A field added to the
         * class but left out here would keep the Java default of zero in the copy, so reads and
         * writes through that copy would go to column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final QuestionEntityColumnInfo src = (QuestionEntityColumnInfo) rawSrc;
            final QuestionEntityColumnInfo dst = (QuestionEntityColumnInfo) rawDst;
            dst.uuxidIndex = src.uuxidIndex;
            dst.idIndex = src.idIndex;
            dst.titleIndex = src.titleIndex;
            dst.detailed_textIndex = src.detailed_textIndex;
            dst.typeIndex = src.typeIndex;
            dst.option_countIndex = src.option_countIndex;
            dst.optionsIndex = src.optionsIndex;
            dst.correct_explanationIndex = src.correct_explanationIndex;
            dst.wrong_explanationIndex = src.wrong_explanationIndex;
            dst.progress_statusIndex = src.progress_statusIndex;
            dst.progress_updated_atIndex = src.progress_updated_atIndex;
            dst.progress_is_completedIndex = src.progress_is_completedIndex;
            dst.progress_start_dateIndex = src.progress_start_dateIndex;
            dst.progress_end_dateIndex = src.progress_end_dateIndex;
            dst.retry_numberIndex = src.retry_numberIndex;
            dst.selected_optionIndex = src.selected_optionIndex;
            dst.selected_option_is_correctIndex = src.selected_option_is_correctIndex;
            dst.selected_option_textIndex = src.selected_option_textIndex;
            dst.is_attemptedIndex = src.is_attemptedIndex;
            dst.quiz_id_data_fkIndex = src.quiz_id_data_fkIndex;
            dst.level_id_data_fkIndex = src.level_id_data_fkIndex;
            dst.module_id_data_fkIndex = src.module_id_data_fkIndex;
            dst.chapter_id_data_fkIndex = src.chapter_id_data_fkIndex;
            dst.quizUUXIDIndex = src.quizUUXIDIndex;
            dst.levelUUXIDIndex = src.levelUUXIDIndex;
            dst.moduleUUXIDIndex = src.moduleUUXIDIndex;
            dst.chapterUUXIDIndex = src.chapterUUXIDIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indices for the Realm this proxy belongs to. It is set once in
     * realm$injectObjectContext and read by every accessor, so it has to be non-null before any
     * getter or setter runs.
     */
    private QuestionEntityColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm, its row and its construction flags. It is null until
     * realm$injectObjectContext runs, and that method returns early once it is set, so the first
     * binding is the one that lasts.
     */
    private ProxyState<QuestionEntity> proxyState;
    /**
     * Cached wrapper around the native link list of the options column. It is built on the first
     * realmGet$options call, so every later call returns the same RealmList instance.
     */
    private RealmList<OptionsEntity> optionsRealmList;

    /**
     * Ends the construction phase, after which setters take their normal path instead of the
     * default-value path. proxyState must already exist at this point, filled by
     * realm$injectObjectContext from BaseRealm.objectContext, or this line throws
     * NullPointerException. That is why every caller in this class sets the object context before
     * calling new and clears it afterwards.
     */
    elravo_care_features_home_realm_entity_QuestionEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names that the
     * caller placed in BaseRealm.objectContext into a fresh ProxyState. If proxyState is already
     * set the method returns at once, so calling it again never rebinds the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is only meaningful between a caller's objectContext.set and
        // objectContext.clear. Reading it outside that window yields whatever it holds at the
        // time, which is empty after a clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QuestionEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<QuestionEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable from this thread, then reads the string straight from
     * the row. There is no cache, so every call sees the value currently stored.
     */
    @Override
    public String realmGet$chapterUUXID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.chapterUUXIDIndex);
    }

    /**
     * Uses two paths. While the proxy is under construction, a write goes to the table with the
     * default flag set, or is dropped when the context turned default values off. After
     * construction, the Realm is checked and the row is written directly. Null throws
     * IllegalArgumentException on both paths because chapterUUXID is registered as a required
     * column.
     */
    @Override
    public void realmSet$chapterUUXID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chapterUUXID' to null.");
            }
            // The final true marks the write as a default value, the form used for values assigned
            // before setConstructionFinished has run.
            row.getTable().setString(columnInfo.chapterUUXIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'chapterUUXID' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.chapterUUXIDIndex, value);
    }

    /**
     * Integer columns are stored as long, and the cast to int keeps only the low 32 bits. For
     * example, a stored 4294967297, which is 2^32 + 1, comes back as 1.
     */
    @Override
    public int realmGet$chapter_id_data_fk() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.chapter_id_data_fkIndex);
    }

    /**
     * Same two-path shape as the string setters, but with no null check, since an int cannot be
     * null. The int widens to long on write, so any int value is read back unchanged.
     */
    @Override
    public void realmSet$chapter_id_data_fk(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chapter_id_data_fkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.chapter_id_data_fkIndex, value);
    }

    /**
     * Reads correct_explanation after the validity check. Like every getter here it neither caches
     * nor converts the value.
     */
    @Override
    public String realmGet$correct_explanation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.correct_explanationIndex);
    }

    /**
     * Rejects null on both paths with an IllegalArgumentException naming the field, because the
     * schema marks correct_explanation as required.
     */
    @Override
    public void realmSet$correct_explanation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'correct_explanation' to null.");
            }
            row.getTable().setString(columnInfo.correct_explanationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'correct_explanation' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.correct_explanationIndex, value);
    }

    /**
     * Plain column read. A failing checkIfValid, for example on a closed Realm, throws here before
     * the row is touched.
     */
    @Override
    public String realmGet$detailed_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailed_textIndex);
    }

    /**
     * Same checks as the other required string setters. During construction a null value still
     * throws, even though the write itself would only be a default.
     */
    @Override
    public void realmSet$detailed_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'detailed_text' to null.");
            }
            row.getTable().setString(columnInfo.detailed_textIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'detailed_text' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.detailed_textIndex, value);
    }

    /**
     * Reads id, an ordinary integer column. The table's primary key is uuxid, so nothing makes id
     * unique.
     */
    @Override
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * Unlike realmSet$uuxid, this may change id on an existing object, because id is not the key
     * column.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * Boolean columns have their own type, so the value is returned without conversion.
     */
    @Override
    public boolean realmGet$is_attempted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_attemptedIndex);
    }

    /**
     * Same construction-time and normal paths as the other setters, writing a boolean column with
     * setBoolean.
     */
    @Override
    public void realmSet$is_attempted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_attemptedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_attemptedIndex, value);
    }

    /**
     * Reads the levelUUXID string column of the bound row after the Realm check.
     */
    @Override
    public String realmGet$levelUUXID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.levelUUXIDIndex);
    }

    /**
     * Required string column, so null is refused both during and after construction.
     */
    @Override
    public void realmSet$levelUUXID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'levelUUXID' to null.");
            }
            row.getTable().setString(columnInfo.levelUUXIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'levelUUXID' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.levelUUXIDIndex, value);
    }

    /**
     * Reads level_id_data_fk, narrowing the stored long to int the same way
     * realmGet$chapter_id_data_fk does.
     */
    @Override
    public int realmGet$level_id_data_fk() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.level_id_data_fkIndex);
    }

    /**
     * Writes level_id_data_fk. Nothing here checks that the number matches any other table or the
     * levelUUXID string.
     */
    @Override
    public void realmSet$level_id_data_fk(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.level_id_data_fkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.level_id_data_fkIndex, value);
    }

    /**
     * Reads the moduleUUXID string column of the bound row.
     */
    @Override
    public String realmGet$moduleUUXID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.moduleUUXIDIndex);
    }

    /**
     * Refuses null because moduleUUXID is registered as required. The check runs before any write,
     * so a rejected call leaves the column unchanged.
     */
    @Override
    public void realmSet$moduleUUXID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'moduleUUXID' to null.");
            }
            row.getTable().setString(columnInfo.moduleUUXIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'moduleUUXID' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.moduleUUXIDIndex, value);
    }

    /**
     * Reads module_id_data_fk as an int from the stored long.
     */
    @Override
    public int realmGet$module_id_data_fk() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.module_id_data_fkIndex);
    }

    /**
     * Writes module_id_data_fk. During construction the write is a default value, and it is
     * skipped when defaults are off.
     */
    @Override
    public void realmSet$module_id_data_fk(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.module_id_data_fkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.module_id_data_fkIndex, value);
    }

    /**
     * Returns option_count, which is a separate stored column. It is neither derived from nor
     * checked against the size of the options list.
     */
    @Override
    public int realmGet$option_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.option_countIndex);
    }

    /**
     * Writes option_count without touching options, so keeping the count in step with the list is
     * left to the caller.
     */
    @Override
    public void realmSet$option_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.option_countIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.option_countIndex, value);
    }

    /**
     * Builds the RealmList over the row's link list on the first call and caches it in
     * optionsRealmList. The list wraps the native list rather than holding a snapshot, so later
     * changes to the links show through the same cached instance.
     */
    @Override
    public RealmList<OptionsEntity> realmGet$options() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (optionsRealmList != null) {
            return optionsRealmList;
        } else {
            // getModelList returns the native list of row links stored in the options column of
            // this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.optionsIndex);
            optionsRealmList = new RealmList<OptionsEntity>(OptionsEntity.class, osList, proxyState.getRealm$realm());
            return optionsRealmList;
        }
    }

    /**
     * Replaces the whole link list with the given elements. During construction the call is
     * skipped when defaults are off or when options is among the excluded fields;
     * createOrUpdateUsingJsonObject excludes it whenever the JSON carries options. Also during
     * construction, an unmanaged list is first turned into managed objects before the links are
     * written. After construction, every element must already be a managed object of this Realm.
     */
    @Override
    public void realmSet$options(RealmList<OptionsEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("options")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                // The cast needs the proxy's Realm to be a Realm instance. copyToRealm is used
                // because a link can only point at a row that already exists.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OptionsEntity> original = value;
                value = new RealmList<OptionsEntity>();
                // Null entries and already managed items are kept as they are, and each unmanaged
                // item is replaced by its managed copy. For example, [managedA, unmanagedB]
                // becomes [managedA, copy of B], so the copy of B is linked, not B itself.
                for (OptionsEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unless a return above ended the call, both the construction path and the normal path
        // reach this point and write the list to the row.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.optionsIndex);
        // Equal lengths let each slot be overwritten in place with setRow; otherwise the list is
        // emptied and rebuilt with addRow. For example, 3 stored links and a new list of 3 give
        // three setRow calls, while a new list of 2 gives removeAll and then two addRow calls.
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length: set each element in place.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject runs on each element before the cast below, which needs a
                // managed proxy whose row index can be read.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // removeAll runs before the null check, so passing null clears the stored links
            // instead of leaving them as they were.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads the progress_end_date string column.
     */
    @Override
    public String realmGet$progress_end_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.progress_end_dateIndex);
    }

    /**
     * progress_end_date is a required string column, so null throws IllegalArgumentException in
     * both states of the proxy.
     */
    @Override
    public void realmSet$progress_end_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress_end_date' to null.");
            }
            row.getTable().setString(columnInfo.progress_end_dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'progress_end_date' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.progress_end_dateIndex, value);
    }

    /**
     * Reads the progress_is_completed boolean column.
     */
    @Override
    public boolean realmGet$progress_is_completed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.progress_is_completedIndex);
    }

    /**
     * Writes progress_is_completed. A boolean cannot be null, so there is no null check, and the
     * construction-time write is still subject to the default-value flag.
     */
    @Override
    public void realmSet$progress_is_completed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.progress_is_completedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.progress_is_completedIndex, value);
    }

    /**
     * Reads the progress_start_date string column.
     */
    @Override
    public String realmGet$progress_start_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.progress_start_dateIndex);
    }

    /**
     * Same required-string rule as the other text setters: null is refused before any write.
     */
    @Override
    public void realmSet$progress_start_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress_start_date' to null.");
            }
            row.getTable().setString(columnInfo.progress_start_dateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'progress_start_date' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.progress_start_dateIndex, value);
    }

    /**
     * Reads the progress_status string column. The value is returned as stored, with no check
     * against a set of allowed values.
     */
    @Override
    public String realmGet$progress_status() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.progress_statusIndex);
    }

    /**
     * Writes progress_status. Nothing here restricts the text beyond refusing null.
     */
    @Override
    public void realmSet$progress_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress_status' to null.");
            }
            row.getTable().setString(columnInfo.progress_statusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'progress_status' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.progress_statusIndex, value);
    }

    /**
     * Reads the progress_updated_at string column. It is a plain string, so no date parsing
     * happens here.
     */
    @Override
    public String realmGet$progress_updated_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.progress_updated_atIndex);
    }

    /**
     * Writes progress_updated_at as stored text, refusing null on both paths.
     */
    @Override
    public void realmSet$progress_updated_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress_updated_at' to null.");
            }
            row.getTable().setString(columnInfo.progress_updated_atIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'progress_updated_at' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.progress_updated_atIndex, value);
    }

    /**
     * Reads the quizUUXID string column.
     */
    @Override
    public String realmGet$quizUUXID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.quizUUXIDIndex);
    }

    /**
     * Required string column: null throws, and after construction the write happens only once
     * checkIfValid has passed.
     */
    @Override
    public void realmSet$quizUUXID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quizUUXID' to null.");
            }
            row.getTable().setString(columnInfo.quizUUXIDIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'quizUUXID' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.quizUUXIDIndex, value);
    }

    /**
     * Reads quiz_id_data_fk, narrowing the stored long to int.
     */
    @Override
    public int realmGet$quiz_id_data_fk() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.quiz_id_data_fkIndex);
    }

    /**
     * Writes quiz_id_data_fk with setLong. The int widens losslessly.
     */
    @Override
    public void realmSet$quiz_id_data_fk(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.quiz_id_data_fkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.quiz_id_data_fkIndex, value);
    }

    /**
     * Reads retry_number as an int.
     */
    @Override
    public int realmGet$retry_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.retry_numberIndex);
    }

    /**
     * Writes retry_number. Any int is accepted, including negative values, because no range is
     * checked here.
     */
    @Override
    public void realmSet$retry_number(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.retry_numberIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.retry_numberIndex, value);
    }

    /**
     * Reads selected_option. It is a plain integer and is not tied here to any position in
     * options.
     */
    @Override
    public int realmGet$selected_option() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.selected_optionIndex);
    }

    /**
     * Writes selected_option without checking it against option_count or the options list.
     */
    @Override
    public void realmSet$selected_option(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.selected_optionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.selected_optionIndex, value);
    }

    /**
     * Reads the selected_option_is_correct boolean column.
     */
    @Override
    public boolean realmGet$selected_option_is_correct() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.selected_option_is_correctIndex);
    }

    /**
     * Writes selected_option_is_correct. It is stored independently, so it is not recomputed from
     * selected_option.
     */
    @Override
    public void realmSet$selected_option_is_correct(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.selected_option_is_correctIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.selected_option_is_correctIndex, value);
    }

    /**
     * Reads the selected_option_text string column.
     */
    @Override
    public String realmGet$selected_option_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.selected_option_textIndex);
    }

    /**
     * Required string column: null is refused with IllegalArgumentException, during construction
     * as well as after it.
     */
    @Override
    public void realmSet$selected_option_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'selected_option_text' to null.");
            }
            row.getTable().setString(columnInfo.selected_option_textIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'selected_option_text' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.selected_option_textIndex, value);
    }

    /**
     * Reads the title string column after the validity check.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Writes title. A null value is refused with IllegalArgumentException on both paths, which is
     * also what a JSON null for title leads to in createOrUpdateUsingJsonObject.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'title' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    /**
     * Reads the type string column.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Writes type as given. Only null is refused; no other value of the text is checked.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    /**
     * Reads the primary key. The schema registers uuxid as not required, so unlike the other
     * string columns it may come back null.
     */
    @Override
    public String realmGet$uuxid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuxidIndex);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is silently
     * ignored, since the key was already supplied when the row was created. Afterwards it always
     * throws RealmException, once checkIfValid has passed.
     */
    @Override
    public void realmSet$uuxid(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uuxid' cannot be changed after object was created.");
    }

    /**
     * Reads the wrong_explanation string column.
     */
    @Override
    public String realmGet$wrong_explanation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.wrong_explanationIndex);
    }

    /**
     * Writes wrong_explanation, refusing null on both paths because the column is required.
     */
    @Override
    public void realmSet$wrong_explanation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wrong_explanation' to null.");
            }
            row.getTable().setString(columnInfo.wrong_explanationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'wrong_explanation' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.wrong_explanationIndex, value);
    }

    /**
     * Returns the class name used for this table, the same text used in the schema lookups and in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "QuestionEntity";
    }

    /**
     * Returns the schema description that was built once, when the class was initialised.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Initialised when the class loads, so every caller of getExpectedObjectSchemaInfo shares one
     * OsObjectSchemaInfo instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Describes the table with 27 persisted and 0 computed properties, the two counts given to the
     * builder. uuxid is the primary key, indexed and not required; every other scalar is required;
     * options is a list of links to OptionsEntity. The order, with options seventh, mirrors the
     * field list in QuestionEntityColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("QuestionEntity", 27, 0);
        builder.addPersistedProperty("uuxid", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("title", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("detailed_text", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("option_count", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedLinkProperty("options", RealmFieldType.LIST, "OptionsEntity");
        builder.addPersistedProperty("correct_explanation", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("wrong_explanation", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("progress_status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("progress_updated_at", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("progress_is_completed", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("progress_start_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("progress_end_date", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("retry_number", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("selected_option", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("selected_option_is_correct", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("selected_option_text", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("is_attempted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("quiz_id_data_fk", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("level_id_data_fk", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("module_id_data_fk", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("chapter_id_data_fk", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("quizUUXID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("levelUUXID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("moduleUUXID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("chapterUUXID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Looks up this table's column indices in the given schema. Each call builds a new
     * QuestionEntityColumnInfo.
     */
    public static QuestionEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new QuestionEntityColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one managed QuestionEntity from a JSONObject and returns it. With update
     * true it first looks for a row whose uuxid equals the JSON value and wraps that row.
     * Otherwise, or when nothing matches, it creates a row keyed by the JSON uuxid. Each key
     * present in the JSON is then applied through a setter, so absent keys keep their stored or
     * default values, and a JSON null for a required field throws.
     */
    public static QuestionEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Sized for one entry, because options is the only name ever added to it.
        final List<String> excludeFields = new ArrayList<String>(1);
        elravo_care_features_home_realm_entity_QuestionEntityRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(QuestionEntity.class);
            final QuestionEntityColumnInfo columnInfo = (QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class);
            long pkColumnIndex = columnInfo.uuxidIndex;
            long rowIndex = Table.NO_MATCH;
            // json.isNull is true both for an explicit null and for a missing key, so JSON without
            // uuxid searches for a row whose key is null.
            if (json.isNull("uuxid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuxid"));
            }
            // Only a match produces an object here. Table.NO_MATCH leaves obj null, so the
            // creation branch below runs instead.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must be set before new runs, because the proxy constructor reads
                    // it. The false turns default values off for this existing row, and no fields
                    // are excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(QuestionEntity.class), false, Collections.<String> emptyList());
                    obj = new elravo_care_features_home_realm_entity_QuestionEntityRealmProxy();
                } finally {
                    // Cleared in finally, so a failure during construction does not leave this row
                    // in the context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON has options, the field is excluded from the construction step, where
            // realmSet$options returns early for excluded fields. The list is then filled from the
            // JSON further down.
            if (json.has("options")) {
                excludeFields.add("options");
            }
            // has() is tested before isNull, so a missing uuxid key throws, while an explicit null
            // creates a row whose key is null.
            if (json.has("uuxid")) {
                if (json.isNull("uuxid")) {
                    obj = (elravo_care_features_home_realm_entity_QuestionEntityRealmProxy) realm.createObjectInternal(QuestionEntity.class, null, true, excludeFields);
                } else {
                    obj = (elravo_care_features_home_realm_entity_QuestionEntityRealmProxy) realm.createObjectInternal(QuestionEntity.class, json.getString("uuxid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
            }
        }
        // Integer fields throw before any write when the JSON value is null, and getInt throws
        // JSONException for a value it cannot convert. A number such as 3.9 becomes 3 through
        // getInt.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // A JSON null is passed on as null, which realmSet$title rejects with
        // IllegalArgumentException because title is required. A missing key leaves title
        // untouched.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        // detailed_text follows the same string rule: present and non-null is stored, null reaches
        // the setter and throws, absent is skipped.
        if (json.has("detailed_text")) {
            if (json.isNull("detailed_text")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$detailed_text(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$detailed_text((String) json.getString("detailed_text"));
            }
        }
        // type follows the same string rule as title.
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        // option_count is read independently of the options array below, so the two can disagree
        // if the JSON does.
        if (json.has("option_count")) {
            if (json.isNull("option_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'option_count' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$option_count((int) json.getInt("option_count"));
            }
        }
        // An explicit null clears the stored links through realmSet$options(null). An array first
        // clears the current list, then each element is created or updated by the OptionsEntity
        // proxy with the same update flag and appended in array order. An empty array leaves the
        // list empty.
        if (json.has("options")) {
            if (json.isNull("options")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$options(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmGet$options().clear();
                // getJSONArray throws JSONException when options holds something other than an
                // array.
                JSONArray array = json.getJSONArray("options");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException for any array element that is not an
                    // object, which stops the import partway through. Items appended before that
                    // point stay in the list.
                    OptionsEntity item = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmGet$options().add(item);
                }
            }
        }
        // correct_explanation follows the same string rule as title.
        if (json.has("correct_explanation")) {
            if (json.isNull("correct_explanation")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$correct_explanation(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$correct_explanation((String) json.getString("correct_explanation"));
            }
        }
        // wrong_explanation follows the same string rule as title.
        if (json.has("wrong_explanation")) {
            if (json.isNull("wrong_explanation")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$wrong_explanation(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$wrong_explanation((String) json.getString("wrong_explanation"));
            }
        }
        // progress_status follows the same string rule as title.
        if (json.has("progress_status")) {
            if (json.isNull("progress_status")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_status(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_status((String) json.getString("progress_status"));
            }
        }
        // progress_updated_at follows the same string rule; the text is stored as given, without
        // parsing.
        if (json.has("progress_updated_at")) {
            if (json.isNull("progress_updated_at")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_updated_at(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_updated_at((String) json.getString("progress_updated_at"));
            }
        }
        // Booleans reject JSON null explicitly, and getBoolean throws JSONException for a value it
        // cannot read as a boolean.
        if (json.has("progress_is_completed")) {
            if (json.isNull("progress_is_completed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'progress_is_completed' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_is_completed((boolean) json.getBoolean("progress_is_completed"));
            }
        }
        // progress_start_date follows the same string rule as title.
        if (json.has("progress_start_date")) {
            if (json.isNull("progress_start_date")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_start_date(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_start_date((String) json.getString("progress_start_date"));
            }
        }
        // progress_end_date follows the same string rule as title.
        if (json.has("progress_end_date")) {
            if (json.isNull("progress_end_date")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_end_date(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$progress_end_date((String) json.getString("progress_end_date"));
            }
        }
        // retry_number follows the integer rule: null throws, and other values go through getInt.
        if (json.has("retry_number")) {
            if (json.isNull("retry_number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'retry_number' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$retry_number((int) json.getInt("retry_number"));
            }
        }
        // selected_option follows the integer rule: null throws, and other values go through
        // getInt.
        if (json.has("selected_option")) {
            if (json.isNull("selected_option")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'selected_option' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$selected_option((int) json.getInt("selected_option"));
            }
        }
        // selected_option_is_correct follows the boolean rule: null throws, and other values go
        // through getBoolean.
        if (json.has("selected_option_is_correct")) {
            if (json.isNull("selected_option_is_correct")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'selected_option_is_correct' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$selected_option_is_correct((boolean) json.getBoolean("selected_option_is_correct"));
            }
        }
        // selected_option_text follows the same string rule as title.
        if (json.has("selected_option_text")) {
            if (json.isNull("selected_option_text")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$selected_option_text(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$selected_option_text((String) json.getString("selected_option_text"));
            }
        }
        // is_attempted follows the boolean rule: null throws, and other values go through
        // getBoolean.
        if (json.has("is_attempted")) {
            if (json.isNull("is_attempted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_attempted' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$is_attempted((boolean) json.getBoolean("is_attempted"));
            }
        }
        // The four integer keys from here to chapter_id_data_fk follow the same rule as id.
        if (json.has("quiz_id_data_fk")) {
            if (json.isNull("quiz_id_data_fk")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'quiz_id_data_fk' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$quiz_id_data_fk((int) json.getInt("quiz_id_data_fk"));
            }
        }
        if (json.has("level_id_data_fk")) {
            if (json.isNull("level_id_data_fk")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'level_id_data_fk' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$level_id_data_fk((int) json.getInt("level_id_data_fk"));
            }
        }
        if (json.has("module_id_data_fk")) {
            if (json.isNull("module_id_data_fk")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'module_id_data_fk' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$module_id_data_fk((int) json.getInt("module_id_data_fk"));
            }
        }
        if (json.has("chapter_id_data_fk")) {
            if (json.isNull("chapter_id_data_fk")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chapter_id_data_fk' to null.");
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$chapter_id_data_fk((int) json.getInt("chapter_id_data_fk"));
            }
        }
        // The four string keys from here to the end follow the same rule as title.
        if (json.has("quizUUXID")) {
            if (json.isNull("quizUUXID")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$quizUUXID(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$quizUUXID((String) json.getString("quizUUXID"));
            }
        }
        if (json.has("levelUUXID")) {
            if (json.isNull("levelUUXID")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$levelUUXID(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$levelUUXID((String) json.getString("levelUUXID"));
            }
        }
        if (json.has("moduleUUXID")) {
            if (json.isNull("moduleUUXID")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$moduleUUXID(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$moduleUUXID((String) json.getString("moduleUUXID"));
            }
        }
        if (json.has("chapterUUXID")) {
            if (json.isNull("chapterUUXID")) {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$chapterUUXID(null);
            } else {
                ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj).realmSet$chapterUUXID((String) json.getString("chapterUUXID"));
            }
        }
        // obj is never null here: it was either wrapped from an existing row or created above, or
        // an exception has already been thrown.
        return obj;
    }

    /**
     * Reads one JSON object from a streaming reader into a new unmanaged QuestionEntity, then
     * stores it with copyToRealm and returns the managed result. Keys are matched by exact name,
     * in any order, and unknown keys are skipped. Unlike the JSONObject path there is no update of
     * existing rows. The uuxid check comes only after the whole object has been read.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static QuestionEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Values are collected on an unmanaged instance first; nothing is written to the Realm
        // until copyToRealm at the end.
        final QuestionEntity obj = new QuestionEntity();
        // The cast to the proxy interface gives access to the realmSet$ and realmGet$ methods used
        // while reading.
        final elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface objProxy = (elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) obj;
        // Records whether the uuxid name appeared at all, checked once the object has been read.
        boolean hasUUXID = false;
        reader.beginObject();
        while (reader.hasNext()) {
            // nextName throws if the reader is not positioned on a name, so the object must be a
            // flat sequence of name and value pairs.
            String name = reader.nextName();
            if (name.equals("uuxid")) {
                // peek decides between reading a string and consuming a JSON null. A null must be
                // consumed with skipValue before the next name can be read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuxid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuxid(null);
                }
                // Set even when the key is null, so only a missing uuxid name triggers the
                // exception after the loop.
                hasUUXID = true;
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Integer and boolean fields throw on a JSON null instead of storing anything.
                    throw a_2.k(reader, "Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws NumberFormatException when the value cannot be represented
                    // exactly as an int, so a number such as 1.5 is rejected rather than
                    // truncated.
                    objProxy.realmSet$id((int) reader.nextInt());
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
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("option_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'option_count' to null.");
                } else {
                    objProxy.realmSet$option_count((int) reader.nextInt());
                }
            } else if (name.equals("options")) {
                // A null array is consumed and stored as null. Otherwise a fresh list is set, and
                // each element object is read by the OptionsEntity proxy's stream method and
                // appended in order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$options(null);
                } else {
                    objProxy.realmSet$options(new RealmList<OptionsEntity>());
                    // beginArray, and endArray after the loop, must bracket the element reads, or
                    // the reader's position no longer matches the JSON structure.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OptionsEntity item = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$options().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("correct_explanation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$correct_explanation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$correct_explanation(null);
                }
            } else if (name.equals("wrong_explanation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$wrong_explanation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$wrong_explanation(null);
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
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'progress_is_completed' to null.");
                } else {
                    objProxy.realmSet$progress_is_completed((boolean) reader.nextBoolean());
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
            } else if (name.equals("retry_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'retry_number' to null.");
                } else {
                    objProxy.realmSet$retry_number((int) reader.nextInt());
                }
            } else if (name.equals("selected_option")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'selected_option' to null.");
                } else {
                    objProxy.realmSet$selected_option((int) reader.nextInt());
                }
            } else if (name.equals("selected_option_is_correct")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'selected_option_is_correct' to null.");
                } else {
                    objProxy.realmSet$selected_option_is_correct((boolean) reader.nextBoolean());
                }
            } else if (name.equals("selected_option_text")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$selected_option_text((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$selected_option_text(null);
                }
            } else if (name.equals("is_attempted")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'is_attempted' to null.");
                } else {
                    objProxy.realmSet$is_attempted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("quiz_id_data_fk")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'quiz_id_data_fk' to null.");
                } else {
                    objProxy.realmSet$quiz_id_data_fk((int) reader.nextInt());
                }
            } else if (name.equals("level_id_data_fk")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'level_id_data_fk' to null.");
                } else {
                    objProxy.realmSet$level_id_data_fk((int) reader.nextInt());
                }
            } else if (name.equals("module_id_data_fk")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'module_id_data_fk' to null.");
                } else {
                    objProxy.realmSet$module_id_data_fk((int) reader.nextInt());
                }
            } else if (name.equals("chapter_id_data_fk")) {
                if (reader.peek() == JsonToken.NULL) {
                    throw a_2.k(reader, "Trying to set non-nullable field 'chapter_id_data_fk' to null.");
                } else {
                    objProxy.realmSet$chapter_id_data_fk((int) reader.nextInt());
                }
            } else if (name.equals("quizUUXID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$quizUUXID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$quizUUXID(null);
                }
            } else if (name.equals("levelUUXID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$levelUUXID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$levelUUXID(null);
                }
            } else if (name.equals("moduleUUXID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$moduleUUXID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$moduleUUXID(null);
                }
            } else if (name.equals("chapterUUXID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$chapterUUXID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$chapterUUXID(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // endObject must follow the loop so that a caller reading several objects finds the reader
        // just after this one.
        reader.endObject();
        // The check runs after endObject, so the whole object is consumed before the missing-key
        // error is raised.
        if (!hasUUXID) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
        }
        // copyToRealm writes the collected values as a new object and returns the managed copy,
        // which becomes the result.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the object context, constructing the proxy
     * and clearing the context. Default values are turned off and no fields are excluded, so
     * construction does not change the row.
     */
    private static elravo_care_features_home_realm_entity_QuestionEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Proxies are created through the shared object context, then the context is reset.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(QuestionEntity.class), false, Collections.<String>emptyList());
        elravo_care_features_home_realm_entity_QuestionEntityRealmProxy obj = new elravo_care_features_home_realm_entity_QuestionEntityRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any QuestionEntity into a managed one in this Realm. A proxy already in a Realm at the
     * same path is returned as it is, and one from a Realm on another thread is rejected.
     * Otherwise the cache is checked first. When update is true, a row with the same uuxid is then
     * looked up: a match is wrapped, cached and overwritten by update, while no match, or update
     * false, goes to copy.
     */
    public static QuestionEntity copyOrUpdate(Realm realm, QuestionEntityColumnInfo columnInfo, QuestionEntity object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // threadId is compared before the path, so even the same file opened on another
                // thread is refused with IllegalArgumentException.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives here. A proxy from a
                // different path falls through and is copied like an unmanaged object.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already made during this call
        // tree, so an object reached twice maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (QuestionEntity) cachedRealmObject;
        }

        QuestionEntity realmObject = null;
        // canUpdate starts as update and is cleared when no row matches, so the last line then
        // picks copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(QuestionEntity.class);
            long pkColumnIndex = columnInfo.uuxidIndex;
            String value = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$uuxid();
            long rowIndex = Table.NO_MATCH;
            // A null key is searched with findFirstNull, since uuxid is not required and a row
            // with a null key may exist.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new elravo_care_features_home_realm_entity_QuestionEntityRealmProxy();
                    // Cached before update runs, so any later reference to the same source object
                    // during the options copy resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object. All scalar fields, the key included, are
     * collected in an OsObjectBuilder and written by one createNewObject call; the new row is then
     * wrapped and cached, and only after that are the options links added. Caching before the
     * links lets any later reference to newObject in the same call tree reach this copy.
     */
    public static QuestionEntity copy(Realm realm, QuestionEntityColumnInfo columnInfo, QuestionEntity newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A cache hit means this source was already copied during the current call, so the earlier
        // copy is returned and no second row is created.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (QuestionEntity) cachedRealmObject;
        }

        elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface realmObjectSource = (elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) newObject;

        Table table = realm.getTable(QuestionEntity.class);
        // The builder collects values by column index and only touches the table when
        // createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuxidIndex, realmObjectSource.realmGet$uuxid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.detailed_textIndex, realmObjectSource.realmGet$detailed_text());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.option_countIndex, realmObjectSource.realmGet$option_count());
        builder.addString(columnInfo.correct_explanationIndex, realmObjectSource.realmGet$correct_explanation());
        builder.addString(columnInfo.wrong_explanationIndex, realmObjectSource.realmGet$wrong_explanation());
        builder.addString(columnInfo.progress_statusIndex, realmObjectSource.realmGet$progress_status());
        builder.addString(columnInfo.progress_updated_atIndex, realmObjectSource.realmGet$progress_updated_at());
        builder.addBoolean(columnInfo.progress_is_completedIndex, realmObjectSource.realmGet$progress_is_completed());
        builder.addString(columnInfo.progress_start_dateIndex, realmObjectSource.realmGet$progress_start_date());
        builder.addString(columnInfo.progress_end_dateIndex, realmObjectSource.realmGet$progress_end_date());
        builder.addInteger(columnInfo.retry_numberIndex, realmObjectSource.realmGet$retry_number());
        builder.addInteger(columnInfo.selected_optionIndex, realmObjectSource.realmGet$selected_option());
        builder.addBoolean(columnInfo.selected_option_is_correctIndex, realmObjectSource.realmGet$selected_option_is_correct());
        builder.addString(columnInfo.selected_option_textIndex, realmObjectSource.realmGet$selected_option_text());
        builder.addBoolean(columnInfo.is_attemptedIndex, realmObjectSource.realmGet$is_attempted());
        builder.addInteger(columnInfo.quiz_id_data_fkIndex, realmObjectSource.realmGet$quiz_id_data_fk());
        builder.addInteger(columnInfo.level_id_data_fkIndex, realmObjectSource.realmGet$level_id_data_fk());
        builder.addInteger(columnInfo.module_id_data_fkIndex, realmObjectSource.realmGet$module_id_data_fk());
        builder.addInteger(columnInfo.chapter_id_data_fkIndex, realmObjectSource.realmGet$chapter_id_data_fk());
        builder.addString(columnInfo.quizUUXIDIndex, realmObjectSource.realmGet$quizUUXID());
        builder.addString(columnInfo.levelUUXIDIndex, realmObjectSource.realmGet$levelUUXID());
        builder.addString(columnInfo.moduleUUXIDIndex, realmObjectSource.realmGet$moduleUUXID());
        builder.addString(columnInfo.chapterUUXIDIndex, realmObjectSource.realmGet$chapterUUXID());

        // createNewObject inserts the row with every value added above, and newProxyInstance binds
        // a proxy to that row.
        elravo_care_features_home_realm_entity_QuestionEntityRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so copy and copyOrUpdate return this proxy if the same
        // source is met again.
        cache.put(newObject, realmObjectCopy);

        // Add "object reference" fields
        RealmList<OptionsEntity> optionsList = realmObjectSource.realmGet$options();
        // A null list on the source leaves the new row's link list as created. A non-null list is
        // cleared and refilled in order, each element taken from the cache or passed to the
        // OptionsEntity proxy's copyOrUpdate with the same update flag, cache and flags.
        if (optionsList != null) {
            RealmList<OptionsEntity> optionsRealmList = realmObjectCopy.realmGet$options();
            optionsRealmList.clear();
            for (int i = 0; i < optionsList.size(); i++) {
                OptionsEntity optionsItem = optionsList.get(i);
                // The cached value is the managed counterpart of optionsItem, so reusing it links
                // to a row that already exists instead of copying the item again.
                OptionsEntity cacheoptions = (OptionsEntity) cache.get(optionsItem);
                if (cacheoptions != null) {
                    optionsRealmList.add(cacheoptions);
                } else {
                    optionsRealmList.add(elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.OptionsEntityColumnInfo) realm.getSchema().getColumnInfo(OptionsEntity.class), optionsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without building proxies and returns its row index.
     * A proxy already in this Realm, matched by path, returns its own row index unchanged.
     * Otherwise the uuxid is searched: with no match a new row is created with that key, and with
     * a match throwDuplicatePrimaryKeyException is called. Each field is then written with native
     * calls.
     */
    public static long insert(Realm realm, QuestionEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(QuestionEntity.class);
        // The native pointer is fetched once and reused by every write below.
        long tableNativePtr = table.getNativePtr();
        QuestionEntityColumnInfo columnInfo = (QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        String primaryKeyValue = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$uuxid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row and stores the key in a single step, which
            // is why uuxid does not appear among the field writes below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // Reached only when a row with this key already exists. Unlike insertOrUpdate, this
            // method does not go on to reuse that row by design.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached right after the row exists and before options are handled, so an element that
        // leads back to this object finds its row index instead of being inserted again.
        cache.put(object, rowIndex);
        // The trailing false on each native write marks it as an ordinary value, not a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$title = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$title();
        // Null strings are skipped rather than written, so such a column keeps the value the new
        // row was created with.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$detailed_text();
        if (realmGet$detailed_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
        }
        String realmGet$type = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.option_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$option_count(), false);

        RealmList<OptionsEntity> realmGet$options = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$options();
        // Links are added to the new row's list in source order. Elements already in the cache
        // reuse their row index, and the rest are inserted through the OptionsEntity proxy, which
        // shares the same cache. A null list adds nothing.
        if (realmGet$options != null) {
            OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsIndex);
            for (OptionsEntity optionsItem : realmGet$options) {
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insert(realm, optionsItem, cache);
                }
                optionsOsList.addRow(cacheItemIndexoptions);
            }
        }

        String realmGet$correct_explanation = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$correct_explanation();
        if (realmGet$correct_explanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correct_explanationIndex, rowIndex, realmGet$correct_explanation, false);
        }
        String realmGet$wrong_explanation = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$wrong_explanation();
        if (realmGet$wrong_explanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wrong_explanationIndex, rowIndex, realmGet$wrong_explanation, false);
        }
        String realmGet$progress_status = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_status();
        if (realmGet$progress_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
        }
        String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_updated_at();
        if (realmGet$progress_updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_is_completed(), false);

        String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_start_date();
        if (realmGet$progress_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
        }
        String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_end_date();
        if (realmGet$progress_end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.retry_numberIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$retry_number(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.selected_optionIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.selected_option_is_correctIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option_is_correct(), false);

        String realmGet$selected_option_text = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option_text();
        if (realmGet$selected_option_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selected_option_textIndex, rowIndex, realmGet$selected_option_text, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_attemptedIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$is_attempted(), false);

        Table.nativeSetLong(tableNativePtr, columnInfo.quiz_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$quiz_id_data_fk(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.level_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$level_id_data_fk(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.module_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$module_id_data_fk(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chapter_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$chapter_id_data_fk(), false);

        String realmGet$quizUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$quizUUXID();
        if (realmGet$quizUUXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quizUUXIDIndex, rowIndex, realmGet$quizUUXID, false);
        }
        String realmGet$levelUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$levelUUXID();
        if (realmGet$levelUUXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelUUXIDIndex, rowIndex, realmGet$levelUUXID, false);
        }
        String realmGet$moduleUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$moduleUUXID();
        if (realmGet$moduleUUXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleUUXIDIndex, rowIndex, realmGet$moduleUUXID, false);
        }
        String realmGet$chapterUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$chapterUUXID();
        if (realmGet$chapterUUXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterUUXIDIndex, rowIndex, realmGet$chapterUUXID, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: it fetches the table, native pointer and column info once, then
     * handles each object like the single-object version. Objects already in the cache are
     * skipped, so an object that appears twice in the iterator is written only once. Managed
     * objects of this Realm only record their row index in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(QuestionEntity.class);
        long tableNativePtr = table.getNativePtr();
        QuestionEntityColumnInfo columnInfo = (QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        QuestionEntity object = null;
        while (objects.hasNext()) {
            object = (QuestionEntity) objects.next();
            // The cache test comes first, so an object already written, here or by an earlier
            // options insert, is neither searched nor written again.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        // continue skips the field writes, because the object's data is already
                        // stored in this Realm.
                        continue;
                    }
                }
                String primaryKeyValue = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$uuxid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    // As in the single-object insert, an existing key leads to
                    // throwDuplicatePrimaryKeyException instead of a reused row.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, for the same reason as in the single-object
                // insert.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$title = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                }
                String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$detailed_text();
                if (realmGet$detailed_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
                }
                String realmGet$type = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.option_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$option_count(), false);

                RealmList<OptionsEntity> realmGet$options = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$options();
                if (realmGet$options != null) {
                    OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsIndex);
                    for (OptionsEntity optionsItem : realmGet$options) {
                        Long cacheItemIndexoptions = cache.get(optionsItem);
                        if (cacheItemIndexoptions == null) {
                            cacheItemIndexoptions = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insert(realm, optionsItem, cache);
                        }
                        optionsOsList.addRow(cacheItemIndexoptions);
                    }
                }

                String realmGet$correct_explanation = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$correct_explanation();
                if (realmGet$correct_explanation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correct_explanationIndex, rowIndex, realmGet$correct_explanation, false);
                }
                String realmGet$wrong_explanation = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$wrong_explanation();
                if (realmGet$wrong_explanation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wrong_explanationIndex, rowIndex, realmGet$wrong_explanation, false);
                }
                String realmGet$progress_status = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_status();
                if (realmGet$progress_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
                }
                String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_updated_at();
                if (realmGet$progress_updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_is_completed(), false);

                String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_start_date();
                if (realmGet$progress_start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
                }
                String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_end_date();
                if (realmGet$progress_end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.retry_numberIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$retry_number(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.selected_optionIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.selected_option_is_correctIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option_is_correct(), false);

                String realmGet$selected_option_text = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option_text();
                if (realmGet$selected_option_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selected_option_textIndex, rowIndex, realmGet$selected_option_text, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_attemptedIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$is_attempted(), false);

                Table.nativeSetLong(tableNativePtr, columnInfo.quiz_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$quiz_id_data_fk(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.level_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$level_id_data_fk(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.module_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$module_id_data_fk(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chapter_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$chapter_id_data_fk(), false);

                String realmGet$quizUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$quizUUXID();
                if (realmGet$quizUUXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quizUUXIDIndex, rowIndex, realmGet$quizUUXID, false);
                }
                String realmGet$levelUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$levelUUXID();
                if (realmGet$levelUUXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelUUXIDIndex, rowIndex, realmGet$levelUUXID, false);
                }
                String realmGet$moduleUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$moduleUUXID();
                if (realmGet$moduleUUXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleUUXIDIndex, rowIndex, realmGet$moduleUUXID, false);
                }
                String realmGet$chapterUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$chapterUUXID();
                if (realmGet$chapterUUXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapterUUXIDIndex, rowIndex, realmGet$chapterUUXID, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same uuxid is reused and overwritten
     * instead of being reported as a duplicate. Every field is written, null strings included: a
     * null string is passed to nativeSetNull instead of being skipped, so no stale value from the
     * earlier row survives.
     */
    public static long insertOrUpdate(Realm realm, QuestionEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(QuestionEntity.class);
        long tableNativePtr = table.getNativePtr();
        QuestionEntityColumnInfo columnInfo = (QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        String primaryKeyValue = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$uuxid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Creating a row only when the search finds nothing is what turns this into an upsert: the
        // key decides which row is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$id(), false);
        String realmGet$title = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$detailed_text();
        if (realmGet$detailed_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
        }
        String realmGet$type = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.option_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$option_count(), false);
        // The row's current link list is opened before anything else is done with options, so its
        // size can be compared with the new list.
        OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsIndex);
        RealmList<OptionsEntity> realmGet$options = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$options();
        // Same in-place-or-rebuild choice as realmSet$options. For example, 4 stored links and 4
        // new elements give four setRow calls, while 4 stored and 5 new give removeAll and then
        // five addRow calls. Elements not yet cached go through the OptionsEntity proxy's
        // insertOrUpdate.
        if (realmGet$options != null && realmGet$options.size() == optionsOsList.size()) {
            // Lists of equal length: set each element in place.
            int objectCount = realmGet$options.size();
            for (int i = 0; i < objectCount; i++) {
                OptionsEntity optionsItem = realmGet$options.get(i);
                Long cacheItemIndexoptions = cache.get(optionsItem);
                if (cacheItemIndexoptions == null) {
                    cacheItemIndexoptions = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                }
                optionsOsList.setRow(i, cacheItemIndexoptions);
            }
        } else {
            // A null source list leaves the row with an empty link list, because removeAll has
            // already run.
            optionsOsList.removeAll();
            if (realmGet$options != null) {
                for (OptionsEntity optionsItem : realmGet$options) {
                    Long cacheItemIndexoptions = cache.get(optionsItem);
                    if (cacheItemIndexoptions == null) {
                        cacheItemIndexoptions = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                    }
                    optionsOsList.addRow(cacheItemIndexoptions);
                }
            }
        }
        String realmGet$correct_explanation = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$correct_explanation();
        if (realmGet$correct_explanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.correct_explanationIndex, rowIndex, realmGet$correct_explanation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.correct_explanationIndex, rowIndex, false);
        }
        String realmGet$wrong_explanation = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$wrong_explanation();
        if (realmGet$wrong_explanation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wrong_explanationIndex, rowIndex, realmGet$wrong_explanation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wrong_explanationIndex, rowIndex, false);
        }
        String realmGet$progress_status = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_status();
        if (realmGet$progress_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
        }
        String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_updated_at();
        if (realmGet$progress_updated_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_is_completed(), false);
        String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_start_date();
        if (realmGet$progress_start_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
        }
        String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_end_date();
        if (realmGet$progress_end_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.retry_numberIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$retry_number(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.selected_optionIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.selected_option_is_correctIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option_is_correct(), false);
        String realmGet$selected_option_text = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option_text();
        if (realmGet$selected_option_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.selected_option_textIndex, rowIndex, realmGet$selected_option_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.selected_option_textIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_attemptedIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$is_attempted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.quiz_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$quiz_id_data_fk(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.level_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$level_id_data_fk(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.module_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$module_id_data_fk(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chapter_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$chapter_id_data_fk(), false);
        String realmGet$quizUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$quizUUXID();
        if (realmGet$quizUUXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.quizUUXIDIndex, rowIndex, realmGet$quizUUXID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.quizUUXIDIndex, rowIndex, false);
        }
        String realmGet$levelUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$levelUUXID();
        if (realmGet$levelUUXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.levelUUXIDIndex, rowIndex, realmGet$levelUUXID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelUUXIDIndex, rowIndex, false);
        }
        String realmGet$moduleUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$moduleUUXID();
        if (realmGet$moduleUUXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.moduleUUXIDIndex, rowIndex, realmGet$moduleUUXID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.moduleUUXIDIndex, rowIndex, false);
        }
        String realmGet$chapterUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$chapterUUXID();
        if (realmGet$chapterUUXID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chapterUUXIDIndex, rowIndex, realmGet$chapterUUXID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chapterUUXIDIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer and column info are fetched once,
     * and each object is then handled like the single-object version. Objects already in the cache
     * are skipped, so an object repeated in the iterator is written once, with the values it had
     * on first sight.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(QuestionEntity.class);
        long tableNativePtr = table.getNativePtr();
        QuestionEntityColumnInfo columnInfo = (QuestionEntityColumnInfo) realm.getSchema().getColumnInfo(QuestionEntity.class);
        long pkColumnIndex = columnInfo.uuxidIndex;
        QuestionEntity object = null;
        while (objects.hasNext()) {
            object = (QuestionEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                String primaryKeyValue = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$uuxid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An existing row with the key is reused and overwritten here, where insert would
                // report a duplicate.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$id(), false);
                String realmGet$title = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$title();
                if (realmGet$title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                }
                String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$detailed_text();
                if (realmGet$detailed_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
                }
                String realmGet$type = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.option_countIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$option_count(), false);
                // A new OsList is opened for each object, bound to that object's own row.
                OsList optionsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.optionsIndex);
                RealmList<OptionsEntity> realmGet$options = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$options();
                // Uses the same size comparison as the single-object version: equal sizes
                // overwrite the slots in place, anything else clears the list and rebuilds it.
                if (realmGet$options != null && realmGet$options.size() == optionsOsList.size()) {
                    // Lists of equal length: set each element in place.
                    int objectCount = realmGet$options.size();
                    for (int i = 0; i < objectCount; i++) {
                        OptionsEntity optionsItem = realmGet$options.get(i);
                        Long cacheItemIndexoptions = cache.get(optionsItem);
                        if (cacheItemIndexoptions == null) {
                            cacheItemIndexoptions = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                        }
                        optionsOsList.setRow(i, cacheItemIndexoptions);
                    }
                } else {
                    optionsOsList.removeAll();
                    if (realmGet$options != null) {
                        for (OptionsEntity optionsItem : realmGet$options) {
                            Long cacheItemIndexoptions = cache.get(optionsItem);
                            if (cacheItemIndexoptions == null) {
                                cacheItemIndexoptions = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.insertOrUpdate(realm, optionsItem, cache);
                            }
                            optionsOsList.addRow(cacheItemIndexoptions);
                        }
                    }
                }
                String realmGet$correct_explanation = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$correct_explanation();
                if (realmGet$correct_explanation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.correct_explanationIndex, rowIndex, realmGet$correct_explanation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.correct_explanationIndex, rowIndex, false);
                }
                String realmGet$wrong_explanation = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$wrong_explanation();
                if (realmGet$wrong_explanation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wrong_explanationIndex, rowIndex, realmGet$wrong_explanation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wrong_explanationIndex, rowIndex, false);
                }
                String realmGet$progress_status = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_status();
                if (realmGet$progress_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
                }
                String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_updated_at();
                if (realmGet$progress_updated_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_is_completed(), false);
                String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_start_date();
                if (realmGet$progress_start_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
                }
                String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$progress_end_date();
                if (realmGet$progress_end_date != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.retry_numberIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$retry_number(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.selected_optionIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.selected_option_is_correctIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option_is_correct(), false);
                String realmGet$selected_option_text = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$selected_option_text();
                if (realmGet$selected_option_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.selected_option_textIndex, rowIndex, realmGet$selected_option_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.selected_option_textIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_attemptedIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$is_attempted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.quiz_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$quiz_id_data_fk(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.level_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$level_id_data_fk(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.module_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$module_id_data_fk(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chapter_id_data_fkIndex, rowIndex, ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$chapter_id_data_fk(), false);
                String realmGet$quizUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$quizUUXID();
                if (realmGet$quizUUXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.quizUUXIDIndex, rowIndex, realmGet$quizUUXID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.quizUUXIDIndex, rowIndex, false);
                }
                String realmGet$levelUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$levelUUXID();
                if (realmGet$levelUUXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.levelUUXIDIndex, rowIndex, realmGet$levelUUXID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.levelUUXIDIndex, rowIndex, false);
                }
                String realmGet$moduleUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$moduleUUXID();
                if (realmGet$moduleUUXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.moduleUUXIDIndex, rowIndex, realmGet$moduleUUXID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.moduleUUXIDIndex, rowIndex, false);
                }
                String realmGet$chapterUUXID = ((elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) object).realmGet$chapterUUXID();
                if (realmGet$chapterUUXID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.chapterUUXIDIndex, rowIndex, realmGet$chapterUUXID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.chapterUUXIDIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following options down to maxDepth. The cache
     * stores, for each managed object, the copy made and the smallest depth at which it was
     * reached. A hit at the same or a greater depth returns that copy. A hit at a shallower depth
     * reuses the copy and refills it, because links cut off at the deeper level can now be
     * followed further.
     */
    public static QuestionEntity createDetachedCopy(QuestionEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A negative or exceeded depth budget gives null. For example, currentDepth 2 with
        // maxDepth 1 returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // First check inside the cache object
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        QuestionEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new QuestionEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: an object first copied at depth 2 and met again at depth 1 has minDepth 2.
            // Since 1 < 2 its copy is refilled and minDepth becomes 1, while a later meeting at
            // depth 3 returns the copy unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (QuestionEntity)cachedObject.object;
            } else {
                unmanagedObject = (QuestionEntity)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface unmanagedCopy = (elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) unmanagedObject;
        elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface realmSource = (elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) realmObject;
        // realmSet$uuxid on an unmanaged object is a plain assignment of the field, unlike the
        // managed proxy version, which refuses a changed key.
        unmanagedCopy.realmSet$uuxid(realmSource.realmGet$uuxid());
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$detailed_text(realmSource.realmGet$detailed_text());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$option_count(realmSource.realmGet$option_count());

        // Deep copy of options
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$options(null);
        } else {
            RealmList<OptionsEntity> managedoptionsList = realmSource.realmGet$options();
            RealmList<OptionsEntity> unmanagedoptionsList = new RealmList<OptionsEntity>();
            unmanagedCopy.realmSet$options(unmanagedoptionsList);
            // Each element is copied one level deeper. With maxDepth 1, the options of a top-level
            // question are copied at depth 1, which is the limit for their own links.
            int nextDepth = currentDepth + 1;
            // Read from the managed list once, before the loop; the unmanaged list grows by one
            // item per element, possibly null items returned for elements past the depth limit.
            int size = managedoptionsList.size();
            for (int i = 0; i < size; i++) {
                OptionsEntity item = elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.createDetachedCopy(managedoptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionsList.add(item);
            }
        }

        unmanagedCopy.realmSet$correct_explanation(realmSource.realmGet$correct_explanation());
        unmanagedCopy.realmSet$wrong_explanation(realmSource.realmGet$wrong_explanation());
        unmanagedCopy.realmSet$progress_status(realmSource.realmGet$progress_status());
        unmanagedCopy.realmSet$progress_updated_at(realmSource.realmGet$progress_updated_at());
        unmanagedCopy.realmSet$progress_is_completed(realmSource.realmGet$progress_is_completed());
        unmanagedCopy.realmSet$progress_start_date(realmSource.realmGet$progress_start_date());
        unmanagedCopy.realmSet$progress_end_date(realmSource.realmGet$progress_end_date());
        unmanagedCopy.realmSet$retry_number(realmSource.realmGet$retry_number());
        unmanagedCopy.realmSet$selected_option(realmSource.realmGet$selected_option());
        unmanagedCopy.realmSet$selected_option_is_correct(realmSource.realmGet$selected_option_is_correct());
        unmanagedCopy.realmSet$selected_option_text(realmSource.realmGet$selected_option_text());
        unmanagedCopy.realmSet$is_attempted(realmSource.realmGet$is_attempted());
        unmanagedCopy.realmSet$quiz_id_data_fk(realmSource.realmGet$quiz_id_data_fk());
        unmanagedCopy.realmSet$level_id_data_fk(realmSource.realmGet$level_id_data_fk());
        unmanagedCopy.realmSet$module_id_data_fk(realmSource.realmGet$module_id_data_fk());
        unmanagedCopy.realmSet$chapter_id_data_fk(realmSource.realmGet$chapter_id_data_fk());
        unmanagedCopy.realmSet$quizUUXID(realmSource.realmGet$quizUUXID());
        unmanagedCopy.realmSet$levelUUXID(realmSource.realmGet$levelUUXID());
        unmanagedCopy.realmSet$moduleUUXID(realmSource.realmGet$moduleUUXID());
        unmanagedCopy.realmSet$chapterUUXID(realmSource.realmGet$chapterUUXID());

        // The returned object is detached, so later changes to it do not reach the Realm unless it
        // is copied back.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject. Options are rebuilt as a list of managed objects: cached items are reused, and
     * the rest go through the OptionsEntity proxy's copyOrUpdate with update forced to true. A
     * null source list is written as an empty list, which clears the stored links.
     * updateExistingObject writes everything that was added in a single step.
     */
    static QuestionEntity update(Realm realm, QuestionEntityColumnInfo columnInfo, QuestionEntity realmObject, QuestionEntity newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface realmObjectSource = (elravo_care_features_home_realm_entity_QuestionEntityRealmProxyInterface) newObject;
        Table table = realm.getTable(QuestionEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuxidIndex, realmObjectSource.realmGet$uuxid());
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
        builder.addString(columnInfo.detailed_textIndex, realmObjectSource.realmGet$detailed_text());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addInteger(columnInfo.option_countIndex, realmObjectSource.realmGet$option_count());

        // Add "object reference" fields
        RealmList<OptionsEntity> optionsList = realmObjectSource.realmGet$options();
        if (optionsList != null) {
            RealmList<OptionsEntity> optionsManagedCopy = new RealmList<OptionsEntity>();
            for (int i = 0; i < optionsList.size(); i++) {
                OptionsEntity optionsItem = optionsList.get(i);
                OptionsEntity cacheoptions = (OptionsEntity) cache.get(optionsItem);
                if (cacheoptions != null) {
                    optionsManagedCopy.add(cacheoptions);
                } else {
                    // update is passed as true, so options elements that already exist by key are
                    // overwritten as well, whatever flag the outer call used.
                    optionsManagedCopy.add(elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_OptionsEntityRealmProxy.OptionsEntityColumnInfo) realm.getSchema().getColumnInfo(OptionsEntity.class), optionsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.optionsIndex, optionsManagedCopy);
        } else {
            // An empty list instead of null, so the builder still writes the column and removes
            // the old links.
            builder.addObjectList(columnInfo.optionsIndex, new RealmList<OptionsEntity>());
        }

        // Add the remaining non-"object reference" fields
        builder.addString(columnInfo.correct_explanationIndex, realmObjectSource.realmGet$correct_explanation());
        builder.addString(columnInfo.wrong_explanationIndex, realmObjectSource.realmGet$wrong_explanation());
        builder.addString(columnInfo.progress_statusIndex, realmObjectSource.realmGet$progress_status());
        builder.addString(columnInfo.progress_updated_atIndex, realmObjectSource.realmGet$progress_updated_at());
        builder.addBoolean(columnInfo.progress_is_completedIndex, realmObjectSource.realmGet$progress_is_completed());
        builder.addString(columnInfo.progress_start_dateIndex, realmObjectSource.realmGet$progress_start_date());
        builder.addString(columnInfo.progress_end_dateIndex, realmObjectSource.realmGet$progress_end_date());
        builder.addInteger(columnInfo.retry_numberIndex, realmObjectSource.realmGet$retry_number());
        builder.addInteger(columnInfo.selected_optionIndex, realmObjectSource.realmGet$selected_option());
        builder.addBoolean(columnInfo.selected_option_is_correctIndex, realmObjectSource.realmGet$selected_option_is_correct());
        builder.addString(columnInfo.selected_option_textIndex, realmObjectSource.realmGet$selected_option_text());
        builder.addBoolean(columnInfo.is_attemptedIndex, realmObjectSource.realmGet$is_attempted());
        builder.addInteger(columnInfo.quiz_id_data_fkIndex, realmObjectSource.realmGet$quiz_id_data_fk());
        builder.addInteger(columnInfo.level_id_data_fkIndex, realmObjectSource.realmGet$level_id_data_fk());
        builder.addInteger(columnInfo.module_id_data_fkIndex, realmObjectSource.realmGet$module_id_data_fk());
        builder.addInteger(columnInfo.chapter_id_data_fkIndex, realmObjectSource.realmGet$chapter_id_data_fk());
        builder.addString(columnInfo.quizUUXIDIndex, realmObjectSource.realmGet$quizUUXID());
        builder.addString(columnInfo.levelUUXIDIndex, realmObjectSource.realmGet$levelUUXID());
        builder.addString(columnInfo.moduleUUXIDIndex, realmObjectSource.realmGet$moduleUUXID());
        builder.addString(columnInfo.chapterUUXIDIndex, realmObjectSource.realmGet$chapterUUXID());

        // Nothing reaches the row before this call, so a failure while collecting the values above
        // leaves the row unchanged.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Exposes this proxy's Realm and row to code outside the instance; copyOrUpdate, insert and
     * insertOrUpdate read other objects' proxy state through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds a one-line description listing each field as {name:value}. options contributes only
     * its size, not its elements, so linked objects are neither loaded nor printed. An object
     * whose Realm or row is no longer valid prints as Invalid object without any field being read.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = UiHelpers.newBuilderWith("QuestionEntity = proxy[", "{uuxid:");
        // A null uuxid is passed on as the text null. The other string fields rely on
        // StringBuilder.append, which prints a null reference the same way.
        a_2.B(stringBuilder, realmGet$uuxid() != null ? realmGet$uuxid() : "null", "}", ",", "{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailed_text:");
        stringBuilder.append(realmGet$detailed_text());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{option_count:");
        stringBuilder.append(realmGet$option_count());
        a_2.B(stringBuilder, "}", ",", "{options:", "RealmList<OptionsEntity>[");
        stringBuilder.append(realmGet$options().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{correct_explanation:");
        stringBuilder.append(realmGet$correct_explanation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wrong_explanation:");
        stringBuilder.append(realmGet$wrong_explanation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_status:");
        stringBuilder.append(realmGet$progress_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_updated_at:");
        stringBuilder.append(realmGet$progress_updated_at());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_is_completed:");
        stringBuilder.append(realmGet$progress_is_completed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_start_date:");
        stringBuilder.append(realmGet$progress_start_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress_end_date:");
        stringBuilder.append(realmGet$progress_end_date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retry_number:");
        stringBuilder.append(realmGet$retry_number());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selected_option:");
        stringBuilder.append(realmGet$selected_option());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selected_option_is_correct:");
        stringBuilder.append(realmGet$selected_option_is_correct());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{selected_option_text:");
        stringBuilder.append(realmGet$selected_option_text());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_attempted:");
        stringBuilder.append(realmGet$is_attempted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quiz_id_data_fk:");
        stringBuilder.append(realmGet$quiz_id_data_fk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_id_data_fk:");
        stringBuilder.append(realmGet$level_id_data_fk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{module_id_data_fk:");
        stringBuilder.append(realmGet$module_id_data_fk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapter_id_data_fk:");
        stringBuilder.append(realmGet$chapter_id_data_fk());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quizUUXID:");
        stringBuilder.append(realmGet$quizUUXID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{levelUUXID:");
        stringBuilder.append(realmGet$levelUUXID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{moduleUUXID:");
        stringBuilder.append(realmGet$moduleUUXID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapterUUXID:");
        stringBuilder.append(realmGet$chapterUUXID());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes identity, not content: the Realm path, the table name and the row index, combined
     * with the usual 17 and 31 multipliers. The row index is folded into 32 bits by XOR-ing its
     * high half into its low half. For example, index 5 contributes 5, and index 2^32 + 5
     * contributes 4.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table, in a Realm at
     * the same path; field values are never compared. getClass must match exactly, so an unmanaged
     * QuestionEntity is never equal to a proxy, even one holding the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        elravo_care_features_home_realm_entity_QuestionEntityRealmProxy aQuestionEntity = (elravo_care_features_home_realm_entity_QuestionEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aQuestionEntity.proxyState.getRealm$realm().getPath();
        // The path comparison allows both paths to be null, matching the null handling in
        // hashCode, so equal objects also hash alike.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aQuestionEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table agree, because the same index in
        // another table or file names a different object.
        if (proxyState.getRow$realm().getIndex() != aQuestionEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Exposes the internal table name as a constant; it matches the value returned by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "QuestionEntity";
    }
}
