package elravo.care.features.home.data

/**
 * What a daily goal item opens when tapped. The value is what the goals list hands to
 * RVAdapterItemClickListener.onItemClick; 100 is kept for the reminders item.
 */
enum class CenterAction(val value: Int) {
    STEPS(0),
    ACTIVITY(1),
    MEAL(2),
    BLOOD_PRESSURE(3),
    BLOOD_SUGAR(4),
    WATER(5),
    WEIGHT(6),
    LAB_REPORTS(7),
    PEAKFLOW(8),
    PULSE_OXIMETRY(9),
    REWARDS(10),
    CONTACT_DOCTOR(11),
}
