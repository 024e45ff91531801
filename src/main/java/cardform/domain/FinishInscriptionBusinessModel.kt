/*
 * Card token, first six digits, issuer and payment method of a finished inscription.
 */
package cardform.domain

data class FinishInscriptionBusinessModel(
    val cardTokenId: String,
    val firstSixDigits: String,
    val issuerId: Int,
    val paymentMethodId: String,
    val paymentMethodType: String,
)
