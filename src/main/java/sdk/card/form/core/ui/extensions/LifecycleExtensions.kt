/*
 * Wraps block in an Observer. LiveData removes it when owner is destroyed, and it also gets a
 * value that was already set.
 */
package sdk.card.form.core.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Runs [block] with each value of [liveData] while [owner] is started.
 */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) {
    liveData.observe(owner, Observer { block(it) })
}
