/*
 * Suspends; the Result holds the AssociatedCard on success or a Throwable on failure.
 */
package cardform.data.repository

import cardform.domain.AssociatedCardParam
import usecase.Result

/**
 * Associates a tokenized card with the user; the caller of AssociatedCardUseCase hands it in.
 */
interface CardAssociationRepository {
    suspend fun associateCard(param: AssociatedCardParam): Result<AssociatedCard, Throwable>
}
