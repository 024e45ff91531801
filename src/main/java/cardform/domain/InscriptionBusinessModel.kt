/*
 * Inscription data with a token, WebPay and redirect URLs, and separate first and last names.
 */
package cardform.domain

data class InscriptionBusinessModel(
    val token: String,
    val urlWebPay: String,
    val redirectUrl: String,
    val userName: String,
    val userLastName: String,
    val identifierNumber: String?,
    val identifierType :String?
)
