/*
 * Extension helpers for views, dialogs and snackbars. The animation helpers make a view visible
 * and then drive its translation, rotation or alpha, some with an end callback. The dp helpers
 * convert through the display metrics, and setMarginsDp builds on them. The media pickers choose a
 * client's light or dark image through isDarkTheme, and the logging banner falls back to
 * getBannerMedia. The create dialog builders return their dialogs unshown, the snackbar helpers
 * style theirs inside showOnUiThread, and postDelayedTask ties delayed work to a lifecycle.
 */
package elravo.care.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.airbnb.lottie.LottieAnimationView
import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.material.snackbar.Snackbar

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import elravo.care.R
import elravo.care.ElravoApp
import elravo.care.features.home.realm.entity.MediaEntity
import elravo.care.features.onboarding.realm.entity.ClientEntity
import elravo.care.utils.theming.ThemeManager
import elravo.care.utils.theming.applyBackgroundColor

/**
 * With attachToRoot true, the inflater adds the view to this group and returns the group itself.
 * With false, it returns the new view, given this group's layout params but not added.
 */
fun ViewGroup.inflateLayout(layoutRes: Int, attachToRoot: Boolean): View {
	return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Only margins given a non-null value change, each truncated, so 1.5 dp at density 1.5 gives 2.25
 * and sets 2 px. Views whose params are not MarginLayoutParams are left untouched, and the params
 * are edited in place without requesting a layout.
 */
fun View.setMarginsDp(
	left: Float? = null,
	top: Float? = null,
	right: Float? = null,
	bottom: Float? = null
) {
	if (layoutParams is ViewGroup.MarginLayoutParams) {
		val params = layoutParams as ViewGroup.MarginLayoutParams
		left?.let { params.leftMargin = dpToPixels(it) }
		top?.let { params.topMargin = dpToPixels(it) }
		right?.let { params.rightMargin = dpToPixels(it) }
		bottom?.let { params.bottomMargin = dpToPixels(it) }
	}
}

/**
 * Slides from aniYFrom pixels back to translation 0 over 500 ms. The view becomes visible only
 * when the animation starts, not at the call.
 */
fun View.slideInFromTranslateY(aniYFrom: Int) {
	val builder = ViewAnimator.animate(this)
	builder.property("translationY", aniYFrom.toFloat(), 0f)
	builder.duration(500L)
	builder.onStart { visibility = View.VISIBLE }
	builder.onStop { }
	builder.start()
}

/**
 * Unlike slideInFromTranslateY, the view is made visible at once. The end task also runs if the
 * animator is cancelled, since Android calls onAnimationEnd after onAnimationCancel.
 */
fun View.translateYInAnimated(aniYFrom: Int, onAnimationEndTask: (() -> Unit)? = null) {
	this.visibility = View.VISIBLE
	
	val aniFrom = 0f + aniYFrom
	val aniTo = 0.toFloat()
	
	ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, aniFrom, aniTo).apply {
		duration = 500L
		
		addListener(object: Animator.AnimatorListener {
			override fun onAnimationStart(p0: Animator) {}
			override fun onAnimationEnd(p0: Animator) {
				onAnimationEndTask?.invoke()
			}
			
			override fun onAnimationCancel(p0: Animator) {}
			override fun onAnimationRepeat(p0: Animator) {}
			
		})
		
		start()
	}
}

/**
 * Starts from the current rotation, so turns add up: at 90 degrees with aniBy 90, the view goes
 * from 90 to 180. The end task also runs after a cancel.
 */
fun View.rotateByAnimated(aniBy: Float, duration: Long, onAnimationEndTask: () -> Unit) {
	visibility = View.VISIBLE
	ObjectAnimator.ofFloat(this, View.ROTATION, this.rotation, this.rotation + aniBy).apply {
		this.duration = duration
		
		addListener(object: Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) {}
			override fun onAnimationEnd(animation: Animator) {
				onAnimationEndTask()
			}
			
			override fun onAnimationCancel(animation: Animator) {
				// nothing
			}
			
			override fun onAnimationRepeat(animation: Animator) {
				// nothing
			}
			
		})
		
		start()
	}
}

/**
 * The view is set visible even for a fade out, so after fading from 1 to 0 it stays VISIBLE at
 * alpha 0 unless onAnimationEndTask hides it.
 */
