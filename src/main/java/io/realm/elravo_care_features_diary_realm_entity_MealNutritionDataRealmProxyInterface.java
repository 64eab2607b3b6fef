/*
 * Declares the accessor pairs Realm uses to read and write each stored column of a meal's
 * nutrition record: a Double amount for each nutrient, most paired with a String unit column, such
 * as fats with fats_unit. Getters come first and setters follow, each group in alphabetical column
 * order, and each realmSet$ matches the realmGet$ of the same column and type. Amounts are boxed
 * Doubles, so a column can hold null, which a reader must treat apart from zero.
 */
package io.realm;

public interface elravo_care_features_diary_realm_entity_MealNutritionDataRealmProxyInterface {
    Double realmGet$added_sugar();

    String realmGet$added_sugar_unit();

    /**
     * calories_kcal is the only amount here with no matching unit accessor, so no unit string can
     * be read or written for it.
     */
    Double realmGet$calories_kcal();

    Double realmGet$carbohydrates();

    String realmGet$carbohydrates_unit();

    Double realmGet$cholesterol();

    String realmGet$cholesterol_unit();

    Double realmGet$fats();

    String realmGet$fats_unit();

    Double realmGet$fatty_acid_monounsaturated();

    String realmGet$fatty_acid_monounsaturated_unit();

    Double realmGet$fatty_acid_polyunsaturated();

    String realmGet$fatty_acid_polyunsaturated_unit();

    Double realmGet$fatty_acid_saturated();

    String realmGet$fatty_acid_saturated_unit();

    Double realmGet$fibers();

    String realmGet$fibers_unit();

    Double realmGet$gi_der();

    String realmGet$gi_der_unit();

    Double realmGet$gi_est();

    String realmGet$gi_est_unit();

    Double realmGet$potassium();

    String realmGet$potassium_unit();

    Double realmGet$proteins();

    String realmGet$proteins_unit();

    Double realmGet$sodium();

    String realmGet$sodium_unit();

    Double realmGet$total_sugar();

    String realmGet$total_sugar_unit();

    /**
     * On a managed object these setters write straight to the stored row, so Realm requires them
     * to run inside a write transaction. An amount and its unit are set by separate calls, and
     * nothing ties a change of one to the other.
     */
    void realmSet$added_sugar(Double value);

    void realmSet$added_sugar_unit(String value);

    void realmSet$calories_kcal(Double value);

    void realmSet$carbohydrates(Double value);

    void realmSet$carbohydrates_unit(String value);

    void realmSet$cholesterol(Double value);

    void realmSet$cholesterol_unit(String value);

    void realmSet$fats(Double value);

    void realmSet$fats_unit(String value);

    void realmSet$fatty_acid_monounsaturated(Double value);

    void realmSet$fatty_acid_monounsaturated_unit(String value);

    void realmSet$fatty_acid_polyunsaturated(Double value);

    void realmSet$fatty_acid_polyunsaturated_unit(String value);

    void realmSet$fatty_acid_saturated(Double value);

    void realmSet$fatty_acid_saturated_unit(String value);

    void realmSet$fibers(Double value);

    void realmSet$fibers_unit(String value);

    void realmSet$gi_der(Double value);

    void realmSet$gi_der_unit(String value);

    void realmSet$gi_est(Double value);

    void realmSet$gi_est_unit(String value);

    void realmSet$potassium(Double value);

    void realmSet$potassium_unit(String value);

    void realmSet$proteins(Double value);

    void realmSet$proteins_unit(String value);

    void realmSet$sodium(Double value);

    void realmSet$sodium_unit(String value);

    void realmSet$total_sugar(Double value);

    void realmSet$total_sugar_unit(String value);
}
