package com.belmevik.skool.network

import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs API calls on a given dispatcher and turns their outcome into a [ResultWrapper].
 */
object ApiCallHandler {

    /**
     * An IOException (no connection, timeout) becomes NetworkError; an HTTP error status becomes
     * GenericError with the status and the parsed error body; anything else GenericError(null,
     * null). Cancellation is passed on, not wrapped.
     */
    suspend fun <T> safeApiCall(
        dispatcher: CoroutineDispatcher,
        apiCall: suspend () -> T
    ): ResultWrapper<T> {
        // The call runs on dispatcher, and the wrapped result resumes in the caller's context.
        return withContext(dispatcher) {
            try {
                ResultWrapper.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                // CancellationException must be rethrown before the else branch, or a cancelled
                // coroutine would report GenericError and keep running.
                when (throwable) {
                    is CancellationException -> throw throwable
                    is IOException -> ResultWrapper.NetworkError
                    is HttpException -> ResultWrapper.GenericError(
                        throwable.code(), convertErrorBody(throwable)
                    )
                    else -> ResultWrapper.GenericError(null, null)
                }
            }
        }
    }

    /**
     * The error body as an [ErrorResponse], or null when it is empty or not a JSON object.
     */
    private fun convertErrorBody(throwable: HttpException): ErrorResponse? {
        return try {
            // string() reads and closes the body, so it can be consumed only once. An empty body
            // parses to null.
            throwable.response()?.errorBody()?.string()?.let {
                Gson().fromJson(it, ErrorResponse::class.java)
            }
        } catch (exception: Exception) {
            // Malformed JSON or a failed read gives null and never throws from inside the error
            // path.
            null
        }
    }
}