fun View.fadeAnimated(
	aniFrom: Float, aniTo: Float, duration: Long, onAnimationEndTask: () -> Unit
) {
	this.visibility = View.VISIBLE
	
	ObjectAnimator.ofFloat(this, View.ALPHA, aniFrom, aniTo).apply {
		this.duration = duration
		
		addListener(object: Animator.AnimatorListener {
			override fun onAnimationStart(p0: Animator) {}
			override fun onAnimationEnd(p0: Animator) {
				onAnimationEndTask()
			}
			
			override fun onAnimationCancel(p0: Animator) {
				// nothing
			}
			
			override fun onAnimationRepeat(p0: Animator) {}
		})
		
		start()
	}
}

fun View.fadeAnimated(aniFrom: Float, aniTo: Float, onAnimationEndTask: () -> Unit) {
	fadeAnimated(aniFrom, aniTo, 500L, onAnimationEndTask)
}

/**
 * Truncates toward zero: 15 dp at density 2.625 is 39.375 and gives 39 px, while dpToPixelsFloat
 * keeps the fraction.
 */
fun View.dpToPixels(dp: Float): Int {
	return context.dpToPixels(dp)
}

fun View.dpToPixelsFloat(dp: Float): Float {
	return TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
	)
}

fun Context.dpToPixels(dp: Float): Int {
	return TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics
	).toInt()
}

/**
 * Multiplies by densityDpi / 160 and truncates: at 480 dpi an input of 10 gives 30, and at 240 dpi
 * an input of 3 gives 4 from 4.5.
 */
fun Context.scaleByDensity(input: Int): Int {
	return (this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * input).toInt()
}

// 80 scaled by the screen density
fun Context.densityScaledSize(): Float {
	// Not truncated: at 320 dpi this gives 160.0, and at 420 dpi it gives 210.0.
	return this.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 80
}

/**
 * Walks depth first, setting each group before its children, so every descendant ends in the same
 * enabled state.
 */
fun View.setEnabledRecursive(enabled: Boolean) {
	this.isEnabled = enabled
	if (this is ViewGroup) {
		(0 until childCount).map { getChildAt(it) }.forEach { it.setEnabledRecursive(enabled) }
	}
}

