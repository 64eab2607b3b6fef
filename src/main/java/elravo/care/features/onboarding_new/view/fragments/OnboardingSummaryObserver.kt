/*
 * Fills the summary screen from emitted data. With selector 0, a ClientEntity yields logo and
 * banner media picked for the view model's language code, and each media path found is loaded into
 * its image view with Glide. Any other selector passes the emitted list to the fragment's
 * daily-goals update.
 */
package elravo.care.features.onboarding_new.view.fragments

import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import elravo.care.R
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.utils.getBannerMedia
import elravo.care.utils.getLogoMedia

class OnboardingSummaryObserver(
    val fragment: OnboardingSummaryFragment,
    val selector: Int
) : Observer<Any?> {

    override fun onChanged(o: Any?) {

        when (selector) {
            0 -> {

                val frag = fragment
                val entity = o as ClientEntity

                // Both lookups use the same language code, so logo and banner come from the same
                // locale.
                val logoMedia = getLogoMedia(frag.requireContext(), entity, frag.viewModel15.languageCode)
                val backgroundMedia = getBannerMedia(frag.requireContext(), entity, frag.viewModel15.languageCode)
                // A load happens only when the media exists and its path is non-empty; otherwise
                // the image view keeps what it had. For example, path "a.png" is appended to the
                // fixed asset base to form the requested address.
                if (logoMedia?.path.isNullOrEmpty().not()) {
                    // Glide.with(frag) ties the request to the fragment's lifecycle, so it stops
                    // when the fragment is destroyed.
                    Glide.with(frag)
                        .load(StringBuilder("https://cdn.example/assets/").append(logoMedia?.path).toString())
                        .into(frag.requireView().findViewById<ImageView>(R.id.ivClientLogo))
                }
                if (backgroundMedia?.path.isNullOrEmpty().not()) {
                    Glide.with(frag)
                        .load(StringBuilder("https://cdn.example/assets/").append(backgroundMedia?.path).toString())
                        .into(frag.requireView().findViewById<ImageView>(R.id.ivClientBackground))
                }
            }
            else -> {

                // The list is passed with unchecked element types, and a null or non-list emission
                // makes the cast throw.
                OnboardingSummaryFragment.updateDailyGoals(
                    frag = fragment,
                    goal = o as List<*>
                )
            }
        }
    }
}
