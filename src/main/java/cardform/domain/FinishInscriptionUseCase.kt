/*
 * Finishes an inscription: perform passes the parameters to the repository and maps its value into
 * a FinishInscriptionModel, copying each field in order, with firstSixDigits becoming bin.
 */
package cardform.domain

import usecase.Result
import usecase.UseCase
import usecase.mapBoth

class FinishInscriptionUseCase(private val finishInscriptionRepository: FinishInscriptionRepository) :
    UseCase<FinishInscriptionParam, FinishInscriptionModel>() {

    override suspend fun perform(param: FinishInscriptionParam): Result<FinishInscriptionModel, Throwable> {
        return finishInscriptionRepository.finishInscription(param).mapBoth {
            FinishInscriptionModel(it.cardTokenId,it.firstSixDigits, it.issuerId,it.paymentMethodId,it.paymentMethodType)
        }
    }
}
