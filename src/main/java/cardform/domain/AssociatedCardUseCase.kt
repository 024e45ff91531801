/*
 * Runs card association: perform hands the parameters to the repository and, through mapBoth,
 * reduces the returned card to its id, giving a Result of String or Throwable.
 */
package cardform.domain

import cardform.data.repository.CardAssociationRepository
import usecase.Result
import usecase.UseCase
import usecase.mapBoth

class AssociatedCardUseCase(private val cardAssociationRepository: CardAssociationRepository) :
    UseCase<AssociatedCardParam, String>() {


    override suspend fun perform(param: AssociatedCardParam): Result<String, Throwable> {
        return cardAssociationRepository.associateCard(param).mapBoth { associatedCard ->
            associatedCard.id
        }

    }
}
