/*
 * Input for finishing an inscription; the identification fields may be null.
 */
package cardform.domain

data class FinishInscriptionParam (
    val tbkToken:String,
    val userName:String,
    val identificationNumber:String?,
    val identificationType:String?,
)
