// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_prescritiondetailes (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_prescritiondetailes

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

/**
 * Finds each prescription-details view afresh on every read, while the plugin caches views per
 * Activity. An id that is absent from the content view throws NullPointerException through the !!
 * instead of yielding null, as the plugin's platform-typed property would.
 */
val Activity.clCamera: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clCamera)!!

val Activity.clDocument: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clDocument)!!

val Activity.clGallery: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clGallery)!!

val Activity.divider1: View
    get() = findViewById<View>(R.id.divider1)!!

val Activity.divider4: View
    get() = findViewById<View>(R.id.divider4)!!

val Activity.divider5: View
    get() = findViewById<View>(R.id.divider5)!!

val Activity.etExpiryDate: AppCompatEditText
    get() = findViewById<AppCompatEditText>(R.id.etExpiryDate)!!

val Activity.etPumpName: EditText
    get() = findViewById<EditText>(R.id.etPumpName)!!

val Activity.etPumpType: EditText
    get() = findViewById<EditText>(R.id.etPumpType)!!

val Activity.etReminderInterval: AppCompatEditText
    get() = findViewById<AppCompatEditText>(R.id.etReminderInterval)!!

val Activity.etReminderTime: AppCompatEditText
    get() = findViewById<AppCompatEditText>(R.id.etReminderTime)!!

val Activity.etSerialNo: EditText
    get() = findViewById<EditText>(R.id.etSerialNo)!!

val Activity.etUploadedAttachments: AppCompatEditText
    get() = findViewById<AppCompatEditText>(R.id.etUploadedAttachments)!!

val Activity.ivBack: ImageView
    get() = findViewById<ImageView>(R.id.ivBack)!!

val Activity.layoutAttachmentOptions: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.layoutAttachmentOptions)!!

val Activity.rvPreviewStrip: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvPreviewStrip)!!

val Activity.textView1: TextView
    get() = findViewById<TextView>(R.id.textView1)!!

val Activity.textView6: TextView
    get() = findViewById<TextView>(R.id.textView6)!!

val Activity.tvDelete: TextView
    get() = findViewById<TextView>(R.id.tvDelete)!!

val Activity.tvSave: TextView
    get() = findViewById<TextView>(R.id.tvSave)!!

val Activity.tvTitle: TextView
    get() = findViewById<TextView>(R.id.tvTitle)!!

val Activity.tv_reminder_title: TextView
    get() = findViewById<TextView>(R.id.tv_reminder_title)!!
