/*
 * Checks the view, window and fragment extension helpers on a live AppCompatActivity. The
 * animation helpers must start their animation on the receiving view and forward start and end
 * callbacks. The remaining helpers toggle visibility, read strings, show the keyboard, colour the
 * status bar, and post delayed work only when a fragment has a view.
 */
package app.ui.extensions

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cardform.R
import example.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun everyAnimationStartsOnItsViewAndCallsItsListenersInOrder() {
        val view = View(activity)
        activity.setContentView(view)
        val helpers: List<View.() -> Animation?> = listOf(
            { fadeIn() }, { fadeOut() }, { goneDuringAnimation() }, { pushDownOut() },
            { pushUpIn() }, { slideLeftIn() }, { slideRightIn() }, { slideRightOut() }
        )
        // Each helper returns the Animation it started, so it must be the same object the view now
        // holds.
        helpers.forEach { helper -> assertSame(view.helper(), view.animation) }

        val events = mutableListOf<String>()
        // fadeOut returns a nullable Animation, non-null here because the view is attached.
        val animation = view.fadeOut(duration = 50, startOffset = 10,
            onStart = { events += "start" }, onRepeat = { events += "repeat" }, onEnd = { events += "end" })!!
        // Duration and start offset are passed straight through to the animation.
        assertEquals(50L to 10L, animation.duration to animation.startOffset)
        idle()
        // idle() advances one second, well past 10 + 50 ms; the animation does not repeat, so
        // onRepeat never fires.
        assertEquals(listOf("start", "end"), events)
    }

    @Test
    fun viewHelpersShowHideTypeAndColour() {
        val edit = EditText(activity)
        activity.setContentView(edit)
        edit.gone()
        assertEquals(View.GONE, edit.visibility)
        edit.invisible()
        assertEquals(View.INVISIBLE, edit.visibility)
        edit.visible()
        assertEquals(View.VISIBLE, edit.visibility)
        assertEquals("Card number", edit.getStringOrEmpty(R.string.cf_card_number_hint))

        edit.requestFocus()
        // The keyboard is shown for the focused view, hence the focus request first.
        edit.showKeyboard()
        assertTrue(shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isSoftInputVisible)
        activity.window.changeStatusBarColor(Color.RED)
        assertEquals(Color.RED, activity.window.statusBarColor)

        // A fragment without a view gets null back and nothing is posted.
        assertNull(Fragment().postDelayed(100) { })
        var ran = false
        val withView = Fragment(android.R.layout.simple_list_item_1)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, withView).commitNow()
        // Once commitNow has given the fragment a view, the post succeeds and returns true; idle()
        // then covers the 100 ms delay.
        assertEquals(true, withView.postDelayed(100) { ran = true })
        idle()
        assertTrue(ran)
    }
}
