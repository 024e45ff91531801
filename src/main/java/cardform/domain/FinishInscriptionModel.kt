/*
 * Result of FinishInscriptionUseCase; bin is filled from the first six digits.
 */
package cardform.domain

data class FinishInscriptionModel(
    val cardTokenId: String,
    val bin: String,
    val issuerId: Int,
    val paymentMethodId: String,
    val paymentMethodType: String
)
