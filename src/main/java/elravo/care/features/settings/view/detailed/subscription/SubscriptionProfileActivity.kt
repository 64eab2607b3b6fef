/*
 * Screen listing subscription entries. It sets the title, wires the back button to close the
 * activity, and fills rvSubscription with a SubscriptionAdapter over the items that
 * SettingsViewModel builds.
 */
package elravo.care.features.settings.view.detailed.subscription

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_generic_listing.*
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel

@AndroidEntryPoint
class SubscriptionProfileActivity : Hilt_SubscriptionProfileActivity<SettingsViewModel>(), View.OnClickListener {

    companion object

    /**
     * Created lazily on first access and scoped to this activity.
     */
    private val viewModelObj by viewModels<SettingsViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_generic_listing
    }

    override fun onClick(view: View?) {
        // view must not be null, and only the back button reacts.
        if (view!!.id == R.id.ivBack) {
            this.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitle.text = getString(R.string.subscription)
        ivBack.setOnClickListener(this)
        // The item list is built once here, and the adapter receives no later updates.
        val adapter = SubscriptionAdapter(viewModelObj.buildSettingsItems(this))
        rvSubscription.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvSubscription.setHasFixedSize(true)
        rvSubscription.adapter = adapter
    }
}
