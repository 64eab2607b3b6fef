/*
 * Dispatches an observed LiveData result to one of several unrelated handlers chosen by
 * actionType. The receiver and three extra arguments are kept untyped and cast back inside each
 * branch. Callers must pair each actionType with a receiver and arguments of exactly the types
 * that branch casts to, or delivery fails with a ClassCastException or NullPointerException.
 * Branches reach the diary and insight fragments, the journey-level screen, the symptoms log,
 * splash activation and the settings file upload. The fallback branch hands a boolean result to
 * SettingsRepo.savePrescriptionDocument.
 */
package elravo.care.features.diary.view

import elravo.care.R
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.callbacks3.TaggedObserver
import com.google.gson.Gson
import app.dialogs.handlers.DialogActionClickListener
import kotlin.jvm.internal.Ref
import retrofit2.Response
import app.splash.SplashCancelListener
import app.splash.SplashDialogClickListener
import elravo.care.features.chat.repo.ChatManager
import elravo.care.features.diary.data.DiaryEntityData
import elravo.care.features.diary.realm.entity.DiaryConsolidatedEntity
import elravo.care.features.diary.view.insightitem.RecieveData
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.logs.symptom.SymptomsLogActivity
import elravo.care.features.onboarding.data.RouteData
import elravo.care.features.onboarding.network.response.register.RegisterResponse
import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity
import elravo.care.features.settings.network.response.ResourceUrlResponse
import elravo.care.features.settings.realm.entity.FileEntity
import elravo.care.features.settings.repo.SettingsRepo
import elravo.care.preferences.ElravoPreferences
import elravo.care.utils.nowDateTime
import elravo.care.utils.theming.ThemeData

/**
 * consolidate all observers with actions here in this class
 */
