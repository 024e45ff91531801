/*
 * Each call builds a new module that reads Dependencies.instance.tracker at that moment. The call
 * throws when initialize has not run yet.
 */
package com.quanerex.android.cardform.di

import com.quanerex.android.cardform.di.module.ViewModelModule
import sdk.card.form.core.di.Dependencies

/**
 * The view-model module over the tracker that the host set up in [Dependencies].
 */
object ViewModelModuleProvider : () -> ViewModelModule {
    override fun invoke() = ViewModelModule(Dependencies.instance.tracker)
}
