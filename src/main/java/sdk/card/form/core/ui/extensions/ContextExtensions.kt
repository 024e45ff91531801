/*
 * Converts dp to pixels by screen density; at density 2, 8dp gives 16px.
 */
package sdk.card.form.core.ui.extensions

import android.content.Context
import android.util.TypedValue

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
