/*
 * Maps diary log item kinds to integer codes. The codes are set per constant and do not follow
 * declaration order; 5 is not used.
 */
package elravo.care.features.diary.data;

public enum LogItemType  {
	BLOOD_SUGAR (0),
	MEAL (1),
	ACTIVITY (2),
	WEIGHT (3),
	LAB_REPORTS (4),
	BLOOD_PRESSURE (6),
	WATER (7),
	SYMPTOMS (8),
	PEAKFLOW (9),
	MEDICINE (10),
	INFUSION_SITE (11),
	BODY_MEASUREMENT (12),
	BODY_TEMPERATURE (13),
	WAIST_TO_HIP_RATIO (14),
	DOCTOR_VISIT (15),
	PULSE_OXIMETRY (16);

	private int value;

	public final int getValue() {
		// Returns the assigned code, not ordinal(): BLOOD_PRESSURE is the sixth constant but
		// returns 6.
		return this.value;
	}

	public final void setValue(int value) {
		// Enum constants are single shared instances, so a change here is seen by every user of
		// that constant for the rest of the process.
		this.value = value;
	}

	private LogItemType(final int value) {
		this.value = value;
	}
}
