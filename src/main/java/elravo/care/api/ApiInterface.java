/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, and each call turns its arguments into one request and the reply into the
 * declared type, keeping no state between calls. Relative paths resolve against the Retrofit base
 * URL, absolute paths go straight to their own host, and methods with a @Url argument take the
 * whole address from the caller. The wrapper type decides how failures arrive. Single<Response<T>>
 * succeeds for any HTTP status and errors only on transport or parsing failure, while a bare
 * Single<T> or Observable<T> errors with an HttpException on a non-2xx status. Call<T> results are
 * run by the caller, blocking with execute() or queued with enqueue().
 */
package elravo.care.api;

import androidx.collection.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import elravo.care.features.Syncing.DiarySyncResponse;
import elravo.care.features.chat.network.conversation.GetConversationsRequest;
import elravo.care.features.chat.network.conversation.GetConversationsResponse;
import elravo.care.features.chat.network.cursor.UpdateCursorRequest;
import elravo.care.features.chat.network.cursor.UpdateCursorResponse;
import elravo.care.features.chat.network.deletemessage.DeleteMessageRequest;
import elravo.care.features.chat.network.deletemessage.DeleteMessageResponse;
import elravo.care.features.chat.network.getmessages.GetMessageResponse;
import elravo.care.features.chat.network.likemessage.LikeMessageRequest;
import elravo.care.features.chat.network.likemessage.LikeMessageResponse;
import elravo.care.features.chat.network.metadata.MetadataRequest;
import elravo.care.features.chat.network.metadata.MetadataResponse;
import elravo.care.features.chat.network.register.RegisterUserRequest;
import elravo.care.features.chat.network.register.RegisterUserResponse;
import elravo.care.features.chat.network.searchmessage.SearchMessageRequest;
import elravo.care.features.chat.network.sendmessage.SendMessage;
import elravo.care.features.chat.network.unlikemessage.UnLikeMessageRequest;
import elravo.care.features.chat.network.unlikemessage.UnLikeMessageResponse;
import elravo.care.features.chat.network.watch.WatchRequest;
import elravo.care.features.diary.data.MealMasterResponse;
import elravo.care.features.diary.data.StreaksDataResponse;
import elravo.care.features.diary.network.DiaryConditionResponse;
import elravo.care.features.diary.network.DiaryConsolidatedResponse;
import elravo.care.features.googlefit.data.GoogleFitRequestModelActivity;
import elravo.care.features.googlefit.data.GoogleFitRequestModelBloodGlucose;
import elravo.care.features.googlefit.data.GoogleFitRequestModelPulseOximetry;
import elravo.care.features.home.data.CoachmarkProgressResponse;
import elravo.care.features.home.data.DeeplinkAPIResponse;
import elravo.care.features.home.data.GenericResponseData;
import elravo.care.features.home.data.GetPermissionsResponse;
import elravo.care.features.home.data.MasterDataResponse;
import elravo.care.features.home.data.QuestionaireResponse;
import elravo.care.features.home.network.responses.HomeFeedResponse;
import elravo.care.features.home.network.responses.LessonQuizProgressResponse;
import elravo.care.features.home.view.aqi.GeAQIResponse;
import elravo.care.features.home.view.medication_survey.model.MedicationNextSurveyResponse;
import elravo.care.features.home.view.medication_survey.model.MedicationSurveyLogResponse;
import elravo.care.features.logging.insights.CareyJudgmentResponse;
import elravo.care.features.logging.insights.LoggingInsigntsResponse;
import elravo.care.features.logging.network.LoggedItemResponse;
import elravo.care.features.logging.network.LoggedItemResponseBatchAPI;
import elravo.care.features.logging.network.MealSearchResponse;
import elravo.care.features.magazine.data.MagazineAllArticleResponse;
import elravo.care.features.magazine.data.MagazineArticleResponse;
import elravo.care.features.magazine.data.MagazineFeedBackAndLikeResponse;
import elravo.care.features.magazine.data.MagazineLikeCountResponse;
import elravo.care.features.magazine.data.MagazineShareResponse;
import elravo.care.features.magazine.data.MagazineTrendingResponse;
import elravo.care.features.onboarding.network.response.activation.ActivationResponse;
import elravo.care.features.onboarding.network.response.activation.OTPSendResponse;
import elravo.care.features.onboarding.network.response.activation.OTPVerifyResponse;
import elravo.care.features.onboarding.network.response.register.RegisterResponse;
import elravo.care.features.onboarding.network.response.targets.TargetResponse;
import elravo.care.features.onboarding.network.response.token.TokenResponse;
import elravo.care.features.settings.network.response.CaregiverResponse;
import elravo.care.features.settings.network.response.DoctorMappingResponse;
import elravo.care.features.settings.network.response.MedicineMenuResponse;
import elravo.care.features.settings.network.response.MedicineResponse;
import elravo.care.features.settings.network.response.PrescriptionResponse;
import elravo.care.features.settings.network.response.ReminderResponse;
import elravo.care.features.settings.network.response.ResourceUrlResponse;
import elravo.care.features.settings.network.response.SettingsCompleteDataResponse;
import elravo.care.features.settings.network.response.UploadDocumentResponse;
import elravo.care.features.settings.view.data.medical_history.MedicalHistoryDataResponse;
import elravo.care.features.settings.view.data.medication.MedicationsDataResponse;
import elravo.care.features.settings.view.data.medication.SaveUserMedicationDataResponse;
import elravo.care.features.settings.view.data.medication.UserMedicationsDataResponse;
import elravo.care.features.settings.view.data.pump.PumpsDataResponse;
import elravo.care.features.settings.view.data.pump.SaveUserPumpDataResponse;
import elravo.care.features.settings.view.data.pump.UserPumpsDataResponse;
import elravo.care.features.settings.view.detailed.solmeLia.data.AEFieldResponse;
import elravo.care.features.settings.view.detailed.solmeLia.data.SavedAEDataResponse;
import elravo.care.features.settings.view.detailed.reminder.data.SnoozeResponse;
import elravo.care.features.settings.view.mchi.data.MCHIDMPDataResponse;
import elravo.care.features.settings.view.mchi.data.OverallPatientProgressDataResponse;
import elravo.care.features.settings.view.mchi.data.StepsGraphDataResponse;

