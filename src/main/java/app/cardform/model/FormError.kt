/*
 * Error results for the form: every subtype sets retryable to true and fills either the int code
 * or the text message, leaving the other at its default.
 */
package app.cardform.model

internal open class FormError(
    val message: String = "",
    val code: Int = 0,
    var retryable: Boolean = true
) : FormResult() {
    data class ConnectionError(private val messageError: Int) : FormError("", messageError, true)
    data class TimeOut(private val messageError: Int) : FormError("", messageError, true)
    data class BusinessError(private val messageError: String) :
        FormError(messageError, 0, true)

    data class UnknownError(private val messageError: Int) : FormError("", messageError, true)
}
