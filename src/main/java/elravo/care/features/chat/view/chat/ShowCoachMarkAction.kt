/*
 * Builds and starts the chat coach-mark tour. Each step inflates its own overlay and wraps it in a
 * CoachmarkTarget with a title, a description and a Lottie thumb; steps one to four also get a
 * line path. The targets are collected in order into one Spotlight. Steps one to four use a fixed
 * point anchor, while steps five and six highlight the parent's tbChat control and join the tour
 * only when AppFlagsUtil.isScaEnabled() is true. Any earlier spotlight is finished, the new one is
 * stored on the fragment and started, and then click and touch listeners are wired onto the
 * overlays.
 */
package elravo.care.features.chat.view.chat

import android.graphics.PointF
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import elravo.care.R
import elravo.care.coachmarks.library.CoachmarkTarget
import elravo.care.coachmarks.library.Spotlight
import elravo.care.coachmarks.library.shape.RoundedRectangle
import elravo.care.features.chat.view.ChatFragmentWithNavGraph
import elravo.care.features.chat.view.ChatNewMainFragment
import elravo.care.utils.AppFlagsUtil
import elravo.care.utils.handleException
import elravo.care.widgets.customnavigation.CustomNavControl

/**
 * Holds only the fragment, so each invoke rebuilds every overlay and target from scratch.
 */
internal class ShowCoachMarkAction (private val chatFragment: ChatFragment): Function0<Unit>{

    override fun invoke() {
        // One outer try covers the whole build, so a missing view, a detached fragment or a parent
        // of another type aborts the tour at that point and the exception goes to handleException.
        try {

            // Targets are handed to Spotlight in the order they are added here.
            val coachMarkItems = ArrayList<CoachmarkTarget>()

            // With a non-null root and no attachToRoot argument, inflate attaches the layout to
            // the throwaway FrameLayout and returns that FrameLayout, so later findViewById calls
            // search its children.
            val overlay = chatFragment.layoutInflater.inflate(
                R.layout.content_coach_mark_1, FrameLayout(
                    chatFragment.requireContext()
                )
            )

            // The anchor is a fixed point at negative coordinates rather than a view, so the
            // overlay and its line path carry this step's content; only this target among steps
            // one to four gets a listener.
            val target1 = CoachmarkTarget.Builder()
                .setAnchor(PointF(-200F, -200F))
                .setOverlay(overlay)
                .setListener(CoachMarkTarget1Listener())
                .build()
            // The line runs between thumb_view and tvCoachMarkTitle inside the same overlay; the
            // eight fractions are passed unchanged and differ from those of steps two to four.
            target1.setLinePathViewTarget(
                CoachmarkTarget.LinePathViewTarget(
                    overlay.findViewById<View>(R.id.thumb_view),
                    overlay.findViewById<View>(R.id.tvCoachMarkTitle),
                    0.5f,
                    -0.2f,
                    -0.05f,
                    0.5f,
                    .3f,
                    .3f,
                    0.01f,
                    .07f
                )
            )
            target1.setTitle(chatFragment.getString(R.string.coach_mark_coachchat_title))
            target1.setDescription(
                chatFragment.getString(R.string.coach_mark_coachchat_desc)
            )
            target1.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(
                    thumbLottie = R.raw.send_lottie,
                    thumbLottiePositionPercentX = .3f,
                    thumbLottiePositionPercentY = -.8f,
                    highLighterView = overlay.findViewById<View>(R.id.thumb_view)
                )
            )

            coachMarkItems.add(target1)

            // Steps two to four each inflate content_coach_mark_2 separately because a view can
            // have only one parent, so every target needs its own overlay instance.
            val overlay2 = chatFragment.layoutInflater.inflate(
                R.layout.content_coach_mark_2, FrameLayout(
                    chatFragment.requireContext()
                )
            )

            val target2 = CoachmarkTarget.Builder()
                .setAnchor(PointF(-200F, -200F))
                .setOverlay(overlay2)
                .build()
            target2.setLinePathViewTarget(
                CoachmarkTarget.LinePathViewTarget(
                    overlay2.findViewById<View>(R.id.dropdown_view),
                    overlay2.findViewById<View>(R.id.tvCoachMarkTitle),
                    .1f,
                    -0.2f,
                    -0.05f,
                    0.5f,
                    0.00f,
                    0.00f,
                    -0.1f,
                    -0.1f
                )
            )
            target2.setTitle(chatFragment.getString(R.string.coach_mark_messagefavourite_title))
            target2.setDescription(
                chatFragment.getString(
                    R.string.coach_mark_messagefavourite_desc
                )
            )
            // After the named thumbLottie, the two positional fractions fill the next slots,
            // thumbLottiePositionPercentX and thumbLottiePositionPercentY, here 0.2 and -1.
            target2.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(
                    thumbLottie = R.raw.send_lottie,
                    .2f,
                    -1f,
                    highLighterView = overlay2.findViewById<View>(R.id.dropdown_view)
                )
            )

