/*
 * ViewPager that shows neighbouring pages peeking in at both sides, lets swiping be turned off,
 * and takes the height of its tallest child. Padding and the page margin are set once at
 * construction from dp constants. Touch events reach the base pager only while scrollEnabled is
 * true. onMeasure measures each child with unbounded height, forces the pager to the largest
 * height found, and resolves the final height from that spec.
 */
package com.quanerex.android.cardform.presentation.ui.formentry

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.min
import sdk.card.form.core.ui.extensions.dpToPx

/**
 * Gap between adjacent pages, in dp.
 */
private const val PAGE_MARGIN_DP = 20f

/**
 * Horizontal padding on each side, in dp, which holds the visible edge of the neighbouring page.
 */
private const val PEEK_WIDTH_DP = 52f

/**
 * Input Form View pager.
 *
 * @param context context
 * @param attrs attribute set
 */
class InputFormViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var scrollEnabled = true

    init {
        initPadding()
    }

    private fun initPadding() {
        // With clipToPadding off, pages draw into the side padding, so neighbours show in those
        // strips.
        clipToPadding = false
        val peekWidthPx = context.dpToPx(PEEK_WIDTH_DP).toInt()
        setPadding(peekWidthPx, 0, peekWidthPx, 0)
        pageMargin = context.dpToPx(PAGE_MARGIN_DP).toInt()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false leaves the event unconsumed, so the pager neither drags nor changes
        // page.
        return if (scrollEnabled) super.onTouchEvent(ev) else false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Not intercepting lets child views still receive touches while paging is off.
        return if (scrollEnabled) super.onInterceptTouchEvent(ev) else false
    }

    fun setScrollEnable(isEnabled: Boolean) {
        scrollEnabled = isEnabled
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = 0
        var h = 0
        var heightSpec = heightMeasureSpec
        var child: View? = null

        // Resize all children and compute max height to apply it to the ViewPager
        for (i in 0 until childCount) {
            child = this.getChildAt(i)

            // get the total unspecified height so as to use it later.
            child?.measure(
                widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            h = child?.measuredHeight ?: 0
            if (h > maxHeight) {
                maxHeight = h
            }
        }
        // With children of 120px and 200px the pager is made exactly 200px; when there are no
        // children or all heights are zero, the caller's spec is kept.
        if (maxHeight != 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, heightSpec)

        // After the loop, child is the last child; it is null only when there are no children.
        setMeasuredDimension(measuredWidth, resolveMeasuredHeight(heightSpec, child))

    }

    private fun resolveMeasuredHeight(heightMeasureSpec: Int, lastChild: View?): Int {

        // heightSpec is EXACTLY whenever a child had height, so the other branches run only when
        // maxHeight stayed 0.
        when (View.MeasureSpec.getMode(heightMeasureSpec)) {

            View.MeasureSpec.EXACTLY -> {
                return View.MeasureSpec.getSize(heightMeasureSpec);
            }

            View.MeasureSpec.UNSPECIFIED -> {
                return (if (lastChild != null) measuredHeight else 0);
            }
            View.MeasureSpec.AT_MOST -> {
                val h = (if (lastChild != null) measuredHeight else 0);
                // Under AT_MOST the base pager's measured height is capped at the size the parent
                // allows.
                return min(h, View.MeasureSpec.getSize(heightMeasureSpec));
            }
            else -> return (if (lastChild != null) measuredHeight else 0)
        }


    }


}
