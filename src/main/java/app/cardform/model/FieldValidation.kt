/*
 * Models field checks as subtypes that expose isValid, recomputed from the stored input on every
 * read. RulesValidation runs named rules in order and records the first failing rule's message.
 * Complete compares trimmed length, and Luhn delegates to CardNumberValidator only when enabled.
 */
package app.cardform.model

import com.quanerex.android.cardform.data.model.response.Validation
import com.quanerex.android.cardform.presentation.ui.custom.CardNumberValidator

internal sealed class FieldValidation {
    abstract val isValid: Boolean
    open val errorMessage: String
        get() = ""

    class RulesValidation(
        private var input: String,
        private var extraValidation: List<Validation>
    ) : FieldValidation() {
        override var errorMessage: String = ""
            private set

        override val isValid: Boolean
            get() {
                var isValid: Boolean = true
                for (validation in extraValidation) {
                    val validationRule = ValidationRule.findByName(validation.name)
                    isValid = validationRule.validate(
                        value = input.replace("\\s+".toRegex(), ""),
                        rules = validation.values
                    )

                    if (!isValid) {
                        errorMessage = validation.errorMessage
                        return isValid
                    }
                }
                return isValid
            }
    }

    data class Complete(private var input: String, private var length: Int) : FieldValidation() {
        override val isValid: Boolean
            get() = input.trim().length == length
    }

    data class Luhn(private var input: String, private var hasLuhnValidation: Boolean) : FieldValidation() {
        /**
         * When disabled, !hasLuhnValidation is true, so the check always passes.
         */
        override val isValid: Boolean
            get() = if (hasLuhnValidation) CardNumberValidator.isValid(input) else !hasLuhnValidation
    }
}
