/*
 * Keeps the app's persisted settings (identity, session tokens, onboarding and chat state, feature
 * flags, limits and cached server strings) and exposes each one to Java as typed getters and
 * setters. Every preference is a final delegate field built from a storage key and a default
 * value. Every accessor passes that delegate the entry of the static preferenceProperties array
 * picked by a hard-coded index, and the delegate performs the read or write. Many preferences have
 * several accessors, so one write is seen under every name that shares its delegate, or, for the
 * coach marks, its key. The class holds no state of its own beyond these delegates.
 */
package elravo.care.preferences;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.Nullable;

import elravo.care.utils.SharedPrefDelegate;
import elravo.care.utils.ThemeEnum;

/**
 * Nothing here extends what SharedPrefDelegate does. Every field is one of its nested delegate
 * types, and every accessor is a single getValue or setValue call on one of them. The suppression
 * silences the inspection that reports public members which could be made private.
 */
@SuppressWarnings("MemberVisibilityCanBePrivate")
public final class ElravoPreferences extends SharedPrefDelegate {

  /**
   * The property of this class named name, with the JVM signature of its getter, as Kotlin makes it
   * for a delegated property. The delegates use its name only when they have no key of their own.
   */
  private static KProperty<Object> x(String name, String signature) {
    // Reflection.mutableProperty1 passes the new reference through Kotlin's reflection factory and
    // returns it as a mutable property with one receiver. The receiver class is ElravoPreferences
    // in every call, so each reference describes a property of this class. The name and signature
    // are kept as given, and the trailing 0 is passed through unchanged.
    return Reflection.mutableProperty1(
        new MutablePropertyReference1Impl(ElravoPreferences.class, name, signature, 0));
  }

