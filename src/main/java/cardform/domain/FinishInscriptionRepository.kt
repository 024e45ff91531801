/*
 * Suspends; the Result holds the business model on success or a Throwable on failure.
 */
package cardform.domain

import usecase.Result

/**
 * Finishes a card inscription; the caller of FinishInscriptionUseCase hands it in.
 */
interface FinishInscriptionRepository {
    suspend fun finishInscription(param: FinishInscriptionParam): Result<FinishInscriptionBusinessModel, Throwable>
}
