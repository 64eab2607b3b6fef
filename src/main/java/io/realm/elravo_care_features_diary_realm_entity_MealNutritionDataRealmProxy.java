/*
 * Binds the MealNutritionData model to a Realm table of fifteen nullable double columns and
 * fourteen nullable string columns, with one unit string for every number except calories_kcal.
 * MealNutritionDataColumnInfo resolves each column's index from the schema once. Every accessor,
 * copy, insert and JSON path below then reads and writes through those indexes. A managed proxy
 * takes its Realm, row and column info from the thread-local object context, which
 * newProxyInstance fills just before construction and clears just after. Unmanaged objects reach a
 * table either through copy, via OsObjectBuilder, or through the insert methods, which write
 * native cells directly.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.core.os.a_2;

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

import elravo.care.features.diary.realm.entity.MealNutritionData;

/**
 * Managed subclass of MealNutritionData whose realmGet$ and realmSet$ overrides read and write the
 * bound table row instead of Java fields. Equality and hashing go by Realm path, table name and
 * row index, never by the stored nutrition values.
 */
public class elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy extends MealNutritionData
    implements RealmObjectProxy {

  /**
   * Holds the column index of every persisted field, so accessors never look a column up by name
   * on each call. Adding, removing or renaming a field means changing this class, both copy
   * methods, createExpectedObjectSchemaInfo, the accessors, both JSON readers, all four insert
   * methods, createDetachedCopy and toString together. Otherwise indexes and values go out of
   * step.
   */
  static final class MealNutritionDataColumnInfo extends ColumnInfo {
    /**
     * Like every index field here, it is filled by addColumnDetails in the schema constructor or
     * overwritten by copy(src, dst), and is only meaningful for the schema it was read from.
     */
    long calories_kcalIndex;
    long carbohydratesIndex;
    long proteinsIndex;
    long fatsIndex;
    long fibersIndex;
    long total_sugarIndex;
    long sodiumIndex;
    long added_sugarIndex;
    long fatty_acid_saturatedIndex;
    long fatty_acid_monounsaturatedIndex;
    long fatty_acid_polyunsaturatedIndex;
    long potassiumIndex;
    long cholesterolIndex;
    long gi_estIndex;
    long gi_derIndex;
    /**
     * Unit columns start here: fourteen string indexes, one for each double field except
     * calories_kcal, which has no unit column.
     */
    long carbohydrates_unitIndex;
    long proteins_unitIndex;
    long fats_unitIndex;
    long fibers_unitIndex;
    long total_sugar_unitIndex;
    long sodium_unitIndex;
    long added_sugar_unitIndex;
    long fatty_acid_saturated_unitIndex;
    long fatty_acid_monounsaturated_unitIndex;
    long fatty_acid_polyunsaturated_unitIndex;
    long potassium_unitIndex;
    long cholesterol_unitIndex;
    long gi_est_unitIndex;
    long gi_der_unitIndex;
    /**
     * Highest column index of the object schema, read from the schema rather than derived from the
     * 29 fields above; copy passes it to OsObjectBuilder together with the table.
     */
    long maxColumnIndexValue;

    /**
     * Resolves all column indexes from a concrete schema for the MealNutritionData class. The 29
     * passed to super matches the number of addColumnDetails calls below, 15 doubles plus 14
     * strings, and the two must change together.
     */
    MealNutritionDataColumnInfo(OsSchemaInfo schemaInfo) {
      super(29);
      // The class name looked up here is the same string used by createExpectedObjectSchemaInfo,
      // getSimpleClassName and ClassNameHelper, so all of them describe one table.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MealNutritionData");
      // Java field name and internal column name are the same string for every column, so the
      // table columns carry the Java names unchanged and the JSON keys below use them too.
      this.calories_kcalIndex = addColumnDetails("calories_kcal", "calories_kcal", objectSchemaInfo);
      this.carbohydratesIndex = addColumnDetails("carbohydrates", "carbohydrates", objectSchemaInfo);
      this.proteinsIndex = addColumnDetails("proteins", "proteins", objectSchemaInfo);
      this.fatsIndex = addColumnDetails("fats", "fats", objectSchemaInfo);
      this.fibersIndex = addColumnDetails("fibers", "fibers", objectSchemaInfo);
      this.total_sugarIndex = addColumnDetails("total_sugar", "total_sugar", objectSchemaInfo);
      this.sodiumIndex = addColumnDetails("sodium", "sodium", objectSchemaInfo);
      this.added_sugarIndex = addColumnDetails("added_sugar", "added_sugar", objectSchemaInfo);
      this.fatty_acid_saturatedIndex = addColumnDetails("fatty_acid_saturated", "fatty_acid_saturated", objectSchemaInfo);
      this.fatty_acid_monounsaturatedIndex = addColumnDetails("fatty_acid_monounsaturated", "fatty_acid_monounsaturated", objectSchemaInfo);
      this.fatty_acid_polyunsaturatedIndex = addColumnDetails("fatty_acid_polyunsaturated", "fatty_acid_polyunsaturated", objectSchemaInfo);
      this.potassiumIndex = addColumnDetails("potassium", "potassium", objectSchemaInfo);
      this.cholesterolIndex = addColumnDetails("cholesterol", "cholesterol", objectSchemaInfo);
      this.gi_estIndex = addColumnDetails("gi_est", "gi_est", objectSchemaInfo);
      this.gi_derIndex = addColumnDetails("gi_der", "gi_der", objectSchemaInfo);
      this.carbohydrates_unitIndex = addColumnDetails("carbohydrates_unit", "carbohydrates_unit", objectSchemaInfo);
      this.proteins_unitIndex = addColumnDetails("proteins_unit", "proteins_unit", objectSchemaInfo);
      this.fats_unitIndex = addColumnDetails("fats_unit", "fats_unit", objectSchemaInfo);
      this.fibers_unitIndex = addColumnDetails("fibers_unit", "fibers_unit", objectSchemaInfo);
      this.total_sugar_unitIndex = addColumnDetails("total_sugar_unit", "total_sugar_unit", objectSchemaInfo);
      this.sodium_unitIndex = addColumnDetails("sodium_unit", "sodium_unit", objectSchemaInfo);
      this.added_sugar_unitIndex = addColumnDetails("added_sugar_unit", "added_sugar_unit", objectSchemaInfo);
      this.fatty_acid_saturated_unitIndex = addColumnDetails("fatty_acid_saturated_unit", "fatty_acid_saturated_unit", objectSchemaInfo);
      this.fatty_acid_monounsaturated_unitIndex = addColumnDetails("fatty_acid_monounsaturated_unit", "fatty_acid_monounsaturated_unit", objectSchemaInfo);
      this.fatty_acid_polyunsaturated_unitIndex = addColumnDetails("fatty_acid_polyunsaturated_unit", "fatty_acid_polyunsaturated_unit", objectSchemaInfo);
      this.potassium_unitIndex = addColumnDetails("potassium_unit", "potassium_unit", objectSchemaInfo);
      this.cholesterol_unitIndex = addColumnDetails("cholesterol_unit", "cholesterol_unit", objectSchemaInfo);
      this.gi_est_unitIndex = addColumnDetails("gi_est_unit", "gi_est_unit", objectSchemaInfo);
      this.gi_der_unitIndex = addColumnDetails("gi_der_unit", "gi_der_unit", objectSchemaInfo);
      // Read after all columns are added and taken from the schema itself, not computed from the
      // count passed to super.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Produces a copy of this column info with the requested mutability by delegating to the
     * copying constructor, which in turn calls copy(src, dst).
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new MealNutritionDataColumnInfo(this, mutable);
    }

    /**
     * Copies every index field from one MealNutritionDataColumnInfo to another. Both casts assume
     * the arguments were built for this class; any other ColumnInfo subtype throws
     * ClassCastException. A field left out here would keep Java's default 0 in the destination, so
     * the matching accessor would address column 0.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final MealNutritionDataColumnInfo src = (MealNutritionDataColumnInfo) rawSrc;
      final MealNutritionDataColumnInfo dst = (MealNutritionDataColumnInfo) rawDst;
      dst.calories_kcalIndex = src.calories_kcalIndex;
      dst.carbohydratesIndex = src.carbohydratesIndex;
      dst.proteinsIndex = src.proteinsIndex;
      dst.fatsIndex = src.fatsIndex;
      dst.fibersIndex = src.fibersIndex;
      dst.total_sugarIndex = src.total_sugarIndex;
      dst.sodiumIndex = src.sodiumIndex;
      dst.added_sugarIndex = src.added_sugarIndex;
      dst.fatty_acid_saturatedIndex = src.fatty_acid_saturatedIndex;
      dst.fatty_acid_monounsaturatedIndex = src.fatty_acid_monounsaturatedIndex;
      dst.fatty_acid_polyunsaturatedIndex = src.fatty_acid_polyunsaturatedIndex;
      dst.potassiumIndex = src.potassiumIndex;
      dst.cholesterolIndex = src.cholesterolIndex;
      dst.gi_estIndex = src.gi_estIndex;
      dst.gi_derIndex = src.gi_derIndex;
      dst.carbohydrates_unitIndex = src.carbohydrates_unitIndex;
      dst.proteins_unitIndex = src.proteins_unitIndex;
      dst.fats_unitIndex = src.fats_unitIndex;
      dst.fibers_unitIndex = src.fibers_unitIndex;
      dst.total_sugar_unitIndex = src.total_sugar_unitIndex;
      dst.sodium_unitIndex = src.sodium_unitIndex;
      dst.added_sugar_unitIndex = src.added_sugar_unitIndex;
      dst.fatty_acid_saturated_unitIndex = src.fatty_acid_saturated_unitIndex;
      dst.fatty_acid_monounsaturated_unitIndex = src.fatty_acid_monounsaturated_unitIndex;
      dst.fatty_acid_polyunsaturated_unitIndex = src.fatty_acid_polyunsaturated_unitIndex;
      dst.potassium_unitIndex = src.potassium_unitIndex;
      dst.cholesterol_unitIndex = src.cholesterol_unitIndex;
      dst.gi_est_unitIndex = src.gi_est_unitIndex;
      dst.gi_der_unitIndex = src.gi_der_unitIndex;
      // maxColumnIndexValue travels with the indexes so a copied column info can still feed
      // OsObjectBuilder in copy.
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }

    /**
     * super copies the base ColumnInfo state first, then copy(src, this) fills this class's index
     * fields; src therefore has to be a MealNutritionDataColumnInfo.
     */
    MealNutritionDataColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }
  }

  /**
   * Column indexes for this proxy's table, assigned in realm$injectObjectContext from the object
   * context and used by every accessor below; null until injection.
   */
  private MealNutritionDataColumnInfo columnInfo;
  /**
   * Carries the Realm, row, construction state, default-value acceptance and excluded fields for
   * this managed object. It is assigned only in realm$injectObjectContext and exposed through
   * realmGet$proxyState.
   */
  private ProxyState<MealNutritionData> proxyState;
  /**
   * Built once during class initialisation by createExpectedObjectSchemaInfo and shared through
   * getExpectedObjectSchemaInfo.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Marking construction finished moves proxyState out of the under-construction state, so any
   * setter call after this point takes the managed, validity-checked path. It relies on proxyState
   * having been assigned by realm$injectObjectContext before this body runs.
   */
  elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the thread's current object context into this proxy. The null check makes it take
   * effect once; a second call keeps the first Realm and row. It has to run while the context set
   * by newProxyInstance is still in place, because all values come from BaseRealm.objectContext
   * and that context is cleared right after construction.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The cast assumes the context carries the column info for MealNutritionData, which
    // newProxyInstance guarantees by fetching it for that class.
    this.columnInfo = (MealNutritionDataColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<MealNutritionData>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The accept-default flag decides what setters do during construction. With false, as
    // newProxyInstance sets it, writes made while the object is still being built are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Returns null for a null cell and the stored double otherwise. isNull is checked first because
   * getDouble yields a primitive that cannot express null; without the check a caller could not
   * tell an empty cell from a number. A stored 0.0 comes back as 0.0, distinct from null.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$calories_kcal() {
    // Validity is checked before the row is touched, so an access on an unusable Realm instance
    // fails here rather than at the row read.
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.calories_kcalIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.calories_kcalIndex);
  }

  /**
   * Writes one nullable double through one of two paths. While the proxy is under construction the
   * write goes through the table, and only if default values are accepted. Afterwards it goes
   * through the row, after a validity check.
   */
  @Override
  public void realmSet$calories_kcal(Double value) {
    // Assignments during construction come from the object's own initialisation, not from callers.
    // Whether they reach the row depends on the accept-default flag.
    if (proxyState.isUnderConstruction()) {
      // With defaults not accepted, as for proxies made by newProxyInstance, the write is
      // discarded so initial field values cannot overwrite data the row already holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // The trailing true marks these table-level writes as default values, unlike the row
        // writes made after construction.
        row.getTable().setNull(columnInfo.calories_kcalIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.calories_kcalIndex, row.getIndex(), (double) value, true);
      return;
    }

    // The normal path after construction. checkIfValid comes first so nothing is written to a row
    // of an unusable Realm instance.
    proxyState.getRealm$realm().checkIfValid();
    // A null Double clears the cell instead of being unboxed, which would throw
    // NullPointerException at the (double) cast below.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.calories_kcalIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.calories_kcalIndex, (double) value);
  }

  /**
   * Example: a row holding 31.0 returns Double 31.0 by autoboxing the getDouble result, and an
   * empty cell returns null. Nothing is cached in the proxy; each call reads the row again.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$carbohydrates() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.carbohydratesIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.carbohydratesIndex);
  }

  /**
   * Example: realmSet$carbohydrates(42.5) on a finished proxy validates the Realm and calls
   * setDouble with 42.5; realmSet$carbohydrates(null) calls setNull instead. A later
   * realmGet$carbohydrates returns 42.5 or null accordingly.
   */
  @Override
  public void realmSet$carbohydrates(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // row.getIndex supplies the row position for the table-level write, because the Table
      // setters take column and row separately.
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.carbohydratesIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.carbohydratesIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.carbohydratesIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.carbohydratesIndex, (double) value);
  }

  /**
   * A caller that unboxes the result, as in double d = realmGet$proteins(), throws
   * NullPointerException when the cell is null. Keeping the Double return type preserves the null.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$proteins() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.proteinsIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.proteinsIndex);
  }

  /**
   * proteins and proteins_unit are separate columns; setting the number never touches the unit
   * string and the reverse.
   */
  @Override
  public void realmSet$proteins(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.proteinsIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.proteinsIndex, row.getIndex(), (double) value, true);
      return;
    }

    // On a finished proxy the write goes to the live row, so under Realm's usual rules it has to
    // happen inside a write transaction on the Realm that owns this object.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.proteinsIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.proteinsIndex, (double) value);
  }

  /**
   * Same null-then-double read as the other numeric getters, keyed by fatsIndex; pointing it at
   * another field's index would silently read the wrong column.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$fats() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fatsIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.fatsIndex);
  }

  /**
   * Any double, including NaN, infinities and negative values, is passed to the row unchanged;
   * this setter applies no range checks.
   */
  @Override
  public void realmSet$fats(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fatsIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.fatsIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fatsIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.fatsIndex, (double) value);
  }

  /**
   * Reads fibersIndex from the column info injected at construction, so the index always matches
   * the schema of the Realm this proxy belongs to.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$fibers() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fibersIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.fibersIndex);
  }

  /**
   * During construction with defaults accepted, a null here becomes setNull on the table with the
   * default flag, and a number becomes setDouble with the default flag. Neither case runs
   * checkIfValid.
   */
  @Override
  public void realmSet$fibers(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fibersIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.fibersIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fibersIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.fibersIndex, (double) value);
  }

  /**
   * Returns the cell as is; total_sugar is stored independently of added_sugar, and no relation
   * between the two is checked here.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$total_sugar() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.total_sugarIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.total_sugarIndex);
  }

  /**
   * Example: realmSet$total_sugar(18.0) followed by realmSet$total_sugar(null) leaves the cell
   * null. Each call replaces the previous value outright.
   */
  @Override
  public void realmSet$total_sugar(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.total_sugarIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.total_sugarIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.total_sugarIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.total_sugarIndex, (double) value);
  }

  /**
   * The number comes back exactly as stored. No conversion is applied, so its meaning depends on
   * the separate sodium_unit column.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$sodium() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.sodiumIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.sodiumIndex);
  }

  /**
   * Writes only the number; a caller changing the scale of the value has to update sodium_unit as
   * well, since the two columns are written independently.
   */
  @Override
  public void realmSet$sodium(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sodiumIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.sodiumIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.sodiumIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.sodiumIndex, (double) value);
  }

  /**
   * Empty cells come back as null rather than 0.0, so a missing added_sugar value stays
   * distinguishable from a recorded zero.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$added_sugar() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.added_sugarIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.added_sugarIndex);
  }

  /**
   * The under-construction branch returns after writing, so validity is never checked on that
   * path; the later branch covers every call on a finished proxy.
   */
  @Override
  public void realmSet$added_sugar(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.added_sugarIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.added_sugarIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.added_sugarIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.added_sugarIndex, (double) value);
  }

  /**
   * Same column-info lookup as the other getters; the long field name is both the Java field and
   * the column name.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$fatty_acid_saturated() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fatty_acid_saturatedIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.fatty_acid_saturatedIndex);
  }

  /**
   * A null argument goes to setNull; the column is nullable because createExpectedObjectSchemaInfo
   * declares it not required.
   */
  @Override
  public void realmSet$fatty_acid_saturated(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fatty_acid_saturatedIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.fatty_acid_saturatedIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fatty_acid_saturatedIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.fatty_acid_saturatedIndex, (double) value);
  }

  /**
   * Null check first, then getDouble, giving null for an empty cell and the stored number
   * otherwise.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$fatty_acid_monounsaturated() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fatty_acid_monounsaturatedIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.fatty_acid_monounsaturatedIndex);
  }

  /**
   * Example: realmSet$fatty_acid_monounsaturated(3.2) stores 3.2 and
   * realmGet$fatty_acid_monounsaturated then returns 3.2; its unit lives in
   * fatty_acid_monounsaturated_unit.
   */
  @Override
  public void realmSet$fatty_acid_monounsaturated(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fatty_acid_monounsaturatedIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.fatty_acid_monounsaturatedIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fatty_acid_monounsaturatedIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.fatty_acid_monounsaturatedIndex, (double) value);
  }

  /**
   * Reads the polyunsaturated column only; the three fatty-acid values are separate columns with
   * no sum computed here.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$fatty_acid_polyunsaturated() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.fatty_acid_polyunsaturatedIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.fatty_acid_polyunsaturatedIndex);
  }

  /**
   * Construction-time writes with the default flag happen only when the accept-default flag is
   * true; otherwise the value is dropped without touching the row.
   */
  @Override
  public void realmSet$fatty_acid_polyunsaturated(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fatty_acid_polyunsaturatedIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.fatty_acid_polyunsaturatedIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fatty_acid_polyunsaturatedIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.fatty_acid_polyunsaturatedIndex, (double) value);
  }

  /**
   * Like every accessor here, this fails at checkIfValid before reading when the owning Realm
   * instance cannot be used.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$potassium() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.potassiumIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.potassiumIndex);
  }

  /**
   * Example: realmSet$potassium(410.0) writes 410.0 to potassiumIndex; realmSet$potassium(null)
   * clears it so realmGet$potassium returns null.
   */
  @Override
  public void realmSet$potassium(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.potassiumIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.potassiumIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.potassiumIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.potassiumIndex, (double) value);
  }

  /**
   * The Double return keeps null and 0.0 apart for cholesterol, just as for every other numeric
   * column.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$cholesterol() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.cholesterolIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.cholesterolIndex);
  }

  /**
   * The null test comes before the cast because (double) on a null Double would throw
   * NullPointerException.
   */
  @Override
  public void realmSet$cholesterol(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.cholesterolIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.cholesterolIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cholesterolIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.cholesterolIndex, (double) value);
  }

  /**
   * The value is returned exactly as stored under the column gi_est; nothing here derives it from
   * other fields.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$gi_est() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.gi_estIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.gi_estIndex);
  }

  /**
   * gi_est is written on its own; gi_der and the two unit columns are not changed by this call.
   */
  @Override
  public void realmSet$gi_est(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.gi_estIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.gi_estIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.gi_estIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.gi_estIndex, (double) value);
  }

  /**
   * Last of the fifteen numeric getters; reads gi_derIndex with the same null-then-double pattern.
   */
  @SuppressWarnings("cast")
  @Override
  public Double realmGet$gi_der() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.gi_derIndex)) {
      return null;
    }
    return (Double) proxyState.getRow$realm().getDouble(columnInfo.gi_derIndex);
  }

  /**
   * Example: on a finished proxy realmSet$gi_der(55.0) checks validity, then calls setDouble with
   * 55.0 on gi_derIndex.
   */
  @Override
  public void realmSet$gi_der(Double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.gi_derIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setDouble(columnInfo.gi_derIndex, row.getIndex(), (double) value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.gi_derIndex);
      return;
    }
    proxyState.getRow$realm().setDouble(columnInfo.gi_derIndex, (double) value);
  }

  /**
   * Unlike the double getters there is no isNull check: getString already returns a Java
   * reference, so a null cell comes back as null directly. The cast has no effect at run time.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$carbohydrates_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.carbohydrates_unitIndex);
  }

  /**
   * Same two-path scheme as the double setters, writing through setString instead of setDouble. A
   * null unit is stored explicitly with setNull.
   */
  @Override
  public void realmSet$carbohydrates_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.carbohydrates_unitIndex, row.getIndex(), true);
        return;
      }
      // The trailing true marks this construction-time string write as a default value, as with
      // the numeric setters.
      row.getTable().setString(columnInfo.carbohydrates_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.carbohydrates_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.carbohydrates_unitIndex, value);
  }

  /**
   * Returns the proteins_unit text, or null when none is stored; no check ties it to whether
   * proteins itself is set.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$proteins_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.proteins_unitIndex);
  }

  /**
   * A unit string is stored as given, with no trimming, case change or validation against a list
   * of units.
   */
  @Override
  public void realmSet$proteins_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.proteins_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.proteins_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.proteins_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.proteins_unitIndex, value);
  }

  /**
   * Reads the unit stored next to fats; an empty fats number can still have a unit string and the
   * reverse.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$fats_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fats_unitIndex);
  }

  /**
   * Example: realmSet$fats_unit("g") on a finished proxy stores "g"; realmSet$fats_unit(null)
   * clears the cell.
   */
  @Override
  public void realmSet$fats_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fats_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.fats_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fats_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.fats_unitIndex, value);
  }

  /**
   * Each call reads the row again, so the value reflects the row as the proxy sees it at that
   * moment, not a copy taken at construction.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$fibers_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fibers_unitIndex);
  }

  /**
   * With the accept-default flag false, this write during construction is dropped, like every
   * other setter here.
   */
  @Override
  public void realmSet$fibers_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fibers_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.fibers_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fibers_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.fibers_unitIndex, value);
  }

  /**
   * Null passes through unchanged; callers reading the unit have to handle null themselves.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$total_sugar_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.total_sugar_unitIndex);
  }

  /**
   * Validity is checked only on the finished-proxy path; the construction path writes through the
   * table directly.
   */
  @Override
  public void realmSet$total_sugar_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.total_sugar_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.total_sugar_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.total_sugar_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.total_sugar_unitIndex, value);
  }

  /**
   * Returns the unit string for sodium; the numeric sodium column is read separately by
   * realmGet$sodium.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$sodium_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sodium_unitIndex);
  }

  /**
   * Replaces the stored sodium unit string outright; the sodium number is left as it was.
   */
  @Override
  public void realmSet$sodium_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.sodium_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.sodium_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.sodium_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.sodium_unitIndex, value);
  }

  /**
   * getString's reference result is returned as is, with null standing for a missing unit.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$added_sugar_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.added_sugar_unitIndex);
  }

  /**
   * Example: realmSet$added_sugar_unit(null) on a finished proxy calls setNull on
   * added_sugar_unitIndex after checkIfValid.
   */
  @Override
  public void realmSet$added_sugar_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.added_sugar_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.added_sugar_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.added_sugar_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.added_sugar_unitIndex, value);
  }

  /**
   * Reads the unit paired with fatty_acid_saturated using its own column index.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$fatty_acid_saturated_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fatty_acid_saturated_unitIndex);
  }

  /**
   * The string is written whole; there is no length limit or format check in this setter.
   */
  @Override
  public void realmSet$fatty_acid_saturated_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fatty_acid_saturated_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.fatty_acid_saturated_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fatty_acid_saturated_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.fatty_acid_saturated_unitIndex, value);
  }

  /**
   * Same direct getString read as the other unit getters, keyed by
   * fatty_acid_monounsaturated_unitIndex.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$fatty_acid_monounsaturated_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fatty_acid_monounsaturated_unitIndex);
  }

  /**
   * A null value is routed to setNull before setString is reached, on both the construction path
   * and the finished path.
   */
  @Override
  public void realmSet$fatty_acid_monounsaturated_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fatty_acid_monounsaturated_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.fatty_acid_monounsaturated_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fatty_acid_monounsaturated_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.fatty_acid_monounsaturated_unitIndex, value);
  }

  /**
   * Returns null for a missing unit string rather than any placeholder text.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$fatty_acid_polyunsaturated_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fatty_acid_polyunsaturated_unitIndex);
  }

  /**
   * During construction with defaults accepted, the table write takes the row index from
   * proxyState's row, as in all setters.
   */
  @Override
  public void realmSet$fatty_acid_polyunsaturated_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.fatty_acid_polyunsaturated_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.fatty_acid_polyunsaturated_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.fatty_acid_polyunsaturated_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.fatty_acid_polyunsaturated_unitIndex, value);
  }

  /**
   * Reads the potassium unit column; potassium's number is not consulted.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$potassium_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.potassium_unitIndex);
  }

  /**
   * Writing a potassium unit does not convert or re-validate the stored potassium value.
   */
  @Override
  public void realmSet$potassium_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.potassium_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.potassium_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.potassium_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.potassium_unitIndex, value);
  }

  /**
   * The cholesterol unit is read through its own index resolved by the column info constructor.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$cholesterol_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cholesterol_unitIndex);
  }

  /**
   * Example: realmSet$cholesterol_unit("mg") stores "mg"; a later realmGet$cholesterol_unit
   * returns that string.
   */
  @Override
  public void realmSet$cholesterol_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.cholesterol_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.cholesterol_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cholesterol_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.cholesterol_unitIndex, value);
  }

  /**
   * Reads the unit column for gi_est as stored.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$gi_est_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gi_est_unitIndex);
  }

  /**
   * Updates only the unit for gi_est; the number column is untouched.
   */
  @Override
  public void realmSet$gi_est_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.gi_est_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.gi_est_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.gi_est_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.gi_est_unitIndex, value);
  }

  /**
   * Last of the fourteen unit getters; reads gi_der_unitIndex.
   */
  @SuppressWarnings("cast")
  @Override
  public String realmGet$gi_der_unit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gi_der_unitIndex);
  }

  /**
   * Last setter; same rules as the others, so a new field's setter would follow this shape.
   */
  @Override
  public void realmSet$gi_der_unit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.gi_der_unitIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.gi_der_unitIndex, row.getIndex(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.gi_der_unitIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.gi_der_unitIndex, value);
  }

  /**
   * Describes the table this class expects: 29 persisted properties and no computed ones, in the
   * same order as the column info fields. The three false flags on each property mean not a
   * primary key, not indexed and not required. So every column accepts null, which the null
   * branches in the setters and insert methods rely on.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MealNutritionData", 29, 0);
    // DOUBLE columns back the Double accessors; changing a type here needs matching changes to the
    // getDouble, setDouble, addDouble and nativeSetDouble calls for that field.
    builder.addPersistedProperty("calories_kcal", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("carbohydrates", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("proteins", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("fats", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("fibers", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("total_sugar", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("sodium", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("added_sugar", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("fatty_acid_saturated", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("fatty_acid_monounsaturated", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("fatty_acid_polyunsaturated", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("potassium", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("cholesterol", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("gi_est", RealmFieldType.DOUBLE, false, false, false);
    builder.addPersistedProperty("gi_der", RealmFieldType.DOUBLE, false, false, false);
    // STRING columns for the unit names start here, one for each numeric field except
    // calories_kcal.
    builder.addPersistedProperty("carbohydrates_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("proteins_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("fats_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("fibers_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("total_sugar_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("sodium_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("added_sugar_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("fatty_acid_saturated_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("fatty_acid_monounsaturated_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("fatty_acid_polyunsaturated_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("potassium_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("cholesterol_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("gi_est_unit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("gi_der_unit", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  /**
   * Returns the shared instance built at class initialisation, not a fresh one per call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The indexes come from whichever schema is passed in, so the result is tied to that schema.
   */
  public static MealNutritionDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new MealNutritionDataColumnInfo(schemaInfo);
  }

  /**
   * Returns the same class name used for the schema and by ClassNameHelper.
   */
  public static String getSimpleClassName() {
    return "MealNutritionData";
  }

  /**
   * Exposes the internal class name as a compile-time constant for code that needs it without
   * calling a method.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "MealNutritionData";
  }

  /**
   * Creates a new managed MealNutritionData and fills it from a JSONObject. Only keys present in
   * the JSON are written. An absent key leaves the column as the new object has it, while an
   * explicit JSON null writes null. Keys that are not fields are ignored, because only the 29
   * field names are looked up.
   */
  @SuppressWarnings("cast")
  public static MealNutritionData createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // An empty exclude list means no field is left out when the object is created.
    final List<String> excludeFields = Collections.<String> emptyList();
    MealNutritionData obj = realm.createObjectInternal(MealNutritionData.class, true, excludeFields);

    // obj is the managed object just created, so each setter call below writes straight into its
    // row.
    final elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface objProxy = (elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) obj;
    // Example: {"calories_kcal": 520} sets 520.0, {"calories_kcal": null} sets null, and no key
    // leaves the column untouched. getDouble throws JSONException when the value is neither a
    // number nor a numeric string, ending the import with earlier fields already written.
    if (json.has("calories_kcal")) {
      if (json.isNull("calories_kcal")) {
        objProxy.realmSet$calories_kcal(null);
      } else {
        objProxy.realmSet$calories_kcal((double) json.getDouble("calories_kcal"));
      }
    }
    // org.json's getDouble also accepts a numeric string, so "carbohydrates": "30" is stored as
    // 30.0.
    if (json.has("carbohydrates")) {
      if (json.isNull("carbohydrates")) {
        objProxy.realmSet$carbohydrates(null);
      } else {
        objProxy.realmSet$carbohydrates((double) json.getDouble("carbohydrates"));
      }
    }
    // has is checked before isNull; without it isNull would also be true for a missing key and the
    // column would be nulled instead of left alone.
    if (json.has("proteins")) {
      if (json.isNull("proteins")) {
        objProxy.realmSet$proteins(null);
      } else {
        objProxy.realmSet$proteins((double) json.getDouble("proteins"));
      }
    }
    if (json.has("fats")) {
      if (json.isNull("fats")) {
        objProxy.realmSet$fats(null);
      } else {
        objProxy.realmSet$fats((double) json.getDouble("fats"));
      }
    }
    if (json.has("fibers")) {
      if (json.isNull("fibers")) {
        objProxy.realmSet$fibers(null);
      } else {
        objProxy.realmSet$fibers((double) json.getDouble("fibers"));
      }
    }
    if (json.has("total_sugar")) {
      if (json.isNull("total_sugar")) {
        objProxy.realmSet$total_sugar(null);
      } else {
        objProxy.realmSet$total_sugar((double) json.getDouble("total_sugar"));
      }
    }
    // Each key is handled on its own, so a bad sodium value throws after the earlier fields in
    // this sequence have already been set.
    if (json.has("sodium")) {
      if (json.isNull("sodium")) {
        objProxy.realmSet$sodium(null);
      } else {
        objProxy.realmSet$sodium((double) json.getDouble("sodium"));
      }
    }
    if (json.has("added_sugar")) {
      if (json.isNull("added_sugar")) {
        objProxy.realmSet$added_sugar(null);
      } else {
        objProxy.realmSet$added_sugar((double) json.getDouble("added_sugar"));
      }
    }
    if (json.has("fatty_acid_saturated")) {
      if (json.isNull("fatty_acid_saturated")) {
        objProxy.realmSet$fatty_acid_saturated(null);
      } else {
        objProxy.realmSet$fatty_acid_saturated((double) json.getDouble("fatty_acid_saturated"));
      }
    }
    if (json.has("fatty_acid_monounsaturated")) {
      if (json.isNull("fatty_acid_monounsaturated")) {
        objProxy.realmSet$fatty_acid_monounsaturated(null);
      } else {
        objProxy.realmSet$fatty_acid_monounsaturated((double) json.getDouble("fatty_acid_monounsaturated"));
      }
    }
    if (json.has("fatty_acid_polyunsaturated")) {
      if (json.isNull("fatty_acid_polyunsaturated")) {
        objProxy.realmSet$fatty_acid_polyunsaturated(null);
      } else {
        objProxy.realmSet$fatty_acid_polyunsaturated((double) json.getDouble("fatty_acid_polyunsaturated"));
      }
    }
    if (json.has("potassium")) {
      if (json.isNull("potassium")) {
        objProxy.realmSet$potassium(null);
      } else {
        objProxy.realmSet$potassium((double) json.getDouble("potassium"));
      }
    }
    if (json.has("cholesterol")) {
      if (json.isNull("cholesterol")) {
        objProxy.realmSet$cholesterol(null);
      } else {
        objProxy.realmSet$cholesterol((double) json.getDouble("cholesterol"));
      }
    }
    // gi_est and gi_der are read with getDouble like every other numeric key; their names are
    // matched exactly, with case.
    if (json.has("gi_est")) {
      if (json.isNull("gi_est")) {
        objProxy.realmSet$gi_est(null);
      } else {
        objProxy.realmSet$gi_est((double) json.getDouble("gi_est"));
      }
    }
    if (json.has("gi_der")) {
      if (json.isNull("gi_der")) {
        objProxy.realmSet$gi_der(null);
      } else {
        objProxy.realmSet$gi_der((double) json.getDouble("gi_der"));
      }
    }
    // Unit strings use getString, which turns a non-string JSON value into its text, so
    // "carbohydrates_unit": 5 is stored as "5".
    if (json.has("carbohydrates_unit")) {
      if (json.isNull("carbohydrates_unit")) {
        objProxy.realmSet$carbohydrates_unit(null);
      } else {
        objProxy.realmSet$carbohydrates_unit((String) json.getString("carbohydrates_unit"));
      }
    }
    // A JSON null unit becomes a null cell rather than the text null, because isNull is checked
    // before getString.
    if (json.has("proteins_unit")) {
      if (json.isNull("proteins_unit")) {
        objProxy.realmSet$proteins_unit(null);
      } else {
        objProxy.realmSet$proteins_unit((String) json.getString("proteins_unit"));
      }
    }
    if (json.has("fats_unit")) {
      if (json.isNull("fats_unit")) {
        objProxy.realmSet$fats_unit(null);
      } else {
        objProxy.realmSet$fats_unit((String) json.getString("fats_unit"));
      }
    }
    if (json.has("fibers_unit")) {
      if (json.isNull("fibers_unit")) {
        objProxy.realmSet$fibers_unit(null);
      } else {
        objProxy.realmSet$fibers_unit((String) json.getString("fibers_unit"));
      }
    }
    if (json.has("total_sugar_unit")) {
      if (json.isNull("total_sugar_unit")) {
        objProxy.realmSet$total_sugar_unit(null);
      } else {
        objProxy.realmSet$total_sugar_unit((String) json.getString("total_sugar_unit"));
      }
    }
    if (json.has("sodium_unit")) {
      if (json.isNull("sodium_unit")) {
        objProxy.realmSet$sodium_unit(null);
      } else {
        objProxy.realmSet$sodium_unit((String) json.getString("sodium_unit"));
      }
    }
    if (json.has("added_sugar_unit")) {
      if (json.isNull("added_sugar_unit")) {
        objProxy.realmSet$added_sugar_unit(null);
      } else {
        objProxy.realmSet$added_sugar_unit((String) json.getString("added_sugar_unit"));
      }
    }
    if (json.has("fatty_acid_saturated_unit")) {
      if (json.isNull("fatty_acid_saturated_unit")) {
        objProxy.realmSet$fatty_acid_saturated_unit(null);
      } else {
        objProxy.realmSet$fatty_acid_saturated_unit((String) json.getString("fatty_acid_saturated_unit"));
      }
    }
    if (json.has("fatty_acid_monounsaturated_unit")) {
      if (json.isNull("fatty_acid_monounsaturated_unit")) {
        objProxy.realmSet$fatty_acid_monounsaturated_unit(null);
      } else {
        objProxy.realmSet$fatty_acid_monounsaturated_unit((String) json.getString("fatty_acid_monounsaturated_unit"));
      }
    }
    if (json.has("fatty_acid_polyunsaturated_unit")) {
      if (json.isNull("fatty_acid_polyunsaturated_unit")) {
        objProxy.realmSet$fatty_acid_polyunsaturated_unit(null);
      } else {
        objProxy.realmSet$fatty_acid_polyunsaturated_unit((String) json.getString("fatty_acid_polyunsaturated_unit"));
      }
    }
    if (json.has("potassium_unit")) {
      if (json.isNull("potassium_unit")) {
        objProxy.realmSet$potassium_unit(null);
      } else {
        objProxy.realmSet$potassium_unit((String) json.getString("potassium_unit"));
      }
    }
    if (json.has("cholesterol_unit")) {
      if (json.isNull("cholesterol_unit")) {
        objProxy.realmSet$cholesterol_unit(null);
      } else {
        objProxy.realmSet$cholesterol_unit((String) json.getString("cholesterol_unit"));
      }
    }
    if (json.has("gi_est_unit")) {
      if (json.isNull("gi_est_unit")) {
        objProxy.realmSet$gi_est_unit(null);
      } else {
        objProxy.realmSet$gi_est_unit((String) json.getString("gi_est_unit"));
      }
    }
    // Last key; the order of these blocks is the order fields are written, not the order keys
    // appear in the JSON.
    if (json.has("gi_der_unit")) {
      if (json.isNull("gi_der_unit")) {
        objProxy.realmSet$gi_der_unit(null);
      } else {
        objProxy.realmSet$gi_der_unit((String) json.getString("gi_der_unit"));
      }
    }
    // The object returned is the managed one whose row was just filled.
    return obj;
  }

  /**
   * Reads one JSON object from the stream into a new unmanaged MealNutritionData, then copies it
   * into the Realm with copyToRealm and returns that managed result. Because obj is created with
   * new, the setters called here store into the unmanaged object, and nothing reaches the Realm
   * until the whole object has been read.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static MealNutritionData createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    MealNutritionData obj = new MealNutritionData();
    final elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface objProxy = (elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) obj;
    // beginObject requires the next token to open an object; any other token makes the reader
    // throw before any field is read.
    reader.beginObject();
    // Keys may come in any order; each name is matched against the known fields in turn, and a
    // repeated key calls the setter again.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("calories_kcal")) {
        // peek is checked first because nextDouble fails on a JSON null; a null token is consumed
        // with skipValue and mapped to a null setter call.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$calories_kcal((double) reader.nextDouble());
        } else {
          // skipValue moves the reader past the null token; without it the null would stay as the
          // next token and the following nextName would fail.
          reader.skipValue();
          objProxy.realmSet$calories_kcal(null);
        }
      } else if (name.equals("carbohydrates")) {
        // JsonReader's nextDouble also parses a quoted numeric string, so "carbohydrates": "12.5"
        // gives 12.5.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$carbohydrates((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$carbohydrates(null);
        }
      } else if (name.equals("proteins")) {
        // A value that is neither a number nor a numeric string makes nextDouble throw, and the
        // whole call fails before copyToRealm runs.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$proteins((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$proteins(null);
        }
      } else if (name.equals("fats")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fats((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$fats(null);
        }
      } else if (name.equals("fibers")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fibers((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$fibers(null);
        }
      } else if (name.equals("total_sugar")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$total_sugar((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$total_sugar(null);
        }
      } else if (name.equals("sodium")) {
        // Example: "sodium": 0.4 sets 0.4 on the unmanaged object; "sodium": null sets null after
        // skipping the token.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$sodium((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$sodium(null);
        }
      } else if (name.equals("added_sugar")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$added_sugar((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$added_sugar(null);
        }
      } else if (name.equals("fatty_acid_saturated")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fatty_acid_saturated((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$fatty_acid_saturated(null);
        }
      } else if (name.equals("fatty_acid_monounsaturated")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fatty_acid_monounsaturated((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$fatty_acid_monounsaturated(null);
        }
      } else if (name.equals("fatty_acid_polyunsaturated")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fatty_acid_polyunsaturated((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$fatty_acid_polyunsaturated(null);
        }
      } else if (name.equals("potassium")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$potassium((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$potassium(null);
        }
      } else if (name.equals("cholesterol")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$cholesterol((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$cholesterol(null);
        }
      } else if (name.equals("gi_est")) {
        // Matched by exact name with equals, so a differently cased key falls through to the
        // skipValue branch at the end.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$gi_est((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$gi_est(null);
        }
      } else if (name.equals("gi_der")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$gi_der((double) reader.nextDouble());
        } else {
          reader.skipValue();
          objProxy.realmSet$gi_der(null);
        }
      } else if (name.equals("carbohydrates_unit")) {
        // nextString also accepts a number token and returns its text, so "carbohydrates_unit": 5
        // becomes "5".
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$carbohydrates_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$carbohydrates_unit(null);
        }
      } else if (name.equals("proteins_unit")) {
        // Null handling for strings mirrors the numeric case: peek for NULL, skip it, set null.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$proteins_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$proteins_unit(null);
        }
      } else if (name.equals("fats_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fats_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$fats_unit(null);
        }
      } else if (name.equals("fibers_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fibers_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$fibers_unit(null);
        }
      } else if (name.equals("total_sugar_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$total_sugar_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$total_sugar_unit(null);
        }
      } else if (name.equals("sodium_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$sodium_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$sodium_unit(null);
        }
      } else if (name.equals("added_sugar_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$added_sugar_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$added_sugar_unit(null);
        }
      } else if (name.equals("fatty_acid_saturated_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fatty_acid_saturated_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$fatty_acid_saturated_unit(null);
        }
      } else if (name.equals("fatty_acid_monounsaturated_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fatty_acid_monounsaturated_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$fatty_acid_monounsaturated_unit(null);
        }
      } else if (name.equals("fatty_acid_polyunsaturated_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$fatty_acid_polyunsaturated_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$fatty_acid_polyunsaturated_unit(null);
        }
      } else if (name.equals("potassium_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$potassium_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$potassium_unit(null);
        }
      } else if (name.equals("cholesterol_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$cholesterol_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$cholesterol_unit(null);
        }
      } else if (name.equals("gi_est_unit")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$gi_est_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$gi_est_unit(null);
        }
      } else if (name.equals("gi_der_unit")) {
        // Last named key; anything not matched above reaches the final else.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$gi_der_unit((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$gi_der_unit(null);
        }
      } else {
        // Unknown keys are skipped whole, including nested objects or arrays, so extra JSON fields
        // do not disturb the rest of the parse.
        reader.skipValue();
      }
    }
    // endObject consumes the closing brace. Since copyToRealm runs only after the whole object
    // parsed, a parse error leaves nothing in the Realm from this call.
    reader.endObject();
    return realm.copyToRealm(obj);
  }

  /**
   * Returns a managed MealNutritionData for object in realm. An object already managed by a Realm
   * at the same path comes back unchanged. One from a Realm instance on another thread is
   * rejected. One already copied during this operation comes back from cache, and anything else
   * goes to copy.
   */
  public static MealNutritionData copyOrUpdate(Realm realm, MealNutritionDataColumnInfo columnInfo,
      MealNutritionData object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
        // The thread check comes before the path comparison, so even a same-path object from
        // another thread throws IllegalArgumentException.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path and same thread means the object already lives in this Realm, so no copy is
        // made; a managed object from a different file falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps source objects to the managed copies made earlier in the same operation, so the
    // same instance reached twice yields one row, not two.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (MealNutritionData) cachedRealmObject;
    } else {
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  /**
   * Creates a new row from every field of newObject and returns a proxy bound to it. All 29 values
   * are staged in an OsObjectBuilder and the row is made by a single createNewObject call, not by
   * one write per setter.
   */
  public static MealNutritionData copy(Realm realm, MealNutritionDataColumnInfo columnInfo,
      MealNutritionData newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Repeating the cache check keeps copy consistent when it is called directly rather than
    // through copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (MealNutritionData) cachedRealmObject;
    } else {
      Table table = realm.getTable(MealNutritionData.class);
      // The builder receives the target table, the highest column index from the column info and
      // the import flags passed by the caller.
      OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

      // Add all non-"object reference" fields
      builder.addDouble(columnInfo.calories_kcalIndex, newObject.realmGet$calories_kcal());
      // Values are read through newObject's own getters and passed on as Double objects, so null
      // fields are staged as null.
      builder.addDouble(columnInfo.carbohydratesIndex, newObject.realmGet$carbohydrates());
      builder.addDouble(columnInfo.proteinsIndex, newObject.realmGet$proteins());
      builder.addDouble(columnInfo.fatsIndex, newObject.realmGet$fats());
      builder.addDouble(columnInfo.fibersIndex, newObject.realmGet$fibers());
      builder.addDouble(columnInfo.total_sugarIndex, newObject.realmGet$total_sugar());
      builder.addDouble(columnInfo.sodiumIndex, newObject.realmGet$sodium());
      builder.addDouble(columnInfo.added_sugarIndex, newObject.realmGet$added_sugar());
      builder.addDouble(columnInfo.fatty_acid_saturatedIndex, newObject.realmGet$fatty_acid_saturated());
      builder.addDouble(columnInfo.fatty_acid_monounsaturatedIndex, newObject.realmGet$fatty_acid_monounsaturated());
      builder.addDouble(columnInfo.fatty_acid_polyunsaturatedIndex, newObject.realmGet$fatty_acid_polyunsaturated());
      builder.addDouble(columnInfo.potassiumIndex, newObject.realmGet$potassium());
      builder.addDouble(columnInfo.cholesterolIndex, newObject.realmGet$cholesterol());
      builder.addDouble(columnInfo.gi_estIndex, newObject.realmGet$gi_est());
      builder.addDouble(columnInfo.gi_derIndex, newObject.realmGet$gi_der());
      // Unit strings are staged the same way after the numbers, each addressed by its column
      // index.
      builder.addString(columnInfo.carbohydrates_unitIndex, newObject.realmGet$carbohydrates_unit());
      builder.addString(columnInfo.proteins_unitIndex, newObject.realmGet$proteins_unit());
      builder.addString(columnInfo.fats_unitIndex, newObject.realmGet$fats_unit());
      builder.addString(columnInfo.fibers_unitIndex, newObject.realmGet$fibers_unit());
      builder.addString(columnInfo.total_sugar_unitIndex, newObject.realmGet$total_sugar_unit());
      builder.addString(columnInfo.sodium_unitIndex, newObject.realmGet$sodium_unit());
      builder.addString(columnInfo.added_sugar_unitIndex, newObject.realmGet$added_sugar_unit());
      builder.addString(columnInfo.fatty_acid_saturated_unitIndex, newObject.realmGet$fatty_acid_saturated_unit());
      builder.addString(columnInfo.fatty_acid_monounsaturated_unitIndex, newObject.realmGet$fatty_acid_monounsaturated_unit());
      builder.addString(columnInfo.fatty_acid_polyunsaturated_unitIndex, newObject.realmGet$fatty_acid_polyunsaturated_unit());
      builder.addString(columnInfo.potassium_unitIndex, newObject.realmGet$potassium_unit());
      builder.addString(columnInfo.cholesterol_unitIndex, newObject.realmGet$cholesterol_unit());
      builder.addString(columnInfo.gi_est_unitIndex, newObject.realmGet$gi_est_unit());
      builder.addString(columnInfo.gi_der_unitIndex, newObject.realmGet$gi_der_unit());

      // Create the underlying object and cache it
      Row row = builder.createNewObject();
      // The new row is wrapped by newProxyInstance, which sets and clears the thread's object
      // context around the proxy's construction.
      elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
      // Caching before returning means a later reference to the same newObject in this operation
      // resolves to this copy.
      cache.put(newObject, realmObjectCopy);

      return realmObjectCopy;
    }
  }

  /**
   * Writes object into a new row with direct native calls and returns the row key. An object
   * already managed by a Realm with the same path returns early through a_2.i, with no new row.
   * Only non-null values are written; null fields leave the new row's cells as created.
   */
  public static long insert(Realm realm, MealNutritionData object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return a_2.i((RealmObjectProxy) object);
    }
    Table table = realm.getTable(MealNutritionData.class);
    // The native table pointer is taken once and reused for all 29 writes on this row.
    long tableNativePtr = table.getNativePtr();
    MealNutritionDataColumnInfo columnInfo = (MealNutritionDataColumnInfo) realm.getSchema().getColumnInfo(MealNutritionData.class);
    // The row is created before any value is written, and its key goes into cache right away so
    // callers can map object to its row.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Double realmGet$calories_kcal = object.realmGet$calories_kcal();
    // Example: calories_kcal 250.0 writes 250.0; a null calories_kcal skips the call, so the cell
    // keeps whatever the new row holds. The final false marks the write as not a default value.
    if (realmGet$calories_kcal != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.calories_kcalIndex, objKey, realmGet$calories_kcal.doubleValue(), false);
    }
    Double realmGet$carbohydrates = object.realmGet$carbohydrates();
    if (realmGet$carbohydrates != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.carbohydratesIndex, objKey, realmGet$carbohydrates.doubleValue(), false);
    }
    Double realmGet$proteins = object.realmGet$proteins();
    if (realmGet$proteins != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.proteinsIndex, objKey, realmGet$proteins.doubleValue(), false);
    }
    Double realmGet$fats = object.realmGet$fats();
    if (realmGet$fats != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fatsIndex, objKey, realmGet$fats.doubleValue(), false);
    }
    Double realmGet$fibers = object.realmGet$fibers();
    if (realmGet$fibers != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fibersIndex, objKey, realmGet$fibers.doubleValue(), false);
    }
    Double realmGet$total_sugar = object.realmGet$total_sugar();
    if (realmGet$total_sugar != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.total_sugarIndex, objKey, realmGet$total_sugar.doubleValue(), false);
    }
    Double realmGet$sodium = object.realmGet$sodium();
    if (realmGet$sodium != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.sodiumIndex, objKey, realmGet$sodium.doubleValue(), false);
    }
    Double realmGet$added_sugar = object.realmGet$added_sugar();
    if (realmGet$added_sugar != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.added_sugarIndex, objKey, realmGet$added_sugar.doubleValue(), false);
    }
    Double realmGet$fatty_acid_saturated = object.realmGet$fatty_acid_saturated();
    if (realmGet$fatty_acid_saturated != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_saturatedIndex, objKey, realmGet$fatty_acid_saturated.doubleValue(), false);
    }
    Double realmGet$fatty_acid_monounsaturated = object.realmGet$fatty_acid_monounsaturated();
    if (realmGet$fatty_acid_monounsaturated != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_monounsaturatedIndex, objKey, realmGet$fatty_acid_monounsaturated.doubleValue(), false);
    }
    Double realmGet$fatty_acid_polyunsaturated = object.realmGet$fatty_acid_polyunsaturated();
    if (realmGet$fatty_acid_polyunsaturated != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_polyunsaturatedIndex, objKey, realmGet$fatty_acid_polyunsaturated.doubleValue(), false);
    }
    Double realmGet$potassium = object.realmGet$potassium();
    // Unboxing with doubleValue is safe only inside this null check; each numeric field repeats
    // the same guard.
    if (realmGet$potassium != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.potassiumIndex, objKey, realmGet$potassium.doubleValue(), false);
    }
    Double realmGet$cholesterol = object.realmGet$cholesterol();
    if (realmGet$cholesterol != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.cholesterolIndex, objKey, realmGet$cholesterol.doubleValue(), false);
    }
    Double realmGet$gi_est = object.realmGet$gi_est();
    if (realmGet$gi_est != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.gi_estIndex, objKey, realmGet$gi_est.doubleValue(), false);
    }
    Double realmGet$gi_der = object.realmGet$gi_der();
    if (realmGet$gi_der != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.gi_derIndex, objKey, realmGet$gi_der.doubleValue(), false);
    }
    String realmGet$carbohydrates_unit = object.realmGet$carbohydrates_unit();
    // Strings follow the same rule: a null unit is not written at all rather than being set to
    // null explicitly.
    if (realmGet$carbohydrates_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.carbohydrates_unitIndex, objKey, realmGet$carbohydrates_unit, false);
    }
    String realmGet$proteins_unit = object.realmGet$proteins_unit();
    if (realmGet$proteins_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.proteins_unitIndex, objKey, realmGet$proteins_unit, false);
    }
    String realmGet$fats_unit = object.realmGet$fats_unit();
    if (realmGet$fats_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fats_unitIndex, objKey, realmGet$fats_unit, false);
    }
    String realmGet$fibers_unit = object.realmGet$fibers_unit();
    if (realmGet$fibers_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fibers_unitIndex, objKey, realmGet$fibers_unit, false);
    }
    String realmGet$total_sugar_unit = object.realmGet$total_sugar_unit();
    if (realmGet$total_sugar_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.total_sugar_unitIndex, objKey, realmGet$total_sugar_unit, false);
    }
    String realmGet$sodium_unit = object.realmGet$sodium_unit();
    if (realmGet$sodium_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sodium_unitIndex, objKey, realmGet$sodium_unit, false);
    }
    String realmGet$added_sugar_unit = object.realmGet$added_sugar_unit();
    if (realmGet$added_sugar_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.added_sugar_unitIndex, objKey, realmGet$added_sugar_unit, false);
    }
    String realmGet$fatty_acid_saturated_unit = object.realmGet$fatty_acid_saturated_unit();
    if (realmGet$fatty_acid_saturated_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_saturated_unitIndex, objKey, realmGet$fatty_acid_saturated_unit, false);
    }
    String realmGet$fatty_acid_monounsaturated_unit = object.realmGet$fatty_acid_monounsaturated_unit();
    if (realmGet$fatty_acid_monounsaturated_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_monounsaturated_unitIndex, objKey, realmGet$fatty_acid_monounsaturated_unit, false);
    }
    String realmGet$fatty_acid_polyunsaturated_unit = object.realmGet$fatty_acid_polyunsaturated_unit();
    if (realmGet$fatty_acid_polyunsaturated_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_polyunsaturated_unitIndex, objKey, realmGet$fatty_acid_polyunsaturated_unit, false);
    }
    String realmGet$potassium_unit = object.realmGet$potassium_unit();
    if (realmGet$potassium_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.potassium_unitIndex, objKey, realmGet$potassium_unit, false);
    }
    String realmGet$cholesterol_unit = object.realmGet$cholesterol_unit();
    if (realmGet$cholesterol_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cholesterol_unitIndex, objKey, realmGet$cholesterol_unit, false);
    }
    String realmGet$gi_est_unit = object.realmGet$gi_est_unit();
    if (realmGet$gi_est_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gi_est_unitIndex, objKey, realmGet$gi_est_unit, false);
    }
    String realmGet$gi_der_unit = object.realmGet$gi_der_unit();
    if (realmGet$gi_der_unit != null) {
      // Last write; objKey returned below is the same key already stored in cache.
      Table.nativeSetString(tableNativePtr, columnInfo.gi_der_unitIndex, objKey, realmGet$gi_der_unit, false);
    }
    return objKey;
  }

  /**
   * Bulk form of insert: table, pointer and column info are looked up once for all objects. An
   * object already in cache is skipped, so an instance appearing twice in the iterator gets one
   * row. A managed object from a Realm at the same path gets no new row; its current row index is
   * cached instead.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(MealNutritionData.class);
    long tableNativePtr = table.getNativePtr();
    MealNutritionDataColumnInfo columnInfo = (MealNutritionDataColumnInfo) realm.getSchema().getColumnInfo(MealNutritionData.class);
    MealNutritionData object = null;
    while (objects.hasNext()) {
      // The cast throws ClassCastException if the iterator yields another model type, so callers
      // pass objects of this class only.
      object = (MealNutritionData) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Records the existing row index so later lookups of this object resolve to its current
          // row.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // Values are read through the proxy interface, the same accessor set the single insert
        // uses through the model class.
        Double realmGet$calories_kcal = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$calories_kcal();
        if (realmGet$calories_kcal != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.calories_kcalIndex, objKey, realmGet$calories_kcal.doubleValue(), false);
        }
        Double realmGet$carbohydrates = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$carbohydrates();
        if (realmGet$carbohydrates != null) {
          // Null values are skipped exactly as in the single insert, leaving the new row's cells
          // as created.
          Table.nativeSetDouble(tableNativePtr, columnInfo.carbohydratesIndex, objKey, realmGet$carbohydrates.doubleValue(), false);
        }
        Double realmGet$proteins = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$proteins();
        if (realmGet$proteins != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.proteinsIndex, objKey, realmGet$proteins.doubleValue(), false);
        }
        Double realmGet$fats = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fats();
        if (realmGet$fats != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fatsIndex, objKey, realmGet$fats.doubleValue(), false);
        }
        Double realmGet$fibers = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fibers();
        if (realmGet$fibers != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fibersIndex, objKey, realmGet$fibers.doubleValue(), false);
        }
        Double realmGet$total_sugar = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$total_sugar();
        if (realmGet$total_sugar != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.total_sugarIndex, objKey, realmGet$total_sugar.doubleValue(), false);
        }
        Double realmGet$sodium = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$sodium();
        if (realmGet$sodium != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.sodiumIndex, objKey, realmGet$sodium.doubleValue(), false);
        }
        Double realmGet$added_sugar = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$added_sugar();
        if (realmGet$added_sugar != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.added_sugarIndex, objKey, realmGet$added_sugar.doubleValue(), false);
        }
        Double realmGet$fatty_acid_saturated = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_saturated();
        if (realmGet$fatty_acid_saturated != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_saturatedIndex, objKey, realmGet$fatty_acid_saturated.doubleValue(), false);
        }
        Double realmGet$fatty_acid_monounsaturated = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_monounsaturated();
        if (realmGet$fatty_acid_monounsaturated != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_monounsaturatedIndex, objKey, realmGet$fatty_acid_monounsaturated.doubleValue(), false);
        }
        Double realmGet$fatty_acid_polyunsaturated = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_polyunsaturated();
        if (realmGet$fatty_acid_polyunsaturated != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_polyunsaturatedIndex, objKey, realmGet$fatty_acid_polyunsaturated.doubleValue(), false);
        }
        Double realmGet$potassium = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$potassium();
        if (realmGet$potassium != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.potassiumIndex, objKey, realmGet$potassium.doubleValue(), false);
        }
        Double realmGet$cholesterol = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$cholesterol();
        if (realmGet$cholesterol != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.cholesterolIndex, objKey, realmGet$cholesterol.doubleValue(), false);
        }
        Double realmGet$gi_est = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$gi_est();
        if (realmGet$gi_est != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.gi_estIndex, objKey, realmGet$gi_est.doubleValue(), false);
        }
        Double realmGet$gi_der = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$gi_der();
        if (realmGet$gi_der != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.gi_derIndex, objKey, realmGet$gi_der.doubleValue(), false);
        }
        String realmGet$carbohydrates_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$carbohydrates_unit();
        if (realmGet$carbohydrates_unit != null) {
          // A null unit string is not written, so the cell keeps the new row's initial content.
          Table.nativeSetString(tableNativePtr, columnInfo.carbohydrates_unitIndex, objKey, realmGet$carbohydrates_unit, false);
        }
        String realmGet$proteins_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$proteins_unit();
        if (realmGet$proteins_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.proteins_unitIndex, objKey, realmGet$proteins_unit, false);
        }
        String realmGet$fats_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fats_unit();
        if (realmGet$fats_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fats_unitIndex, objKey, realmGet$fats_unit, false);
        }
        String realmGet$fibers_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fibers_unit();
        if (realmGet$fibers_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fibers_unitIndex, objKey, realmGet$fibers_unit, false);
        }
        String realmGet$total_sugar_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$total_sugar_unit();
        if (realmGet$total_sugar_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.total_sugar_unitIndex, objKey, realmGet$total_sugar_unit, false);
        }
        String realmGet$sodium_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$sodium_unit();
        if (realmGet$sodium_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sodium_unitIndex, objKey, realmGet$sodium_unit, false);
        }
        String realmGet$added_sugar_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$added_sugar_unit();
        if (realmGet$added_sugar_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.added_sugar_unitIndex, objKey, realmGet$added_sugar_unit, false);
        }
        String realmGet$fatty_acid_saturated_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_saturated_unit();
        if (realmGet$fatty_acid_saturated_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_saturated_unitIndex, objKey, realmGet$fatty_acid_saturated_unit, false);
        }
        String realmGet$fatty_acid_monounsaturated_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_monounsaturated_unit();
        if (realmGet$fatty_acid_monounsaturated_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_monounsaturated_unitIndex, objKey, realmGet$fatty_acid_monounsaturated_unit, false);
        }
        String realmGet$fatty_acid_polyunsaturated_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_polyunsaturated_unit();
        if (realmGet$fatty_acid_polyunsaturated_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_polyunsaturated_unitIndex, objKey, realmGet$fatty_acid_polyunsaturated_unit, false);
        }
        String realmGet$potassium_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$potassium_unit();
        if (realmGet$potassium_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.potassium_unitIndex, objKey, realmGet$potassium_unit, false);
        }
        String realmGet$cholesterol_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$cholesterol_unit();
        if (realmGet$cholesterol_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cholesterol_unitIndex, objKey, realmGet$cholesterol_unit, false);
        }
        String realmGet$gi_est_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$gi_est_unit();
        if (realmGet$gi_est_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.gi_est_unitIndex, objKey, realmGet$gi_est_unit, false);
        }
        String realmGet$gi_der_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$gi_der_unit();
        if (realmGet$gi_der_unit != null) {
          // Last field of this object; the loop then moves to the next iterator element.
          Table.nativeSetString(tableNativePtr, columnInfo.gi_der_unitIndex, objKey, realmGet$gi_der_unit, false);
        }
      }
    }
  }

  /**
   * Like insert, but writes every column: a null value is written explicitly with nativeSetNull
   * instead of being skipped. The row comes from OsObject.createRow on every call that gets past
   * the early return through a_2.i.
   */
  public static long insertOrUpdate(Realm realm, MealNutritionData object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return a_2.i((RealmObjectProxy) object);
    }
    Table table = realm.getTable(MealNutritionData.class);
    long tableNativePtr = table.getNativePtr();
    MealNutritionDataColumnInfo columnInfo = (MealNutritionDataColumnInfo) realm.getSchema().getColumnInfo(MealNutritionData.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Double realmGet$calories_kcal = object.realmGet$calories_kcal();
    if (realmGet$calories_kcal != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.calories_kcalIndex, objKey, realmGet$calories_kcal.doubleValue(), false);
    } else {
      // Example: a null calories_kcal writes null into the new row's cell; insert would leave that
      // cell unwritten for the same object.
      Table.nativeSetNull(tableNativePtr, columnInfo.calories_kcalIndex, objKey, false);
    }
    Double realmGet$carbohydrates = object.realmGet$carbohydrates();
    if (realmGet$carbohydrates != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.carbohydratesIndex, objKey, realmGet$carbohydrates.doubleValue(), false);
    } else {
      // The false flag on nativeSetNull marks the null as an explicit value, matching the flag on
      // the non-null writes.
      Table.nativeSetNull(tableNativePtr, columnInfo.carbohydratesIndex, objKey, false);
    }
    Double realmGet$proteins = object.realmGet$proteins();
    if (realmGet$proteins != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.proteinsIndex, objKey, realmGet$proteins.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.proteinsIndex, objKey, false);
    }
    Double realmGet$fats = object.realmGet$fats();
    if (realmGet$fats != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fatsIndex, objKey, realmGet$fats.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fatsIndex, objKey, false);
    }
    Double realmGet$fibers = object.realmGet$fibers();
    if (realmGet$fibers != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fibersIndex, objKey, realmGet$fibers.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fibersIndex, objKey, false);
    }
    Double realmGet$total_sugar = object.realmGet$total_sugar();
    if (realmGet$total_sugar != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.total_sugarIndex, objKey, realmGet$total_sugar.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.total_sugarIndex, objKey, false);
    }
    Double realmGet$sodium = object.realmGet$sodium();
    if (realmGet$sodium != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.sodiumIndex, objKey, realmGet$sodium.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sodiumIndex, objKey, false);
    }
    Double realmGet$added_sugar = object.realmGet$added_sugar();
    if (realmGet$added_sugar != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.added_sugarIndex, objKey, realmGet$added_sugar.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.added_sugarIndex, objKey, false);
    }
    Double realmGet$fatty_acid_saturated = object.realmGet$fatty_acid_saturated();
    if (realmGet$fatty_acid_saturated != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_saturatedIndex, objKey, realmGet$fatty_acid_saturated.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_saturatedIndex, objKey, false);
    }
    Double realmGet$fatty_acid_monounsaturated = object.realmGet$fatty_acid_monounsaturated();
    if (realmGet$fatty_acid_monounsaturated != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_monounsaturatedIndex, objKey, realmGet$fatty_acid_monounsaturated.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_monounsaturatedIndex, objKey, false);
    }
    Double realmGet$fatty_acid_polyunsaturated = object.realmGet$fatty_acid_polyunsaturated();
    if (realmGet$fatty_acid_polyunsaturated != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_polyunsaturatedIndex, objKey, realmGet$fatty_acid_polyunsaturated.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_polyunsaturatedIndex, objKey, false);
    }
    Double realmGet$potassium = object.realmGet$potassium();
    if (realmGet$potassium != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.potassiumIndex, objKey, realmGet$potassium.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.potassiumIndex, objKey, false);
    }
    Double realmGet$cholesterol = object.realmGet$cholesterol();
    if (realmGet$cholesterol != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.cholesterolIndex, objKey, realmGet$cholesterol.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cholesterolIndex, objKey, false);
    }
    Double realmGet$gi_est = object.realmGet$gi_est();
    if (realmGet$gi_est != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.gi_estIndex, objKey, realmGet$gi_est.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.gi_estIndex, objKey, false);
    }
    Double realmGet$gi_der = object.realmGet$gi_der();
    if (realmGet$gi_der != null) {
      Table.nativeSetDouble(tableNativePtr, columnInfo.gi_derIndex, objKey, realmGet$gi_der.doubleValue(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.gi_derIndex, objKey, false);
    }
    String realmGet$carbohydrates_unit = object.realmGet$carbohydrates_unit();
    if (realmGet$carbohydrates_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.carbohydrates_unitIndex, objKey, realmGet$carbohydrates_unit, false);
    } else {
      // Unit strings get the same treatment: a null unit is written as null rather than skipped.
      Table.nativeSetNull(tableNativePtr, columnInfo.carbohydrates_unitIndex, objKey, false);
    }
    String realmGet$proteins_unit = object.realmGet$proteins_unit();
    if (realmGet$proteins_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.proteins_unitIndex, objKey, realmGet$proteins_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.proteins_unitIndex, objKey, false);
    }
    String realmGet$fats_unit = object.realmGet$fats_unit();
    if (realmGet$fats_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fats_unitIndex, objKey, realmGet$fats_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fats_unitIndex, objKey, false);
    }
    String realmGet$fibers_unit = object.realmGet$fibers_unit();
    if (realmGet$fibers_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fibers_unitIndex, objKey, realmGet$fibers_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fibers_unitIndex, objKey, false);
    }
    String realmGet$total_sugar_unit = object.realmGet$total_sugar_unit();
    if (realmGet$total_sugar_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.total_sugar_unitIndex, objKey, realmGet$total_sugar_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.total_sugar_unitIndex, objKey, false);
    }
    String realmGet$sodium_unit = object.realmGet$sodium_unit();
    if (realmGet$sodium_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.sodium_unitIndex, objKey, realmGet$sodium_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.sodium_unitIndex, objKey, false);
    }
    String realmGet$added_sugar_unit = object.realmGet$added_sugar_unit();
    if (realmGet$added_sugar_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.added_sugar_unitIndex, objKey, realmGet$added_sugar_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.added_sugar_unitIndex, objKey, false);
    }
    String realmGet$fatty_acid_saturated_unit = object.realmGet$fatty_acid_saturated_unit();
    if (realmGet$fatty_acid_saturated_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_saturated_unitIndex, objKey, realmGet$fatty_acid_saturated_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_saturated_unitIndex, objKey, false);
    }
    String realmGet$fatty_acid_monounsaturated_unit = object.realmGet$fatty_acid_monounsaturated_unit();
    if (realmGet$fatty_acid_monounsaturated_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_monounsaturated_unitIndex, objKey, realmGet$fatty_acid_monounsaturated_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_monounsaturated_unitIndex, objKey, false);
    }
    String realmGet$fatty_acid_polyunsaturated_unit = object.realmGet$fatty_acid_polyunsaturated_unit();
    if (realmGet$fatty_acid_polyunsaturated_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_polyunsaturated_unitIndex, objKey, realmGet$fatty_acid_polyunsaturated_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_polyunsaturated_unitIndex, objKey, false);
    }
    String realmGet$potassium_unit = object.realmGet$potassium_unit();
    if (realmGet$potassium_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.potassium_unitIndex, objKey, realmGet$potassium_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.potassium_unitIndex, objKey, false);
    }
    String realmGet$cholesterol_unit = object.realmGet$cholesterol_unit();
    if (realmGet$cholesterol_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.cholesterol_unitIndex, objKey, realmGet$cholesterol_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cholesterol_unitIndex, objKey, false);
    }
    String realmGet$gi_est_unit = object.realmGet$gi_est_unit();
    if (realmGet$gi_est_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gi_est_unitIndex, objKey, realmGet$gi_est_unit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.gi_est_unitIndex, objKey, false);
    }
    String realmGet$gi_der_unit = object.realmGet$gi_der_unit();
    if (realmGet$gi_der_unit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.gi_der_unitIndex, objKey, realmGet$gi_der_unit, false);
    } else {
      // Every one of the 29 columns has now been written either with a value or with null.
      Table.nativeSetNull(tableNativePtr, columnInfo.gi_der_unitIndex, objKey, false);
    }
    return objKey;
  }

  /**
   * Bulk form of insertOrUpdate with the same cache and same-path rules as the bulk insert. Every
   * column of each new row is written, with explicit nulls for null values.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(MealNutritionData.class);
    long tableNativePtr = table.getNativePtr();
    MealNutritionDataColumnInfo columnInfo = (MealNutritionDataColumnInfo) realm.getSchema().getColumnInfo(MealNutritionData.class);
    MealNutritionData object = null;
    while (objects.hasNext()) {
      object = (MealNutritionData) objects.next();
      // The cache check makes a repeated instance in the iterator produce a single row.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object from a Realm at the same path keeps its row; only its index is
          // recorded.
          cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Double realmGet$calories_kcal = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$calories_kcal();
        if (realmGet$calories_kcal != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.calories_kcalIndex, objKey, realmGet$calories_kcal.doubleValue(), false);
        } else {
          // Explicit null write, the one difference from the bulk insert's skip.
          Table.nativeSetNull(tableNativePtr, columnInfo.calories_kcalIndex, objKey, false);
        }
        Double realmGet$carbohydrates = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$carbohydrates();
        if (realmGet$carbohydrates != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.carbohydratesIndex, objKey, realmGet$carbohydrates.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.carbohydratesIndex, objKey, false);
        }
        Double realmGet$proteins = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$proteins();
        if (realmGet$proteins != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.proteinsIndex, objKey, realmGet$proteins.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.proteinsIndex, objKey, false);
        }
        Double realmGet$fats = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fats();
        if (realmGet$fats != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fatsIndex, objKey, realmGet$fats.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fatsIndex, objKey, false);
        }
        Double realmGet$fibers = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fibers();
        if (realmGet$fibers != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fibersIndex, objKey, realmGet$fibers.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fibersIndex, objKey, false);
        }
        Double realmGet$total_sugar = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$total_sugar();
        if (realmGet$total_sugar != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.total_sugarIndex, objKey, realmGet$total_sugar.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.total_sugarIndex, objKey, false);
        }
        Double realmGet$sodium = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$sodium();
        if (realmGet$sodium != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.sodiumIndex, objKey, realmGet$sodium.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sodiumIndex, objKey, false);
        }
        Double realmGet$added_sugar = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$added_sugar();
        if (realmGet$added_sugar != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.added_sugarIndex, objKey, realmGet$added_sugar.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.added_sugarIndex, objKey, false);
        }
        Double realmGet$fatty_acid_saturated = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_saturated();
        if (realmGet$fatty_acid_saturated != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_saturatedIndex, objKey, realmGet$fatty_acid_saturated.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_saturatedIndex, objKey, false);
        }
        Double realmGet$fatty_acid_monounsaturated = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_monounsaturated();
        if (realmGet$fatty_acid_monounsaturated != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_monounsaturatedIndex, objKey, realmGet$fatty_acid_monounsaturated.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_monounsaturatedIndex, objKey, false);
        }
        Double realmGet$fatty_acid_polyunsaturated = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_polyunsaturated();
        if (realmGet$fatty_acid_polyunsaturated != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.fatty_acid_polyunsaturatedIndex, objKey, realmGet$fatty_acid_polyunsaturated.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_polyunsaturatedIndex, objKey, false);
        }
        Double realmGet$potassium = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$potassium();
        if (realmGet$potassium != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.potassiumIndex, objKey, realmGet$potassium.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.potassiumIndex, objKey, false);
        }
        Double realmGet$cholesterol = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$cholesterol();
        if (realmGet$cholesterol != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.cholesterolIndex, objKey, realmGet$cholesterol.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cholesterolIndex, objKey, false);
        }
        Double realmGet$gi_est = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$gi_est();
        if (realmGet$gi_est != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.gi_estIndex, objKey, realmGet$gi_est.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.gi_estIndex, objKey, false);
        }
        Double realmGet$gi_der = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$gi_der();
        if (realmGet$gi_der != null) {
          Table.nativeSetDouble(tableNativePtr, columnInfo.gi_derIndex, objKey, realmGet$gi_der.doubleValue(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.gi_derIndex, objKey, false);
        }
        String realmGet$carbohydrates_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$carbohydrates_unit();
        if (realmGet$carbohydrates_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.carbohydrates_unitIndex, objKey, realmGet$carbohydrates_unit, false);
        } else {
          // A null unit becomes an explicit null cell, as for the numbers.
          Table.nativeSetNull(tableNativePtr, columnInfo.carbohydrates_unitIndex, objKey, false);
        }
        String realmGet$proteins_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$proteins_unit();
        if (realmGet$proteins_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.proteins_unitIndex, objKey, realmGet$proteins_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.proteins_unitIndex, objKey, false);
        }
        String realmGet$fats_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fats_unit();
        if (realmGet$fats_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fats_unitIndex, objKey, realmGet$fats_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fats_unitIndex, objKey, false);
        }
        String realmGet$fibers_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fibers_unit();
        if (realmGet$fibers_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fibers_unitIndex, objKey, realmGet$fibers_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fibers_unitIndex, objKey, false);
        }
        String realmGet$total_sugar_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$total_sugar_unit();
        if (realmGet$total_sugar_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.total_sugar_unitIndex, objKey, realmGet$total_sugar_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.total_sugar_unitIndex, objKey, false);
        }
        String realmGet$sodium_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$sodium_unit();
        if (realmGet$sodium_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.sodium_unitIndex, objKey, realmGet$sodium_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.sodium_unitIndex, objKey, false);
        }
        String realmGet$added_sugar_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$added_sugar_unit();
        if (realmGet$added_sugar_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.added_sugar_unitIndex, objKey, realmGet$added_sugar_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.added_sugar_unitIndex, objKey, false);
        }
        String realmGet$fatty_acid_saturated_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_saturated_unit();
        if (realmGet$fatty_acid_saturated_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_saturated_unitIndex, objKey, realmGet$fatty_acid_saturated_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_saturated_unitIndex, objKey, false);
        }
        String realmGet$fatty_acid_monounsaturated_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_monounsaturated_unit();
        if (realmGet$fatty_acid_monounsaturated_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_monounsaturated_unitIndex, objKey, realmGet$fatty_acid_monounsaturated_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_monounsaturated_unitIndex, objKey, false);
        }
        String realmGet$fatty_acid_polyunsaturated_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$fatty_acid_polyunsaturated_unit();
        if (realmGet$fatty_acid_polyunsaturated_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.fatty_acid_polyunsaturated_unitIndex, objKey, realmGet$fatty_acid_polyunsaturated_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.fatty_acid_polyunsaturated_unitIndex, objKey, false);
        }
        String realmGet$potassium_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$potassium_unit();
        if (realmGet$potassium_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.potassium_unitIndex, objKey, realmGet$potassium_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.potassium_unitIndex, objKey, false);
        }
        String realmGet$cholesterol_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$cholesterol_unit();
        if (realmGet$cholesterol_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.cholesterol_unitIndex, objKey, realmGet$cholesterol_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cholesterol_unitIndex, objKey, false);
        }
        String realmGet$gi_est_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$gi_est_unit();
        if (realmGet$gi_est_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.gi_est_unitIndex, objKey, realmGet$gi_est_unit, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.gi_est_unitIndex, objKey, false);
        }
        String realmGet$gi_der_unit = ((elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) object).realmGet$gi_der_unit();
        if (realmGet$gi_der_unit != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.gi_der_unitIndex, objKey, realmGet$gi_der_unit, false);
        } else {
          // Last column of the last field; the loop then continues with the next object.
          Table.nativeSetNull(tableNativePtr, columnInfo.gi_der_unitIndex, objKey, false);
        }
      }
    }
  }

  /**
   * Builds a managed proxy for an existing row. The context is set first so the proxy's injection
   * reads this realm and row during construction. It is cleared right after, so a later object
   * construction on the same thread does not pick up this row.
   */
  private static elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    // The proxy is built without accepting default values
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // false for accept-default makes the setters ignore writes made during construction, keeping
    // the existing row data; an empty list excludes no fields.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(MealNutritionData.class), false, Collections.<String> emptyList());
    elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy obj = new elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Copies a managed object into an unmanaged MealNutritionData. It returns null past maxDepth or
   * for a null input. cache keeps each copy with the shallowest depth it was reached at, so the
   * same object found at several depths maps to one copy.
   */
  public static MealNutritionData createDetachedCopy(MealNutritionData realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    MealNutritionData unmanagedObject;
    // First visit: a new unmanaged object is cached with the current depth before its fields are
    // filled.
    if (cachedObject == null) {
      unmanagedObject = new MealNutritionData();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (MealNutritionData) cachedObject.object;
      }
      // Example: reached first at depth 3 and again at depth 1, the second visit finds 1 < 3, so
      // it keeps the same unmanaged instance, lowers minDepth to 1 and copies the fields again. A
      // later visit at depth 2 returns the cached copy at once, since 2 >= 1.
      unmanagedObject = (MealNutritionData) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface unmanagedCopy = (elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) unmanagedObject;
    elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface realmSource = (elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface) realmObject;
    // Each value is read from the managed source and set on the unmanaged copy. This class has no
    // link fields, so depth matters only for the cache check above.
    unmanagedCopy.realmSet$calories_kcal(realmSource.realmGet$calories_kcal());
    unmanagedCopy.realmSet$carbohydrates(realmSource.realmGet$carbohydrates());
    unmanagedCopy.realmSet$proteins(realmSource.realmGet$proteins());
    unmanagedCopy.realmSet$fats(realmSource.realmGet$fats());
    unmanagedCopy.realmSet$fibers(realmSource.realmGet$fibers());
    unmanagedCopy.realmSet$total_sugar(realmSource.realmGet$total_sugar());
    unmanagedCopy.realmSet$sodium(realmSource.realmGet$sodium());
    unmanagedCopy.realmSet$added_sugar(realmSource.realmGet$added_sugar());
    unmanagedCopy.realmSet$fatty_acid_saturated(realmSource.realmGet$fatty_acid_saturated());
    unmanagedCopy.realmSet$fatty_acid_monounsaturated(realmSource.realmGet$fatty_acid_monounsaturated());
    unmanagedCopy.realmSet$fatty_acid_polyunsaturated(realmSource.realmGet$fatty_acid_polyunsaturated());
    unmanagedCopy.realmSet$potassium(realmSource.realmGet$potassium());
    unmanagedCopy.realmSet$cholesterol(realmSource.realmGet$cholesterol());
    unmanagedCopy.realmSet$gi_est(realmSource.realmGet$gi_est());
    unmanagedCopy.realmSet$gi_der(realmSource.realmGet$gi_der());
    unmanagedCopy.realmSet$carbohydrates_unit(realmSource.realmGet$carbohydrates_unit());
    unmanagedCopy.realmSet$proteins_unit(realmSource.realmGet$proteins_unit());
    unmanagedCopy.realmSet$fats_unit(realmSource.realmGet$fats_unit());
    unmanagedCopy.realmSet$fibers_unit(realmSource.realmGet$fibers_unit());
    unmanagedCopy.realmSet$total_sugar_unit(realmSource.realmGet$total_sugar_unit());
    unmanagedCopy.realmSet$sodium_unit(realmSource.realmGet$sodium_unit());
    unmanagedCopy.realmSet$added_sugar_unit(realmSource.realmGet$added_sugar_unit());
    unmanagedCopy.realmSet$fatty_acid_saturated_unit(realmSource.realmGet$fatty_acid_saturated_unit());
    unmanagedCopy.realmSet$fatty_acid_monounsaturated_unit(realmSource.realmGet$fatty_acid_monounsaturated_unit());
    unmanagedCopy.realmSet$fatty_acid_polyunsaturated_unit(realmSource.realmGet$fatty_acid_polyunsaturated_unit());
    unmanagedCopy.realmSet$potassium_unit(realmSource.realmGet$potassium_unit());
    unmanagedCopy.realmSet$cholesterol_unit(realmSource.realmGet$cholesterol_unit());
    unmanagedCopy.realmSet$gi_est_unit(realmSource.realmGet$gi_est_unit());
    unmanagedCopy.realmSet$gi_der_unit(realmSource.realmGet$gi_der_unit());

    return unmanagedObject;
  }

  /**
   * Lists all 29 fields in schema order, for example MealNutritionData =
   * proxy[{calories_kcal:250.0},{carbohydrates:null},... ending with the gi_der_unit entry and a
   * closing bracket. Each non-null getter is called twice, once for the test and once for the
   * value.
   */
  @Override
  public String toString() {
    // An object whose row was deleted or whose Realm is closed returns a fixed text instead of
    // reading through getters that would fail.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("MealNutritionData = proxy[");
    // Null cells print as the text null, so an empty field and the string "null" stored in a unit
    // column look the same in this output.
    stringBuilder.append("{calories_kcal:");
    stringBuilder.append(realmGet$calories_kcal() != null ? realmGet$calories_kcal() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{carbohydrates:");
    stringBuilder.append(realmGet$carbohydrates() != null ? realmGet$carbohydrates() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{proteins:");
    stringBuilder.append(realmGet$proteins() != null ? realmGet$proteins() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fats:");
    stringBuilder.append(realmGet$fats() != null ? realmGet$fats() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fibers:");
    stringBuilder.append(realmGet$fibers() != null ? realmGet$fibers() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{total_sugar:");
    stringBuilder.append(realmGet$total_sugar() != null ? realmGet$total_sugar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sodium:");
    stringBuilder.append(realmGet$sodium() != null ? realmGet$sodium() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{added_sugar:");
    stringBuilder.append(realmGet$added_sugar() != null ? realmGet$added_sugar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fatty_acid_saturated:");
    stringBuilder.append(realmGet$fatty_acid_saturated() != null ? realmGet$fatty_acid_saturated() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fatty_acid_monounsaturated:");
    stringBuilder.append(realmGet$fatty_acid_monounsaturated() != null ? realmGet$fatty_acid_monounsaturated() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fatty_acid_polyunsaturated:");
    stringBuilder.append(realmGet$fatty_acid_polyunsaturated() != null ? realmGet$fatty_acid_polyunsaturated() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{potassium:");
    stringBuilder.append(realmGet$potassium() != null ? realmGet$potassium() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cholesterol:");
    stringBuilder.append(realmGet$cholesterol() != null ? realmGet$cholesterol() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gi_est:");
    stringBuilder.append(realmGet$gi_est() != null ? realmGet$gi_est() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gi_der:");
    stringBuilder.append(realmGet$gi_der() != null ? realmGet$gi_der() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    // Unit entries follow the fifteen numeric ones in the same {name:value} form.
    stringBuilder.append("{carbohydrates_unit:");
    stringBuilder.append(realmGet$carbohydrates_unit() != null ? realmGet$carbohydrates_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{proteins_unit:");
    stringBuilder.append(realmGet$proteins_unit() != null ? realmGet$proteins_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fats_unit:");
    stringBuilder.append(realmGet$fats_unit() != null ? realmGet$fats_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fibers_unit:");
    stringBuilder.append(realmGet$fibers_unit() != null ? realmGet$fibers_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{total_sugar_unit:");
    stringBuilder.append(realmGet$total_sugar_unit() != null ? realmGet$total_sugar_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{sodium_unit:");
    stringBuilder.append(realmGet$sodium_unit() != null ? realmGet$sodium_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{added_sugar_unit:");
    stringBuilder.append(realmGet$added_sugar_unit() != null ? realmGet$added_sugar_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fatty_acid_saturated_unit:");
    stringBuilder.append(realmGet$fatty_acid_saturated_unit() != null ? realmGet$fatty_acid_saturated_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fatty_acid_monounsaturated_unit:");
    stringBuilder.append(realmGet$fatty_acid_monounsaturated_unit() != null ? realmGet$fatty_acid_monounsaturated_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{fatty_acid_polyunsaturated_unit:");
    stringBuilder.append(realmGet$fatty_acid_polyunsaturated_unit() != null ? realmGet$fatty_acid_polyunsaturated_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{potassium_unit:");
    stringBuilder.append(realmGet$potassium_unit() != null ? realmGet$potassium_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cholesterol_unit:");
    stringBuilder.append(realmGet$cholesterol_unit() != null ? realmGet$cholesterol_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gi_est_unit:");
    stringBuilder.append(realmGet$gi_est_unit() != null ? realmGet$gi_est_unit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gi_der_unit:");
    stringBuilder.append(realmGet$gi_der_unit() != null ? realmGet$gi_der_unit() : "null");
    stringBuilder.append("}");
    // The closing bracket ends the list; entries are joined with commas and the last one has none.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes the proxy state to Realm helpers, such as the path and row checks in copyOrUpdate and
   * the insert methods.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm path, a_2.n of the proxy state and the row index with the usual 17/31 scheme,
   * using the same three values equals compares. Example with both strings null and row index 5:
   * 31*17 = 527, 31*527 = 16337, 31*16337 + 5 = 506452.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = a_2.n(proxyState);
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into an int by xoring its halves; a row index of 2^32 + 3 gives 1 xor
    // 3 = 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only when both are this exact proxy class and share Realm path, a_2.n value and row
   * index. Field values are never compared, so two rows holding identical nutrition data are not
   * equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison rejects an unmanaged MealNutritionData even when it holds the same
    // values.
    if (o == null || getClass() != o.getClass()) return false;

    elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy aMealNutritionData = (elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aMealNutritionData.proxyState.getRealm$realm().getPath();
    // Null-tolerant comparison: two null paths count as equal, while one null and one non-null do
    // not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = a_2.n(proxyState);
    String otherTableName = a_2.n(aMealNutritionData.proxyState);
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same file and same table but a different row index means different objects.
    if (proxyState.getRow$realm().getIndex() != aMealNutritionData.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }
}