  static final KProperty<Object>[] preferenceProperties = new KProperty[]{
      x("requestCodeReminderCount", "getRequestCodeReminderCount()I"),
      x("phoneCountryCode", "getPhoneCountryCode()Ljava/lang/String;"),
      x("phone", "getPhone()Ljava/lang/String;"),
      x("onboardingStatus", "getOnboardingStatus()Ljava/lang/String;"),
      x("deviceId", "getDeviceId()Ljava/lang/String;"),
      x("deviceType", "getDeviceType()Ljava/lang/String;"),
      x("deviceVersion", "getDeviceVersion()Ljava/lang/String;"),
      x("languageId", "getLanguageId()Ljava/lang/String;"),
      x("userName", "getUserName()Ljava/lang/String;"),
      x("userEmail", "getUserEmail()Ljava/lang/String;"),
      x("userPassword", "getUserPassword()Ljava/lang/String;"),
      x("nickname", "getNickname()Ljava/lang/String;"),
      x("imageUrl", "getImageUrl()Ljava/lang/String;"),
      x("gender", "getGender()Ljava/lang/String;"),
      x("dob", "getDob()Ljava/lang/String;"),
      x("heightUnit", "getHeightUnit()Ljava/lang/String;"),
      x("weightUnit", "getWeightUnit()Ljava/lang/String;"),
      x("activityLevel", "getActivityLevel()Ljava/lang/String;"),
      x("therapyId", "getTherapyId()Ljava/lang/String;"),
      x("therapyStartDate", "getTherapyStartDate()Ljava/lang/String;"),
      x("therapyEndDate", "getTherapyEndDate()Ljava/lang/String;"),
      x("userId", "getUserId()I"),
      x("userAge", "getUserAge()I"),
      x("userHeight", "getUserHeight()I"),
      x("userWeight", "getUserWeight()I"),
      x("therapyActivated", "getTherapyActivated()Z"),
      x("novartisDisclaimerAccepted", "getNovartisDisclaimerAccepted()Z"),
      x("isRocheVerified", "isRocheVerified()Z"),
      x("userBmi", "getUserBmi()F"),
      x("isPatientOnboarded", "isPatientOnboarded()Z"),
      x("loggingTypeFlow", "getLoggingTypeFlow()I"),
      x("accessToken", "getAccessToken()Ljava/lang/String;"),
      x("refreshToken", "getRefreshToken()Ljava/lang/String;"),
      x("therapyLanguageData", "getTherapyLanguageData()Ljava/lang/String;"),
      x("playOnboardingAnimation", "getPlayOnboardingAnimation()Z"),
      x("isLanguageSelected", "isLanguageSelected()Z"),
      x("isOnboarded", "isOnboarded()Z"),
      x("isTermsAndConditionsRead", "isTermsAndConditionsRead()Z"),
      x("isNovartisTermsAndConditionsRead", "isNovartisTermsAndConditionsRead()Z"),
      x("chatBadgeCount", "getChatBadgeCount()I"),
      x("chatUserId", "getChatUserId()Ljava/lang/String;"),

      x("userSignupComplete", "getUserSignupComplete()Z"),
      x("mqttClientId", "getMqttClientId()Ljava/lang/String;"),
      x("mqttConversationId", "getMqttConversationId()J"),
      x("mqttLastPendingTimestamp", "getMqttLastPendingTimestamp()J"),
      x("mqttJwtToken", "getMqttJwtToken()Ljava/lang/String;"),
      x("mqttLastMessageId", "getMqttLastMessageId()I"),
      x("unreadMsgCount", "getUnreadMsgCount()I"),
      x("mqttLastMessageAt", "getMqttLastMessageAt()J"),
      x("mqttLastSender", "getMqttLastSender()Ljava/lang/String;"),
      x("mqttSentCursorMsgId", "getMqttSentCursorMsgId()I"),
      x("mqttReadCursorMsgId", "getMqttReadCursorMsgId()I"),
      x("mqttDeliveryCursorMsgId", "getMqttDeliveryCursorMsgId()I"),
      x("mqttSelfReadReceiptCursor", "getMqttSelfReadReceiptCursor()I"),
      x("mqttSelfDeliveryReceiptCursor", "getMqttSelfDeliveryReceiptCursor()I"),
      x("mqttHcImageCursor", "getMqttHcImageCursor()I"),
      x("chatHCId", "getChatHCId()Ljava/lang/String;"),
      x("healthCoachImageUrl", "getHealthCoachImageUrl()Ljava/lang/String;"),
      x("healthCoachUserId", "getHealthCoachUserId()I"),
      x("healthCoachUserName", "getHealthCoachUserName()Ljava/lang/String;"),
      x("isChatTopReached", "isChatTopReached()Z"),
      x("caregiverID", "getCaregiverID()Ljava/lang/String;"),
      x("doctorID", "getDoctorID()Ljava/lang/String;"),
      x("downloadHashMap", "getDownloadHashMap()Ljava/lang/String;"),
      x("settingsUpdateAt", "getSettingsUpdateAt()Ljava/lang/String;"),

      x("homefeed_updated_at", "getHomefeed_updated_at()Ljava/lang/String;"),
      x("homefeed_staging_patient", "getHomefeed_staging_patient()Z"),
      x("homefeed_user_array", "getHomefeed_user_array()Ljava/lang/String;"),
      x("homefeed_media_array", "getHomefeed_media_array()Ljava/lang/String;"),
      x("homefeed_magazine_array", "getHomefeed_magazine_array()Ljava/lang/String;"),
      x("homefeed_carey_card_array", "getHomefeed_carey_card_array()Ljava/lang/String;"),
      x("homefeed_feedback_array", "getHomefeed_feedback_array()Ljava/lang/String;"),
      x("homefeed_intent_array", "getHomefeed_intent_array()Ljava/lang/String;"),
      x("homefeed_question_array", "getHomefeed_question_array()Ljava/lang/String;"),
      x("homefeed_quiz_array", "getHomefeed_quiz_array()Ljava/lang/String;"),
      x("homefeed_lesson_array", "getHomefeed_lesson_array()Ljava/lang/String;"),
      x("homefeed_chapter_array", "getHomefeed_chapter_array()Ljava/lang/String;"),
      x("homefeed_module_array", "getHomefeed_module_array()Ljava/lang/String;"),
      x("homefeed_level_array", "getHomefeed_level_array()Ljava/lang/String;"),
      x("profile_updated_at", "getProfile_updated_at()Ljava/lang/String;"),
      x("has_update_healthcoach_id", "getHas_update_healthcoach_id()Ljava/lang/String;"),
      x("has_update_campaign_id", "getHas_update_campaign_id()Ljava/lang/String;"),
      x("has_update_client_id", "getHas_update_client_id()Ljava/lang/String;"),
      x("has_update_condition_ids", "getHas_update_condition_ids()Ljava/lang/String;"),
      x("has_update_language_id", "getHas_update_language_id()Ljava/lang/String;"),
      x("has_update_therapy_id", "getHas_update_therapy_id()Ljava/lang/String;"),
      x("twilioIdToken", "getTwilioIdToken()Ljava/lang/String;"),
      x("phone_no_twilio", "getPhone_no_twilio()Ljava/lang/String;"),
      x("country_code_twilio", "getCountry_code_twilio()Ljava/lang/String;"),
      x("server_version", "getServer_version()Ljava/lang/String;"),
      x("shouldLogout", "getShouldLogout()Z"),
      x("campaign_code", "getCampaign_code()Ljava/lang/String;"),
      x("user_code", "getUser_code()Ljava/lang/String;"),
      x("token_campaign", "getToken_campaign()Ljava/lang/String;"),
      x("qrDeeplink", "getQrDeeplink()Ljava/lang/String;"),
      x("activation_code", "getActivation_code()Ljava/lang/String;"),
      x("hasClient", "getHasClient()Z"),
      x("elravo_support_email", "getElravo_support_email()Ljava/lang/String;"),
      x("elravo_support_phone", "getElravo_support_phone()Ljava/lang/String;"),
      x("therapyName", "getTherapyName()Ljava/lang/String;"),
      x("masterCondition", "getMasterCondition()I"),
      x("comorbidities", "getComorbidities()Ljava/lang/String;"),
      x("latitude", "getLatitude()Ljava/lang/String;"),
      x("longitude", "getLongitude()Ljava/lang/String;"),
      x("locationAddress", "getLocationAddress()Ljava/lang/String;"),
      x("hasSymptomsLogging", "getHasSymptomsLogging()Z"),
      x("fcm_token", "getFcm_token()Ljava/lang/String;"),
      x("showSupportMail", "getShowSupportMail()Z"),
      x("showSupportPhone", "getShowSupportPhone()Z"),
      x("has_update_diary_log", "getHas_update_diary_log()Ljava/lang/String;"),
      x("minimum_upper_limit", "getMinimum_upper_limit()Ljava/lang/String;"),
      x("patient_plan_data", "getPatient_plan_data()Ljava/lang/String;"),
      x("is_paid", "is_paid()Z"),
      x("activation_code_subsc", "getActivation_code_subsc()Ljava/lang/String;"),
      x("isPeriodicWorkSet", "isPeriodicWorkSet()Z"),
      x("previousUserDataDeleted", "getPreviousUserDataDeleted()Z"),
      x("isTermsAndConditionsAccpted", "isTermsAndConditionsAccpted()Z"),
      x("pump_access", "getPump_access()Ljava/lang/String;"),
      x("medication_access", "getMedication_access()Ljava/lang/String;"),
      x("lab_report_access", "getLab_report_access()Ljava/lang/String;"),
      x("freeCampaignId", "getFreeCampaignId()Ljava/lang/String;"),
      x("currentOnBoardingStatus", "getCurrentOnBoardingStatus()Ljava/lang/String;"),
      x("therapyConditionsData", "getTherapyConditionsData()Ljava/lang/String;"),
      x("selectedTherapyConditionsData", "getSelectedTherapyConditionsData()Ljava/lang/String;"),
      x("isFerrerClient", "isFerrerClient()Z"),
      x("ferrerClientId", "getFerrerClientId()Ljava/lang/String;"),
      x("ferrerLanguageId", "getFerrerLanguageId()Ljava/lang/String;"),
      x("showBmi", "getShowBmi()Z"),
      x("magazineFaqTags", "getMagazineFaqTags()Ljava/lang/String;"),
      x("selectedTheme", "getSelectedTheme()Ljava/lang/String;"),
      x("googleFitCardTimer", "getGoogleFitCardTimer()Ljava/lang/String;"),
      x("profile_flags", "getProfile_flags()Ljava/lang/String;"),
      x("isDarkTheme", "isDarkTheme()Z"),
      x("elravoDomainLinks", "getElravoDomainLinks()Ljava/lang/String;"),
      x("gallery_access", "getGallery_access()Z"),
      x("google_fit_access", "getGoogle_fit_access()Z"),
      x("camera_access", "getCamera_access()Z"),
      x("location_access", "getLocation_access()Z"),
      x("whatsapp_opt_in", "getWhatsapp_opt_in()Z"),
      x("call_opt_in", "getCall_opt_in()Z"),
      x("ask_for_rating_fromHC", "getAsk_for_rating_fromHC()Z"),
      x("rating_number", "getRating_number()I"),
      x("prescriptionAttachmentLimit", "getPrescriptionAttachmentLimit()I"),
      x("appRatingGiven", "getAppRatingGiven()Z"),
      x("appRatingCareyCardStartTime", "getAppRatingCareyCardStartTime()J"),
      x("lastEventSyncTime", "getLastEventSyncTime()J"),
      x("isOnboardingTypeQR", "isOnboardingTypeQR()Z"),
      x("showPrescriptionCareyCard", "getShowPrescriptionCareyCard()Z"),
      x("isPrescriptionCareyCardSwipable", "isPrescriptionCareyCardSwipable()Z"),
      x("hasTrialPeriod", "getHasTrialPeriod()Z"),
      x("freeTherapyTrialDays", "getFreeTherapyTrialDays()Ljava/lang/String;"),
      x("medSurveyShowFrequency", "getMedSurveyShowFrequency()Ljava/lang/String;"),
      x("medSurveyDailyFrequency", "getMedSurveyDailyFrequency()Ljava/lang/String;"),
      x("medSurveyFrequencyTimeSpan", "getMedSurveyFrequencyTimeSpan()Ljava/lang/String;"),
      x("medSurveyOfflineExpireTime", "getMedSurveyOfflineExpireTime()Ljava/lang/String;"),
      x("medSurveyDelayTime", "getMedSurveyDelayTime()Ljava/lang/String;"),
      x("coachmarks", "getCoachmarks()Ljava/lang/String;"),
      x("isDeeplinkFromAPI", "isDeeplinkFromAPI()Z"),
      x("toolTipOnCount", "getToolTipOnCount()I"),
      x("toolTipOffCount", "getToolTipOffCount()I"),
      x("mchiRewardsUrl", "getMchiRewardsUrl()Ljava/lang/String;"),
      x("profileProgressShownOnceOnHome", "getProfileProgressShownOnceOnHome()Z"),
      x("acceptedRewards", "getAcceptedRewards()Z"),
      x("policyStartDate", "getPolicyStartDate()Ljava/lang/String;"),
      x("plan_id", "getPlan_id()Ljava/lang/String;"),
      x("sub_plan_id", "getSub_plan_id()Ljava/lang/String;"),
      x("policyNumberOfCustomer", "getPolicyNumberOfCustomer()Ljava/lang/String;"),
      x("current_live_app_version", "getCurrent_live_app_version()Ljava/lang/String;"),
      x("resyncGoogleFit", "getResyncGoogleFit()Z"),
      x("is_device_rooted", "is_device_rooted()Z"),
      x("is_debug_app", "is_debug_app()Z"),
      x("lastTokenRefreshTime", "getLastTokenRefreshTime()Ljava/lang/String;"),
      x("sessionExpired", "getSessionExpired()Z"),
      x("has_update_streaks_data", "getHas_update_streaks_data()Ljava/lang/String;"),
      x("showStreaksIntro", "getShowStreaksIntro()Z"),
      x("googleFitDialogShownOnce", "getGoogleFitDialogShownOnce()Z"),
      x("hkStartDate", "getHkStartDate()Ljava/lang/String;"),
      x("hkEndDate", "getHkEndDate()Ljava/lang/String;"),
      x("max_current_pump_count", "getMax_current_pump_count()I"),
      x("max_reserve_pump_count", "getMax_reserve_pump_count()I"),
      x("min_reserve_pump_count", "getMin_reserve_pump_count()I"),
      x("min_current_pump_count", "getMin_current_pump_count()I"),
      x("fit_kit_data_asked", "getFit_kit_data_asked()Z"),
      x("fit_kit_data_start_date", "getFit_kit_data_start_date()Ljava/lang/String;"),
      x("fit_kit_data_end_date", "getFit_kit_data_end_date()Ljava/lang/String;"),
      x("debug_mode_activated_at", "getDebug_mode_activated_at()J"),
      x("mealUpdatedAt", "getMealUpdatedAt()Ljava/lang/String;"),
      x("mealKeys", "getMealKeys()Ljava/lang/String;"),
      x("pregnancyDueDate", "getPregnancyDueDate()J"),
      x("pregnancyLMPDate", "getPregnancyLMPDate()J"),
      x("imageFileSizeAllowed", "getImageFileSizeAllowed()J"),
      x("documentFileSizeAllowed", "getDocumentFileSizeAllowed()J"),
      x("google_fit_past_data_synced_date", "getGoogle_fit_past_data_synced_date()J"),
      x("client_id", "getClient_id()Ljava/lang/String;"),
      x("therapy_id", "getTherapy_id()Ljava/lang/String;"),
      x("isPhoneVerified", "isPhoneVerified()Z"),
      x("showSocialLogin", "getShowSocialLogin()Z"),
      x("targetsUpdatedAt", "getTargetsUpdatedAt()Ljava/lang/String;"),
      x("priorityDataUpdatedAt", "getPriorityDataUpdatedAt()Ljava/lang/String;"),
      x("isAlarmsPermissionAskedOnce", "isAlarmsPermissionAskedOnce()Z"),
      x("fitness_localapi_access", "getFitness_localapi_access()Z"),
      x("showGoogleFitPopup", "getShowGoogleFitPopup()Z"),
      x("appThemeColor", "getAppThemeColor()Ljava/lang/String;"),
      x("contactDoctorEnabled", "getContactDoctorEnabled()Z"),
      x("themeData", "getThemeData()Ljava/lang/String;"),
      x("isShortOnboardingFlow", "isShortOnboardingFlow()Z"),
      x("lastActiveTime", "getLastActiveTime()J"),
      x("cursorUserId", "getCursorUserId()Ljava/lang/String;"),
      x("coachmarkProgress", "getCoachmarkProgress()Ljava/lang/String;"),
      x("coachMarkProgressUrl", "getCoachMarkProgressUrl()Ljava/lang/String;"),
      x("lastLogDate", "getLastLogDate()Ljava/lang/String;"),
      x("isMetricOnly", "isMetricOnly()Z"),
      x("userTimeZone", "getUserTimeZone()Ljava/lang/String;"),
      x("clientName", "getClientName()Ljava/lang/String;"),
      x("reminderAction", "getReminderAction()Ljava/lang/String;"),
      x("cachedValueTwo", "getCachedValueTwo()Ljava/lang/String;"),
      x("cachedValueThree", "getCachedValueThree()Ljava/lang/String;"),
      x("cachedValueFour", "getCachedValueFour()Ljava/lang/String;"),
      x("cachedProgram", "getCachedProgram()Ljava/lang/String;"),
      x("cachedClientLogo", "getCachedClientLogo()Ljava/lang/String;"),
      x("cachedClientCode", "getCachedClientCode()Ljava/lang/String;"),
      x("cachedPolicyNumber", "getCachedPolicyNumber()Ljava/lang/String;"),
      x("cachedPolicyId", "getCachedPolicyId()Ljava/lang/String;"),
      x("cachedCustomerId", "getCachedCustomerId()Ljava/lang/String;"),
      x("cachedCorporateId", "getCachedCorporateId()Ljava/lang/String;"),
      x("cachedCampaign", "getCachedCampaign()Ljava/lang/String;"),
      x("cachedCountryCode", "getCachedCountryCode()Ljava/lang/String;"),
      x("cachedMobileNumber", "getCachedMobileNumber()Ljava/lang/String;"),
      x("cachedTherapy", "getCachedTherapy()Ljava/lang/String;"),
      x("cachedMemberActivated", "getCachedMemberActivated()Z"),
      x("cachedScheme", "getCachedScheme()Ljava/lang/String;"),
      x("homeFlagSet", "getHomeFlagSet()Z"),
      x("profileFlagEnabled", "getProfileFlagEnabled()Z"),
      x("notificationsEnabled", "getNotificationsEnabled()Z"),
      x("reminderInterval", "getReminderInterval()I"),
      x("streakTrackingEnabled", "getStreakTrackingEnabled()Z"),
      x("isReadOnlyMode", "isReadOnlyMode()Z"),
      x("isSocialLoginPending", "isSocialLoginPending()Z"),
      x("isProfileComplete", "isProfileComplete()Z"),
      x("isHomePagePersonalised", "isHomePagePersonalised()Z"),
      x("referByPatientId", "getReferByPatientId()Ljava/lang/String;"),
      x("faqPathSegment", "getFaqPathSegment()Ljava/lang/String;"),
      x("analytics", "getAnalytics()Ljava/lang/String;"),
      x("appInfo", "getAppInfo()Ljava/lang/String;"),
      x("expiryTime", "getExpiryTime()J"),
      x("memberPolicyVerificationSuccess", "getMemberPolicyVerificationSuccess()Z"),
      x("policyScreenOpened", "getPolicyScreenOpened()Z"),
      x("isFamilyMember", "isFamilyMember()Z"),
      x("settingsString", "getSettingsString()Ljava/lang/String;"),
      x("storedPreferenceValue", "getStoredPreferenceValue()Ljava/lang/String;"),
      x("isAlarmPermissionGranted", "isAlarmPermissionGranted()Z"),
      x("showHistory", "getShowHistory()Z")
  };
  private final SharedPrefDelegate.IntPrefDelegate requestCodeReminderCount$delegate =
      new SharedPrefDelegate.IntPrefDelegate("requestCodeReminderCount", 0);
  /**
   * The country code and the number live under two separate keys, phoneCountryCode and phone, and
   * both default to the empty string. getCountryCode and getPhoneCountryCode2 further down read
   * the first key, and getPhoneNumber reads the second, so every one of these names sees the same
   * two stored values.
   */
  private final SharedPrefDelegate.StringPrefDelegate phoneCountryCode$delegate =
      new SharedPrefDelegate.StringPrefDelegate("phoneCountryCode", "");
  private final SharedPrefDelegate.StringPrefDelegate phone$delegate =
      new SharedPrefDelegate.StringPrefDelegate("phone", "");
  /**
   * onboardingStatus is written by three setters (setOnboardingStatus, setOnboardingRoute and
   * setRouteStatus) and read by getOnboardingStatus, getOnboardingStatus2 and getRouteStatus. It
   * is a different key from currentOnBoardingStatus, which has its own getter and setter, so
   * writing one status leaves the other as it was.
   */
  private final SharedPrefDelegate.StringPrefDelegate onboardingStatus$delegate =
      new SharedPrefDelegate.StringPrefDelegate("onboardingStatus", "");
  /**
   * deviceId is read by getDeviceId and getDeviceId2. getDeviceToken reads fcm_token instead, so
   * the device id and the device token are unrelated values under separate keys despite the
   * similar accessor names.
   */
  private final SharedPrefDelegate.StringPrefDelegate deviceId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("deviceId", "");
  private final SharedPrefDelegate.StringPrefDelegate deviceType$delegate =
      new SharedPrefDelegate.StringPrefDelegate("deviceType", "");
  private final SharedPrefDelegate.StringPrefDelegate deviceVersion$delegate =
      new SharedPrefDelegate.StringPrefDelegate("deviceVersion", "");
  /**
   * Unlike most strings here, languageId defaults to "1" rather than the empty string.
   * getLanguageId, getLanguageId2, getLanguage, getLanguageCode, getLanguageDataFk,
   * getStoredLanguage and getAppLanguage all read this key, so each returns "1" until a language
   * id is written.
   */
  private final SharedPrefDelegate.StringPrefDelegate languageId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("languageId", "1");
  private final SharedPrefDelegate.StringPrefDelegate userName$delegate =
      new SharedPrefDelegate.StringPrefDelegate("userName", "");
  private final SharedPrefDelegate.StringPrefDelegate userEmail$delegate =
      new SharedPrefDelegate.StringPrefDelegate("userEmail", "");
  private final SharedPrefDelegate.StringPrefDelegate userPassword$delegate =
      new SharedPrefDelegate.StringPrefDelegate("userPassword", "");
  private final SharedPrefDelegate.StringPrefDelegate nickname$delegate =
      new SharedPrefDelegate.StringPrefDelegate("nickname", "");
  private final SharedPrefDelegate.StringPrefDelegate imageUrl$delegate =
      new SharedPrefDelegate.StringPrefDelegate("imageUrl", "");
  /**
   * gender defaults to "m" rather than the empty string, so a gender that was never written cannot
   * be told apart from a stored "m" by reading it back.
   */
  private final SharedPrefDelegate.StringPrefDelegate gender$delegate =
      new SharedPrefDelegate.StringPrefDelegate("gender", "m");
  private final SharedPrefDelegate.StringPrefDelegate dob$delegate =
      new SharedPrefDelegate.StringPrefDelegate("dob", "");
  /**
   * heightUnit is the value isMetricSystem compares with "cm". With its empty default that
   * comparison is false, so a user with no stored unit reads as not metric. Only a stored "cm", in
   * any letter case, reads as metric.
   */
  private final SharedPrefDelegate.StringPrefDelegate heightUnit$delegate =
      new SharedPrefDelegate.StringPrefDelegate("heightUnit", "");
  private final SharedPrefDelegate.StringPrefDelegate weightUnit$delegate =
      new SharedPrefDelegate.StringPrefDelegate("weightUnit", "");
  private final SharedPrefDelegate.StringPrefDelegate activityLevel$delegate =
      new SharedPrefDelegate.StringPrefDelegate("activityLevel", "");
  private final SharedPrefDelegate.StringPrefDelegate therapyId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("therapyId", "");
  /**
   * therapyStartDate feeds twelve getters: getTherapyStartDate, getTherapyStartDate2,
   * getTrialStartDate, getSignupDate, getStartDate, getMinLogDate, getDatePickerStartDate,
   * getFallbackStartDate, getDefaultStartDate, getGraphStartDate, getDefaultLogDate and
   * getDateFormatValues. A single setTherapyStartDate call changes what all twelve return, and
   * each returns the empty string while nothing is stored.
   */
  private final SharedPrefDelegate.StringPrefDelegate therapyStartDate$delegate =
      new SharedPrefDelegate.StringPrefDelegate("therapyStartDate", "");
  private final SharedPrefDelegate.StringPrefDelegate therapyEndDate$delegate =
      new SharedPrefDelegate.StringPrefDelegate("therapyEndDate", "");
  /**
   * userId is read as getUserId, getUserId2 and getPatientId, all at index 21. Each returns the
   * same int, so a stored 0 and the default 0 look alike to every caller.
   */
  private final SharedPrefDelegate.IntPrefDelegate userId$delegate =
      new SharedPrefDelegate.IntPrefDelegate("userId", 0);
  private final SharedPrefDelegate.IntPrefDelegate userAge$delegate =
      new SharedPrefDelegate.IntPrefDelegate("userAge", 0);
  private final SharedPrefDelegate.IntPrefDelegate userHeight$delegate =
      new SharedPrefDelegate.IntPrefDelegate("userHeight", 0);
  private final SharedPrefDelegate.IntPrefDelegate userWeight$delegate =
      new SharedPrefDelegate.IntPrefDelegate("userWeight", 0);
  private final SharedPrefDelegate.BooleanPrefDelegate therapyActivated$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("therapyActivated", false);
  private final SharedPrefDelegate.BooleanPrefDelegate novartisDisclaimerAccepted$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("novartisDisclaimerAccepted", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isRocheVerified$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isRocheVerified", false);
  private final SharedPrefDelegate.FloatPrefDelegate userBmi$delegate =
      new SharedPrefDelegate.FloatPrefDelegate();
  /**
   * isPatientOnboarded and isOnboarded are separate keys. setPatientOnboarded writes only this
   * one, while isOnboarded and isOnboardingComplete read the other, so setting one flag leaves the
   * other flag's value unchanged.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate isPatientOnboarded$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isPatientOnboarded", false);
  /**
   * The key differs from the property name: the value is stored under EXTRA_KEY_LOGGING_FLOW.
   * Anything that reads the stored data by the key name loggingTypeFlow finds nothing.
   * getLoggingTypeFlow and setLoggingTypeFlow use the delegate's key, so they are unaffected.
   */
  private final SharedPrefDelegate.IntPrefDelegate loggingTypeFlow$delegate =
      new SharedPrefDelegate.IntPrefDelegate("EXTRA_KEY_LOGGING_FLOW", 0);
  /**
   * The access token is read under four names: getAccessToken, getAccessToken2, getAuthToken and
   * getSessionToken. The refresh token and mqttJwtToken are separate keys, so storing a new access
   * token changes neither of them.
   */
  private final SharedPrefDelegate.StringPrefDelegate accessToken$delegate =
      new SharedPrefDelegate.StringPrefDelegate("accessToken", "");
  private final SharedPrefDelegate.StringPrefDelegate refreshToken$delegate =
      new SharedPrefDelegate.StringPrefDelegate("refreshToken", "");
  private final SharedPrefDelegate.StringPrefDelegate therapyLanguageData$delegate =
      new SharedPrefDelegate.StringPrefDelegate("therapyLanguageData", "");
  private final SharedPrefDelegate.BooleanPrefDelegate playOnboardingAnimation$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("careyAnim", false);
  /**
   * Both writers of isLanguageSelected, setLanguageSelected and applyLanguage, take no argument
   * and store true. Through this class the flag can therefore only move from its false default to
   * true.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate isLanguageSelected$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isLanguageSelected", false);

  private final SharedPrefDelegate.BooleanPrefDelegate isOnboarded$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isOnboarded", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isTermsAndConditionsRead$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isTermsRead", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isNovartisTermsAndConditionsRead$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isNovartisTermsRead", false);
  /**
   * chatBadgeCount and unreadMsgCount are two counters under different keys. setChatBadgeCount and
   * setChatUnreadCount write this one; setUnreadMsgCount and setUnreadMessageCount write the key
   * mqttUnreadMessageCount. Updating one counter never changes the other.
   */
  private final SharedPrefDelegate.IntPrefDelegate chatBadgeCount$delegate =
      new SharedPrefDelegate.IntPrefDelegate("chatBadgeCount", 0);
  private final SharedPrefDelegate.StringPrefDelegate chatUserId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("chatUserId", "");

  /**
   * The only writer, setUserSignupComplete, takes no argument and stores true.
   * getUserSignupComplete and getUserSignupComplete2 read the value back.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate userSignupComplete$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("userSignupComplete", false);
  private final SharedPrefDelegate.StringPrefDelegate mqttClientId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("mqttClientId", "");
  /**
   * A long rather than an int, matching the J in its descriptor. getConversationId,
   * getMqttConversationId2 and getMqttConversationId read the same value, and setConversationId
   * and setMqttConversationId write it.
   */
  private final SharedPrefDelegate.LongPrefDelegate mqttConversationId$delegate =
      new SharedPrefDelegate.LongPrefDelegate("mqttConversationId", 0L);
  private final SharedPrefDelegate.LongPrefDelegate mqttLastPendingTimestamp$delegate =
      new SharedPrefDelegate.LongPrefDelegate("mqttLastPendingTimestamp", 0L);
  private final SharedPrefDelegate.StringPrefDelegate mqttJwtToken$delegate =
      new SharedPrefDelegate.StringPrefDelegate("mqttJwtToken", "");
  private final SharedPrefDelegate.IntPrefDelegate mqttLastMessageId$delegate =
      new SharedPrefDelegate.IntPrefDelegate("mqttLastMessageId", 0);
  /**
   * Stored under mqttUnreadMessageCount, not under the property name unreadMsgCount.
   * getUnreadMsgCount, setUnreadMsgCount and setUnreadMessageCount all go through this delegate,
   * so they agree with each other whatever the key is called.
   */
  private final SharedPrefDelegate.IntPrefDelegate unreadMsgCount$delegate =
      new SharedPrefDelegate.IntPrefDelegate("mqttUnreadMessageCount", 0);
  private final SharedPrefDelegate.LongPrefDelegate mqttLastMessageAt$delegate =
      new SharedPrefDelegate.LongPrefDelegate("mqttLastMessageAt", 0L);
  private final SharedPrefDelegate.StringPrefDelegate mqttLastSender$delegate =
      new SharedPrefDelegate.StringPrefDelegate("mqttLastSender", "");
  /**
   * Six int message cursors follow, each with its own key. Other names reach them as well:
   * setLastOwnMessageId writes this sent cursor; getHcReadCursor and setHcReadCursor the read
   * cursor; setHcDeliveryCursor the delivery cursor; getSentReadCursor and setUserReadCursor the
   * self read receipt; getSentDeliveryCursor and setUserDeliveryCursor the self delivery receipt;
   * getSeenCursor and setSeenCursor the image cursor.
   */
  private final SharedPrefDelegate.IntPrefDelegate mqttSentCursorMsgId$delegate =
      new SharedPrefDelegate.IntPrefDelegate("mqttSentCursorMsgId", 0);
  private final SharedPrefDelegate.IntPrefDelegate mqttReadCursorMsgId$delegate =
      new SharedPrefDelegate.IntPrefDelegate("mqttReadCursorMsgId", 0);
  /**
   * The key is mqttDeliveryCursor, which is shorter than the property name
   * mqttDeliveryCursorMsgId. getMqttDeliveryCursorMsgId, setMqttDeliveryCursorMsgId and
   * setHcDeliveryCursor all use this delegate, so they read and write the same stored int.
   */
  private final SharedPrefDelegate.IntPrefDelegate mqttDeliveryCursorMsgId$delegate =
      new SharedPrefDelegate.IntPrefDelegate("mqttDeliveryCursor", 0);
  private final SharedPrefDelegate.IntPrefDelegate mqttSelfReadReceiptCursor$delegate =
      new SharedPrefDelegate.IntPrefDelegate("mqttSelfReadReceiptCursor", 0);
  private final SharedPrefDelegate.IntPrefDelegate mqttSelfDeliveryReceiptCursor$delegate =
      new SharedPrefDelegate.IntPrefDelegate("mqttSelfDeliveryReceiptCursor", 0);
  /**
   * This is the only cursor whose default is -1 rather than 0. Before anything is written,
   * getMqttHcImageCursor, getMqttHcImageCursor2 and getSeenCursor return -1, which keeps an unset
   * cursor distinct from a stored cursor of 0.
   */
  private final SharedPrefDelegate.IntPrefDelegate mqttHcImageCursor$delegate =
      new SharedPrefDelegate.IntPrefDelegate("mqttHcImageCursor", -1);
  /**
   * The key is chatHcId, with a lower-case c, unlike the property name chatHCId. getChatHCId,
   * getChatHCId2 and getHealthCoachId all read through this delegate.
   */
  private final SharedPrefDelegate.StringPrefDelegate chatHCId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("chatHcId", "");
  private final SharedPrefDelegate.StringPrefDelegate healthCoachImageUrl$delegate =
      new SharedPrefDelegate.StringPrefDelegate("healthCoachImageUrl", "");
  private final SharedPrefDelegate.IntPrefDelegate healthCoachUserId$delegate =
      new SharedPrefDelegate.IntPrefDelegate("healthCoachUserId", 0);
  private final SharedPrefDelegate.StringPrefDelegate healthCoachUserName$delegate =
      new SharedPrefDelegate.StringPrefDelegate("healthCoachUserName", "");
  /**
   * Written by setChatTopReached and by setAllMessagesLoaded, and read by getIsChatTopReached. The
   * default is false.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate isChatTopReached$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isChatTopReached", false);
  private final SharedPrefDelegate.StringPrefDelegate caregiverID$delegate =
      new SharedPrefDelegate.StringPrefDelegate("caregiverID", "");
  private final SharedPrefDelegate.StringPrefDelegate doctorID$delegate =
      new SharedPrefDelegate.StringPrefDelegate("doctorID", "");
  private final SharedPrefDelegate.StringPrefDelegate downloadHashMap$delegate =
      new SharedPrefDelegate.StringPrefDelegate("downloadHashMap", "");
  private final SharedPrefDelegate.StringPrefDelegate settingsUpdateAt$delegate =
      new SharedPrefDelegate.StringPrefDelegate("settingsUpdateAt", "");

  /**
   * Read by getHomefeed_updated_at and getHomefeedUpdatedAt, and written by setHomefeed_updated_at
   * and setHomefeedUpdatedAt. All four go through this one delegate.
   */
  private final SharedPrefDelegate.StringPrefDelegate homefeed_updated_at$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_updated_at", "");
  private final SharedPrefDelegate.BooleanPrefDelegate homefeed_staging_patient$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("homefeed_staging_patient", false);
  /**
   * Each home feed section is kept as its own string under its own key. A setter below replaces
   * one section's text without touching the others, and this class stores and returns the text
   * without parsing it.
   */
  private final SharedPrefDelegate.StringPrefDelegate homefeed_user_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_user_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_media_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_media_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_magazine_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_magazine_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_carey_card_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_carey_card_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_feedback_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_feedback_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_intent_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_intent_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_question_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_question_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_quiz_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_quiz_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_lesson_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_lesson_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_chapter_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_chapter_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_module_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_module_array", "");
  private final SharedPrefDelegate.StringPrefDelegate homefeed_level_array$delegate =
      new SharedPrefDelegate.StringPrefDelegate("homefeed_level_array", "");

  /**
   * Also reached as getProfileUpdateAt and setProfileUpdateAt. Those names drop the underscores
   * and the d, but they use this delegate at index 79.
   */
  private final SharedPrefDelegate.StringPrefDelegate profile_updated_at$delegate =
      new SharedPrefDelegate.StringPrefDelegate("profile_updated_at", "");
  private final SharedPrefDelegate.StringPrefDelegate has_update_healthcoach_id$delegate =
      new SharedPrefDelegate.StringPrefDelegate("has_update_healthcoach_id", "");
  private final SharedPrefDelegate.StringPrefDelegate has_update_campaign_id$delegate =
      new SharedPrefDelegate.StringPrefDelegate("has_update_campaign_id", "");
  private final SharedPrefDelegate.StringPrefDelegate has_update_client_id$delegate =
      new SharedPrefDelegate.StringPrefDelegate("has_update_client_id", "");
  private final SharedPrefDelegate.StringPrefDelegate has_update_condition_ids$delegate =
      new SharedPrefDelegate.StringPrefDelegate("has_update_condition_ids", "");
  private final SharedPrefDelegate.StringPrefDelegate has_update_language_id$delegate =
      new SharedPrefDelegate.StringPrefDelegate("has_update_language_id", "");
  private final SharedPrefDelegate.StringPrefDelegate has_update_therapy_id$delegate =
      new SharedPrefDelegate.StringPrefDelegate("has_update_therapy_id", "");
  private final SharedPrefDelegate.StringPrefDelegate twilioIdToken$delegate =
      new SharedPrefDelegate.StringPrefDelegate("twilioIdToken", "");
  private final SharedPrefDelegate.StringPrefDelegate phone_no_twilio$delegate =
      new SharedPrefDelegate.StringPrefDelegate("phone_no_twilio", "");
  private final SharedPrefDelegate.StringPrefDelegate country_code_twilio$delegate =
      new SharedPrefDelegate.StringPrefDelegate("country_code_twilio", "");
  private final SharedPrefDelegate.StringPrefDelegate server_version$delegate =
      new SharedPrefDelegate.StringPrefDelegate("server_version", "");
  /**
   * The only setter, setShouldLogout, takes no argument and stores true. getShouldLogout and
   * getShouldLogout2 read the flag, and neither method in this class writes false back.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate shouldLogout$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("shouldLogout", false);
  private final SharedPrefDelegate.StringPrefDelegate campaign_code$delegate =
      new SharedPrefDelegate.StringPrefDelegate("campaign_code", "");
  private final SharedPrefDelegate.StringPrefDelegate user_code$delegate =
      new SharedPrefDelegate.StringPrefDelegate("user_code", "");
  private final SharedPrefDelegate.StringPrefDelegate token_campaign$delegate =
      new SharedPrefDelegate.StringPrefDelegate("token_campaign", "");
  private final SharedPrefDelegate.StringPrefDelegate qrDeeplink$delegate =
      new SharedPrefDelegate.StringPrefDelegate("qrDeeplink", "");
  private final SharedPrefDelegate.StringPrefDelegate activation_code$delegate =
      new SharedPrefDelegate.StringPrefDelegate("activation_code", "");
  /**
   * setHasClient takes no argument and stores true. getHasClient and getIsPartnerClient both read
   * this one flag.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate hasClient$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("hasClient", false);
  /**
   * getSupportEmail reads the email string. The phone key below is read by
   * getElravo_support_phone, getSupportPhone and getClientPhone alike, so all three return the
   * same string.
   */
  private final SharedPrefDelegate.StringPrefDelegate elravo_support_email$delegate =
      new SharedPrefDelegate.StringPrefDelegate("elravo_support_email", "");
  private final SharedPrefDelegate.StringPrefDelegate elravo_support_phone$delegate =
      new SharedPrefDelegate.StringPrefDelegate("elravo_support_phone", "");
  private final SharedPrefDelegate.StringPrefDelegate therapyName$delegate =
      new SharedPrefDelegate.StringPrefDelegate("therapyName", "");
  /**
   * The default is 0. getMasterCondition, getMasterCondition2 and getPrimaryConditionId all read
   * this int at index 100.
   */
  private final SharedPrefDelegate.IntPrefDelegate masterCondition$delegate =
      new SharedPrefDelegate.IntPrefDelegate("masterCondition", 0);
  private final SharedPrefDelegate.StringPrefDelegate comorbidities$delegate =
      new SharedPrefDelegate.StringPrefDelegate("comorbidities", "");
  /**
   * Latitude and longitude are stored as strings that default to "0.0". Parsing a default gives
   * 0.0, a real coordinate, so a parsed value cannot tell an unset location from one at zero.
   * getLatitude2 and getLocationLat read latitude; getLongitude2 and getLocationLong read
   * longitude.
   */
  private final SharedPrefDelegate.StringPrefDelegate latitude$delegate =
      new SharedPrefDelegate.StringPrefDelegate("latitude", "0.0");
  private final SharedPrefDelegate.StringPrefDelegate longitude$delegate =
      new SharedPrefDelegate.StringPrefDelegate("longitude", "0.0");
  /**
   * The default is a readable sentence rather than the empty string, so getLocationAddress,
   * getLocationAddress2 and getLocation return that text until an address is stored. A caller that
   * tests for an empty string never sees an empty string here.
   */
  private final SharedPrefDelegate.StringPrefDelegate locationAddress$delegate =
      new SharedPrefDelegate.StringPrefDelegate("locationAddress", "Location Not Available");
  private final SharedPrefDelegate.BooleanPrefDelegate hasSymptomsLogging$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("hasSymptomsLogging", false);
  private final SharedPrefDelegate.StringPrefDelegate
      fcm_token$delegate = new SharedPrefDelegate.StringPrefDelegate("fcm_token", "");
  /**
   * showSupportMail is also read by isSupportEmailEnabled, and showSupportPhone by
   * isSupportPhoneEnabled. Both default to false.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate showSupportMail$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("showSupportMail", false);
  private final SharedPrefDelegate.BooleanPrefDelegate showSupportPhone$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("showSupportPhone", false);
  private final SharedPrefDelegate.StringPrefDelegate has_update_diary_log$delegate =
      new SharedPrefDelegate.StringPrefDelegate("has_update_diary_log", "");
  /**
   * getUpperLimitJson reads this same string at index 110, as does getMinimum_upper_limit.
   */
  private final SharedPrefDelegate.StringPrefDelegate minimum_upper_limit$delegate =
      new SharedPrefDelegate.StringPrefDelegate("minimum_upper_limit", "");
  private final SharedPrefDelegate.StringPrefDelegate patient_plan_data$delegate =
      new SharedPrefDelegate.StringPrefDelegate("patient_plan_data", "");
  /**
   * getIs_paid and isSubscribed both read this flag. setIs_paid is its only writer in this class.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate is_paid$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("is_paid", false);
  private final SharedPrefDelegate.StringPrefDelegate activation_code_subsc$delegate =
      new SharedPrefDelegate.StringPrefDelegate("activation_code_subsc", "");
  private final SharedPrefDelegate.BooleanPrefDelegate isPeriodicWorkSet$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("periodic_work_reminder", false);
  /**
   * Stored under previous_user_data_deleted. Both writers, setPreviousUserDataDeleted and
   * onRealmDeleted, take no argument and store true; getPreviousUserDataDeleted and
   * getPreviousUserDataDeleted2 read it.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate previousUserDataDeleted$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("previous_user_data_deleted", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isTermsAndConditionsAccpted$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isTermsAndConditionsAccpted", false);
  /**
   * These three access values use camel-case keys (pumpAccess, medicationAccess and
   * labReportAccess), unlike their snake-case property names. getMedicationAction reads
   * medicationAccess. getLabReports, getLabReportStatus and labReportsPermission all read
   * labReportAccess.
   */
  private final SharedPrefDelegate.StringPrefDelegate pump_access$delegate =
      new SharedPrefDelegate.StringPrefDelegate("pumpAccess", "");
  private final SharedPrefDelegate.StringPrefDelegate medication_access$delegate =
      new SharedPrefDelegate.StringPrefDelegate("medicationAccess", "");
  private final SharedPrefDelegate.StringPrefDelegate lab_report_access$delegate =
      new SharedPrefDelegate.StringPrefDelegate("labReportAccess", "");
  private final SharedPrefDelegate.StringPrefDelegate freeCampaignId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("freeCampaignId", "");
  /**
   * Separate from onboardingStatus above. Only setCurrentOnBoardingStatus and
   * getCurrentOnBoardingStatus reach this key.
   */
  private final SharedPrefDelegate.StringPrefDelegate
      currentOnBoardingStatus$delegate = new SharedPrefDelegate.StringPrefDelegate(
      "currentOnBoardingStatus", "");


  /**
   * therapyConditionsData and selectedTherapyConditionsData are two keys. getTherapyConditionsJson
   * reads the first. setSecondaryConditions and setSelectedTherapyConditionsData write the second,
   * which getTherapyConditions and getSelectedTherapyConditionsData read.
   */
  private final SharedPrefDelegate.StringPrefDelegate therapyConditionsData$delegate =
      new SharedPrefDelegate.StringPrefDelegate("therapyConditionsData", "");

  private final SharedPrefDelegate.StringPrefDelegate selectedTherapyConditionsData$delegate =
      new SharedPrefDelegate.StringPrefDelegate("selectedTherapyConditionsData", "");
  private final SharedPrefDelegate.BooleanPrefDelegate isFerrerClient$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isFerrerClient", false);
  private final SharedPrefDelegate.StringPrefDelegate ferrerClientId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("ferrerClientId", "");
  private final SharedPrefDelegate.StringPrefDelegate ferrerLanguageId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("ferrerLanguageId", "");
  /**
   * The key is show_bmi, while the accessors are getShowBmi and setShowBmi.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate showBmi$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("show_bmi", false);

  private final SharedPrefDelegate.StringPrefDelegate magazineFaqTags$delegate =
      new SharedPrefDelegate.StringPrefDelegate("magazineFaqTags", null);
  /**
   * The default is computed from ThemeEnum.Auto each time an instance is constructed, because it
   * is a field initialiser. getSelectedTheme, getSelectedTheme2 and getThemeMode read this value;
   * setSelectedTheme and setTheme write it.
   */
  private final SharedPrefDelegate.StringPrefDelegate selectedTheme$delegate =
      new SharedPrefDelegate.StringPrefDelegate("selectedTheme", ThemeEnum.Auto.getValue());

  private final SharedPrefDelegate.StringPrefDelegate googleFitCardTimer$delegate =
      new SharedPrefDelegate.StringPrefDelegate("googleFitCardTimer", "");
  private final SharedPrefDelegate.StringPrefDelegate profile_flags$delegate =
      new SharedPrefDelegate.StringPrefDelegate("profile_flags", "");

  /**
   * This is one of the few boolean flags whose default is true. setDarkTheme, setThemeMode and
   * saveDarkMode all write it, and getIsDarkTheme reads it.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate isDarkTheme$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isDarkTheme", true);

  /**
   * The key is the upper-case ELRAVO_DOMAIN_LINKS. getElravoDomainLinks and getCorporateDomains
   * read the same string.
   */
  private final SharedPrefDelegate.StringPrefDelegate elravoDomainLinks$delegate =
      new SharedPrefDelegate.StringPrefDelegate("ELRAVO_DOMAIN_LINKS", "");
  private final SharedPrefDelegate.BooleanPrefDelegate gallery_access$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("gallery_access", false);
  private final SharedPrefDelegate.BooleanPrefDelegate google_fit_access$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("google_fit_access", false);
  private final SharedPrefDelegate.BooleanPrefDelegate camera_access$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("camera_access", false);
  private final SharedPrefDelegate.BooleanPrefDelegate location_access$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("location_access", false);
  private final SharedPrefDelegate.BooleanPrefDelegate whatsapp_opt_in$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("whatsapp_opt_in", false);
  private final SharedPrefDelegate.BooleanPrefDelegate call_opt_in$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("call_opt_in", false);
  private final SharedPrefDelegate.BooleanPrefDelegate ask_for_rating_fromHC$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("ask_for_rating_fromHC", false);
  private final SharedPrefDelegate.IntPrefDelegate
      rating_number$delegate = new SharedPrefDelegate.IntPrefDelegate("rating_number", 0);
  /**
   * The default limit is 5. getPrescriptionAttachmentLimit and getPrescriptionCount both return it
   * until a different int is written.
   */
  private final SharedPrefDelegate.IntPrefDelegate prescriptionAttachmentLimit$delegate =
      new SharedPrefDelegate.IntPrefDelegate("prescriptionAttachmentLimit",
          5);
  private final SharedPrefDelegate.BooleanPrefDelegate appRatingGiven$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("appRatingGiven", false);
  private final SharedPrefDelegate.LongPrefDelegate appRatingCareyCardStartTime$delegate =
      new SharedPrefDelegate.LongPrefDelegate("appRatingCareyCardStartTime", 0L);

  private final SharedPrefDelegate.LongPrefDelegate lastEventSyncTime$delegate =
      new SharedPrefDelegate.LongPrefDelegate("lastEventSyncTime", 0L);
  private final SharedPrefDelegate.BooleanPrefDelegate isOnboardingTypeQR$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isOnboardingTypeQR", false);
  /**
   * Stored under show_prescription_carey_card. isHomeFlagSet, isPrescriptionEnabled and
   * getShowPrescriptionCareyCard read it; setShowPrescriptionCareyCard and setShowPrescriptionCard
   * write it. A write through either setter changes what all three getters return.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate showPrescriptionCareyCard$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("show_prescription_carey_card", false);
  /**
   * Stored under is_prescription_card_swipeable, a spelling that differs from the property name.
   * setPrescriptionCareyCardSwipable is its only accessor in this class.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate isPrescriptionCareyCardSwipable$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("is_prescription_card_swipeable", false);
  /**
   * Stored under has_trial_period. getHasTrialPeriod, getHasTrialPeriod2 and isTrialUser all read
   * this one flag.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate
      hasTrialPeriod$delegate = new SharedPrefDelegate.BooleanPrefDelegate("has_trial_period", false);
  /**
   * Stored under trial_days with the string default "7", not an int. getFreeTherapyTrialDays and
   * getTrialDays return that text, and callers parse it themselves if they need a number.
   */
  private final SharedPrefDelegate.StringPrefDelegate freeTherapyTrialDays$delegate =
      new SharedPrefDelegate.StringPrefDelegate("trial_days", "7");

  private final SharedPrefDelegate.StringPrefDelegate medSurveyShowFrequency$delegate =
      new SharedPrefDelegate.StringPrefDelegate("medSurveyShowFrequency", "");
  /**
   * These survey values are strings with numeric-looking defaults: "1" for the daily frequency and
   * "0" for the time span, offline expiry and delay. The show frequency defaults to the empty
   * string, and parsing the empty string as a number fails where parsing "0" would not.
   */
  private final SharedPrefDelegate.StringPrefDelegate medSurveyDailyFrequency$delegate =
      new SharedPrefDelegate.StringPrefDelegate("medSurveyDailyFrequency", "1");
  private final SharedPrefDelegate.StringPrefDelegate medSurveyFrequencyTimeSpan$delegate =
      new SharedPrefDelegate.StringPrefDelegate("medSurveyFrequencyTimeSpan", "0");
  private final SharedPrefDelegate.StringPrefDelegate medSurveyOfflineExpireTime$delegate =
      new SharedPrefDelegate.StringPrefDelegate("medSurveyOfflineExpireTime", "0");
  private final SharedPrefDelegate.StringPrefDelegate medSurveyDelayTime$delegate =
      new SharedPrefDelegate.StringPrefDelegate("medSurveyDelayTime", "0");
  private final SharedPrefDelegate.StringPrefDelegate
      coachmarks$delegate = new SharedPrefDelegate.StringPrefDelegate("coachmarks", "");

  /**
   * Written both by setDeeplinkFromAPI and by setIsDeeplinkFromAPI, and read by
   * getIsDeeplinkFromAPI.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate isDeeplinkFromAPI$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isDeeplinkFromAPI", false);
  /**
   * Both tooltip counters default to 0. Their only writers store the constant 11 and take no
   * argument.
   */
  private final SharedPrefDelegate.IntPrefDelegate toolTipOnCount$delegate =
      new SharedPrefDelegate.IntPrefDelegate("toolTipOnCount", 0);
  private final SharedPrefDelegate.IntPrefDelegate toolTipOffCount$delegate =
      new SharedPrefDelegate.IntPrefDelegate("toolTipOffCount", 0);
  private final SharedPrefDelegate.StringPrefDelegate mchiRewardsUrl$delegate =
      new SharedPrefDelegate.StringPrefDelegate("mchiRewardsUrl", "");
  /**
   * Stored under the shorter key profileProgressShownOnce, with the default true.
   * getProfileProgressShownOnceOnHome therefore returns true until false is written.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate profileProgressShownOnceOnHome$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("profileProgressShownOnce", true);
  /**
   * The default is true, so getAcceptedRewards returns true before anything is stored.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate acceptedRewards$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("acceptedRewards", true);
  private final SharedPrefDelegate.StringPrefDelegate policyStartDate$delegate =
      new SharedPrefDelegate.StringPrefDelegate("policyStartDate", "");
  private final SharedPrefDelegate.StringPrefDelegate plan_id$delegate =
      new SharedPrefDelegate.StringPrefDelegate("plan_id", "");
  private final SharedPrefDelegate.StringPrefDelegate sub_plan_id$delegate =
      new SharedPrefDelegate.StringPrefDelegate("sub_plan_id", "");
  private final SharedPrefDelegate.StringPrefDelegate policyNumberOfCustomer$delegate =
      new SharedPrefDelegate.StringPrefDelegate("policyNumberOfCustomer", "");
  private final SharedPrefDelegate.StringPrefDelegate current_live_app_version$delegate =
      new SharedPrefDelegate.StringPrefDelegate("current_live_app_version", "");

  private final SharedPrefDelegate.BooleanPrefDelegate resyncGoogleFit$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("resyncGoogleFit", false);
  private final SharedPrefDelegate.BooleanPrefDelegate is_device_rooted$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("is_device_rooted", false);
  private final SharedPrefDelegate.BooleanPrefDelegate is_debug_app$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("is_debug_app", false);
  private final SharedPrefDelegate.StringPrefDelegate lastTokenRefreshTime$delegate =
      new SharedPrefDelegate.StringPrefDelegate("lastTokenRefreshTime", "");
  private final SharedPrefDelegate.BooleanPrefDelegate sessionExpired$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("sessionExpired", false);
  private final SharedPrefDelegate.StringPrefDelegate has_update_streaks_data$delegate =
      new SharedPrefDelegate.StringPrefDelegate("has_update_streaks_data", "");
  /**
   * The default is true, so getShowStreaksIntro returns true until setShowStreaksIntro(false) is
   * called.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate showStreaksIntro$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("showStreaksIntro", true);
  private final SharedPrefDelegate.BooleanPrefDelegate googleFitDialogShownOnce$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("googleFitDialogShownOnce", false);
  private final SharedPrefDelegate.StringPrefDelegate hkStartDate$delegate =
      new SharedPrefDelegate.StringPrefDelegate("hkStartDate", "");
  private final SharedPrefDelegate.StringPrefDelegate hkEndDate$delegate =
      new SharedPrefDelegate.StringPrefDelegate("hkEndDate", "");
  /**
   * The pump limits default to 1 for max current, 1 for max reserve and 1 for min current.
   * getMaxActivePumps reads max current, and getMaxReservePumps reads max reserve.
   */
  private final SharedPrefDelegate.IntPrefDelegate max_current_pump_count$delegate =
      new SharedPrefDelegate.IntPrefDelegate("max_current_pump_count", 1);
  private final SharedPrefDelegate.IntPrefDelegate max_reserve_pump_count$delegate =
      new SharedPrefDelegate.IntPrefDelegate("max_reserve_pump_count", 1);
  private final SharedPrefDelegate.IntPrefDelegate min_reserve_pump_count$delegate =
      new SharedPrefDelegate.IntPrefDelegate("min_reserve_pump_count", 0);
  /**
   * getMin_current_pump_count, getRequiredPumpCount and getRequiredActivePumpCount all read this
   * key at index 181, and all return 1 until another value is stored.
   */
  private final SharedPrefDelegate.IntPrefDelegate min_current_pump_count$delegate =
      new SharedPrefDelegate.IntPrefDelegate("min_current_pump_count", 1);
  private final SharedPrefDelegate.BooleanPrefDelegate fit_kit_data_asked$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("fit_kit_data_asked", false);
  private final SharedPrefDelegate.StringPrefDelegate fit_kit_data_start_date$delegate =
      new SharedPrefDelegate.StringPrefDelegate("fit_kit_data_start_date", "");
  private final SharedPrefDelegate.StringPrefDelegate
      fit_kit_data_end_date$delegate = new SharedPrefDelegate.StringPrefDelegate("fit_kit_data_end_date", "");

  /**
   * A long, defaulting to 0L. getDebugLogStartTime and getDebug_mode_activated_at read it;
   * setDebugLogStartTime, setDebugTimestamp and setDebug_mode_activated_at write it.
   */
  private final SharedPrefDelegate.LongPrefDelegate debug_mode_activated_at$delegate =
      new SharedPrefDelegate.LongPrefDelegate("debug_mode_activated_at", 0L);
  private final SharedPrefDelegate.StringPrefDelegate mealUpdatedAt$delegate =
      new SharedPrefDelegate.StringPrefDelegate("mealUpdatedAt", "");
  private final SharedPrefDelegate.StringPrefDelegate mealKeys$delegate =
      new SharedPrefDelegate.StringPrefDelegate("mealKeys", "");

  /**
   * The due date is read as getPregnancyDueDate, getEddDate, getDueDate and getPregnancyEndDate,
   * and written by setPregnancyDueDate and setEddDate. The date just below is reached as
   * getLmpDate and setLmpDate as well as by its own accessors.
   */
  private final SharedPrefDelegate.LongPrefDelegate pregnancyDueDate$delegate =
      new SharedPrefDelegate.LongPrefDelegate("pregnancyDueDate", 0L);
  private final SharedPrefDelegate.LongPrefDelegate pregnancyLMPDate$delegate =
      new SharedPrefDelegate.LongPrefDelegate("pregnancyLMPDate", 0L);
  /**
   * The default is computed as 5 * 1000 in int arithmetic, giving 5000, then times the long 1000L,
   * giving 5,000,000 as a long. getMaxImageSize, getMaxImageFileSize, getMaxUploadSize and
   * getMaxVideoSize all read this value.
   */
  private final SharedPrefDelegate.LongPrefDelegate imageFileSizeAllowed$delegate =
      new SharedPrefDelegate.LongPrefDelegate("imageFileSizeAllowed", 5 * 1000 * 1000L);
  /**
   * This uses the same 5,000,000 default as the image limit but a separate key.
   * getFileSizeLimitForUpload and getMaxFileSize read it, and changing the image limit leaves it
   * as it was.
   */
  private final SharedPrefDelegate.LongPrefDelegate documentFileSizeAllowed$delegate =
      new SharedPrefDelegate.LongPrefDelegate("documentFileSizeAllowed", 5 * 1000 * 1000L);

  private final SharedPrefDelegate.LongPrefDelegate google_fit_past_data_synced_date$delegate =
      new SharedPrefDelegate.LongPrefDelegate("google_fit_past_data_synced_date", 0L);
  /**
   * Read by getClient_id and getClientId, and written by setClient_id and setCachedClientId. It is
   * distinct from cachedClientCode and clientName, which are separate keys.
   */
  private final SharedPrefDelegate.StringPrefDelegate
      client_id$delegate = new SharedPrefDelegate.StringPrefDelegate("client_id", "");
  /**
   * therapy_id and the earlier therapyId are two separate keys. setTherapy_id writes only this
   * one, so getTherapyId does not see its value.
   */
  private final SharedPrefDelegate.StringPrefDelegate
      therapy_id$delegate = new SharedPrefDelegate.StringPrefDelegate("therapy_id", "");
  private final SharedPrefDelegate.BooleanPrefDelegate isPhoneVerified$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isPhoneVerified", false);
  private final SharedPrefDelegate.BooleanPrefDelegate showSocialLogin$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("showSocialLogin", false);
  private final SharedPrefDelegate.StringPrefDelegate targetsUpdatedAt$delegate =
      new SharedPrefDelegate.StringPrefDelegate("targetsUpdatedAt", "");
  private final SharedPrefDelegate.StringPrefDelegate priorityDataUpdatedAt$delegate =
      new SharedPrefDelegate.StringPrefDelegate("priorityDataUpdatedAt", "");
  /**
   * Both writers, setAlarmsPermissionAskedOnce and markAlarmPermissionRequested, store true. This
   * key is distinct from isAlarmPermissionGranted, which records a different flag.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate isAlarmsPermissionAskedOnce$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isAlarmsPermissionAskedOnce", false);
  private final SharedPrefDelegate.BooleanPrefDelegate fitness_localapi_access$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("fitness_localapi_access", false);
  private final SharedPrefDelegate.BooleanPrefDelegate showGoogleFitPopup$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("showGoogleFitPopup", false);

  /**
   * getAppThemeColor, getAppThemeColor2 and getAppTheme read this string, and setAppThemeColor and
   * setAppTheme write it. It is separate from selectedTheme and isDarkTheme.
   */
  private final SharedPrefDelegate.StringPrefDelegate appThemeColor$delegate =
      new SharedPrefDelegate.StringPrefDelegate("appThemeColor", "");
  private final SharedPrefDelegate.BooleanPrefDelegate contactDoctorEnabled$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("contactDoctorEnabled", false);
  private final SharedPrefDelegate.StringPrefDelegate themeData$delegate =
      new SharedPrefDelegate.StringPrefDelegate("themeData", "");
  private final SharedPrefDelegate.BooleanPrefDelegate isShortOnboardingFlow$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isShortOnboardingFlow", false);
  private final SharedPrefDelegate.LongPrefDelegate lastActiveTime$delegate =
      new SharedPrefDelegate.LongPrefDelegate("lastActiveTime", 0L);
  private final SharedPrefDelegate.StringPrefDelegate cursorUserId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cursorUserId", "");
  // The coach marks seen: the same stored list as coachmarks (what the settings toggle and the tab tours write).
  private final SharedPrefDelegate.StringPrefDelegate coachmarkProgress$delegate =
      new SharedPrefDelegate.StringPrefDelegate("coachmarks", "");
  /**
   * A key of its own, coachMarkProgressUrl, unrelated to the coachmarks key shared by the two
   * delegates above. getCoachMarkProgressUrl is its only accessor.
   */
  private final SharedPrefDelegate.StringPrefDelegate coachMarkProgressUrl$delegate =
      new SharedPrefDelegate.StringPrefDelegate("coachMarkProgressUrl", "");
  private final SharedPrefDelegate.StringPrefDelegate lastLogDate$delegate =
      new SharedPrefDelegate.StringPrefDelegate("lastLogDate", "");
  private final SharedPrefDelegate.BooleanPrefDelegate isMetricOnly$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isMetricOnly", false);
  /**
   * The default is the JVM's default time zone id, as returned by TimeZone.getDefault, and it is
   * taken once per instance when the field is initialised. A later change of the default zone does
   * not alter it, and getUserTimeZone and getLatestTimezoneTitle return that id until a zone is
   * stored.
   */
  private final SharedPrefDelegate.StringPrefDelegate userTimeZone$delegate =
      new SharedPrefDelegate.StringPrefDelegate("userTimeZone", java.util.TimeZone.getDefault().getID());
  private final SharedPrefDelegate.StringPrefDelegate clientName$delegate =
      new SharedPrefDelegate.StringPrefDelegate("clientName", "");
  private final SharedPrefDelegate.StringPrefDelegate reminderAction$delegate =
      new SharedPrefDelegate.StringPrefDelegate("reminderAction", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedValueTwo$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedValueTwo", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedValueThree$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedValueThree", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedValueFour$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedValueFour", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedProgram$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedProgram", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedClientLogo$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedClientLogo", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedClientCode$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedClientCode", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedPolicyNumber$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedPolicyNumber", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedPolicyId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedPolicyId", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedCustomerId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedCustomerId", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedCorporateId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedCorporateId", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedCampaign$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedCampaign", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedCountryCode$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedCountryCode", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedMobileNumber$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedMobileNumber", "");
  private final SharedPrefDelegate.StringPrefDelegate cachedTherapy$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedTherapy", "");
  private final SharedPrefDelegate.BooleanPrefDelegate cachedMemberActivated$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("cachedMemberActivated", false);
  private final SharedPrefDelegate.StringPrefDelegate cachedScheme$delegate =
      new SharedPrefDelegate.StringPrefDelegate("cachedScheme", "");
  private final SharedPrefDelegate.BooleanPrefDelegate homeFlagSet$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("homeFlagSet", false);
  private final SharedPrefDelegate.BooleanPrefDelegate profileFlagEnabled$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("profileFlagEnabled", false);
  /**
   * One of the few flags defaulting to true. setNotificationsEnabled is its only accessor in this
   * class.
   */
  private final SharedPrefDelegate.BooleanPrefDelegate notificationsEnabled$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("notificationsEnabled", true);
  private final SharedPrefDelegate.IntPrefDelegate reminderInterval$delegate =
      new SharedPrefDelegate.IntPrefDelegate("reminderInterval", 0);
  private final SharedPrefDelegate.BooleanPrefDelegate streakTrackingEnabled$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("streakTrackingEnabled", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isReadOnlyMode$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isReadOnlyMode", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isSocialLoginPending$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isSocialLoginPending", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isProfileComplete$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isProfileComplete", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isHomePagePersonalised$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isHomePagePersonalised", false);
  private final SharedPrefDelegate.StringPrefDelegate referByPatientId$delegate =
      new SharedPrefDelegate.StringPrefDelegate("referByPatientId", "");
  private final SharedPrefDelegate.StringPrefDelegate faqPathSegment$delegate =
      new SharedPrefDelegate.StringPrefDelegate("faqPathSegment", "");
  private final SharedPrefDelegate.StringPrefDelegate analytics$delegate =
      new SharedPrefDelegate.StringPrefDelegate("analytics", "");
  private final SharedPrefDelegate.StringPrefDelegate appInfo$delegate =
      new SharedPrefDelegate.StringPrefDelegate("appInfo", "");
  private final SharedPrefDelegate.LongPrefDelegate expiryTime$delegate =
      new SharedPrefDelegate.LongPrefDelegate("expiryTime", 0L);
  private final SharedPrefDelegate.BooleanPrefDelegate memberPolicyVerificationSuccess$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("memberPolicyVerificationSuccess", false);
  private final SharedPrefDelegate.BooleanPrefDelegate policyScreenOpened$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("policyScreenOpened", false);
  private final SharedPrefDelegate.BooleanPrefDelegate isFamilyMember$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isFamilyMember", false);
  private final SharedPrefDelegate.StringPrefDelegate settingsString$delegate =
      new SharedPrefDelegate.StringPrefDelegate("settingsString", "");
  private final SharedPrefDelegate.StringPrefDelegate storedPreferenceValue$delegate =
      new SharedPrefDelegate.StringPrefDelegate("storedPreferenceValue", "");
  private final SharedPrefDelegate.BooleanPrefDelegate isAlarmPermissionGranted$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("isAlarmPermissionGranted", false);
  private final SharedPrefDelegate.BooleanPrefDelegate showHistory$delegate =
      new SharedPrefDelegate.BooleanPrefDelegate("showHistory", false);

  /**
   * Every accessor follows this shape: the getter and the setter of one preference pass the same
   * delegate the same preferenceProperties index, here 0. If one of the two used a different
   * index, its delegate would receive another property's reference.
   */
  public int getRequestCodeReminderCount() {
    return requestCodeReminderCount$delegate.getValue(preferenceProperties[0]);
  }

  public void setRequestCodeReminderCount(int value) {
    requestCodeReminderCount$delegate.setValue(preferenceProperties[0], value);
  }

  @Nullable
  public String getPhoneCountryCode() {
    return phoneCountryCode$delegate.getValue(preferenceProperties[1]);
  }

  public void setPhoneCountryCode(@Nullable String value) {
    phoneCountryCode$delegate.setValue(preferenceProperties[1], value);
  }

  @Nullable
  public String getPhone() {
    return phone$delegate.getValue(preferenceProperties[2]);
  }

  public void setPhone(@Nullable String value) {
    phone$delegate.setValue(preferenceProperties[2], value);
  }

  @Nullable
  public String getOnboardingStatus() {
    return onboardingStatus$delegate.getValue(preferenceProperties[3]);
  }

  public void setOnboardingStatus(@Nullable String value) {
    onboardingStatus$delegate.setValue(preferenceProperties[3], value);
  }

  @Nullable
  public String getDeviceId() {
    return deviceId$delegate.getValue(preferenceProperties[4]);
  }

  public void setDeviceId(@Nullable String value) {
    deviceId$delegate.setValue(preferenceProperties[4], value);
  }

  public void setDeviceType(@Nullable String value) {
    deviceType$delegate.setValue(preferenceProperties[5], value);
  }

  public void setDeviceVersion(@Nullable String value) {
    deviceVersion$delegate.setValue(preferenceProperties[6], value);
  }

  @Nullable
  public String getLanguageId() {
    return languageId$delegate.getValue(preferenceProperties[7]);
  }

  public void setLanguageId(@Nullable String value) {
    languageId$delegate.setValue(preferenceProperties[7], value);
  }

  @Nullable
  public String getUserName() {
    return userName$delegate.getValue(preferenceProperties[8]);
  }

  public void setUserName(@Nullable String value) {
    userName$delegate.setValue(preferenceProperties[8], value);
  }

  @Nullable
  public String getUserEmail() {
    return userEmail$delegate.getValue(preferenceProperties[9]);
  }

  public void setUserEmail(@Nullable String value) {
    userEmail$delegate.setValue(preferenceProperties[9], value);
  }

  public void setUserPassword(@Nullable String value) {
    userPassword$delegate.setValue(preferenceProperties[10], value);
  }

  public void setNickname(@Nullable String value) {
    nickname$delegate.setValue(preferenceProperties[11], value);
  }

  public void setImageUrl(@Nullable String value) {
    imageUrl$delegate.setValue(preferenceProperties[12], value);
  }

  public void setGender(@Nullable String value) {
    gender$delegate.setValue(preferenceProperties[13], value);
  }

  public void setDob(@Nullable String value) {
    dob$delegate.setValue(preferenceProperties[14], value);
  }

  public void setHeightUnit(@Nullable String value) {
    heightUnit$delegate.setValue(preferenceProperties[15], value);
  }

  public void setWeightUnit(@Nullable String value) {
    weightUnit$delegate.setValue(preferenceProperties[16], value);
  }

  public void setActivityLevel(@Nullable String value) {
    activityLevel$delegate.setValue(preferenceProperties[17], value);
  }

  @Nullable
  public String getTherapyId() {
    return therapyId$delegate.getValue(preferenceProperties[18]);
  }

  public void setTherapyId(@Nullable String value) {
    therapyId$delegate.setValue(preferenceProperties[18], value);
  }

  @Nullable
  public String getTherapyStartDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  public void setTherapyStartDate(@Nullable String value) {
    therapyStartDate$delegate.setValue(preferenceProperties[19], value);
  }

  public void setTherapyEndDate(@Nullable String value) {
    therapyEndDate$delegate.setValue(preferenceProperties[20], value);
  }

  /**
   * Returns the stored int, or 0 if none is stored. getUserId2 and getPatientId return the same
   * value.
   */
  public int getUserId() {
    return userId$delegate.getValue(preferenceProperties[21]);
  }

  public void setUserId(int value) {
    userId$delegate.setValue(preferenceProperties[21], value);
  }

  public void setUserAge(int value) {
    userAge$delegate.setValue(preferenceProperties[22], value);
  }

  public int getUserHeight() {
    return userHeight$delegate.getValue(preferenceProperties[23]);
  }

  public void setUserHeight(int value) {
    userHeight$delegate.setValue(preferenceProperties[23], value);
  }

  public int getUserWeight() {
    return userWeight$delegate.getValue(preferenceProperties[24]);
  }

  public void setUserWeight(int value) {
    userWeight$delegate.setValue(preferenceProperties[24], value);
  }

  public void setTherapyActivated(boolean value) {
    therapyActivated$delegate.setValue(preferenceProperties[25], value);
  }

  public void setNovartisDisclaimerAccepted(boolean value) {
    novartisDisclaimerAccepted$delegate.setValue(preferenceProperties[26], value);
  }

  public void setRocheVerified(boolean value) {
    isRocheVerified$delegate.setValue(preferenceProperties[27], value);
  }

  /**
   * Uses index 29, not 28. Entry 28 belongs to userBmi, which sits between isRocheVerified and
   * isPatientOnboarded in preferenceProperties.
   */
  public void setPatientOnboarded(boolean value) {
    isPatientOnboarded$delegate.setValue(preferenceProperties[29], value);
  }

  public int getLoggingTypeFlow() {
    return loggingTypeFlow$delegate.getValue(preferenceProperties[30]);
  }

  public void setLoggingTypeFlow(int value) {
    loggingTypeFlow$delegate.setValue(preferenceProperties[30], value);
  }

  @Nullable
  public String getAccessToken() {
    return accessToken$delegate.getValue(preferenceProperties[31]);
  }

  public void setAccessToken(@Nullable String value) {
    accessToken$delegate.setValue(preferenceProperties[31], value);
  }

  @Nullable
  public String getRefreshToken() {
    return refreshToken$delegate.getValue(preferenceProperties[32]);
  }

  public void setRefreshToken(@Nullable String value) {
    refreshToken$delegate.setValue(preferenceProperties[32], value);
  }

  @Nullable
  public String getTherapyLanguageData() {
    return therapyLanguageData$delegate.getValue(preferenceProperties[33]);
  }

  public void setTherapyLanguageData(@Nullable String value) {
    therapyLanguageData$delegate.setValue(preferenceProperties[33], value);
  }

  /**
   * Takes no argument and always stores true at index 35. No method in this class writes false to
   * this flag.
   */
  public void setLanguageSelected() {
    isLanguageSelected$delegate.setValue(preferenceProperties[35], true);
  }

  /**
   * Index 36. Entries 37 and 38 belong to the two terms-read flags, which no accessor here
   * reaches, so the next accessor jumps to 39.
   */
  public boolean isOnboarded() {
    return isOnboarded$delegate.getValue(preferenceProperties[36]);
  }

  public void setOnboarded(boolean value) {
    isOnboarded$delegate.setValue(preferenceProperties[36], value);
  }

  /**
   * Index 39 is chatBadgeCount. setChatUnreadCount writes the same counter.
   */
  public int getChatBadgeCount() {
    return chatBadgeCount$delegate.getValue(preferenceProperties[39]);
  }

  public void setChatBadgeCount(int value) {
    chatBadgeCount$delegate.setValue(preferenceProperties[39], value);
  }

  @Nullable
  public String getChatUserId() {
    return chatUserId$delegate.getValue(preferenceProperties[40]);
  }

  public void setChatUserId(@Nullable String value) {
    chatUserId$delegate.setValue(preferenceProperties[40], value);
  }

  public boolean getUserSignupComplete() {
    return userSignupComplete$delegate.getValue(preferenceProperties[41]);
  }

  /**
   * Takes no value and stores true, so repeated calls leave the flag true.
   */
  public void setUserSignupComplete() {
    userSignupComplete$delegate.setValue(preferenceProperties[41], true);
  }

  @Nullable
  public String getMqttClientId() {
    return mqttClientId$delegate.getValue(preferenceProperties[42]);
  }

  public void setMqttClientId(@Nullable String value) {
    mqttClientId$delegate.setValue(preferenceProperties[42], value);
  }

  public long getMqttConversationId() {
    return mqttConversationId$delegate.getValue(preferenceProperties[43]);
  }

  public void setMqttConversationId(long value) {
    mqttConversationId$delegate.setValue(preferenceProperties[43], value);
  }

  public long getMqttLastPendingTimestamp() {
    return mqttLastPendingTimestamp$delegate.getValue(preferenceProperties[44]);
  }

  public void setMqttLastPendingTimestamp(long value) {
    mqttLastPendingTimestamp$delegate.setValue(preferenceProperties[44], value);
  }

  @Nullable
  public String getMqttJwtToken() {
    return mqttJwtToken$delegate.getValue(preferenceProperties[45]);
  }

  public void setMqttJwtToken(@Nullable String value) {
    mqttJwtToken$delegate.setValue(preferenceProperties[45], value);
  }

  public int getMqttLastMessageId() {
    return mqttLastMessageId$delegate.getValue(preferenceProperties[46]);
  }

  public void setMqttLastMessageId(int value) {
    mqttLastMessageId$delegate.setValue(preferenceProperties[46], value);
  }

  public int getUnreadMsgCount() {
    return unreadMsgCount$delegate.getValue(preferenceProperties[47]);
  }

  public void setUnreadMsgCount(int value) {
    unreadMsgCount$delegate.setValue(preferenceProperties[47], value);
  }

  public long getMqttLastMessageAt() {
    return mqttLastMessageAt$delegate.getValue(preferenceProperties[48]);
  }

  public void setMqttLastMessageAt(long value) {
    mqttLastMessageAt$delegate.setValue(preferenceProperties[48], value);
  }

  @Nullable
  public String getMqttLastSender() {
    return mqttLastSender$delegate.getValue(preferenceProperties[49]);
  }

  public void setMqttLastSender(@Nullable String value) {
    mqttLastSender$delegate.setValue(preferenceProperties[49], value);
  }

  public int getMqttSentCursorMsgId() {
    return mqttSentCursorMsgId$delegate.getValue(preferenceProperties[50]);
  }

  public void setMqttSentCursorMsgId(int value) {
    mqttSentCursorMsgId$delegate.setValue(preferenceProperties[50], value);
  }

  public int getMqttReadCursorMsgId() {
    return mqttReadCursorMsgId$delegate.getValue(preferenceProperties[51]);
  }

  public void setMqttReadCursorMsgId(int value) {
    mqttReadCursorMsgId$delegate.setValue(preferenceProperties[51], value);
  }

  public int getMqttDeliveryCursorMsgId() {
    return mqttDeliveryCursorMsgId$delegate.getValue(preferenceProperties[52]);
  }

  public void setMqttDeliveryCursorMsgId(int value) {
    mqttDeliveryCursorMsgId$delegate.setValue(preferenceProperties[52], value);
  }

  public int getMqttSelfReadReceiptCursor() {
    return mqttSelfReadReceiptCursor$delegate.getValue(preferenceProperties[53]);
  }

  public void setMqttSelfReadReceiptCursor(int value) {
    mqttSelfReadReceiptCursor$delegate.setValue(preferenceProperties[53], value);
  }

  public int getMqttSelfDeliveryReceiptCursor() {
    return mqttSelfDeliveryReceiptCursor$delegate.getValue(preferenceProperties[54]);
  }

  public void setMqttSelfDeliveryReceiptCursor(int value) {
    mqttSelfDeliveryReceiptCursor$delegate.setValue(preferenceProperties[54], value);
  }

  /**
   * Returns -1 when nothing is stored, the delegate's default, rather than 0 like the other
   * cursors.
   */
  public int getMqttHcImageCursor() {
    return mqttHcImageCursor$delegate.getValue(preferenceProperties[55]);
  }

  public void setMqttHcImageCursor(int value) {
    mqttHcImageCursor$delegate.setValue(preferenceProperties[55], value);
  }

  @Nullable
  public String getChatHCId() {
    return chatHCId$delegate.getValue(preferenceProperties[56]);
  }

  public void setChatHCId(@Nullable String value) {
    chatHCId$delegate.setValue(preferenceProperties[56], value);
  }

  @Nullable
  public String getHealthCoachImageUrl() {
    return healthCoachImageUrl$delegate.getValue(preferenceProperties[57]);
  }

  public void setHealthCoachImageUrl(@Nullable String value) {
    healthCoachImageUrl$delegate.setValue(preferenceProperties[57], value);
  }

  public void setHealthCoachUserId(int value) {
    healthCoachUserId$delegate.setValue(preferenceProperties[58], value);
  }

  @Nullable
  public String getHealthCoachUserName() {
    return healthCoachUserName$delegate.getValue(preferenceProperties[59]);
  }

  public void setHealthCoachUserName(@Nullable String value) {
    healthCoachUserName$delegate.setValue(preferenceProperties[59], value);
  }

  /**
   * The getter keeps the is prefix in its name while the setter drops it. Both use index 60.
   */
  public boolean getIsChatTopReached() {
    return isChatTopReached$delegate.getValue(preferenceProperties[60]);
  }

  public void setChatTopReached(boolean value) {
    isChatTopReached$delegate.setValue(preferenceProperties[60], value);
  }

  public void setCaregiverID(String care_id) {
    caregiverID$delegate.setValue(preferenceProperties[61], care_id);
  }

  @Nullable
  public String getCaregiverID() {
    return caregiverID$delegate.getValue(preferenceProperties[61]);
  }

  public void setDoctorID(String input) {
    doctorID$delegate.setValue(preferenceProperties[62], input);
  }

  @Nullable
  public String getDoctorID() {
    return doctorID$delegate.getValue(preferenceProperties[62]);
  }

  public void setDownloadHashMap(String hashMap) {
    downloadHashMap$delegate.setValue(preferenceProperties[63], hashMap);
  }

  @Nullable
  public String getDownloadHashMap() {
    return downloadHashMap$delegate.getValue(preferenceProperties[63]);
  }

  public void setSettingsUpdateAt(String resultJsonString) {
    settingsUpdateAt$delegate.setValue(preferenceProperties[64], resultJsonString);
  }

  @Nullable
  public String getSettingsUpdateAt() {
    return settingsUpdateAt$delegate.getValue(preferenceProperties[64]);
  }

  public void setHomefeed_updated_at(String resultJsonString) {
    homefeed_updated_at$delegate.setValue(preferenceProperties[65], resultJsonString);
  }

  @Nullable
  public String getHomefeed_updated_at() {
    return homefeed_updated_at$delegate.getValue(preferenceProperties[65]);
  }

  public void setHomefeed_staging_patient(boolean isStagingPatient) {
    homefeed_staging_patient$delegate.setValue(preferenceProperties[66], isStagingPatient);
  }

  public boolean getHomefeed_staging_patient() {
    return homefeed_staging_patient$delegate.getValue(preferenceProperties[66]);
  }

  public void setHomefeed_user_array(String userArrayJson) {
    homefeed_user_array$delegate.setValue(preferenceProperties[67], userArrayJson);
  }

  @Nullable
  public String getHomefeed_user_array() {
    return homefeed_user_array$delegate.getValue(preferenceProperties[67]);
  }

  public void setHomefeed_media_array(String mediaArrayJson) {
    homefeed_media_array$delegate.setValue(preferenceProperties[68], mediaArrayJson);
  }

  @Nullable
  public String getHomefeed_media_array() {
    return homefeed_media_array$delegate.getValue(preferenceProperties[68]);
  }

  public void setHomefeed_magazine_array(String magazineArrayJson) {
    homefeed_magazine_array$delegate.setValue(preferenceProperties[69], magazineArrayJson);
  }

  @Nullable
  public String getHomefeed_magazine_array() {
    return homefeed_magazine_array$delegate.getValue(preferenceProperties[69]);
  }

  public void setHomefeed_carey_card_array(String careyCardArrayJson) {
    homefeed_carey_card_array$delegate.setValue(preferenceProperties[70], careyCardArrayJson);
  }

  @Nullable
  public String getHomefeed_carey_card_array() {
    return homefeed_carey_card_array$delegate.getValue(preferenceProperties[70]);
  }

  public void setHomefeed_feedback_array(String FeedBackArrayJson) {
    homefeed_feedback_array$delegate.setValue(preferenceProperties[71], FeedBackArrayJson);
  }

  @Nullable
  public String getHomefeed_feedback_array() {
    return homefeed_feedback_array$delegate.getValue(preferenceProperties[71]);
  }

  public void setHomefeed_intent_array(String intentArrayJson) {
    homefeed_intent_array$delegate.setValue(preferenceProperties[72], intentArrayJson);
  }

  @Nullable
  public String getHomefeed_intent_array() {
    return homefeed_intent_array$delegate.getValue(preferenceProperties[72]);
  }

  public void setHomefeed_question_array(String questionArrayJson) {
    homefeed_question_array$delegate.setValue(preferenceProperties[73], questionArrayJson);
  }

  @Nullable
  public String getHomefeed_question_array() {
    return homefeed_question_array$delegate.getValue(preferenceProperties[73]);
  }

  public void setHomefeed_quiz_array(String quizArrayJson) {
    homefeed_quiz_array$delegate.setValue(preferenceProperties[74], quizArrayJson);
  }

  @Nullable
  public String getHomefeed_quiz_array() {
    return homefeed_quiz_array$delegate.getValue(preferenceProperties[74]);
  }

  public void setHomefeed_lesson_array(String lesson_array) {
    homefeed_lesson_array$delegate.setValue(preferenceProperties[75], lesson_array);
  }

  @Nullable
  public String getHomefeed_lesson_array() {
    return homefeed_lesson_array$delegate.getValue(preferenceProperties[75]);
  }

  public void setHomefeed_chapter_array(String chapter_array) {
    homefeed_chapter_array$delegate.setValue(preferenceProperties[76], chapter_array);
  }

  @Nullable
  public String getHomefeed_chapter_array() {
    return homefeed_chapter_array$delegate.getValue(preferenceProperties[76]);
  }

  public void setHomefeed_module_array(String module_array) {
    homefeed_module_array$delegate.setValue(preferenceProperties[77], module_array);
  }

  @Nullable
  public String getHomefeed_module_array() {
    return homefeed_module_array$delegate.getValue(preferenceProperties[77]);
  }

  public void setHomefeed_level_array(String level_array) {
    homefeed_level_array$delegate.setValue(preferenceProperties[78], level_array);
  }

  @Nullable
  public String getHomefeed_level_array() {
    return homefeed_level_array$delegate.getValue(preferenceProperties[78]);
  }

  public void setProfile_updated_at(String profile_timestamp) {
    profile_updated_at$delegate.setValue(preferenceProperties[79], profile_timestamp);
  }

  @Nullable
  public String getProfile_updated_at() {
    return profile_updated_at$delegate.getValue(preferenceProperties[79]);
  }

  public void setHas_update_healthcoach_id(String intent_timestamp) {
    has_update_healthcoach_id$delegate.setValue(preferenceProperties[80], intent_timestamp);
  }

  @Nullable
  public String getHas_update_healthcoach_id() {
    return has_update_healthcoach_id$delegate.getValue(preferenceProperties[80]);
  }

  public void setHas_update_campaign_id(String module_timestamp) {
    has_update_campaign_id$delegate.setValue(preferenceProperties[81], module_timestamp);
  }

  @Nullable
  public String getHas_update_campaign_id() {
    return has_update_campaign_id$delegate.getValue(preferenceProperties[81]);
  }

  public void setHas_update_client_id(String level_timestamp) {
    has_update_client_id$delegate.setValue(preferenceProperties[82], level_timestamp);
  }

  @Nullable
  public String getHas_update_client_id() {
    return has_update_client_id$delegate.getValue(preferenceProperties[82]);
  }

  public void setHas_update_condition_ids(String chapter_timestamp) {
    has_update_condition_ids$delegate.setValue(preferenceProperties[83], chapter_timestamp);
  }

  @Nullable
  public String getHas_update_condition_ids() {
    return has_update_condition_ids$delegate.getValue(preferenceProperties[83]);
  }

  public void setHas_update_language_id(String quiz_timestamp) {
    has_update_language_id$delegate.setValue(preferenceProperties[84], quiz_timestamp);
  }

  @Nullable
  public String getHas_update_language_id() {
    return has_update_language_id$delegate.getValue(preferenceProperties[84]);
  }

  public void setHas_update_therapy_id(String lesson_timestamp) {
    has_update_therapy_id$delegate.setValue(preferenceProperties[85], lesson_timestamp);
  }

  @Nullable
  public String getHas_update_therapy_id() {
    return has_update_therapy_id$delegate.getValue(preferenceProperties[85]);
  }

  public void setTwilioIdToken(String id_token) {
    twilioIdToken$delegate.setValue(preferenceProperties[86], id_token);
  }

  @Nullable
  public String getTwilioIdToken() {
    return twilioIdToken$delegate.getValue(preferenceProperties[86]);
  }

  public void setPhone_no_twilio(String phone_no_twilio) {
    phone_no_twilio$delegate.setValue(preferenceProperties[87], phone_no_twilio);
  }

  @Nullable
  public String getPhone_no_twilio() {
    return phone_no_twilio$delegate.getValue(preferenceProperties[87]);
  }

  public void setCountry_code_twilio(String country_code_twilio) {
    country_code_twilio$delegate.setValue(preferenceProperties[88], country_code_twilio);
  }

  @Nullable
  public String getCountry_code_twilio() {
    return country_code_twilio$delegate.getValue(preferenceProperties[88]);
  }

  public void setServer_version(String server_version) {
    server_version$delegate.setValue(preferenceProperties[89], server_version);
  }

  @Nullable
  public String getServer_version() {
    return server_version$delegate.getValue(preferenceProperties[89]);
  }

  /**
   * Reads the flag that setShouldLogout sets to true.
   */
  public boolean getShouldLogout() {
    return shouldLogout$delegate.getValue(preferenceProperties[90]);
  }

  public void setShouldLogout() {
    shouldLogout$delegate.setValue(preferenceProperties[90], true);
  }

  public void setCampaign_code(String campaign_code) {
    campaign_code$delegate.setValue(preferenceProperties[91], campaign_code);
  }

  @Nullable
  public String getCampaign_code() {
    return campaign_code$delegate.getValue(preferenceProperties[91]);
  }

  public void setUser_code(String code) {
    user_code$delegate.setValue(preferenceProperties[92], code);
  }

  @Nullable
  public String getUser_code() {
    return user_code$delegate.getValue(preferenceProperties[92]);
  }

  public void setToken_campaign(String token_campaign) {
    token_campaign$delegate.setValue(preferenceProperties[93], token_campaign);
  }

  @Nullable
  public String getToken_campaign() {
    return token_campaign$delegate.getValue(preferenceProperties[93]);
  }

  public void setQrDeeplink(String qrDeeplink) {
    qrDeeplink$delegate.setValue(preferenceProperties[94], qrDeeplink);
  }

  @Nullable
  public String getQrDeeplink() {
    return qrDeeplink$delegate.getValue(preferenceProperties[94]);
  }

  public void setActivation_code(String code) {
    activation_code$delegate.setValue(preferenceProperties[95], code);
  }

  @Nullable
  public String getActivation_code() {
    return activation_code$delegate.getValue(preferenceProperties[95]);
  }

  public boolean getHasClient() {
    return hasClient$delegate.getValue(preferenceProperties[96]);
  }

  /**
   * No argument: each call stores true at index 96.
   */
  public void setHasClient() {
    hasClient$delegate.setValue(preferenceProperties[96], true);
  }

  public void setElravo_support_email(String email) {
    elravo_support_email$delegate.setValue(preferenceProperties[97], email);
  }

  @Nullable
  public String getElravo_support_email() {
    return elravo_support_email$delegate.getValue(preferenceProperties[97]);
  }

  public void setElravo_support_phone(String phone) {
    elravo_support_phone$delegate.setValue(preferenceProperties[98], phone);
  }

  @Nullable
  public String getElravo_support_phone() {
    return elravo_support_phone$delegate.getValue(preferenceProperties[98]);
  }

  public void setTherapyName(String therapyName) {
    therapyName$delegate.setValue(preferenceProperties[99], therapyName);
  }

  @Nullable
  public String getTherapyName() {
    return therapyName$delegate.getValue(preferenceProperties[99]);
  }

  public void setMasterCondition(int value) {
    masterCondition$delegate.setValue(preferenceProperties[100], value);
  }

  public int getMasterCondition() {
    return masterCondition$delegate.getValue(preferenceProperties[100]);
  }

  public void setComorbidities(String value) {
    comorbidities$delegate.setValue(preferenceProperties[101], value);
  }

  @Nullable
  public String getComorbidities() {
    return comorbidities$delegate.getValue(preferenceProperties[101]);
  }

  public void setLatitude(String latitude) {
    latitude$delegate.setValue(preferenceProperties[102], latitude);
  }

  @Nullable
  public String getLatitude() {
    return latitude$delegate.getValue(preferenceProperties[102]);
  }

  public void setLongitude(String longitude) {
    longitude$delegate.setValue(preferenceProperties[103], longitude);
  }

  @Nullable
  public String getLongitude() {
    return longitude$delegate.getValue(preferenceProperties[103]);
  }

  public void setLocationAddress(String location) {
    locationAddress$delegate.setValue(preferenceProperties[104], location);
  }

  @Nullable
  public String getLocationAddress() {
    return locationAddress$delegate.getValue(preferenceProperties[104]);
  }

  public void setHasSymptomsLogging(boolean status) {
    hasSymptomsLogging$delegate.setValue(preferenceProperties[105], status);
  }

  /**
   * Write-only under its own name. getDeviceToken further down is the getter that reads this key.
   */
  public void setFcm_token(String fcm_token) {
    fcm_token$delegate.setValue(preferenceProperties[106], fcm_token);
  }

  public boolean getShowSupportMail() {
    return showSupportMail$delegate.getValue(preferenceProperties[107]);
  }

  public void setShowSupportMail(boolean status) {
    showSupportMail$delegate.setValue(preferenceProperties[107], status);
  }

  public boolean getShowSupportPhone() {
    return showSupportPhone$delegate.getValue(preferenceProperties[108]);
  }

  public void setShowSupportPhone(boolean status) {
    showSupportPhone$delegate.setValue(preferenceProperties[108], status);
  }

  public void setHas_update_diary_log(String dateAsString) {
    has_update_diary_log$delegate.setValue(preferenceProperties[109], dateAsString);
  }

  @Nullable
  public String getHas_update_diary_log() {
    return has_update_diary_log$delegate.getValue(preferenceProperties[109]);
  }

  public void setMinimum_upper_limit(String dateAsString) {
    minimum_upper_limit$delegate.setValue(preferenceProperties[110], dateAsString);
  }

  @Nullable
  public String getMinimum_upper_limit() {
    return minimum_upper_limit$delegate.getValue(preferenceProperties[110]);
  }

  public void setPatient_plan_data(String dateAsString) {
    patient_plan_data$delegate.setValue(preferenceProperties[111], dateAsString);
  }

  @Nullable
  public String getPatient_plan_data() {
    return patient_plan_data$delegate.getValue(preferenceProperties[111]);
  }

  /**
   * Same flag as isSubscribed.
   */
  public boolean getIs_paid() {
    return is_paid$delegate.getValue(preferenceProperties[112]);
  }

  public void setIs_paid(boolean isPaid) {
    is_paid$delegate.setValue(preferenceProperties[112], isPaid);
  }

  public void setActivation_code_subsc(String dateAsString) {
    activation_code_subsc$delegate.setValue(preferenceProperties[113], dateAsString);
  }

  @Nullable
  public String getActivation_code_subsc() {
    return activation_code_subsc$delegate.getValue(preferenceProperties[113]);
  }

  /**
   * Returns true once setPreviousUserDataDeleted or onRealmDeleted has run.
   */
  public boolean getPreviousUserDataDeleted() {
    return previousUserDataDeleted$delegate.getValue(preferenceProperties[115]);
  }

  public void setPreviousUserDataDeleted() {
    previousUserDataDeleted$delegate.setValue(preferenceProperties[115], true);
  }

  public boolean getIsTermsAndConditionsAccpted() {
    return isTermsAndConditionsAccpted$delegate.getValue(preferenceProperties[116]);
  }

  public void setTermsAndConditionsAccpted(boolean status) {
    isTermsAndConditionsAccpted$delegate.setValue(preferenceProperties[116], status);
  }

  public void setPump_access(String dateAsString) {
    pump_access$delegate.setValue(preferenceProperties[117], dateAsString);
  }

  @Nullable
  public String getPump_access() {
    return pump_access$delegate.getValue(preferenceProperties[117]);
  }

  public void setMedication_access(String dateAsString) {
    medication_access$delegate.setValue(preferenceProperties[118], dateAsString);
  }

  @Nullable
  public String getMedication_access() {
    return medication_access$delegate.getValue(preferenceProperties[118]);
  }

  public void setLab_report_access(String dateAsString) {
    lab_report_access$delegate.setValue(preferenceProperties[119], dateAsString);
  }

  @Nullable
  public String getLab_report_access() {
    return lab_report_access$delegate.getValue(preferenceProperties[119]);
  }

  public void setFreeCampaignId(String value) {
    freeCampaignId$delegate.setValue(preferenceProperties[120], value);
  }

  @Nullable
  public String getFreeCampaignId() {
    return freeCampaignId$delegate.getValue(preferenceProperties[120]);
  }

  public void setCurrentOnBoardingStatus(String dateAsString) {
    currentOnBoardingStatus$delegate.setValue(preferenceProperties[121], dateAsString);
  }

  @Nullable
  public String getCurrentOnBoardingStatus() {
    return currentOnBoardingStatus$delegate.getValue(preferenceProperties[121]);
  }

  public void setTherapyConditionsData(String dateAsString) {
    therapyConditionsData$delegate.setValue(preferenceProperties[122], dateAsString);
  }

  @Nullable
  public String getTherapyConditionsData() {
    return therapyConditionsData$delegate.getValue(preferenceProperties[122]);
  }

  public void setSelectedTherapyConditionsData(String dateAsString) {
    selectedTherapyConditionsData$delegate.setValue(preferenceProperties[123], dateAsString);
  }

  @Nullable
  public String getSelectedTherapyConditionsData() {
    return selectedTherapyConditionsData$delegate.getValue(preferenceProperties[123]);
  }

  public boolean getIsFerrerClient() {
    return isFerrerClient$delegate.getValue(preferenceProperties[124]);
  }

  public void setFerrerClient(boolean value) {
    isFerrerClient$delegate.setValue(preferenceProperties[124], value);
  }

  public void setFerrerClientId(String dateAsString) {
    ferrerClientId$delegate.setValue(preferenceProperties[125], dateAsString);
  }

  @Nullable
  public String getFerrerClientId() {
    return ferrerClientId$delegate.getValue(preferenceProperties[125]);
  }

  public void setFerrerLanguageId(String dateAsString) {
    ferrerLanguageId$delegate.setValue(preferenceProperties[126], dateAsString);
  }

  @Nullable
  public String getFerrerLanguageId() {
    return ferrerLanguageId$delegate.getValue(preferenceProperties[126]);
  }

  public boolean getShowBmi() {
    return showBmi$delegate.getValue(preferenceProperties[127]);
  }

  public void setShowBmi(boolean value) {
    showBmi$delegate.setValue(preferenceProperties[127], value);
  }

  public void setMagazineFaqTags(String value) {
    magazineFaqTags$delegate.setValue(preferenceProperties[128], value);
  }

  public String getMagazineFaqTags() {
    return magazineFaqTags$delegate.getValue(preferenceProperties[128]);
  }

  public void setSelectedTheme(String value) {
    selectedTheme$delegate.setValue(preferenceProperties[129], value);
  }

  public String getSelectedTheme() {
    return selectedTheme$delegate.getValue(preferenceProperties[129]);
  }

  public void setGoogleFitCardTimer(String dateAsString){
    googleFitCardTimer$delegate.setValue(preferenceProperties[130], dateAsString);
  }

  public String getGoogleFitCardTimer(){
    return googleFitCardTimer$delegate.getValue(preferenceProperties[130]);
  }

  public void setProfile_flags(String value) {
    profile_flags$delegate.setValue(preferenceProperties[131], value);
  }

  public String getProfile_flags() {
    return profile_flags$delegate.getValue(preferenceProperties[131]);
  }


  /**
   * setThemeMode and saveDarkMode write this same flag at index 132.
   */
  public void setDarkTheme(boolean value) {
    isDarkTheme$delegate.setValue(preferenceProperties[132], value);
  }

  public boolean getIsDarkTheme() {
    return isDarkTheme$delegate.getValue(preferenceProperties[132]);
  }

  public void setElravoDomainLinks(String value) {
    elravoDomainLinks$delegate.setValue(preferenceProperties[133], value);
  }

  public String getElravoDomainLinks() {
    return elravoDomainLinks$delegate.getValue(preferenceProperties[133]);
  }
  public void setGallery_access(boolean value) {
    gallery_access$delegate.setValue(preferenceProperties[134],value);

  }
  public boolean getGallery_access() {
    return gallery_access$delegate.getValue(preferenceProperties[134]);
  }

  public void setGoogle_fit_access(boolean value) {
    google_fit_access$delegate.setValue(preferenceProperties[135],value);
  }
  public boolean getGoogle_fit_access() {
    return google_fit_access$delegate.getValue(preferenceProperties[135]);
  }

  public void setCamera_access(boolean value) {
    camera_access$delegate.setValue(preferenceProperties[136],value);
  }
  public boolean getCamera_access() {
    return camera_access$delegate.getValue(preferenceProperties[136]);
  }

  public void setLocation_access(boolean value) {
    location_access$delegate.setValue(preferenceProperties[137],value);
  }

  public boolean getLocation_access() {
    return location_access$delegate.getValue(preferenceProperties[137]);
  }

  public void setWhatsapp_opt_in(boolean value) {
    whatsapp_opt_in$delegate.setValue(preferenceProperties[138],value);
  }

  public void setCall_opt_in(boolean value) {
    call_opt_in$delegate.setValue(preferenceProperties[139],value);
  }

  public void setAsk_for_rating_fromHC(boolean value) {
    ask_for_rating_fromHC$delegate.setValue(preferenceProperties[140],value);
  }
  public boolean getAsk_for_rating_fromHC() {
    return ask_for_rating_fromHC$delegate.getValue(preferenceProperties[140]);
  }

  // RATING NUMBER..
  public void setRatingNumber(int ratingNumber) {
    rating_number$delegate.setValue(preferenceProperties[141], ratingNumber);
  }

  /**
   * The name drops the underscore of rating_number, but the method reads that delegate at index
   * 141.
   */
  public int getRatingNumber() {
    return rating_number$delegate.getValue(preferenceProperties[141]);
  }

  public void setPrescriptionAttachmentLimit(int limit) {
    prescriptionAttachmentLimit$delegate.setValue(preferenceProperties[142], limit);
  }

  public int getPrescriptionAttachmentLimit() {
    return prescriptionAttachmentLimit$delegate.getValue(preferenceProperties[142]);
  }

  public void setAppRatingGiven(boolean appRatingGiven) {
    appRatingGiven$delegate.setValue(preferenceProperties[143], appRatingGiven);
  }

  public boolean getAppRatingGiven() {
    return appRatingGiven$delegate.getValue(preferenceProperties[143]);
  }

  public void setAppRatingCareyCardStartTime(long time) {
    appRatingCareyCardStartTime$delegate.setValue(preferenceProperties[144], time);
  }

  public long getAppRatingCareyCardStartTime() {
    return appRatingCareyCardStartTime$delegate.getValue(preferenceProperties[144]);
  }

  public void setLastEventSyncTime(long time){
    lastEventSyncTime$delegate.setValue(preferenceProperties[145], time);
  }

  public long getLastEventSyncTime(){
    return lastEventSyncTime$delegate.getValue(preferenceProperties[145]);
  }

  public void setOnboardingTypeQR(boolean setOnboardingTypeQR) {
    isOnboardingTypeQR$delegate.setValue(preferenceProperties[146], setOnboardingTypeQR);
  }

  public boolean getIsOnboardingTypeQR() {
    return isOnboardingTypeQR$delegate.getValue(preferenceProperties[146]);
  }

  public void setShowPrescriptionCareyCard(boolean showPrescriptionCareyCard) {
    showPrescriptionCareyCard$delegate.setValue(preferenceProperties[147], showPrescriptionCareyCard);
  }

  public boolean getShowPrescriptionCareyCard() {
    return showPrescriptionCareyCard$delegate.getValue(preferenceProperties[147]);
  }

  public void setPrescriptionCareyCardSwipable(boolean careyCardSwipable) {
    isPrescriptionCareyCardSwipable$delegate.setValue(preferenceProperties[148], careyCardSwipable);
  }

  public boolean getHasTrialPeriod() {
    return hasTrialPeriod$delegate.getValue(preferenceProperties[149]);
  }

  public void setHasTrialPeriod(boolean hasTrialPeriod) {
    hasTrialPeriod$delegate.setValue(preferenceProperties[149], hasTrialPeriod);
  }

  public void setFreeTherapyTrialDays(String value) {
    freeTherapyTrialDays$delegate.setValue(preferenceProperties[150],value);
  }

  public String getFreeTherapyTrialDays() {
    return freeTherapyTrialDays$delegate.getValue(preferenceProperties[150]);
  }

  public void setMedSurveyShowFrequency(String medSurveyShowFrequency) {
    medSurveyShowFrequency$delegate.setValue(preferenceProperties[151], medSurveyShowFrequency);
  }

  public void setMedSurveyDailyFrequency(String medSurveyDailyFrequency) {
    medSurveyDailyFrequency$delegate.setValue(preferenceProperties[152], medSurveyDailyFrequency);
  }

  public void setMedSurveyFrequencyTimeSpan(String medSurveyFrequencyTimeSpan) {
    medSurveyFrequencyTimeSpan$delegate.setValue(preferenceProperties[153],
        medSurveyFrequencyTimeSpan);
  }

  public void setMedSurveyOfflineExpireTime(String medSurveyOfflineExpireTime) {
    medSurveyOfflineExpireTime$delegate.setValue(preferenceProperties[154], medSurveyOfflineExpireTime);
  }

  public void setMedSurveyDelayTime(String medSurveyDelayTime) {
    medSurveyDelayTime$delegate.setValue(preferenceProperties[155], medSurveyDelayTime);
  }

  public String getMedSurveyDelayTime() {
    return medSurveyDelayTime$delegate.getValue(preferenceProperties[155]);
  }

  public void setCoachmarks(String value){
    coachmarks$delegate.setValue(preferenceProperties[156],value);
  }

  public String getCoachmarks(){
    return coachmarks$delegate.getValue(preferenceProperties[156]);
  }

  public void setDeeplinkFromAPI(boolean value){
    isDeeplinkFromAPI$delegate.setValue(preferenceProperties[157], value);
  }

  public boolean getIsDeeplinkFromAPI(){
    return isDeeplinkFromAPI$delegate.getValue(preferenceProperties[157]);
  }

  /**
   * Takes no argument and stores 11 instead of adding to the count. Calling it twice leaves 11,
   * not 22. setToolTipOffCount below works the same way on its own key.
   */
  public void setToolTipOnCount(){
    toolTipOnCount$delegate.setValue(preferenceProperties[158], 11);
  }

  public void setToolTipOffCount(){
    toolTipOffCount$delegate.setValue(preferenceProperties[159], 11);
  }

  public void setMchiRewardsUrl(String value) {
    mchiRewardsUrl$delegate.setValue(preferenceProperties[160], value);
  }

  public String getMchiRewardsUrl() {
    return mchiRewardsUrl$delegate.getValue(preferenceProperties[160]);
  }

  public void setProfileProgressShownOnceOnHome(boolean status){
    profileProgressShownOnceOnHome$delegate.setValue(preferenceProperties[161], status);
  }

  public boolean getProfileProgressShownOnceOnHome(){
    return profileProgressShownOnceOnHome$delegate.getValue(preferenceProperties[161]);
  }

  public void setAcceptedRewards(boolean status){
    acceptedRewards$delegate.setValue(preferenceProperties[162], status);
  }

  public boolean getAcceptedRewards(){
    return acceptedRewards$delegate.getValue(preferenceProperties[162]);
  }

  public void setPolicyStartDate(String dateAsString) {
    policyStartDate$delegate.setValue(preferenceProperties[163], dateAsString);
  }

  @Nullable
  public String getPolicyStartDate() {
    return policyStartDate$delegate.getValue(preferenceProperties[163]);
  }

  public void setPlan_id(String planId) {
    plan_id$delegate.setValue(preferenceProperties[164],planId);
  }

  public void setSub_plan_id(String subPlanId) {
    sub_plan_id$delegate.setValue(preferenceProperties[165],subPlanId);
  }

  public void setPolicyNumberOfCustomer(String policyNumberOfCustomer) {
    policyNumberOfCustomer$delegate.setValue(preferenceProperties[166],policyNumberOfCustomer);
  }

  public void setCurrent_live_app_version(String appVersion) {
    current_live_app_version$delegate.setValue(preferenceProperties[167],appVersion);
  }

  public String getCurrent_live_app_version() {
    return current_live_app_version$delegate.getValue(preferenceProperties[167]);
  }

  public void setResyncGoogleFit(boolean value){
    resyncGoogleFit$delegate.setValue(preferenceProperties[168], value);
  }

  public boolean getResyncGoogleFit(){
    return resyncGoogleFit$delegate.getValue(preferenceProperties[168]);
  }

  public void setIs_device_rooted(boolean value){
    is_device_rooted$delegate.setValue(preferenceProperties[169], value);
  }

  public void setIs_debug_app(boolean value){
    is_debug_app$delegate.setValue(preferenceProperties[170], value);
  }

  public void setLastTokenRefreshTime(String dateTimeString) {
    lastTokenRefreshTime$delegate.setValue(preferenceProperties[171], dateTimeString);
  }

  public String getLastTokenRefreshTime() {
      return lastTokenRefreshTime$delegate.getValue(preferenceProperties[171]);
  }

  /**
   * No argument: each call stores true. isSessionExpired and getSessionExpired2 read the same
   * flag.
   */
  public void setSessionExpired(){
    sessionExpired$delegate.setValue(preferenceProperties[172], true);
  }
  public boolean getSessionExpired(){
    return sessionExpired$delegate.getValue(preferenceProperties[172]);
  }

  public void setHas_update_streaks_data(String dateTimeString) {
    has_update_streaks_data$delegate.setValue(preferenceProperties[173], dateTimeString);
  }

  public String getHas_update_streaks_data() {
    return has_update_streaks_data$delegate.getValue(preferenceProperties[173]);
  }

  public void setShowStreaksIntro(boolean value){
    showStreaksIntro$delegate.setValue(preferenceProperties[174], value);
  }
  public boolean getShowStreaksIntro(){
    return showStreaksIntro$delegate.getValue(preferenceProperties[174]);
  }

  public void setGoogleFitDialogShownOnce(){
    googleFitDialogShownOnce$delegate.setValue(preferenceProperties[175], true);
  }
  public boolean getGoogleFitDialogShownOnce(){
    return googleFitDialogShownOnce$delegate.getValue(preferenceProperties[175]);
  }

  public void setHkStartDate(String value){
    hkStartDate$delegate.setValue(preferenceProperties[176], value);
  }

  public String getHkStartDate(){
    return hkStartDate$delegate.getValue(preferenceProperties[176]);
  }

  public void setHkEndDate(String value){
    hkEndDate$delegate.setValue(preferenceProperties[177], value);
  }

  public String getHkEndDate(){
    return hkEndDate$delegate.getValue(preferenceProperties[177]);
  }

  /**
   * Index 178 is max current and 179 is max reserve. Entry 180, min reserve, has no getter in this
   * class, so the next getter uses 181.
   */
  public int getMax_current_pump_count() {
    return max_current_pump_count$delegate.getValue(preferenceProperties[178]);
  }

  public int getMax_reserve_pump_count() {
    return max_reserve_pump_count$delegate.getValue(preferenceProperties[179]);
  }

  /**
   * Index 181. getRequiredPumpCount and getRequiredActivePumpCount return the same value.
   */
  public int getMin_current_pump_count() {
    return min_current_pump_count$delegate.getValue(preferenceProperties[181]);
  }
  public void setFit_kit_data_asked(boolean value) {
    fit_kit_data_asked$delegate.setValue(preferenceProperties[182], value);
  }

  public boolean getFit_kit_data_asked() {
    return fit_kit_data_asked$delegate.getValue(preferenceProperties[182]);
  }

  public void setFit_kit_data_start_date(String value){
    fit_kit_data_start_date$delegate.setValue(preferenceProperties[183], value);
  }

  public void setFit_kit_data_end_date(String value){
    fit_kit_data_end_date$delegate.setValue(preferenceProperties[184], value);
  }

  public void setDebug_mode_activated_at(long value) {
    debug_mode_activated_at$delegate.setValue(preferenceProperties[185], value);
  }

  public long getDebug_mode_activated_at() {
    return debug_mode_activated_at$delegate.getValue(preferenceProperties[185]);
  }
  public void setMealUpdatedAt(String value) {
    mealUpdatedAt$delegate.setValue(preferenceProperties[186], value);
  }

  public String getMealUpdatedAt() {
    return mealUpdatedAt$delegate.getValue(preferenceProperties[186]);
  }
  public void setMealKeys(String value) {
    mealKeys$delegate.setValue(preferenceProperties[187], value);
  }

  public String getMealKeys() {
    return mealKeys$delegate.getValue(preferenceProperties[187]);
  }
  public void setPregnancyDueDate(long value) {
    pregnancyDueDate$delegate.setValue(preferenceProperties[188], value);
  }

  public long getPregnancyDueDate() {
    return pregnancyDueDate$delegate.getValue(preferenceProperties[188]);
  }
  public void setPregnancyLMPDate(long value) {
    pregnancyLMPDate$delegate.setValue(preferenceProperties[189], value);
  }

  public long getPregnancyLMPDate() {
    return pregnancyLMPDate$delegate.getValue(preferenceProperties[189]);
  }

  /**
   * Changes what all four image-size getters return.
   */
  public void setImageFileSizeAllowed(long value) {
    imageFileSizeAllowed$delegate.setValue(preferenceProperties[190], value);
  }

  public long getImageFileSizeAllowed() {
    return imageFileSizeAllowed$delegate.getValue(preferenceProperties[190]);
  }

  public void setDocumentFileSizeAllowed(long value) {
    documentFileSizeAllowed$delegate.setValue(preferenceProperties[191], value);
  }

  public long getDocumentFileSizeAllowed() {
    return documentFileSizeAllowed$delegate.getValue(preferenceProperties[191]);
  }
  public void setGoogle_fit_past_data_synced_date(long google_fit_past_data_synced_date) {
    google_fit_past_data_synced_date$delegate.setValue(preferenceProperties[192], google_fit_past_data_synced_date);
  }

  public long getGoogle_fit_past_data_synced_date() {
    return google_fit_past_data_synced_date$delegate.getValue(preferenceProperties[192]);
  }

  public void setClient_id(String client_id) {
    client_id$delegate.setValue(preferenceProperties[193], client_id);
  }

  @Nullable
  public String getClient_id() {
    return client_id$delegate.getValue(preferenceProperties[193]);
  }
  public void setTherapy_id(String therapy_id) {
    therapy_id$delegate.setValue(preferenceProperties[194], therapy_id);
  }

  /**
   * The getter keeps the is prefix and the setter drops it. Both use index 195.
   */
  public boolean isPhoneVerified() {
    return isPhoneVerified$delegate.getValue(preferenceProperties[195]);
  }

  public void setPhoneVerified(boolean isPhoneVerified) {
    this.isPhoneVerified$delegate.setValue(preferenceProperties[195], isPhoneVerified);
  }

  public void setShowSocialLogin(boolean value){
    showSocialLogin$delegate.setValue(preferenceProperties[196], value);
  }
  public boolean getShowSocialLogin(){
    return showSocialLogin$delegate.getValue(preferenceProperties[196]);
  }

  public void setTargetsUpdatedAt(String value) {
    targetsUpdatedAt$delegate.setValue(preferenceProperties[197], value);
  }

  public void setPriorityDataUpdatedAt(String value) {
    priorityDataUpdatedAt$delegate.setValue(preferenceProperties[198], value);
  }

  public String getPriorityDataUpdatedAt(){
    return priorityDataUpdatedAt$delegate.getValue(preferenceProperties[198]);
  }

  public boolean getIsAlarmsPermissionAskedOnce() {
    return isAlarmsPermissionAskedOnce$delegate.getValue(preferenceProperties[199]);
  }

  /**
   * Stores true on every call, as markAlarmPermissionRequested does.
   */
  public void setAlarmsPermissionAskedOnce() {
      isAlarmsPermissionAskedOnce$delegate.setValue(preferenceProperties[199], true);
    }

  /**
   * The setter's name is camel case while the getter's is snake case. Both go through index 200.
   */
  public void setFitnessLocalapiAccess(boolean value){
    fitness_localapi_access$delegate.setValue(preferenceProperties[200], value);
  }
  public boolean getFitness_localapi_access(){
    return fitness_localapi_access$delegate.getValue(preferenceProperties[200]);
  }

  public void setShowGoogleFitPopup(boolean value){
    showGoogleFitPopup$delegate.setValue(preferenceProperties[201], value);
  }
  public boolean getShowGoogleFitPopup(){
    return showGoogleFitPopup$delegate.getValue(preferenceProperties[201]);
  }

  public void setAppThemeColor(String value){
    appThemeColor$delegate.setValue(preferenceProperties[202], value);
  }
  public String getAppThemeColor(){
    return appThemeColor$delegate.getValue(preferenceProperties[202]);
  }

  public void setContactDoctorEnabled(boolean value){
    contactDoctorEnabled$delegate.setValue(preferenceProperties[203], value);
  }
  public boolean getContactDoctorEnabled(){
    return contactDoctorEnabled$delegate.getValue(preferenceProperties[203]);
  }

  public void setThemeData(String value){
    themeData$delegate.setValue(preferenceProperties[204], value);
  }

  public String getThemeData(){
    return themeData$delegate.getValue(preferenceProperties[204]);
  }

  /*
   * The accessors below are the names other classes read and write these preferences under. Each
   * goes through the delegate of the preference it names, so a value written under one name is the
   * value read under the other (getUserId2 and getPatientId read "userId", setSeenCursor and
   * getSeenCursor "mqttHcImageCursor", and so on). The preferences declared after themeData have no
   * older accessor; until something writes them they read their default.
   */

  public int getUserId2() {
    // Same value as getUserId and getPatientId at index 21.
    return userId$delegate.getValue(preferenceProperties[21]);
  }

  @Nullable
  public String getAccessToken2() {
    return accessToken$delegate.getValue(preferenceProperties[31]);
  }

  @Nullable
  public String getLanguageId2() {
    return languageId$delegate.getValue(preferenceProperties[7]);
  }

  public int getMasterCondition2() {
    return masterCondition$delegate.getValue(preferenceProperties[100]);
  }

  @Nullable
  public String getLocationAddress2() {
    return locationAddress$delegate.getValue(preferenceProperties[104]);
  }

  @Nullable
  public String getMagazineFaqTags2() {
    return magazineFaqTags$delegate.getValue(preferenceProperties[128]);
  }

  @Nullable
  public String getChatUserId2() {
    return chatUserId$delegate.getValue(preferenceProperties[40]);
  }

  @Nullable
  public String getSelectedTheme2() {
    return selectedTheme$delegate.getValue(preferenceProperties[129]);
  }

  public boolean getShouldLogout2() {
    return shouldLogout$delegate.getValue(preferenceProperties[90]);
  }

  @Nullable
  public String getLatitude2() {
    return latitude$delegate.getValue(preferenceProperties[102]);
  }

  @Nullable
  public String getLongitude2() {
    return longitude$delegate.getValue(preferenceProperties[103]);
  }

  @Nullable
  public String getComorbidities2() {
    return comorbidities$delegate.getValue(preferenceProperties[101]);
  }

  @Nullable
  public String getCoachmarks2() {
    return coachmarks$delegate.getValue(preferenceProperties[156]);
  }

  @Nullable
  public String getCountry_code_twilio2() {
    return country_code_twilio$delegate.getValue(preferenceProperties[88]);
  }

  public long getMqttConversationId2() {
    return mqttConversationId$delegate.getValue(preferenceProperties[43]);
  }

  @Nullable
  public String getMqttClientId2() {
    return mqttClientId$delegate.getValue(preferenceProperties[42]);
  }

  @Nullable
  public String getHealthCoachImageUrl2() {
    return healthCoachImageUrl$delegate.getValue(preferenceProperties[57]);
  }

  @Nullable
  public String getChatHCId2() {
    return chatHCId$delegate.getValue(preferenceProperties[56]);
  }

  @Nullable
  public String getHealthCoachUserName2() {
    return healthCoachUserName$delegate.getValue(preferenceProperties[59]);
  }

  @Nullable
  public String getOnboardingStatus2() {
    return onboardingStatus$delegate.getValue(preferenceProperties[3]);
  }

  public long getLastEventSyncTime2() {
    return lastEventSyncTime$delegate.getValue(preferenceProperties[145]);
  }

  @Nullable
  public String getMchiRewardsUrl2() {
    return mchiRewardsUrl$delegate.getValue(preferenceProperties[160]);
  }

  @Nullable
  public String getPhoneCountryCode2() {
    return phoneCountryCode$delegate.getValue(preferenceProperties[1]);
  }

  @Nullable
  public String getDeviceId2() {
    return deviceId$delegate.getValue(preferenceProperties[4]);
  }

  public int getUserHeight2() {
    return userHeight$delegate.getValue(preferenceProperties[23]);
  }

  public boolean getUserSignupComplete2() {
    return userSignupComplete$delegate.getValue(preferenceProperties[41]);
  }

  public int getMqttHcImageCursor2() {
    return mqttHcImageCursor$delegate.getValue(preferenceProperties[55]);
  }

  @Nullable
  public String getCurrent_live_app_version2() {
    return current_live_app_version$delegate.getValue(preferenceProperties[167]);
  }

  @Nullable
  public String getTherapyStartDate2() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  public boolean getSessionExpired2() {
    return sessionExpired$delegate.getValue(preferenceProperties[172]);
  }

  @Nullable
  public String getAppThemeColor2() {
    return appThemeColor$delegate.getValue(preferenceProperties[202]);
  }

  @Nullable
  public String getMealKeys2() {
    return mealKeys$delegate.getValue(preferenceProperties[187]);
  }

  @Nullable
  public String getRefreshToken2() {
    return refreshToken$delegate.getValue(preferenceProperties[32]);
  }

  public boolean getHasTrialPeriod2() {
    return hasTrialPeriod$delegate.getValue(preferenceProperties[149]);
  }

  @Nullable
  public String getProfile_flags2() {
    return profile_flags$delegate.getValue(preferenceProperties[131]);
  }

  public boolean getPreviousUserDataDeleted2() {
    return previousUserDataDeleted$delegate.getValue(preferenceProperties[115]);
  }

  /**
   * Index 205. No setter for this flag exists in this class, so it returns whatever is already
   * stored, or false.
   */
  public boolean isShortOnboardingFlow() {
    return isShortOnboardingFlow$delegate.getValue(preferenceProperties[205]);
  }

  /**
   * Writes onboardingStatus, the same key setOnboardingStatus and setRouteStatus write.
   */
  public void setOnboardingRoute(@Nullable String value) {
    onboardingStatus$delegate.setValue(preferenceProperties[3], value);
  }

  @Nullable
  public String getRouteStatus() {
    return onboardingStatus$delegate.getValue(preferenceProperties[3]);
  }

  public void setRouteStatus(@Nullable String value) {
    onboardingStatus$delegate.setValue(preferenceProperties[3], value);
  }

  public boolean isSessionExpired() {
    return sessionExpired$delegate.getValue(preferenceProperties[172]);
  }

  /**
   * Reads isOnboarded, the same flag as isOnboarded(), not isPatientOnboarded.
   */
  public boolean isOnboardingComplete() {
    return isOnboarded$delegate.getValue(preferenceProperties[36]);
  }

  @Nullable
  public String getPhoneNumber() {
    return phone$delegate.getValue(preferenceProperties[2]);
  }

  @Nullable
  public String getCountryCode() {
    return phoneCountryCode$delegate.getValue(preferenceProperties[1]);
  }

  /**
   * Reads userAge at index 22. setUserAge is the matching writer.
   */
  public int getAge() {
    return userAge$delegate.getValue(preferenceProperties[22]);
  }

  public int getWeight() {
    return userWeight$delegate.getValue(preferenceProperties[24]);
  }

  public int getPatientId() {
    return userId$delegate.getValue(preferenceProperties[21]);
  }

  @Nullable
  public String getPatientName() {
    return userName$delegate.getValue(preferenceProperties[8]);
  }

  @Nullable
  public String getLanguage() {
    return languageId$delegate.getValue(preferenceProperties[7]);
  }

  @Nullable
  public String getLanguageCode() {
    return languageId$delegate.getValue(preferenceProperties[7]);
  }

  @Nullable
  public String getLanguageDataFk() {
    return languageId$delegate.getValue(preferenceProperties[7]);
  }

  @Nullable
  public String getStoredLanguage() {
    return languageId$delegate.getValue(preferenceProperties[7]);
  }

  @Nullable
  public String getAppLanguage() {
    return languageId$delegate.getValue(preferenceProperties[7]);
  }

  /**
   * Stores true under isLanguageSelected, the same write setLanguageSelected makes.
   */
  public void applyLanguage() {
    isLanguageSelected$delegate.setValue(preferenceProperties[35], true);
  }

  @Nullable
  public String getFerrerClientLanguageId() {
    return ferrerLanguageId$delegate.getValue(preferenceProperties[126]);
  }

  /**
   * Returns the therapyLanguageData string, the same one getTherapyLanguageData returns.
   */
  @Nullable
  public String getLanguagesJson() {
    return therapyLanguageData$delegate.getValue(preferenceProperties[33]);
  }

  /**
   * Returns masterCondition, which is 0 until a condition id is stored.
   */
  public int getPrimaryConditionId() {
    return masterCondition$delegate.getValue(preferenceProperties[100]);
  }

  /** The conditions the user chose on the conditions step (stored by setSecondaryConditions). */
  @Nullable
  public String getTherapyConditions() {
    return selectedTherapyConditionsData$delegate.getValue(preferenceProperties[123]);
  }

  @Nullable
  public String getTherapyConditionsJson() {
    return therapyConditionsData$delegate.getValue(preferenceProperties[122]);
  }

  /**
   * Writes selectedTherapyConditionsData at index 123, the key getTherapyConditions reads.
   */
  public void setSecondaryConditions(@Nullable String value) {
    selectedTherapyConditionsData$delegate.setValue(preferenceProperties[123], value);
  }

  /**
   * Returns minimum_upper_limit at index 110.
   */
  @Nullable
  public String getUpperLimitJson() {
    return minimum_upper_limit$delegate.getValue(preferenceProperties[110]);
  }

  /**
   * Writes showSocialLogin, the same flag setShowSocialLogin writes and getShowSocialLogin reads.
   */
  public void setSocialLoginEnabled(boolean value) {
    showSocialLogin$delegate.setValue(preferenceProperties[196], value);
  }

  /**
   * Index 237. No writer for this flag appears in this class.
   */
  public boolean isSocialLoginPending() {
    return isSocialLoginPending$delegate.getValue(preferenceProperties[237]);
  }

  public boolean isProfileComplete() {
    return isProfileComplete$delegate.getValue(preferenceProperties[238]);
  }

  /**
   * Same flag at index 238 as isProfileComplete.
   */
  public boolean isProfileCompleted() {
    return isProfileComplete$delegate.getValue(preferenceProperties[238]);
  }

  public boolean isHomePagePersonalised() {
    return isHomePagePersonalised$delegate.getValue(preferenceProperties[239]);
  }

  /**
   * Returns the isOnboardingTypeQR flag that setOnboardingTypeQR writes.
   */
  public boolean shouldOpenScanner() {
    return isOnboardingTypeQR$delegate.getValue(preferenceProperties[146]);
  }

  /**
   * Same write as setDeeplinkFromAPI, at index 157.
   */
  public void setIsDeeplinkFromAPI(boolean value) {
    isDeeplinkFromAPI$delegate.setValue(preferenceProperties[157], value);
  }

  /**
   * A long at index 244, defaulting to 0L. setExpiryTime is the matching writer.
   */
  public long getExpiryTime() {
    return expiryTime$delegate.getValue(preferenceProperties[244]);
  }

  public void setExpiryTime(long value) {
    expiryTime$delegate.setValue(preferenceProperties[244], value);
  }

  /**
   * Reads pregnancyDueDate at index 188, as getDueDate and getPregnancyEndDate do.
   */
  public long getEddDate() {
    return pregnancyDueDate$delegate.getValue(preferenceProperties[188]);
  }

  public void setEddDate(long value) {
    pregnancyDueDate$delegate.setValue(preferenceProperties[188], value);
  }

  public long getDueDate() {
    return pregnancyDueDate$delegate.getValue(preferenceProperties[188]);
  }

  public long getPregnancyEndDate() {
    return pregnancyDueDate$delegate.getValue(preferenceProperties[188]);
  }

  public long getLmpDate() {
    return pregnancyLMPDate$delegate.getValue(preferenceProperties[189]);
  }

  public void setLmpDate(long value) {
    pregnancyLMPDate$delegate.setValue(preferenceProperties[189], value);
  }

  /**
   * Reads has_trial_period, the same flag as getHasTrialPeriod.
   */
  public boolean isTrialUser() {
    return hasTrialPeriod$delegate.getValue(preferenceProperties[149]);
  }

  /**
   * Returns the trial_days string, "7" until another value is stored.
   */
  @Nullable
  public String getTrialDays() {
    return freeTherapyTrialDays$delegate.getValue(preferenceProperties[150]);
  }

  @Nullable
  public String getTrialStartDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  /**
   * Reads is_paid, the same flag as getIs_paid.
   */
  public boolean isSubscribed() {
    return is_paid$delegate.getValue(preferenceProperties[112]);
  }

  /**
   * Reads hasClient, the flag setHasClient sets to true.
   */
  public boolean getIsPartnerClient() {
    return hasClient$delegate.getValue(preferenceProperties[96]);
  }

  public boolean isFerrer() {
    return isFerrerClient$delegate.getValue(preferenceProperties[124]);
  }

  public boolean subscribeToRecording() {
    return isFerrerClient$delegate.getValue(preferenceProperties[124]);
  }

  /**
   * Reads client_id, the same value getClient_id returns.
   */
  @Nullable
  public String getClientId() {
    return client_id$delegate.getValue(preferenceProperties[193]);
  }

  public void setCachedClientId(@Nullable String value) {
    client_id$delegate.setValue(preferenceProperties[193], value);
  }

  /**
   * Reads clientName at index 213. setCachedClientName is the matching writer.
   */
  @Nullable
  public String getClientName() {
    return clientName$delegate.getValue(preferenceProperties[213]);
  }

  public void setCachedClientName(@Nullable String value) {
    clientName$delegate.setValue(preferenceProperties[213], value);
  }

  /**
   * Returns the support phone string, the same value getSupportPhone returns.
   */
  @Nullable
  public String getClientPhone() {
    return elravo_support_phone$delegate.getValue(preferenceProperties[98]);
  }

  @Nullable
  public String getSupportEmail() {
    return elravo_support_email$delegate.getValue(preferenceProperties[97]);
  }

  @Nullable
  public String getSupportPhone() {
    return elravo_support_phone$delegate.getValue(preferenceProperties[98]);
  }

  /**
   * Reads showSupportMail. isSupportPhoneEnabled below reads showSupportPhone.
   */
  public boolean isSupportEmailEnabled() {
    return showSupportMail$delegate.getValue(preferenceProperties[107]);
  }

  public boolean isSupportPhoneEnabled() {
    return showSupportPhone$delegate.getValue(preferenceProperties[108]);
  }

  /**
   * Reads the ELRAVO_DOMAIN_LINKS string.
   */
  @Nullable
  public String getCorporateDomains() {
    return elravoDomainLinks$delegate.getValue(preferenceProperties[133]);
  }

  /**
   * getLabReports, getLabReportStatus and labReportsPermission all return the labReportAccess
   * string.
   */
  @Nullable
  public String getLabReports() {
    return lab_report_access$delegate.getValue(preferenceProperties[119]);
  }

  @Nullable
  public String getLabReportStatus() {
    return lab_report_access$delegate.getValue(preferenceProperties[119]);
  }

  @Nullable
  public String labReportsPermission() {
    return lab_report_access$delegate.getValue(preferenceProperties[119]);
  }

  /**
   * Returns the medicationAccess string, the same value getMedication_access returns.
   */
  @Nullable
  public String getMedicationAction() {
    return medication_access$delegate.getValue(preferenceProperties[118]);
  }

  @Nullable
  public String getReminderAction() {
    return pump_access$delegate.getValue(preferenceProperties[117]);
  }

  /**
   * Stores the empty string at index 214 rather than removing the key.
   */
  public void clearCachedValue() {
    reminderAction$delegate.setValue(preferenceProperties[214], "");
  }

  /**
   * Indices 215 to 217. No setters for these three strings appear in this class.
   */
  @Nullable
  public String getCachedValueTwo() {
    return cachedValueTwo$delegate.getValue(preferenceProperties[215]);
  }

  @Nullable
  public String getCachedValueThree() {
    return cachedValueThree$delegate.getValue(preferenceProperties[216]);
  }

  @Nullable
  public String getCachedValueFour() {
    return cachedValueFour$delegate.getValue(preferenceProperties[217]);
  }

  /**
   * The cached setters that follow, indices 218 to 230, are write-only here: no getter in this
   * class reads any of them back.
   */
  public void setCachedProgram(@Nullable String value) {
    cachedProgram$delegate.setValue(preferenceProperties[218], value);
  }

  public void setCachedClientLogo(@Nullable String value) {
    cachedClientLogo$delegate.setValue(preferenceProperties[219], value);
  }

  public void setCachedClientCode(@Nullable String value) {
    cachedClientCode$delegate.setValue(preferenceProperties[220], value);
  }

  public void setCachedPolicyNumber(@Nullable String value) {
    cachedPolicyNumber$delegate.setValue(preferenceProperties[221], value);
  }

  public void setCachedPolicyId(@Nullable String value) {
    cachedPolicyId$delegate.setValue(preferenceProperties[222], value);
  }

  public void setCachedCustomerId(@Nullable String value) {
    cachedCustomerId$delegate.setValue(preferenceProperties[223], value);
  }

  public void setCachedCorporateId(@Nullable String value) {
    cachedCorporateId$delegate.setValue(preferenceProperties[224], value);
  }

  public void setCachedCampaign(@Nullable String value) {
    cachedCampaign$delegate.setValue(preferenceProperties[225], value);
  }

  public void setCachedCountryCode(@Nullable String value) {
    cachedCountryCode$delegate.setValue(preferenceProperties[226], value);
  }

  public void setCachedMobileNumber(@Nullable String value) {
    cachedMobileNumber$delegate.setValue(preferenceProperties[227], value);
  }

  public void setCachedTherapy(@Nullable String value) {
    cachedTherapy$delegate.setValue(preferenceProperties[228], value);
  }

  /**
   * The one boolean among the cached values, at index 229.
   */
  public void setCachedMemberActivated(boolean value) {
    cachedMemberActivated$delegate.setValue(preferenceProperties[229], value);
  }

  public void setCachedScheme(@Nullable String value) {
    cachedScheme$delegate.setValue(preferenceProperties[230], value);
  }

  /** Whether the program shows prescriptions (the home feed's prescription card, show_prescription_carey_card). */
  public boolean isHomeFlagSet() {
    return showPrescriptionCareyCard$delegate.getValue(preferenceProperties[147]);
  }

  /**
   * Stores false at index 231 rather than removing the key.
   */
  public void clearCachedFlag() {
    homeFlagSet$delegate.setValue(preferenceProperties[231], false);
  }

  /**
   * Index 232. isProfileFlagEnabled reads the same flag.
   */
  public void setProfileFlagEnabled(boolean value) {
    profileFlagEnabled$delegate.setValue(preferenceProperties[232], value);
  }

  public boolean isProfileFlagEnabled() {
    return profileFlagEnabled$delegate.getValue(preferenceProperties[232]);
  }

  /**
   * Indices 245 and 246. No getters for these two flags appear in this class.
   */
  public void setMemberPolicyVerificationSuccess(boolean value) {
    memberPolicyVerificationSuccess$delegate.setValue(preferenceProperties[245], value);
  }

  public void setPolicyScreenOpened(boolean value) {
    policyScreenOpened$delegate.setValue(preferenceProperties[246], value);
  }

  /**
   * Index 247. setFamilyMember is the matching writer.
   */
  public boolean isFamilyMember() {
    return isFamilyMember$delegate.getValue(preferenceProperties[247]);
  }

  public void setFamilyMember(boolean value) {
    isFamilyMember$delegate.setValue(preferenceProperties[247], value);
  }

  /**
   * Same flag as isHomeFlagSet and getShowPrescriptionCareyCard.
   */
  public boolean isPrescriptionEnabled() {
    return showPrescriptionCareyCard$delegate.getValue(preferenceProperties[147]);
  }

  /**
   * Same write as setShowPrescriptionCareyCard, so it also changes isHomeFlagSet.
   */
  public void setShowPrescriptionCard(boolean value) {
    showPrescriptionCareyCard$delegate.setValue(preferenceProperties[147], value);
  }

  /**
   * Reads contactDoctorEnabled, the same flag as getContactDoctorEnabled.
   */
  public boolean isDocEnabled() {
    return contactDoctorEnabled$delegate.getValue(preferenceProperties[203]);
  }

  public boolean isHealthConnectEnabled() {
    return google_fit_access$delegate.getValue(preferenceProperties[135]);
  }

  /**
   * Returns the attachment limit, 5 by default.
   */
  public int getPrescriptionCount() {
    return prescriptionAttachmentLimit$delegate.getValue(preferenceProperties[142]);
  }

  /**
   * These four getters all return imageFileSizeAllowed, 5,000,000 by default.
   */
  public long getMaxImageSize() {
    return imageFileSizeAllowed$delegate.getValue(preferenceProperties[190]);
  }

  public long getMaxImageFileSize() {
    return imageFileSizeAllowed$delegate.getValue(preferenceProperties[190]);
  }

  public long getMaxUploadSize() {
    return imageFileSizeAllowed$delegate.getValue(preferenceProperties[190]);
  }

  public long getMaxVideoSize() {
    return imageFileSizeAllowed$delegate.getValue(preferenceProperties[190]);
  }

  /**
   * Returns documentFileSizeAllowed, a separate key from the image limit.
   */
  public long getFileSizeLimitForUpload() {
    return documentFileSizeAllowed$delegate.getValue(preferenceProperties[191]);
  }

  public long getMaxFileSize() {
    return documentFileSizeAllowed$delegate.getValue(preferenceProperties[191]);
  }

  /**
   * Reads max_current_pump_count, 1 by default.
   */
  public int getMaxActivePumps() {
    return max_current_pump_count$delegate.getValue(preferenceProperties[178]);
  }

  public int getMaxReservePumps() {
    return max_reserve_pump_count$delegate.getValue(preferenceProperties[179]);
  }

  /**
   * Reads min_current_pump_count at index 181.
   */
  public int getRequiredPumpCount() {
    return min_current_pump_count$delegate.getValue(preferenceProperties[181]);
  }

  public int getRequiredActivePumpCount() {
    return min_current_pump_count$delegate.getValue(preferenceProperties[181]);
  }

  /**
   * This getter and the eight after it return therapyStartDate.
   */
  @Nullable
  public String getSignupDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  @Nullable
  public String getStartDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  @Nullable
  public String getMinLogDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  @Nullable
  public String getDatePickerStartDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  @Nullable
  public String getFallbackStartDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  @Nullable
  public String getDefaultStartDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  @Nullable
  public String getGraphStartDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  @Nullable
  public String getDefaultLogDate() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  @Nullable
  public String getDateFormatValues() {
    return therapyStartDate$delegate.getValue(preferenceProperties[19]);
  }

  /**
   * Index 210. No setter for lastLogDate exists in this class.
   */
  @Nullable
  public String getLastLogDate() {
    return lastLogDate$delegate.getValue(preferenceProperties[210]);
  }

  /**
   * Returns the stored zone id, or the default zone id captured when this instance was built.
   */
  @Nullable
  public String getUserTimeZone() {
    return userTimeZone$delegate.getValue(preferenceProperties[212]);
  }

  /**
   * Same value as getUserTimeZone.
   */
  @Nullable
  public String getLatestTimezoneTitle() {
    return userTimeZone$delegate.getValue(preferenceProperties[212]);
  }

  /**
   * Returns the latitude string, "0.0" by default.
   */
  @Nullable
  public String getLocationLat() {
    return latitude$delegate.getValue(preferenceProperties[102]);
  }

  @Nullable
  public String getLocationLong() {
    return longitude$delegate.getValue(preferenceProperties[103]);
  }

  @Nullable
  public String getLocation() {
    return locationAddress$delegate.getValue(preferenceProperties[104]);
  }

  /**
   * Reads appThemeColor. setAppTheme below writes it.
   */
  @Nullable
  public String getAppTheme() {
    return appThemeColor$delegate.getValue(preferenceProperties[202]);
  }

  public void setAppTheme(@Nullable String value) {
    appThemeColor$delegate.setValue(preferenceProperties[202], value);
  }

  /**
   * Returns the selectedTheme string at index 129.
   */
  @Nullable
  public String getThemeMode() {
    return selectedTheme$delegate.getValue(preferenceProperties[129]);
  }

  /**
   * Takes a boolean and writes isDarkTheme at index 132, not selectedTheme.
   */
  public void setThemeMode(boolean value) {
    isDarkTheme$delegate.setValue(preferenceProperties[132], value);
  }

  public void saveDarkMode(boolean value) {
    isDarkTheme$delegate.setValue(preferenceProperties[132], value);
  }

  /**
   * Writes selectedTheme, as setSelectedTheme does.
   */
  public void setTheme(@Nullable String value) {
    selectedTheme$delegate.setValue(preferenceProperties[129], value);
  }

  /**
   * Reads the coachmarks delegate at index 156.
   */
  @Nullable
  public String getCoachmarkFlags() {
    return coachmarks$delegate.getValue(preferenceProperties[156]);
  }

  public void saveCoachmarkFlags(@Nullable String value) {
    coachmarks$delegate.setValue(preferenceProperties[156], value);
  }

  /**
   * Index 208 is coachmarkProgress's own entry, not 156. The methods down to setCoachMarkStatus
   * all use it.
   */
  public void saveCoachmarkProgress(@Nullable String value) {
    coachmarkProgress$delegate.setValue(preferenceProperties[208], value);
  }

  @Nullable
  public String getCoachmarkProgress() {
    return coachmarkProgress$delegate.getValue(preferenceProperties[208]);
  }

  public void setCoachmarkProgress(@Nullable String value) {
    coachmarkProgress$delegate.setValue(preferenceProperties[208], value);
  }

  @Nullable
  public String getShownCoachMarks() {
    return coachmarkProgress$delegate.getValue(preferenceProperties[208]);
  }

  public void setShownCoachMarks(@Nullable String value) {
    coachmarkProgress$delegate.setValue(preferenceProperties[208], value);
  }

  public void setCoachMarkStatus(@Nullable String value) {
    coachmarkProgress$delegate.setValue(preferenceProperties[208], value);
  }

  /**
   * Returns true only if the stored string is non-null and contains "home" anywhere. For example,
   * "home,profile" and "homefeed" give true, while "" and null give false.
   */
  public boolean isHomefeedCoachmarksShown() {
    String value = coachmarkProgress$delegate.getValue(preferenceProperties[208]);
    return value != null && value.contains("home");
  }

  @Nullable
  public String getCoachMarkProgressUrl() {
    return coachMarkProgressUrl$delegate.getValue(preferenceProperties[209]);
  }

  /**
   * Same long as getMqttConversationId.
   */
  public long getConversationId() {
    return mqttConversationId$delegate.getValue(preferenceProperties[43]);
  }

  public void setConversationId(long value) {
    mqttConversationId$delegate.setValue(preferenceProperties[43], value);
  }

  /**
   * Reads chatHcId, the same string getChatHCId returns.
   */
  @Nullable
  public String getHealthCoachId() {
    return chatHCId$delegate.getValue(preferenceProperties[56]);
  }

  @Nullable
  public String getHcName() {
    return healthCoachUserName$delegate.getValue(preferenceProperties[59]);
  }

  /**
   * Returns -1 until a cursor is stored.
   */
  public int getSeenCursor() {
    return mqttHcImageCursor$delegate.getValue(preferenceProperties[55]);
  }

  public void setSeenCursor(int value) {
    mqttHcImageCursor$delegate.setValue(preferenceProperties[55], value);
  }

  /**
   * Reads mqttReadCursorMsgId at index 51.
   */
  public int getHcReadCursor() {
    return mqttReadCursorMsgId$delegate.getValue(preferenceProperties[51]);
  }

  public void setHcReadCursor(int value) {
    mqttReadCursorMsgId$delegate.setValue(preferenceProperties[51], value);
  }

  /**
   * Writes the mqttDeliveryCursor key at index 52.
   */
  public void setHcDeliveryCursor(int value) {
    mqttDeliveryCursorMsgId$delegate.setValue(preferenceProperties[52], value);
  }

  /**
   * The getter's name says "Sent" while the setter's says "User". Both use index 53.
   */
  public int getSentReadCursor() {
    return mqttSelfReadReceiptCursor$delegate.getValue(preferenceProperties[53]);
  }

  public void setUserReadCursor(int value) {
    mqttSelfReadReceiptCursor$delegate.setValue(preferenceProperties[53], value);
  }

  public int getSentDeliveryCursor() {
    return mqttSelfDeliveryReceiptCursor$delegate.getValue(preferenceProperties[54]);
  }

  public void setUserDeliveryCursor(int value) {
    mqttSelfDeliveryReceiptCursor$delegate.setValue(preferenceProperties[54], value);
  }

  /**
   * Writes mqttSentCursorMsgId at index 50.
   */
  public void setLastOwnMessageId(int value) {
    mqttSentCursorMsgId$delegate.setValue(preferenceProperties[50], value);
  }

  /**
   * Reads mqttLastMessageId at index 46.
   */
  public int getStoredLastMessageId() {
    return mqttLastMessageId$delegate.getValue(preferenceProperties[46]);
  }

  /**
   * Writes the long mqttLastMessageAt at index 48.
   */
  public void setLastMessageTime(long value) {
    mqttLastMessageAt$delegate.setValue(preferenceProperties[48], value);
  }

  /**
   * Writes mqttUnreadMessageCount, not chatBadgeCount.
   */
  public void setUnreadMessageCount(int value) {
    unreadMsgCount$delegate.setValue(preferenceProperties[47], value);
  }

  /**
   * Writes chatBadgeCount, not the unread count.
   */
  public void setChatUnreadCount(int value) {
    chatBadgeCount$delegate.setValue(preferenceProperties[39], value);
  }

  /**
   * Writes isChatTopReached, as setChatTopReached does.
   */
  public void setAllMessagesLoaded(boolean value) {
    isChatTopReached$delegate.setValue(preferenceProperties[60], value);
  }

  /**
   * getChatAuthToken and getStoredToken both return mqttJwtToken, not the access token.
   */
  @Nullable
  public String getChatAuthToken() {
    return mqttJwtToken$delegate.getValue(preferenceProperties[45]);
  }

  @Nullable
  public String getStoredToken() {
    return mqttJwtToken$delegate.getValue(preferenceProperties[45]);
  }

  /**
   * Reads fcm_token, not deviceId.
   */
  @Nullable
  public String getDeviceToken() {
    return fcm_token$delegate.getValue(preferenceProperties[106]);
  }

  /**
   * Writes chatUserId, as setChatUserId does.
   */
  public void setChatRegistrationId(@Nullable String value) {
    chatUserId$delegate.setValue(preferenceProperties[40], value);
  }

  /**
   * Index 207. No getter for cursorUserId exists in this class.
   */
  public void setCursorUserId(@Nullable String value) {
    cursorUserId$delegate.setValue(preferenceProperties[207], value);
  }

  public void setLastActiveTime(long value) {
    lastActiveTime$delegate.setValue(preferenceProperties[206], value);
  }

  /**
   * getAuthToken and getSessionToken both return the access token.
   */
  @Nullable
  public String getAuthToken() {
    return accessToken$delegate.getValue(preferenceProperties[31]);
  }

  @Nullable
  public String getSessionToken() {
    return accessToken$delegate.getValue(preferenceProperties[31]);
  }

  /**
   * Same key as getHomefeed_updated_at.
   */
  @Nullable
  public String getHomefeedUpdatedAt() {
    return homefeed_updated_at$delegate.getValue(preferenceProperties[65]);
  }

  public void setHomefeedUpdatedAt(@Nullable String value) {
    homefeed_updated_at$delegate.setValue(preferenceProperties[65], value);
  }

  @Nullable
  public String getProfileUpdateAt() {
    return profile_updated_at$delegate.getValue(preferenceProperties[79]);
  }

  public void setProfileUpdateAt(@Nullable String value) {
    profile_updated_at$delegate.setValue(preferenceProperties[79], value);
  }

  @Nullable
  public String getHasUpdateDiaryLog() {
    return has_update_diary_log$delegate.getValue(preferenceProperties[109]);
  }

  public void setHasUpdateDiaryLog(@Nullable String value) {
    has_update_diary_log$delegate.setValue(preferenceProperties[109], value);
  }

  /**
   * Reads debug_mode_activated_at, as getDebug_mode_activated_at does.
   */
  public long getDebugLogStartTime() {
    return debug_mode_activated_at$delegate.getValue(preferenceProperties[185]);
  }

  public void setDebugLogStartTime(long value) {
    debug_mode_activated_at$delegate.setValue(preferenceProperties[185], value);
  }

  public void setDebugTimestamp(long value) {
    debug_mode_activated_at$delegate.setValue(preferenceProperties[185], value);
  }

  public void setGoogleFitResyncStartDate(@Nullable String value) {
    hkStartDate$delegate.setValue(preferenceProperties[176], value);
  }

  public void setGoogleFitResyncEndDate(@Nullable String value) {
    hkEndDate$delegate.setValue(preferenceProperties[177], value);
  }

  public void setGoogleFitResyncRequired(boolean value) {
    resyncGoogleFit$delegate.setValue(preferenceProperties[168], value);
  }

  @Nullable
  public String getLastFitSyncedTime() {
    return googleFitCardTimer$delegate.getValue(preferenceProperties[130]);
  }

  public void setLastFitSyncedTime(@Nullable String value) {
    googleFitCardTimer$delegate.setValue(preferenceProperties[130], value);
  }

  /**
   * Index 234. notificationsEnabled comes just before it, at 233.
   */
  public void setReminderInterval(int value) {
    reminderInterval$delegate.setValue(preferenceProperties[234], value);
  }

  /**
   * Index 233. The default for this flag is true.
   */
  public void setNotificationsEnabled(boolean value) {
    notificationsEnabled$delegate.setValue(preferenceProperties[233], value);
  }

  public boolean isStreakTrackingEnabled() {
    return streakTrackingEnabled$delegate.getValue(preferenceProperties[235]);
  }

  public boolean isReadOnlyMode() {
    return isReadOnlyMode$delegate.getValue(preferenceProperties[236]);
  }

  /**
   * The literal is the receiver, so a null unit gives false rather than throwing. For example,
   * "cm" and "CM" give true, while "ft" and the empty default give false.
   */
  public boolean isMetricSystem() {
    return "cm".equalsIgnoreCase(heightUnit$delegate.getValue(preferenceProperties[15]));
  }

  /**
   * A stored flag at index 211, independent of the heightUnit check in isMetricSystem.
   */
  public boolean isMetricOnly() {
    return isMetricOnly$delegate.getValue(preferenceProperties[211]);
  }

  /**
   * Index 250. This flag is separate from isAlarmsPermissionAskedOnce.
   */
  public boolean isAlarmPermissionGranted() {
    return isAlarmPermissionGranted$delegate.getValue(preferenceProperties[250]);
  }

  /**
   * Index 251 is the last entry of preferenceProperties.
   */
  public boolean getShowHistory() {
    return showHistory$delegate.getValue(preferenceProperties[251]);
  }

  public void setShowHistory(boolean value) {
    showHistory$delegate.setValue(preferenceProperties[251], value);
  }

  /**
   * Stores true, as setAlarmsPermissionAskedOnce does.
   */
  public void markAlarmPermissionRequested() {
    isAlarmsPermissionAskedOnce$delegate.setValue(preferenceProperties[199], true);
  }

  public void markHealthConnectPrompted() {
    googleFitDialogShownOnce$delegate.setValue(preferenceProperties[175], true);
  }

  /**
   * Stores true under previous_user_data_deleted, as setPreviousUserDataDeleted does.
   */
  public void onRealmDeleted() {
    previousUserDataDeleted$delegate.setValue(preferenceProperties[115], true);
  }

  /**
   * Indices 240 to 243 are read-only in this class. Each returns the empty string if nothing is
   * stored.
   */
  @Nullable
  public String getReferByPatientId() {
    return referByPatientId$delegate.getValue(preferenceProperties[240]);
  }

  @Nullable
  public String getFaqPathSegment() {
    return faqPathSegment$delegate.getValue(preferenceProperties[241]);
  }

  @Nullable
  public String getAnalytics() {
    return analytics$delegate.getValue(preferenceProperties[242]);
  }

  @Nullable
  public String getAppInfo() {
    return appInfo$delegate.getValue(preferenceProperties[243]);
  }

  /**
   * Indices 248 and 249 are read-only here, and each defaults to the empty string.
   */
  @Nullable
  public String getSettingsString() {
    return settingsString$delegate.getValue(preferenceProperties[248]);
  }

  @Nullable
  public String getStoredPreferenceValue() {
    return storedPreferenceValue$delegate.getValue(preferenceProperties[249]);
  }
}
