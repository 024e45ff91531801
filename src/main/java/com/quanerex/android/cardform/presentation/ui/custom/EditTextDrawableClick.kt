/*
 * Makes a tap on an EditText's right compound drawable run a callback instead of editing the text.
 */
package com.quanerex.android.cardform.presentation.ui.custom

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

/**
 * Add click to right drawable.
 */
internal fun AppCompatEditText.addRightDrawableClicked(onClick: ((EditText) -> Unit)?) {
    // Touches landing in the right padding, where the right compound drawable sits, are handled
    // here and never reach the text field.
    setOnTouchListener(View.OnTouchListener { view, event ->
        if (view is EditText &&
            event.x >= view.width - view.totalPaddingRight
        ) {
            // The click fires only on ACTION_UP, so one tap gives exactly one click.
            if (event.action == MotionEvent.ACTION_UP) {
                // The callback gets the receiver EditText. With a null onClick the tap is still
                // swallowed.
                onClick?.invoke(this)
            }
            // The whole gesture is consumed, so tapping the drawable does not move the cursor.
            return@OnTouchListener true
        }
        // A touch left of that area goes to the EditText as usual. For example, in a 300px-wide
        // view with 48px of total right padding, any x below 252.
        false
    })
}
