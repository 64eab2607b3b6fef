/*
 * Routes LiveData updates to the home and journey screens through one Observer class, where an
 * integer type picks the handler. Each instance holds the fragment it acts on. It casts both that
 * fragment and the emitted value to what its type expects, so a type must be paired with the
 * matching fragment and value or the cast throws. Most branches pass the value to HomeFragment
 * methods or its view model. The others start chapter, level or member verification screens, or
 * fill views directly.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import elravo.care.R
import elravo.care.base.BaseFragment
import elravo.care.features.home.realm.entity.ChapterEntity
import elravo.care.features.home.realm.entity.LevelEntity
import elravo.care.features.home.realm.entity.PatientProgramDataEntity
import elravo.care.features.home.view.aqi.GeAQIResponse
import elravo.care.features.home.view.homefeed.ChapterActivity
import elravo.care.features.home.view.homefeed.JourneyLevelActivity
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.features.settings.data.ProfileDetails
import elravo.care.features.settings.view.mchi.MemberVerificationActivity
import elravo.care.utils.Resource
import elravo.care.features.onboarding.data.TargetData
import elravo.care.features.onboarding.network.response.targets.TargetResponse
import elravo.care.features.settings.realm.entity.MedicineMenuEntity
import retrofit2.Response
import elravo.care.utils.getBannerMedia
import elravo.care.utils.getLogoMedia
import elravo.care.utils.setVisible

class FragmentObserver(private val fragment: BaseFragment<*>, private val type: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Type 3 also refreshes the home feed. Any type outside 0 to 16, such as the 17 that
        // JourneyFragment registers, falls to the last branch and must come with a JourneyFragment
        // and program data.
        when (type) {
            // Types 0, 10 and 14 refresh the home feed.
            0 -> (fragment as HomeFragment).refreshHome()
            // Only ongoing or completed chapters open. The non-null assertions need title,
            // detailed text, id and uuxid to be set. Request code 200 sends the result back to
            // this fragment.
            1 -> {
                val homeFragment = fragment as HomeFragment
                val chapter = t as ChapterEntity
                when (chapter.progress_status) {
                    "ongoing", "completed" -> homeFragment.startActivityForResult(
                        ChapterActivity.createIntent(
                            homeFragment.requireContext(),
                            chapter.title!!,
                            chapter.detailed_text!!,
                            chapter.id!!,
                            false,
                            chapterUUXID = chapter.uuxid!!
                        ),
                        200,
                        null
                    )
                    else -> if (chapter.id == "0") {
                        // A chapter that is not yet open shows a dialog instead. Id "0" gets the
                        // default message and every other id gets the chapter wording.
                        homeFragment.showDeeplinkDialog()
                    } else {
                        homeFragment.showDeeplinkDialog(
                            message = homeFragment.getString(R.string.deeplink_dialog_chapter)
                        )
                    }
                }
            }
            2 -> {
                val homeFragment = fragment as HomeFragment
                val level = t as LevelEntity
                val levelId = level.id
                when (level.progress_status) {
                    "ongoing", "completed" -> {
                        // The module data goes into an ArrayList for the intent. The activity is
                        // started from the parent HomeParentFragment with request code 400, so
                        // that parent gets the result, and the cast throws if the parent is
                        // anything else.
                        val modules = ArrayList(level.module_data)
                        (homeFragment.parentFragment as HomeParentFragment).startActivityForResult(
                            JourneyLevelActivity.createIntent(
                                homeFragment.requireContext(),
                                modules,
                                level.title,
                                1
                            ),
                            400,
                            null
                        )
                    }
                    else -> if (levelId == "0") {
                        // This follows the same rule as chapters, where level id "0" keeps the
                        // default dialog message.
                        homeFragment.showDeeplinkDialog()
                    } else {
                        homeFragment.showDeeplinkDialog(
                            message = homeFragment.getString(R.string.deeplink_dialog_level)
                        )
                    }
                }
            }
            3 -> (fragment as HomeFragment).refreshHome()
            // Only the cast to Pair is checked at runtime. The Boolean element types are not
            // checked.
            4 -> (fragment as HomeFragment).updateLocationStatus(t as Pair<Boolean, Boolean>)
            5 -> (fragment as HomeFragment).updateAqi(t as GeAQIResponse)
            6 -> {
                val homeFragment = fragment as HomeFragment
                val version = t as String
                // An empty version string means no update, and nothing changes. For example, "2.1"
                // shows the soft-update card, puts "2.1" into its text and makes the button run
                // click handler type 9.
                if (version.isNotEmpty()) {
                    Log.d("HomeFragment", "app update available")
                    homeFragment.view?.findViewById<ConstraintLayout>(R.id.cvSoftUpdate)?.setVisible()
                    homeFragment.requireView().findViewById<TextView>(R.id.tvSubDesc).text =
                        homeFragment.getString(R.string.update_available_version, version)
                    homeFragment.requireView().findViewById<TextView>(R.id.btnIntent)
                        .setOnClickListener(HomeFragmentClickListener(homeFragment, 9))
                }
            }
            7 -> (fragment as HomeFragment).showAppRatingCard()
            8 -> {
                val homeFragment = fragment as HomeFragment
                val client = t as ClientEntity
                // Logo and banner are picked from the client and the selected theme. Each image
                // loads only when its path is non-null and non-empty, and the path is appended to
                // a fixed media base address.
                val logoMedia = homeFragment.requireContext().getLogoMedia(
                    client,
                    homeFragment.viewModelObj.getSelectedTheme()
                )
                val backgroundMedia = homeFragment.requireContext().getBannerMedia(
                    client,
                    homeFragment.viewModelObj.getSelectedTheme()
                )
                if (!logoMedia?.path.isNullOrEmpty()) {
                    Glide.with(homeFragment)
                        .load("https://media.example/" + logoMedia?.path)
                        .into(homeFragment.requireView().findViewById<ImageView>(R.id.ivClientLogo))
                }
                if (!backgroundMedia?.path.isNullOrEmpty()) {
                    Glide.with(homeFragment)
                        .load("https://media.example/" + backgroundMedia?.path)
                        .into(homeFragment.requireView().findViewById<ImageView>(R.id.ivClientBackground))
                }
            }
            9 -> HomeFragment.onMedicineListLoaded(fragment as HomeFragment, t as ArrayList<MedicineMenuEntity>)
            10 -> (fragment as HomeFragment).refreshHome()
            11 -> {
                val homeFragment = fragment as HomeFragment
                // requireView throws once the view is gone. That failure is ignored so the AQI
                // value below is still stored.
                try {
                    homeFragment.requireView().findViewById<ImageView>(R.id.ivReload).clearAnimation()
                } catch (e: Exception) {
                    // The reload icon may not be available any more.
                }
                // setValue must run on the main thread, which is where LiveData calls its
                // observers.
                homeFragment.viewModelObj.aqiData.setValue(t as GeAQIResponse)
            }
            12 -> HomeFragment.onTargetsLoaded(fragment as HomeFragment, t as Resource<Response<TargetResponse>?>)
            13 -> {
                val homeFragment = fragment as HomeFragment
                val details = t as ProfileDetails
                // The profile's name, number and country code are passed on. The remaining
                // arguments are null, an empty string and true.
                homeFragment.startActivity(
                    MemberVerificationActivity.createIntent(
                        homeFragment.requireContext(),
                        null,
                        details.name,
                        null,
                        "",
                        details.number,
                        details.countryCode,
                        true
                    )
                )
            }
            14 -> (fragment as HomeFragment).refreshHome()
            // Unlike type 11, this stores the AQI value without touching the reload icon.
            15 -> (fragment as HomeFragment).viewModelObj.aqiData.setValue(t as GeAQIResponse)
            16 -> HomeFragment.updateDailyGoals(fragment as HomeFragment, t as List<TargetData>)
            else -> JourneyFragment.onProgramDataLoaded(fragment as JourneyFragment, t as PatientProgramDataEntity)
        }
    }
}
