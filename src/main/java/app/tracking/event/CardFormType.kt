/*
 * CARD_NUMBER's type is the name CardNumberFormFragment gives to its NextEvent and BackEvent.
 */
package app.tracking.event

/**
 * The form type and the steps, as tracking names them.
 */
enum class CardFormType(val type: String) {
    TRADITIONAL("traditional"),
    CARD_NUMBER("card_number"),
    NAME("name")
}
