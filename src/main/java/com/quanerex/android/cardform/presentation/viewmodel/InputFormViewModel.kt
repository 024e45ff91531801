/*
 * The steps publish their fields through the live data, record each change in inputData and keep
 * accepted values in formData. tracker is exposed so the steps can send events.
 */
package com.quanerex.android.cardform.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cardform.model.FormField
import app.tracking.Tracker
import sdk.card.form.core.ui.model.InputData

/**
 * Shared by the steps of one card form.
 */
class InputFormViewModel(val tracker: Tracker) : ViewModel() {

    val cardNumberFieldLiveData = MutableLiveData<FormField>()
    val nameFieldLiveData = MutableLiveData<FormField>()

    private val progress = MutableLiveData<Int>()

    /**
     * Each change of the progress, as the steps move; a host adds it to its progress bar.
     */
    val progressLiveData: LiveData<Int> get() = progress

    var inputData: InputData? = null
        private set

    val formData = FormData()

    fun updateProgress(delta: Int) {
        // Stores the delta as given, not a running total. LiveData delivers every assignment, even
        // of an equal value.
        progress.value = delta
    }

    fun updateInputData(input: InputData) {
        // Only the latest input is kept; each call replaces the previous one.
        inputData = input
    }
}
