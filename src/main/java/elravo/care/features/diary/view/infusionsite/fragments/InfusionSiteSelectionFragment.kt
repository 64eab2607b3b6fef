/*
 * Shows a body diagram on which the user picks an infusion site, flips between front and rear
 * views, and moves on to pump selection. The chosen site is kept in an activity-scoped view model,
 * so it survives view recreation and is shared with the next screens. The diagram's image views
 * call back into onSiteSelected, which updates that model and the labels below the diagram.
 * setBodySide picks the gendered layouts, shows one side either at once or through a two-stage
 * flip animation, and re-highlights the stored selection. onViewCreated restores the side from the
 * stored item before wiring the click listeners.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import io.reactivex.Completable
import java.util.Locale
import java.util.concurrent.TimeUnit
import elravo.care.R
import elravo.care.features.diary.view.infusionsite.InfusionSiteImageView
import elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel
import elravo.care.utils.AndroidDisposable
import elravo.care.utils.setGone
import elravo.care.utils.setVisible

class InfusionSiteSelectionFragment : Hilt_InfusionSiteSelectionFragment<InfusionSiteViewModel>(),
  View.OnClickListener,
  InfusionSiteImageView.ISiteSelectedListener {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  /**
   * Scoped to the activity, so the pump screens this fragment navigates to reach the same
   * InfusionSiteViewModel instance.
   */
  protected val viewModelObj by activityViewModels<InfusionSiteViewModel>()
  /**
   * Collects the delayed second half of each flip animation so it can be cleared when the view
   * goes away.
   */
  private var disposable = AndroidDisposable()

  override fun getLayoutId(): Int {
    return R.layout.fragment_infusion_site_selection
  }

  /**
   * None is never shown. It only marks that no side has been applied yet, so the next setBodySide
   * call cannot return early.
   */
  enum class BodySide { Front, Rear, None }

  private var currentBodySide: BodySide = BodySide.None

  private fun applyTabStyle(view: TextView, selected: Boolean) {
    view.setBackgroundResource(if (selected) R.drawable.bg_tag_filled_primary else R.drawable.bg_tag_outline_primary)
    val styleId = if (selected) R.style.AppRegularTextStyle else R.style.AppLabelTextStyle
    view.setTextAppearance(styleId)
  }

  /**
   * The unselected style only dims the log button. The click handler separately refuses to
   * navigate while no site is chosen.
   */
  private fun applyLogButtonStyle(view: TextView, selected: Boolean) {
    val styleId = if (selected) R.style.AppRegularTextStyle else R.style.AppLabelTextStyleDisabled
    view.setBackgroundResource(if (selected) R.drawable.bg_tag_filled_primary else R.drawable.bg_tag_outline_primary_light_bg)
    view.setTextAppearance(styleId)
  }

  private fun setBodySide(side: BodySide, animate: Boolean) {

    // Returns early when the side is unchanged, so tapping the active tab neither re-animates nor
    // re-highlights.
    if (currentBodySide == side) return
    currentBodySide = side
    val gender = viewModelObj.currentGender
    // Gender "f" maps to the female layouts and "o" to the other layouts. Any other value,
    // including null, maps to the male ones.
    val (frontId, rearId) = when (gender) {
      "f" -> R.id.layout_infusion_site_female_front to R.id.layout_infusion_site_female_back
      "o" -> R.id.layout_infusion_site_other_front to R.id.layout_infusion_site_other_back
      else -> R.id.layout_infusion_site_male_front to R.id.layout_infusion_site_male_back
    }

    val frontView = requireView().findViewById<View>(frontId)
    val rearView = requireView().findViewById<View>(rearId)

    if (!animate) {
      if (side == BodySide.Rear) {
        frontView?.setGone()
        rearView?.setVisible()
      } else {
        frontView?.setVisible()
        rearView?.setGone()
      }
    } else {
      // Animate first, then swap visibility only after the flip
      if (side == BodySide.Rear) animateBodySwap(frontView, rearView, true)
      else animateBodySwap(rearView, frontView, false)
    }

    // Attach site-selected listeners to both sides and refresh highlight from model
    refreshSiteHighlights(frontView)
    // Both sides are refreshed, not only the visible one, so the image views on each side get this
    // fragment as listener. Each layout must be a ConstraintLayout for the cast in
    // refreshSiteHighlights to hold.
    refreshSiteHighlights(rearView)
  }

  /**
   * Plays the outgoing animator for 800 ms. After an 800 ms delay it hides the outgoing side,
   * shows the incoming one and plays its animator for another 800 ms, so a full flip takes about
   * 1600 ms. rearOnly true means the swap goes to the rear and uses the clockwise animators.
   */
  private fun animateBodySwap(outView: View, inView: View, rearOnly: Boolean) {
    // set initial states
    outView.visibility = View.VISIBLE
    // The incoming side stays invisible until the delayed step makes it visible, so only one side
    // is seen during the first half.
    inView.visibility = View.INVISIBLE

    // choose animator resources (counterclock when going to front, clock when going to rear)
    val outAnim = if (rearOnly) R.animator.back_to_clockwise else R.animator.counterclockwise_to_front
    val inAnim = if (rearOnly) R.animator.clockwise_to_back else R.animator.front_to_counterclockwise

    // configure the outgoing animator
    val outAnimator = AnimatorInflater.loadAnimator(requireContext(), outAnim) as ObjectAnimator
    outAnimator.target = outView
    outAnimator.duration = 800

    // start first anim now
    outAnimator.start()

    // start the incoming side once the first animation (800ms) has finished
    disposable.add(
      Completable.complete()
        .delay(800, TimeUnit.MILLISECONDS)
        .observeOn(rxSchedulers.get().main())
        .doOnComplete {
          // observeOn puts this block on the main scheduler, which the view and animator calls
          // need.
          outView.setGone()
          inView.setVisible()
          val inAnimator = AnimatorInflater.loadAnimator(requireContext(), inAnim) as ObjectAnimator
          inAnimator.target = inView
          inAnimator.duration = 800
          inAnimator.start()
        }
        .subscribe()
    )
  }

  /**
   * Only direct children of the side's layout are checked, so site views nested deeper get no
   * listener. A child is re-selected when its body side label, site name and site side name all
   * equal those of the stored item.
   */
  private fun refreshSiteHighlights(view: View?) {
    val parent = view as androidx.constraintlayout.widget.ConstraintLayout
    for (child in parent.children) {
      if (child is InfusionSiteImageView) {
        child.setSiteSelectedListener(this)
        // highlight using existing model state
        val selected = viewModelObj.currentInfusionSiteItem
        if (selected != null &&
          selected.bodySideLabel == child.bodySideLabel &&
          selected.infusionSiteName == child.infusionSiteName &&
          selected.infusionSiteSideName == child.infusionSiteSideName
        ) {
          // onSiteSelected resets the current site first, so the highlight is set after it.
          onSiteSelected(child)
          child.setImageResource(child.selectedDrawable)
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Reset so that the first setBodySide call below is never skipped
    currentBodySide = BodySide.None
    val item = viewModelObj.currentInfusionSiteItem
    if (item != null) {
      // The stored item's bodySideKey decides the starting side. "rear" opens the rear view with
      // the rear tab styled as selected, while any other key, or no stored item, opens the front.
      if (item.bodySideKey == "rear") {
        setBodySide(BodySide.Rear, animate = false)
        requireView().findViewById<TextView>(R.id.tvFront).apply { applyTabStyle(this, false) }
        requireView().findViewById<TextView>(R.id.tvRear).apply { applyTabStyle(this, true) }
      } else {
        setBodySide(BodySide.Front, animate = false)
      }
    } else {
      setBodySide(BodySide.Front, animate = false)
    }
    requireView().findViewById<TextView>(R.id.tvFront).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvRear).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvLogInfusionSite).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvChangeSite).setOnClickListener(this)
    requireView().findViewById<TextView>(R.id.tvLogInfusionSiteSame).setOnClickListener(this)
    // The title depends on whether a previous site record exists in the view model.
    if (viewModelObj.previousInfusionSiteDetails == null) {
      requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_select_pump_infusion_site)
    } else {
      requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.label_select_site)
    }

    requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
      findNavController().navigateUp()
    }
  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.tvFront -> {
        setBodySide(BodySide.Front, animate = true)
        // Tab styles are applied even when setBodySide returned early for the same side.
        requireView().findViewById<TextView>(R.id.tvFront).apply { applyTabStyle(this, true) }
        requireView().findViewById<TextView>(R.id.tvRear).apply { applyTabStyle(this, false) }
      }
      R.id.tvRear -> {
        setBodySide(BodySide.Rear, animate = true)
        requireView().findViewById<TextView>(R.id.tvFront).apply { applyTabStyle(this, false) }
        requireView().findViewById<TextView>(R.id.tvRear).apply { applyTabStyle(this, true) }
      }
      // Both log buttons do nothing while no site is chosen. Otherwise the destination depends on
      // whether infusionSiteItemObject is null.
      R.id.tvLogInfusionSite -> {
        if (viewModelObj.currentInfusionSiteItem != null) {
          if (viewModelObj.infusionSiteItemObject == null) {
            findNavController().navigate(R.id.action_infusionSiteSelectionFragment_to_pumpListFragment)
          } else {
            findNavController().navigate(R.id.action_to_select_pump_fragment)
          }
        }
      }
      R.id.tvLogInfusionSiteSame -> {
        if (viewModelObj.currentInfusionSiteItem != null) {
          if (viewModelObj.infusionSiteItemObject == null) {
            findNavController().navigate(R.id.action_infusionSiteSelectionFragment_to_pumpListFragment)
          } else {
            findNavController().navigate(R.id.action_to_select_pump_fragment)
          }
        }
      }
      R.id.tvChangeSite -> {
        // clear the current selection
        onSiteSelected(null)
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Any flip still waiting on its delay belongs to this view, so its subscription is cleared
    // along with the view.
    disposable.clear()
  }

  override fun onSiteSelected(view: InfusionSiteImageView?) {
    // A null view clears the selection: the old item is reset, the model entry is emptied, the
    // same-site banner and label are hidden, and the log button is dimmed.
    if (view == null) {
      // Hide tags when a selection is cleared
      viewModelObj.currentInfusionSiteItem?.resetToUnselected()
      viewModelObj.currentInfusionSiteItem = null
      requireView().findViewById<ConstraintLayout>(R.id.layoutSameInfusionSite).setGone()
      requireView().findViewById<TextView>(R.id.tvCurrentSelectedSite).text = ""
      requireView().findViewById<TextView>(R.id.tvLogInfusionSite).apply { applyLogButtonStyle(this, false) }
    } else {
      // Reset previously selected view and show selected tag for the new one
      viewModelObj.currentInfusionSiteItem?.resetToUnselected()
      viewModelObj.currentInfusionSiteItem = view
      requireView().findViewById<TextView>(R.id.tvLogInfusionSite).apply { applyLogButtonStyle(this, true) }
      val context = requireContext()
      // The body side label is added only for the site whose name equals key_other, compared
      // case-sensitively. For example, that name with side label Front and side name Left gives
      // "<name>: Front left", while name B with side Right gives "B: right".
      val siteText = if (view.infusionSiteName.equals(context.getString(R.string.key_other), ignoreCase = false)) {
        "${view.infusionSiteName}: ${view.bodySideLabel} ${view.infusionSiteSideName.lowercase(Locale.getDefault())}"
      } else {
        "${view.infusionSiteName}: ${view.infusionSiteSideName.lowercase(Locale.getDefault())}"
      }
      requireView().findViewById<TextView>(R.id.tvCurrentSelectedSite).text = siteText

      // The same-site banner shows only when the previous record's body side, site name and site
      // side all equal the new selection exactly, case included.
      val previous = viewModelObj.previousInfusionSiteDetails
      if (previous?.bodySide.equals(view.bodySideLabel, ignoreCase = false)
        && previous?.siteName.equals(view.infusionSiteName, ignoreCase = false)
        && previous?.siteSide.equals(view.infusionSiteSideName, ignoreCase = false)) {
        requireView().findViewById<ConstraintLayout>(R.id.layoutSameInfusionSite).setVisible()
      } else {
        requireView().findViewById<ConstraintLayout>(R.id.layoutSameInfusionSite).setGone()
      }
    }
  }
}
