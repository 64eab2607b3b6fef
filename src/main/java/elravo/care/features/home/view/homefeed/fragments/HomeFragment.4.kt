package elravo.care.features.home.view.homefeed.fragments

import android.animation.Animator
import android.graphics.Color
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.Pair

import elravo.care.R
import elravo.care.features.diary.view.infusionsite.DispatchingObserver
import elravo.care.features.home.data.HomeFeedData
import elravo.care.features.home.listener.OnQuestionaireBackPressedListener
import elravo.care.features.home.listener.OnTriggerBackPressedListener
import elravo.care.features.home.repo.HomeRepo
import elravo.care.features.home.utilities.animateVisibilityWithFade
import elravo.care.features.home.view.aqi.GeAQIResponse
import elravo.care.features.home.view.homefeed.HomeViewModel
import elravo.care.features.home.view.homefeed.bottomsheets.BottomSheetAppRating
import elravo.care.features.settings.view.adapter.ProfileProgressAdapter
import elravo.care.features.settings.view.detailed.medicine.listener.MedicineMenuItemClickListener
import elravo.care.features.settings.view.detailed.reminder.adapter.MainLoggingBottomsheetListAdapter
import elravo.care.utils.RVAdapterItemClickListener
import elravo.care.utils.currentDate
import elravo.care.utils.dpToPx
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

