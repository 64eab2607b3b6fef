/*
 * Declares Realm accessors for a streak record that holds achieved, target and percentage figures
 * for activity, meals and their total. The day is stored as a Long in date, while updatedAt is a
 * java.util.Date. Each percentage is a stored column of its own, so setting an achieved or target
 * value does not update the matching percentage.
 */
package io.realm;

import java.util.Date;

public interface elravo_care_features_diary_realm_entity_StreakEntityRealmProxyInterface {
    Double realmGet$activityAchieved();

    Double realmGet$activityPercentage();

    Double realmGet$activityTarget();

    Long realmGet$date();

    Double realmGet$mealAchieved();

    Double realmGet$mealPercentage();

    Double realmGet$mealTarget();

    Double realmGet$totalAchieved();

    Double realmGet$totalPercentage();

    Double realmGet$totalTarget();

    Date realmGet$updatedAt();

    void realmSet$activityAchieved(Double value);

    void realmSet$activityPercentage(Double value);

    void realmSet$activityTarget(Double value);

    void realmSet$date(Long value);

    void realmSet$mealAchieved(Double value);

    void realmSet$mealPercentage(Double value);

    void realmSet$mealTarget(Double value);

    void realmSet$totalAchieved(Double value);

    void realmSet$totalPercentage(Double value);

    void realmSet$totalTarget(Double value);

    void realmSet$updatedAt(Date date);
}
