/*
 * Holds the accepted values as Strings, empty until set; only the setters write them.
 */
package com.quanerex.android.cardform.presentation.viewmodel

/**
 * The card data that the steps have accepted.
 */
class FormData {
    var cardNumber: String = ""
        private set
    var cardName: String = ""
        private set

    fun setCardNumber(number: CharSequence) {
        // toString makes a copy, so later edits to the Editable do not change the stored number.
        cardNumber = number.toString()
    }

    fun setCardName(name: CharSequence) {
        cardName = name.toString()
    }
}
