/*
 * Checks two card-form use cases against hand-written fake repositories under Robolectric. The
 * test thread idles the main looper until each run finishes, so work posted to that looper can
 * proceed. The first test asserts that a card id, a returned failure and a thrown exception all
 * come back as a Result. The second asserts that both callbacks fire on the main thread for the
 * same three cases.
 */
package usecase

import android.os.Looper
import cardform.data.repository.AssociatedCard
import cardform.data.repository.CardAssociationRepository
import cardform.domain.AssociatedCardParam
import cardform.domain.AssociatedCardUseCase
import cardform.domain.FinishInscriptionBusinessModel
import cardform.domain.FinishInscriptionModel
import cardform.domain.FinishInscriptionParam
import cardform.domain.FinishInscriptionRepository
import cardform.domain.FinishInscriptionUseCase
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UseCaseTest {
    private val param = AssociatedCardParam("token-1", "visa", "credit_card", 3)
    private val declined = IllegalStateException("declined")

    /** Runs [done] until it is true while the main looper, the use cases' main dispatcher, runs. */
    private fun runMainUntil(done: () -> Boolean) {
        // There is no timeout, so a check that never turns true hangs the test.
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            // Pausing briefly between idles lets the background thread post its next step instead
            // of the loop spinning hot.
            Thread.sleep(1)
        }
    }

    private fun execute(repository: CardAssociationRepository): Result<String, Throwable> {
        // runBlocking runs on a pool thread, not the test thread, so the test thread stays free to
        // idle the main looper while execute waits.
        val future = CompletableFuture.supplyAsync { runBlocking { AssociatedCardUseCase(repository).execute(param) } }
        runMainUntil(future::isDone)
        // The future is already done here, so get returns at once, or throws if the work failed.
        return future.get()
    }

    @Test
    fun associatedCardGivesTheCardIdAndEveryFailure() {
        assertEquals(Result.Success("card-9"), execute(object : CardAssociationRepository {
            override suspend fun associateCard(param: AssociatedCardParam) = Result.Success(AssociatedCard("card-9"))
        }))
        assertEquals(Result.Failure(declined), execute(object : CardAssociationRepository {
            override suspend fun associateCard(param: AssociatedCardParam) = Result.Failure(declined)
        }))
        // This repository throws instead of returning a Failure, and the expected result is still
        // the same Failure.
        assertEquals(Result.Failure(declined), execute(object : CardAssociationRepository {
            override suspend fun associateCard(param: AssociatedCardParam): Result<AssociatedCard, Throwable> = throw declined
        }))
    }

    @Test
    fun finishInscriptionCallsBackOnTheMainThread() {
        val outcomes = mutableListOf<Any>()
        // It is a var so each later run can swap the repository's answer without building a new
        // use case.
        var answer: () -> Result<FinishInscriptionBusinessModel, Throwable> =
            { Result.Success(FinishInscriptionBusinessModel("token-1", "411111", 3, "visa", "credit_card")) }
        val useCase = FinishInscriptionUseCase(object : FinishInscriptionRepository {
            override suspend fun finishInscription(param: FinishInscriptionParam) = answer()
        })
        fun run() {
            // Both callbacks record the value paired with whether they ran on the main looper's
            // thread.
            val job = useCase.executeWithCallbacks(FinishInscriptionParam("tbk", "Ada", null, null),
                { outcomes += it to (Looper.myLooper() == Looper.getMainLooper()) },
                { outcomes += it to (Looper.myLooper() == Looper.getMainLooper()) })
            runMainUntil(job::isCompleted)
        }
        run()
        answer = { Result.Failure(declined) }
        run()
        answer = { throw declined }
        run()
        assertEquals(listOf(
            FinishInscriptionModel("token-1", "411111", 3, "visa", "credit_card") to true,
            declined to true,
            declined to true
        ), outcomes)
    }
}
