/*
 * Routes callbacks from several sources to handlers chosen by caseIndex. accept takes values from
 * an RxJava Consumer, mostly Retrofit Response objects. onComplete passes a Play Services Task to
 * HomeFragment.onDynamicLinkSuccess. onScrollChange switches view visibility or button text as a
 * NestedScrollView scrolls. target and argument are untyped, and each case casts them to what its
 * handler needs, so the caseIndex chosen at construction must match the objects passed in;
 * otherwise a ClassCastException is thrown when the callback fires.
 */
package dispatchers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackDispatcher as TransactionSuccessCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.functions.Consumer
import io.realm.Realm
import kotlin.jvm.internal.Ref
import retrofit2.Response
import app.data.transactions.RealmWriteTransaction as ListTransaction
import elravo.care.R
import elravo.care.eventManager.EventsRepo
import elravo.care.features.diary.repo.DiaryRepo
import elravo.care.features.diary.view.infusionsite.fragments.InfusionSiteSummaryFragment
import elravo.care.features.googlefit.GoogleFitSyncingManager
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.fragments.HomeFragment
import elravo.care.features.logging.LoggingViewModel
import elravo.care.features.logging.data.LoggedInfusionSiteItem
import elravo.care.features.logging.data.LoggedWaistHipRatioItem
import elravo.care.features.logging.data.LoggingItem
import elravo.care.features.logging.data.LoggedSymptomsItem
import elravo.care.features.logging.logs.bodymeasurement.ActivityLogHipToWaistRatio
import elravo.care.features.logging.logs.symptom.SymptomsLogActivity
import elravo.care.features.magazine.view.MagazineArticleView
import elravo.care.features.onboarding.repo.OnboardingRepo
import elravo.care.features.onboarding.view.OnboardingViewModel
import elravo.care.features.onboarding_new.view.fragments.OnboardingStepTwoFragment
import elravo.care.features.settings.realm.entity.BAIEntity
import elravo.care.features.settings.realm.entity.CapsuleEntity
import elravo.care.features.settings.realm.entity.DPIEntity
import elravo.care.features.settings.realm.entity.DPIMULTIHALEREntity
import elravo.care.features.settings.realm.entity.DPIREVOLIZEREntity
import elravo.care.features.settings.realm.entity.DPIROTAHALEREntity
import elravo.care.features.settings.realm.entity.InjectableEntity
import elravo.care.features.settings.realm.entity.InsulinEntity
import elravo.care.features.settings.realm.entity.ProfileDetailsEntity
import elravo.care.features.settings.network.response.MedicineResponse
import elravo.care.features.settings.view.detailed.careTeam.CareTeamViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.bai.BAIViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.capsule.CapsuleViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi.DPIViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler.DPIMULTIHALERViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_revolizer.DPIREVOLIZERViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.dpi_rotahaler.DPIROTAHALERViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.injectable.InjectableViewModel
import elravo.care.features.settings.view.detailed.medicine.detailed.insulin.InsulinViewModel
import elravo.care.features.diary.data.StreaksDataResponse

