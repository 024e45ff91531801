/*
 * Builds an app bar by inflating a toolbar, a title and a progress bar into itself as a vertical
 * LinearLayout at construction. Callers then attach the toolbar to an activity, set the title, add
 * a back handler and step the progress. Every child lookup goes through a lazily built id-to-view
 * map.
 */
package com.quanerex.android.cardform.presentation.ui.custom

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.quanerex.android.cardform.R
import java.util.HashMap

class AppBar : LinearLayout {
  private var viewCache: MutableMap<Int, View>? = null

  /**
   * Delegates with a zero default style, so the layout is inflated once, by the three-argument
   * constructor.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    inflateLayout()
  }

  private fun inflateLayout() {
    orientation = VERTICAL
    View.inflate(context, R.layout.app_bar, this)
  }

  fun attachToActivity(activity: AppCompatActivity) {
    // Installed first so that the supportActionBar read below refers to this toolbar.
    activity.setSupportActionBar(findCachedView(R.id.toolbar) as Toolbar)
    // Hides the built-in title, because setTitle writes to the layout's own title view, and shows
    // the up arrow.
    activity.supportActionBar?.let { actionBar ->
      actionBar.setDisplayShowTitleEnabled(false)
      actionBar.setDisplayHomeAsUpEnabled(true)
      actionBar.setDisplayShowHomeEnabled(true)
      actionBar.setHomeButtonEnabled(true)
    }
  }

  fun animateProgress(nextLevel: Int) {
    val progressBar = findCachedView(R.id.progress) as ProgressBar

    // nextLevel is a step, not a target: at progress 40 with nextLevel 20, the bar animates from
    // 40 to 60.
    ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progressBar.progress + nextLevel).start()
  }

  fun setOnBackListener(backListener: ((View) -> Unit)) {
    val toolbar = findCachedView(R.id.toolbar) as Toolbar
    toolbar.setNavigationOnClickListener(backListener)
  }

  fun setTitle(appBarTitle: CharSequence) {
    val title = findCachedView(R.id.title) as TextView
    title.text = appBarTitle
  }

  fun setTitle(@StringRes appBarTitle: Int) {
    val title = findCachedView(R.id.title) as TextView
    title.text = context.resources.getString(appBarTitle)
  }

  // Looks up child views once and keeps them by id
  private fun findCachedView(viewId: Int): View {
    return (viewCache ?: HashMap<Int, View>().also { viewCache = it })
        .getOrPut(viewId, { findViewById(viewId) })
  }
}