public interface ApiInterface {

    /**
     * Sends an external token in the auth-token header and parses the reply as a RegisterResponse.
     * It takes no x-access-token argument, and the Response wrapper lets the caller check the
     * status before trusting body().
     */
    @NotNull
    @GET("authenticate/nexus")
    Single<Response<RegisterResponse>> loginWithTdToken(@Header("auth-token") @NotNull String authToken);

    /**
     * A plain GET with no headers or parameters, so nothing from the signed-in user is sent.
     */
    @NotNull
    @GET("app/master/data")
    Single<Response<MasterDataResponse>> getMasterData();

    /**
     * Form POST with no token header; the map alone carries every registration field.
     */
    @NotNull
    @POST("patient/register")
    @FormUrlEncoded
    Single<Response<RegisterResponse>> registerPatient(@FieldMap @NotNull Map<String, String> fields);

    /**
     * Posts the refresh form and returns a TokenResponse. It takes no x-access-token argument, so
     * the request does not carry the token being replaced.
     */
    @NotNull
    @POST("auth/token/refresh")
    @FormUrlEncoded
    Single<Response<TokenResponse>> refreshAccessToken(@FieldMap @NotNull Map<String, String> fields);

    /**
     * Unlike the other patient PATCH calls, this one takes userId as a String for the path and
     * uses the separate switchlanguage route.
     */
    @NotNull
    @FormUrlEncoded
    @PATCH("patient/switchlanguage/{userId}")
    Single<Response<Object>> sendSelectedLanguageToServer(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") @NotNull String userId);

    /**
     * The absolute path makes Retrofit skip the base URL. The bare Single means a non-2xx status
     * reaches onError as an HttpException, so only successful replies are parsed into
     * OTPSendResponse.
     */
    @NotNull
    @POST("https://api.health-app.example/v3/otp/login/send")
    @FormUrlEncoded
    Single<OTPSendResponse> sendLoginOTP(@FieldMap @NotNull Map<String, String> fields);

    /**
     * Same host and error behaviour as sendLoginOTP; a non-2xx reply, such as a rejected code,
     * arrives through onError rather than as a parsed OTPVerifyResponse.
     */
    @NotNull
    @POST("https://api.health-app.example/v3/otp/login/verify")
    @FormUrlEncoded
    Single<OTPVerifyResponse> verifyLoginOTP(@FieldMap @NotNull Map<String, String> fields);

    /**
     * Posts to the same address as sendLoginOTP, plus five identity headers. Each null header is
     * omitted, so a call with all five null sends the same request as sendLoginOTP with the same
     * fields.
     */
    @NotNull
    @POST("https://api.health-app.example/v3/otp/login/send")
    @FormUrlEncoded
    Single<OTPSendResponse> sendMemberOTP(
            @Header("client-id") @Nullable String clientId,
            @Header("policy-number") @Nullable String policyNumber,
            @Header("customer-id") @Nullable String customerId,
            @Header("patient-id") @Nullable String patientId,
            @Header("intent") @Nullable String intent,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * The verify counterpart of sendMemberOTP, with the same five optional headers that are
     * dropped when null.
     */
    @NotNull
    @POST("https://api.health-app.example/v3/otp/login/verify")
    @FormUrlEncoded
    Single<OTPVerifyResponse> verifyMemberOTP(
            @Header("client-id") @Nullable String clientId,
            @Header("policy-number") @Nullable String policyNumber,
            @Header("customer-id") @Nullable String customerId,
            @Header("patient-id") @Nullable String patientId,
            @Header("intent") @Nullable String intent,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Identifies the user with the id-token, country-code and phone headers instead of an access
     * token. It differs from activateProgram only in its path.
     */
    @NotNull
    @POST("patient/activate/bycampaign")
    @FormUrlEncoded
    Single<Response<ActivationResponse>> activateProgramByCampaign(
            @Header("id-token") @NotNull String idToken,
            @Header("country-code") @NotNull String countryCode,
            @Header("phone") @NotNull String phone,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Same headers and form as activateProgramByCampaign, posted to the plain activate path.
     */
    @NotNull
    @POST("patient/activate")
    @FormUrlEncoded
    Single<Response<ActivationResponse>> activateProgram(
            @Header("id-token") @NotNull String idToken,
            @Header("country-code") @NotNull String countryCode,
            @Header("phone") @NotNull String phone,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Uses the v2 route and authenticates with the access token instead of the id-token/phone
     * headers of the other activation calls.
     */
    @NotNull
    @POST("v2/patient/activate/bypaid")
    @FormUrlEncoded
    Single<Response<ActivationResponse>> activateFreeToPaidProgram(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Despite the name, this is a form POST; the int userId fills the path, e.g. 42 gives
     * patient/complete/42.
     */
    @NotNull
    @POST("patient/complete/{userId}")
    @FormUrlEncoded
    Single<Response<ActivationResponse>> getCompleteProfile(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Form POST whose reply is parsed as a TargetResponse; the map decides which targets are
     * requested.
     */
    @NotNull
    @POST("patient/targets")
    @FormUrlEncoded
    Single<Response<TargetResponse>> getTargetsPatient(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Like the other PATCH calls on patient/{userId} here, the request differs only in the fields
     * map. The server learns what to change from the keys it receives, not from the method used.
     */
    @NotNull
    @PATCH("patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setEmail(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Same route as setEmail; only the name keys the caller puts in the map make this a name
     * update.
     */
    @NotNull
    @PATCH("patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setName(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Uses patient/{userId} with an int id, unlike sendSelectedLanguageToServer, which uses the
     * switchlanguage route and a String id.
     */
    @NotNull
    @PATCH("patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setLanguage(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Same patient PATCH as the other setters; the reply body is left untyped as Object.
     */
    @NotNull
    @PATCH("patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setBMIShown(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Same patient PATCH; the fields passed decide which flag is set.
     */
    @NotNull
    @PATCH("patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setUserOnboarded(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Same patient PATCH route with the access token; only the map contents differ from the
     * sibling setters.
     */
    @NotNull
    @PATCH("patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setNovartisDisclaimerVerification(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Same patient PATCH route; the activity level travels as a form field.
     */
    @NotNull
    @PATCH("patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setActivityLevel(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Targets the healthdetails route rather than the base patient path, still authenticated with
     * the access token.
     */
    @NotNull
    @PATCH("patient/healthdetails/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setHealthLevel(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * The v2 healthdetails route takes no token argument, so this interface adds no x-access-token
     * header to it. Only the form fields and the path id are sent.
     */
    @NotNull
    @PATCH("v2/patient/healthdetails/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setPatientNameAndHealthDetails(
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Like setPatientNameAndHealthDetails, this v2 PATCH has no token parameter, so this interface
     * sends only the fields and the userId in the path.
     */
    @NotNull
    @PATCH("v2/patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> updateHealthGoals(
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * Another patient/{userId} PATCH; the conditions go in the form fields.
     */
    @NotNull
    @PATCH("patient/{userId}")
    @FormUrlEncoded
    Single<Response<Object>> setSecondaryConditions(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("userId") int userId);

    /**
     * The patient id goes in the query string, e.g. 42 gives
     * coachmarksscreen/progress?patient_id_fk=42.
     */
    @NotNull
    @GET("coachmarksscreen/progress")
    Single<Response<CoachmarkProgressResponse>> getCoachMarkProgress(
            @Header("x-access-token") @NotNull String token,
            @Query("patient_id_fk") int patientId);

    /**
     * POSTs to the same path that getCoachMarkProgress reads with GET, sending the new progress as
     * form fields.
     */
    @NotNull
    @POST("coachmarksscreen/progress")
    @FormUrlEncoded
    Single<Response<Object>> updateCoachMarkProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Form POST to the event list endpoint; the reply is not typed.
     */
    @NotNull
    @POST("app/eventlist")
    @FormUrlEncoded
    Single<Response<Object>> postEvent(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * The reply is parsed into the same MedicalHistoryDataResponse type that
     * getMedicalHistoryFromServer returns.
     */
    @NotNull
    @POST("medicalhistory")
    @FormUrlEncoded
    Single<Response<MedicalHistoryDataResponse>> sendMedicalHistoryToServer(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * GET with the user id as a String path segment; no body is sent.
     */
    @NotNull
    @GET("medicalhistory/{userId}")
    Single<Response<MedicalHistoryDataResponse>> getMedicalHistoryFromServer(
            @Header("x-access-token") @NotNull String token,
            @Path("userId") @NotNull String userId);

    /**
     * Fetches the questionnaire with a POST, so the filter values travel as form fields rather
     * than as a query string.
     */
    @NotNull
    @POST("questionnaire/getall")
    @FormUrlEncoded
    Single<Response<QuestionaireResponse>> getQuestionaire(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Saves answers as form fields; the reply is left as an untyped Object.
     */
    @NotNull
    @POST("questionnaire/save/response")
    @FormUrlEncoded
    Single<Response<Object>> saveQuestionaireResponse(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Form POST returning every magazine category in one MagazineAllArticleResponse.
     */
    @NotNull
    @POST("magazinecollection/allcategory")
    @FormUrlEncoded
    Single<Response<MagazineAllArticleResponse>> getAllArticleMagazines(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Parses its reply into MagazineTrendingResponse, the same type used by getTrendingMagazines
     * and getNewLikedMagazines.
     */
    @NotNull
    @POST("magazinecollection/category/data")
    @FormUrlEncoded
    Single<Response<MagazineTrendingResponse>> getMagazineSeeAllExercise(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Form POST for trending articles; paging or filter values, if any, go in the fields.
     */
    @NotNull
    @POST("magazinecollection/trendingmagazines")
    @FormUrlEncoded
    Single<Response<MagazineTrendingResponse>> getTrendingMagazines(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * The article to load is named in the form fields, not in the path.
     */
    @NotNull
    @POST("magazinecollection/onemagazinebypatient")
    @FormUrlEncoded
    Single<Response<MagazineArticleResponse>> getMagazineArticleById(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * The int fills {INDEX_SET}, e.g. 3 gives progress/question/reset/3, and the form fields go in
     * the PATCH body.
     */
    @NotNull
    @PATCH("progress/question/reset/{INDEX_SET}")
    @FormUrlEncoded
    Single<Response<Object>> resetQuestionProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("INDEX_SET") int indexSet);

    /**
     * Posts one question's progress; the reply is not typed.
     */
    @NotNull
    @POST("progress/question")
    @FormUrlEncoded
    Single<Response<Object>> saveQuestionProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Returns LessonQuizProgressResponse, the same reply type used for feedback and module
     * progress.
     */
    @NotNull
    @POST("progress/lesson")
    @FormUrlEncoded
    Single<Response<LessonQuizProgressResponse>> postLessonProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * One of several methods posting to progress/magazine. They send the same kind of request and
     * differ only in how the reply is parsed, here into GenericResponseData.
     */
    @NotNull
    @POST("progress/magazine")
    @FormUrlEncoded
    Single<Response<GenericResponseData>> postMagazineProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Same request shape as postMagazineProgress, sent to the careycard progress path.
     */
    @NotNull
    @POST("progress/careycard")
    @FormUrlEncoded
    Single<Response<GenericResponseData>> postCareyCardProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Posts quiz progress and leaves the reply as Object, unlike the lesson and module calls.
     */
    @NotNull
    @POST("progress/quiz")
    @FormUrlEncoded
    Single<Response<Object>> saveQuizProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Shares LessonQuizProgressResponse with postLessonProgress and postModuleProgress.
     */
    @NotNull
    @POST("progress/feedback")
    @FormUrlEncoded
    Single<Response<LessonQuizProgressResponse>> postFeedbackProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Module-level progress post with the same reply type as lessons.
     */
    @NotNull
    @POST("progress/module")
    @FormUrlEncoded
    Single<Response<LessonQuizProgressResponse>> postModuleProgress(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Each map entry becomes one query parameter, e.g. {from=a, to=b} gives ?from=a&to=b. A null
     * value in the map fails the call.
     */
    @NotNull
    @GET("dailygoals/streaks/graph")
    Single<Response<StreaksDataResponse>> getStreaksData(
            @Header("x-access-token") @NotNull String token,
            @QueryMap @NotNull Map<String, String> queryParams);

    /**
     * Posts to progress/magazine like postMagazineProgress, but keeps the reply in the converter's
     * untyped form.
     */
    @NotNull
    @POST("progress/magazine")
    @FormUrlEncoded
    Single<Response<Object>> getMagazineFeedBack(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Returns a bare Single, so any non-2xx status arrives as an HttpException through onError.
     */
    @NotNull
    @POST("medicine/list/data/app")
    @FormUrlEncoded
    Single<MedicineMenuResponse> getMedicineMenu(@Header("x-access-token") @NotNull String token,
                                                 @FieldMap @NotNull Map<String, String> fields);

    /**
     * Creates a medicine from form fields; the reply is parsed as a MedicineResponse.
     */
    @NotNull
    @POST("medicine")
    @FormUrlEncoded
    Single<Response<MedicineResponse>> addMedicine(@Header("x-access-token") @NotNull String token,
                                                   @FieldMap @NotNull Map<String, String> fields);

    /**
     * Creates a prescription from form fields and returns the PrescriptionResponse.
     */
    @NotNull
    @POST("prescription")
    @FormUrlEncoded
    Single<Response<PrescriptionResponse>> addPrescriptionToServer(@Header("x-access-token") @NotNull String token,
                                                                   @FieldMap @NotNull Map<String, String> fields);

    /**
     * Listing done with a POST so the filter fields travel in the body.
     */
    @NotNull
    @POST("medication/getall/app")
    @FormUrlEncoded
    Single<Response<MedicationsDataResponse>> getAllMedications(@Header("x-access-token") @NotNull String token,
                                                                @FieldMap @NotNull Map<String, String> fields);


    /**
     * Returns a Call rather than an Rx type, so the caller must execute() or enqueue() it. A Call
     * runs only once, and repeating it needs clone(). The countryId string fills the path segment.
     */
    @Streaming
    @GET("meal/master/{countryId}")
    Call<MealMasterResponse> getMealMaster(@Header("x-access-token") @NotNull String token, @Path("countryId") @NotNull String countryId);

    /**
     * Meal search as a form POST. The reply is converted into MealSearchResponse, the type
     * frequentList also uses.
     */
    @NotNull
    @Streaming
    @POST("meal/search/app")
    @FormUrlEncoded
    Single<Response<MealSearchResponse>> searchMeal(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * @param token access token
     * @param fields request fields
     * @return List of frequent consumed meals by patient
     */
    @NotNull
    @POST("diary/meal/frequent")
    @Streaming
    @FormUrlEncoded
    Single<Response<MealSearchResponse>> frequentList(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields
    );

    /**
     * Posts to whatever URL the caller passes, bypassing the base URL. No token header is added,
     * so anything the server needs must be in the URL or the fields.
     */
    @NotNull
    @POST
    @FormUrlEncoded
    Single<Response<LoggingInsigntsResponse>> getCareyInsights(
            @Url @NotNull String url,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Same caller-supplied URL pattern as getCareyInsights, with the reply parsed as
     * CareyJudgmentResponse.
     */
    @NotNull
    @POST
    @FormUrlEncoded
    Single<Response<CareyJudgmentResponse>> getCareyJudgement(
            @Url @NotNull String url,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Caller-supplied URL; the summary reply stays untyped.
     */
    @NotNull
    @POST
    @FormUrlEncoded
    Single<Response<Object>> getCareySummary(
            @Url @NotNull String url,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Emits exactly one Response and then completes. With Void the body is always null, so success
     * can only be read from the status code.
     */
    @NotNull
    @DELETE("medicine/delete/{id}")
    Observable<Response<Void>> deleteMedicine(@Header("x-access-token") @NotNull String token, @Path("id") long id);

    /**
     * The long id fills the path; the changed fields are sent in the PATCH body.
     */
    @NotNull
    @PATCH("medicine/{id}")
    @FormUrlEncoded
    Single<Response<MedicineResponse>> updateMedicine(@Header("x-access-token") @NotNull String token,
                                                      @FieldMap @NotNull Map<String, String> fields,
                                                      @Path("id") long id);

    /**
     * Creates a pump log entry and returns it as SaveUserPumpDataResponse.
     */
    @NotNull
    @POST("pump/log")
    @FormUrlEncoded
    Single<Response<SaveUserPumpDataResponse>> saveUserPumpOnServer(@Header("x-access-token") @NotNull String token,
                                                                    @FieldMap @NotNull Map<String, String> fields);

    /**
     * The update counterpart of saveUserPumpOnServer, keyed by the pump log id in the path.
     */
    @NotNull
    @PATCH("pump/log/{pumpId}")
    @FormUrlEncoded
    Single<Response<SaveUserPumpDataResponse>> updateUserPumpOnServer(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @Path("pumpId") long pumpId);

    /**
     * The Java parameter is pumpId, but it fills {id}, because Retrofit binds path values by the
     * annotation name, not the parameter name.
     */
    @NotNull
    @DELETE("pump/log/delete/{id}")
    Observable<Response<Void>> deleteUserPumpOnServer(@Header("x-access-token") @NotNull String token,
                                                      @Path("id") long pumpId);

    /**
     * Lists the user's pumps through a POST with filter fields.
     */
    @NotNull
    @POST("pump/log/data/app")
    @FormUrlEncoded
    Single<Response<UserPumpsDataResponse>> getUserPumpsFromServer(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * GET carrying only the access token; it takes no parameters.
     */
    @NotNull
    @GET("pump/getall/app")
    Single<Response<PumpsDataResponse>> getAllPumps(
            @Header("x-access-token") @NotNull String token
    );

    /**
     * Creates a medication log entry from the form fields.
     */
    @NotNull
    @POST("medication/log")
    @FormUrlEncoded
    Single<Response<SaveUserMedicationDataResponse>> saveUserMedicationToServer(@Header("x-access-token") @NotNull String token,
                                                                                @FieldMap @NotNull Map<String, String> fields);

    /**
     * Unlike the other deletes here, this returns a Single rather than an Observable, but still
     * yields one Response whose body is null.
     */
    @NotNull
    @DELETE("medication/log/{medicationId}")
    Single<Response<Void>> deleteUserMedicationFromServer(@Header("x-access-token") @NotNull String token,
                                                          @Path("medicationId") long medicationId);

    /**
     * PATCH on the same medication/log/{medicationId} resource that deleteUserMedicationFromServer
     * removes.
     */
    @NotNull
    @PATCH("medication/log/{medicationId}")
    @FormUrlEncoded
    Single<Response<SaveUserMedicationDataResponse>> updateUserMedicationOnServer(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @Path("medicationId") long medicationId);

    /**
     * Lists logged medications with a POST of filter fields.
     */
    @NotNull
    @POST("medication/log/data/app")
    @FormUrlEncoded
    Single<Response<UserMedicationsDataResponse>> getUserMedicationsFromServer(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * assignDoctor POSTs and reassignDoctor PATCHes the same path; the HTTP method tells create
     * from change.
     */
    @NotNull
    @POST("patient/mapping/doctor")
    @FormUrlEncoded
    Single<Response<DoctorMappingResponse>> assignDoctor(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Same path and reply type as assignDoctor, sent as a PATCH.
     */
    @NotNull
    @PATCH("patient/mapping/doctor")
    @FormUrlEncoded
    Single<Response<DoctorMappingResponse>> reassignDoctor(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Creates a caregiver from the form fields.
     */
    @NotNull
    @POST("caregiver")
    @FormUrlEncoded
    Single<Response<CaregiverResponse>> addCaregiver(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * The caregiver id is a String here, unlike the numeric ids used by the other update calls.
     */
    @NotNull
    @PATCH("caregiver/{id}")
    @FormUrlEncoded
    Single<Response<CaregiverResponse>> updateCaregiver(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @Path("id") @NotNull String id);

    /**
     * Delete with a long id; the single emitted Response has a null body, so check the status.
     */
    @NotNull
    @DELETE("prescription/delete/{id}")
    Observable<Response<Void>> deletePrescription(@Header("x-access-token") @NotNull String token, @Path("id") long id);

    /**
     * Same delete pattern as deletePrescription, applied to reminders.
     */
    @NotNull
    @DELETE("reminder/delete/{id}")
    Observable<Response<Void>> deleteReminder(@Header("x-access-token") @NotNull String token, @Path("id") long id);

    /**
     * Takes an int id, while deletePrescription takes a long one for the same resource.
     */
    @NotNull
    @PATCH("prescription/{id}")
    @FormUrlEncoded
    Single<Response<PrescriptionResponse>> updatePrescriptionToServer(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @Path("id") int id);

    /**
     * The first-version reminder create; addReminderV2 posts the same shape to reminder/v2.
     */
    @NotNull
    @POST("reminder")
    @FormUrlEncoded
    Single<Response<ReminderResponse>> addReminder(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * The first-version update takes an int id; updateReminderV2 takes a long.
     */
    @NotNull
    @PATCH("reminder/{id}")
    @FormUrlEncoded
    Single<Response<ReminderResponse>> updateReminder(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @Path("id") int id);

    //Reminder APIs V2

    @NotNull
    @POST("reminder/v2")
    @FormUrlEncoded
    Single<Response<ReminderResponse>> addReminderV2(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * V2 update; the long id fills the path after reminder/v2.
     */
    @NotNull
    @PATCH("reminder/v2/{id}")
    @FormUrlEncoded
    Single<Response<ReminderResponse>> updateReminderV2(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @Path("id") long id);


    /**
     * PUTs a raw body to a caller-supplied URL with no access token. The Content-Type header
     * replaces the RequestBody's own media type, and a malformed value fails the call with
     * IllegalArgumentException.
     */
    @NotNull
    @PUT
    Observable<Response<Void>> uploadFile(@Url @NotNull String url, @Header("Content-Type") @NotNull String contentType, @Body @NotNull RequestBody body);

    /**
     * type fills {TYPE} as a single percent-encoded segment, e.g. "bloodsugar" gives
     * diary/bloodsugar, and a slash inside it would be encoded rather than add a segment.
     */
    @NotNull
    @POST("diary/{TYPE}")
    @FormUrlEncoded
    Single<Response<LoggedItemResponse>> logDataToServer(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @NotNull @Path("TYPE") String type);

    /**
     * Sends the same request as logDataToServer but returns a Call, so the caller can block on
     * execute(); the Call is single-use.
     */
    @NotNull
    @POST("diary/{TYPE}")
    @FormUrlEncoded
    Call<LoggedItemResponse> logDataToServerSynchronous(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @NotNull @Path("TYPE") String type);

    /**
     * Posts to the same batch endpoint as logDataToServerBatchApi, but as a blocking-capable Call
     * parsed into DiarySyncResponse.
     */
    @NotNull
    @POST("diary/batchcreate")
    @FormUrlEncoded
    Call<DiarySyncResponse> diaryBatchCreate(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Rx version of the batch create, parsed into LoggedItemResponseBatchAPI.
     */
    @NotNull
    @POST("diary/batchcreate")
    @FormUrlEncoded
    Single<Response<LoggedItemResponseBatchAPI>> logDataToServerBatchApi(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Path values are matched by name, so the parameter order does not matter. For example, logId
     * 17 with type "bloodsugar" gives diary/bloodsugar/17.
     */
    @NotNull
    @PATCH("diary/{TYPE}/{PATH}")
    @FormUrlEncoded
    Single<Response<LoggedItemResponse>> updateLogDataToServer(
            @Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields,
            @Path("PATH") int logId,
            @Path("TYPE") @NotNull String type);

    /**
     * Call-returning twin of updateLogDataToServer with the same path binding.
     */
    @NotNull
    @PATCH("diary/{TYPE}/{PATH}")
    @FormUrlEncoded
    Call<LoggedItemResponse> updateLogDataToServerSynchronous(
            @Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields,
            @Path("PATH") int logId,
            @Path("TYPE") @NotNull String type);

    /**
     * DELETE with no body; the reply is still parsed as a LoggedItemResponse when the status is
     * 2xx.
     */
    @NotNull
    @DELETE("diary/{TYPE}/{PATH}")
    Single<Response<LoggedItemResponse>> deleteLogDataFromServer(
            @Header("x-access-token") @NotNull String token,
            @Path("TYPE") @NotNull String type,
            @Path("PATH") int logId);

    /**
     * Same as logDataToServer, but nested under diary/cbc.
     */
    @NotNull
    @POST("diary/cbc/{TYPE}")
    @FormUrlEncoded
    Single<Response<LoggedItemResponse>> logCbcDataToServer(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @NotNull @Path("TYPE") String type);

    /**
     * CBC counterpart of updateLogDataToServer; the path is diary/cbc/{TYPE}/{PATH}.
     */
    @NotNull
    @PATCH("diary/cbc/{TYPE}/{PATH}")
    @FormUrlEncoded
    Single<Response<LoggedItemResponse>> updateCbcLogDataToServer(
            @Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields,
            @Path("PATH") int logId,
            @Path("TYPE") @NotNull String type);

    /**
     * CBC counterpart of deleteLogDataFromServer, also with no request body.
     */
    @NotNull
    @DELETE("diary/cbc/{TYPE}/{PATH}")
    Single<Response<LoggedItemResponse>> deleteCbcLogDataToServer(
            @Header("x-access-token") @NotNull String token,
            @Path("TYPE") @NotNull String type,
            @Path("PATH") int logId);

    /**
     * The leading slash makes this path resolve from the host root, so any path part of the base
     * URL is dropped, unlike the sibling calls written without one.
     */
    @NotNull
    @POST("/diary/async")
    @FormUrlEncoded
    Single<Response<Object>> logDataToServerAsyncGeneric(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Sends a typed object as the body through the configured converter instead of form fields.
     * The path has no leading slash, so it stays under the base URL path.
     */
    @NotNull
    @POST("diary/async/activity")
    Single<Response<Object>> logDataToServerAsyncActivity(@Header("x-access-token") @NotNull String token, @Body @NotNull GoogleFitRequestModelActivity request);

    /**
     * Also starts with a slash, so like logDataToServerAsyncGeneric it resolves from the host
     * root; the body is the typed request object.
     */
    @NotNull
    @POST("/diary/async/lab_reports")
    Single<Response<Object>> logDataToServerAsyncPulseOximetry(@Header("x-access-token") @NotNull String token, @Body @NotNull GoogleFitRequestModelPulseOximetry request);

    /**
     * Relative path under the base URL; the typed request object is serialized as the body.
     */
    @NotNull
    @POST("diary/async/bloodsugar")
    Single<Response<Object>> logDataToServerAsyncBloodGlucose(@Header("x-access-token") @NotNull String token, @Body @NotNull GoogleFitRequestModelBloodGlucose request);

    @NotNull
    @GET
    @Streaming
    Single<Response<ResponseBody>> downloadFile(@Url @NotNull String url);

    /**
     * The int profile id fills the path and the remaining filters go as form fields.
     */
    @NotNull
    @POST("homefeed/data/{PROFILE_ID}")
    @FormUrlEncoded
    Single<Response<HomeFeedResponse>> getHomeFeedData(@Header("x-access-token") @NotNull String token, @Path("PROFILE_ID") int profileId, @FieldMap @NotNull Map<String, String> fields);

    /**
     * GET with the user id as a String path segment; the reply names the next survey.
     */
    @NotNull
    @GET("medicationsurvey/unfilled/{userId}")
    Single<Response<MedicationNextSurveyResponse>> getMedicationNextSurveyToBeAsked(@Header("x-access-token") @NotNull String token,
                                                                                    @Path("userId") @NotNull String userId);


    /**
     * Posts survey answers as form fields.
     */
    @NotNull
    @POST("medicationsurvey")
    @FormUrlEncoded
    Single<Response<MedicationSurveyLogResponse>> logMedicationSurvey(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * A bare Single, so a non-2xx status goes to onError instead of returning a
     * DiaryConditionResponse.
     */
    @NotNull
    @POST("priority/mapping/log/app")
    @FormUrlEncoded
    Single<DiaryConditionResponse> getPriorityConditionList(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Same path as getLikedMagazine, but the reply is parsed into MagazineTrendingResponse instead
     * of Object.
     */
    @NotNull
    @POST("magazinecollection/likedmagazines")
    @FormUrlEncoded
    Single<Response<MagazineTrendingResponse>> getNewLikedMagazines(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * A bare Observable that emits one ResourceUrlResponse on success and errors with an
     * HttpException on a non-2xx status.
     */
    @NotNull
    @POST("document/s3/token")
    @FormUrlEncoded
    Observable<ResourceUrlResponse> getResourceURL(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Same bare Observable error behaviour as getResourceURL, posted to document/create.
     */
    @NotNull
    @POST("document/create")
    @FormUrlEncoded
    Observable<UploadDocumentResponse> savePrescriptionDocumentTODBServer(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * The absolute URL bypasses the base URL; the form fields and access token still go along.
     */
    @NotNull
    @FormUrlEncoded
    @POST("https://api.health-app.example/v3/diary/dmp/data")
    Single<Response<MCHIDMPDataResponse>> getMCHIDMPData(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields
    );

    /**
     * Absolute-URL form POST, like getMCHIDMPData, returning graph data.
     */
    @NotNull
    @FormUrlEncoded
    @POST("https://api.health-app.example/v3/diary/data/activity/graph")
    Single<Response<StepsGraphDataResponse>> getStepsGraphData(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields
    );

    /**
     * Posts a typed body to a caller-supplied URL with no headers, and errors on a non-2xx status.
     */
    @NotNull
    @POST
    Single<RegisterUserResponse> registerUser(@Url @NotNull String url, @Body @NotNull RegisterUserRequest request);

    /**
     * Takes no token argument; the int patient id fills the path and the body of the one emitted
     * Response is null.
     */
    @NotNull
    @DELETE("auth/logout/p/{id}")
    Observable<Response<Void>> logoutPatient(@Path("id") int patientId);

    /**
     * Form POST to patient/fcm with the access token; the reply is untyped.
     */
    @NotNull
    @FormUrlEncoded
    @POST("patient/fcm")
    Single<Response<Object>> sendFCMToServer(@Header("x-access-token") @NotNull String token,
                                             @FieldMap @NotNull Map<String, String> fields);


    /**
     * Both path values are percent-encoded into single segments, so a timestamp containing spaces
     * or slashes still stays one segment. e.g. userId 42 with "abc" gives setting/v2/data/42/abc.
     */
    @GET("setting/v2/data/{USER_ID}/{settings_updated_at}")
    @NotNull
    Single<Response<SettingsCompleteDataResponse>> getSettingsCompleteData(
            @Header("x-access-token") @NotNull String token,
            @Path("USER_ID") int userId,
            @Path("settings_updated_at") @NotNull String settingsUpdatedAt
    );

    /**
     * Records a reminder action as form fields on reminder/history.
     */
    @NotNull
    @POST("reminder/history")
    @FormUrlEncoded
    Single<Response<SnoozeResponse>> saveSnoozeResponse(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * The int id fills the path; profile changes go in the PATCH body.
     */
    @NotNull
    @FormUrlEncoded
    @PATCH("patient/updateprofile/{id}")
    Single<Response<Object>> updateProfile(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields, @Path("id") int id);

    /**
     * A bare Single<Object>, so non-2xx statuses error out and successful bodies stay in the
     * converter's generic form.
     */
    @NotNull
    @POST("magazinecollection/viewedmagazines")
    @FormUrlEncoded
    Single<Object> getViewedMagazine(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Same path as getNewLikedMagazines with an untyped reply.
     */
    @NotNull
    @POST("magazinecollection/likedmagazines")
    @FormUrlEncoded
    Single<Object> getLikedMagazine(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Untyped reply; a non-2xx status errors rather than returning.
     */
    @NotNull
    @POST("magazinecollection/newmagazines")
    @FormUrlEncoded
    Single<Object> getNewMagazine(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Another progress/magazine post; this one returns the reply untyped and errors on non-2xx.
     */
    @NotNull
    @POST("progress/magazine")
    @FormUrlEncoded
    Single<Object> getProgressMagazine(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * The same progress/magazine post, with the reply parsed into MagazineLikeCountResponse.
     */
    @NotNull
    @POST("progress/magazine")
    @FormUrlEncoded
    Single<MagazineLikeCountResponse> getProgressLikeMagazine(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Posts the fields to the deeplink path under the base URL, unlike the absolute deeplink calls
     * below.
     */
    @NotNull
    @POST("deeplink")
    @FormUrlEncoded
    Single<Response<MagazineShareResponse>> getMagazineShareLink(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * GET with an int user id in the path; no body.
     */
    @NotNull
    @GET("progress/magazine/all/{userId}")
    Single<Response<MagazineFeedBackAndLikeResponse>> getPatientLikeCount(@Header("x-access-token") @NotNull String token, @Path("userId") int userId);

    /**
     * Form POST returning the consolidated diary data.
     */
    @NotNull
    @FormUrlEncoded
    @POST("diary/consolidated/data")
    Single<Response<DiaryConsolidatedResponse>> getDiaryConsolidatedData(@Header("x-access-token") @NotNull String token, @FieldMap @NotNull Map<String, String> fields);

    /**
     * Posts form fields to the absolute deeplink create address. It authenticates with an
     * X-Api-Key header instead of an access token and parses the reply as GetPermissionsResponse.
     */
    @NotNull
    @POST("https://deeplink.health-app.example/deeplink/create")
    @FormUrlEncoded
    Single<GetPermissionsResponse> deleteDeeplinkDataFromServer(
            @Header("X-Api-Key") @NotNull String apiKey,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * GET on the absolute deeplink host with only the API key header.
     */
    @NotNull
    @GET("https://deeplink.health-app.example/deeplink/data")
    Single<Response<DeeplinkAPIResponse>> getDeeplinkFromServer(
            @Header("X-Api-Key") @NotNull String apiKey
    );

    @NotNull
    @POST("https://micro.health-app.example/taskmanagement/permissions")
    @FormUrlEncoded
    Single<GetPermissionsResponse> updatePermission(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> hashMap
    );

    /**
     * GET on the same address updatePermission posts to; e.g. 42 and "abc" give
     * ?patient_id_fk=42&device_id=abc.
     */
    @NotNull
    @GET("https://micro.health-app.example/taskmanagement/permissions")
    Single<GetPermissionsResponse> getPermissionsSavedOnServer(
            @Header("x-access-token") @NotNull String token,
            @Query("patient_id_fk") int patientId,
            @Query("device_id") @NotNull String deviceId
    );

    /**
     * Relative form POST whose reply shares the GetPermissionsResponse type.
     */
    @NotNull
    @POST("healthkit/data")
    @FormUrlEncoded
    Single<GetPermissionsResponse> uploadFitRawData(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields
    );

    /**
     * All four values are passed as Strings, so the caller fully controls their formatting in the
     * query, e.g. ?lat=1.5&lng=2.5&from=a&to=b.
     */
    @NotNull
    @GET("https://micro.health-app.example/aqi/data")
    Single<Response<GeAQIResponse>> getAQIData(
            @Header("x-access-token") @NotNull String token,
            @Query("lat") @NotNull String lat,
            @Query("lng") @NotNull String lng,
            @Query("from") @NotNull String from,
            @Query("to") @NotNull String to
    );

    /**
     * Fetches a target with a form POST; the reply is untyped.
     */
    @NotNull
    @POST("diary/peakFlow/target/get")
    @FormUrlEncoded
    Single<Response<Object>> getPeakFlowTarget(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * The String user id sits in the middle of the path, giving patient/{userId}/policy/reward.
     */
    @NotNull
    @GET("patient/{userId}/policy/reward")
    Single<Response<OverallPatientProgressDataResponse>> getOverallPatientProgress(@Header("x-access-token") @NotNull String token,
                                                                                   @Path("userId") @NotNull String userId);

    /**
     * Reads saved entries with a POST; the date filter goes in the fields.
     */
    @NotNull
    @POST("adverse/typec/effect/getbydate")
    @FormUrlEncoded
    Single<Response<SavedAEDataResponse>> getAESavedOnServer(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * Creates an entry from form fields; the reply is untyped.
     */
    @NotNull
    @POST("adverse/typec/effect")
    @FormUrlEncoded
    Single<Response<Object>> saveAEOnServer(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields);

    /**
     * GET on the v2 fields route with only the access token.
     */
    @NotNull
    @GET("v2/adverse/typec/fields")
    Single<Response<AEFieldResponse>> getAEFields(
            @Header("x-access-token") @NotNull String token);

    /**
     * The long id fills the path for the PATCH.
     */
    @NotNull
    @PATCH("adverse/typec/effect/{id}")
    @FormUrlEncoded
    Single<Response<Object>> updateAEOnServer(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields,
            @Path("id") long id);

    /**
     * Posts the deactivation fields; the reply is parsed into SaveUserMedicationDataResponse.
     */
    @NotNull
    @FormUrlEncoded
    @POST("patient/policy/deactivate")
    Single<Response<SaveUserMedicationDataResponse>> deactivatePolicyMember(
            @Header("x-access-token") @NotNull String token,
            @FieldMap @NotNull Map<String, String> fields
    );

    /**
     * Chat calls take the full URL from the caller and send a "token" header that is omitted when
     * null. The ArrayMap body is serialized by the configured converter.
     */
    @POST
    Single<GetMessageResponse> getMessages(@Url @NotNull String url, @Header("token") @Nullable String token, @Body @NotNull ArrayMap<String, Object> body);

    /**
     * Same caller URL, optional token and ArrayMap body as getMessages; the reply becomes a
     * SendMessage.
     */
    @POST
    Single<SendMessage> sendMessage(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull ArrayMap<String, Object> body
    );

    /**
     * Identical in shape to getMessages; only the URL and body the caller passes tell the two
     * apart.
     */
    @POST
    Single<GetMessageResponse> getUpdatedMessages(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull ArrayMap<String, Object> body
    );

    /**
     * Typed request body to a caller URL; a non-2xx status errors through onError.
     */
    @POST
    Single<UpdateCursorResponse> updateCursor(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull UpdateCursorRequest request
    );

    /**
     * Posts a GetConversationsRequest; the token header is dropped if null.
     */
    @POST
    Single<GetConversationsResponse> getConversation(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull GetConversationsRequest request
    );

    /**
     * Posts a LikeMessageRequest to the caller's URL.
     */
    @POST
    Single<LikeMessageResponse> likeMessage(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull LikeMessageRequest request
    );

    /**
     * Mirror of likeMessage with its own request and reply types.
     */
    @POST
    Single<UnLikeMessageResponse> unLikeMessage(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull UnLikeMessageRequest request
    );

    /**
     * Removes a message with a POST, not an HTTP DELETE, to the caller-supplied URL.
     */
    @POST
    Single<DeleteMessageResponse> deleteMessage(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull DeleteMessageRequest request
    );

    /**
     * Search reply left untyped as Object.
     */
    @POST
    Single<Object> searchMessage(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull SearchMessageRequest request
    );

    /**
     * watchUser and unWatchUser send the same WatchRequest type; only the URL differs.
     */
    @POST
    Single<Object> watchUser(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull WatchRequest request
    );

    /**
     * Same request type as watchUser; the caller's URL decides the action.
     */
    @POST
    Single<Object> unWatchUser(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull WatchRequest request
    );

    /**
     * The only chat call wrapped in Response, so HTTP errors arrive as a Response instead of
     * through onError.
     */
    @POST
    Single<Response<MetadataResponse>> getMetadata(
            @Url @NotNull String url,
            @Header("token") @Nullable String token,
            @Body @NotNull MetadataRequest request
    );

    /**
     * A form POST with no token argument; all inputs come from the fields map.
     */
    @NotNull
    @FormUrlEncoded
    @POST("healthgoals/app")
    Single<Response<Object>> getAllHealthGoals(@FieldMap @NotNull Map<String, String> defaultFields);


}
