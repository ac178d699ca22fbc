package com.belmevik.skool.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belmevik.skool.network.ErrorResponse
import com.belmevik.skool.network.ResultWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job

/**
 * Base of the app's view models: the shared error and loading streams, and a supervisor scope
 * whose calls do not cancel each other when one fails.
 */
open class UserViewModel : ViewModel() {
    /**
     * Protected so subclasses can post their own results. Outside code reads the LiveData views
     * below.
     */
    protected val _errorMessage = MutableLiveData<String?>()
    protected val _errorResponse = MutableLiveData<ErrorResponse?>()
    protected val _isLoading = MutableLiveData<Boolean?>()

    val errorMessage: LiveData<String?>
        get() = _errorMessage
    val errorResponse: LiveData<ErrorResponse?>
        get() = _errorResponse
    val isLoading: LiveData<Boolean?>
        get() = _isLoading

    /**
     * A child of viewModelScope with a SupervisorJob: it runs on the main thread and is cancelled
     * when the view model is cleared.
     */
    val scopeSuperVisor: CoroutineScope by lazy {
        // In a combined context the later element wins, so the SupervisorJob replaces
        // viewModelScope's job while the Main dispatcher is kept.
        CoroutineScope(
            viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext.job)
        )
    }

    /**
     * No connection (or a timeout): a plain message for a toast.
     */
    fun showNetworkError(r: ResultWrapper.NetworkError) {
        // Every network failure maps to the same fixed text.
        _errorMessage.postValue(NETWORK_ERROR_MESSAGE)
    }

    /**
     * A refused or failed call: its error body, with the HTTP status as status_code when the
     * body has none.
     */
    fun showGenericError(r: ResultWrapper.GenericError) {
        // A missing body becomes an empty ErrorResponse, so observers always get an object.
        // Example: a 401 with no body posts status_code 401 and no message.
        val error = r.error ?: ErrorResponse()
        _errorResponse.postValue(
            if (error.status_code == null) error.copy(status_code = r.code) else error
        )
    }

    companion object {
        const val NETWORK_ERROR_MESSAGE = "Please check your internet connection and try again."
        const val GENERIC_ERROR_MESSAGE = "Something went wrong"
    }
}
