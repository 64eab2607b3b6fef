/*
 * Shows the disease-management report data for a single insured member. The patient id and member
 * name come from the launching intent. A progress dialog opens while the view model fetches the
 * data for that id. A successful response is flattened off the main thread into a single list,
 * which an adapter then shows on the main thread. An error or an unsuccessful response instead
 * closes the dialog and shows a generic error toast.
 */
package elravo.care.features.settings.view.mchi

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import elravo.care.R
import elravo.care.features.settings.view.SettingsViewModel
import elravo.care.features.settings.view.mchi.adapters.MCHIDMPAdapter
import elravo.care.features.settings.view.mchi.data.MCHIDMPDataResponse
import elravo.care.utils.AndroidDisposable

@AndroidEntryPoint
class MCHIMemberDMPActivity : Hilt_MCHIMemberDMPActivity<SettingsViewModel>(), View.OnClickListener {
    private var progressDialog: Dialog? = null
    private val viewModelObj: SettingsViewModel by viewModels()
    private val disposable = AndroidDisposable()
    private var patientId: String = ""
    /**
     * Holds the activity itself; it is later passed to the list's layout manager.
     */
    private var context: Context = this

    override fun getLayoutId(): Int = R.layout.activity_mchi_member_insured_items

    override fun onClick(view: View?) {
        // The view is compared with the back button found in the layout; clicks from any other
        // view are ignored.
        when (view) {
            findViewById<ImageView>(R.id.ivBack) -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves the id empty, and the fetch is still made with it.
        patientId = intent.getStringExtra("patientId") ?: ""
        // If the memberName extra is missing, null is set and the title shows no text.
        this.findViewById<TextView>(R.id.tvTitle).text = intent.getStringExtra("memberName")
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        // The dialog is shown before the fetch starts and is dismissed once the response or
        // error is handled. Touching outside it also closes it.
        progressDialog = Dialog(this, R.style.ElravoProgressDialogThemeRecordScreen).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(this@MCHIMemberDMPActivity.layoutInflater.inflate(R.layout.layout_progress_dialog, null))
            setCanceledOnTouchOutside(true)
            show()
        }
        // Errors dismiss the dialog and show a message.
        viewModelObj.fetchMchiData(patientId).subscribe(
            { response -> handleDmpResponse(this@MCHIMemberDMPActivity, response) },
            { showLoadError() }
        )
    }

    /**
     * lifecycleScope runs on the main dispatcher, so this can be called from the subscription's
     * error callback or from the response handler, whatever thread they run on.
     */
    private fun showLoadError() {
        lifecycleScope.launch {
            progressDialog?.dismiss()
            Toast.makeText(this@MCHIMemberDMPActivity, R.string.common_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStop() {
        super.onStop()
        disposable.clear()
    }

    companion object {
        internal fun handleDmpResponse(
            activity: MCHIMemberDMPActivity,
            response: Response<MCHIDMPDataResponse>
        ) {
            // An unsuccessful response dismisses the dialog and shows a message. The list is
            // built on IO, and views are touched only after switching to Main.
            if (response.isSuccessful) activity.lifecycleScope.launch(Dispatchers.IO) {
                // Flat list: each report name followed by its report entries
                val list = ArrayList<Any>()
                // A null body or null data leaves the list empty. An empty adapter is still
                // attached and the dialog is still closed. Two reports, R1 with entries a and b
                // and R2 with entry c, give [R1, a, b, R2, c].
                response.body()?.data?.map { item ->
                    item.run {
                        list.add(reportName)
                        reportData.map { insideItem ->
                            insideItem.run {
                                list.add(this)
                            }
                        }
                    }
                }
                // RecyclerView and Dialog must be touched on the main thread, hence the switch
                // back after building the list off it.
                withContext(Dispatchers.Main) {
                    val dmpAdapter = MCHIDMPAdapter(list)
                    activity.findViewById<RecyclerView>(R.id.rvInsuredMembers).apply {
                        layoutManager = LinearLayoutManager(
                            activity.context,
                            LinearLayoutManager.VERTICAL, false
                        )
                        activity.findViewById<RecyclerView>(R.id.rvInsuredMembers).setHasFixedSize(true)
                        activity.findViewById<RecyclerView>(R.id.rvInsuredMembers).adapter = dmpAdapter
                        // The dialog is closed only after the adapter is attached, so it stays
                        // visible until the list can be drawn.
                        activity.progressDialog?.dismiss()
                    }
                }
            } else activity.showLoadError()
        }
    }
}
