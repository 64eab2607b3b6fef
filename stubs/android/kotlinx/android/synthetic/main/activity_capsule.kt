// Stand-in for what the kotlin-android-extensions plugin generated for layout activity_capsule (not the
// plugin): one extension property for each of its ids that the importing files use, on the
// receivers they use it from.
package kotlinx.android.synthetic.main.activity_capsule

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import elravo.care.R

/**
 * Every read repeats findViewById here, where the plugin's generated code keeps a per-Activity
 * view cache, so a view is looked up each time it is touched; an id absent from the set content
 * view throws NullPointerException through !!, where the plugin would give null.
 */
val Activity.after_meal_text: TextView
    get() = findViewById<TextView>(R.id.after_meal_text)!!

val Activity.befor_meal_text: TextView
    get() = findViewById<TextView>(R.id.befor_meal_text)!!

val Activity.clAfterMeal: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clAfterMeal)!!

val Activity.clBeforeMeal: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.clBeforeMeal)!!

val Activity.cvSave: TextView
    get() = findViewById<TextView>(R.id.cvSave)!!

val Activity.dividerName: View
    get() = findViewById<View>(R.id.dividerName)!!

val Activity.etName: EditText
    get() = findViewById<EditText>(R.id.etName)!!

val Activity.flBack: FrameLayout
    get() = findViewById<FrameLayout>(R.id.flBack)!!

val Activity.imgvDosageEditState: ImageView
    get() = findViewById<ImageView>(R.id.imgvDosageEditState)!!

val Activity.imgvMealCategoryEditState: ImageView
    get() = findViewById<ImageView>(R.id.imgvMealCategoryEditState)!!

val Activity.llName: LinearLayout
    get() = findViewById<LinearLayout>(R.id.llName)!!

val Activity.rvAddReminderTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvAddReminderTime)!!

val Activity.rvReminderTime: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvReminderTime)!!

val Activity.timeText: TextView
    get() = findViewById<TextView>(R.id.timeText)!!

val Activity.tvHeadTitle: TextView
    get() = findViewById<TextView>(R.id.tvHeadTitle)!!

val Activity.tvNameError: TextView
    get() = findViewById<TextView>(R.id.tvNameError)!!

val Activity.tvSetAdditionalTime: TextView
    get() = findViewById<TextView>(R.id.tvSetAdditionalTime)!!

val Activity.tvTitleReminderTime: TextView
    get() = findViewById<TextView>(R.id.tvTitleReminderTime)!!

val Activity.txtvDosageName: TextView
    get() = findViewById<TextView>(R.id.txtvDosageName)!!

val Activity.txtvMealCategoryName: TextView
    get() = findViewById<TextView>(R.id.txtvMealCategoryName)!!

val Activity.txtvRepeatName: TextView
    get() = findViewById<TextView>(R.id.txtvRepeatName)!!

val Activity.cvDosage: LinearLayout
    get() = findViewById<LinearLayout>(R.id.cvDosage)!!

val Activity.cvMealCategory: LinearLayout
    get() = findViewById<LinearLayout>(R.id.cvMealCategory)!!

val Activity.cvRepeat: LinearLayout
    get() = findViewById<LinearLayout>(R.id.cvRepeat)!!

val Activity.rvColorBottom: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvColorBottom)!!

val Activity.rvColorUpper: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvColorUpper)!!

val Activity.rvDuration: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rvDuration)!!
