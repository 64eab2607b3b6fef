/*
 * Lets the user edit a free-text description of an infusion site change, prefilled from the
 * activity-scoped InfusionSiteViewModel. The Next button hands this fragment and code 0 to
 * InfusionSiteDescriptionClickListener. onNextClick is the step that writes the edited text back
 * to the view model and navigates up. The back icon navigates up without saving.
 */
package elravo.care.features.diary.view.infusionsite.fragments

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import elravo.care.R
import elravo.care.features.diary.view.infusionsite.InfusionSiteViewModel
import app.dialogs.handlers.InfusionSiteDescriptionClickListener

class FragmentInfusionSiteDescription : Hilt_FragmentInfusionSiteDescription<InfusionSiteViewModel>() {

    /**
     * The view model is scoped to the host activity, so other infusion-site fragments read the
     * same siteChangeDescription after this screen is left.
     */
    private val viewModel: InfusionSiteViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_infusion_site_description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.text_infusion_site_picture)
        // Prefills the field with any description already stored, so returning to this screen
        // shows the earlier text.
        view.findViewById<EditText>(R.id.etAdditionalInfo).setText(viewModel.siteChangeDescription)

        view.findViewById<TextView>(R.id.tvNext).setOnClickListener(InfusionSiteDescriptionClickListener(this, 0))

        view.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // Leaves without copying the field into the view model, so edits made here are
            // dropped.
            findNavController().navigateUp()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Keeps the typed description and goes back (InfusionSiteDescriptionClickListener 0). */
        fun onNextClick(fragment: FragmentInfusionSiteDescription) = with(fragment) {
            // The text is read through requireView(), so this must run while the fragment's view
            // exists.
            viewModel.siteChangeDescription = requireView().findViewById<EditText>(R.id.etAdditionalInfo).text.toString()
            findNavController().navigateUp()
        }
    }
}
