/*
 * Input passed to the card-association repository: token, payment method and issuer.
 */
package cardform.domain

data class AssociatedCardParam (
    val cardTokenId: String,
    val paymentMethodId: String,
    val paymentMethodType: String,
    val issuerId: Int
)
