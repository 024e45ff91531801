/*
 * Wraps a suspending operation, which subclasses implement in perform, so that callers can either
 * await a Result or launch it with success and failure callbacks; thrown exceptions become
 * failures.
 */
package usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class UseCase<in P, R> {
    private val dispatchers = DispatcherProvider()

    /**
     * Exceptions thrown by perform become a Result.Failure, built on the main dispatcher, while a
     * returned Result passes through unchanged.
     */
    suspend fun execute(param: P): Result<R, Throwable> =
        withContext(dispatchers.background()) {
            try {
                val result = perform(param)
                withContext(dispatchers.background()) { return@withContext result }
            } catch (error: Throwable) {
                return@withContext withContext(dispatchers.main()) { Result.Failure(error) }
            }
        }

    // Runs the use case in the background and delivers the outcome on the main dispatcher.
    fun executeWithCallbacks(
        param: P,
        success: (R) -> Unit,
        failure: (Throwable) -> Unit,
    ): Job =
        CoroutineScope(dispatchers.background()).launch {
            // This catch only sees exceptions thrown by perform; a failure returned as a value
            // reaches the failure callback through handle instead.
            try {
                val result = perform(param)
                withContext(dispatchers.main()) { result.handle(success, failure) }
            } catch (error: Throwable) {
                withContext(dispatchers.main()) { failure(error) }
            }
        }

    protected abstract suspend fun perform(param: P): Result<R, Throwable>
}