            coachMarkItems.add(target2)

            // Same layout and line-path values as step two, with the reply strings and the emoji
            // Lottie at x 0 and y -0.8.
            val overlay3 = chatFragment.layoutInflater.inflate(
                R.layout.content_coach_mark_2, FrameLayout(
                    chatFragment.requireContext()
                )
            )

            val target3 = CoachmarkTarget.Builder()
                .setAnchor(PointF(-200F, -200F))
                .setOverlay(overlay3)
                .build()
            target3.setLinePathViewTarget(
                CoachmarkTarget.LinePathViewTarget(
                    overlay3.findViewById<View>(R.id.dropdown_view),
                    overlay3.findViewById<View>(R.id.tvCoachMarkTitle),
                    .1f,
                    -0.2f,
                    -0.05f,
                    0.5f,
                    0.00f,
                    0.00f,
                    -0.1f,
                    -0.1f
                )
            )
            target3.setTitle(chatFragment.getString(R.string.coach_mark_reply_title))
            target3.setDescription(
                chatFragment.getString(
                    R.string.coach_mark_reply_desc
                )
            )
            target3.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(
                    thumbLottie = R.raw.emoji_lottie,
                    .0f,
                    -.8f,
                    highLighterView = overlay3.findViewById<View>(R.id.dropdown_view)
                )
            )

            coachMarkItems.add(target3)

            // Step four repeats step two's layout, line path and thumb position, only the strings
            // differ.
            val overlay4 = chatFragment.layoutInflater.inflate(
                R.layout.content_coach_mark_2, FrameLayout(
                    chatFragment.requireContext()
                )
            )

            val target4 = CoachmarkTarget.Builder()
                .setAnchor(PointF(-200F, -200F))
                .setOverlay(overlay4)
                .build()
            target4.setLinePathViewTarget(
                CoachmarkTarget.LinePathViewTarget(
                    overlay4.findViewById<View>(R.id.dropdown_view),
                    overlay4.findViewById<View>(R.id.tvCoachMarkTitle),
                    .1f,
                    -0.2f,
                    -0.05f,
                    0.5f,
                    0.00f,
                    0.00f,
                    -0.1f,
                    -0.1f
                )
            )
            target4.setTitle(chatFragment.getString(R.string.coach_mark_selectmessage_title))
            target4.setDescription(
                chatFragment.getString(
                    R.string.coach_mark_selectmessage_desc
                )
            )
            target4.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(
                    thumbLottie = R.raw.send_lottie,
                    .2f,
                    -1f,
                    highLighterView = overlay4.findViewById<View>(R.id.dropdown_view)
                )
            )

            coachMarkItems.add(target4)

            // The cast throws if the parent is null or of another type; the outer catch then stops
            // the tour before the spotlight is built.
            val parentFragment = chatFragment.parentFragment as ChatNewMainFragment

            // tbChat's height and width are read once here, so a control that is not yet laid out
            // gives 0 for both in the shape below.
            val tbChatView = parentFragment.requireView().findViewById<CustomNavControl>(R.id.tbChat)

            val overlay5 = chatFragment.layoutInflater.inflate(
                R.layout.content_coach_mark_3, FrameLayout(
                    chatFragment.requireContext()
                )
            )

            // Unlike steps one to four, this step anchors to the tbChat view itself, with a
            // rounded rectangle built from that view's current height and width.
            val target5 = CoachmarkTarget.Builder()
                .anchorToView(tbChatView)
                .setShape(
                    RoundedRectangle(
                        tbChatView.height,
                        tbChatView.width,
                        0f
                    )
                )
                .setOverlay(overlay5)
                .setListener(CoachMarkTarget5Listener())
                .build()

            target5.setTitle(chatFragment.getString(R.string.coach_mark_swipeforcarey_title))
            target5.setDescription(
                chatFragment.getString(R.string.coach_mark_swipeforcarey_desc)
            )
            target5.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(
                    thumbLottie = R.raw.swipe_lottie,
                    .1f,
                    .4f
                )
            )
            val appFlagsUtil = AppFlagsUtil
            // Step five is always built but only joins the tour when the flag is on; with it off
            // the tour has four steps.
            if (appFlagsUtil.isScaEnabled()) coachMarkItems.add(target5)

            // The parent and tbChat are looked up again; findViewById on the same view returns the
            // same tbChat as above.
            val parentFragment2 = chatFragment.parentFragment as ChatNewMainFragment

            val tbChatView2 = parentFragment2.requireView().findViewById<CustomNavControl>(R.id.tbChat)

            val overlay6 = chatFragment.layoutInflater.inflate(
                R.layout.content_coach_mark_3, FrameLayout(
                    chatFragment.requireContext()
                )
            )

            val target6 = CoachmarkTarget.Builder()
                .anchorToView(tbChatView2)
                .setShape(
                    RoundedRectangle(
                        tbChatView2.height,
                        tbChatView2.width,
                        0f
                    )
                )
                .setOverlay(overlay6)
                .setListener(CoachMarkTarget6Listener())
                .build()

            target6.setTitle(chatFragment.getString(R.string.coach_mark_backtocoach_title))
            target6.setDescription(
                chatFragment.getString(R.string.coach_mark_backtocoach_desc)
            )
            target6.setThumbLottieTarget(
                CoachmarkTarget.ThumbLottieTarget(
                    thumbLottie = R.raw.emoji_lottie,
                    .1f,
                    .4f
                )
            )
            // isScaEnabled is read a second time here, so steps five and six each follow the
            // result of their own check.
            if (appFlagsUtil.isScaEnabled()) coachMarkItems.add(target6)

            // An earlier tour is finished before setSpotlight replaces the fragment's reference to
            // it.
            chatFragment.getSpotlight()?.finish()
            val spotlight = Spotlight.Builder(chatFragment.requireActivity())
                .setTargets(coachMarkItems)
                .setCancelable()
                .setAnimation(DecelerateInterpolator(2f))
                .setOnSpotlightListener(CoachMarkSpotlightListener())
                .build()
            chatFragment.setSpotlight(spotlight)

            // Holds the isHidden flag of the fragment three parents up. When that fragment is
            // hidden, the spotlight is stored but not started. If that chain has a null or a
            // different type, the cast throws, the exception is reported and the value stays
            // false, so the tour starts.
            var navGraphVisible = false
            try {
                navGraphVisible =
                    (chatFragment.parentFragment?.parentFragment?.parentFragment as ChatFragmentWithNavGraph).isHidden
            } catch (e: Exception) {
                e.handleException()
            }
            if (!navGraphVisible) chatFragment.getSpotlight()?.start()

            // Listeners are attached after the spotlight is built; across overlays one to four
            // each ChatFragmentClickListener gets an index from 0 to 16, each index used exactly
            // once.
            overlay.findViewById<View>(R.id.tvCoachMarkTitle).setOnClickListener(ChatFragmentClickListener(chatFragment, 0))

            overlay.findViewById<View>(R.id.description).setOnClickListener(ChatFragmentClickListener(chatFragment, 8))

            overlay.findViewById<View>(R.id.thumb_view).setOnClickListener(ChatFragmentClickListener(chatFragment, 9))

            // Only overlay one wires a scrim child; overlays two to four wire dropdown_view
            // instead.
            overlay.findViewById<View>(R.id.scrim).setOnClickListener(ChatFragmentClickListener(chatFragment, 10))

            // The overlay root also gets a listener, so taps that no child consumes still reach
            // one.
            overlay.setOnClickListener(ChatFragmentClickListener(chatFragment, 11))

            overlay2.findViewById<View>(R.id.tvCoachMarkTitle).setOnClickListener(ChatFragmentClickListener(chatFragment, 12))

            overlay2.findViewById<View>(R.id.description).setOnClickListener(ChatFragmentClickListener(chatFragment, 13))

            overlay2.findViewById<View>(R.id.dropdown_view).setOnClickListener(ChatFragmentClickListener(chatFragment, 14))

            overlay2.setOnClickListener(ChatFragmentClickListener(chatFragment, 15))


            overlay3.findViewById<View>(R.id.tvCoachMarkTitle).setOnClickListener(ChatFragmentClickListener(chatFragment, 16))

            overlay3.findViewById<View>(R.id.description).setOnClickListener(ChatFragmentClickListener(chatFragment, 1))

            overlay3.findViewById<View>(R.id.dropdown_view).setOnClickListener(ChatFragmentClickListener(chatFragment, 2))

            overlay3.setOnClickListener(ChatFragmentClickListener(chatFragment, 3))

            overlay4.findViewById<View>(R.id.tvCoachMarkTitle).setOnClickListener(ChatFragmentClickListener(chatFragment, 4))

            overlay4.findViewById<View>(R.id.description).setOnClickListener(ChatFragmentClickListener(chatFragment, 5))

            overlay4.findViewById<View>(R.id.dropdown_view).setOnClickListener(ChatFragmentClickListener(chatFragment, 6))

            overlay4.setOnClickListener(ChatFragmentClickListener(chatFragment, 7))

            // Steps five and six get touch listeners built from the fragment and its context
            // instead of click listeners; they are set even when the flag left those steps out of
            // the tour.
            overlay5.setOnTouchListener(
                CoachMarkSwipeLeftListener(chatFragment, chatFragment.requireContext())
            )

            overlay6.setOnTouchListener(
                CoachMarkSwipeRightListener(chatFragment, chatFragment.requireContext())
            )

        } catch (e: Exception) {
            e.handleException()
        }
    }
}
