/*
 * Resolves the activity-scoped InputFormViewModel when invoked. It forces the lazily supplied
 * ViewModelModule and asks it for the model tied to the given FragmentActivity.
 */
package com.quanerex.android.cardform.presentation.ui.formentry

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.quanerex.android.cardform.di.module.ViewModelModule
import com.quanerex.android.cardform.presentation.viewmodel.InputFormViewModel

internal class ActivityViewModelProvider(
    private val componentOwner: FragmentActivity,
    private val sharedViewModelProvider: Lazy<ViewModelModule>) : Function0<ViewModel> {

    /**
     * Each call goes back to the module, so callers that want a single lookup wrap this in lazy.
     */
    override fun invoke(): ViewModel {
        return sharedViewModelProvider.value.getActivityViewModel(componentOwner, InputFormViewModel::class.java)
    }
}
