/*
 * Form page for the cardholder name inside the card form pager. On view creation it loads owner
 * preferences and, when there is no saved state, publishes a name field definition to the shared
 * view model. observeData configures the input from that field, and after each validated change it
 * stores the name input data and recomputes validity. An empty input is prefilled with the stored
 * owner name. A valid forward move writes the name to the form data and saves it back to
 * preferences. Tracking events report the view, input, validity, next and back actions.
 */
package com.quanerex.android.cardform.presentation.ui.formentry

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.quanerex.android.cardform.presentation.ui.custom.InputFormEditText
import sdk.card.form.core.R
import sdk.card.form.core.component.FormComponent
import sdk.card.form.core.di.Dependencies
import app.preferences.OwnerPreferences
import app.tracking.event.CardFormType
import sdk.card.form.core.tracking.form.name.NameInputEvent
import sdk.card.form.core.tracking.form.name.NameValidEvent
import sdk.card.form.core.tracking.form.name.NameViewEvent
import app.tracking.form.BackEvent
import app.tracking.form.NextEvent
import cardfields.CardFieldFactory
import sdk.card.form.core.ui.extensions.observe
import sdk.card.form.core.ui.model.InputData

internal class CardNameFormFragment : BaseInputFragment() {

    override val layoutId: Int = R.layout.card_name_form

    /**
     * Assigned in onViewCreated, so any use before that point throws.
     */
    private lateinit var preferences: OwnerPreferences

    private var nameInput: InputFormEditText? = null

    /**
     * Set to true only inside the posted prefill callback, after the stored owner name has been
     * placed in the input.
     */
    private var isInitialTextSet = false

    override fun setUpFields() {
        // Reports the prefill flag's value at the moment this runs; it stays false until the
        // posted callback has run.
        viewModel.tracker.track(NameViewEvent(isInitialTextSet))
    }

    protected fun setComponent(): FormComponent = throw AbstractMethodError()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Needs the preferences module to be configured already, or the !! throws.
        preferences = Dependencies.instance.preferencesModule!!.ownerPreferences

        nameInput = view.findViewById(R.id.name_input)

        // The field definition is created only on a fresh start; a view recreated from saved state
        // does not create it again.
        savedInstanceState ?: run {
            viewModel.nameFieldLiveData.value =
                CardFieldFactory.createField(resources, FormInputSteps.CARD_NAME.type)
        }

        nameInput?.hookCardNameInput()
    }

    private fun InputFormEditText.hookCardNameInput() {
        isInitialTextSet = false
        // The stored name is used only when the input is empty, so restored text is kept; post
        // delays setText until the view's message queue runs it.
        if (text.isNullOrEmpty()) {
            post {
                setText(preferences.getNameOwner())
                isInitialTextSet = true
            }
        }
        setOnInputListener {
            viewModel.tracker.track(NameInputEvent())
        }
    }

    override val componentOwner: Fragment get() {
        // Requires a parent fragment; the !! throws if this page is added without one.
        return parentFragment!!
    }

    override fun onInvalidInput() {
        nameInput?.showError()
    }

    override fun onInputShown() {
        nameInput?.setText("")
    }

    override fun observeData() {
        observe(viewModel.nameFieldLiveData, viewLifecycleOwner) { formField ->
            nameInput?.apply {
                setUpField(formField) { validatedInput ->
                    viewModel.updateInputData(InputData.Name(validatedInput))
                    // isValid is recomputed on each validated input, and moveIfValid reads it
                    // later.
                    isValid = hasValidInput()
                    updateState()
                }
            }
        }
    }

    override fun moveIfValid(nextPage: Int, move: (Int) -> Unit) {
        super.moveIfValid(nextPage, move)
        // Validity is checked after the base class has handled the move, and nothing is stored for
        // an invalid name.
        if (isValid) {
            nameInput?.text?.let { text ->
                viewModel.apply {
                    tracker.track(NameValidEvent())
                    tracker.track(NextEvent(CardFormType.NAME.type))
                    formData.setCardName(text)
                    // Saving the name lets hookCardNameInput prefill it the next time the form
                    // opens.
                    preferences.setNameOwner(text.toString())
                }
            }
        }
    }

    override fun moveUnconditionally(nextPage: Int, move: (Int) -> Unit) {
        super.moveUnconditionally(nextPage, move)
        viewModel.tracker.track(BackEvent(CardFormType.NAME.type))
    }
}
