/*
 * Hands out InputFormViewModel instances kept for an activity or a fragment, all built with the
 * same tracker.
 */
package com.quanerex.android.cardform.di.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.tracking.Tracker
import com.quanerex.android.cardform.presentation.viewmodel.InputFormViewModel

/**
 * Gives the view model that an activity or a fragment keeps, built with [tracker].
 */
class ViewModelModule(private val tracker: Tracker) {

    private val factory = object : ViewModelProvider.Factory {
        // Every request builds an InputFormViewModel, so asking for any other class makes
        // Class.cast throw ClassCastException.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(InputFormViewModel(tracker))
    }

    /**
     * ViewModelProvider returns the instance already kept for that owner, so the factory runs once
     * per owner. The activity's instance is shared by all of its fragments.
     */
    fun <T : ViewModel> getActivityViewModel(activity: FragmentActivity, modelClass: Class<T>): T =
        ViewModelProvider(activity, factory).get(modelClass)

    fun <T : ViewModel> getFragmentViewModel(fragment: Fragment, modelClass: Class<T>): T =
        ViewModelProvider(fragment, factory).get(modelClass)
}
