/*
 * Checks the form's custom views in a bare AppCompatActivity. AppBar becomes the support action
 * bar, sets titles, forwards back presses and accumulates progress; the dialog fragment is modal
 * on a transparent window. InputFormViewPager peeks its neighbours, sizes itself to its tallest
 * page, and ignores touches while scrolling is disabled.
 */
package com.quanerex.android.cardform.presentation.ui.custom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.PagerAdapter
import com.quanerex.android.cardform.R
import com.quanerex.android.cardform.presentation.ui.formentry.InputFormViewPager
import example.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun appBarBecomesTheActionBarAndAddsToItsProgress() {
        val appBar = AppBar(activity, null)
        activity.setContentView(appBar)
        // Attaching hides the default title and shows the home-as-up arrow, leaving the title to
        // the AppBar's own TextView.
        appBar.attachToActivity(activity)
        val options = activity.supportActionBar!!.displayOptions
        assertEquals(0, options and ActionBar.DISPLAY_SHOW_TITLE)
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_HOME,
            options and (ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_HOME))

        val title = appBar.findViewById<TextView>(R.id.title)
        appBar.setTitle("Card")
        assertEquals("Card", title.text.toString())
        // A string resource id is resolved to its text.
        appBar.setTitle(R.string.cf_card_name_hint)
        assertEquals("Name as on the card", title.text.toString())

        var backs = 0
        appBar.setOnBackListener { backs++ }
        val toolbar = appBar.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertEquals(1, backs)

        // Progress is added rather than set: 30 and then 20 end at 50. Each idle() lets one
        // animation finish before the next starts.
        appBar.animateProgress(30)
        idle()
        appBar.animateProgress(20)
        idle()
        assertEquals(50, appBar.findViewById<ProgressBar>(R.id.progress).progress)
    }

    @Test
    fun dialogIsShownNotCancellableOnATransparentWindow() {
        CardFormDialogFragment.newInstance().show(activity.supportFragmentManager, "card_form")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Neither back nor a touch outside can dismiss the dialog.
        assertFalse(shadowOf(dialog).isCancelable)
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside)
        // The window background is a ColorDrawable of fully transparent colour.
        assertEquals(Color.TRANSPARENT, (dialog.window!!.decorView.background as ColorDrawable).color)
    }

    @Test
    fun pagerSwipesOnlyWhenEnabledPeeksAndTakesItsTallestPage() {
        val pager = InputFormViewPager(activity, Robolectric.buildAttributeSet().build())
        // Pages of 40 and 120 px minimum height; the pager should take the larger one.
        val pages = listOf(40, 120).map { height -> View(activity).apply { minimumHeight = height } }
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size
            override fun isViewFromObject(view: View, item: Any) = view === item
            // Each page is added to the container and returned as its own key, which
            // isViewFromObject compares by identity.
            override fun instantiateItem(container: ViewGroup, position: Int) = pages[position].also(container::addView)
        }
        activity.setContentView(pager)
        idle()
        pager.requestLayout() // the pages exist from the first pass on
        idle()
        // The pager measures to the tallest page, not the first.
        assertEquals(120, pager.measuredHeight)

        val density = activity.resources.displayMetrics.density
        // The side padding and page margin are fixed dp values converted to pixels and truncated;
        // at density 1.5 they come to 78 and 30.
        assertEquals((52 * density).toInt(), pager.paddingLeft)
        assertEquals((20 * density).toInt(), pager.pageMargin)

        val swipe = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        pager.setScrollEnable(false)
        // With scrolling disabled, the pager neither consumes nor intercepts a touch.
        assertFalse(pager.onTouchEvent(swipe) || pager.onInterceptTouchEvent(swipe))
        pager.setScrollEnable(true)
        assertTrue(pager.onTouchEvent(swipe))
    }
}
