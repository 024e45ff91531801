/*
 * Starts animations defined in resources on a view. Each helper loads its animation through the
 * view's context, or through the application context for pushUpIn and slideLeftIn. It then applies
 * any start offset, plus a duration for the two fades, connects the caller's lambdas through
 * setAnimationListeners and starts the animation on the view. Every helper returns the Animation
 * it started, or null with nothing started. postDelayed is a separate helper that schedules a
 * lambda on a fragment's view.
 */
package app.ui.extensions

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import cardform.R

/**
 * Returns the started animation, or null when the view has no context. Duration and start offset
 * override the resource values only when non-null.
 */
fun <T : View> T.fadeIn(
    duration: Long? = null, startOffset: Long? = null,
    onStart: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
): Animation? = context?.loadAnimation(R.anim.fadeIn)?.let {
    // The overrides are set after loading, so a duration of 300 replaces whatever the resource
    // defines, and leaving it null keeps the resource value.
    duration?.let { l -> it.duration = l }
    startOffset?.let { l -> it.startOffset = l }
    // Listeners are passed as start, end, repeat, which differs from this function's parameter
    // order.
    setAnimationListeners(it, onStart, onEnd, onRepeat)
    // The listener is attached before the animation starts, so the start callback is not missed.
    this.startAnimation(it)
    it
}

/**
 * Same flow as fadeIn, using the fade-out resource.
 */
fun <T : View> T.fadeOut(
    duration: Long? = null, startOffset: Long? = null,
    onStart: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
): Animation? = context?.loadAnimation(R.anim.fadeOut)?.let {
    duration?.let { l -> it.duration = l }
    startOffset?.let { l -> it.startOffset = l }
    setAnimationListeners(it, onStart, onEnd, onRepeat)
    this.startAnimation(it)
    it
}

/**
 * Runs the resource animation as defined, with no listeners or timing overrides.
 */
fun <T : View> T.goneDuringAnimation(): Animation? = context?.loadAnimation(R.anim.goneDuringAnimation)?.let {
    this.startAnimation(it)
    it
}

/**
 * AnimationUtils inflates a fresh Animation on every call, so a listener or offset set by one
 * helper never reaches an animation started elsewhere.
 */
private fun Context.loadAnimation(resId: Int): Animation = AnimationUtils.loadAnimation(this, resId)

/**
 * Returns null and never schedules the runnable when the fragment has no view.
 */
fun Fragment.postDelayed(delayMillis: Long, runnable: (() -> Unit)): Boolean? =
    this.view?.postDelayed(runnable, delayMillis)

/**
 * Offers no duration override; only the start offset can differ from the resource.
 */
fun <T : View> T.pushDownOut(
    startOffset: Long? = null,
    onStart: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
): Animation? = context?.loadAnimation(R.anim.pushDownOut)?.let {
    startOffset?.let { l -> it.startOffset = l }
    setAnimationListeners(it, onStart, onEnd, onRepeat)
    this.startAnimation(it)
    it
}

/**
 * Loads through the application context, not the view's own context.
 */
fun <T : View> T.pushUpIn(
    startOffset: Long? = null,
    onStart: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
): Animation? = context?.let { it.applicationContext.loadAnimation(R.anim.pushUpIn) }?.let {
    startOffset?.let { l -> it.startOffset = l }
    setAnimationListeners(it, onStart, onEnd, onRepeat)
    this.startAnimation(it)
    it
}

/**
 * Like pushUpIn, loads through the application context.
 */
fun <T : View> T.slideLeftIn(
    startOffset: Long? = null,
    onStart: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
): Animation? = context?.let { it.applicationContext.loadAnimation(R.anim.slideLeftIn) }?.let {
    startOffset?.let { l -> it.startOffset = l }
    setAnimationListeners(it, onStart, onEnd, onRepeat)
    this.startAnimation(it)
    it
}

/**
 * Loads through the view's context, as the fades do.
 */
fun <T : View> T.slideRightIn(
    startOffset: Long? = null,
    onStart: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
): Animation? = context?.loadAnimation(R.anim.slideRightIn)?.let {
    startOffset?.let { l -> it.startOffset = l }
    setAnimationListeners(it, onStart, onEnd, onRepeat)
    this.startAnimation(it)
    it
}

/**
 * Same flow as slideRightIn, using the slide-out resource.
 */
fun <T : View> T.slideRightOut(
    startOffset: Long? = null,
    onStart: (() -> Unit)? = null,
    onRepeat: (() -> Unit)? = null,
    onEnd: (() -> Unit)? = null
): Animation? = context?.loadAnimation(R.anim.slideRightOut)?.let {
    startOffset?.let { l -> it.startOffset = l }
    setAnimationListeners(it, onStart, onEnd, onRepeat)
    this.startAnimation(it)
    it
}

/**
 * Runs the given lambdas from the animation's listener; a null one is skipped.
 */
internal fun setAnimationListeners(
    animation: Animation,
    onStart: (() -> Unit)?,
    onEnd: (() -> Unit)?,
    onRepeat: (() -> Unit)?
) {
    // An Animation holds a single listener, so this replaces any listener set earlier on the same
    // animation.
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onStart?.invoke()
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
            // Runs only when the animation's resource makes it repeat.
            onRepeat?.invoke()
        }
    })
}
