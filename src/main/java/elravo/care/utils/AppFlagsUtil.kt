package elravo.care.utils

import elravo.care.features.onboarding.data.RouteData
import elravo.care.preferences.ElravoPreferences

/**
 * Process-wide flags kept in the companion object. Plain vars reset to their defaults on every
 * process start, while tab and feature checks re-read preferences on each call.
 */
class AppFlagsUtil {
    companion object {
        val pref = ElravoPreferences()
        var currentAppTheme: AppColorThemeEnum = AppColorThemeEnum.Elravo

        /**
         * The current theme, for callers that read it as a call; the JVM name keeps it apart from
         * the property's own getter.
         */
        @JvmName("currentAppThemeValue")
        fun getCurrentAppTheme(): AppColorThemeEnum = currentAppTheme
        val showAmityCommunityBadge = false

        var healthConnectPermissionGranted = false

        /**
         * The companion itself, for callers that reach the flags as AppFlagsUtil.instance.
         */
        val instance: Companion
            get() = this

        /**
         * True in the app's default theme environment (Elravo), where a confirmation dialog is
         * skipped and the caller proceeds at once; other themes show it.
         */
        fun shouldSkipDialog(): Boolean = currentAppTheme == AppColorThemeEnum.Elravo

        /**
         * Single instance shared by every reader of the sync state.
         */
        val googleFitSyncingStatus = GoogleFitSyncingStatus()

        var isPhoneVerified = false

        /**
         * Onboarding counts as complete once the stored route is ONBOARDED, which is written when
         * the server agrees that the patient is onboarded.
         */
        fun isOnboardingComplete(): Boolean = pref.getOnboardingStatus() == RouteData.ONBOARDED.name

        fun isOnboardingIncomplete(): Boolean = !isOnboardingComplete()

        /**
         * Check if Home is enabled
         */
        fun isHomeEnabled(): Boolean {
            // During the trial period Home is enabled whatever the stored tab flags say.
            if (pref.getHasTrialPeriod2()) {
                return true;
            }
            return hasTabFlag("home")
        }

        /**
         * Check if Magazine is enabled
         */
        fun isMagazineEnabled(): Boolean = hasTabFlag("magazine")

        /**
         * Check if Coach is enabled
         */
        fun isCoachEnabled(): Boolean = hasTabFlag("coach")

        /**
         * Check if Diary is enabled
         */
        fun isDiaryEnabled(): Boolean = hasTabFlag("diary")

        /**
         * Check if Profile is enabled
         */
        fun isProfileEnabled(): Boolean = hasTabFlag("profile")

        /**
         * Check if Medication Toggle is enabled
         */
        fun isMedicationToggleEnabled(): Boolean = hasTabFlag("medication_toggle")
        /**
         * Check if Lesson Feedback is enabled.
         */
        fun isLessonFeedbackEnabled(): Boolean = hasTabFlag("lesson_feedback")

        /**
         * Check if all required tabs are enabled
         * @return true if all required tabs are enabled, false otherwise
         */
        fun hasRequiredTabs(): Boolean {
            // Partner clients also need medication_toggle. Every other client needs the same tabs
            // without it.
            if (pref.getIsPartnerClient()) {
                return hasTabFlag("home") &&
                        hasTabFlag("magazine") &&
                        hasTabFlag("coach") &&
                        hasTabFlag("diary") &&
                        hasTabFlag("profile") &&
                        hasTabFlag("medication_toggle") &&
                        hasTabFlag("lesson_feedback")
            } else {
                return hasTabFlag("home") &&
                        hasTabFlag("magazine") &&
                        hasTabFlag("coach") &&
                        hasTabFlag("diary") &&
                        hasTabFlag("profile") &&
                        hasTabFlag("lesson_feedback")
            }
        }

        /**
         * A null or empty code, or one that is not an exact, case-sensitive enum name (valueOf
         * throws), falls back to Elravo.
         */
        fun parseAppTheme(code: String?) {
            try {
                if (code.isNullOrEmpty()) {
                    currentAppTheme = AppColorThemeEnum.Elravo
                    return
                }
                currentAppTheme = AppColorThemeEnum.valueOf(code)
            } catch (e: Exception) {
                currentAppTheme = AppColorThemeEnum.Elravo
            }
        }

        /**
         * Check if a specific tab flag is present in the stored coachmarks
         */
        private fun hasTabFlag(code: String): Boolean {
            // This is a substring test on the raw stored string, not a split list. Any flag that
            // contains the code also matches, and a null value gives false.
            val coachmarks = pref.getCoachmarks2()
            return coachmarks?.contains(code) == true
        }

        /**
         * Append the profile tab flag
         */
        fun addProfileTab() {
            // Appends without checking for duplicates, so repeated calls add repeated entries. The
            // substring check in hasTabFlag still gives true.
            pref.setCoachmarks(pref.getCoachmarks2() + ",profile")
        }

        /**
         * Append the medication toggle flag
         */
        fun addMedicationToggle() {
            pref.setCoachmarks(pref.getCoachmarks2() + ",medication_toggle")
        }

        /**
         * Append the home tab flag
         */
        fun addHomeTab() {
            pref.setCoachmarks(pref.getCoachmarks2() + ",home")
        }

        /**
         * Check if YOU feature is enabled
         */
        fun isYouEnabled(): Boolean = hasFeatureCode("YOU")

        /**
         * Check if SCO feature is enabled
         */
        fun isScoEnabled(): Boolean = hasFeatureCode("SCO")

        /**
         * Check if SCA feature is enabled
         */
        fun isScaEnabled(): Boolean = hasFeatureCode("SCA")

        // FEATURE FLAGS
        /**
         * Check if WOP features are enabled
         */
        fun isWopEnabled(): Boolean = hasFeatureCode("WOP")

        /**
         * Check if SCG
         */
        fun isScgEnabled(): Boolean = hasFeatureCode("SCG")

        /**
         * Check if SUT
         */
        fun isSutEnabled(): Boolean = hasFeatureCode("SUT")

        /**
         * Check if BSM
         */
        fun isBsmEnabled(): Boolean = hasFeatureCode("BSM")

        /**
         * Check if UGL
         */
        fun isUglEnabled(): Boolean = hasFeatureCode("UGL")

        /**
         * Check if TIT
         */
        fun isTitEnabled(): Boolean = hasFeatureCode("TIT")

        /**
         * Check if KSA
         */
        fun isKsaEnabled(): Boolean = hasFeatureCode("KSA")

        /**
         * Check if DET
         */
        fun isDetEnabled(): Boolean = hasFeatureCode("DET")

        /**
         * Check if STR
         */
        fun isStrEnabled(): Boolean = hasFeatureCode("STR")

        /**
         * Check if SAQ
         */
        fun isSaqEnabled(): Boolean = hasFeatureCode("SAQ")

        /**
         * Check if tac
         */
        fun isTacEnabled(): Boolean = hasFeatureCode("TAC")

        /**
         * Check if APM feature is enabled
         */
        fun isApmEnabled(): Boolean = hasFeatureCode("APM")

        /**
         * Check if EYP feature is enabled
         */
        fun isEypEnabled(): Boolean = hasFeatureCode("EYP")

        /**
         * Check if SFQ feature is enabled
         */
        fun isSfqEnabled(): Boolean = hasFeatureCode("SFQ")

        /**
         * Check if SHD feature is enabled
         */
        fun isShdEnabled(): Boolean = hasFeatureCode("SHD")

        /**
         * Check if GYM feature is enabled
         */
        fun isGymEnabled(): Boolean = hasFeatureCode("GYM")

        /**
         * Check if HBP feature is enabled
         */
        fun isHbpEnabled(): Boolean = hasFeatureCode("HBP")

        /**
         * Check if SHS feature is enabled
         */
        fun isShsEnabled(): Boolean = hasFeatureCode("SHS")

        /**
         * Check if CIR feature is enabled
         */
        fun isCirEnabled(): Boolean = hasFeatureCode("CIR")

        /**
         * Check if LNG feature is enabled
         */
        fun isLngEnabled(): Boolean = hasFeatureCode("LNG")

        /**
         * Check if LOA feature is enabled
         */
        fun isLoaEnabled(): Boolean = hasFeatureCode("LOA")

        /**
         * Check if SMF feature is enabled
         */
        fun isSmfEnabled(): Boolean = hasFeatureCode("SMF")

        /**
         * Check if SMS feature is enabled
         */
        fun isSmsEnabled(): Boolean = hasFeatureCode("SMS")

        /**
         * Check if LGL feature is enabled
         */
        fun isLglEnabled(): Boolean = hasFeatureCode("LGL")

        /**
         * Check if INR feature is enabled
         */
        fun isInrEnabled(): Boolean = hasFeatureCode("INR")

        /**
         * Check if WHM feature is enabled
         */
        fun isWhmEnabled(): Boolean = hasFeatureCode("WHM")

        /**
         * Check if SPR feature is enabled
         */
        fun isSprEnabled(): Boolean = hasFeatureCode("SPR")

        /**
         * Check if PPY feature is enabled
         */
        fun isPpyEnabled(): Boolean = hasFeatureCode("PPY")

        /**
         * Check if SQR feature is enabled
         */
        fun isSqrEnabled(): Boolean = hasFeatureCode("SQR")

        /**
         * Check if SRM feature is enabled
         */
        fun isSrmEnabled(): Boolean = hasFeatureCode("SRM")

        /**
         * Check if IRM feature is enabled
         */
        fun isIrmEnabled(): Boolean = hasFeatureCode("IRM")

        /**
         * Check if RAE feature is enabled
         */
        fun isRaeEnabled(): Boolean = hasFeatureCode("RAE")

        /**
         * Check if SRW feature is enabled
         */
        fun isSrwEnabled(): Boolean = hasFeatureCode("SRW")

        /**
         * Check if SET feature is enabled
         */
        fun isSetEnabled(): Boolean = hasFeatureCode("SET")

        /**
         * Check if SGR feature is enabled
         */
        fun isSgrEnabled(): Boolean = hasFeatureCode("SGR")

        /**
         * Check if SPD feature is enabled
         */
        fun isSpdEnabled(): Boolean = hasFeatureCode("SPD")

        /**
         * Check if SUB feature is enabled
         */
        fun isSubEnabled(): Boolean = hasFeatureCode("SUB")

        /**
         * Check if STG feature is enabled
         */
        fun isStgEnabled(): Boolean = hasFeatureCode("STG")

        /**
         * Check if THM feature is enabled
         */
        fun isThmEnabled(): Boolean = hasFeatureCode("THM")

        /**
         * Check if ECM feature is enabled
         */
        fun isEcmEnabled(): Boolean = hasFeatureCode("ECM")

        /**
         * Check if ACA feature is enabled
         */
        fun isAcaEnabled(): Boolean = hasFeatureCode("ACA")

        /**
         * Check if CSU feature is enabled
         */
        fun isCsuEnabled(): Boolean = hasFeatureCode("CSU")

        /**
         * Check if DBS feature is enabled
         */
        fun isDbsEnabled(): Boolean = hasFeatureCode("DBS")

        /**
         * Check if ISG feature is enabled
         */
        fun isIsgEnabled(): Boolean = hasFeatureCode("ISG")

        /**
         * Check if STK feature is enabled
         */
        fun isStkEnabled(): Boolean = hasFeatureCode("STK")

        /**
         * Check if DOC feature is enabled
         */
        fun isDocEnabled(): Boolean = hasFeatureCode("DOC")

        /**
         * Check if SDV feature is enabled
         */
        fun isSdvEnabled(): Boolean = hasFeatureCode("SDV")

        /**
         * Check if a specific feature code exists in the profile_flags
         */
        private fun hasFeatureCode(code: String): Boolean {
            // Same substring matching as hasTabFlag. A code found anywhere in the stored profile
            // flags counts as enabled, and a null value gives false.
            val profileFlags = pref.getProfile_flags2()
            return profileFlags?.contains(code) == true
        }

        var diaryConsolidatedApiInProgress = false

        /**
         * The user id and the calendar millis are joined with no separator, so user 42 at 1000 ms
         * gives "421000". The leading "" forces string concatenation.
         */
        fun createCacheKey(): String {
            return "" + pref.getUserId2() + getCalendar().timeInMillis
        }

        private var lastTrackMillis = 0L

        /**
         * A new track id for an item sent to the server, built like createCacheKey: the user id
         * followed by the current millis, moved one past the last issued value when needed so
         * each id is distinct.
         */
        fun getTrackId(): String = synchronized(this) {
            val millis = maxOf(getCalendar().timeInMillis, lastTrackMillis + 1)
            lastTrackMillis = millis
            "" + pref.getUserId2() + millis
        }
    }
}
