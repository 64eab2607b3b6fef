/*
 * Observes chat-message events and maps each message's attachment sub-type string to one action on
 * the HomeFragment, its homeViewModel, its preferences or its host activity. The observer reads
 * the fragment's public members and changes no state of its own, so one instance can serve
 * repeated events. Some sub-types refresh or open screens through the view model, others attach
 * further LiveData observers, and the permission sub-types hand the host activity four callbacks.
 */
package elravo.care.features.home.view.homefeed.fragments

import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.joda.time.DateTime
import app.support.CompleteProfileObserver
import elravo.care.ElravoApp
import elravo.care.features.chat.realm.entity.MessageEntity
import elravo.care.features.home.view.main.MainActivity
import elravo.care.features.settings.view.detailed.googlefit.GoogleFitConnectionActivity
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.Event
import elravo.care.utils.PermissionType
import elravo.care.utils.requestPermissionDefaultMessage

// Runs the in-app action requested by a chat message's attachment sub-type.
internal class PermissionMessageObserver(
    private val fragment: HomeFragment,
) : (Event<MessageEntity>?) -> Unit {
    /**
     * Nothing runs when the event is null, when getContentIfNotHandled yields null, or when the
     * message has no attachment sub-type.
     */
    override fun invoke(event: Event<MessageEntity>?) {
        val message = event?.getContentIfNotHandled()
        // Sub-types are matched as exact, case-sensitive strings; a value matching no branch falls
        // through the when and nothing happens, for example "camera" in lower case.
        message?.attachmentSubType?.let { type ->
            when (type) {
                "App Rating" -> with(fragment.homeViewModel) {
                    // Inside with, handleAppRating resolves to the view model, and it runs before
                    // the rating card is shown.
                    handleAppRating()
                    fragment.showAppRatingCard()
                }

                "Diary" -> fragment.homeViewModel.diaryLiveData().setValue(true)

                "Caregiver", "Prescription", "Reminder" -> fragment.homeViewModel.refreshFeed()

                "Phone Verification" -> if (!fragment.pref.isPhoneVerified()) {
                    // A new FragmentObserver is attached each time such a message arrives while
                    // the phone is unverified; tying it to viewLifecycleOwner removes it when the
                    // fragment's view is destroyed.
                    fragment.homeViewModel.phoneVerificationLiveData().observe(
                        fragment.viewLifecycleOwner,
                        FragmentObserver(fragment, 13),
                    )
                }

                "Whatsapp" -> Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(message.attachmentLink),
                ).addCategory(Intent.CATEGORY_BROWSABLE).also(fragment::startActivity)

                "Profile" -> fragment.homeViewModel.profileLiveData().observe(
                    fragment.viewLifecycleOwner,
                    CompleteProfileObserver.INSTANCE,
                )

                "Coach Mark" -> {
                    // The flag is written before recreate() so that the rebuilt activity reads the
                    // new coach-mark status.
                    AppFlagsUtil.pref.setCoachMarkStatus("")
                    // recreate() tears down and rebuilds the host activity, this fragment
                    // included, so nothing should follow it in this branch.
                    fragment.requireActivity().recreate()
                }

                "Hospitalisation" -> fragment.homeViewModel.openHospitalisation()

                "Medication Survey" -> (fragment.activity as MainActivity).setMedSurveyAskedFromHc()

                "Medication" -> fragment.homeViewModel.openMedication()

                "Pump" -> fragment.homeViewModel.openPump()

                "Camera" -> fragment.activity?.let { homeActivity ->
                    homeActivity.requestPermissionDefaultMessage(
                        PermissionType.CAMERA,
                        CameraPermissionGrantedCallback,
                        CameraPermissionDeniedCallback,
                        CameraPermissionPermanentlyDeniedCallback,
                        CameraPermissionSkippedCallback,
                    )
                }

                "Gallery" -> fragment.activity?.let { homeActivity ->
                    homeActivity.requestPermissionDefaultMessage(
                        PermissionType.STORAGE,
                        GalleryPermissionGrantedCallback,
                        GalleryPermissionDeniedCallback,
                        GalleryPermissionPermanentlyDeniedCallback,
                        GalleryPermissionSkippedCallback,
                    )
                }

                "Location Access" -> fragment.activity?.let { homeActivity ->
                    homeActivity.requestPermissionDefaultMessage(
                        PermissionType.LOCATION,
                        LocationPermissionGrantedCallback,
                        LocationPermissionDeniedCallback,
                        LocationPermissionPermanentlyDeniedCallback,
                        LocationPermissionSkippedCallback,
                    )
                }

                "AppDebug" -> fragment.pref.setDebugTimestamp(DateTime.now().millis)

                "Google Fit" -> fragment.activity?.let { homeActivity ->
                    homeActivity.startActivity(
                        GoogleFitConnectionActivity.newIntent(
                            fragment.requireContext(),
                            true,
                        ),
                    )
                }

                "fitness_localapi_access" ->
                    fragment.activity?.let { homeActivity ->
                        homeActivity.requestPermissionDefaultMessage(
                            PermissionType.ACTIVITY_RECOGNITION,
                            ActivityRecognitionPermissionGrantedCallback,
                            ActivityRecognitionPermissionDeniedCallback,
                            ActivityRecognitionPermissionPermanentlyDeniedCallback,
                            ActivityRecognitionPermissionSkippedCallback,
                        )
                    }

                "Resync Google Fit" -> {
                    // The resync flag is stored first and outside the try, so it stays set even if
                    // the broadcast below fails.
                    fragment.pref.setGoogleFitResyncRequired(true)
                    // requireContext() throws IllegalStateException when the fragment is detached;
                    // the catch absorbs that as well as any broadcast error.
                    try {
                        // The broadcast goes only to receivers registered with
                        // LocalBroadcastManager for this action string inside the app process.
                        val intent = Intent("APP_CAME_TO_FOREGROUND")
                        LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
                    } catch (exception: Exception) {
                        // broadcast failures are ignored
                    }
                }
            }
            // Ending the lambda with Unit makes the when a plain statement, so it needs no else
            // branch for unmatched sub-types.
            Unit
        }
    }
}