fun View.show() {
	visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, whereas setInvisible and setGone both set GONE and give
 * it up.
 */
fun View.hide() {
	visibility = View.INVISIBLE
}

/**
 * Shows the view after delayMillis through the view's own queue. Nothing cancels the pending show
 * if the view is hidden again in the meantime.
 */
fun View.postDelayed(delayMillis: Long) {
	postDelayed(
		{
			show()
		},
		delayMillis
	)
}

fun View.setInvisible() {
	visibility = View.GONE
}

fun View.setVisible() {
	visibility = View.VISIBLE
}

val View.isVisible: Boolean
	get() {
		return this.visibility == View.VISIBLE
	}

val View.isGone: Boolean
	get() {
		return this.visibility == View.GONE
	}

fun View.setGone() {
	visibility = View.GONE
}

// trims leading whitespace and control characters; it runs on each keystroke, so trailing ones
// stay, or a space typed between two words would be gone before the second word
fun EditText.trimText() {
	val s = text.toString()
	// The whole trim is skipped unless the text holds a plain space, so leading tabs or newlines
	// in text with no space stay as they are.
	if (s.contains(" ")) {
		var st = 0
		var end = s.length - 1
		var l = false
		
		// Moves st forward past characters up to ' '; "  ab " gives st 2 and "ab ", and all-blank
		// text gives "".
		while (st <= end) {
			val str = if (!l) st else end
			val con = s[str].code <= ' '.code
			
			if (!l) {
				if (!con) l = true else st++
			} else {
				break
			}
		}
		// Text with nothing to trim is not set again: from a text watcher that would re-enter it without end.
		if (st > 0 || end < s.length - 1) setText(s.subSequence(st, end + 1).toString())
	}
	return
}

/**
 * The keyboard is hidden for this view's window, not the given context's. A null context makes the
 * cast throw, so callers must pass one.
 */
fun View.hideKeyboardFrom(context: Context?) {
	val imm: InputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.hideKeyboard() {
	clearFocus()
	
	val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
	// No flags, so a keyboard the user opened by tapping a field is hidden too.
	imm.hideSoftInputFromWindow(windowToken, 0)
	clearFocus()
}

/**
 * Fires while the text is changing, with the full new text, on every edit and on setText calls.
 * Each call adds another listener, and none is removed.
 */
fun EditText.setOnTextChanged(onTextChanged: (s: String) -> Unit) {
	addTextChangedListener(object: TextWatcher {
		override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { /* nothing */ }
		override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) { onTextChanged.invoke(s.toString()) }
		override fun afterTextChanged(p0: Editable?) { /* nothing */ }
	})
}

/**
 * Works like setOnTextChanged but fires from afterTextChanged, once the Editable holds the change.
 */
fun EditText.addTextWatcherAfter(onTextChanged: (s: String) -> Unit) {
	this.addTextChangedListener(object: TextWatcher {
		override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { /* nothing */ }
		override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { /* nothing */ }
		override fun afterTextChanged(s: Editable?) { onTextChanged.invoke(s.toString()) }
	})
}


fun LifecycleOwner.postDelayed500(task: () -> Unit) {
	postDelayedTask(500L, task)
}

/**
 * Runs in lifecycleScope on the main thread. If the owner is destroyed before the delay ends, the
 * coroutine is cancelled and task never runs; a merely stopped owner still runs it.
 */
fun LifecycleOwner.postDelayedTask(delayMillis: Long, task: () -> Unit) {
	lifecycleScope.launch {
		delay(delayMillis)
		task()
	}
}

/**
 * Plain form of [postDelayedTask], for callers that pass the owner first.
 */
@JvmName("postDelayedTaskOf")
fun postDelayedTask(owner: LifecycleOwner, delayMillis: Long, task: () -> Unit) {
	owner.postDelayedTask(delayMillis, task)
}

/**
 * Slides the view down by its own height over 500 ms, then sets it GONE. A view not yet laid out
 * has height 0 and simply disappears. translationY stays at the height, so showing the view again
 * needs the translation reset, as slideInFromTranslateY does.
 */
fun animateOutAndHide(view: View) {
	view.visibility = View.VISIBLE
	val builder = ViewAnimator.animate(view)
	builder.property("translationY", 0f, view.height.toFloat())
	builder.duration(500L)
	builder.onStop { view.setGone() }
	builder.start()
}

/**
 * Same slide as animateOutAndHide, but GONE is also set when the animator is cancelled, because
 * onAnimationEnd follows a cancel.
 */
fun animateSlideOutHide(view: View) {
	view.visibility = View.VISIBLE
	val aniYFrom = 0f
	val aniYTo = view.height + aniYFrom
	
	ObjectAnimator.ofFloat(
		view, View.TRANSLATION_Y, aniYFrom, aniYTo
	).apply {
		duration = 500
		addListener(object: Animator.AnimatorListener {
			override fun onAnimationStart(animator: Animator) {}
			override fun onAnimationCancel(animator: Animator) {}
			override fun onAnimationRepeat(animator: Animator) {}
			override fun onAnimationEnd(animator: Animator) {
				view.setGone()
			}
		})
		start()
	}
}

/**
 * In dark mode logo_media is preferred, and dark_logo_media is used only when logo_media's path is
 * null or empty; in light mode the order is reversed. getBannerMedia applies the same rules to the
 * banner pair. The fallback's own path is not checked, and it may be null.
 */
fun Context.getLogoMedia(clientEntity: ClientEntity, theme: String?): MediaEntity? {
	return if (isDarkTheme(
			theme
		)
	) if (clientEntity.logo_media?.path.isNullOrEmpty()) clientEntity.dark_logo_media else clientEntity.logo_media
	else if (clientEntity.dark_logo_media?.path.isNullOrEmpty()) clientEntity.logo_media else clientEntity.dark_logo_media
}

fun Context.getBannerMedia(clientEntity: ClientEntity, theme: String?): MediaEntity? {
	return if (isDarkTheme(theme)) if (clientEntity.banner_media?.path.isNullOrEmpty()) clientEntity.dark_banner_media else clientEntity.banner_media
	else if (clientEntity.dark_banner_media?.path.isNullOrEmpty()) clientEntity.banner_media else clientEntity.dark_banner_media
}

/**
 * Dark mode takes banner_media_logging_light or nothing; light mode takes
 * banner_media_logging_dark, else the light one. A result whose path is null or blank goes to
 * getBannerMedia, so a path of only spaces counts as missing here, though getBannerMedia's empty
 * check keeps it.
 */
fun Context.getBannerLoggingMedia(clientEntity: ClientEntity, theme: String?): MediaEntity? {
	var bannerMedia = if (isDarkTheme(theme)) {
		
		if (clientEntity.banner_media_logging_light?.path.isNullOrBlank()) {
			null
		} else {
			clientEntity.banner_media_logging_light
		}
	} else {
		if (clientEntity.banner_media_logging_dark?.path.isNullOrBlank()) {
			clientEntity.banner_media_logging_light
		} else {
			clientEntity.banner_media_logging_dark
		}
	}
	
	if (bannerMedia?.path.isNullOrBlank()) {
		bannerMedia = getBannerMedia(clientEntity, theme)
	}
	
	return bannerMedia
}

// any value other than Light, or Auto while the system is not in light mode, counts as dark
fun Context.isDarkTheme(modeFromSettings: String?): Boolean {
	return when(modeFromSettings) {
		ThemeEnum.Dark.value -> {
			true
		}
		ThemeEnum.Light.value -> {
			false
		}
		// Auto follows the system: UI_MODE_NIGHT_UNDEFINED is not NIGHT_NO, so an undefined night
		// mode also counts as dark.
		ThemeEnum.Auto.value -> {
			(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_NO
		}
		else -> {
			true
		}
	}
}


/**
 * Returns a snapshot in index order, so children added or removed later are not reflected.
 */
fun ViewGroup.getChildViews(): List<View> {
	return (0 until this.childCount).map {
		this.getChildAt(it)
	}
}

/**
 * Uses the application instance, so no Activity is needed, but Toast.makeText still needs a thread
 * with a Looper.
 */
fun showToast(text: CharSequence, duration: Int) {
	Toast.makeText(ElravoApp.instance, text, duration).show()
}

/**
 * When shouldSkipDialog is true, onProceed runs at once. Otherwise a full-screen dialog that back
 * presses and outside taps cannot close is shown, and onProceed runs only from its close or OK
 * button. An exception in the outer block, including one from onProceed on the skip path, is
 * dropped.
 */
fun Context.showDialogOrProceed(onProceed: () -> Unit, body: String?) {
	try {
		val defaultEnvironment = AppFlagsUtil.instance.shouldSkipDialog()
		
		if (defaultEnvironment) {
			onProceed()
		} else {
			val dialog = Dialog(this, android.R.style.Theme_NoTitleBar).apply {
				requestWindowFeature(Window.FEATURE_NO_TITLE)
				setCancelable(false)
				setCanceledOnTouchOutside(false)
				setContentView(R.layout.dialogue_drm_prescription)
				
				// A failure while tinting the status bar is logged, and the dialog is still shown.
				try {
					window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
					window?.statusBarColor = ThemeManager.instance.getThemeColor(
						this@showDialogOrProceed,
						R.color.view
					)
				} catch (e: Exception) {
					e.logException()
				}
			}
			
			val btnClose = dialog.findViewById<ImageView>(R.id.btnClose)
			val btnOk = dialog.findViewById<Button>(R.id.btnOk)
			if (body != null){
				dialog.findViewById<TextView>(R.id.tvTitle).text = body
			}
			
			btnClose.setOnClickListener {
				// Close and OK both dismiss first, then proceed.
				dialog.dismiss()
				onProceed()
			}
			
			btnOk.setOnClickListener {
				dialog.dismiss()
				onProceed()
			}
			
			dialog.show()
		}
	} catch (e: Exception) {}
}

/**
 * Returns an unshown dialog with no buttons; the caller adds any buttons and shows it.
 */
fun Context.createAlertDialog(
	title: String, description: String
): AlertDialog {
	
	val builder: AlertDialog.Builder
	val alertDialog: AlertDialog
	
	builder = AlertDialog.Builder(
		ContextThemeWrapper(this, R.style.AlertDialogTheme),
	)
	alertDialog = builder.create()
	alertDialog.setTitle(title)
	alertDialog.setMessage(description)
	return alertDialog
}

fun Context.createDefaultDialog(
	title: String, description: String, progress: Int, lottieLink: String, bgImage: Int
): Dialog {
	return createProgressDialog(
		title,
		description,
		progress,
		lottieLink,
		bgImage,
		R.layout.dailogue_progress
	)
}


/**
 * Returns the dialog unshown. The layout must hold all six looked-up ids, since each is used
 * without a null check. A bgImage of -1 keeps the image GONE, and a blank lottieLink plays
 * whatever animation the layout sets.
 */
fun Context.createProgressDialog(
	title: String,
	message: String,
	progress: Int,
	lottieLink: String,
	bgImage: Int,
	layoutId: Int
): Dialog {
	val dialog = Dialog(this, android.R.style.Theme_NoTitleBar)
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
	dialog.setCancelable(false)
	dialog.setCanceledOnTouchOutside(false)
	dialog.setContentView(layoutId)
	
	val tvTitle = dialog.findViewById<TextView>(R.id.dialogTitle)
	val tvDescription = dialog.findViewById<TextView>(R.id.dialogDescription)
	val pbProgress = dialog.findViewById<ProgressBar>(R.id.pbProgress)
	val skip = dialog.findViewById<TextView>(R.id.btnCancel)
	val lottieBackground = dialog.findViewById<LottieAnimationView>(R.id.lottieBackground)
	val commonImageviewFileForAppPermission = dialog.findViewById<ImageView>(R.id.image)
	
	commonImageviewFileForAppPermission.setGone()
	
	if (bgImage != -1) {
		commonImageviewFileForAppPermission.setVisible()
		commonImageviewFileForAppPermission.setImageResource(bgImage)
	}
	
	if (lottieLink.isNotBlank()) {
		lottieBackground.setAnimation(lottieLink)
	}
	
	lottieBackground.playAnimation()
	tvTitle.text = title
	tvDescription.text = message
	pbProgress.progress = progress
	
	
	skip.text = skip.context.getString(R.string.cancel).uppercase(Locale.getDefault())
	
	pbProgress.visibility = View.GONE
	
	// Cancel only dismisses the dialog and runs no caller code.
	skip.setOnClickListener {
		dialog.dismiss()
	}
	
	return dialog
}


/**
 * Styles the snackbar inside showOnUiThread and also shows it there, unlike
 * createNoInternetSnackbar, which leaves showing to the caller.
 */
fun Activity.createSuccessSnackbar(
	addPadding: Boolean
): Snackbar {
	val snackBar = Snackbar.make(
		findViewById(android.R.id.content),
		getString(R.string.dialog_success_saved_label),
		Snackbar.LENGTH_SHORT
	)
	
	showOnUiThread {
		snackBar.view.apply {
			val backgroundColor = ContextCompat.getColor(
				this@showOnUiThread,
				R.color.online
			)
			applyBackgroundColor(backgroundColor)
		}
		
		// The cast holds only while the snackbar sits in a FrameLayout such as the content view;
		// any other parent type makes it throw.
		val layoutParams = snackBar.view.layoutParams as FrameLayout.LayoutParams
		layoutParams.gravity = Gravity.TOP
		snackBar.view.layoutParams = layoutParams
		snackBar.view
		val tv =
			snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
		
		tv.setCompoundDrawablesWithIntrinsicBounds(
			resources.getDrawable(
				R.drawable.ic_login_check,
				null
			), null, null, null
		)
		tv.compoundDrawablePadding = dpToPixels(15.0f)
		
		val fontFamilyRegular: Typeface? =
			ResourcesCompat.getFont(
				this,
				R.font.montserrat_regular
			)
		tv.textSize = 14f
		
		
		if (addPadding) {
			val params = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			// The 50 is raw pixels, not dp, so this gap looks smaller on denser screens, while the
			// icon padding, given in dp, scales.
			params.setMargins(0, 50, 0, 0)
			tv.layoutParams = params
		}
		
		tv.setTypeface(fontFamilyRegular)
		snackBar.show()
	}
	return snackBar
}


fun Activity.createNoInternetSnackbar(
	addPadding: Boolean
): Snackbar {
	// With LENGTH_INDEFINITE the snackbar stays until the caller dismisses it, and it is not shown
	// here.
	val snackBar = Snackbar.make(
		findViewById(android.R.id.content),
		getString(R.string.no_internet_connection),
		Snackbar.LENGTH_INDEFINITE
	)
	
	showOnUiThread {
		snackBar.view.apply {
			val backgroundColor = ContextCompat.getColor(
				this@showOnUiThread,
				R.color.error
			)
			applyBackgroundColor(backgroundColor)
		}
		
		val layoutParams = snackBar.view.layoutParams as FrameLayout.LayoutParams
		layoutParams.gravity = Gravity.TOP
		snackBar.view.layoutParams = layoutParams
		snackBar.view
		val tv =
			snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
		
		tv.setCompoundDrawablesWithIntrinsicBounds(
			resources.getDrawable(
				R.drawable.ic_no_internet,
				null
			), null, null, null
		)
		tv.compoundDrawablePadding = dpToPixels(15.0f)
		
		val fontFamilyRegular: Typeface? =
			ResourcesCompat.getFont(
				this,
				R.font.montserrat_regular
			)
		tv.textSize = 14f
		
		if (addPadding) {
			val params = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			)
			params.setMargins(0, 50, 0, 0)
			tv.layoutParams = params
		}
		
		tv.setTypeface(fontFamilyRegular)
	}
	
	return snackBar
}

/**
 * Shows a plain bottom snackbar with the semibold font. The try covers only what happens during
 * the showOnUiThread call itself.
 */
fun Activity.displaySnackbar(
	message: String,
) {
	try {
		showOnUiThread {
			val snackbar = Snackbar.make(
				findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT
			)
			
			val tv =
				snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
			
			val fontFamilyRegular: Typeface? =
				ResourcesCompat.getFont(
					this,
					R.font.montserrat_semibold
				)
			tv.typeface = fontFamilyRegular
			snackbar.show()
		}
	} catch (e: Exception) {
	}
}

/**
 * backgroundColor and textColor are color resource ids resolved through ContextCompat.getColor,
 * not color values; null keeps the default. The exit icon is always added.
 */
fun Activity.displaySnackbarTop(
	message: String,
	backgroundColor: Int? = null,
	textColor: Int? = null,
) {
	try {
		showOnUiThread {
			val snackbar = Snackbar.make(
				findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT
			)
			
			snackbar.view.apply {
				val layoutParams = this.layoutParams as FrameLayout.LayoutParams
				layoutParams.gravity = Gravity.TOP
				this.layoutParams = layoutParams
				
				backgroundColor?.let {
					applyBackgroundColor(ContextCompat.getColor(this@showOnUiThread, backgroundColor))
				}
			}
			
			snackbar.view
			val tv =
				snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
			
			tv.setCompoundDrawablesWithIntrinsicBounds(
				resources.getDrawable(
					R.drawable.ic_exit_expanded_icon,
					null
				), null, null, null
			)
			tv.compoundDrawablePadding = dpToPixels(15f)
			
			val fontFamilyRegular: Typeface? =
				ResourcesCompat.getFont(
					this,
					R.font.montserrat_semibold
				)
			tv.typeface = fontFamilyRegular
			
			textColor?.let { tv.setTextColor(ContextCompat.getColor(this, textColor)) }
			
			snackbar.show()
		}
	} catch (e: Exception) {
	}
}

/**
 * The button finishes the host only when this context is an Activity, without dismissing the
 * dialog first. Since the dialog cannot be cancelled, with any other context it has no way to
 * close.
 */
fun Context.createMessageDialog(
	title: String, description: String, btnLabel: String): Dialog {
	val dialog = Dialog(this, android.R.style.Theme_NoTitleBar)
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
	dialog.setCancelable(false)
	dialog.setCanceledOnTouchOutside(false)
	dialog.setContentView(R.layout.dailogue_show_message)
	
	val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
	val tvDescription = dialog.findViewById<TextView>(R.id.tvDescription)
	tvTitle.text = title
	tvDescription.text = description
	
	
	val btnSubmit = dialog.findViewById<Button>(R.id.btnSubmit)
	btnSubmit.text = btnLabel
	
	btnSubmit.setOnClickListener { (this as? Activity)?.finish() }
	
	return dialog
}

/**
 * Plays the animated vector drawable in an endless loop. If the drawable cannot be created, the
 * image is cleared and nothing runs. The callback is never unregistered.
 */
fun ImageView.animateVectorDrawable() {
	val view = this
	
	val avd = AnimatedVectorDrawableCompat.create(
		context,
		R.drawable.avd_pinch_to_zoom
	)
	view.setImageDrawable(avd)
	val handler = Handler(Looper.getMainLooper())
	
	// restarts the animation each time it finishes
	avd?.registerAnimationCallback(object: Animatable2Compat.AnimationCallback() {
		override fun onAnimationEnd(drawable: Drawable) {
			// Posting defers the restart until this end callback has returned, rather than
			// starting the drawable from inside it.
			handler.post { avd?.start() }
		}
	})
	avd?.start()
}
