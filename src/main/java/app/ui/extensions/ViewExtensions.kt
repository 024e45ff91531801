/*
 * Small helpers for View and Window: visibility setters, opening the soft keyboard, the status bar
 * colour, reading a string resource, and reading the platform-variant flag.
 */
package app.ui.extensions

import android.content.Context
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import cardform.R

/**
 * Does nothing below Lollipop. The flag is needed for the status bar color to be drawn.
 */
fun Window.changeStatusBarColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

/**
 * Gives an empty string when the view has no resources.
 */
fun <T : View> T.getStringOrEmpty(@StringRes stringId: Int): String =
    resources?.getString(stringId) ?: ""

fun <T : View> T.gone() {
    // GONE takes no space in layout, while invisible() keeps the view's space.
    visibility = View.GONE
}

fun <T : View> T.invisible() {
    visibility = View.INVISIBLE
}

fun <T : View> T.showKeyboard() {
    // The view usually needs focus for the keyboard to open. SHOW_IMPLICIT marks the request as
    // not made by the user, so the system may ignore it.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun <T : View> T.visible() {
    visibility = View.VISIBLE
}

/**
 * True when the host app sets the boolean resource is_platform_variant.
 */
fun Context.isPlatformVariant(): Boolean = resources.getBoolean(R.bool.is_platform_variant)
