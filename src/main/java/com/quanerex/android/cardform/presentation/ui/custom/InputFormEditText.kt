/*
 * An AppCompatEditText that setUpField configures from a FormField, which it keeps for later
 * validation and error text. Every text change goes first to the setUpField callback and then to
 * the listener set with setOnInputListener. hasValidInput, showError and updateState all read the
 * kept field.
 */
package com.quanerex.android.cardform.presentation.ui.custom

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.cardform.model.FieldValidation
import app.cardform.model.FormField
import app.cardform.model.InputType

/**
 * The input of one form field.
 */
class InputFormEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    /**
     * Null until setUpField runs. Before that, hasValidInput is false and showError clears the
     * error.
     */
    private var field: FormField? = null
    /**
     * Each setOnInputListener call replaces it. Because it is read on every change, it may be set
     * before or after setUpField.
     */
    private var onInput: ((String) -> Unit)? = null

    /**
     * Applies [field] (hint, maximum length, input type and mask) and reports every change of the
     * text to [onChange], then to the input listener.
     */
    fun setUpField(field: FormField, onChange: (String) -> Unit) {
        this.field = field
        hint = field.title
        // A masked field holds the mask's separators too.
        filters = arrayOf(InputFilter.LengthFilter(field.mask?.length ?: field.length))
        // findByType throws for a type it does not know.
        inputType = InputType.findByType(field.type).inputType
        field.mask?.let { addTextChangedListener(MaskTextWatcher(it)) }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable) {
                // Both receive the full text after each change, the setUpField callback first.
                onChange(editable.toString())
                onInput?.invoke(editable.toString())
            }
        })
    }

    fun setOnInputListener(listener: (String) -> Unit) {
        onInput = listener
    }

    /**
     * A masked field is valid when it fills the mask, and a number field also passes Luhn; a field
     * with no mask is valid when not blank.
     */
    fun hasValidInput(): Boolean {
        val field = field ?: return false
        val input = text.toString()
        // With no mask, text made only of spaces, such as "  ", is invalid.
        val mask = field.mask ?: return input.isNotBlank()
        return FieldValidation.Complete(input, mask.length).isValid &&
            FieldValidation.Luhn(input, field.type == InputType.NUMBER.type).isValid
    }

    fun showError() {
        error = field?.validationMessage
    }

    /**
     * Clears the error once the input is valid.
     */
    fun updateState() {
        // Never sets an error, so invalid input keeps whatever error is already shown.
        if (hasValidInput()) error = null
    }
}
