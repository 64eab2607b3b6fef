/*
 * Kinds 0 to 2 play the same entrance animation on a gallery grid, reached either through a
 * fragment's root view or through an activity. Kinds 3 to 5 call a setup method on a screen. The
 * remaining kinds start a drawable, dismiss a bottom sheet, or load a random wave on a value
 * picker. A target of the wrong type for its kind throws ClassCastException.
 */
package app.gallery

import android.view.animation.AnimationUtils
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import java.util.Objects
import elravo.care.R
import elravo.care.features.settings.view.detailed.prescription.data.AnimationItem
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectedImageFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GalleryFileSelectionFragment
import elravo.care.features.settings.view.detailed.prescription.detailed.gallery.GridRecyclerView
import elravo.care.features.settings.view.detailed.pump.GalleryFileSelectionActivityPump
import elravo.care.features.settings.view.mchi.MCHIMemberGraphActivity
import elravo.care.features.settings.view.mchi.MCHIMemberSummaryActivity
import elravo.care.features.settings.view.settings.ProfileSettingsFragment
import elravo.care.utils.setVisible
import elravo.care.widgets.bottomsheetwebview.BottomSheetWebView
import elravo.care.widgets.soundCloudScrubber.ScrollingValuePicker
import elravo.care.widgets.soundCloudScrubber.ScrollingValuePickerOrange

/**
 * Runs one of several UI actions on [target]; [kind] picks the action and the target's type.
 */
public class ViewActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val f = target as GalleryFileSelectedImageFragment
                // requireView throws IllegalStateException once the fragment has no view. The
                // catch turns that, and any other failure in the block, into a silent return.
                try {
                    val rvGallery = f.requireView().findViewById<GridRecyclerView>(R.id.rvGriView)
                    // Three animations are listed, but only index 0 is read, so slide-from-bottom
                    // is always the one loaded.
                    val animations = arrayOf(
                        AnimationItem("Slide from bottom", R.anim.layout_animation_from_bottom),
                        AnimationItem("Scale", R.anim.layout_animation_scale),
                        AnimationItem("Scale random", R.anim.layout_animation_scale_rand),
                    )
                    val item = animations[0]
                    // The layout animation is assigned and then scheduled, so it runs on the
                    // grid's next layout pass.
                    rvGallery.layoutAnimation = AnimationUtils.loadLayoutAnimation(rvGallery.context, item.resourceId)
                    rvGallery.scheduleLayoutAnimation()
                    // The grid is looked up again by id and passed to setVisible after the
                    // animation has been scheduled.
                    f.requireView().findViewById<GridRecyclerView>(R.id.rvGriView).setVisible()
                } catch (e: Exception) {
                    return
                }
            }
            1 -> {
                val f = target as GalleryFileSelectionFragment
                try {
                    val rvGallery = f.requireView().findViewById<GridRecyclerView>(R.id.rvGriView)
                    val animations = arrayOf(
                        AnimationItem("Slide from bottom", R.anim.layout_animation_from_bottom),
                        AnimationItem("Scale", R.anim.layout_animation_scale),
                        AnimationItem("Scale random", R.anim.layout_animation_scale_rand),
                    )
                    val item = animations[0]
                    rvGallery.layoutAnimation = AnimationUtils.loadLayoutAnimation(rvGallery.context, item.resourceId)
                    rvGallery.scheduleLayoutAnimation()
                    f.requireView().findViewById<GridRecyclerView>(R.id.rvGriView).setVisible()
                } catch (e: Exception) {
                    return
                }
            }
            2 -> {
                val f = target as GalleryFileSelectionActivityPump
                // This branch has no try, so a failure here propagates to whatever runs the
                // Runnable.
                val rvGallery = f.findViewById<GridRecyclerView>(R.id.rvGriView)
                val animations = arrayOf(
                    AnimationItem("Slide from bottom", R.anim.layout_animation_from_bottom),
                    AnimationItem("Scale", R.anim.layout_animation_scale),
                    AnimationItem("Scale random", R.anim.layout_animation_scale_rand),
                )
                val item = animations[0]
                rvGallery.layoutAnimation = AnimationUtils.loadLayoutAnimation(rvGallery.context, item.resourceId)
                rvGallery.scheduleLayoutAnimation()
                f.findViewById<GridRecyclerView>(R.id.rvGriView).setVisible()
            }
            // Kinds 3 to 5 delegate entirely to the screen's own setup method.
            3 -> (target as MCHIMemberGraphActivity).setupGraphView()
            4 -> (target as MCHIMemberSummaryActivity).setupGraph()
            5 -> (target as ProfileSettingsFragment).setupAppDetailsList()
            6 -> (target as AnimatedVectorDrawableCompat).start()
            7 -> {
                val f = target as BottomSheetWebView
                // Throws NullPointerException when mBottomSheetDialog is null, so dismiss is
                // reached only while that field is set.
                Objects.requireNonNull(f.mBottomSheetDialog)
                f.dismiss()
            }
            // The picker is passed as the argument to a type-level call rather than used as the
            // receiver. Any kind other than 0 to 8, such as 9 or -1, falls to the orange picker
            // below.
            8 -> ScrollingValuePicker.loadRandomWave(target as ScrollingValuePicker)
            else -> ScrollingValuePickerOrange.loadRandomWave(target as ScrollingValuePickerOrange)
        }
    }
}
