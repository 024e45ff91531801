/*
 * Subclasses supply a layout id and an observeData hook. The base inflates the layout and then
 * calls the hook once the view exists.
 */
package com.quanerex.android.cardform.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A fragment that shows [layoutId] and observes its view model's data once its view exists.
 */
abstract class BaseFragment<VM : ViewModel> : Fragment() {

    abstract val layoutId: Int

    abstract fun observeData()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so observers tied to viewLifecycleOwner are registered
        // again for each new view.
        observeData()
    }
}