@AndroidEntryPoint
class HomeFragment :
    BaseFragment<HomeViewModel>(),
    View.OnClickListener,
    RVAdapterItemClickListener,
    OnQuestionaireBackPressedListener,
    MedicineMenuItemClickListener,
    MainLoggingBottomsheetListAdapter.MainLoggingBottomSheetListClickListener,
    BottomSheetAppRating.AppRatingBottomSheetClickListener,
    ProfileProgressAdapter.WhatLeftListener,
    OnTriggerBackPressedListener {

    /**
     * Stays null until feed data arrives. showModuleCompleted requires its module and module id to
     * be set, or it throws.
     */
    private var homefeedData: HomeFeedData? = null

    /**
     * Fills the AQI card from the first entry of the response. If the list is empty or any step
     * throws, it falls back to showAqiCard().
     */
    fun updateAqi(aqiResponse: GeAQIResponse) {
        // Any exception from stopping the reload spinner is ignored, so it never blocks the
        // update.
        try {
            ivReload.clearAnimation()
        } catch (_: Exception) {
        }
        ivArrow.setVisible()
        cvAQI.w(dpToPx(requireContext(), 4F).toFloat())
        // The loading shimmer is swapped for the detail views only while the details panel is not
        // already on screen.
        if (!clAQIDetails.isShown) {
            tvAQIStatusDesc.setVisible()
            tvAQIStatus.setVisible()
            shimmerAQIExpand.setGone()
            shimmerAQIExpand.a()
            clAQIDetailsSub.setVisible()
        }
        try {
            tvAQILastUpdated.text = getString(R.string.last_updated, currentDate())
            // An empty data list is not an error. It takes the showAqiCard() path below.
            if (aqiResponse.data.size > 0) {
                tvAQIValue.text = aqiResponse.data[0].air.aqi.toString()
                // A temperature that prints as exactly "0.0" counts as missing. Temperature and
                // humidity then stay hidden together.
                if (aqiResponse.data[0].weather.temperature.toString() != "0.0") {
                    // toInt() truncates toward zero, so 27.9 shows as "27℃".
                    tvAQITemp.text = "${aqiResponse.data[0].weather.temperature.toInt()}℃"
                    // Humidity arrives as a fraction: 0.63 becomes "63%", and 0.635 also becomes
                    // "63%" after truncation.
                    tvAQIHum.text = "${(aqiResponse.data[0].weather.humidity * 100).toInt()}%"
                    tvAQIHum.setVisible()
                    tvAQITemp.setVisible()
                    tvAQIHumTitle.setVisible()
                    tvAQITempTitle.setVisible()
                }
                // Only the tree reading decides this. Grass and weed are hidden when tree is "0",
                // and shown even when they are zero themselves.
                if (aqiResponse.data[0].pollen.tree.toString() != "0") {
                    tvAQIGrassPollen.text = "${aqiResponse.data[0].pollen.grass}ppm"
                    tvAQITreePollen.text = "${aqiResponse.data[0].pollen.tree}ppm"
                    tvAQIWeedPollen.text = "${aqiResponse.data[0].pollen.weed}ppm"

                    tvAQITreePollen.setVisible()
                    tvAQIGrassPollen.setVisible()
                    tvAQIWeedPollen.setVisible()
                    tvAQIWeedPollenTitle.setVisible()
                    tvAQIGrassPollenTitle.setVisible()
                    tvAQITreePollenTitle.setVisible()
                }
                when {
                    aqiResponse.data[0].air.aqi <= 50 -> {
                        tvAQIStatusDesc.text = getString(R.string.air_quality_index_is_at)

                        ivAQIAvatar.setAnimation("aqi_good.json")
                        ivAQIAvatar.q()
                        tvAQIStatus.text = getString(R.string.good)
                        tvAQIStatus.setTextColor(Color.parseColor("#61ac39"))
                        tvAQIValue.setTextColor(Color.parseColor("#61ac39"))
                        tvAQIValue.tintCompoundDrawables("#61ac39")
                        ivArrow.setColorFilter(Color.parseColor("#61ac39"))
                    }

                    aqiResponse.data[0].air.aqi <= 100 -> {
                        tvAQIStatusDesc.text = getString(R.string.air_quality_index_is_at)
                        ivAQIAvatar.setAnimation("aqi_satisfactory.json")
                        ivAQIAvatar.q()
                        tvAQIStatus.text = getString(R.string.satisfactory)
                        tvAQIStatus.setTextColor(Color.parseColor("#ACA728"))
                        tvAQIValue.setTextColor(Color.parseColor("#ACA728"))

                        tvAQIValue.tintCompoundDrawables("#ACA728")
                        ivArrow.setColorFilter(Color.parseColor("#ACA728"))
                    }

                    aqiResponse.data[0].air.aqi <= 150 -> {
                        tvAQIStatusDesc.text = getString(R.string.home_aqi_hint_text)
                        ivAQIAvatar.setAnimation("aqi_moderate.json")
                        ivAQIAvatar.q()
                        tvAQIStatus.text = getString(R.string.moderate)
                        tvAQIStatus.setTextColor(Color.parseColor("#D4A500"))
                        tvAQIValue.setTextColor(Color.parseColor("#D4A500"))
                        tvAQIValue.tintCompoundDrawables("#D4A500")
                        ivArrow.setColorFilter(Color.parseColor("#D4A500"))
                    }

                    aqiResponse.data[0].air.aqi <= 200 -> {
                        tvAQIStatusDesc.text = getString(R.string.extra_measures_recommended)
                        ivAQIAvatar.setAnimation("aqi_poor.json")
                        ivAQIAvatar.q()
                        tvAQIStatus.text = getString(R.string.poor)
                        tvAQIStatus.setTextColor(Color.parseColor("#D57D22"))
                        tvAQIValue.setTextColor(Color.parseColor("#D57D22"))
                        tvAQIValue.tintCompoundDrawables("#D57D22")
                        ivArrow.setColorFilter(Color.parseColor("#D57D22"))
                    }

                    aqiResponse.data[0].air.aqi <= 300 -> {
                        tvAQIStatusDesc.text = getString(R.string.extra_measures_recommended)
                        ivAQIAvatar.setAnimation("aqi_very_poor.json")
                        ivAQIAvatar.q()
                        tvAQIStatus.text = getString(R.string.very_poor)
                        tvAQIStatus.setTextColor(Color.parseColor("#E2632D"))
                        tvAQIValue.setTextColor(Color.parseColor("#E2632D"))
                        tvAQIValue.tintCompoundDrawables("#E2632D")
                        ivArrow.setColorFilter(Color.parseColor("#E2632D"))
                    }

                    else -> {
                        tvAQIStatusDesc.text = getString(R.string.emergency_measures_recommended)
                        ivAQIAvatar.setAnimation("aqi_severe.json")
                        ivAQIAvatar.q()
                        tvAQIStatus.text = getString(R.string.severe)
                        tvAQIStatus.setTextColor(Color.parseColor("#E15B5B"))
                        tvAQIValue.setTextColor(Color.parseColor("#E15B5B"))
                        tvAQIValue.tintCompoundDrawables("#E15B5B")
                        ivArrow.setColorFilter(Color.parseColor("#E15B5B"))
                    }
                }
                // Applied after every band. It replaces the regular font and error colour state
                // that updateLocationStatus sets on failure.
                tvAQIStatus.typeface = ResourcesCompat.getFont(requireContext(), R.font.semi_bold)
                tvAQIStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.fontHeader3))
                // Replaces the failure-state click handler, so taps now reach this fragment's
                // onClick.
                clAQI.setOnClickListener(this)

                // Clears any drawable left on the description by the failure states.
                tvAQIStatusDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                showAqiCard()
            }
        } catch (_: Exception) {
            showAqiCard()
        }
        // A failure while building the location label is ignored. The AQI values already shown
        // stay in place.
        try {
            tvAQILocation?.let {
                val loc =
                    (homeViewModel.getHomeRepo().get() as HomeRepo).getPref().getLocation()
                        ?.lowercase(Locale.getDefault())
                it.text = getString(R.string.aqi_location, loc)
            }
        } catch (_: Exception) {
        }
        // Runs on every path, including the showAqiCard() fallbacks.
        updateAqiViews()
    }

    private fun showAppRatingAnimation() {
        // Locked while the animation plays. The card is hidden once the animation ends.
        srLayoutAppRating.setLocked(true)
        // Registered before playback starts, so the end event is not missed.
        lottieCareyCardAppRating.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                careyCardRating.setGone()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        lottieCareyCardAppRating.setVisible()
        lottieCareyCardAppRating.q()
    }

    /**
     * first = location available. When it is false, second picks the message: true means fetching
     * failed, false means permission or GPS is off.
     */
    fun updateLocationStatus(state: Pair<Boolean, Boolean>) {
        if (!state.first) {
            if (state.second) {
                tvAQIStatusDesc.text =
                    getString(R.string.fetching_values_failed)
                tvAQIStatusDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                tvAQIStatusDesc.text =
                    getString(R.string.location_permission_or_gps)
                tvAQIStatusDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            updateAqiViews()
            tvAQIStatusDesc.setVisible()
            tvAQIStatus.setVisible()
            tvAQIStatus.text = getString(R.string.fetching_values_failed)
            tvAQIStatus.typeface = ResourcesCompat.getFont(requireContext(), R.font.regular)
            ivArrow.setGone()
            ivAQIAvatar.setAnimation("aqi_location.json")
            ivAQIAvatar.q()
            tvAQIStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorError))
            // While in the failure state, taps go through the shared click listener with code 11
            // instead of onClick.
            clAQI.setOnClickListener(HomeFragmentClickListener(this, 11))
        } else {
            showAqiSection()
        }
    }

    fun onPositionClicked(position: Int) {
        selectPosition(position)
    }

    /**
     * The fade and the animation start before the null checks below. A missing module, id or uuxid
     * therefore throws after the overlay is already visible.
     */
    private fun showModuleCompleted() {
        clModuleComplete.animateVisibilityWithFade(ConstraintLayout.VISIBLE)
        lottieModule.q()
        lottieModule.addAnimatorListener(ModuleCompletedAnimationListener(this))
        val uuxIdCurrentModule = homefeedData?.module?.uuxid
        val levelId = homefeedData?.module?.id!!

        val currentLevel = homeViewModel.getCurrentLevel()

        val spaceLevelId = currentLevel.id
        val spaceLevelUuxId = currentLevel.uuxid!!

        // Observed with this fragment as lifecycle owner. Results stop arriving once the
        // fragment's lifecycle is destroyed.
        homeViewModel.getFeedFlags(spaceLevelUuxId, uuxIdCurrentModule!!).observe(
            this,
            DispatchingObserver(this, levelId, spaceLevelId, 2)
        )
    }

}