class MultiActionObserver(
    private val fragment: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val actionType: Int
) : Observer<Any?> {

    // Variant whose string argument comes before the second object argument
    constructor(fragment: Any?, arg2: String?, arg1: Any?, arg3: String?, actionType: Int) :
            this(fragment, arg1, arg2, arg3, actionType)

    override fun onChanged(result: Any?) {
        when (actionType) {
            0 -> {
                // A null result id or a null arg2 throws before the fragment is called, because of
                // the !! and the non-null String cast; arg1 and arg3 may be null.
                with(fragment as DiaryFragmentNew) {
                    // The meal log arrives as result; the fragment marks the food item arg1 (named
                    // arg2, quantity arg3) deleted on it and sends the meal again.
                    updateMealItemOnDeleteOnServer(
                        (result as DiaryConsolidatedEntity).id!!,
                        arg1 as Int?,
                        arg2 as String,
                        arg3 as Float?
                    )
                }
            }

            1 -> {
                // Arguments are reordered: arg2 (a String) goes first and arg1 (RecieveData)
                // fourth, as in the secondary constructor's order. run() is called directly, so
                // the task executes on the observer's thread.
                @Suppress("UNCHECKED_CAST")
                SetDataAndFilterTask(
                    arg2 as String,
                    fragment as InsightFragment,
                    result as List<DiaryConsolidatedEntity>,
                    arg1 as RecieveData,
                    arg3 as String
                ).run()
            }

            2 -> {
                with(fragment as JourneyLevelActivity) {
                    // result must be a Triple whose first two values are Booleans; the third value
                    // is ignored.
                    val (isSuccess, hasProactiveChat) = result as Triple<Boolean, Boolean, *>
                    // Both flags are sent in their text form, true or false, followed by arg2 and
                    // then arg1 as strings. The returned LiveData is observed for this activity's
                    // lifecycle by a TaggedObserver carrying arg3 and action 2.
                    viewModel.markLevelComplete(nowDateTime(), isSuccess.toString(), hasProactiveChat.toString(), arg2 as String, arg1 as String)
                        .observe(
                            this,
                            TaggedObserver(this, arg3 as String, 2)
                        )
                }
            }

            // The observed value only triggers the call; all three inputs come from the stored
            // arguments, and each may be null.
            3 -> {
                (fragment as SymptomsLogActivity).openInsight(
                    arg1 as Intent?,
                    arg2 as LoggingItem?,
                    arg3 as Response<DiaryEntityData?>?
                )
            }

            4 -> {
                // The dialog is dismissed first, whatever the result, before activation continues
                // or the login prompt is shown.
                with(fragment as Dialog) {
                    dismiss()
                    val splashActivity = arg1 as SplashActivity
                    val tdToken = arg2 as String

                    val routeData = arg3 as RouteData
                    // A non-null result means activation succeeded and must be a RegisterResponse;
                    // null leads to the login prompt.
                    if (result != null) {
                        // Any exception while building or saving the theme is caught and dropped,
                        // so activation still proceeds with whatever theme preference existed
                        // before.
                        try {
                            // Ends up holding one ThemeData with id 1. Its data list has two
                            // entries, light first and dark second, each with a mode label and a
                            // color map keyed by role names.
                            val themeData: MutableList<ThemeData> = ArrayList()
                            val lightThemeData = ThemeData.Data.Data()
                            lightThemeData.colors.put("primaryColor", "#007CC9")
                            lightThemeData.colors.put("secondaryColor", "#FFFFFF")
                            lightThemeData.colors.put("primaryTextColor", "#383A46")
                            lightThemeData.colors.put("secondaryTextColor", "#898989")
                            lightThemeData.colors
                                .put("primaryBackgroundColor", "#FFFFFF")
                            lightThemeData.colors
                                .put("secondaryBackgroundColor", "#F3F4F8")
                            lightThemeData.colors
                                .put("cardBackgroundColor", "#FFFFFF")
                            val lightData = ThemeData.Data()
                            lightData.data = lightThemeData
                            lightData.mode = "Light"
                            val lightAndDarkData = ThemeData()
                            lightAndDarkData.id = 1
                            lightAndDarkData.setNameToTruDoc()
                            val dataList = ArrayList<ThemeData.Data>()
                            dataList.add(lightData)
                            lightAndDarkData.data = dataList
                            themeData.add(lightAndDarkData)

                            // dark theme
                            val darkThemeData = ThemeData.Data.Data()
                            darkThemeData.colors.put("primaryColor", "#007cc9")
                            darkThemeData.colors.put("secondaryColor", "#161c1d")
                            darkThemeData.colors.put("primaryTextColor", "#ffffff")
                            darkThemeData.colors.put("secondaryTextColor", "#e6e6e6")
                            darkThemeData.colors
                                .put("primaryBackgroundColor", "#161c1d")
                            darkThemeData.colors
                                .put("secondaryBackgroundColor", "#262626")
                            darkThemeData.colors
                                .put("cardBackgroundColor", "#292929")
                            val darkData = ThemeData.Data()
                            darkData.data = darkThemeData
                            darkData.mode = "Dark"
                            // Appended to the list already stored on lightAndDarkData, so both
                            // modes share one theme entry.
                            lightAndDarkData.data.add(darkData)
                            val elravoPref = ElravoPreferences()
                            // The whole list is saved as a Gson JSON string through a new
                            // ElravoPreferences instance.
                            elravoPref.themeData = Gson().toJson(themeData)
                        } catch (ex: Exception) {
                        }
                        // This cast lies outside the try, so a non-null result of another type
                        // throws here and stops activation.
                        splashActivity.viewModel.onboardingRepo.get().saveActivationData((result as RegisterResponse).profileData)
                        splashActivity.viewModel.profileLiveData()
                        // Profile saving, profile loading and chat connection all start before the
                        // splash activity navigates away.
                        ChatManager.connect()
                        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a cleared task,
                        // so back cannot return to the splash flow; finishAffinity also finishes
                        // the splash activity itself.
                        val intent = Intent(splashActivity, MainActivity::class.java).setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        splashActivity.startActivity(intent)
                        splashActivity.finishAffinity()
                    } else {
                        // With no result, a rounded alert offers login. The positive button and
                        // the cancel listener receive the splash activity, token and route data.
                        // The negative button receives the activity, route data and action code 1.
                        val alertDialog: AlertDialog
                        val contextThemeWrapper: ContextThemeWrapper
                        val activity1 = splashActivity
                        val tokenID = tdToken

                        val datas = routeData
                        val builder: AlertDialog.Builder?
                        contextThemeWrapper =
                            ContextThemeWrapper(
                                activity1,
                                R.style.AlertDialogRounded
                            )
                        builder = AlertDialog.Builder(contextThemeWrapper)
                        builder.setTitle(activity1.getString(R.string.login_with_trudoc))
                        builder.setMessage(activity1.getString(R.string.login_with_trudoc_message))
                        builder.setPositiveButton(
                            R.string.proceedToLogin,
                            SplashDialogClickListener(activity1, tokenID, datas)
                        )
                        builder.setNegativeButton(R.string.cancel, DialogActionClickListener(activity1, datas, 1))
                        builder.setOnCancelListener(SplashCancelListener(activity1, tokenID, datas))
                        alertDialog = builder.create()
                        alertDialog.show()
                    }
                }
            }

            5 -> {
                // Hands the resource-URL response to SettingsRepo.uploadFileToAws, along with the
                // live data held in the fragment slot, the repo, the object reference and the file
                // entity. Every cast is nullable, so nulls pass through.
                SettingsRepo.uploadFileToAws(
                    fragment as MutableLiveData<*>?,
                    arg1 as SettingsRepo?,
                    arg2 as Ref.ObjectRef<*>?,
                    arg3 as FileEntity?,
                    result as ResourceUrlResponse?
                )
            }

            else -> {
                (fragment as SettingsRepo).savePrescriptionDocument(
                    arg1 as FileEntity?,
                    arg2 as ResourceUrlResponse?,
                    arg3 as MutableLiveData<*>?,
                    result as Boolean?
                )
            }
        }
    }
}