// Shared callback object; caseIndex selects which handler receives the call. The DataTransport
// and Health Connect IPC callbacks that the shipped app had merged into this class belong to the
// served libraries, which keep their own, and are not repeated here.
class CallbackDispatcher constructor(val target: Any?, val argument: Any?, val caseIndex: Int) : Consumer<Any?>, OnCompleteListener<Any?>, NestedScrollView.OnScrollChangeListener {
    /**
     * Every index not listed below falls into the else branch, including 16, which only
     * onScrollChange handles. Any such index therefore treats target as an InsulinViewModel and
     * throws if it is not one.
     */
    override fun accept(t: Any?) {
        when (caseIndex) {
            // Nothing happens when the response is unsuccessful. On success the list is written in
            // an async Realm transaction, whose success callback is the app.callbacks dispatcher
            // built with the same EventsRepo and index 12.
            6 -> {
                target as EventsRepo
                val listToSend = argument as List<*>
                // use closes this Realm instance as soon as executeTransactionAsync returns, which
                // happens once the transaction is queued rather than when it completes.
                if ((t as Response<*>).isSuccessful) Realm.getDefaultInstance().use { realm ->
                    realm.executeTransactionAsync(
                        ListTransaction(listToSend, 0),
                        TransactionSuccessCallback(target, 12)
                    )
                }
            }
            // The cast to MutableLiveData<Boolean?> is unchecked, since generics are erased, so
            // only the MutableLiveData class is verified here.
            7 -> (target as DiaryRepo).onStreaksResponse(
                argument as MutableLiveData<Boolean?>,
                t as Response<StreaksDataResponse>
            )
            // Unlike most cases, this handler takes the response first and the logged item second.
            8 -> (target as InfusionSiteSummaryFragment).onLogResponse(
                t as Response<*>,
                argument as LoggedInfusionSiteItem
            )

            // The emitted value t is ignored. Here target is the list of items and argument is the
            // manager, the reverse of the receiver-first pattern used elsewhere.
            9 -> GoogleFitSyncingManager.submitActivities(target as ArrayList<LoggingItem>, argument as GoogleFitSyncingManager)

            // The handler is called through the class with the view model passed explicitly, and
            // the String argument goes before the response.
            10 -> HomeViewModel.saveTimezone(target as HomeViewModel, argument as String, t as Response<*>)
            // The profile entity given at construction is handed over together with the response.
            12 -> (target as LoggingViewModel).saveProfileOnSuccess(
                argument as ProfileDetailsEntity,
                t as Response<*>
            )
            // The trailing comma is valid Kotlin and does not change the call.
            13 -> (target as ActivityLogHipToWaistRatio).onCreateLogSuccess(
                argument as LoggingItem,
                t as Response<*>,
            )
            // Same target type as case 13, but this handler gets the existing waist-hip item
            // instead of a new LoggingItem.
            14 -> (target as ActivityLogHipToWaistRatio).onModifyLogSuccess(
                argument as LoggedWaistHipRatioItem,
                t as Response<*>
            )
            // The symptoms item comes before the response, the opposite order to case 8.
            15-> (target as SymptomsLogActivity).onLogResponse(
                argument as LoggedSymptomsItem,
                t as Response<*>
            )
            // argument is cast to MutableLiveData<*>, so no element type is assumed here.
            17 -> OnboardingRepo.handleMasterDataResponse(
                target as OnboardingRepo,
                argument as MutableLiveData<*>,
                t as Response<*>
            )
            // The Map<String, Boolean?> cast is unchecked, so mismatched entries only fail later,
            // where they are read.
            18 -> OnboardingViewModel.onSecondaryConditionsResponse(
                target as OnboardingViewModel,
                argument as Map<String, Boolean?>,
                t as Response<*>
            )
            // The braces are only a block around a single call and make no difference to
            // behaviour.
            19 -> {
                OnboardingViewModel.onSavedResponse(
                    target as OnboardingViewModel,
                    argument as String,
                    t as Response<*>
                )
            }
            // The response comes first and the String second.
            21->  (target as CareTeamViewModel).onDoctorMappingResponse(
                t as Response<*>,
                argument as String
            )
            // From here up to 28, each case pairs a medicine view model with its own entity type.
            // Index and types must match exactly.
            22->  BAIViewModel.handleMedicineResponse(
                target as BAIViewModel,
                argument as BAIEntity,
                t as Response<*>
            )
            23->  CapsuleViewModel.onUpdateResponse(
                target as CapsuleViewModel,
                argument as CapsuleEntity,
                t as Response<*>
            )
            24->  (target as DPIViewModel).onDpiUpdated(
                argument as DPIEntity,
                t as Response<*>
            )
            // Only the Response class is checked at runtime. The MedicineResponse body type is
            // assumed, not verified.
            25->  (target as DPIMULTIHALERViewModel).handleUpdateResponse(
                argument as DPIMULTIHALEREntity,
                t as Response<MedicineResponse>
            )
            26->  DPIREVOLIZERViewModel.handleUpdateResponse(
                target as DPIREVOLIZERViewModel,
                argument as DPIREVOLIZEREntity,
                t as Response<*>
            )
            27->  DPIROTAHALERViewModel.onUpdateResponse(
                target as DPIROTAHALERViewModel,
                argument as DPIROTAHALEREntity,
                t as Response<*>
            )
            28->  (target as InjectableViewModel).onUpdateResponse(
                argument as InjectableEntity,
                t as Response<*>
            )
            else->  (target as InsulinViewModel).onUpdateResponse(
                argument as InsulinEntity,
                t as Response<*>
            )
        }
    }

