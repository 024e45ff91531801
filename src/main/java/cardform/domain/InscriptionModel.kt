/*
 * Like InscriptionBusinessModel but with one fullName instead of separate name fields.
 */
package cardform.domain

data class InscriptionModel(
    val token: String,
    val urlWebPay: String,
    val redirectUrl: String,
    val fullName: String,
    val identifierNumber: String?,
    val identifierType :String?
)
