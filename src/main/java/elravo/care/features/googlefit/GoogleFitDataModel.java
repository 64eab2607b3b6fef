/*
 * Mutable holder for one synced health or fitness record: an activity span with start, end and
 * duration, or a glucose, blood pressure, oximetry, heart rate, weight or steps reading, tagged
 * with a data type. It has only field accessors, and every field is set on its own. Nothing ties
 * the filled fields to dataType or checks that endTime follows startTime.
 */
package elravo.care.features.googlefit;

import org.jetbrains.annotations.Nullable;

import elravo.care.utils.BloodGlucoseMealCategory;
import elravo.care.utils.BloodGlucoseMealType;
import elravo.care.utils.ElravoSyncingDataType;

public final class GoogleFitDataModel {

    /**
     * Stored apart from startTime and endTime; no setter derives it from them or keeps the three
     * consistent.
     */
    private double durationInMin;
    @Nullable
    private FitnessActivityType activityType;
    /**
     * Stored as given; the class does no unit conversion or range check on either time.
     */
    private long startTime;
    private long endTime;
    /**
     * Left null by the constructor, unlike the Double readings, so a null here means no glucose
     * value was set.
     */
    @Nullable
    private Float bloodGlucoseValue;
    @Nullable
    private BloodGlucoseMealType mealType;
    @Nullable
    private BloodGlucoseMealCategory mealCategory;
    @Nullable
    private Double systolic;
    @Nullable
    private Double diastolic;
    @Nullable
    private Double pulseOximetry;
    @Nullable
    private Double heartRate;
    @Nullable
    private Double weight;
    /**
     * A plain int, so it starts at 0 and can never be null, unlike the boxed readings.
     */
    private int stepsCount;
    /**
     * Stays null until setDataType is called.
     */
    @Nullable
    private ElravoSyncingDataType dataType;

    /**
     * Starts the five Double readings at 0.0 instead of null, so their getters return 0.0 until
     * set. The glucose value, activity, meal and data type fields stay null, and the times,
     * duration and step count stay 0. A setter can still put null back into any of the Double
     * fields.
     */
    public GoogleFitDataModel() {
        Double zero = 0.0;
        this.pulseOximetry = zero;
        this.systolic = zero;
        this.diastolic = zero;
        this.heartRate = zero;
        this.weight = zero;
    }

    public final double getDurationInMin() {
        return this.durationInMin;
    }

    public final void setDurationInMin(double value) {
        this.durationInMin = value;
    }

    @Nullable
    public final FitnessActivityType getActivityType() {
        return this.activityType;
    }

    public final void setActivityType(@Nullable FitnessActivityType value) {
        this.activityType = value;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setStartTime(long value) {
        this.startTime = value;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setEndTime(long value) {
        this.endTime = value;
    }

    @Nullable
    public final Float getBloodGlucoseValue() {
        return this.bloodGlucoseValue;
    }

    public final void setBloodGlucoseValue(@Nullable Float value) {
        this.bloodGlucoseValue = value;
    }

    public final void setMealType(@Nullable BloodGlucoseMealType value) {
        this.mealType = value;
    }

    public final void setMealCategory(@Nullable BloodGlucoseMealCategory value) {
        this.mealCategory = value;
    }

    @Nullable
    public final Double getSystolic() {
        return this.systolic;
    }

    public final void setSystolic(@Nullable Double value) {
        this.systolic = value;
    }

    @Nullable
    public final Double getDiastolic() {
        return this.diastolic;
    }

    public final void setDiastolic(@Nullable Double value) {
        this.diastolic = value;
    }

    @Nullable
    public final Double getPulseOximetry() {
        return this.pulseOximetry;
    }

    public final void setPulseOximetry(@Nullable Double value) {
        this.pulseOximetry = value;
    }

    @Nullable
    public final Double getHeartRate() {
        return this.heartRate;
    }

    public final void setHeartRate(@Nullable Double value) {
        this.heartRate = value;
    }

    @Nullable
    public final Double getWeight() {
        return this.weight;
    }

    public final void setWeight(@Nullable Double value) {
        this.weight = value;
    }

    public final int getStepsCount() {
        return this.stepsCount;
    }

    public final void setStepsCount(int value) {
        this.stepsCount = value;
    }

    @Nullable
    public final ElravoSyncingDataType getDataType() {
        return this.dataType;
    }

    @Nullable
    public final BloodGlucoseMealType getMealType() {
        return this.mealType;
    }

    @Nullable
    public final BloodGlucoseMealCategory getMealCategory() {
        return this.mealCategory;
    }

    public final void setDataType(@Nullable ElravoSyncingDataType value) {
        this.dataType = value;
    }
}
