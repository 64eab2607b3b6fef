/*
 * Sends user profile data and events to CleverTap through analyticsInstance and to
 * ElravoAnalyticManager through wAnalyticsInstance, and links the user id to Firebase Analytics
 * and ElravoCrashLog. The companion fields analyticsInstance, elravoPref and wAnalyticsInstance
 * are lateinit and must be assigned before any method here runs; thisInstance is one shared object
 * for callers. trackEvent first checks that CleverTap's stored identity matches the current user
 * and logs the user in again when it does not, then routes the event. Most methods catch and log
 * every exception, but pushScreenName and pushLocation let exceptions reach the caller.
 */
package elravo.care.analytics

import android.location.Location
import android.os.Bundle
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.analytics.FirebaseAnalytics
import org.joda.time.DateTime
import elravo.care.ElravoApp
import elravo.care.eventManager.ElravoAnalyticManager
import elravo.care.features.onboarding.network.response.activation.ActivationData
import elravo.care.features.settings.realm.entity.CareGiverDetailsEntity
import elravo.care.firebase.crashlytics.ElravoCrashLog
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.logMessage

class ElravoAnalytics {

    companion object {
        val thisInstance = ElravoAnalytics()
        lateinit var analyticsInstance: CleverTapAPI
        lateinit var elravoPref: ElravoPreferences
        lateinit var wAnalyticsInstance: ElravoAnalyticManager
    }

    /**
     * Sends a single profile property to CleverTap; a failure is logged and not raised.
     */
    fun pushVerifiedInsuredStatus(verifiedAll: Boolean) {
        try {
            val props = HashMap<String, Any>()
            props["Verified All Insured Members"] = verifiedAll
            analyticsInstance.pushProfile(props)
        } catch (ex: Exception) {
            logMessage(ex)
        }
    }

    /**
     * props may be null. isClever is treated as false unless it is exactly true. Every event
     * reaches wAnalyticsInstance, and CleverTap receives it only when isClever is true.
     */
    fun trackEvent(eventName: String, props: Map<String, Any?>?, isClever: Boolean?) {
        try {

            // This runs before every event. When the stored id differs from elravoPref.userId,
            // the profile is sent again and the Firebase default "id" parameter is reset, so
            // events follow the current user.
            try {
                val existingPatientId = analyticsInstance.getProperty("Identity")
                // This is Object equality, so the stored value and userId must match in type as
                // well as in number for the re-login to be skipped.
                if (!existingPatientId.equals(elravoPref.userId)) {
                    val profileMap: MutableMap<String, Any?> = HashMap()

                    // The fields are filled inside their own try, so a failure keeps the fields
                    // set before it and onUserLogin still gets the partial map. Both phone keys
                    // hold "+" followed by the code and the number, for example code 1 and phone
                    // 5550100 give "+15550100".
                    try {
                        profileMap["Identity"] = elravoPref.userId
                        profileMap["Name"] = elravoPref.userName ?: ""
                        profileMap["Email"] = elravoPref.userEmail ?: ""
                        profileMap["Phone"] = "+${elravoPref.phoneCountryCode}${elravoPref.phone}"
                        profileMap["Phone Number"] = "+${elravoPref.phoneCountryCode}${elravoPref.phone}"

                    } catch (ex: Exception) {
                        logMessage(ex)
                    }

                    analyticsInstance.onUserLogin(profileMap)
                    // The id goes into the bundle as an int under "id". setDefaultEventParameters
                    // adds it to every later Firebase event.
                    val bundle = Bundle().apply {
                        putInt("id", elravoPref.userId)
                    }
                    // Firebase default parameters are set only when ElravoCrashLog.getInstance() is
                    // non-null.
                    ElravoCrashLog.getInstance()?.let {
                        try {
                            FirebaseAnalytics.getInstance(ElravoApp.appContext)
                                .setDefaultEventParameters(bundle)
                        } catch (ex: Exception) {
                            logMessage(ex)
                        }
                    }
                    ElravoCrashLog.getInstance()!!.logAnalyticsEvent(elravoPref.userId)
                }
            } catch (ex: Exception) {
                logMessage(ex)
            }

            // When props is non-null, CleverTap gets the event if isClever is true, then
            // wAnalyticsInstance gets it, even when the name is blank. When props is null,
            // wAnalyticsInstance always gets it, and CleverTap only gets it if the trimmed name is
            // not empty. For example, trackEvent("  ", null, true) reaches only
            // wAnalyticsInstance.
            if (props != null) {
                if (isClever == true) {
                    analyticsInstance.pushEvent(eventName, props)
                }
                wAnalyticsInstance.pushEvent(eventName, props)
                return
            } else {
                wAnalyticsInstance.pushEvent(eventName, null)
                if (isClever == true) {
                    if (!eventName.trim().equals("")) {
                        analyticsInstance.pushEvent(eventName, null)
                    }
                }
            }

        } catch (ex: Exception) {
            logMessage(ex)
        }
    }

