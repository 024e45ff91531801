/*
 * Each step reports its text in its own case.
 */
package sdk.card.form.core.ui.model

/**
 * What the user typed into a step's field.
 */
sealed class InputData {
    data class Name(val name: String) : InputData()
    data class CardNumber(val number: String) : InputData()
}
