/*
 * Use cases return a Success or a Failure. mapBoth changes the value of a success, and handle runs
 * one of two callbacks.
 */
package usecase

/**
 * The outcome of a use case: a success value or a failure.
 */
sealed class Result<out S, out F> {
    data class Success<out S>(val value: S) : Result<S, Nothing>()
    data class Failure<out F>(val error: F) : Result<Nothing, F>()
}

/**
 * Maps the success value; a failure is passed on as it is.
 */
inline fun <S, F, T> Result<S, F>.mapBoth(transform: (S) -> T): Result<T, F> = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure -> this
}

/**
 * For example, Success(2) calls success(2) and Failure(e) calls failure(e). Both branches return
 * Unit.
 */
fun <S, F> Result<S, F>.handle(success: (S) -> Unit, failure: (F) -> Unit) = when (this) {
    is Result.Success -> success(value)
    is Result.Failure -> failure(error)
}