    fun logDebugEvent(checkPoint: String?) {
        try {
            // debugLogStartTime is in epoch milliseconds, and 0 means debugging is off.
            val debugStartTime = AppFlagsUtil.pref.debugLogStartTime
            // Debug events are only sent for 15 minutes after debugging was switched on
            val isDebugging = if (debugStartTime > 0L) {
                if (DateTime.now().isBefore(DateTime(debugStartTime).plusMinutes(15))) {
                    true
                } else {
                    // Example: debugging started at 10:00, so an event at 10:14 is sent. A call at
                    // 10:16 resets the start time to 0, so later calls skip the date check until
                    // debugging is switched on again.
                    AppFlagsUtil.pref.debugLogStartTime = 0L
                    false
                }
            } else {
                false
            }

            if (isDebugging) {
                val props = HashMap<String, Any?>()
                props["check_point"] = checkPoint ?: ""
                try {
                    // If reading userId throws, the debug event is still sent, but without
                    // patient_data_fk.
                    props["patient_data_fk"] = elravoPref.userId
                } catch (e: Exception) {
                    // Ignore
                }
                wAnalyticsInstance.pushEvent("Debug event", props)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pushRootedStatus(isRooted: Boolean) {
        try {
            val props = HashMap<String, Any>()
            props["Is Rooted"] = isRooted
            analyticsInstance.pushProfile(props)
        } catch (ex: Exception) {
            logMessage(ex)
        }
    }

    fun pushUserProfile(patientData: ActivationData, isForUpdate: Boolean) {

        // All fields are set inside one try, so an exception keeps those set before it and the map
        // is still pushed. The phone keys are added only when phone is non-null. "Health Connect"
        // and "MSG-push" carry the same fixed values on every push.
        val profileMap: MutableMap<String, Any?> = HashMap()

        try {
            profileMap["Identity"] = patientData.id
            profileMap["Name"] = patientData.name ?: ""
            profileMap["Email"] = patientData.email ?: ""
            if (patientData.phone != null) profileMap["Phone"] =
                "+${patientData.countryCode}${patientData.phone}"
            if (patientData.phone != null) profileMap["Phone Number"] =
                "+${patientData.countryCode}${patientData.phone}"
            profileMap["Age"] = patientData.age
            profileMap["Health Coach"] = patientData.healthCoachData?.name ?: ""
            profileMap["Activation Code"] = patientData.activation_code ?: ""
            profileMap["Therapy Language"] =
                patientData.language_data_fk ?: ""
            profileMap["Gender"] = patientData.gender ?: ""
            profileMap["Is Test User"] = patientData.is_test_patient
            profileMap["Device Type"] = "Android"
            profileMap["Therapy start date"] = patientData.therapyStartDate
            profileMap["Client name"] = patientData.patientClientData?.title ?: ""
            profileMap["Therapy Name"] = patientData.therapyData?.title ?: ""
            profileMap["Health Connect"] = "disconnected"
            profileMap["MSG-push"] = true
        } catch (ex: Exception) {
            logMessage(ex)
        }

        try {
            // isForUpdate only chooses which analyticsInstance call receives the map. Both paths
            // log the same id to ElravoCrashLog.
            if (isForUpdate) {
                analyticsInstance.onUserLogin(profileMap)
                ElravoCrashLog.getInstance()!!.logAnalyticsEvent(patientData.id)
            } else {
                analyticsInstance.pushProfile(profileMap)
                ElravoCrashLog.getInstance()!!.logAnalyticsEvent(patientData.id)
            }
        } catch (ex: Exception) {
            logMessage(ex)
        }
    }

    fun pushCaregiverDetails(caregiverDetailsEntity: CareGiverDetailsEntity) {
        try {
            // The three caregiver fields are sent as given, null values included.
            val profileMap: MutableMap<String, Any?> = HashMap()
            profileMap["Caregiver name"] = caregiverDetailsEntity.name
            profileMap["Caregiver relationship"] = caregiverDetailsEntity.relation
            profileMap["Caregiver mobile number"] = caregiverDetailsEntity.number

            analyticsInstance.pushProfile(profileMap)
        } catch (ex: Exception) {
            logMessage(ex)
        }
    }

    /**
     * No try here, so any exception from CleverTap or an unassigned analyticsInstance reaches the
     * caller.
     */
    fun pushScreenName(screenName: String) {
        analyticsInstance.recordScreen(screenName)
    }

    /**
     * Like pushScreenName, this is not wrapped in a try.
     */
    fun pushLocation(location: Location) {
        analyticsInstance.setLocation(location)
    }
}
