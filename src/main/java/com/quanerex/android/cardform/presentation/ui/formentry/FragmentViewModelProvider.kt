/*
 * Resolves the InputFormViewModel scoped to a given Fragment when invoked. It forces the lazily
 * supplied ViewModelModule and requests that fragment's model.
 */
package com.quanerex.android.cardform.presentation.ui.formentry

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.quanerex.android.cardform.di.module.ViewModelModule
import com.quanerex.android.cardform.presentation.viewmodel.InputFormViewModel

internal class FragmentViewModelProvider(
    private val componentOwner: Fragment,
    private val sharedViewModelProvider: Lazy<ViewModelModule>) : () -> ViewModel {

    /**
     * Nothing is cached here, so each invocation repeats the module lookup.
     */
    override fun invoke(): ViewModel {
        return sharedViewModelProvider.value.getFragmentViewModel(componentOwner, InputFormViewModel::class.java)
    }
}
