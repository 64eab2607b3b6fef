/*
 * Binds the FeedbackEntity model to a Realm table row, so each field read or write on a managed
 * instance goes straight to a column of that row. Columns are found through a per-schema table of
 * column indexes. Static methods move data into and out of the Realm: they build managed rows from
 * JSON objects or streams, copy or update plain instances by the uuxid primary key, bulk insert
 * through native table calls, and detach managed rows into plain objects down to a chosen link
 * depth. An identity cache passed through these methods maps each source object to one row, even
 * when media links repeat or loop. A proxy must be constructed only while the thread's BaseRealm
 * object context holds its target row; each construction in this class sets that context first and
 * clears it afterwards.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import elravo.care.features.home.realm.entity.FeedbackEntity;
import elravo.care.features.home.realm.entity.MediaEntity;

/**
 * Extends the model so a proxy can stand wherever a FeedbackEntity is expected. Its overridden
 * accessors replace the model's plain fields with reads and writes on the bound row. Per-instance
 * state is three fields, each set once per proxy: the column indexes, the row binding held in
 * ProxyState, and a media list that is built on first use.
 */
public class elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy extends FeedbackEntity
    implements RealmObjectProxy {

  /**
   * Built once at class load from createExpectedObjectSchemaInfo and shared by all instances.
   * getExpectedObjectSchemaInfo hands out this same object, so the schema description is never
   * rebuilt per call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Holds, for one opened schema, the column index of each FeedbackEntity field. Indexes come from
   * the live schema by property name rather than from declaration order. Adding a field therefore
   * means adding an index field, a lookup in the constructor below and a line in copy(src, dst);
   * otherwise the new field's index stays at its Java default of zero.
   */
  static final class FeedbackEntityColumnInfo extends ColumnInfo {

    /**
     * One index per persisted field. Each is the position of that field's column in the table,
     * filled by name lookup, and every getter and setter for the field reads it.
     */
    long uuxidIndex;
    long idIndex;
    long titleIndex;
    long detailed_textIndex;
    long typeIndex;
    long tagsIndex;
    long feedback_main_questionIndex;
    long feedback_main_question_options_countIndex;
    long feedback_main_question_text_optionsIndex;
    long ask_negative_feedbackIndex;
    long negative_feedback_questionIndex;
    long negative_feedback_optionsIndex;
    long feedback_response_jsonIndex;
    long mediaIndex;
    long response_files_arrayIndex;
    long progress_statusIndex;
    long progress_updated_atIndex;
    long progress_is_completedIndex;
    long progress_start_dateIndex;
    long progress_end_dateIndex;
    /**
     * Highest column index of the object schema. OsObjectBuilder is sized with it in copy and
     * update, so the builder has a value slot for every column it may be given.
     */
    long maxColumnIndexValue;

    FeedbackEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // The 20 passed here must equal the number of addColumnDetails calls below and the property
      // count given to the schema builder in createExpectedObjectSchemaInfo; all three change
      // together when a field is added or removed.
      super(20);
      // Looks up the table description by its internal name, the same string returned by
      // getSimpleClassName and held in ClassNameHelper.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FeedbackEntity");
      // Each call records the column details in the base class and returns the index stored in the
      // matching field. For every field here the Java name and the stored column name are the same
      // string.
      this.uuxidIndex = addColumnDetails("uuxid", "uuxid", objectSchemaInfo);
      this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
      this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
      this.detailed_textIndex = addColumnDetails("detailed_text", "detailed_text", objectSchemaInfo);
      this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
      this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
      this.feedback_main_questionIndex = addColumnDetails("feedback_main_question", "feedback_main_question", objectSchemaInfo);
      this.feedback_main_question_options_countIndex = addColumnDetails("feedback_main_question_options_count", "feedback_main_question_options_count", objectSchemaInfo);
      this.feedback_main_question_text_optionsIndex = addColumnDetails("feedback_main_question_text_options", "feedback_main_question_text_options", objectSchemaInfo);
      this.ask_negative_feedbackIndex = addColumnDetails("ask_negative_feedback", "ask_negative_feedback", objectSchemaInfo);
      this.negative_feedback_questionIndex = addColumnDetails("negative_feedback_question", "negative_feedback_question", objectSchemaInfo);
      this.negative_feedback_optionsIndex = addColumnDetails("negative_feedback_options", "negative_feedback_options", objectSchemaInfo);
      this.feedback_response_jsonIndex = addColumnDetails("feedback_response_json", "feedback_response_json", objectSchemaInfo);
      this.mediaIndex = addColumnDetails("media", "media", objectSchemaInfo);
      this.response_files_arrayIndex = addColumnDetails("response_files_array", "response_files_array", objectSchemaInfo);
      this.progress_statusIndex = addColumnDetails("progress_status", "progress_status", objectSchemaInfo);
      this.progress_updated_atIndex = addColumnDetails("progress_updated_at", "progress_updated_at", objectSchemaInfo);
      this.progress_is_completedIndex = addColumnDetails("progress_is_completed", "progress_is_completed", objectSchemaInfo);
      this.progress_start_dateIndex = addColumnDetails("progress_start_date", "progress_start_date", objectSchemaInfo);
      this.progress_end_dateIndex = addColumnDetails("progress_end_date", "progress_end_date", objectSchemaInfo);
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Copy constructor. The base class copies its own details with the requested mutability, then
     * copy(src, this) copies the twenty index fields and the max index value.
     */
    FeedbackEntityColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new FeedbackEntityColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final FeedbackEntityColumnInfo src = (FeedbackEntityColumnInfo) rawSrc;
      final FeedbackEntityColumnInfo dst = (FeedbackEntityColumnInfo) rawDst;
      dst.uuxidIndex = src.uuxidIndex;
      dst.idIndex = src.idIndex;
      dst.titleIndex = src.titleIndex;
      dst.detailed_textIndex = src.detailed_textIndex;
      dst.typeIndex = src.typeIndex;
      dst.tagsIndex = src.tagsIndex;
      dst.feedback_main_questionIndex = src.feedback_main_questionIndex;
      dst.feedback_main_question_options_countIndex = src.feedback_main_question_options_countIndex;
      dst.feedback_main_question_text_optionsIndex = src.feedback_main_question_text_optionsIndex;
      dst.ask_negative_feedbackIndex = src.ask_negative_feedbackIndex;
      dst.negative_feedback_questionIndex = src.negative_feedback_questionIndex;
      dst.negative_feedback_optionsIndex = src.negative_feedback_optionsIndex;
      dst.feedback_response_jsonIndex = src.feedback_response_jsonIndex;
      dst.mediaIndex = src.mediaIndex;
      dst.response_files_arrayIndex = src.response_files_arrayIndex;
      dst.progress_statusIndex = src.progress_statusIndex;
      dst.progress_updated_atIndex = src.progress_updated_atIndex;
      dst.progress_is_completedIndex = src.progress_is_completedIndex;
      dst.progress_start_dateIndex = src.progress_start_dateIndex;
      dst.progress_end_dateIndex = src.progress_end_dateIndex;
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Column indexes for this proxy's table, taken from the object context in
   * realm$injectObjectContext and read by every accessor.
   */
  private FeedbackEntityColumnInfo columnInfo;
  /**
   * Binds the proxy to its Realm and row. It stays null until realm$injectObjectContext runs, and
   * it also carries the under-construction flag that every setter checks first.
   */
  private ProxyState<FeedbackEntity> proxyState;
  /**
   * Cache for realmGet$media. It is built on the first read and reused, so callers get the same
   * RealmList instance on each call.
   */
  private RealmList<MediaEntity> mediaRealmList;

  /**
   * No field of this class has an initializer, so a proxyState set by realm$injectObjectContext
   * before this body runs is kept. The body then ends the construction phase. After that, setters
   * write to the row directly and the primary key setter throws. If the context was never
   * injected, proxyState is null and this line throws NullPointerException.
   */
  elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the row binding from the per-thread object context into this proxy. It must run before
   * the constructor body, while the caller's objectContext.set call is still in effect.
   */
  @Override
  public void realm$injectObjectContext() {
    // Makes injection happen once. A second call keeps the first binding instead of rebinding to
    // whatever the context now holds.
    if (this.proxyState != null) {
      return;
    }

    // Reads the per-thread context that the caller filled just before constructing the proxy. The
    // realm, row, column info, default-value flag and excluded field names all come from there.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (FeedbackEntityColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<FeedbackEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether assignments made while the row is under construction are written to it. The
    // three construction sites in this class pass false, so for them such assignments are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Names of fields that setters skip during construction. In this class only the media setter
    // consults the set.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the primary key straight from the row. There is no cached copy, so the value always
   * reflects the row as it is now.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$uuxid() {
    // checkIfValid runs before every row read and write in this class, so no access reaches the
    // row once the Realm instance can't be used from the calling thread.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuxidIndex);
  }

  /**
   * The key is written when the row is created, by createObjectInternal, OsObjectBuilder or
   * createRowWithPrimaryKey, never through this setter.
   */
  @Override
  public void realmSet$uuxid(String value) {
    // The row already holds its key from creation, so an assignment made while the proxy is being
    // built is dropped rather than checked.
    if (proxyState.isUnderConstruction()) {
      // default value of the primary key is always ignored.
      return;
    }

    // Primary Key
    proxyState.getRealm$realm().checkIfValid();
    // After construction any call throws, even one that passes the current value; a different
    // uuxid needs a new object. The validity check comes first, so an unusable Realm reports that
    // error instead of this one.
    throw new RealmException("Primary key field 'uuxid' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
  }

  /**
   * Two-phase write. During construction the value is dropped unless default values are accepted;
   * if they are, it goes through the Table with the final argument true, which marks it as a
   * default value. After construction the value is written to the live row. In both phases null
   * becomes a null cell, since the column is nullable.
   */
  @Override
  public void realmSet$id(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        // The Table form is used here because construction writes address the row by table and
        // index rather than through the Row's own setters.
        row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
      }
      return;
    }

    // Outside construction, writes go to the live row and, like all Realm writes, need an open
    // write transaction on this thread.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.idIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }
  }

  /**
   * Returns null when the cell is null. The same read shape repeats for every string column below.
   */
  @Override
  @SuppressWarnings("cast")
  public String realmGet$title() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
  }

  /**
   * Same two-phase rule as realmSet$id: construction writes only when defaults are accepted, and
   * later writes go through the live row.
   */
  @Override
  public void realmSet$title(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.titleIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$detailed_text() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.detailed_textIndex);
  }

  /**
   * Same two-phase rule as realmSet$id; the text is stored whole in a single nullable string
   * column.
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
  @SuppressWarnings("cast")
  public String realmGet$type() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
  }

  /**
   * Same two-phase rule as realmSet$id; any string, including null, is accepted, with no check on
   * the content.
   */
  @Override
  public void realmSet$type(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.typeIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$tags() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsIndex);
  }

  /**
   * Same two-phase rule as realmSet$id. The value is kept as a single string, so no parsing or
   * splitting happens here.
   */
  @Override
  public void realmSet$tags(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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

  @Override
  @SuppressWarnings("cast")
  public String realmGet$feedback_main_question() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feedback_main_questionIndex);
  }

  /**
   * Same two-phase rule as realmSet$id, writing the question text column.
   */
  @Override
  public void realmSet$feedback_main_question(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.feedback_main_questionIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.feedback_main_questionIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.feedback_main_questionIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.feedback_main_questionIndex, value);
    }
  }

  /**
   * Nullable integer stored in a long column; null and numbers round-trip separately.
   */
  @Override
  @SuppressWarnings("cast")
  public Integer realmGet$feedback_main_question_options_count() {
    proxyState.getRealm$realm().checkIfValid();
    // The null check comes first because a null cell has no long value to read. Otherwise the
    // stored long is narrowed to int. Every setter here stores an Integer, so the narrowing
    // returns what was written: for example, 7 stored as 7L reads back as 7.
    if (proxyState.getRow$realm().isNull(columnInfo.feedback_main_question_options_countIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.feedback_main_question_options_countIndex);
  }

  /**
   * Same two-phase rule as realmSet$id. A non-null Integer is unboxed and widened to long for the
   * table call.
   */
  @Override
  public void realmSet$feedback_main_question_options_count(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.feedback_main_question_options_countIndex, row.getIndex(), true);
      } else {
        // A null Integer never reaches this call, because the branch above turns null into a null
        // cell.
        row.getTable().setLong(columnInfo.feedback_main_question_options_countIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.feedback_main_question_options_countIndex);
    } else {
      proxyState.getRow$realm().setLong(columnInfo.feedback_main_question_options_countIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$feedback_main_question_text_options() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feedback_main_question_text_optionsIndex);
  }

  /**
   * Same two-phase rule as realmSet$id, writing the text options column as one string.
   */
  @Override
  public void realmSet$feedback_main_question_text_options(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.feedback_main_question_text_optionsIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.feedback_main_question_text_optionsIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.feedback_main_question_text_optionsIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.feedback_main_question_text_optionsIndex, value);
    }
  }

  /**
   * Three-state read: a null cell gives null, and otherwise the stored true or false is boxed.
   */
  @Override
  @SuppressWarnings("cast")
  public Boolean realmGet$ask_negative_feedback() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.ask_negative_feedbackIndex)) {
      return null;
    }
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ask_negative_feedbackIndex);
  }

  /**
   * Same two-phase rule as realmSet$id. Null clears the flag to a null cell instead of storing
   * false.
   */
  @Override
  public void realmSet$ask_negative_feedback(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.ask_negative_feedbackIndex, row.getIndex(), true);
      } else {
        row.getTable().setBoolean(columnInfo.ask_negative_feedbackIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ask_negative_feedbackIndex);
    } else {
      proxyState.getRow$realm().setBoolean(columnInfo.ask_negative_feedbackIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$negative_feedback_question() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.negative_feedback_questionIndex);
  }

  /**
   * Same two-phase rule as realmSet$id, writing the negative feedback question column.
   */
  @Override
  public void realmSet$negative_feedback_question(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.negative_feedback_questionIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.negative_feedback_questionIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.negative_feedback_questionIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.negative_feedback_questionIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$negative_feedback_options() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.negative_feedback_optionsIndex);
  }

  /**
   * Same two-phase rule as realmSet$id; the options are held as one string value.
   */
  @Override
  public void realmSet$negative_feedback_options(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.negative_feedback_optionsIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.negative_feedback_optionsIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.negative_feedback_optionsIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.negative_feedback_optionsIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$feedback_response_json() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.feedback_response_jsonIndex);
  }

  /**
   * Same two-phase rule as realmSet$id. The JSON text is stored as a plain string and is not
   * parsed here.
   */
  @Override
  public void realmSet$feedback_response_json(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.feedback_response_jsonIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.feedback_response_jsonIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.feedback_response_jsonIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.feedback_response_jsonIndex, value);
    }
  }

  /**
   * Returns a list backed by the link column. Changes made through it, such as add or clear, go
   * straight to the row's links.
   */
  @Override
  @SuppressWarnings("cast")
  public RealmList<MediaEntity> realmGet$media() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (mediaRealmList != null) {
      return mediaRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaIndex);
      mediaRealmList = new RealmList<MediaEntity>(MediaEntity.class, osList, proxyState.getRealm$realm());
      return mediaRealmList;
    }
  }

  /**
   * Replaces the whole media link list. Unlike the scalar setters, the construction branch does
   * not return after preparing the value; it falls through to the same write code used later.
   */
  @Override
  public void realmSet$media(RealmList<MediaEntity> value) {
    // During construction with defaults accepted, an unmanaged list is converted so it can be
    // linked.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Fields named in excludeFields are skipped. The JSON import adds media here when its input
      // has that key, so no default list is written before the array is read.
      if (proxyState.getExcludeFields$realm().contains("media")) {
        return;
      }
      // An unmanaged list may hold unmanaged items, which can't be linked. The list is rebuilt
      // with each such item copied into the Realm, while null and managed items are kept as they
      // are. For example, [managedA, newB] becomes [managedA, copy of newB].
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<MediaEntity> original = value;
        value = new RealmList<MediaEntity>();
        for (MediaEntity item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Both phases reach here. Outside construction the list is used exactly as given, so every
    // item must already be a valid managed object of this Realm; checkValidObject checks each item
    // before it is linked.
    proxyState.getRealm$realm().checkIfValid();
    OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mediaIndex);
    // Equal lengths let links be replaced in place. With 3 stored links, a new list of 3 gives
    // three setRow calls; a new list of 2 removes all links and adds 2; null removes all links and
    // returns.
    if (value != null && value.size() == osList.size()) {
      // Lists of equal length are updated element by element
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        MediaEntity linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        // Links are stored as the row indexes of the target rows, read from each item's own proxy
        // state, which is why items must be managed.
        osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    } else {
      osList.removeAll();
      if (value == null) {
        return;
      }
      int objects = value.size();
      for (int i = 0; i < objects; i++) {
        MediaEntity linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
      }
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$response_files_array() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.response_files_arrayIndex);
  }

  /**
   * Same two-phase rule as realmSet$id, writing the response files column as one string.
   */
  @Override
  public void realmSet$response_files_array(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.response_files_arrayIndex, row.getIndex(), true);
      } else {
        row.getTable().setString(columnInfo.response_files_arrayIndex, row.getIndex(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.response_files_arrayIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.response_files_arrayIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$progress_status() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_statusIndex);
  }

  /**
   * Same two-phase rule as realmSet$id. The status is free text with no allowed set checked here.
   */
  @Override
  public void realmSet$progress_status(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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

  @Override
  @SuppressWarnings("cast")
  public String realmGet$progress_updated_at() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_updated_atIndex);
  }

  /**
   * Same two-phase rule as realmSet$id. The time is a string, so no parsing or time-zone handling
   * happens.
   */
  @Override
  public void realmSet$progress_updated_at(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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
   * Three-state read like realmGet$ask_negative_feedback: null, true or false.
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
   * Same two-phase rule as realmSet$id; null stores a null cell rather than false.
   */
  @Override
  public void realmSet$progress_is_completed(Boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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
      proxyState.getRow$realm().setBoolean(columnInfo.progress_is_completedIndex, value);
    }
  }

  @Override
  @SuppressWarnings("cast")
  public String realmGet$progress_start_date() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_start_dateIndex);
  }

  /**
   * Same two-phase rule as realmSet$id. Start and end dates are independent strings, and no order
   * between them is checked.
   */
  @Override
  public void realmSet$progress_start_date(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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

  @Override
  @SuppressWarnings("cast")
  public String realmGet$progress_end_date() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.progress_end_dateIndex);
  }

  /**
   * Same two-phase rule as realmSet$id, writing the end date column.
   */
  @Override
  public void realmSet$progress_end_date(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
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
   * Describes the table this proxy expects: 20 persisted properties and no computed ones. The
   * flags after the type are primary key, indexed and required. Only uuxid is a primary key and
   * indexed, and no property is required, so every scalar column accepts null. media is a list of
   * links to MediaEntity rows rather than a stored value.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FeedbackEntity", 20, 0);
    builder.addPersistedProperty("uuxid", RealmFieldType.STRING, true, true, false);
    builder.addPersistedProperty("id", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("title", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("detailed_text", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("tags", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("feedback_main_question", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("feedback_main_question_options_count", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("feedback_main_question_text_options", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("ask_negative_feedback", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("negative_feedback_question", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("negative_feedback_options", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("feedback_response_json", RealmFieldType.STRING, false, false, false);
    // Link lists take a target class name instead of flags; the name must match the internal name
    // used by the MediaEntity table.
    builder.addPersistedLinkProperty("media", RealmFieldType.LIST, "MediaEntity");
    builder.addPersistedProperty("response_files_array", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("progress_status", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("progress_updated_at", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("progress_is_completed", RealmFieldType.BOOLEAN, false, false, false);
    builder.addPersistedProperty("progress_start_date", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("progress_end_date", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load; callers must not expect a fresh object per
   * call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Called once per opened schema. The returned object holds the indexes read from that schema by
   * name.
   */
  public static FeedbackEntityColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new FeedbackEntityColumnInfo(schemaInfo);
  }

  /**
   * Internal table name. It is the same string used in the schema builder and in the ColumnInfo
   * lookup, and all of them must change together.
   */
  public static String getSimpleClassName() {
    return "FeedbackEntity";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "FeedbackEntity";
  }

  /**
   * Imports one JSONObject into a managed FeedbackEntity. With update true it first looks for a
   * row with the same uuxid and reuses it; otherwise, or when none matches, it creates a row with
   * the key from the JSON. Each field below is written only if its key is present, so missing keys
   * keep the row's current value or default, and a JSON null writes null.
   */
  @SuppressWarnings("cast")
  public static FeedbackEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Capacity 1 fits the only field this method ever excludes, media.
    final List<String> excludeFields = new ArrayList<String>(1);
    elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy obj = null;
    if (update) {
      // The column info is fetched from the Realm's schema, so the key column index matches the
      // opened file.
      Table table = realm.getTable(FeedbackEntity.class);
      long pkColumnIndex = ((FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(FeedbackEntity.class)).uuxidIndex;
      long rowIndex = Table.NO_MATCH;
      // org.json isNull is true both for an explicit null and for a missing key. JSON without
      // uuxid therefore searches for a row whose key is null; if none exists, the create branch
      // below throws for the missing key.
      if (json.isNull("uuxid")) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, json.getString("uuxid"));
      }
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          // The context holds the matched row only for the constructor call, and the finally
          // clears it even if construction fails, so a later proxy on this thread can't bind to
          // this row. Defaults are not accepted, so the model's field initializers don't overwrite
          // stored data.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FeedbackEntity.class), false, Collections.<String> emptyList());
          obj = new elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    if (obj == null) {
      // When the JSON supplies media, the new object's default list is skipped, because the array
      // is read and linked further down.
      if (json.has("media")) {
        excludeFields.add("media");
      }
      if (json.has("uuxid")) {
        if (json.isNull("uuxid")) {
          // createObjectInternal receives the key at creation, because the uuxid setter refuses
          // any change once construction ends.
          obj = (io.realm.elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy) realm.createObjectInternal(FeedbackEntity.class, null, true, excludeFields);
        } else {
          obj = (io.realm.elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy) realm.createObjectInternal(FeedbackEntity.class, json.getString("uuxid"), true, excludeFields);
        }
      } else {
        // Without the key no row can be made, so import stops here before anything is written.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
      }
    }
    // From here obj is managed, so each setter call writes straight to its row and needs an open
    // write transaction.
    if (json.has("id")) {
      if (json.isNull("id")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$id(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$id((String) json.getString("id"));
      }
    }
    if (json.has("title")) {
      if (json.isNull("title")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$title(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
      }
    }
    if (json.has("detailed_text")) {
      if (json.isNull("detailed_text")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$detailed_text(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$detailed_text((String) json.getString("detailed_text"));
      }
    }
    if (json.has("type")) {
      if (json.isNull("type")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$type(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
      }
    }
    if (json.has("tags")) {
      if (json.isNull("tags")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$tags(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$tags((String) json.getString("tags"));
      }
    }
    if (json.has("feedback_main_question")) {
      if (json.isNull("feedback_main_question")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question((String) json.getString("feedback_main_question"));
      }
    }
    // getInt accepts a number or a numeric string and throws JSONException otherwise; for example,
    // "4" becomes 4.
    if (json.has("feedback_main_question_options_count")) {
      if (json.isNull("feedback_main_question_options_count")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question_options_count(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question_options_count((int) json.getInt("feedback_main_question_options_count"));
      }
    }
    if (json.has("feedback_main_question_text_options")) {
      if (json.isNull("feedback_main_question_text_options")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question_text_options(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question_text_options((String) json.getString("feedback_main_question_text_options"));
      }
    }
    // getBoolean accepts a boolean or the string true or false, and throws JSONException for
    // anything else.
    if (json.has("ask_negative_feedback")) {
      if (json.isNull("ask_negative_feedback")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$ask_negative_feedback(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$ask_negative_feedback((boolean) json.getBoolean("ask_negative_feedback"));
      }
    }
    if (json.has("negative_feedback_question")) {
      if (json.isNull("negative_feedback_question")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$negative_feedback_question(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$negative_feedback_question((String) json.getString("negative_feedback_question"));
      }
    }
    if (json.has("negative_feedback_options")) {
      if (json.isNull("negative_feedback_options")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$negative_feedback_options(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$negative_feedback_options((String) json.getString("negative_feedback_options"));
      }
    }
    if (json.has("feedback_response_json")) {
      if (json.isNull("feedback_response_json")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_response_json(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_response_json((String) json.getString("feedback_response_json"));
      }
    }
    // A JSON null removes all links. An array replaces them: the list is cleared, then each
    // element is imported by the MediaEntity proxy with the same update flag and appended in array
    // order. For example, an array of two objects leaves exactly two links, whatever was linked
    // before.
    if (json.has("media")) {
      if (json.isNull("media")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$media(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmGet$media().clear();
        // getJSONArray throws JSONException when media holds something other than an array or
        // null.
        JSONArray array = json.getJSONArray("media");
        for (int i = 0; i < array.length(); i++) {
          // Each element must be a JSON object; getJSONObject throws for any other entry.
          MediaEntity item = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmGet$media().add(item);
        }
      }
    }
    if (json.has("response_files_array")) {
      if (json.isNull("response_files_array")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$response_files_array(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$response_files_array((String) json.getString("response_files_array"));
      }
    }
    if (json.has("progress_status")) {
      if (json.isNull("progress_status")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_status(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_status((String) json.getString("progress_status"));
      }
    }
    if (json.has("progress_updated_at")) {
      if (json.isNull("progress_updated_at")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_updated_at(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_updated_at((String) json.getString("progress_updated_at"));
      }
    }
    if (json.has("progress_is_completed")) {
      if (json.isNull("progress_is_completed")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_is_completed(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_is_completed((boolean) json.getBoolean("progress_is_completed"));
      }
    }
    if (json.has("progress_start_date")) {
      if (json.isNull("progress_start_date")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_start_date(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_start_date((String) json.getString("progress_start_date"));
      }
    }
    if (json.has("progress_end_date")) {
      if (json.isNull("progress_end_date")) {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_end_date(null);
      } else {
        ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_end_date((String) json.getString("progress_end_date"));
      }
    }
    // The result is the proxy bound to the found or newly created row.
    return obj;
  }

  /**
   * Reads one JSON object token by token into a fresh unmanaged FeedbackEntity, then copies it
   * into the Realm in one step. Keys may come in any order and unknown keys are skipped. A
   * repeated key overwrites the earlier value, since each occurrence calls the setter again.
   */
  @SuppressWarnings("cast")
  @TargetApi(11)
  public static FeedbackEntity createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain model instance, so the setters below only fill Java fields; the Realm is touched
    // only by copyToRealm at the end.
    FeedbackEntity obj = new FeedbackEntity();
    reader.beginObject();
    // Tracks whether uuxid appeared at all. An explicit null counts as present, so the final check
    // rejects only a missing key.
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("uuxid")) {
        // peek chooses between reading a value and consuming a JSON null. The null must be
        // consumed with skipValue before the setter, or the reader would still be on the null
        // token when the next nextName call runs.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$uuxid((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$uuxid(null);
        }
        jsonHasPrimaryKey = true;
      } else if (name.equals("id")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$id(null);
        }
      } else if (name.equals("title")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$title(null);
        }
      } else if (name.equals("detailed_text")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$detailed_text((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$detailed_text(null);
        }
      } else if (name.equals("type")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$type(null);
        }
      } else if (name.equals("tags")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$tags((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$tags(null);
        }
      } else if (name.equals("feedback_main_question")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question(null);
        }
      } else if (name.equals("feedback_main_question_options_count")) {
        // nextInt accepts an integer number or numeric string and throws for values such as 1.5
        // rather than truncating them.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question_options_count((int) reader.nextInt());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question_options_count(null);
        }
      } else if (name.equals("feedback_main_question_text_options")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question_text_options((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_main_question_text_options(null);
        }
      } else if (name.equals("ask_negative_feedback")) {
        // nextBoolean needs a real boolean token; a string "true" throws IllegalStateException.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$ask_negative_feedback((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$ask_negative_feedback(null);
        }
      } else if (name.equals("negative_feedback_question")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$negative_feedback_question((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$negative_feedback_question(null);
        }
      } else if (name.equals("negative_feedback_options")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$negative_feedback_options((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$negative_feedback_options(null);
        }
      } else if (name.equals("feedback_response_json")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_response_json((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$feedback_response_json(null);
        }
      } else if (name.equals("media")) {
        // An array is read item by item with the MediaEntity stream parser. The empty list is set
        // first so that realmGet$media returns it for each add. A JSON null sets media to null
        // instead.
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$media(new RealmList<MediaEntity>());
          reader.beginArray();
          while (reader.hasNext()) {
            MediaEntity item = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createUsingJsonStream(realm, reader);
            ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmGet$media().add(item);
          }
          // Closes the array before the outer loop asks for the next key name.
          reader.endArray();
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$media(null);
        }
      } else if (name.equals("response_files_array")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$response_files_array((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$response_files_array(null);
        }
      } else if (name.equals("progress_status")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_status((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_status(null);
        }
      } else if (name.equals("progress_updated_at")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_updated_at((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_updated_at(null);
        }
      } else if (name.equals("progress_is_completed")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_is_completed((boolean) reader.nextBoolean());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_is_completed(null);
        }
      } else if (name.equals("progress_start_date")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_start_date((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_start_date(null);
        }
      } else if (name.equals("progress_end_date")) {
        if (reader.peek() != JsonToken.NULL) {
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_end_date((String) reader.nextString());
        } else {
          reader.skipValue();
          ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) obj).realmSet$progress_end_date(null);
        }
      } else {
        // Unknown names are consumed together with their value, including nested objects or
        // arrays, so parsing stays aligned.
        reader.skipValue();
      }
    }
    // Closes the object; trailing tokens after it are left for the caller's reader.
    reader.endObject();
    // Checked after the whole object has been read, so a missing key still consumes the object but
    // writes nothing to the Realm.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuxid'.");
    }
    // copyToRealm turns the plain object and its media list into rows and returns the managed
    // copy.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps a row just created by OsObjectBuilder. The clear after construction keeps the context
   * from applying to the next proxy built on this thread.
   */
  private static elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Builds the proxy while the object context points at the freshly created row
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(FeedbackEntity.class), false, Collections.<String>emptyList());
    elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy proxyObject = new elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy();
    objectContext.clear();
    return proxyObject;
  }

  /**
   * Brings a FeedbackEntity into this Realm. Objects already managed here are returned unchanged.
   * If update is set and a row with the same uuxid exists, that row is overwritten; otherwise a
   * new row is created. The cache carries results across the whole operation, so each source
   * object maps to one managed result.
   */
  public static FeedbackEntity copyOrUpdate(Realm realm, FeedbackEntityColumnInfo columnInfo,
      FeedbackEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // An object already managed needs no copy, but its origin decides what happens next.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // Objects from a Realm on another thread are rejected, since their rows can't be read
        // here.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching path means the same file, so the object is returned as is. A different path
        // falls through and is copied like a plain object.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The cache maps source objects to the managed result of this same operation. A hit happens
    // when media links reach an object copied earlier, and that result is returned instead of a
    // second row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (FeedbackEntity) cachedRealmObject;
    }

    FeedbackEntity realmObject = null;
    boolean canUpdate = update;
    // The key lookup uses findFirstNull for a null uuxid, so a null key is treated as one more key
    // value.
    if (canUpdate) {
      Table table = realm.getTable(FeedbackEntity.class);
      long pkColumnIndex = columnInfo.uuxidIndex;
      String value = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$uuxid();
      long rowIndex = Table.NO_MATCH;
      if (value == null) {
        rowIndex = table.findFirstNull(pkColumnIndex);
      } else {
        rowIndex = table.findFirstString(pkColumnIndex, value);
      }
      // No row has this key, so the call falls back to copy, which creates one.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // A proxy is built for the matched row under the same set-then-clear rule as the JSON
          // import.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy();
          // Cached before update runs, so links that lead back to this object during the update
          // resolve to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }
    // Chooses update for a matched row and copy otherwise; copy receives the original update flag
    // for its media items.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Creates a new row holding every field of newObject and returns its proxy. A cache hit returns
   * the earlier result instead.
   */
  public static FeedbackEntity copy(Realm realm, FeedbackEntityColumnInfo columnInfo,
      FeedbackEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FeedbackEntity) cachedRealmObject;
    }

    elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface realmObjectSource = (elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) newObject;
    Table table = realm.getTable(FeedbackEntity.class);
    // The builder collects values by column index and creates the row in one native call. uuxid is
    // among them, so the key is set at creation as the setter requires.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    builder.addString(columnInfo.uuxidIndex, realmObjectSource.realmGet$uuxid());
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
    builder.addString(columnInfo.detailed_textIndex, realmObjectSource.realmGet$detailed_text());
    builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
    builder.addString(columnInfo.tagsIndex, realmObjectSource.realmGet$tags());
    builder.addString(columnInfo.feedback_main_questionIndex, realmObjectSource.realmGet$feedback_main_question());
    builder.addInteger(columnInfo.feedback_main_question_options_countIndex, realmObjectSource.realmGet$feedback_main_question_options_count());
    builder.addString(columnInfo.feedback_main_question_text_optionsIndex, realmObjectSource.realmGet$feedback_main_question_text_options());
    builder.addBoolean(columnInfo.ask_negative_feedbackIndex, realmObjectSource.realmGet$ask_negative_feedback());
    builder.addString(columnInfo.negative_feedback_questionIndex, realmObjectSource.realmGet$negative_feedback_question());
    builder.addString(columnInfo.negative_feedback_optionsIndex, realmObjectSource.realmGet$negative_feedback_options());
    builder.addString(columnInfo.feedback_response_jsonIndex, realmObjectSource.realmGet$feedback_response_json());
    builder.addString(columnInfo.response_files_arrayIndex, realmObjectSource.realmGet$response_files_array());
    builder.addString(columnInfo.progress_statusIndex, realmObjectSource.realmGet$progress_status());
    builder.addString(columnInfo.progress_updated_atIndex, realmObjectSource.realmGet$progress_updated_at());
    builder.addBoolean(columnInfo.progress_is_completedIndex, realmObjectSource.realmGet$progress_is_completed());
    builder.addString(columnInfo.progress_start_dateIndex, realmObjectSource.realmGet$progress_start_date());
    builder.addString(columnInfo.progress_end_dateIndex, realmObjectSource.realmGet$progress_end_date());

    // createNewObject makes the row from the collected values, and newProxyInstance binds a proxy
    // to it.
    elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
    // Registered before media is copied, so a media item that links back to this entity finds the
    // new proxy in the cache.
    cache.put(newObject, realmObject);

    // media is handled after the row exists, because links need a managed target. Each item reuses
    // a cached managed copy or goes through MediaEntity's copyOrUpdate with the same update flag,
    // keeping list order.
    RealmList<MediaEntity> mediaList = realmObjectSource.realmGet$media();
    if (mediaList != null) {
      RealmList<MediaEntity> mediaRealmList = realmObject.realmGet$media();
      // Starts from an empty list so only the source's items end up linked.
      mediaRealmList.clear();
      for (int i = 0; i < mediaList.size(); i++) {
        MediaEntity mediaItem = mediaList.get(i);
        MediaEntity cachemedia = (MediaEntity) cache.get(mediaItem);
        if (cachemedia != null) {
          mediaRealmList.add(cachemedia);
        } else {
          mediaRealmList.add(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), mediaItem, update, cache, flags));
        }
      }
    }

    return realmObject;
  }

  /**
   * Writes one object into a new row through native table calls and returns the row index, without
   * creating a proxy. Unlike copyOrUpdate, an existing row with the same uuxid is an error rather
   * than a row to reuse.
   */
  public static long insert(Realm realm, FeedbackEntity object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      // An object already managed by a Realm at the same path is not written again; its current
      // row index is returned.
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(FeedbackEntity.class);
    // The native pointer is fetched once and reused for every set call below.
    long tableNativePtr = table.getNativePtr();
    FeedbackEntityColumnInfo columnInfo = (FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(FeedbackEntity.class);
    long pkColumnIndex = columnInfo.uuxidIndex;
    long rowIndex = Table.NO_MATCH;
    String primaryKeyValue = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$uuxid();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // createRowWithPrimaryKey makes the row with its key. A match is reported through
    // throwDuplicatePrimaryKeyException, which raises the duplicate-key error.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before fields and links are written, so media items that link back here reuse this
    // row index.
    cache.put(object, rowIndex);
    String realmGet$id = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$id();
    // Null values are skipped because the row is new and its cells keep their initial contents.
    // The false argument marks each write as not a default value.
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
    }
    String realmGet$title = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    }
    String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$detailed_text();
    if (realmGet$detailed_text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
    }
    String realmGet$type = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    }
    String realmGet$tags = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$tags();
    if (realmGet$tags != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
    }
    String realmGet$feedback_main_question = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question();
    if (realmGet$feedback_main_question != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feedback_main_questionIndex, rowIndex, realmGet$feedback_main_question, false);
    }
    // Read as Number so that longValue can widen the Integer for the native long column.
    Number realmGet$feedback_main_question_options_count = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question_options_count();
    if (realmGet$feedback_main_question_options_count != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.feedback_main_question_options_countIndex, rowIndex, ((Number) realmGet$feedback_main_question_options_count).longValue(), false);
    }
    String realmGet$feedback_main_question_text_options = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question_text_options();
    if (realmGet$feedback_main_question_text_options != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feedback_main_question_text_optionsIndex, rowIndex, realmGet$feedback_main_question_text_options, false);
    }
    // Boolean columns follow the same rule: a null getter result leaves the cell as created.
    Boolean realmGet$ask_negative_feedback = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$ask_negative_feedback();
    if (realmGet$ask_negative_feedback != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.ask_negative_feedbackIndex, rowIndex, ((Boolean) realmGet$ask_negative_feedback).booleanValue(), false);
    }
    String realmGet$negative_feedback_question = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$negative_feedback_question();
    if (realmGet$negative_feedback_question != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.negative_feedback_questionIndex, rowIndex, realmGet$negative_feedback_question, false);
    }
    String realmGet$negative_feedback_options = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$negative_feedback_options();
    if (realmGet$negative_feedback_options != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.negative_feedback_optionsIndex, rowIndex, realmGet$negative_feedback_options, false);
    }
    String realmGet$feedback_response_json = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_response_json();
    if (realmGet$feedback_response_json != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feedback_response_jsonIndex, rowIndex, realmGet$feedback_response_json, false);
    }

    // Each linked item is inserted once: a cached row index is reused, otherwise MediaEntity's
    // insert adds the item and caches it. Links are appended in list order. A null list leaves the
    // link column empty.
    RealmList<MediaEntity> mediaList = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$media();
    if (mediaList != null) {
      OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
      for (MediaEntity mediaItem : mediaList) {
        Long cacheItemIndexmedia = cache.get(mediaItem);
        if (cacheItemIndexmedia == null) {
          cacheItemIndexmedia = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, mediaItem, cache);
        }
        mediaOsList.addRow(cacheItemIndexmedia);
      }
    }

    // Remaining scalar columns follow media; each writes a different column, so this order doesn't
    // change the result.
    String realmGet$response_files_array = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$response_files_array();
    if (realmGet$response_files_array != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.response_files_arrayIndex, rowIndex, realmGet$response_files_array, false);
    }
    String realmGet$progress_status = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_status();
    if (realmGet$progress_status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
    }
    String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_updated_at();
    if (realmGet$progress_updated_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
    }
    Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_is_completed();
    if (realmGet$progress_is_completed != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, ((Boolean) realmGet$progress_is_completed).booleanValue(), false);
    }
    String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_start_date();
    if (realmGet$progress_start_date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
    }
    String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_end_date();
    if (realmGet$progress_end_date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insert. The table, native pointer and column indexes are looked up once for the
   * whole batch. Objects already in the cache are skipped, so an object listed twice, or already
   * inserted through a link, is written once.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FeedbackEntity.class);
    long tableNativePtr = table.getNativePtr();
    FeedbackEntityColumnInfo columnInfo = (FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(FeedbackEntity.class);
    long pkColumnIndex = columnInfo.uuxidIndex;
    FeedbackEntity object = null;
    while (objects.hasNext()) {
      // The cast requires every item of the iterator to be a FeedbackEntity; any other model
      // throws ClassCastException.
      object = (FeedbackEntity) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
          // A managed object of this same Realm is only recorded with its row index; none of its
          // columns are written.
          if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$uuxid();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
          // A key that already exists raises the duplicate-key error, which ends the batch at this
          // object.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Caching here also lets later objects in the batch that link to this one reuse its row.
        cache.put(object, rowIndex);
        String realmGet$id = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$title = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$detailed_text();
        if (realmGet$detailed_text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
        }
        String realmGet$type = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$tags = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$tags();
        if (realmGet$tags != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
        }
        String realmGet$feedback_main_question = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question();
        if (realmGet$feedback_main_question != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feedback_main_questionIndex, rowIndex, realmGet$feedback_main_question, false);
        }
        Number realmGet$feedback_main_question_options_count = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question_options_count();
        if (realmGet$feedback_main_question_options_count != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.feedback_main_question_options_countIndex, rowIndex, ((Number) realmGet$feedback_main_question_options_count).longValue(), false);
        }
        String realmGet$feedback_main_question_text_options = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question_text_options();
        if (realmGet$feedback_main_question_text_options != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feedback_main_question_text_optionsIndex, rowIndex, realmGet$feedback_main_question_text_options, false);
        }
        Boolean realmGet$ask_negative_feedback = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$ask_negative_feedback();
        if (realmGet$ask_negative_feedback != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.ask_negative_feedbackIndex, rowIndex, ((Boolean) realmGet$ask_negative_feedback).booleanValue(), false);
        }
        String realmGet$negative_feedback_question = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$negative_feedback_question();
        if (realmGet$negative_feedback_question != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.negative_feedback_questionIndex, rowIndex, realmGet$negative_feedback_question, false);
        }
        String realmGet$negative_feedback_options = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$negative_feedback_options();
        if (realmGet$negative_feedback_options != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.negative_feedback_optionsIndex, rowIndex, realmGet$negative_feedback_options, false);
        }
        String realmGet$feedback_response_json = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_response_json();
        if (realmGet$feedback_response_json != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feedback_response_jsonIndex, rowIndex, realmGet$feedback_response_json, false);
        }

        // Same per-item rule as the single insert: cached indexes first, otherwise MediaEntity's
        // insert.
        RealmList<MediaEntity> mediaList = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$media();
        if (mediaList != null) {
          OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
          for (MediaEntity mediaItem : mediaList) {
            Long cacheItemIndexmedia = cache.get(mediaItem);
            if (cacheItemIndexmedia == null) {
              cacheItemIndexmedia = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insert(realm, mediaItem, cache);
            }
            mediaOsList.addRow(cacheItemIndexmedia);
          }
        }

        String realmGet$response_files_array = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$response_files_array();
        if (realmGet$response_files_array != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.response_files_arrayIndex, rowIndex, realmGet$response_files_array, false);
        }
        String realmGet$progress_status = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_status();
        if (realmGet$progress_status != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
        }
        String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_updated_at();
        if (realmGet$progress_updated_at != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
        }
        Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_is_completed();
        if (realmGet$progress_is_completed != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, ((Boolean) realmGet$progress_is_completed).booleanValue(), false);
        }
        String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_start_date();
        if (realmGet$progress_start_date != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
        }
        String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_end_date();
        if (realmGet$progress_end_date != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
        }
      }
    }
  }

  /**
   * Like insert, but a row with the same uuxid is reused and fully overwritten rather than
   * rejected. Returns the row index.
   */
  public static long insertOrUpdate(Realm realm, FeedbackEntity object,
      Map<RealmModel, Long> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
      }
    }
    Table table = realm.getTable(FeedbackEntity.class);
    long tableNativePtr = table.getNativePtr();
    FeedbackEntityColumnInfo columnInfo = (FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(FeedbackEntity.class);
    long pkColumnIndex = columnInfo.uuxidIndex;
    long rowIndex = Table.NO_MATCH;
    String primaryKeyValue = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$uuxid();
    if (primaryKeyValue == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
    }
    // The row is created only when missing; this variant raises no duplicate error.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
    }
    cache.put(object, rowIndex);
    String realmGet$id = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$id();
    // Nulls are written explicitly because the row may already exist, and skipping them would
    // leave old values behind. Every scalar column is therefore set; for example, a stored title
    // becomes null when the object's title is null.
    if (realmGet$id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
    }
    String realmGet$title = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$title();
    if (realmGet$title != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
    }
    String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$detailed_text();
    if (realmGet$detailed_text != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
    }
    String realmGet$type = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$type();
    if (realmGet$type != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
    }
    String realmGet$tags = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$tags();
    if (realmGet$tags != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tagsIndex, rowIndex, false);
    }
    String realmGet$feedback_main_question = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question();
    if (realmGet$feedback_main_question != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feedback_main_questionIndex, rowIndex, realmGet$feedback_main_question, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.feedback_main_questionIndex, rowIndex, false);
    }
    // Null becomes a null cell; otherwise the Integer is widened to long.
    Number realmGet$feedback_main_question_options_count = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question_options_count();
    if (realmGet$feedback_main_question_options_count != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.feedback_main_question_options_countIndex, rowIndex, ((Number) realmGet$feedback_main_question_options_count).longValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.feedback_main_question_options_countIndex, rowIndex, false);
    }
    String realmGet$feedback_main_question_text_options = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question_text_options();
    if (realmGet$feedback_main_question_text_options != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feedback_main_question_text_optionsIndex, rowIndex, realmGet$feedback_main_question_text_options, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.feedback_main_question_text_optionsIndex, rowIndex, false);
    }
    Boolean realmGet$ask_negative_feedback = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$ask_negative_feedback();
    if (realmGet$ask_negative_feedback != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.ask_negative_feedbackIndex, rowIndex, ((Boolean) realmGet$ask_negative_feedback).booleanValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ask_negative_feedbackIndex, rowIndex, false);
    }
    String realmGet$negative_feedback_question = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$negative_feedback_question();
    if (realmGet$negative_feedback_question != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.negative_feedback_questionIndex, rowIndex, realmGet$negative_feedback_question, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.negative_feedback_questionIndex, rowIndex, false);
    }
    String realmGet$negative_feedback_options = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$negative_feedback_options();
    if (realmGet$negative_feedback_options != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.negative_feedback_optionsIndex, rowIndex, realmGet$negative_feedback_options, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.negative_feedback_optionsIndex, rowIndex, false);
    }
    String realmGet$feedback_response_json = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_response_json();
    if (realmGet$feedback_response_json != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.feedback_response_jsonIndex, rowIndex, realmGet$feedback_response_json, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.feedback_response_jsonIndex, rowIndex, false);
    }

    // The OsList is opened before the object's list is read, so its current length can be
    // compared.
    OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
    RealmList<MediaEntity> mediaList = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$media();
    // Same rule as realmSet$media: equal lengths replace links in place by position; otherwise all
    // links are removed and re-added. Items go through MediaEntity's insertOrUpdate unless already
    // cached. A null list removes every link.
    if (mediaList != null && mediaList.size() == mediaOsList.size()) {
      // Lists of equal length are updated element by element
      int objects = mediaList.size();
      for (int i = 0; i < objects; i++) {
        MediaEntity mediaItem = mediaList.get(i);
        Long cacheItemIndexmedia = cache.get(mediaItem);
        if (cacheItemIndexmedia == null) {
          cacheItemIndexmedia = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, mediaItem, cache);
        }
        // setRow replaces the link at position i, so a reordered list of the same length is stored
        // in its new order.
        mediaOsList.setRow(i, cacheItemIndexmedia);
      }
    } else {
      mediaOsList.removeAll();
      if (mediaList != null) {
        for (MediaEntity mediaItem : mediaList) {
          Long cacheItemIndexmedia = cache.get(mediaItem);
          if (cacheItemIndexmedia == null) {
            cacheItemIndexmedia = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, mediaItem, cache);
          }
          mediaOsList.addRow(cacheItemIndexmedia);
        }
      }
    }

    String realmGet$response_files_array = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$response_files_array();
    if (realmGet$response_files_array != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.response_files_arrayIndex, rowIndex, realmGet$response_files_array, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.response_files_arrayIndex, rowIndex, false);
    }
    String realmGet$progress_status = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_status();
    if (realmGet$progress_status != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
    }
    String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_updated_at();
    if (realmGet$progress_updated_at != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
    }
    Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_is_completed();
    if (realmGet$progress_is_completed != null) {
      Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, ((Boolean) realmGet$progress_is_completed).booleanValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, false);
    }
    String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_start_date();
    if (realmGet$progress_start_date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
    }
    String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_end_date();
    if (realmGet$progress_end_date != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate, with one schema lookup for the batch and the same cache-based
   * skipping as the bulk insert. Existing rows are overwritten column by column, with nulls
   * written explicitly.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(FeedbackEntity.class);
    long tableNativePtr = table.getNativePtr();
    FeedbackEntityColumnInfo columnInfo = (FeedbackEntityColumnInfo) realm.getSchema().getColumnInfo(FeedbackEntity.class);
    long pkColumnIndex = columnInfo.uuxidIndex;
    FeedbackEntity object = null;
    while (objects.hasNext()) {
      object = (FeedbackEntity) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy) {
          RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
          // A managed object of this same Realm is only recorded, with no columns rewritten.
          if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$uuxid();
        if (primaryKeyValue == null) {
          rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
          rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A missing key creates the row; an existing key reuses it without error.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$id = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$id();
        if (realmGet$id != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$title = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$detailed_text = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$detailed_text();
        if (realmGet$detailed_text != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, realmGet$detailed_text, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.detailed_textIndex, rowIndex, false);
        }
        String realmGet$type = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$tags = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$tags();
        if (realmGet$tags != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, rowIndex, realmGet$tags, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.tagsIndex, rowIndex, false);
        }
        String realmGet$feedback_main_question = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question();
        if (realmGet$feedback_main_question != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feedback_main_questionIndex, rowIndex, realmGet$feedback_main_question, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.feedback_main_questionIndex, rowIndex, false);
        }
        Number realmGet$feedback_main_question_options_count = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question_options_count();
        if (realmGet$feedback_main_question_options_count != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.feedback_main_question_options_countIndex, rowIndex, ((Number) realmGet$feedback_main_question_options_count).longValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.feedback_main_question_options_countIndex, rowIndex, false);
        }
        String realmGet$feedback_main_question_text_options = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_main_question_text_options();
        if (realmGet$feedback_main_question_text_options != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feedback_main_question_text_optionsIndex, rowIndex, realmGet$feedback_main_question_text_options, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.feedback_main_question_text_optionsIndex, rowIndex, false);
        }
        Boolean realmGet$ask_negative_feedback = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$ask_negative_feedback();
        if (realmGet$ask_negative_feedback != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.ask_negative_feedbackIndex, rowIndex, ((Boolean) realmGet$ask_negative_feedback).booleanValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ask_negative_feedbackIndex, rowIndex, false);
        }
        String realmGet$negative_feedback_question = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$negative_feedback_question();
        if (realmGet$negative_feedback_question != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.negative_feedback_questionIndex, rowIndex, realmGet$negative_feedback_question, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.negative_feedback_questionIndex, rowIndex, false);
        }
        String realmGet$negative_feedback_options = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$negative_feedback_options();
        if (realmGet$negative_feedback_options != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.negative_feedback_optionsIndex, rowIndex, realmGet$negative_feedback_options, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.negative_feedback_optionsIndex, rowIndex, false);
        }
        String realmGet$feedback_response_json = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$feedback_response_json();
        if (realmGet$feedback_response_json != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.feedback_response_jsonIndex, rowIndex, realmGet$feedback_response_json, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.feedback_response_jsonIndex, rowIndex, false);
        }

        OsList mediaOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.mediaIndex);
        RealmList<MediaEntity> mediaList = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$media();
        // objectCount plays the role that objects plays in the single-object form, since objects
        // already names the iterator here.
        if (mediaList != null && mediaList.size() == mediaOsList.size()) {
          // Lists of equal length are updated element by element
          int objectCount = mediaList.size();
          for (int i = 0; i < objectCount; i++) {
            MediaEntity mediaItem = mediaList.get(i);
            Long cacheItemIndexmedia = cache.get(mediaItem);
            if (cacheItemIndexmedia == null) {
              cacheItemIndexmedia = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, mediaItem, cache);
            }
            mediaOsList.setRow(i, cacheItemIndexmedia);
          }
        } else {
          // Different lengths or a null list start from an empty link column; only a non-null list
          // adds links back.
          mediaOsList.removeAll();
          if (mediaList != null) {
            for (MediaEntity mediaItem : mediaList) {
              Long cacheItemIndexmedia = cache.get(mediaItem);
              if (cacheItemIndexmedia == null) {
                cacheItemIndexmedia = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.insertOrUpdate(realm, mediaItem, cache);
              }
              mediaOsList.addRow(cacheItemIndexmedia);
            }
          }
        }

        String realmGet$response_files_array = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$response_files_array();
        if (realmGet$response_files_array != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.response_files_arrayIndex, rowIndex, realmGet$response_files_array, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.response_files_arrayIndex, rowIndex, false);
        }
        String realmGet$progress_status = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_status();
        if (realmGet$progress_status != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, realmGet$progress_status, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.progress_statusIndex, rowIndex, false);
        }
        String realmGet$progress_updated_at = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_updated_at();
        if (realmGet$progress_updated_at != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, realmGet$progress_updated_at, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.progress_updated_atIndex, rowIndex, false);
        }
        Boolean realmGet$progress_is_completed = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_is_completed();
        if (realmGet$progress_is_completed != null) {
          Table.nativeSetBoolean(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, ((Boolean) realmGet$progress_is_completed).booleanValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.progress_is_completedIndex, rowIndex, false);
        }
        String realmGet$progress_start_date = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_start_date();
        if (realmGet$progress_start_date != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, realmGet$progress_start_date, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.progress_start_dateIndex, rowIndex, false);
        }
        String realmGet$progress_end_date = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) object).realmGet$progress_end_date();
        if (realmGet$progress_end_date != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, realmGet$progress_end_date, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.progress_end_dateIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds a plain FeedbackEntity from a managed one, following media links down to maxDepth. The
   * cache keeps one plain copy per managed object, together with the smallest depth it was reached
   * at.
   */
  public static FeedbackEntity createDetachedCopy(FeedbackEntity realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit, or for a null object, nothing is copied and null is returned.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // The raw CacheData cast is needed because the map's value type is bound to RealmModel rather
    // than FeedbackEntity.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    FeedbackEntity unmanagedObject;
    // On a first visit the new copy is registered before its fields are filled, so a loop back to
    // this object returns the same instance.
    if (cachedObject == null) {
      unmanagedObject = new FeedbackEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Seen before at depth minDepth. If reached now at the same or a deeper depth, the earlier
      // copy already has at least as many levels and is returned. If reached shallower, for
      // example minDepth 2 and now 1, it is refilled below with one more level of links and
      // minDepth becomes 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (FeedbackEntity) cachedObject.object;
      }
      unmanagedObject = (FeedbackEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$uuxid(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$uuxid());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$id(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$id());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$title(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$title());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$detailed_text(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$detailed_text());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$type(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$type());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$tags(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$tags());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$feedback_main_question(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$feedback_main_question());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$feedback_main_question_options_count(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$feedback_main_question_options_count());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$feedback_main_question_text_options(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$feedback_main_question_text_options());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$ask_negative_feedback(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$ask_negative_feedback());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$negative_feedback_question(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$negative_feedback_question());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$negative_feedback_options(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$negative_feedback_options());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$feedback_response_json(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$feedback_response_json());

    // Deep copy of media
    if (currentDepth == maxDepth) {
      ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$media(null);
    } else {
      // Below the depth limit each media item is detached at currentDepth + 1; at the limit media
      // is set to null instead. For example, maxDepth 1 starting at depth 0 copies the media items
      // at depth 1.
      RealmList<MediaEntity> managedmediaList = ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$media();
      // The new list is attached before it is filled, and items are added in the managed list's
      // order.
      RealmList<MediaEntity> unmanagedmediaList = new RealmList<MediaEntity>();
      ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$media(unmanagedmediaList);
      int nextDepth = currentDepth + 1;
      int size = managedmediaList.size();
      for (int i = 0; i < size; i++) {
        MediaEntity item = elravo_care_features_home_realm_entity_MediaEntityRealmProxy.createDetachedCopy(managedmediaList.get(i), nextDepth, maxDepth, cache);
        unmanagedmediaList.add(item);
      }
    }

    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$response_files_array(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$response_files_array());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$progress_status(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$progress_status());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$progress_updated_at(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$progress_updated_at());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$progress_is_completed(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$progress_is_completed());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$progress_start_date(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$progress_start_date());
    ((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) unmanagedObject).realmSet$progress_end_date(((elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) realmObject).realmGet$progress_end_date());
    // The result has no Realm binding, so later changes to it don't reach the row.
    return unmanagedObject;
  }

  /**
   * Overwrites the row that realmObject is bound to with every field of newObject, media included,
   * and returns realmObject. copyOrUpdate calls it only after its key lookup found the row.
   */
  static FeedbackEntity update(Realm realm, FeedbackEntityColumnInfo columnInfo,
      FeedbackEntity realmObject, FeedbackEntity newObject, Map<RealmModel, RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface realmObjectSource = (elravo_care_features_home_realm_entity_FeedbackEntityRealmProxyInterface) newObject;
    Table table = realm.getTable(FeedbackEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
    // uuxid is written along with the rest and equals the key used to find the row.
    builder.addString(columnInfo.uuxidIndex, realmObjectSource.realmGet$uuxid());
    builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
    builder.addString(columnInfo.titleIndex, realmObjectSource.realmGet$title());
    builder.addString(columnInfo.detailed_textIndex, realmObjectSource.realmGet$detailed_text());
    builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
    builder.addString(columnInfo.tagsIndex, realmObjectSource.realmGet$tags());
    builder.addString(columnInfo.feedback_main_questionIndex, realmObjectSource.realmGet$feedback_main_question());
    builder.addInteger(columnInfo.feedback_main_question_options_countIndex, realmObjectSource.realmGet$feedback_main_question_options_count());
    builder.addString(columnInfo.feedback_main_question_text_optionsIndex, realmObjectSource.realmGet$feedback_main_question_text_options());
    builder.addBoolean(columnInfo.ask_negative_feedbackIndex, realmObjectSource.realmGet$ask_negative_feedback());
    builder.addString(columnInfo.negative_feedback_questionIndex, realmObjectSource.realmGet$negative_feedback_question());
    builder.addString(columnInfo.negative_feedback_optionsIndex, realmObjectSource.realmGet$negative_feedback_options());
    builder.addString(columnInfo.feedback_response_jsonIndex, realmObjectSource.realmGet$feedback_response_json());

    RealmList<MediaEntity> mediaList = realmObjectSource.realmGet$media();
    // Each media item is resolved to a managed object, reusing cached results, otherwise through
    // MediaEntity's copyOrUpdate with update forced to true.
    if (mediaList != null) {
      RealmList<MediaEntity> mediaManagedCopy = new RealmList<MediaEntity>();
      for (int i = 0; i < mediaList.size(); i++) {
        MediaEntity mediaItem = mediaList.get(i);
        MediaEntity cachemedia = (MediaEntity) cache.get(mediaItem);
        if (cachemedia != null) {
          mediaManagedCopy.add(cachemedia);
        } else {
          mediaManagedCopy.add(elravo_care_features_home_realm_entity_MediaEntityRealmProxy.copyOrUpdate(realm, (elravo_care_features_home_realm_entity_MediaEntityRealmProxy.MediaEntityColumnInfo) realm.getSchema().getColumnInfo(MediaEntity.class), mediaItem, true, cache, flags));
        }
      }
      // The resolved list replaces the row's links as a whole.
      builder.addObjectList(columnInfo.mediaIndex, mediaManagedCopy);
    } else {
      // A null media list is written as an empty list, so the row ends up with no links.
      builder.addObjectList(columnInfo.mediaIndex, new RealmList<MediaEntity>());
    }

    builder.addString(columnInfo.response_files_arrayIndex, realmObjectSource.realmGet$response_files_array());
    builder.addString(columnInfo.progress_statusIndex, realmObjectSource.realmGet$progress_status());
    builder.addString(columnInfo.progress_updated_atIndex, realmObjectSource.realmGet$progress_updated_at());
    builder.addBoolean(columnInfo.progress_is_completedIndex, realmObjectSource.realmGet$progress_is_completed());
    builder.addString(columnInfo.progress_start_dateIndex, realmObjectSource.realmGet$progress_start_date());
    builder.addString(columnInfo.progress_end_dateIndex, realmObjectSource.realmGet$progress_end_date());
    // All collected values are written to the table in one call. realmObject already points at
    // that row, so it is returned as is.
    builder.updateExistingObject();
    return realmObject;
  }

  /**
   * Lists every field in declaration order, for example FeedbackEntity =
   * proxy[{uuxid:k1},{id:null},...]. media shows only its size, such as
   * {media:RealmList<MediaEntity>[2]}.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object, such as a deleted row or one from a closed Realm, gets fixed text, since
    // reading any field would fail.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FeedbackEntity = proxy[");
    stringBuilder.append("{uuxid:");
    // Each getter runs twice when the value is non-null; null cells print as the text null.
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
    stringBuilder.append("{type:");
    stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tags:");
    stringBuilder.append(realmGet$tags() != null ? realmGet$tags() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feedback_main_question:");
    stringBuilder.append(realmGet$feedback_main_question() != null ? realmGet$feedback_main_question() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feedback_main_question_options_count:");
    stringBuilder.append(realmGet$feedback_main_question_options_count() != null ? realmGet$feedback_main_question_options_count() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feedback_main_question_text_options:");
    stringBuilder.append(realmGet$feedback_main_question_text_options() != null ? realmGet$feedback_main_question_text_options() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ask_negative_feedback:");
    stringBuilder.append(realmGet$ask_negative_feedback() != null ? realmGet$ask_negative_feedback() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{negative_feedback_question:");
    stringBuilder.append(realmGet$negative_feedback_question() != null ? realmGet$negative_feedback_question() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{negative_feedback_options:");
    stringBuilder.append(realmGet$negative_feedback_options() != null ? realmGet$negative_feedback_options() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{feedback_response_json:");
    stringBuilder.append(realmGet$feedback_response_json() != null ? realmGet$feedback_response_json() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{media:");
    // Only the count is printed, which keeps the output short and avoids following links.
    stringBuilder.append("RealmList<MediaEntity>[").append(realmGet$media().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{response_files_array:");
    stringBuilder.append(realmGet$response_files_array() != null ? realmGet$response_files_array() : "null");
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
   * Exposes the binding to the library and to the static methods here, which read row indexes and
   * realms through it.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * The hash comes from where the row lives, not from field values: Realm path, table name and row
   * index. It therefore matches equals and stays the same when fields change.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starts at 17 and multiplies by 31 before each part, so the order of path, table name and
    // index affects the result.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index to 32 bits. Index 5 adds 5. Index 4294967299, which is 2^32 + 3,
    // gives (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they are the same class and point at the same row: same Realm path,
   * table name and row index. Field values are never compared, so two rows with identical data are
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because classes are compared with getClass, a plain FeedbackEntity never equals a proxy,
    // even when their values match.
    if (o == null || getClass() != o.getClass()) return false;

    elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy aFeedbackEntity = (elravo_care_features_home_realm_entity_FeedbackEntityRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aFeedbackEntity.proxyState.getRealm$realm().getPath();
    // A null-tolerant comparison: two null paths count as equal, and a null path never equals a
    // non-null one.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aFeedbackEntity.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last, once the path and table agree.
    if (proxyState.getRow$realm().getIndex() != aFeedbackEntity.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
