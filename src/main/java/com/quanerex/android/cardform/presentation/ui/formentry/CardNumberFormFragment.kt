/*
 * The card number page. It builds its field once into the shared view model, binds the input when
 * that field arrives, and on every change refreshes the view model's input data and the page's
 * validity. Moving forward saves the number to the form data when the input is valid, and going
 * back is tracked.
 */
package com.quanerex.android.cardform.presentation.ui.formentry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.tracking.event.CardFormType
import app.tracking.form.BackEvent
import app.tracking.form.NextEvent
import cardfields.CardFieldFactory
import com.quanerex.android.cardform.R
import com.quanerex.android.cardform.presentation.ui.custom.InputFormEditText
import sdk.card.form.core.ui.extensions.observe
import sdk.card.form.core.ui.model.InputData

/**
 * The card number step.
 */
internal class CardNumberFormFragment : BaseInputFragment() {

    override val layoutId: Int = R.layout.card_number_form

    /**
     * The !! throws when this fragment is not nested in a parent fragment.
     */
    override val componentOwner: Fragment get() = parentFragment!!

    private var numberInput: InputFormEditText? = null

    /**
     * Nothing to do here; binding happens in observeData when the field is published.
     */
    override fun setUpFields() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up after super has already registered the observer. This works because LiveData
        // delivers values only once the view lifecycle starts, which is after this method returns.
        numberInput = view.findViewById(R.id.card_number_input)
        // Runs only without saved state, so a recreated view does not replace the field already
        // set.
        savedInstanceState ?: run {
            viewModel.cardNumberFieldLiveData.value =
                CardFieldFactory.createField(resources, FormInputSteps.CARD_NUMBER.type)
        }
    }

    override fun onInvalidInput() {
        numberInput?.showError()
    }

    override fun observeData() {
        observe(viewModel.cardNumberFieldLiveData, viewLifecycleOwner) { formField ->
            numberInput?.apply {
                setUpField(formField) { input ->
                    viewModel.updateInputData(InputData.CardNumber(input))
                    // Refreshed on every change, so moveIfValid judges the latest text.
                    isValid = hasValidInput()
                    updateState()
                }
            }
        }
    }

    override fun moveIfValid(nextPage: Int, move: (Int) -> Unit) {
        super.moveIfValid(nextPage, move)
        if (isValid) {
            // Saves the text exactly as shown, separators included for a masked field, and only
            // when the input has text.
            numberInput?.text?.let { text ->
                viewModel.tracker.track(NextEvent(CardFormType.CARD_NUMBER.type))
                viewModel.formData.setCardNumber(text)
            }
        }
    }

    override fun moveUnconditionally(nextPage: Int, move: (Int) -> Unit) {
        super.moveUnconditionally(nextPage, move)
        // Tracked whether or not the input is valid.
        viewModel.tracker.track(BackEvent(CardFormType.CARD_NUMBER.type))
    }
}