    /**
     * caseIndex is not consulted. target must be an ObjectRef<String> and argument a HomeFragment,
     * the reverse of the usual receiver-in-target layout.
     */
    override fun onComplete(task: Task<Any?>) = HomeFragment.onDynamicLinkSuccess(target as Ref.ObjectRef<String>, argument as HomeFragment, task)

    /**
     * Index 16 drives the magazine article header. Every other index is treated as the onboarding
     * step two scroll listener.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (caseIndex) {
            16 -> {
                val toolbar = target as Toolbar?
                val articleView = argument as MagazineArticleView
                // A null toolbar blocks only this branch. Positions 1 to 4 change nothing, so
                // scrolling from 10 back to 3 keeps the scrolled look until 0 is reached.
                if ((toolbar != null) && (scrollY >= 5)) {
                    articleView.requireView().findViewById<TextView>(R.id.web_view_title).visibility =
                        View.VISIBLE
                    articleView.requireView().findViewById<ImageView>(R.id.img_share_blue).visibility =
                        View.VISIBLE
                    articleView.requireView().findViewById<ImageView>(R.id.img_share).visibility = View.GONE
                    articleView.requireView().findViewById<ImageView>(R.id.img_back).visibility = View.GONE
                    articleView.requireView().findViewById<ImageView>(R.id.img_back_blue).visibility =
                        View.VISIBLE
                    // The !! throws if vLining is missing from the fragment's view.
                    articleView.requireView().findViewById<View>(R.id.vLining)!!.visibility = View.VISIBLE
                }
                // This branch does not check the toolbar, so reaching the top always restores the
                // plain share and back icons and hides the title and divider.
                if (scrollY == 0) {
                    articleView.requireView().findViewById<TextView>(R.id.web_view_title).visibility =
                        View.GONE
                    articleView.requireView().findViewById<ImageView>(R.id.img_share).visibility = View.VISIBLE
                    articleView.requireView().findViewById<ImageView>(R.id.img_share_blue).visibility =
                        View.GONE
                    articleView.requireView().findViewById<ImageView>(R.id.img_back).visibility = View.VISIBLE
                    articleView.requireView().findViewById<ImageView>(R.id.img_back_blue).visibility =
                        View.GONE
                    articleView.requireView().findViewById<View>(R.id.vLining)!!.visibility = View.GONE
                }
            }
            else -> {
                // The fragment's view must exist, because requireView throws if it does not.
                val fragment = target as OnboardingStepTwoFragment
                // The flag is written through the shared BooleanRef, so any holder of the same ref
                // sees the change.
                val atBottom = argument as Ref.BooleanRef
                val tvStart = R.id.tvStart
                // While the button reads the retry text, scrolling leaves both the label and the
                // flag untouched.
                if (fragment.requireView().findViewById<TextView>(tvStart).text != fragment.getString(
                        R.string.text_retry
                    )
                ) {
                    // Near the end of the scrolled content (within 1000px)
                    if (scrollY >= view.getChildAt(0).measuredHeight - view.measuredHeight - 1000) {
                        // The flag and the label are always set together, so they stay in step.
                        atBottom.element = true
                        fragment.requireView().findViewById<TextView>(tvStart).text =
                            fragment.getString(R.string.accept)
                    } else {
                        // Scrolling back above the threshold clears the flag and restores the
                        // scroll prompt.
                        atBottom.element = false
                        fragment.requireView().findViewById<TextView>(tvStart).text =
                            fragment.getString(R.string.scroll_to_bottom)
                    }
                }
            }
        }
    }
}
