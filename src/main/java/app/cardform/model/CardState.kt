/*
 * Card outcomes as FormResult subtypes: Empty carries nothing, and CardResult carries one string.
 */
package app.cardform.model

internal open class CardState : FormResult() {
    object Empty : CardState()
    data class CardResult(val data: String) : CardState()
}
